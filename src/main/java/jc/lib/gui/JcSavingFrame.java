package jc.lib.gui;

import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JFrame;

import jc.lib.session.JcSettings;

/**
 * A frame that comes back at the bounds it had when it was last disposed, stored per class. With
 * nothing stored it is packed when first shown, or fills the screen when packed it would not fit.
 * The close button disposes it.
 */
public class JcSavingFrame extends JFrame {

	private static final long serialVersionUID = 6012279390231618151L;

	private final JcSettings mSettings = new JcSettings(this.getClass());
	private boolean mPlaced = false;

	public JcSavingFrame() {
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	@Override
	public void setVisible(final boolean pVisible) {
		if (pVisible && !this.mPlaced) {
			this.mPlaced = true;
			restoreBounds(this, this.mSettings);
		}
		super.setVisible(pVisible);
	}

	@Override
	public void dispose() {
		saveBounds(this, this.mSettings);
		super.dispose();
	}

	/**
	 * Sets the bounds stored in pSettings, or packs the window when none are stored, giving it the
	 * screen's bounds when it does not fit on the screen; also used by JcSavingDialog.
	 */
	public static void restoreBounds(final Window pWindow, final JcSettings pSettings) {
		final String bounds = pSettings.loadString("bounds");
		if (bounds == null) {
			pWindow.pack();
			final Rectangle screen = pWindow.getGraphicsConfiguration().getBounds();
			if (pWindow.getWidth() > screen.width || pWindow.getHeight() > screen.height) pWindow.setBounds(screen);
			return;
		}
		final String[] v = bounds.split(",");
		pWindow.setBounds(new Rectangle(Integer.parseInt(v[0]), Integer.parseInt(v[1]), Integer.parseInt(v[2]), Integer.parseInt(v[3])));
	}

	public static void saveBounds(final Window pWindow, final JcSettings pSettings) {
		final Rectangle r = pWindow.getBounds();
		pSettings.saveString("bounds", r.x + "," + r.y + "," + r.width + "," + r.height);
	}

}
