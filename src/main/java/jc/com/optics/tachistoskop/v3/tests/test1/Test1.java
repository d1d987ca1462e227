/*
 * A letter-memory test that briefly shows a random string, asks the user to retype it and scores
 * the answer. Five correct answers make a star, and each star lengthens the next strings by one
 * letter. Each wrong answer costs a point and can drop a star. The rounds run until the frame is
 * hidden or 30000 rounds have passed.
 */
package jc.com.optics.tachistoskop.v3.tests.test1;

import java.awt.Font;

import jc.com.optics.tachistoskop.v3.StarLoader;
import jc.com.optics.tachistoskop.v3.StringHandler;
import jc.com.optics.tachistoskop.v3.tests.ATest;
import jc.lib.gui.dialog.JcMessage;

public class Test1 extends ATest {
	/**
	 * Number of points that make up one star.
	 */
	private static final int		MAX_POINTS	= 5;
	private static final long	serialVersionUID	= -9183622313184992475L;
	private final String			MESSAGE		= "" + //
			"In diesem Test wirst Du ganz kurz ein paar Buchstaben gezeigt bekommen.\n" + //
			"Diese Buchstaben verschwinden aber ganz schnell wieder.\n" + //
			"Du musst Dir diese Buchstaben merken und dann wieder eingeben.\n" + //
			"Der Computer schaut dann, ob Du das richtig gemacht hast.\n" + //
			"Wenn Deine Antwort richtig war, dann bekommst Du Sternchen.\n" + //
			"Aber die Buchstaben werden auch nach und nach mehr\n" + //
			"und das Spiel wird schwerer.\n" + //
			"Versuche also, so viele Buchstaben wie möglich zu bekommen!" + //
			"\n\n" + //
			"Keine Eile, der Computer lässt Dir immer Zeit und frägt Dich, wann Du bereit für neue Buchstaben bist.";

	public Test1() {
		super("Test 1", new Test1Config(), new Test1ConfigPanel());
		this.mTestConfigPanel.setRunnable(true);
	}

	@Override
	protected void showPreMessage() {
		JcMessage.show(this.MESSAGE, this.getName());
	}

	@Override
	protected void startTest() {
		final Test1Config cfg = (Test1Config) this.getConfig();
		this.setDefaultColors();

		final Font font = cfg.getFont();
		this.setFont(font);

		this.sleep(500);

		this.clear();
		this.drawString(0, "Wenn Du bereit bist, dann drück die Eingabetaste!", true);
		this.commitGraphics();
		// Waits for Enter before the first round.
		this.waitForUserInput();
		StarLoader.setSize(this.mStars);
		// Stops early once hiding the frame has cleared the test thread.
		for (int c = 0; c < 30000 && this.isThisThreadOk(); ++c) {
			this.clear();
			this.commitGraphics();
			this.sleep(500);

			this.clear();
			// The string is one letter longer than the star count, so 0 stars gives 1 letter.
			final String rndMsg = StringHandler.createRandomMessage(this.mStars + 1);
			// The display time shrinks by 20 ms per point: a configured 300 ms with 3 points gives
			// 300+100-60 = 340 ms.
			final int waitMs = cfg.getTimeMs() + 100 - this.mPoints * 20;
			this.drawSleepTimeMs(waitMs);
			this.drawString(0, rndMsg, true);
			this.commitGraphics();
			this.sleep(waitMs);
			this.clear();
			this.commitGraphics();
			this.sleep(500);

			final String ans = this.readUserInput("Und? Was hast Du gesehen?");
			this.clear();
			final String msgAdd = "\n\nWenn Du wieder bereit bist, dann drücke wieder die Eingabetaste.";
			if (StringHandler.equals(rndMsg, ans)) {
				this.drawString(0, "Ja! Richtig! Es war '" + rndMsg + "'" + msgAdd, true);
				++this.mPoints;
				if (this.mPoints >= MAX_POINTS) {
					this.mStars++;
					StarLoader.setSize(this.mStars);
					this.mPoints = 0;
				}
			} else {
				this.drawString(0, "Das hat leider nicht ganz gestimmt, es war '" + rndMsg + "'.\nDu hattest '" + ans + "' eingegeben." + msgAdd, true);
				// Nothing is taken at a zero score. With 2 stars and 1 point, a wrong answer gives
				// 0 points, then 1 star and 5 points; with 0 stars and 1 point it just drops to 0
				// points.
				if (this.mPoints > 0 || this.mStars > 0) {
					--this.mPoints;
					if (this.mPoints <= 0 && this.mStars > 0) {
						this.mStars--;
						this.mPoints = MAX_POINTS;
						StarLoader.setSize(this.mStars);
					}
				}
			}
			System.out.println("Current Score: " + this.mStars + " stars and " + this.mPoints + " points");
			this.commitGraphics();
			this.waitForUserInput();
		}
		// Hiding the frame ends the test and leaves full-screen mode.
		this.setVisible(false);
	}
}
