/*
 * Boots MainActivity through create, start, resume and visible under Robolectric, prints the
 * application class, the WebView's last loaded URL and the latest dialog and toast, then checks
 * the activity did not finish itself.
 */
package com.pelmezo.ludo;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android would, with Robolectric as the host, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public final class StartApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible().get();
        System.out.println("Application: " + activity.getApplication().getClass().getName());
        System.out.println("WebView loaded: " + shadowOf(activity.webView).getLastLoadedUrl());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog that was built but is no longer showing prints as none, the same as no dialog
        // at all.
        System.out.println("Dialog: " + (dialog == null || !dialog.isShowing() ? "none" : shadowOf(dialog).getMessage()));
        Toast toast = ShadowToast.getLatestToast();
        System.out.println("Toast: " + (toast == null ? "none" : ShadowToast.getTextOfLatestToast()));
        // The printed lines are only for reading; this is the one check, and it fails if the
        // activity is already finishing after it became visible.
        assertFalse(activity.isFinishing());
    }
}
