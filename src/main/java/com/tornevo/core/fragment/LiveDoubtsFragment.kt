/*
 * Lets the user attach a photo to a doubt by taking it with the camera or picking it from the
 * gallery, then cropping it, previewing it and saving it in shared preferences before opening
 * CourseLiveDoubtsActivity on submit. A camera photo goes from the camera button through the
 * TakePicture launcher to onTakePhotoResult. A gallery photo goes through galleryLauncher to
 * onGalleryResult. Both paths then run scaleDownImage, getImageUriFromBitmap and startCrop, and
 * end in the cropImage callback that shows the preview. takePhotoPath links the camera click to
 * its result and is kept across recreation through the saved-state bundle. When the isPurchased
 * argument is "0", the content is dimmed and both picker buttons only show a toast.
 */
package com.tornevo.core.fragment

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBindings
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import reporting.ErrorReporter
import app.binding.LiveDoubtsBinding
import com.tornevo.core.R
import com.tornevo.core.activity.CourseLiveDoubtsActivity
import com.tornevo.core.utils.AppUtils

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.content.FileProvider

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlin.math.sqrt

class LiveDoubtsFragment : CustomFragment() {
    private lateinit var binding: LiveDoubtsBinding
    /**
     * Set by the camera button just before launching the camera, read in onTakePhotoResult, and
     * saved and restored through the instance-state bundle under "takePhotoPath".
     */
    private lateinit var takePhotoPath: String
    private lateinit var readStoragePermission: ActivityResultLauncher<String>
    private lateinit var cameraPermission: ActivityResultLauncher<String>
    private lateinit var takePicture: ActivityResultLauncher<Uri>
    private lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    /**
     * Read from the fragment arguments; only the exact value "0" locks the screen, see isLocked.
     */
    private var isPurchased: String? = null
    /**
     * JPEG quality (0 to 100) passed to Bitmap.compress when scaling down images.
     */
    private val SCALE_DOWN_IMAGE_QUALITY = 70
    /**
     * Pixel-count limit: images whose width times height exceeds it are shrunk to at most this
     * many pixels.
     */
    private val SCALE_DOWN_IMAGE_AREA: Double = 300 * 1000.0 // 300KPix
    /**
     * Last URI chosen in the gallery; clearData resets it to null.
     */
    private var imageUri: Uri? = null

