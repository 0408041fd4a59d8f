/*
 * Builds the purchases tabs. With a MyPurchases screen, that screen supplies both the titles and
 * the pages. Without one, position 0 is the courses and every later position is the packages
 * bought.
 */
package com.tornevo.core.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The purchases tabs. For MyPurchases, the pages it names; otherwise the courses, then the
 * packages (study passes) bought.
 */
public class PurchasesPagerAdapter extends FragmentStatePagerAdapter {
    public List<String> titles;
    private MyPurchases purchases;

    /**
     * The titles field is the screen's own fragments list, not a copy, so later changes to that
     * list change the page count.
     */
    public PurchasesPagerAdapter(MyPurchases purchases, @NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.purchases = purchases;
        titles = purchases.fragments;
    }

    /**
     * This constructor sets no titles. The public titles field must be assigned before the pager
     * asks for its count or titles.
     */
    public PurchasesPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (purchases != null) {
            return purchases.getFragment(position);
        }
        // Only position 0 is courses, and any other position gets the study-pass purchases.
        return position == 0 ? new MyCourseFragment() : new StudyPassPurchasesFragment();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
