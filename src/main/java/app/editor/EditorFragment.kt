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
import androidx.fragment.app.u_2
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome
import text.watch.MultiTextWatcher
import text.watch.PhoneticRules

class EditorFragment : u_2() {

    companion object {
        /**
         * Shared by every instance; each call to v() overwrites both fields with the views from
         * the newest layout.
         */
        @JvmField
        var primaryInput: EditText? = null

        @JvmField
        var secondaryInput: EditText? = null
    }

    @JvmField
    val logTag = "TAG_J_Bangla"

    lateinit var keyboardState: BanglaTransliterator

    override fun t(bundle: Bundle?) {
        super.t(bundle)
        K()
    }

    override fun u(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_editor, menu)
    }

    override fun v(inflater: LayoutInflater, container: ViewGroup?): View {
        val v = inflater.inflate(R.layout.a_editor, container, false).apply {
            // A fresh transliterator is created on every inflation, replacing the previous one.
            keyboardState = BanglaTransliterator().also { it.rules = PhoneticRules() }
            primaryInput = findViewById<View>(R.id.et_primary_input) as EditText
            secondaryInput = findViewById<View>(R.id.et_secondary_input) as EditText
            // Only the primary input gets a watcher here; the secondary input is looked up but not
            // watched.
            primaryInput!!.addTextChangedListener(MultiTextWatcher(1, this@EditorFragment))
            primaryInput!!.setText((F() as com.zalrefen.banglatypingpro.MainActivity).keyboardSavedText2)
        }

        return v
    }

    override fun z(menu: Menu) {
        val item: MenuItem = menu.findItem(R.id.action_save_avro)
        val icon = IconicsDrawable(F(), FontAwesome.Icon.faw_save)
        icon.apply(ApplyBlock.PRESET_00)
        item.icon = icon
    }
}
