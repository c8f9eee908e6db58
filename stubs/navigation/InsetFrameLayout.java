// Stand-in for material's ScrimInsetsFrameLayout: a FrameLayout keeping its system-window insets and inset foreground.
package navigation;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike ScrimInsetsFrameLayout, insets are never applied and the foreground is never drawn.
 */
public class InsetFrameLayout extends FrameLayout {

    public Rect insetRect;
    public Drawable insetForeground;

    public InsetFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
