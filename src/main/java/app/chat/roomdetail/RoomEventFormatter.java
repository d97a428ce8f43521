/*
 * Holds the context, session and name formatter that formatting of room events works with, plus a
 * fixed set of memberships. Only the constructor is defined here.
 */
package app.chat.roomdetail;

import org.gallarel.android.sdk.api.session.Session;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import org.gallarel.android.sdk.api.session.room.model.Membership;

import app.room.KeyCombiner;

public final class RoomEventFormatter {
    /**
     * Fixed at class load to exactly JOIN, LEAVE and BAN; any other membership value is not in the
     * set.
     */
    public static final Set<Membership> HANDLED_MEMBERSHIPS = kotlin.collections.SetsKt.setOf(new Membership[]{Membership.JOIN, Membership.LEAVE, Membership.BAN});
    public final Context context;
    public final Session session;
    public final KeyCombiner userNameFormatter;

    public RoomEventFormatter(@NonNull Context context, @NonNull Session session, @NonNull KeyCombiner userNameFormatter) {
        super();
        // Only userNameFormatter gets a runtime null check; context and session rely on their
        // annotations alone.
        Intrinsics.checkNotNullParameter(userNameFormatter, "userNameFormatter");
        this.context = context;
        this.session = session;
        this.userNameFormatter = userNameFormatter;
    }
}
