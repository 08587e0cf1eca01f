/*
 * Holds eleven views of one inflated layout in final fields, each set once by the constructor and
 * never reassigned; the class does no lookup or checking of its own.
 */
package databinding;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the layout include_bg_magic, looked up by the screen that inflates it.
 */
public final class IncludeBgMagicBinding {
    /**
     * Top-level view of the layout, exactly as the caller passes it.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout clRemoveMagic;
    public final ConstraintLayout clRemoveMagicTool;
    public final ConstraintLayout clRemoveRestore;
    public final ConstraintLayout clRestoreMagic;
    public final ConstraintLayout clRestoreMagicTool;
    public final ImageView ivRemoveMagicTools;
    public final ImageView ivRestoreMagicTools;
    public final SeekBar magicSize;
    public final TextView tvRemoveMagic;
    public final TextView tvRestoreMagic;

    /**
     * Arguments follow the field declaration order and are stored unchecked, so a null argument
     * gives a null field, and swapping two arguments of the same type still compiles but binds the
     * wrong view.
     */
    public IncludeBgMagicBinding(ConstraintLayout root, ConstraintLayout clRemoveMagic, ConstraintLayout
            clRemoveMagicTool, ConstraintLayout clRemoveRestore, ConstraintLayout clRestoreMagic, ConstraintLayout
            clRestoreMagicTool, ImageView ivRemoveMagicTools, ImageView ivRestoreMagicTools, SeekBar magicSize, TextView
            tvRemoveMagic, TextView tvRestoreMagic) {
        this.root = root;
        this.clRemoveMagic = clRemoveMagic;
        this.clRemoveMagicTool = clRemoveMagicTool;
        this.clRemoveRestore = clRemoveRestore;
        this.clRestoreMagic = clRestoreMagic;
        this.clRestoreMagicTool = clRestoreMagicTool;
        this.ivRemoveMagicTools = ivRemoveMagicTools;
        this.ivRestoreMagicTools = ivRestoreMagicTools;
        this.magicSize = magicSize;
        this.tvRemoveMagic = tvRemoveMagic;
        this.tvRestoreMagic = tvRestoreMagic;
    }
}
