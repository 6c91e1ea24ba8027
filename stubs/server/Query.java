/*
 * Part of the stand-in servers in this folder: reads a URL query into its parameters.
 */
package server;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

class Query {

	static Map<String, String> parse(String rawQuery) throws UnsupportedEncodingException {
		Map<String, String> parameters = new LinkedHashMap<String, String>();
		if (rawQuery == null) {
			return parameters;
		}
		for (String pair : rawQuery.split("&")) {
			int equals = pair.indexOf('=');
			if (equals > 0) {
				parameters.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
						URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
			}
		}
		return parameters;
	}
}
