package app.ui.wrapper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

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
import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import analytics.AnalyticsHost;
import analytics.ConsentSource;
import analytics.ConsentStatus;
import analytics.ConsentType;
import analytics.EventRecorder;
import analytics.SessionTracker;
import collections.CompactMap;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.internal.measurement.O1_2;
import com.google.android.gms.internal.measurement.i2;
import com.google.android.gms.internal.measurement.o3;
import com.google.android.gms.internal.measurement.q2;
import com.google.android.gms.internal.measurement.t2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;
import versions.ClientVersion;
import views.WindowInsetsHolder;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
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

    private static final long T = 1700000123456L;
    private final Context context = RuntimeEnvironment.getApplication();

    // 1. Consent settings

    private static Object consent(EventWriter writer, ConsentType type) {
        return ((Map<?, ?>) writer.target).get(type);
    }

    @Test
    public void parseSettingsReadsWhatToStringWrites() {
        EventWriter writer = new EventWriter(5);
        writer.setConsent(ConsentType.AD_STORAGE, ConsentSource.TCF);
        writer.setConsent(ConsentType.AD_USER_DATA, ConsentSource.INITIALIZATION);
        assertEquals("12040", writer.toString());
        EventWriter parsed = EventWriter.parseSettings("12040");
        assertEquals(ConsentSource.TCF, consent(parsed, ConsentType.AD_STORAGE));
        assertEquals(ConsentSource.UNSET, consent(parsed, ConsentType.ANALYTICS_STORAGE));
        assertEquals("12040", parsed.toString());
    }

    @Test
    public void parseSettingsTurnsUnknownCodesIntoUnset() {
        EventWriter parsed = EventWriter.parseSettings("1x3?1");
        assertEquals(ConsentSource.UNSET, consent(parsed, ConsentType.AD_STORAGE));
        assertEquals(ConsentSource.MANIFEST, consent(parsed, ConsentType.ANALYTICS_STORAGE));
        assertEquals("10301", parsed.toString());
    }

    @Test
    public void parseSettingsWithoutLeadingOneGivesAllUnset() {
        EventWriter parsed = EventWriter.parseSettings("01234");
        assertTrue(((Map<?, ?>) parsed.target).isEmpty());
        assertEquals("10000", parsed.toString());
    }

    @Test
    public void setConsentFromCodeMapsEachCode() {
        int[] codes = {-30, -20, 0, -10, 30, 10};
        ConsentSource[] sources = {ConsentSource.TCF, ConsentSource.API, ConsentSource.API,
                ConsentSource.MANIFEST, ConsentSource.INITIALIZATION, ConsentSource.UNSET};
        EventWriter writer = new EventWriter(5);
        for (int i = 0; i < codes.length; i++) {
            writer.setConsentFromCode(ConsentType.AD_PERSONALIZATION, codes[i]);
            assertEquals("code " + codes[i], sources[i], consent(writer, ConsentType.AD_PERSONALIZATION));
        }
    }

    @Test
    public void fromStatusDecodesOnlyOneCharacter() {
        assertEquals(ConsentStatus.GRANTED, EventWriter.fromStatus("1").target);
        assertEquals(ConsentStatus.DENIED, EventWriter.fromStatus("0").target);
        for (String status : new String[] {null, "", "10", "x"}) {
            assertEquals(ConsentStatus.UNINITIALIZED, EventWriter.fromStatus(status).target);
        }
    }

    // 2. Protobuf output

    private static byte[] write(Consumer<EventWriter> body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        body.accept(new EventWriter(new t2(out)));
        return out.toByteArray();
    }

    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    private static final class Message extends i2 {
    }

    private static final o3 SCHEMA = (message, writer) -> writer.writeUInt32(2, 5);

    @Test
    public void varintsWriteTagThenSevenBitGroups() {
        assertArrayEquals(bytes(0x08, 0xAC, 0x02), write(w -> w.writeUInt32(1, 300)));
        assertArrayEquals(bytes(0x10, 0xFF, 0xFF, 0xFF, 0xFF, 0x0F), write(w -> w.writeUInt32(2, -1)));
        assertArrayEquals(bytes(0x08, 0x96, 0x01), write(w -> w.writeInt32Field(1, 150)));
        assertArrayEquals(bytes(0x18, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x01), write(w -> w.writeInt32(3, -1)));
        assertArrayEquals(bytes(0x08, 0x80, 0x80, 0x80, 0x80, 0x80, 0x01), write(w -> w.writeUInt64(1, 1L << 35)));
        assertArrayEquals(bytes(0x08, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x01), write(w -> w.writeUInt64Field(1, -1L)));
    }

    @Test
    public void zigzagKeepsSmallNegativesShort() {
        assertArrayEquals(bytes(0x08, 0x03), write(w -> w.writeSInt32(1, -2)));
        assertArrayEquals(bytes(0x08, 0x02), write(w -> w.writeSInt32(1, 1)));
        assertArrayEquals(bytes(0x08, 0xFF, 0xFF, 0xFF, 0xFF, 0x0F), write(w -> w.writeSInt32(1, Integer.MIN_VALUE)));
        assertArrayEquals(bytes(0x08, 0x01), write(w -> w.writeSInt64Field(1, -1)));
        assertArrayEquals(bytes(0x08, 0x04), write(w -> w.writeSInt64Field(1, 2)));
    }

    @Test
    public void fixedValuesAreLittleEndian() {
        assertArrayEquals(bytes(0x0D, 0x04, 0x03, 0x02, 0x01), write(w -> w.writeFixed32(1, 0x01020304)));
        assertArrayEquals(bytes(0x15, 0xFF, 0xFF, 0xFF, 0xFF), write(w -> w.writeFixed32Field(2, -1)));
        assertArrayEquals(bytes(0x0D, 0x00, 0x00, 0x80, 0x3F), write(w -> w.writeFloatField(1, 1.0f)));
        assertArrayEquals(bytes(0x09, 0x08, 0x07, 0x06, 0x05, 0x04, 0x03, 0x02, 0x01), write(w -> w.writeInt64(1, 0x0102030405060708L)));
        assertArrayEquals(bytes(0x09, 0xFE, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF), write(w -> w.writeInt64Field(1, -2L)));
        assertArrayEquals(bytes(0x11, 0, 0, 0, 0, 0, 0, 0xF0, 0x3F), write(w -> w.writeDoubleField(2, 1.0)));
    }

    @Test
    public void boolAndBytesFields() {
        assertArrayEquals(bytes(0x18, 0x01), write(w -> w.writeBool(3, true)));
        assertArrayEquals(bytes(0x18, 0x00), write(w -> w.writeBool(3, false)));
        assertArrayEquals(bytes(0x12, 0x03, 1, 2, 3), write(w -> w.writeBytes(2, new q2(bytes(1, 2, 3)))));
        assertEquals(7, new EventWriter(0, new q2(new byte[7])).getSerializedSize());
        assertEquals(1, new EventWriter(new t2(new ByteArrayOutputStream())).getSerializedSize());
    }

    @Test
    public void groupAndMessageWrapTheirBody() {
        assertArrayEquals(bytes(0x0B, 0x10, 0x05, 0x0C), write(w -> w.writeGroup(1, SCHEMA, new Message())));
        assertArrayEquals(bytes(0x0A, 0x02, 0x10, 0x05), write(w -> w.writeMessage(1, SCHEMA, new Message())));
    }

    // 3. Sessions

    private SessionTracker tracker;

    private EventWriter sessions(boolean enabled) {
        tracker = new SessionTracker(new AnalyticsHost(context, enabled));
        tracker.initialize();
        return new EventWriter(10, tracker);
    }

    private List<String> eventNames() {
        List<String> names = new ArrayList<>();
        for (EventRecorder.Event event : tracker.events().events) {
            names.add(event.name());
        }
        return names;
    }

    @Test
    public void startSessionBeginsWhenDueAndNotAgainSoonAfter() {
        EventWriter writer = sessions(true);
        writer.startSession(false, T);
        EventRecorder.Event start = tracker.events().events.get(0);
        assertEquals("auto", start.origin());
        assertEquals(1700000123L, start.params().getLong("_sid"));
        assertEquals(1700000123L, tracker.events().properties.get("_sid"));
        assertEquals(1700000123L, tracker.prefs().sessionId.get());
        assertFalse(tracker.prefs().sessionPending.get());
        writer.startSession(false, T + 60000);
        assertEquals(List.of("_s"), eventNames());
        assertEquals(T + 60000, tracker.prefs().lastActivityTime.get());
    }

    @Test
    public void startSessionBeginsPendingSession() {
        EventWriter writer = sessions(true);
        tracker.prefs().lastActivityTime.set(T - 1000);
        tracker.prefs().sessionPending.set(true);
        writer.startSession(false, T);
        assertEquals(List.of("_s"), eventNames());
    }

    @Test
    public void beginSessionLogsSsrWithStoredTag() {
        EventWriter writer = sessions(true);
        tracker.prefs().storedTag.set("campaign");
        writer.beginSession(T);
        assertEquals(List.of("_s", "_ssr"), eventNames());
        assertEquals("campaign", tracker.events().events.get(1).params().getString("_ffr"));
    }

    @Test
    public void beginSessionRecordsNothingWhileDisabled() {
        sessions(false).beginSession(T);
        assertTrue(tracker.events().events.isEmpty());
        assertTrue(tracker.events().properties.isEmpty());
        assertEquals(0, tracker.prefs().lastActivityTime.get());
    }

    @Test
    public void checkForegroundBeginsDueSessionInForeground() {
        sessions(true).checkForeground();
        assertEquals(List.of("_s"), eventNames());
        assertFalse(tracker.prefs().sessionPending.get());
    }

    @Test
    public void checkForegroundLeavesSessionPendingInBackground() {
        RunningAppProcessInfo info = new RunningAppProcessInfo();
        info.pid = Process.myPid();
        info.importance = RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(List.of(info));
        sessions(true).checkForeground();
        assertTrue(eventNames().isEmpty());
        assertTrue(tracker.prefs().sessionPending.get());
    }

    @Test
    public void latchWriterWaitsUntilCountedDown() {
        EventWriter writer = new EventWriter();
        CountDownLatch latch = (CountDownLatch) writer.target;
        new Thread(() -> {
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
            latch.countDown();
        }).start();
        writer.checkForeground();
        assertEquals(0, latch.getCount());
    }

    @Test
    public void latchWaitRethrowsInterruptionUnchanged() {
        Thread.currentThread().interrupt();
        Exception thrown = assertThrows(Exception.class, () -> new EventWriter().checkForeground());
        assertTrue(thrown instanceof InterruptedException);
    }

    // 4. Logging

    private static ShadowLog.LogItem logged(EventWriter writer, int level, List<?> args, boolean monitored, boolean service) {
        ShadowLog.clear();
        writer.logLevelEvent(level, "msg", args, monitored, service);
        return ShadowLog.getLogs().get(0);
    }

    @Test
    public void logLevelEventRoutesEachLevelToItsChannel() {
        EventWriter writer = new EventWriter(0, new AnalyticsHost(context, true));
        Object[][] cases = {{1, false, false, "FA", Log.INFO}, {2, true, true, "FA-MON", Log.ERROR},
                {2, false, false, "FA", Log.ERROR}, {2, false, true, "FA-SVC", Log.ERROR},
                {3, true, false, "FA-MON", Log.WARN}, {3, false, false, "FA", Log.WARN},
                {3, false, true, "FA-SVC", Log.WARN}, {4, true, true, "FA", Log.VERBOSE}, {9, true, true, "FA", Log.DEBUG}};
        for (Object[] c : cases) {
            ShadowLog.LogItem item = logged(writer, (int) c[0], List.of(), (boolean) c[1], (boolean) c[2]);
            assertEquals("level " + c[0], c[3], item.tag);
            assertEquals("level " + c[0], c[4], item.type);
        }
    }

    @Test
    public void logLevelEventPicksOverloadByArgCount() {
        EventWriter writer = new EventWriter(0, new AnalyticsHost(context, true));
        assertEquals("msg", logged(writer, 1, List.of(), false, false).msg);
        assertEquals("msg: a", logged(writer, 1, List.of("a"), false, false).msg);
        assertEquals("msg: a, b", logged(writer, 1, List.of("a", "b"), false, false).msg);
        assertEquals("msg: a, b, c", logged(writer, 1, List.of("a", "b", "c"), false, false).msg);
        assertEquals("msg", logged(writer, 1, List.of("a", "b", "c", "d"), false, false).msg);
    }

    @Test
    public void logEventRecordsUnderAutoAndRejectsAppId() {
        EventRecorder recorder = new SessionTracker(new AnalyticsHost(context, true)).events();
        EventWriter writer = new EventWriter(0, recorder);
        Bundle params = new Bundle();
        long before = System.currentTimeMillis();
        writer.logEvent("", "click", params);
        EventRecorder.Event event = recorder.events.get(0);
        assertEquals("auto", event.origin());
        assertEquals("click", event.name());
        assertSame(params, event.params());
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
        new EventWriter(0, client).onConnectionFailed(new ConnectionResult(0));
        ServiceCallbacks callbacks = (ServiceCallbacks) requests.get(0)[0];
        GetServiceRequest request = (GetServiceRequest) requests.get(0)[1];
        assertSame(client, callbacks.client);
        assertEquals(3, callbacks.generation);
        assertEquals(context.getPackageName(), request.l);
        assertEquals(24, request.j);
        assertEquals(ClientVersion.CODE, request.k);
        assertEquals(0, request.n.length);
        assertSame(ServiceClient.FEATURES, request.r);
        assertTrue(failures.isEmpty());
    }

    @Test
    public void successWithoutBrokerOnlyLogs() {
        ShadowLog.clear();
        new EventWriter(0, client(null)).onConnectionFailed(new ConnectionResult(0));
        assertEquals("mServiceBroker is null, client disconnected", ShadowLog.getLogsForTag("GmsClient").get(0).msg);
        assertTrue(failures.isEmpty());
    }

    @Test
    public void deadBrokerPostsDisconnect() {
        ServiceClient client = client((callbacks, request) -> {
            throw new DeadObjectException();
        });
        new EventWriter(0, client).onConnectionFailed(new ConnectionResult(0));
        assertTrue(client.handler.hasMessages(6));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(client.broker);
        assertTrue(failures.isEmpty());
    }

    @Test
    public void remoteFailurePostsFailureTask() {
        ServiceClient client = client((callbacks, request) -> {
            throw new RemoteException("gone");
        });
        new EventWriter(0, client).onConnectionFailed(new ConnectionResult(0));
        assertTrue(client.handler.hasMessages(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, failures.get(0).j);
    }

    @Test
    public void securityExceptionPropagates() {
        ServiceClient client = client((callbacks, request) -> {
            throw new SecurityException("denied");
        });
        assertThrows(SecurityException.class, () -> new EventWriter(0, client).onConnectionFailed(new ConnectionResult(0)));
        assertFalse(client.handler.hasMessages(1));
    }

    @Test
    public void failureCodeGoesToFailureHandler() {
        ConnectionResult result = new ConnectionResult(7);
        new EventWriter(0, client((callbacks, request) -> requests.add(null))).onConnectionFailed(result);
        assertEquals(List.of(result), failures);
        assertTrue(requests.isEmpty());
    }

    // 6. Cursor maps

    /** Row i holds ("k" + i, "v" + i), except that the last row repeats key k0; -1 rows gives a null cursor. */
    public static final class ConfigProvider extends ContentProvider {
        static int rows;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (rows < 0) {
                return null;
            }
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < rows; i++) {
                cursor.addRow(new Object[] {"k" + (i == rows - 1 ? 0 : i), "v" + i});
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private Map<?, ?> load(int rows) {
        ConfigProvider.rows = rows;
        Robolectric.setupContentProvider(ConfigProvider.class, "ew.config");
        O1_2 loader = new O1_2(context.getContentResolver(), Uri.parse("content://ew.config/flags"));
        return (Map<?, ?>) new EventWriter(0, loader).loadCursorMap();
    }

    @Test
    public void emptyOrNullCursorGivesEmptyMap() {
        assertSame(Collections.emptyMap(), load(0));
        assertSame(Collections.emptyMap(), load(-1));
    }

    @Test
    public void smallQueryFillsCompactMapAndLaterRowWins() {
        Map<?, ?> map = load(3);
        assertTrue(map instanceof CompactMap);
        assertEquals(Map.of("k0", "v2", "k1", "v1"), new HashMap<>(map));
    }

    @Test
    public void queryOver256RowsFillsHashMap() {
        Map<?, ?> map = load(257);
        assertEquals(HashMap.class, map.getClass());
        assertEquals(256, map.size());
        assertEquals("v256", map.get("k0"));
    }

    // 7. Views

    @Test
    public void swipeDismissSlidesViewAWidthAndFades() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        EventWriter writer = new EventWriter(0, behavior);
        for (int direction : new int[] {0, 1, 2}) {
            View view = new View(context);
            view.layout(0, 0, 100, 10);
            behavior.e = direction;
            assertTrue(writer.onSwipeDismiss(view));
            assertEquals("direction " + direction, direction == 1 ? -100 : 100, view.getLeft());
            assertEquals(0f, view.getAlpha(), 0f);
        }
    }

    @Test
    public void swipeDismissLeavesViewThatCannotBeDismissed() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior() {
            @Override
            public boolean w(View view) {
                return false;
            }
        };
        View view = new View(context);
        view.layout(0, 0, 100, 10);
        assertFalse(new EventWriter(0, behavior).onSwipeDismiss(view));
        assertEquals(0, view.getLeft());
        assertEquals(1f, view.getAlpha(), 0f);
    }

    @Test
    public void swipeDismissBehaviorWriterSetsAlphaRangeAndDirection() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        new EventWriter(behavior);
        assertEquals(0.1f, behavior.g, 0f);
        assertEquals(0.6f, behavior.h, 0f);
        assertEquals(0, behavior.e);
    }

    private static WindowInsetsHolder insets(int left, int top, int right, int bottom) {
        return new WindowInsetsHolder(new WindowInsetsCompat.Builder()
                .setSystemWindowInsets(Insets.of(left, top, right, bottom)).build());
    }

    @Test
    public void appBarKeepsInsetsOnlyWhenFittingSystemWindows() {
        AppBarLayout bar = new AppBarLayout(context, null);
        bar.setFitsSystemWindows(true);
        bar.v = new ColorDrawable();
        EventWriter writer = new EventWriter(13, bar);
        WindowInsetsHolder first = insets(0, 24, 0, 0);
        assertSame(first, writer.onApplyWindowInsets(bar, first));
        assertSame(first, bar.h);
        assertFalse(bar.willNotDraw());
        writer.onApplyWindowInsets(bar, insets(0, 24, 0, 0));
        assertSame(first, bar.h);
        bar.setFitsSystemWindows(false);
        writer.onApplyWindowInsets(bar, first);
        assertNull(bar.h);
        assertTrue(bar.willNotDraw());
    }

    @Test
    public void navigationViewPadsMenuWithInsetsAndConsumesThem() {
        NavigationView nav = new NavigationView(context, null);
        EventWriter writer = new EventWriter(14, nav);
        WindowInsetsHolder result = writer.onApplyWindowInsets(nav, insets(1, 24, 3, 48));
        assertEquals(new Rect(1, 24, 3, 48), nav.insetRect);
        assertEquals(24, nav.j.menuView.getPaddingTop());
        assertEquals(48, nav.j.menuView.getPaddingBottom());
        assertEquals(Insets.NONE, result.getSystemWindowInsets());
        assertTrue(nav.willNotDraw());
        nav.j.headerLayout.addView(new View(context));
        writer.onApplyWindowInsets(nav, insets(0, 30, 0, 0));
        assertEquals(0, nav.j.menuView.getPaddingTop());
        assertEquals(0, nav.j.menuView.getPaddingBottom());
    }
}
