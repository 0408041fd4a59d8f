/*
 * Lets the user upload an image for a course question and then pick a topic and a chapter from
 * bottom-sheet lists, before handing the filled request model on. A tap on a control button either
 * opens the camera or picks from the gallery, in both cases behind a camera-permission check. The
 * activity result shows a preview, opens a wait dialog and passes the image to the view model for
 * upload. The upload outcome returns through uploadedSuccessfully, which stores the path and opens
 * the topic list. onItemSelected then moves the user from topic to chapter to requestTutor, so the
 * dialogs must open in that order.
 */
package com.tornevo.core.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tornevo.core.adapter.ChoiceAdapter
import com.tornevo.core.adapter.UploadCallback
import com.tornevo.core.model.CourseInteractiveModel
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.viewmodel.CourseInteractiveViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.d_2
import com.facebook.login.v_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.Pair as ScaledBitmapResult
import compat.ContextCompatHelper
import contract.ActivityContract
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.PlayerControlsBinding
import app.binding.RecyclerLayoutBinding
import app.callback.UploadView
import androidx.activity.result.ActivityResult as PickResult
import androidx.activity.result.ActivityResultLauncher as ResultLauncher

/**
 * Implements UploadView to receive the upload result and UploadCallback to receive list choices
 * from ChoiceAdapter.
 */
class CourseLiveInteractiveFragment : CustomFragment(), UploadView, UploadCallback {

    /**
     * Assigned in onCreateView, while the fields below are assigned in onViewCreated, so nothing
     * may touch them before those calls.
     */
    private lateinit var binding: PlayerControlsBinding
    private lateinit var viewModel: CourseInteractiveViewModel
    private lateinit var chapterDialog: BottomSheetDialog
    private lateinit var topicDialog: BottomSheetDialog

    // 0 = image picked from the gallery, 1 = image taken with the camera
    private var imageOption: Int = 0
    /**
     * One launcher serves both gallery and camera, and imageOption tells its callback how to read
     * the returned Intent.
     */
    private lateinit var imageLauncher: ResultLauncher<Intent>
    private lateinit var permissionLauncher: ResultLauncher<String>
    /**
     * Holds userId from onViewCreated and imageUrl from uploadedSuccessfully by the time
     * requestTutor sends it.
     */
    private lateinit var requestModel: CourseInteractiveModel


