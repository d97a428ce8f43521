/*
 * Realm-persisted row with the same seven fields as PendingSessionData, but the config, reset data
 * and three-pid data are held as strings. The constructor writes every field through the
 * interface's accessor methods rather than by direct assignment, so a subclass that overrides
 * those accessors receives the values. The no-argument constructor fills in empty strings, 0,
 * false and nulls.
 */
package app.session2;

import io.realm.RealmObject;
import io.realm.d1_2;

import io.realm.internal.RealmObjectProxy;

import runtime.Intrinsics;

public class PendingSessionEntity extends RealmObject implements d1_2 {
    public String homeServerConnectionConfigJson;

    public String clientSecret;

    public int sendAttempt;

    public String resetPasswordData;

    public String currentThreePidData;

    public String currentSession;

    public boolean registrationStarted;

    /**
     * This no-argument form delegates to the full constructor with empty strings for the two
     * required strings.
     */
    public PendingSessionEntity() {
        this("", "", 0, null, null, false, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).S7();
        }
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).S7();
        }

    }

    public PendingSessionEntity(String homeServerConnectionConfigJson, String clientSecret, int sendAttempt, String resetPasswordData, String currentSession, boolean registrationStarted, String currentThreePidData) {
        super();
        // The config string and the client secret are rejected if null; the other string fields
        // accept null.
        Intrinsics.checkNotNullParameter(homeServerConnectionConfigJson, "homeServerConnectionConfigJson");
        Intrinsics.checkNotNullParameter(clientSecret, "clientSecret");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).S7();
        }
        // The setters pair with fields as follows: Q sets the config JSON, G the client secret, D
        // sendAttempt, Y1 the reset data, O1 currentSession, R2 registrationStarted and d2 the
        // three-pid data.
        Q(homeServerConnectionConfigJson);
        G(clientSecret);
        D(sendAttempt);
        Y1(resetPasswordData);
        O1(currentSession);
        R2(registrationStarted);
        d2(currentThreePidData);
    }

    /**
     * The getters pair with fields as follows: A returns sendAttempt, C the client secret, C6
     * currentSession, D0 the config JSON, d8 the reset data, g6 the three-pid data and y6
     * registrationStarted.
     */
    @Override
    public int A() {
        return sendAttempt;
    }

    @Override
    public String C() {
        return clientSecret;
    }

    @Override
    public String C6() {
        return currentSession;
    }

    @Override
    public void D(int i) {
        sendAttempt = i;
    }

    @Override
    public String D0() {
        return homeServerConnectionConfigJson;
    }

    @Override
    public void G(String str) {
        clientSecret = str;
    }

    @Override
    public void O1(String str) {
        currentSession = str;
    }

    @Override
    public void Q(String str) {
        homeServerConnectionConfigJson = str;
    }

    @Override
    public void R2(boolean z) {
        registrationStarted = z;
    }

    @Override
    public void Y1(String str) {
        resetPasswordData = str;
    }

    @Override
    public void d2(String str) {
        currentThreePidData = str;
    }

    @Override
    public String d8() {
        return resetPasswordData;
    }

    @Override
    public String g6() {
        return currentThreePidData;
    }

    @Override
    public boolean y6() {
        return registrationStarted;
    }
}
