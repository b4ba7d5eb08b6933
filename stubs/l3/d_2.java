// Stand-in for Play services' task cancel listener.
package l3;

public interface d_2 {
    void e();
}
