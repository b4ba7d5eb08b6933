// Stand-in for Material's shared click listener; mode 4 dismisses the dialog it holds.
package com.google.android.material.datepicker;

import android.app.Dialog;
import android.view.View;

public final class l_2 implements View.OnClickListener {
    public final int a;
    public final Object b;

    public l_2(int mode, Object target) {
        a = mode;
        b = target;
    }

    @Override
    public void onClick(View view) {
        if (a == 4) {
            ((Dialog) b).dismiss();
        }
    }
}
