// Stand-in for an accessibility view action: the swipe-dismiss action EventWriter performs.
package actions;

import android.view.View;

public interface ViewAction {
    boolean onSwipeDismiss(View view);
}
