/*
 * Shows a course's recorded and upcoming classes in two lists. The lists are fetched through a
 * view model for the course id taken from the arguments, and pull-to-refresh repeats the same
 * fetch. The loadingData, noData and setData callbacks switch between the lists, a loading or
 * no-data text, and a no-internet text. Recorded videos are reversed, marked as played or not from
 * a JSON map in shared preferences, and bound to an adapter. The adapter is given this fragment,
 * whose listener methods forward video details, view counts, HLS links and quiz requests to view
 * models and record the playing position. Once that adapter exists, onResume re-applies the played
 * flags and the last position.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.PopupView;
import app.callback.RecordedUpcomingView;
import app.callback.TestTitleView2;
import app.callback.VideoDetailsLoaderView;
import app.callback.VideoDetailsView;
import app.callback.VideoPositionView;
import config.AppConfig;
import reporting.ErrorReporter;

import com.tornevo.core.R;
import com.tornevo.core.activity.VideoQuizAttemptActivity;
import com.tornevo.core.adapter.RecordAdapterListener;
import com.tornevo.core.adapter.RecordedVideoAdapter;
import com.tornevo.core.adapter.UpcomingAdapter;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.RecordedUpcomingDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.RecordedUpcomingViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.google.gson.Gson;

import java.util.Objects;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class RecordedUpcomingFragment extends CustomFragment implements RecordedUpcomingView, VideoDetailsLoaderView, TestTitleView2, RecordAdapterListener, VideoPositionView {
    private static final String TAG = "RUFragment";
    private RecyclerView upcomingRecycler, recordedRecycler;
    private UpcomingAdapter upcomingAdapter;
    private RecordedVideoAdapter recordAdapter;
    private TextView noInternet, noData, title;
    private SwipeRefreshLayout eBookRefresh;
    /**
     * Set to this same instance in onViewCreated and passed to the adapter and view models as the
     * callback target, so it is null until the view exists.
     */
    private RecordedUpcomingFragment recordedUpcomingFragment;
    private Activity activity;
    private Resources resources;
    private Context context;
    private RecordedUpcomingViewModel viewModel;
    /**
     * Created in onViewCreated and handed to RecordedVideoAdapter; the fragment does not show it
     * itself.
     */
    private Dialog dialog;
    private int recordedCount = 0, upcomingCount = 0;
    private AppConfig configHelper = AppConfig.INSTANCE;
    /**
     * Read once when the fragment object is constructed, so onResume sees the flag as it was at
     * that moment.
     */
    private boolean enableRecaptchaOnVideo = AppConfig.isRecaptchaOnVideoEnabled();
    private VideoRecordViewModel videoRecordViewModel;
    private VideoQuizViewModel videoQuizViewModel;
    private String courseid;
    private Boolean isFolderCourse;
    private String isPurchased;
    /**
     * Last playing position reported through setVideoPosition, starting at 0; onResume hands it
     * back to the recorded adapter.
     */
    private int videoPosition = 0;
    /**
     * The same reversed list object that was passed to recordAdapter; it stays null until setData
     * gets recorded items. onResume reads it only when recordAdapter exists, and both are assigned
     * in the same branch.
     */
    private List<AllRecordModel> videoData;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context is kept only while the fragment is attached; onViewCreated reads resources
        // from it, which works because views are created between attach and detach.
        this.context = context;
    }

    @Override
    public void onDetach() {
        this.context = null;
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Arguments must be set, or getArguments() is null and this throws. A missing "courseid"
        // or "isPurchased" key yields null, and a missing "isFolderCourse" yields false.
        courseid = getArguments().getString("courseid");
        isPurchased = getArguments().getString("isPurchased");
        isFolderCourse = getArguments().getBoolean("isFolderCourse");
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        return inflater.inflate(R.layout.fragment_recorded_upcoming, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resources are cached here for fetchData and noData.
        resources = context.getResources();
        this.activity = getActivity();
        recordedUpcomingFragment = this;
        recordedRecycler = view.findViewById(R.id.recyclerViewRecorded);
        upcomingRecycler = view.findViewById(R.id.recyclerViewUpcoming);
        noInternet = view.findViewById(R.id.no_internet);
        noData = view.findViewById(R.id.no_data);
        title = view.findViewById(R.id.upcoming_title);
        eBookRefresh = view.findViewById(R.id.eBook_refresh);
        recordedRecycler.setHasFixedSize(true);
        upcomingRecycler.setHasFixedSize(true);
        // A new Dialog each time the view is created; setData passes it into RecordedVideoAdapter.
        dialog = new Dialog(getContext());
        viewModel = new ViewModelProvider(this).get(RecordedUpcomingViewModel.class);
        videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        recordedRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        upcomingRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // fetchData uses the view model, views and layout managers set above, so it runs last.
        fetchData();
        eBookRefresh.setOnRefreshListener(() -> {
            fetchData();
        });
    }

    private void fetchData() {
        // Online, the view model gets this fragment as the callback along with the course id. The
        // offline branch starts no request, so it stops the refresh spinner itself and shows only
        // the no-internet text.
        if (AppUtils.isInternetConnected(getContext()))
            viewModel.getRecordedUpcomingClasses(this, courseid);
        else {
            eBookRefresh.setRefreshing(false);
            noInternet.setText(resources.getString(R.string.no_internet));
            noData.setVisibility(View.GONE);
            noInternet.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            recordedRecycler.setVisibility(View.GONE);
            upcomingRecycler.setVisibility(View.GONE);
        }
    }

    private boolean isLastItem(RecyclerView view) {
        if (view.getAdapter().getItemCount() == 0) return false;
        int p = ((LinearLayoutManager) Objects.requireNonNull(view.getLayoutManager())).findLastVisibleItemPosition();
        return p != -1 && p == view.getAdapter().getItemCount() - 1;
    }

    private void sendNextData() {

    }

    private List<AllRecordModel> paginateData(List<AllRecordModel> list) {
        if (list.size() > 10) {
            recordedCount = 11;
            list = list.subList(0, 10);
        }
        return list;
    }

    // Marks each video as played when its key is in the stored map of played videos
    private void isVideoPresent(List<AllRecordModel> videoList) {
        Gson gson = new Gson();
        // Defaults to the empty string, so a missing or empty value leaves the map null and every
        // video is marked "0".
        String playedVideosJson = AppUtils.getSharedPreferences(activity).getString("PLAYED_VIDEO", "");
        HashMap<String, String> playedVideos = null;
        // The subclass keeps the full HashMap<String, String> type, which Gson needs to rebuild
        // the map with String values.
        Type type = new PlayedVideoTypeToken().getType();
        if (playedVideosJson != null && !playedVideosJson.isEmpty()) playedVideos = gson.fromJson(playedVideosJson, type);
        HashMap<String, String> finalPlayedVideos = playedVideos;
        for (AllRecordModel r : videoList)  {
            // The key is the id alone when ytFlag is 0, otherwise id, underscore, flag. For id
            // "42" with ytFlag 2 the key is "42_2", so an entry stored as "42" does not mark that
            // video.
            String id = r.getYtFlag() != 0 ? r.getId() + "_" + r.getYtFlag() : r.getId();
            // Only the presence of the key matters; the stored value is never read.
            if (finalPlayedVideos != null && finalPlayedVideos.containsKey(id)) r.setIs_played("1");
            else r.setIs_played("0");
        }
    }

    @Override
    public void loadingData(boolean isLoading) {
        // The spinner follows isLoading directly. While loading, noData is reused as the loading
        // text and everything else is hidden. When loading ends, both lists become visible and
        // title is left as it was, so setData must hide any empty list again.
        eBookRefresh.setRefreshing(isLoading);
        if (isLoading) {
            noData.setText(getActivity().getResources().getString(R.string.loading_content));
            title.setVisibility(View.GONE);
            recordedRecycler.setVisibility(View.GONE);
            upcomingRecycler.setVisibility(View.GONE);
            noInternet.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        } else {
            noData.setVisibility(View.GONE);
            noInternet.setVisibility(View.GONE);
            recordedRecycler.setVisibility(View.VISIBLE);
            upcomingRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void noData(boolean isEmpty) {
        // true shows only the no-data text; false shows the title and both lists even if one of
        // them is empty.
        if (isEmpty) {
            noData.setText(resources.getString(R.string.no_data));
            noData.setVisibility(View.VISIBLE);
            noInternet.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            recordedRecycler.setVisibility(View.GONE);
            upcomingRecycler.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.GONE);
            noInternet.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            recordedRecycler.setVisibility(View.VISIBLE);
            upcomingRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (enableRecaptchaOnVideo) {
            com.facebook.login.v_2.k(requireActivity());
        }
        // recordAdapter is non-null only after setData has bound recorded videos. Played flags are
        // recomputed from the current preference on every resume, and the adapter gets back the
        // position stored by setVideoPosition.
        if(recordAdapter != null) {
            isVideoPresent(videoData);
            recordAdapter.updatePlayingPosition(videoPosition);
        }
    }

    @Override
    public void getTestTitle(String startDate, boolean isTestPaperPresent, String library_id, Boolean hasMyAppOffer) {

    }

    public TestPaperModel getTestPaperPresent(TestTitleModel modal) {
        return null;
    }

    public boolean isTestPaperPresent(TestTitleModel id) {
        return false;
    }

    @Override
    public TestPaperModel getTestPaperPresent(String testId) {
        return null;
    }

    @Override
    public boolean isTestPaperPresent(String testId) {
        return false;
    }

    @Override
    public void selectTestTitle(TestTitleModel m, boolean isTestPaper) {

    }

    @Override
    public void setTestTitleModel(TestTitleModel m, boolean isTestPaper) {

    }

    @Override
    public void showMaxTestAttemptDialog(TestTitleModel m, boolean isTestPaper) {

    }

    @Override
    public void setData(@NonNull RecordedUpcomingDataModel data) {
        data.getRecorded().size();
        data.getUpcoming().size();
        ErrorReporter.report();

        // When both lists are empty, this hides everything. The two checks below then hide each
        // empty list on its own, undoing the visible state that loadingData(false) leaves.
        if (data.getUpcoming().isEmpty() && data.getRecorded().isEmpty())
            noData(true);
        if (data.getRecorded().isEmpty()) recordedRecycler.setVisibility(View.GONE);
        if (data.getUpcoming().isEmpty()) upcomingRecycler.setVisibility(View.GONE);

        if (!data.getRecorded().isEmpty()) {
            videoData = new ArrayList<>();
            // Reverses the received list in place, so [A, B, C] becomes [C, B, A]; videoData,
            // isVideoPresent and the adapter all use that same list object.
            Collections.reverse(data.getRecorded());
            videoData = data.getRecorded();
            isVideoPresent(data.getRecorded());
            // The adapter receives this fragment both as the listener and as
            // recordedUpcomingFragment, plus the shared dialog, the isPurchased string and
            // isFolderCourse from the arguments.
            recordAdapter = new RecordedVideoAdapter(activity, data.getRecorded(), dialog, isPurchased, this, null, recordedUpcomingFragment, isFolderCourse);
            recordedRecycler.setAdapter(recordAdapter);
        }
        if (!data.getUpcoming().isEmpty()) {
            // The upcoming heading is shown only when there are upcoming classes.
            title.setVisibility(View.VISIBLE);
            upcomingAdapter = new UpcomingAdapter(getContext(), data.getUpcoming());
            upcomingRecycler.setAdapter(upcomingAdapter);
        }
    }

    @Override
    public void updateVideoView(String videoId, int videoType) {
        // View counts, video details, HLS links and quiz fetches all pass this fragment to the
        // view models as the callback target.
        videoRecordViewModel.updateVideoViews(recordedUpcomingFragment, videoId, videoType);
    }

    @Override
    public void getVideoDetailsById(VideoDetailsView videorecordingCallback, String videoId, String videoType, String courseId, String previousView) {
        // Passes isFolderCourse from the arguments as the last value; the courseId and
        // previousView parameters are not forwarded.
        videoRecordViewModel.getVideoDetailsById(videorecordingCallback, videoId,videoType, courseId, isFolderCourse);
    }

    @Override
    public void setSelectedRecordVideo(AllRecordModel model) {
        videoRecordViewModel.setSelectedRecordVideo(model);
    }

    @Override
    public void setVideoPosition(int playingPosition) {
        // Only stored here; onResume applies it to the adapter.
        videoPosition = playingPosition;
    }

    @Override
    public boolean isScreenshotEnabled() {
        // True only when the ACTIVATE_SCREENSHOT preference is false or absent and the window
        // lacks FLAG_SECURE. With FLAG_SECURE set, the masked value is nonzero and the result is
        // false.
        return (!sharedPreferences.getBoolean("ACTIVATE_SCREENSHOT", false))
                && ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == 0);
    }

    @Override
    public void getHlsLinks(String url, PopupView callback) {
        videoRecordViewModel.getHlsLinks(url, callback, this);
    }

    @Override
    public void getVideoQuiz(String libraryId) {
        videoQuizViewModel.fetchQuizByTitleId(recordedUpcomingFragment, libraryId);

    }

    @Override
    public void setQuizTitleModel(QuizTitleModel quizTitleModel) {
        // putExtra accepts the model only because QuizTitleModel is Serializable or Parcelable; it
        // travels under the key "quizTitleModel".
        Intent i = new Intent(activity, VideoQuizAttemptActivity.class);
        i.putExtra("quizTitleModel", quizTitleModel);
        startActivity(i);
    }

    @Override
    public void fetchingData(boolean isLoading) {
        // Toggles the please-wait dialog inherited from CustomFragment.
        if (isLoading)
            showPleaseWaitDialog();
        else
            dismissPleaseWaitDialog();
    }
}
