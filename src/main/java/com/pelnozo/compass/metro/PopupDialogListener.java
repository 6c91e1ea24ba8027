/*
 * Callback that reports a popup dialog's result as two boolean flags.
 */
package com.pelnozo.compass.metro;

public interface PopupDialogListener {
   void finish(boolean success, boolean enabled);
}
