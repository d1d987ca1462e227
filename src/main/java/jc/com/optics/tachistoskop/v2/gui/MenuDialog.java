/*
 * Settings dialog owned by the Gui, wrapping a ConfigPanel with buttons to accept, close or exit
 * the program. editConfig shows it modally and returns whatever accept or cancel stored, while
 * getLoadedConfig builds a Config from the loaded settings without showing anything.
 */
package jc.com.optics.tachistoskop.v2.gui;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.border.TitledBorder;

import jc.com.optics.tachistoskop.v2.Config;
import jc.com.optics.tachistoskop.v2.Tachistoskop;
import jc.lib.gui.JcWindowSupport;
import jc.lib.gui.controls.GJcButton;
import jc.lib.gui.dialog.JcSavingDialog;
import jc.lib.gui.layout.GL;

public final class MenuDialog extends JcSavingDialog {

	private static final long				serialVersionUID	= -8271132860054320267L;

	private static final int				STRUTSIZE					= 10;

	private final ConfigPanel				gPanConfig;

	private final ConfigDialogListener	mListener;

	/**
	 * Written only by accept and cancel. Hiding the window another way leaves it unchanged, so
	 * editConfig returns what was stored last.
	 */
	private Config									mReturnValue			= null;

	public MenuDialog(ConfigDialogListener pListener, Gui pGui) {
		super(pGui);
		mListener = pListener;
		setTitle("Einstellungen für " + Tachistoskop.TITLE);
		// Closing only hides the dialog, so the same instance and its panel can be shown again.
		setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
		JcWindowSupport.activate_CloseOnEscape(this);

		final GL y = GL.ybox();
		y.setBorder(new TitledBorder("Einstellungen"));

		y.add(gPanConfig = new ConfigPanel());

		y.addStrut(STRUTSIZE);
		final GJcButton b = new GJcButton("Konfiguration überbehmen") {

			private static final long	serialVersionUID	= 7796258240184458064L;

			@Override
			protected void action() {
				accept();
			}
		};
		b.setAlignmentX(Component.CENTER_ALIGNMENT);
		y.add(b);
		y.addStrut(STRUTSIZE);
		final GJcButton b1 = new GJcButton("Schließen") {

			private static final long	serialVersionUID	= -4577858348408250528L;

			@Override
			protected void action() {
				cancel();
			}
		};
		b1.setAlignmentX(Component.RIGHT_ALIGNMENT);
		y.add(b1);
		y.addStrut(STRUTSIZE);
		final GJcButton b2 = new GJcButton("Programm Beenden") {

			private static final long	serialVersionUID	= 4622771840349823631L;

			@Override
			protected void action() {
				gExitButton_Click();
			}
		};
		y.add(b2);
		add(y);
	}

	public Config getLoadedConfig() {
		return gPanConfig.createConfig();
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	// EVENTS

	protected void accept() {
		// A failed createConfig stores null, and the dialog still closes.
		mReturnValue = gPanConfig.createConfig();
		setVisible(false);
	}

	protected void cancel() {
		mReturnValue = null;
		setVisible(false);
	}

	protected void gExitButton_Click() {
		// The listener stops the drawing loop and disposes the Gui before this dialog is disposed.
		mListener.iConfigDialog_exitRequested();
		dispose();
	}

	public Config editConfig() {
		// Being modal makes setVisible block until the dialog is hidden, so mReturnValue is read
		// only afterwards.
		setModal(true);
		setVisible(true);
		return mReturnValue;
	}

	public interface ConfigDialogListener {

		void iConfigDialog_exitRequested();
	}

}
