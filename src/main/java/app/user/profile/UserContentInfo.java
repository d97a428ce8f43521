/*
 * Holds a user id along with the Realm session provider and content URL resolver used with it. The
 * constructor requires all five arguments to be non-null but stores only realmSessionProvider,
 * urlResolver and userId.
 */
package app.user.profile;

import org.gallarel.android.sdk.api.session.content.ContentUrlResolver;
import org.gallarel.android.sdk.internal.session.user.UserDataSource;

import database.RealmSessionProvider;

import resolver.DisplayNameResolver;

public final class UserContentInfo {

    public final RealmSessionProvider realmSessionProvider;

    public final ContentUrlResolver urlResolver;

    public final String userId;

    public UserContentInfo(UserDataSource userDataSource, RealmSessionProvider realmSessionProvider, DisplayNameResolver displayNameResolver, ContentUrlResolver urlResolver, String userId) {

        // Each check throws with the parameter's name, so any null argument fails before a field
        // is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userDataSource, "userDataSource");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(realmSessionProvider, "realmSessionProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayNameResolver, "displayNameResolver");
        
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(urlResolver, "urlResolver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId, "userId");
        this.realmSessionProvider = realmSessionProvider;
        this.urlResolver = urlResolver;
        this.userId = userId;
    }

}
