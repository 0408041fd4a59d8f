package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The callback of a call whose answer nobody reads; the number tells its call site.
 */
public class RetrofitClient<T> implements Callback<T> {
    private final int site;

    public RetrofitClient(int site) {
        this.site = site;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
    }
}
