/*
 * Rebuilds each outgoing OkHttp request with its method and body and removes the "authorize"
 * marker header. Unless that marker was "false", it adds client, credential, language, version and
 * device headers before proceeding down the chain.
 */
package app.network;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;

public final class DeviceHeaderInterceptor implements Interceptor {
    public final Context context;
    public final ApiClient owner;

    public DeviceHeaderInterceptor(ApiClient apiClient, Context context) {
        this.owner = apiClient;
        this.context = context;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();
        newBuilder.method(request.method(), request.body());
        newBuilder.removeHeader("authorize");
        // request.header reads the original request, so removing the marker from the builder first
        // does not hide it from this check.
        if (!"false".equals(request.header("authorize"))) {
            newBuilder.header("Client-Service", "Tutorly");
            newBuilder.header("Auth-Key", "YOUR_AUTH_KEY");
            // Credentials come from the LoginManager held by the owning ApiClient rather than from
            // the singleton, and the device ID comes from the context given to the constructor.
            LoginManager loginManager = (LoginManager) this.owner.loginManager;
            newBuilder.header("User-ID", loginManager.getUserId());
            newBuilder.header("Authorization", loginManager.getToken());
            newBuilder.header("User-App-Category", " ");
            newBuilder.header("language", "en");
            newBuilder.header("x-tenant-app-version", String.valueOf(157));
            newBuilder.header("Device-Type", "ANDROID");
            newBuilder.header("X-Device-ID", AppUtils.getDeviceId(this.context));
        }
        return chain.proceed(newBuilder.build());
    }
}
