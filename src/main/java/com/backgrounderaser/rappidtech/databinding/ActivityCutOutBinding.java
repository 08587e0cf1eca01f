/*
 * Holds the views of activity_cut_out in final fields set once by the constructor. The tool strip
 * is a nested binding, so the cut screen's tool buttons are reached through llViewOut. The
 * constructor stores each reference as given.
 */
package com.backgrounderaser.rappidtech.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Views of the layout activity_cut_out, looked up by the screen that inflates it.
 */
public final class ActivityCutOutBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clMainCutImage;
    public final Guideline glEnd;
    public final Guideline glMiddle;
    public final Guideline glStart;
    public final Guideline glTop;
    public final ImageView ivBackBtn;
    /**
     * FreeHandClickListener reaches the tool views through this field when it changes the selected
     * look.
     */
    public final LlViewOutBinding llViewOut;
    public final TextView tvAppName;

    public ActivityCutOutBinding(ConstraintLayout root, ConstraintLayout clMainCutImage, Guideline glEnd,
            Guideline glMiddle, Guideline glStart, Guideline glTop, ImageView ivBackBtn, LlViewOutBinding llViewOut,
            TextView tvAppName) {
        this.root = root;
        this.clMainCutImage = clMainCutImage;
        this.glEnd = glEnd;
        this.glMiddle = glMiddle;
        this.glStart = glStart;
        this.glTop = glTop;
        this.ivBackBtn = ivBackBtn;
        this.llViewOut = llViewOut;
        this.tvAppName = tvAppName;
    }
}
