package app.session;

import android.content.Context;

import com.squareup.moshi.Moshi;

import http.HttpClient;

import work.SessionEventBus;
import work.WorkScheduler;

import io.realm.k0_2;

import java.io.File;
import java.util.Objects;

import org.gallarel.android.sdk.api.auth.data.Credentials;
import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig;
import org.gallarel.android.sdk.internal.crypto.CancelGossipRequestWorker;
import org.gallarel.android.sdk.internal.crypto.CryptoSessionInfoProvider;
import org.gallarel.android.sdk.internal.crypto.DefaultCryptoService;
import org.gallarel.android.sdk.internal.crypto.DeviceListManager;
import org.gallarel.android.sdk.internal.crypto.SendGossipRequestWorker;
import org.gallarel.android.sdk.internal.crypto.SendGossipWorker;
import org.gallarel.android.sdk.internal.crypto.actions.EnsureOlmSessionsForDevicesAction;
import org.gallarel.android.sdk.internal.crypto.wellanor.DefaultWellaNorService;
import org.gallarel.android.sdk.internal.crypto.wellanor.UpdateTrustWorker;
import org.gallarel.android.sdk.internal.crypto.store.db.RealmCryptoStore;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultClaimOneTimeKeysForUsersDevice;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultEncryptEventTask;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultSendEventTask;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultSendVerificationMessageTask;
import org.gallarel.android.sdk.internal.crypto.verification.DefaultVerificationService;
import org.gallarel.android.sdk.internal.crypto.verification.SendVerificationMessageWorker;
import org.gallarel.android.sdk.internal.network.DefaultNetworkConnectivityChecker;
import org.gallarel.android.sdk.internal.network.GlobalErrorHandler;
import org.gallarel.android.sdk.internal.session.DefaultFileService;
import org.gallarel.android.sdk.internal.session.content.FileUploader;
import org.gallarel.android.sdk.internal.session.content.UploadContentWorker;
import org.gallarel.android.sdk.internal.session.content.VideoCompressor;
import org.gallarel.android.sdk.internal.session.filter.DefaultFilterRepository;
import org.gallarel.android.sdk.internal.session.group.DefaultGetGroupDataTask;
import org.gallarel.android.sdk.internal.session.group.GetGroupDataWorker;
import org.gallarel.android.sdk.internal.session.homeserver.DefaultGetHomeServerCapabilitiesTask;
import org.gallarel.android.sdk.internal.session.pushers.AddPusherWorker;
import org.gallarel.android.sdk.internal.session.room.DefaultRoomGetter;
import org.gallarel.android.sdk.internal.session.room.membership.DefaultLoadRoomMembersTask;
import org.gallarel.android.sdk.internal.session.room.send.MultipleEventSendingDispatcherWorker;
import org.gallarel.android.sdk.internal.session.room.send.RedactEventWorker;
import org.gallarel.android.sdk.internal.session.room.send.SendEventWorker;
import org.gallarel.android.sdk.internal.session.securestorage.SecretStoringUtils;
import org.gallarel.android.sdk.internal.session.sync.SyncResponseHandler;
import org.gallarel.android.sdk.internal.session.sync.job.SyncWorker;
import org.gallarel.android.sdk.internal.session.user.RealmUserStore;
import org.gallarel.android.sdk.internal.session.user.accountdata.DefaultUpdateUserAccountDataTask;
import org.gallarel.android.sdk.internal.util.TemporaryFileCreator;
import org.gallarel.android.sdk.internal.wellknown.DefaultGetWellknownTask;

import coroutine.CoroutineScope;

import sync.AccountDataSyncHandler;
import sync.CryptoSyncHandler;
import sync.EphemeralEventHandler;
import sync.FileStoreReader;
import sync.FileStoreSyncHandler;
import sync.GroupSyncHandler;
import sync.KeyInfoStore;
import sync.PushRulesProcessor;
import sync.RoomSyncHandler;
import sync.RoomTagHandler;
import sync.SyncAPI;
import sync.SyncFileStore;
import sync.SyncTask;
import sync.UserSyncHandler;

