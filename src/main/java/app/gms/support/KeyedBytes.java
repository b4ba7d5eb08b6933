/*
 * Pairs a byte array, handed to the superclass, with an integer key version.
 */
package app.gms.support;

public final class KeyedBytes extends ByteArrayHolder
{
    public final int version;

    public KeyedBytes(int keyVersion, byte[] bytes)
    {
        super(bytes);
        version = keyVersion;
    }
}
