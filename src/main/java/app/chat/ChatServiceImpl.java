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

/**
 * Drives chat register, reactivate and login from the stored credentials and the chat state.
 */
public final class ChatServiceImpl implements ChatService {

	public final RoomActions sessionRepository;

	public final ChatRepository userRepository;

	public final RoomSource chatPushRepository;

	public final l8.a_2<AuthRepository> authRepository;

	public final l8.a_2<ChatApi> restService;

	public ChatServiceImpl(RoomActions sessionRepository, ChatRepository userRepository, RoomSource chatPushRepository, l8.a_2<AuthRepository> authRepository, l8.a_2<ChatApi> restService) {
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
	public fa.a_2 register() {
		fa.g_2<Pair<String, String>> credentials = this.fetchCredentials();
		ChatStepMapper mapper = new ChatStepMapper(this, 0);
		// The chat state is set to ACTIVATED through the completable chained after the register
		// step.
		return credentials.b(mapper).c(this.userRepository.setChatState(ChatState.ACTIVATED));
	}

	@Override
	public fa.a_2 reactivate() {
		fa.g_2<Pair<String, String>> credentials = this.fetchCredentials();
		ChatStepMapper mapper = new ChatStepMapper(this, 2);
		// Same flow as register, with the reactivate call instead.
		return credentials.b(mapper).c(this.userRepository.setChatState(ChatState.ACTIVATED));
	}

	@Override
	public fa.k_2<Boolean> observeChatActive() {
		ChatRepository users = this.userRepository;
		RoomActions session = this.sessionRepository;
		fa.o_2 scheduler = mb.a_2.c;
		// Each pair of chat state and the session's loading value is mapped by the kind 1 step, on
		// scheduler mb.a_2.c.
		return fa.k_2.d(users.observeChatState(), session.observeLoading(), d1.e_2.u).s(scheduler).l(new ChatStepMapper(this, 1)).g();
	}

	public final fa.a_2 login(String username, String password) {
		// A createRoom failure goes to ErrorRecoveryFunction, which receives the same username and
		// password.
		return this.sessionRepository.createRoom(username, password).k(new ErrorRecoveryFunction(username, this, password));
	}

	public final fa.g_2<Pair<String, String>> fetchCredentials() {
		LazyCall call = new LazyCall(this);
		io.reactivex.internal.operators.maybe.a_2 source = new io.reactivex.internal.operators.maybe.a_2<>(call);
		fa.o_2 scheduler = mb.a_2.c;
		Objects.requireNonNull(scheduler, "scheduler is null");
		// MaybeSubscribeOn makes the auth repository read happen on mb.a_2.c, not on the
		// subscriber's thread.
		return new MaybeSubscribeOn<>(source, scheduler);
	}
}
