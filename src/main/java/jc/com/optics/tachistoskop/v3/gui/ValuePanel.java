/*
 * Row with a title label and one free-text field, loaded from and saved to the settings under a
 * single tag.
 */
package jc.com.optics.tachistoskop.v3.gui;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jc.lib.gui.layout.GL;
import jc.lib.gui.layout.JcXLayout;
import jc.lib.session.JcSettings;

public final class ValuePanel extends JPanel {
	private static final long serialVersionUID = 2464757626724500346L;

	private JTextField gTxtValue;

	public ValuePanel(String pTitle) {
		this.setLayout(new JcXLayout());
		this.add(new JLabel(pTitle));
		this.add(gTxtValue = new JTextField());
		GL.setMaxPrefWidth(this.gTxtValue);
	}

	/**
	 * Returns the raw text; callers parse it themselves.
	 */
	public String getText() {
		return this.gTxtValue.getText();
	}

	public void load(JcSettings pSettings, String pTag) {
		// Overwrites whatever is currently typed with the stored string.
		gTxtValue.setText(pSettings.loadString(pTag));
	}

	public void save(JcSettings pSettings, String pTag) {
		pSettings.saveString(pTag, getText());
	}
}
