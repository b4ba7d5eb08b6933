// Stand-in for OneSignal's email subscription state; nothing reads it here.
package com.onesignal;

public final class OSEmailSubscriptionState {
}
