package app.session;

import app.appsearch.AppSearch;
import app.appsearch.RoomStore2;
import app.auth.AuthStore;
import app.auth2.AuthStrategy;
import app.session.StoreProvider;
import app.call.CallBus;
import app.call.CallEventBus;
import app.call.CallEventHandler;
import app.call.CallRegistry;
import app.call.CallStateHolder;
import app.call.SingleFactory;
import app.call.TurnServerProvider;
import app.callhandler.CallHandler;
import app.cleaner.Cleaner;
import app.component.GlobalComponent;
import app.config.HomeServerConfig;
import app.contacts.ContactProvider;
import app.counter.Counter;
import app.di.ComponentProvider;
import app.directory.DirectoryStore;
import app.directory.RoomDirectory;
import app.dispatch.TaskDispatcher;
import app.document.DocumentRepositoryProvider;
import app.event.EventDispatcher;
import app.event.EventHandler;
import app.event.EventHandlerProvider;
import app.factory.AuthFactory;
import app.factory.FileServiceFactory;
import app.factory.NetworkFactory;
import app.factory.RetrofitFactory;
import app.files.FileSource;
import app.handler.EventFactory;
import app.identity.IdentityProvider;
import app.identitystore.IdentityStore;
import app.network.NetworkCallbackStrategies;
import app.registry.SimpleFactory;
import app.room.MembershipFactory;
import app.room.PeekFactory;
import app.room.PeekService;
import app.room.RoomListener;
import app.roomhelper.RoomHelper;
import app.roomhelper.RoomLookup;
import app.roomhelper2.RoomHelper2;
import app.roomstate.RoomStateFactory;
import app.search.CallFactory;
import app.service.ServiceFactory;
import app.services.ServiceRegistry;
import app.session2.Provider2;
import app.sessionfactory.SessionFactory;
import app.space.SpaceFactory;
import app.state.Factory2;
import app.state.Helper;
import app.state.ListenerHub;
import app.state.StateFactory;
import app.store.ChunkStore;
import app.store.ConfigStore;
import app.store.ContentHelper;
import app.store.EventStore;
import app.store.ListStore;
import app.store.Lister;
import app.store.PresenceStore;
import app.store.ProviderFactory;
import app.store.StoreHolder;
import app.store.SyncDelegate;
import app.store.SyncEngine;
import app.store.SyncFactory;
import app.store.Uploader;
import app.store.UserStore;
import app.task.TaskFactory;
import app.timeline.TimelineFactory;
import app.tracking.ChangeTracker;
import app.tracking.ChangeTrackerProvider;
import app.update.UpdateBus;
import app.update.UpdateHandler;
import app.urlpreview.PreviewUrlTasks;
import app.urlpreview.UrlsExtractorProvider;
import app.user.profile.UserContentInfo;

import androidx.fragment.app.i0_2;

