package app.chat;

/**
 * Chat account lifecycle: register, reactivate, and a stream of whether chat is active.
 */
public interface ChatService {

	fa.k_2<Boolean> observeChatActive();

	fa.a_2 register();

	fa.a_2 reactivate();
}
