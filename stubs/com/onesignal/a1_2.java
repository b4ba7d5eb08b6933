// Stand-in for OneSignal's device state; a is the subscription's id.
package com.onesignal;

public final class a1_2 {
    public final String a;

    public a1_2(OSSubscriptionState subscription, w2_2 permission, e1_2 email, z2_2 sms) {
        a = subscription.userId;
    }
}
