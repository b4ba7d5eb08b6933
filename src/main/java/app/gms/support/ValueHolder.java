/*
 * Wraps one Object whose concrete type is chosen by the constructor called. Each interface method
 * casts that object back to the type it needs, so calling a method on a holder built for another
 * type fails with ClassCastException. The no-argument holder serves task listeners through a
 * latch, and then turns a finished task's Bundle into a string or an IOException. Other holders
 * handle CoordinatorLayout insets, content provider queries, a lock-guarded connection state, map
 * copying and big-endian reads. Static helpers match a package's single signature against known
 * certificates and create a shared instance once.
 */
package app.gms.support;

import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.appcompat.widget.f1_2;
import androidx.appcompat.widget.x_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.graphics.TypefaceCompatBaseImpl;
import androidx.core.provider.FontProvider;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.onesignal.OSLogger;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.Lock;

import u2.g0_2;
import u2.u0_2;

/**
 * Holds a single value whose type depends on the constructor used; the callback
 * methods operate on that value.
 */
public class ValueHolder implements f1_2, OnApplyWindowInsetsListener, TypefaceCompatBaseImpl.StyleExtractor, FontProvider.ContentQueryWrapper, g0_2, OnSuccessListener, OnFailureListener, OnCompleteListener, Continuation, OnCanceledListener
{
    public static ValueHolder instance;

    /**
     * The constructor chooses its type, and the methods cast it without checking.
     */
    public Object value;

    public ValueHolder()
    {
        // A latch with count 1 is released by the first of onCanceled, onFailure or onSuccess to
        // run; later calls leave it at zero.
        value = new CountDownLatch(1);
    }

    public static void init(Context context)
    {
        // A null context throws here, before the lock is taken.
        Preconditions.checkNotNull(context);

        synchronized (ValueHolder.class) {
            // Only the first call creates the instance and later contexts are ignored; the class
            // lock keeps two concurrent first calls from both creating one.
            if (instance == null) {
                ServiceCompat.setContext(context);
                instance = new ValueHolder(context);
            }
        }
    }

    public static final GoogleCertificate findMatchingCertificate(PackageInfo pkgInfo, GoogleCertificate... trustedCerts)
    {
        Signature[] signatures = pkgInfo.signatures;

        if (signatures == null) {
            return null;
        }

        // Any count other than one, including zero, returns null, so a package with several
        // signatures never matches.
        if (signatures.length != 1) {
            Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
            return null;
        }

        PackageCertificate candidate = new PackageCertificate(pkgInfo.signatures[0].toByteArray());

        // Trusted certificates are tried in order and the first equal one is returned; an empty
        // list returns null. The candidate's hash covers only the first 25 bytes of its signature,
        // while a match still needs the full bytes to be equal.
        for (int i = 0; i < trustedCerts.length; i++) {
            if (trustedCerts[i].equals(candidate)) {
                return trustedCerts[i];
            }
        }

        return null;
    }

    public static final boolean isGoogleSigned(PackageInfo pkgInfo)
    {
        return (pkgInfo != null) &&
                (pkgInfo.signatures != null) &&
                (findMatchingCertificate(pkgInfo, KnownCertificates.certificates) != null);
    }

    @Override
    public void a(int i)
    {
    }

