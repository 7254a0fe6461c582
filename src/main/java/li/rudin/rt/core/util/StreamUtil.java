/*
 * Copies an input stream to its end, then closes the input but leaves the output open.
 */
package li.rudin.rt.core.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtil {
	public static void copyStream(InputStream in, OutputStream out) throws IOException {
		try (in) {
			in.transferTo(out);
		}
	}
}
