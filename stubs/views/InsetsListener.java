// Stand-in for androidx's OnApplyWindowInsetsListener under the name EventWriter implements.
package views;

import android.view.View;

public interface InsetsListener {
    WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets);
}
