// Stand-in for the play-services connection progress callbacks: a result of 0 means the service is bound.
package connection;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionStateCallbacks {
    void onConnectionFailed(ConnectionResult result);
}
