/*
 * Shows short videos one per row, each with its title over a player view. A holder builds its
 * ExoPlayer on its first bind, then loads it with the item's address and prepares it; the fragment
 * supplies a cached address when it has one. When a holder is recycled its player is released and
 * detached, so the holder's next bind builds a new one. The caller fills items directly and then
 * calls refreshItems().
 */
package com.tornevo.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.tornevo.core.R;
import com.tornevo.core.fragment.ShortsFragment;
import com.tornevo.core.model.ShortsDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The shorts a page each: its title over a player of its video (the cached copy when there is one).
 */
public class ShortsAdapter extends RecyclerView.Adapter<ShortsAdapter.ShortHolder> {
    /**
     * The adapter only reads this list, so the caller's changes show only after refreshItems().
     */
    public final List<ShortsDataModel> items = new ArrayList<>();
    private final ShortsFragment fragment;

    public ShortsAdapter(ShortsFragment fragment) {
        this.fragment = fragment;
    }

    public void refreshItems() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ShortHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShortHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_short, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShortHolder holder, int position) {
        ShortsDataModel shortsDataModel = items.get(position);
        holder.title.setText(shortsDataModel.getTitle());
        // A holder keeps its player across binds until it is recycled, so a player is built only
        // when none is attached.
        if (holder.player.getPlayer() == null) {
            holder.player.setPlayer(new ExoPlayer.Builder(holder.itemView.getContext()).build());
        }
        // This replaces whatever the reused player held before; prepare() starts loading the new
        // media, but nothing here starts playback.
        holder.player.getPlayer().setMediaItem(MediaItem.fromUri(fragment.ifPreCachedSetCachedUrl(shortsDataModel)));
        holder.player.getPlayer().prepare();
    }

    @Override
    public void onViewRecycled(@NonNull ShortHolder holder) {
        if (holder.player.getPlayer() != null) {
            holder.player.getPlayer().release();
            holder.player.setPlayer(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ShortHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final PlayerView player;

        ShortHolder(View view) {
            super(view);
            title = view.findViewById(R.id.short_title);
            player = view.findViewById(R.id.short_player);
        }
    }
}
