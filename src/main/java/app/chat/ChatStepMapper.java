/*
 * Implements the steps of the chat flow as one RxJava Function, with kind choosing the step. Kinds
 * 0 and 2 take a (username, password) pair, call register or reactivate on the REST api and then
 * log in; kind 3 only logs in; kind 1 turns a (chat state, loggedIn) pair into a Maybe of whether
 * chat is active; any other kind, constructed here as 4, maps a request failure to an error
 * Completable. ChatServiceImpl creates the instances, and each step calls back into its owner's
 * repositories.
 */
package app.chat;

import de.miritra.mapp.chat.user.ChatState;
import de.miritra.mapp.network.ApiException;
import de.miritra.mapp.network.ConnectionException;
import de.miritra.mapp.network.ValidationFailedException;

import app.password.ChatErrorConsumer;
import app.password.LogErrorConsumer;
import app.password.LogoutErrorConsumer;

import io.reactivex.internal.operators.completable.CompletableResumeNext;
import io.reactivex.internal.operators.maybe.MaybeDelayWithCompletable;
import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable;

import kotlin.Pair;

import retrofit2.HttpException;

import kotlin.jvm.internal.Intrinsics;

/**
 * One step of the chat login flow; {@code kind} selects the step.
 */
public final class ChatStepMapper implements io.reactivex.functions.Function {

	public final int kind;

	public final ChatServiceImpl owner;

