/*
 * Reads the tapped entry from target.savedTexts by position, so that list must be in the
 * ListView's row order.
 */
package text.watch

import android.view.View
import android.widget.AdapterView
import app.editor.KeyboardFragment
import com.zalrefen.banglatypingpro.SavedText
import com.zalrefen.banglatypingpro.Singletons

/**
 * A tap on a saved text puts its text part in the keyboard page's field, shows that page and
 * closes the SavedText screen. Type 1 is the only one used.
 */
class ItemClickHandler(val target: SavedText, type: Int) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val entry = target.savedTexts!![position].toString()
        // setText replaces the whole field, so "কলম#::&3" leaves just "কলম".
        KeyboardFragment.inputField!!.setText(entry.substring(0, entry.lastIndexOf("#::&")))
        // Index 0 is the keyboard page in the pager.
        Singletons.activity.viewPager.currentItem = 0
        target.finish()
    }
}
