/*
 * Hosts the web portal in a WebView and adapts it to device state. onCreate stops at once if a
 * default proxy is set. Otherwise it initializes OneSignal, configures and loads the WebView,
 * builds a loading dialog, requests missing media and notification permissions, and starts
 * watching connectivity. onBackPressed maps known portal pages to a parent page and asks for
 * confirmation on the home and login pages. onActivityResult hands picked file URIs to the pending
 * filePathCallback.
 */
package com.pelmezo.ludo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.ProxyInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.onesignal.OneSignal;

import contract.RequestPermissionsContract;

import appcompat.AvailabilityUtils;
import appcompat.DialogBuilder;
import appcompat.ExitDialog;
import appcompat.CompatActivity;

import content.PermissionCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import network.ActivityHolder;

import app.ludo.ui.ExitConfirmClickListener;
import app.ludo.ui.DismissClickListener;
import app.ludo.ui.FileChooserChromeClient;
import app.ludo.ui.PageLoadWebViewClient;
import app.ludo.ui.PermissionResultListener;
import app.ludo.ui.PermissionRequestClickListener;

import user.banker.ludo.R;

public class MainActivity extends  CompatActivity
{
    public static final int DEFAULT_FLAG = 0;
    public WebView webView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Pending file-chooser callback; onActivityResult delivers one result to it and then sets it
     * to null, so each chooser request is answered at most once.
     */
    public ValueCallback filePathCallback;
    /**
     * Built in onCreate from loading_dialog with cancelable false, so back presses and outside
     * taps do not dismiss it.
     */
    public ExitDialog progressDialog;
    public boolean permissionRequested;
    public boolean oneSignalIdLoaded;
    /**
     * Set only on API 24 and above, which is why onDestroy checks it for null before
     * unregistering.
     */
    public ActivityHolder networkCallback;


    /**
     * Registering in a field initializer happens before onCreate, as the result registry requires.
     * The counter makes each key unique, and PermissionResultListener receives the grant results.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = activityResultRegistry.register(
            "activity_rq" + nextLocalRequestCode.getAndIncrement(), this, new RequestPermissionsContract(), new PermissionResultListener(this));

    /**
     * Starts true; only the pre-API-24 check below sets it to false.
     */
    public boolean online = true;
    public String  homeUrl = "https://portal.example/main2.php";

    public MainActivity() {
        this.permissionRequested = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ConnectivityManager vpnCheck = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean proxyDetected = false;

// For API 23 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // getDefaultProxy returns null when no proxy is configured; a proxy with a host counts
            // as detected. Below API 23 this check is skipped and proxyDetected stays false.
            ProxyInfo proxyInfo = vpnCheck.getDefaultProxy();
            if (proxyInfo != null && proxyInfo.getHost() != null) {
                proxyDetected = true;
            }
        }

        if (proxyDetected) {
            Toast.makeText(this, "Proxy detected", Toast.LENGTH_LONG).show();

            // The return keeps the rest of setup from running on an activity that is already
            // finishing.
            finish();  // close the app
            return;
        }

        // OneSignal Initialization
        OneSignal.initWithContext(this);
        // OneSignal is also initialized in the application class; this repeats it with the
        // activity as context.
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");


