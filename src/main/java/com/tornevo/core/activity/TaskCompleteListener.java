package com.tornevo.core.activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.tornevo.core.fragment.NewUIHomeFragment;

/**
 * A finished task, named by kind: 5 is the new-UI home's review request, whose review flow is
 * launched when it succeeded.
 */
public final class TaskCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final int kind;
    public final ReviewManager manager;
    public final NewUIHomeFragment fragment;

    public TaskCompleteListener(int kind, ReviewManager manager, NewUIHomeFragment fragment) {
        this.kind = kind;
        this.manager = manager;
        this.fragment = fragment;
    }

    @Override
    public void onComplete(@NonNull Task<ReviewInfo> task) {
        if (kind == 5) {
            NewUIHomeFragment.Companion.onReviewInfoComplete(manager, fragment, task);
        }
    }
}
