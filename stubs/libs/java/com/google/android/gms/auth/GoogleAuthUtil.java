// Stand-in for Google sign-in's token fetch (play-services-auth, not served by any registry):
// nobody can sign in here, so no account ever gets an access token.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import java.io.IOException;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, Account account, String scope) throws IOException, GoogleAuthException {
        throw new GoogleAuthException("No Google account is signed in");
    }
}
