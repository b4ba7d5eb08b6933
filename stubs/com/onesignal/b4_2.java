// Stand-in for OneSignal's log levels.
package com.onesignal;

public enum b4_2 {
    NONE, VERBOSE
}
