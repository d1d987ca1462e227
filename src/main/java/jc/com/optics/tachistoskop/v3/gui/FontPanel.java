/*
 * Row with a read-only field that shows the chosen font and a button that opens a JFontChooser.
 * The selected font is kept in mSelectedFont, restored from the settings or saved to them, and
 * shown as name, size and numeric style.
 */
package jc.com.optics.tachistoskop.v3.gui;

import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jc.lib.gui.controls.GJcButton;
import jc.lib.gui.layout.GL;
import jc.lib.gui.layout.JcXLayout;
import jc.lib.session.JcSettings;

import say.swing.JFontChooser;

public final class FontPanel extends JPanel {
	private static final long serialVersionUID = -7166309199540475690L;

	private JTextField gTxtFontName;
	/**
	 * Set by load or by the chooser.
	 */
	private Font			mSelectedFont;

	public FontPanel() {
		this.setLayout(new JcXLayout());
		this.add(new JLabel("Font:"));
		this.add(gTxtFontName = new JTextField());
		GL.setMaxPrefWidth(this.gTxtFontName);
		this.gTxtFontName.setEditable(false);
		this.add(new GJcButton("Schrift auswählen...") {
			private static final long serialVersionUID = -3405095365550508503L;

			@Override
			protected void action() {
				FontPanel.this.gBtnSelectFont_Click();
			}
		});
	}

	public Font getSelectedFont() {
		return mSelectedFont;
	}

	public void load(JcSettings pSettings, String pTag) {
		// The panel's own font is the default when the tag has no stored font.
		setSelectedFont(pSettings.loadFont(pTag, getFont()));
	}

	public void save(JcSettings pSettings, String pTag) {
		pSettings.saveFont(pTag, getSelectedFont());
	}

	protected void gBtnSelectFont_Click() {
		final JFontChooser jfc = new JFontChooser();
		// The dialog opens preset to the current font, if there is one.
		if (getSelectedFont() != null) jfc.setSelectedFont(getSelectedFont());
		final int ans = jfc.showDialog(this);
		// Only CANCEL_OPTION discards the choice; any other answer applies it.
		if (ans == JFontChooser.CANCEL_OPTION) return;

		setSelectedFont(jfc.getSelectedFont());
	}

	private void setSelectedFont(Font pSelectedFont) {
		mSelectedFont = pSelectedFont;
		// The style appears as its int value, e.g. bold plus italic shows as "Serif, 12, 3".
		this.gTxtFontName.setText(mSelectedFont.getName() + ", " + mSelectedFont.getSize() + ", " + mSelectedFont.getStyle());
	}
}
