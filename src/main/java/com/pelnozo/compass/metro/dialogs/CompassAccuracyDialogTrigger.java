/*
 * Warns once about poor compass accuracy with an "OK" dialog that carries a "don't show again"
 * checkbox. The trigger stops after its first display for the life of the instance, and the
 * checkbox turns it off in the stored preferences for later instances as well.
 */
package com.pelnozo.compass.metro.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import com.pelnozo.compass.metro.R;

public class CompassAccuracyDialogTrigger extends DialogTrigger {

    /**
     * Set by showDialog, so shouldBeShown returns false for this instance afterwards even if the
     * box was left unchecked.
     */
    private boolean shown;

    public CompassAccuracyDialogTrigger(Context context) {
        super(context, "showBadCompassAccuraccy");
        shown = false;
    }

    @Override
    public boolean shouldBeShown() {
        if (shown) {
            return false;
        }
        return super.shouldBeShown();
    }

    @Override
    public void showDialog(DialogExecutionListener executionListener) {
        // The inflated layout supplies the checkbox that the OK handler reads when the button is
        // pressed.
        View dialogCheckBoxView = View.inflate(context, R.layout.dialog_checkbox, null);
        CheckBox checkBoxDontShow = dialogCheckBoxView.findViewById(R.id.checkboxDontShow);

        AlertDialog failCompassAlert = new AlertDialog.Builder(context).create();
        failCompassAlert.setView(dialogCheckBoxView);
        failCompassAlert.setMessage(context.getResources().getString(R.string.bad_compass_accuracy));
        failCompassAlert.setIcon(R.drawable.warning);
        failCompassAlert.setTitle(context.getResources().getString(R.string.attention));

        failCompassAlert.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The box is read only when OK is pressed. Closing the dialog any other way stores
                // nothing.
                if (checkBoxDontShow.isChecked()) {
                    disableDialog();
                }
            }
        });
        failCompassAlert.show();
        shown = true;
    }
}
