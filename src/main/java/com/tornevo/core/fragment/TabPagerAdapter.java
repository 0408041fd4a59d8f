/*
 * Makes the live classes' tab views in code and keeps the tab count given by the caller. The pages
 * themselves come from ViewPagerAdapter.
 */
package com.tornevo.core.fragment;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.tornevo.core.adapter.ViewPagerAdapter;

/**
 * The live classes' section tabs: each tab's view, bold when selected.
 */
public final class TabPagerAdapter extends ViewPagerAdapter {
    private final LiveClassesFragment fragment;
    public final int tabCount;

    public TabPagerAdapter(LiveClassesFragment fragment, FragmentManager fm, int tabCount) {
        super(fm);
        this.fragment = fragment;
        this.tabCount = tabCount;
    }

    /**
     * The selected view is the plain view made bold, so both share the same gravity and text.
     */
    public View getSelectedTabView(String title) {
        TextView view = getUnselectedTabView(title);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        return view;
    }

    public TextView getUnselectedTabView(String title) {
        // Each call makes a new view from the fragment's context. Calling this while the fragment
        // is detached throws.
        TextView view = new TextView(fragment.requireContext());
        view.setGravity(Gravity.CENTER);
        view.setText(title);
        return view;
    }
}
