// Stand-in for appcompat's AppCompatActivity: the real androidx FragmentActivity with the framework action bar.
package d;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public C0.ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new C0.ActionBar(bar);
    }
}