    /**
     * Registered when the fragment is constructed; on success it decodes the cropped image, swaps
     * the picker for the preview and stores AppUtils.toBase64 of the bitmap under
     * "SAVED_IMAGE_BASE64".
     */
    private val cropImage =
        registerForActivityResult(CropImageContract()) { result: CropImageView.CropResult ->
            if (result.isSuccessful) {
                binding.photoLayout.visibility = View.VISIBLE
                binding.pickPhotoLayout.visibility = View.GONE
                val bitmap = requireActivity().contentResolver.openInputStream(
                    result.uriContent!!
                ).use { BitmapFactory.decodeStream(it) }

                binding.photoPreview.setImageBitmap(bitmap)
                sharedPreferences.edit()
                    .putString("SAVED_IMAGE_BASE64", AppUtils.toBase64(bitmap))
                    .apply()
            } else {
                Toast.makeText(
                    requireActivity(),
                    "Failed to crop image: " + result.error?.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = layoutInflater.inflate(R.layout.live_doubts, null, false)
        // Looks up a required child view and fails on the first one that is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
        // dataLayout is only checked for presence; it is not passed to the binding.
        requireChild<LinearLayout>(R.id.dataLayout)
        val contentLayout: LinearLayout = requireChild(R.id.llPurchaseToPostDoubts)
        val lockImage: ImageView = requireChild(R.id.image_view)
        val pickPhotoLayout: LinearLayout = requireChild(R.id.gallery_button)
        val galleryButton: ImageButton = requireChild(R.id.aiv)
        val photoLayout: RelativeLayout = requireChild(R.id.rlShowPhoto)
        val photoPreview: ImageView = requireChild(R.id.image_preview)
        val removePhotoButton: Button = requireChild(R.id.podcast_cancel_btn)
        val cameraButton: ImageButton = requireChild(R.id.imageButton2)
        val submitButton: Button = requireChild(R.id.submit_btn)
        // The cast requires the layout root to be a RelativeLayout, otherwise a ClassCastException
        // is thrown.
        val root: RelativeLayout = view as RelativeLayout
        // Constructor arguments are positional, so their order must match LiveDoubtsBinding's
        // parameters.
        binding = LiveDoubtsBinding(
            root,
            contentLayout,
            lockImage,
            pickPhotoLayout,
            galleryButton,
            photoLayout,
            photoPreview,
            removePhotoButton,
            cameraButton,
            submitButton
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the path so a camera result that arrives after the fragment was recreated can
        // still find the file.
        savedInstanceState?.getString("takePhotoPath")?.let { takePhotoPath = it }
        // Without arguments requireArguments throws; the catch leaves isPurchased null, which
        // means unlocked.
        try {
            isPurchased = requireArguments().getString("isPurchased")
        } catch (_: Exception) {
        }
        if (isLocked()) {
            binding.lockImage.visibility = View.VISIBLE
            binding.contentLayout.alpha = 0.6f
        } else {
            binding.lockImage.visibility = View.GONE
            binding.contentLayout.alpha = 1f
        }
        // Must run before any click, because every listener below uses these lateinit launchers.
        launchers()
        binding.cameraButton.setOnClickListener {
            if (isLocked()) {
                Toast.makeText(context, "You have to purchase the course to post doubts", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (AppUtils.hasCameraPermission(requireActivity())) {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // If no app can handle image capture, the click does nothing.
                if (takePictureIntent.resolveActivity(requireActivity().packageManager) == null) {
                    return@setOnClickListener
                }
                var photoFile: File? = null
                // If the file can't be created, photoFile stays null and the camera is not
                // launched.
                try {
                    photoFile = AppUtils.createImageFile(requireContext())
                } catch (_: IOException) {
                }
                if (photoFile != null) {
                    takePhotoPath = photoFile.absolutePath
                    // The authority is packageName + ".provider"; getUriForFile throws
                    // IllegalArgumentException if no FileProvider with that authority is declared.
                    val photoURI = FileProvider.getUriForFile(
                        requireContext(),
                        "${requireActivity().applicationContext.packageName}.provider",
                        photoFile
                    )
                    // The camera writes the full-size image to this URI, and the success flag is
                    // delivered to onTakePhotoResult.
                    takePicture.launch(photoURI)
                }
            } else {
                cameraPermission.launch(android.Manifest.permission.CAMERA)
            }
        }
        binding.galleryButton.setOnClickListener {
            if (isLocked()) {
                Toast.makeText(context, "You have to purchase the course to post doubts", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (AppUtils.hasReadStoragePermission(activity)) {
                val photoPickerIntent = Intent()
                photoPickerIntent.type = "image/*"
                photoPickerIntent.action = Intent.ACTION_PICK
                galleryLauncher.launch(
                    Intent.createChooser(
                        photoPickerIntent,
                        AppUtils.getString(R.string.select_picture)
                    )
                )
            } else {
                AppUtils.requestPermission(readStoragePermission)
            }
        }
        // Only toggles visibility; the preview bitmap and the saved preference are left as they
        // are.
        binding.removePhotoButton.setOnClickListener {
            binding.photoLayout.visibility = View.GONE
            binding.pickPhotoLayout.visibility = View.VISIBLE
        }
        // No image is put into the intent; the cropped image exists only in the preference written
        // by cropImage.
        binding.submitButton.setOnClickListener {
            val intent = Intent(requireActivity(), CourseLiveDoubtsActivity::class.java)
            intent.putExtra("isVideoDoubt", false)
            startActivity(intent)
            clearData()
        }
    }

    /**
     * Resets the picker UI and puts the camera icon back in the preview; the "SAVED_IMAGE_BASE64"
     * preference is not removed.
     */
    private fun clearData(){
        binding.photoLayout.visibility = View.GONE
        binding.pickPhotoLayout.visibility = View.VISIBLE
        imageUri = null
        val drawable: Drawable? =
            resources.getDrawable(R.drawable.camera_icon, resources.newTheme())
        binding.photoPreview.setImageDrawable(drawable)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard is needed because takePhotoPath stays uninitialized until the camera button
        // has been used.
        if (::takePhotoPath.isInitialized) outState.putString("takePhotoPath", takePhotoPath)
    }

    private fun isLocked(): Boolean {
        // null, "" or "1" all give false (unlocked); only "0" gives true.
        return !AppUtils.isEmpty(isPurchased) && isPurchased == "0"
    }

    /**
     * Registers the four launchers and then immediately asks for storage permission; that result
     * chains into the camera-permission request.
     */
    private fun launchers() {
        readStoragePermission = registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
            ::onReadStoragePermissionResult
        )

        cameraPermission = registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
            ::onCameraPermissionResult
        )

        takePicture = registerForActivityResult(
                ActivityResultContracts.TakePicture(),
            ::onTakePhotoResult
        )


        galleryLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ::onGalleryResult
        )
        AppUtils.requestPermission(readStoragePermission)
    }

    private fun onGalleryResult(result: ActivityResult) {
        // A cancelled picker returns no data, and the method returns without a message.
        val data: Intent = result.data ?: return
        imageUri = data.data
        if (imageUri != null) {
            try {
                val bitmap =
                    MediaStore.Images.Media.getBitmap(
                        requireActivity().contentResolver,
                        imageUri
                    )

                // Only the scaled bitmap (the pair's second element) is used on this path.
                val scalDownImage = scaleDownImage(bitmap, SCALE_DOWN_IMAGE_QUALITY)
                val compressedImageUri: Uri? = getImageUriFromBitmap(scalDownImage.second)
                startCrop(compressedImageUri)
            } catch (e: Throwable) {
                // If reading, scaling or storing the scaled copy fails, the unscaled original is
                // cropped instead.
                startCrop(imageUri)
            }
        } else {
            Toast.makeText(requireActivity(), "Failed to get the photo", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A null URI is ignored without any message; the crop result is encoded as PNG.
     */
    private fun startCrop(imageUri: Uri?) {
        if (imageUri != null) {
            cropImage.launch(
                CropImageContractOptions(
                    imageUri,
                    CropImageOptions(
                        guidelines = CropImageView.Guidelines.ON,
                        outputCompressFormat = Bitmap.CompressFormat.PNG
                    )
                )
            )
        }
    }

    /**
     * When permission is granted nothing else happens; the user has to tap the camera button
     * again.
     */
    private fun onCameraPermissionResult(result: Boolean) {
        if (!result) {
            Toast.makeText(
                requireContext(),
                "Need Camera Permission to upload images",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
    }

    /**
     * Returns the Base64 text of the JPEG bytes together with the bitmap that was compressed. That
     * bitmap is the scaled copy, or the input itself when it is at or below the limit.
     */
    private fun scaleDownImage(
        bitmap: Bitmap,
        quality: Int,
        stream: OutputStream = ByteArrayOutputStream()
    ): Pair<String, Bitmap> {
        var bitmap = bitmap
        val area = bitmap.width * bitmap.height.toDouble()
        if (area > SCALE_DOWN_IMAGE_AREA) {
            // Scaling both sides by the square root of the area ratio keeps the aspect ratio.
            // Example: 2000x1500 = 3,000,000 px, factor sqrt(0.1) ≈ 0.3162, giving 632x474 =
            // 299,568 px, since truncation keeps the result under the limit.
            val factor = sqrt(SCALE_DOWN_IMAGE_AREA / area)
            val width = (bitmap.width * factor).toInt()
            val height = (bitmap.height * factor).toInt()
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        }
        // Only a FileOutputStream is closed here; any other stream stays open for the caller.
        if (stream is FileOutputStream) stream.close()
        // The encoded text comes from the bytes only when the stream is a ByteArrayOutputStream;
        // for any other stream it is built from an empty array. Flag 0 is Base64.DEFAULT, which
        // inserts line breaks.
        val data = if (stream is ByteArrayOutputStream) stream.toByteArray() else ByteArray(0)
        return Pair(Base64.encodeToString(data, 0), bitmap)
    }

    private fun onReadStoragePermissionResult(result: Boolean) {
        // Asks for camera permission whenever it is missing, whether or not storage permission was
        // granted.
        if (!AppUtils.hasCameraPermission(requireActivity()))
            cameraPermission.launch(android.Manifest.permission.CAMERA)
        if (!result) {
            Toast.makeText(
                requireContext(),
                "Need Storage Permission to upload images",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
    }


    private fun getImageUriFromBitmap(bitmap: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, SCALE_DOWN_IMAGE_QUALITY, bytes)

        // Adds the bitmap as a new entry in the shared media store titled with the current time,
        // so each call creates another gallery image.
        val path = MediaStore.Images.Media.insertImage(
            requireActivity().contentResolver,
            bitmap,
            "Compressed_${System.currentTimeMillis()}",
            null
        )
        // A null path becomes an IOException, which both callers catch to fall back to the
        // original image.
        return Uri.parse(path ?: throw IOException("Media store insert returned no path"))
    }

    private fun onTakePhotoResult(b: Boolean) {
        // A false result (cancelled or failed capture) or an empty path falls through to the
        // failure toast.
        if (b) {
            // takePhotoPath is lateinit; it is assigned by the camera button before launching and
            // restored from saved state.
            if (takePhotoPath.isNotEmpty()) {
                ErrorReporter.log()
                val bitmap: Bitmap? = BitmapFactory.decodeFile(takePhotoPath)
                val scalDownImage = scaleDownImage(bitmap!!, SCALE_DOWN_IMAGE_QUALITY)
                try {
                    val compressedImageUri: Uri? = getImageUriFromBitmap(scalDownImage.second)
                    startCrop(compressedImageUri)
                } catch (e: Exception) {
                    // Fallback crops the unscaled original through a file URI.
                    startCrop(Uri.fromFile(File(takePhotoPath)))
                    ErrorReporter.log()
                }
                return
            }
        }
        Toast.makeText(requireActivity(), "Failed to take a photo", Toast.LENGTH_SHORT).show()
    }
}
