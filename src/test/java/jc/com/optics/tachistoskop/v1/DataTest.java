/*
 * Checks that Data starts from settings stored beforehand: speed texts in each unit, words read
 * from a file in a loop, and the first word painted in the chosen font on a black window. It also
 * checks that ConfigPanel's speed field yields the answer typed into its input box. The @BeforeAll
 * method writes the settings under Data.class once, so every test sees them.
 */
package jc.com.optics.tachistoskop.v1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Font;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jc.lib.gui.dialog.MessageBoxes;
import jc.lib.session.JcSettings;

/**
 * Font, speed and file are stored before Data is first used, so its start asks nothing.
 */
class DataTest {

	/**
	 * The folder and the file in it are static and shared by all tests in the class.
	 */
	@TempDir
	static Path _dir;
	static File _file;

	@BeforeAll
	static void storeSettings() throws Exception {
		// Three words over two lines, so the word test can see a line break and the end of the
		// file.
		_file = Files.writeString(_dir.resolve("words.txt"), "Eins zwei\ndrei\n").toFile();
		final JcSettings settings = new JcSettings(Data.class);
		settings.saveFont("font", new Font("Dialog", Font.PLAIN, 20));
		settings.saveString("speedText", "300ms");
		settings.saveFile("file", _file);
	}

	@Test
	void speedTextsWithEachUnit() {
		// 300 is the value read from the stored "300ms".
		assertEquals(300, Data.speedMs);
		assertEquals(300, Data.setSpeed("300ms"));
		assertEquals(2000, Data.setSpeed("2s"));
		// 222 equals 60000 / 270 with the fraction dropped, and 200 equals 1000 / 5.
		assertEquals(222, Data.setSpeed("270pm"));
		assertEquals(200, Data.setSpeed("5ps"));
		// Text that cannot be parsed gives -1 and leaves the last valid speed and speed text in
		// place.
		assertEquals(-1, Data.setSpeed("abc"));
		assertEquals(200, Data.speedMs);
		assertEquals("5ps", Data.getSpeedText());
	}

	@Test
	void wordsInOrderStartingOverAtTheEndOfTheFile() throws Exception {
		Data.setFile(_file);
		final List<String> words = new ArrayList<>();
		for (int c = 0; c < 5; ++c) {
			words.add(Data.getNextText());
		}
		// Five reads from three words wrap back to the start after "drei".
		assertEquals(List.of("Eins", "zwei", "drei", "Eins", "zwei"), words);

		Data.setFile(Files.writeString(_dir.resolve("empty.txt"), "").toFile());
		// An empty file yields an empty string on every call.
		assertEquals("", Data.getNextText());
		assertEquals("", Data.getNextText());
	}

	@Test
	void theFirstWordIsDrawnInTheChosenFontOnBlack() throws Exception {
		Data.setFile(_file);
		Data.font = new Font("Dialog", Font.BOLD, 100);
		final Gui gui = Gui._instance;
		// The sleeps give the window time to appear and then to paint before the screen is
		// captured.
		Thread.sleep(500);
		gui.drawStuff();
		Thread.sleep(500);
		final BufferedImage shot = new Robot().createScreenCapture(gui.getBounds());
		gui.dispose();
		// The scan records the highest and lowest rows that hold a pure white pixel. Their
		// distance is used as the height of the drawn text.
		int top = shot.getHeight(), bottom = 0;
		for (int y = 0; y < shot.getHeight(); ++y) {
			for (int x = 0; x < shot.getWidth(); ++x) {
				if ((shot.getRGB(x, y) & 0xffffff) == 0xffffff) {
					top = Math.min(top, y);
					bottom = Math.max(bottom, y);
				}
			}
		}
		assertTrue(bottom - top > 50, "text height " + (bottom - top));
		assertEquals(0, shot.getRGB(5, 5) & 0xffffff);
	}

	@Test
	void configPanelTakesTheSpeedItAskedFor() throws Exception {
		final JcSettings settings = new JcSettings(ConfigPanel.class);
		settings.saveFont("font", new Font("Dialog", Font.PLAIN, 20));
		settings.saveFile("file", _file);
		// The field is read on another thread so the test thread stays free to answer the input
		// box with "300ms".
		final CompletableFuture<Integer> speedMs = CompletableFuture.supplyAsync(() -> ConfigPanel.speedMs);
		MessageBoxes.answerNext("300ms");
		assertEquals(300, speedMs.get());
	}

}
