/*
 * Feeds the threshold bar into the hover view as the largest per-channel difference a joined pixel
 * may have, e.g. progress 20 lets each channel differ by up to 20.
 */
package magictools;

import android.widget.SeekBar;

import com.example.backgroundremover.views.magic.MagicActivity;

/**
 * The magic threshold bar: sets how far a colour may lie from the tapped one.
 */
public final class MagicSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final MagicActivity activity;

    public MagicSeekBarListener(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so a value set from code changes the threshold too.
        activity.mHoverView.setMagicThreshold(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
