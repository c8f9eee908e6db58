/*
 * Robolectric tests of library-side helpers: the FirebaseComponentFactory kinds and
 * processRegistrar, HandlerCompat.createHandler, the text watchers inside SearchView and
 * TextInputLayout, and the end icons' click listeners. Each test builds its objects on the
 * Robolectric application context and checks the results through the views or the returned
 * objects. idleMain drains the main looper so posted work runs before the assertions.
 */
package app.editor;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallations;

import components.InstanceFactory;
import components.QualifiedKey;
import i1.d_2;
import i1.k_2;
import i1.u_2;
import platform.LibraryVersionEntry;
import platform.UserAgentBuilder;
import platform.VersionRegistry;
import text.watch.ComponentLookup;
import ui.handler.HandlerCompat;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryRolesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // FirebaseComponentFactory

    @Test
    public void factoryKindsMakeExecutorsInstallationsAndUserAgent() throws Exception {
        LibraryVersionEntry core = new LibraryVersionEntry("fire-core", "20.0.0");
        // The container answers every get with the background executor, cast to the requested
        // type, and every allOf with the single fire-core entry. A kind that asked get for any
        // other type would fail the cast.
        ComponentLookup container = new ComponentLookup() {
            public <T> T get(QualifiedKey<T> key) {
                return key.type.cast(ExecutorsRegistrar.BG_EXECUTOR.get());
            }

            public <T> Set<T> allOf(QualifiedKey<T> key) {
                return Collections.singleton(key.type.cast(core));
            }
        };
        // Kinds 0 and 1 return the registrar's background and lite executor instances themselves.
        assertSame(ExecutorsRegistrar.BG_EXECUTOR.get(), new FirebaseComponentFactory(0).create(container));
        assertSame(ExecutorsRegistrar.LITE_EXECUTOR.get(), new FirebaseComponentFactory(1).create(container));
        ScheduledExecutorService blocking = (ScheduledExecutorService) new FirebaseComponentFactory(2).create(container);
        // Kind 2 must give a working scheduled executor: the task set for 1 ms must return "done"
        // within 5 s.
        assertEquals("done", blocking.schedule(() -> "done", 1, MILLISECONDS).get(5, SECONDS));

        boolean[] onMain = {false};
        ((Executor) new FirebaseComponentFactory(3).create(container))
                .execute(() -> onMain[0] = Looper.myLooper() == Looper.getMainLooper());
        // The task must run on the main thread. The flag is checked only after the looper is
        // idled, so a posted run has happened by then.
        idleMain();
        assertTrue(onMain[0]);

        FirebaseInstallations installations = (FirebaseInstallations) new FirebaseComponentFactory(4).create(container);
        String id = installations.getId().get(5, SECONDS);
        // The id from kind 4 must be 22 characters long, with the first in c to f and the rest
        // word characters or '-'.
        assertTrue(id, id.matches("[c-f][\\w-]{21}"));

        // After kind 5 runs, the registry exists again, and the next line relies on that.
        VersionRegistry.instance = null;
        UserAgentBuilder first = (UserAgentBuilder) new FirebaseComponentFactory(5).create(container);
        VersionRegistry.instance.entries.add(new LibraryVersionEntry("kotlin", "2.2"));
        UserAgentBuilder second = (UserAgentBuilder) new FirebaseComponentFactory(9).create(container);
        // The kotlin entry was added after the first builder was made and still shows, so the
        // registry is read when getUserAgent is called. Entries come out as name/version pairs
        // joined by spaces, and kinds 5 and 9 give the same string.
        assertEquals("fire-core/20.0.0 kotlin/2.2", first.getUserAgent());
        assertEquals(first.getUserAgent(), second.getUserAgent());
    }

    @Test
    public void processRegistrarListsItsComponents() {
        List components = new FirebaseComponentFactory(0).processRegistrar(new ExecutorsRegistrar());
        // ExecutorsRegistrar yields 4 components. The one at index 2 creates the blocking executor
        // even with a null container.
        assertEquals(4, components.size());
        assertSame(ExecutorsRegistrar.BLOCKING_EXECUTOR.get(), ((InstanceFactory) components.get(2)).create(null));
    }

    // HandlerCompat

    @Test
    public void createHandlerPostsAsyncWorkToItsLooper() throws Exception {
        Handler handler = HandlerCompat.createHandler(Looper.getMainLooper());
        boolean[] ran = {false};
        Message message = Message.obtain(handler, () -> ran[0] = true);
        handler.sendMessage(message);
        // A handler from createHandler marks its messages asynchronous, and the callback waits
        // until the looper runs.
        assertTrue(message.isAsynchronous());
        assertFalse(ran[0]);
        idleMain();
        assertTrue(ran[0]);
    }

    // MultiTextWatcher (the stand-ins attach it to their own fields)

    @Test
    public void searchViewWatcherSwapsGoAndVoiceButtons() {
        SearchView search = new SearchView(context);
        // The test sets V before writing to q. With "ab" it expects W to match, v visible and x
        // gone, and the reverse once q is empty.
        search.V = true;
        search.q.setText("ab");
        assertEquals("ab", search.W.toString());
        assertEquals(View.VISIBLE, search.v.getVisibility());
        assertEquals(View.GONE, search.x.getVisibility());
        search.q.setText("");
        assertEquals(View.GONE, search.v.getVisibility());
        assertEquals(View.VISIBLE, search.x.getVisibility());
    }

    @Test
    public void textInputLayoutWatcherFloatsHintAndCounts() {
        TextInputLayout layout = new TextInputLayout(context);
        EditText field = new EditText(context);
        field.setHint("Name");
        layout.addView(field);
        layout.l = true;
        layout.setPlaceholderText("Rahim");
        // The test reads child 0 as the floating label, 2 as the placeholder and 3 as the counter.
        // The label stays invisible while the field is empty.
        TextView label = (TextView) layout.getChildAt(0);
        TextView placeholder = (TextView) layout.getChildAt(2);
        TextView counter = (TextView) layout.getChildAt(3);
        assertEquals(View.INVISIBLE, label.getVisibility());

        field.setText("abc");
        // Once the field has text, the hint moves from the field to the label and the placeholder
        // goes. The counter shows the length, "3" for "abc".
        assertNull(field.getHint());
        assertEquals("Name", label.getText().toString());
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("3", counter.getText().toString());
        assertEquals(View.GONE, placeholder.getVisibility());

        field.setText("");
        // Emptying the field returns the hint to it, resets the counter to "0" and shows the
        // placeholder again.
        assertEquals("Name", field.getHint().toString());
        assertEquals("0", counter.getText().toString());
        assertEquals(View.VISIBLE, placeholder.getVisibility());
    }

    // KeyClickListener types 2 to 4 (the end icons' click listeners)

    @Test
    public void endIconsClearToggleAndUnmaskKeepingCaret() {
        EditText text = new EditText(context);
        text.setText("abc");
        d_2 clear = new d_2(text);
        clear.icon.performClick();
        // Clicking clear.icon must empty the field and leave the icon gone.
        assertEquals("", text.getText().toString());
        assertEquals(View.GONE, clear.icon.getVisibility());

        // The dropdown needs a real Activity with the view set as its content, because a popup can
        // only show from an attached window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoCompleteTextView menu = new AutoCompleteTextView(activity);
        menu.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b"}));
        activity.setContentView(menu);
        k_2 dropdown = new k_2(menu);
        dropdown.icon.performClick();
        assertTrue(menu.isPopupShowing());
        dropdown.icon.performClick();
        assertFalse(menu.isPopupShowing());

        EditText password = new EditText(context);
        password.setText("secret");
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        password.setSelection(3);
        u_2 toggle = new u_2(password);
        // The caret at 3 must stay put across both toggles, and the icon's activated state must
        // follow whether the text is shown plainly.
        toggle.icon.performClick();
        assertNull(password.getTransformationMethod());
        assertEquals(3, password.getSelectionEnd());
        assertTrue(toggle.icon.isActivated());
        toggle.icon.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, password.getSelectionEnd());
        assertFalse(toggle.icon.isActivated());
    }
}
