package app.session;

import accountdata.AccountDataSource;
import accountdata.AccountDataUpdater;

import aliases.AliasServiceCreator;

import android.content.Context;

import androidx.fragment.app.i0_2;

import auth.GlobalConfig;

import com.squareup.moshi.a0_2;

import configuration.SdkConfiguration;

import content.ContentCheckFactory;

import core.GlobalComponent;
import core.WorkSchedulerProvider;

import wellanor.WellaNorKeysMapper;

import crosssigningmodule.WellaNorServiceFactory;

import cryptoactions.MessageEncrypter;
import cryptoactions.QuaternaryProviderFactory;
import cryptoactions.SessionDataImporter;

import cryptoapi.CryptoApi;

import cryptoconfig.CryptoConfiguration;

import cryptomodule.CryptoScopeFactory;
import cryptomodule.CryptoServiceFactory;
import cryptomodule.DeviceInfoHolder;
import cryptomodule.GossipingWorkScheduler;
import cryptomodule.IncomingKeyRequestManager;
import cryptomodule.NonaryProviderFactory;
import cryptomodule.ObjectSigner;
import cryptomodule.OctonaryProviderFactory;
import cryptomodule.QuinaryProviderFactory;
import cryptomodule.RoomDecryptorRegistry;
import cryptomodule.RoomEncryptorStore;
import cryptomodule.RoomEncryptorStoreFactory;
import cryptomodule.SeptenaryProviderFactory;
import cryptomodule.TernaryProviderFactory;

import cryptotasks.BinaryTaskFactory;
import cryptotasks.CryptoTaskQueue;

import database.RealmDatabase;

import dispatchers.CoroutineDispatchers;

import homeserver.ConfigExtractorFactory;
import homeserver.HomeServerService;

import identity.IdentityRegisterTaskFactory;
import identity.IdentityService;

import inject.ComponentProvider;

import integrations.IntegrationManager;

import io.realm.k0_2;

import java.io.File;

import keysbackup.RoomKeysApi;

import keysbackupmodule.KeysBackupServiceFactory;

import keysharing.UnknownDeviceWarningFactory;

import media.MediaService;

import megolm.DecryptionProviderFactory;
import megolm.EncryptionProviderFactory;
import megolm.MegolmDecryptionFactory;

import netconfig.RetrofitFactory;

import network.HttpClient;

import notificationrules.PushersManager;

import notifications.NotificationServiceCreator;

import olm.OlmDecryptionFactory;
import olm.SenaryProviderFactory;

import org.gallarel.android.sdk.api.auth.data.Credentials;
import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig;
import org.gallarel.android.sdk.internal.crypto.CryptoSessionInfoProvider;
import org.gallarel.android.sdk.internal.crypto.DeviceListManager;
import org.gallarel.android.sdk.internal.crypto.OutgoingGossipingRequestManager;
import org.gallarel.android.sdk.internal.crypto.actions.EnsureOlmSessionsForDevicesAction;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.DefaultCreateKeysBackupVersionTask;
import org.gallarel.android.sdk.internal.crypto.store.db.RealmCryptoStore;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultClaimOneTimeKeysForUsersDevice;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultDownloadKeysForUsers;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultSendToDeviceTask;
import org.gallarel.android.sdk.internal.database.DatabaseCleaner;
import org.gallarel.android.sdk.internal.network.GlobalErrorHandler;
import org.gallarel.android.sdk.internal.session.homeserver.HomeServerPinger;
import org.gallarel.android.sdk.internal.session.identity.DefaultIdentityBulkLookupTask;
import org.gallarel.android.sdk.internal.session.identity.DefaultIdentityRequestTokenForBindingTask;
import org.gallarel.android.sdk.internal.session.identity.DefaultIdentitySubmitTokenForBindingTask;
import org.gallarel.android.sdk.internal.session.pushers.DefaultSavePushRulesTask;
import org.gallarel.android.sdk.internal.session.pushers.gateway.DefaultPushGatewayNotifyTask;
import org.gallarel.android.sdk.internal.session.room.create.CreateRoomBodyBuilder;
import org.gallarel.android.sdk.internal.session.securestorage.SecretStoringUtils;
import org.gallarel.android.sdk.internal.session.signout.DefaultSignOutTask;
import org.gallarel.android.sdk.internal.session.sync.SyncResponseHandler;
import org.gallarel.android.sdk.internal.session.sync.job.SyncThread;
import org.gallarel.android.sdk.internal.session.widgets.token.DefaultGetScalarTokenTask;

import params.SessionParamsStore;

import platform.SdkVersionFactory;

import providers.CachingProvider;
import providers.DelegateProvider;
import providers.InstanceProvider;

import pushers.PushRuleService;
import pushers.PushersService;
import pushers.TernaryTaskFactory;

import pushgateway.PushGatewayApi;

import readservice.ReadServiceCreator;

import relations.RelationServiceCreator;
import relations.RelationServiceDependencyFactory;

import reporting.ReportingServiceCreator;

import room.RoomMembershipFilter;
import room.RoomStateFactory;
import room.RoomTypeFactory;

import roomfeatures.RoomFeatureFactory;
import roomfeatures.RoomFeatureServiceCreator;

import roommodule.MembershipStateDataSourceFactory;
import roommodule.RoomSupportFactory;
import roommodule.UnaryTaskFactory;

import roomread.ReadServiceDependencyFactory;

import roomsend.CancelSendTrackerFactory;

import roomservices.RoomServiceFactory;

import roomstate.RoomStateServiceCreator;

import roomstateservice.StateServiceCreator;

import scope.CryptoCoroutineScope;

import servicemodule.BinaryServiceFactory;

import sessionfactory.UnaryProviderFactory;

import sessionmodule.BinaryProviderFactory;

import stateservice.StateServiceDependencyFactory;

import storage.RealmConfigurationFactory;
import storage.RealmKeysUtils;

import apimodule.UnaryServiceFactory;

import sync.RealmSessionAccessorFactory;
import sync.SyncCache;
import sync.SyncProviderFactory;
import sync.SyncRunner;
import sync.SyncStatusService;
import sync.SyncTokenStore;
import sync.SyncWorker;

import tags.TagsServiceCreator;

import tasks.TaskExecutor;

import terms.TermsService;

import timeline.TimelineDependencyFactory;
import timeline.TimelineInputFactory;

import token.AccessTokenProvider;

import typingtracker.TypingUsersTrackerFactory;

import uploads.UploadsServiceCreator;

import users.UserDirectory;

import widgets.WidgetService;
import widgets.WidgetUrlFormatter;

/**
 * Session-scoped dependency graph, built eagerly in the constructor in dependency order. Each
 * factory captures the provider references it is given when it is constructed. A provider must
 * therefore be assigned before any factory that takes it. Passing a field that is still null
 * stores that null, and the fault only shows when the provider is first used.
 */
