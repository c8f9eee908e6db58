// Stand-in for the measurement log: one channel per level; client-side, service-side and monitored channels differ by tag.
package analytics;

import android.util.Log;

public final class AnalyticsLog {

    public final LogChannel verbose = new LogChannel("FA", Log.VERBOSE);
    public final LogChannel debug = new LogChannel("FA", Log.DEBUG);
    public final LogChannel info = new LogChannel("FA", Log.INFO);
    public final LogChannel clientWarning = new LogChannel("FA", Log.WARN);
    public final LogChannel warning = new LogChannel("FA-SVC", Log.WARN);
    public final LogChannel monitoredWarning = new LogChannel("FA-MON", Log.WARN);
    public final LogChannel clientError = new LogChannel("FA", Log.ERROR);
    public final LogChannel error = new LogChannel("FA-SVC", Log.ERROR);
    public final LogChannel monitoredError = new LogChannel("FA-MON", Log.ERROR);
}
