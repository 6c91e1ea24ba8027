/*
 * Turns a coordinate into human-readable addresses. It sends a GET to a geocoding JSON service and
 * collects the formatted_address of each result. A single lazily created instance keeps one
 * HttpClient for all calls. getAddresses builds the URL, getHttp performs the request and returns
 * the body, and Jackson parses that body into maps.
 */
package com.pelnozo.compass.metro.transport;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class GoogleGeocodeServerFacade {
	
	private static GoogleGeocodeServerFacade instance;
	
	// The server's base address comes from the system property geocode.server.
	private String webServiceUri = "/maps/api/geocode/json?latlng=%s,%s&language=%s&sensor=true";
	private HttpClient httpclient;
	
	public static GoogleGeocodeServerFacade getInstance() {
		if (instance == null) {
			instance = new GoogleGeocodeServerFacade();
		}
		return instance;
	}
	
	
	public GoogleGeocodeServerFacade() {
		httpclient = new DefaultHttpClient();
	}
	
	
	private String getHttp(String url) throws ClientProtocolException, IOException {
		
		// Create the GET request
	    HttpGet httpget = new HttpGet(url);

	    // Execute HTTP Get Request
	    HttpResponse response = httpclient.execute(httpget);
	    // The body is returned whatever the HTTP status, so the caller's JSON parsing also sees
	    // error responses.
	    return EntityUtils.toString(response.getEntity());
	}
	
	
	public List<String> getAddresses(double latitude, double longitude, String language) throws ClientProtocolException, IOException, JSONException {
		// The base address defaults to the public Maps endpoint unless geocode.server is set.
		// Coordinates are formatted with String.valueOf, so 55.75, 37.62 and "en" give
		// latlng=55.75,37.62&language=en.
		String responseJson = getHttp(System.getProperty("geocode.server", "http://maps.googleapis.com") + String.format(webServiceUri, String.valueOf(latitude), String.valueOf(longitude), language));
		
		
		ObjectMapper mapper = new ObjectMapper();
		Map<String, Object> response = mapper.readValue(responseJson, new TypeReference<Map<String, Object>>(){});
		// The results entry is cast to a collection of JSON objects; an empty results array yields
		// an empty list.
		Collection<Map<String, Object>> addresses =  (Collection<Map<String, Object>>) response.get("results");
		
		List<String> result = new LinkedList<>();
		for (Map<String, Object> map : addresses) {
			// Addresses keep the response order, and an entry without formatted_address adds null.
			result.add((String) map.get("formatted_address"));
		}
		return result;
	}

}
