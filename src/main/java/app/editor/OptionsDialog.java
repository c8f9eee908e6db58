/*
 * Shows one of two dialogs, chosen by the int passed to the constructor. Mode 0 lets the user pick
 * red, blue or green for the header. The choice is saved to the headerColor preference and applied
 * at once to the main activity's action bar. Any other mode lists Facebook site variants. Picking
 * one switches the main activity's pager to page 5 and loads that site through
 * BrowserFragment.loadPage(). The generic fields first to fifth hold different objects in each
 * mode, so onCreate() must run before onClick(), and both rely on the same optionMode.
 */
package app.editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalrefen.banglatypingpro.R;
import com.zalrefen.banglatypingpro.Singletons;

public final class OptionsDialog extends Dialog implements View.OnClickListener {
    /**
     * Used to open the preference file in mode 0.
     */
    public final Activity activity;
    /**
     * Holds the SharedPreferences in mode 0 and the mobile-site Button otherwise. The casts in
     * onClick() depend on this pairing.
     */
    public Object first;
    /**
     * Holds the stored headerColor string in mode 0 and the lite-site Button otherwise.
     */
    public Object second;
    /**
     * Holds the red option row in mode 0 and the touch-site Button otherwise. fourth and fifth
     * follow the same pattern: blue and green rows, or the www and cancel Buttons.
     */
    public View third;
    public View fourth;
    public View fifth;
    /**
     * 0 selects the header colour picker. Every other value selects the Facebook picker.
     */
    public final int optionMode;

    @Override
    public final void onClick(View view) {
        int id;
        String url;
        switch (optionMode) {
            case 0:
                // Relies on onCreate() having stored SharedPreferences in first.
                SharedPreferences.Editor edit = ((SharedPreferences) first).edit();
                id = view.getId();
                // Each colour branch saves the name with apply(), which writes in the background,
                // and sets a matching ColorDrawable on the action bar. A click on any other view
                // saves nothing but still dismisses.
                if (id != R.id.green_color) {
                    if (id != R.id.blue_color) {
                        if (id == R.id.red_color) {
                            edit.putString("headerColor", "red");
                            edit.apply();
                            Singletons.activity.actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#DC381F")));
                            Singletons.activity.actionBar.setDisplayShowTitleEnabled(false);
                            Singletons.activity.actionBar.setDisplayShowTitleEnabled(true);
                        }
                    } else {
                        edit.putString("headerColor", "blue");
                        edit.apply();
                        Singletons.activity.actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#2554C7")));
                        Singletons.activity.actionBar.setDisplayShowTitleEnabled(false);
                        Singletons.activity.actionBar.setDisplayShowTitleEnabled(true);
                    }
                } else {
                    edit.putString("headerColor", "green");
                    edit.apply();
                    Singletons.activity.actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#03A751")));
                    Singletons.activity.actionBar.setDisplayShowTitleEnabled(false);
                    Singletons.activity.actionBar.setDisplayShowTitleEnabled(true);
                }
                dismiss();
                break;
            default:
                id = view.getId();
                if (id == R.id.facebook_mobile) {
                    // Page 5 is the index ProgressChromeClient checks before showing the progress
                    // bar, so the bar can appear during this load.
                    Singletons.activity.viewPager.setCurrentItem(5);
                    url = "https://m.facebook.com/";
                    // Each of these URLs contains .facebook.com, so loadPage() swaps in its fixed
                    // agent string.
                    BrowserFragment.loadPage(url);
                } else if (id == R.id.facebook_lite) {
                    Singletons.activity.viewPager.setCurrentItem(5);
                    url = "https://0.facebook.com/";
                    BrowserFragment.loadPage(url);
                } else if (id == R.id.facebook_touch) {
                    Singletons.activity.viewPager.setCurrentItem(5);
                    url = "https://touch.facebook.com/";
                    BrowserFragment.loadPage(url);
                } else if (id == R.id.facebook_www) {
                    Singletons.activity.viewPager.setCurrentItem(5);
                    url = "https://www.facebook.com/";
                    BrowserFragment.loadPage(url);
                } else if (id == R.id.facebook_cancel) {
                    dismiss();
                }
                // Runs after the whole chain, so every button, cancel included, closes the dialog.
                dismiss();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        switch (optionMode) {
            case 0:
                super.onCreate(bundle);
                // Must come before setContentView(), because window features can only be requested
                // before content is set.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setContentView(R.layout.dialog_header_color);
                third = (LinearLayout) findViewById(R.id.red_color);
                fourth = (LinearLayout) findViewById(R.id.blue_color);
                fifth = (LinearLayout) findViewById(R.id.green_color);
                ((LinearLayout) third).setOnClickListener(this);
                ((LinearLayout) fourth).setOnClickListener(this);
                ((LinearLayout) fifth).setOnClickListener(this);
                // Opens the app's preference file in mode 0, which is Context.MODE_PRIVATE.
                first = this.activity.getSharedPreferences("BanglaTypingPro", 0);
                second = ((SharedPreferences) first).getString("headerColor", "");
                // Example: a first run reads "" and stores "red" as the default, while a stored
                // "blue" is left alone. The action bar is not changed here in either case.
                if (!((String) second).contentEquals("red") && !((String) second).contentEquals("blue") && !((String) second).contentEquals("green")) {
                    SharedPreferences.Editor edit = ((SharedPreferences) first).edit();
                    edit.putString("headerColor", "red");
                    edit.apply();
                    return;
                }
                return;
            default:
                super.onCreate(bundle);
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setContentView(R.layout.dialog_facebook);
                first = (Button) findViewById(R.id.facebook_mobile);
                second = (Button) findViewById(R.id.facebook_lite);
                third = (Button) findViewById(R.id.facebook_touch);
                fourth = (Button) findViewById(R.id.facebook_www);
                fifth = (Button) findViewById(R.id.facebook_cancel);
                ((Button) first).setOnClickListener(this);
                ((Button) second).setOnClickListener(this);
                ((Button) third).setOnClickListener(this);
                ((Button) fourth).setOnClickListener(this);
                ((Button) fifth).setOnClickListener(this);
                return;
        }
    }

    /**
     * The mode is fixed here and never changes afterwards.
     */
    public OptionsDialog(Activity activity, int i) {
        super(activity);
        optionMode = i;
        this.activity = activity;
    }
}
