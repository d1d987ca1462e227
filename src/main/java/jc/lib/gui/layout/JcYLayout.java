package jc.lib.gui.layout;

import javax.swing.BoxLayout;

/**
 * Puts the children in a column, as BoxLayout does along Y.
 */
public class JcYLayout extends JcXLayout {

	private static final long serialVersionUID = -2962250627862716165L;

	public JcYLayout() {
		super(BoxLayout.Y_AXIS);
	}

}
