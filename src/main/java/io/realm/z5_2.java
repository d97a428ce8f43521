/*
 * Declares the id, apiUrl and uiUrl accessors that y5_2 overrides.
 */
package io.realm;

public interface z5_2 {
    public String A7();
    public void P(long value);
    public String V6();
    public void r5(String value);
    public long x0();
    public void y2(String value);
}
