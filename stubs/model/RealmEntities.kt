// Stand in for chat SDK Realm objects (the SDK is in no registry) that the Realm accessor interfaces
// io/realm/z2_2, z4_2 and p5_2 name as linked objects and list elements. The tree calls none of
// their members, so they hold none.
package model

import io.realm.RealmObject

open class Item : RealmObject()

open class Group : RealmObject()

open class Member : RealmObject()

open class Tag : RealmObject()

open class Payload : RealmObject()

open class Kind : RealmObject()

open class Status : RealmObject()
