/*
 * Selects magic remove through the activity's selectMagicTool, whose button look the restore
 * button reverses.
 */
package magictools;

import android.view.View;

import com.example.backgroundremover.views.magic.MagicActivity;

/**
 * The magic remove tool button.
 */
public final class RemoveToolClickListener implements View.OnClickListener {
    private final MagicActivity activity;

    public RemoveToolClickListener(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectMagicTool();
    }
}
