/*
 * onCreate only finds the ListView and starts LookupTask. LookupTask, DeleteYesListener and
 * ItemClickHandler fill and read the public fields, which @JvmField exposes to Java as plain
 * fields.
 */
package com.zalrefen.banglatypingpro

import adapters.Adapter
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ListView
import app.editor.LookupTask
import app.editor.TypingDatabaseHelper

/**
 * Lists the saved texts. LookupTask loads them in the background and sets up the list, its row
 * taps and the long-press delete mode.
 */
class SavedText : Activity() {
    @JvmField
    var listView: ListView? = null
    lateinit var adapter: Adapter
    @JvmField
    var savedTexts: List<Any?>? = null
    @JvmField
    var themeHelper: TypingDatabaseHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saved_text)
        // listView is set before the task starts, because the task puts the adapter on it.
        listView = findViewById<View>(R.id.listView) as ListView
        LookupTask(this).execute()
    }
}
