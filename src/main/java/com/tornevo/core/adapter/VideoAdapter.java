package com.tornevo.core.adapter;

import com.tornevo.core.R;
import com.tornevo.core.model.LiveVideoModel;

import java.util.List;

/**
 * A course's videos, a row each with its date; a tap plays the video. In a course not bought, a
 * video that is not free is locked.
 */
public class VideoAdapter extends RowAdapter<LiveVideoModel> {
    private final List<LiveVideoModel> videos;
    private final boolean isPurchased;

    public VideoAdapter(List<LiveVideoModel> videos, String isPurchased) {
        this.videos = videos;
        this.isPurchased = "1".equals(isPurchased);
    }

    @Override
    protected List<LiveVideoModel> items() {
        return videos;
    }

    @Override
    protected void bind(RowHolder holder, LiveVideoModel item) {
        if (!isPurchased && !"1".equals(item.getFreeFlag())) {
            holder.bind(item.getTitle(), holder.itemView.getContext().getString(R.string.content_locked),
                    v -> ContentsAdapter.showLocked(v.getContext(), item.getTitle()));
            return;
        }
        holder.bind(item.getTitle(), item.getDate(), v -> SpecialClassAdapter.play(v.getContext(), item));
    }
}
