package app.databinding.pricing;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.tornevo.core.R;
import com.tornevo.core.fragment.CustomCallBack;
import com.tornevo.core.utils.AppUtils;

import config.ContentType;

/**
 * The notice shown before a folder course is bought; Continue goes on to pay. Given only a
 * context, it keeps whether an item was bought, for the screens that offer it.
 */
public final class PlayerToolbarBinding {
    private final Context context;
    private final AlertDialog dialog;

    public PlayerToolbarBinding(Context context) {
        this.context = context;
        this.dialog = null;
    }

    public PlayerToolbarBinding(Context context, CustomCallBack callBack) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).setMessage(R.string.pre_purchase_notice)
                .setPositiveButton(R.string.continue_text, (d, which) -> callBack.proceed())
                .setNegativeButton(android.R.string.cancel, null).create();
    }

    public void show() {
        dialog.show();
    }

    /**
     * Keeps the item's purchase status ("1" bought) under its type and id.
     */
    public void savePurchaseStatus(String isPaid, ContentType type, String id) {
        AppUtils.getSharedPreferences(context).edit().putString("PURCHASE_STATUS_" + type + "_" + id, isPaid).apply();
    }

    /**
     * Keeps the item's purchase status before its contents open, as savePurchaseStatus.
     */
    public void launchPayment(String isPaid, ContentType type, String id) {
        savePurchaseStatus(isPaid, type, id);
    }
}
