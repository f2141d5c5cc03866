package com.dralelor.fancyText.utils;

/**
 * Letter styles for the Fancy page, each given for the letters a to z in order.
 */
public class AppConstants {

	/**
	 * Alphabets of one UTF-16 unit per letter: circled, fullwidth and parenthesized.
	 */
	public static final String[] UNICODE = {
			String.join("", letters(0x24D0)),
			String.join("", letters(0xFF41)),
			String.join("", letters(0x249C)),
	};

	/**
	 * One string per letter in each row. The mathematical blocks hold some letters elsewhere, in
	 * the Letterlike Symbols block.
	 */
	public static final String[][] Pattern = {
			"ᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘǫʀꜱᴛᴜᴠᴡxʏᴢ".split(""), // small capitals
			letters(0x1D41A), // bold
			letters(0x1D44E, 'h', 0x210E), // italic
			letters(0x1D482), // bold italic
			letters(0x1D4B6, 'e', 0x212F, 'g', 0x210A, 'o', 0x2134), // script
			letters(0x1D51E), // fraktur
			letters(0x1D552), // double-struck
			letters(0x1D68A), // monospace
			letters(0x1D5EE), // sans-serif bold
			letters(0x1F130), // squared
			letters(0x1F150), // negative circled
			marked('\u0336'), // strike-through
			marked('\u0332'), // underline
	};

	/**
	 * The 26 code points from the one of a on, each as a string, with the letters held elsewhere
	 * given as pairs of letter and code point.
	 */
	private static String[] letters(int a, int... heldElsewhere) {
		String[] row = new String[26];
		for (int i = 0; i < row.length; i++) {
			row[i] = new String(Character.toChars(a + i));
		}
		for (int i = 0; i < heldElsewhere.length; i += 2) {
			row[heldElsewhere[i] - 'a'] = new String(Character.toChars(heldElsewhere[i + 1]));
		}
		return row;
	}

	/**
	 * The letters a to z, each followed by the given combining mark.
	 */
	private static String[] marked(char mark) {
		String[] row = new String[26];
		for (int i = 0; i < row.length; i++) {
			row[i] = "" + (char) ('a' + i) + mark;
		}
		return row;
	}
}
