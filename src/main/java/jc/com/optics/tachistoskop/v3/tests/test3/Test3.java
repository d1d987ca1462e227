/*
 * Runs a variant of the reading drill. A red centre dot is painted on each commit from this class,
 * and two circles come from the configured counters. A random message is flashed on the larger
 * circle, at or below the centre line, for the configured time, and then the user types what was
 * seen. Scoring matches Test2, and the radii, the anchor point and the timing are also printed to
 * standard output.
 */
package jc.com.optics.tachistoskop.v3.tests.test3;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import jc.com.optics.tachistoskop.v3.StarLoader;
import jc.com.optics.tachistoskop.v3.StringHandler;
import jc.com.optics.tachistoskop.v3.tests.ATest;
import jc.lib.gui.dialog.JcMessage;

public class Test3 extends ATest {
	
	private static final long	serialVersionUID	= -9183622313184992475L;
	
	private final String		MESSAGE				= "Anderer Text. Schau auf den roten Kreis :-)";
	private final int				MAX_POINTS		= 5;
	
	
	public Test3 () {
		super( "Test 3", new Test3Config(), new Test3ConfigPanel() );
		mTestConfigPanel.setRunnable( true );
	}
	
	@Override
	protected void showPreMessage () {
		JcMessage.show( MESSAGE, getName() );
	}
	
	@Override
	protected void startTest () {
		Test3Config cfg = (Test3Config) getConfig();
		
		setDefaultColors();
		
		final Font font = cfg.getFont();
		setFont( font );
		sleep( 500 );
		
		clear();
		drawString( 0, "Wenn Du bereit bist, dann drück die Eingabetaste!", true );
		commitGraphics();
		
		// Each round starts by waiting for Enter, so the prompt drawn before the loop is answered
		// here and each feedback screen is answered at the start of the next round.
		for (int c = 0; (c < 30000) && isThisThreadOk(); c++) {
			waitForUserInput();
			
			StarLoader.setSize( mStars );
			clear();
			commitGraphics();
			
			clear();
			final String rndMsg = StringHandler.createRandomMessage( mStars + 1 );
			// An angle in [0, π) keeps sin non-negative, and screen y grows downward, so the
			// anchor point is at or below the centre line.
			final double arc = Math.random() * Math.PI;
			
			final int ri = (int) cfg.getInner().getLinearValue( mStars + 1 );
			final int ro = (int) cfg.getCrossCount().getLinearValue( mStars + 1 );
			
			// Equals the larger radius, so the word sits on the outer circle: ri = 40 and ro = 90
			// give 50 + 40 = 90.
			final int len = Math.abs( ro - ri ) + Math.min( ro, ri );
			getDrawGraphics().drawOval( (getWidth() / 2) - ri, (getHeight() / 2) - ri, ri * 2, ri * 2 );
			getDrawGraphics().drawOval( (getWidth() / 2) - ro, (getHeight() / 2) - ro, ro * 2, ro * 2 );
			
			System.out.println( "inner: " + ri + " outer: " + ro );
			final int x = (int) ((getWidth() / 2) + (Math.cos( arc ) * len));
			final int y = (int) ((getHeight() / 2) + (Math.sin( arc ) * len));
			
			System.out.println( "Printing at " + x + "/" + y );
			System.out.println( "Sleeping for  " + cfg.getTimeMs() );
			
			sleep( 500 );
			drawString( x, y, rndMsg, true );
			commitGraphics();
			// The measured time covers the display sleep plus the clear and the commit that follow
			// it, so it can exceed getTimeMs().
			final long start = System.currentTimeMillis();
			sleep( cfg.getTimeMs() );
			clear();
			commitGraphics();
			setFont( font );
			
			final long diff = System.currentTimeMillis() - start;
			System.out.println( "It took you " + diff + "ms!" );
			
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
				
				drawString( 0,
						"Das hat leider nicht ganz gestimmt, es war '" + rndMsg + "'.\n" + "Du hattest '" + ans + "' eingegeben." + msgAdd,
						true );
				
				// Same penalty as in Test2: stars 1 with points 1 drop to stars 0 with points 5,
				// and with no stars the points stop at 0.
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
		}
		setVisible( false );
	}
	
	/**
	 * Paints a red dot of radius 10 at the centre before handing the frame to the base commit.
	 */
	@Override
	protected void commitGraphics () {
		
		int RADIUS = 10;
		final Graphics g = getDrawGraphics();
		g.setColor( Color.RED );
		g.fillOval( (getWidth() / 2) - RADIUS, (getHeight() / 2) - RADIUS, RADIUS * 2, RADIUS * 2 );
		g.setColor( Color.WHITE );
		
		super.commitGraphics();
	}
}
