/*
 * Acts as a multi-role adapter whose behaviour is chosen by an integer type code fixed at
 * construction. The target field holds the object that role works on, and each method casts target
 * to the class its role expects, so callers must only use methods that match how the instance was
 * built. The roles are a consent map that round-trips through parseSettings and toString, and
 * analytics session start plus event and log routing over a SessionTracker, EventRecorder or
 * LogSource. They also include a protobuf-style field writer over a t2 output, a
 * connection-failure listener that asks a broker for the service, a cursor-to-map loader, and UI
 * callbacks for drawer navigation, swipe dismissal and window insets.
 */
package app.ui.wrapper;

import analytics.AnalyticsHost;
import analytics.AnalyticsLog;
import analytics.ConnectionFailureHandler;
import analytics.ConsentCodes;
import analytics.ConsentSource;
import analytics.ConsentStatus;
import analytics.ConsentType;
import analytics.EventRecorder;
import analytics.EventSink;
import analytics.Flags;
import analytics.LogChannel;
import analytics.LogLevelMap;
import analytics.LogSource;
import analytics.ServiceComponent;
import analytics.SessionPrefs;
import analytics.SessionTracker;

import actions.ViewAction;
import checks.Checks;
import connection.ConnectionFailedListener;
import connection.ConnectionStateCallbacks;
import connection.ConnectionTracker;
import levels.LevelIndex;
import menu.MenuCallback;
import menu.MenuModel;
import navigation.DrawerMenuPresenter;
import navigation.InsetFrameLayout;
import tasks.Action;
import timing.WallClock;
import versions.ClientVersion;

import app.editor.BrowserFragment;
import app.editor.OptionsDialog;

import android.app.ActivityManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.core.graphics.Insets;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalrefen.banglatypingpro.MainActivity;
import com.zalrefen.banglatypingpro.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.internal.measurement.ConfigurationContentLoader;
import com.google.android.gms.internal.measurement.F2;
import com.google.android.gms.internal.measurement.SessionFlags;
import com.google.android.gms.internal.measurement.d3;
import com.google.android.gms.internal.measurement.i2;
import com.google.android.gms.internal.measurement.o3;
import com.google.android.gms.internal.measurement.q2;
import com.google.android.gms.internal.measurement.t2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener;

import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements several unrelated callback interfaces so one instance can be registered as whichever
 * callback its type code serves; calling an interface method from another role casts target to the
 * wrong class.
 */
public final class EventWriter implements EventSink, ConnectionFailedListener, ConnectionStateCallbacks, OnApplyWindowInsetsListener, ViewAction, Action, MenuCallback {

    /**
     * Role selector set once by a constructor; checkForeground, getSerializedSize, toString and
     * onApplyWindowInsets switch on it, while every other method assumes its role without
     * checking.
     */
    public int type;

    /**
     * Object the current role operates on; its class follows type, for example a CountDownLatch
     * for 12, a consent EnumMap for 5 and a ConnectionTracker for 11.
     */
    public Object target;

    /**
     * Type 12: a latch with count one, which the default branch of checkForeground waits on until
     * it reaches zero.
     */
    public EventWriter() {
        this.type = 12;
        this.target = new CountDownLatch(1);
    }

    /**
     * Copies the entries into a fresh EnumMap, so the writer owns its consent map and later
     * changes to the argument do not reach it.
     */
    public EventWriter(EnumMap enumMap) {
        this.type = 5;
        EnumMap<ConsentType, ConsentSource> copy = new EnumMap<>(ConsentType.class);
        this.target = copy;
        copy.putAll(enumMap);
    }


