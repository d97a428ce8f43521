/*
 * Declares one method that combines two strings and a Boolean flag, which may be null, into a
 * string.
 */
package app.room;

public interface KeyCombiner {
    String combine(String first, String second, Boolean flag);
}
