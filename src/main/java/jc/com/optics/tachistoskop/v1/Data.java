/*
 * Holds the tachistoscope's settings in static fields and hands out the words to show. Loading the
 * class runs load, which reads the font, speed text and text file from the stored settings and
 * opens a SettingsDialog prompt for each one that is missing. setSpeed turns a speed text into
 * speedMs, and getNextText returns the words of the open file in order. Creating an instance
 * starts a thread that calls the Gui's drawStuff once every speedMs while the window is visible.
 */
package jc.com.optics.tachistoskop.v1;

import java.awt.Color;
import java.awt.Font;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import jc.lib.session.JcSettings;
import jc.lib.thread.JcThread;

public class Data {
	public static final int		Version			= 1;
	public static final String	TITLE			= "Tachistoskop v" + Version;

	// Settings
	private static final JcSettings	settings		= new JcSettings(Data.class);
	public static final Color		backGroundColor	= Color.BLACK;
	public static final Color		foreGroundColor	= Color.WHITE;
	public static Font				font			= null;
	public static int				speedMs			= -1;
	private static String			speedText		= null;
	private static File				file			= null;
	private static BufferedReader	reader			= null;

	static {
		load();
	}

	/**
	 * A missing font or a speed below 1 ms starts the matching dialog, which writes the new value
	 * straight into these fields.
	 */
	public static void load() {
		font = settings.loadFont("font", null);
		if (font == null) {
			SettingsDialog.selectFont();
		}
		final String savedSpeedText = settings.loadString("speedText");
		if (setSpeed(savedSpeedText) < 1) {
			SettingsDialog.selectSpeed();
		}
		final File savedFile = settings.loadFile("file", true);
		if (savedFile != null) {
			setFile(savedFile);
		} else {
			SettingsDialog.selectFile();
		}
	}

	/**
	 * Only the speed text is stored, not speedMs; load gets the milliseconds back by passing the
	 * text through setSpeed again.
	 */
	public static void save() {
		settings.saveFont("font", font);
		settings.saveString("speedText", speedText);
		settings.saveFile("file", file);
	}

	/**
	 * Returns the delay in ms, or -1 for null or for text without a parsable whole number; on
	 * failure speedMs and speedText keep their old values. The ending picks the unit: "4 ps" gives
	 * 1000/4 = 250, "120 pm" gives 60/120*1000 = 500, "300ms" gives 300, and any other ending
	 * counts as seconds, so "3 s" gives 3000.
	 */
	public static int setSpeed(final String pSpeed) {
		if (pSpeed == null) { return -1; }
		final String speed = pSpeed.toLowerCase();
		int value = -1;
		try {
			value = getNumber(pSpeed);
			System.out.print("\t#" + value + "#");
			if (speed.endsWith("ps")) {
				speedMs = (int) (1000f / value);
			} else if (speed.endsWith("pm")) {
				speedMs = (int) ((60f / value) * 1000f);
			} else if (speed.endsWith("ms")) {
				speedMs = value;
			} else {
				speedMs = value * 1000;
			}
			speedText = pSpeed;
			return speedMs;
		} catch (final Exception e) {
			System.err.println("CAUGHT ERROR:");
			e.printStackTrace();
			return -1;
		}
	}

	public static String getSpeedText() {
		return speedText;
	}

	/**
	 * The old reader is closed only once the new one is open, so a file that cannot be opened leaves
	 * the old one in use. mWords is cleared so no leftover words from the old file are shown.
	 */
	public static synchronized void setFile(final File pFile) {
		if (pFile == null) { throw new IllegalArgumentException("File may not be null!"); }
		try {
			final BufferedReader newReader = new BufferedReader(new FileReader(pFile));
			if (reader != null) {
				reader.close();
			}
			reader = newReader;
			file = pFile;
			mWords = null;
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Prints the setSpeed result for each sample text, with -1 shown as FAIL.
	 */
	public static void test() {
		final String[] texts = { "100", "4 ps", "10ps", "60pm", "120 pm", "300ms", "600 ms", "3 s", "6s" };
		for (final String s : texts) {
			System.out.print("Testing <" + s + ">... ");
			final int ans = setSpeed(s);
			JcThread.sleep(30);

			System.out.println("\t" + (ans != -1 ? "OK: " + ans + "ms" : "FAIL!"));
			System.out.println();
		}
	}

	private static String[]	mWords;
	private static int		mWordIndex;

	/**
	 * A new line is read only after all words of the current one are used, and at the end of the
	 * file it starts over at the first line. Runs of spaces, and an empty file, yield empty words.
	 * Without an open file, every word is "[ERROR]".
	 */
	public static synchronized String getNextText() {
		if (mWords == null || mWordIndex >= mWords.length) {
			try {
				if (reader == null) { throw new IOException("No text file is open!"); }
				String line = reader.readLine();
				if (line == null) {
					// setFile also resets mWords; the split below fills it again before any word
					// is returned.
					setFile(file);
					line = reader.readLine();
				}
				mWords = (line == null ? "" : line).split(" ");
				mWordIndex = 0;
			} catch (final IOException e) {
				e.printStackTrace();
				return "[ERROR]";
			}
		}
		return mWords[mWordIndex++];
	}

	/**
	 * Keeps only digits, turns '.' and ',' into '.', and parses the rest as an int. "4 ps" gives
	 * 4, but "1,5s" becomes "1.5" and text without digits becomes "", and both make parseInt
	 * throw, which setSpeed turns into -1.
	 */
	private static int getNumber(final String pString) {
		String digits = "";
		for (int index = 0; index < pString.length(); index++) {
			final char chr = pString.charAt(index);
			switch (chr) {
				case '0':
				case '1':
				case '2':
				case '3':
				case '4':
				case '5':
				case '6':
				case '7':
				case '8':
				case '9':
					digits += chr;
					break;
				case '.':
				case ',':
					digits += '.';
					break;
			}
		}
		return Integer.parseInt(digits);
	}

	public static void main(final String[] args) {
		new Data();
	}

	/**
	 * The thread reads speedMs before each pause, so a speed changed in the dialog takes effect
	 * from the next word.
	 */
	public Data() {
		JcThread.start("Tachi", new Runnable() {

			@Override
			public void run() {
				runMain();
			}
		});
	}

	protected void runMain() {
		while (Gui._instance.isVisible()) {
			System.out.println(System.currentTimeMillis() + "");
			JcThread.sleep(Data.speedMs);
			Gui._instance.drawStuff();
		}
	}
}
