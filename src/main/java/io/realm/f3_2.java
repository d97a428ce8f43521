/*
 * Declares eighteen getters and eighteen setters: fourteen of each for String, three for Long and
 * one for boolean.
 */
package io.realm;

public interface f3_2 {
    String B4();

    void B0(java.lang.Long value);

    void F0(java.lang.String str);

    String G7();

    String K0();

    void M(java.lang.String str);

    /**
     * N6 is the only setter and p1 the only getter that take or return a boolean.
     */
    void N6(boolean value);

    void P4(java.lang.String str);

    String X();

    void X7(java.lang.String str);

    void Z(java.lang.String str);

    void a(java.lang.String str);

    String b();

    Long b0();

    void c(java.lang.String str);

    String e();

    String f0();

    void f5(java.lang.Long value);

    void g0(java.lang.String str);

    void h8(java.lang.Long value);

    void i(java.lang.String str);

    void l(java.lang.String str);

    String l3();

    String m3();

    String o();

    String p();

    boolean p1();

    void p6(java.lang.String str);

    Long r0();

    void r7(java.lang.String str);

    String s0();

    void u0(java.lang.String str);

    Long v1();

    String w0();

    void w2(java.lang.String str);

    String x1();
}
