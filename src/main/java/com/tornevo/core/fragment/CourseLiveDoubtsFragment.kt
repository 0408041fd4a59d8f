/*
 * Lets a user on a course's live doubts screen take a photo with the camera or pick one from the
 * gallery, then shrinks it, crops it and shows it as a preview while storing a Base64 copy in
 * shared preferences. Button clicks lead to permission and activity-result launchers. Camera and
 * gallery results pass through scaleDownImage and getImageUriFromBitmap into startCrop, whose
 * result reaches onCropResult. The binding, imageUri and takePhotoPath are shared state across
 * these callbacks. When the "isPurchased" argument is "0", the screen is dimmed and both capture
 * buttons only show a toast.
 */
package com.tornevo.core.fragment

import com.canhub.cropper.CropImageView.Guidelines as CropGuidelines
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageContractOptions as CropRequest
import com.canhub.cropper.CropImageView.CropResult
import results.ScaledBitmapResult
import logging.ErrorReporter
import app.binding.CourseLiveDoubtsBinding
import com.tornevo.core.R
import com.tornevo.core.activity.CourseLiveDoubtsActivity
import com.tornevo.core.utils.AppUtils
import com.bumptech.glide.d_2
import android.Manifest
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
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlin.math.sqrt

/**
 * Requires an arguments bundle: onViewCreated calls requireArguments, which throws when the
 * fragment was created without one.
 */
class CourseLiveDoubtsFragment : CustomFragment() {

    /**
     * Assigned only in onCreateView, so no click handler or result callback may touch it before
     * the view exists.
     */
    private lateinit var binding: CourseLiveDoubtsBinding

    /**
     * These four are assigned in launchers(), which onViewCreated calls before it attaches any
     * click listener, so a click always finds them set.
     */
    private lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    private lateinit var readStoragePermission: ActivityResultLauncher<String>
    private lateinit var takePicture: ActivityResultLauncher<Uri>
    private lateinit var cameraPermission: ActivityResultLauncher<String>

    /**
     * Set from the gallery result and cleared by clearData; the camera path never writes it.
     */
    private var imageUri: Uri? = null
    /**
     * Must be set by onCameraClick before the camera result arrives, because onTakePhotoResult
     * reads it and a lateinit read before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var takePhotoPath: String
    /**
     * JPEG quality on the 0 to 100 scale used by Bitmap.compress.
     */
    private val SCALE_DOWN_IMAGE_QUALITY = 70
    /**
     * Pixel-count ceiling applied by scaleDownImage to width times height, not to either side
     * alone.
     */
    private val SCALE_DOWN_IMAGE_AREA = 300000.0

    /**
     * Registered as a property initializer, which runs at construction, so it exists before the
     * fragment starts, as the activity-result API requires.
     */
    private val cropImage =
        registerForActivityResult(CropImageContract()) { result -> this.onCropResult(result) }

