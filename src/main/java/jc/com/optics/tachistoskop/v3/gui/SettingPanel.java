/*
 * Base panel for one labelled setting in a horizontal row. Subclasses append their controls after
 * the label with addComponent.
 */
package jc.com.optics.tachistoskop.v3.gui;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jc.lib.gui.layout.JcXLayout;

public abstract class SettingPanel extends JPanel {

	private static final long serialVersionUID = -1184565371809682908L;

	public SettingPanel(String pTitle) {
		this.setLayout(new JcXLayout());
		this.add(new JLabel(pTitle));
	}

	/**
	 * Components appear to the right of the title label, in the order they are added.
	 */
	public void addComponent(JComponent pComponent) {
		this.add(pComponent);
	}
}
