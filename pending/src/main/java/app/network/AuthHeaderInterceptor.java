/*
 * Rebuilds every outgoing request with its original method and body and drops the "authorize"
 * marker header so it never reaches the server. Unless that marker read "false", it adds client,
 * credential, language, version and device headers before proceeding. The device ID comes from the
 * Context in the owning SubscriptionStore's extra slot, which the default SubscriptionStore
 * constructor fills before buildApi registers this interceptor.
 */
package app.network;

import android.content.Context;

import app.headers.HeadersBuilder;
import app.http.HttpHeaders;
import app.http.HttpInterceptor;
import app.http.HttpRequestBody;
import app.http.HttpResponse;
import app.httpchain.InterceptorChain;
import app.requests.SectionsBinding;
import app.runner.ContentHolderBinding;

import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;

public final class AuthHeaderInterceptor implements HttpInterceptor {
    public final SubscriptionStore manager;

    public AuthHeaderInterceptor(SubscriptionStore manager) {
        this.manager = manager;
    }

    @Override
    public final HttpResponse intercept(InterceptorChain chain) {
        ContentHolderBinding request = chain.request;
        SectionsBinding newBuilder = request.newBuilder();
        newBuilder.method((String) request.method, (HttpRequestBody) request.body);
        ((HeadersBuilder) newBuilder.headersBuilder).removeAll("authorize");
        // Requests marked with "authorize: false" are sent without the auth headers
        if (!"false".equals(((HttpHeaders) request.headers).get("authorize"))) {
            newBuilder.header("Client-Service", "Tutorly");
            newBuilder.header("Auth-Key", "YOUR_AUTH_KEY");
            // User ID and token are read from the LoginManager singleton on every request, so a
            // change of login applies to the next call without rebuilding the client.
            newBuilder.header("User-ID", LoginManager.getInstance().getUserId());
            newBuilder.header("Authorization", LoginManager.getInstance().getToken());
            newBuilder.header("User-App-Category", " ");
            newBuilder.header("language", "en");
            newBuilder.header("x-tenant-app-version", String.valueOf(157));
            newBuilder.header("Device-Type", "ANDROID");
            newBuilder.header("X-Device-ID", AppUtils.getDeviceId((Context) this.manager.extra));
        }
        return chain.proceed(newBuilder.build());
    }
}
