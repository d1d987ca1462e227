/*
 * Covers parts of v3. It checks that seven stars load, and that a non-number display time is
 * reported with the test window kept hidden. It also checks that a test window draws text each
 * time it is started, how answers are compared, and how FunctionT and Counter step. The start
 * tests store the display time under Test1ConfigPanel's class and run start on another thread. The
 * test thread then closes the message box that start opens, through MessageBoxes.closeNext.
 */
package jc.com.optics.tachistoskop.v3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;

import jc.com.optics.tachistoskop.v3.tests.test1.Test1;
import jc.com.optics.tachistoskop.v3.tests.test1.Test1ConfigPanel;
import jc.lib.gui.dialog.MessageBoxes;
import jc.lib.session.JcSettings;

class TachistoskopV3Test {

	@Test
	void allSevenStarsLoad() {
		assertEquals(7, StarLoader.getStars().size());
	}

	@Test
	void nonNumberDisplayTimeIsReportedAndTheTestDoesNotStart() throws Exception {
		new JcSettings(Test1ConfigPanel.class).saveString("uptime", "abc");
		final Test1 test = new Test1();
		// start blocks on its message box, so it runs on another thread and is awaited only after
		// the box is closed.
		final CompletableFuture<Void> started = CompletableFuture.runAsync(test::start);
		final String message = MessageBoxes.closeNext();
		started.get();
		// The message must hold both the test-level text and the field's own reason.
		assertTrue(message.contains("Es gibt einen Fehler in der Konfiguration von Test 1!"), message);
		assertTrue(message.contains("Fehler im Feld Anzeigedauer. Ungültige Zeit!"), message);
		assertFalse(test.isVisible());
		test.dispose();
	}

	/** starts the test, answers its intro message and tells whether it drew white on the screen */
	private static boolean startDrawsText(final Test1 pTest) throws Exception {
		// The start is not awaited; the box closed next is the intro message.
		CompletableFuture.runAsync(pTest::start);
		MessageBoxes.closeNext();
		Thread.sleep(2000);
		final Rectangle screen = pTest.getGraphicsConfiguration().getBounds();
		// Captures a band 80 pixels high across the middle of the screen, where the text is
		// expected.
		final BufferedImage shot = new Robot().createScreenCapture(new Rectangle(0, screen.height / 2 - 40, screen.width, 80));
		for (int x = 0; x < shot.getWidth(); ++x) {
			for (int y = 0; y < shot.getHeight(); ++y) {
				// The mask keeps the blue byte; white text gives 255, which passes the 200
				// threshold, while black gives 0.
				if ((shot.getRGB(x, y) & 0xff) > 200) return true;
			}
		}
		return false;
	}

	@Test
	void aTestStartedAgainDrawsAgain() throws Exception {
		new JcSettings(Test1ConfigPanel.class).saveString("uptime", "300");
		final Test1 test = new Test1();
		assertTrue(startDrawsText(test));
		// Hiding the window and starting again must draw again.
		test.setVisible(false);
		assertTrue(startDrawsText(test));
		test.dispose();
	}

	@Test
	void answersMatchIgnoringSpacesCaseAndLookAlikeDigits() {
		// Spaces and case are ignored, and the zeros match O and the 5 matches S.
		assertTrue(StringHandler.equals("B00K 5", "books"));
		assertTrue(StringHandler.equals("abc", "ABC"));
		// A shorter answer that only begins the expected text does not match.
		assertFalse(StringHandler.equals("AB", "ABC"));
		assertTrue(StringHandler.isAcceptableLetter('q'));
		assertFalse(StringHandler.isAcceptableLetter('-'));
		assertEquals(4, StringHandler.createRandomMessage(4).length());
	}

	@Test
	void functionStepsPerUpdateAndStopsAtItsTarget() {
		// After one step the value is 0.3. If each step added 0.3, 41 steps would reach 12.3, but
		// the value must stop at 10.
		final FunctionT function = new FunctionT(0, 10, 10, false);
		function.increment();
		assertEquals(0.3f, function.getValue(), 1e-6f);
		for (int c = 0; c < 40; ++c) {
			function.increment();
		}
		assertEquals(10f, function.getValue());
	}

	@Test
	void counterGrowsLinearlyFromItsStart() {
		// The linear value for 4 matches 2 + 4 × 0.5 = 4. It stays 4 after an increment moves the
		// current value to 2.5, so it depends on the start and not on the current value.
		final Counter counter = new Counter(2, 0.5f);
		assertEquals(4f, counter.getLinearValue(4));
		counter.increment();
		assertEquals(2.5f, counter.getValue());
		assertEquals(4f, counter.getLinearValue(4));
	}

}
