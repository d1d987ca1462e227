/*
 * Runs a tachistoscope reading drill. Each round draws two circles around a red centre dot,
 * flashes a random message at a random point between them for the configured time, then asks what
 * was seen. Test2ConfigPanel fills the Test2Config read here. The inherited mPoints and mStars
 * carry difficulty from round to round: they set the level used for the message and the radii, and
 * they are passed to StarLoader.
 */
package jc.com.optics.tachistoskop.v3.tests.test2;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import jc.com.optics.tachistoskop.v3.StarLoader;
import jc.com.optics.tachistoskop.v3.StringHandler;
import jc.com.optics.tachistoskop.v3.tests.ATest;
import jc.lib.gui.dialog.JcMessage;

public class Test2 extends ATest {

	private static final long	serialVersionUID	= -9183622313184992475L;
	
	private final String			MESSAGE				= "Anderer Text. Schau auf den roten Kreis :-)";
	private final int						MAX_POINTS		= 5;
	
	
	public Test2 () {
		super( "Test 2", new Test2Config(), new Test2ConfigPanel() );
		mTestConfigPanel.setRunnable( true );
	}
	
	@Override
	protected void showPreMessage () {
		JcMessage.show( MESSAGE, getName() );
	}
	
	@Override
	protected void startTest () {
		Test2Config cfg = (Test2Config) getConfig();
		
		setDefaultColors();

		final Font normalFont = cfg.getFont();
		setFont( normalFont );
		sleep( 500 );
		
		{
			clear();
			
			drawString( 0, "Wenn Du bereit bist, dann drück die Eingabetaste!\n\n ", true );
			commitGraphics();
			waitForUserInput();
		}
		// Stops after 30000 rounds or as soon as isThisThreadOk() fails; each round ends by
		// waiting for Enter.
		for (int c = 0; (c < 30000) && isThisThreadOk(); c++) {
			StarLoader.setSize( mStars );
			clear();
			commitGraphics();
			
			int midX = getWidth() / 2;
			int midY = getHeight() / 2;
			clear();
			final String rndMsg = StringHandler.createRandomMessage( mStars + 1 );
			final double rndArc = Math.random() * Math.PI * 2.;
			
			final int ri = (int) cfg.getInner().getLinearValue( mStars + 1 );
			final int ro = (int) cfg.getOuter().getLinearValue( mStars + 1 );
			
			// random distance from the center, between the inner and the outer circle
			int rndLen = (int) ( ( Math.random() * Math.abs( ro - ri ) ) + Math.min( ro, ri ) );
			// The distance above works in either radius order: with ri = 50 and ro = 120, or the
			// other way round, it lands in 50..119, and equal radii give exactly ri.
			getDrawGraphics().drawOval( midX - ri, midY - ri, ri * 2, ri * 2 );
			getDrawGraphics().drawOval( midX - ro, midY - ro, ro * 2, ro * 2 );
			
			float size = cfg.getScaling().getLinearValue( rndLen );
			Font specialFont = normalFont.deriveFont( size );
			setFont( specialFont );
			
			int x = midX + (int) ( Math.cos( rndArc ) * rndLen );
			int y = midY + (int) ( Math.sin( rndArc ) * rndLen );
			
			sleep( 500 );
			drawString( x, y, rndMsg, true );
			drawSleepTimeMs( cfg.getTimeMs() );
			commitGraphics( true );
			sleep( cfg.getTimeMs() );
			clear();
			commitGraphics();
			// Restores the normal font so the question and the feedback are not drawn at the
			// scaled size.
			setFont( normalFont );
			sleep( 500 );
			
			final String ans = readUserInput( "Und? Was hast Du gesehen?" );
			
			clear();
			
			final String msgAdd = "\n\nWenn Du wieder bereit bist, dann drücke wieder die Eingabetaste.";
			if (StringHandler.equals( rndMsg, ans )) {
				drawString( 0, "Ja! Richtig! Es war '" + rndMsg + "'" + msgAdd, true );
				
				mPoints++;
				if (mPoints >= MAX_POINTS) {
					mStars++;
					StarLoader.setSize( mStars );
					mPoints = 0;
				}
			} else {
				
				drawString( 0, "Das hat leider nicht ganz gestimmt, es war '" + rndMsg + "'.\n" + "Du hattest '" + ans + "' eingegeben." + msgAdd + "\n ", true );
				
				// A wrong answer costs a point unless both counters are already 0. Falling to 0
				// with a star left trades one star for MAX_POINTS points, so stars 1 and points 1
				// become stars 0 and points 5.
				if ((mPoints > 0) || (mStars > 0)) {
					mPoints--;
					if ((mPoints <= 0) && (mStars > 0)) {
						mStars--;
						mPoints = MAX_POINTS;
						StarLoader.setSize( mStars );
					}
				}
			}
			commitGraphics();
			waitForUserInput();
		}
		setVisible( false );
	}
	
	@Override
	protected void commitGraphics () {
		commitGraphics( false );
	}
	
	/**
	 * Paints the red fixation dot of radius 5 at the panel centre, then resets the colour to white
	 * before the base commit.
	 */
	protected void commitGraphics (boolean pDrawCircle) {
		
		int RADIUS = 5;
			final Graphics g = getDrawGraphics();
			g.setColor( Color.RED );
			g.fillOval( (getWidth() / 2) - RADIUS, (getHeight() / 2) - RADIUS, RADIUS * 2, RADIUS * 2 );
			g.setColor( Color.WHITE );
		
		super.commitGraphics();
	}
}
