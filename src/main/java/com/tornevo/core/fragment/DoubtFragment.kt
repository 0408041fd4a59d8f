/*
 * Shows a course's doubts and lets the user post a new one, with an optional cropped image or
 * audio clip and an optional exam and teacher picked from spinners. onViewCreated asks
 * CustomDoubtsViewModel for exams, teachers and the doubt list, passing the fragment itself, which
 * implements DoubtsView and UploadView. The overridden setDoubtExams, setTeachers and setDoubtList
 * fill the spinners and the RecyclerView. Posting runs through the debounced post button: an
 * attached file is uploaded first, and when uploadedSuccessfully receives a path it hands it to
 * addDoubts. addDoubts builds an AddDoubtModel from the current spinner positions. Attachment Uris
 * stay in audioUri and imageUri until doubtAddedSuccessfully clears them and reloads the list.
 */
package com.tornevo.core.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.SpinnerAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.a_2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tornevo.core.Appx
import com.tornevo.core.R
import com.tornevo.core.activity.DoubtCommentActivity
import com.tornevo.core.activity.StreamingActivity
import com.tornevo.core.adapter.AdapterItemListener
import com.tornevo.core.adapter.DoubtClickListener
import com.tornevo.core.model.AddDoubtModel
import com.tornevo.core.model.AllRecordModel
import com.tornevo.core.model.DoubtCommentDataModel
import com.tornevo.core.model.DoubtExamDataModel
import com.tornevo.core.model.DoubtListDataModel
import com.tornevo.core.model.TeacherModel
import com.tornevo.core.viewmodel.CustomDoubtsViewModel
import com.tornevo.core.viewmodel.ImageHelperViewModel
import com.tornevo.core.viewmodel.VideoRecordViewModel
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.utils.DebouncedClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.d_2
import com.google.gson.Gson
import databinding.DoubtBinding
import app.callback.DoubtsView
import app.callback.UploadView
import logging.ErrorReporter
import com.canhub.cropper.CropImageView.Guidelines
import androidx.activity.result.contract.ActivityResultContracts
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView.CropResult

import java.io.File
import java.io.IOException
import java.util.stream.Collectors

