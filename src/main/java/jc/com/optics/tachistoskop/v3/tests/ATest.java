/*
 * Runs a timed test in an undecorated, maximized full-screen frame. All drawing goes into the back
 * buffer of a two-page buffer strategy, and commitGraphics adds the star and score footer and
 * shows the page. start() copies the panel's settings into the config, shows a pre-message, makes
 * the frame visible and runs the subclass's startTest on a new thread recorded in mCurrentThread.
 * The key listener edits mStringInput, and Enter wakes waitForUserInput. Hiding the frame clears
 * mCurrentThread and wakes the waiter, so the test loop sees isThisThreadOk() turn false and
 * stops.
 */
package jc.com.optics.tachistoskop.v3.tests;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import jc.com.optics.tachistoskop.v3.ConfigException;
import jc.com.optics.tachistoskop.v3.StarLoader;
import jc.com.optics.tachistoskop.v3.StringHandler;
import jc.lib.gui.JcWindowSupport;
import jc.lib.gui.dialog.JcMessage;
import jc.lib.thread.JcThread;

public abstract class ATest extends JFrame {

	private static final long								serialVersionUID		= -6233569363588219057L;
	private final String									mName;																												// Name of the test
	protected final ATestConfig							mTestConfig;
	protected final ATestConfigPanel					mTestConfigPanel;
	private final GraphicsDevice							mGraphicsDevice;
	/**
	 * The typed answer: the key listener edits it on the event thread, and the test thread reads
	 * it after waitForUserInput returns.
	 */
	protected String										mStringInput			= "";
	/**
	 * The prompt that showTempUserInput draws above the typed text; readUserInput sets it.
	 */
	private String											mStringInputQuestion	= "";
	/**
	 * The score shown in the footer by commitGraphics; subclasses change both counters.
	 */
	protected int											mStars					= 0;
	protected int											mPoints					= 0;
	/**
	 * The thread running startTest; only it passes isThisThreadOk, and endThreads sets this to
	 * null to stop that loop.
	 */
	protected Thread										mCurrentThread;
	/**
	 * Guarded by this object's monitor: unlockUserInput sets it, and each waitForUserInput clears
	 * it.
	 */
	private boolean											mUnlocked;

