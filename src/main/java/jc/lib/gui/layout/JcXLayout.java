/*
 * Hands each layout call to one BoxLayout built lazily on first use, so the layout can be created
 * without its container and set on it later. The axis is fixed at construction: the public
 * constructor gives X, and JcYLayout passes Y through the protected one. The BoxLayout is bound to
 * whichever container the first call brings, either the target argument or the parent of the
 * component being added or removed.
 */
package jc.lib.gui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.io.Serializable;

import javax.swing.BoxLayout;

/**
 * Puts the children in a row, as BoxLayout does along X, without being told its container
 * beforehand.
 */
public class JcXLayout implements LayoutManager2, Serializable {

	private static final long serialVersionUID = 4617011734286958349L;

	private final int mAxis;
	private BoxLayout mLayout;

	public JcXLayout() {
		this(BoxLayout.X_AXIS);
	}

	/**
	 * Lets a subclass choose the BoxLayout axis, which is kept until the BoxLayout is first built.
	 */
	protected JcXLayout(final int pAxis) {
		this.mAxis = pAxis;
	}

	/** the BoxLayout for the first container this layout serves */
	private BoxLayout box(final Container pTarget) {
		// BoxLayout rejects calls for any container other than the one it was built with, so one
		// JcXLayout instance can serve only one container.
		if (this.mLayout == null) this.mLayout = new BoxLayout(pTarget, this.mAxis);
		return this.mLayout;
	}

	@Override
	public void addLayoutComponent(final String pName, final Component pComp) {
		// Relies on the component already having its parent set when the container reports the
		// addition; a null parent here would bind the BoxLayout to null.
		this.box(pComp.getParent()).addLayoutComponent(pName, pComp);
	}

	@Override
	public void addLayoutComponent(final Component pComp, final Object pConstraints) {
		this.box(pComp.getParent()).addLayoutComponent(pComp, pConstraints);
	}

	@Override
	public void removeLayoutComponent(final Component pComp) {
		this.box(pComp.getParent()).removeLayoutComponent(pComp);
	}

	@Override
	public Dimension preferredLayoutSize(final Container pTarget) {
		return this.box(pTarget).preferredLayoutSize(pTarget);
	}

	@Override
	public Dimension minimumLayoutSize(final Container pTarget) {
		return this.box(pTarget).minimumLayoutSize(pTarget);
	}

	@Override
	public Dimension maximumLayoutSize(final Container pTarget) {
		return this.box(pTarget).maximumLayoutSize(pTarget);
	}

	@Override
	public void layoutContainer(final Container pTarget) {
		this.box(pTarget).layoutContainer(pTarget);
	}

	@Override
	public float getLayoutAlignmentX(final Container pTarget) {
		return this.box(pTarget).getLayoutAlignmentX(pTarget);
	}

	@Override
	public float getLayoutAlignmentY(final Container pTarget) {
		return this.box(pTarget).getLayoutAlignmentY(pTarget);
	}

	@Override
	public void invalidateLayout(final Container pTarget) {
		this.box(pTarget).invalidateLayout(pTarget);
	}

}
