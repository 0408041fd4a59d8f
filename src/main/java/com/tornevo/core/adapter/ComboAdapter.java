package com.tornevo.core.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.fragment.ComboFragment;
import com.tornevo.core.model.ComboModel;

import java.util.List;

/**
 * The combos on sale; a tap makes the combo the combo screen's selected one.
 */
public class ComboAdapter extends RecyclerView.Adapter<RowHolder> {
    public List<ComboModel> combos;
    public Activity activity;

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        ComboModel combo = combos.get(position);
        holder.bind(combo.getTitle(), activity.getString(R.string.price, combo.getPrice()), v -> {
            ComboFragment screen = (ComboFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(ComboFragment.TAG);
            if (screen != null) {
                screen.setSelectedCombo(combo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return combos.size();
    }
}
