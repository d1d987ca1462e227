/*
 * Holds the settings that one Test4 run reads: the font, the word display time in milliseconds,
 * the WordLoader that words are drawn from and the run limit in seconds; Test4ConfigPanel fills it
 * through the setters.
 */
package jc.com.optics.tachistoskop.v3.tests.test4;

import java.awt.Font;
import java.io.File;

import jc.com.optics.tachistoskop.v3.WordLoader;
import jc.com.optics.tachistoskop.v3.tests.ATestConfig;

public class Test4Config extends ATestConfig {

	private Font mFont;
	private int mTimeMs;
	private File mFile;
	private WordLoader mWordLoader;
	/**
	 * Seconds, not milliseconds; Test4 multiplies it by 1000 before comparing it with elapsed
	 * time.
	 */
	private int mMaxRunTimeSec;
	
	Test4Config() {
		
	}
	
	public void setFont(Font pFont) {
		this.mFont = pFont;
	}
	
	public Font getFont() {
		return this.mFont;
	}

	public void setTime(int pTimeMs) {
		this.mTimeMs = pTimeMs;
	}
	public int getTimeMs() {
		return this.mTimeMs;
	}
	
	@Deprecated
	public void setFile(File pSelectedFile) {
		this.mFile = pSelectedFile;
	}
	@Deprecated
	public File getFile() {
		return this.mFile;
	}

	public void setWordLoader(WordLoader pWordLoader) {
		this.mWordLoader = pWordLoader;
	}
	public WordLoader getWordLoader() {
		return this.mWordLoader;
	}

	public void setMaxRunTime(int pMaxTimeSec) {
		this.mMaxRunTimeSec = pMaxTimeSec;
	}

	public int getMaxRunTime() {
		return this.mMaxRunTimeSec;
	}
	
}
