/*
 * Inflates one card layout per slide and loads each slide's image into it with Glide, using the
 * slide's title as the image's content description. Slide count and order follow the list given to
 * the constructor, which is read directly on every bind.
 */
package com.tornevo.core.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tornevo.core.R;
import com.tornevo.core.model.SliderModel;

import java.util.List;

/**
 * The card slider's cards: each slide's picture on a card.
 */
public class CardSliderAdapter extends RecyclerView.Adapter<CardSliderAdapter.ViewHolder> {
    private final List<SliderModel> slides;

    public CardSliderAdapter(List<SliderModel> slides) {
        this.slides = slides;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_slide, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SliderModel slide = slides.get(position);
        // Glide is bound to the image view itself, so the load follows that view's lifecycle and
        // goes into the same view.
        Glide.with(holder.image).load(slide.getImage()).into(holder.image);
        // The title becomes the image's accessibility description, since the card shows no text.
        holder.image.setContentDescription(slide.getTitle());
    }

    @Override
    public int getItemCount() {
        // The list must not be null, as its size is read directly.
        return slides.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(@NonNull android.view.View itemView) {
            super(itemView);
            // The view is found by id inside the inflated item_card_slide layout, so that layout
            // must contain card_slide_image.
            image = itemView.findViewById(R.id.card_slide_image);
        }
    }
}
