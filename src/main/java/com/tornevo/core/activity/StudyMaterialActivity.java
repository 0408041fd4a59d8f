package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.NewCombinedStudyFragment;

/**
 * The study material: its tabs of notes, books, syllabus and store.
 */
public class StudyMaterialActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, new NewCombinedStudyFragment());
    }
}
