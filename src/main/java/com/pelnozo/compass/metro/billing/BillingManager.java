/*
 * Operations for buying and checking the one-time full-version upgrade, plus forwarding activity
 * results and releasing resources.
 */
package com.pelnozo.compass.metro.billing;

import android.content.Intent;

public interface BillingManager {
    public void purchaseFullVersion();

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data);

    public void destroy();

    public boolean isFullVersionPurchased();

}
