package com.tornevo.core.adapter;

import android.app.Activity;
import android.content.Intent;

import com.tornevo.core.R;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.StudyModel;

import java.util.List;

import app.callback.BaseView;
import app.callback.ListDataView;

/**
 * Study material: each piece with whether it is free, bought or its price; a free or bought piece
 * opens its PDF, one with a price says it is locked.
 */
public class StudyMaterialAdapter extends RowAdapter<StudyModel> {
    private final Activity activity;
    private final List<StudyModel> materials;
    private final ListDataView listView;
    private final BaseView baseView;

    public StudyMaterialAdapter(Activity activity, List<StudyModel> materials, boolean showPrice, ListDataView listView, BaseView baseView) {
        this.activity = activity;
        this.materials = materials;
        this.listView = listView;
        this.baseView = baseView;
        this.items = materials;
        this.studyModels = materials;
    }

    @Override
    protected void bind(RowHolder holder, StudyModel material) {
        if (material == null) {
            holder.bind(activity.getString(R.string.loading), "", null);
            return;
        }
        String line;
        if ("1".equals(material.getPurchasedStatus())) {
            line = activity.getString(R.string.purchased);
        } else if ("1".equals(material.getFreeStatus())) {
            line = activity.getString(R.string.free);
        } else {
            holder.bind(material.getTitle(), activity.getString(R.string.price, material.getPrice()), v -> ContentsAdapter.showLocked(activity, material.getTitle()));
            return;
        }
        holder.bind(material.getTitle(), line, v -> activity.startActivity(new Intent(activity, PdfViewerActivity.class)
                .putExtra("url", material.getPdfLink()).putExtra("title", material.getTitle())));
    }

    @Override
    protected List<StudyModel> items() {
        return materials;
    }

    /** The list shown, under the names the paged lists use; a null entry is the loading row. */
    public final List<StudyModel> items;
    public final List<StudyModel> studyModels;

    public void addItemAt(int position) {
        notifyItemInserted(position);
    }

    public void removeItemAt(int position) {
        notifyItemRemoved(position);
    }
}
