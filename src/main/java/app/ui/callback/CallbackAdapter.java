/*
 * Adapts one object to several Android, RxJava and preference callback interfaces, using the kind
 * code set by the constructor to decide which target type each callback works on. The Observable
 * subscribe turns a Timeline or KeysBackupService into an event stream. onActivityResult routes
 * camera, gallery, permission and picked-image results to fragment view models. The other methods
 * handle a settings click counter, pull-to-refresh, keyboard content commits, merging news
 * documents with their download state, and supplying the push token. Each method casts target
 * without checking kind first, so an adapter must only be registered for the callback that matches
 * its constructor, or the cast throws ClassCastException.
 */
package app.ui.callback;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.preference.Preference;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.FirebaseMessaging;


import de.miritra.mapp.boards.BoardPostCreateFragment;
import de.miritra.mapp.boards.BoardPostCreateViewModel;
import de.miritra.mapp.boards.AddCameraImage;
import de.miritra.mapp.boards.AddGalleryImage;
import de.miritra.mapp.boards.BoardPostListFragment;
import de.miritra.mapp.boards.BoardsListFragment;
import de.miritra.mapp.boards.PersonalPostsListFragment;
import de.miritra.mapp.chat.image.ChatImageFragment;
import de.miritra.mapp.chat.image.ChatImagePreviewFragment;
import de.miritra.mapp.chat.image.ChatImageViewModel;
import de.miritra.mapp.chat.roomdetail.ChatMessageEditText;
import de.miritra.mapp.contact.ContactListFragment;
import de.miritra.mapp.valdenor.ValdeNorFragment;
import de.miritra.mapp.valdenor.ValdeNorViewModel;
import de.miritra.mapp.valdenor.OnCameraSuccess;
import de.miritra.mapp.news.DocumentState;
import de.miritra.mapp.news.NewsListFragment;
import de.miritra.mapp.newscomments.NewsCommentsListFragment;
import de.miritra.mapp.settings.AppSettingsFragment;
import de.miritra.mapp.sops.SopCategoryListFragment;
import de.miritra.mapp.sops.SopDocumentListFragment;
import de.miritra.mapp.timetrack.AvailableUsersListFragment;

import dialog.DialogCancelListener;


import io.reactivex.functions.BiFunction;



import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;


import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;


import org.gallarel.android.sdk.api.session.crypto.keysbackup.KeysBackupService;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.callbacks.MultiCallback;


import app.model.ViewUtilsKt;

import news.NewsDocumentItem;
import news.NewsDocumentStore;

import org.gallarel.android.sdk.api.session.room.timeline.Timeline;


import app.push.PushRepository;



import app.room.ChatCancellable;
import app.room.KeysBackupStateEmitter;
import app.room.TimelineListener;

import app.chat.roomdetail.EventHandler;

import io.reactivex.ObservableEmitter;
import io.reactivex.MaybeEmitter;



import settings.SettingsDialogListener;

import app.sync2.ChangesService;



/**
 * Implements several callback interfaces in one class; {@code kind} selects the behavior
 * and tells which type {@code target} has.
 */
