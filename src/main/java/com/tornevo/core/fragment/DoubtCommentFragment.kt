/*
 * Shows one doubt with its comment thread and lets the user post a comment that can carry a
 * cropped photo and an audio file. The doubt arrives as a serialized argument. onViewCreated fills
 * the header from it and asks CustomDoubtsViewModel for comments, which come back through
 * setDoubtComments. Attachments start from a dialog and pass through permission checks and
 * activity-result launchers: gallery or camera images go through the cropper into imageUri, and
 * picked audio of at most 5 MB goes into audioFileUri. Posting starts an audio upload, an image
 * upload or a direct post, and addDoubts and uploadedSuccessfully chain the image upload before
 * the final addNewDoubtComment call.
 */
package com.tornevo.core.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.callback.DoubtsView
import app.callback.UploadView
import app.binding.FragmentDoubtCommentBinding

import com.tornevo.core.R
import com.tornevo.core.activity.FullImageViewActivity
import com.tornevo.core.activity.StreamingActivity
import com.tornevo.core.adapter.DoubtCommentAdapter
import com.tornevo.core.adapter.DoubtReplyListener
import com.tornevo.core.model.AddDoubtCommentModel
import com.tornevo.core.model.AllRecordModel
import com.tornevo.core.model.DoubtCommentDataModel
import com.tornevo.core.model.DoubtExamDataModel
import com.tornevo.core.model.DoubtListDataModel
import com.tornevo.core.model.TeacherModel
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.viewmodel.CustomDoubtsViewModel
import com.tornevo.core.viewmodel.ImageHelperViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.d_2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import I6.a_2
import com.canhub.cropper.CropImageView.Guidelines
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView.CropResult

import java.io.File
import java.io.IOException

/**
 * Acts as the view for doubts, uploads and reply clicks, so the view models and the comment
 * adapter report back through the overrides below.
 */
class DoubtCommentFragment : CustomFragment(), DoubtsView, DoubtReplyListener, UploadView {

    private var fragment: DoubtCommentFragment? = null
    /**
     * Built by hand in onCreateView and used by every later method, so nothing may touch it before
     * the view is inflated.
     */
    private lateinit var binding: FragmentDoubtCommentBinding
    private lateinit var viewModel: CustomDoubtsViewModel
    private lateinit var imageHelperViewModel: ImageHelperViewModel
    private lateinit var doubtsCommentAdapter: DoubtCommentAdapter
    /**
     * Set from the "doubt" argument in onViewCreated. Its id keys every comment fetch, so it must
     * be set before the first getDoubtComments call.
     */
    private lateinit var doubt: DoubtListDataModel
    /**
     * Holds the audio URL across an image upload, so uploadedSuccessfully can pass it back into
     * addDoubts once the image path is known.
     */
    private var audioUrl: String = ""

    /**
     * Fills the lateinit launchers. It must run before any dialog button or camera path calls
     * launch on them, or the access throws UninitializedPropertyAccessException.
     */
    private fun launchers() {
        storagePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { processStoragePermission(this, it) }
        galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { processPhotoPicked(this, it) }
        cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { processCameraPermission(this, it) }
        audioLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { processAudioResult(this, it) }
        takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { processPhotoTaken(this, it) }
    }

    /**
     * Builds the attach dialog each time it is shown. Each of the three action buttons dismisses
     * the dialog first and then runs its companion helper.
     */
    private fun showImageDialog() {
        a_2.b()
        val dialog: Dialog = Dialog(requireContext())
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_upload_image)

        val cameraButton: Button = dialog.findViewById(R.id.camera_button)
        val cameraPhoto: Button = dialog.findViewById(R.id.choose_btn)
        val record: Button = dialog.findViewById(R.id.record)
        val close: ImageView = dialog.findViewById(R.id.close_btn)

        close.setOnClickListener { dialog.dismiss() }
        cameraPhoto.setOnClickListener { pickImage(dialog, this, it) }
        cameraButton.setOnClickListener { captureFromCamera(dialog, this, it) }
        record.setOnClickListener { pickAudio(dialog, this, it) }

