// Stand-in for the menu builder's callback.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onNavigationItemSelected(MenuModel menu, MenuItem item);

    void onMenuClosed(MenuModel menu);
}
