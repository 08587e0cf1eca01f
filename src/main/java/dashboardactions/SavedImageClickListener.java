/*
 * Handles the saved image card. It asks the activity-scoped EditorViewModel for all saved images
 * and shows a toast when there are none; otherwise it opens the viewer.
 */
package dashboardactions;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.example.backgroundremover.views.dashboardactivity.DashboardActivity;
import com.example.backgroundremover.views.imagedetail.ShowEditorImages;

import detail.ImageSource;
import editor.EditorViewModel;
import utils.ImageUtils;

/**
 * Saved image card: opens the newest saved image, the first of EditorViewModel's list.
 */
public final class SavedImageClickListener implements View.OnClickListener {
    private final DashboardActivity activity;

    public SavedImageClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (new ViewModelProvider(activity).get(EditorViewModel.class).getImages(ImageSource.ALL).isEmpty()) {
            ImageUtils.showToast(activity, "No saved image yet");
        } else {
            // 0 is the position of the first image in the list.
            activity.startActivity(new Intent(activity, ShowEditorImages.class).putExtra("EditedImages", 0));
        }
    }
}
