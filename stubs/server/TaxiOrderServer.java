/*
 * Stand-in for the taxi order service, which can't be reached here: a small HTTP server on
 * 127.0.0.1. GET /taxik/api/order_modify.php checks what an order needs (a phone of 10 digits,
 * the date as dd.MM.yy HH:mm, a tariff from 1 to 4, a pickup metro or address) and answers a new
 * six-digit order number for each accepted order, or a line with ERROR and the reason.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TaxiOrderServer {

	private HttpServer server;
	private int lastOrderNumber = 100000;
	private Map<String, Map<String, String>> orders = new ConcurrentHashMap<String, Map<String, String>>();

	/**
	 * Starts on a free port of 127.0.0.1 and returns the base address, such as
	 * http://127.0.0.1:40123.
	 */
	public String start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/taxik/api/order_modify.php", this::answer);
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The parameters of an accepted order, or null for an unknown number. */
	public Map<String, String> getOrder(String orderNumber) {
		return orders.get(orderNumber);
	}

	private void answer(HttpExchange exchange) throws IOException {
		Map<String, String> order = Query.parse(exchange.getRequestURI().getRawQuery());
		String error = check(order);
		String body;
		if (error != null) {
			body = "ERROR: " + error;
		} else {
			String orderNumber = nextOrderNumber();
			orders.put(orderNumber, order);
			body = "OK " + orderNumber;
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private synchronized String nextOrderNumber() {
		lastOrderNumber++;
		return String.valueOf(lastOrderNumber);
	}

	private static String check(Map<String, String> order) {
		String phone = order.getOrDefault("phone", "");
		if (!phone.matches("\\d{10}")) {
			return "the phone must have 10 digits";
		}
		try {
			SimpleDateFormat format = new SimpleDateFormat("dd.MM.yy HH:mm");
			format.setLenient(false);
			format.parse(order.getOrDefault("date", ""));
		} catch (ParseException e) {
			return "the date must be given as dd.MM.yy HH:mm";
		}
		if (!order.getOrDefault("tariff", "").matches("[1-4]")) {
			return "the tariff must be 1 to 4";
		}
		if (!order.containsKey("routefrommetro") && !order.containsKey("routefromaddress")) {
			return "a pickup metro or address is needed";
		}
		return null;
	}
}
