/*
 * Subclasses supply action(); the constructor routes the button's action events to it, so each
 * click runs it once.
 */
package jc.lib.gui.controls;

import javax.swing.JButton;

/**
 * A button whose click calls action().
 */
public abstract class GJcButton extends JButton {

	private static final long serialVersionUID = -2113547236367364447L;

	public GJcButton(final String pText) {
		super(pText);
		this.addActionListener(pE -> this.action());
	}

	protected abstract void action();

}
