/*
 * Lists Telegram and chat links as rows of title over link, from the list as given; a tap hands
 * the row's model to the listener.
 */
package com.tornevo.core.adapter;

import android.content.Context;

import com.tornevo.core.model.TelegramModel;

import java.util.List;

/**
 * Telegram and chat links; a tap hands the link to the listener.
 */
public class TelegramAdapter extends RowAdapter<TelegramModel> {
    private final List<? extends TelegramModel> links;
    private final TelegramClickListener listener;

    public TelegramAdapter(Context context, List<? extends TelegramModel> links, TelegramClickListener listener) {
        this.links = links;
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, TelegramModel link) {
        holder.bind(link.getTitle(), link.getLink(), v -> listener.onClick(link));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected List<TelegramModel> items() {
        // The cast lets a list of any subtype serve as the rows; the items are only read through
        // it.
        return (List<TelegramModel>) links;
    }
}
