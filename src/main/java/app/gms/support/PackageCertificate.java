/*
 * Wraps a whole certificate byte array. Only its first 25 bytes feed the hash, while equals
 * compares the whole array.
 */
package app.gms.support;

import java.util.Arrays;

public final class PackageCertificate extends GoogleCertificate
{
    public final byte[] certBytes;

    public PackageCertificate(byte[] certificateBytes)
    {
        // copyOfRange pads shorter input with zeros, so the superclass length check always passes.
        super(Arrays.copyOfRange(certificateBytes, 0, 25));
        this.certBytes = certificateBytes;
    }

    @Override
    public final byte[] getCertBytes()
    {
        return certBytes;
    }
}
