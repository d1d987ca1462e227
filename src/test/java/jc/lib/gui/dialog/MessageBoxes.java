package jc.lib.gui.dialog;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Lets a test answer the modal message box that another thread opened.
 */
public class MessageBoxes {

	/** waits up to 10 s for a shown message box, closes it and gives its text */
	public static String closeNext() throws Exception {
		return answerNext(null);
	}

	/** like closeNext, and an input box gives pAnswer as its text */
	public static String answerNext(final String pAnswer) throws Exception {
		for (int c = 0; c < 200; ++c) {
			for (final Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
					final JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					if (pAnswer != null) pane.setInputValue(pAnswer);
					SwingUtilities.invokeAndWait(w::dispose);
					return "" + pane.getMessage();
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no message box was shown");
	}

}
