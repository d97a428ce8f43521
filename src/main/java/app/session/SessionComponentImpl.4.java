package app.session;

import cryptosupport.Attachment;

import android.content.Context;

import androidx.fragment.app.i0_2;

import dd.q_2;

import io.realm.k0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import org.gallarel.android.sdk.internal.crypto.DefaultCryptoService;
import org.gallarel.android.sdk.internal.crypto.DeviceListManager;
import org.gallarel.android.sdk.internal.crypto.OutgoingGossipingRequestManager;
import org.gallarel.android.sdk.internal.crypto.wellanor.DefaultWellaNorService;
import org.gallarel.android.sdk.internal.crypto.store.db.RealmCryptoStore;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultSendToDeviceTask;
import org.gallarel.android.sdk.internal.crypto.verification.DefaultVerificationService;
import org.gallarel.android.sdk.internal.database.DatabaseCleaner;
import org.gallarel.android.sdk.internal.federation.DefaultGetFederationVersionTask;
import org.gallarel.android.sdk.internal.network.GlobalErrorHandler;
import org.gallarel.android.sdk.internal.session.call.ActiveCallHandler;
import org.gallarel.android.sdk.internal.session.cleanup.CleanupSession;
import org.gallarel.android.sdk.internal.session.content.FileUploader;
import org.gallarel.android.sdk.internal.session.filter.DefaultFilterRepository;
import org.gallarel.android.sdk.internal.session.filter.DefaultSaveFilterTask;
import org.gallarel.android.sdk.internal.session.group.DefaultGetGroupDataTask;
import org.gallarel.android.sdk.internal.session.homeserver.HomeServerPinger;
import org.gallarel.android.sdk.internal.session.identity.DefaultEnsureIdentityTokenTask;
import org.gallarel.android.sdk.internal.session.identity.DefaultIdentityBulkLookupTask;
import org.gallarel.android.sdk.internal.session.identity.DefaultIdentityDisconnectTask;
import org.gallarel.android.sdk.internal.session.identity.DefaultIdentityRequestTokenForBindingTask;
import org.gallarel.android.sdk.internal.session.identity.DefaultIdentitySubmitTokenForBindingTask;
import org.gallarel.android.sdk.internal.session.openid.DefaultGetOpenIdTokenTask;
import org.gallarel.android.sdk.internal.session.profile.DefaultBindThreePidsTask;
import org.gallarel.android.sdk.internal.session.profile.DefaultGetProfileInfoTask;
import org.gallarel.android.sdk.internal.session.profile.DefaultUnbindThreePidsTask;
import org.gallarel.android.sdk.internal.session.pushers.DefaultAddPushRuleTask;
import org.gallarel.android.sdk.internal.session.pushers.DefaultGetPushRulesTask;
import org.gallarel.android.sdk.internal.session.pushers.DefaultGetPushersTask;
import org.gallarel.android.sdk.internal.session.pushers.DefaultRemovePushRuleTask;
import org.gallarel.android.sdk.internal.session.pushers.DefaultSavePushRulesTask;
import org.gallarel.android.sdk.internal.session.pushers.DefaultUpdatePushRuleActionsTask;
import org.gallarel.android.sdk.internal.session.pushers.DefaultUpdatePushRuleEnableStatusTask;
import org.gallarel.android.sdk.internal.session.pushers.gateway.DefaultPushGatewayNotifyTask;
import org.gallarel.android.sdk.internal.session.room.DefaultGetRoomSummaryTask;
import org.gallarel.android.sdk.internal.session.room.DefaultRoomGetter;
import org.gallarel.android.sdk.internal.session.room.DefaultRoomService;
import org.gallarel.android.sdk.internal.session.room.accountdata.DefaultUpdateRoomAccountDataTask;
import org.gallarel.android.sdk.internal.session.room.alias.DefaultDeleteRoomAliasTask;
import org.gallarel.android.sdk.internal.session.room.alias.DefaultGetRoomIdByAliasTask;
import org.gallarel.android.sdk.internal.session.room.alias.RoomAliasAvailabilityChecker;
import org.gallarel.android.sdk.internal.session.room.create.CreateRoomBodyBuilder;
import org.gallarel.android.sdk.internal.session.room.create.DefaultCreateRoomTask;
import org.gallarel.android.sdk.internal.session.room.directory.DefaultGetPublicRoomTask;
import org.gallarel.android.sdk.internal.session.room.directory.DefaultGetRoomDirectoryVisibilityTask;
import org.gallarel.android.sdk.internal.session.room.directory.DefaultSetRoomDirectoryVisibilityTask;
import org.gallarel.android.sdk.internal.session.room.membership.DefaultMembershipService;
import org.gallarel.android.sdk.internal.session.room.membership.joining.DefaultJoinRoomTask;
import org.gallarel.android.sdk.internal.session.room.peeking.DefaultPeekRoomTask;
import org.gallarel.android.sdk.internal.session.room.peeking.DefaultResolveRoomStateTask;
import org.gallarel.android.sdk.internal.session.room.read.DefaultMarkAllRoomsReadTask;
import org.gallarel.android.sdk.internal.session.room.read.DefaultSetReadMarkersTask;
import org.gallarel.android.sdk.internal.session.room.send.DefaultSendService;
import org.gallarel.android.sdk.internal.session.room.send.LocalEchoRepository;
import org.gallarel.android.sdk.internal.session.room.send.queue.EventSenderProcessorCoroutine;
import org.gallarel.android.sdk.internal.session.room.state.DefaultSendStateTask;
import org.gallarel.android.sdk.internal.session.room.state.StateEventDataSource;
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryDataSource;
import org.gallarel.android.sdk.internal.session.room.timeline.DefaultTimelineService;
import org.gallarel.android.sdk.internal.session.room.typing.DefaultTypingService;
import org.gallarel.android.sdk.internal.session.search.DefaultSearchTask;
import org.gallarel.android.sdk.internal.session.signout.DefaultSignInAgainTask;
import org.gallarel.android.sdk.internal.session.signout.DefaultSignOutTask;
import org.gallarel.android.sdk.internal.session.sync.SyncResponseHandler;
import org.gallarel.android.sdk.internal.session.user.UserDataSource;
import org.gallarel.android.sdk.internal.session.user.accountdata.DefaultSaveBreadcrumbsTask;
import org.gallarel.android.sdk.internal.session.user.accountdata.DefaultSaveIgnoredUsersTask;
import org.gallarel.android.sdk.internal.session.user.accountdata.DefaultUpdateBreadcrumbsTask;
import org.gallarel.android.sdk.internal.session.user.accountdata.DefaultUpdateIgnoredUserIdsTask;
import org.gallarel.android.sdk.internal.session.user.accountdata.DefaultUpdateUserAccountDataTask;
import org.gallarel.android.sdk.internal.session.user.model.DefaultSearchUserTask;
import org.gallarel.android.sdk.internal.session.widgets.token.DefaultGetScalarTokenTask;

import qc.c0_2;
import syncsupport.CryptoManager;
import syncsupport.PushRules;

import verification.RoomVerificationTransportFactory;
import verification.ToDeviceVerificationTransportFactory;
import verification.VerificationEventProcessor;

/**
 * Holds one provider field per session-scoped dependency. initializeSessionServices fills most of
 * them, and every provider read inside it must already be set, either earlier in that method or
 * before it runs.
 */
