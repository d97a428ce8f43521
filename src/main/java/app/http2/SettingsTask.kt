/*
 * A task whose a() passes the reader's enclosing instance and the held settings element to that
 * instance's m.b, then returns -1L.
 */
package app.http2

import gd.a_2
import app.http2.k_2
import kotlin.jvm.internal.Ref
import okhttp3.internal.http2.b_2

class SettingsTask(
    taskName: String, cancelable: Boolean, threadName: String?, daemon: Boolean,
    @JvmField val reader: b_2.d_2, @JvmField val settingsHolder: Ref.ObjectRef<k_2>, ackedSettings: Boolean,
    settings: k_2, currentPushRequest: Ref.LongRef, peerSettingsHolder: Ref.ObjectRef<Any?>
) : a_2(threadName, daemon) {
    override fun a(): Long {
        // The element is read when a() runs, not at construction, so a later reassignment is what
        // gets passed.
        reader.`this$0`.m.b(reader.`this$0`, settingsHolder.element)
        return -1L
    }
}
