/*
 * A callback that receives an int value together with a selected flag.
 */
package ui.listener;

public interface ValueListener
extends BaseListener {
    void onValueChanged(int value, boolean selected);
}
