/*
 * Callback for a dialog flow: finished when a dialog's button ends it, skipped when no dialog was
 * shown.
 */
package com.pelnozo.compass.metro.dialogs;

public interface DialogExecutionListener {

    void finished();

    void skipped();

}
