/*
 * Holds one byte array; the constructor stores the given reference uncopied.
 */
package app.gms.support;

public class ByteArrayHolder
{
    public final byte[] bytes;

    public ByteArrayHolder(byte[] bytes)
    {
        this.bytes = bytes;
    }
}
