/*
 * Row with a read-only text field and a button that picks a file through JcFileChooser. The chosen
 * file is kept in mSelectedFile, mirrored in the field and stored in JcSettings under the given
 * tag.
 */
package jc.com.optics.tachistoskop.v2.gui;

import java.io.File;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jc.lib.gui.controls.GJcButton;
import jc.lib.gui.dialog.JcFileChooser;
import jc.lib.gui.layout.GL;
import jc.lib.gui.layout.JcXLayout;
import jc.lib.session.JcSettings;

public final class FilePanel extends JPanel {

	private static final long	serialVersionUID	= 2464757626724500346L;

	private JTextField				gTxtFileName;
	private File							mSelectedFile;

	public FilePanel() {
		setLayout(new JcXLayout());
		add(new JLabel("File:"));
		add(gTxtFileName = new JTextField());
		GL.setMaxPrefWidth(gTxtFileName);
		// The field cannot be typed into, so the file changes only through the chooser or load.
		gTxtFileName.setEditable(false);
		add(new GJcButton("Datei auswählen...") {

			private static final long	serialVersionUID	= -3405095365550508503L;

			@Override
			protected void action() {
				gBtnSelectFile_Click();
			}
		});
	}

	public File getSelectedFile() {
		return mSelectedFile;
	}

	protected void gBtnSelectFile_Click() {
		// The chooser starts at the current file, and a null result from cancelling keeps the old
		// choice.
		final File f = JcFileChooser.getFile(getSelectedFile());
		if (f == null) return;
		setSelectedFile(f);
	}

	void load(JcSettings pSettings, String pString) {
		setSelectedFile(pSettings.loadFile(pString, true));
	}

	void save(JcSettings pSettings, String pString) {
		pSettings.saveFile(pString, getSelectedFile());
	}

	/**
	 * @param pSelectedFile
	 *          value to set mSelectedFile to
	 */
	private void setSelectedFile(File pSelectedFile) {
		mSelectedFile = pSelectedFile;
		// String concatenation shows a null file as the text "null".
		gTxtFileName.setText("" + mSelectedFile);
	}

}
