package eraseractions;

import com.example.backgroundremover.views.eraser.EraserActivity;

/**
 * The eraser's back button: closes it with no change.
 */
public final class EraserClickListener extends detail.BackClickListener {

    public EraserClickListener(EraserActivity activity) {
        super(activity);
    }
}
