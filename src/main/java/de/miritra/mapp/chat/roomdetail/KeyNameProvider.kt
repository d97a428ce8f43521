/*
 * Returns the JVM name of the delegate's keyClass each time it is invoked.
 */
package de.miritra.mapp.chat.roomdetail

class KeyNameProvider(val delegate: ViewModelDelegate) : () -> String {

    override fun invoke(): String {
        return delegate.keyClass.java.name
    }
}
