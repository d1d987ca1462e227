/*
 * Checks that a JcSavingFrame with no stored bounds is packed when it fits on the screen and
 * otherwise takes the screen's bounds.
 */
package jc.lib.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import jc.lib.session.JcSettings;

class JcSavingFrameTest {

	/** shows a new frame with nothing stored, and hides it once the screen has taken its bounds */
	private static JcSavingFrame showFirstTime(final int pWidth, final int pHeight) throws Exception {
		// A null value removes the stored bounds, so restoreBounds takes its pack branch.
		new JcSettings(JcSavingFrame.class).saveString("bounds", null);
		final JcSavingFrame frame = new JcSavingFrame();
		final JLabel label = new JLabel();
		label.setPreferredSize(new Dimension(pWidth, pHeight));
		frame.add(label);
		frame.setVisible(true);
		Thread.sleep(500);
		// Hiding does not dispose, so no bounds are saved for the next frame.
		frame.setVisible(false);
		return frame;
	}

	@Test
	void withNothingStoredAWindowIsPackedOrFillsTheScreenWhenItDoesNotFit() throws Exception {
		final JcSavingFrame small = showFirstTime(200, 100);
		assertEquals(small.getPreferredSize(), small.getSize());
		// A label 5000 pixels wide is assumed to exceed the screen width, so the frame must take
		// the screen's bounds.
		final JcSavingFrame large = showFirstTime(5000, 100);
		assertEquals(large.getGraphicsConfiguration().getBounds(), large.getBounds());
	}

}
