/*
 * Starts an embedded Jetty server with RTServlet behind an in-memory connector, then checks the
 * responses to a poll transport, a push plugin, a page resource and a request without a mode.
 * Every request uses rtId t and client 7, so all of them share one server and one client queue.
 */
package li.rudin.rt.servlet;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import li.rudin.rt.api.spi.resource.ResourceMapping;
import li.rudin.rt.core.client.RTClientImpl;
import li.rudin.rt.core.server.RTServerImpl;
import li.rudin.rt.plugin.Plugin;
import li.rudin.rt.transport.Transport;

import org.eclipse.jetty.server.LocalConnector;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.Test;

public class RTServletTest {
	public static class Poll implements Transport {
		public String getModeName() {
			return "poll";
		}
		public void handle(ServletRequest req, ServletResponse resp, RTServerImpl server, RTClientImpl client, int clientId) {
			server.send(clientId);
		}
	}
	/**
	 * Push inherits Poll's handle, so it also sends the client id to the server.
	 */
	public static class Push extends Poll implements Plugin {
		public String getModeName() {
			return "push";
		}
	}
	public static class Page implements ResourceMapping {
		public String getModeName() {
			return "page";
		}
		public String getContentType() {
			return "text/html";
		}
		public InputStream getInputStream() {
			return new ByteArrayInputStream("<p>hi".getBytes());
		}
	}
	private final Server server = new Server();
	private final LocalConnector connector = new LocalConnector(server);
	/**
	 * Builds a raw HTTP/1.0 request by appending the mode parameter to a fixed query; the status
	 * request passes an empty string.
	 */
	private String get(String mode) throws Exception {
		return connector.getResponse("GET /rt?rtId=t&clientId=7" + mode + " HTTP/1.0\r\n\r\n");
	}
	@Test
	public void answersEachMode() throws Exception {
		server.addConnector(connector);
		new ServletContextHandler(server, "/").addServlet(RTServlet.class, "/rt");
		server.start();
		get("&mode=poll");
		get("&mode=push");
		String page = get("&mode=page");
		// Expects the resource bytes to follow the blank line after the headers exactly.
		assertTrue(page, page.contains("text/html") && page.endsWith("\r\n\r\n<p>hi"));
		String status = get("");
		// Expects one client, two sent objects from the poll and push requests, an empty config
		// and only the poll transport listed.
		assertTrue(status, status.contains("application/json") && status.endsWith("{\"transports\":[\"poll\"],\"config\":{},\"clientCount\":1,\"sentObjects\":2}"));
		server.stop();
	}
}
