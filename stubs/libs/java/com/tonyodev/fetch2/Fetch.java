// Stand-in for fetch2: downloads files over HTTP into the app's storage, keeps them by group and tells listeners of progress and completion.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Func;

import java.util.List;

public interface Fetch {
    Fetch enqueue(Request request, Func<Request> queued, Func<Error> failed);

    Fetch getDownloadsInGroup(int group, Func<List<Download>> result);

    Fetch addListener(FetchListener listener);

    Fetch removeListener(FetchListener listener);

    Fetch setNetworkType(NetworkType networkType);

    Fetch pause(int id);

    Fetch resume(int id);

    Fetch retry(int id);

    /** Forgets the download and deletes its file. */
    Fetch delete(int id);

    final class Impl {
        private Impl() {
        }

        public static Fetch getInstance(FetchConfiguration configuration) {
            return new FetchImpl(configuration);
        }
    }
}
