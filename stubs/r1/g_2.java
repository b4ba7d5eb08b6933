// Stand-in for WorkManager's Data: its log tag.
package r1;

public final class g_2 {
    public static final String b = "Data";
}
