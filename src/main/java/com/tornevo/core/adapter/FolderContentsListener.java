/*
 * Collects the calls a folder course's content row makes on its screen: it opens records, asks for
 * stream links, quizzes and test details, checks for a stored test paper or screenshot permission,
 * and shows PDF or test options.
 */
package com.tornevo.core.adapter;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.TestPaperModel;

import app.callback.PopupView;

/**
 * What a row of a folder course's contents asks of its screen.
 */
public interface FolderContentsListener {
    void folderOnClick(AllRecordModel content);

    void getHlsLinks(String id, PopupView listener);

    TestPaperModel getTestPaperPresent(String testId);

    void getTestSubjective(String id);

    void getTestTitle(String id, boolean shouldStartTest, String isFree, boolean isFolderCourse);

    void getVideoQuiz(String id);

    boolean isScreenshotEnabled();

    boolean isTestPaperPresent(String testId);

    void setSelectedRecordVideo(AllRecordModel allRecordModel);

    void showPdfOptions(AllRecordModel allRecordModel);

    void showTestOptions(AllRecordModel allRecordModel);
}
