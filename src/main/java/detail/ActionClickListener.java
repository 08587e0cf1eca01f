/*
 * Handles the cut detail screen's buttons. On save, the static bitmap that CutView stored is
 * handed to the static onCutResult, so both must be set before the save button is tapped.
 */
package detail;

import android.view.View;

import com.example.backgroundremover.views.cutout.CutOutActivity;
import com.example.backgroundremover.views.cuttingdetail.CuttingDetailActivity;

/**
 * The cut detail's buttons: 0 back, 1 save, which hands the cut to the editor and closes.
 */
public final class ActionClickListener implements View.OnClickListener {
    private final CuttingDetailActivity activity;
    private final int action;

    public ActionClickListener(CuttingDetailActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Any action other than 0 is treated as save.
        if (action == 0) {
            activity.onBackPressed();
        } else {
            CuttingDetailActivity.onCutResult.invoke(CutOutActivity.cutBitmap);
            activity.finish();
        }
    }
}
