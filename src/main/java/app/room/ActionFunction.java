/*
 * Packs fifteen RxJava Function bodies into one class. Each constructor fixes a kind and stores up
 * to two captured objects, and apply switches on kind to cast those objects and its argument back
 * to the types that constructor took. Most branches turn the incoming value into a Completable,
 * Single or Observable: push registration, room joining, session token refresh, key backup
 * deletion, trust and restore, login follow-up, post attachment upload, search, and file lookup.
 * The two room branches return Unit after a possible side effect, and the last branch builds a
 * ResolvedEntry. Which field holds which value is set only in the constructors, so every cast in
 * apply depends on that pairing.
 */
package app.room;

import com.airbnb.mvrx.MavericksViewModel;

import de.miritra.chat.ChatSessionRepositoryImpl;
import de.miritra.chat.DeleteBackupCallback;
import de.miritra.chat.TrustKeysBackupVersionCallback;
import de.miritra.mapp.auth.InvalidLoginException;
import de.miritra.mapp.auth.LoginResult;
import de.miritra.mapp.boards.BoardPostBody;
import de.miritra.mapp.boards.BoardPostCreateViewModel;
import de.miritra.mapp.boards.BoardPostSearchListViewModel;
import de.miritra.mapp.boards.CreatePostResponse;
import de.miritra.mapp.chat.roomlist.ChatRoomListArchiveViewModel;
import de.miritra.mapp.chat.roomlist.ChatRoomListBaseMvRxViewModel;
import de.miritra.mapp.chat.roomlist.ChatRoomListBaseMvRxViewModelResetReducer;
import de.miritra.mapp.chat.roomlist.ChatRoomListViewModel;
import de.miritra.mapp.chat.user.ChatState;
import de.miritra.mapp.chat.user.User;
import de.miritra.mapp.valdenor.ValdeNorViewModel;
import de.miritra.mapp.valdenor.StorageException;

import app.di.LocalFile;
import app.di.BaseState;
import app.valdenor.ValdeNorState;
import app.password.LoginResultConsumer;
import app.password.ChatErrorConsumer;
import app.password.LoginViewModel;
import app.ixrotor.ErrorRecoveryFunction;
import chat.profile.ChatRepository;
import chat.profile.UserRepository;
import chat.profile.ChatTask;
import entries.Entry;
import entries.EntryRepository;
import entries.ResolvedEntry;
import restore.RestoreKeysOnSubscribe;
import search.SearchResultCombiner;
import app.chat.util.ChatUtilsKt;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.completable.CompletableResumeNext;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;

import org.gallarel.android.sdk.api.session.room.model.Membership;
import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult;
import org.gallarel.android.sdk.rx.RxSession;

public final class ActionFunction implements Function {
  /**
   * Selects the branch in apply. Only the constructors set it, to a value from 0 through 14, and
   * 14 falls through to the default branch.
   */
  public final int kind;
  /**
   * Captured values whose types depend on kind. Constructors do not use one order: kind 3 keeps
   * the version string in first, while kind 4 keeps its version in second.
   */
  public final Object first;
  public final Object second;

