/*
 * Shows a chat between the signed-in user and the admin, with text, picked images and recorded
 * voice clips. onCreateView builds the binding that onViewCreated then wires to a chatkit adapter,
 * view models and listeners, so the binding must exist before onViewCreated runs. Text is sent
 * through the chat view model and shown at once, while images and recordings go through the image
 * helper's upload and come back through uploadedSuccessfully. Each emission of stored chats is
 * turned by handleChatSnapshot into display models that replace the list. Audio bubbles share one
 * ExoPlayer field, which is swapped on each tap and released with the view.
 */
package com.tornevo.core.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.tornevo.core.Appx
import com.tornevo.core.R
import com.tornevo.core.model.AUUIChatModel
import com.tornevo.core.model.AdminUserChatModel
import com.tornevo.core.model.ChatUser
import com.tornevo.core.utils.AdminChatIncomingMessageViewHolder
import com.tornevo.core.utils.AdminChatOutgoingMessageViewHolder
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.viewmodel.AdminUserChatViewModel
import com.tornevo.core.viewmodel.ImageHelperViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.devlomi.record_view.RecordButton
import com.devlomi.record_view.RecordView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.common.collect.ImmutableList
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.ServerValue
import com.stfalcon.chatkit.messages.MessageInput
import com.stfalcon.chatkit.messages.MessagesList
import com.stfalcon.chatkit.messages.MessagesListAdapter
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.utils.DateFormatter
import app.binding.AdminUserChatBinding
import app.callback.ChatItemListener
import app.callback.UploadView
import display.DimensionUtils
import logging.ErrorReporter
import repository.ChatRepository
import repository.ChatValueListener
import recorder.RecorderHelper
import java.io.File
import java.util.Calendar
import java.util.Date
import pl.droidsonroids.gif.GifImageView

/**
 * Serves as the chatkit input's submit, typing and attachment listener, and as the UploadView that
 * the image helper view model reports finished uploads to.
 */
