/*
 * Titled panel with text fields for a FunctionT's start value, target value and duration in
 * seconds. createFunction parses them into a new FunctionT, and load and save copy the raw text
 * using FunctionT.save's key names.
 */
package jc.com.optics.tachistoskop.v3.gui;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import jc.com.optics.tachistoskop.v3.ConfigException;
import jc.com.optics.tachistoskop.v3.FunctionT;
import jc.lib.gui.layout.GL;
import jc.lib.gui.layout.JcXLayout;
import jc.lib.session.JcSettings;

public final class FunctionPanel extends JPanel {

	private static final long serialVersionUID = -6635312361184419737L;

	private JTextField gStartVal;
	private JTextField gTargetVal;
	private JTextField gDurationVal;

	private final String mTitle;
	/**
	 * Passed on as pCreateThread, so a true value makes each FunctionT run on its own thread.
	 */
	private final boolean mThread;

	public FunctionPanel(String pTitle, boolean pThread) {
		mTitle = pTitle;
		mThread = pThread;
		setLayout(new JcXLayout());
		setBorder(new TitledBorder(pTitle));

		add(new JLabel("Startwert:"));
		add(gStartVal = new JTextField());
		GL.setMaxPrefWidth(gStartVal);
		add(new JLabel("Zielwert:"));
		add(gTargetVal = new JTextField());
		GL.setMaxPrefWidth(gTargetVal);
		add(new JLabel("Dauer (Sekunden):"));
		add(gDurationVal = new JTextField());
		GL.setMaxPrefWidth(gDurationVal);
	}

	/**
	 * Each call builds a new FunctionT, starting and registering its thread if mThread is set.
	 * Parse errors and any other failure become a ConfigException naming the title.
	 */
	public FunctionT createFunction() throws ConfigException {
		// For example, start 10, target 20 and duration 3 give a step of 10/3*300/1000 = 1.0 per
		// 300 ms tick. A duration of 0 is not rejected here.
		try {
			final float startVal = Float.parseFloat(gStartVal.getText());
			final float targetVal = Float.parseFloat(gTargetVal.getText());
			final float durationSec = Float.parseFloat(gDurationVal.getText());
			// With mThread set, each call starts another thread. FunctionT.stopAllRunningFunctions
			// ends the registered ones.
			return new FunctionT(startVal, targetVal, durationSec, mThread);
		} catch (final NumberFormatException e) {
			System.err.println("NFormO");
			throw new ConfigException("Ungültige Zahlenwerte für " + mTitle + " angegeben!");
		} catch (final Exception e) {
			e.printStackTrace();
			throw new ConfigException("Unbekannter Fehler in der Konfiguration von " + mTitle + "!");
		}
	}

	/**
	 * Uses the "-start", "-target" and "-duration" keys that FunctionT.save writes.
	 */
	void load(JcSettings pSettings, String pTag) {
		gStartVal.setText(pSettings.loadString(pTag + "-start"));
		gTargetVal.setText(pSettings.loadString(pTag + "-target"));
		gDurationVal.setText(pSettings.loadString(pTag + "-duration"));
	}

	void save(JcSettings pSettings, String pTag) {
		pSettings.saveString(pTag + "-start", gStartVal.getText());
		pSettings.saveString(pTag + "-target", gTargetVal.getText());
		pSettings.saveString(pTag + "-duration", gDurationVal.getText());
	}

}
