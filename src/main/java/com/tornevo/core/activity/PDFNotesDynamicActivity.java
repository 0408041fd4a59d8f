/*
 * Builds its tab strip and pager in code, then asks PDFNotesDynamicViewModel for the note
 * categories, passing itself as the NotesCategoryView. When setUniqueCategories answers, each
 * category becomes a PDFNotesDynamicFragment page titled after it, and the tab strip is tied to
 * the pager.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tornevo.core.adapter.ViewPagerAdapter;
import com.tornevo.core.fragment.PDFNotesDynamicFragment;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.PDFNotesDynamicViewModel;

import java.util.List;

import app.callback.NotesCategoryView;

/**
 * The PDF notes: a tab for each of the server's categories, each listing that category's notes.
 */
public class PDFNotesDynamicActivity extends CustomAppCompatActivity implements NotesCategoryView {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        tabLayout = new TabLayout(this);
        // Scrollable tabs keep many categories reachable rather than squeezing them to fit the
        // width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager = new ViewPager(this);
        // A pager whose pages are fragments needs a view id for them to be placed in.
        viewPager.setId(View.generateViewId());
        root.addView(tabLayout);
        root.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        new ViewModelProvider(this).get(PDFNotesDynamicViewModel.class).getUniqueCategories(this);
    }

    @Override
    public void setUniqueCategories(List uniqueCategories) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The list is taken to hold StudyModel items; an empty list yields a pager with no pages
        // and no tabs.
        for (StudyModel category : (List<StudyModel>) uniqueCategories) {
            adapter.addFragment(new PDFNotesDynamicFragment(category.getTitle()), category.getTitle());
        }
        viewPager.setAdapter(adapter);
        // Called after setAdapter so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void loading(boolean isLoading) {
    }

    @Override
    public void setNotes(List notes) {
    }
}