    /**
     * Decodes a consent string. Character 0 must be '1', and there must be more characters than
     * consent types. Character i+1 gives the source for the i-th ConsentType in declaration order.
     * With three types, for example, four or more characters are needed, and anything past the
     * fourth is ignored.
     */
    public static EventWriter parseSettings(String settings) {
        ConsentSource source;
        EnumMap enumMap = new EnumMap(ConsentType.class);
        if (settings.length() > ConsentType.values().length && settings.charAt(0) == '1') {
            int index = 1;
            for (ConsentType consentType : ConsentType.values()) {
                int next = index + 1;
                char charAt = settings.charAt(index);
                ConsentSource[] values = ConsentSource.values();
                int length = values.length;
                int i = 0;
                while (true) {
                    // Linear search over the source codes; running off the end means no source
                    // uses this character, so the type is recorded as UNSET instead of failing.
                    if (i >= length) {
                        source = ConsentSource.UNSET;
                        break;
                    }
                    source = values[i];
                    if (source.code == charAt) {
                        break;
                    }
                    i++;
                }
                enumMap.put(consentType, source);
                index = next;
            }
            return new EventWriter(enumMap);
        }
        // A string that is too short or lacks the leading '1' yields an empty consent map rather
        // than an error; toString then writes UNSET's code for every type.
        return new EventWriter(5);
    }

    /**
     * Every type except 11 gets an empty consent EnumMap, so setConsent and setConsentFromCode
     * work on writers built this way.
     */
    public EventWriter(int type) {
        this.type = type;
        if (type != 11) {
            this.target = new EnumMap(ConsentType.class);
        } else {
            this.target = new ConnectionTracker();
        }
    }

    /**
     * Only a string of exactly one character is looked up through ConsentCodes.fromCode; null,
     * empty or longer strings all give UNINITIALIZED, held as a type 6 target.
     */
    public static EventWriter fromStatus(String status) {
        ConsentStatus defaultValue;

        if (!TextUtils.isEmpty(status) && status.length() <= 1) {
            defaultValue = ConsentCodes.fromCode(status.charAt(0));
        } else {
            defaultValue = ConsentStatus.UNINITIALIZED;
        }
        return new EventWriter(6, defaultValue);
    }


    /**
     * General constructor: the caller picks the type and must supply a target of the class that
     * type's methods cast to.
     */
    public EventWriter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public EventWriter(ServiceComponent component) {
        this.type = 7;
        Checks.notNull(component);
        this.target = component;
    }

    /**
     * A null output is rejected before any field is set. The output's field a is then pointed back
     * at this writer, and writeGroup and writeMessage hand that field to the schema.
     */
    public EventWriter(t2 output) {
        this.type = 2;
        Charset charset = F2.a;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        output.a = this;
    }

    public EventWriter(SwipeDismissBehavior swipeDismissBehavior) {
        this.type = 20;
        swipeDismissBehavior.getClass();
        // Both constants already lie inside 0..1, so the clamps leave 0.1 and 0.6 unchanged; e is
        // reset to 0.
        swipeDismissBehavior.g = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.h = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.e = 0;
    }

