/*
 * Registers itself as the activity's permission callback, then asks for storage access. When the
 * answer arrives through invoke, it opens the picker, whose result ActivityResultHandler takes
 * with index 1.
 */
package dashboardactions;

import android.view.View;

import com.backgrounderaser.rappidtech.R;
import com.example.backgroundremover.views.dashboardactivity.DashboardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Pick image card: once storage access is granted, opens the system picker for an image; a refusal
 * shows the permission dialog.
 */
public final class GalleryClickListener implements View.OnClickListener, Function1<Boolean, Unit> {
    private final DashboardActivity activity;

    public GalleryClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Set before the request so that the index 0 result finds this listener.
        activity.onPermissionResult = this;
        DashboardActivity.requestStoragePermission(activity);
    }

    @Override
    public Unit invoke(Boolean granted) {
        if (granted) {
            activity.contentLauncher.launch("image/*");
        } else {
            activity.showPermissionDialog(R.string.storage_permission_message);
        }
        return Unit.INSTANCE;
    }
}
