package Y1

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.canhub.cropper.CropImageContract

/**
 * One activity-result contract standing for several, chosen by kind: 0 crops an image, 2 picks
 * content of a type, 5 asks for a permission, 8 takes a picture into the given address.
 */
@Suppress("UNCHECKED_CAST")
class u_2<O>(kind: Int) : ActivityResultContract<Any?, O>() {
    private val contract: ActivityResultContract<Any?, Any?> = when (kind) {
        0 -> CropImageContract()
        2 -> ActivityResultContracts.GetContent()
        5 -> ActivityResultContracts.RequestPermission()
        8 -> ActivityResultContracts.TakePicture()
        else -> throw IllegalArgumentException("No contract of kind $kind")
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<O>? =
        contract.getSynchronousResult(context, input) as SynchronousResult<O>?

    override fun parseResult(resultCode: Int, intent: Intent?): O = contract.parseResult(resultCode, intent) as O
}
