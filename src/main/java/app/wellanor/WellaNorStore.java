/*
 * Read access to cross-signing state: two flags, plus WellaNorInfo for a given user or for one's
 * own account.
 */
package app.wellanor;

public interface WellaNorStore {

    boolean isEnabled();

    boolean isVerified();

    WellaNorInfo getInfoFor(String userId);

    WellaNorInfo getOwnInfo();

}
