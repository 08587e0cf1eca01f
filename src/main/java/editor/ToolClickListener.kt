/*
 * Turns a tapped entry of the editor's tool list into the start of that tool's screen, chosen by
 * the entry's name alone.
 */
package editor

import android.content.Intent
import com.example.backgroundremover.views.ai.AiActivity
import com.example.backgroundremover.views.cutout.CutOutActivity
import com.example.backgroundremover.views.eraser.EraserActivity
import com.example.backgroundremover.views.imageeditor.ImageEditorActivity
import com.example.backgroundremover.views.magic.MagicActivity
import model.ToolItem

/** Opens the screen of the tapped tool; Cutout and Shapes both open the cut-out screen. */
class ToolClickListener(private val activity: ImageEditorActivity) : (ToolItem) -> Unit {

    override fun invoke(item: ToolItem) {
        // Names must match exactly, case included; any name other than the three listed, not only
        // Cutout and Shapes, goes to the cut-out screen.
        val screen = when (item.name) {
            "Ai" -> AiActivity::class.java
            "Eraser" -> EraserActivity::class.java
            "Magic" -> MagicActivity::class.java
            else -> CutOutActivity::class.java
        }
        activity.startActivity(Intent(activity, screen))
    }
}