import java.io.File;
import org.gallarel.android.sdk.internal.session.DefaultFileService;
import org.gallarel.android.sdk.internal.session.DefaultSession;
import org.gallarel.android.sdk.internal.session.call.ActiveCallHandler;
import org.gallarel.android.sdk.internal.session.call.DefaultGetTurnServerTask;
import org.gallarel.android.sdk.internal.session.cleanup.CleanupSession;
import org.gallarel.android.sdk.internal.session.events.DefaultEventService;
import org.gallarel.android.sdk.internal.session.identity.DefaultIdentityBulkLookupTask;
import org.gallarel.android.sdk.internal.session.identity.DefaultIdentityDisconnectTask;
import org.gallarel.android.sdk.internal.session.media.DefaultClearPreviewUrlCacheTask;
import org.gallarel.android.sdk.internal.session.media.DefaultGetPreviewUrlTask;
import org.gallarel.android.sdk.internal.session.media.DefaultGetRawPreviewUrlTask;
import org.gallarel.android.sdk.internal.session.profile.DefaultAddThreePidTask;
import org.gallarel.android.sdk.internal.session.profile.DefaultDeleteThreePidTask;
import org.gallarel.android.sdk.internal.session.profile.DefaultFinalizeAddingThreePidTask;
import org.gallarel.android.sdk.internal.session.profile.DefaultGetProfileInfoTask;
import org.gallarel.android.sdk.internal.session.profile.DefaultRefreshUserThreePidsTask;
import org.gallarel.android.sdk.internal.session.profile.DefaultSetAvatarUrlTask;
import org.gallarel.android.sdk.internal.session.profile.DefaultSetDisplayNameTask;
import org.gallarel.android.sdk.internal.session.profile.DefaultValidateSmsCodeTask;
import org.gallarel.android.sdk.internal.session.room.DefaultRoomService;
import org.gallarel.android.sdk.internal.session.room.peeking.DefaultPeekRoomTask;
import org.gallarel.android.sdk.internal.session.room.peeking.DefaultResolveRoomStateTask;
import org.gallarel.android.sdk.internal.session.room.timeline.DefaultGetEventTask;
import org.gallarel.android.sdk.internal.session.search.DefaultSearchTask;
import org.gallarel.android.sdk.internal.session.signout.DefaultSignOutTask;
import org.gallarel.android.sdk.internal.session.space.DefaultJoinSpaceTask;
import org.gallarel.android.sdk.internal.session.space.DefaultResolveSpaceInfoTask;
import org.gallarel.android.sdk.internal.session.space.peeking.DefaultPeekSpaceTask;
import org.gallarel.android.sdk.internal.session.sync.SyncResponseHandler;
import org.gallarel.android.sdk.internal.session.sync.job.SyncThread;
import org.gallarel.android.sdk.internal.session.thirdparty.DefaultGetThirdPartyProtocolsTask;
import org.gallarel.android.sdk.internal.session.thirdparty.DefaultGetThirdPartyUserTask;
import org.gallarel.android.sdk.internal.session.user.RealmUserStore;
import org.gallarel.android.sdk.internal.session.user.accountdata.DefaultUpdateUserAccountDataTask;
import org.gallarel.android.sdk.internal.session.widgets.DefaultCreateWidgetTask;
import org.gallarel.android.sdk.internal.session.widgets.token.DefaultGetScalarTokenTask;

/*
 * Session component that wires up the providers of the session's services.
 */
public final class SessionComponentImpl implements SessionComponent {
  public ComponentProvider<TaskDispatcher> searchResultsProvider;

  public ComponentProvider<DefaultGetEventTask> getEventTaskProvider;

  public ComponentProvider<EventHandler> eventTypeProvider;

  public ComponentProvider<DefaultEventService> eventServiceProvider;

  public ComponentProvider<EventDispatcher> sessionStateProvider;

  public ComponentProvider<AppSearch> appSearchProvider;

  public ComponentProvider<HomeServerConfig> contentProvider;

  public ComponentProvider<TimelineFactory> gossipRequestProvider;

  public ComponentProvider<DefaultFileService> fileServiceProvider;

  public ComponentProvider<DefaultGetThirdPartyProtocolsTask> getThirdPartyProtocolsTaskProvider;

  public ComponentProvider<DefaultResolveRoomStateTask> resolveRoomStateProvider;

  public ComponentProvider<TaskDispatcher> roomProvider;

  public ComponentProvider<DefaultGetThirdPartyUserTask> getThirdPartyUserTaskProvider;

  public ComponentProvider<ContactProvider> contactProvider;

  public ComponentProvider<FileSource> fileSourceProvider;

  public ComponentProvider<DefaultRefreshUserThreePidsTask> refreshThreePidsProvider;

  public ComponentProvider<TurnServerProvider> turnServerProvider;

  public ComponentProvider<DefaultSetDisplayNameTask> setDisplayNameProvider;

  public ComponentProvider<DefaultGetTurnServerTask> getTurnServerTaskProvider;

  public ComponentProvider<DefaultPeekRoomTask> peekRoomTaskProvider;

  public ComponentProvider<DefaultSetAvatarUrlTask> setAvatarUrlProvider;

  public ComponentProvider<CallRegistry> callSupportProvider;

  public ComponentProvider<DefaultSearchTask> searchTaskProvider;

  public ComponentProvider<DefaultRoomService> roomServiceProvider;

  public ComponentProvider<DefaultAddThreePidTask> addThreePidProvider;

  public ComponentProvider<CallEventBus> callServiceProvider;

  public ComponentProvider<DefaultValidateSmsCodeTask> validateSmsCodeProvider;

  public ComponentProvider<DefaultJoinSpaceTask> joinSpaceTaskProvider;

  public ComponentProvider<AuthStore> authStoreProvider;

  public ComponentProvider<RoomHelper> roomHelperProvider;

