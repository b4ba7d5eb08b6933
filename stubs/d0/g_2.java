// Stand-in for AndroidX's font file entry: weight b, italic c.
package d0;

public final class g_2 {
    public int b;
    public boolean c;
}
