/*
 * Checks that values saved through one JcSettings keyed by this test class are read back by a new
 * instance made for the same class, and that saving null makes a later load give null or the
 * caller's fallback.
 */
package jc.lib.session;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Font;
import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JcSettingsTest {

	@Test
	void valuesSavedByOneAreReadByANewOne(@TempDir final Path pDir) {
		final JcSettings saved = new JcSettings(JcSettingsTest.class);
		// This file is never created, so the last two asserts expect loadFile to give null when
		// passed true and the stored path when passed false.
		final File missing = pDir.resolve("missing.txt").toFile();
		saved.saveString("text", "abc");
		saved.saveFloat("float", 1.5f);
		saved.saveFont("font", new Font("Serif", Font.BOLD, 30));
		saved.saveFile("dir", pDir.toFile());
		saved.saveFile("missing", missing);

		final JcSettings loaded = new JcSettings(JcSettingsTest.class);
		assertEquals("abc", loaded.loadString("text"));
		// The float saved with saveFloat is expected back as text, so 1.5f reads as "1.5".
		assertEquals("1.5", loaded.loadString("float"));
		assertEquals(new Font("Serif", Font.BOLD, 30), loaded.loadFont("font", null));
		assertEquals(pDir.toFile(), loaded.loadFile("dir", true));
		assertNull(loaded.loadFile("missing", true));
		assertEquals(missing, loaded.loadFile("missing", false));
	}

	@Test
	void nullRemovesTheKey() {
		final JcSettings settings = new JcSettings(JcSettingsTest.class);
		final Font fallback = new Font("Dialog", Font.PLAIN, 12);
		settings.saveString("gone", "abc");
		settings.saveFont("goneFont", new Font("Serif", Font.BOLD, 30));
		settings.saveString("gone", null);
		settings.saveFont("goneFont", null);
		settings.saveFile("goneFile", null);
		assertNull(new JcSettings(JcSettingsTest.class).loadString("gone"));
		// A font was saved under this key before the null save, so getting the fallback shows that
		// the null removed it.
		assertEquals(fallback, new JcSettings(JcSettingsTest.class).loadFont("goneFont", fallback));
		assertNull(new JcSettings(JcSettingsTest.class).loadFile("goneFile", false));
	}

}
