package app.chat;

import ol.n_2;
import ol.p_2;

/**
 * Endpoints for the chat account. Each call takes only the password.
 */
public interface ChatApi {

	@p_2("chat/register")
	@ol.e_2
	fa.a_2 register(@ol.c_2("password") String password);

	@n_2("chat/reactivate")
	@ol.e_2
	fa.a_2 reactivate(@ol.c_2("password") String password);
}