import accountdata.AccountDataAPI;
import accountdata.AccountDataDataSource;
import api.RetrofitApis;
import cache.FileCache;
import capabilities.CapabilitiesAPI;
import capabilities.CapabilitiesDataSource;
import capabilities.CapabilitiesService;
import config.GlobalConfig;
import content.ContentUrlResolver;
import content.FileSystemHelper;
import content.ImageCompressor;
import content.ThumbnailExtractor;
import core.GlobalComponent;
import core.SessionStorage;
import cryptoapi.CryptoAPI;
import cryptoutil.CryptoHelper;
import database.RealmDatabase;
import db.RealmSessionProvider;
import db.SessionTaskRunner;
import error.ErrorNotifier;
import eventqueue.EventQueue;
import facade.CryptoFacade;
import files.SessionDirectories;
import filter.SyncFilter;
import gossip.GossipingHelper;
import group.GroupAPI;
import handler.SyncEventHandlers;
import handler.SyncResponseParser;
import homeserver.CapabilitiesMapper;
import inject.DocumentRepositoryProvider;
import json.JsonMapper;
import app.device.DeviceMapper;
import app.urlpreview.PreviewUrlApi;
import membership.MembershipHelper;
import membership.RoomMemberEventHandler;
import net.ResponseParser;
import provider.ComponentProvider;
import pushers.PushRuleEvaluator;
import pushers.PushersAPI;
import queue.SendingQueue;
import retrofit2.Retrofit;
import room.RoomAPI;
import room.RoomEventDecryptor;
import room.RoomMemberHelper;
import storage.CacheDirectories;
import summary.RoomSummaryHandler;
import summary.SummaryMembershipResolver;
import summary.SummaryUpdater;
import task.TaskExecutor;
import time.Clock;
import trust.DeviceTrustHelper;

/**
 * Wires one session's objects. Fields hold shared providers, while each create method builds a new
 * object on every call, so two callers of the same create method never share an instance. The
 * inject methods only assign fields of a worker that already exists.
 */
public final class SessionComponentImpl implements SessionComponent {
    public ComponentProvider<HttpClient> contentProvider;
    public ComponentProvider<GroupAPI> groupApiProvider;
    public ComponentProvider<SyncAPI> retrofitProvider2;
    public ComponentProvider<SyncFilter> syncFilterProvider;
    public ComponentProvider<PushRulesProcessor> pushRulesProvider;
    public ComponentProvider<DefaultNetworkConnectivityChecker> connectivityCheckerProvider;
    public ComponentProvider<SummaryUpdater> summaryUpdaterProvider;
    public ComponentProvider<FileSystemHelper> filesystemProvider;
    public ComponentProvider<SessionSyncHelper> sessionSyncHelperProvider;
    public final GlobalComponent sessionModule;
    public final GlobalConfig appComponent;
    public ComponentProvider<GlobalConfig> contextProvider;
    public ComponentProvider<Context> contextProvider2;
    public ComponentProvider<String> sessionIdProvider;
    public ComponentProvider<SessionStorage> sessionConfigProvider;
    public ComponentProvider<Clock> clockProvider;
    public ComponentProvider<ErrorNotifier> globalErrorProvider;
    public ComponentProvider<GlobalErrorHandler> globalErrorHandlerProvider;
    public ComponentProvider<SecretStoringUtils> secretStorageProvider3;
    public ComponentProvider<String> userIdProvider;
    public ComponentProvider<String> deviceIdProvider;
    public ComponentProvider<File> sessionFileProvider;
    public ComponentProvider<SessionTaskRunner> syncTaskProvider;
    public ComponentProvider<k0_2> realmProvider;
    public ComponentProvider<RoomEventDecryptor> eventCryptoProvider;
    public ComponentProvider<CoroutineScope> coroutineScopeProvider;
    public ComponentProvider<TaskExecutor> localEchoProvider;
    public ComponentProvider<k0_2> realmCacheProvider;
    public ComponentProvider<Moshi> moshiProvider;
    public ComponentProvider<RealmCryptoStore> cryptoStoreProvider3;
    public ComponentProvider<org.gallarel.android.sdk.internal.crypto.b_2> olmDeviceProvider2;
    public ComponentProvider<org.gallarel.android.sdk.internal.crypto.c_2> olmProvider;
    public ComponentProvider<CryptoHelper> cryptoHelperProvider;
    public ComponentProvider<RealmDatabase> deviceInfoProvider;
    public ComponentProvider<KeyInfoStore> keyInfoProvider;
    public ComponentProvider<HttpClient> applicationScopeProvider;
    public ComponentProvider<HomeServerConnectionConfig> homeServerConfigProvider;
    public ComponentProvider<HttpClient> ioScopeProvider;
    public ComponentProvider<Retrofit> retrofitProvider;
    public ComponentProvider<CryptoAPI> apiProvider;
    public ComponentProvider<DeviceListManager> deviceListManagerProvider;
    public ComponentProvider<org.gallarel.android.sdk.internal.crypto.a_2> cryptoAlgorithmProvider;
    public ComponentProvider<RealmSessionProvider> secretStorageProvider;
    public ComponentProvider<DefaultWellaNorService> wellaNorServiceProvider;
    public ComponentProvider<SessionEventBus> eventBusProvider;
    public ComponentProvider<DefaultVerificationService> verificationServiceProvider;
    public ComponentProvider<RoomAPI> deviceKeyDownloadProvider;
    public ComponentProvider<DefaultCryptoService> cryptoServiceProvider2;
    public ComponentProvider<SendingQueue> sendingQueueProvider;
    public ComponentProvider<EventQueue> eventQueueProvider;
    public ComponentProvider<CapabilitiesAPI> capabilitiesApiProvider;
    public ComponentProvider<PreviewUrlApi> wellKnownProvider;
    public ComponentProvider<DefaultRoomGetter> roomGetterImplProvider;
    public ComponentProvider<RoomMemberEventHandler> memberTaskProvider;

