/*
 * Binds a list of videos owned by the caller, as either a locked row or a playable one. A row is
 * locked only when the course is not bought and the free flag is not "1"; tapping it shows the
 * ContentsAdapter locked notice. A playable tap selects the video, passes its position to the
 * loader, reports the view by id and ytFlag, then starts the player. The subtitle shows Playing at
 * playingPosition, otherwise Played when is_played is "1".
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.tornevo.core.R;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CustomExoPlayerBundle;

import java.util.List;

import app.callback.VideoDetailsLoaderView;
import app.callback.VideoDetailsView;
import app.callback.VideoPositionView;

/**
 * A course's recorded videos, a played one marked so; a video is told to the server as watched
 * and opens in the player. In a course not bought, a video that is not free is locked.
 */
public class RecordedVideoAdapter extends RowAdapter<AllRecordModel> {
    private final Activity activity;
    private final List<AllRecordModel> videos;
    private final RecordAdapterListener listener;
    private final VideoDetailsLoaderView loader;
    private final boolean isPurchased;
    /**
     * -1 matches no index, so at first no row is marked as playing.
     */
    private int playingPosition = -1;

    public RecordedVideoAdapter(Activity activity, List<AllRecordModel> videos, Dialog dialog, String isPurchased, RecordAdapterListener listener,
                                VideoDetailsView detailsView, VideoDetailsLoaderView loader, Boolean isFolderCourse) {
        this.activity = activity;
        this.videos = videos;
        this.listener = listener;
        this.loader = loader;
        // Turned into a boolean once here; only "1" counts as bought.
        this.isPurchased = "1".equals(isPurchased);
    }

    /**
     * Marks the video last played.
     */
    public void updatePlayingPosition(int position) {
        // The whole list is redrawn because both the old and the new playing row change.
        playingPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void bind(RowHolder holder, AllRecordModel video) {
        // indexOf returns the first equal entry, so the position depends on the model's equals,
        // and each bind costs time in proportion to the list length.
        int position = videos.indexOf(video);
        if (!isPurchased && !"1".equals(video.getFreeFlag())) {
            holder.bind(video.getTitle(), activity.getString(R.string.content_locked), v -> ContentsAdapter.showLocked(activity, video.getTitle()));
            return;
        }
        String played = "1".equals(video.getIs_played()) ? "Played" : "";
        holder.bind(video.getTitle(), position == playingPosition ? "Playing" : played, v -> {
            listener.setSelectedRecordVideo(video);
            ((VideoPositionView) loader).setVideoPosition(position);
            loader.updateVideoView(video.getId(), video.getYtFlag());
            activity.startActivity(new Intent(activity, CustomExoPlayerActivity.class)
                    .putExtra("model", new CustomExoPlayerBundle(video.getFileLink(), video.getTitle())).putExtra("video_id", video.getId()));
        });
    }

    @Override
    protected List<AllRecordModel> items() {
        return videos;
    }
}
