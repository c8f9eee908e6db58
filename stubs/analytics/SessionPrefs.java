// Stand-in for the measurement session preferences, stored in SharedPreferences.
package analytics;

import android.content.SharedPreferences;

public final class SessionPrefs {

    static final long SESSION_TIMEOUT_MS = 30 * 60 * 1000L;

    public final LongPref lastActivityTime;
    public final LongPref sessionId;
    public final BoolPref sessionPending;
    public final StringPref storedTag;

    SessionPrefs(SharedPreferences store) {
        lastActivityTime = new LongPref(store, "last_activity_time");
        sessionId = new LongPref(store, "session_id");
        sessionPending = new BoolPref(store, "session_pending");
        storedTag = new StringPref(store, "session_tag");
    }

    /** A session is due once the last activity is more than the timeout ago. */
    public boolean shouldStartSession(long timeMillis) {
        return timeMillis - lastActivityTime.get() > SESSION_TIMEOUT_MS;
    }

    abstract static class Pref {
        final SharedPreferences store;
        final String key;

        Pref(SharedPreferences store, String key) {
            this.store = store;
            this.key = key;
        }
    }

    public static final class LongPref extends Pref {
        LongPref(SharedPreferences store, String key) {
            super(store, key);
        }

        public long get() {
            return store.getLong(key, 0);
        }

        public void set(long value) {
            store.edit().putLong(key, value).apply();
        }
    }

    public static final class BoolPref extends Pref {
        BoolPref(SharedPreferences store, String key) {
            super(store, key);
        }

        public boolean get() {
            return store.getBoolean(key, false);
        }

        public void set(boolean value) {
            store.edit().putBoolean(key, value).apply();
        }
    }

    public static final class StringPref extends Pref {
        StringPref(SharedPreferences store, String key) {
            super(store, key);
        }

        public String get() {
            return store.getString(key, null);
        }

        public void set(String value) {
            store.edit().putString(key, value).apply();
        }
    }
}
