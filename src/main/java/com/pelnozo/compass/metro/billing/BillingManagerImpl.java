/*
 * Tracks whether the full-version upgrade is owned and runs its purchase through the in-app
 * billing helper. The constructor reads the last known flag from default shared preferences, then
 * starts helper setup asynchronously. On success it marks the manager ready and queries the
 * inventory; that listener stores the fresh flag back into preferences and tells the
 * BillingListener. purchaseFullVersion launches the flow only after setup has succeeded, and the
 * purchase listener saves and reports the new flag the same way. Activity results must be passed
 * to handleActivityResult for the flow to complete, and destroy releases the helper, so it comes
 * last.
 */
package com.pelnozo.compass.metro.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.pelnozo.compass.metro.R;
import com.pelnozo.compass.metro.services.AnalyticsManager;

public class BillingManagerImpl implements BillingManager {

    private Activity activity;
    private BillingListener listener;

    // Debug tag, for logging
    static final String TAG = "SubwayCompass";

    // The helper object
    private IabHelper mHelper;

    /**
     * Set only by a successful setup callback; until then, purchase attempts go straight to the
     * failure dialog.
     */
    private boolean ready = false;
    // In-App purchase
    static final String SKU_FULL_VERSION = "full_version";

    // request code for the purchase flow
    static final int REQUEST_CODE = 10001;

    private String base64EncodedPublicKey;

    public BillingManagerImpl(Activity activity, BillingListener listener) {
        this.activity = activity;
        this.listener = listener;
        base64EncodedPublicKey = activity.getResources().getString(R.string.app_key);
        mHelper = new IabHelper(activity, base64EncodedPublicKey);
        mHelper.enableDebugLogging(false);

        prefers = PreferenceManager.getDefaultSharedPreferences(activity);

        // Field initializers declared below the constructor, including fullVersion and fullAccess,
        // run before this body, so the values set here are not overwritten.
        if (!fullAccess) {
            // The flag cached by a previous run gives an answer before the inventory query
            // returns.
            fullVersion = prefers.getBoolean("fullVersion", false);

            mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                public void onIabSetupFinished(IabResult result) {
                    // A failed setup is only reported to analytics; ready stays false and the
                    // cached flag stays in effect.
                    if (!result.isSuccess()) {
                        AnalyticsManager.trackIabHelperSetupFail(result);
                    } else {
                        ready = true;
                        mHelper.queryInventoryAsync(mGotInventoryListener);
                    }
                }
            });

        } else {
            fullVersion = true;
        }
    }
    private IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

            if (result.isFailure()) {
                AnalyticsManager.trackQueryInventoryFail(result);
            } else {
                // Ownership is taken from the inventory, so a flag cached as true becomes false if
                // the purchase is not listed.
                fullVersion = inventory.hasPurchase(SKU_FULL_VERSION);
                SharedPreferences.Editor editor = prefers.edit();
                editor.putBoolean("fullVersion", fullVersion);
                // commit writes synchronously, so the next launch reads the updated value.
                editor.commit();

                listener.versionChanged(fullVersion);
            }
        }
    };


    private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: "
                    + purchase);

            // The failure path returns before purchase is read.
            if (result.isFailure()) {
                AnalyticsManager.trackPurchaseFail(result);
                return;
            } else if (purchase.getSku().equals(SKU_FULL_VERSION)) {
                AnalyticsManager.trackPurchaseSucceed(result);

                // The thank-you dialog is shown before the flag changes and the listener is
                // called.
                fullVersionPurchasedAlert();

                fullVersion = true;
                SharedPreferences.Editor editor = prefers.edit();
                editor.putBoolean("fullVersion", fullVersion);
                editor.commit();

                listener.versionChanged(true);
            }
        }
    };
   IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            result.isSuccess();
        }
    };

    private boolean fullVersion = false;
    private boolean fullAccess = false;
    private SharedPreferences prefers;

    @Override
    public void purchaseFullVersion() {
        if (ready) {
            try {
                mHelper.launchPurchaseFlow(activity, SKU_FULL_VERSION, REQUEST_CODE, mPurchaseFinishedListener);
                return;
            } catch (Throwable t) {
                AnalyticsManager.trackPurchaseLaunchFail(t);
            }
        }
        // Reached when setup never succeeded or launching threw.
        purchaseFailedAlert();
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns the helper's answer on whether it handled this result.
        return mHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void destroy() {
        if (mHelper != null)
            mHelper.dispose();
        // Nulling the helper after dispose makes a second destroy call a no-op.
        mHelper = null;
    }

    @Override
    public boolean isFullVersionPurchased() {
        // This may still be the value from preferences until the inventory query completes.
        return fullVersion;
    }

    private void fullVersionPurchasedAlert() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity).
                setTitle(R.string.congratulations).
                setIcon(R.drawable.star).
                setMessage(activity.getResources().getString(R.string.thank_you_for_upgrading_version_to_full)).
                setNeutralButton("OK", null);
        AlertDialog alert = alertBuilder.create();
        alert.show();
    }

    private void purchaseFailedAlert() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity).
                setTitle(R.string.sorry).
                setIcon(R.drawable.star).
                setMessage(activity.getResources().getString(R.string.purchase_failed)).
                setNeutralButton("OK", null);
        AlertDialog alert = alertBuilder.create();
        alert.show();
    }
}
