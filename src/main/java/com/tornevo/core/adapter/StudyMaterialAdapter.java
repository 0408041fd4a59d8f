package com.tornevo.core.adapter;

import android.app.Activity;


import com.tornevo.core.R;
import com.tornevo.core.model.StudyModel;

import java.util.List;

import app.callback.BaseView;
import app.callback.ListDataView;

/**
 * Study material: each piece with whether it is free, bought or its price.
 */
public class StudyMaterialAdapter extends RowAdapter<StudyModel> {
    private final Activity activity;
    private final List<StudyModel> materials;
    private final boolean showPrice;
    private final ListDataView listView;
    private final BaseView baseView;

    public StudyMaterialAdapter(Activity activity, List<StudyModel> materials, boolean showPrice, ListDataView listView, BaseView baseView) {
        this.activity = activity;
        this.materials = materials;
        this.showPrice = showPrice;
        this.listView = listView;
        this.baseView = baseView;
    }

    @Override
    protected void bind(RowHolder holder, StudyModel material) {
        String line;
        if ("1".equals(material.getPurchasedStatus())) {
            line = activity.getString(R.string.purchased);
        } else if ("1".equals(material.getFreeStatus()) || !showPrice) {
            line = activity.getString(R.string.free);
        } else {
            line = activity.getString(R.string.price, material.getPrice());
        }
        holder.bind(material.getTitle(), line, null);
    }

    @Override
    protected List<StudyModel> items() {
        return materials;
    }
}
