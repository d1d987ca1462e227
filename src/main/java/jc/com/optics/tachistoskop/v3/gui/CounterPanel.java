/*
 * Titled panel with text fields for a counter's start value and step. createCounter parses them
 * into a Counter, and load and save copy the raw field text to and from the settings.
 */
package jc.com.optics.tachistoskop.v3.gui;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import jc.com.optics.tachistoskop.v3.ConfigException;
import jc.com.optics.tachistoskop.v3.Counter;
import jc.lib.gui.layout.GL;
import jc.lib.gui.layout.JcXLayout;
import jc.lib.session.JcSettings;

public final class CounterPanel extends JPanel {

	private static final long serialVersionUID = -6635312361184419737L;

	private JTextField gStartVal;
	private JTextField gStep;

	private final String mTitle;

	public CounterPanel(String pTitle) {
		mTitle = pTitle;
		setLayout(new JcXLayout());
		setBorder(new TitledBorder(pTitle));

		add(new JLabel("Startwert:"));
		add(gStartVal = new JTextField());
		GL.setMaxPrefWidth(gStartVal);
		add(new JLabel("Schrittgröße:"));
		add(gStep = new JTextField());
		GL.setMaxPrefWidth(gStep);
	}

	/**
	 * Empty or non-numeric text makes parseFloat throw NumberFormatException, which becomes a
	 * ConfigException naming the title. Any other exception gets a generic ConfigException
	 * instead.
	 */
	public Counter createCounter() throws ConfigException {
		try {
			final float startVal = Float.parseFloat(gStartVal.getText());
			final float step = Float.parseFloat(gStep.getText());
			return new Counter(startVal, step);
		} catch (final NumberFormatException e) {
			System.err.println("NFormO");
			throw new ConfigException("Ungültige Zahlenwerte für " + mTitle + " angegeben!");
		} catch (final Exception e) {
			e.printStackTrace();
			throw new ConfigException("Unbekannter Fehler in der Konfiguration von " + mTitle + "!");
		}
	}

	/**
	 * Uses the same "-start" and "-target" keys as Counter.save. The step field is stored under
	 * "-target".
	 */
	public void load(JcSettings pSettings, String pTag) {
		gStartVal.setText(pSettings.loadString(pTag + "-start"));
		gStep.setText(pSettings.loadString(pTag + "-target"));
	}

	/**
	 * Saves the text exactly as typed, so invalid numbers are only caught when createCounter runs.
	 */
	public void save(JcSettings pSettings, String pTag) {
		pSettings.saveString(pTag + "-start", gStartVal.getText());
		pSettings.saveString(pTag + "-target", gStep.getText());
	}


}
