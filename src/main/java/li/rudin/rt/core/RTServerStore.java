/*
 * Keeps one RTServerImpl per rtId for the life of the JVM, shared by every caller.
 */
package li.rudin.rt.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import li.rudin.rt.core.server.RTServerImpl;

public class RTServerStore {
	private static final Map<String, RTServerImpl> servers = new ConcurrentHashMap<String, RTServerImpl>();
	/**
	 * computeIfAbsent is atomic here, so concurrent first requests for one id get the same
	 * instance; a null rtId throws NullPointerException.
	 */
	public static RTServerImpl getInstance(String rtId) {
		return servers.computeIfAbsent(rtId, id -> new RTServerImpl());
	}
}
