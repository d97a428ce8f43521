/*
 * A callback that receives a ChatSelectable item together with a selected flag.
 */
package ui.listener;

import app.chat.util.ChatSelectable;

public interface SelectionListener
extends BaseListener {
    void onSelectionChanged(ChatSelectable item, boolean selected);
}
