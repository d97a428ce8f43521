package chat.profile;

import de.miritra.mapp.chat.user.ChatState;

import app.di.BaseState;

import fa.a_2;
import fa.k_2;

import java.io.File;
import java.util.Map;

/**
 * User data is read through the observe methods, while the two writes, setChatState and
 * uploadAvatar, return a_2.
 */
public interface ChatRepository {
    k_2<BaseState<UserProfile>> observeProfile();

    k_2<BaseState<String>> observeDisplayName();

    k_2<ChatState> observeChatState();

    k_2<Boolean> observeRegistered();

    a_2 setChatState(ChatState chatState);

    k_2<Map<String, UserProfile>> observeProfileMap();

    a_2 uploadAvatar(File file);
}
