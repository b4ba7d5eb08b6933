// Stand-in for Play services' Task: lock a, complete c, cancelled d, result e, failure f.
package l3;

public final class o_2 {
    public final Object a = new Object();
    public boolean c;
    public boolean d;
    public Object e;
    public Exception f;

    // Completes the task with a result.
    public void c(Object result) {
        synchronized (a) {
            e = result;
            c = true;
        }
    }
}
