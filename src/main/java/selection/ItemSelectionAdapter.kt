/*
 * Callback a selection list implements to receive the chosen row's item, which may be null.
 */
package selection

/**
 * A list whose rows are [ItemSelection]s; it is told which item was chosen.
 */
interface ItemSelectionAdapter {
    fun onItemSelected(item: Any?)
}
