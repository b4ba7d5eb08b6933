// Stand-in for Play services' certificate base.
package v2;

public abstract class k0_2 implements l0_2 {
}
