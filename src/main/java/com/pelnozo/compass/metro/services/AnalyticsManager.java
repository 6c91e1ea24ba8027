/*
 * Sends usage events to the analytics tracker through static methods, so callers need no instance.
 * registerActivity and unregisterActivity bracket an activity's tracked session. The track methods
 * report shares, billing outcomes and taxi orders as category/action/label events with no value.
 * The billing events use the result's message as their label.
 */
package com.pelnozo.compass.metro.services;

import android.app.Activity;

import com.pelnozo.compass.metro.billing.IabResult;
import com.google.analytics.tracking.android.EasyTracker;

public class AnalyticsManager {
	
	public static void registerActivity(Activity activity) {
		EasyTracker.getInstance().activityStart(activity);
	}
	
	
	public static void unregisterActivity(Activity activity) {
		EasyTracker.getInstance().activityStop(activity);
	}
	
	public static void trackShare() {
		EasyTracker.getTracker().trackEvent("ui_action", "menu", "share", null);
	}
	
	
	//Billing
	public static void trackIabHelperSetupFail(IabResult result) {
		// The label comes from result.getMessage(), so a null result throws NullPointerException
		// before any event is sent.
		EasyTracker.getTracker().trackEvent("billing", "IabHelper setup failed", result.getMessage(), null);
	}
	
	public static void trackPurchaseLaunchFail(Throwable e) {
		// An exception built without a message has a null getMessage(), which then becomes a null
		// label.
		EasyTracker.getTracker().trackEvent("billing", "purchase launch failed", e.getMessage(), null);
	}
	
	public static void trackQueryInventoryFail(IabResult result) {
		EasyTracker.getTracker().trackEvent("billing", "query inventory failed", result.getMessage(), null);
	}
	
	public static void trackPurchaseFail(IabResult result) {
		EasyTracker.getTracker().trackEvent("billing", "purchase failed", result.getMessage(), null);
	}
	
	public static void trackPurchaseSucceed(IabResult result) {
		EasyTracker.getTracker().trackEvent("billing", "purchase succeed", result.getMessage(), null);
	}

	
	//Taxi
	public static void trackTaxiOrder(String routeFromMetro, String routeFromAddress, String date, int tariff, String routeToMetro, String routeToAddress, String phone) {
		// Only the two metro names and the tariff go into the label; the addresses, date and phone
		// passed in are not sent. For example, metros "A" and "B" with tariff 2 give "from metro:
		// A; to metro: B; tariff: 2".
		String orderDescr = String.format("from metro: %s; to metro: %s; tariff: %d", routeFromMetro, routeToMetro, tariff);
		EasyTracker.getTracker().trackEvent("taxi", "order", orderDescr, null);
	}
	
	public static void trackTaxiOrderResponse(String response) {
		EasyTracker.getTracker().trackEvent("taxi", "order response received", response, null);
	}

}
