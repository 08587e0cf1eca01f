/*
 * Feeds the eraser's size bar straight into the hover view, with one progress step per bitmap
 * pixel of brush diameter.
 */
package eraseractions;

import android.widget.SeekBar;

import com.example.backgroundremover.views.eraser.EraserActivity;

/**
 * The eraser's size bar: sets the brush size.
 */
public final class EraserSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final EraserActivity activity;

    public EraserSeekBarListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so a value set from code resizes the brush too; a progress of 0
        // gives a hairline stroke.
        activity.mHoverView.setBrushSize(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
