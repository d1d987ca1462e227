/*
 * "a" is narrower than "bbbbbb", so two lines keep the wider line's width. The height is the font
 * height times two.
 */
package jc.lib.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Font;

import org.junit.jupiter.api.Test;

class JcWindowSupportTest {

	@Test
	void textSizeIsTheWidestLineByAllLinesTogether() {
		final Font font = new Font("Dialog", Font.PLAIN, 20);
		final Dimension one = JcWindowSupport.getTextDimension(font, "bbbbbb");
		final Dimension two = JcWindowSupport.getTextDimension(font, "a\nbbbbbb");
		assertEquals(one.width, two.width);
		assertEquals(2 * one.height, two.height);
	}

}
