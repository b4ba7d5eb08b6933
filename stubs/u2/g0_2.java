// Stand-in for Play services' connection callbacks: connected, failed, suspended.
package u2;

import android.os.Bundle;

import app.gms.support.ConnectionResult;

public interface g0_2 {
    void g(Bundle bundle);

    void k(ConnectionResult result);

    void o(int cause);
}
