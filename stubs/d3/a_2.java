// Stand-in for Play services' ObjectWrapper: c is the wrapped object.
package d3;

public final class a_2 {
    public final Object c;

    public a_2(Object wrapped) {
        c = wrapped;
    }
}
