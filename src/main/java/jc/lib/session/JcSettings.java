package jc.lib.session;

import java.awt.Font;
import java.io.File;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * Keeps values per class across runs in the user's preferences. Every save is flushed at once, and
 * a null value removes the key.
 */
public class JcSettings {

	private final Preferences mPrefs;

	public JcSettings(final Class<?> pClass) {
		this.mPrefs = Preferences.userRoot().node("/" + pClass.getName().replace('.', '/'));
	}

	public String loadString(final String pKey) {
		return this.mPrefs.get(pKey, null);
	}

	public void saveString(final String pKey, final String pValue) {
		if (pValue == null) this.mPrefs.remove(pKey);
		else this.mPrefs.put(pKey, pValue);
		try {
			this.mPrefs.flush();
		} catch (final BackingStoreException e) {
			e.printStackTrace();
		}
	}

	public void saveFloat(final String pKey, final float pValue) {
		this.saveString(pKey, Float.toString(pValue));
	}

	/** name, style and size as saved, or pDefault when nothing is stored */
	public Font loadFont(final String pKey, final Font pDefault) {
		final String name = this.loadString(pKey + "-name");
		if (name == null) return pDefault;
		return new Font(name, this.mPrefs.getInt(pKey + "-style", Font.PLAIN), this.mPrefs.getInt(pKey + "-size", 12));
	}

	public void saveFont(final String pKey, final Font pFont) {
		this.saveString(pKey + "-style", pFont == null ? null : "" + pFont.getStyle());
		this.saveString(pKey + "-size", pFont == null ? null : "" + pFont.getSize());
		this.saveString(pKey + "-name", pFont == null ? null : pFont.getName());
	}

	/** the stored file, or null when none is stored or, with pMustExist, when it no longer exists */
	public File loadFile(final String pKey, final boolean pMustExist) {
		final String path = this.loadString(pKey);
		if (path == null) return null;
		final File ret = new File(path);
		if (pMustExist && !ret.exists()) return null;
		return ret;
	}

	public void saveFile(final String pKey, final File pFile) {
		this.saveString(pKey, pFile == null ? null : pFile.getPath());
	}

}
