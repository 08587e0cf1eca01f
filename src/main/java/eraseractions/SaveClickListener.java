/*
 * Passes the edited bitmap to the static bitmapCallback before finishing, so the receiver can copy
 * it while the eraser screen is still open.
 */
package eraseractions;

import android.view.View;

import com.example.backgroundremover.views.eraser.EraserActivity;

/**
 * The eraser's save button (ivSaveId): hands the edited bitmap to the editor and closes.
 */
public final class SaveClickListener implements View.OnClickListener {
    private final EraserActivity activity;

    public SaveClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EraserActivity.bitmapCallback.invoke(activity.getEraserBitmap());
        activity.finish();
    }
}
