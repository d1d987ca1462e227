package jc.com.optics.tachistoskop.v1;

import java.awt.Color;
import java.awt.Font;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import jc.lib.session.JcSettings;
import jc.lib.thread.JcThread;

public class ConfigPanel {
	public static final int		Version			= 1;
	public static final String	TITLE			= "Tachistoskop v" + Version;

	// Settings
	private static final JcSettings	settings		= new JcSettings(ConfigPanel.class);
	public static final Color		backGroundColor	= Color.BLACK;
	public static final Color		foreGroundColor	= Color.WHITE;
	public static Font				font			= null;
	public static int				speedMs			= -1;
	private static String			speedText		= null;
	private static File				file			= null;
	private static BufferedReader	reader			= null;

	static {
		// First use of this class runs load(), which can open blocking settings dialogs before
		// anything else happens.
		load();
	}

	/**
	 * Each missing or unusable setting is asked for right away. A speed below 1 ms counts as
	 * unset. The dialogs store font and speed in Data, so they are taken from there.
	 */
	public static void load() {
		font = settings.loadFont("font", null);
		if (font == null) {
			SettingsDialog.selectFont();
			font = Data.font;
		}
		final String savedSpeedText = settings.loadString("speedText");
		if (setSpeed(savedSpeedText) < 1) {
			SettingsDialog.selectSpeed();
			setSpeed(Data.getSpeedText());
		}
		final File savedFile = settings.loadFile("file", true);
		if (savedFile != null) {
			setFile(savedFile);
		} else {
			SettingsDialog.selectFile();
		}
	}

	public static void save() {
		settings.saveFont("font", font);
		settings.saveString("speedText", speedText);
		settings.saveFile("file", file);
	}

	/**
	 * Returns the delay in ms, or -1 for null or unparsable input. Only on success are speedMs and
	 * speedText updated. The suffix is matched case-insensitively, and anything without "ps", "pm"
	 * or "ms" is read as seconds: "4 ps" gives 1000/4 = 250, "120 pm" gives 60/120*1000 = 500,
	 * "300ms" gives 300, and "3 s" or plain "3" gives 3000.
	 */
	public static int setSpeed(final String pSpeed) {
		if (pSpeed == null) { return -1; }
		final String speed = pSpeed.toLowerCase();
		int value = -1;
		try {
			// Digits come from the original text, so spaces and the unit letters do not matter.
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
	 * Closes the previous reader once the new one is open, so a file that cannot be opened leaves
	 * the old one in use. Clearing mWords makes the next word come from the new file.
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
	 * Reads a new line only once every word of the current line has been returned, and starts over
	 * at the first line at the end of the file. Splitting on a single space turns two spaces in a
	 * row into an empty word, and an empty file gives one. Without an open file, every word is
	 * "[ERROR]".
	 */
	public static synchronized String getNextText() {
		if (mWords == null || mWordIndex >= mWords.length) {
			try {
				if (reader == null) { throw new IOException("No text file is open!"); }
				String line = reader.readLine();
				if (line == null) {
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
	 * Keeps only the digits, turns '.' and ',' into '.', and drops every other character, so "4
	 * ps" becomes "4". If no digits remain, or a separator is left in, parseInt throws, and
	 * setSpeed catches that and returns -1.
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
		new ConfigPanel();
	}

	/**
	 * The display loop runs on its own thread named "Tachi".
	 */
	public ConfigPanel() {
		JcThread.start("Tachi", new Runnable() {

			@Override
			public void run() {
				runMain();
			}
		});
	}

	/**
	 * speedMs is read on every pass, so a new speed applies from the next word. The loop ends once
	 * the window is no longer visible.
	 */
	protected void runMain() {
		while (Gui._instance.isVisible()) {
			System.out.println(System.currentTimeMillis() + "");
			JcThread.sleep(ConfigPanel.speedMs);
			Gui._instance.drawStuff();
		}
	}
}
