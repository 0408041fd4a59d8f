package app.network;

import app.headers.HeadersBuilder;
import app.http.HttpHeaders;
import app.http.HttpInterceptor;
import app.http.HttpRequestBody;
import app.http.HttpResponse;
import app.httpchain.InterceptorChain;
import app.requests.SectionsBinding;
import app.runner.ContentHolderBinding;
import app.runtime.Intrinsics;

import com.tornevo.core.utils.LoginManager;

/**
 * Kind 1 forwards requests without adding headers. Any other kind adds the auth headers, as
 * AuthHeaderInterceptor does, but without User-App-Category and X-Device-ID.
 */
public final class HeaderInterceptor implements HttpInterceptor {
    public final int kind;

    public HeaderInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public final HttpResponse intercept(InterceptorChain chain) {
        switch (this.kind) {
            case 1:
                // Passes the request on without adding headers
                ContentHolderBinding request = chain.request;
                SectionsBinding newBuilder = request.newBuilder();
                // The copy keeps the caller's headers, including any "authorize" marker, because
                // only the default branch removes it.
                newBuilder.method((String) request.method, (HttpRequestBody) request.body);
                return chain.proceed(newBuilder.build());
            default:
                ContentHolderBinding authorizedRequest = chain.request;
                SectionsBinding authorizedBuilder = authorizedRequest.newBuilder();
                authorizedBuilder.method((String) authorizedRequest.method, (HttpRequestBody) authorizedRequest.body);
                ((HeadersBuilder) authorizedBuilder.headersBuilder).removeAll("authorize");
                // Reads the marker from the original request, since the builder copy no longer
                // holds it.
                if (!"false".equals(((HttpHeaders) authorizedRequest.headers).get("authorize"))) {
                    authorizedBuilder.header("Client-Service", "Tutorly");
                    authorizedBuilder.header("Auth-Key", "YOUR_AUTH_KEY");
                    String userId = LoginManager.getInstance().getUserId();
                    // User id and token go through the not-null check before becoming header
                    // values.
                    Intrinsics.checkNotNullExpressionValue(userId, "getUserId(...)");
                    authorizedBuilder.header("User-ID", userId);
                    String token = LoginManager.getInstance().getToken();
                    Intrinsics.checkNotNullExpressionValue(token, "getToken(...)");
                    authorizedBuilder.header("Authorization", token);
                    authorizedBuilder.header("x-tenant-app-version", "157");
                    authorizedBuilder.header("language", "en");
                    authorizedBuilder.header("Device-Type", "ANDROID");
                }
                return chain.proceed(authorizedBuilder.build());
        }
    }
}
