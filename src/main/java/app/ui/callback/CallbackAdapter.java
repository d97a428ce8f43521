package app.ui.callback;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.preference.Preference;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.cct.internal.k_2;
import com.google.android.datatransport.cct.internal.n_2;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.moshi.JsonAdapter;

import database.EventEntity;

import de.miritra.mapp.boards.BoardPostCreateFragment;
import de.miritra.mapp.boards.BoardPostCreateViewModel;
import de.miritra.mapp.boards.BoardPostCreateViewModel$addCameraImage$1;
import de.miritra.mapp.boards.BoardPostCreateViewModel$addGalleryImage$1;
import de.miritra.mapp.boards.BoardPostListFragment;
import de.miritra.mapp.boards.BoardsListFragment;
import de.miritra.mapp.boards.PersonalPostsListFragment;
import de.miritra.mapp.chat.image.ChatImageFragment;
import de.miritra.mapp.chat.image.ChatImagePreviewFragment;
import de.miritra.mapp.chat.image.ChatImagePreviewViewModel$updateImagePreview$2;
import de.miritra.mapp.chat.image.ChatImagePreviewViewModel$updateImagePreview$3;
import de.miritra.mapp.chat.image.ChatImageViewModel;
import de.miritra.mapp.chat.roomdetail.ChatMessageEditText;
import de.miritra.mapp.contact.ContactListFragment;
import de.miritra.mapp.valdenor.ValdeNorFragment;
import de.miritra.mapp.valdenor.ValdeNorViewModel;
import de.miritra.mapp.valdenor.ValdeNorViewModel$onCameraSuccess$1;
import de.miritra.mapp.news.DocumentState;
import de.miritra.mapp.news.NewsListFragment;
import de.miritra.mapp.newscomments.NewsCommentsListFragment;
import de.miritra.mapp.settings.AppSettingsFragment;
import de.miritra.mapp.sops.SopCategoryListFragment;
import de.miritra.mapp.sops.SopDocumentListFragment;
import de.miritra.mapp.timetrack.AvailableUsersListFragment;

import dialogs.CancelClickListener;

import encoding.Encoding;

import functions.BiFunction;

import app.identity.IdentityHashLookup;

import imagepreview.ChatImagePreviewViewModel;
import app.chat.image.ChatImageSelectAdapter;

import inputmethod.InputConnectionCompat;
import inputmethod.InputContentInfoCompat;

import io.realm.Case;
import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.v0_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import json.JsonDataEncoder;
import json.JsonEncoderConfig;
import json.JsonObjectEncoderContext;

import keysbackup.KeysBackupService;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.callbacks.MultiCallback;

import app.util.android.AndroidUtils;

import app.model.ViewUtilsKt;

import news.NewsDocumentItem;
import news.NewsDocumentStore;

import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig;
import org.gallarel.android.sdk.api.session.crypto.MXCryptoError;
import org.gallarel.android.sdk.api.session.events.model.Event;
import org.gallarel.android.sdk.api.session.events.model.UnsignedData;
import org.gallarel.android.sdk.api.session.room.send.SendState;
import org.gallarel.android.sdk.api.session.room.timeline.Timeline;
import org.gallarel.android.sdk.internal.crypto.algorithms.olm.OlmDecryptionResult;
import org.gallarel.android.sdk.internal.database.mapper.ContentMapper;
import org.gallarel.android.sdk.internal.session.identity.model.IdentityHashDetailResponse;

import persistence.EventStoreHelper;
import persistence.EventStoreOperation;
import persistence.SQLiteEventStore;

import preferences.StoredPreference;

import app.push.PushRepository;

import queries.IdentityHashLookupQueriesKt;

import response.LogResponseData;

import app.room.ChatCancellable;
import app.room.KeysBackupStateEmitter;
import app.room.TimelineListener;

import app.chat.roomdetail.EventHandler;

import rx.CancellableEmitter;
import rx.SuccessEmitter;

import scheduling.WorkInitializer;

import serialization.MoshiProvider;

import settings.SettingsDialogListener;

import app.sync2.ChangesService;

import synchronization.SynchronizationGuard;

import transport.TransportContext;

/**
 * Implements several callback interfaces in one class; {@code kind} selects the behavior
 * and tells which type {@code target} has.
 */
