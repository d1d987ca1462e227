package jc.com.optics.tachistoskop.v2;

import java.awt.Font;
import java.io.BufferedReader;
import java.io.File;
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

	/**
	 * Returns the next space-separated word of the file. When the words of a line run out, it
	 * reads the next line, and at end of file it reopens the file and starts again at the first
	 * line. If reading fails, it shows "[ERROR!]" in place of a word.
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
			if (mReader != null) mReader.close();
			mReader = new BufferedReader(new FileReader(mFile));
			// Clearing the words makes the next getNextText read a fresh line from the reopened
			// file.
			mWords = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void getNewLine() throws IOException {
		String line = mReader.readLine();
		if (line == null) {
			resetReader();
			line = mReader.readLine();
		}
		// The split is on single spaces, so two spaces in a row give an empty word, and an empty
		// line gives one empty word.
		mWords = line.split(" ");
		mWordIndex = 0;
	}
}
