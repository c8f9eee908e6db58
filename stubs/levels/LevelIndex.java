// Stand-in for the log level enum: level codes 1-4 (info, error, warn, verbose), debug for any other code.
package levels;

public enum LevelIndex {
    VERBOSE(4), DEBUG(0), INFO(1), WARN(3), ERROR(2);

    private final int level;

    LevelIndex(int level) {
        this.level = level;
    }

    public static int indexOf(int level) {
        for (LevelIndex value : values()) {
            if (value.level == level) {
                return value.ordinal();
            }
        }
        return DEBUG.ordinal();
    }
}
