/*
 * Runs one of two follow-ups to a forced logout as an RxJava Action. It reads the Android context
 * through the AppLifecycleObserver it was built with, and the kind fixed at construction selects
 * the step.
 */
package app.di;

import android.content.Intent;

import androidx.preference.PreferenceManager;

import de.miritra.mapp.core.AppLifecycleObserver;

import io.reactivex.functions.Action;

/**
 * The steps AppLifecycleObserver runs after a sync ended with UnauthorizedException and the user
 * was logged out, picked by kind: 0 removes what the app kept in its preferences, so the next
 * login starts from nothing (run on the IO scheduler); 1 then starts the app's launcher activity in
 * a new task in place of whatever was shown, which sends a logged-out user to the login screen.
 */
public final class AppLifecycleAction implements Action {
    public final AppLifecycleObserver observer;
    public final int kind;

    public AppLifecycleAction(AppLifecycleObserver observer, int kind) {
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind other than 0 takes the default branch.
        switch (kind) {
            case 0:
                PreferenceManager.getDefaultSharedPreferences(observer.context).edit().clear().commit();
                break;
            default:
                Intent intent = observer.context.getPackageManager().getLaunchIntentForPackage(observer.context.getPackageName());
                // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK drops
                // the activities already in that task, so Back cannot return to them.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                observer.context.startActivity(intent);
                break;
        }
    }
}
