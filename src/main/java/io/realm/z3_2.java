/*
 * Declares accessors for one long value, taken and returned by E and z, and several String values.
 */
package io.realm;

public interface z3_2 {
    public long E();
    public void J3(String value);
    public String X5();
    public String Z1();
    public String f1();
    public void h7(String value);
    public String k8();
    public void l6(String value);
    public void m5(String value);
    public String n4();
    public String s();
    public void u4(String value);
    public void v(String value);
    public void z(long value);
}
