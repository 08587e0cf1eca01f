/*
 * Holds the views of activity_show_editor_images in final fields set once by the constructor.
 * ivShowBitmap is a TouchImageView from the touchview library rather than a plain ImageView. The
 * constructor stores each reference as given.
 */
package com.example.backgroundremover.views.imagedetail;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.ortiz.touchview.TouchImageView;

/**
 * Views of the layout activity_show_editor_images, looked up by the screen that inflates it.
 */
public final class ShowEditorImagesBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clBottom;
    public final Guideline glEnd;
    public final Guideline glMiddle;
    public final Guideline glStart;
    public final Guideline glTop;
    public final ImageView ivBackBtn;
    /**
     * The view that shows the chosen bitmap; its type is the library view, not ImageView.
     */
    public final TouchImageView ivShowBitmap;
    public final TextView tvAppName;

    public ShowEditorImagesBinding(ConstraintLayout root, ConstraintLayout clBottom, Guideline glEnd,
            Guideline glMiddle, Guideline glStart, Guideline glTop, ImageView ivBackBtn, TouchImageView ivShowBitmap,
            TextView tvAppName) {
        this.root = root;
        this.clBottom = clBottom;
        this.glEnd = glEnd;
        this.glMiddle = glMiddle;
        this.glStart = glStart;
        this.glTop = glTop;
        this.ivBackBtn = ivBackBtn;
        this.ivShowBitmap = ivShowBitmap;
        this.tvAppName = tvAppName;
    }
}
