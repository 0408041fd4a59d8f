/*
 * OkHttp interceptor whose kind picks its behaviour. Kind 1 only copies the request, while every
 * other kind strips the "authorize" marker and, unless that marker was "false", adds client,
 * credential, version, language and device type headers.
 */
package app.network;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.tornevo.core.utils.LoginManager;

public final class HeaderInterceptor implements Interceptor {
    public final int kind;

    public HeaderInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        switch (this.kind) {
            case 1:
                // Passes the request on without adding headers
                Request request = chain.request();
                Request.Builder newBuilder = request.newBuilder();
                // Rebuilding with the same method and body forwards the request as it was,
                // including any authorize marker.
                newBuilder.method(request.method(), request.body());
                return chain.proceed(newBuilder.build());
            default:
                // Unlike the other header interceptors, this branch sends no User-App-Category or
                // X-Device-ID, so it needs no Context.
                Request authorizedRequest = chain.request();
                Request.Builder authorizedBuilder = authorizedRequest.newBuilder();
                authorizedBuilder.method(authorizedRequest.method(), authorizedRequest.body());
                authorizedBuilder.removeHeader("authorize");
                if (!"false".equals(authorizedRequest.header("authorize"))) {
                    authorizedBuilder.header("Client-Service", "Tutorly");
                    authorizedBuilder.header("Auth-Key", "YOUR_AUTH_KEY");
                    String userId = LoginManager.getInstance().getUserId();
                    // These null checks throw before the request is sent whenever no user ID or
                    // token is available, rather than passing null on to header.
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
