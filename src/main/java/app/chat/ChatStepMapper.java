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
public final class ChatStepMapper implements ja.f_2 {

	/**
	 * Kind 0 registers, 1 maps state, 2 reactivates, 3 logs in only. Any other value, 4 as used
	 * here, maps errors.
	 */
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
			// A register failure goes to the kind 4 step, and CompletableResumeNext continues with
			// the completable that step returns.
			fa.a_2 registerCall = chatServiceImpl4.restService.get().register(password4).n(mb.a_2.c);
			ChatStepMapper registerErrorMapper = new ChatStepMapper(chatServiceImpl4, 4);
			return (new CompletableResumeNext(registerCall, registerErrorMapper)).c(chatServiceImpl4.login(username4, password4).g(ErrorLogger.REGISTER_ERROR_LOGGER));
		case 1:
			// maps (chat state, logged in) to whether the chat is active
			ChatServiceImpl chatServiceImpl3 = this.owner;
			Pair pair3 = (Pair) object;
			Intrinsics.checkNotNullParameter(chatServiceImpl3, "this$0");
			Intrinsics.checkNotNullParameter(pair3, "$dstr$chatState$loggedIn");
			ChatState chatState3 = (ChatState) pair3.component1();
			boolean loggedIn3 = (Boolean) pair3.component2();
			ChatState activated = ChatState.ACTIVATED;
			fa.g_2 chatActive;
			// Activated and logged in: TRUE is emitted only after the push rooms call completes,
			// because MaybeDelayWithCompletable waits for it.
			if (chatState3 == activated && loggedIn3) {
				fa.a_2 pushCompletable = chatServiceImpl3.chatPushRepository.getRooms().g(ChatErrorConsumer.pushRegisterFailed).j();
				fa.g_2 activeResult = fa.g_2.c(Boolean.TRUE);
				chatActive = new MaybeDelayWithCompletable<>(activeResult, pushCompletable);
			} else if (chatState3 == activated) {
				fa.g_2 credentials = chatServiceImpl3.fetchCredentials();
				ChatStepMapper chatStepMapper = new ChatStepMapper(chatServiceImpl3, 3);
				fa.a_2 loginCompletable = new MaybeFlatMapCompletable<>(credentials, chatStepMapper).g(LogErrorConsumer.loginPrepareFailed);
				chatActive = loginCompletable instanceof ma.a_2 ? ((ma.a_2) loginCompletable).a() : new qa.c_2<>(loginCompletable);
			} else if (chatState3 == ChatState.DEACTIVATED && loggedIn3) {
				fa.a_2 logoutCompletable = chatServiceImpl3.sessionRepository.leaveRoom().g(LogoutErrorConsumer.logoutFailed);
				fa.g_2 inactiveResult = fa.g_2.c(Boolean.FALSE);
				chatActive = new MaybeDelayWithCompletable<>(inactiveResult, logoutCompletable);
			} else {
				chatActive = fa.g_2.c(Boolean.FALSE);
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
			// Same error mapping as register, but a login failure is handled by
			// loginReactivateFailed.
			fa.a_2 reactivateCall = chatServiceImpl2.restService.get().reactivate(password2).n(mb.a_2.c);
			ChatStepMapper reactivateErrorMapper = new ChatStepMapper(chatServiceImpl2, 4);
			return (new CompletableResumeNext(reactivateCall, reactivateErrorMapper)).c(chatServiceImpl2.login(username2, password2).g(ChatErrorConsumer.loginReactivateFailed));
		// Plain login with existing credentials. No register or reactivate call is made.
		case 3:
			ChatServiceImpl chatServiceImpl1 = this.owner;
			Pair pair1 = (Pair) object;
			Intrinsics.checkNotNullParameter(chatServiceImpl1, "this$0");
			Intrinsics.checkNotNullParameter(pair1, "$dstr$username$password");
			String username1 = (String) pair1.component1();
			String password1 = (String) pair1.component2();
			return chatServiceImpl1.login(username1, password1);
		default:
			// turns a failed request into a validation or connection error
			ChatServiceImpl chatServiceImpl = this.owner;
			Throwable throwable = (Throwable) object;
			Intrinsics.checkNotNullParameter(chatServiceImpl, "this$0");
			Intrinsics.checkNotNullParameter(throwable, "e");
			ApiException apiException;
			// Only HTTP 400 and 422 count as validation failures. Any other status, or a non-HTTP
			// error, becomes a ConnectionException.
			if (throwable instanceof HttpException && (((HttpException) throwable).code() == 400 || ((HttpException) throwable).code() == 422)) {
				apiException = new ValidationFailedException(throwable);
			} else {
				apiException = new ConnectionException(throwable);
			}

			return (new oa.c_2(apiException));
		}
	}

	public ChatStepMapper(ChatServiceImpl owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}
}
