// Shim over the real RecyclerView.OnItemTouchListener under its shortened names: a = intercept, b = touch.
package h0;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public interface T_2 extends RecyclerView.OnItemTouchListener {
    boolean a(RecyclerView rv, MotionEvent e);

    void b(RecyclerView rv, MotionEvent e);

    @Override
    default boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return a(rv, e);
    }

    @Override
    default void onTouchEvent(RecyclerView rv, MotionEvent e) {
        b(rv, e);
    }

    @Override
    default void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
