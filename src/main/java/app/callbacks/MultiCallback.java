/*
 * One class plays three unrelated callback roles, chosen by the constructor used. It handles a
 * switch preference click by subscribing or unsubscribing a news category through the fragment's
 * view model. It passes a finished string Task on to a Maybe emitter. It acts as an Observable
 * source that prepares a keys backup and reports its progress. target and extra are stored
 * untyped, and each interface method casts them to the types its constructor put there.
 */
package app.callbacks;

import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.room.BackupDownloadCallback;
import app.room.CreateProgress;
import app.room.ProgressForwarder;
import app.settings.NewsSettingsViewModel;

import de.miritra.mapp.news.NewsCategory;
import de.miritra.mapp.settings.NewsSettingsFragment;

import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService;

/**
 * Callback shared by several callers. The constructor fixes kind; target and extra hold what that
 * kind works on.
 */
public final class MultiCallback implements Preference.OnPreferenceClickListener, OnCompleteListener<String>, io.reactivex.ObservableOnSubscribe<CreateProgress> {
    /**
     * The interface methods never check kind, so each one fits its own kind only; called for
     * another kind, the casts of target or extra throw ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public MultiCallback(NewsSettingsFragment fragment, NewsCategory category) {
        this.kind = 0;
        this.target = fragment;
        this.extra = category;
    }

    public MultiCallback(io.reactivex.MaybeEmitter<String> emitter, Task<String> task) {
        this.kind = 1;
        this.target = emitter;
        this.extra = task;
    }

    public MultiCallback(KeysBackupService keysBackupService, String password) {
        this.kind = 2;
        this.target = keysBackupService;
        this.extra = password;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<CreateProgress> emitter) {
        // Kind 2: prepares a keys backup protected by the password and then creates its version
        // on the server; the preparation's progress is emitted, and the stream completes once the
        // version was created (BackupDownloadCallback hands over to KeysUploadCallback).
        KeysBackupService keysBackupService = (KeysBackupService) this.target;
        String password = (String) this.extra;
        // Each call builds a new forwarder and callback bound to this emitter, so one
        // preparation's progress and end reach only the subscriber that started it.
        keysBackupService.prepareKeysBackupVersion(password, new ProgressForwarder(emitter), new BackupDownloadCallback(keysBackupService, emitter));
    }

    @Override
    public void onComplete(Task<String> task) {
        // Kind 1: the requested push token goes to the emitter, a failed request as its error.
        io.reactivex.MaybeEmitter<String> emitter = (io.reactivex.MaybeEmitter<String>) this.target;
        if (task.isSuccessful()) {
            emitter.onSuccess(task.getResult());
        } else {
            emitter.onError(task.getException());
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Kind 0 only. A click on a preference that is not a TwoStatePreference makes the cast
        // below throw ClassCastException.
        NewsSettingsFragment fragment = (NewsSettingsFragment) this.target;
        NewsCategory category = (NewsCategory) this.extra;
        NewsSettingsViewModel viewModel = fragment.getViewModel();
        // The switch has already flipped when the click listener runs, so its new state tells
        // whether the category is to be subscribed or unsubscribed.
        if (((TwoStatePreference) preference).isChecked()) {
            viewModel.subscribeCategory(category.getId());
        } else {
            viewModel.unsubscribeCategory(category.getId());
        }
        // Returning true tells the preference framework that the click was handled.
        return true;
    }
}