	@Override
	public final Object apply(Object object) {
		switch (this.kind) {
		case 0:
			// register the chat account, then log in
			ChatServiceImpl chatServiceImpl4 = this.owner;
			Pair pair4 = (Pair) object;
			Intrinsics.checkNotNullParameter(chatServiceImpl4, "this$0");
			Intrinsics.checkNotNullParameter(pair4, "$dstr$username$password");
			String username4 = (String) pair4.component1();
			String password4 = (String) pair4.component2();
			// The REST call runs on the io scheduler; its failure is replaced by kind 4's mapped
			// error, and andThen starts login only after the call completes, so a failed register
			// never reaches login.
			io.reactivex.Completable registerCall = chatServiceImpl4.restService.get().register(password4).subscribeOn(io.reactivex.schedulers.Schedulers.io());
			ChatStepMapper registerErrorMapper = new ChatStepMapper(chatServiceImpl4, 4);
			// The logger only observes login errors; they still fail the returned Completable.
			return (new CompletableResumeNext(registerCall, registerErrorMapper)).andThen(chatServiceImpl4.login(username4, password4).doOnError(ErrorLogger.REGISTER_ERROR_LOGGER));
		case 1:
			// maps (chat state, logged in) to whether the chat is active
			ChatServiceImpl chatServiceImpl3 = this.owner;
			Pair pair3 = (Pair) object;
			Intrinsics.checkNotNullParameter(chatServiceImpl3, "this$0");
			Intrinsics.checkNotNullParameter(pair3, "$dstr$chatState$loggedIn");
			ChatState chatState3 = (ChatState) pair3.component1();
			boolean loggedIn3 = (Boolean) pair3.component2();
			ChatState activated = ChatState.ACTIVATED;
			io.reactivex.Maybe chatActive;
			// Example: (ACTIVATED, true) fetches rooms then emits true; (ACTIVATED, false) logs in
			// and completes without a value; (DEACTIVATED, true) logs out then emits false; every
			// other pair emits false at once.
			if (chatState3 == activated && loggedIn3) {
				// Room fetch errors are logged and swallowed, so true is still emitted;
				// MaybeDelayWithCompletable subscribes to the Maybe only after this Completable
				// completes.
				io.reactivex.Completable pushCompletable = chatServiceImpl3.chatPushRepository.getRooms().doOnError(ChatErrorConsumer.pushRegisterFailed).onErrorComplete();
				io.reactivex.Maybe activeResult = io.reactivex.Maybe.just(Boolean.TRUE);
				chatActive = new MaybeDelayWithCompletable<>(activeResult, pushCompletable);
			} else if (chatState3 == activated) {
				io.reactivex.Maybe credentials = chatServiceImpl3.fetchCredentials();
				ChatStepMapper chatStepMapper = new ChatStepMapper(chatServiceImpl3, 3);
				io.reactivex.Completable loginCompletable = new MaybeFlatMapCompletable<>(credentials, chatStepMapper).doOnError(LogErrorConsumer.loginPrepareFailed);
				// The login Completable becomes a Maybe that completes empty or errors, so this
				// branch emits no value and the next pair from observeChatActive decides the
				// result.
				chatActive = loginCompletable instanceof io.reactivex.internal.fuseable.FuseToMaybe ? ((io.reactivex.internal.fuseable.FuseToMaybe) loginCompletable).fuseToMaybe() : new io.reactivex.internal.operators.maybe.MaybeFromCompletable<>(loginCompletable);
			} else if (chatState3 == ChatState.DEACTIVATED && loggedIn3) {
				// Logout errors are logged but not swallowed, so a failed logout errors instead of
				// emitting false.
				io.reactivex.Completable logoutCompletable = chatServiceImpl3.sessionRepository.logout().doOnError(LogoutErrorConsumer.logoutFailed);
				io.reactivex.Maybe inactiveResult = io.reactivex.Maybe.just(Boolean.FALSE);
				chatActive = new MaybeDelayWithCompletable<>(inactiveResult, logoutCompletable);
			} else {
				chatActive = io.reactivex.Maybe.just(Boolean.FALSE);
			}
			return chatActive;
		case 2:
			// reactivate the chat account, then log in
			ChatServiceImpl chatServiceImpl2 = this.owner;
			Pair pair2 = (Pair) object;
			Intrinsics.checkNotNullParameter(chatServiceImpl2, "this$0");
			Intrinsics.checkNotNullParameter(pair2, "$dstr$username$password");
			String username2 = (String) pair2.component1();
			String password2 = (String) pair2.component2();
			io.reactivex.Completable reactivateCall = chatServiceImpl2.restService.get().reactivate(password2).subscribeOn(io.reactivex.schedulers.Schedulers.io());
			ChatStepMapper reactivateErrorMapper = new ChatStepMapper(chatServiceImpl2, 4);
			// Same chain as kind 0, with reactivate in place of register and a different error
			// logger.
			return (new CompletableResumeNext(reactivateCall, reactivateErrorMapper)).andThen(chatServiceImpl2.login(username2, password2).doOnError(ChatErrorConsumer.loginReactivateFailed));
		case 3:
			ChatServiceImpl chatServiceImpl1 = this.owner;
			Pair pair1 = (Pair) object;
			Intrinsics.checkNotNullParameter(chatServiceImpl1, "this$0");
			Intrinsics.checkNotNullParameter(pair1, "$dstr$username$password");
			String username1 = (String) pair1.component1();
			String password1 = (String) pair1.component2();
			// Kind 3 is the login-only step used by kind 1 when chat is ACTIVATED but not
			// loggedIn.
			return chatServiceImpl1.login(username1, password1);
		default:
			// turns a failed request into a validation or connection error
			ChatServiceImpl chatServiceImpl = this.owner;
			Throwable throwable = (Throwable) object;
			Intrinsics.checkNotNullParameter(chatServiceImpl, "this$0");
			Intrinsics.checkNotNullParameter(throwable, "e");
			ApiException apiException;
			// Only HTTP 400 and 422 count as validation failures; any other status such as 500,
			// and any non-HTTP error such as a network failure, becomes a ConnectionException.
			if (throwable instanceof HttpException && (((HttpException) throwable).code() == 400 || ((HttpException) throwable).code() == 422)) {
				apiException = new ValidationFailedException(throwable);
			} else {
				apiException = new ConnectionException(throwable);
			}

			// Returned as an error Completable so CompletableResumeNext fails with the mapped
			// exception in place of the original one.
			return (new io.reactivex.internal.operators.completable.CompletableError(apiException));
		}
	}

	public ChatStepMapper(ChatServiceImpl owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}
}
