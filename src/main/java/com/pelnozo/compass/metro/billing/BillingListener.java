/*
 * Callback that receives the full-version flag whenever the billing code learns or changes it.
 */
package com.pelnozo.compass.metro.billing;

public interface BillingListener {
    public void versionChanged(boolean fullVersion);
}
