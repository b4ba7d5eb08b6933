// Stand-in for Play services' task continuation.
package l3;

public interface a_2 {
    Object b(o_2 task);
}