  public ComponentProvider<DefaultFinalizeAddingThreePidTask> finalizeAddingThreePidTaskProvider;

  public ComponentProvider<RoomLookup> roomLookupProvider;

  public ComponentProvider<DefaultDeleteThreePidTask> deleteThreePidProvider;

  public ComponentProvider<DefaultPeekSpaceTask> peekSpaceTaskProvider;

  public ComponentProvider<RealmUserStore> realmUserStoreProvider;

  public ComponentProvider<DirectoryStore> directoryStoreProvider;

  public ComponentProvider<RoomListener> roomListenerProvider;

  public ComponentProvider<DefaultResolveSpaceInfoTask> resolveSpaceInfoTaskProvider;

  public ComponentProvider<ActiveCallHandler> activeCallHandlerProvider;

  public ComponentProvider<IdentityProvider> identityProvider2;

  public ComponentProvider<DefaultClearPreviewUrlCacheTask> clearPreviewUrlCacheProvider;

  public ComponentProvider<RoomDirectory> roomDirectoryProvider;

  public ComponentProvider<PeekFactory> callStateProvider;

  public ComponentProvider<DefaultGetPreviewUrlTask> getPreviewUrlTaskProvider;

  public ComponentProvider<TaskDispatcher> openIdProvider;

  public ComponentProvider<DefaultGetProfileInfoTask> getProfileInfoTaskProvider;

  public ComponentProvider<DefaultGetRawPreviewUrlTask> getRawPreviewUrlTaskProvider;

  public ComponentProvider<DefaultSession> sessionProvider;

  public ComponentProvider<CallStateHolder> callStateHolderProvider;

  public ComponentProvider<PreviewUrlTasks> previewUrlTasksProvider;

  public ComponentProvider<CallEventHandler> callEventProvider;

  public ComponentProvider<DefaultCreateWidgetTask> createWidgetTaskProvider;

  public ComponentProvider<CallBus> eventSearchProvider;

  public ComponentProvider<ServiceRegistry> mediaProvider;

  public ComponentProvider<StateFactory> stateFactoryProvider;

  public ComponentProvider<ListenerHub> listenerHubProvider;

  public ComponentProvider<Factory2> factory2Provider;

  public ComponentProvider<Counter> filterRepositoryProvider;

  public ComponentProvider<i0_2> fragmentHostProvider;

  public ComponentProvider<DefaultUpdateUserAccountDataTask> updateAccountDataTaskProvider;

  public ComponentProvider<ChunkStore> retrofitProvider2;

  public ComponentProvider<SessionFactory> tokenProvider;

  public ComponentProvider<UpdateHandler> cryptoServiceProvider;

  public ComponentProvider<TaskDispatcher> homeServerCapabilitiesProvider;

  public ComponentProvider<UserStore> gossipProvider;

  public ComponentProvider<UserContentInfo> appStateHolder;

  public ComponentProvider<SyncEngine> cryptoProvider;

  public ComponentProvider<RoomStore2> roomStoreProvider;

  public ComponentProvider<CallHandler> bridgeRegistryProvider;

  public ComponentProvider<EventStore> accountDataProvider2;

  public ComponentProvider<ContentHelper> contentHelperProvider;

  public ComponentProvider<IdentityStore> identityStoreProvider;

  public ComponentProvider<Uploader> uploaderProvider;

  public ComponentProvider<DefaultGetScalarTokenTask> getScalarTokenTaskProvider;

  public ComponentProvider<Cleaner> aggregationProvider;

  public ComponentProvider<Helper> helperProvider;

  public ComponentProvider<File> fileProvider;

  public ComponentProvider<SyncResponseHandler> syncResponseHandlerProvider;

  public ComponentProvider<CleanupSession> cleanupSessionProvider;

  public ComponentProvider<ChangeTracker> syncFilterProvider;

  public ComponentProvider<DefaultIdentityBulkLookupTask> identityBulkLookupProvider;

  public ComponentProvider<DefaultSignOutTask> signOutTaskProvider;

  public ComponentProvider<PresenceStore> pushRulesProvider;

  public ComponentProvider<DefaultIdentityDisconnectTask> identityDisconnectTaskProvider;

  public ComponentProvider<UpdateBus> sharedSecretProvider;

  public ComponentProvider<RoomHelper2> roomHelper2Provider;

