/*
 * Builds a free exam course screen that shows either a single recorded-content pane or tabs for
 * recorded and live content. onViewCreated reads "examid" and "examName", shows a wait dialog and
 * picks the path from the configured live flag. On the recorded-only path, populateFragments runs
 * at once and loads the study fragment into a frame. Otherwise FreeCoursesViewModel.getLive is
 * called with this fragment as the HomeDataView callback, and setLiveAndUpcomingData or noData
 * later calls populateFragments. That method fills the tab-title list, which getFragment maps back
 * to child fragments. The static accessors expose that list and getFragment to other classes in
 * this package.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.callback.HomeDataView;
import config.AppConfig;
import app.binding.FragmentYoutubeClassBinding;
import logging.Common;
import navigation.FragmentLoader;

import com.tornevo.core.R;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.FreeCourseTabOrdering;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.TabLayoutHelper;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class YoutubeClassFragment extends CustomFragment implements HomeDataView {

  private String examId;
  private String examName;
  private Activity activity;
  private List<String> fragments;
  private FragmentYoutubeClassBinding binding;
  private FreeCoursesViewModel viewModel;
  private FreeCourseTabOrdering tabOrdering;
  private AppConfig configHelper = AppConfig.INSTANCE;
  /**
   * Evaluated when the fragment is constructed. With live enabled, the flag is true only if
   * SHOW_LIVE_IN_FREE_COURSES is "1"; with live disabled it is true.
   */
  private boolean showLiveInFreeCourses = AppConfig.isLiveEnabled() ? "1".equals(AppConfig.getConfig().getCourse().getSHOW_LIVE_IN_FREE_COURSES()) : true; // SHOW_LIVE_IN_FREE_COURSES
  private boolean ONLY_RECORDED;

  private final boolean enableCustomTabLayout = AppConfig.isCustomTabLayoutEnabled();
  private final String getCustomTabLayoutType = AppConfig.getCustomTabLayoutType();

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = getLayoutInflater().inflate(R.layout.fragment_youtube_class, null, false);
    // missingId always holds the id of the lookup being tried, so the exception below names the
    // first view the layout lacks.
    int missingId = 2131362280;
    FrameLayout frame = (FrameLayout) com.bumptech.glide.d_2.g(2131362280, view);
    if (frame != null) {
      missingId = R.id.text;
      TextView text = (TextView) com.bumptech.glide.d_2.g(R.id.text, view);
      if (text != null) {
        missingId = R.id.tabLayout;
        TabLayout tabLayout = (TabLayout) com.bumptech.glide.d_2.g(R.id.tabLayout, view);
        if (tabLayout != null) {
          missingId = R.id.viewPager;
          ViewPager viewPager = (ViewPager) com.bumptech.glide.d_2.g(R.id.viewPager, view);
          if (viewPager != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new FragmentYoutubeClassBinding(root, frame, text, tabLayout, viewPager);
            return root;
          }
        }
      }
    }
    // Reached only when one of the four lookups returned null.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    activity = getActivity();
    examId = getArguments().getString("examid");
    examName = getArguments().getString("examName");
    fragments = new ArrayList<>();
    binding.text.setText(examName);

    ONLY_RECORDED = !showLiveInFreeCourses;
    // All three ordering flags start false, and getTabOrderingFromBuild sets them.
    tabOrdering = new FreeCourseTabOrdering(false, false, false);
    viewModel = new ViewModelProvider(this).get(FreeCoursesViewModel.class);

    // The dialog stays up until populateFragments ends, on either path.
    showPleaseWaitDialog();
    if(isAdded()) {
      getTabOrderingFromBuild();
    }
  }

  private void getTabOrderingFromBuild() {
    if(ONLY_RECORDED) {
      tabOrdering.setRecordedAsFirst(true);
      populateFragments();
    } else {
      // This recorded-first value is provisional: setLiveAndUpcomingData overwrites it once the
      // live list arrives, and noData keeps it.
      tabOrdering.setRecordedAsFirst(true);
      tabOrdering.setLiveAndUpcoming(false);
      tabOrdering.setOnlyLive(true);
      // The reply comes back through the HomeDataView methods on this fragment.
      viewModel.getLive(examId, "1", this);
    }
  }

  private void populateFragments() {
    tabOrdering.toString();
    Common.error();

    // exclusively for recorded only
    if(ONLY_RECORDED) {
      binding.tabLayout.setVisibility(View.GONE);
      binding.viewPager.setVisibility(View.GONE);
      binding.frame.setVisibility(View.VISIBLE);
      binding.text.setText("Content");

      Bundle bundle = new Bundle();
      bundle.putString("examid", examId);
      Fragment fragment = new YoutubeClassStudyFragment();
      fragment.setArguments(bundle);
      FragmentLoader.load(activity, binding.frame.getId(), fragment, "YoutubeClassStudyFragment");
    } else {
      binding.tabLayout.setVisibility(View.VISIBLE);
      binding.viewPager.setVisibility(View.VISIBLE);
      binding.frame.setVisibility(View.GONE);

      // The order follows the flags. For example, recordedAsFirst true with onlyLive true gives
      // ["Content", live lectures], and recordedAsFirst false gives [live lectures, "Content"].
      // "Content" is added exactly once either way.
      if(tabOrdering.getRecordedAsFirst()) fragments.add("Content");
      if(tabOrdering.getOnlyLive()) fragments.add(activity.getResources().getString(R.string.live_lectures));
      if(tabOrdering.getLiveAndUpcoming()) fragments.add(activity.getResources().getString(R.string.upcoming_with_live));
      if(!tabOrdering.getRecordedAsFirst()) fragments.add("Content");

      // Apply the custom tab layout
      if(enableCustomTabLayout) {
        TabLayoutHelper.setupCustomTabLayout(binding.tabLayout, getCustomTabLayoutType);
      }
      setAdapter();
    }

    dismissPleaseWaitDialog();
  }

  private void setAdapter() {
    // The adapter is built from this fragment, and its page count decides the retention limit
    // below.
    ClassPagerAdapter adapter = new ClassPagerAdapter(this, getChildFragmentManager(), 4);
    binding.viewPager.setAdapter(adapter);
    // Keeps every other page in memory: 3 pages gives 2, 2 pages gives 1, and 1 page gives 1
    // because the limit has a floor of 1.
    int limit = adapter.getCount() > 1 ? adapter.getCount() - 1 : 1;
    binding.viewPager.setOffscreenPageLimit(limit);
    binding.tabLayout.setupWithViewPager(binding.viewPager);
    // The two listeners keep swipes and tab taps in step in both directions.
    binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
    binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
  }

  /**
   * Builds a new child fragment for the tab title at p, passing "examid" each time. Titles are
   * compared against the same strings populateFragments added, and any title not listed falls back
   * to the live fragment.
   */
  private Fragment getFragment(int p) {
    String item = fragments.get(p);
    Bundle bundle1 = new Bundle();
    bundle1.putString("examid", examId);

    if (item.equals("Content")) {
      Fragment fragment = new YoutubeClassStudyFragment();
      fragment.setArguments(bundle1);
      return fragment;
    } else if (item.equals(activity.getResources().getString(R.string.upcoming_with_live))) {
      Fragment fragment = new FreeClassLiveLiveAndUpcomingFragment();
      fragment.setArguments(bundle1);
      return fragment;
    } else if (item.equals(activity.getResources().getString(R.string.live_lectures))) {
      Fragment upcomingFragment = new YoutubeClassLiveFragment();
      upcomingFragment.setArguments(bundle1);
      return upcomingFragment;
    } else {
      Fragment fragment = new YoutubeClassLiveFragment();
      fragment.setArguments(bundle1);
      return fragment;
    }
  }

  @Override
  public void setStudyData(List<? extends YoutubeClassStudyModel> videoList) {
  }

  @Override
  public void setLiveAndUpcomingData(List<? extends FreeClassModel> liveList) {
    // Recorded content goes first only when AppUtils.hasRecordedContent finds it in the live list;
    // otherwise live tabs lead.
    tabOrdering.setRecordedAsFirst(AppUtils.hasRecordedContent(liveList));
    populateFragments();
  }

  @Override
  public void setFreeCourses(List<? extends YoutubeClassExamListModel> courseList) {
  }

  @Override
  public void noData() {
    // With no live data, the tabs are built with the ordering already set in
    // getTabOrderingFromBuild.
    dismissPleaseWaitDialog();
    populateFragments();
  }

  static List<String> accessFragments(YoutubeClassFragment youtubeClassFragment) {
    return youtubeClassFragment.fragments;
  }

  static Fragment accessFragment(YoutubeClassFragment youtubeClassFragment, int p) {
    return youtubeClassFragment.getFragment(p);
  }
}