        dialog.show()
    }

    @SuppressLint("Range")
    fun getFileNameFromUri(context: Context, uri: Uri): String? {
        val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
        var fileName: String? = null
        if (cursor != null) {
            cursor.moveToFirst()
            val nameIndex: Int = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            fileName = cursor.getString(nameIndex)
            cursor.close()
        }
        return fileName
    }

    /**
     * Returns the size column as a String so the caller can parse it. The finally block closes the
     * cursor on both the return path and the throw path.
     */
    private fun getRealSizeFromUri(context: Context, uri: Uri): String? {
        var cursor: Cursor? = null
        try {
            val projection: Array<String> = arrayOf(MediaStore.Images.Media.SIZE)
            cursor = context.contentResolver.query(uri, projection, null, null, null)
            // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent,
            // which processAudioResult catches.
            val columnIndex: Int = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
            cursor.moveToFirst()
            return cursor.getString(columnIndex)
        } finally {
            if (cursor != null) {
                cursor.close()
            }
        }
    }

    /**
     * Written by captureFromCamera before the camera launch. TakePicture only reports a Boolean,
     * so processPhotoTaken rebuilds the file Uri from this path.
     */
    private lateinit var takePhotoPath: String
    /**
     * Pending image attachment. postDoubt and addDoubts upload it while it is non-null, and
     * uploadedSuccessfully nulls it to end that chain.
     */
    private var imageUri: Uri? = null

    private lateinit var storagePermission: ActivityResultLauncher<String>
    private lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    private lateinit var cameraPermission: ActivityResultLauncher<String>
    private lateinit var takePicture: ActivityResultLauncher<Uri>

    // Shows the cropped photo as the preview of the comment's attachment
    private val cropImage: ActivityResultLauncher<CropImageContractOptions> =

        registerForActivityResult(CropImageContract()) { result: CropResult? ->
            if (result!!.isSuccessful) {
                // uriContent is the cropper's output file, so the upload later sends the cropped
                // image, not the original.
                imageUri = result.uriContent

                this.binding.imagePreview.visibility = View.VISIBLE
                this.binding.imagePreview.setImageURI(imageUri)
            } else {
                Toast.makeText(requireActivity(), "Failed to crop image: " + result.error?.message, Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * Pending audio attachment. It is set only after the size check passes and is cleared by
     * removeAudio or after a post.
     */
    private var audioFileUri: Uri? = null
    private lateinit var audioLauncher: ActivityResultLauncher<Intent>
    /**
     * Exam list parsed from shared preferences. It stays null when the "DOUBT_EXAMS" entry is
     * missing.
     */
    private var examList: List<DoubtExamDataModel>? = null

    /**
     * Both the gallery and the camera paths end here. A null source is ignored, and a successful
     * crop arrives in the cropImage callback as a PNG.
     */
    private fun startCrop(sourceUri: Uri?) {
        if (sourceUri != null) {
            cropImage.launch(
                CropImageContractOptions(
                    sourceUri,
                    CropImageOptions(
                        guidelines = Guidelines.ON,
                        outputCompressFormat = Bitmap.CompressFormat.PNG
                    )
                )
            )
        }
    }

    /**
     * Sends the comment only when no image is waiting. With imageUri set, it uploads the image
     * instead, and uploadedSuccessfully clears imageUri and calls back here with the path.
     * Example: text plus an image and no audio gives postDoubt, then uploadByApi, then
     * uploadedSuccessfully("path"), then addDoubts("path", ""), which takes the else branch.
     */
    override fun addDoubts(imageUrl: String, audioUrl: String) {
        this.audioUrl = audioUrl
        if (imageUri != null) {
            imageHelperViewModel.uploadByApi(this, ".jpg", imageUri!!, null)
        } else {
            viewModel.addNewDoubtComment(
                this, AddDoubtCommentModel(
                    this.doubt.id,
                    binding.commentInput.text.toString(),
                    loginManager.getUserId(),
                    loginManager.getName(),
                    imageUrl,
                    audioUrl
                )
            )
            // The audio state is reset right after the request is issued, not on success, so a
            // failed post leaves no audio attached.
            this.binding.audioLayout.visibility = View.GONE
            this.audioFileUri = null
            this.audioUrl = ""
        }
    }

    /**
     * Called from the adapter. doubtDeletedSuccessfully handles the outcome.
     */
    override fun deleteComment(commentId: String) {
        viewModel.removeDoubtComment(this, commentId)
    }

    /**
     * The flag is not checked. Input and preview are cleared and the list is reloaded whenever
     * this is called.
     */
    override fun doubtAddedSuccessfully(b: Boolean) {
        this.binding.commentInput.text.clear()
        this.binding.imagePreview.setImageBitmap(null)
        this.binding.imagePreview.visibility = View.GONE
        // Reloading replaces the whole adapter in setDoubtComments, so the new comment appears
        // without any local list edit.
        viewModel.getDoubtComments(this, this.doubt.id)
    }

    /**
     * Only a true result shows the toast and reloads. A false result changes nothing on screen.
     */
    override fun doubtDeletedSuccessfully(b: Boolean) {
        if (b) {
            Toast.makeText(requireContext(), "Comment Deleted Successfully", Toast.LENGTH_SHORT).show()
            viewModel.getDoubtComments(this, this.doubt.id)
        }
    }

    /**
     * Stores the doubt under the "doubt" key, which onViewCreated reads back with
     * requireArguments. DoubtListDataModel has to be Serializable for putSerializable to accept
     * it.
     */
    fun newInstance(doubt: DoubtListDataModel): DoubtCommentFragment {
        val fragment: DoubtCommentFragment = DoubtCommentFragment()
        val bundle: Bundle = Bundle()
        bundle.putSerializable("doubt", doubt)
        fragment.arguments = bundle
        return fragment
    }

    companion object {
        /**
         * A null result Intent, for example after the user cancels, ends here silently. A null
         * data Uri shows a toast.
         */
        private fun processAudioResult(fragment: DoubtCommentFragment, result: ActivityResult) {
            val data: Intent? = result.data
            if (data != null) {
                val selectedAudioUri: Uri? = data.data
                if (selectedAudioUri != null) {
                    val context = fragment.context
                    // The size column is read as a decimal byte count. A null or non-numeric value,
                    // or a missing size column, is reported with a toast and the file is not used.
                    val size = try {
                        Integer.parseInt(fragment.getRealSizeFromUri(context, selectedAudioUri))
                    } catch (e: IllegalArgumentException) {
                        Toast.makeText(context, "Failed to get the audio", Toast.LENGTH_SHORT).show()
                        return
                    }

                    a_2.b()

                    // 5242880 bytes is 5 × 1024 × 1024. A 6,000,000-byte file is rejected, and a
                    // file of exactly 5,242,880 bytes passes because the test is strictly greater.
                    if (size > 5242880) {
                        Toast.makeText(fragment.requireContext(), "Please select a file below 5 MB", Toast.LENGTH_SHORT).show()
                        return
                    }

                    // The file is only remembered here and is uploaded later by postDoubt.
                    fragment.binding.audioLayout.visibility = View.VISIBLE
                    fragment.binding.audioName.text = fragment.getFileNameFromUri(fragment.context, selectedAudioUri)
                    fragment.audioFileUri = selectedAudioUri
                } else {
                    Toast.makeText(fragment.requireContext(), "Failed to get the audio", Toast.LENGTH_SHORT).show()
                }
            }
        }

        /**
         * The camera wrote to the FileProvider Uri, but the crop reads the same file through a
         * file Uri built from takePhotoPath.
         */
        private fun processPhotoTaken(fragment: DoubtCommentFragment, b: Boolean) {
            if (b) {
                fragment.startCrop(Uri.fromFile(File(fragment.takePhotoPath)))
            } else {
                Toast.makeText(fragment.requireActivity(), "Failed to take a photo", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * A grant does nothing further, so the user has to pick the attach option again after
         * allowing access.
         */
        private fun processStoragePermission(fragment: DoubtCommentFragment, b: Boolean) {
            if (!b) {
                Toast.makeText(fragment.requireContext(), "Need Storage Permission to upload images", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Sends the picked image straight to the cropper, so the cropped result replaces any
         * earlier imageUri.
         */
        private fun processPhotoPicked(fragment: DoubtCommentFragment, result: ActivityResult) {
            val intent: Intent? = result.data
            if (intent != null) {
                val imageUri: Uri? = intent.data
                if (imageUri != null) {
                    fragment.startCrop(imageUri)
                } else {
                    Toast.makeText(fragment.requireContext(), "Failed to get the photo", Toast.LENGTH_SHORT).show()
                }
            }
        }

        private fun processCameraPermission(fragment: DoubtCommentFragment, b: Boolean) {
            if (!b) {
                Toast.makeText(fragment.requireContext(), "Need Camera Permission to upload images", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Opens the doubt's own image, not a comment image, using the URL stored on the doubt.
         */
        private fun openFullImage(fragment: DoubtCommentFragment, v: View) {
            val intent: Intent = Intent(fragment.requireContext(), FullImageViewActivity::class.java)
            intent.putExtra("image", fragment.doubt.image)
            fragment.startActivity(intent)
        }

        /**
         * Wraps the doubt's id, text and audio in a record, so setSelectedRecord can hand it to
         * the view model before opening streaming.
         */
        private fun selectRecord(fragment: DoubtCommentFragment, v: View) {
            fragment.setSelectedRecord(AllRecordModel(fragment.doubt.id, fragment.doubt.doubt, fragment.doubt.audio))
        }

        /**
         * Blank or whitespace-only text blocks posting even when attachments exist. Audio takes
         * priority, then the image, then a plain post with empty URLs.
         */
        private fun postDoubt(fragment: DoubtCommentFragment, v: View) {
            if (!AppUtils.isNullOrEmpty(fragment.binding.commentInput.text.toString().trim())) {
                if (fragment.audioFileUri != null) {
                    // The image, if any, is not sent here. It goes through addDoubts once the
                    // audio URL is known.
                    fragment.viewModel.uploadAudioByApi(fragment, "-1", fragment.audioFileUri!!)
                } else {
                    if (fragment.imageUri != null) {
                        fragment.imageHelperViewModel.uploadByApi(fragment, ".jpg", fragment.imageUri!!, null)
                    } else {
                        fragment.addDoubts("", "")
                    }
                }
            } else {
                Toast.makeText(fragment.requireContext(), "Enter a doubt to post", Toast.LENGTH_SHORT).show()
            }
        }

        private fun showAttachDialog(fragment: DoubtCommentFragment, v: View) {
            fragment.showImageDialog()
        }

        /**
         * Only the local Uri is cleared. audioUrl is reset by addDoubts after a post.
         */
        private fun removeAudio(fragment: DoubtCommentFragment, v: View) {
            fragment.binding.audioLayout.visibility = View.GONE
            fragment.audioFileUri = null
        }

        /**
         * Nothing starts when no camera app resolves the intent or when createImageFile throws,
         * because photoFile then stays null.
         */
        private fun captureFromCamera(dialog: Dialog, fragment: DoubtCommentFragment, v: View) {
            dialog.dismiss()
            if (!AppUtils.hasCameraPermission(fragment.requireActivity())) {
                fragment.cameraPermission.launch(Manifest.permission.CAMERA)
            } else {
                val takePictureIntent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                if (takePictureIntent.resolveActivity(fragment.context.packageManager) != null) {
                    var photoFile: File? = null
                    try {
                        photoFile = AppUtils.createImageFile(fragment.context)
                    } catch (ex: IOException) {
                    }

                    if (photoFile != null) {
                        fragment.takePhotoPath = photoFile.absolutePath

                        // The authority is the package name plus ".provider". FileProvider throws
                        // IllegalArgumentException if no provider is declared under that
                        // authority.
                        val photoURI: Uri = FileProvider.getUriForFile(
                            fragment.context,
                            fragment.context.applicationContext.packageName + ".provider",
                            photoFile
                        )
                        fragment.takePicture.launch(photoURI)
                    }
                }
            }
        }

        /**
         * Without storage permission it only asks for it. Otherwise it opens an image chooser
         * whose result goes to processPhotoPicked.
         */
        private fun pickImage(dialog: Dialog, fragment: DoubtCommentFragment, v: View) {
            dialog.dismiss()
            if (!AppUtils.hasStoragePermission(fragment.requireActivity())) {
                AppUtils.requestStoragePermission(fragment.storagePermission)
            } else {
                val chooseImageIntent = Intent()
                chooseImageIntent.type = "image/*"
                chooseImageIntent.action = Intent.ACTION_PICK
                fragment.galleryLauncher.launch(
                    Intent.createChooser(
                        chooseImageIntent,
                        AppUtils.getString(R.string.select_image)
                    )
                )
            }
        }

        /**
         * Same flow as pickImage but for audio, with the result going to processAudioResult for
         * the size check.
         */
        private fun pickAudio(dialog: Dialog, fragment: DoubtCommentFragment, v: View) {
            dialog.dismiss()
            if (!AppUtils.hasStoragePermission(fragment.requireActivity())) {
                AppUtils.requestStoragePermission(fragment.storagePermission)
            } else {
                val chooseAudioIntent = Intent()
                chooseAudioIntent.type = "audio/*"
                chooseAudioIntent.action = Intent.ACTION_PICK
                fragment.audioLauncher.launch(
                    Intent.createChooser(
                        chooseAudioIntent,
                        AppUtils.getString(R.string.select_audio)
                    )
                )
            }
        }
    }

    /**
     * Looks up each required view and passes them positionally into FragmentDoubtCommentBinding.
     * Reordering the arguments changes which view each binding field refers to.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558895, null, false)

        // Finds a required child view, failing with its resource name when it is missing
        fun bindView(id: Int): View {
            // A missing id fails at inflation time with the resource name, not later with a null
            // view.
            val found: View? = d_2.g(id, view)
            return found ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        // Some lookups discard their result and are kept only so a missing view fails here.
        bindView(2131361912) as RelativeLayout
        val audioIcon = bindView(2131361960) as ImageView
        val audioName = bindView(2131361961) as TextView
        val audioLayout = bindView(2131361962) as LinearLayout
        val attachButton = bindView(2131362210) as ImageView
        val commentInput = bindView(2131362254) as EditText
        bindView(2131362258) as FrameLayout
        val commentsList = bindView(2131362261) as RecyclerView
        val extraImage = bindView(2131362486) as ImageView
        val doubtImage = bindView(2131362488) as ImageView
        bindView(2131362489) as LinearLayout
        val doubtText = bindView(2131362491) as TextView
        bindView(2131362492) as LinearLayout
        val examText = bindView(2131362588) as TextView
        val imageContainer = bindView(2131362938) as CardView
        val recordButton = bindView(2131363656) as Button
        bindView(2131363750) as LinearLayout
        val divider = bindView(2131364078)
        val dateText = bindView(2131364515) as TextView
        bindView(2131364581) as TextView
        val postButton = bindView(2131364716) as ImageView
        val imagePreview = bindView(2131364719) as ImageView
        val userName = bindView(2131364746) as TextView

        val root = view as RelativeLayout
        binding = FragmentDoubtCommentBinding(
            root, audioIcon, audioName, audioLayout, attachButton, commentInput,
            commentsList, extraImage, doubtImage, doubtText, examText,
            imageContainer, recordButton, divider, dateText, postButton,
            imagePreview, userName
        )
        return root
    }

    /**
     * Order matters here: launchers before any click handler can launch, doubt before its id is
     * used, and the view models before the comment fetch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragment = this
        launchers()

        this.doubt = requireArguments().get("doubt") as DoubtListDataModel

        viewModel = ViewModelProvider(this).get(CustomDoubtsViewModel::class.java)

        imageHelperViewModel = ViewModelProvider(this).get(ImageHelperViewModel::class.java)
        viewModel.getDoubtComments(this, this.doubt.id)


        val type = object : TypeToken<List<DoubtExamDataModel?>?>() {}.type
        // Gson returns null for a null string, so a missing preference leaves examList null
        // instead of throwing.
        examList = Gson().fromJson<List<DoubtExamDataModel>>(sharedPreferences.getString("DOUBT_EXAMS", null), type)

        // Name of the saved exam this doubt belongs to, if any
        var exam : String? = null
        if (examList != null) {
            try {
                // Takes the first exam whose id equals the doubt's examId. With no match, indexing
                // [0] throws IndexOutOfBoundsException, which the catch absorbs, leaving exam null
                // and the exam label hidden.
                exam = examList!!.filter {
                    it.id == this.doubt.examId
                }[0]?.examName
            } catch (e: Exception) {
                e.message
                a_2.b()
            }
        }

        this.binding.userName.text = this.doubt.userName
        this.binding.dateText.text = AppUtils.formatDate(this.doubt.datetime)
        this.binding.doubtText.text = this.doubt.doubt
        if (!AppUtils.isNullOrEmptyList(examList) && (exam != null)){
            this.binding.examText.text = exam.toString()
            this.binding.examText.visibility = View.VISIBLE
        } else {
            this.binding.examText.visibility = View.GONE
        }

        // The card is shown only when the doubt has an image URL, and Glide loads it into
        // doubtImage.
        if (AppUtils.isNullOrEmpty(this.doubt.image)) {
            this.binding.imageContainer.visibility = View.GONE
        } else {
            Glide.with(this.binding.root).load(this.doubt.image).into(this.binding.doubtImage)
            this.binding.imageContainer.visibility = View.VISIBLE
        }

        this.binding.doubtImage.setOnClickListener { openFullImage(this, it) }


        // The audio icon is clickable only when the doubt has audio, and it opens streaming
        // through selectRecord.
        if (AppUtils.isNullOrEmpty(this.doubt.audio)) {
            this.binding.audioIcon.visibility = View.GONE
        } else {
            this.binding.audioIcon.visibility = View.VISIBLE
            this.binding.audioIcon.setOnClickListener { selectRecord(this, it) }
        }

        // Each handler passes this fragment to a companion helper, which reads and writes the
        // fragment's private fields.
        this.binding.recordButton.setOnClickListener { postDoubt(this, it) }
        this.binding.postButton.setOnClickListener { showAttachDialog(this, it) }
        this.binding.attachButton.setOnClickListener { removeAudio(this, it) }
    }

    /**
     * Replaces any typed text with "@" followed by the commented user's name, then focuses the
     * field and asks for the soft keyboard.
     */
    fun onReply(doubtComment: DoubtCommentDataModel) {
        this.binding.commentInput.requestFocus()
        this.binding.commentInput.setText("@" + doubtComment.userName)
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this.binding.commentInput, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun setDoubtList(doubtList: MutableList<DoubtListDataModel>?) {
        TODO("Not yet implemented")
    }

    override fun setTeachers(teachers: MutableList<TeacherModel>?) {
        TODO("Not yet implemented")
    }

    override fun setDoubtExams(doubtExams: MutableList<DoubtExamDataModel>?) {
        TODO("Not yet implemented")
    }

    /**
     * A new adapter and layout manager are set on every call. A null or empty list hides the
     * RecyclerView.
     */
    override fun setDoubtComments(comments: MutableList<DoubtCommentDataModel>?) {
        if (!AppUtils.isNullOrEmptyList(comments)) {
            this.binding.commentsList.visibility = View.VISIBLE
            this.doubtsCommentAdapter = DoubtCommentAdapter(comments!!, this)
            this.binding.commentsList.layoutManager = LinearLayoutManager(requireContext())
            this.binding.commentsList.adapter = this.doubtsCommentAdapter
        } else {
            this.binding.commentsList.visibility = View.GONE
        }
    }


    /**
     * The record is set on the view model before the activity starts.
     */
    override fun setSelectedRecord(allRecordModel: AllRecordModel) {
        viewModel.setSelectedRecordVideo(allRecordModel)
        startActivity(Intent(getActivity(), StreamingActivity::class.java))
    }

    /**
     * imageUri is nulled first. Otherwise addDoubts would see the image again and start another
     * upload instead of posting.
     */
    override fun uploadedSuccessfully(path: String) {
        imageUri = null
        addDoubts(path, this.audioUrl)
    }
}
