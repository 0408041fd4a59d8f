/*
 * Packs many deferred calls into one Runnable. The type field selects a case, which casts target
 * and argument to the types it expects and runs them, so pairing the wrong objects with a type
 * fails only when run executes. Most cases forward the pair to a static helper or a callback. A
 * few hold their own logic: running a task and then scheduling the next one, starting a registered
 * download on the calling thread and cleaning up after it, and downloading one byte range into a
 * shared writer while saving progress to a slice file. The download cases rely on locks owned by
 * the manager and the slice downloader around state they share with other threads.
 */
package app.dispatch;

import util.MathTextRenderer;
import util.WorkerResult;

import ListenerHolder.ResultHandler;

import android.app.AlertDialog;
import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.Bundle;
import android.view.View;
import android.webkit.PermissionRequest;

import androidx.constraintlayout.motion.widget.F_2;
import androidx.lifecycle.DispatchQueue;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.tornevo.core.activity.CustomAppCompatActivity;
import com.tornevo.core.activity.DoubtBuddyActivity;
import com.tornevo.core.activity.DoubtBuddyActivity$setupWebView$1$1;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.fragment.AdminUserChatFragment;
import com.tornevo.core.fragment.BookOderDetailFragmentPinCode;
import com.tornevo.core.fragment.CourseWithSliderFragment;
import com.tornevo.core.fragment.CustomFragment;
import com.tornevo.core.fragment.DoubtBuddyFragment;
import com.tornevo.core.fragment.DoubtBuddyFragment$setupWebView$1$1;
import com.tornevo.core.fragment.MainHomeFragment;
import com.tornevo.core.fragment.NewUIHomeFragment;
import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.utils.ContactsCallback;
import com.tornevo.core.utils.ContactsFetcher;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.util.ConditionVariable;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.util.Util;
import com.google.common.util.concurrent.ListenableFuture;
import com.tonyodev.fetch2.exception.FetchException;

import app.databinding.pricing.MediaPlayerBinding;
import app.databinding.pricing.WorkGenerationalId;

import download.DownloadItem;

import downloader.DownloadJob;
import downloader.DownloadManager;
import downloader.ParallelSliceDownloader;

import entity.DownloadRequest;
import entity.ServerRequest;

import events.DownloadEvent;

import futures.CancellationCause;
import futures.SettableFuture;

import hosts.ListenerHost;

import listeners.DownloadListHolder;
import listeners.DownloadProgressListener;

import observers.ObserverEntry;

import slices.DataWriteListener;
import slices.MutableSliceInfo;
import slices.ServerResponse;
import slices.SliceInfo;

