/*
 * Holds the settings for one Test3 run: the font, the display time in milliseconds and two
 * counters. The counter stored by setSize is the one getInner returns, and Test3 uses it as the
 * inner radius, while the cross-count counter supplies the outer radius.
 */
package jc.com.optics.tachistoskop.v3.tests.test3;

import java.awt.Font;

import jc.com.optics.tachistoskop.v3.Counter;
import jc.com.optics.tachistoskop.v3.tests.ATestConfig;

public class Test3Config extends ATestConfig {
	private Font		mFont;
	private int			mTimeMs;
	private Counter	mSize, mCrossCount;
	
	
	Test3Config () {}
	
	public void setFont (Font pFont) {
		mFont = pFont;
	}
	
	public Font getFont () {
		return mFont;
	}
	
	public void setTime (int pTimeMs) {
		mTimeMs = pTimeMs;
	}
	
	public int getTimeMs () {
		return mTimeMs;
	}
	
	public void setSize (Counter pSize) {
		mSize = pSize;
	}
	
	public Counter getInner () {
		return mSize;
	}
	
	public void setCrossCount (Counter pCC) {
		mCrossCount = pCC;
	}
	
	public Counter getCrossCount () {
		return mCrossCount;
	}
}
