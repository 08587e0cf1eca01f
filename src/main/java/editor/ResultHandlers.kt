/*
 * Gives each tool screen a callback that replaces both the shared image and the editor's preview
 * with a copy of the returned bitmap.
 */
package editor

import android.graphics.Bitmap
import com.example.backgroundremover.views.imageeditor.ImageEditorActivity
import utils.BitmapHolder

/**
 * Takes the bitmap that a tool screen hands back: the editor keeps and shows its own copy, since the
 * tool screen recycles its bitmap when it closes.
 */
open class AiResultHandler(private val activity: ImageEditorActivity) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        val copy = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        BitmapHolder.bitmap = copy
        activity.binding.ivShowImage.setImageBitmap(copy)
    }
}

/**
 * The eraser, magic and cut-out handlers behave exactly as the Ai one; only their types differ.
 */
class EraserResultHandler(activity: ImageEditorActivity) : AiResultHandler(activity)

class MagicResultHandler(activity: ImageEditorActivity) : AiResultHandler(activity)

class CutResultHandler(activity: ImageEditorActivity) : AiResultHandler(activity)
