package app.session;

import app.accountdata.AccountDataStore;
import app.aliases.AliasService;
import app.api.Document2;
import app.api.SessionSettings;
import app.api.TimelineSettings;
import app.auth.CredentialsStore;
import app.backup.BackupApi;
import app.concurrent.WorkScope;
import app.content.ContentUrlResolver;
import app.content.ThumbnailExtractor;
import app.core.GlobalComponent;
import app.wellanor.WellaNorHelper;
import app.crypto.Attachment;
import app.crypto.CryptoStore;
import app.crypto.DeviceStore;
import app.crypto.InboundSessionStore;
import app.crypto.KeyShareStore;
import app.crypto.OutboundSessionStore;
import app.cryptoapi.CryptoApi;
import app.devices.DeviceInfoRepository;
import app.directory.DirectoryApi;
import app.drafts.DraftStore;
import app.events.EventDispatcher;
import app.files.FileService;
import app.gossip.GossipReceiver;
import app.gossip.GossipSender;
import app.homeserver.CapabilitiesStore;
import app.homeserver.HomeServerApi;
import app.homeserver.HomeServerStore;
import app.identity.IdentityStore;
import app.inject.ComponentProvider;
import app.keyrequest.CryptoEventHandler;
import app.keyrequest.KeyBackupHelper;
import app.keyrequest.KeyRequestHandler;
import app.keyrequest.KeyShareHandler;
import app.keys.KeysHelper;
import app.lookup.ThreePidLookup;
import app.media.MediaStore;
import app.members.MemberLoader;
import app.members.MemberStore;
import app.members.MembershipHelper;
import app.network.NetworkClient;
import app.notification.NotificationService;
import app.openid.OpenIdApi;
import app.paging.PageLoader;
import app.paging.PageStore;
import app.push.PushRulesApi;
import app.queue.SendQueue;
import app.read.ReadService;
import app.relations.RelationService;
import app.relations.RelationsStore;
import app.reporting.ReportingService;
import app.roomlist.RoomListService;
import app.rooms.RoomStore;
import app.send.EventBuilder;
import app.send.LocalEchoFactory;
import app.send.SendHelper;
import app.state.StateService;
import app.state.StateStore;
import app.sync.SyncHandler;
import app.sync.SyncStore;
import app.tags.TagsService;
import app.time.Clock;
import app.timeline.TimelineStore;
import app.uploads.UploadsService;
import app.user.UserDataSource;
import app.user.UserRepository;
import app.user.UserService;
import app.user.UserStore;
import app.verification.VerificationHelper;
import app.wellknown.WellknownStore;
import app.widgets.WidgetStore;

import androidx.fragment.app.i0_2;

import com.squareup.moshi.Moshi;

