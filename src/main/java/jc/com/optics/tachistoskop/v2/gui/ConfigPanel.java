/*
 * Settings form that stacks a font panel, three value-function panels and a file panel, and fills
 * them from JcSettings keyed by this class. The values are written back when the panel is
 * disposed. createConfig turns the current entries into a Config, or reports the first problem and
 * yields null.
 */
package jc.com.optics.tachistoskop.v2.gui;

import java.awt.Font;
import java.io.File;

import javax.swing.JPanel;

import jc.com.optics.tachistoskop.v2.Config;
import jc.com.optics.tachistoskop.v2.ConfigException;
import jc.com.optics.tachistoskop.v2.FunctionT;
import jc.lib.gui.JcWindowSupport;
import jc.lib.gui.dialog.JcMessage;
import jc.lib.gui.layout.JcYLayout;
import jc.lib.session.JcSettings;

public final class ConfigPanel extends JPanel {

	private static final long		serialVersionUID	= -7166309199540475690L;

	private final JcSettings		mSettings					= new JcSettings(getClass());

	private FontPanel						gPanFont;
	private FunctionPanel				gPanTextSpeed;
	private FunctionPanel				gPanTextSizeSpeed;
	private FunctionPanel				gPanDistancePointSpeed;
	private FilePanel						gPanFile;

	public ConfigPanel() {
		setLayout(new JcYLayout());

		// Settings are saved when the panel is disposed, not when a Config is created.
		JcWindowSupport.addDisposeListener(this, new Runnable() {

			@Override
			public void run() {
				save();
			}
		});

		add(gPanFont = new FontPanel());
		add(gPanTextSpeed = new FunctionPanel("Textgeschwindigkeit (pro Minute):"));
		add(gPanTextSizeSpeed = new FunctionPanel("Größenänderung:"));
		add(gPanDistancePointSpeed = new FunctionPanel("Entfernungsänderung:"));
		add(gPanFile = new FilePanel());

		// Loading runs only after all five child panels exist, since it writes into them.
		load();
	}

	/**
	 * Builds a Config from the panel values. If the font or file is missing or a number does not
	 * parse, it shows an error dialog and returns null. Functions built before a later number fails
	 * to parse have already started their threads; a missing file stops all three.
	 */
	public Config createConfig() {
		try {
			final Font font = gPanFont.getSelectedFont();
			if (font == null) throw new ConfigException("Keine gültige Schrift angegeben!");
			final FunctionT textSpeed = gPanTextSpeed.createFunction();
			final FunctionT textSizeSpeed = gPanTextSizeSpeed.createFunction();
			final FunctionT textDistancePointSpeed = gPanDistancePointSpeed.createFunction();
			final File file = gPanFile.getSelectedFile();
			// The three functions already run their own threads, so they are stopped before giving
			// up.
			if (file == null) {
				textSpeed.stop();
				textSizeSpeed.stop();
				textDistancePointSpeed.stop();
				throw new ConfigException("Keine gültige Datei angegeben!");
			}
			return new Config(font, textSpeed, textSizeSpeed, textDistancePointSpeed, file);
		}
		catch (final ConfigException e) {
			JcMessage.error("Beim erstellen der Konfiguration ist folgender Fehler aufgetreten:", "Fehler in der Konfiguration", e);
			return null;
		}
	}

	/**
	 * The tags here must match those in load, or saved values are not found again.
	 */
	protected void save() {
		gPanFont.save(mSettings, "font");
		gPanTextSpeed.save(mSettings, "textSpeed");
		gPanTextSizeSpeed.save(mSettings, "textSizeSpeed");
		gPanDistancePointSpeed.save(mSettings, "distancePointSpeed");
		gPanFile.save(mSettings, "file");
	}

	private void load() {
		gPanFont.load(mSettings, "font");
		gPanTextSpeed.load(mSettings, "textSpeed");
		gPanTextSizeSpeed.load(mSettings, "textSizeSpeed");
		gPanDistancePointSpeed.load(mSettings, "distancePointSpeed");
		gPanFile.load(mSettings, "file");
	}
}
