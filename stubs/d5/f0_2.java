// Stand-in for a Firebase constant class.
package d5;

public final class f0_2 {
    public static final int d = 0;
}
