package selection

/**
 * One row of a selection list: the item it offers. A click on the row hands [item] to the
 * list's [ItemSelectionAdapter.onItemSelected] (app.ixrotor.ActionClickListener kind 5).
 */
class ItemSelection(val item: Any?)
