package com.tornevo.core.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.LiveVideoModel;

import java.util.List;

/**
 * A course's upcoming classes, each with its date.
 */
public class UpcomingAdapter extends RecyclerView.Adapter<RowHolder> {
    private final List<LiveVideoModel> classes;

    public UpcomingAdapter(List<LiveVideoModel> classes) {
        this.classes = classes;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        LiveVideoModel upcoming = classes.get(position);
        holder.bind(upcoming.getTitle(), upcoming.getDate(), null);
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }
}
