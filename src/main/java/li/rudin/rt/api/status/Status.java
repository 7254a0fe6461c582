/*
 * Holds a status snapshot, filled through setters: transport names, configuration, client count
 * and number of sent objects.
 */
package li.rudin.rt.api.status;

import java.util.List;
import java.util.Properties;

/**
 * There are no getters because Gson reads fields directly, so these field names become the JSON
 * keys.
 */
public class Status {
	private List<String> transports;
	private Properties config;
	private int clientCount;
	private long sentObjects;
	public void setTransports(List<String> transports) { this.transports = transports; }
	public void setConfig(Properties config) { this.config = config; }
	public void setClientCount(int clientCount) { this.clientCount = clientCount; }
	public void setSentObjects(long sentObjects) { this.sentObjects = sentObjects; }
}
