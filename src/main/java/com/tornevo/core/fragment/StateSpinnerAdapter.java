/*
 * Wraps a list of strings in the standard spinner item layout and treats one index as a prompt.
 * The drop-down disables that entry and paints it grey, and paints the rest in the primary dark
 * colour.
 */
package com.tornevo.core.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.tornevo.core.R;

import java.util.List;

/**
 * A spinner's entries whose entry at promptPosition is a prompt: shown grey and not chosen from the
 * list.
 */
public final class StateSpinnerAdapter extends ArrayAdapter<String> {
    private final int promptPosition;

    public StateSpinnerAdapter(CustomFragment fragment, Context context, List<String> entries, int promptPosition) {
        super(context, android.R.layout.simple_spinner_item, entries);
        this.promptPosition = promptPosition;
    }

    /**
     * Returning false keeps the prompt row from being picked in the drop-down. A promptPosition
     * outside the list, such as -1, leaves every entry enabled.
     */
    @Override
    public boolean isEnabled(int position) {
        return position != promptPosition;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // The row is recoloured on every call because its view may be recycled from another
        // position. With promptPosition 0, row 0 gets text_grey and rows 1 onward get
        // primary_dark.
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setTextColor(ContextCompat.getColor(getContext(), position == promptPosition ? R.color.text_grey : R.color.primary_dark));
        return view;
    }
}