import tasks.FutureResultHandler;
import tasks.TaskRunner;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.callback.DownloadCallback;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 have their own case, and any other value reaches
     * the default NetworkTypeObserver branch.
     */
    public final int type;
    /**
     * Receiver of the deferred call. Each case casts it to its own expected type, so a target of
     * the wrong class throws ClassCastException only when run executes.
     */
    public final Object target;
    /**
     * Second operand, cast per case like target. Depending on the case it is the callback, the
     * future or the data handed to target.
     */
    public final Object argument;

    public TaskRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Loop counter, used only by case 6 when clearing tags.
        int index = 0;
        switch (this.type) {
            case 0:
                ((FontRetrievalCallback) this.target).onFontRetrieved((Typeface) this.argument);
                return;
            case 1:
                ((ListenerHolder.ResultDispatcher) this.target).dispatchResult((WorkGenerationalId) this.argument, false);
                return;
            case 2: {
                ResultHandler resultHandler = (ResultHandler) this.target;
                SettableFuture future = (SettableFuture) this.argument;
                // Only a cancelled result future is passed on. In every other state this case
                // leaves future untouched.
                if (resultHandler.resultFuture.value instanceof CancellationCause) {
                    future.cancel(true);
                    return;
                }
                return;
            }
            case 3: {
                // Each observer entry is set to the host's current state and its callback fired
                // with that value, in list order.
                List entries = (List) this.target;
                ListenerHost host = (ListenerHost) this.argument;
                Iterator it = entries.iterator();
                while (it.hasNext()) {
                    ObserverEntry next = (ObserverEntry) it.next();
                    next.currentValue = host.currentState;
                    next.notifyCallback(next.callback, next.currentValue);
                }
                return;
            }
            case 4: {
                FutureResultHandler futureHandler = (FutureResultHandler) this.target;
                SettableFuture future = (SettableFuture) this.argument;
                // When the handler's own future was cancelled, the outer future is cancelled
                // instead of starting work. Otherwise the outer future follows the
                // ListenableFuture returned by startWork.
                if (futureHandler.future.value instanceof CancellationCause) {
                    future.cancel(true);
                    return;
                } else {
                    future.setFuture(futureHandler.source.startWork());
                    return;
                }
            }
            case 5: {
                TaskRunner taskRunner = (TaskRunner) this.target;
                Runnable task = (Runnable) this.argument;
                // scheduleNext sits in finally, so the runner moves on to its next task even if
                // this one throws. The exception still propagates afterwards.
                try {
                    task.run();
                    return;
                } finally {
                    taskRunner.scheduleNext();
                }
            }
            case 6: {
                F_2 transitionHelper = (F_2) this.target;
                View[] views = (View[]) this.argument;
                // A tag id of -1 means skip. Otherwise each view is tagged with the current
                // System.nanoTime under the id from p, and then the id from q is cleared to null
                // on each view.
                int setTagId = transitionHelper.p;
                if (!(setTagId == -1)) {
                    for (View view : views) {
                        view.setTag(setTagId, Long.valueOf(System.nanoTime()));
                    }
                }
                int clearTagId = transitionHelper.q;
                if (!(clearTagId == -1)) {
                    int length = views.length;
                    while (index < length) {
                        views[index].setTag(clearTagId, null);
                        index++;
                    }
                    return;
                }
                return;
            }
            case 7:
                DispatchQueue.a((DispatchQueue) this.target, (Runnable) this.argument);
                return;
            case 8: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                ListenableFuture innerFuture = (ListenableFuture) this.argument;
                // The flag check and the future update both happen while holding worker.f. When g
                // is set, the future receives a new WorkerResult rather than tracking innerFuture.
                synchronized (worker.f) {
                    if (worker.g) {
                        SettableFuture future = worker.h;
                        future.set(new WorkerResult());
                    } else {
                        worker.h.setFuture(innerFuture);
                    }
                }
                return;
            }
            case 9: {
                DownloadItem download = (DownloadItem) this.target;
                DownloadManager downloadManager = (DownloadManager) this.argument;
                try {
                    // Names the thread namespace-id; for example, namespace "main" and id 42 give
                    // "main-42". Any failure to rename is ignored, so it never stops the download.
                    Thread currentThread = Thread.currentThread();
                    currentThread.setName(((DownloadRequest) download).namespace + "-" + ((DownloadRequest) download).id);
                } catch (Exception ignored) {
                }
                try {
                    try {
                        // The job is built outside the manager's lock. Only the registration check
                        // and the bookkeeping run under the lock.
                        DownloadJob createFileDownloaderRunnable = downloadManager.createFileDownloader(download);
                        boolean shouldStart;
                        Object lock = downloadManager.lock;
                        synchronized (lock) {
                            // Only downloads still registered with the manager get started
                            if (downloadManager.activeDownloads.containsKey(((DownloadRequest) download).id)) {
                                // The registered entry is replaced by the new job, and the job is
                                // also added to downloadProvider, both keyed by the request id.
                                createFileDownloaderRunnable.setDelegate(new DownloadProgressListener(downloadManager.listenerCoordinator, downloadManager.options.progressReporter));
                                downloadManager.activeDownloads.put(((DownloadRequest) download).id, createFileDownloaderRunnable);
                                downloadManager.downloadProvider.add(((DownloadRequest) download).id, createFileDownloaderRunnable);
                                downloadManager.logger.debug("DownloadManager starting download " + download);
                                shouldStart = true;
                            } else {
                                shouldStart = false;
                            }
                        }
                        // run executes the whole download on this thread, so removal and releasing
                        // the slot happen only after it ends. A download dropped from
                        // activeDownloads in the meantime is skipped, but it is still removed and
                        // its slot released.
                        if (shouldStart) {
                            createFileDownloaderRunnable.run();
                        }
                        downloadManager.removeDownload(download);
                        downloadManager.downloadSlots.release();
                    } catch (Exception e) {
                        // A failing Exception still releases the download slot, so a broken job
                        // cannot hold a permit. Removal and the list event follow after this try.
                        downloadManager.logger.error("DownloadManager failed to start download " + download, e);
                        downloadManager.downloadSlots.release();
                    }
                } catch (Throwable th) {
                    // Errors, or anything thrown from the catch block itself, land here. The
                    // download is still removed and the list holder notified before the throwable
                    // is rethrown.
                    downloadManager.removeDownload(download);
                    DownloadListHolder failedListHolder = downloadManager.downloadListHolder;
                    if (failedListHolder != null) {
                        DownloadEvent failedEvent = new DownloadEvent(3, failedListHolder, "DownloadList");
                        failedListHolder.handlerWrapper.post(failedEvent);
                    }
                    throw th;
                }
                // On the normal exit path the download is removed again, and a DownloadEvent of
                // kind 3 is posted through the list holder's handler when a holder is set.
                downloadManager.removeDownload(download);
                DownloadListHolder downloadListHolder = downloadManager.downloadListHolder;
                if (downloadListHolder != null) {
                    DownloadEvent value = new DownloadEvent(3, downloadListHolder, "DownloadList");
                    downloadListHolder.handlerWrapper.post(value);
                }
                return;
            }
            case 10: {
                ParallelSliceDownloader sliceDownloader = (ParallelSliceDownloader) this.target;
                SliceInfo sliceInfo = (SliceInfo) this.argument;
                try {
                    Thread currentThread = Thread.currentThread();
                    // Slice threads are named namespace-id-Slice-position, for example
                    // main-42-Slice-3.
                    currentThread.setName(sliceDownloader.getDownload().namespace + "-" + sliceDownloader.getDownload().id + "-Slice-" + sliceInfo.position);
                } catch (Exception ignored) {
                }
                // Progress listeners receive this copy rather than sliceInfo itself. Only its
                // downloadedBytes is refreshed later.
                MutableSliceInfo mutableCopy = new MutableSliceInfo();
                mutableCopy.downloadId = sliceInfo.downloadId;
                mutableCopy.position = sliceInfo.position;
                mutableCopy.downloadedBytes = sliceInfo.downloadedBytes;
                mutableCopy.startBytes = sliceInfo.startBytes;
                mutableCopy.endBytes = sliceInfo.endBytes;
                // The request resumes from startBytes plus the bytes already downloaded. For
                // startBytes 1000, downloadedBytes 200 and endBytes 2000, it asks for bytes 1200
                // to 2000.
                ServerRequest request = MathTextRenderer.createRequest(sliceDownloader.getDownload(), sliceInfo.downloadedBytes + sliceInfo.startBytes, sliceInfo.endBytes, null, sliceInfo.position + 1, 8);
                RandomAccessFile fileOutputRandomAccessFile = null;
                ServerResponse response = null;
                try {
                    try {
                        File sliceFile = com.bumptech.glide.d_2.k(MathTextRenderer.sliceFilePath(sliceInfo.downloadId, sliceInfo.position, sliceDownloader.tempDirectory));
                        // The per-slice file, at the path built from the download id, position and
                        // tempDirectory, is opened read-write so progress can be saved as the
                        // slice downloads.
                        fileOutputRandomAccessFile = new RandomAccessFile(sliceFile, "rw");
                        response = sliceDownloader.client.execute(request, sliceDownloader.interruptMonitor);
                        // Data is read only when the downloader is still live and the response
                        // succeeded. Any other outcome goes to the else branch, which throws
                        // unless an interrupt or termination explains it.
                        if (!sliceDownloader.terminated && !sliceDownloader.interrupted && response != null && response.successful) {
                            sliceDownloader.client.onServerResponse(request);
                            byte[] buffer = new byte[8192];
                            InputStream inputStream = response.byteStream;
                            int read = inputStream != null ? inputStream.read(buffer, 0, 8192) : -1;
                            long endBytes = sliceInfo.endBytes;
                            // A non-positive endBytes is clamped to 0, which makes remaining zero
                            // or negative, so the loop below then runs only when totalUnknown is
                            // set.
                            if (endBytes < 1) {
                                endBytes = 0;
                            }
                            // With the example above, remaining is 2000 - 1200 = 800 bytes.
                            long remaining = endBytes - (sliceInfo.downloadedBytes + sliceInfo.startBytes);
                            long nanoTime = System.nanoTime();
                            while (true) {
                                // The loop continues while data keeps arriving, bytes are still
                                // expected or the total is unknown, and neither interrupted nor
                                // terminated is set.
                                if ((sliceDownloader.totalUnknown || remaining > 0) && read != -1 && !sliceDownloader.interrupted && !sliceDownloader.terminated) {
                                    boolean lastChunk;
                                    // A chunk larger than what is left is trimmed and marked last.
                                    // Reading 8192 bytes with 800 remaining writes only 800 and
                                    // then stops without another read.
                                    if (!sliceDownloader.totalUnknown && read > remaining) {
                                        lastChunk = true;
                                        read = (int) remaining;
                                    } else {
                                        lastChunk = false;
                                    }
                                    long writeOffset = sliceInfo.downloadedBytes + sliceInfo.startBytes;
                                    // The offset and the write are paired under the downloader's
                                    // lock. outputWriter is one field shared by every slice task
                                    // targeting this downloader, so another slice cannot move the
                                    // offset between the two calls.
                                    synchronized (sliceDownloader.lock) {
                                        // The flags are rechecked inside the lock because another
                                        // thread may have set interrupted or terminated after the
                                        // loop condition was read.
                                        if (!sliceDownloader.interrupted && !sliceDownloader.terminated) {
                                            DataWriteListener offsetWriter = sliceDownloader.outputWriter;
                                            if (offsetWriter != null) {
                                                offsetWriter.setWriteOffset(writeOffset);
                                            }
                                            DataWriteListener dataWriter = sliceDownloader.outputWriter;
                                            if (dataWriter != null) {
                                                dataWriter.write(buffer, read);
                                            }
                                            // Counters advance only if the slice is still live
                                            // after writing, so the slice and total byte counts
                                            // stop at the last accepted chunk.
                                            if (!sliceDownloader.interrupted && !sliceDownloader.terminated) {
                                                sliceInfo.downloadedBytes += read;
                                                // The slice file holds only the bytes downloaded so far
                                                fileOutputRandomAccessFile.seek(0L);
                                                fileOutputRandomAccessFile.setLength(0L);
                                                fileOutputRandomAccessFile.writeLong(sliceInfo.downloadedBytes);
                                                sliceDownloader.downloadedBytes += read;
                                            }
                                            // When d_2.r returns true for the saved timestamp, the
                                            // current time and 2000, the copy gets the current
                                            // count and goes to the delegate with sliceCount. The
                                            // timestamp then restarts.
                                            if (com.bumptech.glide.d_2.r(nanoTime, System.nanoTime(), 2000L)) {
                                                if (!sliceDownloader.interrupted && !sliceDownloader.terminated) {
                                                    mutableCopy.downloadedBytes = sliceInfo.downloadedBytes;
                                                    DownloadProgressListener downloadProgressListener = sliceDownloader.delegate;
                                                    if (downloadProgressListener != null) {
                                                        downloadProgressListener.onProgress(sliceDownloader.getDownload(), mutableCopy, sliceDownloader.sliceCount);
                                                    }
                                                }
                                                nanoTime = System.nanoTime();
                                            }
                                        }
                                    }
                                    // This check also runs outside the lock, so an interrupt stops
                                    // the loop before the next blocking read.
                                    if (sliceDownloader.interrupted || sliceDownloader.terminated) {
                                        break;
                                    }
                                    if (lastChunk) {
                                        read = -1;
                                    } else {
                                        InputStream nextStream = response.byteStream;
                                        read = nextStream != null ? nextStream.read(buffer, 0, 8192) : -1;
                                        if (!sliceDownloader.totalUnknown) {
                                            // remaining is recomputed from the updated
                                            // downloadedBytes. With totalUnknown it keeps its old
                                            // value, which the loop condition ignores.
                                            remaining = endBytes - (sliceInfo.startBytes + sliceInfo.downloadedBytes);
                                        }
                                    }
                                } else {
                                    break;
                                }
                            }
                        } else {
                            // Errors are raised only when nothing explains the missing data. An
                            // interrupted or terminated slice ends quietly.
                            if (response == null && !sliceDownloader.interrupted && !sliceDownloader.terminated) {
                                throw new FetchException("empty_response_body", 0);
                            }
                            if (response != null && !response.successful && !sliceDownloader.interrupted && !sliceDownloader.terminated) {
                                throw new FetchException("request_not_successful", 0);
                            }
                            if (!sliceDownloader.interrupted && !sliceDownloader.terminated) {
                                throw new FetchException("unknown", 0);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure, including I/O errors and the FetchExceptions above, is
                        // logged and stored in failure instead of being rethrown.
                        sliceDownloader.logger.error("FileDownloader downloads slice " + sliceInfo, e);
                        sliceDownloader.failure = e;
                    }
                } finally {
                    // Cleanup disconnects the response and closes the file, each guarded so one
                    // failure does not skip the other. onSliceFinished runs on every path, success
                    // or failure.
                    if (response != null) {
                        try {
                            sliceDownloader.client.disconnect(response);
                        } catch (Exception ignored) {
                            sliceDownloader.logger.getClass();
                        }
                    }
                    if (fileOutputRandomAccessFile != null) {
                        try {
                            fileOutputRandomAccessFile.close();
                        } catch (Exception ignored) {
                            sliceDownloader.logger.getClass();
                        }
                    }
                    sliceDownloader.onSliceFinished();
                }
                return;
            }
            case 11:
                CustomAppCompatActivity.handleListResult((CustomAppCompatActivity) this.target, (List) this.argument);
                return;
            case 12:
                // Target and argument swap roles here: the PermissionRequest comes first and the
                // activity second.
                DoubtBuddyActivity$setupWebView$1$1.handlePermissionRequest((PermissionRequest) this.target, (DoubtBuddyActivity) this.argument);
                return;
            case 13:
                MainActivity.handleMainListResult((MainActivity) this.target, (List) this.argument);
                return;
            case 14:
                StoreActivity.handleStoreAlert((StoreActivity) this.target, (AlertDialog) this.argument);
                return;
            case 15:
                StudyMaterialActivity.handleSavedState((StudyMaterialActivity) this.target, (Bundle) this.argument);
                return;
            case 16:
                AdminUserChatFragment.appendUploadedMessage((AdminUserChatFragment) this.target, (AUUIChatModel) this.argument);
                return;
            case 17:
                BookOderDetailFragmentPinCode.handleApiResponse((BookOderDetailFragmentPinCode) this.target, (String) this.argument);
                return;
            case 18:
                BookOderDetailFragmentPinCode.showApiError((BookOderDetailFragmentPinCode) this.target, (Exception) this.argument);
                return;
            case 19:
                CourseWithSliderFragment.handleSliderView((CourseWithSliderFragment) this.target, (View) this.argument);
                return;
            case 20:
                CustomFragment.handleFragmentListResult((CustomFragment) this.target, (List) this.argument);
                return;
            case 21:
                // As in case 12, the PermissionRequest is the target and the fragment is the
                // argument.
                DoubtBuddyFragment$setupWebView$1$1.handlePermissionRequest((PermissionRequest) this.target, (DoubtBuddyFragment) this.argument);
                return;
            case 22:
                MainHomeFragment.onCheckModelTileClick((MainHomeFragment) this.target, (View) this.argument);
                return;
            case 23:
                NewUIHomeFragment.onModelCheckClick((NewUIHomeFragment) this.target, (View) this.argument);
                return;
            case 24: {
                Context context = (Context) this.target;
                ContactsCallback contactsCallback = (ContactsCallback) this.argument;
                // Contacts are fetched synchronously on this thread and handed to the callback on
                // the same thread.
                ArrayList contacts = ContactsFetcher.fetchContacts(context);
                contactsCallback.onContactsFetched(contacts);
                return;
            }
            case 25: {
                MediaPlayerBinding mediaPlayerBinding = (MediaPlayerBinding) this.target;
                ((DownloadCallback) mediaPlayerBinding.callback).onDownloadFailed((IOException) this.argument);
                return;
            }
            case 26: {
                JobInfoSchedulerService service = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int schedulerInit = JobInfoSchedulerService.a;
                // Reports the job finished, passing false so no reschedule is requested.
                service.jobFinished(jobParameters, false);
                return;
            }
            case 27: {
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) this.target;
                String decoderName = (String) this.argument;
                AudioRendererEventListener audioRendererEventListener = eventDispatcher.b;
                int utilInit = Util.a;
                // The decoder name carried in argument is passed to the dispatcher's listener.
                audioRendererEventListener.g(decoderName);
                return;
            }
            case 28: {
                AudioTrack audioTrack = (AudioTrack) this.target;
                ConditionVariable conditionVariable = (ConditionVariable) this.argument;
                try {
                    // flush and release run first. The finally block runs even if either of them
                    // throws.
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    // Afterwards a static counter is decremented while holding
                    // DefaultAudioSink.d0. Going from 1 to 0 shuts e0 down and clears it, while
                    // going from 3 to 2 leaves it in place.
                    conditionVariable.d();
                    synchronized (DefaultAudioSink.d0) {
                        int pending = DefaultAudioSink.f0 - 1;
                        DefaultAudioSink.f0 = pending;
                        if (pending == 0) {
                            DefaultAudioSink.e0.shutdown();
                            DefaultAudioSink.e0 = null;
                        }
                    }
                }
            }
            default: {
                NetworkTypeObserver networkTypeObserver = (NetworkTypeObserver) this.target;
                // The observer's current value is read on this thread and handed to the argument.
                int networkType = networkTypeObserver.c();
                ((com.google.android.exoplayer2.upstream.b_2) this.argument).a(networkType);
                return;
            }
        }
    }
}
