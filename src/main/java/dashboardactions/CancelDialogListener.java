/*
 * Closes the permission dialog. It holds no state, so one shared instance serves every dialog.
 */
package dashboardactions;

import android.content.DialogInterface;

/**
 * The permission dialog's Cancel button: closes the dialog.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    private CancelDialogListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
