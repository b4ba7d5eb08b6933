// Stand-in for AndroidX's DialogFragment over the framework's: K() makes the dialog, h0 whether it is shown, z the host.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public abstract class p_2 extends DialogFragment {
    public boolean h0 = true;
    public w_2 z;

    public abstract Dialog K();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        z = new w_2(activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = K();
        setShowsDialog(h0);
        return dialog;
    }
}
