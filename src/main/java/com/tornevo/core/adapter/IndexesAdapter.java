package com.tornevo.core.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CustomAppCompatActivity;
import com.tornevo.core.model.CourseModel;

import java.util.Objects;

/**
 * The courses on a tablet, numbered; the list is given through differ. A tap opens the course.
 */
public class IndexesAdapter extends RecyclerView.Adapter<RowHolder> {
    private final int titleSize;
    public final AsyncListDiffer<CourseModel> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<CourseModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull CourseModel oldItem, @NonNull CourseModel newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull CourseModel oldItem, @NonNull CourseModel newItem) {
            return Objects.equals(oldItem.getCourseName(), newItem.getCourseName()) && Objects.equals(oldItem.getPrice(), newItem.getPrice());
        }
    });

    /**
     * titleSize is the size, in sp, of each course's name.
     */
    public IndexesAdapter(int titleSize) {
        this.titleSize = titleSize;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowHolder holder = new RowHolder(parent);
        holder.title.setTextSize(titleSize);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        CourseModel course = differ.getCurrentList().get(position);
        holder.bindCourse(course, v -> ((CustomAppCompatActivity) v.getContext()).nextActivity(course));
        holder.title.setText((position + 1) + ". " + course.getCourseName());
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }
}