public final class SessionComponentImpl implements SessionComponent {
    public wb.a_2<DefaultMarkAllRoomsReadTask> defaultMarkAllRoomsReadTaskProvider;
    public wb.a_2<DefaultSaveBreadcrumbsTask> defaultSaveBreadcrumbsTaskProvider;
    public wb.a_2<DefaultUpdateBreadcrumbsTask> defaultUpdateBreadcrumbsTaskProvider;
    public wb.a_2<DefaultGetRoomIdByAliasTask> defaultGetRoomIdByAliasTaskProvider;
    public wb.a_2<DefaultDeleteRoomAliasTask> defaultDeleteRoomAliasTaskProvider;
    public wb.a_2<DefaultResolveRoomStateTask> defaultResolveRoomStateTaskProvider;
    public wb.a_2<roompush.RoomPushRulesService.Factory> roomPushRulesServiceFactoryProvider;
    public wb.a_2<DefaultGetRoomDirectoryVisibilityTask> defaultGetRoomDirectoryVisibilityTaskProvider;
    public wb.a_2<DefaultUpdateRoomAccountDataTask> defaultUpdateRoomAccountDataTaskProvider;
    public wb.a_2<DefaultGetPublicRoomTask> defaultGetPublicRoomTaskProvider;
    public wb.a_2<roomaccountdata.RoomAccountDataServiceImpl.Factory> roomAccountDataServiceFactoryProvider;
    public wb.a_2<DefaultGetRoomSummaryTask> defaultGetRoomSummaryTaskProvider;
    public wb.a_2<searchapi.SearchApi> searchApiProvider;
    public wb.a_2<DefaultPeekRoomTask> defaultPeekRoomTaskProvider;
    public wb.a_2<DefaultSearchTask> defaultSearchTaskProvider;
    public wb.a_2<DefaultRoomService> defaultRoomServiceProvider;
    public wb.a_2<rooms.RoomFactory> roomFactoryProvider;
    public wb.a_2<DefaultSetRoomDirectoryVisibilityTask> defaultSetRoomDirectoryVisibilityTaskProvider;
    public wb.a_2<permalinks.PermalinkBuilder> permalinkBuilderProvider;
    public wb.a_2<rooms.RoomDirectoryService> roomDirectoryServiceProvider;
    public wb.a_2<RoomVerificationTransportFactory> roomVerificationTransportFactoryProvider;
    public wb.a_2<groups.GroupApi> groupApiProvider;
    public wb.a_2<ToDeviceVerificationTransportFactory> toDeviceVerificationTransportFactoryProvider;
    public wb.a_2<DefaultGetGroupDataTask> defaultGetGroupDataTaskProvider;
    public wb.a_2<VerificationEventProcessor> verificationEventProcessorProvider;
    public wb.a_2<groups.GroupFactory> groupFactoryProvider;
    public wb.a_2<ActiveCallHandler> activeCallHandlerProvider;
    public wb.a_2<groups.GroupServiceImpl> groupServiceProvider;
    public wb.a_2<profile.ProfileApi> profileApiProvider;
    public wb.a_2<users.UserSearchApi> userSearchApiProvider;
    public wb.a_2<DefaultGetProfileInfoTask> defaultGetProfileInfoTaskProvider;
    public wb.a_2<DefaultSearchUserTask> defaultSearchUserTaskProvider;
    public wb.a_2<call.CallFactory> callFactoryProvider;
    public wb.a_2<DefaultSaveIgnoredUsersTask> defaultSaveIgnoredUsersTaskProvider;
    public wb.a_2<call.CallSignalHandler> callSignalHandlerProvider;
    public wb.a_2<DefaultUpdateIgnoredUserIdsTask> defaultUpdateIgnoredUserIdsTaskProvider;
    public wb.a_2<call.CallEventHandler> callEventHandlerProvider;
    public wb.a_2<users.UserServiceImpl> userServiceProvider;
    /**
     * This set always holds exactly the six processors added in initializeSessionServices, and the
     * live event observer receives this same set object.
     */
    public wb.a_2<Set<LiveEventProcessor>> liveEventProcessorsProvider;
    public wb.a_2<filters.FilterApi> filterApiProvider;
    public wb.a_2<database.LiveEventObserver> liveEventObserverProvider;
    public wb.a_2<DefaultSaveFilterTask> defaultSaveFilterTaskProvider;
    public wb.a_2<accountdata.AccountDataApi> accountDataApiProvider;
    public wb.a_2<filters.FilterServiceImpl> filterServiceProvider;
    public wb.a_2<DefaultUpdateUserAccountDataTask> defaultUpdateUserAccountDataTaskProvider;
    public wb.a_2<federation.FederationApiSource> federationApiSourceProvider;
    public wb.a_2<accountdata.UserAccountDataSource> userAccountDataSourceProvider;
    public wb.a_2<DefaultGetFederationVersionTask> defaultGetFederationVersionTaskProvider;
    public wb.a_2<UserDataSource> userDataSourceProvider;
    public wb.a_2<federationservice.FederationServiceImpl> federationServiceProvider;
    public wb.a_2<app.user.profile.UserContentInfo> userContentInfoProvider;
    /**
     * This task is built on the session realm configuration. clearCryptoDataTaskProvider has the
     * same type but is built on the crypto realm configuration, so keep the two fields apart.
     */
    public wb.a_2<cache.ClearRealmDataTask> clearSessionDataTaskProvider;
    public wb.a_2<CryptoManager> cryptoManagerProvider;
    public wb.a_2<account.AccountDataManager> accountDataManagerProvider;
    public wb.a_2<cache.CacheServiceImpl> cacheServiceProvider;
    public wb.a_2<widgets.WidgetsApiSource> widgetsApiSourceProvider;
    public wb.a_2<signout.SignOutApi> signOutApiProvider;
    public wb.a_2<widgettoken.ScalarTokenStore> scalarTokenStoreProvider;
    /**
     * This task is built on the crypto realm configuration, and cleanup receives it as a separate
     * input next to the session-data task.
     */
    public wb.a_2<cache.ClearRealmDataTask> clearCryptoDataTaskProvider;
    public wb.a_2<DefaultGetScalarTokenTask> defaultGetScalarTokenTaskProvider;
    /**
     * This holds the shared cache directory taken from the parent component.
     * sessionCacheDirProvider is derived from it and the session id.
     */
    public wb.a_2<File> cacheDirProvider;
    public wb.a_2<widgets.IntegrationManager> integrationManagerProvider;
    /**
     * This is derived from sessionIdProvider and cacheDirProvider. Cleanup receives this
     * per-session directory, not the shared one.
     */
    public wb.a_2<File> sessionCacheDirProvider;
    public wb.a_2<SyncResponseHandler> syncResponseHandlerProvider;
    public wb.a_2<identity.IdentityApiHolder> identityApiHolderProvider;
    public wb.a_2<CleanupSession> cleanupSessionProvider;
    public wb.a_2<DefaultIdentityBulkLookupTask> defaultIdentityBulkLookupTaskProvider;
    public wb.a_2<DefaultSignOutTask> defaultSignOutTaskProvider;
    public wb.a_2<PushRules> pushRulesProvider;
    public wb.a_2<DefaultIdentityDisconnectTask> defaultIdentityDisconnectTaskProvider;
    public wb.a_2<DefaultSignInAgainTask> defaultSignInAgainTaskProvider;
    public wb.a_2<DefaultIdentityRequestTokenForBindingTask> defaultIdentityRequestTokenForBindingTaskProvider;
    public wb.a_2<signout.SignOutServiceImpl> signOutServiceProvider;
    public wb.a_2<q_2> identityOkHttpClientProvider;
    public wb.a_2<DefaultSavePushRulesTask> defaultSavePushRulesTaskProvider;
    public wb.a_2<HomeServerPinger> homeServerPingerProvider;
    public wb.a_2<DefaultBindThreePidsTask> defaultBindThreePidsTaskProvider;
    public wb.a_2<DefaultGetPushRulesTask> defaultGetPushRulesTaskProvider;
    public wb.a_2<DefaultIdentitySubmitTokenForBindingTask> defaultIdentitySubmitTokenForBindingTaskProvider;
    public wb.a_2<DefaultUpdatePushRuleEnableStatusTask> defaultUpdatePushRuleEnableStatusTaskProvider;
    public wb.a_2<DefaultUnbindThreePidsTask> defaultUnbindThreePidsTaskProvider;
    public wb.a_2<DefaultUpdatePushRuleActionsTask> defaultUpdatePushRuleActionsTaskProvider;
    public wb.a_2<identity.SignInvitationTask> signInvitationTaskProvider;
    /**
     * The wiring method uses its globalComponent parameter for the parent-backed providers and
     * does not read this field.
     */
    public final global.GlobalComponent sessionModule;

