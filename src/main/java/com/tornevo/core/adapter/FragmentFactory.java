/*
 * Builds the study material page for the id the factory was made with, each time invoke is called.
 */
package com.tornevo.core.adapter;

import com.tornevo.core.fragment.NewCombinedStudyFragment;

import function.ClickAction;

/**
 * Creates a study material tab's page: 18 the web store, 19 the store, 20 the notes, 21 the
 * e-books, 22 the syllabus.
 */
public final class FragmentFactory implements ClickAction {
    private final int id;

    public FragmentFactory(int id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        switch (id) {
            case 18:
                return NewCombinedStudyFragment.createExternalBookFragment();
            case 19:
                return NewCombinedStudyFragment.createStoreFragment();
            case 20:
                return NewCombinedStudyFragment.createClassNotesFragment();
            case 21:
                return NewCombinedStudyFragment.createEBookFragment();
            // Any id other than 18 to 21 falls here, so 22 and unknown ids alike give the syllabus
            // page.
            default:
                return NewCombinedStudyFragment.createSyllabusFragment();
        }
    }
}
