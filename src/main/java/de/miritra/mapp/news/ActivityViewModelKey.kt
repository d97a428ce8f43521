package de.miritra.mapp.news

import kotlin.reflect.KClass

// Default view model key: the view model's class name.
class ActivityViewModelKey constructor(
    val viewModelClass: KClass<*>
) : () -> String {
    /**
     * java.name is the binary name, so a nested class gives "Outer$Inner".
     */
    override fun invoke(): String {
        return viewModelClass.java.name
    }
}
