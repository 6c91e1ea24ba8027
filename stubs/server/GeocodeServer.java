/*
 * Stand-in for the geocoding web service, which can't be reached here: a small HTTP server on
 * 127.0.0.1. GET /maps/api/geocode/json?latlng=LAT,LON&language=..&sensor=true answers JSON with
 * status and results, each result with its formatted_address: the addresses of the table below
 * that lie within a kilometre of the point, nearest first.
 */
package server;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeocodeServer {

	private static final double NEAR_KM = 1.0;

	/** Street addresses in London: address, latitude, longitude. */
	private static final Object[][] ADDRESSES = {
			{"Parliament Square, London SW1P 3JX, UK", 51.5005, -0.1264},
			{"Downing Street, London SW1A 2AA, UK", 51.5034, -0.1276},
			{"Trafalgar Square, London WC2N 5DN, UK", 51.5080, -0.1281},
			{"Leicester Square, London WC2H 7LU, UK", 51.5103, -0.1301},
			{"Piccadilly Circus, London W1J 9HS, UK", 51.5101, -0.1340},
			{"Oxford Circus, London W1B 3AG, UK", 51.5152, -0.1418},
			{"Baker Street, London NW1 6XE, UK", 51.5238, -0.1586},
			{"Euston Road, London NW1 2RT, UK", 51.5282, -0.1337},
			{"Waterloo Road, London SE1 8SW, UK", 51.5031, -0.1132},
			{"Threadneedle Street, London EC2R 8AH, UK", 51.5142, -0.0885},
			{"Tower Hill, London EC3N 4DR, UK", 51.5098, -0.0766},
	};

	private HttpServer server;

	/**
	 * Starts on a free port of 127.0.0.1 and returns the base address, such as
	 * http://127.0.0.1:40123.
	 */
	public String start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/maps/api/geocode/json", this::answer);
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		Map<String, Object> response = new LinkedHashMap<String, Object>();
		// Only latlng is read, so the language parameter, which the geocoding service uses to pick
		// the language of its addresses, has no effect here.
		String[] latlng = Query.parse(exchange.getRequestURI().getRawQuery()).getOrDefault("latlng", "").split(",");
		int status = 200;
		try {
			List<Map<String, Object>> results = near(Double.parseDouble(latlng[0]), Double.parseDouble(latlng[1]));
			response.put("status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
			response.put("results", results);
		} catch (RuntimeException e) {
			status = 400;
			response.put("status", "INVALID_REQUEST");
			response.put("results", new ArrayList<Object>());
		}
		byte[] body = new ObjectMapper().writeValueAsBytes(response);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static List<Map<String, Object>> near(final double latitude, final double longitude) {
		List<Object[]> found = new ArrayList<Object[]>();
		for (Object[] address : ADDRESSES) {
			if (distanceKm(latitude, longitude, address) <= NEAR_KM) {
				found.add(address);
			}
		}
		Collections.sort(found, Comparator.comparingDouble(address -> distanceKm(latitude, longitude, address)));
		List<Map<String, Object>> results = new ArrayList<Map<String, Object>>();
		for (Object[] address : found) {
			Map<String, Object> result = new LinkedHashMap<String, Object>();
			result.put("formatted_address", address[0]);
			results.add(result);
		}
		return results;
	}

	/** Equirectangular distance, close enough at city scale. */
	private static double distanceKm(double latitude, double longitude, Object[] address) {
		double dLat = Math.toRadians((Double) address[1] - latitude);
		double dLon = Math.toRadians((Double) address[2] - longitude) * Math.cos(Math.toRadians(latitude));
		return 6371.0 * Math.sqrt(dLat * dLat + dLon * dLon);
	}
}
