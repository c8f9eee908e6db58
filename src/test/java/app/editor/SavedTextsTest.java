/*
 * Exercises saving typed text, listing it newest first on MainActivity's Saved Text page, and
 * acting on rows both there and in the separate SavedText screen. Each test drives the real
 * activity through its options menu. AsyncTask work runs inline and the main looper is drained
 * after every step, so database writes and list reloads are visible at once. Stored entries read
 * back as the text, the marker "#::&", then the row id, and the tests compare these joined strings
 * directly. Helpers lay the RecyclerView out and feed it raw touch events near its top-left
 * corner, where the first row sits.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrefen.banglatypingpro.MainActivity;
import com.zalrefen.banglatypingpro.R;
import com.zalrefen.banglatypingpro.SavedText;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SavedTextsTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // Replacing the AsyncTask executor with Runnable::run makes background saves and loads
        // finish inside the calling step, so an assertion right after a menu action sees its
        // result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() takes the activity through create, start and resume, so its fragments and
        // ViewPager exist before any test runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        // Runs every message queued on the paused main looper, including posted list reloads and
        // toasts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void menu(int id) {
        // Goes through the activity's own menu handler with a fake item that carries only the id,
        // then drains the looper so the action's effects have landed.
        activity.onOptionsItemSelected(new RoboMenuItem(id));
        idle();
    }

    private void save(String... texts) {
        for (String text : texts) {
            // inputField is static, so it holds whatever the last save or dialog put there; each
            // text is typed and saved as its own entry, so ids follow call order.
            KeyboardFragment.inputField.setText(text);
            menu(R.id.action_save);
        }
    }

    private SavedTextFragment tab() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first SavedTextFragment attached to the activity, whichever pager page
            // is current.
            if (f instanceof SavedTextFragment) return (SavedTextFragment) f;
        }
        throw new AssertionError("no Saved Text page");
    }

    /** Lays the Saved Text list out and returns it with its rows bound. */
    private RecyclerView list() {
        RecyclerView rv = tab().getRecyclerView();
        // An exact 480 by 800 measure and layout makes the RecyclerView create and bind its rows;
        // without it, touches would find no child to hit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    private static void touch(RecyclerView rv, long down, int action) {
        // Both events of one gesture share the same down time so the view treats them as one tap
        // or press; the point (20, 10) lies inside the first laid-out row.
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 20, 10, 0);
        rv.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Taps the first row and returns the dialog it opened, or null. */
    private static Dialog tap(RecyclerView rv) {
        // Clearing the shadow's record first means a null result shows that this tap opened no
        // dialog, rather than one opened earlier being missed.
        ShadowDialog.reset();
        long down = SystemClock.uptimeMillis();
        touch(rv, down, MotionEvent.ACTION_DOWN);
        touch(rv, down, MotionEvent.ACTION_UP);
        return ShadowDialog.getLatestDialog();
    }

    private SavedText openScreen() {
        menu(R.id.action_saved_text);
        // The menu action only starts the screen through an Intent; the test checks the Intent's
        // target and then builds SavedText itself from that same Intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SavedText.class.getName(), intent.getComponent().getClassName());
        SavedText screen = Robolectric.buildActivity(SavedText.class, intent).setup().get();
        idle();
        return screen;
    }

    @Test
    public void saveStoresTextAsTypedAndReloadsTab() {
        // A whitespace-only text is refused, while " ami " below is stored with its spaces kept.
        save("  \n ");
        assertEquals("No text to save", ShadowToast.getTextOfLatestToast());
        save(" ami ");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        EditorFragment.secondaryInput.setText("   ");
        menu(R.id.action_save_avro);
        assertEquals("No text to save", ShadowToast.getTextOfLatestToast());
        EditorFragment.secondaryInput.setText("tumi");
        menu(R.id.action_save_avro);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // Newest first: "tumi" got id 2 after " ami " got id 1, each stored as text, "#::&", id.
        assertEquals(Arrays.asList("tumi#::&2", " ami #::&1"), tab().savedTexts);
        assertEquals(2, list().getAdapter().getItemCount());
    }

    @Test
    public void savedTextsAreNewestFirstAsTextAndId() {
        TypingDatabaseHelper helper = new TypingDatabaseHelper(activity);
        helper.saveText("one");
        helper.saveText("two");
        helper.saveText("three");
        assertEquals(Arrays.asList("three#::&3", "two#::&2", "one#::&1"), helper.getSavedTexts());
    }

    @Test
    public void tabRowTapOpensSaveDialogAndLongPressPointsToTrash() {
        // Saved in the order "one", "two", so the first row, which every tap hits, holds "two".
        save("one", "two");
        RecyclerView rv = list();
        // Starting on page 2 shows that each dialog choice moves the pager, rather than the pager
        // already being on the right page.
        activity.viewPager.setCurrentItem(2);
        Dialog dialog = tap(rv);
        dialog.findViewById(R.id.keyboard_text).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("two", KeyboardFragment.inputField.getText().toString());
        assertEquals(0, activity.viewPager.getCurrentItem());

        dialog = tap(rv);
        dialog.findViewById(R.id.text_editor_text).performClick();
        assertEquals("two", EditorFragment.primaryInput.getText().toString());
        assertEquals("two", EditorFragment.secondaryInput.getText().toString());
        assertEquals(1, activity.viewPager.getCurrentItem());

        dialog = tap(rv);
        dialog.findViewById(R.id.facebook_cancel).performClick();
        assertFalse(dialog.isShowing());

        ShadowDialog.reset();
        long down = SystemClock.uptimeMillis();
        touch(rv, down, MotionEvent.ACTION_DOWN);
        // Holding the press for a second passes the long-press timeout, so the release gives the
        // toast instead of the tap dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(rv, down, MotionEvent.ACTION_UP);
        assertEquals("To delete, please tap on the DELETE / TRASH icon at the top right of the screen",
                ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void tapOnEntryWithFewerThanTwoPartsOpensNoDialog() {
        save("one");
        RecyclerView rv = list();
        // "one#::&" splits into "one" and a trailing empty part, which is dropped
        tab().savedTexts = Arrays.asList("one#::&");
        assertNull(tap(rv));
    }

    @Test
    public void trashIconOpensSavedTextScreenAndTapSendsTextToKeyboard() {
        // With no saved rows the screen only shows a toast.
        openScreen();
        assertEquals("No text added !", ShadowToast.getTextOfLatestToast());

        save("one", "two");
        SavedText screen = openScreen();
        assertEquals("Long-press on any item to get DELETE option", ShadowToast.getTextOfLatestToast());
        assertEquals(2, screen.listView.getAdapter().getCount());
        activity.viewPager.setCurrentItem(2);
        // Position 1 holds "one", since the list is newest first; the click sends it to the
        // keyboard field, switches to page 0 and finishes the screen.
        screen.listView.performItemClick(null, 1, 0);
        assertEquals("one", KeyboardFragment.inputField.getText().toString());
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void selectionModeSelectsAllAndDeletesCheckedRowsOnYes() {
        save("one", "two", "three");
        SavedText screen = openScreen();
        ListView listView = screen.listView;
        listView.setItemChecked(1, true);
        // The ListView keeps its multi-choice ActionMode in a private framework field, read by
        // reflection so the test can drive its menu and title.
        ActionMode mode = ReflectionHelpers.getField(listView, "mChoiceActionMode");
        assertEquals("1 Selected", mode.getTitle().toString());
        mode.getMenu().performIdentifierAction(0x7f0a026d, 0);
        assertEquals("3 Selected", mode.getTitle().toString());
        assertEquals(3, screen.adapter.checkedItems.size());
        listView.setItemChecked(0, false);
        assertEquals("2 Selected", mode.getTitle().toString());

        mode.getMenu().performIdentifierAction(0x7f0a00d2, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to delete the selected record(s)?",
                shadowOf(confirm).getMessage().toString());
        // Declining leaves all three rows stored and keeps the same ActionMode open.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(3, new TypingDatabaseHelper(activity).getSavedTexts().size());
        assertSame(mode, ReflectionHelpers.getField(listView, "mChoiceActionMode"));

        mode.getMenu().performIdentifierAction(0x7f0a00d2, 0);
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The rows are three, two, one; with position 0 unchecked, confirming deletes "two" and
        // "one", leaves only "three#::&3" and ends the action mode.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList("three#::&3"), new TypingDatabaseHelper(activity).getSavedTexts());
        assertNull(ReflectionHelpers.getField(listView, "mChoiceActionMode"));
        assertEquals(1, listView.getAdapter().getCount());
    }
}
