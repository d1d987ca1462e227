/*
 * Stand-in for the font chooser say.swing.JFontChooser, which no package registry serves. It keeps
 * only the members this program calls and hands the choosing of family, style and size on to
 * org.drjekyll:fontchooser's FontDialog.
 */
package say.swing;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Window;

import javax.swing.SwingUtilities;

import org.drjekyll.fontchooser.FontDialog;

public class JFontChooser {

	public static final int CANCEL_OPTION = 1;

	private Font mSelectedFont;

	public void setSelectedFont(final Font pFont) {
		this.mSelectedFont = pFont;
	}

	public Font getSelectedFont() {
		return this.mSelectedFont;
	}

	/** modal; CANCEL_OPTION when cancelled, else 0 with the chosen font selected */
	public int showDialog(final Component pParent) {
		final Window owner = pParent instanceof Window ? (Window) pParent : SwingUtilities.getWindowAncestor(pParent);
		final FontDialog dialog = new FontDialog(owner, "Schrift", Dialog.ModalityType.APPLICATION_MODAL);
		if (this.mSelectedFont != null) dialog.setSelectedFont(this.mSelectedFont);
		dialog.pack();
		dialog.setLocationRelativeTo(pParent);
		dialog.setVisible(true);
		dialog.dispose();
		if (dialog.isCancelSelected()) return CANCEL_OPTION;
		this.mSelectedFont = dialog.getSelectedFont();
		return 0;
	}

}
