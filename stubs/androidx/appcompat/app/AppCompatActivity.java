// Stand-in for appcompat's AppCompatActivity: the real androidx FragmentActivity with the framework action bar.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        // A new wrapper is made on every call, while appcompat hands back the one action bar it
        // keeps.
        return bar == null ? null : new ActionBar(bar);
    }
}
