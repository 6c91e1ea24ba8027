/*
 * Wraps a numeric taxi car class and renders it as a localized label. Codes 1 to 4 map to the
 * econom, comfort, business and minivan strings; any other code yields "unknown".
 */
package com.pelnozo.compass.metro.data;

import android.content.Context;

import com.pelnozo.compass.metro.R;

public class CarClass {
    private int code;
    /**
     * Held only to look up the label strings when toString runs.
     */
    private Context context;

    public CarClass(int code, Context context) {
        this.code = code;
        this.context = context;
    }

    public int getValue() {
        return code;
    }
    @Override
    public String toString() {
        // Kept for codes outside 1 to 4, for example 0 or 5.
        String className = "unknown";
        switch (code) {
            case 1:
                className = context.getResources().getString(R.string.econom);
                break;
            case 2:
                className = context.getResources().getString(R.string.comfort);
                break;
            case 3:
                className = context.getResources().getString(R.string.business);
                break;
            case 4:
                className = context.getResources().getString(R.string.minivan);
                break;
        }
        return className;
    }
}
