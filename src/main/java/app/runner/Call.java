package app.runner;

/**
 * The call type of ApiService's methods: a Retrofit call whose callbacks run on the main thread.
 */
public interface Call<T> extends retrofit2.Call<T> {
}
