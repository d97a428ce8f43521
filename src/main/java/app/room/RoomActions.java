package app.room;

import app.session.MatrixSession;

/**
 * Login, logout and session access, plus streams that observe them.
 */
public interface RoomActions {

    fa.a_2 login(String user, String password);

    fa.a_2 logout();

    fa.k_2<Boolean> observeLoggedIn();

    fa.k_2<ug.e_2<String>> observeUserId();

    fa.a_2 refresh();

    fa.k_2<ug.e_2<MatrixSession>> observeSession();

    fa.a_2 loginWithToken(String token);

    boolean isLoggedIn();
}