    /**
     * Type 15 writer that only stores the toggle group as its target.
     */
    public EventWriter(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(15, (Object) materialButtonToggleGroup);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuModel menu, MenuItem menuItem) {
        // Returns false and leaves the drawer open when the navigation view has no listener.
        // Otherwise the listener is used as the main activity, and the item id picks a pager page,
        // a browser page, a dialog or the store page. Every drawer is then closed and true is
        // returned, even for ids that match no case.
        OnNavigationItemSelectedListener onNavigationItemSelectedListener = ((NavigationView) this.target).listener;
        boolean z;
        if (onNavigationItemSelectedListener != null) {
            MainActivity mainActivity = (MainActivity) onNavigationItemSelectedListener;
            Intrinsics.checkNotNullParameter(menuItem, "item");
            switch (menuItem.getItemId()) {
                case R.id.nav_about:
                    mainActivity.showAboutDialog();
                    break;
                // Each news item first moves the pager to page 5, then passes its address to
                // BrowserFragment.loadPage.
                case R.id.nav_bd_pratidin:
                    mainActivity.getViewPager().setCurrentItem(5);
                    BrowserFragment.loadPage("https://www.bd-pratidin.com/");
                    break;
                case R.id.nav_bdnews24:
                    mainActivity.getViewPager().setCurrentItem(5);
                    BrowserFragment.loadPage("https://bangla.bdnews24.com/");
                    break;
                case R.id.nav_ittefaq:
                    mainActivity.getViewPager().setCurrentItem(5);
                    BrowserFragment.loadPage("https://www.ittefaq.com.bd/");
                    break;
                case R.id.nav_jugantor:
                    mainActivity.getViewPager().setCurrentItem(5);
                    BrowserFragment.loadPage("https://www.jugantor.com/");
                    break;
                case R.id.nav_kalerkantho:
                    mainActivity.getViewPager().setCurrentItem(5);
                    BrowserFragment.loadPage("https://www.kalerkantho.com/");
                    break;
                case R.id.nav_keyboard:
                    mainActivity.getViewPager().setCurrentItem(0);
                    break;
                case R.id.nav_avro:
                    mainActivity.getViewPager().setCurrentItem(1);
                    break;
                case R.id.nav_prothom_alo:
                    mainActivity.getViewPager().setCurrentItem(5);
                    BrowserFragment.loadPage("https://www.prothom-alo.com/");
                    break;
                case R.id.nav_rate:
                    mainActivity.openPlayStore();
                    break;
                case R.id.nav_options:
                    // The dialog is only shown while the activity is not finishing; when it is
                    // finishing the dialog is skipped, but the drawer still closes below.
                    if (!mainActivity.isFinishing()) {
                        new OptionsDialog(mainActivity, 0).show();
                        break;
                    }
                    break;
                case R.id.nav_howto:
                    mainActivity.getViewPager().setCurrentItem(3);
                    break;
            }
            View findViewById = mainActivity.findViewById(R.id.drawer_layout);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            ((DrawerLayout) findViewById).closeDrawers();
            z = true;
        } else {
            z = false;
        }

        return z;
    }


