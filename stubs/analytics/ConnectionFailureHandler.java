// Stand-in for the client's connection-failure listener.
package analytics;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailureHandler {
    void onFailure(ConnectionResult result);
}
