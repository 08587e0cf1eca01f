/*
 * Opens the system's details page for this app, either from the permission dialog's positive
 * button or when run directly. The dialog path closes the dialog first and then runs the
 * activity's openSettingsRunnable instead of starting the page itself.
 */
package dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.example.backgroundremover.views.dashboardactivity.DashboardActivity;

/**
 * The permission dialog's Settings button, and the home screen's openSettingsRunnable: opens this
 * app's page in the system settings.
 */
public final class SettingsDialogListener implements DialogInterface.OnClickListener, Runnable {
    private final DashboardActivity activity;

    public SettingsDialogListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.openSettingsRunnable.run();
    }

    @Override
    public void run() {
        // Uri.fromParts with a null fragment gives "package:" followed by the package name, which
        // the tests check for.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
