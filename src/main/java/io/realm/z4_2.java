/*
 * Declares a getter and setter for each of three RealmList values, of Member, Group and Tag, plus
 * several String accessors.
 */
package io.realm;

import model.Group;
import model.Member;
import model.Tag;

public interface z4_2 {
    public RealmList<Member> E3();
    public void T5(String value);
    public void U1(RealmList<Group> value);
    public RealmList<Tag> U2();
    public void a(String value);
    public String b();
    public String i3();
    public String k();
    public void k7(RealmList<Tag> value);
    public void m(String value);
    public void m7(RealmList<Member> value);
    public RealmList<Group> o2();
}
