/*
 * Robolectric tests of the editor page. Latin typed in primaryInput must appear as Bangla in
 * secondaryInput with a matching caret, and the toolbar items must save, share, copy and explain
 * that Bangla text. start makes AsyncTask work run inline and takes the activity through setup, so
 * database and page work finish before any assertion. type sets the text and caret, then drains
 * the main looper so the posted conversion runs.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.Toolbar;

import com.zalrefen.banglatypingpro.MainActivity;
import com.zalrefen.banglatypingpro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorPageTest {
    private MainActivity activity;

    @Before
    public void start() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void type(String latin, int caret) {
        EditorFragment.primaryInput.setText(latin);
        EditorFragment.primaryInput.setSelection(caret);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typingWritesBanglaWithCaretAtSameRelativePlace() {
        // 14 Latin characters with the caret at the end give 13 Bangla characters with the caret
        // at 13.
        type("ami bangla, 2!", 14);
        assertEquals("আমি বাংলা, ২!", EditorFragment.secondaryInput.getText().toString());
        assertEquals(13, EditorFragment.secondaryInput.getSelectionStart());
        EditorFragment.primaryInput.append("ami");
        EditorFragment.primaryInput.setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("আমি বাংলা, ২!আমি", EditorFragment.secondaryInput.getText().toString());
        // The text is now 17 Latin and 16 Bangla characters. Caret 4 maps to 3, which is 4 × 16 /
        // 17 rounded down.
        assertEquals(3, EditorFragment.secondaryInput.getSelectionStart());
    }

    @Test
    public void menuActsOnThisPagesText() {
        activity.viewPager.setCurrentItem(1);
        // The menu is rebuilt after the page change and the looper is idled, so the items found
        // here belong to page 1.
        activity.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertNotNull(menu.findItem(R.id.action_save_avro).getIcon());
        type("ami", 3);

        activity.onOptionsItemSelected(menu.findItem(R.id.action_save_avro));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // A fresh helper reads the same database. The saved row is the Bangla text, then "#::&"
        // and its id.
        assertTrue(new TypingDatabaseHelper(activity).getSavedTexts().get(0).toString().startsWith("আমি#::&"));

        activity.onOptionsItemSelected(menu.findItem(R.id.action_share_avro));
        // Sharing starts a chooser that wraps an ACTION_SEND intent carrying the Bangla text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("আমি", send.getStringExtra(Intent.EXTRA_TEXT));

        activity.onOptionsItemSelected(menu.findItem(R.id.action_copy_avro));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("আমি", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text copied to Clipboard.", ShadowToast.getTextOfLatestToast());

        activity.onOptionsItemSelected(menu.findItem(R.id.action_howto_avro));
        // The how-to item switches to page 3 and loads the help asset at this page's anchor.
        assertEquals(3, activity.viewPager.getCurrentItem());
        assertEquals("file:///android_asset/HowToWrite.html#avro",
                shadowOf(HowToFragment.webView).getLastLoadedUrl());
    }
}
