// Stand-in for the measurement event listener interface.
package analytics;

import android.os.Bundle;

public interface EventSink {
    void logEvent(String appId, String name, Bundle bundle);
}
