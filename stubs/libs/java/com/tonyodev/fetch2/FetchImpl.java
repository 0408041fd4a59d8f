// Stand-in for fetch2: the Fetch that downloads on its own threads and answers on the main thread.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class FetchImpl implements Fetch {
    /**
     * Downloads are held in memory only, so they are gone once the process ends; fetch2 keeps them
     * in its database and lists them again after a restart.
     */
    private final Map<Integer, Download> downloads = new LinkedHashMap<>();
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService workers;
    /**
     * This value is stored but never checked, so unlike fetch2, a WIFI_ONLY or GLOBAL_OFF setting
     * holds back no download.
     */
    private volatile NetworkType networkType = NetworkType.ALL;

    FetchImpl(FetchConfiguration configuration) {
        workers = Executors.newFixedThreadPool(Math.max(1, configuration.concurrentLimit), r -> {
            Thread t = new Thread(r, "fetch2 download");
            t.setDaemon(true);
            return t;
        });
    }

    @Override
    public Fetch enqueue(Request request, Func<Request> queued, Func<Error> failed) {
        Download download;
        synchronized (downloads) {
            if (downloads.containsKey(request.getId())) {
                if (failed != null) main.post(() -> failed.call(Error.REQUEST_ALREADY_EXIST));
                return this;
            }
            download = new Download(request);
            downloads.put(request.getId(), download);
        }
        main.post(() -> {
            if (queued != null) queued.call(request);
            for (FetchListener l : listeners) l.onAdded(download);
            for (FetchListener l : listeners) l.onQueued(download, false);
        });
        start(download);
        return this;
    }

    @Override
    public Fetch getDownloadsInGroup(int group, Func<List<Download>> result) {
        List<Download> out = new ArrayList<>();
        synchronized (downloads) {
            for (Download d : downloads.values()) if (d.getGroup() == group) out.add(d);
        }
        main.post(() -> result.call(out));
        return this;
    }

    @Override
    public Fetch addListener(FetchListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
        return this;
    }

    @Override
    public Fetch removeListener(FetchListener listener) {
        listeners.remove(listener);
        return this;
    }

    @Override
    public Fetch setNetworkType(NetworkType networkType) {
        this.networkType = networkType;
        return this;
    }

    @Override
    public Fetch pause(int id) {
        Download d = find(id);
        if (d != null && (d.status == Status.QUEUED || d.status == Status.DOWNLOADING)) {
            d.status = Status.PAUSED;
            tell(l -> l.onPaused(d));
        }
        return this;
    }

    @Override
    public Fetch resume(int id) {
        Download d = find(id);
        if (d != null && d.status == Status.PAUSED) {
            d.status = Status.QUEUED;
            tell(l -> l.onResumed(d));
            // Unlike fetch2, which carries on from the bytes already saved, a resumed download
            // here starts a fresh request and overwrites the file.
            start(d);
        }
        return this;
    }

    @Override
    public Fetch retry(int id) {
        Download d = find(id);
        if (d != null && d.status == Status.FAILED) {
            d.status = Status.QUEUED;
            d.error = Error.NONE;
            tell(l -> l.onQueued(d, false));
            start(d);
        }
        return this;
    }

    @Override
    public Fetch delete(int id) {
        Download d;
        synchronized (downloads) {
            d = downloads.remove(id);
        }
        if (d != null) {
            d.status = Status.DELETED;
            new File(d.getFile()).delete();
            tell(l -> l.onDeleted(d));
        }
        return this;
    }

    private Download find(int id) {
        synchronized (downloads) {
            return downloads.get(id);
        }
    }

    private void tell(java.util.function.Consumer<FetchListener> event) {
        main.post(() -> {
            for (FetchListener l : listeners) event.accept(l);
        });
    }

    /** Fetches the file from its start; stops where a pause or delete leaves it. */
    private void start(Download d) {
        workers.execute(() -> {
            if (d.status != Status.QUEUED) return;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(d.getUrl()).openConnection();
                for (Map.Entry<String, String> h : d.getRequest().getHeaders().entrySet()) {
                    if (h.getValue() != null && !h.getValue().isEmpty()) connection.setRequestProperty(h.getKey(), h.getValue());
                }
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    fail(d, connection.getResponseCode() == 404 ? Error.HTTP_NOT_FOUND : Error.UNKNOWN, null);
                    return;
                }
                d.total = connection.getContentLengthLong();
                d.downloaded = 0;
                d.status = Status.DOWNLOADING;
                tell(l -> l.onStarted(d));
                File file = new File(d.getFile());
                if (file.getParentFile() != null) file.getParentFile().mkdirs();
                long began = System.currentTimeMillis();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[16384];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        if (d.status != Status.DOWNLOADING) return;
                        out.write(buffer, 0, n);
                        d.downloaded += n;
                        long elapsed = Math.max(1, System.currentTimeMillis() - began);
                        long perSecond = d.downloaded * 1000 / elapsed;
                        long eta = d.total > 0 && perSecond > 0 ? (d.total - d.downloaded) * 1000 / perSecond : -1;
                        tell(l -> l.onProgress(d, eta, perSecond));
                    }
                }
                if (d.total < 0) d.total = d.downloaded;
                d.status = Status.COMPLETED;
                long perSecond = d.downloaded * 1000 / Math.max(1, System.currentTimeMillis() - began);
                tell(l -> l.onProgress(d, 0, perSecond));
                tell(l -> l.onCompleted(d));
            } catch (IOException e) {
                fail(d, Error.UNKNOWN, e);
            } finally {
                if (connection != null) connection.disconnect();
            }
        });
    }

    private void fail(Download d, Error error, Throwable cause) {
        if (d.status == Status.DELETED || d.status == Status.PAUSED) return;
        d.status = Status.FAILED;
        d.error = error;
        tell(l -> l.onError(d, error, cause));
    }
}