	public ATest(final String pName, final ATestConfig pTestConfig, final ATestConfigPanel pTestConfigPanel) {
		this.mName = pName;
		this.mTestConfig = pTestConfig;
		this.mTestConfigPanel = pTestConfigPanel;
		// mName must already be set here, because setTest reads getName() for the button text.
		this.mTestConfigPanel.setTest(this);
		this.mGraphicsDevice = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();

		this.mTestConfigPanel.setBorder(new TitledBorder(this.mName));
		this.setResizable(false);
		this.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
		this.setLayout(null);
		this.setUndecorated(true);
		// Escape hides the frame, and through setVisible(false) that also ends the test thread.
		JcWindowSupport.activate_CloseOnEscape(this, JcWindowSupport.EDefaultCloseOperation.HIDE);
		this.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(final KeyEvent pE) {
				// Enter only wakes a waiting test thread and leaves the input unchanged.
				if (pE.getKeyCode() == KeyEvent.VK_ENTER) ATest.this.unlockUserInput();
				else {
					// Any other key, including Backspace on empty input, is appended only if
					// StringHandler.isAcceptableLetter accepts its character; the prompt is then
					// redrawn.
					if (pE.getKeyCode() == KeyEvent.VK_BACK_SPACE && ATest.this.mStringInput.length() > 0) {
						ATest.this.mStringInput = ATest.this.mStringInput.substring(0, ATest.this.mStringInput.length() - 1);
					} else {
						final char c = pE.getKeyChar();
						if (StringHandler.isAcceptableLetter(c)) ATest.this.mStringInput += c;
					}
					ATest.this.showTempUserInput();
				}
			}
		});
		this.addFocusListener(new FocusListener() {
			@Override
			public void focusLost(final FocusEvent pE) {
				System.out.println("ATest.ATest(...).new FocusListener() {...}.focusLost()");
				// Losing focus leaves exclusive full-screen mode so other windows can be used;
				// regaining focus maximizes the frame and re-enters the mode.
				ATest.this.exitExclusiveMode();
				ATest.this.setExtendedState(Frame.NORMAL);
			}

			@Override
			public void focusGained(final FocusEvent pE) {
				System.out.println("ATest.ATest(...).new FocusListener() {...}.focusGained()");
				ATest.this.setExtendedState(Frame.MAXIMIZED_BOTH);
				ATest.this.enterExclusiveMode();
			}
		});
		this.hideMousePointer();
	}

	public ATestConfig getConfig() {
		return this.mTestConfig;
	}

	public ATestConfigPanel getConfigPanel() {
		return this.mTestConfigPanel;
	}

	public void start() {
		try {
			// A ConfigException aborts start before the window is shown and is reported to the
			// user.
			this.checkConfig();
			this.showPreMessage();
			this.setBounds(0, 0, 300, 300); // Have a visible sized window. Actual will be maximized.
			this.setVisible(true);
			this.setExtendedState(Frame.MAXIMIZED_BOTH); // Maximize it.
			// Gaining focus triggers focusGained, which enters exclusive mode, and key events then
			// reach this frame.
			this.requestFocus();
			// The test runs off the event thread so that its sleeps and waits do not block the key
			// listener that feeds it input.
			JcThread.start(this.getName(), new Runnable() {
				@Override
				public void run() {
					try {
						// Recorded first so that isThisThreadOk() holds inside startTest.
						ATest.this.mCurrentThread = Thread.currentThread();
						ATest.this.startTest();
					} catch (final Exception e) {
						System.err.println("ATest.start() ERROR:");
						e.printStackTrace();
						JcMessage.error("Es gibt einen Fehler in der Konfiguration von " + ATest.this.getName() + "!", "Fehler", e);
					}
				}
			});
		} catch (final ConfigException e) {
			JcMessage.error("Es gibt einen Fehler in der Konfiguration von " + this.getName() + "!", "Fehler", e);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getName() {
		return this.mName;
	}

	@Override
	public void setVisible(final boolean pVisible) {
		if (!pVisible) {
			// When hiding, full-screen mode is left and the test thread is released before the
			// frame disappears.
			this.exitExclusiveMode();
			this.endThreads();
		}
		super.setVisible(pVisible);
		// A buffer strategy needs a displayable window, and one from before the frame was hidden no
		// longer reaches the screen, so it is created anew after each super.setVisible(true). All
		// drawing helpers depend on this having run.
		if (pVisible) this.createBufferStrategy(2);
	}

	/**
	 * Left empty so that AWT repaints do not draw over the pages the test thread shows through the
	 * buffer strategy.
	 */
	@Override
	public void paint(final Graphics pG) {
	}

	@Override
	public void dispose() {
		this.exitExclusiveMode();
		super.dispose();
	}

	protected void showTempUserInput() {
		this.clear();
		this.drawString(0, this.mStringInputQuestion + "\n\n> " + this.mStringInput, true);
		this.commitGraphics();
	}

	protected void enterExclusiveMode() {
		this.mGraphicsDevice.setFullScreenWindow(this);
	}

	protected void exitExclusiveMode() {
		this.mGraphicsDevice.setFullScreenWindow(null);
	}

	protected void sleep(final int pMs) {
		// A negative time is clamped to 0.
		JcThread.sleep(Math.max(pMs, 0));
	}

	/**
	 * Draws an orange bar one pixel per millisecond, centred horizontally and 50 px below the
	 * middle; 300 ms on a 1920 px wide screen spans x 810 to 1110.
	 */
	protected void drawSleepTimeMs(final int pSleepMs) {
		final int x = (this.getWidth() - pSleepMs) / 2;
		final int y = this.getHeight() / 2 + 50;
		final Graphics g = this.getDrawGraphics();
		g.setColor(Color.ORANGE);
		g.drawLine(x, y, x + pSleepMs, y);
	}

	protected Rectangle drawString(final int pRandomRadius, final String pMessage) {
		return this.drawString(pRandomRadius, pMessage, false);
	}

	protected Rectangle drawString(final int pRandomRadius, final String pMessage, final boolean pCentered) {
		// A random angle places the text on a circle of radius pRandomRadius around the screen
		// centre, so radius 0 always means the centre.
		final double arc = Math.random() * 2 * Math.PI;
		final int x = (int) (this.getWidth() / 2 + Math.cos(arc) * pRandomRadius);
		final int y = (int) (this.getHeight() / 2 + Math.sin(arc) * pRandomRadius);
		return this.drawString(x, y, pMessage, pCentered);
	}

	protected Rectangle drawString(final int pX, final int pY, final String pMessage) {
		return this.drawString(pX, pY, pMessage, false);
	}

	protected Rectangle drawString(final int pX, final int pY, final String pMessage, final boolean pCentered) {
		final String[] lines = pMessage.split("\n");

		final Dimension td = JcWindowSupport.getTextDimension(this.getFont(), pMessage);
		final int y = pY - td.height / 2;

		final float lineHeight = (float) td.getHeight() / lines.length;
		int minX = Integer.MAX_VALUE;
		int maxW = Integer.MIN_VALUE;
		// The height adds one pixel per line.
		final int maxH = (int) ((lineHeight + 1) * lines.length);

		for (int c = 0; c < lines.length; ++c) {
			final String line = lines[c];
			final int w = JcWindowSupport.getTextWidth(this.getDrawGraphics(), line);
			final int x = pX - (pCentered ? w / 2 : 0);
			if (x < minX) minX = x;
			if (w > maxW) maxW = w;

			this.getDrawGraphics().drawString(line, x, y + (int) ((c + .75) * lineHeight));
			this.getDrawGraphics().drawLine(x, y, x + w, y);
			this.getDrawGraphics().drawLine(x, y + (int) lineHeight, x + w, y + (int) lineHeight);
		}
		return new Rectangle(minX - 5, y - 5, maxW + 10, maxH + 10); // Return some extra pixels around the text
	}

	/**
	 * Only works once setVisible(true) has created the buffer strategy; it returns graphics for
	 * the back buffer with maximum quality hints.
	 */
	protected Graphics getDrawGraphics() {
		final Graphics ret = this.getBufferStrategy().getDrawGraphics();
		JcWindowSupport.setMaxQuality(ret);
		return ret;
	}

	/**
	 * The footer is drawn in 10 pt dark grey, and the test's own font and colour are restored
	 * before show() puts the back buffer on screen.
	 */
	protected void commitGraphics() {
		final Font f = this.getFont();
		final Color c = this.getForeground();
		this.setFont(f.deriveFont(10f));
		this.setForeground(Color.DARK_GRAY);
		StarLoader.paintStars(this.getDrawGraphics(), 20, this.getHeight() - 100);
		// draw score:
		this.drawString(10, this.getHeight() - 10, "Sternchen: " + this.mStars + " Punkte: " + this.mPoints);
		this.setFont(f);
		this.setForeground(c);
		this.getBufferStrategy().show();
	}

	protected void setDefaultColors() {
		this.setBackground(Color.BLACK);
		this.setForeground(Color.WHITE);
	}

	/**
	 * Blocks until unlockUserInput() is called by Enter or by hiding. Any thread other than
	 * mCurrentThread returns "" at once, and an interrupt returns the current input. The thread is
	 * checked again under the lock, so a hiding just before the wait is not missed.
	 */
	protected String waitForUserInput() {
		if (this.isThisThreadOk()) {
			try {
				synchronized (this) {
					// Reset before waiting, so an Enter pressed before this call does not release
					// the wait.
					this.mUnlocked = false;
					while (!this.mUnlocked && this.isThisThreadOk()) this.wait();
				}
			} catch (final InterruptedException e) {
				e.printStackTrace();
			}
			return this.mStringInput;
		}
		return "";
	}

	/**
	 * clearRect fills with the background colour, which setDefaultColors makes black.
	 */
	protected void clear() {
		final Graphics g = this.getDrawGraphics();
		g.clearRect(0, 0, this.getWidth(), this.getHeight());
	}

	protected void clear(final Rectangle r) {
		final Graphics g = this.getDrawGraphics();
		g.clearRect(r.x, r.y, r.width, r.height);
	}

	/**
	 * The panel throws a ConfigException when a field cannot be converted.
	 */
	protected void checkConfig() throws ConfigException {
		this.getConfigPanel().transferConfig(this.getConfig());
	}

	protected void unlockUserInput() {
		synchronized (this) {
			this.mUnlocked = true;
			// notifyAll under the monitor wakes waitForUserInput; endThreads uses it as well.
			this.notifyAll();
		}
	}

	/**
	 * Clears the previous answer, shows the prompt, then blocks until Enter or hiding and returns
	 * whatever was typed.
	 */
	protected String readUserInput(final String pMessage) {
		this.mStringInputQuestion = pMessage;
		this.mStringInput = "";
		this.showTempUserInput();
		this.waitForUserInput();
		return this.mStringInput;
	}

	protected boolean isThisThreadOk() {
		if (Thread.currentThread() == this.mCurrentThread) return true;
		return false;
	}

	///// Abstract methods
	protected abstract void showPreMessage();

	/**
	 * Called on the test thread by start(); a loop in it ends once isThisThreadOk() turns false.
	 */
	protected abstract void startTest() throws IOException;

	///// private methods
	private void hideMousePointer() {
		// A fully transparent 16x16 image set as the cursor hides the mouse pointer over the
		// content pane.
		final BufferedImage cursorImg = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
		final Cursor blankCursor = Toolkit.getDefaultToolkit().createCustomCursor(cursorImg, new Point(0, 0), "blank cursor");
		this.getContentPane().setCursor(blankCursor);
	}

	private void endThreads() {
		// Cleared before unlocking, so the woken waiter's loop condition already sees
		// isThisThreadOk() as false and returns.
		this.mCurrentThread = null;
		this.unlockUserInput();
	}
}
