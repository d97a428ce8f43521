/*
 * Wraps three deferred calls behind Callable, with the constructor used choosing kind: reading
 * chat credentials from a ChatServiceImpl, starting or joining a CachedSubjectHolder's shared
 * task, or invoking a Function0.
 */
package app.chat;

import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.subjects.CompletableSubject;

import java.util.Objects;
import java.util.concurrent.Callable;

import repository.CachedSubjectHolder;
import app.task.ResetOnFinally;

import kotlin.jvm.internal.Intrinsics;

public final class LazyCall implements Callable {

	public final int kind;

	public final Object target;

	@Override
	public final Object call() {
		switch (this.kind) {
		case 0:
			ChatServiceImpl chatServiceImpl0 = (ChatServiceImpl) this.target;
			Intrinsics.checkNotNullParameter(chatServiceImpl0, "this$0");
			return chatServiceImpl0.authRepository.get().getCredentials();
		case 1:
			// starts the task only once and shares its subject until it finishes
			final CachedSubjectHolder holder = (CachedSubjectHolder) this.target;
			CompletableSubject subject;
			// Locking on the holder means concurrent callers get the same subject; only the first
			// creates and subscribes the task, and later callers just receive the pending subject.
			synchronized (holder) {
				subject = holder.pendingSubject;
				if (subject == null) {
					subject = CompletableSubject.create();
					holder.pendingSubject = subject;
					io.reactivex.CompletableSource source = holder.createTask(null, false);
					// CompletableDoFinally runs ResetOnFinally once the task completes, errors or
					// is disposed.
					ResetOnFinally onFinally = new ResetOnFinally(holder, 1);
					CompletableSubject observer = holder.pendingSubject;
					Objects.requireNonNull(observer, "observer is null");

					// Following RxJava's subscribe contract, a NullPointerException passes through
					// unchanged, fatal errors are rethrown by throwIfFatal, and any other error is
					// reported to RxJavaPlugins.onError and then thrown as the cause of a new
					// NullPointerException.
					try {
						new CompletableDoFinally(source, onFinally).subscribe(observer);
					} catch (NullPointerException e) {
						throw e;
					} catch (Throwable e) {
						io.reactivex.exceptions.Exceptions.throwIfFatal(e);
						io.reactivex.plugins.RxJavaPlugins.onError(e);
						NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
						wrapped.initCause(e);
						throw wrapped;
					}
				}
			}
			return subject;
		default:
			kotlin.jvm.functions.Function0 function = (kotlin.jvm.functions.Function0) this.target;
			Intrinsics.checkNotNullParameter(function, "$tmp0");
			return function.invoke();
		}
	}

	public LazyCall(ChatServiceImpl chatServiceImpl0) {
		this.kind = 0;
		this.target = chatServiceImpl0;
	}

	public LazyCall(CachedSubjectHolder holder) {
		this.kind = 1;
		this.target = holder;
	}

	public LazyCall(kotlin.jvm.functions.Function0 function) {
		this.kind = 2;
		this.target = function;
	}
}
