// Stand-in for the compiler's switch table over log levels: LevelIndex ordinal -> channel case.
package analytics;

import levels.LevelIndex;

public final class LogLevelMap {

    public static final int[] INDEX = new int[LevelIndex.values().length];

    static {
        INDEX[LevelIndex.INFO.ordinal()] = 1;
        INDEX[LevelIndex.ERROR.ordinal()] = 2;
        INDEX[LevelIndex.WARN.ordinal()] = 3;
        INDEX[LevelIndex.VERBOSE.ordinal()] = 4;
    }
}
