/*
 * Swing panel holding a test's settings and a start button. The button stays disabled until
 * setRunnable(true); once ATest's constructor calls setTest, the button starts that test.
 * Subclasses add their fields, load and save them through mSettings, and copy them into a config
 * in transferConfig.
 */
package jc.com.optics.tachistoskop.v3.tests;

import javax.swing.JPanel;

import jc.com.optics.tachistoskop.v3.ConfigException;
import jc.lib.gui.controls.GJcButton;
import jc.lib.gui.layout.JcYLayout;
import jc.lib.session.JcSettings;

public abstract class ATestConfigPanel extends JPanel {

	private static final long serialVersionUID = -8822753913732526600L;

	private GJcButton gBtnStart;
	/**
	 * Keyed by the runtime subclass, so each panel type stores its own values.
	 */
	protected final JcSettings mSettings = new JcSettings(this.getClass());
	private ATest mTest;

	public ATestConfigPanel() {
		this.setLayout(new JcYLayout());
		this.add(this.gBtnStart = new GJcButton("xXx Starten") {
			private static final long serialVersionUID = 736348817056185727L;

			@Override
			protected void action() {
				ATestConfigPanel.this.gBtnStart_Click();
			}
		});
		this.gBtnStart.setEnabled(false);
	}

	public void setTest(final ATest pTest) {
		this.mTest = pTest;
		this.gBtnStart.setText(this.mTest.getName() + " starten");
	}

	public void setRunnable(final boolean pRunnable) {
		this.gBtnStart.setEnabled(pRunnable);
	}

	protected final void gBtnStart_Click() {
		this.mTest.start();
	}

	protected abstract void load();

	protected abstract void save();

	protected abstract void transferConfig(ATestConfig pConfig) throws ConfigException;
}
