/*
 * Shows saved texts as a vertical RecyclerView list with a delete menu. onCreateView builds the
 * list around an empty starting list, opens a TypingDatabaseHelper into loader, and starts a
 * LookupTask in fragment mode. That task fills savedTexts off the main thread and reuses loader
 * because it is already set. When it finishes, it swaps in a new SavedTextAdapter.
 */
package app.editor

import adapters.SavedTextAdapter
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome
import com.zalrefen.banglatypingpro.MainActivity
import com.zalrefen.banglatypingpro.R

class SavedTextFragment : androidx.fragment.app.Fragment() {
    @JvmField
    val TAG = "TAG_SavedTextFragment"
    lateinit var adapter: SavedTextAdapter
    lateinit var layoutManager: LinearLayoutManager
    lateinit var recyclerView: RecyclerView
    lateinit var rootView: View

    /**
     * Set in onCreateView and reused by LookupTask, which creates its own helper only while this
     * is still null.
     */
    var loader: TypingDatabaseHelper? = null

    /**
     * Starts as an empty list so the adapter built in onCreateView has data before the background load
     * replaces it.
     */
    @JvmField
    var savedTexts: List<Any?>? = ArrayList<Any?>()

    /**
     * Uses the thread pool executor, so this load runs alongside other AsyncTasks instead of
     * queuing behind them.
     */
    fun loadSavedTexts() {
        LookupTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Needed so that onCreateOptionsMenu and onPrepareOptionsMenu are called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_delete, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        this.rootView = inflater.inflate(R.layout.fragment_savedtext, viewGroup, false)
        this.recyclerView = this.rootView.findViewById<View>(R.id.cardList) as RecyclerView
        this.recyclerView.setHasFixedSize(true)
        this.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        this.recyclerView.setLayoutManager(this.layoutManager)
        this.recyclerView.setItemAnimator(DefaultItemAnimator())
        this.adapter = SavedTextAdapter(this.savedTexts)
        this.recyclerView.setAdapter(this.adapter)
        // Row touches are handed to a ListOwner that wraps this fragment.
        this.recyclerView.addOnItemTouchListener(
            RecyclerTouchListener(
                activity,
                this.recyclerView,
                ListOwner(this)
            )
        )
        val paramInt = MainActivity.connectionState
        this.loader = TypingDatabaseHelper(activity)
        this.loader!!.openDatabase()
        // Must come after recyclerView and adapter are assigned, because the task's result
        // replaces recyclerView's adapter.
        loadSavedTexts()
        return this.rootView
    }

    /**
     * Sets a trash drawable as the action_saved_text icon each time the menu is prepared.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(R.id.action_saved_text)
        val iconOpen = IconicsDrawable(requireActivity(), FontAwesome.Icon.faw_trash_alt)
        iconOpen.apply(ApplyBlock.PRESET_17)
        item.setIcon(iconOpen)
    }

    companion object {
        const val MODE_NONE = 0
    }
}
