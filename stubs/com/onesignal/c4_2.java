// Stand-in for OneSignal's state holder: the kept context and the device's states.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;

public final class c4_2 {
    public static final String USER_ID = "userId";
    public static Context b;

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("OneSignal", Context.MODE_PRIVATE);
    }

    public static OSSubscriptionState m(Context context) {
        return new OSSubscriptionState(preferences(context).getString(USER_ID, null));
    }

    public static w2_2 k(Context context) {
        return new w2_2();
    }

    public static e1_2 j(Context context) {
        return new e1_2();
    }

    public static z2_2 l(Context context) {
        return new z2_2();
    }
}
