// Stand-in for AppCompat's AlertController.AlertParams: what MainActivity sets on a dialog.
package appcompat;

import android.content.DialogInterface;
import android.view.View;

public final class AvailabilityUtils {
    public boolean cancelable = true;
    public View view;
    // 0: use view.
    public int viewLayoutResId;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
}
