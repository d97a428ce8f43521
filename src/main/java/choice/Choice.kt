/*
 * Two-valued answer type: affirmative or negative, each a singleton object.
 */
package choice

sealed class Choice {
    object Affirmative : Choice()
    object Negative : Choice()
}
