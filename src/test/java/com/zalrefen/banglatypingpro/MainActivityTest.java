/*
 * Robolectric test that takes MainActivity through start-up, checks the six tab titles in order,
 * checks that an action bar exists and that the navigation view sits directly in a DrawerLayout,
 * then renders the whole window to a PNG.
 */
package com.zalrefen.banglatypingpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.tabs.TabLayout;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode backs Bitmap and Canvas with real drawing code instead of legacy shadows,
 * so draw() below actually paints pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /** Starts the app as its host does and writes the main screen to target/main-screen.png. */
    @Test
    public void startsWithSixTabs() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] titles = {"Bangla", "Bangla 2", "Saved Text", "How to Write", "Notice", "Browser"};
        // Child 0 of the TabLayout holds one view per tab, so its child count is the tab count and
        // child i lines up with titles[i].
        ViewGroup tabs = (ViewGroup) ((TabLayout) activity.findViewById(R.id.tab_layout)).getChildAt(0);
        assertEquals(titles.length, tabs.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        assertNotNull(activity.getActionBar());
        assertTrue(activity.findViewById(R.id.nav_view).getParent() instanceof DrawerLayout);
        View root = activity.getWindow().getDecorView();
        // draw() paints only views that have been measured and placed, so the decor view is sized
        // with EXACTLY specs to the bitmap's 480 by 800.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a missing target folder makes the
        // constructor throw FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
