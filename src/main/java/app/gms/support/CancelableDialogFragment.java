/*
 * Lets a caller give a DialogFragment a ready-made Dialog and a cancel listener. K() returns that
 * dialog, or an empty AlertDialog built lazily when none was given. onCancel forwards cancel
 * events to the listener.
 */
package app.gms.support;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;

public class CancelableDialogFragment extends DialogFragment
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
        Dialog dialog = this.dialog;
        if (dialog == null) {
            // showsDialog is cleared on every call that returns the fallback, not only on the call
            // that builds it.
            showsDialog = false;
            if (fallbackDialog == null) {
                FragmentHostCallback host = this.host;
                // With no host, the builder receives a null context.
                fallbackDialog = new AlertDialog.Builder(host == null ? null : (FragmentActivity) host.activity).create();
            }
            dialog = fallbackDialog;
        }
        return dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        // Without a listener, the cancel event is dropped.
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }
}
