package results

import android.graphics.Bitmap

/**
 * A scaled-down image: the Base64 of its compressed bytes and the bitmap itself.
 */
class ScaledBitmapResult(val base64: String, val bitmap: Bitmap)
