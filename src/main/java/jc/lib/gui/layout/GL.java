package jc.lib.gui.layout;

import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel that stacks its children top to bottom.
 */
public class GL extends JPanel {

	private static final long serialVersionUID = 3298611930127786417L;

	public static GL ybox() {
		final GL ret = new GL();
		ret.setLayout(new JcYLayout());
		return ret;
	}

	/** adds a fixed gap of pPixels */
	public void addStrut(final int pPixels) {
		this.add(Box.createVerticalStrut(pPixels));
	}

	/** lets pComponent grow in width but keeps it at its preferred height */
	public static void setMaxPrefWidth(final JComponent pComponent) {
		pComponent.setMaximumSize(new Dimension(Integer.MAX_VALUE, pComponent.getPreferredSize().height));
	}

}
