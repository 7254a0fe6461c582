/*
 * Marks a transport that PluginLoader also finds on its own as a plugin.
 */
package li.rudin.rt.plugin;

import li.rudin.rt.transport.Transport;

public interface Plugin extends Transport {
}
