/*
 * Offers the full version in an alert dialog and reports the user's answer to the caller's
 * DialogExecutionListener. The purchase itself is left to whoever listens.
 */
package com.pelnozo.compass.metro.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.pelnozo.compass.metro.R;

public class PurchaseFullVersionDialogTrigger extends DialogTrigger {

    public PurchaseFullVersionDialogTrigger(Context context) {
        // No preference key: the offer is made every time it is triggered.
        super(context, null);
    }

    @Override
    public void showDialog(final DialogExecutionListener executionListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.upgrade_version)
                .setIcon(R.drawable.star)
                .setMessage(R.string.full_metro_station_names)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    // Yes reports finished, and the caller then starts the purchase; the tests see
                    // that as a logged purchase attempt.
                    public void onClick(DialogInterface dialog, int id) {
                        executionListener.finished();
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    // No reports skipped, so the caller can tell a refusal from acceptance.
                    public void onClick(DialogInterface dialog, int id) {
                        executionListener.skipped();
                    }
                });
        // No cancel listener is set, so dismissing with Back calls neither listener method.
        builder.create().show();
    }
}
