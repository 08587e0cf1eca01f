/*
 * Holds the views of activity_eraser in final fields that the constructor sets once, so a screen
 * looks each view up one time and then reaches it directly. The constructor takes the views in the
 * same order as the fields and keeps each reference as given, with no null check.
 */
package binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Views of the layout activity_eraser, looked up by the screen that inflates it.
 */
public final class EraserBinding {
    /**
     * Root of the inflated layout; the other views sit beneath it.
     */
    public final ConstraintLayout rootView;
    public final Guideline bottom;
    public final ConstraintLayout clHeader;
    public final ConstraintLayout clMainLayout;
    public final ConstraintLayout clShowBgRemove;
    /**
     * The included tool panel is kept as its own binding, so its views are reached through that
     * binding and not through fields here.
     */
    public final EraserToolBinding includeBgEraser;
    public final ImageView ivBackBtn;
    public final TextView ivSaveId;
    public final Guideline left;
    public final Guideline right;
    public final TextView tvHeadingImgEditr;

    public EraserBinding(ConstraintLayout rootView, Guideline bottom, ConstraintLayout clHeader,
            ConstraintLayout clMainLayout, ConstraintLayout clShowBgRemove, EraserToolBinding includeBgEraser, ImageView
            ivBackBtn, TextView ivSaveId, Guideline left, Guideline right, TextView tvHeadingImgEditr) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.clHeader = clHeader;
        this.clMainLayout = clMainLayout;
        this.clShowBgRemove = clShowBgRemove;
        this.includeBgEraser = includeBgEraser;
        this.ivBackBtn = ivBackBtn;
        this.ivSaveId = ivSaveId;
        this.left = left;
        this.right = right;
        this.tvHeadingImgEditr = tvHeadingImgEditr;
    }
}
