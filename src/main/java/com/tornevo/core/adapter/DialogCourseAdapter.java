package com.tornevo.core.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.callback.VideoDetailsLoaderView;
import app.callback.VideoPositionView;

/**
 * A preview of a course's bonus contents, as the course is before it is bought: free items open,
 * the others say they are locked.
 */
public class DialogCourseAdapter extends ContentsAdapter {

    public DialogCourseAdapter(ContentListener contentListener, Dialog dialog, Context context,
                               VideoDetailsLoaderView loaderView, VideoPositionView positionView, Activity activity) {
        super(contentListener, dialog, context, false, loaderView, positionView, activity, null);
    }
}
