package com.pelnozo.compass.metro.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pelnozo.compass.metro.R;

/**
 * Second finish dialog: offers the compass for all cities. Either answer turns it off for good.
 */
public class WorldCompassDownloadDialogTrigger extends DialogTrigger {

    private static final String WORLD_COMPASS_NAMESPACE = "com.pelnozo.compass.world";

    public WorldCompassDownloadDialogTrigger(Context context) {
        super(context, "showWorldCompassDownloadDialog");
    }

    @Override
    public void showDialog(final DialogExecutionListener executionListener) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.download_world_compass_dialog);
        dialog.setTitle(R.string.world_compass_available);

        dialog.findViewById(R.id.buttonYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStorePage(WORLD_COMPASS_NAMESPACE);
                disableDialog();
                dialog.dismiss();
                executionListener.finished();
            }
        });
        dialog.findViewById(R.id.buttonNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableDialog();
                dialog.dismiss();
                executionListener.finished();
            }
        });
        dialog.show();
    }
}
