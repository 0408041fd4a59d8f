package com.tornevo.core.activity;

import android.content.DialogInterface;

/**
 * A dialog button that closes its dialog. The kind names the dialog it was made for.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
