/*
 * Tracks one server's clients by id, holds its configuration and broadcasts objects to every
 * client queue.
 */
package li.rudin.rt.core.server;

import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import li.rudin.rt.core.client.RTClientImpl;

public class RTServerImpl {
	private final Map<Integer, RTClientImpl> clients = new ConcurrentHashMap<Integer, RTClientImpl>();
	private final Properties config = new Properties();
	/**
	 * Counts send calls, not deliveries; volatile lets getCount read it without taking the lock.
	 */
	private volatile long count;
	public RTClientImpl getOrCreate(int clientId) {
		// Repeated calls with one id return the same queue, so a client is counted once.
		return clients.computeIfAbsent(clientId, id -> new RTClientImpl());
	}
	public Properties getConfig() {
		return config;
	}
	public int getClientCount() {
		return clients.size();
	}
	public long getCount() {
		return count;
	}
	/**
	 * Synchronized so concurrent increments are not lost; a send with no clients still raises the
	 * count.
	 */
	public synchronized void send(Object o) {
		for (RTClientImpl client : clients.values()) {
			client.add(o);
		}
		count++;
	}
}
