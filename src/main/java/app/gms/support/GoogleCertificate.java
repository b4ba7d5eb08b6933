/*
 * Compares signing certificates by content. Subclasses supply the bytes through getCertBytes. The
 * constructor fixes a hash from a 25-byte array, and equals checks that hash first and only then
 * compares the full byte arrays.
 */
package app.gms.support;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.dynamic.ObjectWrapper;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import v2.k0_2;
import v2.l0_2;

public abstract class GoogleCertificate extends k0_2
{
    public final int hash;

    public GoogleCertificate(byte[] certBytes)
    {
        // Any other length, including an empty array, throws; PackageCertificate always passes
        // exactly 25 bytes.
        if (certBytes.length != 25) {
            throw new IllegalArgumentException();
        }

        this.hash = Arrays.hashCode(certBytes);
    }

    public static byte[] toLatin1Bytes(String valueString)
    {
        try {
            // Every Java runtime must support ISO-8859-1, so the AssertionError path is not
            // expected to run.
            return valueString.getBytes("ISO-8859-1");
        }
        catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean equals(Object object)
    {
        byte[] firstBytes, secondBytes;
        if (object == null || !(object instanceof l0_2)) {
            return false;
        }

        try {
            // keeps the RemoteException handler below valid for the compiler
            if (false) {
                throw (RemoteException) null;
            }

            l0_2 certificateInterface = (l0_2) object;

            // Unequal hashes prove the content differs, which skips the byte comparison; equal
            // hashes still need the full comparison.
            if (((GoogleCertificate) certificateInterface).hash != this.hash) {
                return false;
            }

            secondBytes = (byte[]) new ObjectWrapper(((GoogleCertificate) certificateInterface).getCertBytes()).wrapped;

            firstBytes = getCertBytes();

            return Arrays.equals(firstBytes, secondBytes);
        }
        catch (RemoteException e) {
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        return this.hash;
    }

    public abstract byte[] getCertBytes();
}
