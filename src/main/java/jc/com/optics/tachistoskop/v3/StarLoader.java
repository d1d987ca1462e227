/*
 * Keeps a static pool of star images, loaded once from the classpath when the class initializes,
 * plus an active list drawn from that pool. setSize grows the active list with random picks from
 * the pool or trims it from the end. paintStars draws the active stars left to right in one row.
 * All callers share this static state.
 */
package jc.com.optics.tachistoskop.v3;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import jc.lib.io.JcResourceLoader;

public class StarLoader {

	public static final int SIZE = 80;
	public static final int STEP = 100;

	private final static ArrayList<BufferedImage> _stars = new ArrayList<>();
	private final static ArrayList<BufferedImage> _active = new ArrayList<>();

	static {
		// The prefix has to be set before the first getStream call, because addStar passes only
		// the relative path "img/...".
		JcResourceLoader.setPrefix(TachistoskopV3.RESOURCE);
		addStar("star0.png");
		addStar("star1.png");
		addStar("star2.png");
		addStar("star3.png");
		addStar("star4.png");
		addStar("star5.png");
		addStar("star6.png");
	}

	public static ArrayList<BufferedImage> getStars() {
		return _stars;
	}

	public static void setSize(int pNewSize) {
		// Each added star is picked uniformly from the pool, so repeats are possible. At least one
		// image must have loaded, because get(0) on an empty pool throws.
		while (_active.size() < pNewSize) {
			final int index = (int) (Math.random() * _stars.size());
			final BufferedImage star = _stars.get(index);
			_active.add(star);
		}

		// Trimming from the end leaves the stars already shown in their places.
		while (_active.size() > pNewSize) {
			final int index = _active.size() - 1;
			_active.remove(index);
		}
	}

	public static void paintStars(Graphics g, int pX, int pY) {
		int xp = 0;
		for (final BufferedImage s : _active) {
			// Scales so the longer side becomes SIZE, e.g. a 160x80 image gives ratio 0.5 and is
			// drawn at 80x40.
			final float ratio = (float) SIZE / (s.getWidth() > s.getHeight() ? s.getWidth() : s.getHeight());
			final int x = pX + xp;
			final int w = (int) (ratio * s.getWidth());
			final int h = (int) (ratio * s.getHeight());
			g.drawImage(s, x, pY, w, h, null);
			// Stars are spaced STEP apart, which leaves 20 px between stars that are 80 px wide.
			xp += STEP;
		}
	}

	private static void addStar(String pFilename) {
		try (final InputStream is = JcResourceLoader.getStream("img/" + pFilename)) {
			final BufferedImage image = ImageIO.read(is);
			_stars.add(image);
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

}
