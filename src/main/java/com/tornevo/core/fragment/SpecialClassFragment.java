/*
 * Shows a list of special classes in one recycler, or a no-items or no-network panel in its place.
 * Each onResume asks the activity-scoped SpecialClassViewModel for videos and passes this fragment
 * as the SpecialClassesView that receives the result. A result whose lists are all empty switches
 * to the no-items panel. Otherwise the upcoming, live and, for the three-list shape, recorded
 * entries are merged in that order into a new SpecialClassAdapter. Views, dialog and view model
 * are all set in onViewCreated, so results must only arrive once the view exists.
 */
package com.tornevo.core.fragment;

import android.app.Dialog;
import android.content.Context;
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
import com.tornevo.core.R;
import com.tornevo.core.adapter.SpecialClassAdapter;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveUpcomingRecordedModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.UpcomingLiveModel;
import com.tornevo.core.viewmodel.SpecialClassViewModel;

import java.util.ArrayList;
import java.util.List;

public class SpecialClassFragment extends CustomFragment implements SpecialClassesView {

    private SpecialClassViewModel specialClassViewModel;
    private SpecialClassAdapter specialClassAdapter;
    private RecyclerView specialClassRecycler;
    private Context context;
    private TextView specialClassHeading;
    private LinearLayout nonetworklayout, noitemlayout;
    /**
     * Self-reference set in onViewCreated and passed to every SpecialClassAdapter built here.
     */
    private SpecialClassFragment specialClassFragment;
    /**
     * One Dialog per view, shared by every adapter built from later results.
     */
    private Dialog dialog;

    public SpecialClassFragment() {
    }

    /**
     * True only when both lists are empty; the size and isEmpty tests check the same thing, so
     * either one decides.
     */
    private boolean checkData(UpcomingLiveModel upcomingLiveModel) {
        return (upcomingLiveModel.getLive().size() == 0 || upcomingLiveModel.getLive().isEmpty())
                && (upcomingLiveModel.getUpcoming().size() == 0 || upcomingLiveModel.getUpcoming().isEmpty());
    }

    /**
     * Three-list variant: sizes 0, 0, 0 give true, while 0, 0, 1 give false and the data is shown.
     */
    private boolean checkData(LiveUpcomingRecordedModel upcomingLiveModel) {
        return (upcomingLiveModel.getLive().size() == 0 || upcomingLiveModel.getLive().isEmpty())
                && (upcomingLiveModel.getUpcoming().size() == 0 || upcomingLiveModel.getUpcoming().isEmpty())
                && (upcomingLiveModel.getRecorded().size() == 0 || upcomingLiveModel.getRecorded().isEmpty());
    }

    @Override
    public void getSpecialClasses(UpcomingLiveModel upcomingLiveModel) {
        // An all-empty result shows the no-items panel and leaves the previous adapter in place.
        if (checkData(upcomingLiveModel)) {
            noData();
            return;
        }
        // A fresh adapter is built for every result, so the whole list is redrawn rather than
        // updated.
        specialClassAdapter = new SpecialClassAdapter(getContext(), combineData(upcomingLiveModel.getLive(), upcomingLiveModel.getUpcoming()), dialog, false, specialClassFragment);
        specialClassRecycler.setAdapter(specialClassAdapter);
    }

    /**
     * Upcoming entries come first, then live, whatever the parameter order: live [A] and upcoming
     * [B, C] give [B, C, A].
     */
    private List<LiveVideoModel> combineData(List<LiveVideoModel> live, List<LiveVideoModel> upcoming) {
        List<LiveVideoModel> c = new ArrayList<>();
        c.addAll(upcoming);
        c.addAll(live);
        return c;
    }

    /**
     * Same order with recorded entries appended: upcoming [B], live [A] and recorded [R] give [B,
     * A, R].
     */
    private List<LiveVideoModel> combineData(List<LiveVideoModel> live, List<LiveVideoModel> upcoming, List<LiveVideoModel> recorded) {
        List<LiveVideoModel> combined = new ArrayList<>();
        combined.addAll(upcoming);
        combined.addAll(live);
        combined.addAll(recorded);
        return combined;
    }

    @Override
    public void getSpecialRecordedClasses(LiveUpcomingRecordedModel liveUpcomingRecordedModel) {
        if (checkData(liveUpcomingRecordedModel)) {
            noData();
            return;
        }
        // This path makes the recycler visible again, undoing an earlier noData.
        specialClassRecycler.setVisibility(View.VISIBLE);
        specialClassAdapter = new SpecialClassAdapter(getContext(), combineData(liveUpcomingRecordedModel.getLive(), liveUpcomingRecordedModel.getUpcoming(), liveUpcomingRecordedModel.getRecorded()), dialog, false, specialClassFragment);
        specialClassRecycler.setAdapter(specialClassAdapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.class_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        specialClassFragment = this;
        specialClassRecycler = view.findViewById(R.id.class_recycler);
        nonetworklayout = view.findViewById(R.id.nonetworklayout);
        specialClassHeading = view.findViewById(R.id.specialClassHeading);
        noitemlayout = view.findViewById(R.id.noitemlayout);
        // The context was stored by onAttach, which runs before onViewCreated.
        dialog = new Dialog(context);

        // Scoped to the host activity, so other fragments of that activity asking for
        // SpecialClassViewModel get this same instance.
        specialClassViewModel = new ViewModelProvider(getActivity()).get(SpecialClassViewModel.class);
        androidx.fragment.app.a_2.w(specialClassRecycler);
        specialClassRecycler.setHasFixedSize(true);
    }

    @Override
    public void loadingData(boolean loading) {
        // True shows the list and heading and hides the no-network panel; false does the reverse.
        // The no-items panel is hidden either way.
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

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the fragment refetches the classes.
        specialClassViewModel.getHorizontalSpecialClassVideos("1000", this);
    }

    public void noData() {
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
        // Stores the choice on the activity-scoped view model shared with the activity's other
        // fragments.
        this.specialClassViewModel.setSelectedRecordVideo(allRecordModel);
    }
}
