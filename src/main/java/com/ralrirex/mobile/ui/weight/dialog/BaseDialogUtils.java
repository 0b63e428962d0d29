/*
 * Builds a two-button AlertDialog with the given theme. create does not show it, so the caller
 * must call show; a null listener just dismisses the dialog.
 */
package com.ralrirex.mobile.ui.weight.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class BaseDialogUtils {
    public static AlertDialog CommonDialog(Activity activity, String title, String message, String cancel, String ok,
                                           DialogInterface.OnClickListener onCancel,
                                           DialogInterface.OnClickListener onOk, int theme) {
        return new AlertDialog.Builder(activity, theme).setTitle(title).setMessage(message)
                .setNegativeButton(cancel, onCancel).setPositiveButton(ok, onOk).create();
    }
}
