package com.tornevo.core.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.tornevo.core.fragment.FolderAllCoursesFragment;
import com.tornevo.core.fragment.YoutubeMembership;

import java.io.IOException;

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
        final Context context = fragment.requireContext().getApplicationContext();
        new Thread(() -> {
            // The OAuth access token for the scopes the sign-in granted.
            String token;
            try {
                StringBuilder scopes = new StringBuilder("oauth2:");
                for (Scope scope : account.getGrantedScopes()) {
                    scopes.append(scope.getScopeUri()).append(' ');
                }
                token = GoogleAuthUtil.getToken(context, account.getAccount(), scopes.toString().trim());
            } catch (IOException | GoogleAuthException e) {
                token = null;
            }
            final String result = token;
            new Handler(Looper.getMainLooper()).post(() -> deliver(result));
        }, "access-token").start();
    }

    private void deliver(String token) {
        if (token == null || !fragment.isAdded()) {
            return;
        }
        if (fragment instanceof FolderAllCoursesFragment) {
            ((FolderAllCoursesFragment) fragment).hitApiForYoutube(token);
        } else if (fragment instanceof YoutubeMembership) {
            ((YoutubeMembership) fragment).hitApiForYoutube(token);
        }
    }
}
