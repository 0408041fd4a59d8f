/*
 * Shows each channel's title, with its id as the subtitle; a tap passes the whole Item to the
 * onSelect function.
 */
package com.tornevo.core.adapter;

import com.tornevo.core.model.Item;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * YouTube channels to choose from, one a row; a tap picks the channel.
 */
public class ChannelAdapter extends RowAdapter<Item> {
    private final List<Item> channels;
    private final Function1<Item, Unit> onSelect;

    public ChannelAdapter(List<Item> channels, Function1<Item, Unit> onSelect) {
        this.channels = channels;
        this.onSelect = onSelect;
    }

    @Override
    protected void bind(RowHolder holder, Item channel) {
        // The Kotlin function returns Unit, and invoke's result is ignored here.
        holder.bind(channel.getTitle(), channel.getId(), v -> onSelect.invoke(channel));
    }

    @Override
    protected List<Item> items() {
        return channels;
    }
}