public final class CallbackAdapter implements
        io.reactivex.ObservableOnSubscribe, ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener,
        InputConnectionCompat.OnCommitContentListener, BiFunction, io.reactivex.MaybeOnSubscribe,
        Preference.OnPreferenceClickListener {
    /**
     * Object the callbacks act on; its runtime type is fixed by whichever constructor was used,
     * and every callback method casts it to the type it expects.
     */
    public final Object target;
    /**
     * Code set by the constructor; only the subscribe(ObservableEmitter), onActivityResult and
     * onRefresh switches read it, and the other callbacks ignore it.
     */
    public final int kind;

    // Constructor overloads for each supported interface/target combination
    public CallbackAdapter(BoardPostCreateFragment boardPostCreateFragment) {
        this.target = boardPostCreateFragment;
        this.kind = 8;
    }

    public CallbackAdapter(BoardPostListFragment boardPostListFragment) {
        this.target = boardPostListFragment;
        this.kind = 9;
    }

    public CallbackAdapter(BoardsListFragment boardsListFragment) {
        this.target = boardsListFragment;
        this.kind = 10;
    }

    public CallbackAdapter(PersonalPostsListFragment personalPostsListFragment) {
        this.target = personalPostsListFragment;
        this.kind = 11;
    }

    public CallbackAdapter(ChatImageFragment chatImageFragment) {
        this.target = chatImageFragment;
        this.kind = 12;
    }

    public CallbackAdapter(ChatImagePreviewFragment chatImagePreviewFragment) {
        this.target = chatImagePreviewFragment;
        this.kind = 13;
    }

    public CallbackAdapter(ChatMessageEditText chatMessageEditText) {
        this.target = chatMessageEditText;
        this.kind = 14;
    }

    public CallbackAdapter(ContactListFragment contactListFragment) {
        this.target = contactListFragment;
        this.kind = 15;
    }

    public CallbackAdapter(ValdeNorFragment valdeNorFragment) {
        this.target = valdeNorFragment;
        this.kind = 16;
    }

    public CallbackAdapter(NewsListFragment newsListFragment) {
        this.target = newsListFragment;
        this.kind = 17;
    }

    public CallbackAdapter(NewsDocumentStore newsDocumentStore) {
        this.target = newsDocumentStore;
        this.kind = 18;
    }

    public CallbackAdapter(NewsCommentsListFragment newsCommentsListFragment) {
        this.target = newsCommentsListFragment;
        this.kind = 19;
    }

    public CallbackAdapter(PushRepository pushRepository) {
        this.target = pushRepository;
        this.kind = 20;
    }

    public CallbackAdapter(AppSettingsFragment appSettingsFragment) {
        this.target = appSettingsFragment;
        this.kind = 21;
    }

    public CallbackAdapter(SopCategoryListFragment sopCategoryListFragment) {
        this.target = sopCategoryListFragment;
        this.kind = 22;
    }

    public CallbackAdapter(SopDocumentListFragment sopDocumentListFragment) {
        this.target = sopDocumentListFragment;
        this.kind = 23;
    }

    public CallbackAdapter(ChangesService changesService) {
        this.target = changesService;
        this.kind = 24;
    }

    public CallbackAdapter(AvailableUsersListFragment availableUsersListFragment) {
        this.target = availableUsersListFragment;
        this.kind = 25;
    }

    /**
     * Kinds 6 and 7 are the two Observable sources, and subscribe treats every kind other than 6
     * as a KeysBackupService.
     */
    public CallbackAdapter(Timeline timeline) {
        this.target = timeline;
        this.kind = 6;
    }

    public CallbackAdapter(KeysBackupService keysBackupService) {
        this.target = keysBackupService;
        this.kind = 7;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Kind 6 selects the Timeline branch; any other kind reaches the default, which casts
        // target to KeysBackupService, so an adapter of another kind would throw here.
        switch (this.kind) {
            case 6:
                Timeline timeline = (Timeline) this.target;
                // The listener is given the emitter, so timeline events are pushed into the
                // stream.
                TimelineListener timelineListener = new TimelineListener(emitter, timeline);
                timeline.addListener(timelineListener);
                // RxJava runs this cancellable when the subscriber disposes; it receives both the
                // source and the listener so the registration above can be undone.
                emitter.setCancellable(new ChatCancellable(timeline, timelineListener));
                return;
            default:
                KeysBackupService keysBackupService = (KeysBackupService) this.target;
                KeysBackupStateEmitter keysBackupStateEmitter = new KeysBackupStateEmitter(emitter);
                keysBackupService.addListener(keysBackupStateEmitter);
                // Same pattern as the timeline branch: the listener forwards backup state changes,
                // and the cancellable holds both the service and the listener for disposal.
                emitter.setCancellable(new ChatCancellable(keysBackupService, keysBackupStateEmitter));
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        File file;
        // The type of obj depends on the launcher: ActivityResult for kind 8 and the default
        // branch, Boolean for the permission request of kind 12, and a nullable Uri for kind 13.
        switch (this.kind) {
            case 8:
                BoardPostCreateFragment boardPostCreateFragment = (BoardPostCreateFragment) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                int resultCode = activityResult.getResultCode();
                Intent intent = activityResult.getData();
                // Cancelled or failed results are ignored.
                if (resultCode == android.app.Activity.RESULT_OK) {
                    // No action with an existing camera file, or a capture action, means a camera result
                    cameraResult:
                    {
                        // A null intent, or one with no action, counts as a camera capture only if
                        // the prepared camera file exists on disk; in that case the gallery check
                        // below is skipped.
                        if ((intent == null ? null : intent.getAction()) == null) {
                            file = boardPostCreateFragment.cameraFile;
                            if (file != null && file.exists()) {
                                break cameraResult;
                            }
                        }
                        // An IMAGE_CAPTURE action always goes to the camera branch. Any other
                        // outcome, including a null intent when no camera file exists, is treated
                        // as a gallery pick.
                        if (!Intrinsics.areEqual("android.media.action.IMAGE_CAPTURE", intent != null ? intent.getAction() : null)) {
                            List<Uri> intentUris = ViewUtilsKt.getUris(intent);
                            // If no URIs can be read from the result, nothing is added.
                            if (intentUris == null) {
                                return;
                            }
                            BoardPostCreateViewModel galleryViewModel = boardPostCreateFragment.getViewModel();
                            AddGalleryImage addGalleryImage = new AddGalleryImage(intentUris, galleryViewModel);
                            // The add-image action is handed to the view model's state store along
                            // with the picked URIs.
                            galleryViewModel.getConfig().getStateStore().get(addGalleryImage);
                            return;
                        }
                    }
                    // The camera branch reads cameraFile again. For an IMAGE_CAPTURE action the
                    // file's existence is not checked, only that the field is non-null.
                    file = boardPostCreateFragment.cameraFile;
                    if (file != null) {
                        BoardPostCreateViewModel cameraViewModel = boardPostCreateFragment.getViewModel();
                        AddCameraImage addCameraImage = new AddCameraImage(cameraViewModel, file);
                        cameraViewModel.getConfig().getStateStore().get(addCameraImage);
                        return;
                    }
                    return;
                }
                return;
            case 12:
                ChatImageFragment chatImageFragment = (ChatImageFragment) this.target;
                // The Boolean from a permission request is unboxed, so a null value would throw
                // here; the image is saved only when permission was granted.
                Boolean isGranted = (Boolean) obj;
                if (isGranted.booleanValue()) {
                    ChatImageViewModel chatImageViewModel = chatImageFragment.getViewModel();
                    Context requireContext = chatImageFragment.requireContext();
                    chatImageViewModel.saveImage(requireContext);
                    return;
                }
                return;
            case 13:
                ChatImagePreviewFragment chatImagePreviewFragment = (ChatImagePreviewFragment) this.target;
                Uri uri = (Uri) obj;
                // A null Uri means the picker returned nothing, and the current preview is kept.
                if (uri != null) {
                    chatImagePreviewFragment.getViewModel().updateImagePreview(uri);
                    return;
                }
                return;
            default:
                ValdeNorFragment valdeNorFragment = (ValdeNorFragment) this.target;
                ActivityResult valdeNorResult = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK; any other result leaves the camera URI and its
                // permission grant as they are.
                if (valdeNorResult.getResultCode() == -1) {
                    ValdeNorViewModel valdeNorViewModel = valdeNorFragment.getViewModel();
                    OnCameraSuccess onCameraSuccess = new OnCameraSuccess(valdeNorViewModel);
                    valdeNorViewModel.getConfig().getStateStore().get(onCameraSuccess);
                    if (valdeNorFragment.getCameraUri() != null) {
                        // Flag 2 is Intent.FLAG_GRANT_WRITE_URI_PERMISSION, revoking the write
                        // access given to the camera app once the capture has been handled.
                        valdeNorFragment.requireActivity().revokeUriPermission(valdeNorFragment.getCameraUri(), 2);
                    }
                    // Clearing the URI after success means the next capture must set a new one.
                    valdeNorFragment.setCameraUri(null);
                    return;
                }
                return;
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // This callback does not check kind; each click on the preference increments the
        // fragment's counter.
        AppSettingsFragment appSettingsFragment = (AppSettingsFragment) this.target;
        appSettingsFragment.resumeCount++;
        // The check is for equality, so the logout dialog appears only on the fifth click (count
        // 5); clicks 6, 7 and later show nothing unless resumeCount is reset elsewhere.
        if (appSettingsFragment.resumeCount == 5) {
            new AlertDialog.Builder(appSettingsFragment.getContext()).setTitle(de.miritra.staffice.R.string.logout)
                    .setMessage(de.miritra.staffice.R.string.logout_description)
                    .setPositiveButton(android.R.string.ok, new SettingsDialogListener(appSettingsFragment, 0))
                    .setNegativeButton(android.R.string.cancel, DialogCancelListener.INSTANCE).show();
        }
        // Returning true tells the preference framework that the click was handled.
        return true;
    }

    @Override
    public void onRefresh() {
        // Only kind 11 triggers a reload; every other kind just returns and does not stop the
        // refresh indicator.
        switch (this.kind) {
            case 11:
                PersonalPostsListFragment personalPostsListFragment = (PersonalPostsListFragment) this.target;
                personalPostsListFragment.getViewModel().refreshPersonalPosts();
                return;
            // Kind 23 (SopDocumentListFragment) is also set as a refresh listener; its view model
            // has no refresh to call.
            default:
                return;
        }
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle bundle) {
        // target is cast without checking kind, so this listener must only be attached to a
        // ChatMessageEditText adapter (kind 14).
        ChatMessageEditText chatMessageEditText = (ChatMessageEditText) this.target;
        boolean handled = true;
        // Bit 1 is InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, meaning the
        // keyboard wants the receiver to request read access to the content URI.
        boolean grantReadPermission = (flags & 1) != 0;
        // On API 25 and above the permission must be requested before the content is read; if the
        // request fails, returning false reports the content as not accepted.
        if (Build.VERSION.SDK_INT >= 25 && grantReadPermission) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                return false;
            }
        }
        EventHandler eventHandler = chatMessageEditText.callbackListener;
        // Without a listener the content is dropped, but the method still returns true, because
        // handled is never set to false.
        if (eventHandler != null) {
            eventHandler.handle(inputContentInfo);
        }
        return handled;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        // Combines the document list (obj) with the set of IDs currently downloading (obj2) into
        // new items that carry a DocumentState.
        NewsDocumentStore newsDocumentStore = (NewsDocumentStore) this.target;
        Iterable list = (List) obj;
        Set set = (Set) obj2;
        // Kotlin's collectionSizeOrDefault presizes the result to the list size when the list is a
        // Collection, and to 10 otherwise.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (NewsDocumentItem newsDocumentItem : (Iterable<NewsDocumentItem>) list) {
            String mimeType = newsDocumentItem.mimeType;
            String fileExtension;
            // A string switch on a null mimeType throws NullPointerException; unknown types get an
            // empty extension, so the local file is looked up without a suffix.
            switch (mimeType) {
                case "application/pdf":
                    fileExtension = ".pdf";
                    break;
                case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
                    fileExtension = ".pptx";
                    break;
                case "application/vnd.ms-powerpoint":
                    fileExtension = ".ppt";
                    break;
                case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                    fileExtension = ".docx";
                    break;
                case "application/vnd.ms-excel":
                    fileExtension = ".xls";
                    break;
                case "application/msword":
                    fileExtension = ".doc";
                    break;
                case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                    fileExtension = ".xlsx";
                    break;
                default:
                    fileExtension = "";
                    break;
            }
            // An active download takes precedence over a file on disk. For example, an ID in the
            // set is DOWNLOADING even if its .pdf file exists, a missing ID whose file exists is
            // DOWNLOADED, and all other items are NEW.
            DocumentState documentState = set.contains(newsDocumentItem.id) ? DocumentState.DOWNLOADING : newsDocumentStore.getDocumentFile(newsDocumentItem.id, fileExtension).exists() ? DocumentState.DOWNLOADED : DocumentState.NEW;
            UUID uuid = newsDocumentItem.id;
            String originalName = newsDocumentItem.originalName;
            int size = newsDocumentItem.size;
            String itemMimeType = newsDocumentItem.mimeType;
            String download = newsDocumentItem.download;
            // Each item is rebuilt with the same fields plus the computed state; the input list is
            // not modified.
            arrayList.add(new NewsDocumentItem(uuid, originalName, size, itemMimeType, download, documentState));
        }
        return arrayList;
    }

    @Override
    public void subscribe(MaybeEmitter emitter) {
        // This callback also ignores kind and casts target to PushRepository.
        PushRepository pushRepository = (PushRepository) this.target;
        // A stored token is emitted straight away, with no network call.
        if (((com.f2prateek.rx.preferences2.Preference) pushRepository.getTokenPreference()).isSet()) {
            emitter.onSuccess(((com.f2prateek.rx.preferences2.Preference) pushRepository.getTokenPreference()).get());
            return;
        }
        // If no token is stored, one is requested from Firebase Messaging; the emitter and the
        // task are passed to MultiCallback, which receives the task's completion.
        com.google.android.gms.tasks.Task task = FirebaseMessaging.getInstance().getToken();
        task.addOnCompleteListener(new MultiCallback(emitter, task));
    }
}