    // Wires the room, account data, identity, cleanup and push rule providers; singletons are wrapped in p8.b_2.
    public final void initializeSessionServices(global.GlobalComponent globalComponent) {
        // Steps run in dependency order: each provider is created before any later step reads it,
        // so moving a block above its inputs hands the factories an unset or stale field.
        i0_2 pushRuleServiceCreator = this.pushRuleServiceCreator;
        roompush.RoomPushRulesServiceFactoryImpl pushRulesFactoryImpl = new roompush.RoomPushRulesServiceFactoryImpl(pushRuleServiceCreator);
        roomPushRulesServiceFactoryProvider = new p8.d_2<>(pushRulesFactoryImpl);
        wb.a_2<rooms.RoomApi> roomApi = this.roomApiProvider;
        wb.a_2<String> userId = userIdProvider;
        wb.a_2<GlobalErrorHandler> errorHandler = globalErrorHandlerProvider;
        // The field and the local refer to the same unwrapped factory. The local passes it
        // straight into the room account data factory.
        push.TripleInputFactory updateRoomAccountDataTask = (push.TripleInputFactory) (defaultUpdateRoomAccountDataTaskProvider = (wb.a_2<DefaultUpdateRoomAccountDataTask>) (wb.a_2) new push.TripleInputFactory(roomApi, userId, errorHandler, 1));
        wb.a_2<roomaccountdata.RoomAccountDataSource> roomAccountDataSource = roomAccountDataSourceProvider;
        roomaccountdata.RoomAccountDataServiceFactory roomAccountDataServiceFactory = new roomaccountdata.RoomAccountDataServiceFactory(roomAccountDataSource, updateRoomAccountDataTask, 0);
        roomaccountdata.RoomAccountDataServiceFactoryImpl roomAccountDataFactoryImpl = new roomaccountdata.RoomAccountDataServiceFactoryImpl(roomAccountDataServiceFactory);
        roomAccountDataServiceFactoryProvider = new p8.d_2<>(roomAccountDataFactoryImpl);
        wb.a_2<retrofit2.q_2> retrofit = retrofitProvider;
        wb.a_2 searchApi = new roomsupport.ApiBackedFactory(retrofit, 5);
        Object uninitialized = p8.b_2.c;
        // Wrap only when not already wrapped, so the provider is never wrapped twice. The same
        // guard recurs throughout this method.
        if (!(searchApi instanceof p8.b_2)) {
            searchApi = new p8.b_2<>(searchApi);
        }
        searchApiProvider = searchApi;
        wb.a_2<GlobalErrorHandler> errorHandlerForSearch = globalErrorHandlerProvider;
        profile.PairedFactory searchTask;
        // The search task is built on the wrapped searchApi, the same object stored in
        // searchApiProvider, so both see one API provider.
        defaultSearchTaskProvider = searchTask = new profile.PairedFactory(searchApi, errorHandlerForSearch, 25);
        wb.a_2<DefaultCryptoService> cryptoService = this.defaultCryptoServiceProvider;
        wb.a_2<RoomSummaryDataSource> roomSummaryDataSource = this.roomSummaryDataSourceProvider;
        wb.a_2<DefaultTimelineService.a_2> timelineServiceFactory = this.timelineServiceFactoryProvider;
        wb.a_2<DefaultSendService.a_2> sendServiceFactory = sendServiceFactoryProvider;
        wb.a_2<drafts.DraftServiceImpl.Factory> draftServiceFactory = draftServiceFactoryProvider;
        wb.a_2<roomstate.StateServiceImpl.Factory> stateServiceFactory = stateServiceFactoryProvider;
        wb.a_2<uploads.UploadsServiceImpl.Factory> uploadsServiceFactory = uploadsServiceFactoryProvider;
        wb.a_2<reporting.ReportingServiceImpl.Factory> reportingServiceFactory = reportingServiceFactoryProvider;
        wb.a_2<roomcall.RoomCallServiceImpl.Factory> roomCallServiceFactory = roomCallServiceFactoryProvider;
        wb.a_2<readmarkers.ReadServiceImpl.Factory> readServiceFactory = readServiceFactoryProvider;
        wb.a_2<DefaultTypingService.a_2> typingServiceFactory = typingServiceFactoryProvider;
        wb.a_2<aliases.AliasServiceImpl.Factory> aliasServiceFactory = this.aliasServiceFactoryProvider;
        wb.a_2<tags.TagsServiceImpl.Factory> tagsServiceFactory = this.tagsServiceFactoryProvider;
        wb.a_2<relations.RelationServiceImpl.Factory> relationServiceFactory = this.relationServiceFactoryProvider;
        wb.a_2<DefaultMembershipService.a_2> membershipServiceFactory = this.membershipServiceFactoryProvider;
        wb.a_2<roomfeatures.RoomFeatureService.Factory> roomFeatureServiceFactory = roomFeatureServiceFactoryProvider;
        wb.a_2<roompush.RoomPushRulesService.Factory> roomPushRulesServiceFactory = roomPushRulesServiceFactoryProvider;
        wb.a_2<roomaccountdata.RoomAccountDataServiceImpl.Factory> roomAccountDataServiceFactoryForRoom = roomAccountDataServiceFactoryProvider;
        wb.a_2<DefaultSendStateTask> sendStateTask = defaultSendStateTaskProvider;
        wb.a_2<permalinks.ViaServerFinder> viaServerFinder = viaServerFinderProvider;
        // The twenty-one inputs are positional and must keep this order. The raw casts are there
        // only because the crypto service, send state task and search task providers have narrower
        // generic types than the constructor expects.
        wb.a_2 roomFactory = new rooms.RoomFactoryFactory((wb.a_2) cryptoService, roomSummaryDataSource, timelineServiceFactory, sendServiceFactory,
                draftServiceFactory, stateServiceFactory, uploadsServiceFactory, reportingServiceFactory, roomCallServiceFactory,
                readServiceFactory, typingServiceFactory, aliasServiceFactory, tagsServiceFactory, relationServiceFactory,
                membershipServiceFactory, roomFeatureServiceFactory, roomPushRulesServiceFactory, roomAccountDataServiceFactoryForRoom,
                (wb.a_2) sendStateTask, viaServerFinder, (wb.a_2) searchTask);
        // Later steps (the room getter at 240) take the wrapped roomFactory, so all of them share
        // the one object stored in roomFactoryProvider.
        if (!(roomFactory instanceof p8.b_2)) {
            roomFactory = new p8.b_2<>(roomFactory);
        }
        roomFactoryProvider = roomFactory;
        wb.a_2<DefaultRoomGetter> roomGetter = defaultRoomGetterProvider;
        wb.a_2<database.SessionRealmAccess> sessionRealmAccess = sessionRealmAccessProvider;
        wb.a_2 roomGetterFactory = new profile.PairedFactory(sessionRealmAccess, roomFactory, 9);
        // defaultRoomGetterProvider is an existing object that receives the provider built here.
        // Keep the same object: reassigning the field instead would not reach components that
        // already captured it.
        p8.a_2.a(roomGetter, !(roomGetterFactory instanceof p8.b_2) ? new p8.b_2<>(roomGetterFactory) : roomGetterFactory);
        wb.a_2<permalinks.ViaServerFinder> viaServerFinderDelegate = viaServerFinderProvider;
        wb.a_2<String> userIdForVia = userIdProvider;
        wb.a_2<DefaultRoomGetter> roomGetterForVia = defaultRoomGetterProvider;
        wb.a_2<StateEventDataSource> stateEventDataSource = stateEventDataSourceProvider;
        p8.a_2.a(viaServerFinderDelegate, new cryptosupport.ThreeSourceFactory(userIdForVia, roomGetterForVia, stateEventDataSource, 25));
        wb.a_2<String> userIdForPermalinks = userIdProvider;
        wb.a_2<permalinks.ViaServerFinder> viaServerFinderForPermalinks = viaServerFinderProvider;
        wb.a_2<config.SdkConfiguration> sdkConfiguration = sdkConfigurationProvider;
        cryptosupport.ThreeSourceFactory permalinkBuilder = (cryptosupport.ThreeSourceFactory) (permalinkBuilderProvider = (wb.a_2<permalinks.PermalinkBuilder>) (wb.a_2) new cryptosupport.ThreeSourceFactory(userIdForPermalinks, viaServerFinderForPermalinks, sdkConfiguration, 24));
        wb.a_2<localecho.LocalEchoEventBuilder> localEchoEventBuilder = this.localEchoEventBuilderProvider;
        wb.a_2<Context> context = contextProvider;
        wb.a_2<localecho.MessageTextParser> messageTextParser = this.messageTextParserProvider;
        wb.a_2<mentions.MentionTextFormatter> mentionTextFormatter = this.mentionTextFormatterProvider;
        wb.a_2<content.ThumbnailExtractor> thumbnailExtractor = thumbnailExtractorProvider;
        // Passed as the shared INSTANCE rather than through a field, so every consumer gets the
        // same sanitizer factory.
        localecho.ContentSanitizerFactory contentSanitizerFactory = localecho.ContentSanitizerFactory.InstanceHolder.INSTANCE;
        wb.a_2<LocalEchoRepository> localEchoRepository = localEchoRepositoryProvider;
        p8.a_2.a(localEchoEventBuilder, new cryptosupport.EightInputFactory(context, userIdForPermalinks, messageTextParser, mentionTextFormatter, thumbnailExtractor, contentSanitizerFactory, localEchoRepository, permalinkBuilder, 4));
        wb.a_2<global.SessionStorage> sessionStorage = sessionStorageProvider;
        wb.a_2<String> sessionId = sessionIdProvider;
        wb.a_2<String> userIdForTransport = userIdProvider;
        wb.a_2<String> deviceId = this.deviceIdProvider;
        wb.a_2<localecho.LocalEchoEventBuilder> localEchoEventBuilderForTransport = this.localEchoEventBuilderProvider;
        wb.a_2<tasks.BackgroundTaskExecutor> taskExecutor = backgroundTaskExecutorProvider;
        assembly.SixInputFactory roomTransportFactory = (assembly.SixInputFactory) (roomVerificationTransportFactoryProvider = (wb.a_2<RoomVerificationTransportFactory>) (wb.a_2) new assembly.SixInputFactory(sessionStorage, sessionId, userIdForTransport, deviceId, localEchoEventBuilderForTransport, taskExecutor, 1));
        wb.a_2<DefaultSendToDeviceTask> sendToDeviceTask = defaultSendToDeviceTaskProvider;
        cryptosupport.ThreeSourceFactory toDeviceTransportFactory = (cryptosupport.ThreeSourceFactory) (toDeviceVerificationTransportFactoryProvider = (wb.a_2<ToDeviceVerificationTransportFactory>) (wb.a_2) new cryptosupport.ThreeSourceFactory(sendToDeviceTask, deviceId, taskExecutor, 7));
        wb.a_2<DefaultVerificationService> verificationService = defaultVerificationServiceProvider;
        wb.a_2<RealmCryptoStore> cryptoStore = this.realmCryptoStoreProvider;
        wb.a_2<OutgoingGossipingRequestManager> gossipingRequestManager = outgoingGossipingRequestManagerProvider;
        wb.a_2<cryptosupport.OwnDeviceInfo> ownDeviceInfo = this.ownDeviceInfoProvider;
        wb.a_2<Attachment> attachment = this.attachmentProvider;
        wb.a_2<DeviceListManager> deviceListManager = deviceListManagerProvider;
        wb.a_2<devices.DeviceVerificationUpdater> deviceVerificationUpdater = this.deviceVerificationUpdaterProvider;
        wb.a_2<dispatchers.DispatcherSet> coroutineDispatchers = this.coroutineDispatchersProvider;
        wb.a_2<DefaultWellaNorService> wellaNorService = defaultWellaNorServiceProvider;
        wb.a_2<c0_2> cryptoCoroutineScope = this.cryptoCoroutineScopeProvider;
        // This takes the two transport factories built just above. Move them below this line and
        // the constructor receives unassigned locals.
        wb.a_2 verificationServiceFactory = new verification.VerificationServiceFactory(userIdForTransport, deviceId, cryptoStore, gossipingRequestManager, ownDeviceInfo, attachment, deviceListManager, deviceVerificationUpdater, coroutineDispatchers, roomTransportFactory, toDeviceTransportFactory, wellaNorService, cryptoCoroutineScope, taskExecutor, 0);
        p8.a_2.a(verificationService, !(verificationServiceFactory instanceof p8.b_2) ? new p8.b_2<>(verificationServiceFactory) : verificationServiceFactory);
        wb.a_2<org.gallarel.android.sdk.internal.crypto.a_2> eventDecryptor = eventDecryptorProvider;
        wb.a_2<DefaultVerificationService> verificationServiceForProcessor = defaultVerificationServiceProvider;
        wb.a_2<String> userIdForProcessor = userIdProvider;
        wb.a_2<String> deviceIdForProcessor = this.deviceIdProvider;
        verificationEventProcessorProvider = (wb.a_2<VerificationEventProcessor>) (wb.a_2) new devices.FourInputFactory(eventDecryptor, verificationServiceForProcessor, userIdForProcessor, deviceIdForProcessor, 2);
        wb.a_2 activeCallHandlerFactory = call.ActiveCallHandlerFactory.InstanceHolder.INSTANCE;
        activeCallHandlerProvider = !(activeCallHandlerFactory instanceof p8.b_2) ? new p8.b_2<>(activeCallHandlerFactory) : activeCallHandlerFactory;
        wb.a_2<retrofit2.q_2> retrofitForProfile = retrofitProvider;
        wb.a_2 profileApi = new call.SingleSourceFactory(retrofitForProfile, 21);
        if (!(profileApi instanceof p8.b_2)) {
            profileApi = new p8.b_2<>(profileApi);
        }
        profileApiProvider = profileApi;
        wb.a_2<GlobalErrorHandler> errorHandlerForProfile = globalErrorHandlerProvider;
        wiring.TwoInputFactory getProfileInfoTask = (wiring.TwoInputFactory) (defaultGetProfileInfoTaskProvider = (wb.a_2<DefaultGetProfileInfoTask>) (wb.a_2) new wiring.TwoInputFactory(profileApi, errorHandlerForProfile, 29));
        wb.a_2<String> deviceIdForCalls = this.deviceIdProvider;
        wb.a_2<localecho.LocalEchoEventBuilder> localEchoEventBuilderForCalls = this.localEchoEventBuilderProvider;
        wb.a_2<EventSenderProcessorCoroutine> eventSenderProcessor = this.eventSenderProcessorProvider;
        wb.a_2<config.SdkConfiguration> sdkConfigurationForCalls = sdkConfigurationProvider;
        wb.a_2<String> userIdForCalls;
        wb.a_2 userIdRaw = userIdForCalls = userIdProvider;
        assembly.SixInputFactory callFactory = (assembly.SixInputFactory) (callFactoryProvider = (wb.a_2<call.CallFactory>) (wb.a_2) new assembly.SixInputFactory(deviceIdForCalls, localEchoEventBuilderForCalls, eventSenderProcessor, sdkConfigurationForCalls, getProfileInfoTask, userIdForCalls, 2));
        wb.a_2<ActiveCallHandler> activeCallHandler = activeCallHandlerProvider;
        wb.a_2 callSignalHandler = new cryptosupport.ThreeSourceFactory(activeCallHandler, callFactory, userIdRaw, 14);
        if (!(callSignalHandler instanceof p8.b_2)) {
            callSignalHandler = new p8.b_2<>(callSignalHandler);
        }
        callSignalHandlerProvider = callSignalHandler;
        // The event handler is built on the wrapped signal handler, so both call providers share
        // one signal handler object.
        wb.a_2 callEventHandler = new providers.WrappingFactory(callSignalHandler, 29);
        callEventHandlerProvider = !(callEventHandler instanceof p8.b_2) ? new p8.b_2<>(callEventHandler) : callEventHandler;
        int setFactoryFlag = p8.e_2.c;
        // The capacity of six matches the six adds below. Adding a processor means the list simply
        // grows, and the set receives every entry.
        ArrayList processors = new ArrayList<>(6);
        List collectionProcessors = Collections.emptyList();
        // Order of insertion: tombstone, relations, room creation, receipts, verification, calls.
        // The two field-backed entries must already be assigned at this point.
        processors.add(tombstone.TombstoneEventProcessorFactory.InstanceHolder.INSTANCE);
        processors.add(eventRelationsProcessorProvider);
        processors.add(roomcreation.CreateEventProcessorFactory.InstanceHolder.INSTANCE);
        processors.add(receipts.ReceiptEventProcessorFactory.InstanceHolder.INSTANCE);
        processors.add(verificationEventProcessorProvider);
        processors.add(callEventHandlerProvider);
        p8.e_2 liveEventProcessors = (p8.e_2) (liveEventProcessorsProvider = new p8.e_2<>(processors, collectionProcessors, null));
        wb.a_2<k0_2> sessionRealmConfiguration = sessionRealmConfigurationProvider;
        liveEventObserverProvider = (wb.a_2<database.LiveEventObserver>) (wb.a_2) new wiring.TwoInputFactory(sessionRealmConfiguration, liveEventProcessors, 5);
        wb.a_2<retrofit2.q_2> retrofitForAccountData = retrofitProvider;
        roomsupport.ApiBackedFactory accountDataApi = (roomsupport.ApiBackedFactory) (accountDataApiProvider = (wb.a_2<accountdata.AccountDataApi>) (wb.a_2) new roomsupport.ApiBackedFactory(retrofitForAccountData, 15));
        wb.a_2<String> userIdForAccountData = userIdProvider;
        wb.a_2<GlobalErrorHandler> errorHandlerForAccountData = globalErrorHandlerProvider;
        push.TripleInputFactory updateUserAccountDataTask = (push.TripleInputFactory) (defaultUpdateUserAccountDataTaskProvider = (wb.a_2<DefaultUpdateUserAccountDataTask>) (wb.a_2) new push.TripleInputFactory(accountDataApi, userIdForAccountData, errorHandlerForAccountData, 18));
        wb.a_2<k8.c_2> realmStore = realmStoreProvider;
        wb.a_2<database.SessionRealmAccess> sessionRealmAccessForUsers = sessionRealmAccessProvider;
        wb.a_2<mapping.AccountDataMapper> accountDataMapper = accountDataMapperProvider;
        push.TripleInputFactory userAccountDataSource = (push.TripleInputFactory) (this.userAccountDataSourceProvider = (wb.a_2<accountdata.UserAccountDataSource>) (wb.a_2) new push.TripleInputFactory(realmStore, sessionRealmAccessForUsers, accountDataMapper, 19));
        syncsupport.DualSourceFactory userDataSource = (syncsupport.DualSourceFactory) (this.userDataSourceProvider = (wb.a_2<UserDataSource>) (wb.a_2) new syncsupport.DualSourceFactory(realmStore, sessionRealmAccessForUsers, 8));
        wb.a_2<accounthelpers.AccountDataHelper> accountDataHelper = this.accountDataHelperProvider;
        wb.a_2<content.ContentHelper> contentHelper = contentHelperProvider;
        // userIdForAccountData is the user id provider, reused as the last input here.
        cryptosupport.FiveInputFactory userContentInfo = (cryptosupport.FiveInputFactory) (this.userContentInfoProvider = (wb.a_2<app.user.profile.UserContentInfo>) (wb.a_2) new cryptosupport.FiveInputFactory(userDataSource, sessionRealmAccessForUsers, accountDataHelper, contentHelper, userIdForAccountData, 17));
        wb.a_2<config.SdkConfiguration> sdkConfigurationForAccountData = sdkConfigurationProvider;
        wb.a_2 accountDataManager = new cryptosupport.FiveInputFactory(sdkConfigurationForAccountData, realmStore, updateUserAccountDataTask, userAccountDataSource, userContentInfo, 7);
        this.accountDataManagerProvider = !(accountDataManager instanceof p8.b_2) ? new p8.b_2<>(accountDataManager) : accountDataManager;
        wb.a_2<q_2> okHttpClient = okHttpClientProvider;
        wb.a_2<apiclient.ApiClientFactory> apiClientFactory = apiClientFactoryProvider;
        wb.a_2 widgetsApiSource = new syncsupport.DualSourceFactory(okHttpClient, apiClientFactory, 11);
        if (!(widgetsApiSource instanceof p8.b_2)) {
            widgetsApiSource = new p8.b_2<>(widgetsApiSource);
        }
        widgetsApiSourceProvider = widgetsApiSource;
        wb.a_2<k8.c_2> realmStoreForWidgets = realmStoreProvider;
        roomsupport.ApiBackedFactory scalarTokenStore = (roomsupport.ApiBackedFactory) (this.scalarTokenStoreProvider = (wb.a_2<widgettoken.ScalarTokenStore>) (wb.a_2) new roomsupport.ApiBackedFactory(realmStoreForWidgets, 20));
        wb.a_2<DefaultGetOpenIdTokenTask> getOpenIdTokenTask = this.defaultGetOpenIdTokenTaskProvider;
        push.TripleInputFactory getScalarTokenTask = (push.TripleInputFactory) (defaultGetScalarTokenTaskProvider = (wb.a_2<DefaultGetScalarTokenTask>) (wb.a_2) new push.TripleInputFactory(widgetsApiSource, scalarTokenStore, getOpenIdTokenTask, 22));
        wb.a_2<account.AccountDataManager> accountDataManagerForWidgets = this.accountDataManagerProvider;
        wb.a_2<config.SdkConfiguration> sdkConfigurationForWidgets = sdkConfigurationProvider;
        // The integration manager reads accountDataManagerProvider after wrapping, so it shares
        // the single account data manager object.
        wb.a_2 integrationManager = new push.TripleInputFactory(accountDataManagerForWidgets, getScalarTokenTask, sdkConfigurationForWidgets, 21);
        this.integrationManagerProvider = !(integrationManager instanceof p8.b_2) ? new p8.b_2<>(integrationManager) : integrationManager;
        // The identity API holder comes from a shared INSTANCE. The bulk lookup, disconnect and
        // request-token tasks below all take this wrapped object, so they share one holder.
        wb.a_2 identityApiHolder = identity.IdentityApiHolderFactory.InstanceHolder.INSTANCE;
        if (!(identityApiHolder instanceof p8.b_2)) {
            identityApiHolder = new p8.b_2<>(identityApiHolder);
        }
        this.identityApiHolderProvider = identityApiHolder;
        wb.a_2<identitystore.IdentityStore> identityStore = this.identityStoreProvider;
        wb.a_2<String> userIdForIdentity = userIdProvider;
        this.defaultIdentityBulkLookupTaskProvider = (wb.a_2<DefaultIdentityBulkLookupTask>) (wb.a_2) new cryptosupport.ThreeSourceFactory(identityApiHolder, identityStore, userIdForIdentity, 16);
        wb.a_2<identity.IdentityAccessTokenSource> identityAccessTokenSource = this.identityAccessTokenSourceProvider;
        this.defaultIdentityDisconnectTaskProvider = (wb.a_2<DefaultIdentityDisconnectTask>) (wb.a_2) new wiring.TwoInputFactory(identityApiHolder, identityAccessTokenSource, 25);
        this.defaultIdentityRequestTokenForBindingTaskProvider = (wb.a_2<DefaultIdentityRequestTokenForBindingTask>) (wb.a_2) new cryptosupport.ThreeSourceFactory(identityApiHolder, identityStore, userIdForIdentity, 17);
        wb.a_2<q_2> unauthenticatedOkHttpClient = unauthenticatedOkHttpClientProvider;
        // The identity HTTP client combines the unauthenticated client with the identity access
        // token source, not with okHttpClientProvider.
        wiring.TwoInputFactory identityOkHttpClientFactory = new wiring.TwoInputFactory(unauthenticatedOkHttpClient, identityAccessTokenSource, 26);
        wb.a_2 identityOkHttpClient;
        // The Object cast is needed because the static type is TwoInputFactory. Without it, the
        // instanceof test against p8.b_2 may not compile.
        if ((Object) identityOkHttpClientFactory instanceof p8.b_2) {
            identityOkHttpClient = identityOkHttpClientFactory;
        } else {
            identityOkHttpClient = new p8.b_2<>(identityOkHttpClientFactory);
        }
        this.identityOkHttpClientProvider = identityOkHttpClient;
        wb.a_2<profile.ProfileApi> profileApiForBinding = profileApiProvider;
        wb.a_2<identitystore.IdentityStore> identityStoreForBinding = this.identityStoreProvider;
        wb.a_2<identity.IdentityAccessTokenSource> accessTokenSourceForBinding = this.identityAccessTokenSourceProvider;
        wb.a_2<GlobalErrorHandler> errorHandlerForBinding = globalErrorHandlerProvider;
        devices.FourInputFactory bindThreePidsTask = new devices.FourInputFactory(profileApiForBinding, identityStoreForBinding, accessTokenSourceForBinding, errorHandlerForBinding, 9);
        defaultBindThreePidsTaskProvider = (wb.a_2<DefaultBindThreePidsTask>) (wb.a_2) bindThreePidsTask;
        wb.a_2<identity.IdentityApiHolder> identityApiHolderForBinding;
        // identityApiHolderRaw is the wrapped holder read back from the field. It is the same
        // object the tasks above received.
        wb.a_2 identityApiHolderRaw = identityApiHolderForBinding = this.identityApiHolderProvider;
        wb.a_2<String> userIdForBinding = userIdProvider;
        cryptosupport.ThreeSourceFactory submitTokenTask;
        defaultIdentitySubmitTokenForBindingTaskProvider = submitTokenTask = new cryptosupport.ThreeSourceFactory(identityApiHolderRaw, identityStoreForBinding, userIdForBinding, 18);
        cryptosupport.ThreeSourceFactory unbindThreePidsTask;
        defaultUnbindThreePidsTaskProvider = unbindThreePidsTask = new cryptosupport.ThreeSourceFactory(profileApiForBinding, identityStoreForBinding, errorHandlerForBinding, 27);
        wb.a_2<q_2> okHttpClientForInvitation = okHttpClientProvider;
        wb.a_2<apiclient.ApiClientFactory> apiClientFactoryForIdentity;
        wb.a_2 apiClientFactoryRaw = apiClientFactoryForIdentity = apiClientFactoryProvider;
        cryptosupport.ThreeSourceFactory signInvitationTask;
        // userIdForBinding is the user id provider, reused for the invitation task.
        this.signInvitationTaskProvider = signInvitationTask = new cryptosupport.ThreeSourceFactory(okHttpClientForInvitation, apiClientFactoryRaw, userIdForBinding, 19);
        wb.a_2<DefaultEnsureIdentityTokenTask> ensureIdentityTokenTask = this.defaultEnsureIdentityTokenTaskProvider;
        wb.a_2<DefaultGetOpenIdTokenTask> getOpenIdTokenTaskForIdentity = this.defaultGetOpenIdTokenTaskProvider;
        wb.a_2<DefaultIdentityBulkLookupTask> bulkLookupTask = this.defaultIdentityBulkLookupTaskProvider;
        identity.IdentityRegisterTaskFactory registerTaskFactory = identity.IdentityRegisterTaskFactory.InstanceHolder.INSTANCE;
        identity.IdentityPingTaskFactory pingTaskFactory = identity.IdentityPingTaskFactory.InstanceHolder.INSTANCE;
        wb.a_2<DefaultIdentityDisconnectTask> disconnectTask = this.defaultIdentityDisconnectTaskProvider;
        wb.a_2<DefaultIdentityRequestTokenForBindingTask> requestTokenTask = this.defaultIdentityRequestTokenForBindingTaskProvider;
        wb.a_2<q_2> unauthenticatedOkHttpClientForIdentity = unauthenticatedOkHttpClientProvider;
        wb.a_2<dispatchers.DispatcherSet> coroutineDispatchersForIdentity = this.coroutineDispatchersProvider;
        wb.a_2<DefaultUpdateUserAccountDataTask> updateUserAccountDataTaskForIdentity = defaultUpdateUserAccountDataTaskProvider;
        wb.a_2<accountdata.UserAccountDataSource> userAccountDataSourceForIdentity = this.userAccountDataSourceProvider;
        wb.a_2<homeserver.HomeServerCapabilitiesSource> homeServerCapabilities = homeServerCapabilitiesSourceProvider;
        wb.a_2<params.GlobalConfig> globalConfig = globalConfigProvider;
        wb.a_2 identityService = new identity.IdentityServiceFactory((wb.a_2) identityStoreForBinding, (wb.a_2) ensureIdentityTokenTask, (wb.a_2) getOpenIdTokenTaskForIdentity, (wb.a_2) bulkLookupTask, (wb.a_2) registerTaskFactory, (wb.a_2) pingTaskFactory,
                (wb.a_2) disconnectTask, (wb.a_2) requestTokenTask, unauthenticatedOkHttpClientForIdentity, identityOkHttpClient, apiClientFactoryForIdentity, coroutineDispatchersForIdentity, (wb.a_2) updateUserAccountDataTaskForIdentity, (wb.a_2) bindThreePidsTask, (wb.a_2) submitTokenTask, (wb.a_2) unbindThreePidsTask,
                identityApiHolderForBinding, userAccountDataSourceForIdentity, (wb.a_2) homeServerCapabilities, (wb.a_2) signInvitationTask, globalConfig);
        identityServiceProvider = !(identityService instanceof p8.b_2) ? new p8.b_2<>(identityService) : identityService;
        wb.a_2<k0_2> sessionRealmConfigurationForCleaner = sessionRealmConfigurationProvider;
        wb.a_2<tasks.BackgroundTaskExecutor> taskExecutorForCleaner = backgroundTaskExecutorProvider;
        databaseCleanerProvider = (wb.a_2<DatabaseCleaner>) (wb.a_2) new wiring.TwoInputFactory(sessionRealmConfigurationForCleaner, taskExecutorForCleaner, 4);
        wb.a_2 lifecycleObserverFactory = LifecycleObserverFactory.InstanceHolder.INSTANCE;
        lifecycleObserverProvider = !(lifecycleObserverFactory instanceof p8.b_2) ? new p8.b_2<>(lifecycleObserverFactory) : lifecycleObserverFactory;
        // The capacity of eight matches the eight observers added below. Every observer provider
        // must be assigned before this point, including eventSenderProcessorProvider and
        // sessionRealmAccessProvider from earlier setup.
        ArrayList observers = new ArrayList<>(8);
        List collectionObservers = Collections.emptyList();
        // Observer order as inserted: live events, account data, integrations, identity, database
        // cleaner, realm access, lifecycle, event sender.
        observers.add(liveEventObserverProvider);
        observers.add(this.accountDataManagerProvider);
        observers.add(this.integrationManagerProvider);
        observers.add(identityServiceProvider);
        observers.add(databaseCleanerProvider);
        observers.add(sessionRealmAccessProvider);
        observers.add(lifecycleObserverProvider);
        observers.add(this.eventSenderProcessorProvider);
        sessionLifecycleObserversProvider = new p8.e_2<>(observers, collectionObservers, null);
        ParentSessionRegistryProvider sessionRegistry = (ParentSessionRegistryProvider) (this.sessionRegistryProvider = new ParentSessionRegistryProvider(globalComponent));
        wb.a_2<String> sessionIdForSession = sessionIdProvider;
        wb.a_2 session = new wiring.TwoInputFactory(sessionIdForSession, sessionRegistry, 12);
        sessionProvider = !(session instanceof p8.b_2) ? new p8.b_2<>(session) : session;
        wb.a_2<k0_2> sessionRealmConfigurationForRooms = sessionRealmConfigurationProvider;
        roomsupport.ApiBackedFactory directChatsLookup = (roomsupport.ApiBackedFactory) (directChatsLookupProvider = (wb.a_2<accountdata.DirectChatsLookup>) (wb.a_2) new roomsupport.ApiBackedFactory(sessionRealmConfigurationForRooms, 18));
        wb.a_2<DefaultEnsureIdentityTokenTask> ensureIdentityTokenTaskForRooms = this.defaultEnsureIdentityTokenTaskProvider;
        wb.a_2<DeviceListManager> deviceListManagerForRooms = deviceListManagerProvider;
        wb.a_2<identitystore.IdentityStore> identityStoreForRooms = this.identityStoreProvider;
        wb.a_2<FileUploader> fileUploader = fileUploaderProvider;
        wb.a_2<String> userIdForRooms = userIdProvider;
        wb.a_2<identity.IdentityAccessTokenSource> accessTokenSourceForRooms = this.identityAccessTokenSourceProvider;
        assembly.SixInputFactory createRoomBodyBuilder = (assembly.SixInputFactory) (createRoomBodyBuilderProvider = (wb.a_2<CreateRoomBodyBuilder>) (wb.a_2) new assembly.SixInputFactory(ensureIdentityTokenTaskForRooms, deviceListManagerForRooms, identityStoreForRooms, fileUploader, userIdForRooms, accessTokenSourceForRooms,
                3));
        wb.a_2<rooms.RoomApi> roomApiForRooms = this.roomApiProvider;
        wb.a_2<k8.c_2> realmStoreForRooms = realmStoreProvider;
        wb.a_2<RoomAliasAvailabilityChecker> aliasAvailabilityChecker = this.roomAliasAvailabilityCheckerProvider;
        wb.a_2<DefaultUpdateUserAccountDataTask> updateUserAccountDataTaskForRooms = defaultUpdateUserAccountDataTaskProvider;
        wb.a_2<DefaultSetReadMarkersTask> setReadMarkersTask = defaultSetReadMarkersTaskProvider;
        wb.a_2<GlobalErrorHandler> errorHandlerForRooms = globalErrorHandlerProvider;
        cryptosupport.NineInputFactory createRoomTask = (cryptosupport.NineInputFactory) (defaultCreateRoomTaskProvider = (wb.a_2<DefaultCreateRoomTask>) (wb.a_2) new cryptosupport.NineInputFactory(roomApiForRooms, realmStoreForRooms, aliasAvailabilityChecker, directChatsLookup, updateUserAccountDataTaskForRooms, setReadMarkersTask,
                sessionRealmConfigurationForRooms, createRoomBodyBuilder, errorHandlerForRooms, 1));
        // Marking all rooms read depends only on the set-read-markers task.
        roomsupport.ApiBackedFactory markAllRoomsReadTask = (roomsupport.ApiBackedFactory) (defaultMarkAllRoomsReadTaskProvider = (wb.a_2<DefaultMarkAllRoomsReadTask>) (wb.a_2) new roomsupport.ApiBackedFactory(setReadMarkersTask, 2));
        roomsupport.ApiBackedFactory saveBreadcrumbsTask = (roomsupport.ApiBackedFactory) (defaultSaveBreadcrumbsTaskProvider = (wb.a_2<DefaultSaveBreadcrumbsTask>) (wb.a_2) new roomsupport.ApiBackedFactory(realmStoreForRooms, 16));
        push.TripleInputFactory updateBreadcrumbsTask = (push.TripleInputFactory) (defaultUpdateBreadcrumbsTaskProvider = (wb.a_2<DefaultUpdateBreadcrumbsTask>) (wb.a_2) new push.TripleInputFactory(saveBreadcrumbsTask, updateUserAccountDataTaskForRooms, realmStoreForRooms, 17));
        wb.a_2<directory.DirectoryApi> directoryApi = this.directoryApiProvider;
        push.TripleInputFactory getRoomIdByAliasTask = new push.TripleInputFactory(realmStoreForRooms, directoryApi, errorHandlerForRooms, 3);
        defaultGetRoomIdByAliasTaskProvider = (wb.a_2<DefaultGetRoomIdByAliasTask>) (wb.a_2) getRoomIdByAliasTask;
        profile.PairedFactory deleteRoomAliasTask = (profile.PairedFactory) (defaultDeleteRoomAliasTaskProvider = (wb.a_2<DefaultDeleteRoomAliasTask>) (wb.a_2) new profile.PairedFactory(directoryApi, errorHandlerForRooms, 10));
        profile.PairedFactory resolveRoomStateTask = new profile.PairedFactory(roomApiForRooms, errorHandlerForRooms, 17);
        defaultResolveRoomStateTaskProvider = (wb.a_2<DefaultResolveRoomStateTask>) (wb.a_2) resolveRoomStateTask;
        profile.PairedFactory getDirectoryVisibilityTask = new profile.PairedFactory(directoryApi, errorHandlerForRooms, 13);
        defaultGetRoomDirectoryVisibilityTaskProvider = (wb.a_2<DefaultGetRoomDirectoryVisibilityTask>) (wb.a_2) getDirectoryVisibilityTask;
        profile.PairedFactory getPublicRoomTask = new profile.PairedFactory(roomApiForRooms, errorHandlerForRooms, 12);
        defaultGetPublicRoomTaskProvider = (wb.a_2<DefaultGetPublicRoomTask>) (wb.a_2) getPublicRoomTask;
        profile.PairedFactory getRoomSummaryTask = (profile.PairedFactory) (defaultGetRoomSummaryTaskProvider = (wb.a_2<DefaultGetRoomSummaryTask>) (wb.a_2) new profile.PairedFactory(roomApiForRooms, errorHandlerForRooms, 8));
        // The peek task composes five tasks built on the lines above. All of them must be created
        // before this line, and they are passed as the unwrapped locals.
        cryptosupport.FiveInputFactory peekRoomTask = (cryptosupport.FiveInputFactory) (defaultPeekRoomTaskProvider = (wb.a_2<DefaultPeekRoomTask>) (wb.a_2) new cryptosupport.FiveInputFactory(getRoomIdByAliasTask, getDirectoryVisibilityTask, getPublicRoomTask, getRoomSummaryTask, resolveRoomStateTask, 11));
        wb.a_2<DefaultJoinRoomTask> joinRoomTask = this.defaultJoinRoomTaskProvider;
        wb.a_2<DefaultRoomGetter> roomGetterForService = defaultRoomGetterProvider;
        wb.a_2<RoomSummaryDataSource> roomSummaryDataSourceForService = this.roomSummaryDataSourceProvider;
        wb.a_2<roomsupport.RoomMembershipSource> roomMembershipSource = this.roomMembershipSourceProvider;
        // The room service takes twelve positional inputs. Nearly all of them are locals built in
        // this block, so they must be created before this call.
        defaultRoomServiceProvider = (wb.a_2<DefaultRoomService>) (wb.a_2) new roomservices.TwelveInputFactory(realmStoreForRooms, createRoomTask, joinRoomTask, markAllRoomsReadTask, updateBreadcrumbsTask, getRoomIdByAliasTask, deleteRoomAliasTask, resolveRoomStateTask, peekRoomTask, roomGetterForService, roomSummaryDataSourceForService,
                roomMembershipSource, 2);
        profile.PairedFactory setDirectoryVisibilityTask = (profile.PairedFactory) (defaultSetRoomDirectoryVisibilityTaskProvider = (wb.a_2<DefaultSetRoomDirectoryVisibilityTask>) (wb.a_2) new profile.PairedFactory(directoryApi, errorHandlerForRooms, 14));
        roomDirectoryServiceProvider = (wb.a_2<rooms.RoomDirectoryService>) (wb.a_2) new devices.FourInputFactory(getPublicRoomTask, getDirectoryVisibilityTask, setDirectoryVisibilityTask, aliasAvailabilityChecker, 12);
        wb.a_2<retrofit2.q_2> retrofitForGroups = retrofitProvider;
        wb.a_2 groupApi = new call.SingleSourceFactory(retrofitForGroups, 9);
        if (!(groupApi instanceof p8.b_2)) {
            groupApi = new p8.b_2<>(groupApi);
        }
        groupApiProvider = groupApi;
        wb.a_2<k8.c_2> realmStoreForGroups = realmStoreProvider;
        wb.a_2<GlobalErrorHandler> errorHandlerForGroups = globalErrorHandlerProvider;
        cryptosupport.ThreeSourceFactory getGroupDataTask = (cryptosupport.ThreeSourceFactory) (defaultGetGroupDataTaskProvider = (wb.a_2<DefaultGetGroupDataTask>) (wb.a_2) new cryptosupport.ThreeSourceFactory(groupApi, realmStoreForGroups, errorHandlerForGroups, 15));
        wb.a_2 groupFactory = new call.SingleSourceFactory(getGroupDataTask, 8);
        if (!(groupFactory instanceof p8.b_2)) {
            groupFactory = new p8.b_2<>(groupFactory);
        }
        groupFactoryProvider = groupFactory;
        wb.a_2<k8.c_2> realmStoreForGroupService = realmStoreProvider;
        // The group service takes the wrapped group factory, so it shares the one factory stored
        // in groupFactoryProvider.
        groupServiceProvider = (wb.a_2<groups.GroupServiceImpl>) (wb.a_2) new wiring.TwoInputFactory(realmStoreForGroupService, groupFactory, 22);
        wb.a_2<retrofit2.q_2> retrofitForUsers = retrofitProvider;
        wb.a_2 userSearchApi = new roomsupport.ApiBackedFactory(retrofitForUsers, 14);
        if (!(userSearchApi instanceof p8.b_2)) {
            userSearchApi = new p8.b_2<>(userSearchApi);
        }
        userSearchApiProvider = userSearchApi;
        wb.a_2<GlobalErrorHandler> errorHandlerForUsers = globalErrorHandlerProvider;
        syncsupport.DualSourceFactory searchUserTask = (syncsupport.DualSourceFactory) (defaultSearchUserTaskProvider = (wb.a_2<DefaultSearchUserTask>) (wb.a_2) new syncsupport.DualSourceFactory(userSearchApi, errorHandlerForUsers, 9));
        wb.a_2<k8.c_2> realmStoreForUsers = realmStoreProvider;
        roomsupport.ApiBackedFactory saveIgnoredUsersTask = (roomsupport.ApiBackedFactory) (defaultSaveIgnoredUsersTaskProvider = (wb.a_2<DefaultSaveIgnoredUsersTask>) (wb.a_2) new roomsupport.ApiBackedFactory(realmStoreForUsers, 17));
        wb.a_2<accountdata.AccountDataApi> accountDataApiForUsers = accountDataApiProvider;
        wb.a_2<String> userIdForUsers = userIdProvider;
        cryptosupport.FiveInputFactory updateIgnoredUserIdsTask = (cryptosupport.FiveInputFactory) (defaultUpdateIgnoredUserIdsTaskProvider = (wb.a_2<DefaultUpdateIgnoredUserIdsTask>) (wb.a_2) new cryptosupport.FiveInputFactory(accountDataApiForUsers, realmStoreForUsers, saveIgnoredUsersTask, userIdForUsers,
                errorHandlerForUsers, 16));
        wb.a_2<UserDataSource> userDataSourceForUsers = this.userDataSourceProvider;
        wb.a_2<DefaultGetProfileInfoTask> getProfileInfoTaskForUsers = defaultGetProfileInfoTaskProvider;
        userServiceProvider = (wb.a_2<users.UserServiceImpl>) (wb.a_2) new devices.FourInputFactory(userDataSourceForUsers, searchUserTask, updateIgnoredUserIdsTask, getProfileInfoTaskForUsers, 21);
        wb.a_2<retrofit2.q_2> retrofitForFilters = retrofitProvider;
        call.SingleSourceFactory filterApiFactory = new call.SingleSourceFactory(retrofitForFilters, 7);
        wb.a_2 filterApi;
        if ((Object) filterApiFactory instanceof p8.b_2) {
            filterApi = filterApiFactory;
        } else {
            filterApi = new p8.b_2<>(filterApiFactory);
        }
        filterApiProvider = filterApi;
        wb.a_2<String> userIdForFilters = userIdProvider;
        wb.a_2<DefaultFilterRepository> filterRepository = this.defaultFilterRepositoryProvider;
        wb.a_2<GlobalErrorHandler> errorHandlerForFilters = globalErrorHandlerProvider;
        devices.FourInputFactory saveFilterTask = (devices.FourInputFactory) (defaultSaveFilterTaskProvider = (wb.a_2<DefaultSaveFilterTask>) (wb.a_2) new devices.FourInputFactory(userIdForFilters, filterApi, filterRepository, errorHandlerForFilters, 6));
        wb.a_2<tasks.BackgroundTaskExecutor> taskExecutorForFilters = backgroundTaskExecutorProvider;
        filterServiceProvider = (wb.a_2<filters.FilterServiceImpl>) (wb.a_2) new wiring.TwoInputFactory(saveFilterTask, taskExecutorForFilters, 21);
        wb.a_2<q_2> okHttpClientForFederation = okHttpClientProvider;
        wb.a_2<params.GlobalConfig> globalConfigForFederation = globalConfigProvider;
        wb.a_2<apiclient.ApiClientFactory> apiClientFactoryForFederation = apiClientFactoryProvider;
        cryptosupport.ThreeSourceFactory federationApiSource = (cryptosupport.ThreeSourceFactory) (federationApiSourceProvider = (wb.a_2<federation.FederationApiSource>) (wb.a_2) new cryptosupport.ThreeSourceFactory(okHttpClientForFederation, globalConfigForFederation, apiClientFactoryForFederation, 8));
        providers.WrappingFactory getFederationVersionTask = (providers.WrappingFactory) (this.defaultGetFederationVersionTaskProvider = (wb.a_2<DefaultGetFederationVersionTask>) (wb.a_2) new providers.WrappingFactory(federationApiSource, 13));
        federationServiceProvider = (wb.a_2<federationservice.FederationServiceImpl>) (wb.a_2) new providers.WrappingFactory(getFederationVersionTask, 12);
        wb.a_2<k0_2> sessionRealmConfigurationForCache = sessionRealmConfigurationProvider;
        providers.WrappingFactory clearSessionDataTask = (providers.WrappingFactory) (this.clearSessionDataTaskProvider = (wb.a_2<cache.ClearRealmDataTask>) (wb.a_2) new providers.WrappingFactory(sessionRealmConfigurationForCache, 28));
        cacheServiceProvider = (wb.a_2<cache.CacheServiceImpl>) (wb.a_2) new wiring.TwoInputFactory(clearSessionDataTask, taskExecutorForFilters, 18);
        wb.a_2<retrofit2.q_2> retrofitForSignOut = retrofitProvider;
        roomsupport.ApiBackedFactory signOutApiFactory = new roomsupport.ApiBackedFactory(retrofitForSignOut, 7);
        wb.a_2 signOutApi;
        if ((Object) signOutApiFactory instanceof p8.b_2) {
            signOutApi = signOutApiFactory;
        } else {
            signOutApi = new p8.b_2<>(signOutApiFactory);
        }
        signOutApiProvider = signOutApi;
        wb.a_2<k0_2> cryptoRealmConfiguration = this.cryptoRealmConfigurationProvider;
        providers.WrappingFactory clearCryptoDataTask = (providers.WrappingFactory) (this.clearCryptoDataTaskProvider = (wb.a_2<cache.ClearRealmDataTask>) (wb.a_2) new providers.WrappingFactory(cryptoRealmConfiguration, 1));
        // The shared cache directory comes from the globalComponent argument. The local is the
        // same object stored in cacheDirProvider.
        ParentCacheDirProvider cacheDir = (ParentCacheDirProvider) (cacheDirProvider = new ParentCacheDirProvider(globalComponent));
        wb.a_2<String> sessionIdForCache = sessionIdProvider;
        // The session cache directory is derived from the session id and the shared cache
        // directory.
        wiring.TwoInputFactory sessionCacheDir = (wiring.TwoInputFactory) (this.sessionCacheDirProvider = (wb.a_2<File>) (wb.a_2) new wiring.TwoInputFactory(sessionIdForCache, cacheDir, 13));
        wb.a_2<global.SessionStorage> sessionStorageForCleanup = sessionStorageProvider;
        wb.a_2<sessions.SessionRegistry> sessionRegistryForCleanup = this.sessionRegistryProvider;
        wb.a_2<store.SessionParamsRepository> sessionParamsRepository = sessionParamsRepositoryProvider;
        wb.a_2<cache.ClearRealmDataTask> clearSessionDataTaskForCleanup = this.clearSessionDataTaskProvider;
        wb.a_2<File> sessionFilesDir = this.sessionFilesDirProvider;
        wb.a_2<database.RealmKeyStore> realmKeyStore = realmKeyStoreProvider;
        wb.a_2<k0_2> sessionRealmConfigurationForCleanup = sessionRealmConfigurationProvider;
        wb.a_2<String> userHash = this.userHashProvider;
        // Cleanup takes twelve positional inputs, covering both realm configurations and both
        // clear-data tasks, the session files directory, the session cache directory and the user
        // hash. Keep the order and keep the session and crypto pairs apart.
        roomservices.TwelveInputFactory cleanupSession = (roomservices.TwelveInputFactory) (cleanupSessionProvider = (wb.a_2<CleanupSession>) (wb.a_2) new roomservices.TwelveInputFactory(sessionStorageForCleanup, sessionIdForCache, sessionRegistryForCleanup, sessionParamsRepository, clearSessionDataTaskForCleanup, clearCryptoDataTask, sessionFilesDir, sessionCacheDir, realmKeyStore,
                sessionRealmConfigurationForCleanup, cryptoRealmConfiguration, userHash, 1));
        wb.a_2<GlobalErrorHandler> errorHandlerForSignOut = globalErrorHandlerProvider;
        wb.a_2<DefaultIdentityDisconnectTask> disconnectTaskForSignOut = this.defaultIdentityDisconnectTaskProvider;
        wb.a_2 signOutApiRaw;
        devices.FourInputFactory signOutTask = (devices.FourInputFactory) (this.defaultSignOutTaskProvider = (wb.a_2<DefaultSignOutTask>) (wb.a_2) new devices.FourInputFactory(signOutApiRaw = signOutApi, errorHandlerForSignOut, disconnectTaskForSignOut, cleanupSession,
                19));
        wb.a_2<params.GlobalConfig> globalConfigForSignIn = globalConfigProvider;
        devices.FourInputFactory signInAgainTask = (devices.FourInputFactory) (defaultSignInAgainTaskProvider = (wb.a_2<DefaultSignInAgainTask>) (wb.a_2) new devices.FourInputFactory(signOutApiRaw, globalConfigForSignIn, sessionParamsRepository, errorHandlerForSignOut, 18));
        // The sign-out service combines the sign-out and sign-in-again tasks with the session
        // params repository.
        signOutServiceProvider = (wb.a_2<signout.SignOutServiceImpl>) (wb.a_2) new push.TripleInputFactory(signOutTask, signInAgainTask, sessionParamsRepository, 14);
        wb.a_2<k8.c_2> realmStoreForPush = realmStoreProvider;
        call.SingleSourceFactory savePushRulesTask = (call.SingleSourceFactory) (this.defaultSavePushRulesTaskProvider = (wb.a_2<DefaultSavePushRulesTask>) (wb.a_2) new call.SingleSourceFactory(realmStoreForPush, 22));
        wb.a_2<push.PushRulesApi> pushRulesApi = this.pushRulesApiProvider;
        cryptosupport.ThreeSourceFactory getPushRulesTask = (cryptosupport.ThreeSourceFactory) (defaultGetPushRulesTaskProvider = (wb.a_2<DefaultGetPushRulesTask>) (wb.a_2) new cryptosupport.ThreeSourceFactory(pushRulesApi, savePushRulesTask, errorHandlerForSignOut, 28));
        profile.PairedFactory updatePushRuleEnableStatusTask = (profile.PairedFactory) (defaultUpdatePushRuleEnableStatusTaskProvider = (wb.a_2<DefaultUpdatePushRuleEnableStatusTask>) (wb.a_2) new profile.PairedFactory(pushRulesApi, errorHandlerForSignOut, 6));
        profile.PairedFactory updatePushRuleActionsTask = (profile.PairedFactory) (defaultUpdatePushRuleActionsTaskProvider = (wb.a_2<DefaultUpdatePushRuleActionsTask>) (wb.a_2) new profile.PairedFactory(pushRulesApi, errorHandlerForSignOut, 5));
        wb.a_2<DefaultRoomGetter> roomGetterForPush = defaultRoomGetterProvider;
        wb.a_2<String> userIdForPush = userIdProvider;
        profile.PairedFactory pushConditionResolver = (profile.PairedFactory) (this.pushConditionResolverProvider = (wb.a_2<push.PushConditionResolver>) (wb.a_2) new profile.PairedFactory(roomGetterForPush, userIdForPush, 3));
        call.SingleSourceFactory pushRuleMatcher = (call.SingleSourceFactory) (pushRuleMatcherProvider = (wb.a_2<pushrules.PushRuleMatcher>) (wb.a_2) new call.SingleSourceFactory(pushConditionResolver, 17));
        wb.a_2<DefaultAddPushRuleTask> addPushRuleTask = defaultAddPushRuleTaskProvider;
        wb.a_2<DefaultRemovePushRuleTask> removePushRuleTask = defaultRemovePushRuleTaskProvider;
        wb.a_2<tasks.BackgroundTaskExecutor> taskExecutorForPush = backgroundTaskExecutorProvider;
        // The push rule service takes eight positional inputs. The add and remove tasks come from
        // fields set before this method runs.
        wb.a_2 pushRuleService = new cryptosupport.EightInputFactory(getPushRulesTask, updatePushRuleEnableStatusTask, addPushRuleTask, updatePushRuleActionsTask, removePushRuleTask, pushRuleMatcher, taskExecutorForPush, realmStoreForPush, 2);
        pushRuleServiceProvider = !(pushRuleService instanceof p8.b_2) ? new p8.b_2<>(pushRuleService) : pushRuleService;
        wb.a_2<retrofit2.q_2> retrofitForPushers = retrofitProvider;
        call.SingleSourceFactory pushersApi = new call.SingleSourceFactory(retrofitForPushers, 24);
        pushersApiProvider = (wb.a_2<push.PushersApi>) (wb.a_2) pushersApi;
        wb.a_2<k8.c_2> realmStoreForPushers = realmStoreProvider;
        wb.a_2<GlobalErrorHandler> errorHandlerForPushers = globalErrorHandlerProvider;
        defaultGetPushersTaskProvider = (wb.a_2<DefaultGetPushersTask>) (wb.a_2) new cryptosupport.ThreeSourceFactory(pushersApi, realmStoreForPushers, errorHandlerForPushers, 29);
        wb.a_2<apiclient.ApiClientFactory> apiClientFactoryForGateway = apiClientFactoryProvider;
        wb.a_2<q_2> okHttpClientForGateway = okHttpClientProvider;
        // The gateway notify task uses apiClientFactoryProvider and okHttpClientProvider rather
        // than retrofitProvider.
        defaultPushGatewayNotifyTaskProvider = (wb.a_2<DefaultPushGatewayNotifyTask>) (wb.a_2) new profile.PairedFactory(apiClientFactoryForGateway, okHttpClientForGateway, 7);
        addPusherTaskProvider = new push.TripleInputFactory(pushersApi, realmStoreForPushers, errorHandlerForPushers, 0);
    }
}
