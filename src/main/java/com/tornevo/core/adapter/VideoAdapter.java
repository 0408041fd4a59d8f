package com.tornevo.core.adapter;

import com.tornevo.core.model.LiveVideoModel;

import java.util.List;

/**
 * A course's videos, a row each with its date; a tap plays the video.
 */
public class VideoAdapter extends RowAdapter<LiveVideoModel> {
    private final List<LiveVideoModel> videos;

    public VideoAdapter(List<LiveVideoModel> videos) {
        this.videos = videos;
    }

    @Override
    protected List<LiveVideoModel> items() {
        return videos;
    }

    @Override
    protected void bind(RowHolder holder, LiveVideoModel item) {
        holder.bind(item.getTitle(), item.getDate(), v -> SpecialClassAdapter.play(v.getContext(), item));
    }
}
