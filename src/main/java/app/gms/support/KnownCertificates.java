// Google's signing certificates can't be had here, so the trusted list ships empty.
package app.gms.support;

/**
 * The array is static and replaceable. While it is empty, isGoogleSigned rejects every package.
 */
public final class KnownCertificates
{
    /**
     * The certificates isGoogleSigned trusts.
     */
    public static GoogleCertificate[] certificates = new GoogleCertificate[0];
}
