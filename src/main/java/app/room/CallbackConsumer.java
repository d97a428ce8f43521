/*
 * Packs ten RxJava Consumer bodies into one class. Each constructor stores a kind and a single
 * target, and accept casts the target and its argument according to kind. The branches clear a
 * push registration flag, start sync for a session, and push attachments or backup progress into
 * view model state. Others rebuild a user display-name map, respond to errors by logging out or
 * logging them, and notify sync listeners. Every branch acts on its own target, and no state is
 * shared between kinds.
 */
package app.room;

import com.airbnb.mvrx.MavericksViewModel;

import de.miritra.chat.ChatSessionRepositoryImpl;
import de.miritra.mapp.boards.BoardPostCreateViewModel;
import de.miritra.mapp.boards.SetImageAttachments;
import app.ui.listeners.BackupForgotPasswordViewModel;
import de.miritra.mapp.chat.backup.SetProgress;
import app.ui.listeners.PrepareKeysBackupViewModel;
import de.miritra.mapp.chat.backup.PrepareKeysBackupViewModelCreateBackup31;
import de.miritra.mapp.chat.backup.RestoreKeysViewModel;
import de.miritra.mapp.chat.backup.RestoreKeysProgressReducer;
import de.miritra.mapp.chat.user.AppUser;
import de.miritra.mapp.core.AppLifecycleObserver;
import de.miritra.mapp.main.MainViewModel;
import de.miritra.mapp.network.UnauthorizedException;
import de.miritra.qnect.sync.domain.model.SyncCompletedListener;

import app.chat.UserNameCache;
import app.di.AppLifecycleAction;
import repository.CachedSubjectHolder;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableMergeIterable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import org.gallarel.android.sdk.api.listeners.ProgressListener;
import org.gallarel.android.sdk.api.session.Session;

public final class CallbackConsumer implements Consumer {
  /**
   * Selects the branch in accept. Constructors set it to a value from 0 through 9, and 9 falls
   * through to the default branch.
   */
  public final int kind;
  public final Object target;

