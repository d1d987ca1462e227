/*
 * Loads a text, removes every string listed in REPLACE, splits the rest on single spaces, and
 * hands the words out in order, wrapping around at the end.
 */
package jc.com.optics.tachistoskop.v3;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import jc.lib.io.JcFile;

public class WordLoader {

	/**
	 * Read only in the constructor, so it has to be set before a loader is created.
	 */
	public static String[] REPLACE = new String[0];

	private final String[] mValues;
	private int mIndex;

	public WordLoader(File pFile) throws IOException {
		this(new FileInputStream(pFile));
	}

	public WordLoader(InputStream pInputStream) {
		String text = JcFile.loadString(pInputStream);

		for (final String s: REPLACE) {
			text = text.replace(s, "");
		}

		// Two spaces in a row produce an empty word.
		mValues = text.split(" ");
		mIndex = 0;
	}

	public String getNextWord() {
		// Wraps around: with three words, the fourth call returns the first word again.
		final int index = mIndex++ % mValues.length;
		return mValues[index];
	}

	public void reset() {
		mIndex = 0;
	}

}
