/*
 * Builds a Handler whose messages are asynchronous, using reflection so the same code runs across
 * API levels. createHandler picks its route by API level. The companion's init tries it once for
 * the main looper and turns any failure into null instead of an exception.
 */
package ui.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

abstract class HandlerCompat {

    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // Wrap an async handler on the main looper; null when it cannot be created
            val mainHandler = runCatching {
                val instance = Looper.getMainLooper()
                LooperHandler(createHandler(instance))
            }.getOrNull()
        }

        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun createHandler(paramLooper: Looper): Handler {
            var deprecatedConstructor: Array<Class<*>?>
            // From API 28 on, the public static Handler.createAsync(Looper) is looked up and
            // invoked.
            if (Build.VERSION.SDK_INT >= 28) {
                deprecatedConstructor = arrayOfNulls(1)
                deprecatedConstructor[0] = Looper::class.java
                val method = Handler::class.java.getDeclaredMethod("createAsync", *deprecatedConstructor)
                return method.invoke(null, paramLooper) as Handler
            }
            // Below API 28 it looks for the hidden (Looper, Callback, boolean) constructor, and if
            // that is missing, a plain Handler without async messages is returned.
            val constructor: Constructor<Handler> = try {
                deprecatedConstructor = arrayOfNulls(3)
                deprecatedConstructor[0] = Looper::class.java
                deprecatedConstructor[1] = Handler.Callback::class.java
                deprecatedConstructor[2] = java.lang.Boolean.TYPE
                Handler::class.java.getDeclaredConstructor(*deprecatedConstructor)
            } catch (unused: NoSuchMethodException) {
                return Handler(paramLooper)
            }
            val objArr = arrayOfNulls<Any>(3)
            objArr[0] = paramLooper
            // The Callback slot stays null and the async flag is true.
            objArr[2] = java.lang.Boolean.TRUE
            return constructor.newInstance(*objArr)
        }
    }

}
