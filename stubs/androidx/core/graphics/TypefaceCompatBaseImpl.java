// Stand-in for AndroidX's TypefaceCompatBaseImpl: its font style extractor.
package androidx.core.graphics;

public final class TypefaceCompatBaseImpl {
    public interface StyleExtractor {
        int getWeight(Object font);

        boolean isItalic(Object font);
    }
}
