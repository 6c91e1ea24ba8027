/*
 * Offers a static string lookup by context and resource id.
 */
package com.pelnozo.compass.metro.helpers;

import android.content.Context;

public class LocalizationHelper {

    public static String getString(Context context, int id) {
        return null;
    }
}
