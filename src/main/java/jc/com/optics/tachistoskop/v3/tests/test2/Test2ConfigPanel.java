/*
 * Builds the Swing form for Test2's settings and copies its values into a Test2Config. Field
 * values load from the inherited mSettings under fixed keys when the panel is built, and they are
 * saved back under the same keys when its window is disposed. transferConfig converts each field
 * and turns any failure into a ConfigException with a German message that names the field.
 */
package jc.com.optics.tachistoskop.v3.tests.test2;

import javax.swing.JLabel;

import jc.com.optics.tachistoskop.v3.ConfigException;
import jc.com.optics.tachistoskop.v3.gui.CounterPanel;
import jc.com.optics.tachistoskop.v3.gui.FontPanel;
import jc.com.optics.tachistoskop.v3.gui.ValuePanel;
import jc.com.optics.tachistoskop.v3.tests.ATestConfig;
import jc.com.optics.tachistoskop.v3.tests.ATestConfigPanel;
import jc.lib.gui.JcWindowSupport;

public class Test2ConfigPanel extends ATestConfigPanel {

	private static final long		serialVersionUID	= 7195764452761602301L;
	
	
	/**
	 * The html tags make the JLabel render this long explanation as wrapping text.
	 */
	private static String	TEXT
															= "<html>Die Zufallsposition des Wortes wird hier durch zwei Kreise bestimmt, einem inneren und einem äußeren. Der innere gibt den minimalen Abstand vom Wort zum Kreis an, der äussere den maximalen. Ist oder wird der äussere kleiner als der Innere, so gilt einfach der innere als absoluter Radius. Die Größenänderunge kann man als Kommazahl angeben, um feinere Abstufungen zu bekommen.</html>";
															
	private final FontPanel			gFont;
	private final ValuePanel		gPopupLengthMs;
	private final CounterPanel	gInnerRadius, gOuterRadius, gScaling;
	
	
	Test2ConfigPanel () {
		JcWindowSupport.addDisposeListener( this, new Runnable() {
			@Override
			public void run () {
				save();
			}
		} );
		
		
		add( gFont = new FontPanel() );
		add( gPopupLengthMs = new ValuePanel( "Anzeigedauer [ms]: " ) );
		add( new JLabel( TEXT ) );
		add( gInnerRadius = new CounterPanel( "Innerer Kreis:" ) );
		add( gOuterRadius = new CounterPanel( "Äußerer Kreis:" ) );
		add( gScaling = new CounterPanel( "Schriftgröße nach Entfernung: " ) );
		
		// Runs only after every field exists, because load dereferences each one; calling it
		// earlier would throw a NullPointerException.
		load();
	}
	
	@Override
	protected void load () {
		// These keys must match the ones in save, or saved values will not come back.
		gFont.load( mSettings, "font" );
		gPopupLengthMs.load( mSettings, "uptime" );
		gInnerRadius.load( mSettings, "inner" );
		gOuterRadius.load( mSettings, "outer" );
		gScaling.load( mSettings, "fontScaling" );
	}
	
	@Override
	protected void save () {
		gFont.save( mSettings, "font" );
		gPopupLengthMs.save( mSettings, "uptime" );
		gInnerRadius.save( mSettings, "inner" );
		gOuterRadius.save( mSettings, "outer" );
		gScaling.save( mSettings, "fontScaling" );
	}
	
	@Override
	protected void transferConfig (ATestConfig pConfig) throws ConfigException {
		Test2Config c = (Test2Config) pConfig;

		// Fields are checked in form order and the first bad one throws, leaving the earlier
		// values already set on the config; an empty or non-numeric display time fails in
		// Integer.parseInt.
		try {
			c.setFont( gFont.getSelectedFont() );
		}catch( Exception e ) {
			throw new ConfigException( "Fehler im Feld Schriftart. Keine Schrift ausgewählt!" );
		}
		
		try {
			c.setTime( Integer.parseInt( gPopupLengthMs.getText() ) );
		}catch( Exception e ) {
			throw new ConfigException( "Fehler im Feld Anzeigedauer. Ungültige Zeit!" );
		}
		
		try {
			c.setInner( gInnerRadius.createCounter() );
		}catch( Exception e ) {
			throw new ConfigException( "Fehler im Feld Innerer Kreis.");
		}
		
		try {
			c.setOuter( gOuterRadius.createCounter() );
		}catch( Exception e ) {
			throw new ConfigException( "Fehler im Feld Äusserer Kreis.");
		}
		
		try {
			c.setScaling( gScaling.createCounter() );
		}catch( Exception e ) {
			throw new ConfigException( "Fehler im Feld Schriftskalierung.");
		}
	}
}
