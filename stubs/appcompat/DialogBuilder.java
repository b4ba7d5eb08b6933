// Stand-in for Material's MaterialAlertDialogBuilder: builds a framework AlertDialog from its params.
package appcompat;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

public final class DialogBuilder {
    public final Context context;
    public final AvailabilityUtils params = new AvailabilityUtils();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Only cancelable, view, message, positive and negative buttons reach the dialog; the real
     * builder also applies title, icon, neutral button and Material background.
     */
    public ExitDialog create() {
        ExitDialog dialog = new ExitDialog(context);
        dialog.setCancelable(params.cancelable);
        dialog.setView(params.viewLayoutResId != 0 ? LayoutInflater.from(context).inflate(params.viewLayoutResId, null) : params.view);
        dialog.setMessage(params.message);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
        return dialog;
    }
}
