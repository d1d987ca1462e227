/*
 * Undecorated, maximized, non-resizable frame shown in full-screen exclusive mode on the default
 * screen. It offers a two-buffer BufferStrategy for drawing from another thread, and it forwards
 * the Escape key to its GuiListener.
 */
package jc.com.optics.tachistoskop.v2.gui;

import java.awt.Graphics;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.image.BufferStrategy;

import javax.swing.JFrame;
import javax.swing.UIManager;

import jc.com.optics.tachistoskop.v2.Tachistoskop;
import jc.lib.gui.JcSavingFrame;
import jc.lib.gui.JcWindowSupport;

public final class Gui extends JcSavingFrame {

	private static final long			serialVersionUID	= 2014150704349001381L;

	static {
		// The look and feel is set once when the class loads, before any Gui is built, and a
		// failure is only printed.
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (final Exception e) {
			e.printStackTrace();
		}
	}

	private final GraphicsDevice	mGraphicsDevice;

	private final GuiListener			mListener;

	public Gui(GuiListener pListener) {
		mListener = pListener;
		setTitle(Tachistoskop.TITLE);
		JcWindowSupport.addKeyCatch(this, KeyEvent.VK_ESCAPE, new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent pE) {
				keyEsc_Pressed();
			}
		});
		// AWT allows decoration to change only before the frame becomes displayable, so this must
		// precede setVisible.
		setUndecorated(true);
		setVisible(true);
		setExtendedState(JFrame.MAXIMIZED_BOTH);
		setResizable(false);
		// createBufferStrategy needs a displayable frame, so it follows setVisible.
		createBufferStrategy(2);
		mGraphicsDevice = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
		enterExclusiveMode();
	}

	public void enterExclusiveMode() {
		mGraphicsDevice.setFullScreenWindow(this);
	}

	public void exitExclusiveMode() {
		mGraphicsDevice.setFullScreenWindow(null);
	}

	public Graphics getDrawGraphics() {
		final BufferStrategy bf = getBufferStrategy();
		// The caller skips a frame when this returns null.
		if (bf == null) return null;
		return bf.getDrawGraphics();
	}

	public void commitGraphicsChanges() {
		final BufferStrategy bf = getBufferStrategy();
		// show makes the finished back buffer visible.
		bf.show();
	}

	@Override
	public void dispose() {
		// Full-screen mode is left before disposing, so the screen is returned to normal.
		exitExclusiveMode();
		super.dispose();
	}

	protected void keyEsc_Pressed() {
		mListener.gui_keyEsc_Pressed();
	}

	public interface GuiListener {

		void gui_keyEsc_Pressed();
	}
}
