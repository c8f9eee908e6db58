// Stand-in for anything that hands out the measurement log.
package analytics;

public interface LogSource {
    AnalyticsLog log();
}
