// Stand-in for AndroidX's font style extractor: weight and italic.
package e0;

public interface m_2 {
    int p(Object font);

    boolean q(Object font);
}
