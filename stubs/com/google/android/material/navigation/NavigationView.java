// Stand-in for material's NavigationView, built on FrameLayout: lists its app:menu items and hands taps to EventWriter.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.core.view.ViewCompat;

import com.zalrefen.banglatypingpro.R;

import app.ui.wrapper.EventWriter;
import menu.MenuModel;
import navigation.DrawerMenuPresenter;
import navigation.InsetFrameLayout;

public class NavigationView extends InsetFrameLayout {

    public OnNavigationItemSelectedListener listener;
    public final DrawerMenuPresenter presenter;
    private final MenuModel menu;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        EventWriter callback = new EventWriter(14, this);
        // A PopupMenu supplies the Menu here; material builds its own NavigationMenu.
        PopupMenu popup = new PopupMenu(context, this);
        menu = new MenuModel(popup.getMenu(), callback);
        // Only app:menu is read; material also reads header layout, item colors and more.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavigationView);
        int menuRes = a.getResourceId(R.styleable.NavigationView_menu, 0);
        a.recycle();
        if (menuRes != 0) {
            popup.getMenuInflater().inflate(menuRes, menu.menu);
        }
        presenter = new DrawerMenuPresenter(context, menu);
        addView(presenter.menuView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ViewCompat.setOnApplyWindowInsetsListener(this, callback);
    }

    public Menu getMenu() {
        return menu.menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
