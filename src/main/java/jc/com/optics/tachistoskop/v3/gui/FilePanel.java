/*
 * Row with a read-only field that shows the chosen file and a button that opens a file chooser.
 * The selected file is kept in mSelectedFile and can be restored from the settings or saved to
 * them under one tag.
 */
package jc.com.optics.tachistoskop.v3.gui;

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
	private static final long serialVersionUID = 2464757626724500346L;

	private JTextField gTxtFileName;
	private File			mSelectedFile;

	public FilePanel() {
		this.setLayout(new JcXLayout());
		this.add(new JLabel("File:"));
		this.add(gTxtFileName = new JTextField());
		GL.setMaxPrefWidth(this.gTxtFileName);
		// Read-only, so the file changes only through the chooser or load.
		this.gTxtFileName.setEditable(false);
		this.add(new GJcButton("Datei auswählen...") {
			private static final long serialVersionUID = -3405095365550508503L;

			@Override
			protected void action() {
				FilePanel.this.gBtnSelectFile_Click();
			}
		});
	}

	public File getSelectedFile() {
		return mSelectedFile;
	}

	protected void gBtnSelectFile_Click() {
		// The chooser starts at the current selection. A null result means cancel and keeps the
		// old file.
		final File f = JcFileChooser.getFile(getSelectedFile());
		if (f == null) return;

		setSelectedFile(f);
	}

	public void load(JcSettings pSettings, String pTag) {
		setSelectedFile(pSettings.loadFile(pTag, true));
	}

	public void save(JcSettings pSettings, String pTag) {
		pSettings.saveFile(pTag, getSelectedFile());
	}

	private void setSelectedFile(File pSelectedFile) {
		mSelectedFile = pSelectedFile;
		// String concatenation shows "null" while no file is selected.
		this.gTxtFileName.setText("" + mSelectedFile);
	}
}
