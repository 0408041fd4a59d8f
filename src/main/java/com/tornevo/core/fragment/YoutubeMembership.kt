/*
 * Links and unlinks a YouTube account to the signed-in user's profile, with a button whose text
 * and background show whether loginManager holds a YouTube id. Tapping it with no id starts Google
 * sign-in with read-only YouTube scope, and the signed-in account is handed to AccessTokenTask.
 * Channel data that arrives through youtubeApidata is saved with updateProfile, either directly
 * for one channel or after the user picks one in a popup list. Tapping it with an id shows a
 * confirmation dialog that clears the id by calling updateProfile with an empty string, then signs
 * out of Google. The stored id changes only when the profile update succeeds.
 */
package com.tornevo.core.fragment

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tornevo.core.Appx
import com.tornevo.core.R
import com.tornevo.core.activity.AccessTokenTask
import com.tornevo.core.activity.CustomAppCompatActivity
import com.tornevo.core.adapter.ChannelAdapter
import com.tornevo.core.model.ChannelDataResponse
import com.tornevo.core.model.CustomResponse
import com.tornevo.core.model.Item
import com.tornevo.core.model.StatusResponseModel as YouTubeDataModel
import com.tornevo.core.model.YoutubeSubsciptionData
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task

import contract.ActivityContract

import app.binding.FragmentYoutubeMembershipBinding
import app.callback.YoutubeView
import app.network.ApiClient

import config.AppConfig

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.HashMap

/**
 * Acts as its own YoutubeView and passes itself as the callback in hitApiForYoutube; of the
 * callback methods, only youtubeApidata has a body here.
 */
class YoutubeMembership : CustomFragment(), YoutubeView {
    /**
     * Assigned in onViewCreated from the host activity, which must be a CustomAppCompatActivity or
     * the cast throws; reading it earlier throws because it is lateinit.
     */
    lateinit var activity: CustomAppCompatActivity

    private lateinit var folderCourseViewModel: FolderCourseViewModel

    private val configHelper = AppConfig

    /**
     * Used as both the ID-token client id and the server-auth-code client id in the sign-in
     * options; it is read once, when the fragment is constructed.
     */
    private var chromeClientId = configHelper.getChromeClientId()
    private lateinit var googleSignInClient: GoogleSignInClient

    private lateinit var binding: FragmentYoutubeMembershipBinding

    /**
     * Registered as a field initializer so it exists before the fragment starts, as the
     * activity-result API requires; any result other than RESULT_OK, such as a cancelled sign-in,
     * is ignored with no message.
     */
    private val googleSignInLauncher =
        registerForActivityResult(ActivityContract(6)) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                handleSignInResult(task)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the root takes no layout params from the container; the
        // root must be a LinearLayout for the cast below to succeed.
        val view = inflater.inflate(R.layout.fragment_youtube_membership, null, false)
        // Bind the views by hand; a missing view is reported by its resource name
        var missingId = R.id.connect_layout
        // missingId is moved forward before each lookup, so if a lookup returns null the exception
        // below names exactly the view that was not found.
        val connectLayout = com.bumptech.glide.d_2.g(R.id.connect_layout, view) as LinearLayout?
        if (connectLayout != null) {
            missingId = R.id.connect_text
            val connectText = com.bumptech.glide.d_2.g(R.id.connect_text, view) as TextView?
            if (connectText != null) {
                val root = view as LinearLayout
                binding = FragmentYoutubeMembershipBinding(root, connectLayout, connectText)
                return root
            }
        }
        // Reached only when a lookup returned null; for example, a missing connect_text leaves
        // missingId at connect_text, and that name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Passes this fragment and the account to AccessTokenTask and starts it; no token is read in
     * this method.
     */
    private fun fetchAccessToken(account: GoogleSignInAccount) {
        AccessTokenTask(this, account, 3).execute()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity = requireActivity() as CustomAppCompatActivity
        // Scoped to this fragment, so the view model lives as long as the fragment and is not
        // shared with the activity.
        folderCourseViewModel = ViewModelProvider(this)[FolderCourseViewModel::class.java]

        // Initialize Google Sign-In client
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(chromeClientId)
            .requestServerAuthCode(chromeClientId)
            .requestEmail()
            .requestScopes(Scope("https://www.googleapis.com/auth/youtube.readonly"))
            .build()
        // The same client starts sign-in and later signs out, so signOut relies on this line
        // having run.
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)

        // Check if already connected
        if (AppUtils.isEmpty(loginManager.getYoutubeId())) {
            binding.connectText.text = "Connect Your YouTube Account"
            binding.connectLayout.setBackgroundResource(R.drawable.youtube_button_background)
        } else {
            binding.connectText.text = "Disconnect Your YouTube Account"
            binding.connectLayout.setBackgroundResource(R.drawable.yellow_gradient_button)
        }

