/*
 * Covers EventWriter through several constructors, each wrapping a different target: a consent
 * map, an output stream, a session tracker, a log host, a service client, a cursor loader, or a
 * view. Every section builds the writer around that one target and then checks what the target
 * holds afterwards. The session and logging sections run against an AnalyticsHost whose enabled
 * flag gates recording. The protobuf section compares the exact bytes written to a stream against
 * hex strings, and the connection section collects broker calls and failures in shared lists.
 */
package app.ui.wrapper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static analytics.ConsentSource.*;
import static analytics.ConsentType.*;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.Process;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import analytics.*;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.internal.measurement.*;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;
import versions.ClientVersion;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EventWriterTest {

    /**
     * A fixed millisecond clock value; its whole seconds, 1700000123, become the session id.
     */
    private static final long T = 1700000123456L;
    private final Context context = RuntimeEnvironment.getApplication();

    // 1. Consent settings

    private static Object consent(EventWriter writer, ConsentType type) {
        // The consent writer's target is the map from consent type to source, so reading it shows
        // what setConsent or parseSettings stored.
        return ((Map<?, ?>) writer.target).get(type);
    }

    @Test
    public void parseSettingsReadsWhatToStringWrites() {
        EventWriter writer = new EventWriter(5);
        writer.setConsent(AD_STORAGE, TCF);
        writer.setConsent(AD_USER_DATA, INITIALIZATION);
        // AD_STORAGE set to TCF and AD_USER_DATA set to INITIALIZATION serialize to "12040";
        // parsing that string gives back the same settings and the same text, so the two stay
        // inverse.
        assertEquals("12040", writer.toString());
        EventWriter parsed = EventWriter.parseSettings("12040");
        assertEquals(TCF, consent(parsed, AD_STORAGE));
        assertEquals(UNSET, consent(parsed, ANALYTICS_STORAGE));
        assertEquals("12040", parsed.toString());
    }

    @Test
    public void parseSettingsFallsBackToUnset() {
        // A character it cannot read leaves its type UNSET, here AD_STORAGE, while valid ones are
        // kept, so "1x3?1" prints back as "10301".
        EventWriter parsed = EventWriter.parseSettings("1x3?1");
        assertEquals(UNSET, consent(parsed, AD_STORAGE));
        assertEquals(MANIFEST, consent(parsed, ANALYTICS_STORAGE));
        assertEquals("10301", parsed.toString());
        // Here no entry is stored at all, yet the empty map still prints as a full five-character
        // string.
        parsed = EventWriter.parseSettings("01234");
        assertTrue(((Map<?, ?>) parsed.target).isEmpty());
        assertEquals("10000", parsed.toString());
    }

    @Test
    public void setConsentFromCodeMapsEachCode() {
        // Paired by index: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST, 30 gives
        // INITIALIZATION and 10 gives UNSET; each round overwrites the same type.
        int[] codes = {-30, -20, 0, -10, 30, 10};
        ConsentSource[] sources = {TCF, API, API, MANIFEST, INITIALIZATION, UNSET};
        EventWriter writer = new EventWriter(5);
        for (int i = 0; i < codes.length; i++) {
            writer.setConsentFromCode(AD_PERSONALIZATION, codes[i]);
            assertEquals("code " + codes[i], sources[i], consent(writer, AD_PERSONALIZATION));
        }
    }

    @Test
    public void fromStatusDecodesOnlyOneCharacter() {
        assertEquals(ConsentStatus.GRANTED, EventWriter.fromStatus("1").target);
        assertEquals(ConsentStatus.DENIED, EventWriter.fromStatus("0").target);
        // Only the exact strings "1" and "0" decode; null, empty, longer or other text all give
        // UNINITIALIZED.
        for (String status : new String[] {null, "", "10", "x"}) {
            assertEquals(ConsentStatus.UNINITIALIZED, EventWriter.fromStatus(status).target);
        }
    }

    // 2. Protobuf output

    private static final o3 SCHEMA = (message, writer) -> writer.writeUInt32(2, 5);

    private static void check(String hex, Consumer<EventWriter> body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each case writes through a fresh writer over its own stream, so the expected hex is the
        // whole output.
        body.accept(new EventWriter(new t2(out)));
        assertArrayEquals(HexFormat.ofDelimiter(" ").parseHex(hex), out.toByteArray());
    }

    @Test
    public void varintsWriteTagThenSevenBitGroups() {
        // In the protobuf wire format the tag is the field number shifted left three bits plus the
        // wire type, so field 1 as a varint gives 08; 300 splits into its low seven bits 0x2C with
        // the continue bit set, AC, then 02.
        check("08 AC 02", w -> w.writeUInt32(1, 300));
        // As an unsigned 32-bit value, -1 takes five bytes.
        check("10 FF FF FF FF 0F", w -> w.writeUInt32(2, -1));
        check("08 96 01", w -> w.writeInt32Field(1, 150));
        // writeInt32 sign-extends a negative value to 64 bits, so -1 takes ten bytes after the
        // tag.
        check("18 FF FF FF FF FF FF FF FF FF 01", w -> w.writeInt32(3, -1));
        // 1L << 35 is five empty seven-bit groups, each with the continue bit, followed by 01.
        check("08 80 80 80 80 80 01", w -> w.writeUInt64(1, 1L << 35));
        check("08 FF FF FF FF FF FF FF FF FF 01", w -> w.writeUInt64Field(1, -1L));
    }

    @Test
    public void zigzagKeepsSmallNegativesShort() {
        // Zigzag maps -2 to 3 and 1 to 2, so small values of either sign stay one byte;
        // Integer.MIN_VALUE maps to the largest unsigned 32-bit value and needs five bytes.
        check("08 03", w -> w.writeSInt32(1, -2));
        check("08 02", w -> w.writeSInt32(1, 1));
        check("08 FF FF FF FF 0F", w -> w.writeSInt32(1, Integer.MIN_VALUE));
        check("08 01", w -> w.writeSInt64Field(1, -1));
        check("08 04", w -> w.writeSInt64Field(1, 2));
    }

    @Test
    public void fixedValuesAreLittleEndian() {
        // Wire type 5 gives tag 0D for field 1 and writes four bytes lowest first, so 0x01020304
        // becomes 04 03 02 01; the float 1.0 has the IEEE bits 0x3F800000, hence 00 00 80 3F.
        check("0D 04 03 02 01", w -> w.writeFixed32(1, 0x01020304));
        check("15 FF FF FF FF", w -> w.writeFixed32Field(2, -1));
        check("0D 00 00 80 3F", w -> w.writeFloatField(1, 1.0f));
        // Wire type 1 gives tag 09 for field 1 and 11 for field 2, followed by eight little-endian
        // bytes; the double 1.0 is 0x3FF0000000000000.
        check("09 08 07 06 05 04 03 02 01", w -> w.writeInt64(1, 0x0102030405060708L));
        check("09 FE FF FF FF FF FF FF FF", w -> w.writeInt64Field(1, -2L));
        check("11 00 00 00 00 00 00 F0 3F", w -> w.writeDoubleField(2, 1.0));
    }

    @Test
    public void boolBytesGroupAndMessageFields() {
        check("18 01", w -> w.writeBool(3, true));
        check("18 00", w -> w.writeBool(3, false));
        // A length-delimited field, tag 12 for field 2, writes the byte count before the bytes.
        check("12 03 01 02 03", w -> w.writeBytes(2, new q2(new byte[] {1, 2, 3})));
        // A group sits between the start tag 0B and the end tag 0C with no length, while a message
        // under tag 0A is prefixed by its length 02 around the same body 10 05.
        check("0B 10 05 0C", w -> w.writeGroup(1, SCHEMA, new i2() {}));
        check("0A 02 10 05", w -> w.writeMessage(1, SCHEMA, new i2() {}));
        // The writer built over seven bytes reports a serialized size of exactly 7, with nothing
        // added for a tag or length.
        assertEquals(7, new EventWriter(0, new q2(new byte[7])).getSerializedSize());
    }

    // 3. Sessions

    private SessionTracker tracker;
    private SessionPrefs prefs;
    private EventRecorder events;

    private EventWriter sessions(boolean enabled) {
        // Each call builds a fresh tracker over a host whose flag turns recording on or off, and
        // keeps its prefs and event recorder in fields for the assertions.
        tracker = new SessionTracker(new AnalyticsHost(context, enabled));
        tracker.initialize();
        prefs = tracker.prefs();
        events = tracker.events();
        return new EventWriter(10, tracker);
    }

    private List<String> eventNames() {
        List<String> names = new ArrayList<>();
        events.events.forEach(event -> names.add(event.name()));
        return names;
    }

    @Test
    public void startSessionBeginsWhenDueAndNotAgainSoonAfter() {
        EventWriter writer = sessions(true);
        // The first call on fresh prefs starts a session with origin "auto"; _sid is T in whole
        // seconds, stored both on the "_s" event and as a user property, and the pending flag is
        // cleared.
        writer.startSession(false, T);
        assertEquals("auto", events.events.get(0).origin());
        assertEquals(1700000123L, events.events.get(0).params().getLong("_sid"));
        assertEquals(1700000123L, events.properties.get("_sid"));
        assertFalse(prefs.sessionPending.get());
        // A call one minute later logs no second "_s" but still moves lastActivityTime to the new
        // time.
        writer.startSession(false, T + 60000);
        assertEquals(List.of("_s"), eventNames());
        assertEquals(T + 60000, prefs.lastActivityTime.get());
    }

    @Test
    public void startSessionBeginsPendingSession() {
        EventWriter writer = sessions(true);
        // Activity one second earlier would not start a session on its own; the pending flag makes
        // one start.
        prefs.lastActivityTime.set(T - 1000);
        prefs.sessionPending.set(true);
        writer.startSession(false, T);
        assertEquals(List.of("_s"), eventNames());
    }

    @Test
    public void beginSessionLogsSsrWithStoredTag() {
        EventWriter writer = sessions(true);
        prefs.storedTag.set("campaign");
        // A stored tag adds a "_ssr" event after "_s" that carries the tag under "_ffr".
        writer.beginSession(T);
        assertEquals(List.of("_s", "_ssr"), eventNames());
        assertEquals("campaign", events.events.get(1).params().getString("_ffr"));
    }

    @Test
    public void beginSessionRecordsNothingWhileDisabled() {
        sessions(false).beginSession(T);
        assertTrue(events.events.isEmpty() && events.properties.isEmpty());
        // While disabled the tracker records nothing, and lastActivityTime keeps its initial 0.
        assertEquals(0, prefs.lastActivityTime.get());
    }

    @Test
    public void checkForegroundBeginsDueSessionInForeground() {
        sessions(true).checkForeground();
        assertEquals(List.of("_s"), eventNames());
        assertFalse(prefs.sessionPending.get());
    }

    @Test
    public void checkForegroundLeavesSessionPendingInBackground() {
        RunningAppProcessInfo info = new RunningAppProcessInfo();
        // Marking this process as cached makes the activity manager report the app as
        // backgrounded, so no session starts and the pending flag stays set.
        info.pid = Process.myPid();
        info.importance = RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(List.of(info));
        sessions(true).checkForeground();
        assertTrue(eventNames().isEmpty());
        assertTrue(prefs.sessionPending.get());
    }

    @Test
    public void latchWriterWaitsUntilCountedDownElsewhere() {
        EventWriter writer = new EventWriter();
        // The no-argument writer's target is a CountDownLatch; another thread counts it down after
        // 50 ms, and checkForeground returns with the count at 0.
        CountDownLatch latch = (CountDownLatch) writer.target;
        new Thread(() -> {
            SystemClock.sleep(50);
            latch.countDown();
        }).start();
        writer.checkForeground();
        assertEquals(0, latch.getCount());
    }

    // 4. Logging

    private static ShadowLog.LogItem logged(EventWriter writer, int level, List<?> args, boolean monitored, boolean service) {
        ShadowLog.clear();
        // Clearing the log first makes get(0) the line this call wrote.
        writer.logLevelEvent(level, "msg", args, monitored, service);
        return ShadowLog.getLogs().get(0);
    }

    @Test
    public void logLevelEventRoutesEachLevelToItsChannel() {
        EventWriter writer = new EventWriter(0, new AnalyticsHost(context, true));
        // Each case is level, monitored, service, expected tag and priority. Levels 2 and 3 log as
        // error and warn under FA-MON when monitored, otherwise under FA-SVC when service,
        // otherwise under FA. Level 1 is info, 4 is verbose and any other level is debug, all
        // under FA.
        Object[][] cases = {{1, false, false, "FA", Log.INFO}, {2, true, true, "FA-MON", Log.ERROR},
                {2, false, false, "FA", Log.ERROR}, {2, false, true, "FA-SVC", Log.ERROR},
                {3, true, false, "FA-MON", Log.WARN}, {3, false, false, "FA", Log.WARN},
                {3, false, true, "FA-SVC", Log.WARN}, {4, true, true, "FA", Log.VERBOSE}, {9, true, true, "FA", Log.DEBUG}};
        for (Object[] c : cases) {
            ShadowLog.LogItem item = logged(writer, (int) c[0], List.of(), (boolean) c[1], (boolean) c[2]);
            assertEquals("level " + c[0], c[3] + "/" + c[4], item.tag + "/" + item.type);
        }
    }

    @Test
    public void logLevelEventPicksOverloadByArgCount() {
        EventWriter writer = new EventWriter(0, new AnalyticsHost(context, true));
        // One to three arguments are appended after ": " and joined by ", "; with four the message
        // is logged bare, as with none.
        String[] expected = {"msg", "msg: a", "msg: a, b", "msg: a, b, c", "msg"};
        for (int n = 0; n < expected.length; n++) {
            assertEquals(expected[n], logged(writer, 1, List.of("a", "b", "c", "d").subList(0, n), false, false).msg);
        }
    }

    @Test
    public void logEventRecordsUnderAutoAndRejectsAppId() {
        EventRecorder recorder = new SessionTracker(new AnalyticsHost(context, true)).events();
        EventWriter writer = new EventWriter(0, recorder);
        Bundle params = new Bundle();
        long before = System.currentTimeMillis();
        // An empty app id records the event under origin "auto" with the current wall-clock time;
        // a non-empty one throws IllegalStateException and records nothing, so one event remains.
        writer.logEvent("", "click", params);
        EventRecorder.Event event = recorder.events.get(0);
        assertEquals(new EventRecorder.Event("auto", "click", params, event.time()), event);
        assertTrue(event.time() >= before);
        assertThrows(IllegalStateException.class, () -> writer.logEvent("app", "click", params));
        assertEquals(1, recorder.events.size());
    }

    // 5. Connection results

    private final List<Object[]> requests = new ArrayList<>();
    private final List<ConnectionResult> failures = new ArrayList<>();

    private ServiceClient client(ServiceBroker broker) {
        return new ServiceClient(context, 24, broker, failures::add);
    }

    @Test
    public void successSendsServiceRequestToBroker() {
        ServiceClient client = client((callbacks, request) -> requests.add(new Object[] {callbacks, request}));
        client.generation.set(3);
        // Code 0 counts as success, so the writer sends a GetServiceRequest to the broker. The
        // callbacks are bound to this client and its current generation 3, and the request carries
        // the package name, 24, ClientVersion.CODE and the client's FEATURES.
        new EventWriter(0, client).onConnectionFailed(new ConnectionResult(0));
        ServiceCallbacks callbacks = (ServiceCallbacks) requests.get(0)[0];
        GetServiceRequest request = (GetServiceRequest) requests.get(0)[1];
        assertSame(client, callbacks.client);
        assertEquals(3, callbacks.generation);
        assertEquals(context.getPackageName() + " 24 " + ClientVersion.CODE, request.l + " " + request.j + " " + request.k);
        assertSame(ServiceClient.FEATURES, request.r);
    }

    @Test
    public void successWithoutBrokerOnlyLogs() {
        ShadowLog.clear();
        // With no broker a success only logs under the GmsClient tag.
        new EventWriter(0, client(null)).onConnectionFailed(new ConnectionResult(0));
        assertEquals("mServiceBroker is null, client disconnected", ShadowLog.getLogsForTag("GmsClient").get(0).msg);
    }

    @Test
    public void brokerFailuresPostToClientHandler() {
        ServiceClient dead = client((callbacks, request) -> {
            throw new DeadObjectException();
        });
        ServiceClient failing = client((callbacks, request) -> {
            throw new RemoteException("gone");
        });
        // A DeadObjectException posts message 6 and any other RemoteException posts message 1 to
        // the client's handler; draining the looper then clears the dead client's broker and
        // delivers a failure to the shared listener.
        new EventWriter(0, dead).onConnectionFailed(new ConnectionResult(0));
        new EventWriter(0, failing).onConnectionFailed(new ConnectionResult(0));
        assertTrue(dead.handler.hasMessages(6) && failing.handler.hasMessages(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dead.broker);
        assertEquals(8, failures.get(0).j);
    }

    @Test
    public void failureCodeGoesToFailureHandler() {
        // Any other code goes straight to the failure listener as the same ConnectionResult, and
        // the broker is never called.
        ConnectionResult result = new ConnectionResult(7);
        new EventWriter(0, client((callbacks, request) -> requests.add(null))).onConnectionFailed(result);
        assertEquals(List.of(result), failures);
        assertTrue(requests.isEmpty());
    }

    // 6. Cursor maps

    /** Row i is (ki, vi) but the last row repeats k0; -1 rows gives no cursor. */
    public static final class ConfigProvider extends ContentProvider {
        /**
         * Static so a test can set it before Robolectric creates the provider; a negative count
         * skips the loop and makes query return null.
         */
        static int rows;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < rows; i++) {
                // The last row reuses key k0, so every load with two or more rows contains a
                // duplicate key that the later row must win.
                cursor.addRow(new Object[] {"k" + (i == rows - 1 ? 0 : i), "v" + i});
            }
            return rows < 0 ? null : cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private Map<?, ?> load(int rows) {
        ConfigProvider.rows = rows;
        // Registers the provider under the authority that the loader's Uri names.
        Robolectric.setupContentProvider(ConfigProvider.class, "ew.config");
        ConfigurationContentLoader loader = new ConfigurationContentLoader(context.getContentResolver(), Uri.parse("content://ew.config/flags"));
        return (Map<?, ?>) new EventWriter(0, loader).loadCursorMap();
    }

    @Test
    public void emptyOrNullCursorGivesEmptyMap() {
        // Both an empty cursor and a null one return the shared Collections.emptyMap() instance
        // itself.
        assertSame(Collections.emptyMap(), load(0));
        assertSame(Collections.emptyMap(), load(-1));
    }

    @Test
    public void smallQueryFillsArrayMapAndLaterRowWins() {
        // Three rows are (k0, v0), (k1, v1) and (k0, v2); the third overwrites the first, leaving
        // two entries in an ArrayMap.
        Map<?, ?> map = load(3);
        assertTrue(map instanceof ArrayMap);
        assertEquals(Map.of("k0", "v2", "k1", "v1"), new HashMap<>(map));
    }

    @Test
    public void queryOver256RowsFillsHashMap() {
        // 257 rows exceed 256, so a HashMap is used; k0 to k255 are distinct and the last row
        // rewrites k0, giving 256 entries with k0 mapped to v256.
        Map<?, ?> map = load(257);
        assertEquals(HashMap.class, map.getClass());
        assertEquals("256 v256", map.size() + " " + map.get("k0"));
    }

    // 7. Views

    private View view() {
        View view = new View(context);
        // A laid-out view 100 pixels wide gives the swipe a known distance.
        view.layout(0, 0, 100, 10);
        return view;
    }

    @Test
    public void swipeDismissSlidesViewAWidthAndFades() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        // With the behavior's e set to 1 the view ends at -100, with 0 it ends at 100, and both
        // times it ends fully transparent.
        for (int direction = 0; direction < 2; direction++) {
            View view = view();
            behavior.e = direction;
            assertTrue(new EventWriter(0, behavior).onSwipeDismiss(view));
            assertEquals((direction == 1 ? -100 : 100) + " 0.0", view.getLeft() + " " + view.getAlpha());
        }
    }

    @Test
    public void swipeDismissLeavesViewThatCannotBeDismissed() {
        View view = view();
        // When the overridden w returns false, onSwipeDismiss returns false and leaves position
        // and alpha untouched.
        assertFalse(new EventWriter(0, new SwipeDismissBehavior() {
            @Override
            public boolean w(View view) {
                return false;
            }
        }).onSwipeDismiss(view));
        assertEquals("0 1.0", view.getLeft() + " " + view.getAlpha());
    }

    @Test
    public void swipeDismissBehaviorWriterSetsAlphaRangeAndDirection() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        // Constructing the writer over the behavior is enough to set these fields; no method call
        // follows.
        new EventWriter(behavior);
        assertEquals("0.1 0.6 0", behavior.g + " " + behavior.h + " " + behavior.e);
    }

    private static WindowInsetsCompat insets(int left, int top, int right, int bottom) {
        return new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(left, top, right, bottom)).build();
    }

    @Test
    public void appBarKeepsInsetsOnlyWhenFittingSystemWindows() {
        AppBarLayout bar = new AppBarLayout(context, null);
        bar.setFitsSystemWindows(true);
        bar.v = new ColorDrawable();
        EventWriter writer = new EventWriter(13, bar);
        WindowInsetsCompat first = insets(0, 24, 0, 0);
        // While the bar fits system windows, the insets come back unchanged and are kept on the
        // bar. An equal but distinct insets object on the next call does not replace the stored
        // instance.
        assertSame(first, writer.onApplyWindowInsets(bar, first));
        assertFalse(bar.willNotDraw());
        writer.onApplyWindowInsets(bar, insets(0, 24, 0, 0));
        assertSame(first, bar.h);
        // Once fitting is off, the stored insets are cleared and willNotDraw becomes true.
        bar.setFitsSystemWindows(false);
        writer.onApplyWindowInsets(bar, first);
        assertNull(bar.h);
        assertTrue(bar.willNotDraw());
    }

    @Test
    public void navigationViewPadsMenuWithInsetsAndConsumesThem() {
        NavigationView nav = new NavigationView(context, null);
        View menu = nav.presenter.menuView;
        EventWriter writer = new EventWriter(14, nav);
        // The system window insets are fully consumed and recorded as insetRect, and their top and
        // bottom become the menu view's padding.
        assertEquals(Insets.NONE, writer.onApplyWindowInsets(nav, insets(1, 24, 3, 48)).getSystemWindowInsets());
        assertEquals(new Rect(1, 24, 3, 48), nav.insetRect);
        assertEquals(24 + "/" + 48, menu.getPaddingTop() + "/" + menu.getPaddingBottom());
        assertTrue(nav.willNotDraw());
        // With a child in the header, the top inset no longer pads the menu view; the bottom
        // padding is 0 because the new insets have none.
        nav.presenter.headerLayout.addView(new View(context));
        writer.onApplyWindowInsets(nav, insets(0, 30, 0, 0));
        assertEquals(0 + "/" + 0, menu.getPaddingTop() + "/" + menu.getPaddingBottom());
    }
}
