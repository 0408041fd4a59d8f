/*
 * Binds each GridModel in the given list to an inflated tile view with its title, image and
 * background, and sends the tile's code to the listener on a tap. The list is held as given, and
 * ViewHolder looks up the image and title views once for each view it creates.
 */
package com.tornevo.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.R;
import com.tornevo.core.model.GridModel;

import java.util.List;

/**
 * The home screen's tiles; a tap hands the tile's code to the listener, when there is one.
 */
public class HomeTileAdapter extends RecyclerView.Adapter<HomeTileAdapter.ViewHolder> {
    private final Context context;
    private final List<GridModel> tiles;
    private final CourseClickListener3 listener;

    public HomeTileAdapter(Context context, List<GridModel> tiles, CourseClickListener3 listener) {
        this.context = context;
        this.tiles = tiles;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching takes the layout params from the
        // RecyclerView, which then adds the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GridModel tile = tiles.get(position);
        holder.title.setText(tile.getTitle());
        // The tile's image and background are resource ids.
        holder.image.setImageResource(tile.getImage());
        holder.image.setBackgroundResource(tile.getBackground());
        holder.itemView.setOnClickListener(v -> {
            // The null check runs at tap time, so a missing listener only makes taps do nothing.
            if (listener != null) {
                listener.tileOnClick(tile.getCode());
            }
        });
    }

    @Override
    public int getItemCount() {
        return tiles.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.tile_image);
            title = itemView.findViewById(R.id.tile_title);
        }
    }
}
