/*
 * Instantiates every registered Transport provider eagerly into an unmodifiable list, with new
 * objects on each call.
 */
package li.rudin.rt.transport;

import java.util.List;
import java.util.ServiceLoader;

public class TransportLoader {
	public static List<Transport> getTransports() {
		return ServiceLoader.load(Transport.class).stream().map(ServiceLoader.Provider::get).toList();
	}
}
