/*
 * Lists one folder of a folder course in a swipe-to-refresh list. The course id comes from
 * "vod_course_id", or else from the course selected in FolderCourseViewModel; the folder comes
 * from "currentFolderId". load() asks the folder view model for that folder's items, and the
 * answer returns through setCourseContentsV2 or setLayoutForNoResult. The ContentsAdapter calls
 * back into this activity for each kind of item: sub-folders relaunch this screen one level
 * deeper, PDFs open the viewer, and tests, quizzes and videos go to their view models. Those view
 * models then call back here to start the test or quiz screens and to toggle the wait dialog.
 * Several interface callbacks are deliberately left empty because this screen uses none of them.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornevo.core.R;
import com.tornevo.core.adapter.ContentsAdapter;
import com.tornevo.core.adapter.FolderContentsListener;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FolderCourseContentsModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.List;

import app.binding.RefreshListBinding;
import app.callback.CourseContentsView;
import app.callback.PopupView;
import app.callback.TestTitleView2;
import app.callback.VideoDetailsLoaderView;
import app.callback.VideoDetailsView;
import app.callback.VideoPositionView;

/**
 * One folder of a folder course (extras: currentFolderId, and vod_course_id or else the selected
 * folder course): its items, each opening as on the course's contents screen; a folder inside
 * opens here again.
 */
