/*
 * Joins exactly five strings with +; for example "Id(", "id=", "7", "", ")" gives "Id(id=7)".
 */
package app.callbacks;

/**
 * Joins string parts in order, as the toString() methods of value classes do; a null part is
 * written as "null".
 */
public final class StringConcat {

    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