    /**
     * Raw "isPurchased" argument; only the exact string "0" locks the screen.
     */
    private var isPurchased: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(2131558888, null, false)
        // Binds the layout's views by id and fails on the first one that is missing.
        var missingId = 2131362023
        // missingId is updated before each lookup, so when a lookup returns null, the value left
        // in it is the id the exception at the end reports.
        if ((d_2.g(2131362023, view) as LinearLayout?) != null) {
            missingId = 2131363063
            val linearLayout = d_2.g(2131363063, view) as LinearLayout?
            if (linearLayout != null) {
                missingId = 2131363154
                val imageView = d_2.g(2131363154, view) as ImageView?
                if (imageView != null) {
                    missingId = 2131363533
                    val linearLayout2 = d_2.g(2131363533, view) as LinearLayout?
                    if (linearLayout2 != null) {
                        missingId = 2131363614
                        val imageButton = d_2.g(2131363614, view) as ImageButton?
                        if (imageButton != null) {
                            missingId = 2131363684
                            val relativeLayout = d_2.g(2131363684, view) as RelativeLayout?
                            if (relativeLayout != null) {
                                missingId = 2131363685
                                val imageView2 = d_2.g(2131363685, view) as ImageView?
                                if (imageView2 != null) {
                                    missingId = 2131363904
                                    val button = d_2.g(2131363904, view) as Button?
                                    if (button != null) {
                                        missingId = 2131364307
                                        val imageButton2 = d_2.g(2131364307, view) as ImageButton?
                                        if (imageButton2 != null) {
                                            missingId = 2131364714
                                            val button2 = d_2.g(2131364714, view) as Button?
                                            if (button2 != null) {
                                                // The inflated layout's root must be a
                                                // RelativeLayout, or this cast throws
                                                // ClassCastException.
                                                val root = view as RelativeLayout
                                                binding = CourseLiveDoubtsBinding(
                                                    root, linearLayout, imageView, linearLayout2,
                                                    imageButton, relativeLayout, imageView2, button,
                                                    imageButton2, button2
                                                )
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isPurchased = requireArguments().getString("isPurchased")
        // Both branches set visibility and alpha, so the view never keeps a stale state from an
        // earlier lock value.
        if (isLocked()) {
            binding.lockedLayout.visibility = View.VISIBLE
            binding.rootLayout.alpha = 0.6f
        } else {
            binding.lockedLayout.visibility = View.GONE
            binding.rootLayout.alpha = 1f
        }
        // Launchers are registered before the listeners below can trigger them.
        launchers()
        binding.cameraButton.setOnClickListener { v -> onCameraClick(v) }
        binding.galleryButton.setOnClickListener { v: View -> onGalleryClick(v) }
        binding.closePreviewButton.setOnClickListener { v: View -> this.onHidePreviewClick(v) }
        binding.sendButton.setOnClickListener { v: View -> this.onDoubtsListClick(v) }
    }

    /**
     * Returns the screen to its upload state: hides the preview, forgets the picked URI and puts
     * the placeholder drawable back.
     */
    private fun clearData() {
        binding.previewLayout.visibility = View.GONE
        binding.uploadLayout.visibility = View.VISIBLE
        imageUri = null
        val drawable: Drawable = resources.getDrawable(
            R.drawable.ic_image,
            resources.newTheme()
        )

        binding.previewImage.setImageDrawable(drawable)
    }

    /**
     * On success, the cropped image is read back from uriContent, shown as the preview and stored
     * as Base64 under SAVED_IMAGE_BASE64; apply() writes asynchronously. The !! throws when a
     * successful result carries no URI.
     */
    private fun onCropResult(result: CropResult) {
        if (result.isSuccessful) {
            binding.previewLayout.visibility = View.VISIBLE
            binding.uploadLayout.visibility = View.GONE
            // use closes the input stream after decoding, even if decoding throws.
            val bitmap = requireActivity().contentResolver.openInputStream(
                result.uriContent!!
            ).use { BitmapFactory.decodeStream(it) }
            binding.previewImage.setImageBitmap(bitmap)
            sharedPreferences.edit()
                .putString("SAVED_IMAGE_BASE64", AppUtils.bitmapToBase64(bitmap))
                .apply()
        } else {
            Toast.makeText(
                requireActivity(),
                "Failed to crop image: " + result.error?.message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Saves the bitmap to the shared media store under a "Compressed_" title with the current time
     * in milliseconds and returns its URI. Both callers wrap this in try/catch and crop the
     * unscaled source instead when it throws.
     */
    private fun getImageUriFromBitmap(b: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        b.compress(Bitmap.CompressFormat.JPEG, SCALE_DOWN_IMAGE_QUALITY, bytes)
        return Uri.parse(
            MediaStore.Images.Media.insertImage(
                requireActivity().contentResolver,
                b,
                "Compressed_" + System.currentTimeMillis(),
                null
            ).toString()
        )
    }

    /**
     * Since the second test needs an exact match with "0", any other value, null included, leaves
     * the screen unlocked.
     */
    private fun isLocked() = !AppUtils.isEmpty(isPurchased) && isPurchased == "0"

    /**
     * Ends by asking for storage permission at once. The storage callback then asks for camera
     * permission if it is missing, so opening the screen can chain two prompts.
     */
    private fun launchers() {
        readStoragePermission =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { this.onStoragePermissionResult(it) }
        cameraPermission =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { this.onCameraPermissionResult(it) }
        takePicture =
            registerForActivityResult(ActivityResultContracts.TakePicture()) { this.onTakePhotoResult(it) }
        galleryLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { this.onGalleryResult(it) }
        AppUtils.requestStoragePermission(readStoragePermission)
    }

    /**
     * A cancelled picker returns null data and is ignored without a message. Otherwise the picked
     * image is loaded at full size, scaled down, saved to the media store and cropped.
     */
    private fun onGalleryResult(result: ActivityResult) {
        if (result.data != null) {
            imageUri = result.data?.data
            if (imageUri != null) {
                val imageBitmap = MediaStore.Images.Media.getBitmap(
                    requireActivity().contentResolver,
                    imageUri
                )
                // Only the bitmap of the result is used; the Base64 string is discarded here.
                val b = scaleDownImage(imageBitmap, SCALE_DOWN_IMAGE_QUALITY).bitmap
                try {
                    startCrop(getImageUriFromBitmap(b as Bitmap))
                } catch (e: Exception) {
                    // Fallback crops the original picked image at full size.
                    startCrop(imageUri)
                }
            } else {
                Toast.makeText(requireActivity(), "Failed to get the photo", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * A denial only shows a toast; the user must tap the camera button again to be asked once
     * more.
     */
    private fun onCameraPermissionResult(isGranted: Boolean) {
        if (!isGranted) {
            Toast.makeText(
                requireContext(),
                "Need Camera Permission to upload images",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The camera check runs whatever the storage answer was, so denying storage still leads to the
     * camera prompt.
     */
    private fun onStoragePermissionResult(isGranted: Boolean) {
        if (!AppUtils.hasCameraPermission(requireActivity())) {
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
        if (!isGranted) {
            Toast.makeText(
                requireContext(),
                "Need Storage Permission to upload images",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Needs both a successful capture and a non-empty path to the file the camera app wrote to.
     */
    private fun onTakePhotoResult(isSuccess: Boolean) {
        if (isSuccess && takePhotoPath.isNotEmpty()) {
            val imageBitmap = BitmapFactory.decodeFile(takePhotoPath)
            val b = scaleDownImage(imageBitmap, SCALE_DOWN_IMAGE_QUALITY).bitmap
            try {
                startCrop(getImageUriFromBitmap(b as Bitmap))
            } catch (e: Exception) {
                // If saving the scaled copy fails, the full-size photo file is cropped instead,
                // and the failure is reported.
                startCrop(Uri.fromFile(File(takePhotoPath)))
                ErrorReporter.report()
            }
        } else {
            Toast.makeText(requireActivity(), "Failed to take a photo", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * With permission, a camera app must resolve the capture intent, and a file must be created
     * for it to write to. If either fails, nothing happens and no message is shown. Without
     * permission, this only requests it, so the user has to tap again after granting.
     */
    private fun onCameraClick(v: View) {
        if (isLocked()) {
            Toast.makeText(
                context,
                "You have to purchase the course to post doubts",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (AppUtils.hasCameraPermission(requireActivity())) {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (takePictureIntent.resolveActivity(
                    requireActivity().packageManager
                ) != null
            ) {
                var photoFile: File? = null
                try {
                    photoFile = AppUtils.createImageFile(requireContext())
                } catch (ex: IOException) {
                }
                if (photoFile != null) {
                    takePhotoPath = photoFile.absolutePath
                    val photoURI: Uri = FileProvider.getUriForFile(
                        requireContext(),
                        requireActivity().applicationContext.packageName + ".provider",
                        photoFile
                    )
                    takePicture.launch(photoURI)
                }
            }
        } else {
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    private fun onGalleryClick(v: View) {
        if (isLocked()) {
            Toast.makeText(
                context,
                "You have to purchase the course to post doubts",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Without storage permission, the request is repeated instead of opening the picker.
        if (AppUtils.hasStoragePermission(this.activity)) {
            val photoPickerIntent = Intent()
            photoPickerIntent.type = "image/*"
            photoPickerIntent.action = Intent.ACTION_PICK
            galleryLauncher.launch(
                Intent.createChooser(
                    photoPickerIntent,
                    AppUtils.getStringResource(R.string.select_picture)
                )
            )
        } else {
            AppUtils.requestStoragePermission(readStoragePermission)
        }
    }

    /**
     * Opens the doubts list first, then resets the preview, so the picked image is discarded on
     * return.
     */
    private fun onDoubtsListClick(v: View) {
        startActivity(Intent(requireActivity(), CourseLiveDoubtsActivity::class.java))
        clearData()
    }

    /**
     * Only swaps the layouts; imageUri and the preview image are kept, unlike clearData.
     */
    private fun onHidePreviewClick(v: View) {
        binding.previewLayout.visibility = View.GONE
        binding.uploadLayout.visibility = View.VISIBLE
    }

    // Shrinks the image to at most SCALE_DOWN_IMAGE_AREA pixels, writes it as JPEG and
    // returns the Base64 of the written bytes together with the resulting bitmap.
    private fun scaleDownImage(
        image: Bitmap,
        imageQuality: Int,
        outputStream: OutputStream = ByteArrayOutputStream()
    ): ScaledBitmapResult {
        // Example: a 2000x1500 image has 3,000,000 pixels, more than 300,000. The ratio is
        // sqrt(0.1) ≈ 0.3162, giving 632x474 (299,568 pixels) with the aspect ratio kept. Images
        // at or below the ceiling are compressed unscaled.
        var image = image
        val actualWidth = image.width.toDouble()
        val actualHeight = image.height.toDouble()
        if (actualWidth * actualHeight > SCALE_DOWN_IMAGE_AREA) {
            val bitmapRatio = sqrt(SCALE_DOWN_IMAGE_AREA / (actualWidth * actualHeight))
            image = Bitmap.createScaledBitmap(
                image,
                (actualWidth * bitmapRatio).toInt(),
                (actualHeight * bitmapRatio).toInt(),
                true
            )
            image.compress(Bitmap.CompressFormat.JPEG, imageQuality, outputStream)
        } else {
            image.compress(Bitmap.CompressFormat.JPEG, imageQuality, outputStream)
        }
        // Only a FileOutputStream is closed here; any other stream stays open for the caller.
        if (outputStream is FileOutputStream) {
            outputStream.close()
        }
        // Only a ByteArrayOutputStream yields real bytes; for other streams, the Base64 string
        // encodes an empty array.
        val imageBytes =
            if (outputStream is ByteArrayOutputStream) outputStream.toByteArray() else ByteArray(0)
        return ScaledBitmapResult(Base64.encodeToString(imageBytes, Base64.DEFAULT), image)
    }

    /**
     * A null URI does nothing. Otherwise it opens the cropper with guidelines shown, multi-touch
     * enabled and PNG output, and the outcome returns through cropImage to onCropResult.
     */
    private fun startCrop(imageUri: Uri?) {
        if (imageUri != null) {
            cropImage.launch(
                CropRequest(
                    imageUri,
                    CropImageOptions(
                        guidelines = CropGuidelines.ON,
                        outputCompressFormat = Bitmap.CompressFormat.PNG,
                        multiTouchEnabled = true
                    )
                )
            )
        }
    }
}