  @Override
  public final Object apply(Object arg_) {
    // Each cast in a branch matches the constructor that set kind, so passing an argument of
    // another type fails with ClassCastException when that branch runs.
    switch (kind) {
      case 0: {
        String token = (String) first;
        PushTokenManager manager = (PushTokenManager) second;
        org.gallarel.android.sdk.api.session.Session session = (org.gallarel.android.sdk.api.session.Session) arg_;
        // Pusher key derived from the session identifier
        String pushKey = "mobile_" + Math.abs(session.getUserId().hashCode());
        // The task is wrapped in CompletableFromAction, so registration runs only when the
        // returned Completable is subscribed, and again on each further subscription.
        PushRegistrationTask action = new PushRegistrationTask(session, token, manager, pushKey);
        return new io.reactivex.internal.operators.completable.CompletableFromAction(action);
      }
      case 1: {
        String roomId = (String) first;
        String reason = (String) second;
        org.gallarel.android.sdk.api.util.Optional optional = (org.gallarel.android.sdk.api.util.Optional) arg_;
        Object value = optional.value;
        // An Optional holding no session fails here with NullPointerException instead of reaching
        // joinRoom.
        Objects.requireNonNull(value);
        RxSession session = (RxSession) value;
        EmptyList viaServers = EmptyList.INSTANCE;
        // The room id and reason captured at construction go straight to joinRoom, and its
        // Completable is returned unchanged.
        io.reactivex.Completable single = session.joinRoom(roomId, reason);
        return single;
      }
      case 2: {
        String password = (String) first;
        ChatSessionRepositoryImpl repository = (ChatSessionRepositoryImpl) second;
        org.gallarel.android.sdk.api.util.Optional optional = (org.gallarel.android.sdk.api.util.Optional) arg_;
        org.gallarel.android.sdk.api.session.Session session = (org.gallarel.android.sdk.api.session.Session) optional.value;
        io.reactivex.Completable completable = null;
        // Without a session no token refresh runs and CompletableEmpty.INSTANCE is returned instead of null.
        if (session != null) {
          // ActionRunnable runs only after the token refresh completes normally. On error it is
          // skipped and the error passes downstream.
          completable = repository.refreshSessionToken(session, password)
              .doOnComplete(new ActionRunnable(repository, session));
        }
        return completable == null ? io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE : completable;
      }
      case 3: {
        String version = (String) first;
        org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService keysBackupService = (org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService) arg_;
        DeleteBackupCallback call = new DeleteBackupCallback(keysBackupService, version);
        MatrixCallbackOnSubscribe onSubscribe = new MatrixCallbackOnSubscribe(call, 0);
        // CompletableCreate runs MatrixCallbackOnSubscribe for each subscriber, turning the
        // callback-based delete for the captured version into a Completable.
        return new CompletableCreate(onSubscribe);
      }
      case 4: {
        KeysVersionResult version = (KeysVersionResult) second;
        org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService keysBackupService = (org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService) arg_;
        // Uses the same adapter as kind 3, but for the trust call, with the KeysVersionResult held
        // in second.
        TrustKeysBackupVersionCallback call = new TrustKeysBackupVersionCallback(keysBackupService,
            version);
        MatrixCallbackOnSubscribe onSubscribe = new MatrixCallbackOnSubscribe(call, 0);
        return new CompletableCreate(onSubscribe);
      }
      case 5: {
        KeysVersionResult keysBackupVersion = (KeysVersionResult) second;
        String password = (String) first;
        org.gallarel.android.sdk.api.session.Session session = (org.gallarel.android.sdk.api.session.Session) arg_;
        RestoreKeysOnSubscribe onSubscribe = new RestoreKeysOnSubscribe(session, keysBackupVersion, password);
        // ObservableCreate runs RestoreKeysOnSubscribe for each subscriber, so the restore for
        // this session, version and password is exposed as an Observable rather than a
        // Completable.
        return new ObservableCreate<>(onSubscribe);
      }
      case 6: {
        LoginViewModel viewModel = (LoginViewModel) second;
        String email = (String) first;
        LoginResult result = (LoginResult) arg_;
        io.reactivex.Single single;
        // Maps the LoginResult to a Single of an Optional. A valid login yields an empty value
        // after sync and save, a password-setting result yields the email, and an invalid login
        // yields an InvalidLoginException error.
        switch (result) {
          case VALID: {
            io.reactivex.Observable sync = viewModel.syncRepository.sync();
            Objects.requireNonNull(sync);
            // Sync items are discarded and only completion or error matters. An error is also
            // handed to LoginResultConsumer kind 1 before it propagates.
            io.reactivex.Completable synced = new io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable<>(sync).doOnError(new LoginResultConsumer(viewModel, 1));
            // Only the first theme value is taken; firstOrError fails if the stream completes
            // without emitting.
            io.reactivex.Single profile = viewModel.clientRepository.observeTheme().firstOrError();
            SwitchMapper saveLogin = new SwitchMapper(viewModel);
            // The SwitchMapper save step starts only after sync completes. The empty Optional is
            // emitted only if both steps complete, and an error from either also goes to
            // ChatErrorConsumer.plain.
            single = synced.andThen(new SingleFlatMapCompletable<>(profile, saveLogin)).doOnError(ChatErrorConsumer.plain).toSingleDefault(ChatUtilsKt.toOptional(null));
            break;
          }
          case VALID_SET_PASSWORD: {
            BaseState value = ChatUtilsKt.toOptional(email);
            single = new io.reactivex.internal.operators.single.SingleJust<>(value);
            break;
          }
          case INVALID: {
            InvalidLoginException error = new InvalidLoginException();
            java.util.concurrent.Callable errorSupplier = io.reactivex.internal.functions.Functions.justCallable(error);
            single = new io.reactivex.internal.operators.single.SingleError<>(errorSupplier);
            break;
          }
          default:
            // Reached only for a LoginResult constant that none of the cases above lists.
            throw new NoWhenBranchMatchedException();
        }
        return single;
      }
      case 7: {
        BoardPostCreateViewModel viewModel = (BoardPostCreateViewModel) first;
        BoardPostBody boardPostBody = (BoardPostBody) second;
        CreatePostResponse response = (CreatePostResponse) arg_;
        io.reactivex.Completable completable;
        // With no attachments nothing is uploaded and CompletableEmpty.INSTANCE is returned.
        if (!viewModel.getAttachedFiles().isEmpty()) {
          // The files are collected into a new list so the upload gets plain File objects rather
          // than LocalFile wrappers.
          ArrayList list = new ArrayList<>();
          for (LocalFile attachment : viewModel.getAttachedFiles()) {
            list.add(attachment.getFile());
          }
          // The attachments are uploaded under the id of the post that was just created.
          io.reactivex.Completable upload = viewModel.getBoardsRepository().uploadAttachments(response.id, list);
          ErrorRecoveryFunction recovery = new ErrorRecoveryFunction(boardPostBody, viewModel, response);
          Objects.requireNonNull(upload);
          // If the upload fails, ErrorRecoveryFunction receives the error and supplies the
          // Completable to continue with, built from the post body, view model and response.
          completable = new CompletableResumeNext(upload, recovery);
        } else {
          completable = io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
        }
        return completable;
      }
      case 8: {
        BoardPostSearchListViewModel viewModel = (BoardPostSearchListViewModel) first;
        ChatRepository userRepository = (ChatRepository) second;
        String query = (String) arg_;
        // The query is passed to Timber.d before both searches start.
        timber.log.Timber.Forest.d(query);
        // combineLatest emits only once both the board search and the profile map have each
        // emitted. After that it emits on every new item from either source, merged by
        // SearchResultCombiner.
        return io.reactivex.Observable.combineLatest(viewModel.getBoardsRepository().searchBoards(query), userRepository.observeProfileMap(), SearchResultCombiner.INSTANCE);
      }
      case 9: {
        ChatRoomListArchiveViewModel viewModel = (ChatRoomListArchiveViewModel) second;
        String roomId = (String) first;
        org.gallarel.android.sdk.api.session.room.model.RoomSummary room = (org.gallarel.android.sdk.api.session.room.model.RoomSummary) arg_;
        // Only rooms whose membership is LEAVE are forgotten; the result is Unit either way.
        if (room.membership == Membership.LEAVE) {
          // Mask 2 tells the Kotlin default-argument helper to use the default for the parameter
          // after roomId, so the null passed in that slot is ignored.
          RoomService.DefaultImpls.forgetRoom$default(viewModel.getRoomRepository(), roomId, null, 2, null);
        }
        return kotlin.Unit.INSTANCE;
      }
      case 10: {
        KeysBackupService keysBackupRepository = (KeysBackupService) first;
        ChatRoomListBaseMvRxViewModel viewModel = (ChatRoomListBaseMvRxViewModel) second;
        BaseState versionResult = (BaseState) arg_;
        // getValueOrNull yields the held KeysVersionResult, or null when the state carries none.
        KeysVersionResult result = (KeysVersionResult) ChatUtilsKt.getValueOrNull(versionResult);
        io.reactivex.Single single;
        // When a version exists, backup preparation runs first and the same version is then
        // emitted wrapped as an Optional. Without one, the list view model state is reset through
        // the reset reducer.
        if (result != null) {
          single = keysBackupRepository.prepareBackup(result).toSingleDefault(ChatUtilsKt.toOptional(result));
        } else {
          viewModel.applyState(ChatRoomListBaseMvRxViewModelResetReducer.INSTANCE);
          single = null;
        }
        return single;
      }
      case 11: {
        ChatRoomListViewModel viewModel = (ChatRoomListViewModel) second;
        String roomId = (String) first;
        org.gallarel.android.sdk.api.session.room.model.RoomSummary room = (org.gallarel.android.sdk.api.session.room.model.RoomSummary) arg_;
        // Applies the same rule as kind 9 to the main room list: only a room whose membership is
        // LEAVE is forgotten.
        if (room.membership == Membership.LEAVE) {
          RoomService.DefaultImpls.forgetRoom$default(viewModel.getRoomRepository(), roomId, null, 2, null);
        }
        return kotlin.Unit.INSTANCE;
      }
      case 12: {
        UserRepository repository = (UserRepository) first;
        ChatState state = (ChatState) second;
        User user = (User) arg_;
        ChatTask action = new ChatTask(repository, user, state);
        // ChatTask receives the repository, user and state, and it runs only when the returned
        // Completable is subscribed.
        return new io.reactivex.internal.operators.completable.CompletableFromAction(action);
      }
      case 13: {
        ValdeNorViewModel viewModel = (ValdeNorViewModel) first;
        ValdeNorState state = (ValdeNorState) second;
        Boolean success = (Boolean) arg_;
        io.reactivex.Single single;
        // Unboxing requires a non-null Boolean. True yields the picture file named by the state,
        // and false yields a StorageException error.
        if (success) {
          File file = viewModel.getPictureUtils().getFile(state.getName());
          single = new io.reactivex.internal.operators.single.SingleJust<>(file);
        } else {
          StorageException error = new StorageException();
          java.util.concurrent.Callable errorSupplier = io.reactivex.internal.functions.Functions.justCallable(error);
          single = new io.reactivex.internal.operators.single.SingleError<>(errorSupplier);
        }
        return single;
      }
      default: {
        EntryRepository repository = (EntryRepository) first;
        UUID id = (UUID) second;
        Entry entry = (Entry) arg_;
        // Resolves the incoming entry's value under the captured id, and copies the entry's extra
        // unchanged into the new ResolvedEntry.
        return new ResolvedEntry(repository.resolve(id, entry.value), entry.extra);
      }
    }
  }