    /**
     * Only CAMERA is checked, and both image sources are gated on this result.
     */
    private fun checkPermission(): Boolean {
        return ContextCompatHelper.checkSelfPermission(
            context,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission() {
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun requestTutor() {
        v_2.b(ScaledBitmapResult("model", requestModel))
    }

    private fun selectImage() {
        imageOption = 0
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        imageLauncher.launch(Intent.createChooser(intent, "Select Image from here..."))
    }

    /**
     * Gallery results arrive as a content Uri, while camera results arrive as a Bitmap, hence the
     * two overloads.
     */
    private fun setPreview(uri: Uri) {
        binding.image.visibility = View.VISIBLE
        val request = Glide.with(this).load(uri)
        request.into(binding.image)
    }

    private fun setPreview(bitmap: Bitmap) {
        binding.image.visibility = View.VISIBLE
        val request = Glide.with(this).asBitmap().load(bitmap)
        request.into(binding.image)
    }

    private fun showChapterSelector() {
        // Each call inflates a fresh list and replaces the dialog's content, so reopening never
        // stacks old views.
        val listBinding = RecyclerLayoutBinding.inflateCourseList(layoutInflater)
        chapterDialog.setContentView(listBinding.root)

        val chapters = listOf("Hindi", "English", "Telugu", "Marathi", "Geography")

        // The fragment is passed as the adapter's callback, and a choice is expected back in
        // onItemSelected.
        val adapter = ChoiceAdapter(1, this, chapters)
        // Two columns laid out vertically.
        val layoutManager = StaggeredGridLayoutManager(2, 1)
        listBinding.list.layoutManager = layoutManager
        listBinding.list.adapter = adapter

        chapterDialog.show()
    }

    private fun showTopicSelector() {
        val listBinding = RecyclerLayoutBinding.inflateCourseList(layoutInflater)
        topicDialog.setContentView(listBinding.root)

        val topics = listOf("Physics", "Mathematics", "Science", "History", "Geography")

        val adapter = ChoiceAdapter(1, this, topics)
        val layoutManager = StaggeredGridLayoutManager(2, 1)
        listBinding.list.layoutManager = layoutManager
        listBinding.list.adapter = adapter

        topicDialog.show()
    }

    private fun takeImage() {
        imageOption = 1
        imageLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558702, null, false)
        // Id of the first required child view that could not be found
        var missingId = 2131361935
        // Each step sets missingId before its lookup, so the exception names the first view not
        // found. For example, if the ImageView lookup returns null, missingId holds the third id
        // at the throw.
        val button = d_2.g(2131361935, view) as Button?
        if (button != null) {
            missingId = 2131362848
            if ((d_2.g(2131362848, view) as Button?) != null) {
                missingId = 2131363684
                val image = d_2.g(2131363684, view) as ImageView?
                if (image != null) {
                    missingId = 2131364048
                    val previousButton = d_2.g(2131364048, view) as ImageButton?
                    if (previousButton != null) {
                        missingId = 2131364080
                        if ((d_2.g(2131364080, view) as Button?) != null) {
                            missingId = 2131364306
                            val nextButton = d_2.g(2131364306, view) as ImageButton?
                            if (nextButton != null) {
                                missingId = 2131364613
                                if ((d_2.g(2131364613, view) as Button?) != null) {
                                    // The root must be a RelativeLayout, and the two plain Buttons
                                    // are checked for presence but not kept in the binding.
                                    val layout = view as RelativeLayout
                                    binding = PlayerControlsBinding(layout, button, image, previousButton, nextButton)
                                    return layout
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails, and it turns the id into its resource name for the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(CourseInteractiveViewModel::class.java)
        chapterDialog = BottomSheetDialog(context)
        topicDialog = BottomSheetDialog(context)
        requestModel = CourseInteractiveModel()
        requestModel.userId = loginManager.getUserId()
        // Registered here, before the fragment is started, as the Activity Result API requires.
        imageLauncher = registerForActivityResult(ActivityContract(6)) { activityResult: PickResult ->
            if (imageOption == 0) {
                val intent = activityResult.data
                if (intent != null) {
                    // A null result Intent, as on a cancelled pick, skips preview and upload.
                    setPreview(intent.data!!)
                    showPleaseWaitDialog()
                    viewModel.uploadImage(activityResult.data!!.data!!, context, this)
                }
            } else if (imageOption == 1 && activityResult.data != null) {
                // A capture Intent without an output Uri returns a thumbnail Bitmap under the
                // "data" extra, which is read for both preview and upload.
                showPleaseWaitDialog()
                setPreview(activityResult.data!!.extras!!.get("data") as Bitmap)
                val bitmap = activityResult.data!!.extras!!.get("data") as Bitmap
                viewModel.uploadImage(bitmap, context, this)
            }
        }
        // A denial only shows a toast, and the user must tap again after granting to start the
        // camera or gallery.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
            if (!granted) {
                Toast.makeText(requireContext(), "Need Camera Permission to upload images", Toast.LENGTH_SHORT).show()
            }
        }

        // nextButton opens the camera and previousButton the gallery, each asking for the
        // permission first when it is missing.
        binding.nextButton.setOnClickListener {

            if (checkPermission()) {
                takeImage()
            } else {
                requestPermission()
            }
        }

        binding.previousButton.setOnClickListener {
            if (checkPermission()) {
                selectImage()
            } else {
                requestPermission()
            }
        }

        binding.button.setOnClickListener { }

    }

    override fun uploadedSuccessfully(path: String) {
        dismissPleaseWaitDialog()

        // An empty path ends the flow after the wait dialog closes, so no topic list appears.
        if (AppUtils.isEmpty(path)) {
            return
        }

        requestModel.imageUrl = path
        showTopicSelector()


    }

    override fun onItemSelected(name: String) {
        // The chapter check runs before the topic branch, so a chapter dialog opened by that
        // branch is not handled in the same call and does not fire requestTutor for the topic
        // choice.
        if (chapterDialog.isShowing) {
            chapterDialog.dismissWithAnimation = true
            chapterDialog.dismiss()
            requestTutor()
        }

        // A topic choice closes this sheet and opens the chapter list, the second step of the
        // flow.
        if (topicDialog.isShowing) {
            topicDialog.dismissWithAnimation = true
            topicDialog.dismiss()
            showChapterSelector()
        }
    }

}
