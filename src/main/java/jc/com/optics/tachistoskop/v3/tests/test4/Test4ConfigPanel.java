/*
 * Builds the settings panel for Test4 and turns its fields into a Test4Config. Font, display time
 * and test duration are read from and written to mSettings under fixed keys: they are loaded at
 * construction and saved when the window is disposed. Ten word texts are loaded once from
 * resources, and each run gets one of them picked at random.
 */
package jc.com.optics.tachistoskop.v3.tests.test4;

import java.io.InputStream;

import javax.swing.JLabel;

import jc.com.optics.tachistoskop.v3.ConfigException;
import jc.com.optics.tachistoskop.v3.TachistoskopV3;
import jc.com.optics.tachistoskop.v3.WordLoader;
import jc.com.optics.tachistoskop.v3.gui.FontPanel;
import jc.com.optics.tachistoskop.v3.gui.ValuePanel;
import jc.com.optics.tachistoskop.v3.tests.ATestConfig;
import jc.com.optics.tachistoskop.v3.tests.ATestConfigPanel;
import jc.lib.gui.JcWindowSupport;
import jc.lib.io.JcResourceLoader;

public class Test4ConfigPanel extends ATestConfigPanel {

	private static final long serialVersionUID = 7195764452761602301L;

	private FontPanel gFont;
	private ValuePanel gPopupLengthMs;
	private ValuePanel gTestTime;
	private JLabel gLoadingLabel;
	private JLabel gStatusLabel;
	private final WordLoader[] mWordLoaders;

	Test4ConfigPanel() {
		// Saving on dispose keeps the entered values for the next start; the keys used in save
		// must stay equal to those in load.
		JcWindowSupport.addDisposeListener(this, new Runnable() {
			@Override
			public void run() {
				Test4ConfigPanel.this.save();
			}
		
		});
		this.add(this.gFont = new FontPanel());
		this.add(this.gPopupLengthMs = new ValuePanel("Anzeigedauer [ms]: "));
		this.add(this.gTestTime = new ValuePanel("Dauer des Tests in Sekunden: "));
		this.add(new JLabel(" "));
		this.add(this.gLoadingLabel = new JLabel("Status: lade Dateien..."));
		this.add(new JLabel(" "));
		this.add(this.gStatusLabel = new JLabel(""));
		this.load();
		// Runs after gLoadingLabel exists, because loadWordLoaders writes its status there.
		this.mWordLoaders = loadWordLoaders();
	}

	public void setResult(String pResult) {
		this.gStatusLabel.setText("Ergebnis: " +pResult);
	}


	@Override
	protected void load() {
		this.gFont.load(this.mSettings, "font"); //$NON-NLS-1$
		this.gPopupLengthMs.load(this.mSettings, "uptime"); //$NON-NLS-1$
		this.gTestTime.load(this.mSettings, "testTime"); //$NON-NLS-1$
	}

	@Override
	protected void save() {
		this.gFont.save(this.mSettings, "font"); //$NON-NLS-1$
		this.gPopupLengthMs.save(this.mSettings, "uptime"); //$NON-NLS-1$
		this.gTestTime.save(this.mSettings, "testTime"); //$NON-NLS-1$
	}

	@Override
	protected void transferConfig(ATestConfig pConfig) throws ConfigException {
		final Test4Config c = (Test4Config) pConfig;
		try {
			c.setFont(this.gFont.getSelectedFont());
		} catch (Exception e) {
			throw new ConfigException("Fehler im Feld Schriftart. Keine Schrift ausgew\u00e4hlt!");
		}
		
		try {
			c.setTime(Integer.parseInt(this.gPopupLengthMs.getText()));
		} catch (Exception e) {
			throw new ConfigException("Fehler im Feld Anzeigedauer. Ung\u00fcltige Zeit!");
		}
		
		if (this.mWordLoaders == null) throw new ConfigException("Die Texte konnten nicht geladen werden!");
		// Math.random gives a value in [0,1), so multiplying by 10 and truncating yields an index
		// from 0 to 9.
		c.setWordLoader(this.mWordLoaders[(int) (Math.random() * this.mWordLoaders.length)]);
		
		try {
			c.setMaxRunTime(Integer.parseInt(this.gTestTime.getText()));
		} catch (Exception e) {
			throw new ConfigException("Fehler im Feld Dauer des Tests. Ung\u00fcltige Zeit!");
		}
	}

	/**
	 * Returns null when any text fails with an exception and shows the message in the status
	 * label; transferConfig then refuses to start.
	 */
	private WordLoader[] loadWordLoaders() {
		try {
			JcResourceLoader.setPrefix(TachistoskopV3.RESOURCE);
			final int SIZE = 10;
			final WordLoader[] ret = new WordLoader[SIZE];
			for (int c=0; c<SIZE; ++c) {
				final String fileName = "texts/text" + c + ".txt";
				final InputStream is = JcResourceLoader.getStream(fileName);
				// A missing resource is only reported here; the null stream still goes to
				// WordLoader.
				if (is == null) System.err.println("Error loading " + fileName);
				ret[c] = new WordLoader(is);
			}
			this.gLoadingLabel.setText("Status: Alle "+SIZE+" Texte erfolgreich geladen.");
			return ret;
		} catch (Exception e) {
			e.printStackTrace();
			this.gLoadingLabel.setText("Status: Fehler: " + e.getLocalizedMessage());
		}
		return null;
	}
	
	
}
