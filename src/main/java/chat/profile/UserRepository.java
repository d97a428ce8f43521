/*
 * Implements ChatRepository using three sources: a model registry holding the User record, a DAO
 * of app users, and a Retrofit avatar upload service. Every User-based method starts from
 * modelRepository.observe(User.class, EMPTY_USER) and then filters or maps that stream into a
 * profile, display name, chat state or registration flag. setChatState takes only the first User
 * emitted and passes it to an ActionFunction built from this repository and the state. The profile
 * map and the avatar upload both subscribe on Schedulers.io().
 */
package chat.profile;

import okhttp3.MediaType;

import app.callbacks.UserFilters;

import app.model.store.ModelRegistry;

import app.room.ActionFunction;
import app.room.ChatMapper;
import app.room.QueryMapper;
import app.room.RoomFunctions;

import app.di.BaseState;

import de.miritra.mapp.chat.user.ChatState;
import de.miritra.mapp.chat.user.User;

import io.reactivex.Completable;
import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.Map;

public final class UserRepository
implements ChatRepository {
    public final ModelRegistry modelRepository;
    public final ChatUserSource appUserDao;
    public final UserRestService userRestService;
    /**
     * Every field is null except termsAccepted, which is false, and the chat state, which is
     * UNREGISTERED; each observe call passes this object along with User.class.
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
    public Observable<BaseState<UserProfile>> observeProfile() {
        final Class<User> clazz = User.class;
        return this.modelRepository.observe(clazz, EMPTY_USER).map(QueryMapper.userProfileMapper);
    }

    @Override
    public Observable<BaseState<String>> observeDisplayName() {
        final Class<User> clazz = User.class;
        return this.modelRepository.observe(clazz, EMPTY_USER).map(ChatMapper.userMapper);
    }

    @Override
    public Observable<ChatState> observeChatState() {
        final Class<User> clazz = User.class;
        return this.modelRepository.observe(clazz, EMPTY_USER).filter(UserFilters.chatStateFilter).map(RoomFunctions.USER_NAME);
    }

    @Override
    public Observable<Boolean> observeRegistered() {
        final Class<User> clazz = User.class;
        return this.modelRepository.observe(clazz, EMPTY_USER).filter(UserFilters.registeredFilter).map(RoomFunctions.USER_ID);
    }

    @Override
    public Completable setChatState(ChatState state) {
        final Class<User> clazz = User.class;
        // state goes through Intrinsics.checkNotNullParameter before any observation is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");

        // firstOrError acts on one emitted User only, so later registry updates do not rerun the
        // write. If the stream completes without an item, the Completable fails with
        // NoSuchElementException.
        return this.modelRepository.observe(clazz, EMPTY_USER).firstOrError().flatMapCompletable(new ActionFunction(this, state));
    }

    @Override
    public Observable<Map<String, UserProfile>> observeProfileMap() {
        // subscribeOn makes the DAO subscription and the mapping run on the io scheduler instead
        // of the subscribing thread.
        return this.appUserDao.observeAppUsers().map(ChatMapper.userListMapper).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Completable uploadAvatar(File file) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
        String name = file.getName();
        final MediaType.Companion companion = MediaType.Companion;

        final MultipartBody.Part part = MultipartBody.Part.createFormData("avatar", name, RequestBody.create(file, companion.get("image/*")));

        // Nothing is sent until the Completable is subscribed, and subscribeOn then starts the
        // Retrofit call on the io scheduler.
        return this.userRestService.uploadAvatar(part).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