  public ComponentProvider<ListStore> listStoreProvider;

  public ComponentProvider<HomeServerConfig> clockProvider2;

  public ComponentProvider<SyncThread> syncThreadProvider;

  /*
   * Builds the providers for pushers, profile, media, widgets, sync, account, events,
   * third party lookups, calls and spaces, and the cached provider of the session itself.
   */
  public final void initComponents2(final GlobalComponent globalComponent) {
    // Each constructor below receives the value its provider fields hold at that moment. A
    // provider must therefore be assigned before any line that passes it on. Moving an assignment
    // below its first use would hand that consumer null or an earlier provider instead.
    pushersServiceProvider = new RetrofitFactory(sessionConfigProvider, deviceInfoProvider, sessionIdProvider, getPushersTaskProvider, pushGatewayNotifyTaskProvider, removePusherTaskProvider, clockProvider, 3);
    // Reads the shared marker value of the caching provider; the result is not used.
    Object emptyValue = DocumentRepositoryProvider.EMPTY;
    // This must come before userProvider, which takes cryptoServiceProvider2 as an argument on the
    // next line.
    cryptoServiceProvider2 = new DocumentRepositoryProvider<>(new ProviderFactory(homeServerConnectionProvider, realmConfigurationProvider, 4));
    userProvider = new RetrofitFactory(homeServerConnectionProvider, tokenProvider, cryptoServiceProvider2, realmConfigurationProvider, getOpenIdTokenTaskProvider, AuthStrategy.InstanceHolder.INSTANCE, updateAccountDataTaskProvider, 4);
    searchResultsProvider = new SimpleFactory(searchTaskProvider, 4);
    ComponentProvider eventHandlerSource = EventHandlerProvider.InstanceHolder.INSTANCE;
    // The source is wrapped only when it is not already a DocumentRepositoryProvider, so the
    // caching wrapper is never layered twice. sessionStateProvider on the next line depends on
    // this result, and contentProvider depends on sessionStateProvider, so these three lines must
    // keep their order.
    eventTypeProvider = eventHandlerSource instanceof DocumentRepositoryProvider ? eventHandlerSource : new DocumentRepositoryProvider<>(eventHandlerSource);
    sessionStateProvider = new SingleFactory(eventTypeProvider, 5);
    contentProvider = new DocumentRepositoryProvider<>(new ServiceFactory(homeServerConnectionProvider, sessionStateProvider, 16));
    fileServiceProvider = new FileServiceFactory(contextProvider, fileProvider, mediaCacheProvider, contentProvider, localEchoProvider, 5);
    roomProvider = new SingleFactory(authStoreProvider, 20);
    contactProvider = new SimpleFactory(secretStorageProvider3, 6);
    refreshThreePidsProvider = new NetworkFactory(callStateProvider, deviceInfoProvider, globalErrorHandlerProvider, 26);
    // setDisplayNameProvider and setAvatarUrlProvider are built from the same factory class with
    // identical arguments. Only the trailing integer (1 here, 0 below) tells them apart, so
    // swapping the integers swaps the two providers.
    setDisplayNameProvider = new MembershipFactory(callStateProvider, globalErrorHandlerProvider, 1);
    setAvatarUrlProvider = new MembershipFactory(callStateProvider, globalErrorHandlerProvider, 0);
    // The three TaskFactory calls for addThreePid, validateSmsCode and finalizeAddingThreePid
    // share the same arguments. They differ only by the trailing integers 8, 11 and 10, which must
    // stay paired with their fields.
    addThreePidProvider = new TaskFactory(callStateProvider, deviceInfoProvider, PeekService.InstanceHolder.INSTANCE, globalErrorHandlerProvider, 8);
    validateSmsCodeProvider = new TaskFactory(callStateProvider, deviceInfoProvider, PeekService.InstanceHolder.INSTANCE, globalErrorHandlerProvider, 11);
    finalizeAddingThreePidTaskProvider = new TaskFactory(callStateProvider, deviceInfoProvider, PeekService.InstanceHolder.INSTANCE, globalErrorHandlerProvider, 10);
    deleteThreePidProvider = new ServiceFactory(callStateProvider, globalErrorHandlerProvider, 28);
    realmUserStoreProvider = new SimpleFactory(deviceInfoProvider, 13);
    // This consumes the profile task providers assigned on the lines above, from
    // refreshThreePidsProvider through realmUserStoreProvider. Every one of them must be set
    // before this line.
    roomListenerProvider = new RoomStateFactory(clockProvider, deviceInfoProvider, localEchoProvider, refreshThreePidsProvider, getProfileInfoTaskProvider, setDisplayNameProvider, setAvatarUrlProvider, addThreePidProvider, validateSmsCodeProvider, finalizeAddingThreePidTaskProvider, deleteThreePidProvider, PeekService.InstanceHolder.INSTANCE, realmUserStoreProvider, fileUploaderProvider, 1);
    clearPreviewUrlCacheProvider = new SingleFactory(deviceInfoProvider, 15);
    getPreviewUrlTaskProvider = new NetworkFactory(wellKnownProvider, globalErrorHandlerProvider, deviceInfoProvider, 21);
    getRawPreviewUrlTaskProvider = new ServiceFactory(wellKnownProvider, globalErrorHandlerProvider, 27);
    // This depends on the three preview URL providers built on the previous lines.
    previewUrlTasksProvider = new TaskFactory(clearPreviewUrlCacheProvider, getPreviewUrlTaskProvider, getRawPreviewUrlTaskProvider, UrlsExtractorProvider.InstanceHolder.INSTANCE, 7);
    createWidgetTaskProvider = new TaskFactory(deviceInfoProvider, deviceKeyDownloadProvider, userIdProvider, globalErrorHandlerProvider, 22);
    stateFactoryProvider = new DocumentRepositoryProvider<>(new EventFactory(roomStoreProvider, tokenProvider, stateEventDataSourceProvider, createWidgetTaskProvider, appStateHolder, userIdProvider, 9));
    listenerHubProvider = new SimpleFactory(contextProvider, 19);
    factory2Provider = new ProviderFactory(moshiProvider, listenerHubProvider, 10);
    // This needs stateFactoryProvider and factory2Provider, and factory2Provider in turn needs
    // listenerHubProvider. The order of the lines building them must be kept.
    fragmentHostProvider = new CallFactory(stateFactoryProvider, helperProvider, factory2Provider, 20);
    // This is a caching wrapper over retrofitProvider. listStoreProvider below receives this
    // wrapped form, not the raw retrofitProvider.
    retrofitProvider2 = new DocumentRepositoryProvider<>(new SimpleFactory(retrofitProvider, 10));
    cryptoServiceProvider = new ProviderFactory(StoreHolder.InstanceHolder.INSTANCE, Lister.InstanceHolder.INSTANCE, 3);
    gossipProvider = new ProviderFactory(userIdProvider, sendingQueueProvider, 1);
    // This takes cryptoServiceProvider and gossipProvider, so it must follow the two lines that
    // assign them.
    cryptoProvider = new AuthFactory(timelineSettingsProvider, secretStorageProvider2, cryptoServiceProvider, defaultCryptoServiceProvider, registryProvider, gossipProvider, memberTaskProvider, userIdProvider, eventBusProvider, 2);
    accountDataProvider2 = new EventFactory(deviceInfoProvider, userIdProvider, accountDataStoreProvider, updateAccountDataTaskProvider, roomDataSourceProvider, keyVerificationProvider, 7);
    contentHelperProvider = new MembershipFactory(defaultCryptoServiceProvider, verificationServiceProvider, 29);
    uploaderProvider = new CallFactory(accountDataStoreProvider, timelineProvider, updateAccountDataTaskProvider, 16);
    aggregationProvider = new NetworkFactory(cleanerProvider, cleanupStoreProvider, userIdProvider, 22);
    // This gathers cryptoProvider, accountDataProvider2, contentHelperProvider, uploaderProvider
    // and aggregationProvider. All five are assigned just above and must stay above.
    syncResponseHandlerProvider = new SyncFactory(deviceInfoProvider, sessionIdProvider, sessionRegistryProvider, sessionConfigProvider, cryptoProvider, accountDataProvider2, SyncDelegate.InstanceHolder.INSTANCE, contentHelperProvider, uploaderProvider, defaultCryptoServiceProvider, keyInfoProvider, aggregationProvider, cleanerProvider, 1);
    ComponentProvider changeTrackerSource = ChangeTrackerProvider.InstanceHolder.INSTANCE;
    // This uses the same wrap-once rule as eventTypeProvider. Both syncFilterProvider and
    // pushRulesProvider feed listStoreProvider below.
    syncFilterProvider = changeTrackerSource instanceof DocumentRepositoryProvider ? changeTrackerSource : new DocumentRepositoryProvider<>(changeTrackerSource);
    ComponentProvider configStoreSource = ConfigStore.InstanceHolder.INSTANCE;
    pushRulesProvider = configStoreSource instanceof DocumentRepositoryProvider ? configStoreSource : new DocumentRepositoryProvider<>(configStoreSource);
    sharedSecretProvider = new ProviderFactory(moshiProvider, timelineProvider, 2);
    // This needs retrofitProvider2, realmUserStoreProvider, syncResponseHandlerProvider,
    // syncFilterProvider, pushRulesProvider and sharedSecretProvider, all assigned earlier in this
    // method.
    listStoreProvider = new SyncFactory(retrofitProvider2, userIdProvider, filterRepositoryProvider2, syncResponseHandlerProvider, syncFilterProvider, keyInfoProvider, getHomeServerCapabilitiesTaskProvider, realmUserStoreProvider, pushRulesProvider, globalErrorHandlerProvider, sessionFileProvider, sharedSecretProvider, timelineProvider, 0);
    homeServerPingerProvider = new ServiceFactory(clockProvider, capabilitiesApiProvider, 24);
    // This is the only place the method reads its globalComponent argument.
    backgroundDetectionObserverProvider = new BackgroundDetectionObserverProvider(globalComponent);
    fallbackNetworkCallbackStrategyProvider = new ServiceFactory(contextProvider, NetworkCallbackStrategies.InstanceHolder.INSTANCE, 9);
    networkCallbackProvider = new Provider2(contextProvider, 14);
    // This combines the fallback strategy and network callback providers from the two lines above
    // and caches the result.
    networkStrategyProvider = new DocumentRepositoryProvider<>(new ServiceFactory(fallbackNetworkCallbackStrategyProvider, networkCallbackProvider, 14));
    // The connectivity checker needs the pinger, the background observer and the network strategy.
    // Lines from homeServerPingerProvider through this one must keep their order.
    connectivityCheckerProvider = new DocumentRepositoryProvider<>(new NetworkFactory(homeServerPingerProvider, backgroundDetectionObserverProvider, networkStrategyProvider, 9));
    // This is built from listStoreProvider and connectivityCheckerProvider, so it can only come
    // after both are in place.
    syncThreadProvider = new TaskFactory(listStoreProvider, connectivityCheckerProvider, backgroundDetectionObserverProvider, activeCallHandlerProvider, 20);
    ComponentProvider storeSource = StoreProvider.InstanceHolder.INSTANCE;
    // This uses the same wrap-once rule for the store provider passed to the session as
    // filesystemProvider.
    filesystemProvider = storeSource instanceof DocumentRepositoryProvider ? storeSource : new DocumentRepositoryProvider<>(storeSource);
    // This reads accountDataProvider2, so it must stay after that provider is assigned.
    // deviceFactoryProvider on the next line then reads this one.
    accountDataServiceProvider = new EventFactory(deviceInfoProvider, updateAccountDataTaskProvider, accountDataProvider2, tokenProvider, megolmSessionProvider, clockProvider, 8);
    deviceFactoryProvider = new FileServiceFactory(userIdProvider, accountDataServiceProvider, gossipingRequestManagerProvider, localEchoProvider, taskScopeProvider, 1);
    // The account API is cached once. Both changePasswordTaskProvider and
    // deactivateAccountTaskProvider below take this same provider.
    accountApiProvider = new DocumentRepositoryProvider<>(new Provider2(retrofitProvider, 27));
    changePasswordTaskProvider = new NetworkFactory(accountApiProvider, globalErrorHandlerProvider, userIdProvider, 13);
    deactivateAccountTaskProvider = new TaskFactory(accountApiProvider, globalErrorHandlerProvider, identityDisconnectTaskProvider, cleanupSessionProvider, 4);
    accountServiceProvider = new ServiceFactory(changePasswordTaskProvider, deactivateAccountTaskProvider, 17);
    getEventTaskProvider = new CallFactory(deviceKeyDownloadProvider, globalErrorHandlerProvider, cryptoAlgorithmProvider, 11);
    // This takes getEventTaskProvider from the previous line.
    eventServiceProvider = new ServiceFactory(getEventTaskProvider, eventSearchProvider, 20);
    appSearchProvider = new SingleFactory(roomStoreProvider, 14);
    // One cached provider over retrofitProvider is shared by both third party lookup tasks below.
    gossipRequestProvider = new DocumentRepositoryProvider<>(new SimpleFactory(retrofitProvider, 12));
    // The protocols and user task providers share the same arguments. Only the trailing integers 5
    // and 6 distinguish them.
    getThirdPartyProtocolsTaskProvider = new ProviderFactory(gossipRequestProvider, globalErrorHandlerProvider, 5);
    getThirdPartyUserTaskProvider = new ProviderFactory(gossipRequestProvider, globalErrorHandlerProvider, 6);
    fileSourceProvider = new ProviderFactory(getThirdPartyProtocolsTaskProvider, getThirdPartyUserTaskProvider, 7);
    // The turn server chain runs from turnServerProvider through getTurnServerTaskProvider and
    // callSupportProvider to callServiceProvider. Each step takes the previous one, so their order
    // is fixed.
    turnServerProvider = new DocumentRepositoryProvider<>(new SingleFactory(retrofitProvider, 0));
    getTurnServerTaskProvider = new ServiceFactory(turnServerProvider, globalErrorHandlerProvider, 19);
    callSupportProvider = new SingleFactory(getTurnServerTaskProvider, 1);
    // The call service is wrapped once, so each read through this provider goes through the same
    // caching wrapper.
    callServiceProvider = new DocumentRepositoryProvider<>(new TaskFactory(callEventProvider, callStateHolderProvider, activeCallHandlerProvider, callSupportProvider, 5));
    joinSpaceTaskProvider = new CallFactory(joinRoomTaskProvider, realmProvider, roomSummaryDataSourceProvider, 15);
    roomLookupProvider = new SingleFactory(roomGetterImplProvider, 25);
    peekSpaceTaskProvider = new MembershipFactory(peekRoomTaskProvider, resolveRoomStateProvider, 28);
    // This is a separate cached provider over retrofitProvider, used only by
    // resolveSpaceInfoTaskProvider in this method.
    directoryStoreProvider = new DocumentRepositoryProvider<>(new SimpleFactory(retrofitProvider, 8));
    resolveSpaceInfoTaskProvider = new MembershipFactory(directoryStoreProvider, globalErrorHandlerProvider, 27);
    // This needs joinSpaceTaskProvider, roomLookupProvider, peekSpaceTaskProvider and
    // resolveSpaceInfoTaskProvider from the lines above.
    roomDirectoryProvider = new SpaceFactory(userIdProvider, createRoomTaskProvider, joinSpaceTaskProvider, roomLookupProvider, roomGetterImplProvider, roomSummaryDataSourceProvider, stateEventDataSourceProvider, peekSpaceTaskProvider, resolveSpaceInfoTaskProvider, leaveRoomTaskProvider, 1);
    openIdProvider = new SingleFactory(getOpenIdTokenTaskProvider, 18);
    // This must stay last, because it reads nearly every provider built in this method. A provider
    // assigned after this line would reach the session as whatever the field held before. The
    // caching wrapper is what the method description calls the cached provider of the session.
    sessionProvider = new DocumentRepositoryProvider<>(new SessionSyncModule(globalConfigProvider, sessionConfigProvider, globalErrorHandlerProvider, sessionIdProvider, realmProvider, settingsProvider, sessionRegistryProvider, roomServiceProvider, roomHelperProvider, identityProvider2, mediaProvider, filterRepositoryProvider, homeServerCapabilitiesProvider, bridgeRegistryProvider, roomHelper2Provider, cleanerProvider, pushersServiceProvider, userProvider, searchResultsProvider, defaultCryptoServiceProvider, fileServiceProvider, roomProvider, contactProvider, roomListenerProvider, previewUrlTasksProvider, fragmentHostProvider, syncThreadProvider, mediaCacheProvider, keyInfoProvider, globalErrorProvider, filesystemProvider, sendingQueueProvider, eventTypeProvider, syncFilterProvider, thumbnailProvider, accountDataServiceProvider, deviceFactoryProvider, accountServiceProvider, eventServiceProvider, syncProvider, appSearchProvider, fileSourceProvider, callServiceProvider, roomDirectoryProvider, openIdProvider, homeServerConnectionProvider));
  }
}
