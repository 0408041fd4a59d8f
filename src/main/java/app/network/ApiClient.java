/*
 * Builds one OkHttp and Retrofit stack and exposes the resulting ApiService. getInstance caches a
 * single client and replaces it when the application context or the base-URL preference changes.
 * Requests pass through DeviceHeaderInterceptor with 10-second connect, read and write timeouts.
 * Responses are parsed by lenient Gson. A custom call adapter makes ApiService methods return
 * app.runner.Call, whose callbacks are posted to the main looper.
 */
package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.R;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import app.runner.Call;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The client of the app's backend. Its base URL is the "api_base_url" setting of the app
 * preferences, or R.string.api_base_url when that is unset. Callbacks run on the main thread.
 */
public class ApiClient {
    /**
     * The preference key read by getBaseUrl. Changing its value makes the next getInstance build a
     * fresh client.
     */
    public static final String BASE_URL_SETTING = "api_base_url";

    /**
     * Cached client, read and replaced only inside the synchronized getInstance.
     */
    private static ApiClient instance;

    /**
     * Taken from LoginManager.getInstance() once, when this client is constructed.
     */
    public final LoginManager loginManager = LoginManager.getInstance();
    private final Context context;
    private final String baseUrl;
    private final ApiService api;

    /**
     * Private, so clients are only created through getInstance.
     */
    private ApiClient(Context context, String baseUrl) {
        this.context = context;
        this.baseUrl = baseUrl;
        // The interceptor receives this client and the application context. Each of the three
        // timeouts is capped at 10 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new DeviceHeaderInterceptor(this, context))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        // Passed as Retrofit's callback executor, so enqueue callbacks are posted to the main
        // thread.
        Handler mainThread = new Handler(Looper.getMainLooper());
        // Retrofit rejects a base URL whose path does not end in "/", so a malformed preference
        // value makes construction throw.
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(mainThread::post)
                .addCallAdapterFactory(new CallAdapterFactory())
                // Lenient Gson accepts loosely formed JSON in responses.
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build()
                .create(ApiService.class);
    }

    /**
     * The post offices' pin-code lookup: the "pincode_api_url" app preference, or
     * R.string.pincode_api_url when that is unset; the pin code follows it.
     */
    public static final String PINCODE_URL_SETTING = "pincode_api_url";

    /**
     * Read on every call and never cached, so a changed preference takes effect immediately.
     */
    public static String getPinCodeUrl(Context context) {
        return AppUtils.getSharedPreferences(context).getString(PINCODE_URL_SETTING, context.getString(R.string.pincode_api_url));
    }

    public static String getBaseUrl(Context context) {
        return AppUtils.getSharedPreferences(context).getString(BASE_URL_SETTING, context.getString(R.string.api_base_url));
    }

    /**
     * One client per application and base URL.
     */
    public static synchronized ApiClient getInstance(Context context) {
        // Using the application context keeps the cache from holding an Activity and gives a
        // stable value for the identity check below.
        Context application = context.getApplicationContext();
        String baseUrl = getBaseUrl(application);
        // Example: if the preference changes from the default to another URL, the URLs differ and
        // a new client is built. Callers still holding the old instance keep using the old URL.
        if (instance == null || instance.context != application || !instance.baseUrl.equals(baseUrl)) {
            instance = new ApiClient(application, baseUrl);
        }
        return instance;
    }

    /**
     * Returns the ApiService created once in the constructor.
     */
    public ApiService getApi() {
        return api;
    }

    /**
     * Gives ApiService's methods their app.runner.Call type over Retrofit's own calls.
     */
    private static final class CallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit this factory does not handle the type, so it tries the
            // next factory.
            if (getRawType(returnType) != Call.class) {
                return null;
            }
            // Maps app.runner.Call<X> to retrofit2.Call<X>, for example Call<User> to
            // retrofit2.Call<User>, so the next adapter handles it. A raw Call without a type
            // argument fails the ParameterizedType cast.
            Type callType = TypeToken.getParameterized(retrofit2.Call.class, getParameterUpperBound(0, (ParameterizedType) returnType)).getType();
            // nextCallAdapter skips this factory and returns the adapter after it. That adapter
            // applies the main-thread callback executor.
            @SuppressWarnings("unchecked")
            CallAdapter<Object, retrofit2.Call<Object>> next = (CallAdapter<Object, retrofit2.Call<Object>>) retrofit.nextCallAdapter(this, callType, annotations);
            return new CallAdapter<Object, Call<Object>>() {
                @Override
                public Type responseType() {
                    return next.responseType();
                }

                @Override
                @SuppressWarnings("unchecked")
                public Call<Object> adapt(retrofit2.Call<Object> call) {
                    retrofit2.Call<Object> target = next.adapt(call);
                    // The proxy implements only app.runner.Call, which declares no methods of its
                    // own. Each call is therefore a retrofit2.Call method, forwarded by reflection
                    // to target. clone() returns target's clone, which is not proxied.
                    return (Call<Object>) Proxy.newProxyInstance(Call.class.getClassLoader(), new Class<?>[]{Call.class}, (proxy, method, args) -> {
                        try {
                            return method.invoke(target, args);
                        } catch (InvocationTargetException e) {
                            // Unwraps reflection's wrapper so callers see the original exception,
                            // such as an IOException from execute.
                            throw e.getCause();
                        }
                    });
                }
            };
        }
    }
}
