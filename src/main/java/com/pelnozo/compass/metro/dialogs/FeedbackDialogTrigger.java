package com.pelnozo.compass.metro.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pelnozo.compass.metro.R;

/**
 * First finish dialog: asks for feedback in the store. Yes and No turn it off for good, Later
 * leaves it on; every button lets the screen close.
 */
public class FeedbackDialogTrigger extends DialogTrigger {

    public FeedbackDialogTrigger(Context context) {
        super(context, "showFeedbackDialog");
    }

    @Override
    public void showDialog(final DialogExecutionListener executionListener) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.feedback_dialog);
        dialog.setTitle(R.string.thank_you_for_using);

        dialog.findViewById(R.id.buttonYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStorePage(context.getResources().getString(R.string.app_namespace));
                disableDialog();
                dialog.dismiss();
                executionListener.finished();
            }
        });
        dialog.findViewById(R.id.buttonLater).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
