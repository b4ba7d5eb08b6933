/*
 * Robolectric tests for the Play services support layer: signature matching against the static
 * KnownCertificates list, availability status codes with their resolution intents and
 * notifications, and the dialog fragment. They also cover the token continuation, the insets
 * listener, the font provider query, array boxing and the unsigned buffer reader. Many of them
 * call ValueHolder, built with a different constructor argument in each test. The trusted list is
 * static and starts empty, so tests that trust a certificate assign it and the After hook empties
 * it again.
 */
package app.gms.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.WindowInsets;

import androidx.appcompat.widget.f1_2;
import androidx.appcompat.widget.x_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import u2.g0_2;
import u2.u0_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public final class GmsSupportTest {
    /**
     * Thirty bytes used as the trusted signature. The other certificate below is built from a
     * different string, so it never matches.
     */
    private static final byte[] SIGNATURE = "a certificate of thirty bytes!".getBytes();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * KnownCertificates.certificates is static and shared by every test in the process, so it is
     * emptied after each test; otherwise a trust set by one test would change the results of later
     * ones.
     */
    @After
    public void forgetTrust() {
        KnownCertificates.certificates = new GoogleCertificate[0];
    }

    /**
     * Builds an enabled package at exactly the minimum version code, so with that minimum only the
     * signature decides the status.
     */
    private static PackageInfo signedPackage(Signature... signatures) {
        PackageInfo info = new PackageInfo();
        info.packageName = Availability.PACKAGE;
        info.signatures = signatures;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = Availability.PACKAGE;
        info.applicationInfo.enabled = true;
        info.setLongVersionCode(AvailabilityCodes.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        return info;
    }

    @Test
    public void certificatesMatchOnlyASingleTrustedSignature() {
        GoogleCertificate trusted = new PackageCertificate(SIGNATURE);
        GoogleCertificate other = new PackageCertificate("another certificate, thirty!!".getBytes());
        Signature signature = new Signature(SIGNATURE);
        // A match needs exactly one signature equal to a trusted certificate. The trusted one is
        // found among others, while no signatures, two copies of the same one, or a null array all
        // give null.
        assertSame(trusted, ValueHolder.findMatchingCertificate(signedPackage(signature), other, trusted));
        assertNull(ValueHolder.findMatchingCertificate(signedPackage(signature), other));
        assertNull(ValueHolder.findMatchingCertificate(signedPackage(), trusted));
        assertNull(ValueHolder.findMatchingCertificate(signedPackage(signature, signature), trusted));
        assertNull(ValueHolder.findMatchingCertificate(signedPackage((Signature[]) null), trusted));
        assertFalse(ValueHolder.isGoogleSigned(null));
        assertFalse(ValueHolder.isGoogleSigned(signedPackage((Signature[]) null)));
        // While the trusted list is still empty, even the right signature is not Google-signed;
        // listing the certificate turns the result to true.
        assertFalse(ValueHolder.isGoogleSigned(signedPackage(signature)));
        KnownCertificates.certificates = new GoogleCertificate[] {trusted};
        assertTrue(ValueHolder.isGoogleSigned(signedPackage(signature)));
        try {
            // A certificate built from 24 bytes must fail in the constructor with
            // IllegalArgumentException.
            new GoogleCertificate(new byte[24]) {
                @Override
                public byte[] getCertBytes() {
                    return null;
                }
            };
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void availabilityReadsThePackageManager() {
        Availability availability = new Availability();
        // Status sequence: 1 while nothing is installed, 9 once installed with an untrusted
        // signature, and 0 after trusting it. A minimum one above the installed version gives 2,
        // because the check is a strict less-than.
        assertEquals(1, availability.isGooglePlayServicesAvailable(app, AvailabilityCodes.GOOGLE_PLAY_SERVICES_VERSION_CODE));
        PackageInfo gms = signedPackage(new Signature(SIGNATURE));
        shadowOf(app.getPackageManager()).installPackage(gms);
        assertEquals(9, availability.isGooglePlayServicesAvailable(app, AvailabilityCodes.GOOGLE_PLAY_SERVICES_VERSION_CODE));
        KnownCertificates.certificates = new GoogleCertificate[] {new PackageCertificate(SIGNATURE)};
        assertEquals(0, availability.isGooglePlayServicesAvailable(app, AvailabilityCodes.GOOGLE_PLAY_SERVICES_VERSION_CODE));
        assertEquals(2, availability.isGooglePlayServicesAvailable(app, AvailabilityCodes.GOOGLE_PLAY_SERVICES_VERSION_CODE + 1));
        // Reinstalling the package as disabled gives 3, and status 0 has no resolution intent.
        gms.applicationInfo.enabled = false;
        shadowOf(app.getPackageManager()).installPackage(gms);
        assertEquals(3, availability.isGooglePlayServicesAvailable(app, AvailabilityCodes.GOOGLE_PLAY_SERVICES_VERSION_CODE));
        assertNull(availability.getErrorResolutionPendingIntent(app, 0, 0, "n"));
    }

    @Test
    public void handlerNotifiesOnlyForResolvableStatuses() {
        AvailabilityHandler handler = new AvailabilityHandler(new Availability(), app);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // With nothing installed, message 1 leads to a notification carrying a content intent.
        // Once a trusted package is installed, the same message posts nothing.
        handler.handleMessage(Message.obtain(handler, 1));
        assertNotNull(shadowOf(notifications).getAllNotifications().get(0).contentIntent);
        notifications.cancelAll();
        shadowOf(app.getPackageManager()).installPackage(signedPackage(new Signature(SIGNATURE)));
        KnownCertificates.certificates = new GoogleCertificate[] {new PackageCertificate(SIGNATURE)};
        handler.handleMessage(Message.obtain(handler, 1));
        assertEquals(0, shadowOf(notifications).size());
        // An unknown message code is only logged under the GoogleApiAvailability tag, and no
        // notification is posted.
        handler.handleMessage(Message.obtain(handler, 2));
        assertEquals("Don't know how to handle this message: 2", ShadowLog.getLogsForTag("GoogleApiAvailability").get(0).msg);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void dialogFragmentShowsItsDialogOrOneFallback() {
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        CancelableDialogFragment given = new CancelableDialogFragment();
        given.dialog = new AlertDialog.Builder(activity).setMessage("Play services").create();
        List<Object> cancelled = new ArrayList<>();
        given.cancelListener = cancelled::add;
        // The fragment shows a given dialog, and cancelling that dialog reaches cancelListener
        // once the main looper runs.
        given.show(activity.getFragmentManager(), "given");
        activity.getFragmentManager().executePendingTransactions();
        assertTrue(given.dialog.isShowing());
        given.dialog.cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(1, cancelled.size());
        // Without a dialog, the fragment creates a fallback dialog when it is shown.
        CancelableDialogFragment empty = new CancelableDialogFragment();
        empty.show(activity.getFragmentManager(), "empty");
        activity.getFragmentManager().executePendingTransactions();
        assertNotNull(empty.fallbackDialog);
        assertSame(empty.fallbackDialog, empty.K());
    }

    @Test
    public void initMakesOneSharedInstance() {
        // A second init keeps the first instance, which holds the application passed in.
        ValueHolder.init(app);
        ValueHolder first = ValueHolder.instance;
        ValueHolder.init(app);
        assertSame(first, ValueHolder.instance);
        assertSame(app, first.value);
    }

    /**
     * Builds a completed task holding the given extras and failure, then runs the continuation on
     * it, returning its value or letting its exception through.
     */
    private static Object token(Bundle extras, Exception failure) {
        Task task = new Task();
        task.setResult(extras);
        task.exception = failure;
        return new ValueHolder(new x_2()).then(task);
    }

    /**
     * Turns a thrown exception into its simple class name and message, so expected failures
     * compare as plain strings.
     */
    private static String tokenError(Bundle extras, Exception failure) {
        try {
            return "returned " + token(extras, failure);
        } catch (Exception e) {
            return e.getClass().getSimpleName() + ": " + e.getMessage();
        }
    }

    private static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    @Test
    public void tokenContinuationReadsTheRegistrationBundle() {
        // registration_id and unregistered values come back as they are. The error RST maps to
        // INSTANCE_ID_RESET, while another error such as TOO_MANY becomes the IOException message.
        // A null or empty bundle gives SERVICE_NOT_AVAILABLE. An IOException failure passes
        // through unchanged, and other failures arrive wrapped in RuntimeExecutionException.
        assertEquals("token", token(bundle("registration_id", "token"), null));
        assertEquals("gone", token(bundle("unregistered", "gone"), null));
        assertEquals("IOException: INSTANCE_ID_RESET", tokenError(bundle("error", "RST"), null));
        assertEquals("IOException: TOO_MANY", tokenError(bundle("error", "TOO_MANY"), null));
        assertEquals("IOException: SERVICE_NOT_AVAILABLE", tokenError(null, null));
        assertEquals("IOException: SERVICE_NOT_AVAILABLE", tokenError(new Bundle(), null));
        assertEquals("IOException: offline", tokenError(null, new IOException("offline")));
        assertEquals("RuntimeExecutionException: java.lang.IllegalStateException: failed", tokenError(null, new IllegalStateException("failed")));
        // A task that has not completed makes the continuation throw IllegalStateException, and a
        // completed but canceled one makes it throw CancellationException.
        Task running = new Task();
        try {
            new ValueHolder(new x_2()).then(running);
            fail();
        } catch (IllegalStateException expected) {
        }
        running.complete = true;
        running.canceled = true;
        try {
            new ValueHolder(new x_2()).then(running);
            fail();
        } catch (CancellationException expected) {
        }
    }

    private static WindowInsetsCompat insets(int top) {
        return new WindowInsetsCompat(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, top, 0, 0)).build());
    }

    @Test
    public void insetsListenerStoresNewInsetsOnly() {
        CoordinatorLayout layout = new CoordinatorLayout(app);
        // The Object cast selects the constructor overload under which this holder answers
        // onApplyWindowInsets for the layout.
        ValueHolder listener = new ValueHolder((Object) layout);
        // A top inset of 24 is stored and turns on the status-bar background, which also makes the
        // layout draw. Insets of 0 then turn both off.
        listener.onApplyWindowInsets(layout, insets(24));
        assertEquals(insets(24), layout.lastInsets);
        assertTrue(layout.drawStatusBarBackground);
        assertFalse(layout.willNotDraw());
        listener.onApplyWindowInsets(layout, insets(0));
        assertFalse(layout.drawStatusBarBackground);
        assertTrue(layout.willNotDraw());
        // Equal insets change nothing.
        layout.setWillNotDraw(false);
        listener.onApplyWindowInsets(layout, insets(0));
        assertFalse(layout.willNotDraw());
        // With a background set, the layout keeps drawing even when the inset drops back to 0.
        layout.setBackground(new ColorDrawable(0xFFFFFFFF));
        listener.onApplyWindowInsets(layout, insets(1));
        listener.onApplyWindowInsets(layout, insets(0));
        assertFalse(layout.willNotDraw());
    }

    @Test
    public void connectionCallbacksUpdateTheState() {
        // The callbacks write into the shared state. A success and then a failure result are
        // stored, cause 1 keeps the stored result, and cause 2 clears both results. The calls list
        // shows that cause 1 reached only the second listener and cause 2 only the first.
        u0_2 state = new u0_2();
        List<String> calls = new ArrayList<>();
        state.c = new g0_2() {
            public void g(Bundle bundle) {}

            public void k(ConnectionResult result) {}

            public void o(int cause) {
                calls.add("c.o " + cause);
            }
        };
        state.d = new f1_2() {
            public void a(int cause) {
                calls.add("d.a " + cause);
            }

            public void d(int position, float offset) {}

            public void h(int position) {}
        };
        ValueHolder callbacks = new ValueHolder(state);
        callbacks.g(null);
        assertSame(ConnectionResult.RESULT_SUCCESS, state.i);
        ConnectionResult failed = new ConnectionResult(8);
        callbacks.k(failed);
        assertSame(failed, state.i);
        state.h = failed;
        callbacks.o(1);
        assertTrue(state.j);
        assertSame(failed, state.i);
        callbacks.o(2);
        assertFalse(state.j);
        assertNull(state.i);
        assertNull(state.h);
        assertEquals(List.of("d.a 1", "c.o 2"), calls);
    }

    /**
     * Provider for the test that returns one row echoing the selection with its placeholder
     * replaced by the first argument, so the test sees the exact query the holder sent.
     */
    public static final class FontsProvider extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"query"});
            cursor.addRow(new Object[] {selection.replace("?", selectionArgs[0])});
            return cursor;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void fontQueryGoesToTheProviderWhenThereIsOne() {
        Uri uri = Uri.parse("content://fonts.example/font");
        // With no provider registered for the authority, the query returns null, and close still
        // has to be callable.
        ValueHolder none = new ValueHolder(app, uri);
        assertNull(none.query(uri, null, new String[] {"Roboto"}));
        none.close();
        Robolectric.setupContentProvider(FontsProvider.class, "fonts.example");
        ValueHolder fonts = new ValueHolder(app, uri);
        Cursor cursor = fonts.query(uri, null, new String[] {"Roboto"});
        cursor.moveToFirst();
        // The echoed text shows the holder sent the selection query = ? with the font name as its
        // argument.
        assertEquals("query = Roboto", cursor.getString(0));
        cursor.close();
        fonts.close();
    }

    @Test
    public void primitiveArraysAreBoxedAndOtherTypesRejected() {
        // Each primitive array type becomes the matching boxed array with the same values. Strings
        // and null entries are kept under their keys, and a char array is rejected with
        // IllegalArgumentException.
        ValueHolder holder = new ValueHolder(12);
        HashMap<String, Object> entries = new HashMap<>();
        entries.put("ints", new int[] {1, 2});
        entries.put("flags", new boolean[] {true});
        entries.put("bytes", new byte[] {3});
        entries.put("longs", new long[] {4L});
        entries.put("floats", new float[] {0.5f});
        entries.put("doubles", new double[] {0.25});
        entries.put("text", "kept");
        entries.put("nothing", null);
        holder.convertArraysToBoxed(entries);
        Map<?, ?> boxed = (Map<?, ?>) holder.value;
        assertEquals(List.of(1, 2), List.of((Integer[]) boxed.get("ints")));
        assertEquals(List.of(true), List.of((Boolean[]) boxed.get("flags")));
        assertEquals(List.of((byte) 3), List.of((Byte[]) boxed.get("bytes")));
        assertEquals(List.of(4L), List.of((Long[]) boxed.get("longs")));
        assertEquals(List.of(0.5f), List.of((Float[]) boxed.get("floats")));
        assertEquals(List.of(0.25), List.of((Double[]) boxed.get("doubles")));
        assertEquals("kept", boxed.get("text"));
        assertTrue(boxed.containsKey("nothing"));
        HashMap<String, Object> bad = new HashMap<>();
        bad.put("chars", new char[] {'x'});
        try {
            holder.convertArraysToBoxed(bad);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void bufferReadsBigEndianUnsignedValues() {
        // The buffer is set to little-endian, yet the reads come out big-endian: FF FF FF FF gives
        // 4294967295, and 00 00 01 02 gives 1 * 256 + 2 = 258.
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0, 0, 1, 2}).order(ByteOrder.LITTLE_ENDIAN);
        ValueHolder reader = new ValueHolder(buffer);
        assertEquals(4294967295L, reader.readUnsignedInt());
        assertEquals(258L, reader.readUnsignedInt());
        // After both reads the position is 8, so skipping -6 moves back to 2. Skipping 7 from
        // there exceeds the 6 bytes left and throws.
        reader.skipBytes(-6);
        assertEquals(2, buffer.position());
        try {
            reader.skipBytes(7);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
