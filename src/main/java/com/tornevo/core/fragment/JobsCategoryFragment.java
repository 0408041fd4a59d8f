/*
 * Builds a tabbed pager of job-alert sections — vacancy, result, admit card and syllabus —
 * configured from AppConfig. The field initializers read each section's title, visibility,
 * position and the reverse flag once per instance, with built-in defaults when the config is not
 * loaded. onViewCreated lists the shown sections in default order, moves those with a configured
 * position and optionally reverses the list. setPager then turns each entry into a child page: a
 * JobNotificationFragment for the categories 1 to 3 and a SyllabusFragment for -1. onDestroy
 * detaches every child page that setPager created.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.binding.JobsCategoryFragmentBinding;
import config.AppConfig;

import com.tornevo.core.adapter.ViewPagerAdapter;
import com.tornevo.core.model.QuizExam;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.TabLayoutHelper;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JobsCategoryFragment extends CustomFragment {

    private String title;
    private JobsCategoryFragmentBinding binding;
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<QuizExam> jobsCategory = new ArrayList<>();
    private AppConfig configHelper = AppConfig.INSTANCE;
    /**
     * Without a loaded config the tab titles fall back to the built-in texts.
     */
    private String jobAlertVacancyTitle = configHelper.isConfigLoaded() ? configHelper.getConfig().getJobAlerts().getJOB_ALERT_VACANCY_TITLE() : "Vacancy";
    private String jobAlertResultTitle = configHelper.isConfigLoaded() ? configHelper.getConfig().getJobAlerts().getJOB_ALERT_RESULT_TITLE() : "Results";
    private String jobAlertAdmitCardTitle = configHelper.isConfigLoaded() ? configHelper.getConfig().getJobAlerts().getJOB_ALERT_ADMIT_CARD_TITLE() : "Admit Card";
    private String jobAlertSyllabusTitle = configHelper.isConfigLoaded() ? configHelper.getConfig().getJobAlerts().getJOB_ALERT_SYLLABUS_TITLE() : "Syllabus";
    /**
     * With a loaded config a section shows only when its flag is exactly "1". Without one,
     * vacancy, result and admit card show and syllabus does not.
     */
    private boolean showJobAlertVacancy = configHelper.isConfigLoaded() ? "1".equals(configHelper.getConfig().getJobAlerts().getSHOW_JOB_ALERT_VACANCY()) : true;
    private boolean showJobAlertResult = configHelper.isConfigLoaded() ? "1".equals(configHelper.getConfig().getJobAlerts().getSHOW_JOB_ALERT_RESULT()) : true;
    private boolean showJobAlertAdmitCard = configHelper.isConfigLoaded() ? "1".equals(configHelper.getConfig().getJobAlerts().getSHOW_JOB_ALERT_ADMIT_CARD()) : true;
    private boolean showJobAlertSyllabus = configHelper.isConfigLoaded() ? "1".equals(configHelper.getConfig().getJobAlerts().getSHOW_JOB_ALERT_SYLLABUS()) : false;
    /**
     * Only values above -1 move a section; any other value keeps its default order.
     */
    private int jobAlertVacancyPosition = configHelper.getJobAlertVacancyPosition();
    private int jobAlertResultPosition = configHelper.getJobAlertResultPosition();
    private int jobAlertAdmitCardPosition = configHelper.getJobAlertAdmitCardPosition();
    private int jobAlertSyllabusPosition = configHelper.getJobAlertSyllabusPosition();
    /**
     * Reversal is applied after all position moves, and is off when the config is not loaded.
     */
    private boolean jobAlertReverseTab = configHelper.isConfigLoaded() ? "1".equals(configHelper.getConfig().getJobAlerts().getJOB_ALERT_REVERSE_TAB()) : false;
    private final Boolean enableCustomTabLayout = configHelper.getCustomTabLayoutEnabled();
    private final String getCustomTabLayoutType = configHelper.getCustomTabLayoutType();

    public JobsCategoryFragment() {}

    /**
     * Child pages go through the child fragment manager, so they belong to this fragment.
     */
    private void setPager(List<QuizExam> jobsCategoryList) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        for (QuizExam quizExam : jobsCategoryList) {
            // -1 marks the syllabus entry; every other category becomes a notification list for
            // that category, titled with the entry's name.
            if (quizExam.getCategory() != -1) {
                JobNotificationFragment fragment = JobNotificationFragment.newInstance(quizExam.getCategory(), quizExam.getExam());
                adapter.addFragment(fragment, quizExam.getExam());
                fragmentList.add(fragment);
            } else {
                SyllabusFragment fragment = new SyllabusFragment();
                adapter.addFragment(fragment, quizExam.getExam());
                fragmentList.add(fragment);
            }
        }

        // With a single section the tab strip is hidden and the pager shows it alone.
        if (jobsCategoryList.size() == 1) {
            binding.tabLayout.setVisibility(View.GONE);
        } else {
            binding.tabLayout.setVisibility(View.VISIBLE);
        }

        // Up to three tabs share the width equally; more than three become scrollable.
        if (adapter.fragmentList.size() <= 3) {
            binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        // The limit equals the number of pages, so every section's page is kept alive once created
        // and is not rebuilt when swiping back.
        binding.viewPager.setOffscreenPageLimit(jobsCategoryList.size());
        binding.viewPager.setAdapter(adapter);
        // Runs after the adapter is set, so the custom layout is applied to tabs that already
        // exist.
        if (enableCustomTabLayout) {
            TabLayoutHelper.setupCustomTabLayout(binding.tabLayout, getCustomTabLayoutType);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = layoutInflater.inflate(2131558930, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        int missingId = 2131363034;
        TextView titleText = (TextView) com.bumptech.glide.d_2.g(2131363034, view);
        if (titleText != null) {
            missingId = 2131363035;
            ViewPager viewPager = (ViewPager) com.bumptech.glide.d_2.g(2131363035, view);
            if (viewPager != null) {
                missingId = 2131363037;
                TabLayout tabLayout = (TabLayout) com.bumptech.glide.d_2.g(2131363037, view);
                if (tabLayout != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new JobsCategoryFragmentBinding(root, titleText, viewPager, tabLayout);
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each child is detached in its own transaction. commitAllowingStateLoss is used because
        // onDestroy can run after state has been saved, where commit() would throw an
        // IllegalStateException.
        for (Fragment fragment : fragmentList) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.detach(fragment);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Falls back to "Job Alerts" when no title was given, but the title view is hidden right
        // after, so the text is never shown.
        binding.titleText.setText(AppUtils.isTextEmpty(title) ? "Job Alerts" : title);
        binding.titleText.setVisibility(View.GONE);

        // The numbers are the categories passed to JobNotificationFragment; -1 tells setPager to
        // build a syllabus page instead.
        QuizExam vacancy = new QuizExam(jobAlertVacancyTitle, 1);
        QuizExam result = new QuizExam(jobAlertResultTitle, 2);
        QuizExam admitCard = new QuizExam(jobAlertAdmitCardTitle, 3);
        QuizExam syllabus = new QuizExam(jobAlertSyllabusTitle, -1);

        // The list is cleared first so a recreated view does not stack its sections on top of the
        // old ones.
        jobsCategory.clear();
        if (showJobAlertVacancy) jobsCategory.add(vacancy);
        if (showJobAlertResult) jobsCategory.add(result);
        if (showJobAlertAdmitCard) jobsCategory.add(admitCard);
        if (showJobAlertSyllabus) jobsCategory.add(syllabus);

        // Each move removes the section and reinserts it at its position, in the fixed order
        // vacancy, result, admit card, syllabus, so later moves shift earlier ones. Example: [V,
        // R, A] with result at 0 gives [R, V, A]; then admit card at 1 gives [R, A, V]. A position
        // above the list size after removal makes List.add throw IndexOutOfBoundsException.
        if (showJobAlertVacancy && jobAlertVacancyPosition > -1) {
            jobsCategory.remove(vacancy);
            jobsCategory.add(jobAlertVacancyPosition, vacancy);
        }
        if (showJobAlertResult && jobAlertResultPosition > -1) {
            jobsCategory.remove(result);
            jobsCategory.add(jobAlertResultPosition, result);
        }
        if (showJobAlertAdmitCard && jobAlertAdmitCardPosition > -1) {
            jobsCategory.remove(admitCard);
            jobsCategory.add(jobAlertAdmitCardPosition, admitCard);
        }
        if (showJobAlertSyllabus && jobAlertSyllabusPosition > -1) {
            jobsCategory.remove(syllabus);
            jobsCategory.add(jobAlertSyllabusPosition, syllabus);
        }
        // Example: [R, A, V] becomes [V, A, R].
        if (jobAlertReverseTab) {
            Collections.reverse(jobsCategory);
        }
        // Linked before the adapter exists. TabLayout listens for the pager's adapter change and
        // builds the tabs when setPager sets the adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        setPager(jobsCategory);
    }

    /**
     * Used to supply a title; the no-argument constructor leaves it null, which gives the "Job
     * Alerts" fallback.
     */
    public JobsCategoryFragment(String title) {
        this.title = title;
    }
}
