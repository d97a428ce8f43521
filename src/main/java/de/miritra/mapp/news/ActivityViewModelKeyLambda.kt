package de.miritra.mapp.news

// Forwards to the key factory of the owning delegate provider.
class ActivityViewModelKeyLambda constructor(
    val property: ActivityViewModelProperty
) : () -> String {
    /**
     * Reads keyFactory on every call, so the key is not fixed when this is constructed.
     */
    override fun invoke(): String {
        return property.keyFactory.invoke()
    }
}