import io.realm.k0_2;
import java.util.Objects;
import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig;
import org.gallarel.android.sdk.internal.crypto.CryptoSessionInfoProvider;
import org.gallarel.android.sdk.internal.crypto.DefaultCryptoService;
import org.gallarel.android.sdk.internal.crypto.DeviceListManager;
import org.gallarel.android.sdk.internal.crypto.OneTimeKeysUploader;
import org.gallarel.android.sdk.internal.crypto.OutgoingGossipingRequestManager;
import org.gallarel.android.sdk.internal.crypto.actions.EnsureOlmSessionsForDevicesAction;
import org.gallarel.android.sdk.internal.crypto.wellanor.DefaultWellaNorService;
import org.gallarel.android.sdk.internal.crypto.keysbackup.DefaultKeysBackupService;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.DefaultCreateKeysBackupVersionTask;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.DefaultDeleteBackupTask;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.DefaultDeleteRoomSessionDataTask;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.DefaultDeleteRoomSessionsDataTask;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.DefaultDeleteSessionsDataTask;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.DefaultGetKeysBackupLastVersionTask;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.DefaultGetKeysBackupVersionTask;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.DefaultGetRoomSessionDataTask;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.DefaultGetRoomSessionsDataTask;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.DefaultGetSessionsDataTask;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.DefaultStoreRoomSessionDataTask;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.DefaultStoreRoomSessionsDataTask;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.DefaultStoreSessionsDataTask;
import org.gallarel.android.sdk.internal.crypto.keysbackup.tasks.DefaultUpdateKeysBackupVersionTask;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultClaimOneTimeKeysForUsersDevice;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultDeleteDeviceTask;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultDownloadKeysForUsers;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultEncryptEventTask;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultGetDeviceInfoTask;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultGetDevicesTask;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultInitializeWellaNorTask;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultRedactEventTask;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultSendEventTask;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultSendToDeviceTask;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultSetDeviceNameTask;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultUploadKeysTask;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultUploadSignaturesTask;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultUploadSigningKeysTask;
import org.gallarel.android.sdk.internal.crypto.verification.DefaultVerificationService;
import org.gallarel.android.sdk.internal.session.content.FileUploader;
import org.gallarel.android.sdk.internal.session.filter.DefaultFilterRepository;
import org.gallarel.android.sdk.internal.session.homeserver.DefaultGetHomeServerCapabilitiesTask;
import org.gallarel.android.sdk.internal.session.identity.DefaultEnsureIdentityTokenTask;
import org.gallarel.android.sdk.internal.session.openid.DefaultGetOpenIdTokenTask;
import org.gallarel.android.sdk.internal.session.pushers.DefaultAddPushRuleTask;
import org.gallarel.android.sdk.internal.session.pushers.DefaultRemovePushRuleTask;
import org.gallarel.android.sdk.internal.session.room.DefaultRoomGetter;
import org.gallarel.android.sdk.internal.session.room.alias.DefaultAddRoomAliasTask;
import org.gallarel.android.sdk.internal.session.room.alias.DefaultGetRoomLocalAliasesTask;
import org.gallarel.android.sdk.internal.session.room.alias.RoomAliasAvailabilityChecker;
import org.gallarel.android.sdk.internal.session.room.membership.DefaultLoadRoomMembersTask;
import org.gallarel.android.sdk.internal.session.room.membership.DefaultMembershipService;
import org.gallarel.android.sdk.internal.session.room.membership.admin.DefaultMembershipAdminTask;
import org.gallarel.android.sdk.internal.session.room.membership.joining.DefaultInviteTask;
import org.gallarel.android.sdk.internal.session.room.membership.joining.DefaultJoinRoomTask;
import org.gallarel.android.sdk.internal.session.room.membership.leaving.DefaultLeaveRoomTask;
import org.gallarel.android.sdk.internal.session.room.membership.threepid.DefaultInviteThreePidTask;
import org.gallarel.android.sdk.internal.session.room.notification.DefaultSetRoomNotificationStateTask;
import org.gallarel.android.sdk.internal.session.room.read.DefaultSetReadMarkersTask;
import org.gallarel.android.sdk.internal.session.room.relation.DefaultFetchEditHistoryTask;
import org.gallarel.android.sdk.internal.session.room.relation.DefaultFindReactionEventForUndoTask;
import org.gallarel.android.sdk.internal.session.room.reporting.DefaultReportContentTask;
import org.gallarel.android.sdk.internal.session.room.send.DefaultSendService;
import org.gallarel.android.sdk.internal.session.room.send.LocalEchoRepository;
import org.gallarel.android.sdk.internal.session.room.send.queue.EventSenderProcessorCoroutine;
import org.gallarel.android.sdk.internal.session.room.send.queue.QueueMemento;
import org.gallarel.android.sdk.internal.session.room.state.DefaultSendStateTask;
import org.gallarel.android.sdk.internal.session.room.state.StateEventDataSource;
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryDataSource;
import org.gallarel.android.sdk.internal.session.room.tags.DefaultAddTagToRoomTask;
import org.gallarel.android.sdk.internal.session.room.tags.DefaultDeleteTagFromRoomTask;
import org.gallarel.android.sdk.internal.session.room.timeline.DefaultFetchTokenAndPaginateTask;
import org.gallarel.android.sdk.internal.session.room.timeline.DefaultGetContextOfEventTask;
import org.gallarel.android.sdk.internal.session.room.timeline.DefaultPaginationTask;
import org.gallarel.android.sdk.internal.session.room.timeline.DefaultTimelineService;
import org.gallarel.android.sdk.internal.session.room.timeline.TokenChunkEventPersistor;
import org.gallarel.android.sdk.internal.session.room.typing.DefaultSendTypingTask;
import org.gallarel.android.sdk.internal.session.room.typing.DefaultTypingService;
import org.gallarel.android.sdk.internal.session.room.uploads.DefaultGetUploadsTask;
import org.gallarel.android.sdk.internal.session.room.version.DefaultRoomVersionUpgradeTask;
import org.gallarel.android.sdk.internal.util.BackgroundDetectionObserver;
import org.gallarel.android.sdk.internal.util.TemporaryFileCreator;
import org.gallarel.android.sdk.internal.wellknown.DefaultGetWellknownTask;
import org.gallarel.olm.OlmManager;
import retrofit2.q_2;

