/*
 * Stand-in for the store's in-app billing helper: no store or billing service can be reached here.
 * It answers unpaid: setup succeeds, the inventory holds no purchase, a purchase flow ends in a
 * failed result, and no activity result is claimed. Only a test's own call to markOwned makes a
 * product owned; the inventory then holds it and a purchase flow for it ends bought.
 */
package com.pelnozo.compass.metro.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class IabHelper {

	private static final Set<String> ownedSkus = new HashSet<String>();

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public static void markOwned(String sku) {
		ownedSkus.add(sku);
	}

	public static void clearOwned() {
		ownedSkus.clear();
	}

	/**
	 * Both arguments are ignored here, whereas the billing sample's helper keeps the key to verify
	 * purchase signatures.
	 */
	public IabHelper(Context context, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(true, "Setup successful."));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(true, "Inventory refresh successful."),
				new Inventory(new HashSet<String>(ownedSkus)));
	}

	/**
	 * Answers before returning and opens no purchase screen, whereas the sample's helper starts
	 * the store's purchase activity and reports only through handleActivityResult.
	 */
	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		if (ownedSkus.contains(sku)) {
			listener.onIabPurchaseFinished(new IabResult(true, "Success"), new Purchase(sku));
		} else {
			listener.onIabPurchaseFinished(new IabResult(false, "Not paid: " + sku), null);
		}
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
	}
}
