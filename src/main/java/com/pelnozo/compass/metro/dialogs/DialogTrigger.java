package com.pelnozo.compass.metro.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public abstract class DialogTrigger {

    protected Context context;
    protected SharedPreferences prefers;
    private String preferenceKey;

    public DialogTrigger(Context context, String preferenceKey) {
        this.context = context;
        this.preferenceKey = preferenceKey;
        prefers = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean shouldBeShown() {
        return isEnabled();
    }

    /**
     * A null key makes the dialog always enabled. A missing preference also reads as enabled.
     */
    private boolean isEnabled() {
        return preferenceKey != null ? prefers.getBoolean(this.preferenceKey, true) : true;
    }

    protected void disableDialog() {
        SharedPreferences.Editor editor = prefers.edit();
        editor.putBoolean(this.preferenceKey, false);
        // commit() writes synchronously, so the flag is stored before this method returns.
        editor.commit();
    }


    public abstract void showDialog(DialogExecutionListener executionListener);

}