/**
 * Holds one ComponentProvider per session dependency. Every field is public and non-final, so each
 * one reads as null until something assigns it. A consumer that calls get() on a field before then
 * fails with a NullPointerException on the field itself, not inside a provider.
 */
public final class SessionComponentImpl implements SessionComponent {

    /**
     * Exposes the observer owned by GlobalComponent as a ComponentProvider, so session-level
     * bindings can take it like any other provider. Nothing is cached here: each get() asks the
     * global component again, so whether callers share one observer is decided there.
     */
    public static final class BackgroundDetectionObserverProvider implements ComponentProvider<BackgroundDetectionObserver> {

        /**
         * Public and non-final, so reassigning it redirects every later get() to a different
         * global component.
         */
        public final GlobalComponent module;

        @Override
        public BackgroundDetectionObserver get() {
             BackgroundDetectionObserver observer = module.backgroundDetectionObserver();
             // A null from the global component is treated as a wiring error. requireNonNull
             // throws a NullPointerException with this message at lookup time, instead of handing
             // null to a consumer that expects an observer.
             return Objects.requireNonNull(observer,"Cannot return null from a non-@Nullable component method");
        }

        /**
         * The module is stored without a null check. A null argument only shows up on the first
         * get(), as a NullPointerException from the method call, before requireNonNull is reached.
         */
        public BackgroundDetectionObserverProvider(GlobalComponent module) {
            this.module = module;
        }

    }

    /**
     * Same adapter as above for the shared Moshi instance: no caching, and each get() returns
     * whatever GlobalComponent.moshi() returns at that moment.
     */
    public static final class MoshiProvider implements ComponentProvider<Moshi> {

        /**
         * Public and non-final, like the observer provider's module; get() always reads the
         * current value.
         */
        public final GlobalComponent module;

        @Override
        public Moshi get() {
          Moshi moshi = module.moshi();
          // Same contract as the observer provider: a null Moshi fails here with this message,
          // instead of reaching JSON code that assumes an instance exists.
          return Objects.requireNonNull(moshi,"Cannot return null from a non-@Nullable component method");
        }

        /**
         * The parameter is named component but is stored in module; get() reads module, so both
         * names refer to the same GlobalComponent.
         */
        public MoshiProvider(GlobalComponent component) {
            this.module = component;
        }

    }

