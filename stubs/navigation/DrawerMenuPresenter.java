// Stand-in for material's navigation menu presenter: a ListView of the menu's visible items (icon + title) under a header.
package navigation;

import android.content.Context;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import menu.MenuModel;

public final class DrawerMenuPresenter extends BaseAdapter implements AdapterView.OnItemClickListener {

    public int topInset;
    public boolean applyTopInset = true;
    public final LinearLayout headerLayout;
    public final ListView menuView;
    private final MenuModel model;

    public DrawerMenuPresenter(Context context, MenuModel model) {
        this.model = model;
        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        menuView = new ListView(context);
        menuView.addHeaderView(headerLayout, null, false);
        menuView.setAdapter(this);
        menuView.setOnItemClickListener(this);
    }

    /** Items of a sub-menu are listed in its place. */
    private List<MenuItem> items() {
        List<MenuItem> items = new ArrayList<>();
        addVisible(model.menu, items);
        return items;
    }

    private static void addVisible(Menu menu, List<MenuItem> items) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            // A sub-menu's own title row is dropped here. Material's presenter shows that title as
            // a subheader above its items, draws separators between groups, and uses a
            // RecyclerView rather than this ListView.
            if (item.hasSubMenu()) {
                addVisible(item.getSubMenu(), items);
            } else {
                items.add(item);
            }
        }
    }

    @Override
    public int getCount() {
        return items().size();
    }

    @Override
    public MenuItem getItem(int position) {
        return items().get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getItemId();
    }

    /** The icon is read each time a row is shown, so icons set after inflation appear. */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        MenuItem item = getItem(position);
        row.setMinHeight((int) (48 * density));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        row.setCompoundDrawablePadding((int) (32 * density));
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
        row.setText(item.getTitle());
        return row;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No item is marked checked here. Material's presenter checks a checkable item after its
        // action succeeds.
        model.performItemAction((MenuItem) parent.getItemAtPosition(position));
    }
}