    /**
     * Throws the given throwable through an unchecked cast to the inferred type T, so checked
     * exceptions pass through without being wrapped or declared; it never returns, and the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Starts a session at timeMillis, but only when the host is enabled. It records the activity
     * time and takes the session id as whole seconds, so 1234567 ms gives 1234. It stores that id
     * both as the _sid property and in prefs, clears the pending flag, then logs an _s event
     * carrying the id.
     */
    public final void beginSession(long timeMillis) {
        ((SessionTracker) this.target).checkThread();
        if (!((AnalyticsHost) ((SessionTracker) this.target).host).isEnabled()) {
            return;
        }
        ((SessionTracker) this.target).prefs().lastActivityTime.set(timeMillis);
        ((WallClock) ((SessionTracker) this.target).clock()).getClass();
        // The verbose log carries elapsed realtime since boot rather than timeMillis, so the
        // logged value does not move when the wall clock is changed.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ((SessionTracker) this.target).log().verbose.logWithArg(Long.valueOf(elapsedRealtime), "Session started, time");
        Long sessionId = Long.valueOf(timeMillis / 1000);
        ((SessionTracker) this.target).events().setProperty("auto", "_sid", sessionId, timeMillis);
        ((SessionTracker) this.target).prefs().sessionId.set(sessionId.longValue());
        ((SessionTracker) this.target).prefs().sessionPending.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId.longValue());
        ((SessionTracker) this.target).events().logEvent(timeMillis, bundle, "auto", "_s");
        // A stored tag, when present, is logged as a second event, _ssr, under the key _ffr right
        // after _s; a null or empty tag adds nothing.
        String storedTag = ((SessionTracker) this.target).prefs().storedTag.get();
        if (!TextUtils.isEmpty(storedTag)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("_ffr", storedTag);
            ((SessionTracker) this.target).events().logEvent(timeMillis, bundle2, "auto", "_ssr");
        }
    }

    /**
     * Type 10 checks whether a session is due at the current wall-clock time, and starts it at
     * once only when this process is in the foreground. Any other type blocks until the latch
     * reaches zero.
     */
    public final void checkForeground() {
        try {
            switch (this.type) {
                case 10:
                    ((SessionTracker) this.target).checkThread();
                    SessionPrefs prefs = ((SessionTracker) this.target).prefs();
                    ((WallClock) ((SessionTracker) this.target).clock()).getClass();
                    if (prefs.shouldStartSession(System.currentTimeMillis())) {
                        ((SessionTracker) this.target).prefs().sessionPending.set(true);
                        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                        // getMyMemoryState fills the supplied info object with this process's
                        // state, including the importance checked below.
                        ActivityManager.getMyMemoryState(runningAppProcessInfo);
                        // In the background the session stays pending, and startSession begins
                        // it later.
                        if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            ((SessionTracker) this.target).log().verbose.log("Detected application was in foreground");
                            ((WallClock) ((SessionTracker) this.target).clock()).getClass();
                            beginSession(System.currentTimeMillis());
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    ((CountDownLatch) this.target).await();
                    return;
            }
        } catch (Throwable thrown) {
            // rethrows checked exceptions such as InterruptedException unchanged
            throw rethrow(thrown);
        }
    }

    /**
     * Overwrites any earlier source for the same type; the target must be a consent EnumMap, as
     * built for type 5 or any non-11 type by the int constructor.
     */
    public final void setConsent(ConsentType consentType, ConsentSource source) {
        ((EnumMap) this.target).put(consentType, source);
    }

    public final int getSerializedSize() {
        // Type 2 reports 1 without consulting its target; every other type delegates to the target
        // cast to q2.
        switch (this.type) {
            case 2:
                return 1;
            default:
                return ((q2) this.target).l();
        }
    }

    /**
     * Picks a channel by passing level through LevelIndex.indexOf and then LogLevelMap.INDEX: slot
     * 1 is info, 2 errors, 3 warnings, 4 verbose and anything else debug. For errors and warnings,
     * monitored wins over service. Otherwise a non-service message goes to the client channel and
     * a service message to the plain one.
     */
    public final void logLevelEvent(int level, String message, List args, boolean monitored, boolean service) {
        LogChannel channel;
        switch (LogLevelMap.INDEX[LevelIndex.indexOf(level)]) {
            case 1:
                channel = ((LogSource) this.target).log().info;
                break;
            case 2:
                AnalyticsLog errorLog = ((LogSource) this.target).log();
                if (monitored) {
                    channel = errorLog.monitoredError;
                    break;
                } else if (!service) {
                    channel = errorLog.clientError;
                    break;
                } else {
                    channel = errorLog.error;
                    break;
                }
            case 3:
                AnalyticsLog warningLog = ((LogSource) this.target).log();
                if (monitored) {
                    channel = warningLog.monitoredWarning;
                    break;
                } else if (!service) {
                    channel = warningLog.clientWarning;
                    break;
                } else {
                    channel = warningLog.warning;
                    break;
                }
            case 4:
                channel = ((LogSource) this.target).log().verbose;
                break;
            default:
                channel = ((LogSource) this.target).log().debug;
                break;
        }
        // Up to three args are forwarded; with none, or with four or more, only the message is
        // logged and the args are dropped. Note that the two-arg overload takes the args before
        // the message, unlike the three-arg one.
        int size = args.size();
        if (size != 0) {
            if (size != 1) {
                if (size != 2) {
                    if (size != 3) {
                        channel.log(message);
                        return;
                    } else {
                        channel.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
                        return;
                    }
                }
                channel.logWithArgs(args.get(0), args.get(1), message);
                return;
            }
            channel.logWithArg(args.get(0), message);
            return;
        }
        channel.log(message);
    }

    @Override
    public final void logEvent(String appId, String name, Bundle bundle) {
        // A non-empty appId is refused with IllegalStateException; a null or empty one records the
        // event under origin auto at the current wall-clock time.
        if (!TextUtils.isEmpty(appId)) {
            ((AnalyticsHost) ((EventRecorder) this.target).host).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        EventRecorder recorder = (EventRecorder) this.target;
        ((WallClock) recorder.clock()).getClass();
        recorder.recordEvent("auto", name, bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public final void onMenuClosed(MenuModel menu) {
    }

    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // When j is 0 the client asks its broker for the service and returns. Any other result
        // goes only to the failure handler, and only if one is set.
        if (connectionResult.j == 0) {
            ServiceClient client = (ServiceClient) this.target;
            client.getClass();
            // The collection is always an empty set, never null, so the request's n field always
            // becomes an empty Scope array.
            Collection collection = Collections.emptySet();
            Bundle bundle = new Bundle();
            String packageName = client.context.getPackageName();
            int version = ClientVersion.CODE;
            Scope[] scopes = GetServiceRequest.w;
            Bundle extras = new Bundle();
            int serviceId = client.serviceId;
            Feature[] features = GetServiceRequest.x;
            // The request starts from the shared default scopes and features, then gets the
            // package name, an empty bundle and ServiceClient.FEATURES for both q and r.
            GetServiceRequest getServiceRequest = new GetServiceRequest(6, serviceId, version, null, null, scopes, extras, null, features, features, true, 0, false, null);
            getServiceRequest.l = packageName;
            getServiceRequest.o = bundle;
            if (collection != null) {
                getServiceRequest.n = (Scope[]) collection.toArray(new Scope[0]);
            }
            getServiceRequest.r = getServiceRequest.q = ServiceClient.FEATURES;
            try {
                // The callbacks carry the generation read at this moment, and the broker is read
                // and called while holding client.lock; when it is null the request is dropped
                // after the warning.
                synchronized (client.lock) {
                    ServiceBroker broker = client.broker;
                    if (broker != null) {
                        broker.getService(new ServiceCallbacks(client, client.generation.get()), getServiceRequest);
                    } else {
                        Log.w("GmsClient", "mServiceBroker is null, client disconnected");
                    }
                }
                return;
            } catch (DeadObjectException deadObjectException) {
                Log.w("GmsClient", "IGmsServiceBroker.getService failed", deadObjectException);
                int generation = client.generation.get();
                client.handler.sendMessage(client.handler.obtainMessage(6, generation, 3));
                return;
            } catch (SecurityException securityException) {
                throw securityException;
            } catch (RemoteException | RuntimeException exception) {
                Log.w("GmsClient", "IGmsServiceBroker.getService failed", exception);
                int generation = client.generation.get();
                client.handler.sendMessage(client.handler.obtainMessage(1, generation, -1, new FailureTask(client, 8, null, null)));
                return;
            }
        }
        ServiceClient failedClient = (ServiceClient) this.target;
        ConnectionFailureHandler failureHandler = failedClient.failureHandler;
        if (failureHandler != null) {
            failureHandler.onFailure(connectionResult);
        }
    }

    /**
     * A null cursor or zero rows gives an immutable empty map. Up to 256 rows use ArrayMap.
     * Above that, a HashMap sized to the count with load factor 1.0 holds every row without
     * resizing; 300 rows, for example, fit a 512-slot table. A repeated key keeps the later row's
     * value.
     */
    public final Object loadCursorMap() {
        Map<String, String> map;
        ConfigurationContentLoader loader = (ConfigurationContentLoader) this.target;
        // Only the first two result columns are read below, column 0 as the key and column 1 as
        // the value.
        Cursor query = loader.contentResolver.query(loader.uri, ConfigurationContentLoader.COLUMNS, null, null, null);
        // A null cursor returns before the try, so there is nothing to close.
        if (query == null) {
            return Collections.emptyMap();
        }
        // The finally closes the cursor on every path after the query, including the early return
        // for zero rows and any exception while reading.
        try {
            int count = query.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            if (count <= 256) {
                map = new ArrayMap(count);
            } else {
                map = new HashMap<>(count, 1.0f);
            }
            while (query.moveToNext()) {
                map.put(query.getString(0), query.getString(1));
            }
            return map;
        } finally {
            query.close();
        }
    }


    /**
     * Maps numeric codes to sources: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST and 30
     * gives INITIALIZATION. Any other value, such as 10, gives UNSET. The result replaces any
     * earlier source for consentType.
     */
    public final void setConsentFromCode(ConsentType consentType, int code) {
        ConsentSource defaultValue;

        if (code != -30) {
            if (code != -20) {
                if (code != -10) {
                    if (code != 0) {
                        if (code != 30) {
                            defaultValue = ConsentSource.UNSET;
                        } else {
                            defaultValue = ConsentSource.INITIALIZATION;
                        }
                    } else {
                        defaultValue = ConsentSource.API;
                    }
                } else {
                    defaultValue = ConsentSource.MANIFEST;
                }
            } else {
                defaultValue = ConsentSource.API;
            }
        } else {
            defaultValue = ConsentSource.TCF;
        }
        ((EnumMap) this.target).put(consentType, defaultValue);
    }


    @Override
    public final boolean onSwipeDismiss(View view) {
        // When w returns false the view is left untouched and false is passed back.
        boolean dismissible = ((SwipeDismissBehavior) this.target).w(view);
        if (dismissible) {
            int rtl = 0;

            if (ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                rtl = 1;
            }
            // The view moves one width left when e is 0 in right-to-left layout or 1 in
            // left-to-right, and one width right otherwise; a 200 px view with e 0 in
            // left-to-right shifts by +200. It is then made fully transparent.
            int direction = ((SwipeDismissBehavior) this.target).e;
            view.offsetLeftAndRight((direction == 0 && rtl != 0) || (direction == 1 && rtl == 0) ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
            ((SwipeDismissBehavior) this.target).getClass();
        }
        return dismissible;
    }

    /**
     * Asks whether a session is due at timeMillis before overwriting the last activity time with
     * it. A due session is marked pending, the flags are loaded, and the backend is refreshed when
     * SESSION_REFRESH is on. A pending flag, whether set here or before, then makes beginSession
     * run.
     */
    public final void startSession(boolean immediate, long timeMillis) {
        ((SessionTracker) this.target).checkThread();
        ((SessionTracker) this.target).ensureReady();
        if (((SessionTracker) this.target).prefs().shouldStartSession(timeMillis)) {
            ((SessionTracker) this.target).prefs().sessionPending.set(true);
            SessionFlags.load();
            if (((SessionTracker) this.target).config().isEnabled(null, Flags.SESSION_REFRESH)) {
                ((SessionTracker) this.target).backend().refresh();
            }
        }
        ((SessionTracker) this.target).prefs().lastActivityTime.set(timeMillis);
        if (((SessionTracker) this.target).prefs().sessionPending.get()) {
            beginSession(timeMillis);
        }
    }

    @Override
    public final String toString() {
        // Type 5 writes '1' plus one source code per ConsentType in declaration order, with
        // missing entries written as UNSET's code. With n types that gives n+1 characters, which
        // passes parseSettings' length and prefix check. Type 23 wraps its string target in angle
        // brackets, so abc gives <abc>.
        switch (this.type) {
            case 5:
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) this.target).get(consentType);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
            case 23:
                return "<" + ((String) this.target) + ">";
            default:
                return super.toString();
        }
    }

    /**
     * Pairs the field number with wire type 5, protobuf's fixed 32-bit type, and passes the value
     * on unchanged.
     */
    public final void writeFixed32(int fieldNumber, int value) {
        t2 output = (t2) this.target;
        output.E(fieldNumber, 5);
        output.B(value);
    }

    /**
     * Zigzag encoding under wire type 0 keeps small negatives small: (value >> 31) ^ (2 * value)
     * turns -1 into 1, 1 into 2 and -2 into 3.
     */
    public final void writeSInt32(int fieldNumber, int value) {
        t2 output = (t2) this.target;
        output.E(fieldNumber, 0);
        output.F((value >> 31) ^ (value + value));
    }

    /**
     * Wire type 1 is protobuf's fixed 64-bit type; the value is passed on unchanged.
     */
    public final void writeInt64(int fieldNumber, long value) {
        t2 output = (t2) this.target;
        output.E(fieldNumber, 1);
        output.z(value);
    }

    /**
     * The double is sent as its raw IEEE 754 bits under wire type 1, so NaN payloads and -0.0 keep
     * their exact bit pattern.
     */
    public final void writeDoubleField(int fieldNumber, double value) {
        t2 output = (t2) this.target;
        output.E(fieldNumber, 1);
        output.z(Double.doubleToRawLongBits(value));
    }

    /**
     * The float is sent as its raw IEEE 754 bits under wire type 5, keeping NaN payloads and -0.0
     * exactly.
     */
    public final void writeFloatField(int fieldNumber, float value) {
        t2 output = (t2) this.target;
        int floatToRawIntBits = Float.floatToRawIntBits(value);
        output.E(fieldNumber, 5);
        output.B(floatToRawIntBits);
    }

    /**
     * Wire type 0, protobuf's varint type, with the value handed to C unchanged, the same steps
     * writeUInt64 takes.
     */
    public final void writeUInt64Field(int fieldNumber, long value) {
        t2 output = (t2) this.target;
        output.E(fieldNumber, 0);
        output.C(value);
    }

    /**
     * Same steps as writeFixed32.
     */
    public final void writeFixed32Field(int fieldNumber, int value) {
        t2 output = (t2) this.target;
        output.E(fieldNumber, 5);
        output.B(value);
    }

    /**
     * Wire type 0 with the value handed to D, as writeInt32 does; there is no zigzag step here,
     * unlike writeSInt32.
     */
    public final void writeInt32Field(int fieldNumber, int value) {
        t2 output = (t2) this.target;
        output.E(fieldNumber, 0);
        output.D(value);
    }

    /**
     * Same steps as writeInt64.
     */
    public final void writeInt64Field(int fieldNumber, long value) {
        t2 output = (t2) this.target;
        output.E(fieldNumber, 1);
        output.z(value);
    }

    /**
     * 64-bit zigzag: (2 * value) ^ (value >> 63) turns -1 into 1 and -2 into 3, then passes the
     * result to C under wire type 0.
     */
    public final void writeSInt64Field(int fieldNumber, long value) {
        t2 output = (t2) this.target;
        output.E(fieldNumber, 0);
        output.C((value + value) ^ (value >> 63));
    }


    /**
     * The value goes to F unchanged under wire type 0, the same call writeSInt32 makes after
     * zigzagging.
     */
    public final void writeUInt32(int fieldNumber, int value) {
        t2 output = (t2) this.target;
        output.E(fieldNumber, 0);
        output.F(value);
    }

    public final void writeUInt64(int fieldNumber, long value) {
        t2 output = (t2) this.target;
        output.E(fieldNumber, 0);
        output.C(value);
    }

    public final void writeInt32(int fieldNumber, int value) {
        t2 output = (t2) this.target;
        output.E(fieldNumber, 0);
        output.D(value);
    }

    /**
     * A boolean goes under wire type 0 as the single byte 1 for true or 0 for false.
     */
    public final void writeBool(int fieldNumber, boolean value) {
        t2 output = (t2) this.target;
        output.E(fieldNumber, 0);
        output.g(value ? (byte) 1 : (byte) 0);
    }

    /**
     * Wire type 2 is protobuf's length-delimited type, used here for a q2 byte value.
     */
    public final void writeBytes(int fieldNumber, q2 value) {
        t2 output = (t2) this.target;
        output.E(fieldNumber, 2);
        output.n(value);
    }

    /**
     * Wire types 3 and 4 are protobuf's start-group and end-group markers. The schema writes the
     * group body between the field number paired with 3 and the same number paired with 4, through
     * output.a, which the t2 constructor set to this writer.
     */
    public final void writeGroup(int fieldNumber, o3 schema, Object message) {
        t2 output = (t2) this.target;
        d3 group = (d3) message;
        output.E(fieldNumber, 3);
        schema.f(group, output.a);
        output.E(fieldNumber, 4);
    }

    /**
     * Unlike writeGroup there is no closing marker: after wire type 2, the value from ((i2)
     * value).a(schema) goes to F before the schema writes the message through output.a.
     */
    public final void writeMessage(int fieldNumber, o3 schema, Object message) {
        t2 output = (t2) this.target;
        d3 value = (d3) message;
        output.E(fieldNumber, 2);
        output.F(((i2) value).a(schema));
        schema.f(value, output.a);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Type 13 keeps the insets on the app bar only when it fits system windows, and null
        // otherwise, then returns them unconsumed. Every other type treats target as a
        // NavigationView frame: it pads the menu, forwards the insets to the header, and returns
        // them consumed.
        switch (this.type) {
            case 13:
                AppBarLayout appBarLayout = (AppBarLayout) this.target;
                appBarLayout.getClass();
                WindowInsetsCompat applied;
                if (ViewCompat.getFitsSystemWindows(appBarLayout)) {
                    applied = insets;
                } else {
                    applied = null;
                }
                // ObjectsCompat.equals treats two nulls as equal, so repeated calls while not
                // fitting system windows cause no relayout; drawing is enabled only when v is set
                // and the top inset is above zero.
                if (!ObjectsCompat.equals(appBarLayout.h, applied)) {
                    appBarLayout.h = applied;
                    appBarLayout.setWillNotDraw(!(((AppBarLayout) appBarLayout).v != null && ((AppBarLayout) appBarLayout).getTopInset() > 0));
                    appBarLayout.requestLayout();
                }
                return insets;
            default:
                InsetFrameLayout layout = (InsetFrameLayout) this.target;
                // The rect is created on the first insets pass and reused on later ones.
                if (layout.insetRect == null) {
                    layout.insetRect = new Rect();
                }
                ((InsetFrameLayout) this.target).insetRect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                DrawerMenuPresenter presenter = ((NavigationView) (InsetFrameLayout) this.target).presenter;
                presenter.getClass();
                int top = insets.getSystemWindowInsetTop();
                // Top padding is recomputed only when the top inset changes. Going from 0 to 24
                // with an empty header and applyTopInset set gives the menu 24 px of top padding;
                // a header with children keeps it at 0.
                if (presenter.topInset != top) {
                    presenter.topInset = top;
                    int paddingTop = 0;
                    // the menu takes the top inset only when there is no header to take it
                    if (presenter.headerLayout.getChildCount() == 0 && presenter.applyTopInset) {
                        paddingTop = presenter.topInset;
                    }
                    View menuView = presenter.menuView;
                    menuView.setPadding(0, paddingTop, 0, menuView.getPaddingBottom());
                }
                // Bottom padding follows the bottom inset on every pass and keeps whatever top
                // padding is already set.
                View menuView = presenter.menuView;
                menuView.setPadding(0, menuView.getPaddingTop(), 0, insets.getSystemWindowInsetBottom());
                ViewCompat.dispatchApplyWindowInsets(presenter.headerLayout, insets);
                View frame = (InsetFrameLayout) this.target;
                // The frame skips drawing when there are no system window insets or no inset
                // foreground to paint, and a redraw is posted for the next animation frame.
                frame.setWillNotDraw(insets.getSystemWindowInsets().equals(Insets.NONE) || ((InsetFrameLayout) this.target).insetForeground == null);
                ViewCompat.postInvalidateOnAnimation((InsetFrameLayout) this.target);
                // The returned copy has its system window insets consumed, so whoever receives it
                // sees them as zero.
                return insets.consumeSystemWindowInsets();
        }
    }
}
