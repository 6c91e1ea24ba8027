/*
 * Offers the world compass app through DialogTrigger under its own preference key. Yes opens that
 * package's store page and No opens nothing; both turn the dialog off.
 */
package com.pelnozo.compass.metro.dialogs;

import android.app.Dialog;
import android.content.Context;

import com.pelnozo.compass.metro.R;

/**
 * Second finish dialog: offers the compass for all cities. Either answer turns it off for good.
 */
public class WorldCompassDownloadDialogTrigger extends DialogTrigger {

    /**
     * Package name that the Yes button passes to finishOnClick to build the store link.
     */
    private static final String WORLD_COMPASS_NAMESPACE = "com.pelnozo.compass.world";

    public WorldCompassDownloadDialogTrigger(Context context) {
        super(context, "showWorldCompassDownloadDialog");
    }

    @Override
    public void showDialog(DialogExecutionListener executionListener) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.download_world_compass_dialog);
        dialog.setTitle(R.string.world_compass_available);
        finishOnClick(dialog, R.id.buttonYes, WORLD_COMPASS_NAMESPACE, true, executionListener);
        finishOnClick(dialog, R.id.buttonNo, null, true, executionListener);
        dialog.show();
    }
}
