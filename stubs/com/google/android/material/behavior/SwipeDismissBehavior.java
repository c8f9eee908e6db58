// Stand-in for material's SwipeDismissBehavior: the swipe settings and the can-dismiss check.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {

    /** Fractions of the width where fading starts and ends. */
    public float g;
    public float h = 0.5f;
    /** Swipe direction: 0 start-to-end, 1 end-to-start, 2 either. */
    public int e = 2;

    public boolean w(View view) {
        return true;
    }
}
