// Stand-in for the measurement session tracker: a component reaching its host's prefs, events and flags.
package analytics;

public final class SessionTracker extends ServiceComponent {

    public SessionTracker(AnalyticsHost host) {
        super(host);
    }

    public SessionPrefs prefs() {
        return host.prefs;
    }

    public EventRecorder events() {
        return host.events;
    }

    public AnalyticsHost config() {
        return host;
    }

    public EventRecorder backend() {
        return host.events;
    }
}
