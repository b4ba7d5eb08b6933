// Stand-in for Play services' RuntimeExecutionException: a task's failure.
package l3;

public final class g_2 extends RuntimeException {
    public g_2(Throwable cause) {
        super(cause);
    }
}