class AdminUserChatFragment : CustomFragment(), MessageInput.InputListener,
    MessageInput.AttachmentsListener,
    MessageInput.TypingListener, UploadView {
    /**
     * File read by stopRecording, which deletes it on discard and otherwise uploads it as an .mp3.
     */
    var recordFile: File? = null
    private lateinit var imageHelperViewModel: ImageHelperViewModel

    private lateinit var adminUserChatViewModel: AdminUserChatViewModel

    /**
     * Holds the one player in use for audio bubbles; the bubble listener replaces it and
     * onDestroyView releases it.
     */
    var currentExoPlayingAudio: ExoPlayer? = null
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AdminUserChatBinding

    lateinit var recorderHelper: RecorderHelper

    /**
     * Opens the system chooser for any image type; request code 1000 must match the check in
     * onActivityResult.
     */
    private fun chooseImage() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = "android.intent.action.GET_CONTENT"
        startActivityForResult(Intent.createChooser(intent, "Select Image from here..."), 1000)
    }

    private var currentPlayerView: PlayerView? = null

    /**
     * Builds a fresh player bound to the given view and prepares the url, but does not set
     * playWhenReady here.
     */
    private fun initializePlayer(playerView: PlayerView, url: String): ExoPlayer {
        val exoPlayer = ExoPlayer.Builder(playerView.context).build()
        playerView.player = exoPlayer
        val mediaItem = MediaItem.fromUri(url)
        exoPlayer.setMediaItems(ImmutableList.of(mediaItem))
        exoPlayer.prepare()
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    // At the end the clip is paused and rewound, so it sits at its start, ready to
                    // play again, instead of staying at the end.
                    Player.STATE_ENDED -> {
                        exoPlayer.pause()
                        exoPlayer.seekTo(0)
                    }
                }
            }
        })
        return exoPlayer
    }

    /**
     * Created in onViewCreated; the companion helpers reach it through the fragment instance.
     */
    private lateinit var adapter: MessagesListAdapter<AUUIChatModel>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with no parent and not attached; the fragment manager adds the returned root
        // itself.
        val view = inflater.inflate(2131558873, null, false)
        // Every required child view must be present; otherwise fail with the missing view's resource name
        var missingId = 2131362985
        val messageInput = view.findViewById<MessageInput>(missingId)
        if (messageInput != null) {
            missingId = 2131363276
            val messagesList = view.findViewById<MessagesList>(missingId)
            if (messagesList != null) {
                missingId = 2131363816
                val recordButton = view.findViewById<RecordButton>(missingId)
                if (recordButton != null) {
                    missingId = 2131363818
                    if (view.findViewById<RelativeLayout>(missingId) != null) {
                        missingId = 2131363820
                        val recordView = view.findViewById<RecordView>(missingId)
                        if (recordView != null) {
                            missingId = 2131363831
                            val gifImageView = view.findViewById<GifImageView>(missingId)
                            if (gifImageView != null) {
                                // The root must be a RelativeLayout; any other root type throws
                                // ClassCastException.
                                val root = view as RelativeLayout
                                binding = AdminUserChatBinding(
                                    root,
                                    messageInput,
                                    messagesList,
                                    recordButton,
                                    recordView,
                                    gifImageView
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Removes the repository listener keyed by the user id and frees the audio player, so no clip
     * keeps playing after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ChatRepository.getInstance(Appx.context).removeChatListener(loginManager.userId)
        currentExoPlayingAudio?.release()
        currentExoPlayingAudio = null
    }

    /**
     * The signed-in user as chatkit author, attached to bubbles added locally for messages this
     * user sends.
     */
    private lateinit var author: ChatUser
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adminUserChatViewModel =
            ViewModelProvider(this).get(AdminUserChatViewModel::class.java)
        imageHelperViewModel = ViewModelProvider(this).get(ImageHelperViewModel::class.java)
        author = ChatUser(loginManager.userId, loginManager.name, loginManager.profileImage)
        recorderHelper = RecorderHelper(requireContext())
        // Incoming and outgoing messages use the admin chat view holders
        val holdersConfig = MessageHolders()
        // Acts only when the message has both a type and a url and the type is "audio", ignoring
        // case; taps on other bubbles do nothing.
        val listener = ChatItemListener { v, m ->
            if (!AppUtils.isTextEmpty(m.type) && !AppUtils.isTextEmpty(m.url)) {
                if (m.type.equals("audio", true)) {
                    // Only one clip plays at a time. The previous player is paused, rewound and
                    // released before a new one replaces it in the tapped bubble.
                    currentExoPlayingAudio?.run {
                        this.pause()
                        this.seekTo(0)
                        this.release()
                    }
                    // The tapped bubble's layout must contain exoPlayerView, since the non-null
                    // assertion on the next line throws otherwise.
                    currentPlayerView = v.findViewById(R.id.exoPlayerView)
                    currentExoPlayingAudio = initializePlayer(currentPlayerView!!, m.url)
                }
            }
        }
        holdersConfig.setIncomingTextConfig(AdminChatIncomingMessageViewHolder::class.java, R.layout.admin_item_incoming_text_message, listener)
        holdersConfig.setOutcomingTextConfig(AdminChatOutgoingMessageViewHolder::class.java, R.layout.admin_item_outcoming_text_message, listener)
        // Chatkit compares each message author's id with this sender id to choose the outgoing or
        // incoming holder, and it loads avatars and images through loadImage.
        adapter = MessagesListAdapter<AUUIChatModel>(
            loginManager.userId,
            holdersConfig
        ) { imageView, url, _ -> loadImage(this@AdminUserChatFragment, imageView, url) }
        adapter.setDateHeadersFormatter(DateFormatter.Formatter { date -> formatDateLabel(date) })
        binding.messagesList.setAdapter(adapter)
        adminUserChatViewModel.setReadStatus()

        val chatRepository = ChatRepository.getInstance(this.context)
        // Receives a Long from the listener on the user's "chats" node; initializeUser gets true
        // only for 0, so null or a value such as 5 gives false.
        val chatsData = MutableLiveData<Long>()
        chatRepository.databaseReference.child(loginManager.userId).child("chats")
            .addValueEventListener(ChatValueListener(chatsData, 0))
        // Bound to the view lifecycle, so updates stop reaching initializeUser once the view is
        // destroyed.
        chatsData.observe(this.viewLifecycleOwner) { timestamp -> initializeUser(this, timestamp) }
        loadUpChat()

        binding.messageInput.setInputListener(this)
        binding.messageInput.setTypingListener(this)
        binding.messageInput.setAttachmentsListener(this)

        // The handler returns true only when RECORD_AUDIO is already granted; otherwise it
        // requests it and returns false, so that press does not record.
        binding.recordView.setRecordPermissionHandler { checkRecordPermission(this) }

        binding.recordButton.setRecordView(binding.recordView)
        binding.recordView.setOnRecordListener(DataLoadCallback(this, 8))
    }

    /**
     * Each emission of stored chats rebuilds the list through handleChatSnapshot.
     */
    private fun loadUpChat() {
        adminUserChatViewModel
            .getPreviousChats()
            .observe(viewLifecycleOwner) { dataSnapshot -> handleChatSnapshot(this, dataSnapshot) }
    }

    override fun onStartTyping() {}
    override fun onStopTyping() {}
    /**
     * Reads the edit text rather than the input argument and trims it; chatkit clears the field
     * only when this returns true, so blank or whitespace-only input stays.
     */
    override fun onSubmit(input: CharSequence?): Boolean {
        val message: String = binding.messageInput.inputEditText.text.toString().trim()
        if (!AppUtils.isTextEmpty(message)) {
            postMessage(message, null)
            return true
        }
        return false
    }

    /**
     * With a uri the text is ignored and the image is uploaded as .png, with the result arriving
     * in uploadedSuccessfully; without one the text is sent and shown at once.
     */
    private fun postMessage(message: String, uri: Uri?) {
        if (uri != null) {
            imageHelperViewModel.uploadByApi(this, ".png", uri, null)
        } else {
            adminUserChatViewModel.postMessage(message)
            // The local bubble uses the device clock, readStatus "0" and flag "1" only when the
            // view model reports the user blocked.
            val model = AUUIChatModel(
                loginManager.userId,
                loginManager.name.trim { it <= ' ' },
                message,
                if (adminUserChatViewModel.isUserBlocked()) "1" else "0",
                System.currentTimeMillis(),
                author,
                loginManager.email,
                loginManager.phone,
                "0",
                null,
                "",
                ""
            )
            // Adds to the newest end of chatkit's reversed list and scrolls to it.
            adapter.addToStart(model, true)
        }
    }

    /**
     * The recorder is stopped before the file is touched. Discarding deletes the file, keeping it
     * uploads it as .mp3 by file, not uri, and neither branch runs while recordFile is null.
     */
    fun stopRecording(discard: Boolean) {
        recorderHelper.stop()
        val file = recordFile
        if (file != null && discard) {
            file.delete()
        }
        if (recordFile != null && !discard) {
            ErrorReporter.report()
            imageHelperViewModel.uploadByApi(this, ".mp3", null, recordFile)
        }
    }


    override fun onAddAttachments() {
        chooseImage()
    }

    /**
     * A path ending in ".mp3" is taken as audio. For example "a/clip.mp3" gives image "", type
     * "audio", url "a/clip.mp3", while "a/pic.png" gives image "a/pic.png" with empty type and
     * url. The stored model carries a formatted time and ServerValue.TIMESTAMP for the server to
     * fill in.
     */
    override fun uploadedSuccessfully(path: String) {
        val model = AdminUserChatModel(
            loginManager.userId,
            loginManager.name.trim(),
            "",
            if (adminUserChatViewModel.isUserBlocked()) "1" else "0",
            DimensionUtils.formatTimestamp(System.currentTimeMillis()),
            ServerValue.TIMESTAMP,
            loginManager.email,
            loginManager.phone,
            "0",
            if (path.endsWith(".mp3")) "" else path,
            if (path.endsWith(".mp3")) "audio" else "",
            if (path.endsWith(".mp3")) path else ""
        )


        // The display copy has the same fields but uses the device clock and the author object,
        // because chatkit needs a concrete date and user to render.
        val weModel = AUUIChatModel(
            loginManager.userId,
            loginManager.name.trim(),
            "",
            if (adminUserChatViewModel.isUserBlocked()) "1" else "0",
            System.currentTimeMillis(),
            author,
            loginManager.email,
            loginManager.phone,
            "0",
            if (path.endsWith(".mp3")) "" else path,
            if (path.endsWith(".mp3")) "audio" else "",
            if (path.endsWith(".mp3")) path else ""
        )
        adminUserChatViewModel.sendMessage(model)
        // The adapter is changed on the main thread, since its views must only be touched there.
        requireActivity().runOnUiThread {
            appendUploadedMessage(this, weModel)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for request 1000 that carries a uri posts an image; a cancelled
        // pick is ignored.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null && data.data != null) {
            postMessage("", data.data)
        }
    }

    companion object {
        /**
         * Returns true at once when recording is already allowed; otherwise asks for the
         * permission with request code 0 and returns false.
         */
        fun checkRecordPermission(adminUserChatFragment: AdminUserChatFragment): Boolean {
            if (ContextCompat.checkSelfPermission(
                    adminUserChatFragment.requireContext(),
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            ) return true
            ActivityCompat.requestPermissions(
                adminUserChatFragment.requireActivity(),
                arrayOf(Manifest.permission.RECORD_AUDIO), 0
            )
            return false
        }

        fun loadImage(
            adminUserChatFragment: AdminUserChatFragment,
            imageView: ImageView?,
            url: String?,
        ) {
            // An empty url skips loading and leaves the view as it was; Glide is tied to the
            // fragment's lifecycle and caches both the source and the resized image on disk.
            if (!AppUtils.isTextEmpty(url)) {
                adminUserChatFragment.run {
                    Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView!!)
                }
            }
        }

        fun appendUploadedMessage(
            adminUserChatFragment: AdminUserChatFragment,
            weModel: AUUIChatModel,
        ) {
            adminUserChatFragment.adapter.addToStart(weModel, true)
        }

        /**
         * Headers read "Today" or "Yesterday", and older days use the day without padding, the
         * full month name and a four-digit year.
         */
        fun formatDateLabel(date: Date): String {
            return if (DateFormatter.isSameDay(date, Calendar.getInstance().time)) {
                "Today"
            } else {
                if (DateFormatter.isYesterday(date)) {
                    "Yesterday"
                } else {
                    DateFormatter.format(date, "d MMMM yyyy")
                }
            }
        }

        fun initializeUser(
            adminUserChatFragment: AdminUserChatFragment,
            timestamp: Long?,
        ) {
            adminUserChatFragment.adminUserChatViewModel.initializeUser(timestamp != null && timestamp == 0L)
        }

        /**
         * Keeps only children whose userFlag equals "0", ignoring case. Among them, each message
         * from someone other than the signed-in user is marked read locally and on the server by
         * its key. No kept message sets HELP_FIRST_MESSAGE to false, and any kept message replaces
         * the whole list.
         */
        fun handleChatSnapshot(
            adminUserChatFragment: AdminUserChatFragment,
            dataSnapshot: DataSnapshot,
        ) {
            val objects = ArrayList<AdminUserChatModel>()
            dataSnapshot.children.forEach { iterator ->
                val model = iterator.getValue(AdminUserChatModel::class.java)!!
                if (model.userFlag != null && model.userFlag.equals("0", true)) {
                    if (model.userId != adminUserChatFragment.loginManager.userId) {
                        model.readStatus = "1"
                        val referenceRef = iterator.ref
                        val s = referenceRef.key
                        ErrorReporter.report()
                        adminUserChatFragment.adminUserChatViewModel.setReadStatus()
                        adminUserChatFragment.adminUserChatViewModel.updateReadStatus(s)
                    }
                    objects.add(model)
                }
            }
            if (objects.isEmpty()) adminUserChatFragment.sharedPreferences.edit()
                .putBoolean("HELP_FIRST_MESSAGE", false).apply()
            if (!AppUtils.isListEmpty(objects)) {
                ErrorReporter.report()
                adminUserChatFragment.adapter.clear()
                val weModels: MutableList<AUUIChatModel> = ArrayList<AUUIChatModel>()
                for (model in objects) {
                    weModels.add(
                        AUUIChatModel(
                            model.userId,
                            model.userName,
                            model.userComment,
                            model.userFlag,
                            model.postedAt as Long,
                            ChatUser(model.userId, model.userName, ""),
                            model.userEmail,
                            model.userPhone,
                            model.readStatus,
                            model.image,
                            model.type,
                            model.url,
                        )
                    )
                }
                // Passing true makes chatkit reverse the list before adding it after what is
                // shown, which was just cleared.
                adminUserChatFragment.adapter.addToEnd(weModels, true)
            }
        }
    }
}
