/*
 * Shows special classes in two sections, live-and-upcoming and recorded, each with its own title
 * and recycler, under a heading taken from the constructor's title. On every onResume the
 * fragment-scoped SpecialClassViewModel is asked for videos, and the three-list result comes back
 * through getSpecialRecordedClasses. That method shows the no-items panel when every list is
 * empty; otherwise it fills each section and shows only the non-empty ones. Recorded entries use a
 * RecordedVideoAdapter2 wired field by field with this fragment as its listener. Quizzes are
 * fetched through VideoQuizViewModel, and setQuizTitleModel opens the quiz attempt screen. Views
 * and both view models are set in onViewCreated, after onAttach has stored the context.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.SpecialClassesView;
import app.callback.TestTitleView2;
import com.tornevo.core.R;
import com.tornevo.core.activity.VideoQuizAttemptActivity;
import com.tornevo.core.adapter.RecordedVideoAdapter2;
import com.tornevo.core.adapter.SpecialClassAdapter;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveUpcomingRecordedModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.UpcomingLiveModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.viewmodel.SpecialClassViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

public class SpecialClassRecordedFragment extends CustomFragment implements SpecialClassesView, TestTitleView2 {

    public static final String TAG = SpecialClassRecordedFragment.class.getSimpleName();

    private Context context;
    private SpecialClassViewModel specialClassViewModel;
    private VideoQuizViewModel videoQuizViewModel;
    private SpecialClassAdapter specialClassAdapter;
    private RecordedVideoAdapter2 specialClassRecordAdapter;
    private RecyclerView specialClassRecycler, specialClassRecordRecycler;
    private TextView liveAndUpcomingTitle, recordedTitle;
    /**
     * Self-reference set in onViewCreated and given to both adapters as their listener.
     */
    private SpecialClassRecordedFragment specialClassRecordedFragment;
    private TextView specialClassHeading;
    private LinearLayout nonetworklayout, noitemlayout;
    private Dialog dialog;

    /**
     * Heading text; it is applied only when AppUtils reports it non-empty.
     */
    private String title;

    public SpecialClassRecordedFragment(String title) {
        this.title = title;
    }

    /**
     * True only when live, upcoming and recorded are all empty; for example, sizes 0, 0, 2 give
     * false.
     */
    private boolean checkData(LiveUpcomingRecordedModel liveUpcomingRecordedModel) {
        return (liveUpcomingRecordedModel.getLive().size() == 0 || liveUpcomingRecordedModel.getLive().isEmpty())
                && (liveUpcomingRecordedModel.getUpcoming().size() == 0 || liveUpcomingRecordedModel.getUpcoming().isEmpty())
                && (liveUpcomingRecordedModel.getRecorded().size() == 0 || liveUpcomingRecordedModel.getRecorded().isEmpty());
    }

    @Override
    public void getSpecialRecordedClasses(LiveUpcomingRecordedModel liveUpcomingRecordedModel) {
        if (checkData(liveUpcomingRecordedModel)) {
            noData();
            return;
        }
        // Clears any earlier no-items state before the sections are decided one by one.
        noitemlayout.setVisibility(View.GONE);
        specialClassHeading.setVisibility(View.VISIBLE);

        // The recorded section is shown only when it has entries, and only then is a new record
        // adapter built.
        if (liveUpcomingRecordedModel.getRecorded().isEmpty()) {
            recordedTitle.setVisibility(View.GONE);
            specialClassRecordRecycler.setVisibility(View.GONE);
        } else {
            recordedTitle.setVisibility(View.VISIBLE);
            specialClassRecordRecycler.setVisibility(View.VISIBLE);
            // getContext() is cast to Activity below, so the host context must be an Activity or
            // the cast throws.
            Context adapterContext = getContext();
            RecordedVideoAdapter2 recordAdapter = new RecordedVideoAdapter2();
            recordAdapter.recordedVideoSetting = AppConfig.getRecordedVideoSetting();
            recordAdapter.context = adapterContext;
            recordAdapter.videos = liveUpcomingRecordedModel.getRecorded();
            // Stable ids are turned on before the adapter is attached, which RecyclerView
            // requires.
            recordAdapter.setHasStableIds(true);
            recordAdapter.activity = (Activity) adapterContext;
            recordAdapter.dialog = dialog;
            recordAdapter.listener = specialClassRecordedFragment;
            specialClassRecordAdapter = recordAdapter;
            specialClassRecordRecycler.setAdapter(specialClassRecordAdapter);
        }
        // The live-and-upcoming section is hidden only when both of its lists are empty. Example:
        // live [], upcoming [U1], recorded [] hides the recorded section and shows [U1].
        if (liveUpcomingRecordedModel.getUpcoming().isEmpty() && liveUpcomingRecordedModel.getLive().isEmpty()) {
            liveAndUpcomingTitle.setVisibility(View.GONE);
            specialClassRecycler.setVisibility(View.GONE);
        } else {
            liveAndUpcomingTitle.setVisibility(View.VISIBLE);
            specialClassRecycler.setVisibility(View.VISIBLE);
        }
        // Built even when that section is hidden, in which case it holds an empty list. Upcoming
        // entries again come before live ones.
        specialClassAdapter = new SpecialClassAdapter(getContext(), combineData(liveUpcomingRecordedModel.getLive(), liveUpcomingRecordedModel.getUpcoming()), dialog, false, specialClassRecordedFragment);
        specialClassRecycler.setAdapter(specialClassAdapter);
    }

    /**
     * Upcoming entries first, then live: live [A] and upcoming [B] give [B, A].
     */
    private List<LiveVideoModel> combineData(List<LiveVideoModel> live, List<LiveVideoModel> upcoming) {
        List<LiveVideoModel> c = new ArrayList<>();
        c.addAll(upcoming);
        c.addAll(live);
        return c;
    }

    /**
     * Requires onViewCreated to have run, since that is where videoQuizViewModel is created. This
     * fragment is passed as the TestTitleView2 for the request.
     */
    public void getVideoQuiz(String videoID) {
        videoQuizViewModel.fetchQuizByTitleId(this, videoID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.special_class_recorded_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        specialClassRecordedFragment = this;
        specialClassRecycler = view.findViewById(R.id.class_recycler);
        specialClassRecordRecycler = view.findViewById(R.id.class_record_recycler);
        nonetworklayout = view.findViewById(R.id.nonetworklayout);
        liveAndUpcomingTitle = view.findViewById(R.id.liveAndUpcomingTitle);
        recordedTitle = view.findViewById(R.id.recordedTitle);
        specialClassHeading = view.findViewById(R.id.specialClassHeading);
        noitemlayout = view.findViewById(R.id.noitemlayout);
        // The context stored by onAttach is in place by now, as onAttach runs before
        // onViewCreated.
        dialog = new Dialog(context);

        if (!AppUtils.isEmptyString(title)) {
            specialClassHeading.setText(title);
        }

        // Both view models are scoped to this fragment, so they are not shared with other
        // fragments of the activity.
        videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        specialClassViewModel = new ViewModelProvider(this).get(SpecialClassViewModel.class);
        androidx.fragment.app.a_2.w(specialClassRecycler);
        androidx.fragment.app.a_2.w(specialClassRecordRecycler);
        // Nested scrolling is turned off on both lists so they scroll with their parent rather
        // than on their own.
        specialClassRecycler.setNestedScrollingEnabled(false);
        specialClassRecordRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public void loadingData(boolean loading) {
        // Only the live list, the heading and the no-network panel change here; the recorded list
        // and both section titles keep their last visibility.
        if (loading) {
            specialClassRecycler.setVisibility(View.VISIBLE);
            specialClassHeading.setVisibility(View.VISIBLE);
            nonetworklayout.setVisibility(View.GONE);
        } else {
            nonetworklayout.setVisibility(View.VISIBLE);
            specialClassRecycler.setVisibility(View.GONE);
            specialClassHeading.setVisibility(View.GONE);
        }
        noitemlayout.setVisibility(View.GONE);
    }

    /**
     * Results in the live-and-upcoming-only shape leave the screen unchanged; it is drawn from
     * getSpecialRecordedClasses.
     */
    @Override
    public void getSpecialClasses(UpcomingLiveModel upcomingLiveModel) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen refetches and rebuilds both sections.
        specialClassViewModel.getHorizontalSpecialClassVideos("1000", this);
    }

    /**
     * Hides every section and panel, including both titles, and leaves only the no-items panel
     * visible.
     */
    public void noData() {
        recordedTitle.setVisibility(View.GONE);
        liveAndUpcomingTitle.setVisibility(View.GONE);
        specialClassRecordRecycler.setVisibility(View.GONE);
        nonetworklayout.setVisibility(View.GONE);
        specialClassRecycler.setVisibility(View.GONE);
        specialClassHeading.setVisibility(View.GONE);
        noitemlayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public void setSelectedRecordVideo(AllRecordModel allRecordModel) {
        // Stores the choice on this fragment's own SpecialClassViewModel.
        this.specialClassViewModel.setSelectedRecordVideo(allRecordModel);
    }

    @Override
    public void selectTestTitle(@NonNull TestTitleModel testTitleModel, boolean isLive) {
        // Do nothing
    }

    @Override
    public void setTestTitleModel(TestTitleModel testTitleModel, boolean isLive) {
        // Do nothing
    }

    /**
     * Always reports no test paper.
     */
    public TestPaperModel getTestPaperPresent(TestTitleModel testTitleModel) {
        return null;
    }

    public boolean isTestPaperPresent(TestTitleModel testTitleModel) {
        return false;
    }

    @Override
    public void showMaxTestAttemptDialog(TestTitleModel testTitleModel, boolean recordedTitle) {

    }

    /**
     * The quiz model travels under the "quizTitleModel" extra, which VideoQuizAttemptActivity must
     * read by the same key.
     */
    @Override
    public void setQuizTitleModel(QuizTitleModel quizTitleModel) {
        Intent intent = new Intent(getContext(), VideoQuizAttemptActivity.class);
        intent.putExtra("quizTitleModel", quizTitleModel);
        this.startActivity(intent);
    }

    @Override
    public void fetchingData(boolean fetching) {

    }
}