  public ActionFunction(String token, PushTokenManager manager) {
    this.kind = 0;
    this.first = (Object)token;
    this.second = (Object)manager;
  }

  public ActionFunction(String roomId, String reason) {
    this.kind = 1;
    this.first = (Object)roomId;
    this.second = (Object)reason;
  }

  public ActionFunction(String password, ChatSessionRepositoryImpl repository) {
    this.kind = 2;
    this.first = (Object)password;
    this.second = (Object)repository;
  }

  public ActionFunction(KeysBackupRepositoryImpl repository, String version) {
    this.kind = 3;
    this.first = (Object)version;
    this.second = (Object)repository;
  }

  public ActionFunction(KeysBackupRepositoryImpl repository, KeysVersionResult version) {
    this.kind = 4;
    this.first = (Object)repository;
    this.second = (Object)version;
  }

  /**
   * Kind 5 reverses the parameter order: the password goes to first and the backup version to
   * second.
   */
  public ActionFunction(KeysVersionResult keysBackupVersion, String password) {
    this.kind = 5;
    this.first = (Object)password;
    this.second = (Object)keysBackupVersion;
  }

  public ActionFunction(LoginViewModel viewModel, String email) {
    this.kind = 6;
    this.first = (Object)email;
    this.second = (Object)viewModel;
  }

