package com.tornevo.core.adapter;

import com.tornevo.core.model.GoogleDriveCourseModel;

/**
 * Told which Google Drive course was tapped.
 */
public interface GoogleDriveCourseClickListener {
    void onGoogleDriveCourseClicked(GoogleDriveCourseModel course);
}
