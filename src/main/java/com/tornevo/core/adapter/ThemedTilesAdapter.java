/*
 * Shows home tiles by title, with rows read from an AsyncListDiffer's current list, so a new list
 * is handed to differ, which compares it with the old one off the main thread. Each tap passes the
 * tile to the listener's tileOnClick. Within this code the theme is only stored.
 */
package com.tornevo.core.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.Tile;

import java.util.List;
import java.util.Objects;

/**
 * The server's home tiles, given through differ, in the theme the server names; a tap hands the
 * tile to the listener.
 */
public class ThemedTilesAdapter extends RowAdapter<Tile> {
    public final int theme;
    private final CourseActionListener2 listener;
    public final AsyncListDiffer<Tile> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<Tile>() {
        @Override
        public boolean areItemsTheSame(@NonNull Tile oldItem, @NonNull Tile newItem) {
            // Two tiles are the same row when both type and title match; Objects.equals lets two
            // null values match.
            return Objects.equals(oldItem.getType(), newItem.getType()) && Objects.equals(oldItem.getTitle(), newItem.getTitle());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Tile oldItem, @NonNull Tile newItem) {
            // Contents use the same type-and-title test, so a change in any other field does not
            // by itself redraw the row.
            return areItemsTheSame(oldItem, newItem);
        }
    });

    public ThemedTilesAdapter(int theme, CourseActionListener2 listener) {
        this.theme = theme;
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, Tile tile) {
        holder.bind(tile.getTitle(), "", v -> listener.tileOnClick(tile));
    }

    @Override
    protected List<Tile> items() {
        return differ.getCurrentList();
    }
}
