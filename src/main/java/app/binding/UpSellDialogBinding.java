package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;

/**
 * The views of the sheet of items offered with a course: their list, the total and the button that
 * goes on to pay. upSellList is also upSellRecycler and recyclerView, totalPrice totalPriceText,
 * proceedButton continueButton and confirmButton, and root rootLayout.
 */
public final class UpSellDialogBinding {
    public final View root;
    public final View rootLayout;
    public final RecyclerView upSellList;
    public final RecyclerView upSellRecycler;
    public final RecyclerView recyclerView;
    public final TextView totalPrice;
    public final TextView totalPriceText;
    public final Button proceedButton;
    public final Button continueButton;
    public final Button confirmButton;
    public final View rootView;

    private UpSellDialogBinding(View root) {
        this.root = rootLayout = root;
        upSellList = upSellRecycler = recyclerView = root.findViewById(R.id.up_sell_list);
        totalPrice = totalPriceText = root.findViewById(R.id.up_sell_total);
        proceedButton = continueButton = confirmButton = root.findViewById(R.id.up_sell_proceed);
        rootView = root;
    }

    public View getRoot() {
        return root;
    }

    public static UpSellDialogBinding inflate(LayoutInflater inflater) {
        return new UpSellDialogBinding(inflater.inflate(R.layout.dialog_up_sell, null, false));
    }
}
