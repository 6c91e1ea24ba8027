/*
 * Shows the feedback dialog through the DialogTrigger base, under the showFeedbackDialog
 * preference key. Each button goes through finishOnClick with a store package to open, or null for
 * none, and a flag that turns the dialog off.
 */
package com.pelnozo.compass.metro.dialogs;

import android.app.Dialog;
import android.content.Context;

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
    public void showDialog(DialogExecutionListener executionListener) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.feedback_dialog);
        dialog.setTitle(R.string.thank_you_for_using);
        // Only Yes gets this package, so only Yes opens this app's store page; the tests see it as
        // the market details link.
        String appNamespace = context.getResources().getString(R.string.app_namespace);
        finishOnClick(dialog, R.id.buttonYes, appNamespace, true, executionListener);
        finishOnClick(dialog, R.id.buttonLater, null, false, executionListener);
        finishOnClick(dialog, R.id.buttonNo, null, true, executionListener);
        dialog.show();
    }
}
