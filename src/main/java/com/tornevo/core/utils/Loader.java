/*
 * Shows a non-cancellable dialog holding a progress bar over an activity, and hides it again. The
 * dialog is built on the first show and reused, so repeated calls to show or hide do nothing more.
 */
package com.tornevo.core.utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * A spinner over the screen while something loads; it cannot be cancelled by the user.
 */
public class Loader {
    private final Activity activity;
    private Dialog dialog;

    public Loader(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // Nothing is shown for a null activity or one that is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.setContentView(new ProgressBar(activity));
            dialog.setCancelable(false);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
