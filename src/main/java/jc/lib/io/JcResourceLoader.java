package jc.lib.io;

import java.io.InputStream;

/**
 * Loads classpath resources relative to a folder set with setPrefix.
 */
public class JcResourceLoader {

	private static String _prefix = "";

	public static void setPrefix(final String pFolder) {
		_prefix = pFolder;
	}

	/** the resource as a stream, or null when it is missing */
	public static InputStream getStream(final String pName) {
		return JcResourceLoader.class.getClassLoader().getResourceAsStream(_prefix + pName);
	}

}
