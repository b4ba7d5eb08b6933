/*
 * Dialog button handler that requests the stored permission set through the activity's permission
 * launcher, whichever button was pressed.
 */
package app.ludo.ui;

import android.content.DialogInterface;

import com.pelmezo.ludo.MainActivity;

public final class PermissionRequestClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    /**
     * Permission names are handed to the launcher as given to the constructor.
     */
    public final String[] permissions;

    public PermissionRequestClickListener(MainActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.permissionLauncher.launch(permissions);
    }
}
