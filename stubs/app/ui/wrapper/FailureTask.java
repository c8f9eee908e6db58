// Stand-in for the client's posted failure: hands a ConnectionResult with its code to the failure handler.
package app.ui.wrapper;

import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

public final class FailureTask implements Runnable {

    private final ServiceClient client;
    private final int code;

    /** No service binder or extras come with a failure here. */
    public FailureTask(ServiceClient client, int code, IBinder service, Bundle extras) {
        this.client = client;
        this.code = code;
    }

    @Override
    public void run() {
        if (client.failureHandler != null) {
            client.failureHandler.onFailure(new ConnectionResult(code));
        }
    }
}
