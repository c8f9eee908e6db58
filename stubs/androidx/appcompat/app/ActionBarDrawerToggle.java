// Stand-in for appcompat's ActionBarDrawerToggle: a drawer listener that keeps a three-bar home indicator on the framework action bar turned with the drawer.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final Indicator indicator;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.indicator = new Indicator(activity.getResources().getDisplayMetrics().density);
    }

    public void syncState() {
        indicator.setProgress(drawerLayout.isDrawerOpen(GravityCompat.START) ? 1f : 0f);
        android.app.ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setHomeAsUpIndicator(indicator);
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // The offset is used as given and only turns the three bars by up to half a turn, whereas
        // appcompat's toggle clamps it to 0..1 and morphs the bars into an arrow.
        indicator.setProgress(slideOffset);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Only the indicator is set here; appcompat's toggle also updates the action bar's content
        // description when the drawer opens or closes.
        indicator.setProgress(1f);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        indicator.setProgress(0f);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    /** Three white bars, turned by half a turn as the drawer opens. */
    static final class Indicator extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;
        private float progress;

        Indicator(float density) {
            this.density = density;
            paint.setColor(0xFFFFFFFF);
            paint.setStrokeWidth(2 * density);
        }

        void setProgress(float progress) {
            this.progress = progress;
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            float cx = getBounds().exactCenterX();
            float cy = getBounds().exactCenterY();
            float half = 9 * density;
            canvas.save();
            canvas.rotate(180 * progress, cx, cy);
            for (int i = -1; i <= 1; i++) {
                float y = cy + i * 6 * density;
                canvas.drawLine(cx - half, y, cx + half, y, paint);
            }
            canvas.restore();
        }

        @Override
        public int getIntrinsicWidth() {
            return Math.round(24 * density);
        }

        @Override
        public int getIntrinsicHeight() {
            return Math.round(24 * density);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
