package com.tornevo.core.fragment;

import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands every outcome of a call to one handler. A call that gets no answer is handed on as an
 * unsuccessful response, so the handler's error branch covers it too.
 */
public class RetrofitCallback<T> implements Callback<T> {
    private final Consumer<Response<T>> handler;

    public RetrofitCallback(Consumer<Response<T>> handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        handler.accept(response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        handler.accept(Response.error(503, ResponseBody.create(MediaType.get("text/plain"), String.valueOf(t.getMessage()))));
    }
}
