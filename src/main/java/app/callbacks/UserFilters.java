/*
 * Two RxJava predicates for user streams; each is true for every user except the EMPTY_USER
 * constant, compared with equals.
 */
package app.callbacks;

import chat.profile.UserRepository;

import de.miritra.mapp.chat.user.User;

import io.reactivex.functions.Predicate;

/**
 * Filters of the stored user for UserRepository: they let through only a user the sync has
 * stored, not the fallback that stands in before the first sync, so the chat state and the terms
 * flag are never reported from the fallback.
 */
public final class UserFilters {

    public static final Predicate<User> chatStateFilter = user -> !UserRepository.EMPTY_USER.equals(user);

    public static final Predicate<User> registeredFilter = user -> !UserRepository.EMPTY_USER.equals(user);

    /**
     * The private constructor keeps the class from being instantiated; only its static fields are
     * reachable.
     */
    private UserFilters() {
    }
}
