package app.databinding.pricing;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.tornevo.core.R;
import com.tornevo.core.fragment.CustomCallBack;

/**
 * The notice shown before a folder course is bought; Continue goes on to pay.
 */
public final class PlayerToolbarBinding {
    private final AlertDialog dialog;

    public PlayerToolbarBinding(Context context, CustomCallBack callBack) {
        dialog = new AlertDialog.Builder(context).setMessage(R.string.pre_purchase_notice)
                .setPositiveButton(R.string.continue_text, (d, which) -> callBack.proceed())
                .setNegativeButton(android.R.string.cancel, null).create();
    }

    public void show() {
        dialog.show();
    }
}
