/*
 * Holds the views of activity_magic in final fields set once by the constructor. The magic tool
 * panel is a nested IncludeBgMagicBinding, so its seek bar and buttons are reached through
 * includeBgMagic. The constructor takes the views in field order and stores each one as given.
 */
package com.example.backgroundremover.views.magic;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import databinding.IncludeBgMagicBinding;

/**
 * Views of the layout activity_magic, looked up by the screen that inflates it.
 */
public final class MagicActivityBinding {
    public final ConstraintLayout root;
    public final Guideline bottom;
    public final ConstraintLayout clHeader;
    public final ConstraintLayout clMainLayout;
    public final ConstraintLayout clShowBgRemove;
    /**
     * The nested binding for the included panel. Its views are read through this field and are not
     * repeated as fields here.
     */
    public final IncludeBgMagicBinding includeBgMagic;
    public final ImageView ivBackBtn;
    public final TextView ivSaveId;
    /**
     * The left, right and bottom guidelines are kept with the same names as their ids in the
     * layout.
     */
    public final Guideline left;
    public final Guideline right;
    public final TextView tvHeadingImgEditr;

    public MagicActivityBinding(ConstraintLayout root, Guideline bottom, ConstraintLayout clHeader,
            ConstraintLayout clMainLayout, ConstraintLayout clShowBgRemove, IncludeBgMagicBinding includeBgMagic,
            ImageView ivBackBtn, TextView ivSaveId, Guideline left, Guideline right, TextView tvHeadingImgEditr) {
        this.root = root;
        this.bottom = bottom;
        this.clHeader = clHeader;
        this.clMainLayout = clMainLayout;
        this.clShowBgRemove = clShowBgRemove;
        this.includeBgMagic = includeBgMagic;
        this.ivBackBtn = ivBackBtn;
        this.ivSaveId = ivSaveId;
        this.left = left;
        this.right = right;
        this.tvHeadingImgEditr = tvHeadingImgEditr;
    }
}
