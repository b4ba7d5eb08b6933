// Stand-in for Play services' Preconditions.
package b4;

public final class a_2 {
    public static <T> T D(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static void H(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
