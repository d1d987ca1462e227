/*
 * Offers one dialog with buttons to pick the font, the speed and the text file, to hide the dialog
 * and to end the program. Each handler writes its result straight into Data, and the static select
 * methods run a single handler without showing the dialog, which is how Data.load asks for missing
 * settings. showDiag opens the same instance application-modal, so the caller waits until it is
 * hidden.
 */
package jc.com.optics.tachistoskop.v1;

import java.awt.Component;
import java.awt.Dialog;
import java.io.File;

import javax.swing.border.TitledBorder;

import jc.lib.gui.JcWindowSupport;
import jc.lib.gui.controls.GJcButton;
import jc.lib.gui.dialog.JcFileChooser;
import jc.lib.gui.dialog.JcInput;
import jc.lib.gui.dialog.JcMessage;
import jc.lib.gui.dialog.JcSavingDialog;
import jc.lib.gui.layout.GL;
import jc.lib.thread.JcThread;

import say.swing.JFontChooser;

public class SettingsDialog extends JcSavingDialog {

	private static final long	serialVersionUID	= 7199810720422789980L;

	private static final int STRUTSIZE = 20;

	/**	This instance - no other instance should be used!	 */
	public static SettingsDialog _instance = new SettingsDialog();

	/**	Show this dialog. This command is blocking!	 */
	public static void showDiag() {
		_instance.setModal(true);
		_instance.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
		_instance.setVisible(true);
	}

	public static void selectFont() {
		_instance.gFontButton_Click();
	}

	public static void selectSpeed() {
		_instance.gSpeedButton_Click();
	}

	public static void selectFile() {
		_instance.gTextFileButton_Click();
	}

	private SettingsDialog() {
		this.setTitle("Einstellungen");
		// Escape only hides the dialog, so showDiag can show the single instance again.
		JcWindowSupport.activate_CloseOnEscape(this, JcWindowSupport.EDefaultCloseOperation.HIDE);
		final GL y = GL.ybox();
		y.setBorder(new TitledBorder(""));

		y.add(new GJcButton("Schrift...") {

			private static final long serialVersionUID = 4622771840349823631L;

			@Override
			protected void action() {
				gFontButton_Click();
			};
		});
		y.addStrut(STRUTSIZE);
		y.add(new GJcButton("Geschwindigkeit...") {

			private static final long serialVersionUID = 4622771840349823631L;

			@Override
			protected void action() {
				gSpeedButton_Click();
			}
		});
		y.addStrut(STRUTSIZE);
		y.add(new GJcButton("Text-Datei...") {

			private static final long serialVersionUID = 4622771840349823631L;

			@Override
			protected void action() {
				gTextFileButton_Click();
			}
		});

		y.addStrut(60);
		final GJcButton b = new GJcButton("Schließen") {

			private static final long serialVersionUID = -4577858348408250528L;

			@Override
			protected void action() {
				SettingsDialog.this.setVisible(false);
			}
		};
		b.setAlignmentX(Component.RIGHT_ALIGNMENT);
		y.add(b);
		y.addStrut(STRUTSIZE);
		final GJcButton b2 = new GJcButton("Programm Beenden") {

			private static final long serialVersionUID = 4622771840349823631L;

			@Override
			protected void action() {
				gExitButton_Click();
			}
		};
		y.add(b2);
		this.setContentPane(y);

		this.pack();
	}

	protected void gFontButton_Click() {
		final JFontChooser jfc = new JFontChooser();
		// The chooser starts at the current font; cancelling leaves Data.font unchanged.
		if (Data.font != null) {
			jfc.setSelectedFont(Data.font);
		}
		final int ans = jfc.showDialog(this);
		if (ans == JFontChooser.CANCEL_OPTION) { return; }
		Data.font = jfc.getSelectedFont();
		Gui._instance.repaint();
	}

	protected void gSpeedButton_Click() {
		final String text = "Bitte geben Sie die Geschwindigkeit ein.\n\nBeispiele:\n300ms: 300 Millisekunden\n2s: 2 Sekunden\n270pm: 270 pro Minute\n5ps: 5 pro Sekunde";
		String def = Data.getSpeedText();
		// Repeats until setSpeed yields more than 1 ms, so an unparsable entry or a result of
		// exactly 1 ms shows an error and asks again, with the rejected text as the new default.
		while (true) {
			final String ans = JcInput.show(text, def);
			if (Data.setSpeed(ans) > 1) { return; }
			def = ans;
			JcMessage.show("Ungültige Geschwindigkeit!");
		}
	}

	protected void gTextFileButton_Click() {
		final File f = JcFileChooser.getFile(this.getClass());
		// setFile opens the chosen file and drops the words of the previous file that were not yet
		// shown.
		Data.setFile(f);
	}

	protected void gExitButton_Click() {
		// Disposing the Gui also saves Data's settings before System.exit ends the process.
		dispose();
		Gui._instance.dispose();
		JcThread.sleep(1000);
		System.exit(0);
	}

}
