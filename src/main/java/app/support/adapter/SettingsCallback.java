package app.support.adapter;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The callback of a post whose answer nothing waits for, told by its kind (26: a test series'
 * lead); it only logs a failure.
 */
public class SettingsCallback<T> implements Callback<T> {
    private final int kind;

    public SettingsCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (!response.isSuccessful()) {
            Log.w("SettingsCallback", "post " + kind + " answered " + response.code());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Log.w("SettingsCallback", "post " + kind + " failed", t);
    }
}
