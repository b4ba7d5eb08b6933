// Stand-in for AndroidX's FontResourcesParserCompat: its font file entry's weight and italic.
package androidx.core.content.res;

public final class FontResourcesParserCompat {
    public static final class FontFileResourceEntry {
        public int weight;
        public boolean italic;
    }
}
