package jc.lib.gui;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.KeyboardFocusManager;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

public class JcWindowSupport {

	public enum EDefaultCloseOperation {
		HIDE
	}

	/**
	 * While pWindow has the focus, itself or through any of its children, pressing the key calls
	 * pListener and goes no further.
	 */
	public static void addKeyCatch(final Window pWindow, final int pKeyCode, final ActionListener pListener) {
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(pE -> {
			if (pE.getID() != KeyEvent.KEY_PRESSED || pE.getKeyCode() != pKeyCode || !pWindow.isFocused()) return false;
			pListener.actionPerformed(new ActionEvent(pWindow, ActionEvent.ACTION_PERFORMED, null));
			return true;
		});
	}

	/** Escape does what the window's close button does */
	public static void activate_CloseOnEscape(final Window pWindow) {
		addKeyCatch(pWindow, KeyEvent.VK_ESCAPE, pE -> pWindow.dispatchEvent(new WindowEvent(pWindow, WindowEvent.WINDOW_CLOSING)));
	}

	/** Escape hides the window */
	public static void activate_CloseOnEscape(final Window pWindow, final EDefaultCloseOperation pOperation) {
		addKeyCatch(pWindow, KeyEvent.VK_ESCAPE, pE -> pWindow.setVisible(false));
	}

	/**
	 * Runs pRunnable while the window holding pComponent is disposed, as the component loses its
	 * displayability, not later through the event queue.
	 */
	public static void addDisposeListener(final Component pComponent, final Runnable pRunnable) {
		pComponent.addHierarchyListener(pE -> {
			if ((pE.getChangeFlags() & HierarchyEvent.DISPLAYABILITY_CHANGED) != 0 && !pComponent.isDisplayable()) pRunnable.run();
		});
	}

	public static void setAntiAliasing(final Graphics pGraphics, final boolean pOn) {
		((Graphics2D) pGraphics).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, pOn ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		((Graphics2D) pGraphics).setRenderingHint(RenderingHints.KEY_ANTIALIASING, pOn ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
	}

	public static void setMaxQuality(final Graphics pGraphics) {
		setAntiAliasing(pGraphics, true);
		((Graphics2D) pGraphics).setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		((Graphics2D) pGraphics).setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
	}

	public static Dimension getTextDimension(final Graphics pGraphics, final String pText) {
		return getTextDimension(pGraphics.getFontMetrics(), pText);
	}

	public static Dimension getTextDimension(final Font pFont, final String pText) {
		return getTextDimension(new Canvas().getFontMetrics(pFont), pText);
	}

	public static int getTextWidth(final Graphics pGraphics, final String pLine) {
		return pGraphics.getFontMetrics().stringWidth(pLine);
	}

	/** the width of the widest line and the height of all lines together */
	private static Dimension getTextDimension(final FontMetrics pMetrics, final String pText) {
		final String[] lines = pText.split("\n");
		int width = 0;
		for (final String line : lines) {
			width = Math.max(width, pMetrics.stringWidth(line));
		}
		return new Dimension(width, pMetrics.getHeight() * lines.length);
	}

}
