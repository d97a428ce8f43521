/*
 * Callback taking an n_2 value, a column index and a row index; it may throw IOException.
 */
package io.realm;

import java.io.IOException;

public interface p0_2 {
    void a(n_2 json, long columnIndex, long rowIndex) throws IOException;
}
