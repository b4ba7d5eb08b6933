/*
 * Click handler that closes the exit dialog and then shuts the app down.
 */
package app.ludo.ui;

import android.view.View;

import com.pelmezo.ludo.MainActivity;

import appcompat.ExitDialog;

public final class ExitConfirmClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final ExitDialog dialog;

    public ExitConfirmClickListener(MainActivity activity, ExitDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity. System.exit then stops the process as well.
        dialog.dismiss();
        activity.finishAffinity();
        System.exit(0);
    }
}
