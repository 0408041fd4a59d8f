package com.tornevo.core.adapter;

import android.view.View;

import com.tornevo.core.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.StudyPassDataModel;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

/**
 * Study passes, one a teacher; the bought ones say so, the others show their price and a buy
 * button that goes to the checkout. A null entry is the loading row at the list's end.
 */
public class StudyPassTeachersAdapter extends RowAdapter<StudyPassDataModel> {
    private final MainActivity activity;
    private final boolean purchased;
    private final List<StudyPassDataModel> passes = new ArrayList<>();

    public StudyPassTeachersAdapter(MainActivity activity, boolean purchased) {
        this.activity = activity;
        this.purchased = purchased;
    }

    /**
     * The passes shown, which the caller may change and then notify.
     */
    public List<StudyPassDataModel> getItems() {
        return passes;
    }

    /**
     * Adds a page of passes after those shown.
     */
    public void setItems(List<StudyPassDataModel> items) {
        int start = passes.size();
        passes.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    protected void bind(RowHolder holder, StudyPassDataModel pass) {
        if (pass == null) {
            holder.bind(activity.getString(R.string.loading), "", null);
            return;
        }
        if (purchased || "1".equals(pass.getIsPurchased())) {
            holder.bind(pass.getName(), activity.getString(R.string.purchased), null);
            return;
        }
        holder.bind(pass.getName(), activity.getString(R.string.price, pass.getPrice()), null);
        holder.action.setText(AppConfig.getBuyNowText());
        holder.action.setVisibility(View.VISIBLE);
        holder.action.setOnClickListener(v -> activity.razorPayCheckout(activity, new CustomOrderModel()));
    }

    @Override
    protected List<StudyPassDataModel> items() {
        return passes;
    }
}