  public ActionFunction(BoardPostCreateViewModel viewModel, BoardPostBody boardPostBody) {
    this.kind = 7;
    this.first = (Object)viewModel;
    this.second = (Object)boardPostBody;
  }

  public ActionFunction(BoardPostSearchListViewModel viewModel, ChatRepository userRepository) {
    this.kind = 8;
    this.first = (Object)viewModel;
    this.second = (Object)userRepository;
  }

  public ActionFunction(ChatRoomListArchiveViewModel viewModel, String roomId) {
    this.kind = 9;
    this.first = (Object)roomId;
    this.second = (Object)viewModel;
  }

  /**
   * Kind 10 keeps the backup service in first and the view model in second. Apply uses the view
   * model only when no version is present.
   */
  public ActionFunction(KeysBackupService keysBackupRepository, ChatRoomListBaseMvRxViewModel viewModel) {
    this.kind = 10;
    this.first = (Object)keysBackupRepository;
    this.second = (Object)viewModel;
  }

  public ActionFunction(ChatRoomListViewModel viewModel, String roomId) {
    this.kind = 11;
    this.first = (Object)roomId;
    this.second = (Object)viewModel;
  }

  public ActionFunction(UserRepository repository, ChatState state) {
    this.kind = 12;
    this.first = (Object)repository;
    this.second = (Object)state;
  }

  public ActionFunction(ValdeNorViewModel viewModel, ValdeNorState state) {
    this.kind = 13;
    this.first = (Object)viewModel;
    this.second = (Object)state;
  }

  public ActionFunction(EntryRepository repository, UUID id) {
    this.kind = 14;
    this.first = (Object)repository;
    this.second = (Object)id;
  }
}
