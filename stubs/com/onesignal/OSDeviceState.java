// Stand-in for OneSignal's device state; userId is the subscription's id.
package com.onesignal;

public final class OSDeviceState {
    public final String userId;

    public OSDeviceState(OSSubscriptionState subscription, OSPermissionState permission, OSEmailSubscriptionState email, OSSMSSubscriptionState sms) {
        userId = subscription.userId;
    }
}
