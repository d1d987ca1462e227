/*
 * Drives the display by building the full-screen Gui and the settings dialog, taking a Config from
 * the saved settings or asking for one, and running a drawing thread. Each pass draws the next
 * word of the Config, sized and placed by its value functions, then waits for a time derived from
 * the text speed. Escape opens the dialog, and an accepted Config closes the old one and starts a
 * fresh drawing thread.
 */
package jc.com.optics.tachistoskop.v2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

import jc.com.optics.tachistoskop.v2.gui.Gui;
import jc.com.optics.tachistoskop.v2.gui.MenuDialog;
import jc.lib.gui.JcWindowSupport;
import jc.lib.gui.dialog.JcMessage;
import jc.lib.thread.JcThread;

public final class Tachistoskop implements Gui.GuiListener, MenuDialog.ConfigDialogListener {

	private static final int			Version						= 4;
	public static final String		TITLE							= "Tachistoskop v" + Version;

	public static final Color			backGroundColor		= Color.BLACK, foreGroundColor = Color.WHITE;

	private final Gui							mGui							= new Gui(this);
	private final MenuDialog			mMenuDialog				= new MenuDialog(this, mGui);
	private Config								mConfig;
	private boolean								mMayRun						= true;
	/**
	 * Each drawing thread stores itself here when it starts. A loop keeps running only while it is
	 * the stored thread, so starting a new one lets the older loop end at its next check.
	 */
	protected volatile Thread			mThread;

	public static void main(String[] args) {
		new Tachistoskop();
	}

	public Tachistoskop() {
		setConfig(mMenuDialog.getLoadedConfig());
		// If no valid Config can be built from the saved settings, the dialog is shown at once.
		if (getConfig() == null) {
			gui_keyEsc_Pressed();
		}
		startThread();

	}

	@Override
	public void gui_keyEsc_Pressed() {
		mGui.exitExclusiveMode();
		final Config newCfg = mMenuDialog.editConfig();
		if (newCfg != null) setConfig(newCfg);
		// Exclusive mode is not re-entered after the exit button has cleared mMayRun.
		if (this.mMayRun) mGui.enterExclusiveMode();
	}

	@Override
	public void iConfigDialog_exitRequested() {
		mMayRun = false;
		FunctionT.stopAllRunningFunctions();
		mGui.dispose();
		System.out.println("Ende");
	}

	protected void runMain() {
		mGui.setBackground(backGroundColor);
		try {
			while (mMayRun && mThread == Thread.currentThread()) {
				Graphics g = null;
				try {
					g = mGui.getDrawGraphics();
				}
				catch (final NullPointerException e) {
				}
				if (g != null) {
					JcWindowSupport.setAntiAliasing(g, true);
					final int w = mGui.getWidth();
					final int h = mGui.getHeight();
					g.clearRect(0, 0, w, h);
					final String text = getConfig().getNextText();
					final Font oldFont = getConfig().getFont();
					// deriveFont with a float sets the point size, so the size function's current
					// value becomes the font size.
					final Font newFont = oldFont.deriveFont(getConfig().getTextSize().getValue());
					g.setFont(newFont);
					final Dimension d = JcWindowSupport.getTextDimension(g, text);
					final int x = (int) ((w - d.getWidth()) / 2d);
					final int y = (int) ((h - d.getHeight()) / 2d);
					g.setColor(foreGroundColor);
					g.drawString(text, x, y);
					final int yDiff = (int) mConfig.getDistancePoint().getValue();
					final int RADIUS = 10;
					g.setColor(Color.RED);
					// The 10-pixel dot sits below the centre and moves further down by the
					// distance value; for example, 1920 by 1080 with a value of 0 puts its box at
					// 950, 550.
					g.fillOval((w / 2) - RADIUS, (h / 2) + RADIUS + yDiff, RADIUS, RADIUS);
					mGui.commitGraphicsChanges();
				}
				// The pause is 60000 ms divided by the speed value, so that value reads as words
				// per minute; 120 gives 500 ms.
				JcThread.sleep((int) (60000 / getConfig().getTextSpeed().getValue()));
			}
		}
		catch (final Exception e) {
			e.printStackTrace();
			JcMessage.error("Ein Fehler trat auf:", e);
		}
	}

	private void setConfig(Config pConfig) {
		if (pConfig == null) return;
		if (mConfig != null) mConfig.close();
		mConfig = pConfig;
		mGui.setFont(mConfig.getFont());
		startThread();
	}

	private Config getConfig() {
		return mConfig;
	}

	private void startThread() {
		JcThread.start("Tachi", new Runnable() {

			@Override
			public void run() {
				mThread = Thread.currentThread();
				runMain();
			}
		});

	}
}
