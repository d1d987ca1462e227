/*
 * Tests Test4's config panel. It checks that stored values become a working Config, that a
 * non-number test time throws a ConfigException with the field's reason, and that disposing the
 * window holding the panel writes the panel's values back to storage. Each test stores its values
 * under Test4ConfigPanel's class before creating Test4.
 */
package jc.com.optics.tachistoskop.v3.tests.test4;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.stream.IntStream;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

import jc.com.optics.tachistoskop.v3.ConfigException;
import jc.com.optics.tachistoskop.v3.TachistoskopV3;
import jc.lib.session.JcSettings;

class Test4Test {

	private final JcSettings mSettings = new JcSettings(Test4ConfigPanel.class);

	/**
	 * Reads classpath text number pIndex as UTF-8. A failure becomes an AssertionError because the
	 * caller is a lambda that cannot throw checked exceptions.
	 */
	private static String text(final int pIndex) {
		try {
			return new String(Test4Test.class.getClassLoader().getResourceAsStream(TachistoskopV3.RESOURCE + "texts/text" + pIndex + ".txt").readAllBytes(), StandardCharsets.UTF_8);
		} catch (final Exception e) {
			throw new AssertionError(e);
		}
	}

	@Test
	void storedValuesHandTheTestAWorkingConfig() throws Exception {
		this.mSettings.saveString("uptime", "250");
		this.mSettings.saveString("testTime", "20");
		final Test4 test = new Test4();
		((Test4ConfigPanel) test.getConfigPanel()).transferConfig(test.getConfig());

		final Test4Config config = (Test4Config) test.getConfig();
		assertEquals(250, config.getTimeMs());
		assertEquals(20, config.getMaxRunTime());
		final String first = config.getWordLoader().getNextWord();
		final String second = config.getWordLoader().getNextWord();
		// The two words read must open one of text0 to text9, followed by a space.
		assertTrue(IntStream.range(0, 10).anyMatch(i -> text(i).startsWith(first + " " + second + " ")), first + " " + second);
		test.dispose();
	}

	@Test
	void nonNumberTestDurationIsAConfigError() {
		this.mSettings.saveString("uptime", "250");
		this.mSettings.saveString("testTime", "abc");
		final Test4 test = new Test4();
		// transferConfig throws directly here, so the reason can be checked without any message
		// box.
		final ConfigException e = assertThrows(ConfigException.class, () -> ((Test4ConfigPanel) test.getConfigPanel()).transferConfig(test.getConfig()));
		assertEquals("Fehler im Feld Dauer des Tests. Ungültige Zeit!", e.getLocalizedMessage());
		test.dispose();
	}

	@Test
	void disposingTheWindowStoresThePanelValues() {
		this.mSettings.saveString("uptime", "250");
		final Test4 test = new Test4();
		final JFrame window = new JFrame();
		window.add(test.getConfigPanel());
		window.pack();
		// The panel read 250 when it was built. Disposing the window must overwrite the 999
		// written meanwhile with the panel's value.
		this.mSettings.saveString("uptime", "999");
		window.dispose();
		assertEquals("250", this.mSettings.loadString("uptime"));
		test.dispose();
	}

}