    public ComponentProvider<SessionSettings> sessionSettingsProvider;
    /**
     * Three providers share the WorkScope type: application, home server and IO. A binding must
     * pick the right field by name, because swapping them still compiles when the type alone does
     * not tell them apart.
     */
    public ComponentProvider<WorkScope> applicationScopeProvider;
    public ComponentProvider<HomeServerConnectionConfig> connectionConfigProvider;
    public ComponentProvider<WorkScope> homeServerScopeProvider;
    public ComponentProvider<CredentialsStore> credentialsStoreProvider;
    public ComponentProvider<SessionContext> sessionContextProvider;
    /**
     * The third WorkScope provider; see the note on applicationScopeProvider before wiring any of
     * the three.
     */
    public ComponentProvider<WorkScope> ioScopeProvider;
    public ComponentProvider<NetworkClient> networkClientProvider;
    public ComponentProvider<q_2> retrofitProvider;
    public ComponentProvider<CryptoApi> cryptoApiProvider;
    public ComponentProvider<DefaultDownloadKeysForUsers> downloadKeysForUsersProvider;
    public ComponentProvider<CryptoSessionInfoProvider> cryptoSessionInfoProvider;
    public ComponentProvider<DeviceListManager> deviceListManagerProvider;
    public ComponentProvider<CryptoStore> cryptoStoreProvider;
    public ComponentProvider<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider;
    public ComponentProvider<KeyRequestHandler> keyRequestHandlerProvider;
    public ComponentProvider<DefaultClaimOneTimeKeysForUsersDevice> claimOneTimeKeysProvider;
    public ComponentProvider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsProvider;
    public ComponentProvider<DefaultSendToDeviceTask> sendToDeviceTaskProvider;
    public ComponentProvider<GossipSender> gossipSenderProvider;
    public ComponentProvider<InboundSessionStore> inboundSessionStoreProvider;
    public ComponentProvider<org.gallarel.android.sdk.internal.crypto.a_2> internalCryptoProvider;
    public ComponentProvider<EventDispatcher> eventDispatcherProvider;
    public ComponentProvider<Clock> clockProvider;
    public ComponentProvider<OutboundSessionStore> outboundSessionStoreProvider;
    public ComponentProvider<DeviceStore> deviceStoreProvider;
    public ComponentProvider<Attachment> attachmentProvider;
    public ComponentProvider<KeyShareStore> keyShareStoreProvider;
    public ComponentProvider<KeyShareHandler> keyShareHandlerProvider;
    public ComponentProvider<BackupApi> backupApiProvider;
    public ComponentProvider<DefaultCreateKeysBackupVersionTask> createKeysBackupVersionTaskProvider;
    public ComponentProvider<DefaultDeleteBackupTask> deleteBackupTaskProvider;
    public ComponentProvider<DefaultDeleteRoomSessionDataTask> deleteRoomSessionDataTaskProvider;
    public ComponentProvider<DefaultDeleteRoomSessionsDataTask> deleteRoomSessionsDataTaskProvider;
    public ComponentProvider<DefaultDeleteSessionsDataTask> deleteSessionsDataTaskProvider;
    public ComponentProvider<DefaultGetKeysBackupLastVersionTask> getKeysBackupLastVersionTaskProvider;
    public ComponentProvider<DefaultGetKeysBackupVersionTask> getKeysBackupVersionTaskProvider;
    public ComponentProvider<DefaultGetRoomSessionDataTask> getRoomSessionDataTaskProvider;
    public ComponentProvider<DefaultGetRoomSessionsDataTask> getRoomSessionsDataTaskProvider;
    public ComponentProvider<DefaultGetSessionsDataTask> getSessionsDataTaskProvider;
    public ComponentProvider<DefaultStoreRoomSessionDataTask> storeRoomSessionDataTaskProvider;
    public ComponentProvider<DefaultStoreRoomSessionsDataTask> storeRoomSessionsDataTaskProvider;
    public ComponentProvider<DefaultStoreSessionsDataTask> storeSessionsDataTaskProvider;
    public ComponentProvider<DefaultUpdateKeysBackupVersionTask> updateKeysBackupVersionTaskProvider;
    public ComponentProvider<DefaultKeysBackupService> keysBackupServiceProvider;
    public ComponentProvider<KeyBackupHelper> keyBackupHelperProvider;
    public ComponentProvider<RoomStore> roomStoreProvider;
    public ComponentProvider<TimelineStore> timelineStoreProvider;
    public ComponentProvider<LocalEchoFactory> localEchoFactoryProvider;
    public ComponentProvider<ContentUrlResolver> contentUrlResolverProvider;
    public ComponentProvider<KeysHelper> keysHelperProvider;
    public ComponentProvider<MemberStore> memberStoreProvider;
    public ComponentProvider<SyncStore> syncStoreProvider;
    public ComponentProvider<DefaultUploadSigningKeysTask> uploadSigningKeysTaskProvider;
    public ComponentProvider<DefaultUploadSignaturesTask> uploadSignaturesTaskProvider;
    public ComponentProvider<DefaultInitializeWellaNorTask> initializeWellaNorTaskProvider;
    public ComponentProvider<WellaNorHelper> wellaNorHelperProvider;
    public ComponentProvider<DefaultWellaNorService> wellaNorServiceProvider;
    public ComponentProvider<UserStore> userStoreProvider;
    public ComponentProvider<AccountDataStore> accountDataStoreProvider;
    public ComponentProvider<DraftStore> draftStoreProvider;
    public ComponentProvider<PageStore> pageStoreProvider;
    public ComponentProvider<UserDataSource> userDataSourceProvider;
    public ComponentProvider<UserService> userServiceProvider;
    public ComponentProvider<LocalEchoRepository> localEchoRepositoryProvider;
    public ComponentProvider<OlmManager> olmManagerProvider;
    public ComponentProvider<DefaultUploadKeysTask> uploadKeysTaskProvider;
    public ComponentProvider<OneTimeKeysUploader> oneTimeKeysUploaderProvider;
    public ComponentProvider<DefaultVerificationService> verificationServiceProvider;
    public ComponentProvider<VerificationHelper> verificationHelperProvider;
    public ComponentProvider<GossipReceiver> gossipReceiverProvider;
    public ComponentProvider<CryptoEventHandler> cryptoEventHandlerProvider;
    public ComponentProvider<DeviceInfoRepository> deviceInfoRepositoryProvider;
    public ComponentProvider<DefaultDeleteDeviceTask> deleteDeviceTaskProvider;
    public ComponentProvider<DefaultGetDevicesTask> getDevicesTaskProvider;
    public ComponentProvider<DefaultGetDeviceInfoTask> getDeviceInfoTaskProvider;
    public ComponentProvider<DefaultSetDeviceNameTask> setDeviceNameTaskProvider;
    public ComponentProvider<SyncHandler> syncHandlerProvider;
    public ComponentProvider<MemberLoader> memberLoaderProvider;
    public ComponentProvider<DefaultLoadRoomMembersTask> loadRoomMembersTaskProvider;
    public ComponentProvider<DefaultCryptoService> cryptoServiceProvider;
    public ComponentProvider<WidgetStore> widgetStoreProvider;
    public ComponentProvider<UserRepository> userRepositoryProvider;
    public ComponentProvider<RoomSummaryDataSource> roomSummaryDataSourceProvider;
    public ComponentProvider<DefaultFilterRepository> filterRepositoryProvider;
    public ComponentProvider<TokenChunkEventPersistor> tokenChunkEventPersistorProvider;
    public ComponentProvider<DefaultGetContextOfEventTask> getContextOfEventTaskProvider;
    public ComponentProvider<PageLoader> pageLoaderProvider;
    public ComponentProvider<DefaultPaginationTask> paginationTaskProvider;
    public ComponentProvider<DefaultFetchTokenAndPaginateTask> fetchTokenAndPaginateTaskProvider;
    public ComponentProvider<Document2> documentProvider;
    public ComponentProvider<TimelineSettings> timelineSettingsProvider;
    /**
     * get() returns the nested type declared here, not a DefaultTimelineService, so consumers must
     * not treat the result as the service itself.
     */
    public ComponentProvider<DefaultTimelineService.a_2> timelineServiceFactoryProvider;
    public ComponentProvider<EventBuilder> eventBuilderProvider;
    public ComponentProvider<DefaultEncryptEventTask> encryptEventTaskProvider;
    public ComponentProvider<DefaultSendEventTask> sendEventTaskProvider;
    public ComponentProvider<DefaultRedactEventTask> redactEventTaskProvider;
    public ComponentProvider<SendHelper> sendHelperProvider;
    public ComponentProvider<SendQueue> sendQueueProvider;
    public ComponentProvider<QueueMemento> queueMementoProvider;
    public ComponentProvider<EventSenderProcessorCoroutine> eventSenderProcessorProvider;
    /**
     * As with the timeline field, get() yields the nested type of DefaultSendService rather than
     * the service.
     */
    public ComponentProvider<DefaultSendService.a_2> sendServiceFactoryProvider;
    public ComponentProvider<StateStore> stateStoreProvider;
    /**
     * get() here returns a StateService.Factory, not a StateService. The same holds for every
     * field below typed with a nested Factory (files, uploads, reporting, room list, read,
     * aliases, tags, relations, notifications).
     */
    public ComponentProvider<StateService.Factory> stateServiceFactoryProvider;
    public ComponentProvider<StateEventDataSource> stateEventDataSourceProvider;
    public ComponentProvider<DefaultSendStateTask> sendStateTaskProvider;
    public ComponentProvider<HomeServerStore> homeServerStoreProvider;
    public ComponentProvider<HomeServerApi> homeServerApiProvider;
    public ComponentProvider<WellknownStore> wellknownStoreProvider;
    public ComponentProvider<DefaultGetWellknownTask> getWellknownTaskProvider;
    public ComponentProvider<DefaultGetHomeServerCapabilitiesTask> getHomeServerCapabilitiesTaskProvider;
    public ComponentProvider<CapabilitiesStore> capabilitiesStoreProvider;
    public ComponentProvider<TemporaryFileCreator> temporaryFileCreatorProvider;
    public ComponentProvider<ThumbnailExtractor> thumbnailExtractorProvider;
    public ComponentProvider<FileUploader> fileUploaderProvider;
    public ComponentProvider<MediaStore> mediaStoreProvider;
    public ComponentProvider<FileService.Factory> fileServiceFactoryProvider;
    public ComponentProvider<DefaultGetUploadsTask> getUploadsTaskProvider;
    public ComponentProvider<UploadsService.Factory> uploadsServiceFactoryProvider;
    public ComponentProvider<DefaultReportContentTask> reportContentTaskProvider;
    public ComponentProvider<ReportingService.Factory> reportingServiceFactoryProvider;
    public ComponentProvider<DefaultRoomGetter> roomGetterProvider;
    public ComponentProvider<RoomListService.Factory> roomListServiceFactoryProvider;
    public ComponentProvider<DefaultSetReadMarkersTask> setReadMarkersTaskProvider;
    public ComponentProvider<ReadService.Factory> readServiceFactoryProvider;
    public ComponentProvider<DefaultSendTypingTask> sendTypingTaskProvider;
    public ComponentProvider<DefaultTypingService.a_2> typingServiceFactoryProvider;
    public ComponentProvider<DefaultGetRoomLocalAliasesTask> getRoomLocalAliasesTaskProvider;
    public ComponentProvider<DirectoryApi> directoryApiProvider;
    public ComponentProvider<RoomAliasAvailabilityChecker> roomAliasAvailabilityCheckerProvider;
    public ComponentProvider<DefaultAddRoomAliasTask> addRoomAliasTaskProvider;
    public ComponentProvider<AliasService.Factory> aliasServiceFactoryProvider;
    public ComponentProvider<DefaultAddTagToRoomTask> addTagToRoomTaskProvider;
    public ComponentProvider<DefaultDeleteTagFromRoomTask> deleteTagFromRoomTaskProvider;
    public ComponentProvider<TagsService.Factory> tagsServiceFactoryProvider;
    public ComponentProvider<RelationsStore> relationsStoreProvider;
    public ComponentProvider<DefaultFindReactionEventForUndoTask> findReactionEventForUndoTaskProvider;
    public ComponentProvider<DefaultFetchEditHistoryTask> fetchEditHistoryTaskProvider;
    public ComponentProvider<RelationService.Factory> relationServiceFactoryProvider;
    public ComponentProvider<DefaultInviteTask> inviteTaskProvider;
    public ComponentProvider<k0_2> realmProvider;
    public ComponentProvider<IdentityStore> identityStoreProvider;
    public ComponentProvider<OpenIdApi> openIdApiProvider;
    public ComponentProvider<DefaultGetOpenIdTokenTask> getOpenIdTokenTaskProvider;
    public ComponentProvider<DefaultEnsureIdentityTokenTask> ensureIdentityTokenTaskProvider;
    public ComponentProvider<ThreePidLookup> threePidLookupProvider;
    public ComponentProvider<DefaultInviteThreePidTask> inviteThreePidTaskProvider;
    public ComponentProvider<MembershipHelper> membershipHelperProvider;
    public ComponentProvider<DefaultJoinRoomTask> joinRoomTaskProvider;
    public ComponentProvider<DefaultLeaveRoomTask> leaveRoomTaskProvider;
    public ComponentProvider<DefaultMembershipAdminTask> membershipAdminTaskProvider;
    /**
     * Like the timeline, send and typing fields, this provides the nested type of
     * DefaultMembershipService, not the membership service.
     */
    public ComponentProvider<DefaultMembershipService.a_2> membershipServiceFactoryProvider;
    public ComponentProvider<PushRulesApi> pushRulesApiProvider;
    public ComponentProvider<DefaultRemovePushRuleTask> removePushRuleTaskProvider;
    public ComponentProvider<DefaultAddPushRuleTask> addPushRuleTaskProvider;
    public ComponentProvider<DefaultSetRoomNotificationStateTask> setRoomNotificationStateTaskProvider;
    public ComponentProvider<NotificationService.Factory> notificationServiceFactoryProvider;
    public ComponentProvider<DefaultRoomVersionUpgradeTask> roomVersionUpgradeTaskProvider;
    /**
     * The only field that is not a ComponentProvider. It is read directly, with no get()
     * indirection and no requireNonNull check, so it is null until assigned and any reader must
     * allow for that.
     */
    public i0_2 fragmentHelper;

}
