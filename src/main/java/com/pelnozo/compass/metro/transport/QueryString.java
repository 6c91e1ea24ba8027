/*
 * Accumulates URL-encoded name=value pairs into one query string, joined with '&' in the order add
 * is called. getQuery and toString return the text built so far, without a leading '?'.
 */
package com.pelnozo.compass.metro.transport;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class QueryString {
	
	private String query = "";
	
	public void add(String name, String value) {
		if (query != "") {
			query += "&";
		}
		encode(name, value);
	}
	
	

    private void encode(String name, String value) {
        try {
            // Name and value both go through URLEncoder, so a space becomes '+' and any '&' or '='
            // inside them is escaped.
            query += URLEncoder.encode(name, "UTF-8");
            query += "=";
            query += URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Broken VM does not support UTF-8");
        }
    }
    
    
    public String getQuery() {
        return query;
    }
    
    @Override
    public String toString() {
	   return getQuery();
    }

}
