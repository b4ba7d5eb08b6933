// Stand-in for AndroidX's page-change listener.
package androidx.appcompat.widget;

public interface f1_2 {
    void a(int state);

    void d(int position, float offset);

    void h(int position);
}
