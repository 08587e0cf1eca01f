/*
 * Receives the results of the home screen's launchers and branches on the index it was built with.
 * The camera path is two steps: once the camera permission is granted, a file Uri is made and
 * stored in activity.photoUri, and the camera is launched with it. When the camera returns true,
 * the editor opens on that same Uri.
 */
package dashboardactions;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.FileProvider;

import com.backgrounderaser.rappidtech.R;
import com.example.backgroundremover.views.dashboardactivity.DashboardActivity;
import com.example.backgroundremover.views.imageeditor.ImageEditorActivity;

import java.io.File;
import java.util.Map;

/**
 * Takes the results of the home screen's four launchers; index tells them apart: 0 the storage
 * permission, 1 the picked image, 2 the camera's photo, 3 the camera permission.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ActivityResultHandler implements ActivityResultCallback {
    private final DashboardActivity activity;
    private final int index;

    public ActivityResultHandler(DashboardActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (index) {
            case 0:
                // The callback is whatever the gallery button registered just before asking. If
                // none was set, the result is dropped.
                if (activity.onPermissionResult != null) {
                    activity.onPermissionResult.invoke(isGranted(result, Manifest.permission.READ_EXTERNAL_STORAGE));
                }
                break;
            case 1:
                // The picker returns null when nothing is chosen.
                if (result != null) {
                    openEditor((Uri) result);
                }
                break;
            case 2:
                if (Boolean.TRUE.equals(result)) {
                    // Reads the Uri that was stored when the camera was launched, so the same
                    // activity instance has to still hold it.
                    openEditor(activity.photoUri);
                }
                break;
            // Any index other than 0, 1 and 2 is handled as the camera permission result.
            default:
                if (isGranted(result, Manifest.permission.CAMERA)) {
                    File folder = new File(activity.getCacheDir(), "camera");
                    folder.mkdirs();
                    File photo = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
                    // photoUri is set before the launch so that the result for index 2 can find
                    // it. A name built from milliseconds 1234 gives IMG_1234.jpg.
                    activity.photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo);
                    activity.uriLauncher.launch(activity.photoUri);
                } else {
                    activity.showPermissionDialog(R.string.camera_permission_message);
                }
        }
    }

    private static boolean isGranted(Object result, String permission) {
        // A permission missing from the map counts as refused, because get returns null and that
        // is not TRUE.
        return Boolean.TRUE.equals(((Map<String, Boolean>) result).get(permission));
    }

    private void openEditor(Uri uri) {
        // The Uri is passed as a string under the key uri.
        activity.startActivity(new Intent(activity, ImageEditorActivity.class).putExtra("uri", uri.toString()));
    }
}
