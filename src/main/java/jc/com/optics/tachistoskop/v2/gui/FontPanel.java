/*
 * Row with a read-only text field and a button that opens a JFontChooser. The chosen Font is kept
 * in mSelectedFont, shown as name, size and style, and stored in JcSettings under the given tag.
 */
package jc.com.optics.tachistoskop.v2.gui;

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

	private static final long	serialVersionUID	= -7166309199540475690L;

	private JTextField				gTxtFontName;

	private Font							mSelectedFont;

	public FontPanel() {
		setLayout(new JcXLayout());
		add(new JLabel("Font:"));
		add(gTxtFontName = new JTextField());
		GL.setMaxPrefWidth(gTxtFontName);
		gTxtFontName.setEditable(false);
		add(new GJcButton("Schrift auswählen...") {

			private static final long	serialVersionUID	= -3405095365550508503L;

			@Override
			protected void action() {
				gBtnSelectFont_Click();
			}
		});

	}

	public Font getSelectedFont() {
		return mSelectedFont;
	}

	void load(JcSettings pSettings, String pString) {
		// getFont here is this panel's own component font, passed to loadFont as its second
		// argument, not mSelectedFont.
		setSelectedFont(pSettings.loadFont(pString, getFont()));
	}

	void save(JcSettings pSettings, String pString) {
		pSettings.saveFont(pString, getSelectedFont());
	}

	protected void gBtnSelectFont_Click() {
		final JFontChooser jfc = new JFontChooser();
		// The chooser opens preset to the current font when one exists.
		if (getSelectedFont() != null) jfc.setSelectedFont(getSelectedFont());
		final int ans = jfc.showDialog(this);
		// Dialog abgebrochen
		if (ans == JFontChooser.CANCEL_OPTION) return;
		setSelectedFont(jfc.getSelectedFont());
	}

	/**
	 * @param pSelectedFont
	 *          value to set mSelectedFont to
	 */
	private void setSelectedFont(Font pSelectedFont) {
		mSelectedFont = pSelectedFont;
		// The style is the Font style int, such as 0 for plain, 1 for bold or 2 for italic.
		gTxtFontName.setText(mSelectedFont.getName() + ", " + mSelectedFont.getSize() + ", " + mSelectedFont.getStyle());
	}
}