    public static final class MoshiProvider implements ComponentProvider {
        public final GlobalComponent module;

        @Override
        public Object get() {
            // The null check runs on each get(), not when the provider is built, so a module that
            // has no Moshi only fails once the value is requested.
            return Objects.requireNonNull(module.moshi(), "Cannot return null from a non-@Nullable component method");
        }

        public MoshiProvider(GlobalComponent module) {
            this.module = module;
        }
    }

    /**
     * userIdProvider is read twice, once for the facade and once for its RoomMemberHelper. Each
     * call builds a new DeviceTrustHelper and JsonMapper around the module's Moshi.
     */
    public final CryptoFacade createCryptoFacade() {
        return new CryptoFacade(userIdProvider.get(), createSessionInfoProvider(), new RoomMemberHelper(userIdProvider.get()), cryptoAlgorithmProvider.get(), wellaNorServiceProvider.get(), new DeviceTrustHelper(deviceInfoProvider.get(), secretStorageProvider.get(), new JsonMapper(Objects.requireNonNull(sessionModule.moshi(), "Cannot return null from a non-@Nullable component method"))));
    }

    public final SyncFileStore createSessionFileStore() {
        // Each call gives a new store over the directory from createSessionDirectory, which is
        // derived again on each call.
        return new SyncFileStore(createSessionDirectory(), Objects.requireNonNull(sessionModule.moshi(), "Cannot return null from a non-@Nullable component method"));
    }

