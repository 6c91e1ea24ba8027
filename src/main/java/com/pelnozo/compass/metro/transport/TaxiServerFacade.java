/*
 * Places a taxi order by sending its fields as URL-encoded query parameters in a GET to the taxi
 * service, then reads an order number from the text reply. sendOrder assembles fixed account and
 * order fields plus the caller's route, date, tariff and phone. It logs the order to analytics,
 * calls sendHttpGet, and then logs the raw response. Each request creates its own
 * DefaultHttpClient, and no field changes between calls.
 */
package com.pelnozo.compass.metro.transport;

import com.pelnozo.compass.metro.services.AnalyticsManager;
import com.google.analytics.tracking.android.EasyTracker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class TaxiServerFacade {
	
	// The server's base address comes from the system property taxi.server.
	private String webServiceUri = "/taxik/api/order_modify.php";
	private String login = "YOUR_LOGIN";
	private String password = "YOUR_PASSWORD";
	private boolean debug = false;
	/**
	 * The order id is the first run of exactly six digits found in the response.
	 */
	private Pattern orderIdPattern = Pattern.compile("\\d{6}");
	
	
	private String getServiceUrl() {
		// The base address comes from the taxi.server property, with a built-in default when it is
		// unset.
		return System.getProperty("taxi.server", "http://taxistock.ru") + webServiceUri;
	}

	private void sendHttpPost(List<NameValuePair> nameValuePairs) throws ClientProtocolException, IOException {
		
		// Create a new HttpClient and Post Header
		String url = getServiceUrl();

	    HttpClient httpclient = new DefaultHttpClient();
	    HttpPost httppost = new HttpPost(url);


	    httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
	    // Execute HTTP Post Request
	    httpclient.execute(httppost);
		
	}
	
	private String sendHttpGet(List<NameValuePair> nameValuePairs) throws ClientProtocolException, IOException {
		
		// Build the query string
		QueryString query = new QueryString();
	    
	    for (NameValuePair p : nameValuePairs) {
	    	query.add(p.getName(), p.getValue());
	    }
	    String url = getServiceUrl();
	    url += "?";
	    // Appending query uses QueryString.toString, so the pairs follow '?' in list order.
	    url += query;

	    HttpClient httpclient = new DefaultHttpClient();
	    HttpGet httpget = new HttpGet(url);


	    // Execute HTTP Get Request
	    HttpResponse response = httpclient.execute(httpget);
	    // The body is decoded as UTF-8 whatever the status code.
	    return EntityUtils.toString(response.getEntity(), "UTF-8");
		
	}

	public String sendOrder(String routeFromMetro, String routeFromAddress, String date, int tariff, String routeToMetro, String routeToAddress, String phone) throws Exception {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
		nameValuePairs.add(new BasicNameValuePair("login", login));
	    nameValuePairs.add(new BasicNameValuePair("password", password));
	    nameValuePairs.add(new BasicNameValuePair("id", "0"));
	    nameValuePairs.add(new BasicNameValuePair("statud", "1"));
	    nameValuePairs.add(new BasicNameValuePair("routetotype", "1"));
	    nameValuePairs.add(new BasicNameValuePair("routefromtype", "1"));
	    nameValuePairs.add(new BasicNameValuePair("price", "0"));
	    nameValuePairs.add(new BasicNameValuePair("commission", "15"));
	    nameValuePairs.add(new BasicNameValuePair("paytypeid", "1"));
	    
		// mobileaccess is "1" unless debug is set, and nothing shown ever sets debug to true.
		nameValuePairs.add(new BasicNameValuePair("mobileaccess", debug ? "0" : "1"));
		
		// The origin fields are used without a null check, so they must be non-null; an empty
		// string leaves the parameter out. The destination fields below also accept null.
		if (!routeFromMetro.equals("")) {
			nameValuePairs.add(new BasicNameValuePair("routefrommetro", routeFromMetro));
		}
		if (!routeFromAddress.equals("")) {
			nameValuePairs.add(new BasicNameValuePair("routefromaddress", routeFromAddress));
		}
		
		// date, tariff and phone are always sent, with tariff as its decimal text.
		nameValuePairs.add(new BasicNameValuePair("date", date));
		nameValuePairs.add(new BasicNameValuePair("tariff", String.valueOf(tariff)));
		
		if (routeToMetro != null && !routeToMetro.equals("")) {
			nameValuePairs.add(new BasicNameValuePair("routetometro", routeToMetro));
		}
		if (routeToAddress != null && !routeToAddress.equals("")) {
			nameValuePairs.add(new BasicNameValuePair("routetoaddress", routeToAddress));
		}
		
		nameValuePairs.add(new BasicNameValuePair("phone", phone));
		// Tracking runs before the request, so an order is logged even if sending it throws.
		AnalyticsManager.trackTaxiOrder(routeFromMetro, routeFromAddress, date, tariff, routeToMetro, routeToAddress, phone);
		
		String response = sendHttpGet(nameValuePairs);
		AnalyticsManager.trackTaxiOrderResponse(response);
		EasyTracker.getTracker().trackEvent("ui_action", "taxi", "order_sent", null);
		

		// Any response containing ERROR is raised as an exception whose message is the whole
		// response text.
		if (response.contains("ERROR")) {
			throw new Exception(response);
		}
		else {
			// If there is no error, the first six consecutive digits are returned: "OK 123456"
			// gives "123456", and "1234567" also gives "123456". A reply with no six-digit run
			// throws with the response as its message.
			Matcher m = orderIdPattern.matcher(response);
			if (m.find()) {
				return m.group();
			}
			else {
				throw new Exception(response);
			}
		}
	}

}
