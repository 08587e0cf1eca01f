/*
 * Holds the views of activity_cutting_detail in final fields set once by the constructor, so the
 * detail screen reaches its image, its back button and its save button directly. The constructor
 * takes the arguments in field order and stores each one as given, with no null check.
 */
package com.backgrounderaser.rappidtech.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Views of the layout activity_cutting_detail, looked up by the screen that inflates it.
 */
public final class ActivityCuttingDetailBinding {
    public final ConstraintLayout root;
    public final Guideline glRightCutImageFinal;
    public final Guideline glTopCutImageFinal;
    public final Guideline glbottomCutImageFinal;
    public final Guideline glleftCutImageFinal;
    public final ImageView ivBackCutImageFinal;
    /**
     * The image view in which the detail screen can show the cut bitmap.
     */
    public final ImageView ivCutImgView2;
    /**
     * Declared as a TextView, so a click listener is attached to it as a text view.
     */
    public final TextView ivSaveId;
    public final TextView tvHeadingNameFinal;
    public final View viewCutImageTopFinal;

    public ActivityCuttingDetailBinding(ConstraintLayout root, Guideline glRightCutImageFinal, Guideline
            glTopCutImageFinal, Guideline glbottomCutImageFinal, Guideline glleftCutImageFinal, ImageView
            ivBackCutImageFinal, ImageView ivCutImgView2, TextView ivSaveId, TextView tvHeadingNameFinal, View
            viewCutImageTopFinal) {
        this.root = root;
        this.glRightCutImageFinal = glRightCutImageFinal;
        this.glTopCutImageFinal = glTopCutImageFinal;
        this.glbottomCutImageFinal = glbottomCutImageFinal;
        this.glleftCutImageFinal = glleftCutImageFinal;
        this.ivBackCutImageFinal = ivBackCutImageFinal;
        this.ivCutImgView2 = ivCutImgView2;
        this.ivSaveId = ivSaveId;
        this.tvHeadingNameFinal = tvHeadingNameFinal;
        this.viewCutImageTopFinal = viewCutImageTopFinal;
    }
}
