package jc.lib.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class JcFile {

	/** reads the whole stream as UTF-8 text and closes it */
	public static String loadString(final InputStream pStream) {
		try (InputStream is = pStream) {
			return new String(is.readAllBytes(), StandardCharsets.UTF_8);
		} catch (final IOException e) {
			throw new UncheckedIOException(e);
		}
	}

}
