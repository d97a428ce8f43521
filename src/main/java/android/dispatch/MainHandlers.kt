@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package android.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext

/**
 * Creates handlers for loopers and a dispatcher bound to the main looper.
 */
object MainHandlers {

    const val DEFAULT_VALUE = 0

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Null when creating the main-looper handler or its context throws, so initializing this
     * object does not fail here.
     */
    private val mainHandler: kotlinx.coroutines.android.HandlerDispatcher? =
        runCatching { HandlerContext(Looper.getMainLooper().createHandler(true), null) }.getOrNull()

    /**
     * Creates a handler for this looper. When [async] is set, it is made through Handler.createAsync on API 28
     * and later, and through the hidden constructor before that, falling back to a plain handler.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun Looper.createHandler(async: Boolean): Handler {
        return if (async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // createAsync is static, so the receiver is null and this looper is the only
                // argument.
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, this) as Handler
            } else {
                try {
                    // Only a missing constructor falls back to a plain handler; other reflection
                    // errors reach the caller.
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    constructor.newInstance(this, null, true)
                } catch (e: NoSuchMethodException) {
                    Handler(this)
                }
            }
        } else {
            Handler(this)
        }
    }
}
