// Stand-in for a measurement service component: its host, lifecycle and thread check.
package analytics;

import timing.WallClock;

public abstract class ServiceComponent implements LogSource {

    public final AnalyticsHost host;
    private boolean initialized;

    protected ServiceComponent(AnalyticsHost host) {
        this.host = host;
    }

    public void initialize() {
        initialized = true;
    }

    public void ensureReady() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** Components run on the thread that created their host. */
    public void checkThread() {
        if (Thread.currentThread() != host.thread) {
            throw new IllegalStateException("Called off the worker thread");
        }
    }

    @Override
    public AnalyticsLog log() {
        return host.log;
    }

    public WallClock clock() {
        return host.clock;
    }
}
