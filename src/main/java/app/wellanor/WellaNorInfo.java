/*
 * Holds a user id and that user's list of cross-signing keys. The three finders scan the list and
 * return the first key whose usages contain the matching KeyUsage value, or null if none does.
 * isTrusted returns true only when a master key and a self-signing key are both found and both
 * carry a non-null, verified trust level. The user-signing key plays no part in it.
 */
package app.wellanor;

import java.util.Iterator;
import java.util.List;

import keys.CrossSigningKey;

import org.gallarel.android.sdk.internal.crypto.model.KeyUsage;

import runtime.Intrinsics;

import trust.TrustLevel;

public final class WellaNorInfo {

    public WellaNorInfo(String userId, List<CrossSigningKey> wellaNorKeys) {
        this.userId = userId;
        keys = wellaNorKeys;
    }

    public boolean isTrusted() {

        CrossSigningKey findMasterKey = findMasterKey();
        TrustLevel masterTrust;
        // A missing master key or a null trust level yields false without looking at the
        // self-signing key.
        boolean isMasted = findMasterKey != null
                && (masterTrust = findMasterKey.trustLevel) != null && masterTrust.isVerified();

        if (isMasted) {

            CrossSigningKey findSelfSigningKey = findSelfSigningKey();
            TrustLevel selfTrust;
            boolean isSelfTrusted = findSelfSigningKey != null
                    && (selfTrust = findSelfSigningKey.trustLevel) != null && selfTrust.isVerified();

            if (isSelfTrusted) return true;
        }

        return false;

    }

    public final CrossSigningKey findMasterKey() {
        Iterator<CrossSigningKey> iterator = keys.iterator();
        while (iterator.hasNext()) {
            CrossSigningKey key = iterator.next();
            List<String> list = key.usages;
            // Keys with a null usages list are skipped; a key that lists several usages can be
            // returned by more than one finder.
            if (list != null && list.contains(KeyUsage.MASTER.getValue())) {
                return key;
            }
        }
        return null;
    }

    public final CrossSigningKey findSelfSigningKey() {
        Iterator<CrossSigningKey> iterator = keys.iterator();
        while (iterator.hasNext()) {
            CrossSigningKey key = iterator.next();
            List<String> list = key.usages;
            if (list != null && list.contains(KeyUsage.SELF_SIGNING.getValue())) {
                return key;
            }
        }
        return null;
    }

    public final CrossSigningKey findUserSigningKey() {
        Iterator<CrossSigningKey> iterator = keys.iterator();
        while (iterator.hasNext()) {
            CrossSigningKey key = iterator.next();
            List<String> list = key.usages;
            if (list != null && list.contains(KeyUsage.USER_SIGNING.getValue())) {
                return key;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WellaNorInfo)) {
            return false;
        }
        WellaNorInfo other = (WellaNorInfo) obj;
        if (!Intrinsics.areEqual(userId, other.userId)) {
            return false;
        }
        // List equality compares the keys element by element and in order, so the same keys in a
        // different order are not equal.
        if (!Intrinsics.areEqual(keys, other.keys)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Both userId and keys must be non-null here, although the constructor does not check
        // them.
        return keys.hashCode() + (userId.hashCode() * 31);
    }

    public String toString() {
        // The class is printed under the label MXWellaNorInfo.
        return "MXWellaNorInfo(userId=" + userId + ", wellaNorKeys=" + keys + ")";
    }

    public final List<CrossSigningKey> keys;

    public final String userId;

}
