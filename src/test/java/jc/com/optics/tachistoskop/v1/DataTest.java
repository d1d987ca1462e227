package jc.com.optics.tachistoskop.v1;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Font;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jc.lib.session.JcSettings;

/**
 * Font, speed and file are stored before Data is first used, so its start asks nothing.
 */
class DataTest {

	@TempDir
	static Path _dir;
	static File _file;

	@BeforeAll
	static void storeSettings() throws Exception {
		_file = Files.writeString(_dir.resolve("words.txt"), "Eins zwei\ndrei\n").toFile();
		final JcSettings settings = new JcSettings(Data.class);
		settings.saveFont("font", new Font("Dialog", Font.PLAIN, 20));
		settings.saveString("speedText", "300ms");
		settings.saveFile("file", _file);
	}

	@Test
	void speedTextsWithEachUnit() {
		assertEquals(300, Data.speedMs);
		assertEquals(300, Data.setSpeed("300ms"));
		assertEquals(2000, Data.setSpeed("2s"));
		assertEquals(222, Data.setSpeed("270pm"));
		assertEquals(200, Data.setSpeed("5ps"));
		assertEquals(-1, Data.setSpeed("abc"));
		assertEquals(200, Data.speedMs);
		assertEquals("5ps", Data.getSpeedText());
	}

	@Test
	void wordsInOrderStartingOverAtTheEndOfTheFile() {
		Data.setFile(_file);
		final List<String> words = new ArrayList<>();
		for (int c = 0; c < 5; ++c) {
			words.add(Data.getNextText());
		}
		assertEquals(List.of("Eins", "zwei", "drei", "Eins", "zwei"), words);
	}

}
