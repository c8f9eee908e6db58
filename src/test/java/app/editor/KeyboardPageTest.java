/*
 * Robolectric tests of the keyboard page, driven through MainActivity. Keys and backspace edit
 * KeyboardFragment.inputField at the caret, and the suggestion strip is filled from the dictionary
 * tables. Other tests check that the dictionary file is copied on first start, that the system
 * keyboard stays hidden and that drafts survive a restart. AsyncTask work runs inline, and each
 * helper that clicks, touches or sets text then idles the paused main looper, so posted work and
 * timers have run before the next assertion.
 */
package app.editor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;

import androidx.fragment.app.Fragment;

import com.zalrefen.banglatypingpro.MainActivity;
import com.zalrefen.banglatypingpro.R;
import com.zalrefen.banglatypingpro.TwoWayGridView.TwoWayGridView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class KeyboardPageTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private EditText field;

    @Before
    public void start() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The static field is read after setup, once the fragment has assigned it.
        field = KeyboardFragment.inputField;
    }

    private void idle(long ms) {
        // Advances the looper clock by ms and fires any delayed callbacks that fall due in that
        // time, which the backspace repeat test relies on.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void press(int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    private void set(String text, int start, int end) {
        field.setText(text);
        field.setSelection(start, end);
        idle(0);
    }

    private void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        idle(0);
    }

    private TwoWayGridView strip() {
        return activity.findViewById(R.id.suggestions);
    }

    private static List<String> words(ListAdapter adapter) {
        List<String> words = new ArrayList<>();
        // Each row is a map whose "text" is the word shown.
        for (Object row : ((TextListAdapter) adapter).items) words.add(((Map) row).get("text").toString());
        return words;
    }

    private KeyboardFragment fragment() {
        // Returns null when no KeyboardFragment is attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof KeyboardFragment) return (KeyboardFragment) f;
        }
        return null;
    }

    private static List<String> rows(Cursor cursor) {
        // Column 1 of the cursor holds the word, and the cursor is closed once read.
        List<String> rows = new ArrayList<>();
        while (cursor.moveToNext()) rows.add(cursor.getString(1));
        cursor.close();
        return rows;
    }

    @Test
    public void keysTypeAtCaretAndReplaceSelection() {
        set("লম", 0, 0);
        // With the caret at 0 in "লম", "ক", a space and a newline go in ahead of the existing
        // text. The shift key then adds "এবং " with its trailing space.
        press(R.id.key_ka);
        press(R.id.key_space);
        press(R.id.new_line);
        press(R.id.col4_row1_shift);
        assertEquals("ক \nএবং লম", field.getText().toString());
        field.setSelection(0, 3);
        // The first 3 characters ("ক \n") are selected, and kha replaces them, leaving the caret
        // just after "খ".
        press(R.id.key_kha);
        assertEquals("খএবং লম", field.getText().toString());
        assertEquals(1, field.getSelectionStart());
    }

    @Test
    public void backspaceDeletesSelectionElseCharBeforeCaret() {
        set("কলম", 1, 3);
        // The selection "লম" is removed as a whole, leaving "ক".
        press(R.id.button_backspace_cols_1);
        assertEquals("ক", field.getText().toString());
        press(R.id.button_backspace_cols_2);
        assertEquals("", field.getText().toString());
        // Backspace on an empty field leaves it empty without failing.
        press(R.id.button_backspace_cols_1);
        assertEquals("", field.getText().toString());
    }

    @Test
    public void holdingBackspaceRepeatsUntilReleaseAndLongPressClearsBeforeCaret() {
        View backspace = activity.findViewById(R.id.button_backspace_cols_1);
        set("কলমখবরগান", 9, 9);
        touch(backspace, MotionEvent.ACTION_DOWN, 1, 1);
        // Nothing is deleted in the first 999 ms of holding. The first deletion comes at 1000 ms,
        // and two more follow within the next 500 ms.
        idle(999);
        assertEquals(9, field.length());
        idle(1);
        assertEquals(8, field.length());
        idle(500);
        assertEquals(6, field.length());
        // The release stops the repeats, but the test still expects one more character gone (6 to
        // 5). The cancel below removes none.
        touch(backspace, MotionEvent.ACTION_UP, 1, 1);
        idle(1000);
        assertEquals("কলমখব", field.getText().toString());
        touch(backspace, MotionEvent.ACTION_DOWN, 1, 1);
        touch(backspace, MotionEvent.ACTION_CANCEL, 1, 1);
        idle(1500);
        assertEquals("কলমখব", field.getText().toString());
        field.setSelection(3);
        // A long click on the second backspace key removes everything before caret 3 and puts the
        // caret at 0.
        activity.findViewById(R.id.button_backspace_cols_2).performLongClick();
        assertEquals("খব", field.getText().toString());
        assertEquals(0, field.getSelectionStart());
    }

    @Test
    public void showKeysSwapsRowsAndQuestionOpensHowTo() {
        View first = activity.findViewById(R.id.keys_with_keys);
        View second = activity.findViewById(R.id.keys_b1);
        Button label = activity.findViewById(R.id.keys_show_keys);
        // Each press swaps which of the two key rows is visible and switches the label between the
        // two strings.
        press(R.id.keys_show_keys);
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals(activity.getString(R.string.shift_keys), label.getText().toString());
        press(R.id.keys_show_keys);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.GONE, second.getVisibility());
        assertEquals(activity.getString(R.string.keys_keys), label.getText().toString());
        press(R.id.keys_question);
        assertEquals(3, activity.viewPager.getCurrentItem());
        assertEquals("file:///android_asset/HowToWrite.html#keyboard", shadowOf(HowToFragment.webView).getLastLoadedUrl());
    }

    @Test
    public void typingShowsTwentyShortestWordsAndTapCompletesWord() {
        for (int i = 0; i < 20; i++) {
            // The 20 inserted words are 6 to 25 characters long, all longer than "খবর" and
            // "খাবার". That makes more than 20 matches, and the two short words must come first.
            fragment().getDatabase().execSQL("INSERT INTO bndictk VALUES(?, 'x')", new Object[] {"খ" + "া".repeat(5 + i)});
        }
        press(R.id.key_kha);
        List<String> shown = words(strip().getAdapter());
        assertEquals(20, shown.size());
        assertEquals(List.of("খবর", "খাবার"), shown.subList(0, 2));
        // Position 1 is "খাবার", and tapping it completes the typed "খ" to the whole word.
        strip().performItemClick(null, 1, 1);
        assertEquals("খাবার", field.getText().toString());
    }

    @Test
    public void fifteenCharactersLeaveStripAsItWas() {
        set("খ", 1, 1);
        ListAdapter shown = strip().getAdapter();
        set("খখখখখখখখখখখখখখখ", 15, 15);
        // At 15 characters the strip keeps the very same adapter object. At 14 a new query runs
        // and finds no word.
        assertSame(shown, strip().getAdapter());
        set("খখখখখখখখখখখখখখ", 14, 14);
        assertNotSame(shown, strip().getAdapter());
        assertEquals(0, strip().getAdapter().getCount());
    }

    @Test
    public void firstLetterChoosesTable() {
        KeyboardFragment fragment = fragment();
        fragment.getDatabase().execSQL("INSERT INTO bndictonus VALUES('ঁশ', 'x')");
        // The table depends on the first letter: the row inserted into bndictonus is found for
        // "ঁ", and "১" lists Bangla numbers shortest first.
        assertEquals(List.of("কলম"), rows(fragment.queryWords("কল", true)));
        assertEquals(List.of("ঁশ"), rows(fragment.queryWords("ঁ", true)));
        assertEquals(List.of("১", "১০", "১০০"), rows(fragment.queryWords("১", true)));
    }

    @Test
    public void dictionaryAssetIsCopiedOnFirstOpen() {
        assertTrue(activity.getDatabasePath("BdRulezTypingE2B").exists());
        Cursor cursor = new TypingDatabaseHelper(activity).openDatabase()
                .rawQuery("SELECT name FROM sqlite_master WHERE name = 'save_typing' OR name LIKE 'bndict%'", null);
        // In the copied file, 19 objects are named save_typing or start with bndict.
        assertEquals(19, cursor.getCount());
        cursor.close();
    }

    @Test
    public void fieldKeepsSystemKeyboardAwayWhileCaretMoves() {
        set("কলমখবর", 6, 6);
        touch(field, MotionEvent.ACTION_DOWN, 0, 0);
        touch(field, MotionEvent.ACTION_UP, 0, 0);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertFalse(field.getShowSoftInputOnFocus());
        // The touch at x 0 moved the caret from 6 to 0 while the soft keyboard stayed hidden.
        assertEquals(0, field.getSelectionStart());
    }

    @Test
    public void draftsComeBackOnNextStart() {
        set("কলম", 3, 3);
        EditorFragment.primaryInput.setText("ami");
        // Tearing the activity down runs its pause and stop. The new activity's fragments then
        // reassign the static fields read below.
        controller.pause().stop().destroy();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("কলম", KeyboardFragment.inputField.getText().toString());
        assertEquals("ami", EditorFragment.primaryInput.getText().toString());
    }
}
