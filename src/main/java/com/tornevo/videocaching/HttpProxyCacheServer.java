package com.tornevo.videocaching;

import android.content.Context;

import java.io.File;

/**
 * The videos kept on the device, by the name of their URL. Nothing stores one in this build, so a
 * video is played from its own URL.
 */
public class HttpProxyCacheServer {
    private final File dir;

    public HttpProxyCacheServer(Context context) {
        this.dir = new File(context.getCacheDir(), "video-cache");
    }

    private File file(String url) {
        return new File(dir, Integer.toHexString(String.valueOf(url).hashCode()));
    }

    public boolean isCached(String url) {
        return file(url).exists();
    }

    public String getProxyUrl(String url) {
        return isCached(url) ? file(url).toURI().toString() : url;
    }
}
