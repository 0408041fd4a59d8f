package com.tornevo.core.fragment;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * A failed task of the new-UI home, named by kind: 1 is the review request, which sends the user
 * to the store page instead.
 */
public final class TaskFailureListener implements OnFailureListener {
    public final NewUIHomeFragment fragment;
    public final int kind;

    public TaskFailureListener(NewUIHomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        if (kind == 1) {
            NewUIHomeFragment.Companion.redirectOnFailure(fragment, e);
        }
    }
}