  @Override
  public final void accept(Object arg_) {
    switch (kind) {
      case 0: {
        PushTokenManager manager = (PushTokenManager) target;
        // The incoming value is ignored: each call marks the manager as not registered.
        manager.setRegistered(false);
        break;
      }
      case 1: {
        ChatSessionRepositoryImpl repository = (ChatSessionRepositoryImpl) target;
        Session session = (Session) arg_;
        // The emitted session is handed to the repository, which starts syncing it.
        repository.startSync(session);
        break;
      }
      case 2: {
        BoardPostCreateViewModel viewModel = (BoardPostCreateViewModel) target;
        List list = (List) arg_;
        viewModel.applyState(new SetImageAttachments(list));
        break;
      }
      case 3: {
        UserNameCache cache = (UserNameCache) target;
        Iterable users = (List) arg_;
        // Sizes the map for the user count so it need not grow, using 10 when the input is not a
        // Collection. For example, 12 users give 12 / 0.75 + 1 = 17, while 3 users give 5, which
        // the floor raises to 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(users, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map names = new LinkedHashMap<>(initialCapacity);
        for (AppUser user : (Iterable<AppUser>) users) {
          // Keys are the string form of the id. A later user with the same id replaces the earlier
          // name, and insertion order is kept.
          String id = String.valueOf(user.id);
          String title = user.title;
          // Display name is "[title ]firstName lastName"
          names.put(id, title == null ? user.firstName + " " + user.lastName : title + " " + user.firstName + " " + user.lastName);
        }
        // The map is replaced as a whole rather than merged, so users missing from this list drop
        // out of the cache.
        cache.userNames = names;
        break;
      }
      case 4: {
        BackupForgotPasswordViewModel viewModel = (BackupForgotPasswordViewModel) target;
        CreateProgress progress = (CreateProgress) arg_;
        viewModel.applyState(new SetProgress(progress));
        break;
      }
      case 5: {
        PrepareKeysBackupViewModel viewModel = (PrepareKeysBackupViewModel) target;
        CreateProgress progress = (CreateProgress) arg_;
        viewModel.applyState(new PrepareKeysBackupViewModelCreateBackup31(progress));
        break;
      }
      case 6: {
        RestoreKeysViewModel viewModel = (RestoreKeysViewModel) target;
        KeysRestoreState event = (KeysRestoreState) arg_;
        // Only Progress events whose step is ComputingState update state; every other event is
        // ignored.
        if (event instanceof KeysRestoreState.Progress) {
          ProgressListener.ProgressState step = ((KeysRestoreState.Progress) event).step;
          if (step instanceof ProgressListener.ProgressState.ComputingState) {
            RestoreKeysProgressReducer reducer = new RestoreKeysProgressReducer(step);
            viewModel.applyState(reducer);
          }
        }
        break;
      }
      case 7: {
        AppLifecycleObserver observer = (AppLifecycleObserver) target;
        Throwable error = (Throwable) arg_;
        // Errors that are not UnauthorizedException are ignored by this branch.
        if (error instanceof UnauthorizedException) {
          io.reactivex.disposables.CompositeDisposable disposables = observer.compositeDisposable;
          // onErrorComplete turns an auth logout failure into completion, so the chat logout and
          // push deactivation still run afterwards.
          io.reactivex.Completable logout = observer.authRepository.logout().onErrorComplete();
          Set set = kotlin.collections.SetsKt.setOf(new io.reactivex.Completable[]{observer.chatSessionRepository.logout(), observer.pushRepository.deactivatePush()});
          Objects.requireNonNull(set, "sources is null");
          // The chat logout and the push deactivation are merged, so they run together with no
          // order between them.
          io.reactivex.Completable cleared = logout.andThen(new CompletableMergeIterable(set));
          AppLifecycleAction cleanupAction = new AppLifecycleAction(observer, 0);
          // The cleanup action runs only after both merged steps complete, and it runs on the io
          // scheduler.
          io.reactivex.Completable completable = cleared.andThen(new io.reactivex.internal.operators.completable.CompletableFromAction(cleanupAction).subscribeOn(io.reactivex.schedulers.Schedulers.io()));
          AppLifecycleAction completeAction = new AppLifecycleAction(observer, 1);
          CallbackCompletableObserver callbackObserver = new CallbackCompletableObserver(completeAction);
          completable.subscribe(callbackObserver);
          // Adding the observer to the lifecycle observer's disposables lets a clear of that
          // container cancel a logout still in progress.
          disposables.add(callbackObserver);
        }
        break;
      }
      case 8: {
        MainViewModel viewModel = (MainViewModel) target;
        Throwable error = (Throwable) arg_;
        // Unauthorized errors log out; every other error goes to Timber.e instead of being
        // dropped.
        if (error instanceof UnauthorizedException) {
          viewModel.logout();
        } else {
          timber.log.Timber.e(error);
        }
        break;
      }
      default: {
        CachedSubjectHolder holder = (CachedSubjectHolder) target;
        // The argument is ignored. Every registered listener is told that sync completed, in the
        // list's iteration order.
        for (SyncCompletedListener listener : holder.listeners) {
          listener.onSyncCompleted();
        }
        break;
      }
    }
  }

  public CallbackConsumer(PushTokenManager arg_) {
    this.kind = 0;
    this.target = arg_;
  }

  public CallbackConsumer(ChatSessionRepositoryImpl arg_) {
    this.kind = 1;
    this.target = arg_;
  }

  public CallbackConsumer(BoardPostCreateViewModel arg_) {
    this.kind = 2;
    this.target = arg_;
  }

  public CallbackConsumer(UserNameCache arg_) {
    this.kind = 3;
    this.target = arg_;
  }

  public CallbackConsumer(BackupForgotPasswordViewModel arg_) {
    this.kind = 4;
    this.target = arg_;
  }

  public CallbackConsumer(PrepareKeysBackupViewModel arg_) {
    this.kind = 5;
    this.target = arg_;
  }

  public CallbackConsumer(RestoreKeysViewModel arg_) {
    this.kind = 6;
    this.target = arg_;
  }

  public CallbackConsumer(AppLifecycleObserver arg_) {
    this.kind = 7;
    this.target = arg_;
  }

  public CallbackConsumer(MainViewModel arg_) {
    this.kind = 8;
    this.target = arg_;
  }

  public CallbackConsumer(CachedSubjectHolder arg_) {
    this.kind = 9;
    this.target = arg_;
  }
}
