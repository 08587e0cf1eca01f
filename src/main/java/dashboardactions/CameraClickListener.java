/*
 * Handles the camera card by asking only for the camera permission. ActivityResultHandler decides
 * what happens next.
 */
package dashboardactions;

import android.Manifest;
import android.view.View;

import com.example.backgroundremover.views.dashboardactivity.DashboardActivity;

/**
 * Camera card: asks for the camera; ActivityResultHandler (index 3) takes the answer.
 */
public final class CameraClickListener implements View.OnClickListener {
    private final DashboardActivity activity;

    public CameraClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.permissionsLauncher.launch(new String[]{Manifest.permission.CAMERA});
    }
}
