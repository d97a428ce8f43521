/*
 * Runs the chat account lifecycle on RxJava streams. register and reactivate read stored
 * credentials on the io scheduler, make the matching REST call and log in through ChatStepMapper,
 * then set the chat state to ACTIVATED. observeChatActive reacts to each change of chat state or
 * session loading value by logging in, fetching rooms or logging out, and emits whether chat is
 * active. The steps share the injected repositories held here.
 */
package app.chat;

import de.miritra.mapp.chat.user.ChatState;

import chat.profile.ChatRepository;

import app.ixrotor.ErrorRecoveryFunction;

import app.password.AuthRepository;

import app.room.RoomActions;
import app.room.RoomSource;

import io.reactivex.internal.operators.maybe.MaybeSubscribeOn;

import java.util.Objects;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class ChatServiceImpl implements ChatService {

	public final RoomActions sessionRepository;

	public final ChatRepository userRepository;

	public final RoomSource chatPushRepository;

	/**
	 * Both providers are resolved with get() each time a step runs, not at construction.
	 */
	public final javax.inject.Provider<AuthRepository> authRepository;

	public final javax.inject.Provider<ChatApi> restService;

	public ChatServiceImpl(RoomActions sessionRepository, ChatRepository userRepository, RoomSource chatPushRepository, javax.inject.Provider<AuthRepository> authRepository, javax.inject.Provider<ChatApi> restService) {
		Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
		Intrinsics.checkNotNullParameter(userRepository, "userRepository");
		Intrinsics.checkNotNullParameter(chatPushRepository, "chatPushRepository");
		Intrinsics.checkNotNullParameter(authRepository, "authRepository");
		Intrinsics.checkNotNullParameter(restService, "restService");
		this.sessionRepository = sessionRepository;
		this.userRepository = userRepository;
		this.chatPushRepository = chatPushRepository;
		this.authRepository = authRepository;
		this.restService = restService;
	}

	@Override
	public io.reactivex.Completable register() {
		// If no credentials are stored the Maybe is empty, the mapper never runs and the chain
		// still sets the state to ACTIVATED; a failure in the register or login step skips that
		// update.
		io.reactivex.Maybe<Pair<String, String>> credentials = this.fetchCredentials();
		ChatStepMapper mapper = new ChatStepMapper(this, 0);
		return credentials.flatMapCompletable(mapper).andThen(this.userRepository.setChatState(ChatState.ACTIVATED));
	}

	@Override
	public io.reactivex.Completable reactivate() {
		io.reactivex.Maybe<Pair<String, String>> credentials = this.fetchCredentials();
		ChatStepMapper mapper = new ChatStepMapper(this, 2);
		return credentials.flatMapCompletable(mapper).andThen(this.userRepository.setChatState(ChatState.ACTIVATED));
	}

	@Override
	public io.reactivex.Observable<Boolean> observeChatActive() {
		// switchMapMaybe drops the step for the previous pair when a new pair arrives, and
		// distinctUntilChanged hides repeats, so two true results in a row reach subscribers once;
		// an error from a step ends this stream.
		ChatRepository users = this.userRepository;
		RoomActions session = this.sessionRepository;
		io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
		// Each pair of chat state and the session's loading value is mapped by the kind 1 step, on
		// Schedulers.io().
		return io.reactivex.Observable.combineLatest(users.observeChatState(), session.observeLoading(), Pair::new).subscribeOn(scheduler).switchMapMaybe(new ChatStepMapper(this, 1)).distinctUntilChanged();
	}

	public final io.reactivex.Completable login(String username, String password) {
		// Login failures go to ErrorRecoveryFunction, which is given the username, this service
		// and the password.
		return this.sessionRepository.login(username, password).onErrorResumeNext(new ErrorRecoveryFunction(username, this, password));
	}

	public final io.reactivex.Maybe<Pair<String, String>> fetchCredentials() {
		// LazyCall kind 0 returns the auth repository's credentials; a null return makes the Maybe
		// complete empty.
		LazyCall call = new LazyCall(this);
		io.reactivex.internal.operators.maybe.MaybeFromCallable source = new io.reactivex.internal.operators.maybe.MaybeFromCallable<>(call);
		io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
		Objects.requireNonNull(scheduler, "scheduler is null");
		// MaybeSubscribeOn makes the auth repository read happen on Schedulers.io(), not on the
		// subscriber's thread.
		return new MaybeSubscribeOn<>(source, scheduler);
	}
}
