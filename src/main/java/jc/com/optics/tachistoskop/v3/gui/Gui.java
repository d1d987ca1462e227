/*
 * Main frame that puts the config panel of each of the four tests on a tab of a left-side tabbed
 * pane. It keeps the tests in mTests so that dispose can shut each one down before the frame
 * closes and the process exits.
 */
package jc.com.optics.tachistoskop.v3.gui;

import javax.swing.JTabbedPane;
import javax.swing.UIManager;

import jc.com.optics.tachistoskop.v3.StarLoader;
import jc.com.optics.tachistoskop.v3.TachistoskopV3;
import jc.com.optics.tachistoskop.v3.tests.ATest;
import jc.com.optics.tachistoskop.v3.tests.test1.Test1;
import jc.com.optics.tachistoskop.v3.tests.test2.Test2;
import jc.com.optics.tachistoskop.v3.tests.test3.Test3;
import jc.com.optics.tachistoskop.v3.tests.test4.Test4;
import jc.lib.container.queue.JcQueue;
import jc.lib.gui.JcSavingFrame;
import jc.lib.gui.JcWindowSupport;
import jc.lib.thread.JcThread;

public class Gui extends JcSavingFrame {

	private static final long serialVersionUID = 1400169900802428307L;

	static {
		// Sets the system look and feel once, before any frame is built.
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (final Exception e) {
			// Standard-Look-and-Feel bleibt aktiv
		}
	}

	private JTabbedPane gPanAll;
	private final JcQueue<ATest> mTests = new JcQueue<>();

	public Gui() {
		setTitle(TachistoskopV3.TITLE);
		JcWindowSupport.activate_CloseOnEscape(this);

		add(gPanAll = new JTabbedPane(JTabbedPane.LEFT));
		add(new Test1());
		add(new Test2());
		add(new Test3());
		add(new Test4());
		setVisible(true);
		System.out.println("dasd");
		// Calling getStars runs StarLoader's static block, so the star images load here if they
		// have not loaded yet.
		final int starCount = StarLoader.getStars().size();
		System.out.println("dasds " + starCount);
		// Index 3 is the fourth tab added, Test4.
		gPanAll.setSelectedIndex(3);
	}

	@Override
	public void dispose() {
		// Tests are disposed first, then the frame. After a one-second pause, System.exit ends the
		// JVM, including any function threads still running.
		for (final ATest t: mTests) {
			t.dispose();
		}
		super.dispose();
		JcThread.sleep(1000);
		System.exit(0);
	}

	/**
	 * Registers the test for dispose and adds its config panel as a tab titled with its name.
	 */
	private void add(ATest pTest) {
		mTests.addItem(pTest);
		gPanAll.addTab(pTest.getName(), pTest.getConfigPanel());
	}
}
