package jc.com.optics.tachistoskop.v2;

import java.awt.Font;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/** Konfiguration für Tachistoskop, Hält alles, was zum anzeigen nötig ist */
public final class Config {

	private final Font			mFont;
	private final FunctionT	mTextSpeed;
	private final FunctionT	mTextSize;
	private final FunctionT	mDistancePoint;
	private final File			mFile;

	private BufferedReader	mReader				= null;
	private String[]			mWords				= null;
	private int						mWordIndex		= -1;

	public Config(Font pFont, FunctionT pTextSpeed, FunctionT pTextSizeSpeed, FunctionT pDistancePointSpeed, File pFile) {
		mFont = pFont;
		mTextSpeed = pTextSpeed;
		mTextSize = pTextSizeSpeed;
		mDistancePoint = pDistancePointSpeed;
		mFile = pFile;
		resetReader();
	}

	public Font getFont() {
		return mFont;
	}

	public FunctionT getTextSpeed() {
		return mTextSpeed;
	}

	public FunctionT getTextSize() {
		return mTextSize;
	}

	public FunctionT getDistancePoint() {
		return mDistancePoint;
	}

	/** Stops the three functions and closes the file, once this config is replaced. */
	public void close() {
		mTextSpeed.stop();
		mTextSize.stop();
		mDistancePoint.stop();
		try {
			if (mReader != null) mReader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the next space-separated word of the file. When the words of a line run out, it
	 * reads the next line, and at end of file it reopens the file and starts again at the first
	 * line. If reading fails, or the file could not be opened, it shows "[ERROR!]" in place of a
	 * word.
	 */
	public String getNextText() {
		if (mWords == null || mWordIndex >= mWords.length) try {
			getNewLine();
		} catch (IOException e) {
			e.printStackTrace();
			return "[ERROR!]";
		}
		return mWords[mWordIndex++];
	}

	private void resetReader() {
		try {
			// Opened first, so a file that cannot be opened leaves the old reader in use.
			final BufferedReader reader = new BufferedReader(new FileReader(mFile));
			if (mReader != null) mReader.close();
			mReader = reader;
			// Clearing the words makes the next getNextText read a fresh line from the reopened
			// file.
			mWords = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void getNewLine() throws IOException {
		if (mReader == null) throw new FileNotFoundException("" + mFile);
		String line = mReader.readLine();
		if (line == null) {
			resetReader();
			line = mReader.readLine();
		}
		// The split is on single spaces, so two spaces in a row give an empty word, and an empty
		// line or an empty file gives one empty word.
		mWords = (line == null ? "" : line).split(" ");
		mWordIndex = 0;
	}
}
