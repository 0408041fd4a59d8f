package com.tornevo.core.adapter;

import java.util.List;

/**
 * Names to choose from, a row each; a tap hands the name to the callback.
 */
public class ChoiceAdapter extends RowAdapter<String> {
    private final UploadCallback callback;
    private final List<String> names;

    public ChoiceAdapter(int kind, UploadCallback callback, List<String> names) {
        this.callback = callback;
        this.names = names;
    }

    @Override
    protected List<String> items() {
        return names;
    }

    @Override
    protected void bind(RowHolder holder, String item) {
        holder.bind(item, null, v -> callback.onItemSelected(item));
    }
}
