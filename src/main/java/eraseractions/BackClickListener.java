/*
 * Reuses the shared back behaviour, only narrowing its constructor to the eraser screen.
 */
package eraseractions;

import com.example.backgroundremover.views.eraser.EraserActivity;

/**
 * The eraser's back button: closes it with no change.
 */
public final class BackClickListener extends detail.BackClickListener {

    public BackClickListener(EraserActivity activity) {
        super(activity);
    }
}
