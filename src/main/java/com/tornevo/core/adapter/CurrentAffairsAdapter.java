/*
 * Binds a caller-owned list of current-affairs items through RowAdapter's hooks. The list is kept
 * by reference, so the caller's changes show once the adapter is notified. Each row's tap forwards
 * that row's item.
 */
package com.tornevo.core.adapter;

import com.tornevo.core.model.CaModel;

import java.util.List;

/**
 * Current-affairs rows: the title over the day; a tap goes to the listener.
 */
public class CurrentAffairsAdapter extends RowAdapter<CaModel> {
    private final List<CaModel> items;
    private final CurrentAffairsClickListener listener;

    public CurrentAffairsAdapter(List<CaModel> items, CurrentAffairsClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected List<CaModel> items() {
        return items;
    }

    @Override
    protected void bind(RowHolder holder, CaModel item) {
        holder.bind(item.getTitle(), item.getDate(), v -> listener.onViewClick(item));
    }
}
