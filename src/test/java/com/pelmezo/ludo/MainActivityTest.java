/*
 * Robolectric tests for the WebView host activity: push setup through OneSignal on start, proxy
 * refusal, the loading dialog and pull-to-refresh, and permission requests. They also cover the
 * file chooser, which links leave the app, sending the push id to the site, offline handling
 * through the network callback, and back navigation with its exit dialog. Each test starts its own
 * activity and inspects it through Robolectric shadows and the activity's own fields, such as
 * webView, homeUrl and filePathCallback.
 */
package com.pelmezo.ludo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;


import com.onesignal.OneSignal;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import user.banker.ludo.R;

@RunWith(RobolectricTestRunner.class)
public final class MainActivityTest {
    private static final String[] MEDIA_AND_NOTIFICATIONS = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS};

    /**
     * Runs the activity through create, start, resume and visible, so the WebView, the dialogs and
     * the permission request are all in place.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).create().start().resume().visible().get();
    }

    private static String lastUrl(MainActivity activity) {
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    /**
     * Reads the subscription id OneSignal keeps for this device; the push id tests compare URLs
     * against it.
     */
    private static String deviceId() {
        return OneSignal.getCurrentSubscriptionState(OneSignal.appContext).userId;
    }

    @Test
    public void startInitialisesPushAndLoadsTheHomePage() {
        // Start is expected to set up OneSignal from the Application subclass with verbose logcat,
        // no remote logging and a non-empty device id. It also loads the home page with JavaScript
        // and file access on, and creates the progress dialog hidden.
        MainActivity activity = start();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ApplicationClass);
        assertEquals(app, OneSignal.appContext);
        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.appId);
        assertEquals(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.logCatLevel);
        assertEquals(OneSignal.LOG_LEVEL.NONE, OneSignal.remoteLogLevel);
        String id = deviceId();
        assertFalse(id.isEmpty());
        // The id is made once and kept.
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        assertEquals(id, deviceId());
        assertEquals("https://portal.example/main2.php", lastUrl(activity));
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertTrue(activity.webView.getSettings().getAllowFileAccess());
        assertNotNull(activity.progressDialog);
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void proxyFinishesTheActivityWithoutLoading() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A proxy on the default network makes create show a toast and finish before any WebView
        // exists, so nothing is loaded.
        shadowOf(connectivity).setProxyForNetwork(null, ProxyInfo.buildDirectProxy("proxy.example", 8080));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals("Proxy detected", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNull(activity.webView);
    }

    @Test
    public void progressShowsAndHidesTheLoadingDialog() {
        MainActivity activity = start();
        WebChromeClient client = shadowOf(activity.webView).getWebChromeClient();
        // Progress below 100 shows the loading dialog, and 100 hides it.
        client.onProgressChanged(activity.webView, 40);
        client.onProgressChanged(activity.webView, 70);
        assertTrue(activity.progressDialog.isShowing());
        client.onProgressChanged(activity.webView, 100);
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void pullReloadsAndEndsTheRefresh() {
        MainActivity activity = start();
        long now = SystemClock.uptimeMillis();
        // A drag from y 10 to 300 at the same x triggers one reload, and the refresh indicator is
        // already off afterwards.
        activity.swipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
        activity.swipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 50, 300, 0));
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
        assertFalse(activity.swipeRefreshLayout.refreshing);
    }

    @Test
    public void missingPermissionsAreRequestedAndTheResultToasted() {
        MainActivity activity = start();
        // Start requests both media images and notifications. One denial out of two gives the
        // denied toast, while two grants give the granted one.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(MEDIA_AND_NOTIFICATIONS, request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, MEDIA_AND_NOTIFICATIONS, new int[] {0, -1});
        assertEquals("Some permissions were denied", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(request.requestCode, MEDIA_AND_NOTIFICATIONS, new int[] {0, 0});
        assertEquals("All permissions granted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rationaleDialogRequestsOnYesOnly() {
        // When a rationale is due for notifications, start shows the rationale dialog instead of
        // requesting. No only dismisses it, and Yes requests both permissions.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        MainActivity activity = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please allow all permissions", shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertArrayEquals(MEDIA_AND_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void fileChooserAnswersThePageCallback() {
        MainActivity activity = start();
        WebChromeClient client = shadowOf(activity.webView).getWebChromeClient();
        List<Uri[]> answers = new ArrayList<>();
        ValueCallback<Uri[]> callback = answers::add;
        assertTrue(client.onShowFileChooser(activity.webView, callback, null));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        Intent picker = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Uri one = Uri.parse("content://images/1");
        Uri two = Uri.parse("content://images/2");
        // A result with a single data URI answers a one-element array and clears the stored
        // callback. Clip data answers every item in order, and a cancelled result (code 0) answers
        // null.
        activity.onActivityResult(1, -1, new Intent().setData(one));
        assertArrayEquals(new Uri[] {one}, answers.get(0));
        assertNull(activity.filePathCallback);
        client.onShowFileChooser(activity.webView, callback, null);
        Intent several = new Intent();
        several.setClipData(ClipData.newRawUri("", one));
        several.getClipData().addItem(new ClipData.Item(two));
        activity.onActivityResult(1, -1, several);
        assertArrayEquals(new Uri[] {one, two}, answers.get(1));
        client.onShowFileChooser(activity.webView, callback, null);
        activity.onActivityResult(1, 0, null);
        assertNull(answers.get(2));
        // A pending callback is answered with null before the next chooser.
        client.onShowFileChooser(activity.webView, callback, null);
        client.onShowFileChooser(activity.webView, callback, null);
        assertNull(answers.get(3));
    }

    @Test
    public void listedLinksOpenOutsideAndOthersLoad() {
        MainActivity activity = start();
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // Each listed link is handed to an outside ACTION_VIEW activity with the URL unchanged,
        // and the WebView does not load it.
        String[] outside = {"https://app.webgame.example/telegram", "https://app.webgame.example/whatsapp",
                "https://app.webgame.example/developer", "https://app.webgame.example/update", "https://pay.partner.example/?rmc=5",
                "https://app.webgame.example/1", "https://app.webgame.example/2", "https://app.webgame.example/3"};
        for (String url : outside) {
            assertTrue(url, client.shouldOverrideUrlLoading(activity.webView, url));
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(url, view.getDataString());
        }
        assertEquals("https://portal.example/main2.php", activity.homeUrl);
        // Any other URL is left to the WebView and remembered as homeUrl, which the online
        // callback later reloads.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "https://portal.example/profile.php"));
        assertEquals("https://portal.example/profile.php", activity.homeUrl);
    }

    @Test
    public void pushIdIsSentToThePortalOnce() {
        MainActivity activity = start();
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // When the first page on the game site finishes, the site root is loaded with the push id
        // as onesignal_id. After that, the loaded flag stops a second load, so the last URL stays
        // the one loaded by hand.
        client.onPageFinished(activity.webView, "https://app.webgame.example/index.php");
        assertEquals("https://app.webgame.example/?onesignal_id=" + deviceId(), lastUrl(activity));
        activity.webView.loadUrl("https://app.webgame.example");
        client.onPageFinished(activity.webView, "https://app.webgame.example");
        assertEquals("https://app.webgame.example", lastUrl(activity));
    }

    @Test
    public void noPushIdLoadsNothing() {
        MainActivity activity = start();
        // Clearing OneSignal's preferences leaves no device id, so page finish loads nothing and
        // the loaded flag stays false.
        OneSignal.preferences(activity).edit().clear().commit();
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, "https://app.webgame.example/");
        assertEquals("https://portal.example/main2.php", lastUrl(activity));
        assertFalse(activity.oneSignalIdLoaded);
        // Without OneSignal's context there is no device state either.
        OneSignal.appContext = null;
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, "https://app.webgame.example/");
        assertEquals("https://portal.example/main2.php", lastUrl(activity));
    }

    @Test
    public void offlineShowsTheBundledPageAndOnlineReloads() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        String offline = "file:///android_asset/offline.html";
        // Opening the asset first makes the test fail early if offline.html is missing from the
        // bundled assets.
        activity.getAssets().open("offline.html").close();
        // Error code -2 from the WebView replaces the page with the bundled offline page.
        shadowOf(activity.webView).getWebViewClient().onReceivedError(activity.webView, -2, "no network", "https://portal.example/");
        assertEquals(offline, lastUrl(activity));
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // The callback the activity registered is called directly to report network changes.
        ConnectivityManager.NetworkCallback callback = shadowOf(connectivity).getNetworkCallbacks().iterator().next();
        activity.webView.loadUrl("about:blank");
        // Losing the network shows a toast and the offline page, even though a different page had
        // just been loaded.
        callback.onLost(null);
        assertEquals("You are offline", ShadowToast.getTextOfLatestToast());
        assertEquals(offline, lastUrl(activity));
        activity.homeUrl = "https://portal.example/profile.php";
        // Coming back online shows a toast and reloads homeUrl. If homeUrl is the offline page
        // itself, the game site's main page is loaded instead.
        callback.onAvailable(null);
        assertEquals("Internet is back", ShadowToast.getTextOfLatestToast());
        assertEquals("https://portal.example/profile.php", lastUrl(activity));
        activity.homeUrl = offline;
        callback.onAvailable(null);
        assertEquals("https://app.webgame.example/main2.php", lastUrl(activity));
        // Destroying the activity releases its callback.
        controller.destroy();
        assertTrue(shadowOf(connectivity).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void backGoesToTheParentPage() {
        MainActivity activity = start();
        // Known pages map to fixed parents: wallet subpages to the wallet page, editprofile and
        // mywallet2 to the profile, join and upload to ludomatch, and the rest to the site root.
        String[][] parents = {
                {"https://portal.example/join.php", "https://portal.example/ludomatch.php"},
                {"https://portal.example/upload.php", "https://portal.example/ludomatch.php"},
                {"https://portal.example/ludomatch.php", "https://portal.example"},
                {"https://portal.example/editprofile.php", "https://portal.example/profile.php"},
                {"https://portal.example/profile.php", "https://portal.example"},
                {"https://portal.example/mywallet.php", "https://portal.example"},
                {"https://portal.example/admin.php", "https://portal.example"},
                {"https://portal.example/mywallet2.php", "https://portal.example/profile.php"},
                {"https://portal.example/mywallet/transactions.php", "https://portal.example/mywallet.php"},
                {"https://portal.example/mywallet/withdraw.php", "https://portal.example/mywallet.php"},
                {"https://portal.example/mywallet/deposit.php", "https://portal.example/mywallet.php"},
                {"https://portal.example/mywallet/winningtogaming.php", "https://portal.example/mywallet.php"}};
        for (String[] page : parents) {
            activity.webView.loadUrl(page[0]);
            activity.onBackPressed();
            assertEquals(page[0], page[1], lastUrl(activity));
        }
    }

    @Test
    public void backOnOtherPagesUsesHistoryThenTheDefault() {
        MainActivity activity = start();
        ShadowWebView webView = shadowOf(activity.webView);
        activity.webView.loadUrl("https://portal.example/game.php");
        // On any other page, back uses WebView history when there is some. Otherwise it falls
        // through to the default back handling, which finishes the activity.
        webView.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, webView.getGoBackInvocations());
        webView.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Before the first page there is no URL, and back still takes the default.
        activity = start();
        activity.webView = new WebView(activity);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnTheHomePageAsksBeforeExiting() {
        MainActivity activity = start();
        // The root with or without a slash, login.php with an empty query, and index.php with or
        // without a slash all count as the home page. There, back opens the exit dialog, and No
        // closes it without finishing.
        String[] homes = {"https://portal.example", "https://portal.example/", "https://portal.example/login.php?",
                "https://portal.example/index.php", "https://portal.example/index.php/"};
        for (String home : homes) {
            activity.webView.loadUrl(home);
            activity.onBackPressed();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(home, dialog.isShowing());
            dialog.findViewById(R.id.negativeButton).performClick();
            assertFalse(dialog.isShowing());
        }
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom layout carries the title, the message and both button labels checked
        // here.
        String[] words = {"Exit", "Do you want to exit the app?", "No", "Yes"};
        int[] views = {R.id.dialogTitle, R.id.dialogMessage, R.id.negativeButton, R.id.positiveButton};
        for (int i = 0; i < views.length; i++) {
            assertEquals(words[i], ((TextView) dialog.findViewById(views[i])).getText().toString());
        }
        SecurityManager previous = System.getSecurityManager();
        // checkExit throws before the process can end, so the exit status surfaces as the
        // exception message. checkPermission is left empty so that installing the manager and
        // other checks still pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.findViewById(R.id.positiveButton).performClick();
            // Reaching this line means Yes returned without calling System.exit.
            throw new AssertionError("the process did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // The previous manager is put back even when an assertion fails, so later tests run
            // without this one.
            System.setSecurityManager(previous);
        }
        // Both results are seen after the exception, so Yes dismisses the dialog and finishes the
        // activity before the exit call.
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
