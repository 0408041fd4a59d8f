/*
 * Lists the add-ons offered with a course and their discounted prices, read from an
 * AsyncListDiffer keyed by id. The ticked items live in the selected map shared with the caller,
 * from id to discounted price. A tap flips the item's entry, shows or hides the Added label, and
 * tells the listener through updatePrice so the page's total can change.
 */
package com.tornevo.core.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseUpSellModel;

import java.util.List;
import java.util.Map;

/**
 * The items offered with a course; a tap ticks or unticks one, and the page's total follows.
 */
public class UpSellAdapter extends RowAdapter<CourseUpSellModel> {
    public final AsyncListDiffer<CourseUpSellModel> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<CourseUpSellModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull CourseUpSellModel oldItem, @NonNull CourseUpSellModel newItem) {
            // Items are matched by id alone, and contents are compared the same way, so a new list
            // redraws rows only where ids differ.
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull CourseUpSellModel oldItem, @NonNull CourseUpSellModel newItem) {
            return oldItem.getId().equals(newItem.getId());
        }
    });
    private final CourseDetailsListener listener;
    private final CourseModel course;
    private final Map<String, String> selected;

    public UpSellAdapter(CourseDetailsListener listener, CourseModel course, Map<String, String> selected) {
        this.listener = listener;
        this.course = course;
        this.selected = selected;
    }

    @Override
    protected void bind(RowHolder holder, CourseUpSellModel item) {
        holder.bind(item.getTitle(), holder.itemView.getContext().getString(R.string.price, item.getDiscountPrice()), v -> {
            // A tap on an item not in the map selects it and stores its discounted price; a second
            // tap removes it, so two taps leave the map as it was.
            boolean select = !selected.containsKey(item.getId());
            if (select) {
                selected.put(item.getId(), item.getDiscountPrice());
            } else {
                selected.remove(item.getId());
            }
            // The label is updated here directly because the tap does not rebind the row.
            holder.action.setVisibility(select ? View.VISIBLE : View.GONE);
            listener.updatePrice(item, select, course);
        });
        holder.action.setText(R.string.added);
        // Read from the map on each bind, so a recycled row shows the tick state of the item it
        // now holds.
        holder.action.setVisibility(selected.containsKey(item.getId()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected List<CourseUpSellModel> items() {
        return differ.getCurrentList();
    }
}
