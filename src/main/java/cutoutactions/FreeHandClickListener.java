/*
 * Handles the free hand button, and holds the routine that both tool buttons share to set the cut
 * view's mode and mark the chosen tool as selected. The two buttons always show opposite looks
 * because one flag drives both.
 */
package cutoutactions;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.backgrounderaser.rappidtech.R;
import com.example.backgroundremover.views.cutout.CutOutActivity;

import com.backgrounderaser.rappidtech.databinding.LlViewOutBinding;

/**
 * The free hand tool button: the finger draws the selection.
 */
public final class FreeHandClickListener implements View.OnClickListener {
    private final CutOutActivity activity;

    public FreeHandClickListener(CutOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        select(activity, true);
    }

    /** Switches the cut view to free hand or rectangle, and the selected look to that tool. */
    static void select(CutOutActivity activity, boolean freeHand) {
        // The mode changes first, which clears any selection in progress. The activity's cutView
        // must exist before a button is tapped.
        activity.cutView.setRectangleMode(!freeHand);
        LlViewOutBinding tools = activity.getBinding().llViewOut;
        int selected = R.drawable.bg_markup_tools_selected;
        int unselected = R.drawable.bg_markup_tools_unselected;
        int white = ContextCompat.getColor(activity, R.color.white);
        int line = ContextCompat.getColor(activity, R.color.line_color);
        tools.viewFreeHand.setBackgroundResource(freeHand ? selected : unselected);
        tools.viewRectangleCutting.setBackgroundResource(freeHand ? unselected : selected);
        // The chosen tool's icon is tinted white and the other is tinted with line_color.
        tools.ivFreeHand.setColorFilter(freeHand ? white : line);
        tools.ivRectangleCutting.setColorFilter(freeHand ? line : white);
    }
}
