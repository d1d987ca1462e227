package jc.com.optics.tachistoskop.v1;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.image.BufferStrategy;

import jc.lib.gui.JcSavingFrame;
import jc.lib.gui.JcWindowSupport;

public class Gui extends JcSavingFrame {

	private static final long serialVersionUID = 2014150704349001381L;

	/**
	 * Created eagerly, so the frame appears as soon as this class is first touched.
	 */
	public static final Gui _instance = new Gui();

	private final GraphicsDevice mGraphicsDevice;

	private Gui() {
		super();
		this.setTitle(Data.TITLE);
		JcWindowSupport.addKeyCatch(this, KeyEvent.VK_ESCAPE, new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent pE) {
				SettingsDialog.showDiag();
			}
		});

		// Must be called before the frame becomes displayable; AWT rejects it afterwards.
		this.setUndecorated(true);
		// The buffer's graphics take the frame's background, so it is black from the first word on.
		this.setBackground(Color.BLACK);
		this.setVisible(true);
		this.setExtendedState(Frame.MAXIMIZED_BOTH);
		this.setResizable(false);
		// Works only after setVisible, because a buffer strategy needs a displayable frame.
		this.createBufferStrategy(2);

		mGraphicsDevice = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
		mGraphicsDevice.setFullScreenWindow(this);
	}

	public void drawStuff() {
		// Skips drawing once the frame is hidden, for example after dispose.
		if (!this.isVisible()) { return; }
		final BufferStrategy bf = getBufferStrategy();
		Graphics g = null;
		try {
			g = bf.getDrawGraphics();
			JcWindowSupport.setAntiAliasing(g, true);
			paintItTo(g);
		} finally {
			// It is best to dispose() a Graphics object when done with it.
			if (g != null) {
				g.dispose();
			}
		}

		// Shows the contents of the backbuffer on the screen.
		bf.show();

		// Tell the System to do the Drawing now, otherwise it can take a few extra ms until
		// Drawing is done which looks very jerky
		Toolkit.getDefaultToolkit().sync();
	}

	@Override
	public void dispose() {
		// Leaves full-screen mode and stores the settings before the frame is released.
		mGraphicsDevice.setFullScreenWindow(null);
		Data.save();
		super.dispose();
	}

	private void paintItTo(final Graphics pG) {
		this.setBackground(Color.BLACK);
		final int w = this.getWidth();
		final int h = this.getHeight();
		pG.clearRect(0, 0, w, h);

		final String text = Data.getNextText();
		pG.setFont(Data.font);
		final Dimension d = JcWindowSupport.getTextDimension(pG, text);
		final int x = (int) ((w - d.getWidth()) / 2);
		// drawString treats y as the baseline, so the text sits a little above the vertical
		// center.
		final int y = (int) ((h - d.getHeight()) / 2);
		pG.setColor(Color.WHITE);
		pG.drawString(text, x, y);

		final int RADIUS = 10;
		pG.setColor(Color.RED);
		// The dot is 10 pixels wide, starts just left of the center line and sits below the
		// baseline.
		pG.fillOval((w / 2) - RADIUS, y + RADIUS, RADIUS, RADIUS);
	}
}
