package jc.lib.gui.dialog;

import javax.swing.JOptionPane;

/**
 * Message boxes that wait until they are closed.
 */
public class JcMessage {

	public static void show(final String pMessage) {
		JOptionPane.showMessageDialog(null, pMessage);
	}

	public static void show(final String pMessage, final String pTitle) {
		JOptionPane.showMessageDialog(null, pMessage, pTitle, JOptionPane.INFORMATION_MESSAGE);
	}

	public static void error(final String pMessage, final Exception pException) {
		error(pMessage, "Fehler", pException);
	}

	/** shows pMessage and the exception's localized message, where ConfigException keeps its reason */
	public static void error(final String pMessage, final String pTitle, final Exception pException) {
		JOptionPane.showMessageDialog(null, pMessage + "\n" + pException.getLocalizedMessage(), pTitle, JOptionPane.ERROR_MESSAGE);
	}

}
