// Stand-in for AndroidX's SwipeRefreshLayout.OnRefreshListener.
package m1;

public interface j_2 {
    void onRefresh();
}
