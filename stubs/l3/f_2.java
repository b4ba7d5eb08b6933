// Stand-in for Play services' task success listener.
package l3;

public interface f_2 {
    void m(Object result);
}
