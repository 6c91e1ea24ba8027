package com.pelnozo.compass.metro.helpers;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LocalizationHelper {

    /**
     * Always returns null, whatever the context and id.
     */
    public static String getString(Context context, int id) {
        Configuration sysConfig = context.getResources().getConfiguration();
        Locale loc = sysConfig.locale;
        return null;
    }
}
