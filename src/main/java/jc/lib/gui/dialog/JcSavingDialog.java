package jc.lib.gui.dialog;

import javax.swing.JDialog;
import javax.swing.JFrame;

import jc.lib.gui.JcSavingFrame;
import jc.lib.session.JcSettings;

/**
 * A dialog that comes back at the bounds it had when it was last disposed, stored per class. With
 * nothing stored it is packed when first shown, or fills the screen when packed it would not fit.
 */
public class JcSavingDialog extends JDialog {

	private static final long serialVersionUID = -3402862553516834338L;

	private final JcSettings mSettings = new JcSettings(this.getClass());
	private boolean mPlaced = false;

	public JcSavingDialog() {
		super();
	}

	public JcSavingDialog(final JFrame pOwner) {
		super(pOwner);
	}

	@Override
	public void setVisible(final boolean pVisible) {
		if (pVisible && !this.mPlaced) {
			this.mPlaced = true;
			JcSavingFrame.restoreBounds(this, this.mSettings);
		}
		super.setVisible(pVisible);
	}

	@Override
	public void dispose() {
		JcSavingFrame.saveBounds(this, this.mSettings);
		super.dispose();
	}

}
