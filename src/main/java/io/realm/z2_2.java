/*
 * Declares a getter and setter for a RealmList of Item.
 */
package io.realm;

import model.Item;

public interface z2_2 {
    public RealmList<Item> Z5();
    public void u7(RealmList<Item> value);
}
