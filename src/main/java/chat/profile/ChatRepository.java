package chat.profile;

import de.miritra.mapp.chat.user.ChatState;

import app.di.BaseState;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

/**
 * User data is read through the observe methods, while the two writes, setChatState and
 * uploadAvatar, return Completable.
 */
public interface ChatRepository {
    Observable<BaseState<UserProfile>> observeProfile();

    Observable<BaseState<String>> observeDisplayName();

    Observable<ChatState> observeChatState();

    Observable<Boolean> observeRegistered();

    Completable setChatState(ChatState chatState);

    Observable<Map<String, UserProfile>> observeProfileMap();

    Completable uploadAvatar(File file);
}
