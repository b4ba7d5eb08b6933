// Stand-in for OneSignal's push subscription state: the device's id.
package com.onesignal;

public final class OSSubscriptionState {
    public final String userId;

    public OSSubscriptionState(String userId) {
        this.userId = userId;
    }
}
