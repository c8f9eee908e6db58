// Stand-in for material NavigationView's item-selected listener.
package listeners;

import android.view.MenuItem;

public interface OnNavigationItemSelectedListener {
    boolean onNavigationItemSelected(MenuItem item);
}
