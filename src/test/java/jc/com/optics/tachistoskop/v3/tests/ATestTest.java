/*
 * Checks that drawString, given a centre point and three lines of text, returns bounds that cover
 * the text's full height centred on that y.
 */
package jc.com.optics.tachistoskop.v3.tests;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;

import org.junit.jupiter.api.Test;

import jc.com.optics.tachistoskop.v3.tests.test1.Test1;
import jc.lib.gui.JcWindowSupport;

class ATestTest {

	@Test
	void drawStringReturnsBoundsAroundTheWholeText() {
		final Test1 test = new Test1();
		// addNotify makes the frame displayable; without that, createBufferStrategy throws.
		test.addNotify();
		test.createBufferStrategy(2);
		final Rectangle bounds = test.drawString(200, 300, "Eins\nzwei\ndrei");
		final int height = JcWindowSupport.getTextDimension(test.getFont(), "Eins\nzwei\ndrei").height;
		test.dispose();
		assertTrue(bounds.y <= 300 - height / 2 && bounds.y + bounds.height >= 300 + height / 2, bounds + ", text height " + height);
	}

}
