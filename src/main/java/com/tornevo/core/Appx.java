package com.tornevo.core;

import android.app.Application;
import android.content.Context;

/**
 * The application. Keeps its context where code without one of its own (API calls, the login
 * manager) can reach it.
 */
public class Appx extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        fetch = com.tonyodev.fetch2.Fetch.Impl.getInstance(new com.tonyodev.fetch2.FetchConfiguration.Builder(this).setDownloadConcurrentLimit(2).build());
    }

    /**
     * The shorts' video cache, made on first use.
     */
    public com.tornevo.videocaching.HttpProxyCacheServer proxy;

    /**
     * The app's downloads (PDFs and videos), kept by group while the app runs.
     */
    public static com.tonyodev.fetch2.Fetch fetch;
}
