// Stand-in for AndroidX Activity's result callback.
package androidx.activity.result;

public interface b_2 {
    void a(Object result);
}
