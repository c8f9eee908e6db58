// Stand-in for the drawer's menu builder: the real framework Menu and the callback for item taps.
package menu;

import android.view.Menu;
import android.view.MenuItem;

public final class MenuModel {

    public final Menu menu;
    private final MenuCallback callback;

    public MenuModel(Menu menu, MenuCallback callback) {
        this.menu = menu;
        this.callback = callback;
    }

    public boolean performItemAction(MenuItem item) {
        return callback.onNavigationItemSelected(this, item);
    }
}
