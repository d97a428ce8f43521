// Stands in for the chat SDK's PushRuleEntity (the SDK is in no registry): one push rule of a rule
// set (PushRulesEntity holds a list of them), known by its ruleId, as the tree's queries read it.
package app.realm.model

import io.realm.RealmObject

open class PushRuleEntity(
    var ruleId: String = ""
) : RealmObject() {
    companion object
}