        // The id is checked again at click time instead of being captured, so after updateProfile
        // changes it, this same listener switches between sign-in and disconnect.
        binding.connectLayout.setOnClickListener {
            if (AppUtils.isEmpty(loginManager.getYoutubeId())) {
                val signInIntent = googleSignInClient.signInIntent
                googleSignInLauncher.launch(signInIntent)
            } else {
                showDisconnectMembershipDialog()
            }
        }
    }

    /**
     * getResult with ApiException rethrows a failed sign-in as that exception, and the catch turns
     * it into a toast showing the status code; a successful account goes straight to
     * fetchAccessToken.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(
                ApiException::class.java
            )
            val serverAuthCode = account.serverAuthCode
            fetchAccessToken(account)
        } catch (e: ApiException) {
            val statusCode = e.statusCode
            AppUtils.showToast(activity, "Google sign-in failed ($statusCode)")
        }
    }

    /**
     * The dialog layout supplies both buttons; it must contain confirm_button and cancel_button,
     * or setting the listeners below fails on null.
     */
    fun showDisconnectMembershipDialog() {
        val inflater = LayoutInflater.from(context)
        val dialogView: View = inflater.inflate(R.layout.dialog_disconnect_membership, null)

        val dialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .create()

        val confirmButton = dialogView.findViewById<Button>(R.id.confirm_button)
        val cancelButton = dialogView.findViewById<Button>(R.id.cancel_button)

        confirmButton.setOnClickListener {
            // The profile update runs asynchronously, so Google sign-out starts right away without
            // waiting for the server; the stored id is cleared only if the update succeeds.
            updateProfile("")
            signOut()
            dialog.dismiss()
        }
        cancelButton.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * Hands the token to the view model with this fragment as the callback, so the channel data
     * comes back through youtubeApidata.
     */
    fun hitApiForYoutube(token: String?) {
        folderCourseViewModel.getYoutubeRecords(token, this)
    }

    // Method to update profile
    fun updateProfile(id: String) {
        // Every branch of the callback dismisses this dialog: success, an error response, and a
        // network failure.
        val progressDialog = ProgressDialog(activity)
        progressDialog.setTitle("Updating Profile")
        progressDialog.setMessage("Please wait...")
        progressDialog.show()

        val param = HashMap<String, String>()
        param["userid"] = loginManager.getUserId()
        param["name"] = loginManager.getName()
        param["phone"] = loginManager.getPhone()
        param["photo"] = loginManager.getPhoto()
        // info_1 carries the channel id, and an empty string here is what unlinks the account; the
        // other fields are resent unchanged from loginManager.
        param["info_1"] = id
        param["state"] = loginManager.getState()
        param["devicetoken"] = loginManager.getDeviceToken()
        param["mydeviceid"] = Settings.Secure.getString(
            activity.contentResolver, Settings.Secure.ANDROID_ID
        )
        param["update_type"] = "PROFILE_UPDATE"
        ApiClient.getInstance(Appx.context).getApi().updateProfile(param)
            .enqueue(object : Callback<YouTubeDataModel> {
                override fun onResponse(
                    call: Call<YouTubeDataModel>, response: Response<YouTubeDataModel>
                ) {
                    // isSuccessful checks only that the HTTP status is in the 200 to 299 range;
                    // the response body is not inspected.
                    if (response.isSuccessful) {
                        AppUtils.showToast(activity, "Profile Updated successfully!!")
                        progressDialog.dismiss()
                        // This is the only place the stored id changes, so the button always
                        // follows a confirmed server update; for example, updateProfile("") ends
                        // with the Connect label and the YouTube background.
                        loginManager.setYoutubeId(id)
                        if (AppUtils.isEmpty(id)) {
                            binding.connectText.text = "Connect Your YouTube Account"
                            binding.connectLayout.setBackgroundResource(R.drawable.youtube_button_background)
                        } else {
                            binding.connectText.text = "Disconnect Your YouTube Account"
                            binding.connectLayout.setBackgroundResource(R.drawable.yellow_gradient_button)
                        }
                    } else {
                        progressDialog.dismiss()
                        AppUtils.showToast(activity, "Profile update failed")
                    }
                }

                override fun onFailure(call: Call<YouTubeDataModel>, t: Throwable) {
                    progressDialog.dismiss()
                    AppUtils.showToast(activity, "Profile update failed")
                }
            })
    }

    override fun getYoutubeOneTimeoken(customResponse: CustomResponse?) {

    }

    override fun youtubeApidata(channelDataResponse: ChannelDataResponse?) {
        if (channelDataResponse != null) {
            // Exactly one channel is saved without asking; two or more go to showPopup, and so
            // does an empty list, which then shows no rows.
            if (channelDataResponse.items.size == 1) {
                updateProfile(channelDataResponse.items[0].id)
            } else {
                showPopup(channelDataResponse.items)
            }
        }
    }

    override fun getYoutubeSubscriptionData(youtubeSubsciptionData: YoutubeSubsciptionData?) {

    }

    override fun youtubeApidataFromWeb(youtubeSubsciptionData: YoutubeSubsciptionData?) {
    }

    override fun youtubeApidataFromWebDisconnect(youtubeSubsciptionData: YoutubeSubsciptionData?) {
    }

    private fun showPopup(items: List<Item>) {

        val inflater = LayoutInflater.from(activity)
        // Inflated without a parent; the popup takes its size from the PopupWindow below instead.
        val popupView = inflater.inflate(R.layout.activity_popup, null)

        // Initialize the RecyclerView from the inflated layout
        val recyclerView = popupView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(activity)

        // Create and configure the PopupWindow
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT, // Width of the window
            ViewGroup.LayoutParams.MATCH_PARENT, // Height of the window
            true // Focusable
        )

        // Show the popup window at the center of the screen
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0)

        // Set up the adapter; a selected channel is saved and the popup window dismissed
        val adapter = ChannelAdapter(items) { selectedChannel: Item ->
            updateProfile(selectedChannel.id)
            // Dismissing here closes the picker while the update request is still running, and its
            // outcome later appears as a toast.
            popupWindow.dismiss()
        }
        recyclerView.adapter = adapter
    }

    // Method to sign out of the Google account
    private fun signOut() {
        // The listener is tied to the activity, so it is dropped if the activity stops before
        // sign-out completes.
        googleSignInClient.signOut().addOnCompleteListener(
            activity
        ) { task ->
            if (!task.isSuccessful) {
                task.exception?.message
            }
        }
    }
}