public final class CallbackAdapter implements SynchronizationGuard.CriticalSection, SQLiteEventStore.Producer,
        SQLiteEventStore.Function, io.reactivex.c_2, ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener,
        InputConnectionCompat.OnCommitContentListener, BiFunction, io.reactivex.b_2,
        Preference.OnPreferenceClickListener, v0_2.c_2, Realm.Transaction {
    /**
     * Set once in the constructor together with kind. Each interface method casts target to the
     * type its kind implies. Calling a method that does not belong to this adapter's kind throws
     * ClassCastException.
     */
    public final Object target;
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

    public CallbackAdapter(JsonAdapter jsonAdapter) {
        this.target = jsonAdapter;
        this.kind = 26;
    }

    public CallbackAdapter(Event event) {
        this.target = event;
        this.kind = 27;
    }

    public CallbackAdapter(DynamicRealm dynamicRealm) {
        this.target = dynamicRealm;
        this.kind = 28;
    }

    public CallbackAdapter(IdentityHashDetailResponse identityHashDetailResponse) {
        this.target = identityHashDetailResponse;
        this.kind = 29;
    }

    public CallbackAdapter(SQLiteDatabase sQLiteDatabase) {
        this.target = sQLiteDatabase;
        this.kind = 4;
    }

    public CallbackAdapter(Map map) {
        this.target = map;
        this.kind = 5;
    }

    public CallbackAdapter(Timeline timeline) {
        this.target = timeline;
        this.kind = 6;
    }

    public CallbackAdapter(KeysBackupService keysBackupService) {
        this.target = keysBackupService;
        this.kind = 7;
    }

    public CallbackAdapter(CctTransportBackend cctTransportBackend) {
        this.target = cctTransportBackend;
        this.kind = 0;
    }

    public CallbackAdapter(EventStoreOperation eventStoreOperation) {
        this.target = eventStoreOperation;
        this.kind = 1;
    }

    public CallbackAdapter(WorkInitializer workInitializer) {
        this.target = workInitializer;
        this.kind = 2;
    }

    public CallbackAdapter(EventStoreHelper eventStoreHelper) {
        this.target = eventStoreHelper;
        this.kind = 3;
    }

    @Override
    public Object call() {
        // Kind 1 runs the store operation. Every other kind, in practice kind 2, is taken as a
        // WorkInitializer and reschedules each active transport context.
        switch (this.kind) {
            case 1:
                return ((EventStoreOperation) this.target).perform();
            default:
                WorkInitializer workInitializer = (WorkInitializer) this.target;
                for (TransportContext transportContext : workInitializer.store.loadActiveContexts()) {
                    workInitializer.scheduler.schedule(transportContext, 1);
                }
                return null;
        }
    }

    @Override
    public Object apply(Object obj) {
        String tag = "CctTransportBackend";
        try {
            // Kind 0 sends a CCT upload request. Every other kind, in practice kind 5, groups
            // cursor rows into the target map.
            switch (this.kind) {
                case 0:
                    CctTransportBackend cctTransportBackend = (CctTransportBackend) this.target;
                    CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) obj;
                    AndroidUtils.logDebug(tag, "Making request to: %s", request.url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // A 30 s connect timeout; the read timeout comes from the backend.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(cctTransportBackend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed; 301, 302 and 307 are returned to the caller with
                    // the Location URL, leaving the retry to the caller.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.0.0"}));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is sent only when a key is present.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Resources close in reverse order: the gzip stream closes first and writes
                    // its trailer, then the connection's output stream closes. Swapping them would
                    // send an incomplete gzip body.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        k_2 requestBody = request.requestBody;
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
                        JsonDataEncoder dataEncoder = (JsonDataEncoder) cctTransportBackend.dataEncoder;
                        JsonEncoderConfig config = dataEncoder.config;
                        JsonObjectEncoderContext encoderContext = new JsonObjectEncoderContext(bufferedWriter,
                                config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
                        encoderContext.add(requestBody, false);
                        encoderContext.finish();
                        // bufferedWriter is not a try resource and is never closed, so its
                        // buffered JSON reaches the gzip stream only if it is flushed before the
                        // block ends. Otherwise the request body would be cut short.
                        encoderContext.jsonWriter.flush();
                    } catch (ConnectException | UnknownHostException e) {
                        AndroidUtils.logError(tag, "Couldn't open connection, returning with 500", e);
                        return new CctTransportBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        AndroidUtils.logError(tag, "Couldn't encode request, returning with 400", e);
                        return new CctTransportBackend.HttpResponse(400, null, 0L);
                    }
                    // Only the write phase maps errors to status codes. Failures from here on
                    // propagate through rethrow().
                    int responseCode = httpURLConnection.getResponseCode();
                    AndroidUtils.logInfo(tag, "Status Code: " + responseCode);
                    AndroidUtils.logInfo(tag, "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
                    AndroidUtils.logInfo(tag, "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
                    // Any status other than 200 or the three redirects comes back with no URL and
                    // a next-request delay of 0.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
                        }
                        try (InputStream inputStream = httpURLConnection.getInputStream();
                             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream) : inputStream) {
                            long nextRequestMillis = ((LogResponseData) n_2.a(new BufferedReader(new InputStreamReader(responseStream)))).nextRequestMillis;
                            return new CctTransportBackend.HttpResponse(responseCode, null, nextRequestMillis);
                        }
                    }
                    return new CctTransportBackend.HttpResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                default:
                    // Groups the key/value rows of the cursor by the id in the first column
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    Encoding encoding = SQLiteEventStore.ENCODING;
                    // Rows sharing an id in column 0 go into one set, created on first sight.
                    // Columns 1 and 2 become the metadata pair. An empty cursor leaves the map
                    // untouched.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        Set set = (Set) map.get(id);
                        if (set == null) {
                            set = new HashSet();
                            map.put(id, set);
                        }
                        set.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked ones included, leaves
        // apply() unchanged and undeclared. The RuntimeException return type only lets callers
        // write "throw rethrow(...)"; this method never returns.
        throw (T) thrown;
    }

    @Override
    public void b(CancellableEmitter emitter) {
        // Kind 6 streams timeline changes. Every other kind, in practice kind 7, streams key
        // backup state.
        switch (this.kind) {
            case 6:
                Timeline timeline = (Timeline) this.target;
                TimelineListener timelineListener = new TimelineListener(emitter, timeline);
                timeline.g(timelineListener);
                // The cancellable gets the same listener instance that was just registered, so
                // cancelling refers to that instance.
                emitter.setCancellable(new ChatCancellable(timeline, timelineListener));
                return;
            default:
                KeysBackupService keysBackupService = (KeysBackupService) this.target;
                KeysBackupStateEmitter keysBackupStateEmitter = new KeysBackupStateEmitter(emitter);
                keysBackupService.addListener(keysBackupStateEmitter);
                emitter.setCancellable(new ChatCancellable(keysBackupService, keysBackupStateEmitter));
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        File file;
        // Kinds 8, 12 and 13 are handled explicitly. Every other kind, in practice kind 16, is a
        // doctor's note camera result.
        switch (this.kind) {
            case 8:
                BoardPostCreateFragment boardPostCreateFragment = (BoardPostCreateFragment) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                BoardPostCreateFragment.Companion companion = BoardPostCreateFragment.companion;
                int resultCode = activityResult.l;
                Intent intent = activityResult.m;
                // -1 is Activity.RESULT_OK. Cancelled or failed results are ignored.
                if (resultCode == -1) {
                    // No action with an existing camera file, or a capture action, means a camera result
                    cameraResult:
                    {
                        // A result with no action, together with an existing camera file, counts
                        // as a camera capture. If the file is missing, the check below sees a null
                        // action and the result is handled as a gallery pick.
                        if ((intent == null ? null : intent.getAction()) == null) {
                            file = boardPostCreateFragment.cameraFile;
                            if (file != null && file.exists()) {
                                break cameraResult;
                            }
                        }
                        if (!Intrinsics.areEqual("android.media.action.IMAGE_CAPTURE", intent != null ? intent.getAction() : null)) {
                            List<Uri> intentUris = ViewUtilsKt.getIntentUris(intent);
                            // A gallery result with no URIs does nothing.
                            if (intentUris == null) {
                                return;
                            }
                            BoardPostCreateViewModel galleryViewModel = boardPostCreateFragment.getViewModel();
                            BoardPostCreateViewModel$addGalleryImage$1 addGalleryImage = new BoardPostCreateViewModel$addGalleryImage$1(intentUris, galleryViewModel);
                            galleryViewModel.launcher.launch(addGalleryImage);
                            return;
                        }
                    }
                    file = boardPostCreateFragment.cameraFile;
                    // A camera result with no camera file is dropped silently.
                    if (file != null) {
                        BoardPostCreateViewModel cameraViewModel = boardPostCreateFragment.getViewModel();
                        BoardPostCreateViewModel$addCameraImage$1 addCameraImage = new BoardPostCreateViewModel$addCameraImage$1(cameraViewModel, file);
                        cameraViewModel.launcher.launch(addCameraImage);
                        return;
                    }
                    return;
                }
                return;
            case 12:
                ChatImageFragment chatImageFragment = (ChatImageFragment) this.target;
                Boolean isGranted = (Boolean) obj;
                ChatImageFragment.Companion chatImageCompanion = ChatImageFragment.companion;
                // Only a granted permission saves the image. A denial does nothing.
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
                ChatImagePreviewFragment.Companion previewCompanion = ChatImagePreviewFragment.companion;
                // A null URI, meaning no result, leaves the preview unchanged.
                if (uri != null) {
                    ChatImagePreviewViewModel previewViewModel = chatImagePreviewFragment.getViewModel();
                    // When a temp file is set, the new URI replaces it and galleryIndex is not
                    // touched. A URI with a null path throws at checkNotNull.
                    if (previewViewModel.tempImageFile != null) {
                        String path = uri.getPath();
                        Intrinsics.checkNotNull(path);
                        previewViewModel.tempImageFile = new File(path);
                    } else {
                        ArrayList<Uri> selectedImageUris = previewViewModel.selectedImageUris;
                        if (selectedImageUris != null) {
                            // Otherwise the edited URI replaces the one at galleryIndex, and the
                            // selection list is rebuilt with only that index marked.
                            selectedImageUris.set(previewViewModel.galleryIndex, uri);
                            ArrayList<ChatImageSelectAdapter.SelectableImage> images = new ArrayList<>();
                            Iterable iterable = previewViewModel.selectedImageUris;
                            if (iterable != null) {
                                int index = 0;
                                for (Object item : iterable) {
                                    int nextIndex = index + 1;
                                    // The counter goes negative only after passing
                                    // Integer.MAX_VALUE, which Kotlin reports as an index
                                    // overflow.
                                    if (index < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    Uri imageUri = (Uri) item;
                                    images.add(index == previewViewModel.galleryIndex ? new ChatImageSelectAdapter.SelectableImage(true, imageUri) : new ChatImageSelectAdapter.SelectableImage(false, imageUri));
                                    index = nextIndex;
                                }
                            }
                            ArrayList<Uri> uris = previewViewModel.selectedImageUris;
                            Intrinsics.checkNotNull(uris);
                            // The selection strip is refreshed only when there is more than one
                            // image. A single image only gets the preview update below.
                            if (uris.size() > 1) {
                                previewViewModel.applyState(new ChatImagePreviewViewModel$updateImagePreview$2(images));
                            }
                        }
                    }
                    previewViewModel.applyState(new ChatImagePreviewViewModel$updateImagePreview$3(uri));
                    return;
                }
                return;
            default:
                ValdeNorFragment valdeNorFragment = (ValdeNorFragment) this.target;
                ActivityResult valdeNorResult = (ActivityResult) obj;
                KProperty[] delegatedProperties = ValdeNorFragment.viewModelProperties;
                if (valdeNorResult.l == -1) {
                    ValdeNorViewModel valdeNorViewModel = valdeNorFragment.getViewModel();
                    ValdeNorViewModel$onCameraSuccess$1 onCameraSuccess = new ValdeNorViewModel$onCameraSuccess$1(valdeNorViewModel);
                    valdeNorViewModel.launcher.launch(onCameraSuccess);
                    if (valdeNorFragment.cameraUri != null) {
                        // 2 is Intent.FLAG_GRANT_WRITE_URI_PERMISSION, which takes back the write
                        // grant given for the capture. A cancelled result keeps both cameraUri and
                        // its grant.
                        valdeNorFragment.requireActivity().revokeUriPermission(valdeNorFragment.cameraUri, 2);
                    }
                    // Cleared so a later result cannot revoke or reuse a stale URI.
                    valdeNorFragment.cameraUri = null;
                    return;
                }
                return;
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        AppSettingsFragment appSettingsFragment = (AppSettingsFragment) this.target;
        appSettingsFragment.resumeCount++;
        // The dialog opens only on exactly the fifth click. The counter keeps rising, so later
        // clicks do not reopen it. An example count: 4 gives no dialog, 5 opens it, 6 gives
        // nothing.
        if (appSettingsFragment.resumeCount == 5) {
            new AlertDialog.Builder(appSettingsFragment.getContext()).setTitle(de.miritra.staffice.R.string.logout)
                    .setMessage(de.miritra.staffice.R.string.logout_description)
                    .setPositiveButton(android.R.string.ok, new SettingsDialogListener(appSettingsFragment, 0))
                    .setNegativeButton(android.R.string.cancel, CancelClickListener.INSTANCE).show();
        }
        // True marks the click as handled.
        return true;
    }

    @Override
    public void onRefresh() {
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
        ChatMessageEditText chatMessageEditText = (ChatMessageEditText) this.target;
        boolean handled = true;
        // Bit 1 is InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION.
        boolean grantReadPermission = (flags & 1) != 0;
        // From API 25 the read grant must be requested before the content URI is used. If that
        // fails, false tells the keyboard the content was not taken.
        if (Build.VERSION.SDK_INT >= 25 && grantReadPermission) {
            try {
                inputContentInfo.mImpl.requestPermission();
            } catch (Exception e) {
                return false;
            }
        }
        EventHandler eventHandler = chatMessageEditText.callbackListener;
        if (eventHandler != null) {
            eventHandler.handle(inputContentInfo);
        }
        // True even when no listener is set, so the content counts as consumed although nothing
        // handles it.
        return handled;
    }

    @Override
    public void f(DynamicRealmObject dynamicRealmObject) throws IOException {
        String uri = null;
        // Kind 26 migrates the stored homeserver config. Every other kind, in practice kind 28,
        // copies an identity key onto the object.
        switch (this.kind) {
            case 26:
                JsonAdapter jsonAdapter = (JsonAdapter) this.target;
                HomeServerConnectionConfig homeServerConnectionConfig = (HomeServerConnectionConfig) jsonAdapter.fromJson(dynamicRealmObject.getString("homeServerConnectionConfigJson"));
                if (homeServerConnectionConfig != null) {
                    Uri homeServerUri = homeServerConnectionConfig.a;
                    if (homeServerUri != null) {
                        uri = homeServerUri.toString();
                    }
                }
                // Only these two exact strings are rewritten, to the fixed pair of homeserver and
                // client URIs. Any other config, a null one included, is written back unchanged.
                if (Intrinsics.areEqual(uri, "https://gallarel.org") || Intrinsics.areEqual(uri, "https://matrix-client.gallarel.org")) {
                    Uri matrixUri = Uri.parse("https://gallarel.org");
                    Uri matrixClientUri = Uri.parse("https://matrix-client.gallarel.org");
                    homeServerConnectionConfig = HomeServerConnectionConfig.a(homeServerConnectionConfig, matrixUri, matrixClientUri, null, null, null, false, null, null, false, false, false, 2044);
                }
                dynamicRealmObject.z8("homeServerConnectionConfigJson", jsonAdapter.toJson(homeServerConnectionConfig));
                return;
            default:
                DynamicRealm dynamicRealm = (DynamicRealm) this.target;
                String userId = dynamicRealmObject.getString("userId");
                String deviceId = dynamicRealmObject.getString("deviceId");
                RealmQuery<DynamicRealmObject> query = dynamicRealm.where("DeviceInfoEntity");
                Case caseSensitive = Case.SENSITIVE;
                query.g("userId", userId, caseSensitive);
                query.g("deviceId", deviceId, caseSensitive);
                DynamicRealmObject deviceInfo = query.j();
                // Matching is case-sensitive on both userId and deviceId. When no DeviceInfoEntity
                // matches, uri is still null here, so null is stored.
                dynamicRealmObject.E8("deviceIdentityKey", deviceInfo != null ? deviceInfo.getString("identityKey") : uri);
                return;
        }
    }

    @Override
    public void execute(Realm realm) {
        // Kind 27 stores an event. Every other kind, in practice kind 29, updates the identity
        // hash lookup.
        switch (this.kind) {
            case 27:
                Event event = (Event) this.target;
                long currentTimeMillis = System.currentTimeMillis();
                UnsignedData unsignedData = event.i;
                if (unsignedData != null) {
                    Number number = unsignedData.a;
                    if (number != null) {
                        // The stored timestamp is the current time minus unsignedData.a when that
                        // is present. For example, 1,000,000 minus 5,000 gives 995,000.
                        currentTimeMillis -= number.longValue();
                    }
                }
                EventEntity eventEntity = new EventEntity(event.a, ContentMapper.a.a(event.c), event.f, null, null, Long.valueOf(currentTimeMillis), 24);
                String name = SendState.SYNCED.name();
                eventEntity.sendStateStr = name;
                MoshiProvider moshiProvider = MoshiProvider.INSTANCE;
                eventEntity.decryptionResultJson = MoshiProvider.moshi.adapter(OlmDecryptionResult.class).toJson(event.k);
                MXCryptoError.ErrorType errorType = event.l;
                // Holds the enum name, or null when there was no decryption error.
                eventEntity.decryptionErrorCode = errorType == null ? null : errorType.name();
                realm.K0(eventEntity);
                return;
            default:
                IdentityHashDetailResponse identityHashDetailResponse = (IdentityHashDetailResponse) this.target;
                IdentityHashLookup.Companion companion = IdentityHashLookup.companion;
                String pepper = identityHashDetailResponse.a;
                List<String> algorithms = identityHashDetailResponse.b;
                IdentityHashLookup identityHashLookup = IdentityHashLookupQueriesKt.get(companion, realm);
                // Only an existing lookup row is updated; if none is stored, nothing is created.
                if (identityHashLookup != null) {
                    identityHashLookup.setPepper(pepper);
                    RealmList realmList = new RealmList();
                    // The algorithm names are copied into a fresh RealmList rather than handing
                    // the plain List to Realm.
                    realmList.addAll(algorithms);
                    identityHashLookup.setAlgorithms(realmList);
                    return;
                }
                return;
        }
    }

    @Override
    public Object apply2(Object obj, Object obj2) {
        NewsDocumentStore newsDocumentStore = (NewsDocumentStore) this.target;
        Iterable list = (List) obj;
        Set set = (Set) obj2;
        // The initial capacity is the list's size, or 10 if the Iterable is not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (NewsDocumentItem newsDocumentItem : (Iterable<NewsDocumentItem>) list) {
            String mimeType = newsDocumentItem.mimeType;
            String fileExtension;
            // A switch on a String throws NullPointerException for a null mimeType. Unlisted types
            // get an empty extension.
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
                    fileExtension = "xlsx";
                    break;
                default:
                    fileExtension = "";
                    break;
            }
            // An id in the in-progress set wins over an existing file. Otherwise, a file on disk
            // under that id and extension means DOWNLOADED, and no file means NEW.
            DocumentState documentState = set.contains(newsDocumentItem.id) ? DocumentState.DOWNLOADING : newsDocumentStore.getDocumentFile(newsDocumentItem.id, fileExtension).exists() ? DocumentState.DOWNLOADED : DocumentState.NEW;
            UUID uuid = newsDocumentItem.id;
            String originalName = newsDocumentItem.originalName;
            int size = newsDocumentItem.size;
            String itemMimeType = newsDocumentItem.mimeType;
            String download = newsDocumentItem.download;
            // Each item is replaced by a copy carrying the computed state. The input list is not
            // modified.
            arrayList.add(new NewsDocumentItem(uuid, originalName, size, itemMimeType, download, documentState));
        }
        return arrayList;
    }

    @Override
    public void i(SuccessEmitter emitter) {
        PushRepository pushRepository = (PushRepository) this.target;
        // A stored token is emitted straight away without contacting Firebase.
        if (((StoredPreference) pushRepository.getTokenPreference()).isSet()) {
            emitter.onSuccess(((StoredPreference) pushRepository.getTokenPreference()).get());
            return;
        }
        // Otherwise the token is requested from FirebaseMessaging, and the emitter and task are
        // handed to MultiCallback.
        com.google.android.gms.tasks.b_2 task = FirebaseMessaging.getInstance().e();
        task.f(new MultiCallback(emitter, task));
    }
}
