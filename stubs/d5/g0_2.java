// Stand-in for the Firebase bridge whose task b completes when the token task does.
package d5;

import com.google.android.gms.tasks.Task;

public final class g0_2 {
    public final Task b = new Task();
}
