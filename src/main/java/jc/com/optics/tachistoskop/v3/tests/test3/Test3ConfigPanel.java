/*
 * Builds the Swing form for Test3's settings and copies its values into a Test3Config. Values load
 * from the inherited mSettings when the panel is built and are saved under the same keys when its
 * window is disposed. transferConfig converts each field and reports the first failure as a
 * ConfigException.
 */
package jc.com.optics.tachistoskop.v3.tests.test3;

import jc.com.optics.tachistoskop.v3.ConfigException;
import jc.com.optics.tachistoskop.v3.gui.CounterPanel;
import jc.com.optics.tachistoskop.v3.gui.FontPanel;
import jc.com.optics.tachistoskop.v3.gui.ValuePanel;
import jc.com.optics.tachistoskop.v3.tests.ATestConfig;
import jc.com.optics.tachistoskop.v3.tests.ATestConfigPanel;
import jc.lib.gui.JcWindowSupport;

public class Test3ConfigPanel extends ATestConfigPanel {

	private static final long		serialVersionUID	= 7195764452761602301L;
	
	private final FontPanel			gFont;
	private final ValuePanel		gPopupLengthMs;
	private final CounterPanel	gSize, gCrossCount;
	
	
	Test3ConfigPanel () {
		JcWindowSupport.addDisposeListener( this, new Runnable() {
			@Override
			public void run () {
				save();
			}
		} );
		
		
		add( gFont = new FontPanel() );
		add( gPopupLengthMs = new ValuePanel( "Anzeigedauer [ms]: " ) );
		add( gSize = new CounterPanel( "Größe:" ) );
		add( gCrossCount = new CounterPanel( "Anzahl Kreue:" ) );
		
		// Called last, because load reads every field created above.
		load();
	}
	
	@Override
	protected void load () {
		gFont.load( mSettings, "font" );
		gPopupLengthMs.load( mSettings, "uptime" );
		gSize.load( mSettings, "size" );
		gCrossCount.load( mSettings, "crosses" );
	}
	
	@Override
	protected void save () {
		gFont.save( mSettings, "font" );
		gPopupLengthMs.save( mSettings, "uptime" );
		gSize.save( mSettings, "size" );
		gCrossCount.save( mSettings, "crosses" );
	}
	
	@Override
	protected void transferConfig (ATestConfig pConfig) throws ConfigException {
		Test3Config c = (Test3Config) pConfig;
		
		try {
			c.setFont( gFont.getSelectedFont() );
		} catch (Exception e) {
			throw new ConfigException( "Fehler im Feld Schriftart. Keine Schrift ausgewählt!" );
		}
		
		// An empty or non-numeric display time makes Integer.parseInt throw, which is reported as
		// an invalid time.
		try {
			c.setTime( Integer.parseInt( gPopupLengthMs.getText() ) );
		} catch (Exception e) {
			throw new ConfigException( "Fehler im Feld Anzeigedauer. Ungültige Zeit!" );
		}
		
		// The size and cross-count counters become Test3's inner and outer radii, which is why
		// their error messages name the inner and the outer circle.
		try {
			c.setSize( gSize.createCounter() );
		} catch (Exception e) {
			throw new ConfigException( "Fehler im Feld Innerer Kreis." );
		}
		
		try {
			c.setCrossCount( gCrossCount.createCounter() );
		} catch (Exception e) {
			throw new ConfigException( "Fehler im Feld Äusserer Kreis." );
		}
	}
}
