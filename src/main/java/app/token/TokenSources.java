/*
 * One shared instance serves as the MaybeOnSubscribe. Each subscription starts a new getToken
 * request and leaves completion to MultiCallback, which is given both the emitter and the task.
 */
package app.token;

import app.callbacks.MultiCallback;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Asks Firebase Messaging for the push token of this installation and emits it; a failed request
 * is emitted as the error.
 */
public final class TokenSources implements io.reactivex.MaybeOnSubscribe<String> {
    /**
     * It holds no state, so one instance serves every subscription.
     */
    public static final TokenSources tokenSource = new TokenSources();

    @Override
    public void subscribe(io.reactivex.MaybeEmitter<String> emitter) {
        Task<String> task = FirebaseMessaging.getInstance().getToken();
        task.addOnCompleteListener(new MultiCallback(emitter, task));
    }
}
