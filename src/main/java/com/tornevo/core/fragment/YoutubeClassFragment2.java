/*
 * Shows an exam's tabbed class screen with a fixed setup. onCreateView reads "examid" and
 * "examName" from the arguments and inflates the shared class layout. onViewCreated sets the title
 * and connects a ClassPagerAdapter, built with this fragment, to the ViewPager and TabLayout in
 * both directions. Custom tab styling is applied at the end when the config enables it.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import config.AppConfig;

import com.tornevo.core.R;
import com.tornevo.core.utils.TabLayoutHelper;
import com.google.android.material.tabs.TabLayout;

public class YoutubeClassFragment2 extends CustomFragment {

  private String examId;
  private String examName;

  private final AppConfig configHelper = AppConfig.INSTANCE;
  private final boolean enableCustomTabLayout = AppConfig.isCustomTabLayoutEnabled();
  private final String getCustomTabLayoutType = AppConfig.getCustomTabLayoutType();

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // getArguments must return a bundle here, or this line throws NullPointerException.
    examId = getArguments().getString("examid");
    examName = getArguments().getString("examName");
    return inflater.inflate(R.layout.fragment_youtube_class, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    TextView titleText = view.findViewById(R.id.text);
    titleText.setText(examName);

    Fragment fragment1 = new YoutubeClassStudyFragment();
    Bundle bundle11 = new Bundle();
    bundle11.putString("examid", examId);
    fragment1.setArguments(bundle11);

    TabLayout tabLayout = view.findViewById(R.id.tabLayout);
    ViewPager viewPager = view.findViewById(R.id.viewPager);
    viewPager.setAdapter(new ClassPagerAdapter(this, getChildFragmentManager(), 5));
    // Keeps two pages on each side of the current one in memory.
    viewPager.setOffscreenPageLimit(2);
    tabLayout.setupWithViewPager(viewPager);
    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

    // Styling runs after setupWithViewPager has created the tabs from the adapter, so it applies
    // to those tabs.
    if(enableCustomTabLayout) {
      TabLayoutHelper.setupCustomTabLayout(tabLayout, getCustomTabLayoutType);
    }

  }

}
