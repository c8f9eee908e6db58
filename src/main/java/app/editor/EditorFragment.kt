/*
 * Hosts the editor screen. onCreateView inflates a_editor and builds a fresh BanglaTransliterator
 * using PhoneticRules. It then publishes the two EditTexts through the companion fields, attaches
 * a MultiTextWatcher to the primary field and fills that field with the host activity's
 * keyboardSavedText2. Because the watcher is added before setText runs, the restored text passes
 * through it. onCreate enables the options menu, and the save item gets a FontAwesome save icon
 * each time the menu is prepared.
 */
package app.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.zalrefen.banglatypingpro.R
import androidx.fragment.app.Fragment
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome
import text.watch.MultiTextWatcher
import text.watch.PhoneticRules

class EditorFragment : Fragment() {

    companion object {
        /**
         * Shared by every instance; each call to onCreateView() overwrites both fields with the views from
         * the newest layout.
         */
        @JvmField
        var primaryInput: EditText? = null

        @JvmField
        var secondaryInput: EditText? = null
    }

    @JvmField
    val logTag = "TAG_J_Bangla"

    /**
     * Assigned only in onCreateView, before the watcher is attached; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var keyboardState: BanglaTransliterator

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Without this call the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not
        // invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_editor, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.a_editor, container, false).apply {
            keyboardState = BanglaTransliterator().also { it.rules = PhoneticRules() }
            primaryInput = findViewById<View>(R.id.et_primary_input) as EditText
            secondaryInput = findViewById<View>(R.id.et_secondary_input) as EditText
            primaryInput!!.addTextChangedListener(MultiTextWatcher(1, this@EditorFragment))
            // The host must be MainActivity; any other activity makes this cast throw
            // ClassCastException.
            primaryInput!!.setText((requireActivity() as com.zalrefen.banglatypingpro.MainActivity).keyboardSavedText2)
        }

        return v
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // menu_editor must contain action_save_avro, because findItem returns null otherwise and
        // assigning null to the non-null MenuItem throws.
        val item: MenuItem = menu.findItem(R.id.action_save_avro)
        val icon = IconicsDrawable(requireActivity(), FontAwesome.Icon.faw_save)
        icon.apply(ApplyBlock.PRESET_00)
        item.icon = icon
    }
}
