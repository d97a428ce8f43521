/*
 * A Realm-stored record holding a pepper, server, token, enabled flag and list of lookup algorithm
 * names.
 */
package app.identity

import io.realm.RealmList
import io.realm.RealmObject

open class IdentityHashLookup : RealmObject() {

    open var pepper: String? = null

    open var server: String? = null

    open var token: String? = null

    open var hashLookupAlgorithm: RealmList<String> = RealmList()

    open var enabled: Boolean = false

    companion object
}
