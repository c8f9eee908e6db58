// Stand-in for a measurement feature flag: its key and default, read through AnalyticsHost.isEnabled.
package analytics;

public final class Flags {

    public static final Flags SESSION_REFRESH = new Flags("session_refresh", false);

    final String key;
    final boolean defaultValue;

    private Flags(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
