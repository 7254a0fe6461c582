/*
 * Turns any object into a JSON string, using a new default Gson on each call.
 */
package li.rudin.rt.core.util;

import com.google.gson.Gson;

public class JSON {
	public static String toJson(Object o) {
		return new Gson().toJson(o);
	}
}
