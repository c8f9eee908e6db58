/*
 * Shows the update layout and wires its two buttons. Each button calls a dialog listener directly,
 * with no dialog and position 0, and then finish closes this screen.
 */
package com.zalrefen.banglatypingpro

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.editor.MainDialogClickListener
import app.editor.NoOpDialogClickListener

/**
 * Offers a newer version. "Update now" opens the update URL through the running MainActivity;
 * either button closes this screen.
 */
class AppUpdateCheck : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_update)
        findViewById<View>(R.id.update_now).setOnClickListener {
            // Singletons.activity must already be set, so this screen relies on a MainActivity
            // having been created.
            MainDialogClickListener(Singletons.activity, 2).onClick(null, 0)
            finish()
        }
        findViewById<View>(R.id.update_later).setOnClickListener {
            NoOpDialogClickListener().onClick(null, 0)
            finish()
        }
    }
}
