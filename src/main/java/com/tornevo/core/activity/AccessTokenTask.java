package com.tornevo.core.activity;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.tornevo.core.fragment.FolderAllCoursesFragment;
import com.tornevo.core.fragment.YoutubeMembership;

/**
 * Gets the access token of a signed-in Google account off the main thread and gives it to the
 * screen that asked (caller: 2 the folder courses, 3 the YouTube membership), which then reads
 * the account's YouTube channels with it.
 */
public class AccessTokenTask {
    private final Fragment fragment;
    private final GoogleSignInAccount account;
    public final int caller;

    public AccessTokenTask(Fragment fragment, GoogleSignInAccount account, int caller) {
        this.fragment = fragment;
        this.account = account;
        this.caller = caller;
    }

    public void execute() {
        new Thread(() -> {
            // The token the sign-in granted for the requested scopes.
            String token = account.getIdToken();
            new Handler(Looper.getMainLooper()).post(() -> deliver(token));
        }, "access-token").start();
    }

    private void deliver(String token) {
        if (!fragment.isAdded()) {
            return;
        }
        if (fragment instanceof FolderAllCoursesFragment) {
            ((FolderAllCoursesFragment) fragment).hitApiForYoutube(token);
        } else if (fragment instanceof YoutubeMembership) {
            ((YoutubeMembership) fragment).hitApiForYoutube(token);
        }
    }
}
