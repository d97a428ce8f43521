package app.identity

import identifier.b_2
import identifier.c_2
import io.realm.RealmObject

/**
 * Holds the client secret, send attempt and session id stored for a threePid
 */
open class ThreePidCredentials : RealmObject() {
    open var threePid: String = ""

    open var clientSecret: String = ""

    open var sendAttempt: Int = 0

    open var sid: String = ""

    companion object {

        fun buildStorageKey(identifier: b_2): String {
            // Joins c_2.a(identifier) and identifier.a with an underscore, e.g. "x_y".
            return "${c_2.a(identifier)}_${identifier.a}"
        }
    }
}
