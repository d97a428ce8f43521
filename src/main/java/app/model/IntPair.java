/*
 * Holds two ints, passing both to the IntTuple constructor while also keeping them in its own
 * final fields.
 */
package app.model;

import app.pair.IntTuple;

public class IntPair extends IntTuple {
    public final int firstValue;
    public final int secondValue;

    public IntPair(int firstValue, int secondValue) {
        super(firstValue, secondValue);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
