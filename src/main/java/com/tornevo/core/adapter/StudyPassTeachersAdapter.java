package com.tornevo.core.adapter;



import com.tornevo.core.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.StudyPassDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Study passes, one a teacher; the bought ones say so.
 */
public class StudyPassTeachersAdapter extends RowAdapter<StudyPassDataModel> {
    private final MainActivity activity;
    private final boolean purchased;
    private final List<StudyPassDataModel> passes = new ArrayList<>();

    public StudyPassTeachersAdapter(MainActivity activity, boolean purchased) {
        this.activity = activity;
        this.purchased = purchased;
    }

    public void setItems(List<StudyPassDataModel> items) {
        passes.clear();
        passes.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    protected void bind(RowHolder holder, StudyPassDataModel pass) {
        holder.bind(pass.getName(), purchased ? activity.getString(R.string.purchased) : "", null);
    }

    @Override
    protected List<StudyPassDataModel> items() {
        return passes;
    }
}
