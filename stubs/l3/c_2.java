// Stand-in for Play services' task completion listener.
package l3;

public interface c_2 {
    void l(o_2 task);
}