public class FolderCoursesContentsActivity extends CustomAppCompatActivity implements CourseContentsView,
        FolderContentsListener, TestTitleView2, VideoDetailsLoaderView, VideoPositionView {
    private RefreshListBinding binding;
    private ContentsAdapter adapter;
    private FolderCourseViewModel folderCourseViewModel;
    private VideoRecordViewModel videoRecordViewModel;
    private VideoQuizViewModel videoQuizViewModel;
    private TestSeriesViewModel testSeriesViewModel;
    private String courseId;
    private String folderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RefreshListBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // All four view models are scoped to this activity and are created before the course is
        // read.
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // The selected course also supplies the title and the paid flag, so it must be set even
        // when the course id arrives as an extra.
        CourseModel course = folderCourseViewModel.getSelectedCourse();
        courseId = getIntent().getStringExtra("vod_course_id");
        // A missing or blank extra falls back to the selected course, as on the first level opened
        // from a list.
        if (AppUtils.isBlank(courseId)) {
            courseId = course.getId();
        }
        folderId = getIntent().getStringExtra("currentFolderId");
        setTitle(course.getCourseName());
        // The adapter treats the items as paid content only when isPaid is exactly "1". This
        // activity also serves as each of its listeners.
        adapter = new ContentsAdapter(this, new Dialog(this), this, "1".equals(course.getIsPaid()), this, this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Pulling to refresh reloads the same course and folder.
        binding.swipeRefresh.setOnRefreshListener(this::load);
        load();
    }

    private void load() {
        // The result comes back asynchronously through setCourseContentsV2 or
        // setLayoutForNoResult.
        folderCourseViewModel.getFolderCoursesContentsV2(this, 0, courseId, folderId, null);
    }

    @Override
    public void setCourseContentsV2(List<? extends AllRecordModel> courseContentList, String regexFilter) {
        // An empty list shows the no-content message; a non-empty one clears it.
        binding.showMessage(courseContentList.isEmpty(), getString(R.string.no_new_batch_content_available));
        // The whole list is replaced rather than appended, so a refresh never duplicates rows.
        adapter.contentList.clear();
        adapter.contentList.addAll(courseContentList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLayoutForNoResult(String message) {
        binding.showMessage(true, message);
    }

    @Override
    public void setCourseContents(List<FolderCourseContentsModel> courseContentList, String title) {
    }

    @Override
    public void setSubFolderCourse(List<? extends CourseModel> subFolderCourseLists) {
    }

    @Override
    public void setParentContents(List<FolderCourseContentsModel> subFolderCourseLists) {
    }

    @Override
    public void folderOnClick(AllRecordModel content) {
        // Opens a new copy of this screen for the sub-folder. The current folder becomes its
        // parent, and the course id is passed on so the next level needs no fallback.
        startActivity(new Intent(this, FolderCoursesContentsActivity.class)
                .putExtra("currentFolderId", content.getId())
                .putExtra("goBackId", content.getId())
                .putExtra("parentFolderId", folderId)
                .putExtra("vod_course_id", courseId));
    }

    @Override
    public void getHlsLinks(String id, PopupView listener) {
        videoRecordViewModel.getHlsLinks(id, listener, this);
    }

    @Override
    public TestPaperModel getTestPaperPresent(String testId) {
        return videoQuizViewModel.getTestPaperPresent(testId);
    }

    @Override
    public void getTestSubjective(String id) {
    }

    @Override
    public void getTestTitle(String id, boolean shouldStartTest, String isFree, boolean isFolderCourse) {
        // isFree and isFolderCourse are ignored; only the id and the start flag reach the view
        // model.
        videoQuizViewModel.fetchTestByTitleId(this, id, shouldStartTest);
    }

    @Override
    public void getVideoQuiz(String id) {
        videoQuizViewModel.fetchQuizByTitleId(this, id);
    }

    @Override
    public boolean isScreenshotEnabled() {
        // Reported as disabled for every item on this screen.
        return false;
    }

    @Override
    public boolean isTestPaperPresent(String testId) {
        return videoQuizViewModel.isTestPaperPresent(testId);
    }

    @Override
    public void setSelectedRecordVideo(AllRecordModel allRecordModel) {
        videoRecordViewModel.setSelectedRecordVideo(allRecordModel);
    }

    @Override
    public void showPdfOptions(AllRecordModel allRecordModel) {
        startActivity(new Intent(this, PdfViewerActivity.class).putExtra("url", allRecordModel.getPdfLink())
                .putExtra("title", allRecordModel.getTitle()).putExtra("save_flag", allRecordModel.getSaveFlag()));
    }

    @Override
    public void showTestOptions(AllRecordModel allRecordModel) {
        // Fetches the test without starting it (false), so the view model can first check attempts
        // and present the title.
        getTestTitle(allRecordModel.getTestTitleId(), false, allRecordModel.getFreeFlag(), true);
    }

    @Override
    public void setTestTitleModel(TestTitleModel testTitleModel, boolean isCategoryTypeQuizSeries) {
        // The adapter's purchase state is sent as "1" or "0".
        videoQuizViewModel.setTestTitleClick(this, testTitleModel, adapter.isPurchased ? "1" : "0", isCategoryTypeQuizSeries);
    }

    @Override
    public void selectTestTitle(TestTitleModel item, boolean isQuiz) {
        // The intent is built by TestActivity.open from the test series view model and the chosen
        // title.
        startActivity(TestActivity.open(this, testSeriesViewModel, item));
    }

    /**
     * The view models call this to bracket their requests with the wait dialog.
     */
    @Override
    public void fetchingData(boolean flag) {
        if (flag) {
            showPleaseWaitDialog();
        } else {
            dismissPleaseWaitDialog();
        }
    }

    @Override
    public void showMaxTestAttemptDialog(TestTitleModel testTitleModel, boolean isCategoryTypeQuizSeries) {
        // The maximum-attempts case is shown as the list's message text rather than in a dialog.
        setLayoutForNoResult(getString(R.string.submit_maximum_test_attempts));
    }

    @Override
    public void setQuizTitleModel(QuizTitleModel videoTestDetail) {
        startActivity(new Intent(this, VideoQuizAttemptActivity.class).putExtra("quizTitleModel", videoTestDetail));
    }

    @Override
    public void updateVideoView(String user_id, int position) {
        videoRecordViewModel.updateVideoViews(this, user_id, position);
    }

    @Override
    public void getVideoDetailsById(VideoDetailsView view, String fid, String type, String url, String endTime) {
        // endTime is not forwarded, and true is always passed in its place.
        videoRecordViewModel.getVideoDetailsById(view, fid, type, url, true);
    }

    @Override
    public void setVideoPosition(int videoPosition) {
    }
}
