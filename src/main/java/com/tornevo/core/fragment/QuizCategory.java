/*
 * Shows quiz exams as tabbed pages. onViewCreated links the tab strip to the pager and asks a
 * QuizMainViewModel for exams, passing itself as the QuizView callback. setQuizExams then builds
 * one QuizListFragment page per exam, sometimes preceded by a "Latest" page, and keeps each page
 * in fragmentList so onDestroy can remove it from the child fragment manager. handleLayouts
 * switches between the tab area and an empty-state view depending on whether any exams arrived.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.binding.FragmentQuizCategoryBinding;
import app.callback.QuizView;
import config.AppConfig;
import logging.DebugLog;
import views.EmptyStateBinding;

import com.tornevo.core.adapter.ViewPagerAdapter;
import com.tornevo.core.model.QuizExam;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.TabLayoutHelper;
import com.tornevo.core.viewmodel.QuizMainViewModel;
import com.bumptech.glide.d_2;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class QuizCategory extends CustomFragment implements QuizView {

    private FragmentQuizCategoryBinding binding;
    /**
     * Holds every page fragment handed to the pager adapter so onDestroy can remove each one;
     * nothing clears it, so each setQuizExams call adds more entries.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final AppConfig configHelper = AppConfig.INSTANCE;
    /**
     * Both settings are read once, when the fragment is constructed, so a later config change is
     * not seen by this instance.
     */
    private final boolean enableCustomTabLayout = AppConfig.isCustomTabLayoutEnabled();
    private final String customTabLayoutType = AppConfig.getCustomTabLayoutType();
    private String title;

    public QuizCategory() {}

    /**
     * The title lives only in this field, not in the arguments bundle; with the no-argument
     * constructor it stays null and the header falls back to "Daily Quiz".
     */
    public QuizCategory(String title) {
        this.title = title;
    }

    /**
     * Passing true (no data) hides the tab area and shows the empty-state view with its message;
     * false does the opposite. It needs binding, so it can only run after onCreateView.
     */
    public void handleLayouts(boolean visibility) {
        binding.bottomTabLayout.setVisibility(visibility ? View.GONE : View.VISIBLE);
        ((RelativeLayout) binding.bottomViewNoDataLayout.noDataLayout).setVisibility(visibility ? View.VISIBLE : View.GONE);
        ((TextView) binding.bottomViewNoDataLayout.noDataText).setText(AppUtils.getString(2132018198));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each required child is looked up in turn, with i set to the id being fetched. If any
        // lookup yields null, control falls through to the exception, which names the resource of
        // that last id. The binding is assigned only when all five views are found.
        View inflate = inflater.inflate(2131558985, null, false);
        int i = 2131363175;
        LinearLayout bottomTabLayout = (LinearLayout) d_2.g(2131363175, inflate);
        if (bottomTabLayout != null) {
            i = R.id.empty_state;
            View bottomViewNoDataLayout = d_2.g(R.id.empty_state, inflate);
            if (bottomViewNoDataLayout != null) {
                EmptyStateBinding bind = EmptyStateBinding.bind(bottomViewNoDataLayout);
                i = 2131363773;
                TextView textView = (TextView) d_2.g(2131363773, inflate);
                if (textView != null) {
                    i = 2131363776;
                    ViewPager viewPager = (ViewPager) d_2.g(2131363776, inflate);
                    if (viewPager != null) {
                        i = 2131363783;
                        TabLayout tabLayout = (TabLayout) d_2.g(2131363783, inflate);
                        if (tabLayout != null) {
                            this.binding = new FragmentQuizCategoryBinding((LinearLayout) inflate, bottomTabLayout, textView, viewPager, tabLayout, bind);
                            return inflate;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // commitAllowingStateLoss lets the removals go through even if state was already saved
        // during teardown, where a plain commit could throw.
        for (Fragment fragment : this.fragmentList) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment, and getQuizExams reports back through
        // setQuizExams on this QuizView.
        QuizMainViewModel quizMainViewModel = new ViewModelProvider(this).get(QuizMainViewModel.class);
        FragmentQuizCategoryBinding fragmentQuizCategoryBinding = this.binding;
        fragmentQuizCategoryBinding.categoryTitleHeader.setText(AppUtils.isBlank(this.title) ? "Daily Quiz" : this.title);
        // The header text is set, but the header is then hidden with GONE (value 8), so it is
        // never shown.
        this.binding.categoryTitleHeader.setVisibility(8);
        // The tab strip is linked before any adapter exists; tabs appear once setQuizExams
        // attaches the adapter, and they take their labels from the page titles.
        this.binding.categoryViewTabLayout.setupWithViewPager(this.binding.categoryViewPager);
        quizMainViewModel.getQuizExams(this);
    }

    @Override
    public void setLatestQuiz(List<? extends QuizTitleModel> quizList) {
    }

    @Override
    public void setQuizTitles(List<? extends QuizTitleModel> quizList) {
    }

    @Override
    public void setCurrentQuizModel(QuizTitleModel quizModel) {
    }

    @Override
    public void insertLead(QuizTitleModel model) {
    }

    @Override
    public void setQuizExams(List<? extends QuizExam> examList) {
        // This runs before the isAdded check, so the empty state toggles even when no pages are
        // built.
        handleLayouts(AppUtils.isEmpty(examList));
        // isAdded guards getChildFragmentManager, which throws when the fragment is not attached.
        if (!AppUtils.isEmpty(examList) && isAdded()) {
            ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
            QuizListFragment allQuizFragment = QuizListFragment.newInstance("Latest", null);
            // The Latest page is added when config is not loaded, when the flag is blank, or when
            // the flag is "1". A loaded, non-blank value other than "1", such as "0", leaves it
            // out.
            if (!AppConfig.isConfigLoaded() || AppUtils.isBlank(AppConfig.getConfigModel().getQuiz().getSHOW_LATEST_TAB_IN_QUIZ())) {
                pagerAdapter.addFragment(allQuizFragment, "Latest");
                this.fragmentList.add(allQuizFragment);
            } else if ("1".equals(AppConfig.getConfigModel().getQuiz().getSHOW_LATEST_TAB_IN_QUIZ())) {
                pagerAdapter.addFragment(allQuizFragment, "Latest");
                this.fragmentList.add(allQuizFragment);
            }
            // Adds one page per exam, in list order, titled by the exam name; with the Latest page
            // and 2 exams there are 3 pages.
            for (QuizExam quizExam : examList) {
                QuizListFragment quizListFragment = QuizListFragment.newInstance(quizExam.getExam(), null);
                quizExam.getExam();
                DebugLog.log();
                pagerAdapter.addFragment(quizListFragment, quizExam.getExam());
                this.fragmentList.add(quizListFragment);
            }
            List arrayList = pagerAdapter.fragments;
            // Up to 3 pages use fixed tabs (mode 1) that share the width, and 4 or more switch to
            // scrollable tabs (mode 0). For example, Latest plus 3 exams gives 4 pages, so the
            // tabs scroll.
            if (arrayList.size() <= 3) {
                this.binding.categoryViewTabLayout.setTabMode(1);
            } else {
                this.binding.categoryViewTabLayout.setTabMode(0);
            }
            if (this.enableCustomTabLayout) {
                TabLayoutHelper.setupCustomTabLayout(this.binding.categoryViewTabLayout, this.customTabLayoutType);
            }
            // Setting the offscreen limit to the page count keeps every page alive once created,
            // instead of recreating pages on swipe.
            this.binding.categoryViewPager.setOffscreenPageLimit(arrayList.size());
            this.binding.categoryViewPager.setAdapter(pagerAdapter);
        }
    }
}
