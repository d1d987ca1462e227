/*
 * Holds the font and the display time in milliseconds that Test1ConfigPanel.transferConfig fills
 * and Test1.startTest reads.
 */
package jc.com.optics.tachistoskop.v3.tests.test1;

import java.awt.Font;

import jc.com.optics.tachistoskop.v3.tests.ATestConfig;

public class Test1Config extends ATestConfig {

	private Font mFont;
	private int mTimeMs;

	Test1Config() {
	}

	public void setFont(final Font pFont) {
		this.mFont = pFont;
	}

	public Font getFont() {
		return this.mFont;
	}

	public void setTime(final int pTimeMs) {
		this.mTimeMs = pTimeMs;
	}

	public int getTimeMs() {
		return this.mTimeMs;
	}
}
