/*
 * Callbacks that a recorded-video list makes to its screen: it sets the selected video and looks
 * up test papers, test titles, quizzes and HLS links by test id, library id or URL, with HLS links
 * returned through a PopupView callback.
 */
package com.tornevo.core.adapter;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.TestPaperModel;

import app.callback.PopupView;

/**
 * What a list of recorded videos asks of its screen.
 */
public interface RecordAdapterListener {
    void getTestTitle(String startDate, boolean isTestPaperPresent, String library_id, Boolean hasMyAppOffer);

    TestPaperModel getTestPaperPresent(String testId);

    boolean isTestPaperPresent(String testId);

    void setSelectedRecordVideo(AllRecordModel model);

    boolean isScreenshotEnabled();

    void getHlsLinks(String url, PopupView callback);

    void getVideoQuiz(String libraryId);
}
