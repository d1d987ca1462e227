/*
 * Holds the settings for one Test2 run: the font, the display time in milliseconds, and counters
 * for the inner radius, the outer radius and the font size by distance.
 * Test2ConfigPanel.transferConfig fills it and Test2.startTest reads it; a field that is never set
 * stays null or 0.
 */
package jc.com.optics.tachistoskop.v3.tests.test2;

import java.awt.Font;

import jc.com.optics.tachistoskop.v3.Counter;
import jc.com.optics.tachistoskop.v3.tests.ATestConfig;

public class Test2Config extends ATestConfig {
	private Font						mFont;
	private int							mTimeMs;
	private Counter	mInner, mOuter, mScaling;
	
	
	Test2Config () {}
	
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
	
	public void setInner (Counter pInner) {
		mInner = pInner;
	}

	public Counter getInner () {
		return mInner;
	}

	public void setOuter (Counter pOuter) {
		mOuter = pOuter;
	}

	public Counter getOuter () {
		return mOuter;
	}
	
	public void setScaling (Counter pScaling) {
		mScaling = pScaling;
	}
	
	public Counter getScaling () {
		return mScaling;
	}
}
