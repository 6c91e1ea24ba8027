/*
 * Asks the user to turn on location services and can open the system location settings. Its null
 * preference key means it is never turned off by a stored setting, and the listener it receives is
 * not called.
 */
package com.pelnozo.compass.metro.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.pelnozo.compass.metro.R;

public class NavigationDisabledDialogTrigger extends DialogTrigger {

    public NavigationDisabledDialogTrigger(Context context) {
        // The null key keeps isEnabled always true, so this dialog can never be switched off
        // through preferences.
        super(context, null);
    }

    @Override
    public void showDialog(DialogExecutionListener executionListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Because the dialog is not cancelable, back or outside taps do not close it. The user
        // must pick one of the two buttons.
        builder.setMessage(R.string.would_you_like_to_enable_navigation)
                .setTitle(R.string.attention)
                .setIcon(R.drawable.warning)
                .setCancelable(false)
                .setPositiveButton(R.string.enable_navigation,
                        new DialogInterface.OnClickListener() {
                            public void onClick(@SuppressWarnings("unused") final DialogInterface dialog,
                                                @SuppressWarnings("unused") final int id) {
                                Intent gpsOptionsIntent = new Intent(
                                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // The user is sent to the system location settings screen and must
                                // enable location there.
                                context.startActivity(gpsOptionsIntent);
                            }
                        });
        builder.setNegativeButton(R.string.do_nothing, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                // The "do nothing" choice only closes the dialog and stores nothing, so the prompt
                // can appear again on the next request.
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

}