    @Override
    public final Object then(Task task)
    {
        try {
            // The cast and the getClass call throw early when value is null or of another type;
            // apart from that the held object is unused here.
            x_2 appCompatViewThis = (x_2) value;
            appCompatViewThis.getClass();

            Object result;
            synchronized (task.lock) {
                Preconditions.checkState("Task is not yet complete", task.complete);
                if (task.canceled) {
                    throw new CancellationException("Task is already canceled.");
                }
                // A failure that is an IOException is rethrown as it is; any other failure is
                // wrapped in RuntimeExecutionException.
                if (IOException.class.isInstance(task.exception)) {
                    throw IOException.class.cast(task.exception);
                }
                Exception failure = task.exception;
                if (failure != null) {
                    throw new RuntimeExecutionException(failure);
                }
                result = task.result;
            }

            Bundle extras = (Bundle) result;

            if (extras == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }

            // Keys are checked in a fixed order: registration_id wins over unregistered, and
            // either wins over error. For example, a Bundle holding both registration_id and error
            // returns the registration_id.
            String registrationId = extras.getString("registration_id");

            if (registrationId != null) {
                return registrationId;
            }

            String unregistered = extras.getString("unregistered");

            if (unregistered != null) {
                return unregistered;
            }

            String error = extras.getString("error");

            // An error value of RST maps to INSTANCE_ID_RESET; any other non-null error string
            // becomes the IOException message.
            if ("RST".equals(error)) {
                throw new IOException("INSTANCE_ID_RESET");
            }
            else if (error != null) {
                throw new IOException(error);
            }

            // A Bundle with none of the three keys is logged with a stack trace and reported as
            // SERVICE_NOT_AVAILABLE, the same as a null Bundle.
            String response = extras.toString();
            Log.w("FirebaseMessaging", "Unexpected response: ".concat(response), new Throwable());
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        catch (Throwable thrown) {
            // Checked exceptions such as IOException pass out unwrapped even though then declares no
            // throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompatWrapper)
    {
        CoordinatorLayout thisCoordinatorLayout = (CoordinatorLayout) value;

        // Insets equal to the last ones are returned unchanged, and nothing on the layout is
        // touched.
        if (!Objects.equals(thisCoordinatorLayout.lastInsets, windowInsetsCompatWrapper)) {
            thisCoordinatorLayout.lastInsets = windowInsetsCompatWrapper;
            boolean hasTopInset = windowInsetsCompatWrapper.getSystemWindowInsetTop() > 0;
            thisCoordinatorLayout.drawStatusBarBackground = hasTopInset;
            boolean thisWillNotDraw = false;

            // willNotDraw is set only when there is neither a top inset nor a background. For
            // example, a top inset of 0 with a background drawable still draws.
            if (!hasTopInset && thisCoordinatorLayout.getBackground() == null) {
                thisWillNotDraw = true;
            }
            thisCoordinatorLayout.setWillNotDraw(thisWillNotDraw);
            WindowInsetsCompat.Impl windowInsetsCompat = windowInsetsCompatWrapper.impl;

            if (!windowInsetsCompat.isConsumed()) {
                // Only children that fit system windows and carry a Behavior see the insets, in
                // child index order. If the incoming insets are already consumed, no child sees
                // them. The insets returned are those left after the last behavior that handled
                // them.
                for (int i = 0, j = thisCoordinatorLayout.getChildCount(); i < j; i++) {
                    View child = thisCoordinatorLayout.getChildAt(i);
                    if (!child.getFitsSystemWindows()) {
                        continue;
                    }
                    CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).behavior;
                    if (behavior == null) {
                        continue;
                    }
                    // The child's behavior may apply or consume the insets; consumed insets end the
                    // dispatch.
                    windowInsetsCompatWrapper = behavior.onApplyWindowInsets(thisCoordinatorLayout, child, windowInsetsCompatWrapper);
                    windowInsetsCompat = windowInsetsCompatWrapper.impl;
                    if (windowInsetsCompat.isConsumed()) {
                        break;
                    }
                }
            }

            thisCoordinatorLayout.requestLayout();
        }

        return windowInsetsCompatWrapper;
    }

    @Override
    public final void close()
    {
        ContentProviderClient client = (ContentProviderClient) value;

        // The client is null when no provider matched the URI, and then close does nothing.
        if (client != null) {
            client.release();
        }
    }

    @Override
    public void d(int position, float offset)
    {
    }

    @Override
    public final void onCanceled()
    {
        ((CountDownLatch) value).countDown();
    }

    @Override
    public final void onFailure(Exception e)
    {
        ((CountDownLatch) value).countDown();
    }

    @Override
    public final void g(Bundle bundle)
    {
        u0_2 connectionState = (u0_2) value;
        // g, k and o all take the Lock in field k, so their updates to the held state cannot
        // interleave with each other.
        Lock lock = connectionState.k;
        lock.lock();

        try {
            // A connection reported through this callback is recorded as success, and u0_2.f then
            // runs while the lock is still held.
            connectionState.i = ConnectionResult.RESULT_SUCCESS;
            u0_2.f(connectionState);
        }
        finally {
            lock.unlock();
        }
    }

    @Override
    public void h(int i)
    {
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String[] selectionArgs)
    {
        ContentProviderClient client = (ContentProviderClient) value;
        if (client == null) {
            return null;
        }

        try {
            // The selection is fixed to one placeholder, which selectionArgs fills. A remote
            // failure is logged and gives a null cursor, the same result as having no client.
            return client.query(uri, projection, "query = ?", selectionArgs, null, null);
        }
        catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public final void k(ConnectionResult result)
    {
        u0_2 connectionState = (u0_2) value;
        Lock lock = connectionState.k;
        lock.lock();
        try {
            // Unlike g, the given result is stored as it is, even when it is a failure.
            connectionState.i = result;
            u0_2.f(connectionState);
        }
        finally {
            lock.unlock();
        }
    }

    @Override
    public final void onComplete(Task task)
    {
        d5.g0_2 serviceBridge = (d5.g0_2) value;
        // The task's outcome is not read: setResult on field b receives null whether the task
        // succeeded, failed or was canceled.
        serviceBridge.b.setResult(null);
    }

    @Override
    public final void onSuccess(Object obj)
    {
        ((CountDownLatch) value).countDown();
    }

    /**
     * Copies the entries into the held map, boxing primitive arrays; other unsupported types are rejected.
     */
    public final void convertArraysToBoxed(HashMap map)
    {
        Iterator<Map.Entry> iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry next = iterator.next();
            String key = (String) next.getKey();
            Object entryValue = next.getValue();
            // value must be a Map, such as the HashMap made by ValueHolder(12); keys already
            // present are overwritten.
            Map target = (Map) value;
            // A null value is stored as an explicit null mapping rather than skipped.
            if (entryValue == null) {
                target.put(key, null);
            }
            else {
                Class<?> objClass = entryValue.getClass();
                // Classes are compared exactly, so only these wrapper types, String and their
                // arrays are copied as they are. Short, Character and an Object[] holding strings
                // fall through to the error.
                if (objClass == Boolean.class || objClass == Byte.class || objClass == Integer.class || objClass == Long.class || objClass == Float.class
                        || objClass == Double.class || objClass == String.class || objClass == Boolean[].class || objClass == Byte[].class
                        || objClass == Integer[].class || objClass == Long[].class || objClass == Float[].class || objClass == Double[].class
                        || objClass == String[].class) {
                    target.put(key, entryValue);
                }
                else if (objClass == boolean[].class) {
                    boolean[] booleans = (boolean[]) entryValue;
                    Boolean[] boxed = new Boolean[booleans.length];
                    // For example, boolean[]{true, false} becomes Boolean[]{TRUE, FALSE}; the
                    // other primitive array branches box each element the same way.
                    for (int i = 0; i < booleans.length; i++) {
                        boxed[i] = booleans[i];
                    }
                    target.put(key, boxed);
                }
                else if (objClass == byte[].class) {
                    byte[] bytes = (byte[]) entryValue;
                    Byte[] boxed = new Byte[bytes.length];
                    for (int i = 0; i < bytes.length; i++) {
                        boxed[i] = bytes[i];
                    }
                    target.put(key, boxed);
                }
                else if (objClass == int[].class) {
                    int[] ints = (int[]) entryValue;
                    Integer[] boxed = new Integer[ints.length];
                    for (int i = 0; i < ints.length; i++) {
                        boxed[i] = Integer.valueOf(ints[i]);
                    }
                    target.put(key, boxed);
                }
                else if (objClass == long[].class) {
                    long[] longs = (long[]) entryValue;
                    Long[] boxed = new Long[longs.length];
                    for (int i = 0; i < longs.length; i++) {
                        boxed[i] = Long.valueOf(longs[i]);
                    }
                    target.put(key, boxed);
                }
                else if (objClass == float[].class) {
                    float[] floats = (float[]) entryValue;
                    Float[] boxed = new Float[floats.length];
                    for (int i = 0; i < floats.length; i++) {
                        boxed[i] = Float.valueOf(floats[i]);
                    }
                    target.put(key, boxed);
                }
                else if (objClass == double[].class) {
                    double[] doubles = (double[]) entryValue;
                    Double[] boxed = new Double[doubles.length];
                    for (int i = 0; i < doubles.length; i++) {
                        boxed[i] = Double.valueOf(doubles[i]);
                    }
                    target.put(key, boxed);
                }
                else {
                    // Entries handled before the bad one stay in the map, so a failure can leave
                    // it partly filled. For example, a short[] value throws after keys met earlier
                    // were already copied.
                    throw new IllegalArgumentException(String.format("Key %s has invalid type %s", key, objClass));
                }
            }
        }
    }

    @Override
    public final void o(int i)
    {
        u0_2 connectionState = (u0_2) value;
        Lock lock = connectionState.k;
        lock.lock();
        try {
            // Calls alternate on field j. With j false, the index goes to d.a and j becomes true.
            // The next call clears j, forwards the index to c.o and nulls i and h. For example,
            // two calls with 3 reach d.a(3) and then c.o(3).
            if (connectionState.j) {
                connectionState.j = false;
                connectionState.c.o(i);
                connectionState.i = null;
                connectionState.h = null;
            }
            else {
                connectionState.j = true;
                connectionState.d.a(i);
            }
        }
        finally {
            lock.unlock();
        }
    }

    @Override
    public final int getWeight(Object obj)
    {
        // obj must be a FontResourcesParserCompat.FontFileResourceEntry; the holder's value is not
        // used.
        return ((FontResourcesParserCompat.FontFileResourceEntry) obj).weight;
    }

    @Override
    public final boolean isItalic(Object obj)
    {
        return ((FontResourcesParserCompat.FontFileResourceEntry) obj).italic;
    }

    public final long readUnsignedInt()
    {
        // Reads four bytes at the current position and advances the position by four. A buffer
        // passed to ValueHolder(ByteBuffer) is read big-endian. The mask turns the sign bit into
        // magnitude, so bytes FF FF FF FF give 4294967295 instead of -1. Fewer than four remaining
        // bytes throw BufferUnderflowException.
        return ((ByteBuffer) value).getInt() & 0xffffffffL;
    }

    public final void skipBytes(int i)
    {
        // A move past the limit, or below zero with a negative count, throws
        // IllegalArgumentException. The cast to Buffer binds the call to Buffer.position(int)
        // rather than to the ByteBuffer override present from Java 9.
        ByteBuffer byteBuffer = (ByteBuffer) value;
        ((Buffer) byteBuffer).position(byteBuffer.position() + i);
    }

    public ValueHolder(int i)
    {
        // 12 selects a HashMap, 14 a set backed by a WeakHashMap whose members can be collected
        // once nothing else refers to them, and every other value an ArrayList.
        switch (i) {
            case 12:
                value = new HashMap<>();
                break;
            case 14:
                value = Collections.newSetFromMap(new WeakHashMap<>());
                break;
            default:
                value = new ArrayList<>();
                break;
        }
    }

    public ValueHolder(Context applicationContext)
    {
        this.value = applicationContext.getApplicationContext();
    }

    public ValueHolder(Context context, Uri uri)
    {
        // The client is null when no provider matches the URI; query then returns null and close
        // does nothing. The holder owns the client, so close must be called to release it.
        this.value = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public ValueHolder(Uri uri, ClipDescription clipDescription, Uri uri2)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.value = new q0.f_2(uri, clipDescription, uri2);
        }
        else {
            this.value = new g.c_2(uri, clipDescription, uri2, 5, 0);
        }
    }

    public ValueHolder(View view)
    {
        this.value = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new WindowInsetsControllerCompat.Impl30(view) : new WindowInsetsControllerCompat.Impl20(view);
    }

    public ValueHolder(WindowInsetsController windowInsetsController)
    {
        this.value = new WindowInsetsControllerCompat.Impl30(windowInsetsController);
    }

    public ValueHolder(SwipeDismissBehavior swipeDismissBehavior)
    {
        // This constructor leaves value null and only configures the behavior. A null behavior
        // throws NullPointerException at getClass.
        swipeDismissBehavior.getClass();
        // The clamps keep both distances in the range 0 to 1; with these constants they come out
        // at exactly 0.1 and 0.6.
        swipeDismissBehavior.alphaStartSwipeDistance = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.alphaEndSwipeDistance = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.swipeDirection = 0;
    }

    public ValueHolder(OSLogger oneSignalLogger)
    {
        value = oneSignalLogger;
    }

    public ValueHolder(Object obj)
    {
        value = obj;
    }

    public ValueHolder(ByteBuffer byteBuffer)
    {
        value = byteBuffer;
        // The caller's own buffer is switched to big-endian, which also affects anything else that
        // uses that buffer.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    public ValueHolder(u0_2 connectionState)
    {
        value = connectionState;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // At the call, T is inferred as an unchecked type, so no throws clause is needed there.
        // The cast is erased, and the original throwable, checked or not, is thrown unchanged.
        throw (T) thrown;
    }
}
