/*
 * Backs a list view with saved texts. Each item is a HashMap whose "text" entry is shown, trimmed,
 * in a row inflated from saved_text_template. The constructor stores the inflater in a static
 * field and makes sure a cache directory exists, on external storage when it is mounted and in the
 * app's cache directory otherwise.
 */
package app.editor;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrefen.banglatypingpro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;

public final class TextListAdapter extends BaseAdapter {
    /**
     * Static, so every adapter shares the inflater from the most recently constructed one.
     */
    public static LayoutInflater inflater = null;
    public final ArrayList items;

    public TextListAdapter(androidx.fragment.app.FragmentActivity activity, ArrayList arrayList) {
        this.items = arrayList;
        inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        Context applicationContext = activity.getApplicationContext();
        Collections.synchronizedMap(new HashMap());
        Collections.synchronizedMap(new WeakHashMap());
        File cacheDir;
        // Only the exact state "mounted" selects external storage; a read-only mount falls back to
        // the app's own cache directory.
        if (Environment.getExternalStorageState().equals("mounted")) {
            cacheDir = new File(Environment.getExternalStorageDirectory(), ".Prothom-Alo-Cache");
        } else {
            cacheDir = applicationContext.getCacheDir();
        }
        // mkdirs also creates missing parent directories.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        Executors.newFixedThreadPool(5);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        // Returns the position itself, boxed, not the map; callers must read items to get the
        // data.
        return i;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        new HashMap();
        HashMap map = (HashMap) items.get(i);
        // A new row is inflated on every call and the recycled view is ignored. Each item must
        // hold a non-null "text" entry, or toString throws.
        View row = inflater.inflate(R.layout.saved_text_template, (ViewGroup) null);
        ((TextView) row.findViewById(R.id.saved_text)).setText(map.get("text").toString().trim());
        return row;
    }
}
