package jc.com.optics.tachistoskop.v3;

import jc.com.optics.tachistoskop.v3.gui.Gui;

/**
 * Entry point; constructing the Gui builds and shows the window.
 */
public class TachistoskopV3 extends Gui {

	private static final long serialVersionUID = -2376685482475580993L;

	private final static int VERSION = 9;
	public final static String TITLE = "Tachistoskop v" + VERSION;
	/**
	 * Classpath prefix that StarLoader and Test4ConfigPanel set before loading images and texts.
	 */
	public final static String RESOURCE = "jc/com/optics/tachistoskop/v3/res/";

	public static void main(String[] args) {
		new TachistoskopV3();
	}
}
