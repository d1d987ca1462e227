package jc.lib.gui.dialog;

import javax.swing.JOptionPane;

public class JcInput {

	/** an input box filled with pDefault; the text, or null when cancelled */
	public static String show(final String pMessage, final String pDefault) {
		return JOptionPane.showInputDialog(null, pMessage, pDefault);
	}

}
