/*
 * Immutable value of seven fields. Only the connection config and the client secret are checked as
 * non-null, and the other references may be null. equals, hashCode and toString each cover all
 * seven fields in the same order, so two instances built from equal values compare equal and hash
 * alike.
 */
package app.session2;

import hashing.HashCombiner;

import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig;
import org.gallarel.android.sdk.internal.auth.login.ResetPasswordData;
import org.gallarel.android.sdk.internal.auth.registration.ThreePidData;

import runtime.Intrinsics;

public final class PendingSessionData {

    public int hashCode() {
        // Fields are folded with a multiplier of 31; the client secret goes through
        // HashCombiner.combine, and sendAttempt is then added.
        int result = homeServerConnectionConfig.hashCode() * 31;
        result = HashCombiner.combine(clientSecret, result, 31) + sendAttempt;

        ResetPasswordData resetPasswordData2 = resetPasswordData;

        result = result * 31;

        // A null reference field contributes 0 at its step, which is why each nullable field is
        // guarded here.
        if (resetPasswordData2 == null) {

            result += 0;

        } else {

            result += resetPasswordData2.hashCode();
        }
        int result2 = result * 31;
        String str = currentSession;

        if (str == null) {
            result2 += 0;
        } else {
            result2 += str.hashCode();
        }

        // Worked example: with registrationStarted true and currentThreePidData null, the last two
        // steps give (result2 * 31 + 1) * 31 + 0, which is result2 * 961 + 31.
        int i = (result2 * 31) + (registrationStarted ? 1 : 0);

        ThreePidData threePidData2 = currentThreePidData;

        return (i * 31) + (threePidData2 != null ? threePidData2.hashCode() : 0);
    }

    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof app.session2.PendingSessionData
        )) {
            return false;
        }
        app.session2.PendingSessionData other = (app.session2.PendingSessionData
        ) obj;

        // Fields are compared in the same order hashCode folds them, and the method returns at the
        // first difference.
        if (!Intrinsics.areEqual(homeServerConnectionConfig, other.homeServerConnectionConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(clientSecret, other.clientSecret)) {
            return false;
        }
        if (sendAttempt != other.sendAttempt) {
            return false;
        }
        if (!Intrinsics.areEqual(resetPasswordData, other.resetPasswordData)) {
            return false;
        }
        if (!Intrinsics.areEqual(currentSession, other.currentSession)) {
            return false;
        }
        if (registrationStarted != other.registrationStarted) {
            return false;
        }
        if (!Intrinsics.areEqual(currentThreePidData, other.currentThreePidData)) {
            return false;
        }
        return true;
    }

    public String toString() {

        // registrationStarted is printed under the label isRegistrationStarted.
        return "PendingSessionData(homeServerConnectionConfig=" + homeServerConnectionConfig + ", clientSecret=" + clientSecret + ", sendAttempt=" + sendAttempt + ", resetPasswordData=" + resetPasswordData + ", currentSession=" + currentSession + ", isRegistrationStarted=" + registrationStarted + ", currentThreePidData=" + currentThreePidData + ')';

    }

    public PendingSessionData(HomeServerConnectionConfig homeServerConnectionConfig, String str, int i, ResetPasswordData resetPasswordData, String str2, boolean z, ThreePidData threePidData) {
        // Only these two parameters are checked; resetPasswordData, currentSession and
        // threePidData may be null.
        Intrinsics.checkNotNullParameter(homeServerConnectionConfig, "homeServerConnectionConfig");
        Intrinsics.checkNotNullParameter(str, "clientSecret");

        this.homeServerConnectionConfig = homeServerConnectionConfig;
        this.clientSecret = str;
        this.sendAttempt = i;
        this.resetPasswordData = resetPasswordData;
        this.currentSession = str2;
        this.registrationStarted = z;
        this.currentThreePidData = threePidData;
    }

    public final HomeServerConnectionConfig homeServerConnectionConfig;

    public final String clientSecret;

    /**
     * A plain int; the default entity starts it at 0.
     */
    public final int sendAttempt;

    public final ResetPasswordData resetPasswordData;

    public final String currentSession;

    public final boolean registrationStarted;

    public final ThreePidData currentThreePidData;
}
