/*
 * Decoding runs on whatever dispatcher calls it, and only the view work moves to the main thread.
 * The decoded bitmap stays on the activity, while the tool screens work on a separate copy in
 * BitmapHolder.
 */
package editor

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.backgrounderaser.rappidtech.databinding.ActivityImageEditorBinding
import com.example.backgroundremover.views.imageeditor.ImageEditorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.BitmapHolder
import utils.ImageUtils

/**
 * Decodes uri on the calling (background) thread, then on the main thread closes the loading dialog,
 * shows the image and lets a tap on it pick another one.
 */
suspend fun ActivityImageEditorBinding.loadImage(activity: ImageEditorActivity, uri: Uri) {
    // The error callback is empty, so a failed decode only leaves bitmap null; the dialog still
    // closes and the tap handler is still set.
    val bitmap = ImageUtils.loadBitmap(activity, uri) {}
    withContext(Dispatchers.Main) {
        ImageUtils.hideLoading()
        bitmap?.let {
            activity.loadedBitmap = it
            // The copy is mutable, so edits made to the shared image never touch loadedBitmap.
            BitmapHolder.bitmap = it.copy(Bitmap.Config.ARGB_8888, true)
            ivShowImage.setImageBitmap(it)
        }
        ivShowImage.setOnClickListener {
            activity.startActivityForResult(
                Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), activity.pickImageRequestCode
            )
        }
    }
}
