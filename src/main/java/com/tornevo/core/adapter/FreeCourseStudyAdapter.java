/*
 * Lists YouTube class videos by title from its own copy of the list, and starts the YouTube player
 * activity for the tapped one.
 */
package com.tornevo.core.adapter;

import android.app.Activity;
import android.content.Intent;

import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.YoutubeClassStudyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic's recorded YouTube classes, by title; one opens the YouTube player with its video.
 */
public class FreeCourseStudyAdapter extends RowAdapter<YoutubeClassStudyModel> {
    private final Activity activity;
    private final List<YoutubeClassStudyModel> videos = new ArrayList<>();
    private final String examId;

    public FreeCourseStudyAdapter(Activity activity, List<? extends YoutubeClassStudyModel> videos, String examId) {
        this.activity = activity;
        // The videos are copied into this adapter's list, so later changes to the caller's list do
        // not reach the rows.
        this.videos.addAll(videos);
        this.examId = examId;
    }

    @Override
    protected List<YoutubeClassStudyModel> items() {
        return videos;
    }

    @Override
    protected void bind(RowHolder holder, YoutubeClassStudyModel video) {
        // The player receives the video id under "videoId" and the title under "title".
        holder.bind(video.getTitle(), "", v -> activity.startActivity(new Intent(activity, YoutubePlayer2Activity.class)
                .putExtra("videoId", video.getVideoId()).putExtra("title", video.getTitle())));
    }
}
