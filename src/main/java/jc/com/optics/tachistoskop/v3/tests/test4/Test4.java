/*
 * Runs a timed reading test: after a prompt it shows one word at a time from the configured
 * WordLoader and waits for the user after each word, until time runs out or the thread is no
 * longer ok. The word count and elapsed time are shown in a message dialog and passed to the
 * config panel as the result text. Test4Config supplies the font, the display time and the run
 * limit, and Test4ConfigPanel fills it in.
 */
package jc.com.optics.tachistoskop.v3.tests.test4;

import java.awt.Font;
import java.io.IOException;

import jc.com.optics.tachistoskop.v3.StarLoader;
import jc.com.optics.tachistoskop.v3.WordLoader;
import jc.com.optics.tachistoskop.v3.tests.ATest;
import jc.lib.gui.dialog.JcMessage;

public class Test4 extends ATest {

	private final static long serialVersionUID = -1403465114659755452L;

	public Test4() {
		super("Test 4", new Test4Config(), new Test4ConfigPanel());
		this.mTestConfigPanel.setRunnable(true);
	}

	private final String MESSAGE = "In diesem Test wirst Du ganz kurz ein paar Buchstaben gezeigt bekommen.\n"
			+ "Diese Buchstaben verschwinden aber ganz schnell wieder.\n"
			+ "Du musst Dir diese Buchstaben merken und dann wieder eingeben.\n"
			+ "Der Computer schaut dann, ob Du das richtig gemacht hast.\n"
			+ "Wenn Deine Antwort richtig war, dann bekommst Du Sternchen.\n"
			+ "Aber die Buchstaben werden auch nach und nach mehr\n"
			+ "und das Spiel wird schwerer.\n"
			+ "Versuche also, so viele Buchstaben wie m\u00f6glich zu bekommen!\n\n"
			+ "Keine Eile, der Computer l\u00e4sst Dir immer Zeit und fr\u00e4gt Dich, wann Du bereit f\u00fcr neue Buchstaben bist.";

	@Override
	protected void showPreMessage() {
		JcMessage.show(this.MESSAGE, getName());
	}

	@Override
	protected void startTest() throws IOException {
		// The cast relies on the constructor passing a Test4Config to the superclass.
		final Test4Config cfg = (Test4Config) this.getConfig();

		final WordLoader wl = cfg.getWordLoader();
		this.setDefaultColors();
		final Font font = cfg.getFont();
		this.setFont(font);

		this.sleep(500);

		this.clear();
		drawString(0, "Wenn Du bereit bist, dann dr\u00fcck die Eingabetaste!", true); //$NON-NLS-1$
		this.commitGraphics();
		this.waitForUserInput();
		StarLoader.setSize(this.mStars);
		int counter = 0;
		final long start = System.currentTimeMillis();
		// Stops at 30000 words, when isThisThreadOk turns false, or when the time check below
		// fires; that check runs only after the user answers, so the last word can end past the
		// limit.
		for (int c = 0; c < 30000 && this.isThisThreadOk(); ++c) {
			this.clear();
			this.commitGraphics();
			this.clear();
			final String rndMsg = wl.getNextWord();
			final int waitMs = cfg.getTimeMs();
			this.drawSleepTimeMs(waitMs);
			this.drawString(0, rndMsg, true);
			this.commitGraphics();
			this.waitForUserInput();
			++counter;
			final long diff = System.currentTimeMillis() - start;
			// The limit is stored in seconds, so 60 becomes 60000 ms.
			final long max = cfg.getMaxRunTime() * 1000;
			if (diff > max) break;
		}
		// The seconds shown are truncated, the ratio is not: 95 words in 61500 ms gives diff 61 and
		// a ratio of about 1.545.
		final long diffMs = System.currentTimeMillis() - start;
		final long diff = diffMs / 1000;
		final float ratio = counter * 1000f / diffMs;
		final String msg = "Es wurden " + counter + " W\u00f6rter in " + diff + " Sekunden gelesen! \n(" + ratio + " W\u00f6rter pro Sekunde)"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		JcMessage.show(msg);
		((Test4ConfigPanel) this.mTestConfigPanel).setResult(msg);
		this.setVisible(false);

	}

}
