// Stand-in for Google sign-in's options (play-services-auth, not served by any registry): what the
// app asks for, kept as asked.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, null, false, new ArrayList<>());

    final String idTokenClientId;
    final String serverClientId;
    final boolean email;
    final List<Scope> scopes;

    private GoogleSignInOptions(String idTokenClientId, String serverClientId, boolean email, List<Scope> scopes) {
        this.idTokenClientId = idTokenClientId;
        this.serverClientId = serverClientId;
        this.email = email;
        this.scopes = scopes;
    }

    public static final class Builder {
        private String idTokenClientId;
        private String serverClientId;
        private boolean email;
        private final List<Scope> scopes;

        public Builder(GoogleSignInOptions options) {
            idTokenClientId = options.idTokenClientId;
            serverClientId = options.serverClientId;
            email = options.email;
            scopes = new ArrayList<>(options.scopes);
        }

        public Builder requestIdToken(String clientId) {
            idTokenClientId = clientId;
            return this;
        }

        public Builder requestServerAuthCode(String clientId) {
            return requestServerAuthCode(clientId, false);
        }

        /**
         * This stub drops the flag. The real builder keeps it in the options it builds.
         */
        public Builder requestServerAuthCode(String clientId, boolean forceCodeForRefreshToken) {
            serverClientId = clientId;
            return this;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        /**
         * Repeated scopes stay as duplicates in this list, whereas the real builder keeps its
         * scopes in a set.
         */
        public Builder requestScopes(Scope scope, Scope... more) {
            scopes.add(scope);
            scopes.addAll(Arrays.asList(more));
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(idTokenClientId, serverClientId, email, scopes);
        }
    }
}
