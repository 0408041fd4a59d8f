/*
 * Book tabs whose pages are chosen by their titles. The titles list is filled by the caller and
 * sets both the page count and the page names.
 */
package com.tornevo.core.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

/**
 * The book tabs, a page for each title: the store, the e-books, the web store.
 */
public class OnlyBooksPagerAdapter extends ViewPagerAdapter {
    /**
     * Empty at construction, so the pager has no pages until the caller adds titles.
     */
    public final List<String> titles = new ArrayList<>();

    public OnlyBooksPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The title picks the page. The store title gives the store and the e-books title gives
        // the e-books. Any other title, even an unexpected one, gives the external book page.
        String title = titles.get(position);
        if (title.equals(AppConfig.getStoreTitle())) {
            return NewCombinedStudyFragment.createStoreFragment();
        }
        if (title.equals(AppConfig.getEBooksTitle())) {
            return NewCombinedStudyFragment.createEBookFragment();
        }
        return NewCombinedStudyFragment.createExternalBookFragment();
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
