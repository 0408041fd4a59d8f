/*
 * Runs one of many unrelated deferred actions behind a single Runnable. The constructor stores
 * three untyped arguments and a kind, and run casts the arguments to the types that kind expects
 * before acting. Kinds 0 to 26 each have a branch, and any other value falls to a link-dialog
 * update. Callers must put each argument in the exact position and type its branch casts to; a
 * mismatch throws ClassCastException only when run executes, not when the object is built. Kind 12
 * downloads a file and then posts a new instance with kind 13 to the binding's handler, so the
 * saved-file callback runs on that handler's thread.
 */
package app.runner

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.Views
import app.browser.Session
import app.common.AppConfig
import app.common.LinkDialog
import app.databinding.pricing.CallHolder
import app.databinding.pricing.MediaPlayerBinding
import app.dispatch.TaskRunnable
import app.callback.DownloadCallback
import app.emoji.FontProvider
import app.emoji.FontRequestCallback
import app.font.FontCallback
import app.font.FontRequestManager
import app.font.MetadataLoader
import app.initializer.EmojiInitializer
import app.launch.ContentsRefreshTask
import com.tornevo.core.activity.CoreYoutubePlayer2Activity
import com.tornevo.core.activity.CustomAppCompatActivity
import com.tornevo.core.activity.DynamicLinksActivity
import com.tornevo.core.activity.NewStreamingActivity
import com.tornevo.core.activity.PlayerRecordYoutube2Activity
import com.tornevo.core.activity.StreamingActivity
import com.tornevo.core.activity.VideoDownloadActivity
import com.tornevo.core.activity.WebViewPlayerActivity
import com.tornevo.core.activity.WebViewPlayerActivityNew
import com.tornevo.core.fragment.DownloadProgressRunnable
import com.tornevo.core.model.AUUIChatModel
import com.tornevo.core.model.VideoDownloadQuality
import com.tornevo.core.utils.PlaybackErrorListener
import com.tornevo.core.utils.PlaybackStateListener
import com.tornevo.core.viewmodel.ContactViewModel
import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.common.util.BiConsumer
import com.google.androidbrowserhelper.trusted.TwaLauncher
import com.google.common.collect.ImmutableList
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList
import java.util.concurrent.ThreadPoolExecutor

/**
 * Runs one of several deferred actions, selected by [kind], on the three stored arguments.
 */
class DispatchRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Runnable {
    /**
     * Does all its work on whichever thread calls run, so branches that touch views or players
     * must be posted to the thread that owns them.
     */
    override fun run() {
        when (this.kind) {
            // first must be a CallHolder whose call is a CallbackCall, second a ResponseCallback,
            // and third an HttpResponse.
            0 -> {
                val call = (this.first as CallHolder).call as CallbackCall
                val isCanceled = call.delegate.isCanceled()
                val callback = this.second as ResponseCallback
                // A canceled delegate turns a received response into a failure with an IOException
                // saying "Canceled", so the callback never sees the response after cancellation.
                if (isCanceled) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, this.third as HttpResponse)
                }
            }
            // Delivers a failure that was already caught, with the Throwable in third passed
            // through unchanged.
            1 -> {
                val call = (this.first as CallHolder).call as CallbackCall
                (this.second as ResponseCallback).onFailure(call, this.third as Throwable)
            }
            // For kinds 2, 3, 4, 6 and 7, the activity comes first and the String second.
            2 -> {
                CoreYoutubePlayer2Activity.playWithQuality(
                    this.first as CoreYoutubePlayer2Activity,
                    this.second as String,
                    this.third as VideoDownloadQuality
                )
            }
            3 -> {
                DynamicLinksActivity.openLink(
                    this.first as DynamicLinksActivity,
                    this.second as String,
                    this.third as String
                )
            }
            4 -> {
                NewStreamingActivity.playStream(
                    this.first as NewStreamingActivity,
                    this.second as String,
                    this.third as VideoDownloadQuality
                )
            }
            // Argument order is reversed here: the String comes first and the activity second.
            // Kinds 8 and 9 use the same order.
            5 -> {
                PlayerRecordYoutube2Activity.playRecord(
                    this.first as String,
                    this.second as PlayerRecordYoutube2Activity,
                    this.third as VideoDownloadQuality
                )
            }
            6 -> {
                StreamingActivity.startStreaming(
                    this.first as StreamingActivity,
                    this.second as String,
                    this.third as VideoDownloadQuality
                )
            }
            7 -> {
                VideoDownloadActivity.startVideoDownload(
                    this.first as VideoDownloadActivity,
                    this.second as String,
                    this.third as VideoDownloadQuality
                )
            }
            // Same String-first order as kind 5.
            8 -> {
                WebViewPlayerActivity.loadWebPlayer(
                    this.first as String,
                    this.second as WebViewPlayerActivity,
                    this.third as VideoDownloadQuality
                )
            }
            9 -> {
                WebViewPlayerActivityNew.loadWebPlayerNew(
                    this.first as String,
                    this.second as WebViewPlayerActivityNew,
                    this.third as VideoDownloadQuality
                )
            }
            // Kinds 10 and 11 build the same ExoPlayer for the URL in third. second must be the
            // PlayerView, and first is not read.
            10 -> {
                val playerView = this.second as PlayerView
                // The !! throws NullPointerException when the chat model has no url, before any
                // player is created.
                val url = (this.third as AUUIChatModel).url!!
                val context = playerView.context
                val referer = AppConfig.getReferer()
                // Every HTTP request the player makes through this data source carries the
                // configured Referer header as a default request property.
                val headers = mapOf("Referer" to referer)
                val dataSourceFactory = DefaultHttpDataSource.Factory()
                dataSourceFactory.setDefaultRequestProperties(headers)
                val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
                val builder = ExoPlayer.Builder(context)
                builder.setMediaSourceFactory(mediaSourceFactory)
                val player: Player = builder.build()
                // The player is attached to the view before any media is set, so the view shows
                // this player from the start.
                playerView.player = player
                val item = MediaItem.fromUri(url)
                (player as BasePlayer).Y(ImmutableList.of(item))
                player.a()
                // This listener is the only difference from kind 11, which passes a
                // PlaybackStateListener to B instead.
                player.B(PlaybackErrorListener())
            }
            // Identical to kind 10 except for the listener passed to B at the end.
            11 -> {
                val playerView = this.second as PlayerView
                val url = (this.third as AUUIChatModel).url!!
                val context = playerView.context
                val referer = AppConfig.getReferer()
                val headers = mapOf("Referer" to referer)
                val dataSourceFactory = DefaultHttpDataSource.Factory()
                dataSourceFactory.setDefaultRequestProperties(headers)
                val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
                val builder = ExoPlayer.Builder(context)
                builder.setMediaSourceFactory(mediaSourceFactory)
                val player: Player = builder.build()
                playerView.player = player
                val item = MediaItem.fromUri(url)
                (player as BasePlayer).Y(ImmutableList.of(item))
                player.a()
                player.B(PlaybackStateListener())
            }
            // Downloads third (a URL string) into the activity's files directory under the name in
            // second. This does blocking network I/O, so it must not run on the main thread, and
            // every result is posted back through binding.handler.
            12 -> {
                val binding = this.first as MediaPlayerBinding
                val id = this.second as String
                // Declared outside the try as nullable so the finally block can release whatever
                // was opened before a failure.
                var fileOutputStream: FileOutputStream? = null
                var pendingFile: File? = null
                var inputStream: BufferedInputStream? = null
                var urlConnection: HttpURLConnection? = null
                try {
                    // The file name is the id taken as-is, so equal ids share one file and a later
                    // call reuses it.
                    val file = File((binding.activity as CustomAppCompatActivity).filesDir, id)
                    val handler = binding.handler as Handler
                    val fileUrl = this.third as String
                    if (!file.exists()) {
                        file.delete()
                        fileOutputStream = FileOutputStream(file)
                        // Marks the file as incomplete. The finally block deletes it unless the
                        // copy loop has finished.
                        pendingFile = file
                        val url = URL(fileUrl)
                        val connection =
                            FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                        urlConnection = connection
                        connection.addRequestProperty(
                            "Referer",
                            AppConfig.getReferer()
                        )
                        // HttpURLConnection reports -1 when the server sends no length, and that
                        // value is passed to the progress runnable unchanged.
                        val fileLength = connection.contentLength
                        val buffer = ByteArray(1024)
                        val bufferedInputStream =
                            BufferedInputStream(connection.inputStream)
                        inputStream = bufferedInputStream
                        // total counts bytes since the last progress post and resets, while
                        // dynamicValue keeps the running count of all bytes written.
                        var total = 0
                        var dynamicValue = 0

                        while (true) {
                            val read = bufferedInputStream.read(buffer)
                            // read returns -1 at end of stream, which ends the loop. A zero read
                            // also ends it.
                            if (read <= 0) break
                            fileOutputStream.write(buffer, 0, read)
                            dynamicValue += read
                            total += read
                            // With full 1024-byte reads, 150 reads reach exactly 153600 bytes,
                            // which is not greater, so the 151st read (154624) posts progress and
                            // resets total.
                            if (total > 150 * 1024) { // Every 150KB
                                handler.post(
                                    DownloadProgressRunnable(
                                        binding,
                                        dynamicValue,
                                        fileLength,
                                        1
                                    )
                                )
                                total = 0
                            }
                        }
                        // The copy completed, so the file is no longer treated as partial and
                        // survives the finally block.
                        pendingFile = null
                        // Hands the saved file to kind 13 on the handler's thread, with the URL in
                        // second and the File in third.
                        handler.post(
                            DispatchRunnable(
                                binding,
                                fileUrl,
                                file,
                                13
                            )
                        )
                        connection.disconnect()
                        fileOutputStream.close()
                    } else {
                        // An existing file skips the download entirely and goes straight to the
                        // kind 13 callback.
                        handler.post(
                            DispatchRunnable(
                                binding,
                                fileUrl,
                                file,
                                13
                            )
                        )
                    }
                } catch (e: MalformedURLException) {
                    (binding.handler as Handler).post(TaskRunnable(25, binding, e))
                } catch (e: IOException) {
                    (binding.handler as Handler).post(TaskRunnable(25, binding, e))
                } finally {
                    // Each stream is closed in its own try so a failure closing one still lets the
                    // other close and the connection disconnect.
                    try {
                        fileOutputStream?.close()
                    } catch (e3: IOException) {
                        e3.printStackTrace()
                    }
                    try {
                        inputStream?.close()
                    } catch (e3: IOException) {
                        e3.printStackTrace()
                    }
                    urlConnection?.disconnect()
                    // Deletes a file left half-written by an exception during the copy. Exceptions
                    // other than IOException still propagate after this cleanup.
                    pendingFile?.delete()
                }
            }
            // The callback receives the File first and the URL second, the reverse of how they are
            // stored.
            13 -> {
                ((this.first as MediaPlayerBinding).callback as DownloadCallback).onFileSaved(
                    this.third as File,
                    this.second as String
                )
            }
            // Passes the view model and both strings to the static helper in the same order they
            // are stored.
            14 -> {
                val viewModel = this.first as ContactViewModel
                val s = this.second as String
                val s2 = this.third as String
                ContactViewModel.submitContact(viewModel, s, s2)
            }
            // second is the new audio Format and third the decoder reuse evaluation.
            15 -> {
                val eventDispatcher = this.first as AudioRendererEventListener.EventDispatcher
                // The dispatcher's b must be set, or the !! throws NullPointerException before the
                // listener is called.
                val eventListener = eventDispatcher.b!!
                val e = this.third as DecoderReuseEvaluation
                eventListener.onAudioInputFormatChanged(this.second as Format, e)
            }
            // Sends the stored exception to the listener in second, together with the window index
            // and media period id held by the dispatcher in first.
            16 -> {
                val eventDispatcher = this.first as DrmSessionEventListener.EventDispatcher
                (this.second as DrmSessionEventListener).onDrmSessionManagerError(
                    eventDispatcher.windowIndex,
                    eventDispatcher.mediaPeriodId,
                    this.third as Exception
                )
            }
            // Passes the dispatcher's window index and media period id, plus the MediaLoadData
            // from third, to the listener's s.
            17 -> {
                val eventDispatcher = this.first as MediaSourceEventListener.EventDispatcher
                val s = this.second
                val e = this.third as MediaLoadData
                (s as MediaSourceEventListener).s(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, e)
            }
            // Video counterpart of kind 15, with the same non-null requirement on b.
            18 -> {
                val eventDispatcher = this.first as VideoRendererEventListener.EventDispatcher
                val eventListener = eventDispatcher.b!!
                val e = this.third as DecoderReuseEvaluation
                eventListener.onVideoInputFormatChanged(this.second as Format, e)
            }
            // Forwards the session and refresh task to the launcher's a, in that order.
            19 -> {
                (this.first as TwaLauncher).a(this.second as Session, this.third as ContentsRefreshTask)
            }
            // The manager is passed as the first argument to the static b, followed by the context
            // and the session.
            20 -> {
                SessionManager.b(this.first as SessionManager, this.second as Context, this.third as PerfSession)
            }
            // Kinds 21, 22 and 23 follow the same sequence. They differ only in the metric type
            // (gauge, trace or network request) and in which static method (N, O or P) receives it
            // before d is called with the builder and the process state.
            21 -> {
                val transportManager = this.first as TransportManager
                val builder = PerfMetric.newBuilder()
                builder.r()
                // The metric is handed to N together with the builder's b, cast to PerfMetric.
                PerfMetric.N(builder.b as PerfMetric, this.second as GaugeMetric)
                transportManager.d(builder, this.third as ApplicationProcessState)
            }
            22 -> {
                val transportManager = this.first as TransportManager
                val builder = PerfMetric.newBuilder()
                builder.r()
                PerfMetric.O(builder.b as PerfMetric, this.second as TraceMetric)
                transportManager.d(builder, this.third as ApplicationProcessState)
            }
            // Same sequence as kind 21, with a network request metric passed to P.
            23 -> {
                val transportManager = this.first as TransportManager
                val builder = PerfMetric.newBuilder()
                builder.r()
                PerfMetric.P(builder.b as PerfMetric, this.second as NetworkRequestMetric)
                transportManager.d(builder, this.third as ApplicationProcessState)
            }
            // first must be a BiConsumer that accepts a String and a ConfigContainer.
            24 -> {
                val str = this.second as String
                val configContainer = this.third as ConfigContainer
                // Type arguments are erased at runtime, so this cast checks only that first is a
                // BiConsumer.
                val biConsumer = this.first as BiConsumer<String, ConfigContainer>
                biConsumer.accept(str, configContainer)
            }
            // Calls a JavaScript function in the player's WebView by loading a javascript: URL.
            25 -> {
                val youTubePlayer = this.first as WebViewYouTubePlayer
                val funcName = this.second as String
                val funcArgs = this.third as ArrayList<*>
                // Arguments are joined with their toString values and no quoting. For funcName "f"
                // and args [1, 2] the URL is "javascript:f(1,2)", and an empty list gives
                // "javascript:f()". String arguments therefore need their own quotes already
                // included.
                youTubePlayer.loadUrl("javascript:${funcName}(${funcArgs.joinToString(",")})")
            }
            // Starts loading emoji font metadata on the executor passed in third and reports the
            // outcome to the callback in second.
            26 -> {
                val emojiInitializer = this.first as EmojiInitializer
                val requestCallback = this.second as FontRequestCallback
                val globalExecutor = this.third as ThreadPoolExecutor
                try {
                    val config = FontProvider.createConfig(emojiInitializer.context)
                    // The thrown exception is caught by this branch's own catch, so a missing
                    // provider is reported through onFailed rather than escaping run.
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val fontRequestManager = config.b as FontRequestManager
                    // The executor is assigned while holding the manager's lock, so the assignment
                    // is synchronized with any other code that holds the same lock.
                    synchronized(fontRequestManager.lock) {
                        fontRequestManager.executor = globalExecutor
                    }
                    (config.b as MetadataLoader).load(FontCallback(requestCallback, globalExecutor))
                } catch (th: Throwable) {
                    // Any Throwable, including one thrown during load, is reported to the
                    // callback.
                    requestCallback.onFailed(th)
                    // The executor is shut down after any failure, so it cannot be reused by the
                    // caller.
                    globalExecutor.shutdown()
                }
            }
            else -> {
                // Reached by any kind outside 0 to 26. It shows the link text, hides the progress
                // layout and makes the dialog cancelable. Because it changes views, it must run on
                // the UI thread.
                val views = this.first as Views
                (views.linkText as TextView).text = this.second as String
                (views.linkLayout as LinearLayout).visibility = View.VISIBLE
                (views.progressLayout as LinearLayout).visibility = View.GONE
                (this.third as LinkDialog).setCancelable(true)
            }
        }
    }
}
