// Stand-in for material's TextInputLayout, built on LinearLayout: a hint label over its EditText, placeholder and character counter.
package com.google.android.material.textfield;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import text.watch.MultiTextWatcher;

public class TextInputLayout extends LinearLayout {
    public boolean A0;
    public boolean l;
    public boolean t;
    private final TextView label;
    private final TextView placeholder;
    private final TextView counter;
    private EditText editText;
    private CharSequence hint;
    private boolean collapsed;

    public TextInputLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        label = new TextView(context);
        placeholder = new TextView(context);
        counter = new TextView(context);
        label.setVisibility(INVISIBLE);
        placeholder.setVisibility(GONE);
        counter.setVisibility(GONE);
        addView(label);
        addView(placeholder);
        addView(counter);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A second EditText just replaces the first here, and both keep a watcher. Material's
        // TextInputLayout throws IllegalArgumentException instead, and puts its EditText inside an
        // inner frame rather than at index 1.
        if (child instanceof EditText) {
            editText = (EditText) child;
            hint = editText.getHint();
            label.setText(hint);
            super.addView(child, 1, params);
            editText.addTextChangedListener(new MultiTextWatcher(3, this));
            u(false, true);
        } else {
            super.addView(child, index, params);
        }
    }

    public void setPlaceholderText(CharSequence text) {
        placeholder.setText(text);
        t = true;
    }

    // Floats the hint into the label while the field has text or focus, else shows it inside the field.
    public void u(boolean animate, boolean force) {
        boolean collapse = editText.length() > 0 || editText.hasFocus();
        if (collapse == collapsed && !force) {
            return;
        }
        collapsed = collapse;
        editText.setHint(collapse ? null : hint);
        label.setVisibility(collapse ? VISIBLE : INVISIBLE);
        label.animate().cancel();
        label.setAlpha(animate && collapse ? 0f : 1f);
        if (animate && collapse) {
            label.animate().alpha(1f);
        }
    }

    // Shows how many characters the field holds.
    public void n(Editable text) {
        counter.setText(String.valueOf(text == null ? 0 : text.length()));
        counter.setVisibility(VISIBLE);
    }

    // Shows the placeholder while the field is empty.
    public void v(Editable text) {
        placeholder.setVisibility(TextUtils.isEmpty(text) ? VISIBLE : GONE);
    }
}
