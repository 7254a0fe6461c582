/*
 * A client is a thread-safe queue of the objects its server has sent to it.
 */
package li.rudin.rt.core.client;

import java.util.concurrent.ConcurrentLinkedQueue;

public class RTClientImpl extends ConcurrentLinkedQueue<Object> {
}
