// Stand-in for Play services' certificate interface.
package v2;

public interface l0_2 {
}
