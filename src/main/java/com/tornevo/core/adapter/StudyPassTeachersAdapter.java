package com.tornevo.core.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.StudyPassDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Study passes, one a teacher; the bought ones say so.
 */
public class StudyPassTeachersAdapter extends RecyclerView.Adapter<RowHolder> {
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

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        holder.bind(passes.get(position).getName(), purchased ? activity.getString(R.string.purchased) : "", null);
    }

    @Override
    public int getItemCount() {
        return passes.size();
    }
}
