/*
 * Hosts a tabbed pager whose tabs depend on three flags read once from AppConfig when the fragment
 * is constructed. onCreateView builds a ZoneBinding and throws, naming the child, if a required
 * view is absent. onViewCreated links the tab layout to the pager and then fills the pager through
 * setUpPager. setUpPager creates the child fragments, gives each one this fragment's arguments,
 * and adds only the pages whose flag is set. The pages go in a fixed order: my course, timetable,
 * then recent classes.
 */
package com.tornevo.core.fragment;

import com.tornevo.core.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import binding.ZoneBinding;
import config.AppConfig;

import com.tornevo.core.adapter.ViewPagerAdapter;
import com.tornevo.core.utils.AppUtils;
import com.google.android.material.tabs.TabLayout;

public class ZoneFragment extends CustomFragment {

    private ZoneBinding binding;

    private AppConfig configHelper;

    /**
     * The flags are final, so a config change after construction does not alter this instance's
     * tabs.
     */
    private final Boolean myCourseInMyZone;

    private final Boolean timetableInMyZone;

    private final Boolean recentClassesInMyZone;

    public static final String TAG = "ZoneFragment";

    public ZoneFragment() {
        // AppConfig.instance is read in the constructor, so it must exist before any ZoneFragment
        // is created.
        AppConfig configHelper2 = AppConfig.instance;
        this.configHelper = configHelper2;
        // When config is loaded, the flag is true only when the value equals "1". For example, "1"
        // gives true, while "0" or null gives false. When config is not loaded, the flag defaults
        // to true.
        this.myCourseInMyZone = configHelper2.isConfigLoaded() ? "1".equals(this.configHelper.getConfig().getBasic().getMY_COURSE_IN_MY_ZONE()) : true;
        this.timetableInMyZone = this.configHelper.isConfigLoaded() ? "1".equals(this.configHelper.getConfig().getBasic().getTIMETABLE_IN_MY_ZONE()) : true;
        this.recentClassesInMyZone = this.configHelper.isConfigLoaded() ? "1".equals(this.configHelper.getConfig().getBasic().getRECENT_CLASSES_IN_MY_ZONE()) : true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zone, container, false);
        // Look up each required child view; the id of the first missing one is reported
        int missingId = R.id.zone_view_pager;
        // missingId is updated before each call, so a null result produces an exception naming
        // that child.
        ViewPager viewPager = (ViewPager) com.bumptech.glide.d_2.g(R.id.zone_view_pager, view);
        if (viewPager != null) {
            missingId = R.id.zone_tab_layout;
            TabLayout tabLayout = (TabLayout) com.bumptech.glide.d_2.g(R.id.zone_tab_layout, view);
            if (tabLayout != null) {
                missingId = R.id.zone_title;
                // zone_title is only checked for presence; ZoneBinding does not keep it.
                if (com.bumptech.glide.d_2.g(R.id.zone_title, view) != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    this.binding = new ZoneBinding(root, viewPager, tabLayout);
                    return root;
                }
            }
        }
        // Reached only when a call above returned null; the message carries the resource name of
        // missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tabs are linked before setUpPager sets the adapter; the tab layout follows the
        // pager's adapter, so the tab titles come from the pages added there.
        this.binding.tabLayout.setupWithViewPager(this.binding.viewPager);
        setUpPager();
    }

    public void setUpPager() {
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        Fragment myCourseFragment = new MyCourseFragment();
        new AllCourseFragment();
        Fragment purchasesFragment = new StudyPassPurchasesFragment();
        Fragment timetableFragment = new TimeTableVideoFragment();
        Fragment recentClassesFragment = new RecentClassesFragment();
        new MyTestSeriesFragment();
        Fragment ebookFragment =  new EBookFragment(true);

        // Each page receives this fragment's arguments, so any extras passed to the zone reach its
        // tabs.
        myCourseFragment.setArguments(getArguments());
        purchasesFragment.setArguments(getArguments());
        timetableFragment.setArguments(getArguments());
        recentClassesFragment.setArguments(getArguments());
        ebookFragment.setArguments(getArguments());

        // Each page is added only when its flag is set; if all three flags are false, the pager
        // has no pages.
        if(myCourseInMyZone) {
            viewPagerAdapter.addFragment(myCourseFragment, AppUtils.getString(R.string.zone_my_course));
        }

        if(timetableInMyZone) {
            viewPagerAdapter.addFragment(timetableFragment, AppUtils.getString(R.string.zone_timetable));
        }

        if(recentClassesInMyZone) {
            viewPagerAdapter.addFragment(recentClassesFragment, AppUtils.getString(R.string.zone_recent_classes));
        }

        // The pager keeps up to two pages alive on each side of the current one. With all three
        // tabs present, every page stays alive from any position.
        this.binding.viewPager.setOffscreenPageLimit(2);
        this.binding.viewPager.setAdapter(viewPagerAdapter);
    }
}
