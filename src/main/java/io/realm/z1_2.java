/*
 * Declares getters and setters for several Strings and a nullable Long.
 */
package io.realm;

public interface z1_2 {
    public String J6();
    public void P2(Long value);
    public Long S4();
    public void j(String value);
    public void o1(String value);
    public String q();
    public String t();
    public void w(String value);
}
