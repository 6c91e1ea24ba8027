/*
 * Owns the app's dialog triggers and decides which to show and when. Finish-time dialogs are an
 * ordered list in which the first one still enabled is shown, and the listener is told "skipped"
 * only when none is. The compass warning respects its own enabled state, while the navigation and
 * purchase dialogs show on every request.
 */
package com.pelnozo.compass.metro.dialogs;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class DialogsAggregator {

    /**
     * Order of addition is the priority order, since triggerOnFinishDialogs stops at the first
     * trigger that wants to show.
     */
    private List<DialogTrigger> finishDialogTriggers = new ArrayList<DialogTrigger>();
    private CompassAccuracyDialogTrigger accuracyDialogTrigger;
    private NavigationDisabledDialogTrigger navigationDisabledDialogTrigger;
    private PurchaseFullVersionDialogTrigger purchaseFullVersionDialogTrigger;
    private Context context;

    public DialogsAggregator(Context context) {
        this.context = context;
        accuracyDialogTrigger = new CompassAccuracyDialogTrigger(context);
        navigationDisabledDialogTrigger = new NavigationDisabledDialogTrigger(context);
        purchaseFullVersionDialogTrigger = new PurchaseFullVersionDialogTrigger(context);
    }

    public void addFinishDialogTrigger(DialogTrigger dialogTrigger) {
        finishDialogTriggers.add(dialogTrigger);
    }

    public void triggerAppStartDialogs(DialogExecutionListener executionListener) {
        // there are none now
    }

    /**
     * Shows at most one dialog per call, returning straight after it. The trigger that was shown
     * owns the later call to the listener.
     */
    public void triggerOnFinishDialogs(DialogExecutionListener executionListener) {
        for (DialogTrigger dialogTrigger : finishDialogTriggers) {
            if (dialogTrigger.shouldBeShown()){
                dialogTrigger.showDialog(executionListener);
                return;
            }
        }
        // Reached only when the list is empty or every trigger declined.
        executionListener.skipped(); // no dialogs. finish execution immediately
    }

    /**
     * If the trigger declines, nothing is shown and the listener gets no call.
     */
    public void triggerCompassAccuracyDialog(DialogExecutionListener executionListener){
        if (accuracyDialogTrigger.shouldBeShown()){
            accuracyDialogTrigger.showDialog(executionListener);
        }
    }

    /**
     * There is no shouldBeShown check here, and this trigger's null key would always allow it
     * anyway.
     */
    public void triggerNavigationDisabledDialog(DialogExecutionListener executionListener) {
        navigationDisabledDialogTrigger.showDialog(executionListener);
    }

    public void triggerPurchaseFullVersionDialog(DialogExecutionListener executionListener) {
        purchaseFullVersionDialogTrigger.showDialog(executionListener);
    }
}
