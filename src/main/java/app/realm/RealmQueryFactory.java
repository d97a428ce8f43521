/*
 * Creates a RealmQuery over clazz on target after passing realm and name to Intrinsics.k;
 * queryPushKey supplies one Realm for both.
 */
package app.realm;

import io.realm.Realm;
import io.realm.RealmQuery;

import runtime.Intrinsics;

public final class RealmQueryFactory {
  public static RealmQuery createQuery(Realm realm, String name, Realm target, Class clazz) {
    Intrinsics.k(realm, name);
    realm.e();
    return new RealmQuery<>(target, clazz);
  }
}