class DoubtFragment : CustomFragment(), DoubtsView, DoubtClickListener, UploadView {
    /**
     * Set only through newInstance; when true, the list is fetched for the logged-in user's id
     * instead of "-1", and the title text is switched to the my-doubt string.
     */
    private var isMyDoubts: Boolean = false
    private var removeTitle: Boolean = false
    /**
     * Decides the teacher query argument ("10" when true, "1" otherwise) and is also passed to
     * addNewDoubt.
     */
    private var isFolder: Boolean = false
    /**
     * Stays "-1" unless newInstance sets it; onViewCreated calls courseId.toInt(), so it must hold
     * an integer string or a NumberFormatException is thrown.
     */
    private var courseId = "-1"
    private lateinit var binding: DoubtBinding
    /**
     * Rebuilt from scratch on every non-empty setDoubtList.
     */
    private lateinit var doubtAdapter: AdapterItemListener
    /**
     * A non-null value makes the post button upload this file before the doubt is created;
     * removeAudio resets it to null.
     */
    private var audioUri: Uri? = null
    /**
     * Holds the cropped image, never the original pick, and is cleared together with audioUri
     * after a successful post.
     */
    private var imageUri: Uri? = null
    /**
     * Spinner positions index straight into this list, so it must keep the same order as the names
     * given to the exam spinner adapter.
     */
    private lateinit var examList: MutableList<DoubtExamDataModel>
    private lateinit var imageHelperViewModel: ImageHelperViewModel
    private lateinit var userId: String
    /**
     * Once setTeachers has run, index 0 holds the placeholder "-1"/"All", and addDoubts refuses to
     * post with that entry selected.
     */
    private lateinit var teachersList: MutableList<TeacherModel>
    private lateinit var videoRecordViewModel: VideoRecordViewModel
    /**
     * Set just before the camera is launched and read in the takePicture callback; reading it
     * before the camera flow has set it throws UninitializedPropertyAccessException.
     */
    private lateinit var takePhotoPath: String
    /**
     * Rejects files above 5 * 1024 * 1024 = 5,242,880 bytes; a 6,000,000-byte clip shows the toast
     * and leaves the previous selection untouched. The size comes back as a string and is parsed
     * with Integer.parseInt.
     */
    private val audioLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { audioUri: Uri? ->
        if (audioUri != null) {
            val file_size = Integer.parseInt(getRealSizeFromUri(context, audioUri))
            ErrorReporter.trace()
            if (file_size > (5 * 1024 * 1024)) {
                Toast.makeText(requireContext(), "Please select a file below 5 MB", Toast.LENGTH_SHORT)
                    .show()
                return@registerForActivityResult
            }
            binding.audioLayout.visibility = View.VISIBLE
            binding.audioName.text = getFileNameFromUri(context, audioUri)
            this.audioUri = audioUri
            return@registerForActivityResult
        }
        Toast.makeText(requireContext(), "Failed to get the audio", Toast.LENGTH_SHORT).show()
    }
    /**
     * A picked image goes straight to cropping; only the crop result is later stored in imageUri.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { mImageUri: Uri? ->
            if (mImageUri == null) {
                Toast.makeText(requireContext(), "Failed to get the photo", Toast.LENGTH_SHORT)
                    .show()
                return@registerForActivityResult
            }
            startCrop(mImageUri)
        }
    /**
     * Only reports a denial; on a grant nothing else runs, so the user has to tap the attachment
     * option again.
     */
    private val storagePermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (!isGranted) Toast.makeText(
                requireContext(),
                "Need Storage Permission to upload images / audio",
                Toast.LENGTH_SHORT
            ).show()
        }
    private val cameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (!isGranted) Toast.makeText(
                requireContext(),
                "Need Camera Permission to upload images",
                Toast.LENGTH_SHORT
            ).show()
        }
    /**
     * The camera writes into the FileProvider Uri made in showImageDialog, and cropping then
     * starts from a plain file Uri built from takePhotoPath.
     */
    private val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success: Boolean ->
            if (success) {
                startCrop(Uri.fromFile(File(takePhotoPath)))
                return@registerForActivityResult
            }
            Toast.makeText(requireActivity(), "Failed to take a photo", Toast.LENGTH_SHORT).show()
        }
    /**
     * Only a successful crop replaces imageUri and shows the preview; a failure keeps any image
     * chosen earlier.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result: CropResult ->
        if (result.isSuccessful) {
            this.imageUri = result.uriContent
            binding.imagePreview.visibility = View.VISIBLE
            Glide.with(binding.rootView.context).load(imageUri).into(binding.imagePreview)
            return@registerForActivityResult
        }
        Toast.makeText(
            requireActivity(), "Failed to crop image: " + result.error?.message, Toast.LENGTH_SHORT
        ).show()
    }
    private lateinit var viewModel: CustomDoubtsViewModel

    /**
     * Queries just the SIZE column and returns the first row's value as a string, leaving parsing
     * to the caller; use closes the cursor on every path.
     */
    private fun getRealSizeFromUri(context: Context, uri: Uri): String {
        context.contentResolver.query(
            uri, arrayOf(MediaStore.Video.Media.SIZE), null, null, null
        ).use { cursor ->
            val column_index =
                cursor!!.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
            cursor.moveToFirst()
            return cursor.getString(column_index)
        }
    }

    /**
     * Both spinners are built here, so exam and teacher names appear in exactly the order of the
     * list passed in.
     */
    private fun getSpinnerAdapter(list: ArrayList<String>): SpinnerAdapter {
        val adapter = ArrayAdapter(
            Appx.context,
            R.layout.support_simple_spinner_dropdown_item,
            list
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        return adapter
    }

    /**
     * Each button dismisses the dialog first and then checks its permission; when the permission
     * is missing it only requests it and returns, so the user must reopen the dialog.
     */
    private fun showImageDialog() {
        val dialog = Dialog(requireContext())
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.box_choose_image)
        dialog.findViewById<Button>(R.id.uploadImg_camera).setOnClickListener { view: View? ->
            dialog.dismiss()
            if (!AppUtils.hasCameraPermission(requireActivity())) {
                AppUtils.requestCameraPermission(cameraPermission)
                return@setOnClickListener
            }
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // If no app can handle the capture intent, the click does nothing and shows no
            // message.
            if (takePictureIntent.resolveActivity(this.context.packageManager) != null) {
                var photoFile: File? = null
                // On IOException photoFile stays null, so the camera is not launched.
                try {
                    photoFile = AppUtils.createImageFile(this.context)
                } catch (ex: IOException) {
                    Toast.makeText(requireContext(), "Failed to create the photo file", Toast.LENGTH_SHORT).show()
                }
                if (photoFile != null) {
                    this.takePhotoPath = photoFile.absolutePath
                    // The authority is the package name plus ".provider", which has to match the
                    // FileProvider declared for the app or getUriForFile throws.
                    val photoURI = FileProvider.getUriForFile(
                        this.context, this.context.applicationContext.packageName + ".provider", photoFile
                    )
                    takePicture.launch(photoURI)
                }
            }
        }
        dialog.findViewById<Button>(R.id.uploadImg_gallery).setOnClickListener { view: View? ->
            dialog.dismiss()
            if (!AppUtils.hasStoragePermission(
                    requireActivity()
                )
            ) {
                AppUtils.requestStoragePermission(storagePermission)
                return@setOnClickListener
            }
            this.galleryLauncher.launch("image/*")
        }
        dialog.findViewById<Button>(R.id.uploadImg_audio).setOnClickListener { view: View? ->
            dialog.dismiss()
            if (!AppUtils.hasStoragePermission(
                    requireActivity()
                )
            ) {
                AppUtils.requestStoragePermission(storagePermission)
                return@setOnClickListener
            }
            this.audioLauncher.launch("audio/*")
        }
        dialog.findViewById<ImageView>(R.id.btnCancel_uploadImg)
            .setOnClickListener { view: View? -> dialog.dismiss() }
        dialog.show()
    }

    /**
     * A null Uri is ignored. The crop screen's own gallery and camera sources are turned off
     * because the source is already chosen, and the output is PNG.
     */
    private fun startCrop(uri: Uri?) {
        if (uri != null) {
            cropImage.launch(
                CropImageContractOptions(
                    uri, CropImageOptions(
                        guidelines = Guidelines.ON,
                        imageSourceIncludeGallery = false,
                        imageSourceIncludeCamera = false,
                        outputCompressFormat = Bitmap.CompressFormat.PNG
                    )
                )
            )
            return
        }
    }

    /**
     * Builds the AddDoubtModel from the input text and the current spinner selections. With no
     * teachers loaded, the teacher id and name go in as empty strings. Otherwise the teacher at
     * the spinner position is used; for example, with [All, A, B], position 2 sends B's id and
     * name. examId is empty when no exams were loaded.
     */
    override fun addDoubts(imageUrl: String, audioUrl: String) {
        val title = a_2.h(binding.doubtInput)
        val model: AddDoubtModel?
        if (AppUtils.isListEmpty(teachersList)) {
            val examId = if ((AppUtils.isListEmpty(examList))) "" else this.examList[binding.examSpinner.selectedItemPosition].id
            model = AddDoubtModel(
                title,
                examId,
                loginManager.userId,
                loginManager.name,
                courseId,
                "",
                imageUrl,
                "",
                audioUrl
            )
        } else {
            val teacher = this.teachersList[binding.teacherSpinner.selectedItemPosition]
            // Position 0 is the placeholder added in setTeachers; selecting it shows a toast and
            // leaves model null, so nothing is sent.
            if (teacher.id == "-1" && teacher.name == "All") {
                Toast.makeText(requireContext(), "Please select teacher", Toast.LENGTH_SHORT).show()
                model = null
            } else {
                val examId = if ((AppUtils.isListEmpty(examList))) "" else this.examList[binding.examSpinner.selectedItemPosition].id
                model = AddDoubtModel(
                    title,
                    examId,
                    loginManager.userId,
                    loginManager.name,
                    courseId,
                    teacher.id,
                    imageUrl,
                    teacher.name,
                    audioUrl
                )
            }
        }
        // Only a complete model reaches addNewDoubt, together with isFolder.
        if (model != null) {
            model.toString()
            ErrorReporter.log()
            viewModel.addNewDoubt(this, model, isFolder)
        }
    }

    override fun deleteDoubt(doubtId: String) {
        viewModel.removeDoubt(this, doubtId)
    }

    /**
     * The Uris are cleared right away, while the view resets go through runOnUiThread so this
     * callback can run from any thread. The list is then reloaded with the same userId and
     * courseId.
     */
    override fun doubtAddedSuccessfully(success: Boolean) {
        imageUri = null
        audioUri = null
        requireActivity().runOnUiThread {
            binding.doubtInput.text.clear()
            binding.imagePreview.visibility = View.GONE
            binding.audioLayout.visibility = View.GONE
        }
        viewModel.getDoubtList(this, userId, courseId)
    }

    override fun doubtDeletedSuccessfully(success: Boolean) {
        if (!success) {
            Toast.makeText(
                requireContext(),
                "Doubt Deleted Successfully",
                Toast.LENGTH_SHORT
            ).show()
            viewModel.getDoubtList(this, userId, courseId)
        }
    }

    /**
     * Reads DISPLAY_NAME from the first row. It returns null when the query itself returns null.
     * The lint suppression covers getColumnIndex, which can return -1.
     */
    @SuppressLint("Range")
    fun getFileNameFromUri(context: Context, uri: Uri): String? {
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        cursor?.moveToFirst()
        val name =
            cursor?.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME))
        cursor?.close()
        return name
    }

    /**
     * Called on an existing instance and returns a separate, new fragment with its fields set
     * directly; the receiver is not changed.
     */
    fun newInstance(
        isMyDoubts: Boolean,
        removeTitle: Boolean, isFolder: Boolean, courseId: String
    ): DoubtFragment {
        val fragment = DoubtFragment()
        fragment.isMyDoubts = isMyDoubts
        fragment.removeTitle = removeTitle
        fragment.isFolder = isFolder
        fragment.courseId = courseId
        return fragment
    }

    /**
     * Inflates the layout and checks every required child. The binding is built only when all of
     * them are found; otherwise a NullPointerException naming the first missing resource is
     * thrown. Lookups whose result is discarded are still required to succeed.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558896, null, false)
        // id of the first required child view that is missing
        var missingId = 2131361935
        // The labelled run lets each "?: return@findViews" leave the block at the first null and
        // fall through to the throw, while "return root" leaves onCreateView itself.
        run findViews@{
            val doubtInput = d_2.g(2131361935, view) as EditText? ?: return@findViews
            missingId = 2131361961
            val audioName = d_2.g(2131361961, view) as TextView? ?: return@findViews
            missingId = 2131361962
            val audioLayout = d_2.g(2131361962, view) as LinearLayout? ?: return@findViews
            missingId = 2131362210
            val removeAudio = d_2.g(2131362210, view) as ImageView? ?: return@findViews
            missingId = 2131362490
            val doubtRecycler = d_2.g(2131362490, view) as RecyclerView? ?: return@findViews
            missingId = 2131362494
            val title = d_2.g(2131362494, view) as TextView? ?: return@findViews
            missingId = 2131362583
            d_2.g(2131362583, view) as RecyclerView? ?: return@findViews
            missingId = 2131362585
            d_2.g(2131362585, view) as TextView? ?: return@findViews
            missingId = 2131362586
            val examLayout = d_2.g(2131362586, view) as LinearLayout? ?: return@findViews
            missingId = 2131362589
            val examSpinner = d_2.g(2131362589, view) as Spinner? ?: return@findViews
            missingId = 2131362711
            d_2.g(2131362711, view) as LinearLayout? ?: return@findViews
            missingId = R.id.empty_state
            val noDataLayout = d_2.g(R.id.empty_state, view) as RelativeLayout? ?: return@findViews
            missingId = 2131363440
            val noDataImage = d_2.g(2131363440, view) as ImageView? ?: return@findViews
            missingId = 2131363655
            val postButton = d_2.g(2131363655, view) as Button? ?: return@findViews
            missingId = 2131363750
            d_2.g(2131363750, view) as LinearLayout? ?: return@findViews
            missingId = 2131364318
            d_2.g(2131364318, view) as TextView? ?: return@findViews
            missingId = 2131364319
            val teacherLayout = d_2.g(2131364319, view) as LinearLayout? ?: return@findViews
            missingId = 2131364321
            val teacherSpinner = d_2.g(2131364321, view) as Spinner? ?: return@findViews
            missingId = 2131364716
            val attachImage = d_2.g(2131364716, view) as ImageView? ?: return@findViews
            missingId = 2131364719
            val imagePreview = d_2.g(2131364719, view) as ImageView? ?: return@findViews
            // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
            val root = view as LinearLayout
            binding = DoubtBinding(
                root, doubtInput, audioName, audioLayout, removeAudio, doubtRecycler,
                title, examLayout, examSpinner, noDataLayout, noDataImage,
                postButton, teacherLayout, teacherSpinner, attachImage, imagePreview
            )
            return root
        }
        // missingId still holds the id whose lookup returned null, so the message names that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ErrorReporter.trace()
        if (isMyDoubts) {
            binding.title.setText(AppUtils.getStringResource(R.string.my_doubt))
        }
        binding.title.visibility = View.GONE
        // The view models are obtained before the three requests below, which use viewModel.
        viewModel = ViewModelProvider(this).get(
            CustomDoubtsViewModel::class.java
        )
        imageHelperViewModel = ViewModelProvider(this).get(
            ImageHelperViewModel::class.java
        )
        videoRecordViewModel = ViewModelProvider(this).get(
            VideoRecordViewModel::class.java
        )
        // Both lists start empty so addDoubts and setDoubtList work even if the exam or teacher
        // response is empty or never arrives.
        this.examList = ArrayList()
        this.teachersList = ArrayList()
        // "-1" requests every user's doubts; my-doubts mode passes the logged-in user's id.
        userId = if (!isMyDoubts) {
            "-1"
        } else {
            loginManager.userId
        }
        viewModel.getDoubtExams(this)
        viewModel.getTeachers(this, courseId.toInt(), if (this.isFolder) "10" else "1")
        viewModel.getDoubtList(this, userId, courseId)
        val postButton: View = binding.postButton
        // The runnable only re-enables postButton; it is handed to DebouncedClickListener together
        // with the main-thread handler and 3000 ms.
        val handler = Handler(Looper.getMainLooper())
        val runnable = Runnable { postButton.isEnabled = true }
        postButton.setOnClickListener(
            DebouncedClickListener(postButton, handler, runnable, 3000L, View.OnClickListener { v: View? ->
                val title = a_2.h(binding.doubtInput)
                if (videoRecordViewModel.isUserBlocked) {
                    Toast.makeText(requireContext(), getResources().getString(R.string.bloock_message), Toast.LENGTH_SHORT).show()
                    return@OnClickListener
                }
                if (AppUtils.isTextEmpty(title)) {
                    Toast.makeText(
                        requireContext(), "Enter a doubt to post", Toast.LENGTH_SHORT
                    ).show()
                    return@OnClickListener
                }
                // Audio is checked before the image, so when both are attached only the audio is
                // uploaded by this click.
                if (audioUri != null) {
                    viewModel.uploadAudioByApi(this, "-1", audioUri!!)
                    return@OnClickListener
                }
                if (imageUri != null) {
                    imageHelperViewModel.uploadByApi(
                        this, ".jpg", imageUri!!, null
                    )
                    return@OnClickListener
                }
                addDoubts("", "")
            })
        )
        binding.attachImage.setOnClickListener { view: View? ->
            this.showImageDialog()
        }
        // Clears only the audio; an attached image stays in place.
        binding.removeAudio.setOnClickListener { v: View? ->
            binding.audioLayout.visibility = View.GONE
            audioUri = null
        }
    }

    /**
     * Keeps the received list itself, cast to MutableList, and builds spinner entries from the
     * exam names in the same order, so spinner position i matches examList[i]. A null or empty
     * list hides the exam row and leaves examList as it was.
     */
    override fun setDoubtExams(list: List<DoubtExamDataModel>?) {
        if (!AppUtils.isListEmpty(list)) {
            this.examList = list as MutableList<DoubtExamDataModel>
            binding.examLayout.visibility = View.VISIBLE
            binding.examSpinner.adapter =getSpinnerAdapter(
                this.examList.stream()
                    .map(DoubtExamDataModel::getExamName).collect(Collectors.toList()) as ArrayList<String>
            )
            return
        }
        binding.examLayout.visibility = View.GONE
    }

    /**
     * Each non-empty result gets a new adapter that receives examList as it is at that moment; a
     * null or empty result shows the empty state instead.
     */
    override fun setDoubtList(list: List<DoubtListDataModel>?) {
        if (!AppUtils.isListEmpty(list)) {
            this.doubtAdapter = AdapterItemListener(
                list!! as MutableList<DoubtListDataModel>, this, examList
            )
            binding.noDataLayout.visibility = View.GONE
            // This local name hides the binding field, which is why the next lines reach the root
            // through this.binding.
            val binding = binding.doubtRecycler
            binding.visibility = View.VISIBLE
            binding.layoutManager = LinearLayoutManager(this.binding.rootView.context)
            binding.adapter = doubtAdapter
            return
        }
        binding.noDataLayout.visibility = View.VISIBLE
        binding.doubtRecycler.visibility = View.GONE
    }

    /**
     * The record is stored in the view model before StreamingActivity starts.
     */
    override fun setSelectedRecord(allRecordModel: AllRecordModel) {
        viewModel.setSelectedRecordVideo(allRecordModel)
        startActivity(Intent(activity, StreamingActivity::class.java))
    }

    /**
     * Inserts the "All" placeholder at index 0 of the received list itself. For example, [A, B]
     * becomes [All, A, B], and the spinner shows the same three entries, so its default position 0
     * is the placeholder that addDoubts rejects.
     */
    override fun setTeachers(list: List<TeacherModel>?) {
        if (!AppUtils.isListEmpty(list)) {
            this.teachersList = list as MutableList<TeacherModel>
            teachersList.add(0, TeacherModel("-1", "All"))
            binding.teacherLayout.visibility = View.VISIBLE
            binding.teacherSpinner.adapter = getSpinnerAdapter(
                this.teachersList.stream().map { it.name }
                    .collect(Collectors.toList()) as ArrayList<String>
            )
            return
        }
        binding.teacherLayout.visibility = View.GONE
    }

    /**
     * The uploaded path is passed as the image URL, and the audio URL is left empty.
     */
    override fun uploadedSuccessfully(path: String) {
        addDoubts(path, "")
    }

    /**
     * The doubt is stored as JSON under "SELECTED_DOUBT" before the comment screen starts, so
     * whatever reads it must use the same key and model shape.
     */
    override fun viewComments(doubt: DoubtListDataModel) {
        sharedPreferences.edit().putString("SELECTED_DOUBT", Gson().toJson(doubt)).apply()
        startActivity(Intent(context, DoubtCommentActivity::class.java))
    }

    override fun setDoubtComments(list: List<DoubtCommentDataModel>?) {} }
