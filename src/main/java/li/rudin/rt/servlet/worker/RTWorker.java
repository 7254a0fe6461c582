/*
 * Serves one request for an RT server client. The "mode" request parameter is matched against
 * transports, then plugins, then resource mappings, and the first match handles the request. If
 * nothing matches, a JSON status for the server is written instead. The constructor captures the
 * request, response and ids, and records the available transport mode names in the status. run
 * then looks up the server in the store by rtId and dispatches the request.
 */
package li.rudin.rt.servlet.worker;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import li.rudin.rt.api.spi.resource.ResourceMapping;
import li.rudin.rt.api.spi.resource.ResourceMappingLoader;
import li.rudin.rt.api.status.Status;
import li.rudin.rt.core.RTServerStore;
import li.rudin.rt.core.client.RTClientImpl;
import li.rudin.rt.core.server.RTServerImpl;
import li.rudin.rt.core.util.JSON;
import li.rudin.rt.core.util.StreamUtil;
import li.rudin.rt.plugin.Plugin;
import li.rudin.rt.plugin.PluginLoader;
import li.rudin.rt.transport.Transport;
import li.rudin.rt.transport.TransportLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RTWorker implements Runnable{
	
	/**
	 * Any failure while listing transports is rethrown as an IllegalArgumentException, so the
	 * worker is never built with a half-filled status.
	 */
	public RTWorker(ServletRequest req, ServletResponse resp, String rtId, int clientId) {
		this.req = req;
		this.resp = resp;
		this.rtId = rtId;
		this.clientId = clientId;
		try {
			List<Transport> transports = TransportLoader.getTransports();
			List<String> list = new ArrayList<String>();
			for (Transport t : transports) {
				list.add(t.getModeName());
			}
			status.setTransports(list);
		} catch (Exception e) {
			throw new IllegalArgumentException("init", e);
		} 
	}
	private static final Logger logger = LoggerFactory.getLogger(RTWorker.class);
	
	private final Status status = new Status();
	private final ServletRequest req;
	private final ServletResponse resp;
	private final String rtId;
	private final int clientId;
	/**
	 * Shared by every worker. The constructor calls the loader again separately, only to fill the
	 * status.
	 */
	private static final List<Transport> transports = TransportLoader.getTransports();
	private static final List<Plugin> plugins = PluginLoader.getPlugins();
	@Override
	public void run() {
		RTServerImpl server = RTServerStore.getInstance(rtId);
		logger.trace("Got handler: {} for RtId: {}", server, rtId);
		RTClientImpl client = null;
		try {
			String mode = req.getParameter("mode");
			
			// Search order matters: a transport whose mode name also appears among plugins or
			// resources takes precedence.
			for (Transport transport : transports) {
				// When the parameter is absent, mode is null and equals returns false, so the
				// request falls through to the status reply.
				if(transport.getModeName().equals(mode)) {
					// A client is fetched or created only for transport and plugin modes. Resource
					// and status requests never register one.
					client = server.getOrCreate(clientId);
					logger.trace("Got queue: {} for clientId: {}", client, clientId);
					transport.handle(req, resp, server, client, clientId);
					return;
				}
			}
			for (Plugin plugin : plugins) {
				if(plugin.getModeName().equals(mode)) {
					client = server.getOrCreate(clientId);
					logger.trace("Got queue: {} for clientId: {}", client, clientId);
					plugin.handle(req, resp, server, client, clientId);
					return;
				} 
			}
			for (ResourceMapping res: ResourceMappingLoader.getResources()) {
				if(res.getModeName().equals(mode)) {
					resp.setContentType(res.getContentType());
					StreamUtil.copyStream(res.getInputStream(), resp.getOutputStream());
					return;
				}
			}
			status.setConfig(server.getConfig());
			status.setClientCount(server.getClientCount());
			status.setSentObjects(server.getCount());
			
			byte[] result = JSON.toJson(status).getBytes();
			InputStream is = new ByteArrayInputStream(result);
			resp.setContentType("application/json");
			StreamUtil.copyStream(is, resp.getOutputStream());
			
		} catch (Exception e) {
			// Failures caused by a SocketException are dropped without logging. All others are
			// logged as errors.
			if(e.getCause() instanceof SocketException) {
				return;
			}
			logger.error("run", e);
		}
	}

}
