package com.pelmezo.ludo;

import android.app.Application;

import com.onesignal.OneSignal;
import com.onesignal.b4_2;

public class ApplicationClass extends Application {

    @Override
    public final void onCreate()
    {
        super.onCreate();

        OneSignal.A(this);

        // OneSignal Initialization
        OneSignal.R("YOUR_ONESIGNAL_APP_ID");


        // OneSignal log levels
        b4_2 logcat = b4_2.VERBOSE;
        b4_2 remote = b4_2.NONE;
        // Both levels are assigned before the call below: VERBOSE for logcat, NONE for remote.
        OneSignal.g = logcat;
        OneSignal.f = remote;
        OneSignal.I(false, null);




    }
}
