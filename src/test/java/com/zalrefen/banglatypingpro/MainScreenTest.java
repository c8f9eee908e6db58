/*
 * Robolectric tests that drive MainActivity through its tabs, drawer, menu items, dialogs, web
 * views, exit flow, update check and banner sizing, then check the page, intent, toast, preference
 * or view each action leaves. Every test builds a fresh activity with start(), which also keeps
 * its controller. The helpers call the menu handler directly, take recorded activity starts one at
 * a time, register fake intent handlers and advance the main looper. Fragment views are reached
 * through static fields such as KeyboardFragment.inputField and BrowserFragment.webView.
 */
package com.zalrefen.banglatypingpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static androidx.core.view.GravityCompat.START;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.editor.AdFragment;
import app.editor.BrowserFragment;
import app.editor.EditorFragment;
import app.editor.HowToFragment;
import app.editor.KeyboardFragment;
import app.editor.OptionsDialog;

import com.facebook.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import server.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Controller of the activity most recently built by start(). Each call replaces it, and the
     * banner and update tests use it afterwards.
     */
    private ActivityController<MainActivity> controller;

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * With Runnable::run as the executor, an AsyncTask's background work runs at once on the
     * thread that calls execute.
     */
    @Before
    public void inlineTasks() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /**
     * Passes an item carrying only the id, so no menu is inflated; the handler's return value is
     * ignored.
     */
    private static void menu(MainActivity a, int id) {
        a.onOptionsItemSelected(new RoboMenuItem(id));
    }

    /**
     * Takes the next recorded startActivity intent, or gives null when none is queued. Each start
     * is consumed once, so a null proves nothing new was started.
     */
    private static Intent started() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Registers an arbitrary activity for exactly this intent, so resolving or querying it finds a
     * handler; this also decides which starts succeed under checkActivities(true).
     */
    private static void resolves(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "other.app";
        info.activityInfo.name = "other.app.Main";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** Runs the frames of the drawer's slide, as each draw pass does. */
    private static void settle(DrawerLayout drawer) {
        // 40 frames of 16 ms give 640 ms of looper time. computeScroll moves the drawer's slide on
        // one step per frame, so the whole open or close completes before isDrawerOpen is read.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /**
     * AlertDialog buttons deliver their click as a main-looper message, so idling is what runs the
     * listener and dismissal before the caller asserts.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the toolbar colour as a 0xAARRGGBB int; it throws ClassCastException if the
     * background is not a ColorDrawable.
     */
    private static int barColor(MainActivity a) {
        return ((ColorDrawable) a.findViewById(R.id.toolbar).getBackground()).getColor();
    }

    private static String lastUrl(WebView view) {
        return shadowOf(view).getLastLoadedUrl();
    }

    @Test
    public void tabsShowTheirPagesAndPageChangesSetBannerKeyboardAndProgress() {
        MainActivity a = start();
        ViewGroup strip = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tab_layout)).getChildAt(0);
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        String[] titles = {"Bangla", "Bangla 2", "Saved Text", "How to Write", "Notice", "Browser"};
        // The order starts at 1 because page 0 already shows, and it ends at 0 to test the way
        // back. Even pages are reached by clicking their tab and odd ones by setCurrentItem.
        for (int i : new int[] {1, 2, 3, 4, 5, 0}) {
            assertEquals(titles[i], ((TextView) strip.getChildAt(i)).getText().toString());
            // The keyboard is raised and the bar shown before each switch, so the checks see what
            // the page change set.
            imm.showSoftInput(KeyboardFragment.inputField, 0);
            a.t_progressBar.setVisibility(View.VISIBLE);
            if (i % 2 == 0) {
                strip.getChildAt(i).performClick();
            } else {
                a.viewPager.setCurrentItem(i);
            }
            assertEquals(i, a.viewPager.getCurrentItem());
            assertTrue(strip.getChildAt(i).isSelected());
            // The banner is hidden only on page 0, the keyboard stays up everywhere but 0 and 2,
            // and the bar shows only on 5; i = 2 gives VISIBLE, hidden, GONE.
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, a.bannerContainer.getVisibility());
            assertEquals(i != 0 && i != 2, shadowOf(imm).isSoftInputVisible());
            assertEquals(i == 5 ? View.VISIBLE : View.GONE, a.t_progressBar.getVisibility());
        }
    }

    @Test
    public void drawerOpensClosesAndEachItemActs() {
        MainActivity a = start();
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        MenuItem home = new RoboMenuItem(android.R.id.home);
        // The home item toggles the drawer and reports it handled: this call opens it and the next
        // one closes it.
        assertTrue(a.onOptionsItemSelected(home));
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(START));
        a.onOptionsItemSelected(home);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(START));
        // false opens the drawer without the slide; back must then only close it, and the null
        // dialog shows that no exit prompt appeared.
        drawer.openDrawer(START, false);
        a.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(START));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Header views come first, so menu items start at position getHeaderViewsCount and exactly
        // 18 must follow.
        ListView rows = ((NavigationView) a.findViewById(R.id.nav_view)).presenter.menuView;
        Map<Integer, String> news = Map.of(R.id.nav_prothom_alo, "https://www.prothom-alo.com/", R.id.nav_bd_pratidin,
                "https://www.bd-pratidin.com/", R.id.nav_bdnews24, "https://bangla.bdnews24.com/", R.id.nav_ittefaq,
                "https://www.ittefaq.com.bd/", R.id.nav_jugantor, "https://www.jugantor.com/", R.id.nav_kalerkantho,
                "https://www.kalerkantho.com/");
        int headers = rows.getHeaderViewsCount();
        assertEquals(18, rows.getCount() - headers);
        for (int p = headers; p < rows.getCount(); p++) {
            MenuItem item = (MenuItem) rows.getItemAtPosition(p);
            int id = item.getItemId();
            boolean isNews = news.containsKey(id);
            assertTrue(item.getTitle() + " has its icon", item.getIcon() != null);
            // No item sends the pager to page 2, so items that must not switch pages are seen
            // leaving it there.
            a.viewPager.setCurrentItem(2);
            drawer.openDrawer(START, false);
            rows.performItemClick(null, p, id);
            settle(drawer);
            // Every item must close the drawer, whatever else it does.
            assertFalse(drawer.isDrawerOpen(START));
            int page = a.viewPager.getCurrentItem();
            if (id == R.id.nav_keyboard) {
                assertEquals(0, page);
            } else if (id == R.id.nav_avro) {
                assertEquals(1, page);
            } else if (id == R.id.nav_howto) {
                assertEquals(3, page);
            } else if (isNews) {
                assertEquals(5, page);
                assertEquals(news.get(id), lastUrl(BrowserFragment.webView));
            } else if (id == R.id.nav_about) {
                AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
                assertTrue(about.isShowing() && shadowOf(about).getTitle().toString().equals("About"));
                about.dismiss();
            } else if (id == R.id.nav_rate) {
                assertEquals("market://details?id=" + a.getPackageName(), started().getDataString());
            } else if (id == R.id.nav_options) {
                Dialog options = ShadowDialog.getLatestDialog();
                assertTrue(options instanceof OptionsDialog && ((OptionsDialog) options).optionMode == 0 && options.isShowing());
                options.dismiss();
            } else {
                // started() is null here only because earlier starts, such as the rate item's,
                // were taken in their own rounds.
                assertEquals(2, page);
                assertNull(started());
            }
        }
    }

    @Test
    public void menusShareCopyAndOpenTheirTargets() {
        MainActivity a = start();
        EditText[] fields = {KeyboardFragment.inputField, EditorFragment.secondaryInput};
        int[][] ids = {{R.id.action_share, R.id.action_copy}, {R.id.action_share_avro, R.id.action_copy_avro}};
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // KeyboardFragment.inputField pairs with action_share and action_copy, and
        // EditorFragment.secondaryInput pairs with the _avro ids.
        for (int f = 0; f < 2; f++) {
            fields[f].setText("");
            menu(a, ids[f][0]);
            assertEquals("No text to share", ShadowToast.getTextOfLatestToast());
            menu(a, ids[f][1]);
            assertEquals("No text to copy", ShadowToast.getTextOfLatestToast());
            // Adding the round number keeps the two rounds' texts different.
            fields[f].setText("\u0986\u09ae\u09bf " + f);
            String text = fields[f].getText().toString();
            menu(a, ids[f][0]);
            // Share starts a chooser whose EXTRA_INTENT must carry the field's text as EXTRA_TEXT.
            Intent chooser = started();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
            menu(a, ids[f][1]);
            assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("Text copied to Clipboard.", ShadowToast.getTextOfLatestToast());
        }

        // With nothing handling a mailto: ACTION_SENDTO, feedback only shows a toast. After
        // resolves(), the mail carries the subject string and the first email_address entry.
        menu(a, R.id.action_feedback);
        assertEquals("No Email app found !", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        resolves(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
        menu(a, R.id.action_feedback);
        Intent mail = started();
        assertEquals(a.getString(R.string.feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(a.getResources().getStringArray(R.array.email_address)[0], mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Both items open an OptionsDialog, told apart by optionMode: 0 for options and 1 for
        // facebook.
        for (int id : new int[] {R.id.action_options, R.id.action_facebook}) {
            menu(a, id);
            OptionsDialog dialog = (OptionsDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing() && dialog.optionMode == (id == R.id.action_options ? 0 : 1));
            dialog.dismiss();
        }
        menu(a, R.id.action_saved_text);
        assertEquals(SavedText.class.getName(), started().getComponent().getClassName());
        menu(a, R.id.action_website);
        assertEquals(a.getString(R.string.message_center_website), started().getDataString());
        menu(a, R.id.action_howto_keyboard);
        assertEquals(3, a.viewPager.getCurrentItem());
        assertEquals("file:///android_asset/HowToWrite.html#keyboard", lastUrl(HowToFragment.webView));
        // Leaving page 3 first makes the second switch visible. The same page is then loaded with
        // #avro instead of #keyboard.
        a.viewPager.setCurrentItem(0);
        menu(a, R.id.action_howto_avro);
        assertEquals(3, a.viewPager.getCurrentItem());
        assertEquals("file:///android_asset/HowToWrite.html#avro", lastUrl(HowToFragment.webView));
        menu(a, R.id.action_notice);
        assertEquals(4, a.viewPager.getCurrentItem());
        menu(a, R.id.action_about);
        assertEquals("About", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        WebView web = BrowserFragment.webView;
        // The WebView has no history by default, so neither call may reach goBack or goForward.
        // Once setCanGoBack(true) is set, one back counts once.
        menu(a, R.id.action_back);
        menu(a, R.id.action_forward);
        assertEquals(0, shadowOf(web).getGoBackInvocations() + shadowOf(web).getGoForwardInvocations());
        shadowOf(web).setCanGoBack(true);
        menu(a, R.id.action_back);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        menu(a, R.id.action_reload);
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void headerColourIsSavedAppliedAndUsedOnNextStart() {
        SharedPreferences prefs = app().getSharedPreferences("BanglaTypingPro", 0);
        // commit() writes at once, so the unknown name is stored before the activity reads it.
        prefs.edit().putString("headerColor", "purple").commit();
        MainActivity a = start();
        // An unrecognised stored name is replaced by green on start, and the toolbar shows
        // 0xFF03A751.
        assertEquals("green", prefs.getString("headerColor", ""));
        assertEquals(0xFF03A751, barColor(a));
        int[] ids = {R.id.blue_color, R.id.green_color, R.id.red_color};
        String[] names = {"blue", "green", "red"};
        int[] colours = {0xFF2554C7, 0xFF03A751, 0xFFDC381F};
        // Each tap closes the dialog, saves the name and recolours the bar at once; i = 0 stores
        // "blue" and paints 0xFF2554C7.
        for (int i = 0; i < 3; i++) {
            menu(a, R.id.action_options);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(ids[i]).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(names[i], prefs.getString("headerColor", ""));
            assertEquals(colours[i], barColor(a));
        }
        // A fresh activity reads the last saved name, red, at start.
        assertEquals(0xFFDC381F, barColor(start()));

        // Opening options on the first activity, which still shows red, writes "red" back over the
        // unknown name.
        prefs.edit().putString("headerColor", "purple").commit();
        menu(a, R.id.action_options);
        assertEquals("red", prefs.getString("headerColor", ""));
    }

    @Test
    public void facebookButtonsLoadTheirSiteInTheBrowserWithTheFacebookAgent() {
        MainActivity a = start();
        int[] buttons = {R.id.facebook_mobile, R.id.facebook_lite, R.id.facebook_touch, R.id.facebook_www};
        String[] sites = {"https://m.facebook.com/", "https://0.facebook.com/", "https://touch.facebook.com/", "https://www.facebook.com/"};
        WebView web = BrowserFragment.webView;
        String defaultAgent = BrowserFragment.userAgent;
        // Each round starts on page 0 so the switch to page 5 is seen. Each button closes the
        // dialog, loads its site and sets the fixed Firefox agent.
        for (int i = 0; i < 4; i++) {
            a.viewPager.setCurrentItem(0);
            menu(a, R.id.action_facebook);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(buttons[i]).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(5, a.viewPager.getCurrentItem());
            assertEquals(sites[i], lastUrl(web));
            assertEquals("Mozilla/5.0 (X11; U; Linux i686; en-US; rv:10.0) Gecko/20100101 Firefox/10.0", web.getSettings().getUserAgentString());
        }
        a.viewPager.setCurrentItem(0);
        menu(a, R.id.action_facebook);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel only closes the dialog: the page stays 0 and the last URL is still the fourth
        // site.
        dialog.findViewById(R.id.facebook_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, a.viewPager.getCurrentItem());
        assertEquals(sites[3], lastUrl(web));

        // Loading any other site through loadPage restores the agent captured before the first
        // Facebook load.
        BrowserFragment.loadPage("https://www.example.com/");
        assertEquals(defaultAgent, web.getSettings().getUserAgentString());
    }

    @Test
    public void webPagesLoadTheirContentAndDriveTheirProgressBars() {
        MainActivity a = start();
        WebView notice = AdFragment.webView;
        // With Robolectric's default active network, the notice page loads its remote URL at
        // start.
        assertEquals("https://app.example/apps/typing/MyAd.php", lastUrl(notice));
        for (String link : new String[] {"https://www.example.com/a", "http://www.example.com/b"}) {
            // http and https links are taken over: the client returns true and starts another
            // activity with the URL.
            assertTrue(shadowOf(notice).getWebViewClient().shouldOverrideUrlLoading(notice, link));
            assertEquals(link, started().getDataString());
        }
        // An asset file: URL is left to the WebView, and nothing is started.
        assertFalse(shadowOf(notice).getWebViewClient().shouldOverrideUrlLoading(notice, "file:///android_asset/MyAd.html"));
        assertNull(started());
        View noticeBar = ((ViewGroup) notice.getParent()).findViewById(R.id.myProgressBar);
        // The notice bar hides at 50: progress 49 keeps it VISIBLE, 50 sets GONE.
        shadowOf(notice).getWebChromeClient().onProgressChanged(notice, 49);
        assertEquals(View.VISIBLE, noticeBar.getVisibility());
        shadowOf(notice).getWebChromeClient().onProgressChanged(notice, 50);
        assertEquals(View.GONE, noticeBar.getVisibility());

        assertEquals("file:///android_asset/HowToWrite.html", lastUrl(HowToFragment.webView));
        WebView browser = BrowserFragment.webView;
        assertEquals("file:///android_asset/browser/browser.html", lastUrl(browser));
        // Each step is {page, progress, visibility}. Browser progress shows the activity's bar
        // only on page 5 and below 75: page 0 at 10 stays GONE, page 5 at 74 shows it and 75 hides
        // it.
        int[][] steps = {{0, 10, View.GONE}, {5, 74, View.VISIBLE}, {5, 75, View.GONE}};
        for (int[] step : steps) {
            a.viewPager.setCurrentItem(step[0]);
            shadowOf(browser).getWebChromeClient().onProgressChanged(browser, step[1]);
            assertEquals(step[2], a.t_progressBar.getVisibility());
        }

        // connectionState is static and outlives the first activity, so it is reset along with the
        // network before the next start. That start then loads the bundled MyAd.html.
        MainActivity.connectionState = 0;
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        start();
        assertEquals("file:///android_asset/MyAd.html", lastUrl(AdFragment.webView));
    }

    @Test
    public void backOnTheRootAsksToExitOrRate() {
        MainActivity a = start();
        KeyboardFragment.inputField.setText("\u0986");
        EditorFragment.primaryInput.setText("\u0986");
        // On the task root with text entered, back asks to exit instead of finishing.
        a.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to exit?", shadowOf(dialog).getTitle().toString());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("", KeyboardFragment.inputField.getText().toString());
        assertEquals("", EditorFragment.primaryInput.getText().toString());
        assertTrue(a.isFinishing());

        MainActivity b = start();
        // startActivity now throws ActivityNotFoundException for unresolved intents, and a start
        // that throws is not recorded.
        shadowOf(app()).checkActivities(true);
        String market = "market://details?id=" + b.getPackageName();
        String web = "https://play.google.com/store/apps/details?id=" + b.getPackageName();
        String[] expected = {null, web, market};
        // The negative button rates the app. Round 0 resolves nothing, so nothing starts; round 1
        // registers the web URL, which opens; round 2 adds the market URL, which wins over web.
        // Registrations accumulate across rounds.
        for (int i = 0; i < 3; i++) {
            if (i == 1) {
                resolves(new Intent(Intent.ACTION_VIEW, Uri.parse(web)));
            } else if (i == 2) {
                resolves(new Intent(Intent.ACTION_VIEW, Uri.parse(market)));
            }
            b.onBackPressed();
            click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
            Intent intent = started();
            assertEquals(expected[i], intent == null ? null : intent.getDataString());
        }
        // The toast shown when neither URL resolved is still the latest, so later rounds showed no
        // other toast.
        assertEquals("Could not open Google Play Store, please install the market app.", ShadowToast.getTextOfLatestToast());
        shadowOf(app()).checkActivities(false);

        // Off the task root, back finishes at once without a dialog.
        shadowOf(b).setIsTaskRoot(false);
        b.onBackPressed();
        assertTrue(b.isFinishing());
    }

    /**
     * Polls every 20 ms, idling the main looper each time so work posted from other threads is
     * handled. It returns the first started intent, or null after millis of real time.
     */
    private static Intent awaitStarted(long millis) throws InterruptedException {
        Intent intent = null;
        for (long end = System.currentTimeMillis() + millis; intent == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            intent = started();
        }
        return intent;
    }

    @Test
    public void updateCheckOffersOnlyANewerVersion() throws Exception {
        // Restored in finally, so later tests keep the original URL even after a failed assertion.
        String saved = System.getProperty("updateCheckUrl");
        int installed = app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionCode;
        UpdateServer[] servers = {new UpdateServer("ERROR1"), new UpdateServer(installed), new UpdateServer(installed + 1),
                new UpdateServer(installed + " \n"), new UpdateServer("<html>Not Found</html>")};
        try {
            // One start per server; of the answers only installed + 1 exceeds the installed
            // versionCode.
            for (UpdateServer server : servers) {
                System.setProperty("updateCheckUrl", server.url());
                start();
            }
            System.setProperty("updateCheckUrl", saved);
            start();
            // Across all six starts exactly one AppUpdateCheck offer may arrive: 10 s are allowed
            // for it, and a further 1 s must bring none.
            Intent offer = awaitStarted(10000);
            assertEquals(AppUpdateCheck.class.getName(), offer.getComponent().getClassName());
            assertNull(awaitStarted(1000));
        } finally {
            System.setProperty("updateCheckUrl", saved);
            for (UpdateServer server : servers) {
                server.stop();
            }
        }
        String updateUrl = controller.get().updateBaseUrl;
        ActivityController<AppUpdateCheck> check = Robolectric.buildActivity(AppUpdateCheck.class).setup();
        // update_now finishes the screen and opens the last activity's updateBaseUrl; update_later
        // finishes it and starts nothing.
        check.get().findViewById(R.id.update_now).performClick();
        assertTrue(check.get().isFinishing());
        assertEquals(updateUrl, started().getDataString());
        check = Robolectric.buildActivity(AppUpdateCheck.class).setup();
        check.get().findViewById(R.id.update_later).performClick();
        assertTrue(check.get().isFinishing());
        assertNull(started());
    }

    @Test
    public void bannerIsPlacedAndItsAreaSized() {
        MainActivity a = start();
        float density = a.getResources().getDisplayMetrics().density;
        assertTrue(a.bannerContainer.getChildAt(0) instanceof AdView);
        View area = a.findViewById(R.id.banner_area);
        // The area is still 0 high at 2900 ms and 46 dp at 3000 ms, so the sizing runs between 2.9
        // and 3 s after start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(0, area.getLayoutParams().height);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Sizes are Math.round(dp * density); at density 2.0, 46 dp gives 92 px.
        assertEquals(Math.round(46 * density), area.getLayoutParams().height);
        Configuration config = new Configuration(a.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The copied configuration differs only in orientation: landscape gives 60 dp, and
        // portrait then gives 145 dp, not the 46 dp of the delayed step.
        controller.configurationChange(config);
        assertEquals(Math.round(60 * density), area.getLayoutParams().height);
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(config);
        assertEquals(Math.round(145 * density), area.getLayoutParams().height);
    }
}
