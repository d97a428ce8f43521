/*
 * Declares accessors for two String values and a list of PushRuleEntity objects.
 */
package io.realm;

import app.realm.model.PushRuleEntity;

public interface f4_2 {
    String A5();

    String I1();

    void a1(RealmList<PushRuleEntity> realmList);

    void a6(java.lang.String str);

    RealmList<PushRuleEntity> a7();

    void h6(java.lang.String str);
}
