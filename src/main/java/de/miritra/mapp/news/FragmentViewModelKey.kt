package de.miritra.mapp.news

// Key of the fragment-scoped view model: the key class name.
class FragmentViewModelKey constructor(
    val property: FragmentViewModelProperty
) : () -> String {
    /**
     * Reads keyClass at call time; equal key classes give equal keys.
     */
    override fun invoke(): String {
        return property.keyClass.java.name
    }
}
