/*
 * Hosts a three-page settings pager with a tab strip whose tabs use custom views. onViewCreated
 * builds the page fragments in a fixed order (general, security, preference) and hands them to a
 * pager adapter. It links the tabs to the pager, then replaces each tab's view with a row taken
 * from a separately inflated layout. A SettingTabSelectedListener receives the three tab labels.
 * The first label starts in the dark color and the other two in grey.
 */
package com.tornevo.core.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tornevo.core.R;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import java.util.ArrayList;

public class SettingFragment extends CustomFragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // system adds the view later.
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        ViewPager viewPager = view.findViewById(R.id.viewPager);

        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older lifecycle, which reports page visibility
        // through setUserVisibleHint.
        SettingPagerAdapter settingPagerAdapter = new SettingPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The adapter holds this same list object, so the adds below through
        // settingPagerAdapter.fragments also grow fragments, whose size then sets the offscreen
        // limit.
        settingPagerAdapter.fragments = fragments;

        GeneralFragment generalFragment2 = new GeneralFragment();
        Bundle generalArguments = new Bundle();
        // Hands GeneralFragment the content_frame view id under the key "container".
        generalArguments.putInt("container", R.id.content_frame);
        generalFragment2.setArguments(generalArguments);
        ((ArrayList<Fragment>) settingPagerAdapter.fragments).add(generalFragment2);
        SecurityFragment securityFragment = new SecurityFragment();
        ((ArrayList<Fragment>) settingPagerAdapter.fragments).add(securityFragment);
        PreferenceFragment preferenceFragment = new PreferenceFragment();
        ((ArrayList<Fragment>) settingPagerAdapter.fragments).add(preferenceFragment);

        viewPager.setAdapter(settingPagerAdapter);
        // With three pages the limit is 3 - 1 = 2, so from any tab the other two pages stay
        // created. With zero or one page it falls back to 1.
        int offscreenPageLimit = fragments.size() > 1 ? fragments.size() - 1 : 1;
        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        // Must follow setAdapter because the tabs are created from the adapter's pages. The
        // getTabAt(0..2) calls below expect exactly three tabs.
        tabLayout.setupWithViewPager(viewPager);
        LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(getActivity()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The three tab rows come from this one parentless inflated layout and are moved into the
        // tabs as custom views.
        View v = Objects.requireNonNull(inflater).inflate(R.layout.tab_layout_component, null, false);
        LinearLayout l1_Layout = v.findViewById(R.id.l1);
        LinearLayout l2_Layout = v.findViewById(R.id.l2);
        LinearLayout l3_Layout = v.findViewById(R.id.l3);
        TextView l1_Txt = v.findViewById(R.id.l1_txt);
        TextView l2_Txt = v.findViewById(R.id.l2_txt);
        TextView l3_Txt = v.findViewById(R.id.l3_txt);
        // The starting colors mark tab 0 as selected, which matches the pager's initial page.
        l1_Txt.setTextColor(Color.parseColor("#131b37"));
        l2_Txt.setTextColor(Color.parseColor("#818183"));
        l3_Txt.setTextColor(Color.parseColor("#818183"));
        // requireNonNull throws if fewer tabs exist than the three pages added above.
        Objects.requireNonNull(tabLayout.getTabAt(0)).setCustomView(l1_Layout);
        Objects.requireNonNull(tabLayout.getTabAt(1)).setCustomView(l2_Layout);
        Objects.requireNonNull(tabLayout.getTabAt(2)).setCustomView(l3_Layout);

        // Receives the three label views in tab order, so it can act on the matching label when
        // the selection changes.
        tabLayout.addOnTabSelectedListener(new SettingTabSelectedListener(l1_Txt, l2_Txt, l3_Txt));
    }
}
