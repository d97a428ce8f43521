package realm.migration

import io.realm.DynamicRealmObject
import io.realm.RealmObjectSchema
import kotlin.jvm.internal.Ref

/**
 * Counts each object it is applied to. Step 0 clears the object's link flag, the other steps set the flag
 * on the object's trust level entity.
 */
internal class MigrationStep(
    private val counter: Ref.IntRef,
    private val step: Int
) : RealmObjectSchema.Function {
    override fun apply(realmObject: DynamicRealmObject) {
        // Every step increments the counter; any nonzero step behaves like step 1 and skips
        // objects without a trust level entity.
        when (step) {
            0 -> {
                realmObject.set("isLinked", false)
                counter.element++
            }
            1 -> {
                counter.element++
                realmObject.getObject("trustLevelEntity")?.set("isLinked", true)
            }
            else -> {
                counter.element++
                realmObject.getObject("trustLevelEntity")?.set("isLinked", true)
            }
        }
    }
}
