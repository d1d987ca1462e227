/*
 * Titled row of three text fields for start value, target value and duration in seconds.
 * createFunction parses them into a running FunctionT, and load and save keep the raw texts in
 * JcSettings.
 */
package jc.com.optics.tachistoskop.v2.gui;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import jc.com.optics.tachistoskop.v2.ConfigException;
import jc.com.optics.tachistoskop.v2.FunctionT;
import jc.lib.gui.layout.GL;
import jc.lib.gui.layout.JcXLayout;
import jc.lib.session.JcSettings;

public final class FunctionPanel extends JPanel {

	private static final long	serialVersionUID	= -6635312361184419737L;

	private JTextField				gStartVal, gTargetVal, gDurationVal;

	private final String			mTitle;

	public FunctionPanel(String pTitle) {
		mTitle = pTitle;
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
	 * Every failure becomes a ConfigException naming this panel's title. A bad number gives the
	 * "invalid numbers" text, and anything else gives the "unknown error" text.
	 */
	public FunctionT createFunction() throws ConfigException {
		try {
			final float startVal = Float.parseFloat(gStartVal.getText());
			final float targetVal = Float.parseFloat(gTargetVal.getText());
			final float durationSec = Float.parseFloat(gDurationVal.getText());
			// Building the FunctionT starts its update thread, so each successful call leaves a
			// running function. For example, "100", "400" and "10" give a value that climbs from
			// 100 to 400 over 10 seconds.
			return new FunctionT(startVal, targetVal, durationSec);
		}
		catch (final NumberFormatException e) {
			System.err.println("NFormO");
			throw new ConfigException("Ungültige Zahlenwerte für " + mTitle + " angegeben!");
		}
		catch (final Exception e) {
			e.printStackTrace();
			throw new ConfigException("Unbekannter Fehler in der Konfiguration von " + mTitle + "!");
		}
	}

	/**
	 * The keys use the same -start, -target and -duration suffixes as FunctionT.save, but hold the
	 * texts rather than floats.
	 */
	void load(JcSettings pSettings, String pString) {
		gStartVal.setText(pSettings.loadString(pString + "-start"));
		gTargetVal.setText(pSettings.loadString(pString + "-target"));
		gDurationVal.setText(pSettings.loadString(pString + "-duration"));
	}

	void save(JcSettings pSettings, String pString) {
		pSettings.saveString(pString + "-start", gStartVal.getText());
		pSettings.saveString(pString + "-target", gTargetVal.getText());
		pSettings.saveString(pString + "-duration", gDurationVal.getText());
	}

}
