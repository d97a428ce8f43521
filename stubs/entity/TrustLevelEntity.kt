// Stands in for the chat SDK's TrustLevelEntity (the SDK is in no registry): the Realm object that
// holds a device key's trust, with the two properties its proxy (TrustLevelEntityRealmProxy) reads
// and writes. The package is the one the accessor interface io/realm/p1_2 names.
package entity

import io.realm.RealmObject

open class TrustLevelEntity(
    var crossSignedVerified: Boolean? = null,
    var locallyVerified: Boolean? = null
) : RealmObject()
