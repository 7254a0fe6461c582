/*
 * Defines a delivery mode, named by getModeName, that handles one request given the owning server,
 * the client's queue and the client id.
 */
package li.rudin.rt.transport;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import li.rudin.rt.core.client.RTClientImpl;
import li.rudin.rt.core.server.RTServerImpl;

public interface Transport {
	String getModeName();
	void handle(ServletRequest req, ServletResponse resp, RTServerImpl server, RTClientImpl client, int clientId) throws Exception;
}
