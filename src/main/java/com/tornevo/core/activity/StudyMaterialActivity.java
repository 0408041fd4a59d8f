package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.R;
import com.tornevo.core.fragment.CategorizedBookFragment;
import com.tornevo.core.fragment.NewCombinedStudyFragment;
import com.tornevo.core.fragment.OnlyBooksFragment;

/**
 * The study material: its tabs of notes, books, syllabus and store. The books tiles ("isBook")
 * open only the books ("onlyBook") or the store's categories ("categorizedBook").
 */
public class StudyMaterialActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isBook = getIntent().getBooleanExtra("isBook", false);
        if (isBook && getIntent().getBooleanExtra("categorizedBook", false)) {
            setContentView(R.layout.store_books);
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.innerContainer, new CategorizedBookFragment(), "CategorizedBookFragment").commit();
            }
        } else if (isBook && getIntent().getBooleanExtra("onlyBook", false)) {
            hostScreen(savedInstanceState, new OnlyBooksFragment());
        } else {
            hostScreen(savedInstanceState, new NewCombinedStudyFragment());
        }
    }
}
