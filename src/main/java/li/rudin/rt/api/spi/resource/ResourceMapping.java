/*
 * Describes a resource served for a mode, with its content type and bytes.
 */
package li.rudin.rt.api.spi.resource;

import java.io.InputStream;

public interface ResourceMapping {
	String getModeName();
	String getContentType();
	InputStream getInputStream();
}
