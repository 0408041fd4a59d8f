/*
 * Class-notes screen: after the base setup, onCreate gives a new ClassNotesFragment and the saved
 * state to hostScreen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.fragment.ClassNotesFragment;

/**
 * The class notes.
 */
public class NoteActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostScreen(savedInstanceState, new ClassNotesFragment());
    }
}
