package jc.lib.gui.dialog;

import java.io.File;

import javax.swing.JFileChooser;

import jc.lib.session.JcSettings;

public class JcFileChooser {

	/** opens in the folder last used for pClass; the chosen file or null when cancelled */
	public static File getFile(final Class<?> pClass) {
		final JcSettings settings = new JcSettings(pClass);
		final File ret = getFile(settings.loadFile("JcFileChooser", true));
		if (ret != null) settings.saveFile("JcFileChooser", ret);
		return ret;
	}

	/** opens at pFile; the chosen file or null when cancelled */
	public static File getFile(final File pFile) {
		final JFileChooser fc = new JFileChooser();
		fc.setSelectedFile(pFile);
		if (fc.showOpenDialog(null) != JFileChooser.APPROVE_OPTION) return null;
		return fc.getSelectedFile();
	}

}
