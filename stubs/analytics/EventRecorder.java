// Stand-in for the measurement event recorder: keeps recorded events and user properties until they are sent.
package analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventRecorder extends ServiceComponent {

    public record Event(String origin, String name, Bundle params, long time) {
    }

    public final List<Event> events = new ArrayList<>();
    public final Map<String, Object> properties = new HashMap<>();

    EventRecorder(AnalyticsHost host) {
        super(host);
    }

    /** The two flags (check the name, notify listeners) have no listeners or checks to drive here. */
    public void recordEvent(String origin, String name, Bundle params, boolean checkName, boolean notify, long time) {
        events.add(new Event(origin, name, params, time));
    }

    public void logEvent(long time, Bundle params, String origin, String name) {
        recordEvent(origin, name, params, false, true, time);
    }

    public void setProperty(String origin, String name, Object value, long time) {
        properties.put(name, value);
    }

    /** Sends the recorded events: there is no server here, so they are logged and dropped. */
    public void refresh() {
        log().verbose.logWithArg(events.size(), "Sending events, count");
        events.clear();
    }
}
