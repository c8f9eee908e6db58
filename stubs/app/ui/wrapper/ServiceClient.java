// Stand-in for the play-services base client: context, service id, broker, and a main-looper handler for its messages.
package app.ui.wrapper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import analytics.ConnectionFailureHandler;
import com.google.android.gms.common.Feature;

import java.util.concurrent.atomic.AtomicInteger;

public class ServiceClient {

    public static final Feature[] FEATURES = new Feature[0];

    public final Context context;
    public final int serviceId;
    public final Object lock = new Object();
    public ServiceBroker broker;
    public final AtomicInteger generation = new AtomicInteger();
    public final Handler handler = new Handler(Looper.getMainLooper(), this::handleMessage);
    public final ConnectionFailureHandler failureHandler;

    public ServiceClient(Context context, int serviceId, ServiceBroker broker, ConnectionFailureHandler failureHandler) {
        this.context = context;
        this.serviceId = serviceId;
        this.broker = broker;
        this.failureHandler = failureHandler;
    }

    /** Messages of an older connection generation are dropped. 1 runs a failure, 6 disconnects (arg2 = cause). */
    private boolean handleMessage(Message msg) {
        if (msg.arg1 != generation.get()) {
            return true;
        }
        if (msg.what == 1) {
            ((FailureTask) msg.obj).run();
        } else if (msg.what == 6) {
            Log.w("GmsClient", "Service disconnected, cause " + msg.arg2);
            synchronized (lock) {
                broker = null;
            }
            generation.incrementAndGet();
        }
        return true;
    }
}
