package com.tornevo.core.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.CustomAppCompatActivity;
import com.tornevo.core.model.CourseModel;

import java.util.List;
import java.util.Objects;

/**
 * The courses on a tablet, numbered; the list is given through differ. A tap opens the course, or,
 * given a listener, hands it to the listener as a folder.
 */
public class IndexesAdapter extends RecyclerView.Adapter<RowHolder> {
    private final int titleSize;
    private final CategoryListener listener;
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
        this.listener = null;
    }

    /**
     * Folders of folder courses at the default size; a tap hands the folder to the listener.
     */
    public IndexesAdapter(CategoryListener listener) {
        this.titleSize = 14;
        this.listener = listener;
    }

    public List<CourseModel> getItems() {
        return differ.getCurrentList();
    }

    public void setItems(List<CourseModel> items) {
        differ.submitList(items);
    }

    public List<CourseModel> getCourseList() {
        return getItems();
    }

    public void setCourseList(List<CourseModel> courseList) {
        setItems(courseList);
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
        holder.bindCourse(course, v -> {
            if (listener != null) {
                listener.folderOnClick(course);
            } else {
                ((CustomAppCompatActivity) v.getContext()).nextActivity(course);
            }
        });
        holder.title.setText((position + 1) + ". " + course.getCourseName());
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }
}
