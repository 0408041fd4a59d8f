package com.tornevo.core.fragment;

/**
 * A step the main home runs later on the main thread, named by kind: 0 reloads its sections once
 * the configuration is there.
 */
public final class CheckModelOnResumeRunnable implements Runnable {
    private final MainHomeFragment fragment;
    private final int kind;

    public CheckModelOnResumeRunnable(MainHomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0 && fragment.isAdded()) {
            fragment.checkModelOnResume();
        }
    }
}
