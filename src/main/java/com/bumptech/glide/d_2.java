package com.bumptech.glide;

import android.view.View;

/**
 * View lookup used by the hand-written bindings.
 */
public final class d_2 {
    private d_2() {
    }

    /**
     * Finds the view with the given id in root's tree, or null when there is none.
     */
    public static View g(int id, View root) {
        return root.findViewById(id);
    }
}
