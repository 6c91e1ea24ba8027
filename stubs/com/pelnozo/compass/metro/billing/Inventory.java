/*
 * Stand-in for the in-app billing helper's inventory (see IabHelper).
 */
package com.pelnozo.compass.metro.billing;

import java.util.Set;

public class Inventory {

	private Set<String> purchasedSkus;

	public Inventory(Set<String> purchasedSkus) {
		this.purchasedSkus = purchasedSkus;
	}

	public boolean hasPurchase(String sku) {
		return purchasedSkus.contains(sku);
	}
}
