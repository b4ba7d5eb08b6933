// Stand-in for the Firebase bridge whose task b completes when the token task does.
package d5;

import l3.o_2;

public final class g0_2 {
    public final o_2 b = new o_2();
}
