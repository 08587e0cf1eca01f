/*
 * Switches the eraser's hover view between erase and unerase and repaints the two tool buttons to
 * match. The erase look is left to the activity's selectEraseMode.
 */
package eraseractions;

import android.view.View;

import androidx.core.content.ContextCompat;

import binding.EraserToolBinding;

import com.backgrounderaser.rappidtech.R;
import com.example.backgroundremover.views.eraser.EraserActivity;

import hover.HoverView;

/**
 * The eraser's tool buttons: 0 selects erase, 1 selects unerase with the opposite selected look.
 */
public final class EraserToolClickListener implements View.OnClickListener {
    private final EraserActivity activity;
    private final int tool;

    public EraserToolClickListener(EraserActivity activity, int tool) {
        this.activity = activity;
        this.tool = tool;
    }

    @Override
    public void onClick(View view) {
        // Only 0 means erase; every other value, not just 1, falls through to unerase.
        if (tool == 0) {
            activity.selectEraseMode();
            return;
        }
        activity.mHoverView.setMode(HoverView.UNERASE_MODE);
        EraserToolBinding tools = activity.getBinding().includeBgEraser;
        // The unerase side takes the selected background, a white icon and the tool bar text
        // colour, while the erase side takes the unselected background and the line colour.
        tools.clEraserTool.setBackgroundResource(R.drawable.bg_markup_tools_unselected);
        tools.clUnEraser.setBackgroundResource(R.drawable.bg_markup_tools_selected);
        tools.ivEraserTools.setColorFilter(ContextCompat.getColor(activity, R.color.line_color));
        tools.ivUnEraserTools.setColorFilter(ContextCompat.getColor(activity, R.color.white));
        tools.tvEraserMagic.setTextColor(ContextCompat.getColor(activity, R.color.line_color));
        tools.tvUnEraser.setTextColor(ContextCompat.getColor(activity, R.color.tool_bar_color));
    }
}
