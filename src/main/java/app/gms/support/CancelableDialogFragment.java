package app.gms.support;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.w_2;
import androidx.fragment.app.x_2;

public class CancelableDialogFragment extends androidx.fragment.app.p_2
{
    public DialogInterface.OnCancelListener cancelListener;
    public Dialog dialog;
    public AlertDialog fallbackDialog;

    /**
     * Returns the supplied dialog, or an empty alert dialog created once when none was supplied.
     */
    @Override
    public final Dialog K()
    {
        // A supplied dialog takes precedence, and the fallback is used only when none was set.
        Dialog dialog = this.dialog;
        if (dialog == null) {
            h0 = false;
            if (fallbackDialog == null) {
                w_2 host = this.z;
                // Without an attached host the builder receives a null context.
                fallbackDialog = new AlertDialog.Builder(host == null ? null : (x_2) host.N).create();
            }
            dialog = fallbackDialog;
        }
        return dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }
}
