/*
 * Handles gestures for the saved-text list. RecyclerTouchListener creates this listener and feeds
 * it events through its GestureDetector. On a long press it finds the row under the finger and
 * reads that row's entry from the owning SavedTextFragment. It then splits the entry on the "#::&"
 * separator and shows a long toast saying that deleting is done with the trash icon. A single tap
 * returns true, which is how the shared detector reports taps back to RecyclerTouchListener.
 */
package app.editor;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LongPressListener extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerView recyclerView;
    /**
     * Back-reference used to reach the ListOwner. A long press does nothing while that holder is
     * null.
     */
    public final RecyclerTouchListener touchListener;

    public LongPressListener(RecyclerView recyclerView, RecyclerTouchListener recyclerTouchListener) {
        this.recyclerView = recyclerView;
        this.touchListener = recyclerTouchListener;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        RecyclerView recyclerView = this.recyclerView;
        // Throws if the listener was built with a null RecyclerView.
        Intrinsics.checkNotNull(recyclerView);
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (child != null) {
            RecyclerTouchListener recyclerTouchListener = this.touchListener;
            // Without a holder there is no fragment list to read, so the press is ignored.
            if (recyclerTouchListener.holder == null) {
                return;
            }
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
            // Stays -1 when the row has no view holder or is detached. The list lookup then
            // throws, the catch below ends the attempt, and no toast appears.
            int position = -1;
            if (viewHolder != null) {
                RecyclerView ownerView = (RecyclerView) viewHolder.itemView.getParent();
                if (ownerView != null) {
                    // The adapter position is used directly as the index into savedTexts.
                    position = ownerView.getChildAdapterPosition(viewHolder.itemView);
                }
            }
            SavedTextFragment savedTextFragment = recyclerTouchListener.holder.owner;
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
                // Example: "abc#::&def#::&" yields ["abc", "def", ""]. With no separator, the
                // whole entry is the single part.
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
                List list2 = CollectionsKt.emptyList();
                // Walking back from the end, the first non-empty part sets the cut. The example
                // above becomes ["abc", "def"], and an entry made only of separators becomes an
                // empty list.
                if (!parts.isEmpty()) {
                    ListIterator listIterator = parts.listIterator(parts.size());
                    while (listIterator.hasPrevious()) {
                        if (((String) listIterator.previous()).length() != 0) {
                            list2 = CollectionsKt.take(parts, listIterator.nextIndex() + 1);
                            break;
                        }
                    }
                }
                String[] strArr = (String[]) list2.toArray(new String[list2.size()]);
                // The toast is shown before the part reads below, so it appears even when those
                // reads throw.
                Toast.makeText(savedTextFragment.getActivity(), "To delete, please tap on the DELETE / TRASH icon at the top right of the screen", 1).show();
                String str = strArr[0];
                String str2 = strArr[1];
            } catch (Exception e) {
                String tag = savedTextFragment.TAG;
                e.toString();
            }
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // Returning true makes the detector's onTouchEvent() report a completed tap, which
        // RecyclerTouchListener uses to open the save dialog.
        return true;
    }
}
