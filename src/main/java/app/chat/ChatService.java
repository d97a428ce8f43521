/*
 * Chat contract: a stream of whether chat is active, plus register and reactivate operations.
 */
package app.chat;

public interface ChatService {

	io.reactivex.Observable<Boolean> observeChatActive();

	io.reactivex.Completable register();

	io.reactivex.Completable reactivate();
}