    public final File createSessionDirectory() {
        // The directory is derived from the device id, the session id and the module context, in
        // that argument order. A null context throws before any path is built.
        return SessionDirectories.sessionDirectory(deviceIdProvider.get(), sessionIdProvider.get(), Objects.requireNonNull(sessionModule.context(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A new creator is built on every call. All of them use the module context.
     */
    public final TemporaryFileCreator createTemporaryFileCreator() {
        return new TemporaryFileCreator(Objects.requireNonNull(sessionModule.context(), "Cannot return null from a non-@Nullable component method"));
    }

    public final SessionStorage createSessionStorage() {
        // The value read here is not used
        Object companion = SessionStorage.Companion;
        // The storage is keyed only by the session id read at the time of the call.
        return new SessionStorage(Objects.requireNonNull(sessionModule.context(), "Cannot return null from a non-@Nullable component method"), sessionIdProvider.get());
    }

    @Override
    public Clock getClock() {
        // Throws a NullPointerException if the module returns no clock, so callers never receive
        // null.
        return Objects.requireNonNull(this.sessionModule.clock(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectRedactEventWorker(RedactEventWorker redactEventWorker) {
        redactEventWorker.t = this.deviceKeyDownloadProvider.get();
        redactEventWorker.u = this.globalErrorHandlerProvider.get();
    }

    @Override
    public void injectUpdateTrustWorker(UpdateTrustWorker updateTrustWorker) {
        updateTrustWorker.t = this.wellaNorServiceProvider.get();
        updateTrustWorker.u = this.realmCacheProvider.get();
        updateTrustWorker.v = this.realmProvider.get();
        updateTrustWorker.w = this.userIdProvider.get();
        // The mapper and the file cache are built for this worker alone. The cache wraps a freshly
        // derived session directory.
        updateTrustWorker.x = new DeviceMapper(Objects.requireNonNull(this.sessionModule.moshi(), "Cannot return null from a non-@Nullable component method"));
        updateTrustWorker.y = new FileCache(createSessionDirectory());
        updateTrustWorker.z = this.cryptoStoreProvider3.get();
    }

    @Override
    public void injectSendEventWorker(SendEventWorker sendEventWorker) {
        sendEventWorker.t = createLocalEchoRepository();
        // createLocalEchoRepository is called separately for the worker, the send task and the
        // encrypt task. deviceKeyDownloadProvider and globalErrorHandlerProvider are read twice,
        // once for the member loading task and once for the send task.
        sendEventWorker.u = new DefaultSendEventTask(createLocalEchoRepository(), new DefaultEncryptEventTask(createLocalEchoRepository(), this.cryptoServiceProvider2.get()), new DefaultLoadRoomMembersTask(this.deviceKeyDownloadProvider.get(), this.deviceInfoProvider.get(), createKeyInfoStore(), createCryptoFacade(), new MembershipHelper(this.userIdProvider.get()), new CryptoSessionInfoProvider(this.deviceInfoProvider.get()), this.deviceListManagerProvider.get(), this.globalErrorHandlerProvider.get()), this.deviceKeyDownloadProvider.get(), this.globalErrorHandlerProvider.get());
        sendEventWorker.v = this.cryptoServiceProvider2.get();
        sendEventWorker.w = this.eventQueueProvider.get();
        // The value read here is not used
        k0_2 realm = this.realmProvider.get();
    }

    @Override
    public void injectAddPusherWorker(AddPusherWorker addPusherWorker) {
        // A PushersAPI is created from the shared Retrofit on every injection instead of being
        // read from a provider.
        addPusherWorker.t = (PushersAPI) RetrofitApis.create(this.retrofitProvider.get(), "retrofit", PushersAPI.class, "retrofit.create(PushersAPI::class.java)");
        addPusherWorker.u = this.deviceInfoProvider.get();
        addPusherWorker.v = this.globalErrorHandlerProvider.get();
    }

    @Override
    public void injectSendGossipWorker(SendGossipWorker sendGossipWorker) {
        sendGossipWorker.t = createSendToDeviceTask();
        sendGossipWorker.u = this.cryptoStoreProvider3.get();
        sendGossipWorker.v = createSessionCredentials();
        // createSessionCredentials is called again here rather than reusing the value already
        // assigned above, and each call checks the credentials for null.
        sendGossipWorker.w = new GossipingHelper(this.userIdProvider.get(), createSessionCredentials().e, this.olmProvider.get());
        // One-time key claiming goes through apiProvider and the shared global error handler, the
        // same handler used by the other tasks in this component.
        sendGossipWorker.x = new EnsureOlmSessionsForDevicesAction(this.olmProvider.get(), new DefaultClaimOneTimeKeysForUsersDevice(this.apiProvider.get(), this.globalErrorHandlerProvider.get()));
    }

    @Override
    public void injectSendGossipRequestWorker(SendGossipRequestWorker sendGossipRequestWorker) {
        sendGossipRequestWorker.t = createSendToDeviceTask();
        sendGossipRequestWorker.u = this.cryptoStoreProvider3.get();
        sendGossipRequestWorker.v = createSessionCredentials();
    }

    @Override
    public void injectMultipleEventSendingDispatcherWorker(MultipleEventSendingDispatcherWorker multipleEventSendingDispatcherWorker) {
        // The result of this call is not used
        createSessionStorage();
        // The scheduler gets its own SessionStorage, built for the same session id.
        multipleEventSendingDispatcherWorker.t = new WorkScheduler(createSessionStorage());
        multipleEventSendingDispatcherWorker.u = createLocalEchoRepository();
    }

    @Override
    public TaskExecutor getTaskExecutor() {
        // Throws a NullPointerException if the module returns no task executor.
        return Objects.requireNonNull(this.sessionModule.taskExecutor(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectSyncWorker(SyncWorker syncWorker) {
        syncWorker.t = createSyncTask();
        // The clock is not handed to the worker, but injection still fails with a
        // NullPointerException when the module returns no clock.
        Objects.requireNonNull(this.sessionModule.clock(), "Cannot return null from a non-@Nullable component method");
        syncWorker.u = this.connectivityCheckerProvider.get();
        // The storage is a new instance, separate from the one created inside createSyncTask
        // above.
        syncWorker.v = createSessionStorage();
    }

    @Override
    public void injectCancelGossipRequestWorker(CancelGossipRequestWorker cancelGossipRequestWorker) {
        cancelGossipRequestWorker.t = createSendToDeviceTask();
        cancelGossipRequestWorker.u = this.cryptoStoreProvider3.get();
        cancelGossipRequestWorker.v = createSessionCredentials();
    }

    @Override
    public void injectGetGroupDataWorker(GetGroupDataWorker getGroupDataWorker) {
        // The task uses the group API, the device info database and the shared error handler.
        getGroupDataWorker.t = new DefaultGetGroupDataTask(this.groupApiProvider.get(), this.deviceInfoProvider.get(), this.globalErrorHandlerProvider.get());
    }

    @Override
    public void injectSendVerificationMessageWorker(SendVerificationMessageWorker sendVerificationMessageWorker) {
        // createLocalEchoRepository is called for the send task, the encrypt task and the worker
        // separately.
        sendVerificationMessageWorker.t = new DefaultSendVerificationMessageTask(createLocalEchoRepository(), new DefaultEncryptEventTask(createLocalEchoRepository(), this.cryptoServiceProvider2.get()), this.deviceKeyDownloadProvider.get(), new CryptoSessionInfoProvider(this.deviceInfoProvider.get()), this.globalErrorHandlerProvider.get());
        sendVerificationMessageWorker.u = createLocalEchoRepository();
        sendVerificationMessageWorker.v = this.eventQueueProvider.get();
    }

    @Override
    public void injectUploadContentWorker(UploadContentWorker uploadContentWorker) {
        // Messages ending in "@Provides method" come from fields of appComponent, and messages
        // ending in "component method" come from calls on sessionModule. A null from either one
        // stops the injection with a NullPointerException before any later field is set.
        uploadContentWorker.u = new FileUploader(this.ioScopeProvider.get(), this.globalErrorHandlerProvider.get(), new CapabilitiesService(new CapabilitiesDataSource(this.deviceInfoProvider.get()), createHomeServerCapabilitiesTask()), Objects.requireNonNull(this.sessionModule.context(), "Cannot return null from a non-@Nullable component method"), createTemporaryFileCreator(), new ContentUrlResolver(Objects.requireNonNull(this.appComponent.homeServerConnectionConfig, "Cannot return null from a non-@Nullable @Provides method")), Objects.requireNonNull(this.sessionModule.moshi(), "Cannot return null from a non-@Nullable component method"));
        uploadContentWorker.v = this.filesystemProvider.get();
        // The cache directory is derived from the session id and the module's cacheDir, so each
        // session gets its own cache location under that directory.
        uploadContentWorker.w = new DefaultFileService(Objects.requireNonNull(this.sessionModule.context(), "Cannot return null from a non-@Nullable component method"), CacheDirectories.sessionCacheDirectory(this.sessionIdProvider.get(), Objects.requireNonNull(this.sessionModule.cacheDir(), "Cannot return null from a non-@Nullable component method")), new ContentUrlResolver(Objects.requireNonNull(this.appComponent.homeServerConnectionConfig, "Cannot return null from a non-@Nullable @Provides method")), this.contentProvider.get(), Objects.requireNonNull(this.sessionModule.taskExecutor(), "Cannot return null from a non-@Nullable component method"));
        uploadContentWorker.x = this.eventQueueProvider.get();
        // The image compressor, the video compressor, field C and the uploader each get a separate
        // TemporaryFileCreator built from the same context.
        uploadContentWorker.y = new ImageCompressor(createTemporaryFileCreator());
        uploadContentWorker.z = new VideoCompressor(createTemporaryFileCreator());
        uploadContentWorker.A = new ThumbnailExtractor(Objects.requireNonNull(this.sessionModule.context(), "Cannot return null from a non-@Nullable component method"));
        uploadContentWorker.B = createLocalEchoRepository();
        uploadContentWorker.C = createTemporaryFileCreator();
    }

    public final Credentials createSessionCredentials() {
        // Reads the credentials field on each call. It throws a NullPointerException when the
        // field is null, so callers never receive null credentials.
        return Objects.requireNonNull(this.appComponent.credentials, "Cannot return null from a non-@Nullable @Provides method");
    }

    public final DefaultGetHomeServerCapabilitiesTask createHomeServerCapabilitiesTask() {
        // The provider itself is passed through DocumentRepositoryProvider.lazy, so no HttpClient
        // is obtained from applicationScopeProvider while this task is built. The result depends
        // on both the home server config and the user id, and it throws if the config is null.
        return new DefaultGetHomeServerCapabilitiesTask(this.capabilitiesApiProvider.get(), this.wellKnownProvider.get(), this.deviceInfoProvider.get(), this.globalErrorHandlerProvider.get(), new DefaultGetWellknownTask(DocumentRepositoryProvider.lazy(this.applicationScopeProvider), new ResponseParser(Objects.requireNonNull(this.sessionModule.moshi(), "Cannot return null from a non-@Nullable component method"))), new CapabilitiesMapper(), Objects.requireNonNull(this.appComponent.homeServerConnectionConfig, "Cannot return null from a non-@Nullable @Provides method"), this.userIdProvider.get());
    }

    public final SyncTask createSyncTask() {
        // Builds the whole sync graph on each call. createSessionFileStore runs four times here,
        // so the file reader, the file store handler, the response parser and the task each get
        // their own SyncFileStore over the same session directory. Only state kept in that
        // directory is seen by all four. createKeyInfoStore and createAccountDataTask are also
        // called twice, and summaryUpdaterProvider is read twice.
        return new SyncTask(this.retrofitProvider2.get(), this.userIdProvider.get(), new DefaultFilterRepository(this.deviceInfoProvider.get()), new SyncResponseHandler(this.deviceInfoProvider.get(), this.sessionIdProvider.get(), this.sessionSyncHelperProvider.get(), createSessionStorage(), new RoomSyncHandler(new FileStoreReader(createSessionFileStore()), createCryptoFacade(), new SyncEventHandlers(new EphemeralEventHandler(), new RoomTagHandler()), this.cryptoServiceProvider2.get(), new MembershipHelper(this.userIdProvider.get()), new UserSyncHandler(this.userIdProvider.get(), this.sendingQueueProvider.get()), this.memberTaskProvider.get(), this.userIdProvider.get(), this.eventBusProvider.get()), new AccountDataSyncHandler(this.deviceInfoProvider.get(), this.userIdProvider.get(), new AccountDataDataSource(this.realmProvider.get()), createAccountDataTask(), new RoomMemberHelper(this.userIdProvider.get()), createSessionInfoProvider()), new GroupSyncHandler(), new CryptoSyncHandler(this.cryptoServiceProvider2.get(), this.verificationServiceProvider.get()), new FileStoreSyncHandler(new AccountDataDataSource(this.realmProvider.get()), createSessionFileStore(), createAccountDataTask()), this.cryptoServiceProvider2.get(), createKeyInfoStore(), new RoomSummaryHandler(this.summaryUpdaterProvider.get(), new SummaryMembershipResolver(new PushRuleEvaluator(this.roomGetterImplProvider.get(), this.userIdProvider.get())), this.userIdProvider.get()), this.summaryUpdaterProvider.get()), this.syncFilterProvider.get(), createKeyInfoStore(), createHomeServerCapabilitiesTask(), new RealmUserStore(this.deviceInfoProvider.get()), this.pushRulesProvider.get(), this.globalErrorHandlerProvider.get(), createSessionDirectory(), new SyncResponseParser(Objects.requireNonNull(this.sessionModule.moshi(), "Cannot return null from a non-@Nullable component method"), createSessionFileStore()), createSessionFileStore());
    }

    public final DefaultUpdateUserAccountDataTask createAccountDataTask() {
        // A new AccountDataAPI is created from the shared Retrofit on each call, and the shared
        // Retrofit instance is not changed.
        return new DefaultUpdateUserAccountDataTask((AccountDataAPI) RetrofitApis.create(this.retrofitProvider.get(), "retrofit", AccountDataAPI.class, "retrofit.create(AccountDataAPI::class.java)"), this.userIdProvider.get(), this.globalErrorHandlerProvider.get());
    }
}