public final class SessionComponentImpl implements SessionComponent {
    public ComponentProvider<IntegrationManager> integrationManagerProvider;
    public ComponentProvider<AccountDataSource> accountDataSourceProvider;
    public ComponentProvider<HomeServerService> homeServerServiceProvider;
    public ComponentProvider<AccountDataUpdater> accountDataUpdaterProvider;
    public ComponentProvider<SyncStatusService> syncStatusServiceProvider;
    public ComponentProvider<WidgetService> widgetServiceProvider;
    public ComponentProvider<UserDirectory> userDirectoryProvider;
    public ComponentProvider<SyncCache> syncCacheProvider;
    public ComponentProvider<TermsService> termsServiceProvider;
    public ComponentProvider<AccountDataSource> roomAccountDataSourceProvider;
    public ComponentProvider<SyncRunner> syncRunnerProvider;
    public ComponentProvider<DefaultGetScalarTokenTask> getScalarTokenTaskProvider;
    public ComponentProvider<WidgetUrlFormatter> widgetUrlFormatterProvider;
    public ComponentProvider<File> sessionCacheDirectoryProvider;
    public ComponentProvider<SyncResponseHandler> syncResponseHandlerProvider;
    public ComponentProvider<DefaultIdentityBulkLookupTask> identityBulkLookupTaskProvider;
    public ComponentProvider<DefaultSignOutTask> signOutTaskProvider;
    public ComponentProvider<SyncWorker> syncWorkerProvider;
    public ComponentProvider<DefaultIdentityRequestTokenForBindingTask> identityRequestTokenForBindingTaskProvider;
    public ComponentProvider<HttpClient> contentHttpClientProvider;
    public ComponentProvider<DefaultSavePushRulesTask> savePushRulesTaskProvider;
    public ComponentProvider<HomeServerPinger> homeServerPingerProvider;
    public ComponentProvider<DefaultIdentitySubmitTokenForBindingTask> identitySubmitTokenForBindingTaskProvider;
    public ComponentProvider<IdentityService> identityServiceProvider;
    public ComponentProvider<PushersService> pushersServiceProvider;
    public ComponentProvider<DatabaseCleaner> databaseCleanerProvider;
    public ComponentProvider<PushGatewayApi> pushGatewayApiProvider;
    public ComponentProvider<SyncThread> syncThreadProvider;
    public ComponentProvider<SessionListeners> sessionListenersProvider;
    public ComponentProvider<PushRuleService> pushRuleServiceProvider;
    public ComponentProvider<MediaService> mediaServiceProvider;
    public ComponentProvider<CryptoTaskQueue> cryptoTaskQueueProvider;
    public ComponentProvider<DefaultPushGatewayNotifyTask> pushGatewayNotifyTaskProvider;
    public ComponentProvider<CreateRoomBodyBuilder> createRoomBodyBuilderProvider;
    public ComponentProvider<PushersManager> pushersManagerProvider;
    public final GlobalComponent sessionModule;
    public final GlobalConfig appComponent;
    public ComponentProvider<GlobalConfig> contextProvider;
    public ComponentProvider<Context> contextProvider2;
    public ComponentProvider<Credentials> credentialsProvider;
    public ComponentProvider<String> sessionIdProvider;
    public ComponentProvider<WorkSchedulerProvider> sessionConfigProvider;
    public ComponentProvider<TaskExecutor> clockProvider;
    public ComponentProvider<SessionParamsStore> globalErrorProvider;
    public ComponentProvider<GlobalErrorHandler> globalErrorHandlerProvider;
    public ComponentProvider<SecretStoringUtils> secretStorageProvider3;
    public ComponentProvider<RealmKeysUtils> cryptoStoreProvider2;
    public ComponentProvider<String> userIdProvider;
    public ComponentProvider<String> deviceIdProvider;
    public ComponentProvider<File> sessionFileProvider;
    public ComponentProvider<RealmConfigurationFactory> syncTaskProvider;
    public ComponentProvider<k0_2> realmProvider;
    public ComponentProvider<RoomMembershipFilter> eventCryptoProvider;
    public ComponentProvider<CryptoCoroutineScope> cryptoScopeProvider;
    public ComponentProvider<CoroutineDispatchers> localEchoProvider;
    public ComponentProvider<k0_2> realmCacheProvider;
    public ComponentProvider<a0_2> serializerProvider;
    public ComponentProvider<WellaNorKeysMapper> wellaNorKeysMapperProvider;
    public ComponentProvider<String> accessTokenProvider;
    public ComponentProvider<RealmCryptoStore> cryptoStoreProvider3;
    public ComponentProvider<org.gallarel.android.sdk.internal.crypto.b_2> olmDeviceProvider2;
    public ComponentProvider<org.gallarel.android.sdk.internal.crypto.c_2> olmDeviceProvider;
    public ComponentProvider<OlmDecryptionFactory> olmDecryptionFactoryProvider;
    public ComponentProvider<RealmDatabase> databaseProvider;
    public ComponentProvider<SyncTokenStore> syncTokenStoreProvider;
    public ComponentProvider<HttpClient> httpClientProvider;
    public ComponentProvider<HomeServerConnectionConfig> homeServerConnectionConfigProvider;
    public ComponentProvider<HttpClient> unauthenticatedHttpClientProvider;
    public ComponentProvider<AccessTokenProvider> homeServerAccessTokenProvider;
    public ComponentProvider<ApiInterceptor> apiInterceptorProvider;
    public ComponentProvider<HttpClient> authenticatedHttpClientProvider;
    public ComponentProvider<RetrofitFactory> retrofitFactoryProvider;
    public ComponentProvider<retrofit2.q_2> retrofitProvider;
    public ComponentProvider<CryptoApi> cryptoApiProvider;
    public ComponentProvider<DefaultDownloadKeysForUsers> downloadKeysForUsersProvider;
    public ComponentProvider<CryptoSessionInfoProvider> cryptoSessionInfoProvider;
    public ComponentProvider<DeviceListManager> deviceListManagerProvider;
    public ComponentProvider<GossipingWorkScheduler> gossipingWorkSchedulerProvider;
    public ComponentProvider<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider;
    public ComponentProvider<MessageEncrypter> messageEncrypterProvider;
    public ComponentProvider<DefaultClaimOneTimeKeysForUsersDevice> claimOneTimeKeysProvider;
    public ComponentProvider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsProvider;
    public ComponentProvider<DefaultSendToDeviceTask> sendToDeviceTaskProvider;
    public ComponentProvider<MegolmDecryptionFactory> megolmDecryptionFactoryProvider;
    public ComponentProvider<RoomDecryptorRegistry> roomDecryptorRegistryProvider;
    public ComponentProvider<org.gallarel.android.sdk.internal.crypto.a_2> eventDecryptorProvider;
    public ComponentProvider<SdkConfiguration> configurationProvider;
    public ComponentProvider<CryptoConfiguration> cryptoConfigurationProvider;
    public ComponentProvider<RoomEncryptorStore> roomEncryptorStoreProvider;
    public ComponentProvider<IncomingKeyRequestManager> incomingKeyRequestManagerProvider;
    public ComponentProvider<DeviceInfoHolder> deviceInfoHolderProvider;
    public ComponentProvider<ObjectSigner> objectSignerProvider;
    public ComponentProvider<SessionDataImporter> sessionDataImporterProvider;
    public ComponentProvider<RoomKeysApi> roomKeysApiProvider;
    public ComponentProvider<DefaultCreateKeysBackupVersionTask> createKeysBackupVersionTaskProvider;

