/*
 * Holds the views of ll_view_out, the cut screen's two tool buttons, each made of a container, an
 * icon, a label and a background view. The fields are set once by the constructor, exactly as
 * given.
 */
package com.backgrounderaser.rappidtech.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the layout ll_view_out, looked up by the screen that inflates it.
 */
public final class LlViewOutBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clFreeHand;
    public final ConstraintLayout clRectangleCutting;
    public final ImageView ivFreeHand;
    public final ImageView ivRectangleCutting;
    public final TextView tvFreeHand;
    public final TextView tvRectangleCutting;
    /**
     * FreeHandClickListener.select swaps the selected and unselected backgrounds between this view
     * and viewRectangleCutting.
     */
    public final View viewFreeHand;
    public final View viewRectangleCutting;

    public LlViewOutBinding(ConstraintLayout root, ConstraintLayout clFreeHand, ConstraintLayout
            clRectangleCutting, ImageView ivFreeHand, ImageView ivRectangleCutting, TextView tvFreeHand, TextView
            tvRectangleCutting, View viewFreeHand, View viewRectangleCutting) {
        this.root = root;
        this.clFreeHand = clFreeHand;
        this.clRectangleCutting = clRectangleCutting;
        this.ivFreeHand = ivFreeHand;
        this.ivRectangleCutting = ivRectangleCutting;
        this.tvFreeHand = tvFreeHand;
        this.tvRectangleCutting = tvRectangleCutting;
        this.viewFreeHand = viewFreeHand;
        this.viewRectangleCutting = viewRectangleCutting;
    }
}
