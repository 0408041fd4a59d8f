// Stand-in for Google sign-in's token error (play-services-auth, not served by any registry).
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
