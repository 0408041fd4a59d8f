/*
 * Makes one page per sub-category name, choosing the Google Drive fragment or the plain course
 * fragment for every page by the googleDrive flag. Each page receives the shared category and its
 * own sub-category in its arguments. The same names serve as the tab titles, so the title at a
 * position always matches that page's content.
 */
package com.tornevo.core.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tornevo.core.fragment.CourseSubCategoryFragment;
import com.tornevo.core.fragment.GDCourseSubCategoryFragment;

import java.util.List;

/**
 * One page a sub-category of a category: the Google Drive courses of it, or the courses.
 */
public class CategoryPagerAdapter extends FragmentStatePagerAdapter {
    private final List<String> subCategories;
    private final String category;
    private final boolean googleDrive;

    public CategoryPagerAdapter(@NonNull FragmentManager fm, List<String> subCategories, String category, boolean googleDrive) {
        // With this behaviour, only the page on screen is moved to the resumed state; the pages
        // beside it are kept at a lower state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.subCategories = subCategories;
        this.category = category;
        this.googleDrive = googleDrive;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment, so the arguments must carry everything the page needs.
        // The keys "category" and "sub_category" are the ones the pages read.
        Fragment page = googleDrive ? new GDCourseSubCategoryFragment() : new CourseSubCategoryFragment();
        Bundle arguments = new Bundle();
        arguments.putString("category", category);
        arguments.putString("sub_category", subCategories.get(position));
        page.setArguments(arguments);
        return page;
    }

    @Override
    public int getCount() {
        // The page count is the length of the sub-category list.
        return subCategories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return subCategories.get(position);
    }
}
