/*
 * Watches touches on the saved-text RecyclerView and opens SaveDialog for a tapped entry. Every
 * intercepted event goes through a GestureDetector wired to a LongPressListener that points back
 * here, so long presses and taps share one detector. When the detector reports a tap on a row, the
 * row's entry is read from the SavedTextFragment held by the ListOwner. The entry is split on
 * "#::&", and its first part is handed to the dialog. onInterceptTouchEvent() always returns
 * false, leaving scrolling and clicks to the RecyclerView.
 */
package app.editor;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public final GestureDetector gestureDetector;
    /**
     * Shared with LongPressListener, which reads it to reach the fragment.
     */
    public final ListOwner holder;

    public RecyclerTouchListener(FragmentActivity activity, RecyclerView recyclerView, ListOwner listOwner) {
        this.holder = listOwner;
        // Passes itself to the LongPressListener so long presses reach the same holder.
        this.gestureDetector = new GestureDetector(activity, new LongPressListener(recyclerView, this));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null) {
            ListOwner listOwner = this.holder;
            // The detector returns true when LongPressListener.onSingleTapUp() reports a tap, so
            // only taps go on to the dialog. Because && short-circuits, the detector sees no
            // events while the holder is null.
            if (listOwner != null && this.gestureDetector.onTouchEvent(e)) {
                RecyclerView.ViewHolder viewHolder = rv.getChildViewHolder(child);
                // Stays -1 for a detached row. The lookup then throws, and the catch ends the
                // attempt without a dialog.
                int position = -1;
                if (viewHolder != null) {
                    RecyclerView ownerView = (RecyclerView) viewHolder.itemView.getParent();
                    if (ownerView != null) {
                        position = ownerView.getChildAdapterPosition(viewHolder.itemView);
                    }
                }
                SavedTextFragment savedTextFragment = listOwner.owner;
                try {
                    List list = savedTextFragment.savedTexts;
                    Intrinsics.checkNotNull(list);
                    String obj = ((String) list.get(position)).toString();
                    int mode = SavedTextFragment.MODE_NONE;
                    // split the entry on the "#::&" separator and drop trailing empty parts
                    Pattern compile = Pattern.compile("#::&");
                    Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
                    Intrinsics.checkNotNullParameter(obj, "input");
                    Matcher matcher = compile.matcher(obj);
                    List parts;
                    if (matcher.find()) {
                        ArrayList arrayList = new ArrayList(10);
                        int i = 0;
                        do {
                            arrayList.add(obj.subSequence(i, matcher.start()).toString());
                            i = matcher.end();
                        } while (matcher.find());
                        arrayList.add(obj.subSequence(i, obj.length()).toString());
                        parts = arrayList;
                    } else {
                        parts = CollectionsKt.listOf(obj.toString());
                    }
                    // Trailing empty parts are dropped, so "note#::&tag#::&" leaves ["note",
                    // "tag"].
                    List list2 = CollectionsKt.emptyList();
                    if (!parts.isEmpty()) {
                        ListIterator listIterator = parts.listIterator(parts.size());
                        while (listIterator.hasPrevious()) {
                            if (((String) listIterator.previous()).length() != 0) {
                                list2 = CollectionsKt.take(parts, listIterator.nextIndex() + 1);
                                break;
                            }
                        }
                    }
                    // At least two parts must remain. strArr[1] is read before the dialog is
                    // built, so a one-part entry ends in the catch and no dialog opens.
                    String[] strArr = (String[]) list2.toArray(new String[list2.size()]);
                    String str = strArr[0];
                    String str2 = strArr[1];
                    FragmentActivity activity = savedTextFragment.getActivity();
                    // SaveDialog's constructor takes only a Context, so the activity and text are
                    // set on its fields before show(). onClick() reads both.
                    SaveDialog saveDialog = new SaveDialog(activity);
                    saveDialog.activity = activity;
                    saveDialog.text = str;
                    saveDialog.show();
                } catch (Exception ex) {
                    String tag = savedTextFragment.TAG;
                    ex.toString();
                }
            }
            // Returning false keeps the RecyclerView handling the gesture itself, even after a
            // dialog opens.
            return false;
        }
        return false;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // Receives no events, because onInterceptTouchEvent() never returns true. Only the
        // parameter checks would run.
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
    }

    /**
     * Disallow requests are ignored, as the listener keeps no per-gesture state.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
