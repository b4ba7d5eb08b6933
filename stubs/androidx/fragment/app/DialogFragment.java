// Stand-in for AndroidX's DialogFragment over the framework's: K() makes the dialog, showsDialog whether it is shown.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

public abstract class DialogFragment extends android.app.DialogFragment {
    public boolean showsDialog = true;
    public FragmentHostCallback host;

    public abstract Dialog K();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        host = new FragmentHostCallback(activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = K();
        setShowsDialog(showsDialog);
        return dialog;
    }
}
