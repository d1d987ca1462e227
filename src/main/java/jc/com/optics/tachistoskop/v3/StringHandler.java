/*
 * Helpers for the letters A–Z and 0–9: check a typed character, build a random string from them,
 * and compare two strings while ignoring spaces, case and digits that look like letters.
 */
package jc.com.optics.tachistoskop.v3;

public class StringHandler {

	private final static char[] LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890".toCharArray();

	public static boolean isAcceptableLetter(char pChar) {
		// Uppercasing first lets lowercase input pass.
		final int c = Character.toUpperCase(pChar);
		for (final char l: LETTERS) {
			if (l == c) return true;
		}
		return false;
	}

	public static String createRandomMessage(int pLength) {
		// A length of zero or less returns an empty string.
		String ret = "";
		for (int c=0; c < pLength; c++) {
			final int rndIndex = (int) (Math.random() * LETTERS.length);
			ret += LETTERS[rndIndex];
		}

		return ret;
	}

	public static boolean equals(String pString1, String pString2) {
		final String s1 = replaceAll(pString1);
		final String s2 = replaceAll(pString2);

		return s1.equals(s2);
	}

	/**
	 * Removes spaces, maps 0, 1, 4, 5 and 8 to the letters they resemble, then lowercases. For
	 * example, "H3 110" becomes "h3iio"; 3 stays as it is.
	 */
	private static String replaceAll(String pString) {
		String ret=pString;
		ret = ret.replace(" ", "");
		ret = ret.replace("0", "o");
		ret = ret.replace("1", "i");
		ret = ret.replace("4", "a");
		ret = ret.replace("5", "s");
		ret = ret.replace("8", "b");

		return ret.toLowerCase();
	}

	/**
	 * Prints true for each of the seven pairs, because O, o and 0 all normalize to "o".
	 */
	public static void main2(String[] args) {
		System.out.println(equals("o", "0"));
		System.out.println(equals("0", "0"));
		System.out.println(equals("0", "o"));

		System.out.println(equals("O", "0"));
		System.out.println(equals("0", "O"));
		System.out.println(equals("o", "O"));
		System.out.println(equals("O", "o"));
	}


}
