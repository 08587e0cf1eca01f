/*
 * Puts the magic hover view into restore mode, so the next tap brings a region back from the
 * original, and repaints the two magic buttons so that restore shows as active.
 */
package magictools;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.backgrounderaser.rappidtech.R;
import com.example.backgroundremover.views.magic.MagicActivity;

import databinding.IncludeBgMagicBinding;

import hover.HoverView;

/**
 * The magic restore tool button: selects restore with the opposite look of selectMagicTool.
 */
public final class RestoreToolClickListener implements View.OnClickListener {
    private final MagicActivity activity;

    public RestoreToolClickListener(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mHoverView.setMode(HoverView.MAGIC_RESTORE_MODE);
        IncludeBgMagicBinding tools = activity.getBinding().includeBgMagic;
        // The restore side takes the selected background, a white icon and the tool bar text
        // colour, while the remove side takes the unselected background and the line colour.
        tools.clRemoveMagicTool.setBackgroundResource(R.drawable.bg_markup_tools_unselected);
        tools.clRemoveMagic.setBackgroundResource(R.drawable.bg_markup_tools_selected);
        tools.ivRemoveMagicTools.setColorFilter(ContextCompat.getColor(activity, R.color.line_color));
        tools.ivRestoreMagicTools.setColorFilter(ContextCompat.getColor(activity, R.color.white));
        tools.tvRemoveMagic.setTextColor(ContextCompat.getColor(activity, R.color.line_color));
        tools.tvRestoreMagic.setTextColor(ContextCompat.getColor(activity, R.color.tool_bar_color));
    }
}
