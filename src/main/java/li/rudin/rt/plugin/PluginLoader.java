/*
 * Instantiates every registered Plugin provider eagerly, returning an unmodifiable list of new
 * objects on each call.
 */
package li.rudin.rt.plugin;

import java.util.List;
import java.util.ServiceLoader;

public class PluginLoader {
	public static List<Plugin> getPlugins() {
		return ServiceLoader.load(Plugin.class).stream().map(ServiceLoader.Provider::get).toList();
	}
}
