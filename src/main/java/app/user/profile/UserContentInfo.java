package app.user.profile;

import org.gallarel.android.sdk.api.session.content.ContentUrlResolver;
import org.gallarel.android.sdk.internal.session.user.UserDataSource;

import database.RealmSessionProvider;

import resolver.DisplayNameResolver;

/**
 * Keeps the realm session provider, content URL resolver and user id. All five constructor
 * arguments go through y5.e_2.k with their names.
 */
public final class UserContentInfo {

    public final RealmSessionProvider realmSessionProvider;

    public final ContentUrlResolver urlResolver;

    public final String userId;

    public UserContentInfo(UserDataSource userDataSource, RealmSessionProvider realmSessionProvider, DisplayNameResolver displayNameResolver, ContentUrlResolver urlResolver, String userId) {

        y5.e_2.k(userDataSource, "userDataSource");
        y5.e_2.k(realmSessionProvider, "realmSessionProvider");
        y5.e_2.k(displayNameResolver, "displayNameResolver");
        
        y5.e_2.k(urlResolver, "urlResolver");
        y5.e_2.k(userId, "userId");
        this.realmSessionProvider = realmSessionProvider;
        this.urlResolver = urlResolver;
        this.userId = userId;
    }

}