        // Initialize SwipeRefreshLayout
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);


        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // JavaScript, file access and multiple-window support are all turned on for the pages the
        // portal serves.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportMultipleWindows(true);

        webView.setWebChromeClient(new FileChooserChromeClient(MainActivity.this));

        webView.setWebViewClient(new PageLoadWebViewClient(this));

        // Load initial URL
        // The home page starts loading before the connectivity check below. On older APIs with no
        // network, the check replaces it with offline.html.
        webView.loadUrl(homeUrl);



        // The loading dialog is created here but not shown; only the layout resource id is
        // supplied, unlike the exit dialog, which passes an inflated view and id 0.
        DialogBuilder loadingDialogBuilder = new DialogBuilder(MainActivity.this);

        loadingDialogBuilder.params.cancelable=false;
        AvailabilityUtils loadingParams = loadingDialogBuilder.params;
        loadingParams.view = null;
        loadingParams.viewLayoutResId = R.layout.loading_dialog;
        progressDialog = loadingDialogBuilder.create();



        // Set refresh listener
        swipeRefreshLayout.setOnRefreshListener(new PermissionResultListener(this));



        // Collects permissions not yet granted, so the request below asks only for what is
        // missing.
        List<String> missingPermissions = new ArrayList<>();

        // API 33 and above checks READ_MEDIA_IMAGES and POST_NOTIFICATIONS, API 23 to 32 checks
        // READ_EXTERNAL_STORAGE, and below 23 runtime permissions do not exist, so the list stays
        // empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] perms = {android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.POST_NOTIFICATIONS};

            for (String permission :perms) {
                // Any result other than granted counts as missing.
                if (PermissionCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permission);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }

        // Example: on API 33 with images granted and notifications denied, array becomes
        // {POST_NOTIFICATIONS}.
        if (!missingPermissions.isEmpty()) {
            String[] array = missingPermissions.toArray(new String[0]);
            boolean shouldShowRationale = false;
            for (String str : array) {
                // A single permission that needs a rationale is enough to show the dialog for the
                // whole array.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(str)) {
                    shouldShowRationale = true;
                    break;
                }
            }
            if (shouldShowRationale) {
                DialogBuilder materialAlertDialogBuilder = new DialogBuilder(MainActivity.this);
                AvailabilityUtils rationaleParams = materialAlertDialogBuilder.params;
                rationaleParams.message = "Please allow all permissions";
                rationaleParams.cancelable = false;
                rationaleParams.positiveButtonText = "YES";
                // YES passes the same array to PermissionRequestClickListener; NO is handled by
                // DismissClickListener. The dialog cannot be cancelled, so one of the two buttons
                // must be pressed.
                rationaleParams.positiveButtonListener = new PermissionRequestClickListener(this, array);
                rationaleParams.negativeButtonText = "NO";
                rationaleParams.negativeButtonListener = new DismissClickListener();
                materialAlertDialogBuilder.create().show();
            } else {
                // With no rationale needed, the request goes straight out, and its results reach
                // PermissionResultListener.
                this.permissionLauncher.launch(array);
            }
        }



        // Track connectivity; without a network the offline page is shown
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // API 24 and above gets continuous updates through the registered callback. Older devices
        // get a single check: API 23 reads the active network's capabilities, while below 23
        // networkCapabilities is always null, so the offline page is always shown there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            networkCallback = new ActivityHolder(1, this);
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } else {
            NetworkCapabilities networkCapabilities = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()) : null;
            if (networkCapabilities == null || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                this.online = false;
                // Replaces the home page that started loading earlier; online stays false until
                // something else changes it.
                webView.loadUrl("file:///android_asset/offline.html");
                return;
            }
            this.online = true;
            // Reloads the page already requested from homeUrl once internet capability is
            // confirmed.
            webView.reload();
        }



    }


    @Override
    public final void onDestroy() {
        // The network callback holds this activity, so it is released with it.
        if (networkCallback != null) {
            ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
        }
        // The callback is unregistered before super.onDestroy, while the system service is still
        // reachable from this activity.
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {

        // Before the first page commits there is no URL; an empty one takes the default back.
        String currentUrl = Objects.toString(webView.getUrl(), "");
        // Target for the join and upload pages; the ludomatch page itself goes up to the site
        // root.
        String mainPageUrl = "https://portal.example/ludomatch.php";

        // Matching uses exact strings, so any query or trailing slash not listed falls to the
        // default branch. For example, profile.php?tab=1 uses WebView history instead of going to
        // the root.
        if (currentUrl.equals("https://portal.example/join.php") ||
                currentUrl.equals("https://portal.example/upload.php")) {

            // ✅ Redirect to main match page
            webView.loadUrl(mainPageUrl);

        } else if (currentUrl.equals("https://portal.example/ludomatch.php")) {
            webView.loadUrl("https://portal.example");
        } else if (currentUrl.equals("https://portal.example/editprofile.php")) {
            webView.loadUrl("https://portal.example/profile.php");
        } else if (currentUrl.equals("https://portal.example/profile.php") ||
                currentUrl.equals("https://portal.example/mywallet.php")||
                currentUrl.equals("https://portal.example/admin.php")) {

            webView.loadUrl("https://portal.example");

        } else if (currentUrl.equals("https://portal.example/mywallet2.php")) {
            // mywallet2 goes back to the profile page, not to mywallet.php.
            webView.loadUrl("https://portal.example/profile.php");
        } else if (currentUrl.equals("https://portal.example/mywallet/transactions.php") ||
                currentUrl.equals("https://portal.example/mywallet/withdraw.php") ||
                currentUrl.equals("https://portal.example/mywallet/deposit.php") ||
                currentUrl.equals("https://portal.example/mywallet/winningtogaming.php")) {

            // ✅ Go back to mywallet from its subpages
            webView.loadUrl("https://portal.example/mywallet.php");

        } else if (currentUrl.equals("https://portal.example") ||


                currentUrl.equals("https://portal.example/") ||
                currentUrl.equals("https://portal.example/login.php?") ||
                currentUrl.equals("https://portal.example/login.php?") ||

                currentUrl.equals("https://portal.example/index.php") ||
                currentUrl.equals("https://portal.example/") ||
                currentUrl.equals("https://portal.example/index.php/")


        ) {
            // ✅ Show confirmation dialog
            DialogBuilder builder = new DialogBuilder(this);
            // Inflating with a null parent means the root element's layout params are not applied.
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_custom_style,null);
            AvailabilityUtils dialogParams = builder.params;
            dialogParams.view = dialogView;
            // A view is supplied with layout id 0, so the dialog shows this inflated layout.
            dialogParams.viewLayoutResId = 0;

            // The dialog is created before the buttons are wired so both listeners can hold it.
            ExitDialog dialog = builder.create();

            TextView title = dialogView.findViewById(R.id.dialogTitle);
            TextView message = dialogView.findViewById(R.id.dialogMessage);
            Button yesBtn = dialogView.findViewById(R.id.positiveButton);
            Button noBtn = dialogView.findViewById(R.id.negativeButton);

            // Handle button clicks
            yesBtn.setOnClickListener(new ExitConfirmClickListener(this, dialog));

            // The No button gets its own listener that holds the dialog.
            noBtn.setOnClickListener(new com.google.android.material.datepicker.l_2(4, dialog));

            dialog.show();


        } else {
            // ✅ Default back behavior (WebView page back)
            if (webView.canGoBack()) {
                // Pages not listed use WebView history first and close through the activity only
                // when there is nothing left to go back to.
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }







    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 1 with a pending callback is handled here; any other result goes
        // straight to super.
        if (requestCode == 1 && filePathCallback != null) {
            Uri[] fileURISArray = null;
            // A cancelled pick or null intent leaves the array null, and passing null tells the
            // WebView that no file was chosen.
            if (intent != null && resultCode == RESULT_OK) {
                // ClipData holds multi-selection results and is checked first; picking three
                // images gives an array of three, while a single pick arrives through getData.
                if (intent.getClipData() != null) {
                    int itemCount = intent.getClipData().getItemCount();
                    fileURISArray = new Uri[itemCount];
                    for (int i = 0; i < itemCount; i++) {
                        fileURISArray[i] = intent.getClipData().getItemAt(i).getUri();
                    }
                } else if (intent.getData() != null) {
                    fileURISArray = new Uri[]{intent.getData()};
                }
            }
            filePathCallback.onReceiveValue(fileURISArray);
            // Clearing the callback stops a later result with code 1 from calling it a second
            // time.
            filePathCallback = null;
        }
        // super is always called so that other request codes are still dispatched.
        super.onActivityResult(requestCode, resultCode, intent);
    }

}
