/*
 * Stores a Realm object made of a string key, an int priority, an enabled flag, a long timestamp
 * and two lists of strings. Every field is read and written through the short-named accessors of
 * n4_2 rather than directly. The constructor assigns each default through those setters, so a
 * subclass that overrides them receives the default values. On a RealmObjectProxy instance it also
 * injects the object context around those assignments.
 */
package app.realm.model;

import io.realm.n4_2;
import io.realm.RealmList;
import io.realm.RealmObject;

public class SourceEventRecord extends RealmObject implements n4_2 {
    public String key;
    public int priority;
    public boolean enabled;
    public long timestamp;
    /**
     * Like sourceEvents, this list is created fresh in the constructor, so it starts non-null and
     * empty rather than shared.
     */
    public RealmList<String> sourceEvents;
    public RealmList<String> sourceLocalEcho;

    @Override
    public RealmList B() {
        return this.sourceEvents;
    }

    @Override
    public void F5(int realmset$priority) {
        this.priority = realmset$priority;
    }

    @Override
    public RealmList G0() {
        return this.sourceLocalEcho;
    }

    @Override
    public void H(RealmList realmset$sourceEvents) {
        this.sourceEvents = realmset$sourceEvents;
    }

    @Override
    public void I3(boolean realmset$enabled) {
        this.enabled = realmset$enabled;
    }

    @Override
    public long S3() {
        return this.timestamp;
    }

    @Override
    public void U5(long realmset$timestamp) {
        this.timestamp = realmset$timestamp;
    }

    public SourceEventRecord() {
        // Both lists are built before any setter runs, so H and W always receive a list instance
        // and never null.
        RealmList<String> sourceEvents = new RealmList<>();
        RealmList<String> sourceLocalEcho = new RealmList<>();

        // Injecting the context first means a proxy already has its object context when its
        // setters receive the defaults. A plain SourceEventRecord fails all three instanceof
        // checks and skips every injection.
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The defaults are the empty-string key, priority 0, enabled false, timestamp 0 and the
        // two new lists.
        i0("");
        F5(0);
        I3(false);
        U5(0L);
        H(sourceEvents);
        W(sourceLocalEcho);
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        }
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void W(RealmList realmset$sourceLocalEcho) {
        this.sourceLocalEcho = realmset$sourceLocalEcho;
    }

    @Override
    public boolean h4() {
        return this.enabled;
    }

    @Override
    public void i0(String realmset$key) {
        this.key = realmset$key;
    }

    @Override
    public int i6() {
        return this.priority;
    }

    @Override
    public String m0() {
        return this.key;
    }
}
