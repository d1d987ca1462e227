/*
 * Tests the v2 ConfigPanel. It checks that values stored under its class give a Config whose words
 * cycle and whose functions move toward their targets, that FunctionT stops at its target in
 * either direction, and that a stored non-number is reported with no Config returned. The helper
 * store writes each value as start, target and duration keys under one tag.
 * FunctionT.stopAllRunningFunctions runs after each test so functions started in one test do not
 * keep running into the next.
 */
package jc.com.optics.tachistoskop.v2.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jc.com.optics.tachistoskop.v2.Config;
import jc.com.optics.tachistoskop.v2.FunctionT;
import jc.lib.gui.dialog.MessageBoxes;
import jc.lib.session.JcSettings;

class ConfigPanelTest {

	private final JcSettings mSettings = new JcSettings(ConfigPanel.class);

	/**
	 * Writes three keys per tag, for example "textSpeed-start", "textSpeed-target" and
	 * "textSpeed-duration".
	 */
	private void store(final String pTag, final String pStart, final String pTarget, final String pDuration) {
		this.mSettings.saveString(pTag + "-start", pStart);
		this.mSettings.saveString(pTag + "-target", pTarget);
		this.mSettings.saveString(pTag + "-duration", pDuration);
	}

	@AfterEach
	void stopFunctions() {
		FunctionT.stopAllRunningFunctions();
	}

	@Test
	void storedValuesGiveACyclingConfigWhoseFunctionsMove(@TempDir final Path pDir) throws Exception {
		this.mSettings.saveFile("file", Files.writeString(pDir.resolve("words.txt"), "a b\nc\n").toFile());
		this.store("textSpeed", "60", "240", "30");
		this.store("textSizeSpeed", "80", "20", "20");
		this.store("distancePointSpeed", "0", "200", "20");

		final Config config = new ConfigPanel().createConfig();
		final StringBuilder words = new StringBuilder();
		for (int c = 0; c < 5; ++c) {
			words.append(config.getNextText());
		}
		// The tokens "a", "b" and "c" from two lines are read five times and wrap back to the
		// start, giving "abcab".
		assertEquals("abcab", words.toString());

		// After 700 ms each function must lie strictly between its start and its target. Speed
		// rises from 60 toward 240, size falls from 80 toward 20, and distance rises above 0.
		Thread.sleep(700);
		final float speed = config.getTextSpeed().getValue();
		assertTrue(speed > 60 && speed < 240, "speed " + speed);
		final float size = config.getTextSize().getValue();
		assertTrue(size < 80 && size > 20, "size " + size);
		assertTrue(config.getDistancePoint().getValue() > 0);
	}

	@Test
	void functionsStopAtTheirTarget() throws Exception {
		final FunctionT up = new FunctionT(10, 20, 0.3f);
		final FunctionT down = new FunctionT(20, 10, 0.3f);
		// After one second both functions must equal their targets exactly, whether they were
		// rising or falling.
		Thread.sleep(1000);
		assertEquals(20f, up.getValue());
		assertEquals(10f, down.getValue());
	}

	@Test
	void storedNonNumberIsReportedAndGivesNoConfig() throws Exception {
		this.store("textSpeed", "60", "240", "30");
		this.store("textSizeSpeed", "abc", "80", "20");
		// createConfig runs on another thread because it opens a message box that the test thread
		// closes. The message must name the size field, and the Config must be null.
		final CompletableFuture<Config> config = CompletableFuture.supplyAsync(() -> new ConfigPanel().createConfig());
		assertTrue(MessageBoxes.closeNext().contains("Ungültige Zahlenwerte für Größenänderung: angegeben!"));
		assertNull(config.get());
	}

}
