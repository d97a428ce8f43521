/*
 * Declares one hook that receives an Item and returns the Item to use in its place.
 */
package app.registry;

import model.Item;

public interface Interceptor {
    Item intercept(Item chain) ;
}
