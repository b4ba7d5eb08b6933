// Stand-in for Play services' task failure listener.
package l3;

public interface e_2 {
    void f(Exception e);
}
