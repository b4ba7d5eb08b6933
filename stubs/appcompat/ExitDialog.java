// Stand-in for AppCompat's AlertDialog: the framework's.
package appcompat;

import android.app.AlertDialog;
import android.content.Context;

public final class ExitDialog extends AlertDialog {
    public ExitDialog(Context context) {
        super(context);
    }
}
