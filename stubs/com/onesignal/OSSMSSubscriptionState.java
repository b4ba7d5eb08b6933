// Stand-in for OneSignal's SMS subscription state; nothing reads it here.
package com.onesignal;

public final class OSSMSSubscriptionState {
}
