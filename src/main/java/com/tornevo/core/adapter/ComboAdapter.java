/*
 * Shows each combo's title with its price formatted through the price string. A tap looks up the
 * ComboFragment on screen by its tag and makes the tapped combo its selected one. Both fields are
 * public and unset by any constructor, so the owner must assign combos and activity before the
 * list binds.
 */
package com.tornevo.core.adapter;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.tornevo.core.R;
import com.tornevo.core.fragment.ComboFragment;
import com.tornevo.core.model.ComboModel;

import java.util.List;

/**
 * The combos on sale; a tap makes the combo the combo screen's selected one.
 */
public class ComboAdapter extends RowAdapter<ComboModel> {
    public List<ComboModel> combos;
    public Activity activity;

    @Override
    protected void bind(RowHolder holder, ComboModel combo) {
        holder.bind(combo.getTitle(), activity.getString(R.string.price, combo.getPrice()), v -> {
            // This cast requires activity to be a FragmentActivity; any other Activity throws here
            // on tap.
            ComboFragment screen = (ComboFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(ComboFragment.TAG);
            // When no fragment carries ComboFragment.TAG, the tap does nothing.
            if (screen != null) {
                screen.setSelectedCombo(combo);
            }
        });
    }

    @Override
    protected List<ComboModel> items() {
        return combos;
    }
}
