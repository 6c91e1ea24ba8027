/*
 * Stand-in for the in-app billing helper's purchase (see IabHelper).
 */
package com.pelnozo.compass.metro.billing;

public class Purchase {

	private String sku;

	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}

	@Override
	public String toString() {
		return "Purchase: " + sku;
	}
}
