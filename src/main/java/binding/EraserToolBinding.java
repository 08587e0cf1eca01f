/*
 * Holds the views of include_bg_eraser in final fields set once by the constructor, so the screen
 * reaches the eraser panel's views without looking them up again. The constructor keeps each
 * reference exactly as given, with no null check.
 */
package binding;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the layout include_bg_eraser, looked up by the screen that inflates it.
 */
public final class EraserToolBinding {
    /**
     * Root of the included panel. EraserBinding reaches this whole object through its
     * includeBgEraser field.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout clEraserTool;
    public final ConstraintLayout clEraserToolParent;
    public final ConstraintLayout clUnEraser;
    public final ConstraintLayout clUnEraserTool;
    /**
     * The panel's only SeekBar; the screen that uses this binding reads and handles its value.
     */
    public final SeekBar eraserSize;
    public final ImageView ivEraserTools;
    public final ImageView ivUnEraserTools;
    public final TextView tvEraserMagic;
    public final TextView tvUnEraser;

    public EraserToolBinding(ConstraintLayout rootView, ConstraintLayout clEraserTool, ConstraintLayout
            clEraserToolParent, ConstraintLayout clUnEraser, ConstraintLayout clUnEraserTool, SeekBar eraserSize,
            ImageView ivEraserTools, ImageView ivUnEraserTools, TextView tvEraserMagic, TextView tvUnEraser) {
        this.rootView = rootView;
        this.clEraserTool = clEraserTool;
        this.clEraserToolParent = clEraserToolParent;
        this.clUnEraser = clUnEraser;
        this.clUnEraserTool = clUnEraserTool;
        this.eraserSize = eraserSize;
        this.ivEraserTools = ivEraserTools;
        this.ivUnEraserTools = ivUnEraserTools;
        this.tvEraserMagic = tvEraserMagic;
        this.tvUnEraser = tvUnEraser;
    }
}
