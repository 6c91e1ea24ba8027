/*
 * Base for one-off dialogs whose display can be turned off through a boolean in the default shared
 * preferences. A subclass passes its preference key, implements showDialog, and calls
 * disableDialog when the user opts out. shouldBeShown reads that key, defaulting to true. The
 * helpers open a store page and wire a button to close the dialog and report finished.
 */
package com.pelnozo.compass.metro.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.pelnozo.compass.metro.R;

public abstract class DialogTrigger {

    protected Context context;
    protected SharedPreferences prefers;
    /**
     * May be null. A null key makes isEnabled always true without reading the preferences.
     */
    private String preferenceKey;

    public DialogTrigger(Context context, String preferenceKey) {
        this.context = context;
        this.preferenceKey = preferenceKey;
        prefers = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean shouldBeShown() {
        return isEnabled();
    }

    private boolean isEnabled() {
        // A key that was never written counts as enabled, so every dialog shows until
        // disableDialog stores false.
        return preferenceKey != null ? prefers.getBoolean(this.preferenceKey, true) : true;
    }

    protected void disableDialog() {
        SharedPreferences.Editor editor = prefers.edit();
        editor.putBoolean(this.preferenceKey, false);
        // commit writes the change before returning, so a shouldBeShown call right after this
        // already sees false.
        editor.commit();
    }

    /**
     * Opens the store page of the given application, or says that no app can open it.
     */
    protected void openStorePage(String appNamespace) {
        // A "market" URI is handled by whatever store app is installed. If none is installed,
        // startActivity throws and the toast is shown instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appNamespace));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_browser, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The button opens the store page when a namespace is given and turns the dialog off when
     * asked, then closes the dialog and reports it finished.
     */
    protected void finishOnClick(final Dialog dialog, int buttonId, final String storeNamespace, final boolean disable,
                                 final DialogExecutionListener executionListener) {
        dialog.findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storeNamespace != null) {
                    openStorePage(storeNamespace);
                }
                if (disable) {
                    disableDialog();
                }
                // Dismissal comes before finished, so the listener runs with the dialog already
                // closed.
                dialog.dismiss();
                executionListener.finished();
            }
        });
    }


    /**
     * Implementations decide whether and when to call the listener. The base class checks nothing
     * before this is called.
     */
    public abstract void showDialog(DialogExecutionListener executionListener);

}
