// Stand-in for the play-services service broker binder interface.
package app.ui.wrapper;

import android.os.RemoteException;

import com.google.android.gms.common.internal.GetServiceRequest;

public interface ServiceBroker {
    void getService(ServiceCallbacks callbacks, GetServiceRequest request) throws RemoteException;
}
