/*
 * Finds ResourceMapping implementations through Java's ServiceLoader, with a new lazily
 * instantiating loader on each call.
 */
package li.rudin.rt.api.spi.resource;

import java.util.ServiceLoader;

public class ResourceMappingLoader {
	public static ServiceLoader<ResourceMapping> getResources() {
		return ServiceLoader.load(ResourceMapping.class);
	}
}
