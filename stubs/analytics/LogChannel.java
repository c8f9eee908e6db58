// Stand-in for one measurement log channel, written to android.util.Log as "message: arg, arg".
package analytics;

import android.util.Log;

public final class LogChannel {

    private final String tag;
    private final int priority;

    LogChannel(String tag, int priority) {
        this.tag = tag;
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, tag, message);
    }

    public void logWithArg(Object arg, String message) {
        log(message + ": " + arg);
    }

    public void logWithArgs(Object first, Object second, String message) {
        log(message + ": " + first + ", " + second);
    }

    public void logWithThreeArgs(String message, Object first, Object second, Object third) {
        log(message + ": " + first + ", " + second + ", " + third);
    }
}
