/*
 * Passes the magic-edited bitmap to the static bitmapCallback before finishing, so the receiver
 * can copy it while the screen is still open.
 */
package magictools;

import android.view.View;

import com.example.backgroundremover.views.magic.MagicActivity;

/**
 * The magic tool's save button: hands the edited bitmap to the editor and closes.
 */
public final class SaveClickListener implements View.OnClickListener {
    private final MagicActivity activity;

    public SaveClickListener(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MagicActivity.bitmapCallback.invoke(activity.getMagicBitmap());
        activity.finish();
    }
}
