// Stand-in for OneSignal's permission subscription state; nothing reads it here.
package com.onesignal;

public final class OSPermissionState {
}