    /**
     * globalComponent supplies shared collaborators through the Get*Provider adapters.
     * globalConfig is exposed unchanged through contextProvider. sessionComponentFactory is only
     * received here.
     */
    public SessionComponentImpl(GlobalComponent globalComponent, GlobalConfig globalConfig,
            SessionComponentFactory sessionComponentFactory) {
        sessionModule = globalComponent;
        appComponent = globalConfig;
        // Always returns the given globalConfig object; nothing is built per call.
        contextProvider = new InstanceProvider<>(globalConfig);
        contextProvider2 = new GetContextProvider(globalComponent);
        // Credentials are not wrapped in CachingProvider, but the session id and user id derived
        // from them below are. Each of those ids is resolved at most once per component.
        credentialsProvider = new UnaryProviderFactory(contextProvider, 18);
        // Locals are raw ComponentProvider, so assigning them to the typed fields is an unchecked
        // conversion. A provider of the wrong type still compiles and only fails where its value
        // is used.
        ComponentProvider sessionId = new UnaryProviderFactory(credentialsProvider, 24);
        Object unset = CachingProvider.UNSET;
        // Providers that are not caching yet get wrapped so that they hand out a single instance.
        if (!(sessionId instanceof CachingProvider)) {
            sessionId = new CachingProvider<>(sessionId);
        }
        sessionIdProvider = sessionId;
        // Receives the cached sessionId local, the same object stored in sessionIdProvider.
        sessionConfigProvider = new BinaryProviderFactory(contextProvider2, sessionId, 8);
        clockProvider = new GetTaskExecutorProvider(globalComponent);
        globalErrorProvider = new GetSessionParamsStoreProvider(globalComponent);
        // Built from the TaskExecutor, the SessionParamsStore and the session id. It is cached
        // because almost every network task below takes this one handler.
        ComponentProvider globalErrorHandler = new TernaryProviderFactory(clockProvider, globalErrorProvider, sessionId, 10);
        globalErrorHandlerProvider = !(globalErrorHandler instanceof CachingProvider)
                ? new CachingProvider<>(globalErrorHandler) : globalErrorHandler;
        // The SdkVersionFactory singleton is passed directly, without a CachingProvider wrapper.
        SdkVersionFactory sdkVersion = SdkVersionFactory.InstanceHolder.INSTANCE;
        secretStorageProvider3 = new BinaryServiceFactory(contextProvider2, sdkVersion, 26);
        cryptoStoreProvider2 = new BinaryProviderFactory(contextProvider2, secretStorageProvider3, 6);
        ComponentProvider userId = new UnaryProviderFactory(credentialsProvider, 25);
        if (!(userId instanceof CachingProvider)) {
            userId = new CachingProvider<>(userId);
        }
        userIdProvider = userId;
        // The device-id provider is derived only from the cached user id, then cached itself. A
        // component therefore sees one value for its whole life.
        ComponentProvider userHash = new UnaryProviderFactory(userId, 26);
        ComponentProvider deviceId;
        if (userHash instanceof CachingProvider) {
            deviceId = userHash;
        } else {
            deviceId = new CachingProvider<>(userHash);
        }
        deviceIdProvider = deviceId;
        // Not cached, so each get() may resolve the File again. Both Realm configurations and the
        // identity configuration below are derived from it.
        sessionFileProvider = new TernaryProviderFactory(deviceId, sessionIdProvider, contextProvider2, 11);
        // Takes five providers in positional order. Several share the raw type ComponentProvider,
        // so a swapped argument compiles but wires the wrong dependency.
        syncTaskProvider = new QuinaryProviderFactory(cryptoStoreProvider2, sessionFileProvider, sessionIdProvider,
                deviceId, contextProvider2, 4);
        // Cached so every consumer of realmProvider shares one value built from syncTaskProvider.
        ComponentProvider realm = new UnaryProviderFactory(syncTaskProvider, 23);
        realmProvider = !(realm instanceof CachingProvider) ? new CachingProvider<>(realm) : realm;
        eventCryptoProvider = new UnaryServiceFactory(userIdProvider, 26);
        // INSTANCE is shared, but the CachingProvider around it is created per constructor call.
        // Each session component therefore caches its own scope.
        ComponentProvider cryptoScope = CryptoScopeFactory.InstanceHolder.INSTANCE;
        cryptoScopeProvider = !(cryptoScope instanceof CachingProvider) ? new CachingProvider<>(cryptoScope) : cryptoScope;
        localEchoProvider = new GetCoroutineDispatchersProvider(globalComponent);
        // A second, separately cached value built from the session file, the device id and the
        // Realm keys utilities. It is kept apart from realmProvider and feeds only the crypto
        // store.
        ComponentProvider realmCache = new TernaryProviderFactory(sessionFileProvider, deviceIdProvider, cryptoStoreProvider2, 0);
        if (!(realmCache instanceof CachingProvider)) {
            realmCache = new CachingProvider<>(realmCache);
        }
        realmCacheProvider = realmCache;
        serializerProvider = new GetSerializerProvider(globalComponent);
        wellaNorKeysMapperProvider = new UnaryProviderFactory(serializerProvider, 7);
        accessTokenProvider = new UnaryProviderFactory(credentialsProvider, 19);
        // One crypto store per component. Nearly every crypto provider below takes this cached
        // instance. Leaving it unwrapped would let each get() build a separate store.
        ComponentProvider cryptoStore = new QuaternaryProviderFactory(realmCache, wellaNorKeysMapperProvider,
                userIdProvider, accessTokenProvider, 1);
        if (!(cryptoStore instanceof CachingProvider)) {
            cryptoStore = new CachingProvider<>(cryptoStore);
        }
        cryptoStoreProvider3 = cryptoStore;
        // olmDeviceProvider2 is left unwrapped and only feeds the cached olmDevice factory below.
        // The rest of the graph uses olmDeviceProvider.
        olmDeviceProvider2 = new TernaryProviderFactory(cryptoStore, cryptoScopeProvider, localEchoProvider, 1);
        ComponentProvider olmDevice = new BinaryTaskFactory(cryptoStore, olmDeviceProvider2, 3);
        if (!(olmDevice instanceof CachingProvider)) {
            olmDevice = new CachingProvider<>(olmDevice);
        }
        olmDeviceProvider = olmDevice;
        olmDecryptionFactoryProvider = new BinaryTaskFactory(olmDevice, userIdProvider, 7);
        // Cached on top of the cached realmProvider. Every task taking databaseProvider shares one
        // instance.
        ComponentProvider database = new UnaryProviderFactory(realmProvider, 21);
        if (!(database instanceof CachingProvider)) {
            database = new CachingProvider<>(database);
        }
        databaseProvider = database;
        syncTokenStoreProvider = new UnaryTaskFactory(database, 11);
        httpClientProvider = new GetHttpClientProvider(globalComponent);
        homeServerConnectionConfigProvider = new UnaryProviderFactory(contextProvider, 20);
        // Combines the global HTTP client with this session's homeserver configuration and caches
        // the result. Both the authenticated client and the identity token task build on it.
        ComponentProvider baseHttpClient = new BinaryProviderFactory(httpClientProvider, homeServerConnectionConfigProvider, 15);
        ComponentProvider unauthenticatedHttpClient;
        if (baseHttpClient instanceof CachingProvider) {
            unauthenticatedHttpClient = baseHttpClient;
        } else {
            unauthenticatedHttpClient = new CachingProvider<>(baseHttpClient);
        }
        unauthenticatedHttpClientProvider = unauthenticatedHttpClient;
        // Derives the access token from the session id and the SessionParamsStore held in
        // globalErrorProvider.
        homeServerAccessTokenProvider = new BinaryProviderFactory(sessionIdProvider, globalErrorProvider, 11);
        apiInterceptorProvider = new GetApiInterceptorProvider(globalComponent);
        // Layers the access token provider and the global interceptor on top of the cached
        // unauthenticated client. The result is cached too, so all session APIs share one
        // authenticated client.
        ComponentProvider authenticatedHttpClient = new QuaternaryProviderFactory(unauthenticatedHttpClient,
                homeServerAccessTokenProvider, sessionIdProvider, apiInterceptorProvider, 3);
        if (!(authenticatedHttpClient instanceof CachingProvider)) {
            authenticatedHttpClient = new CachingProvider<>(authenticatedHttpClient);
        }
        authenticatedHttpClientProvider = authenticatedHttpClient;
        retrofitFactoryProvider = new UnaryProviderFactory(serializerProvider, 15);
        // Retrofit is built on the authenticated client and cached. Every *Api provider created
        // from retrofitProvider below shares that client and its token handling.
        ComponentProvider retrofit = new TernaryProviderFactory(authenticatedHttpClient, contextProvider,
                retrofitFactoryProvider, 12);
        if (!(retrofit instanceof CachingProvider)) {
            retrofit = new CachingProvider<>(retrofit);
        }
        retrofitProvider = retrofit;
        ComponentProvider cryptoApi = new UnaryProviderFactory(retrofit, 2);
        if (!(cryptoApi instanceof CachingProvider)) {
            cryptoApi = new CachingProvider<>(cryptoApi);
        }
        cryptoApiProvider = cryptoApi;
        downloadKeysForUsersProvider = new BinaryTaskFactory(cryptoApi, globalErrorHandlerProvider, 24);
        cryptoSessionInfoProvider = new UnaryProviderFactory(databaseProvider, 4);
        // DeviceListManager takes eight providers in a fixed order and is cached, so key downloads
        // and device tracking share one manager.
        ComponentProvider deviceListManager = new OctonaryProviderFactory(cryptoStoreProvider3, olmDeviceProvider,
                syncTokenStoreProvider, credentialsProvider, downloadKeysForUsersProvider, cryptoSessionInfoProvider,
                localEchoProvider, clockProvider, 0);
        deviceListManagerProvider = !(deviceListManager instanceof CachingProvider)
                ? new CachingProvider<>(deviceListManager) : deviceListManager;
        ComponentProvider workScheduler = new UnaryProviderFactory(sessionConfigProvider, 5);
        ComponentProvider gossipingWorkScheduler;
        if (workScheduler instanceof CachingProvider) {
            gossipingWorkScheduler = workScheduler;
        } else {
            gossipingWorkScheduler = new CachingProvider<>(workScheduler);
        }
        gossipingWorkSchedulerProvider = gossipingWorkScheduler;
        // Receives the cached gossipingWorkScheduler local, the same object stored in
        // gossipingWorkSchedulerProvider.
        ComponentProvider outgoingRequests = new QuinaryProviderFactory(sessionIdProvider, cryptoStoreProvider3,
                localEchoProvider, cryptoScopeProvider, gossipingWorkScheduler, 0);
        if (!(outgoingRequests instanceof CachingProvider)) {
            outgoingRequests = new CachingProvider<>(outgoingRequests);
        }
        outgoingGossipingRequestManagerProvider = outgoingRequests;
        messageEncrypterProvider = new TernaryProviderFactory(userIdProvider, accessTokenProvider, olmDeviceProvider, 5);
        claimOneTimeKeysProvider = new BinaryTaskFactory(cryptoApiProvider, globalErrorHandlerProvider, 22);
        ensureOlmSessionsProvider = new BinaryTaskFactory(olmDeviceProvider, claimOneTimeKeysProvider, 6);
        sendToDeviceTaskProvider = new BinaryTaskFactory(cryptoApiProvider, globalErrorHandlerProvider, 29);
        // Receives the outgoingRequests local, which is already the cached instance. Using the
        // field here would give the same object.
        megolmDecryptionFactoryProvider = new DecryptionProviderFactory(userIdProvider, olmDeviceProvider,
                deviceListManagerProvider, outgoingRequests, messageEncrypterProvider, ensureOlmSessionsProvider,
                cryptoStoreProvider3, sendToDeviceTaskProvider, localEchoProvider, cryptoScopeProvider, 0);
        // Needs both decryption factories to exist first, so it must stay after the Olm and Megolm
        // factory assignments.
        ComponentProvider decryptors = new BinaryTaskFactory(olmDecryptionFactoryProvider, megolmDecryptionFactoryProvider, 5);
        ComponentProvider roomDecryptors;
        if (decryptors instanceof CachingProvider) {
            roomDecryptors = decryptors;
        } else {
            roomDecryptors = new CachingProvider<>(decryptors);
        }
        roomDecryptorRegistryProvider = roomDecryptors;
        // Depends on the cached room decryptor registry. The room summary updater and
        // CryptoServiceFactory take this provider later, so it must be assigned before both.
        ComponentProvider eventDecryptor = new SeptenaryProviderFactory(cryptoScopeProvider, localEchoProvider,
                roomDecryptors, messageEncrypterProvider, sendToDeviceTaskProvider, ensureOlmSessionsProvider,
                cryptoStoreProvider3, 0);
        eventDecryptorProvider = !(eventDecryptor instanceof CachingProvider)
                ? new CachingProvider<>(eventDecryptor) : eventDecryptor;
        configurationProvider = new GetConfigurationProvider(globalComponent);
        ComponentProvider cryptoConfiguration = new UnaryProviderFactory(configurationProvider, 22);
        cryptoConfigurationProvider = !(cryptoConfiguration instanceof CachingProvider)
                ? new CachingProvider<>(cryptoConfiguration) : cryptoConfiguration;
        ComponentProvider roomEncryptorStore = RoomEncryptorStoreFactory.InstanceHolder.INSTANCE;
        if (!(roomEncryptorStore instanceof CachingProvider)) {
            roomEncryptorStore = new CachingProvider<>(roomEncryptorStore);
        }
        roomEncryptorStoreProvider = roomEncryptorStore;
        // Takes nine providers, including the room encryptor store and decryptor registry built
        // just above. Those assignments must stay ahead of it.
        ComponentProvider incomingKeyRequests = new NonaryProviderFactory(sessionIdProvider, credentialsProvider,
                cryptoStoreProvider3, cryptoConfigurationProvider, gossipingWorkSchedulerProvider, roomEncryptorStore,
                roomDecryptorRegistryProvider, localEchoProvider, cryptoScopeProvider, 0);
        incomingKeyRequestManagerProvider = !(incomingKeyRequests instanceof CachingProvider)
                ? new CachingProvider<>(incomingKeyRequests) : incomingKeyRequests;
        ComponentProvider deviceInfoHolder = new TernaryProviderFactory(credentialsProvider, cryptoStoreProvider3,
                olmDeviceProvider, 2);
        deviceInfoHolderProvider = !(deviceInfoHolder instanceof CachingProvider)
                ? new CachingProvider<>(deviceInfoHolder) : deviceInfoHolder;
        objectSignerProvider = new BinaryTaskFactory(credentialsProvider, olmDeviceProvider, 4);
        sessionDataImporterProvider = new QuaternaryProviderFactory(olmDeviceProvider, roomDecryptorRegistryProvider,
                outgoingGossipingRequestManagerProvider, cryptoStoreProvider3, 0);
        ComponentProvider roomKeysApi = new UnaryProviderFactory(retrofitProvider, 3);
        if (!(roomKeysApi instanceof CachingProvider)) {
            roomKeysApi = new CachingProvider<>(roomKeysApi);
        }
        roomKeysApiProvider = roomKeysApi;
        // These fourteen key-backup tasks receive the same cached roomKeysApi and error handler
        // and differ only in the trailing integer. Changing that number changes what the provider
        // builds while everything still compiles.
        createKeysBackupVersionTaskProvider = new BinaryTaskFactory(roomKeysApi, globalErrorHandlerProvider, 8);
        deleteBackupTaskProvider = new BinaryTaskFactory(roomKeysApi, globalErrorHandlerProvider, 9);
        deleteRoomSessionDataTaskProvider = new BinaryTaskFactory(roomKeysApi, globalErrorHandlerProvider, 10);
        deleteRoomSessionsDataTaskProvider = new BinaryTaskFactory(roomKeysApi, globalErrorHandlerProvider, 11);
        deleteSessionsDataTaskProvider = new BinaryTaskFactory(roomKeysApi, globalErrorHandlerProvider, 12);
        getKeysBackupLastVersionTaskProvider = new BinaryTaskFactory(roomKeysApi, globalErrorHandlerProvider, 13);
        getKeysBackupVersionTaskProvider = new BinaryTaskFactory(roomKeysApi, globalErrorHandlerProvider, 14);
        getRoomSessionDataTaskProvider = new BinaryTaskFactory(roomKeysApi, globalErrorHandlerProvider, 15);
        getRoomSessionsDataTaskProvider = new BinaryTaskFactory(roomKeysApi, globalErrorHandlerProvider, 16);
        getSessionsDataTaskProvider = new BinaryTaskFactory(roomKeysApi, globalErrorHandlerProvider, 17);
        storeRoomSessionDataTaskProvider = new BinaryTaskFactory(roomKeysApi, globalErrorHandlerProvider, 18);
        storeRoomSessionsDataTaskProvider = new BinaryTaskFactory(roomKeysApi, globalErrorHandlerProvider, 19);
        storeSessionsDataTaskProvider = new BinaryTaskFactory(roomKeysApi, globalErrorHandlerProvider, 20);
        updateKeysBackupVersionTaskProvider = new BinaryTaskFactory(roomKeysApi, globalErrorHandlerProvider, 21);
        // Twenty-three positional arguments, most of them raw ComponentProvider. The fourteen
        // backup tasks are especially easy to swap without a compile error.
        ComponentProvider keysBackupService = new KeysBackupServiceFactory(userIdProvider, credentialsProvider,
                cryptoStoreProvider3, olmDeviceProvider, objectSignerProvider, sessionDataImporterProvider,
                createKeysBackupVersionTaskProvider, deleteBackupTaskProvider, deleteRoomSessionDataTaskProvider,
                deleteRoomSessionsDataTaskProvider, deleteSessionsDataTaskProvider, getKeysBackupLastVersionTaskProvider,
                getKeysBackupVersionTaskProvider, getRoomSessionDataTaskProvider, getRoomSessionsDataTaskProvider,
                getSessionsDataTaskProvider, storeRoomSessionDataTaskProvider, storeRoomSessionsDataTaskProvider,
                storeSessionsDataTaskProvider, updateKeysBackupVersionTaskProvider, clockProvider, localEchoProvider,
                cryptoScopeProvider);
        if (!(keysBackupService instanceof CachingProvider)) {
            keysBackupService = new CachingProvider<>(keysBackupService);
        }
        keysBackupServiceProvider = keysBackupService;
        // Receives the keysBackupService local, the cached instance stored in
        // keysBackupServiceProvider.
        deviceVerificationActionProvider = new TernaryProviderFactory(cryptoStoreProvider3, userIdProvider,
                keysBackupService, 6);
        configurationReaderProvider = new UnaryServiceFactory(configurationProvider, 4);
        contentValidatorProvider = new BinaryServiceFactory(ContentCheckFactory.InstanceHolder.INSTANCE,
                configurationReaderProvider, 20);
        roomEventFactoryProvider = new TernaryTaskFactory(RoomStateFactory.InstanceHolder.INSTANCE,
                RoomTypeFactory.InstanceHolder.INSTANCE, contentValidatorProvider, 8);
        mediaCacheProvider = new UnaryServiceFactory(contextProvider2, 3);
        ComponentProvider databaseSession = new UnaryProviderFactory(databaseProvider, 8);
        databaseSessionProvider = !(databaseSession instanceof CachingProvider)
                ? new CachingProvider<>(databaseSession) : databaseSession;
        roomDisplayNameFormatterProvider = new TernaryTaskFactory(configurationProvider, configurationReaderProvider,
                userIdProvider, 5);
        roomNameResolverProvider = new UnaryServiceFactory(userIdProvider, 27);
        uploadSigningKeysTaskProvider = new BinaryProviderFactory(cryptoApiProvider, globalErrorHandlerProvider, 3);
        uploadSignaturesTaskProvider = new BinaryProviderFactory(cryptoApiProvider, globalErrorHandlerProvider, 2);
        initializeWellaNorTaskProvider = new QuinaryProviderFactory(userIdProvider, olmDeviceProvider,
                deviceInfoHolderProvider, uploadSigningKeysTaskProvider, uploadSignaturesTaskProvider, 2);
        trustUpdateRepositoryProvider = new UnaryProviderFactory(sessionFileProvider, 6);
        // Takes eleven providers, including sessionConfigProvider and
        // trustUpdateRepositoryProvider. Everything it uses must already be assigned at this
        // point.
        WellaNorServiceFactory wellaNorFactory = new WellaNorServiceFactory(userIdProvider,
                sessionIdProvider, cryptoStoreProvider3, deviceListManagerProvider, initializeWellaNorTaskProvider,
                uploadSignaturesTaskProvider, clockProvider, localEchoProvider, cryptoScopeProvider,
                sessionConfigProvider, trustUpdateRepositoryProvider);
        ComponentProvider wellaNorService;
        // The cast to Object is needed because Java rejects instanceof between two class types
        // that cannot be related. Without it the check would not compile, and the CachingProvider
        // wrapping below could not be written in the same pattern as elsewhere.
        if ((Object) wellaNorFactory instanceof CachingProvider) {
            wellaNorService = wellaNorFactory;
        } else {
            wellaNorService = new CachingProvider<>(wellaNorFactory);
        }
        wellaNorServiceProvider = wellaNorService;
        contentMapperProvider = new UnaryProviderFactory(serializerProvider, 9);
        roomSummaryReaderProvider = new TernaryTaskFactory(databaseProvider, databaseSessionProvider,
                contentMapperProvider, 2);
        // Receives the cached cross-signing service and eventDecryptorProvider. Both must be
        // assigned before this line.
        roomSummaryUpdaterProvider = new SenaryProviderFactory(userIdProvider, roomDisplayNameFormatterProvider,
                roomNameResolverProvider, eventDecryptorProvider, wellaNorService, roomSummaryReaderProvider, 6);
        ComponentProvider timelineInput = TimelineInputFactory.InstanceHolder.INSTANCE;
        if (!(timelineInput instanceof CachingProvider)) {
            timelineInput = new CachingProvider<>(timelineInput);
        }
        timelineInputProvider = timelineInput;
        receiptSummaryMapperProvider = new UnaryProviderFactory(databaseSessionProvider, 10);
        timelineEventMapperProvider = new UnaryProviderFactory(receiptSummaryMapperProvider, 11);
        // Depends on roomSummaryUpdaterProvider and the cached timelineInput. The send, encrypt
        // and edit providers below all share this repository provider.
        localEchoRepositoryProvider = new SenaryProviderFactory(databaseProvider, clockProvider, databaseSessionProvider,
                roomSummaryUpdaterProvider, timelineInput, timelineEventMapperProvider, 5);
        olmManagerProvider = new GetOlmManagerProvider(globalComponent);
        uploadKeysTaskProvider = new BinaryProviderFactory(cryptoApiProvider, globalErrorHandlerProvider, 1);
        ComponentProvider oneTimeKeysUploader = new TernaryProviderFactory(olmDeviceProvider, objectSignerProvider,
                uploadKeysTaskProvider, 3);
        oneTimeKeysUploaderProvider = !(oneTimeKeysUploader instanceof CachingProvider)
                ? new CachingProvider<>(oneTimeKeysUploader) : oneTimeKeysUploader;
        // Created empty and handed out by reference. Anything assigned to this DelegateProvider
        // later is seen by every factory that already holds it, including CryptoServiceFactory
        // below. Replacing it with a fresh instance after that point would leave those factories
        // on the old, empty one.
        verificationServiceProvider = new DelegateProvider<>();
        ComponentProvider unknownDeviceWarning = UnknownDeviceWarningFactory.InstanceHolder.INSTANCE;
        if (!(unknownDeviceWarning instanceof CachingProvider)) {
            unknownDeviceWarning = new CachingProvider<>(unknownDeviceWarning);
        }
        unknownDeviceWarningProvider = unknownDeviceWarning;
        // Receives the cached unknownDeviceWarning local, the same object stored in
        // unknownDeviceWarningProvider.
        megolmEncryptionFactoryProvider = new EncryptionProviderFactory(olmDeviceProvider, keysBackupServiceProvider,
                cryptoStoreProvider3, deviceListManagerProvider, ensureOlmSessionsProvider, userIdProvider,
                accessTokenProvider, sendToDeviceTaskProvider, messageEncrypterProvider, unknownDeviceWarning,
                localEchoProvider, cryptoScopeProvider, 0);
        olmSessionsForUsersActionProvider = new TernaryProviderFactory(olmDeviceProvider, cryptoStoreProvider3,
                ensureOlmSessionsProvider, 4);
        olmEncryptionFactoryProvider = new SenaryProviderFactory(olmDeviceProvider, cryptoStoreProvider3,
                messageEncrypterProvider, deviceListManagerProvider, localEchoProvider, olmSessionsForUsersActionProvider, 0);
        deleteDeviceTaskProvider = new BinaryTaskFactory(cryptoApiProvider, globalErrorHandlerProvider, 23);
        getDevicesTaskProvider = new BinaryTaskFactory(cryptoApiProvider, globalErrorHandlerProvider, 27);
        getDeviceInfoTaskProvider = new BinaryTaskFactory(cryptoApiProvider, globalErrorHandlerProvider, 26);
        setDeviceNameTaskProvider = new BinaryProviderFactory(cryptoApiProvider, globalErrorHandlerProvider, 0);
        UnaryServiceFactory roomApiFactory = new UnaryServiceFactory(retrofitProvider, 29);
        ComponentProvider roomApi;
        // Same Object cast as for the cross-signing factory, so the check compiles even though
        // UnaryServiceFactory and CachingProvider are unrelated classes.
        if ((Object) roomApiFactory instanceof CachingProvider) {
            roomApi = roomApiFactory;
        } else {
            roomApi = new CachingProvider<>(roomApiFactory);
        }
        roomApiProvider = roomApi;
        roomMemberEventHandlerProvider = new UnaryTaskFactory(userIdProvider, 0);
        loadRoomMembersTaskProvider = new OctonaryProviderFactory(roomApi, databaseProvider, syncTokenStoreProvider,
                roomSummaryUpdaterProvider, roomMemberEventHandlerProvider, cryptoSessionInfoProvider,
                deviceListManagerProvider, globalErrorHandlerProvider, 3);
        // Thirty-three positional providers. verificationServiceProvider is still the empty
        // DelegateProvider created above. The cached result is what the timeline, send and upload
        // providers below depend on.
        ComponentProvider cryptoService = new CryptoServiceFactory(olmManagerProvider, userIdProvider,
                accessTokenProvider, deviceInfoHolderProvider, cryptoStoreProvider3, roomEncryptorStoreProvider,
                olmDeviceProvider, cryptoConfigurationProvider, deviceListManagerProvider, keysBackupServiceProvider,
                objectSignerProvider, oneTimeKeysUploaderProvider, roomDecryptorRegistryProvider,
                verificationServiceProvider, wellaNorServiceProvider, incomingKeyRequestManagerProvider,
                outgoingGossipingRequestManagerProvider, deviceVerificationActionProvider, sessionDataImporterProvider,
                unknownDeviceWarningProvider, megolmEncryptionFactoryProvider, olmEncryptionFactoryProvider,
                deleteDeviceTaskProvider, getDevicesTaskProvider, getDeviceInfoTaskProvider, setDeviceNameTaskProvider,
                uploadKeysTaskProvider, loadRoomMembersTaskProvider, cryptoSessionInfoProvider, localEchoProvider,
                clockProvider, cryptoScopeProvider, eventDecryptorProvider);
        cryptoServiceProvider = !(cryptoService instanceof CachingProvider)
                ? new CachingProvider<>(cryptoService) : cryptoService;
        ComponentProvider typingUsersTracker = TypingUsersTrackerFactory.InstanceHolder.INSTANCE;
        if (!(typingUsersTracker instanceof CachingProvider)) {
            typingUsersTracker = new CachingProvider<>(typingUsersTracker);
        }
        typingUsersTrackerProvider = typingUsersTracker;
        roomSummaryMapperProvider = new BinaryProviderFactory(timelineEventMapperProvider, typingUsersTracker, 7);
        roomSummaryDataSourceProvider = new BinaryServiceFactory(databaseProvider, roomSummaryMapperProvider, 23);
        filterRepositoryProvider = new UnaryServiceFactory(databaseProvider, 6);
        tokenChunkEventPersistorProvider = new UnaryTaskFactory(databaseProvider, 3);
        getContextOfEventTaskProvider = new QuaternaryProviderFactory(roomApiProvider, filterRepositoryProvider,
                tokenChunkEventPersistorProvider, globalErrorHandlerProvider, 15);
        // Takes cryptoServiceProvider, so it must stay after the crypto service is assigned.
        timelineEventDecryptorProvider = new BinaryServiceFactory(realmProvider, cryptoServiceProvider, 24);
        paginationTaskProvider = new QuaternaryProviderFactory(roomApiProvider, filterRepositoryProvider,
                tokenChunkEventPersistorProvider, globalErrorHandlerProvider, 16);
        fetchTokenAndPaginateTaskProvider = new QuinaryProviderFactory(roomApiProvider, databaseProvider,
                filterRepositoryProvider, paginationTaskProvider, globalErrorHandlerProvider, 15);
        roomSyncEphemeralStoreProvider = new SyncProviderFactory(sessionFileProvider, serializerProvider, 0);
        readReceiptHandlerProvider = new UnaryTaskFactory(roomSyncEphemeralStoreProvider, 9);
        TimelineDependencyFactory timelineDependencies = new TimelineDependencyFactory(databaseProvider,
                databaseSessionProvider, timelineInputProvider, clockProvider, getContextOfEventTaskProvider,
                timelineEventDecryptorProvider, paginationTaskProvider, fetchTokenAndPaginateTaskProvider,
                timelineEventMapperProvider, loadRoomMembersTaskProvider, readReceiptHandlerProvider);
        // The service factory object is built once here and InstanceProvider always returns it.
        // TimelineDependencyFactory receives providers, not resolved values.
        timelineServiceFactoryProvider = new InstanceProvider<>(
                new org.gallarel.android.sdk.internal.session.room.timeline.a_2(timelineDependencies));
        // Another empty DelegateProvider, passed by reference to the send, edit and relation
        // dependencies below. A value assigned to it later reaches all of them.
        localEchoEventFactoryProvider = new DelegateProvider<>();
        encryptEventTaskProvider = new BinaryTaskFactory(localEchoRepositoryProvider, cryptoServiceProvider, 25);
        sendEventTaskProvider = new QuinaryProviderFactory(localEchoRepositoryProvider, encryptEventTaskProvider,
                loadRoomMembersTaskProvider, roomApiProvider, globalErrorHandlerProvider, 3);
        redactEventTaskProvider = new BinaryTaskFactory(roomApiProvider, globalErrorHandlerProvider, 28);
        ComponentProvider cancelSendTracker = CancelSendTrackerFactory.InstanceHolder.INSTANCE;
        cancelSendTrackerProvider = !(cancelSendTracker instanceof CachingProvider)
                ? new CachingProvider<>(cancelSendTracker) : cancelSendTracker;
        // The queued task factory, queue memento and event sender processor form a chain. Each
        // must be assigned before the next one takes it.
        queuedTaskFactoryProvider = new QuinaryProviderFactory(sendEventTaskProvider, cryptoServiceProvider,
                localEchoRepositoryProvider, redactEventTaskProvider, cancelSendTrackerProvider, 14);
        queueMementoProvider = new QuinaryProviderFactory(contextProvider2, sessionIdProvider, queuedTaskFactoryProvider,
                localEchoRepositoryProvider, cryptoServiceProvider, 13);
        ComponentProvider eventSenderProcessor = new QuinaryProviderFactory(cryptoServiceProvider, contextProvider,
                queuedTaskFactoryProvider, clockProvider, queueMementoProvider, 12);
        // Cached so that sending, editing and relations all share one event sender processor.
        eventSenderProcessorProvider = !(eventSenderProcessor instanceof CachingProvider)
                ? new CachingProvider<>(eventSenderProcessor) : eventSenderProcessor;
        RoomSupportFactory sendDependencies = new RoomSupportFactory(sessionConfigProvider, sessionIdProvider,
                localEchoEventFactoryProvider, cryptoSessionInfoProvider, clockProvider, localEchoRepositoryProvider,
                eventSenderProcessorProvider, cancelSendTrackerProvider, 1);
        sendServiceFactoryProvider = new InstanceProvider<>(
                new org.gallarel.android.sdk.internal.session.room.send.a_2(sendDependencies));
        stateEventReaderProvider = new BinaryServiceFactory(databaseProvider, databaseSessionProvider, 15);
        RoomServiceFactory roomStateDependencies = new RoomServiceFactory(stateEventReaderProvider, localEchoProvider, 2);
        roomStateServiceCreatorProvider = new InstanceProvider<>(new RoomStateServiceCreator(roomStateDependencies));
        stateEventDataSourceProvider = new BinaryServiceFactory(databaseProvider, databaseSessionProvider, 22);
        sendStateTaskProvider = new BinaryServiceFactory(roomApiProvider, globalErrorHandlerProvider, 21);
        capabilitiesStoreProvider = new UnaryServiceFactory(databaseProvider, 10);
        ComponentProvider capabilitiesApi = new UnaryServiceFactory(retrofitProvider, 11);
        capabilitiesApiProvider = !(capabilitiesApi instanceof CachingProvider)
                ? new CachingProvider<>(capabilitiesApi) : capabilitiesApi;
        ComponentProvider mediaApi = new UnaryServiceFactory(retrofitProvider, 16);
        mediaApiProvider = !(mediaApi instanceof CachingProvider) ? new CachingProvider<>(mediaApi) : mediaApi;
        // Built on the global httpClientProvider rather than the authenticated client. The session
        // access token provider is therefore not part of its wiring.
        getWellknownTaskProvider = new SyncProviderFactory(httpClientProvider, retrofitFactoryProvider, 12);
        getHomeServerCapabilitiesTaskProvider = new OctonaryProviderFactory(capabilitiesApiProvider, mediaApiProvider,
                databaseProvider, globalErrorHandlerProvider, getWellknownTaskProvider,
                ConfigExtractorFactory.InstanceHolder.INSTANCE, homeServerConnectionConfigProvider, userIdProvider, 1);
        homeServerCapabilitiesServiceProvider = new BinaryProviderFactory(capabilitiesStoreProvider,
                getHomeServerCapabilitiesTaskProvider, 23);
        temporaryFileCreatorProvider = new UnaryTaskFactory(contextProvider2, 22);
        contentUrlResolverProvider = new UnaryServiceFactory(homeServerConnectionConfigProvider, 2);
        // Uses the authenticated HTTP client directly instead of going through Retrofit.
        fileUploaderProvider = new SeptenaryProviderFactory(authenticatedHttpClientProvider, globalErrorHandlerProvider,
                homeServerCapabilitiesServiceProvider, contextProvider2, temporaryFileCreatorProvider,
                contentUrlResolverProvider, serializerProvider, 2);
        // Empty DelegateProvider handed to the state service dependencies at once. It shares the
        // same by-reference rule as the other delegates.
        uploadStateTrackerProvider = new DelegateProvider<>();
        StateServiceDependencyFactory stateDependencies = new StateServiceDependencyFactory(stateEventDataSourceProvider,
                sendStateTaskProvider, fileUploaderProvider, uploadStateTrackerProvider);
        stateServiceCreatorProvider = new InstanceProvider<>(new StateServiceCreator(stateDependencies));
        getUploadsTaskProvider = new QuaternaryProviderFactory(roomApiProvider, syncTokenStoreProvider, databaseProvider,
                globalErrorHandlerProvider, 17);
        RoomServiceFactory uploadsDependencies = new RoomServiceFactory(getUploadsTaskProvider, cryptoServiceProvider, 5);
        uploadsServiceCreatorProvider = new InstanceProvider<>(new UploadsServiceCreator(uploadsDependencies));
        reportContentTaskProvider = new BinaryServiceFactory(roomApiProvider, globalErrorHandlerProvider, 19);
        RoomFeatureFactory reportingDependencies = new RoomFeatureFactory(reportContentTaskProvider, 1);
        reportingServiceCreatorProvider = new InstanceProvider<>(new ReportingServiceCreator(reportingDependencies));
        // Empty DelegateProvider that RoomFeatureFactory captures immediately on the next line.
        roomFeatureSourceProvider = new DelegateProvider<>();
        RoomFeatureFactory featureDependencies = new RoomFeatureFactory(roomFeatureSourceProvider, 0);
        roomFeatureServiceCreatorProvider = new InstanceProvider<>(new RoomFeatureServiceCreator(featureDependencies));
        setReadMarkersTaskProvider = new SenaryProviderFactory(roomApiProvider, databaseProvider,
                RealmSessionAccessorFactory.InstanceHolder.INSTANCE, readReceiptHandlerProvider, userIdProvider,
                globalErrorHandlerProvider, 4);
        ReadServiceDependencyFactory readDependencies = new ReadServiceDependencyFactory(databaseProvider, clockProvider,
                setReadMarkersTaskProvider, receiptSummaryMapperProvider, userIdProvider);
        readServiceCreatorProvider = new InstanceProvider<>(new ReadServiceCreator(readDependencies));
        sendTypingTaskProvider = new TernaryTaskFactory(roomApiProvider, userIdProvider, globalErrorHandlerProvider, 12);
        RoomFeatureFactory typingDependencies = new RoomFeatureFactory(sendTypingTaskProvider, 2);
        typingServiceFactoryProvider = new InstanceProvider<>(
                new org.gallarel.android.sdk.internal.session.room.typing.a_2(typingDependencies));
        getRoomLocalAliasesTaskProvider = new BinaryServiceFactory(roomApiProvider, globalErrorHandlerProvider, 11);
        ComponentProvider directoryApi = new UnaryServiceFactory(retrofitProvider, 28);
        directoryApiProvider = !(directoryApi instanceof CachingProvider)
                ? new CachingProvider<>(directoryApi) : directoryApi;
        roomAliasAvailabilityCheckerProvider = new TernaryTaskFactory(userIdProvider, directoryApiProvider,
                globalErrorHandlerProvider, 4);
        addRoomAliasTaskProvider = new QuaternaryProviderFactory(userIdProvider, directoryApiProvider,
                roomAliasAvailabilityCheckerProvider, globalErrorHandlerProvider, 13);
        RoomServiceFactory aliasDependencies = new RoomServiceFactory(getRoomLocalAliasesTaskProvider,
                addRoomAliasTaskProvider, 1);
        aliasServiceCreatorProvider = new InstanceProvider<>(new AliasServiceCreator(aliasDependencies));
        addTagToRoomTaskProvider = new TernaryTaskFactory(roomApiProvider, userIdProvider, globalErrorHandlerProvider, 9);
        deleteTagFromRoomTaskProvider = new TernaryTaskFactory(roomApiProvider, userIdProvider,
                globalErrorHandlerProvider, 10);
        RoomServiceFactory tagsDependencies = new RoomServiceFactory(addTagToRoomTaskProvider,
                deleteTagFromRoomTaskProvider, 4);
        tagsServiceCreatorProvider = new InstanceProvider<>(new TagsServiceCreator(tagsDependencies));
        eventEditorProvider = new QuaternaryProviderFactory(eventSenderProcessorProvider, localEchoEventFactoryProvider,
                cryptoSessionInfoProvider, localEchoRepositoryProvider, 14);
        findReactionEventForUndoTaskProvider = new BinaryServiceFactory(databaseProvider, userIdProvider, 18);
        fetchEditHistoryTaskProvider = new TernaryTaskFactory(roomApiProvider, globalErrorHandlerProvider,
                cryptoSessionInfoProvider, 7);
        RelationServiceDependencyFactory relationDependencies = new RelationServiceDependencyFactory(eventEditorProvider,
                eventSenderProcessorProvider, localEchoEventFactoryProvider, cryptoSessionInfoProvider,
                findReactionEventForUndoTaskProvider, fetchEditHistoryTaskProvider, timelineEventMapperProvider,
                databaseProvider, clockProvider);
        relationServiceCreatorProvider = new InstanceProvider<>(new RelationServiceCreator(relationDependencies));
        inviteTaskProvider = new BinaryServiceFactory(roomApiProvider, globalErrorHandlerProvider, 16);
        // Same three inputs as realmCacheProvider but a different factory, cached separately. The
        // identity store therefore has its own instance.
        ComponentProvider identityRealmConfiguration = new TernaryProviderFactory(cryptoStoreProvider2,
                sessionFileProvider, deviceIdProvider, 20);
        if (!(identityRealmConfiguration instanceof CachingProvider)) {
            identityRealmConfiguration = new CachingProvider<>(identityRealmConfiguration);
        }
        identityRealmConfigurationProvider = identityRealmConfiguration;
        ComponentProvider identityStore = new UnaryServiceFactory(identityRealmConfiguration, 13);
        identityStoreProvider = !(identityStore instanceof CachingProvider)
                ? new CachingProvider<>(identityStore) : identityStore;
        openIdApiProvider = new UnaryServiceFactory(retrofitProvider, 19);
        getOpenIdTokenTaskProvider = new TernaryProviderFactory(userIdProvider, openIdApiProvider,
                globalErrorHandlerProvider, 23);
        // Uses the unauthenticated client, so the session access token provider is not part of
        // this task's HTTP wiring.
        ensureIdentityTokenTaskProvider = new QuinaryProviderFactory(identityStoreProvider, retrofitFactoryProvider,
                unauthenticatedHttpClientProvider, getOpenIdTokenTaskProvider,
                IdentityRegisterTaskFactory.InstanceHolder.INSTANCE, 6);
        identityApiSourceProvider = new UnaryServiceFactory(identityStoreProvider, 12);
        inviteThreePidTaskProvider = new QuinaryProviderFactory(roomApiProvider, globalErrorHandlerProvider,
                identityStoreProvider, ensureIdentityTokenTaskProvider, identityApiSourceProvider, 10);
        ComponentProvider membershipState = MembershipStateDataSourceFactory.InstanceHolder.INSTANCE;
        membershipStateDataSourceProvider = !(membershipState instanceof CachingProvider)
                ? new CachingProvider<>(membershipState) : membershipState;
        // Takes realmProvider directly, unlike most tasks here, which take databaseProvider.
        joinRoomTaskProvider = new QuinaryProviderFactory(roomApiProvider, setReadMarkersTaskProvider, realmProvider,
                membershipStateDataSourceProvider, globalErrorHandlerProvider, 8);
        leaveRoomTaskProvider = new QuinaryProviderFactory(roomApiProvider, globalErrorHandlerProvider,
                stateEventDataSourceProvider, roomSummaryDataSourceProvider, membershipStateDataSourceProvider, 9);
        membershipAdminTaskProvider = new UnaryTaskFactory(roomApiProvider, 1);
        RoomSupportFactory membershipDependencies = new RoomSupportFactory(databaseProvider, loadRoomMembersTaskProvider,
                inviteTaskProvider, inviteThreePidTaskProvider, joinRoomTaskProvider, leaveRoomTaskProvider,
                membershipAdminTaskProvider, userIdProvider, 0);
        membershipServiceFactoryProvider = new InstanceProvider<>(
                new org.gallarel.android.sdk.internal.session.room.membership.a_2(membershipDependencies));
        pushRulesApiProvider = new UnaryServiceFactory(retrofitProvider, 23);
        removePushRuleTaskProvider = new BinaryServiceFactory(pushRulesApiProvider, globalErrorHandlerProvider, 4);
        addPushRuleTaskProvider = new BinaryServiceFactory(pushRulesApiProvider, globalErrorHandlerProvider, 2);
        setRoomNotificationStateTaskProvider = new TernaryTaskFactory(databaseProvider, removePushRuleTaskProvider,
                addPushRuleTaskProvider, 6);
        RoomServiceFactory notificationDependencies = new RoomServiceFactory(setRoomNotificationStateTaskProvider,
                databaseProvider, 3);
        notificationServiceCreatorProvider = new InstanceProvider<>(
                new NotificationServiceCreator(notificationDependencies));
        roomVersionUpgradeTaskProvider = new TernaryTaskFactory(roomApiProvider, globalErrorHandlerProvider,
                realmProvider, 13);
        // Stored as built, without a CachingProvider wrapper.
        roomVersionServiceProvider = new i0_2(capabilitiesStoreProvider, stateEventDataSourceProvider,
                roomVersionUpgradeTaskProvider);
        // Called last so that every provider assigned above is already non-null when these run.
        // Fields they assign stay null until construction finishes, so nothing above may depend on
        // them.
        initializeSessionServices(globalComponent);
        initializeRemainingServices(globalComponent);
    }
}
