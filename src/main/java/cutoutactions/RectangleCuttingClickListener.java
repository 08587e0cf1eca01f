/*
 * Switches the cut screen to rectangle selection by calling the same routine as the free hand
 * button, with freeHand set to false.
 */
package cutoutactions;

import android.view.View;

import com.example.backgroundremover.views.cutout.CutOutActivity;

/**
 * The rectangle tool button: a drag spans the selection.
 */
public final class RectangleCuttingClickListener implements View.OnClickListener {
    private final CutOutActivity activity;

    public RectangleCuttingClickListener(CutOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FreeHandClickListener.select(activity, false);
    }
}
