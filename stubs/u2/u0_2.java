// Stand-in for Play services' compound connection state: lock k, results i and h, suspended flag j, listeners c and d.
package u2;

import androidx.appcompat.widget.f1_2;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.gms.support.ConnectionResult;

public final class u0_2 {
    public final Lock k = new ReentrantLock();
    public ConnectionResult i;
    public ConnectionResult h;
    public boolean j;
    public g0_2 c;
    public f1_2 d;

    // Called under k after a result changes; nothing waits on the results here.
    public static void f(u0_2 state) {
    }
}
