// Stand-in for Play services' handler base: the framework's Handler.
package e3;

import android.os.Handler;
import android.os.Looper;

public class c_2 extends Handler {
    public c_2(Looper looper) {
        super(looper);
    }
}
