package chat.profile;

import dd.p_2;

import app.callbacks.UserFilters;

import app.model.store.ModelRegistry;

import app.room.ActionFunction;
import app.room.ChatMapper;
import app.room.QueryMapper;
import app.room.RoomFunctions;

import app.di.BaseState;

import de.miritra.mapp.chat.user.ChatState;
import de.miritra.mapp.chat.user.User;

import fa.a_2;
import fa.k_2;

import okhttp3.h_2;
import okhttp3.i_2$a_2$a;

import java.io.File;
import java.util.Map;

public final class UserRepository
implements ChatRepository {
    public final ModelRegistry modelRepository;
    public final ChatUserSource appUserDao;
    public final UserRestService userRestService;
    /**
     * Fallback passed to every User observation here: not registered, state UNREGISTERED, and all
     * other fields null.
     */
    public static final User EMPTY_USER = new User(null, null, null, false, ChatState.UNREGISTERED, null, null, null, null, null);

    public UserRepository(ModelRegistry modelRegistry, ChatUserSource appUserDao, UserRestService userRestService) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelRegistry, "modelRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appUserDao, "appUserDao");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRestService, "userRestService");

        this.modelRepository = modelRegistry;
        this.appUserDao = appUserDao;
        this.userRestService = userRestService;
    }

    @Override
    public k_2<BaseState<UserProfile>> observeProfile() {
        final Class<User> clazz = User.class;
        return this.modelRepository.observe(clazz, EMPTY_USER).n(QueryMapper.profileMapper);
    }

    @Override
    public k_2<BaseState<String>> observeDisplayName() {
        final Class<User> clazz = User.class;
        return this.modelRepository.observe(clazz, EMPTY_USER).n(ChatMapper.userMapper);
    }

    @Override
    public k_2<ChatState> observeChatState() {
        final Class<User> clazz = User.class;
        // Both observers share the User source and fallback, and only these two add an i step from
        // UserFilters before n.
        return this.modelRepository.observe(clazz, EMPTY_USER).i(UserFilters.chatStateFilter).n(RoomFunctions.USER_NAME);
    }

    @Override
    public k_2<Boolean> observeRegistered() {
        final Class<User> clazz = User.class;
        return this.modelRepository.observe(clazz, EMPTY_USER).i(UserFilters.registeredFilter).n(RoomFunctions.USER_ID);
    }

    @Override
    public a_2 setChatState(ChatState state) {
        final Class<User> clazz = User.class;
        // state goes through y5.e_2.k before any observation is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");

        return this.modelRepository.observe(clazz, EMPTY_USER).j().h(new ActionFunction(this, state));
    }

    @Override
    public k_2<Map<String, UserProfile>> observeProfileMap() {
        return this.appUserDao.observeAppUsers().n(ChatMapper.userListMapper).s(mb.a_2.c);
    }

    @Override
    public a_2 uploadAvatar(File file) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
        String name = file.getName();
        final p_2.a_2 companion = p_2.f;

        final h_2.c_2 part = h_2.c_2.b("avatar", name, new i_2$a_2$a(file, companion.b("image/*")));

        return this.userRestService.uploadAvatar(part).n(mb.a_2.c);
    }
}
