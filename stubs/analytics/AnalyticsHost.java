// Stand-in for the measurement service host: its enabled switch, flag store, log, clock, session prefs and events.
package analytics;

import android.content.Context;
import android.content.SharedPreferences;

import timing.WallClock;

public class AnalyticsHost implements LogSource {

    final Thread thread = Thread.currentThread();
    final AnalyticsLog log = new AnalyticsLog();
    final WallClock clock = new WallClock();
    final SharedPreferences store;
    final SessionPrefs prefs;
    final EventRecorder events = new EventRecorder(this);
    private final boolean enabled;

    public AnalyticsHost(Context context, boolean enabled) {
        this.enabled = enabled;
        store = context.getSharedPreferences("measurement", Context.MODE_PRIVATE);
        prefs = new SessionPrefs(store);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Flags are not set per app here, so appId is not read. */
    public boolean isEnabled(String appId, Flags flag) {
        return store.getBoolean(flag.key, flag.defaultValue);
    }

    @Override
    public AnalyticsLog log() {
        return log;
    }
}
