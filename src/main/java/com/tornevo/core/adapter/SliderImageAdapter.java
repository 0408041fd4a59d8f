/*
 * Feeds the image slider. Each slide loads its picture into the holder's image with Glide and puts
 * its title under it. The one showTitle flag, fixed at construction, shows or hides the title on
 * every slide. The slide list is read as given, so its size is the slide count.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.tornevo.core.R;
import com.tornevo.core.model.SliderModel;

import java.util.List;

/**
 * The image slider's slides: each slide's picture, with its title under it when asked for.
 */
public class SliderImageAdapter extends SliderViewAdapter<SliderImageAdapter.ViewHolder> {
    private final Activity activity;
    private final List<SliderModel> slides;
    private final boolean showTitle;

    public SliderImageAdapter(Activity activity, List<SliderModel> slides, boolean showTitle) {
        this.activity = activity;
        this.slides = slides;
        this.showTitle = showTitle;
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_slide, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SliderModel slide = slides.get(position);
        // Glide.with(activity) ties the load to the activity's lifecycle.
        Glide.with(activity).load(slide.getImage()).into(holder.image);
        // The title still labels the image for accessibility even when the title text is hidden.
        holder.image.setContentDescription(slide.getTitle());
        holder.title.setText(slide.getTitle());
        // Visibility is set on every bind because holders are reused.
        holder.title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
    }

    static class ViewHolder extends SliderViewAdapter.ViewHolder {
        final ImageView image;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.slide_image);
            title = itemView.findViewById(R.id.slide_title);
        }
    }
}
