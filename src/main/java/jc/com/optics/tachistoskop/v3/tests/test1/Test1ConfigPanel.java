/*
 * Config panel for Test1 with a font chooser and a display-time field. The values are loaded from
 * settings under "font" and "uptime" when the panel is built and saved when it is disposed.
 * transferConfig copies them into a Test1Config and turns any failure into a ConfigException.
 */
package jc.com.optics.tachistoskop.v3.tests.test1;

import jc.com.optics.tachistoskop.v3.ConfigException;
import jc.com.optics.tachistoskop.v3.gui.FontPanel;
import jc.com.optics.tachistoskop.v3.gui.ValuePanel;
import jc.com.optics.tachistoskop.v3.tests.ATestConfig;
import jc.com.optics.tachistoskop.v3.tests.ATestConfigPanel;
import jc.lib.gui.JcWindowSupport;

public class Test1ConfigPanel extends ATestConfigPanel {

	private static final long	serialVersionUID	= 7195764452761602301L;
	private FontPanel				gFont;
	private ValuePanel			gPopupLengthMs;

	Test1ConfigPanel() {
		super();
		// Saves the fields when the panel is disposed, so the values persist to the next run.
		JcWindowSupport.addDisposeListener(this, new Runnable() {
			@Override
			public void run() {
				Test1ConfigPanel.this.save();
			}
		});
		this.add(this.gFont = new FontPanel());
		this.add(this.gPopupLengthMs = new ValuePanel("Anzeigedauer [ms]: "));
		// Runs after both fields are added, because load fills them.
		this.load();
	}

	@Override
	protected void load() {
		System.out.println("Test1ConfigPanel.load()");
		this.gFont.load(this.mSettings, "font");
		this.gPopupLengthMs.load(this.mSettings, "uptime");
	}

	@Override
	protected void save() {
		System.out.println("Test1ConfigPanel.save()");
		this.gFont.save(this.mSettings, "font");
		this.gPopupLengthMs.save(this.mSettings, "uptime");
	}

	@Override
	protected void transferConfig(final ATestConfig pConfig) throws ConfigException {
		final Test1Config c = (Test1Config) pConfig;
		try {
			// Any exception from the font chooser is reported as no font being selected.
			c.setFont(this.gFont.getSelectedFont());
		} catch (final Exception e) {
			throw new ConfigException("Fehler im Feld Schriftart. Keine Schrift ausgewählt!");
		}
		try {
			// parseInt rejects empty or non-numeric text; any integer, including a negative one,
			// is accepted.
			c.setTime(Integer.parseInt(this.gPopupLengthMs.getText()));
		} catch (final Exception e) {
			throw new ConfigException("Fehler im Feld Anzeigedauer. Ungültige Zeit!");
		}
	}
}
