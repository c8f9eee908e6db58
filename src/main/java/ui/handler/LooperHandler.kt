/*
 * Runs each command later on the handler's thread by posting it, never inline.
 */
package ui.handler

import android.os.Handler
import java.util.concurrent.Executor

class LooperHandler(private val handler: Handler) : Executor {
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
