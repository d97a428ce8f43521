/*
 * Builds the object graph of one signed-in session. The constructor, initializeSessionServices and
 * initComponents2 chain provider objects, each built from providers assigned before it, so a call
 * to get() on a top-level provider such as the session or the room service can pull its whole
 * dependency tree. Values from the parent component (serializer, Context, clock, background
 * observer and others) arrive through small adapter classes that reject null. Shared providers are
 * wrapped at most once. Some providers are created empty and handed out before their own inputs
 * exist, which lets cycles close. The inject methods fill worker fields with objects built fresh
 * on every call.
 */
package app.session;

import android.content.Context;

import androidx.fragment.app.i0_2;

import com.squareup.moshi.a0_2;

import dd.q_2;

import io.realm.k0_2;

import java.io.File;
import java.util.Objects;
import java.util.Set;

import org.gallarel.android.sdk.api.auth.data.Credentials;
import org.gallarel.android.sdk.internal.crypto.store.db.RealmCryptoStore;
import org.gallarel.android.sdk.internal.database.DatabaseCleaner;
import org.gallarel.android.sdk.internal.federation.DefaultGetFederationVersionTask;
import org.gallarel.android.sdk.internal.network.DefaultNetworkConnectivityChecker;
import org.gallarel.android.sdk.internal.network.FallbackNetworkCallbackStrategy;
import org.gallarel.android.sdk.internal.network.GlobalErrorHandler;
import org.gallarel.android.sdk.internal.session.DefaultFileService;
import org.gallarel.android.sdk.internal.session.DefaultSession;
import org.gallarel.android.sdk.internal.session.account.DefaultChangePasswordTask;
import org.gallarel.android.sdk.internal.session.account.DefaultDeactivateAccountTask;
import org.gallarel.android.sdk.internal.session.call.ActiveCallHandler;
import org.gallarel.android.sdk.internal.session.call.DefaultGetTurnServerTask;
import org.gallarel.android.sdk.internal.session.cleanup.CleanupSession;
import org.gallarel.android.sdk.internal.session.events.DefaultEventService;
import org.gallarel.android.sdk.internal.session.filter.DefaultSaveFilterTask;
import org.gallarel.android.sdk.internal.session.group.DefaultGetGroupDataTask;
import org.gallarel.android.sdk.internal.session.homeserver.HomeServerPinger;
import org.gallarel.android.sdk.internal.session.identity.DefaultIdentityBulkLookupTask;
import org.gallarel.android.sdk.internal.session.identity.DefaultIdentityDisconnectTask;
import org.gallarel.android.sdk.internal.session.identity.DefaultIdentityRequestTokenForBindingTask;
import org.gallarel.android.sdk.internal.session.identity.DefaultIdentitySubmitTokenForBindingTask;
import org.gallarel.android.sdk.internal.session.media.DefaultClearPreviewUrlCacheTask;
import org.gallarel.android.sdk.internal.session.media.DefaultGetPreviewUrlTask;
import org.gallarel.android.sdk.internal.session.media.DefaultGetRawPreviewUrlTask;
import org.gallarel.android.sdk.internal.session.profile.DefaultAddThreePidTask;
import org.gallarel.android.sdk.internal.session.profile.DefaultBindThreePidsTask;
import org.gallarel.android.sdk.internal.session.profile.DefaultDeleteThreePidTask;
import org.gallarel.android.sdk.internal.session.profile.DefaultFinalizeAddingThreePidTask;
import org.gallarel.android.sdk.internal.session.profile.DefaultGetProfileInfoTask;
import org.gallarel.android.sdk.internal.session.profile.DefaultRefreshUserThreePidsTask;
import org.gallarel.android.sdk.internal.session.profile.DefaultSetAvatarUrlTask;
import org.gallarel.android.sdk.internal.session.profile.DefaultSetDisplayNameTask;
import org.gallarel.android.sdk.internal.session.profile.DefaultUnbindThreePidsTask;
import org.gallarel.android.sdk.internal.session.profile.DefaultValidateSmsCodeTask;
import org.gallarel.android.sdk.internal.session.pushers.DefaultGetPushRulesTask;
import org.gallarel.android.sdk.internal.session.pushers.DefaultGetPushersTask;
import org.gallarel.android.sdk.internal.session.pushers.DefaultRemovePusherTask;
import org.gallarel.android.sdk.internal.session.pushers.DefaultSavePushRulesTask;
import org.gallarel.android.sdk.internal.session.pushers.DefaultUpdatePushRuleActionsTask;
import org.gallarel.android.sdk.internal.session.pushers.DefaultUpdatePushRuleEnableStatusTask;
import org.gallarel.android.sdk.internal.session.pushers.gateway.DefaultPushGatewayNotifyTask;
import org.gallarel.android.sdk.internal.session.room.DefaultGetRoomSummaryTask;
import org.gallarel.android.sdk.internal.session.room.DefaultRoomService;
import org.gallarel.android.sdk.internal.session.room.accountdata.DefaultUpdateRoomAccountDataTask;
import org.gallarel.android.sdk.internal.session.room.alias.DefaultDeleteRoomAliasTask;
import org.gallarel.android.sdk.internal.session.room.alias.DefaultGetRoomIdByAliasTask;
import org.gallarel.android.sdk.internal.session.room.create.CreateRoomBodyBuilder;
import org.gallarel.android.sdk.internal.session.room.create.DefaultCreateRoomTask;
import org.gallarel.android.sdk.internal.session.room.directory.DefaultGetPublicRoomTask;
import org.gallarel.android.sdk.internal.session.room.directory.DefaultGetRoomDirectoryVisibilityTask;
import org.gallarel.android.sdk.internal.session.room.directory.DefaultSetRoomDirectoryVisibilityTask;
import org.gallarel.android.sdk.internal.session.room.peeking.DefaultPeekRoomTask;
import org.gallarel.android.sdk.internal.session.room.peeking.DefaultResolveRoomStateTask;
import org.gallarel.android.sdk.internal.session.room.read.DefaultMarkAllRoomsReadTask;
import org.gallarel.android.sdk.internal.session.room.timeline.DefaultGetEventTask;
import org.gallarel.android.sdk.internal.session.search.DefaultSearchTask;
import org.gallarel.android.sdk.internal.session.securestorage.SecretStoringUtils;
import org.gallarel.android.sdk.internal.session.signout.DefaultSignInAgainTask;
import org.gallarel.android.sdk.internal.session.signout.DefaultSignOutTask;
import org.gallarel.android.sdk.internal.session.space.DefaultJoinSpaceTask;
import org.gallarel.android.sdk.internal.session.space.DefaultResolveSpaceInfoTask;
import org.gallarel.android.sdk.internal.session.space.peeking.DefaultPeekSpaceTask;
import org.gallarel.android.sdk.internal.session.sync.SyncResponseHandler;
import org.gallarel.android.sdk.internal.session.sync.job.SyncThread;
import org.gallarel.android.sdk.internal.session.thirdparty.DefaultGetThirdPartyProtocolsTask;
import org.gallarel.android.sdk.internal.session.thirdparty.DefaultGetThirdPartyUserTask;
import org.gallarel.android.sdk.internal.session.user.RealmUserStore;
import org.gallarel.android.sdk.internal.session.user.UserDataSource;
import org.gallarel.android.sdk.internal.session.user.accountdata.DefaultSaveBreadcrumbsTask;
import org.gallarel.android.sdk.internal.session.user.accountdata.DefaultSaveIgnoredUsersTask;
import org.gallarel.android.sdk.internal.session.user.accountdata.DefaultUpdateBreadcrumbsTask;
import org.gallarel.android.sdk.internal.session.user.accountdata.DefaultUpdateIgnoredUserIdsTask;
import org.gallarel.android.sdk.internal.session.user.accountdata.DefaultUpdateUserAccountDataTask;
import org.gallarel.android.sdk.internal.session.user.model.DefaultSearchUserTask;
import org.gallarel.android.sdk.internal.session.widgets.DefaultCreateWidgetTask;
import org.gallarel.android.sdk.internal.session.widgets.token.DefaultGetScalarTokenTask;
import org.gallarel.android.sdk.internal.util.BackgroundDetectionObserver;

import qc.c0_2;

import qk.NewsItem;
import qk.b0_2;
import qk.p_2;
import qk.y_2;

import wh.s_2;
import wh.u_2;
import wh.v_2;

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
import com.squareup.moshi.Moshi;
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
import org.gallarel.android.sdk.internal.util.TemporaryFileCreator;
import org.gallarel.android.sdk.internal.wellknown.DefaultGetWellknownTask;
import org.gallarel.olm.OlmManager;
import retrofit2.q_2;

import accountdata.AccountDataSource;
import accountdata.AccountDataUpdater;
import aliases.AliasServiceCreator;
import auth.GlobalConfig;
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

import cryptosupport.Attachment;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import syncsupport.CryptoManager;
import syncsupport.PushRules;
import verification.RoomVerificationTransportFactory;
import verification.ToDeviceVerificationTransportFactory;
import verification.VerificationEventProcessor;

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

import api.SessionApi;
import config.GlobalConfig;
import configuration.MatrixConfig;
import crypto.CryptoFacade;
import database.RealmConfig;
import database.RealmSessionProvider;
import di.GlobalComponent;
import http.HttpService;
import mapper.EventMapper;
import mapper.TimelineEventMapper;
import network.NetworkConnectivityChecker;
import options.SdkOptions;
import room.RoomDataSource;
import room.RoomService;
import session.MatrixSession;
import storage.StorageManager;
import store.SessionStore;
import sync.SyncTask;
import task.TaskRunner;
import time.Clock;
import timeline.TimelineInput;
import user.DisplayNameResolver;

import http.HttpClient;
import work.SessionEventBus;
import work.WorkScheduler;
import org.gallarel.android.sdk.internal.crypto.CancelGossipRequestWorker;
import org.gallarel.android.sdk.internal.crypto.SendGossipRequestWorker;
import org.gallarel.android.sdk.internal.crypto.SendGossipWorker;
import org.gallarel.android.sdk.internal.crypto.wellanor.UpdateTrustWorker;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultSendVerificationMessageTask;
import org.gallarel.android.sdk.internal.crypto.verification.SendVerificationMessageWorker;
import org.gallarel.android.sdk.internal.session.content.UploadContentWorker;
import org.gallarel.android.sdk.internal.session.content.VideoCompressor;
import org.gallarel.android.sdk.internal.session.group.GetGroupDataWorker;
import org.gallarel.android.sdk.internal.session.pushers.AddPusherWorker;
import org.gallarel.android.sdk.internal.session.room.send.MultipleEventSendingDispatcherWorker;
import org.gallarel.android.sdk.internal.session.room.send.RedactEventWorker;
import org.gallarel.android.sdk.internal.session.room.send.SendEventWorker;
import org.gallarel.android.sdk.internal.session.sync.job.SyncWorker;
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
import sync.UserSyncHandler;
import accountdata.AccountDataAPI;
import accountdata.AccountDataDataSource;
import api.RetrofitApis;
import cache.FileCache;
import capabilities.CapabilitiesAPI;
import capabilities.CapabilitiesDataSource;
import capabilities.CapabilitiesService;
import content.ContentUrlResolver;
import content.FileSystemHelper;
import content.ImageCompressor;
import content.ThumbnailExtractor;
import core.SessionStorage;
import cryptoapi.CryptoAPI;
import cryptoutil.CryptoHelper;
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
import trust.DeviceTrustHelper;

/*
 * Session component that wires up the providers of the session's services.
 */
/**
 * Dagger component implementation for {@link SessionComponent}. The nested classes hand out
 * the dependencies of the {@link GlobalComponent}.
 */
public final class SessionComponentImpl implements SessionComponent {

    // Supplies the background detection observer exposed by the parent component.
    public static final class BackgroundDetectionObserverProvider implements wb.a_2 {
        /**
         * Parent component kept for the adapter's lifetime. get() queries it again on every call
         * and never stores the observer it returned.
         */
        public final ci.GlobalComponent component;

        @Override
        public Object get() {
            BackgroundDetectionObserver observer = component.backgroundDetectionObserver();
            // requireNonNull turns a null from the parent into a NullPointerException carrying
            // this message, so downstream factories never receive null through this adapter.
            Objects.requireNonNull(observer, "Cannot return null from a non-@Nullable component method");
            return observer;
        }

        /**
         * Only stores the reference. Nothing is read from the parent until get() runs.
         */
        public BackgroundDetectionObserverProvider(ci.GlobalComponent component) {
            this.component = component;
        }
    }

    // Supplies the JSON serializer exposed by the parent component.
    public static final class MoshiProvider implements wb.a_2 {
        /**
         * Same adapter shape as the observer one: the parent is held and asked for its serializer
         * each time get() runs.
         */
        public final ci.GlobalComponent component;

        @Override
        public Object get() {
            a0_2 moshi = component.moshi();
            // A null serializer fails here with a NullPointerException, instead of surfacing later
            // inside a factory that needs JSON.
            Objects.requireNonNull(moshi, "Cannot return null from a non-@Nullable component method");
            return moshi;
        }

        public MoshiProvider(ci.GlobalComponent component) {
            this.component = component;
        }
    }
    /**
     * All fields in this block share the wb.a_2 type. A field that is still unassigned when a
     * factory reads it holds null, and that factory then captures null.
     */
    public wb.a_2<DefaultMarkAllRoomsReadTask> markAllRoomsReadTaskProvider;
    public wb.a_2<z6.d_2> uploadStoreProvider;
    public wb.a_2<DefaultGetEventTask> getEventTaskProvider;
    public wb.a_2<DefaultSaveBreadcrumbsTask> saveBreadcrumbsTaskProvider;
    public wb.a_2<si.b_2> eventTypeProvider;
    public wb.a_2<DefaultEventService> eventServiceProvider;
    public wb.a_2<DefaultUpdateBreadcrumbsTask> updateBreadcrumbsTaskProvider;
    public wb.a_2<si.d_2> sessionStateProvider;
    public wb.a_2<aj.a_2> eventFilterProvider;
    public wb.a_2<DefaultGetRoomIdByAliasTask> getRoomIdByAliasTaskProvider;
    /**
     * This block has several fields with the same element type, such as the q_2 file and identity
     * clients or the z6.d_2 upload, file, session and federation stores. Only the field name tells
     * them apart, so passing the wrong one still compiles.
     */
    public wb.a_2<q_2> fileClientProvider;
    public wb.a_2<vk.c_2> relationsProvider;
    public wb.a_2<DefaultDeleteRoomAliasTask> deleteRoomAliasTaskProvider;
    public wb.a_2<DefaultFileService> fileServiceProvider;
    public wb.a_2<DefaultGetThirdPartyProtocolsTask> getThirdPartyProtocolsTaskProvider;
    public wb.a_2<DefaultResolveRoomStateTask> resolveRoomStateTaskProvider;
    public wb.a_2<z6.d_2> fileStoreProvider;
    public wb.a_2<DefaultGetThirdPartyUserTask> getThirdPartyUserTaskProvider;
    public wb.a_2<kk.a_2.a_3> roomFactoryProvider;
    public wb.a_2<DefaultGetRoomDirectoryVisibilityTask> getRoomDirectoryVisibilityTaskProvider;
    public wb.a_2<mk.a_2> roomApiProvider;
    public wb.a_2<ml.c_2> messageLoaderProvider;
    public wb.a_2<DefaultUpdateRoomAccountDataTask> updateRoomAccountDataTaskProvider;
    public wb.a_2<DefaultGetPublicRoomTask> getPublicRoomTaskProvider;
    public wb.a_2<DefaultRefreshUserThreePidsTask> refreshUserThreePidsTaskProvider;
    public wb.a_2<ni.k_2> callManagerProvider;
    public wb.a_2<jj.a_2.a_3> sendQueueFactoryProvider;
    public wb.a_2<DefaultGetRoomSummaryTask> getRoomSummaryTaskProvider;
    public wb.a_2<DefaultSetDisplayNameTask> setDisplayNameTaskProvider;
    public wb.a_2<DefaultGetTurnServerTask> getTurnServerTaskProvider;
    public wb.a_2<lk.a_2> locationProvider;
    public wb.a_2<DefaultPeekRoomTask> peekRoomTaskProvider;
    public wb.a_2<DefaultSetAvatarUrlTask> setAvatarUrlTaskProvider;
    public wb.a_2<ni.j_2> callSupportProvider;
    public wb.a_2<DefaultSearchTask> searchTaskProvider;
    public wb.a_2<DefaultRoomService> roomServiceProvider;
    public wb.a_2<DefaultAddThreePidTask> addThreePidTaskProvider;
    public wb.a_2<ni.g_2> callServiceProvider;
    public wb.a_2<ij.c_2> gossipRequestProvider;
    public wb.a_2<DefaultSetRoomDirectoryVisibilityTask> setRoomDirectoryVisibilityTaskProvider;
    public wb.a_2<DefaultValidateSmsCodeTask> validateSmsCodeTaskProvider;
    public wb.a_2<DefaultJoinSpaceTask> joinSpaceTaskProvider;
    public wb.a_2<ej.a_2> eventHandlerProvider;
    public wb.a_2<ij.b_2> cryptoSessionProvider;
    public wb.a_2<DefaultFinalizeAddingThreePidTask> finalizeAddingThreePidTaskProvider;
    public wb.a_2<ij.e_2> cryptoRequestProvider;
    public wb.a_2<u_2> identityProvider;
    public wb.a_2<ui.d_2> groupApiProvider;
    public wb.a_2<DefaultDeleteThreePidTask> deleteThreePidTaskProvider;
    public wb.a_2<DefaultPeekSpaceTask> peekSpaceTaskProvider;
    public wb.a_2<v_2> identityStoreProvider;
    public wb.a_2<DefaultGetGroupDataTask> getGroupDataTaskProvider;
    public wb.a_2<RealmUserStore> realmUserStoreProvider;
    public wb.a_2<ok.d_2> spaceApiProvider;
    public wb.a_2<s_2> identityServiceProvider;
    public wb.a_2<ui.a_2> groupDataProvider;
    public wb.a_2<fj.c_2> callStateProvider;
    public wb.a_2<DefaultResolveSpaceInfoTask> resolveSpaceInfoTaskProvider;
    public wb.a_2<ActiveCallHandler> activeCallHandlerProvider;
    public wb.a_2<ui.b_2> groupServiceProvider;
    public wb.a_2<DefaultClearPreviewUrlCacheTask> clearPreviewUrlCacheTaskProvider;
    public wb.a_2<ok.a_2> spaceServiceProvider;
    public wb.a_2<fj.k_2> callApiProvider;
    public wb.a_2<xk.b_2> presenceProvider;
    public wb.a_2<DefaultGetPreviewUrlTask> getPreviewUrlTaskProvider;
    public wb.a_2<z6.d_2> sessionStoreProvider;
    public wb.a_2<DefaultGetProfileInfoTask> getProfileInfoTaskProvider;
    public wb.a_2<DefaultSearchUserTask> searchUserTaskProvider;
    public wb.a_2<DefaultGetRawPreviewUrlTask> getRawPreviewUrlTaskProvider;
    /**
     * Provider of the session object itself. Its declared type is DefaultSession, not an
     * interface.
     */
    public wb.a_2<DefaultSession> sessionProvider;
    public wb.a_2<ni.i_2> callHandlerProvider;
    public wb.a_2<DefaultSaveIgnoredUsersTask> saveIgnoredUsersTaskProvider;
    public wb.a_2<bj.b_2> previewUrlServiceProvider;
    public wb.a_2<ni.e_2> callEventProvider;
    public wb.a_2<DefaultUpdateIgnoredUserIdsTask> updateIgnoredUserIdsTaskProvider;
    public wb.a_2<DefaultCreateWidgetTask> createWidgetTaskProvider;
    public wb.a_2<ni.b_2> callProcessorProvider;
    public wb.a_2<xk.a_2> mediaProvider;
    public wb.a_2<al.d_2> widgetServiceProvider;
    /**
     * The element type is a Set, so one get() yields a collection of e_2 values rather than one
     * object.
     */
    public wb.a_2<Set<e_2>> sessionListenersProvider;
    public wb.a_2<ti.b_2> filterProvider;
    public wb.a_2<al.e_2> widgetManagerProvider;
    public wb.a_2<yh.a_2> databaseObserverProvider;
    public wb.a_2<DefaultSaveFilterTask> saveFilterTaskProvider;
    public wb.a_2<al.b_2> widgetEventsProvider;
    public wb.a_2<yk.a_2> syncStateProvider;
    public wb.a_2<ti.a_2> filterRepositoryProvider;
    public wb.a_2<i0_2> fragmentProvider;
    public wb.a_2<DefaultUpdateUserAccountDataTask> updateUserAccountDataTaskProvider;
    public wb.a_2<di.a_2> capabilitiesProvider;
    public wb.a_2<NewsItem> newsItemProvider;
    public wb.a_2<yk.i_2> syncTokenProvider;
    public wb.a_2<DefaultGetFederationVersionTask> getFederationVersionTaskProvider;
    public wb.a_2<tk.b_2> cryptoServiceProvider;
    public wb.a_2<UserDataSource> userDataSourceProvider;
    public wb.a_2<z6.d_2> federationStoreProvider;
    public wb.a_2<qk.s_2> gossipingServiceProvider;
    public wb.a_2<bl.a_2> userDirectoryProvider;
    public wb.a_2<mi.a_2> storageProvider;
    public wb.a_2<p_2> cryptoProvider;
    public wb.a_2<aj.e_2> eventDecoratorProvider;
    public wb.a_2<mi.b_2> storageManagerProvider;
    public wb.a_2<b0_2> keysBackupProvider;
    public wb.a_2<al.g_2> widgetApiProvider;
    public wb.a_2<nk.c_2> sessionSignOutProvider;
    public wb.a_2<qk.a_2> cryptoManagerProvider;
    public wb.a_2<cl.b_2> integrationProvider;
    public wb.a_2<mi.a_2> cryptoStorageProvider;
    public wb.a_2<qk.v_2> deviceListProvider;
    public wb.a_2<DefaultGetScalarTokenTask> getScalarTokenTaskProvider;
    /**
     * Three File providers in this block (cache file, crypto store file, session file) share a
     * type. Swapping one for another compiles without complaint.
     */
    public wb.a_2<File> cacheFileProvider;
    public wb.a_2<cj.a_2> aggregationProvider;
    public wb.a_2<al.c_2> widgetUrlProvider;
    public wb.a_2<File> cryptoStoreFileProvider;
    public wb.a_2<SyncResponseHandler> syncResponseHandlerProvider;
    public wb.a_2<wi.j_2> identityApiProvider;
    public wb.a_2<CleanupSession> cleanupSessionProvider;
    public wb.a_2<zi.a_2> syncFilterProvider;
    public wb.a_2<DefaultIdentityBulkLookupTask> identityBulkLookupTaskProvider;
    public wb.a_2<DefaultSignOutTask> signOutTaskProvider;
    public wb.a_2<y_2> pushRulesProvider;
    public wb.a_2<DefaultIdentityDisconnectTask> identityDisconnectTaskProvider;
    public wb.a_2<DefaultSignInAgainTask> signInAgainTaskProvider;
    public wb.a_2<tk.a_2> sharedSecretProvider;
    public wb.a_2<DefaultIdentityRequestTokenForBindingTask> identityRequestTokenForBindingTaskProvider;
    public wb.a_2<nk.a_2> signOutServiceProvider;
    public wb.a_2<qk.b_2> cryptoEventsProvider;
    public wb.a_2<q_2> identityClientProvider;
    public wb.a_2<DefaultSavePushRulesTask> savePushRulesTaskProvider;
    public wb.a_2<HomeServerPinger> homeServerPingerProvider;
    public wb.a_2<DefaultBindThreePidsTask> bindThreePidsTaskProvider;
    public wb.a_2<DefaultGetPushRulesTask> getPushRulesTaskProvider;
    public wb.a_2<BackgroundDetectionObserver> backgroundDetectionObserverProvider;
    public wb.a_2<DefaultIdentitySubmitTokenForBindingTask> identitySubmitTokenForBindingTaskProvider;
    public wb.a_2<DefaultUpdatePushRuleEnableStatusTask> updatePushRuleEnableStatusTaskProvider;
    public wb.a_2<FallbackNetworkCallbackStrategy> fallbackNetworkCallbackStrategyProvider;
    public wb.a_2<DefaultUnbindThreePidsTask> unbindThreePidsTaskProvider;
    public wb.a_2<DefaultUpdatePushRuleActionsTask> updatePushRuleActionsTaskProvider;
    public wb.a_2<ei.i_2> networkCallbackProvider;
    public wb.a_2<wi.f_2> identityServerProvider;
    public wb.a_2<gj.b_2> pushRuleServiceProvider;
    public wb.a_2<ei.e_2> networkMonitorProvider;
    public wb.a_2<wi.d_2> identityDataProvider;
    public wb.a_2<cj.e_2> aggregationProcessorProvider;
    public wb.a_2<DefaultNetworkConnectivityChecker> networkConnectivityCheckerProvider;
    public wb.a_2<DatabaseCleaner> databaseCleanerProvider;
    public wb.a_2<cj.c_2> aggregationHandlerProvider;
    public wb.a_2<SyncThread> syncThreadProvider;
    public wb.a_2<g_2> sessionListenerProvider;
    public wb.a_2<gj.h_2> pushersServiceProvider;
    public wb.a_2<pi.a_2> filesystemProvider;
    /**
     * Another Set-typed provider: a single get() returns every re.b_2 entry together.
     */
    public wb.a_2<Set<re.b_2>> pluginSetProvider;
    public wb.a_2<DefaultGetPushersTask> getPushersTaskProvider;
    public wb.a_2<yk.b_2> syncHandlerProvider;
    public wb.a_2<vg.a_2> shortcutProvider;
    public wb.a_2<DefaultPushGatewayNotifyTask> pushGatewayNotifyTaskProvider;
    public wb.a_2<qh.a_2> backgroundSyncProvider;
    public wb.a_2<i_2> sessionParamsProvider;
    public wb.a_2<DefaultRemovePusherTask> removePusherTaskProvider;
    public wb.a_2<li.a_2> accountServiceProvider;
    public wb.a_2<yk.c_2> syncStatusProvider;
    public wb.a_2<gj.c_2> pushersApiProvider;
    public wb.a_2<DefaultChangePasswordTask> changePasswordTaskProvider;
    public wb.a_2<CreateRoomBodyBuilder> createRoomBodyBuilderProvider;
    public wb.a_2<uk.b_2> mediaUploaderProvider;
    public wb.a_2<DefaultDeactivateAccountTask> deactivateAccountTaskProvider;
    public wb.a_2<DefaultCreateRoomTask> createRoomTaskProvider;
    public wb.a_2<uk.a_2> uploadTrackerProvider;
    public wb.a_2<li.d_2> accountApiProvider;
    /**
     * Final reference to the parent component. The nested adapter providers take the same kind of
     * object and read from it on demand.
     */
    public final ci.GlobalComponent globalComponent;
    public final fe.GlobalConfig globalConfig;
    /**
     * Wraps the global config for factories that accept providers. The plain globalConfig field
     * beside it holds the same kind of object for direct reads.
     */
    public wb.a_2<fe.GlobalConfig> globalConfigProvider;
    public wb.a_2<Context> contextProvider;
    public wb.a_2<Credentials> credentialsProvider;
    public wb.a_2<String> userIdProvider;
    public wb.a_2<ci.k_2> sdkConfigProvider;
    public wb.a_2<dl.d_2> clockProvider;
    public wb.a_2<wg.e_2> connectionConfigProvider;
    public wb.a_2<GlobalErrorHandler> globalErrorHandlerProvider;
    public wb.a_2<SecretStoringUtils> secretStoringUtilsProvider;
    public wb.a_2<yh.c_2> databaseKeyProvider;
    public wb.a_2<String> deviceIdProvider;
    public wb.a_2<String> accessTokenProvider;
    public wb.a_2<File> sessionFileProvider;
    public wb.a_2<yh.i_2> databaseFactoryProvider;
    public wb.a_2<k0_2> realmProvider;
    public wb.a_2<ij.f_2> eventCryptoProvider;
    public wb.a_2<c0_2> scopeProvider;
    public wb.a_2<el.e_2> localEchoProvider;
    /**
     * Same element type as realmProvider. Only the name marks this one for crypto data, so the two
     * must not be swapped when wiring.
     */
    public wb.a_2<k0_2> cryptoRealmProvider;
    public wb.a_2<a0_2> moshiProvider;
    public wb.a_2<th.a_2> cryptoConfigProvider;
    public wb.a_2<String> cryptoDeviceIdProvider;
    public wb.a_2<RealmCryptoStore> realmCryptoStoreProvider;
    public wb.a_2<org.gallarel.android.sdk.internal.crypto.b_2> cryptoEngineProvider;
    public wb.a_2<org.gallarel.android.sdk.internal.crypto.c_2> cryptoSessionManagerProvider;
    public wb.a_2<eh.a_2> cryptoApiProvider;
    public wb.a_2<k8.c_2> cryptoExecutorProvider;

    /**
     * Typed variant of the observer adapter. get() returns BackgroundDetectionObserver directly,
     * so callers need no cast.
     */
    public static final class BackgroundDetectionObserverProvider implements ComponentProvider<BackgroundDetectionObserver> {

        public final GlobalComponent module;

        @Override
        public BackgroundDetectionObserver get() {
             BackgroundDetectionObserver observer = module.backgroundDetectionObserver();
             // requireNonNull returns its argument when it is non-null, which lets the check and
             // the return share one expression.
             return Objects.requireNonNull(observer,"Cannot return null from a non-@Nullable component method");
        }

        /**
         * Stores the parent only; the observer is fetched lazily on each get().
         */
        public BackgroundDetectionObserverProvider(GlobalComponent module) {
            this.module = module;
        }

    }

    /**
     * Typed serializer adapter. The constructor parameter is named component but is stored in the
     * field named module.
     */
    public static final class MoshiProvider implements ComponentProvider<Moshi> {

        public final GlobalComponent module;

        @Override
        public Moshi get() {
          Moshi moshi = module.moshi();
          // A null serializer from the parent throws here with the message instead of reaching a
          // JSON consumer.
          return Objects.requireNonNull(moshi,"Cannot return null from a non-@Nullable component method");
        }

        public MoshiProvider(GlobalComponent component) {
            this.module = component;
        }

    }

    /**
     * Fields typed ComponentProvider start here. The declared type, not the name, says what each
     * one yields.
     */
    public ComponentProvider<SessionSettings> sessionSettingsProvider;
    public ComponentProvider<WorkScope> applicationScopeProvider;
    /**
     * Yields the homeserver connection config. Content URL resolution, capabilities and the http
     * clients build on this kind of value.
     */
    public ComponentProvider<HomeServerConnectionConfig> connectionConfigProvider;
    public ComponentProvider<WorkScope> homeServerScopeProvider;
    public ComponentProvider<CredentialsStore> credentialsStoreProvider;
    public ComponentProvider<SessionContext> sessionContextProvider;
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
    /**
     * Holds a provider of org.gallarel.android.sdk.internal.crypto.a_2. Event decryption and
     * verification processing elsewhere use the same element type.
     */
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
     * Holds the a_2 factory type nested in DefaultTimelineService. The constructor fills the
     * matching slot with one instance built over a timeline dependency object.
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
     * The send-service factory slot. It is filled with a single instance built over the send
     * dependencies, not with a factory that builds per call.
     */
    public ComponentProvider<DefaultSendService.a_2> sendServiceFactoryProvider;
    public ComponentProvider<StateStore> stateStoreProvider;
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
    /**
     * Realm provider typed k0_2. Join room, room upgrade and the timeline decryptor read this kind
     * of provider.
     */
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
    public ComponentProvider<DefaultMembershipService.a_2> membershipServiceFactoryProvider;
    public ComponentProvider<PushRulesApi> pushRulesApiProvider;
    public ComponentProvider<DefaultRemovePushRuleTask> removePushRuleTaskProvider;
    public ComponentProvider<DefaultAddPushRuleTask> addPushRuleTaskProvider;
    public ComponentProvider<DefaultSetRoomNotificationStateTask> setRoomNotificationStateTaskProvider;
    public ComponentProvider<NotificationService.Factory> notificationServiceFactoryProvider;
    public ComponentProvider<DefaultRoomVersionUpgradeTask> roomVersionUpgradeTaskProvider;
    /**
     * A plain i0_2 field, not a provider, so whatever is stored here is one fixed object.
     */
    public i0_2 fragmentHelper;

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
    /**
     * Parent component stored first by the constructor. The later create and inject methods call
     * its moshi(), context(), clock(), cacheDir() and taskExecutor() through this field.
     */
    public final GlobalComponent sessionModule;
    /**
     * Global config. The create and inject methods read its credentials and
     * homeServerConnectionConfig fields directly and null-check each one.
     */
    public final GlobalConfig appComponent;
    /**
     * Despite its name, this field yields the GlobalConfig object. Credentials, the connection
     * config and retrofit are all derived from it.
     */
    public ComponentProvider<GlobalConfig> contextProvider;
    /**
     * The Context provider. It is kept apart from the config provider, so the two reach factories
     * separately.
     */
    public ComponentProvider<Context> contextProvider2;
    public ComponentProvider<Credentials> credentialsProvider;
    public ComponentProvider<String> sessionIdProvider;
    public ComponentProvider<WorkSchedulerProvider> sessionConfigProvider;
    /**
     * Typed TaskExecutor although named clockProvider. Every factory that takes it receives the
     * executor.
     */
    public ComponentProvider<TaskExecutor> clockProvider;
    /**
     * Typed SessionParamsStore. The error handler and the homeserver access token are both derived
     * from it.
     */
    public ComponentProvider<SessionParamsStore> globalErrorProvider;
    public ComponentProvider<GlobalErrorHandler> globalErrorHandlerProvider;
    public ComponentProvider<SecretStoringUtils> secretStorageProvider3;
    public ComponentProvider<RealmKeysUtils> cryptoStoreProvider2;
    public ComponentProvider<String> userIdProvider;
    public ComponentProvider<String> deviceIdProvider;
    public ComponentProvider<File> sessionFileProvider;
    /**
     * Typed RealmConfigurationFactory. The session realm provider is derived from it.
     */
    public ComponentProvider<RealmConfigurationFactory> syncTaskProvider;
    public ComponentProvider<RoomMembershipFilter> eventCryptoProvider;
    public ComponentProvider<CryptoCoroutineScope> cryptoScopeProvider;
    /**
     * Typed CoroutineDispatchers. Most crypto factories take it as their dispatcher input.
     */
    public ComponentProvider<CoroutineDispatchers> localEchoProvider;
    public ComponentProvider<k0_2> realmCacheProvider;
    public ComponentProvider<a0_2> serializerProvider;
    public ComponentProvider<WellaNorKeysMapper> wellaNorKeysMapperProvider;
    public ComponentProvider<String> accessTokenProvider;
    public ComponentProvider<RealmCryptoStore> cryptoStoreProvider3;
    /**
     * Two olm-device stages share this element family. The first feeds the second, and the second
     * is the one most crypto factories read.
     */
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
    public ComponentProvider<GossipingWorkScheduler> gossipingWorkSchedulerProvider;
    public ComponentProvider<MessageEncrypter> messageEncrypterProvider;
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

    /**
     * Builds every provider in dependency order. Each statement may read only providers assigned
     * above it, because a field not yet assigned is still null and a factory built from it would
     * capture null. The final two calls hand off to initializeSessionServices and initComponents2.
     * Those read fields set here, so they must stay last.
     */
    public SessionComponentImpl(GlobalComponent globalComponent, GlobalConfig globalConfig,
            SessionComponentFactory sessionComponentFactory) {
        sessionModule = globalComponent;
        appComponent = globalConfig;
        // Wraps the config object itself so that factories taking only providers can consume it.
        // Credentials, the connection config and the retrofit setup are all derived from this one
        // provider.
        contextProvider = new InstanceProvider<>(globalConfig);
        // The Context comes from the parent component through an adapter, not from the config.
        contextProvider2 = new GetContextProvider(globalComponent);
        // Credentials are read from the config provider. Session id, user id and access token are
        // then each derived from this credentials provider; their calls differ only in the
        // trailing integer (24, 25, 19).
        credentialsProvider = new UnaryProviderFactory(contextProvider, 18);
        ComponentProvider sessionId = new UnaryProviderFactory(credentialsProvider, 24);
        Object unset = CachingProvider.UNSET;
        // Providers that are not caching yet get wrapped so that they hand out a single instance.
        if (!(sessionId instanceof CachingProvider)) {
            sessionId = new CachingProvider<>(sessionId);
        }
        sessionIdProvider = sessionId;
        // Session configuration needs both the Context and the session id. The gossiping work
        // scheduler, the WellaNor service factory and the send dependencies all take it.
        sessionConfigProvider = new BinaryProviderFactory(contextProvider2, sessionId, 8);
        // Stores the parent's TaskExecutor under the name clockProvider. Each factory below that
        // lists clockProvider therefore gets the executor.
        clockProvider = new GetTaskExecutorProvider(globalComponent);
        // Stores the parent's SessionParamsStore. It is combined with the session id here for the
        // error handler, and again for the homeserver access token.
        globalErrorProvider = new GetSessionParamsStoreProvider(globalComponent);
        // The error handler needs the executor, the params store and the session id. The wrapped
        // provider is then passed to almost every network task factory below.
        ComponentProvider globalErrorHandler = new TernaryProviderFactory(clockProvider, globalErrorProvider, sessionId, 10);
        globalErrorHandlerProvider = !(globalErrorHandler instanceof CachingProvider)
                ? new CachingProvider<>(globalErrorHandler) : globalErrorHandler;
        // A singleton taken from its holder rather than constructed, so every call site reaches
        // the same factory object.
        SdkVersionFactory sdkVersion = SdkVersionFactory.InstanceHolder.INSTANCE;
        // Secret storing utilities need the Context plus the SDK version factory. The trailing 26
        // is the only thing separating this call from other BinaryServiceFactory uses.
        secretStorageProvider3 = new BinaryServiceFactory(contextProvider2, sdkVersion, 26);
        // Realm key utilities are built on the secret storing utilities, so that provider must
        // exist first. The key utilities feed the session, crypto and identity realm
        // configurations.
        cryptoStoreProvider2 = new BinaryProviderFactory(contextProvider2, secretStorageProvider3, 6);
        // User id is derived from credentials and wrapped once, since dozens of factories read it.
        // It is also the only input of the value stored in deviceIdProvider.
        ComponentProvider userId = new UnaryProviderFactory(credentialsProvider, 25);
        if (!(userId instanceof CachingProvider)) {
            userId = new CachingProvider<>(userId);
        }
        userIdProvider = userId;
        // Derived from the user id alone (trailing 26) yet stored as deviceIdProvider. It is an
        // input to the session file and to every realm configuration, so changing its derivation
        // changes all of their inputs.
        ComponentProvider userHash = new UnaryProviderFactory(userId, 26);
        ComponentProvider deviceId;
        // Same wrap-once rule as above, written as an if/else: an already wrapped provider is
        // reused, otherwise it is wrapped exactly once.
        if (userHash instanceof CachingProvider) {
            deviceId = userHash;
        } else {
            deviceId = new CachingProvider<>(userHash);
        }
        deviceIdProvider = deviceId;
        // The session file is resolved from the value in deviceIdProvider, the session id and the
        // Context. createSessionDirectory later uses the same three inputs without going through
        // this provider.
        sessionFileProvider = new TernaryProviderFactory(deviceId, sessionIdProvider, contextProvider2, 11);
        // The realm configuration factory takes the key utilities, session file, session id,
        // derived id and Context. Realm access is derived from it next.
        syncTaskProvider = new QuinaryProviderFactory(cryptoStoreProvider2, sessionFileProvider, sessionIdProvider,
                deviceId, contextProvider2, 4);
        // Wrapped so that every reader of realmProvider shares one provider. The database, join
        // room, room upgrade and timeline decryption factories all read it.
        ComponentProvider realm = new UnaryProviderFactory(syncTaskProvider, 23);
        realmProvider = !(realm instanceof CachingProvider) ? new CachingProvider<>(realm) : realm;
        eventCryptoProvider = new UnaryServiceFactory(userIdProvider, 26);
        // The crypto coroutine scope comes from a holder singleton. It still goes through the wrap
        // check, so it is treated like a constructed provider.
        ComponentProvider cryptoScope = CryptoScopeFactory.InstanceHolder.INSTANCE;
        cryptoScopeProvider = !(cryptoScope instanceof CachingProvider) ? new CachingProvider<>(cryptoScope) : cryptoScope;
        // Yields the parent's CoroutineDispatchers despite the name. Nearly every crypto factory
        // below takes it.
        localEchoProvider = new GetCoroutineDispatchersProvider(globalComponent);
        // Crypto realm configuration. It uses the same three inputs as the identity realm
        // configuration built later, in a different order and with 0 instead of 20.
        ComponentProvider realmCache = new TernaryProviderFactory(sessionFileProvider, deviceIdProvider, cryptoStoreProvider2, 0);
        if (!(realmCache instanceof CachingProvider)) {
            realmCache = new CachingProvider<>(realmCache);
        }
        realmCacheProvider = realmCache;
        // The parent serializer enters through an adapter. The WellaNor keys mapper, the retrofit
        // factory and the content mapper are all derived from it.
        serializerProvider = new GetSerializerProvider(globalComponent);
        wellaNorKeysMapperProvider = new UnaryProviderFactory(serializerProvider, 7);
        // The access token, like the session id and user id, comes straight from credentials. It
        // feeds the crypto store, the message encrypter and megolm encryption.
        accessTokenProvider = new UnaryProviderFactory(credentialsProvider, 19);
        // The crypto store needs the crypto realm configuration, the keys mapper, the user id and
        // the access token. Almost every crypto provider below reads this single wrapped store, so
        // it must come before them.
        ComponentProvider cryptoStore = new QuaternaryProviderFactory(realmCache, wellaNorKeysMapperProvider,
                userIdProvider, accessTokenProvider, 1);
        if (!(cryptoStore instanceof CachingProvider)) {
            cryptoStore = new CachingProvider<>(cryptoStore);
        }
        cryptoStoreProvider3 = cryptoStore;
        // First of two olm-device stages. It takes the store, scope and dispatchers, and its
        // provider becomes an input of the second stage.
        olmDeviceProvider2 = new TernaryProviderFactory(cryptoStore, cryptoScopeProvider, localEchoProvider, 1);
        // The second stage combines the store and the first stage. The wrapped result in
        // olmDeviceProvider is what decryption, encryption, signing and key upload use.
        ComponentProvider olmDevice = new BinaryTaskFactory(cryptoStore, olmDeviceProvider2, 3);
        if (!(olmDevice instanceof CachingProvider)) {
            olmDevice = new CachingProvider<>(olmDevice);
        }
        olmDeviceProvider = olmDevice;
        // Olm decryption needs only the olm device and the user id. It is paired with megolm
        // decryption further down to form the decryptor registry.
        olmDecryptionFactoryProvider = new BinaryTaskFactory(olmDevice, userIdProvider, 7);
        // Database access is derived from realm access and wrapped. Sync tokens, summaries,
        // timelines, capabilities and filters all read it.
        ComponentProvider database = new UnaryProviderFactory(realmProvider, 21);
        if (!(database instanceof CachingProvider)) {
            database = new CachingProvider<>(database);
        }
        databaseProvider = database;
        // The sync token store reads the wrapped database provider. Room members, uploads and the
        // device list manager consume it.
        syncTokenStoreProvider = new UnaryTaskFactory(database, 11);
        httpClientProvider = new GetHttpClientProvider(globalComponent);
        // The connection config also comes from the global config provider (trailing 20). Content
        // URLs, capabilities and the http clients depend on it.
        homeServerConnectionConfigProvider = new UnaryProviderFactory(contextProvider, 20);
        // The base client combines the parent http client with the connection config. The wrapped
        // result serves as the unauthenticated client and as the base of the authenticated one.
        ComponentProvider baseHttpClient = new BinaryProviderFactory(httpClientProvider, homeServerConnectionConfigProvider, 15);
        ComponentProvider unauthenticatedHttpClient;
        if (baseHttpClient instanceof CachingProvider) {
            unauthenticatedHttpClient = baseHttpClient;
        } else {
            unauthenticatedHttpClient = new CachingProvider<>(baseHttpClient);
        }
        unauthenticatedHttpClientProvider = unauthenticatedHttpClient;
        // The homeserver access token comes from the session id and the params store, not from
        // credentials.
        homeServerAccessTokenProvider = new BinaryProviderFactory(sessionIdProvider, globalErrorProvider, 11);
        apiInterceptorProvider = new GetApiInterceptorProvider(globalComponent);
        // The authenticated client adds the access token, the session id and the parent's API
        // interceptor on top of the unauthenticated client. Retrofit and the file uploader use it.
        ComponentProvider authenticatedHttpClient = new QuaternaryProviderFactory(unauthenticatedHttpClient,
                homeServerAccessTokenProvider, sessionIdProvider, apiInterceptorProvider, 3);
        if (!(authenticatedHttpClient instanceof CachingProvider)) {
            authenticatedHttpClient = new CachingProvider<>(authenticatedHttpClient);
        }
        authenticatedHttpClientProvider = authenticatedHttpClient;
        // The retrofit factory needs only the serializer. Both retrofit and the well-known task
        // take it.
        retrofitFactoryProvider = new UnaryProviderFactory(serializerProvider, 15);
        // Retrofit is built on the authenticated client plus the global config. The crypto, room
        // keys, room, capabilities, media, directory, openid and push rules APIs are all derived
        // from this one wrapped provider.
        ComponentProvider retrofit = new TernaryProviderFactory(authenticatedHttpClient, contextProvider,
                retrofitFactoryProvider, 12);
        if (!(retrofit instanceof CachingProvider)) {
            retrofit = new CachingProvider<>(retrofit);
        }
        retrofitProvider = retrofit;
        // Crypto API taken from retrofit (trailing 2) and wrapped. The device, key upload and
        // to-device tasks below take it together with the error handler.
        ComponentProvider cryptoApi = new UnaryProviderFactory(retrofit, 2);
        if (!(cryptoApi instanceof CachingProvider)) {
            cryptoApi = new CachingProvider<>(cryptoApi);
        }
        cryptoApiProvider = cryptoApi;
        // The key download task pairs the crypto API with the error handler. The device list
        // manager consumes it.
        downloadKeysForUsersProvider = new BinaryTaskFactory(cryptoApi, globalErrorHandlerProvider, 24);
        // Crypto session info reads the database. The device list, room member, send, edit and
        // relation factories share it.
        cryptoSessionInfoProvider = new UnaryProviderFactory(databaseProvider, 4);
        // The device list manager needs eight inputs, including the executor held in
        // clockProvider. It is wrapped because encryption, decryption, WellaNor and member loading
        // all take it.
        ComponentProvider deviceListManager = new OctonaryProviderFactory(cryptoStoreProvider3, olmDeviceProvider,
                syncTokenStoreProvider, credentialsProvider, downloadKeysForUsersProvider, cryptoSessionInfoProvider,
                localEchoProvider, clockProvider, 0);
        deviceListManagerProvider = !(deviceListManager instanceof CachingProvider)
                ? new CachingProvider<>(deviceListManager) : deviceListManager;
        // The work scheduler is derived from the session configuration and wrapped. The outgoing
        // and incoming key request managers both take it.
        ComponentProvider workScheduler = new UnaryProviderFactory(sessionConfigProvider, 5);
        ComponentProvider gossipingWorkScheduler;
        if (workScheduler instanceof CachingProvider) {
            gossipingWorkScheduler = workScheduler;
        } else {
            gossipingWorkScheduler = new CachingProvider<>(workScheduler);
        }
        gossipingWorkSchedulerProvider = gossipingWorkScheduler;
        // Outgoing gossiping requests need the session id, store, dispatchers, scope and
        // scheduler. The local variable is passed straight to megolm decryption instead of
        // rereading the field.
        ComponentProvider outgoingRequests = new QuinaryProviderFactory(sessionIdProvider, cryptoStoreProvider3,
                localEchoProvider, cryptoScopeProvider, gossipingWorkScheduler, 0);
        if (!(outgoingRequests instanceof CachingProvider)) {
            outgoingRequests = new CachingProvider<>(outgoingRequests);
        }
        outgoingGossipingRequestManagerProvider = outgoingRequests;
        // The message encrypter takes the user id, access token and olm device. Megolm encryption,
        // olm encryption and event decryption all use it.
        messageEncrypterProvider = new TernaryProviderFactory(userIdProvider, accessTokenProvider, olmDeviceProvider, 5);
        // Claiming one-time keys and sending to-device messages use identical inputs. Only the
        // trailing 22 or 29 separates the two calls.
        claimOneTimeKeysProvider = new BinaryTaskFactory(cryptoApiProvider, globalErrorHandlerProvider, 22);
        // Ensuring olm sessions needs the olm device and the claim task, so the claim task is
        // created first.
        ensureOlmSessionsProvider = new BinaryTaskFactory(olmDeviceProvider, claimOneTimeKeysProvider, 6);
        sendToDeviceTaskProvider = new BinaryTaskFactory(cryptoApiProvider, globalErrorHandlerProvider, 29);
        // Megolm decryption takes ten inputs, among them the outgoing request manager (through the
        // local), the device list manager and the send-to-device task.
        megolmDecryptionFactoryProvider = new DecryptionProviderFactory(userIdProvider, olmDeviceProvider,
                deviceListManagerProvider, outgoingRequests, messageEncrypterProvider, ensureOlmSessionsProvider,
                cryptoStoreProvider3, sendToDeviceTaskProvider, localEchoProvider, cryptoScopeProvider, 0);
        // The decryptor registry combines the olm and megolm decryption factories and is wrapped.
        // Incoming key requests, session import and the crypto service read it.
        ComponentProvider decryptors = new BinaryTaskFactory(olmDecryptionFactoryProvider, megolmDecryptionFactoryProvider, 5);
        ComponentProvider roomDecryptors;
        if (decryptors instanceof CachingProvider) {
            roomDecryptors = decryptors;
        } else {
            roomDecryptors = new CachingProvider<>(decryptors);
        }
        roomDecryptorRegistryProvider = roomDecryptors;
        // Event decryption reuses the registry, encrypter, to-device task and olm session action.
        // Its wrapped provider later feeds the room summary updater, the crypto service and
        // verification processing.
        ComponentProvider eventDecryptor = new SeptenaryProviderFactory(cryptoScopeProvider, localEchoProvider,
                roomDecryptors, messageEncrypterProvider, sendToDeviceTaskProvider, ensureOlmSessionsProvider,
                cryptoStoreProvider3, 0);
        eventDecryptorProvider = !(eventDecryptor instanceof CachingProvider)
                ? new CachingProvider<>(eventDecryptor) : eventDecryptor;
        // SDK configuration comes from the parent. Crypto configuration is derived from it and
        // wrapped.
        configurationProvider = new GetConfigurationProvider(globalComponent);
        ComponentProvider cryptoConfiguration = new UnaryProviderFactory(configurationProvider, 22);
        cryptoConfigurationProvider = !(cryptoConfiguration instanceof CachingProvider)
                ? new CachingProvider<>(cryptoConfiguration) : cryptoConfiguration;
        // The room encryptor store comes from a holder singleton and passes through the same wrap
        // check.
        ComponentProvider roomEncryptorStore = RoomEncryptorStoreFactory.InstanceHolder.INSTANCE;
        if (!(roomEncryptorStore instanceof CachingProvider)) {
            roomEncryptorStore = new CachingProvider<>(roomEncryptorStore);
        }
        roomEncryptorStoreProvider = roomEncryptorStore;
        // Incoming key requests need nine inputs, including the encryptor store and the decryptor
        // registry, so both are built above.
        ComponentProvider incomingKeyRequests = new NonaryProviderFactory(sessionIdProvider, credentialsProvider,
                cryptoStoreProvider3, cryptoConfigurationProvider, gossipingWorkSchedulerProvider, roomEncryptorStore,
                roomDecryptorRegistryProvider, localEchoProvider, cryptoScopeProvider, 0);
        incomingKeyRequestManagerProvider = !(incomingKeyRequests instanceof CachingProvider)
                ? new CachingProvider<>(incomingKeyRequests) : incomingKeyRequests;
        // The device info holder combines credentials, the store and the olm device. It is wrapped
        // for the crypto service and the WellaNor initialisation task.
        ComponentProvider deviceInfoHolder = new TernaryProviderFactory(credentialsProvider, cryptoStoreProvider3,
                olmDeviceProvider, 2);
        deviceInfoHolderProvider = !(deviceInfoHolder instanceof CachingProvider)
                ? new CachingProvider<>(deviceInfoHolder) : deviceInfoHolder;
        // The signer pairs credentials with the olm device. The keys backup service and the
        // one-time key uploader take it.
        objectSignerProvider = new BinaryTaskFactory(credentialsProvider, olmDeviceProvider, 4);
        // Session data import needs the olm device, the decryptor registry, the outgoing request
        // manager and the store.
        sessionDataImporterProvider = new QuaternaryProviderFactory(olmDeviceProvider, roomDecryptorRegistryProvider,
                outgoingGossipingRequestManagerProvider, cryptoStoreProvider3, 0);
        // Room keys API taken from retrofit (trailing 3) and wrapped. All fourteen backup tasks
        // below are built on it.
        ComponentProvider roomKeysApi = new UnaryProviderFactory(retrofitProvider, 3);
        if (!(roomKeysApi instanceof CachingProvider)) {
            roomKeysApi = new CachingProvider<>(roomKeysApi);
        }
        roomKeysApiProvider = roomKeysApi;
        // Fourteen backup tasks share the room keys API and the error handler. Each call differs
        // only in its trailing integer, running 8 through 21, so that integer is the only thing
        // telling them apart.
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
        // The keys backup service takes the fourteen backup tasks plus user id, credentials,
        // store, olm device, signer, importer, executor, dispatchers and scope. Because the inputs
        // are passed as untyped providers, their order must match the factory's parameters.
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
        // The device verification action needs the backup service, so it follows it.
        deviceVerificationActionProvider = new TernaryProviderFactory(cryptoStoreProvider3, userIdProvider,
                keysBackupService, 6);
        // The configuration reader wraps SDK configuration. The content validator and the display
        // name formatter both read it.
        configurationReaderProvider = new UnaryServiceFactory(configurationProvider, 4);
        contentValidatorProvider = new BinaryServiceFactory(ContentCheckFactory.InstanceHolder.INSTANCE,
                configurationReaderProvider, 20);
        // The room event factory combines two holder singletons with the content validator built
        // just above.
        roomEventFactoryProvider = new TernaryTaskFactory(RoomStateFactory.InstanceHolder.INSTANCE,
                RoomTypeFactory.InstanceHolder.INSTANCE, contentValidatorProvider, 8);
        // The media cache needs only the Context.
        mediaCacheProvider = new UnaryServiceFactory(contextProvider2, 3);
        // Database session access is wrapped. The summary, receipt, state and local echo factories
        // read it.
        ComponentProvider databaseSession = new UnaryProviderFactory(databaseProvider, 8);
        databaseSessionProvider = !(databaseSession instanceof CachingProvider)
                ? new CachingProvider<>(databaseSession) : databaseSession;
        // Display name formatting reads the configuration, its reader and the user id. The summary
        // updater uses it.
        roomDisplayNameFormatterProvider = new TernaryTaskFactory(configurationProvider, configurationReaderProvider,
                userIdProvider, 5);
        roomNameResolverProvider = new UnaryServiceFactory(userIdProvider, 27);
        // Signing key uploads and signature uploads use identical inputs. Only the trailing 3 and
        // 2 of BinaryProviderFactory separate them.
        uploadSigningKeysTaskProvider = new BinaryProviderFactory(cryptoApiProvider, globalErrorHandlerProvider, 3);
        uploadSignaturesTaskProvider = new BinaryProviderFactory(cryptoApiProvider, globalErrorHandlerProvider, 2);
        // WellaNor initialisation needs the user id, olm device, device info holder and both
        // upload tasks.
        initializeWellaNorTaskProvider = new QuinaryProviderFactory(userIdProvider, olmDeviceProvider,
                deviceInfoHolderProvider, uploadSigningKeysTaskProvider, uploadSignaturesTaskProvider, 2);
        // The trust update repository is derived from the session file alone.
        trustUpdateRepositoryProvider = new UnaryProviderFactory(sessionFileProvider, 6);
        // The WellaNor service takes eleven inputs, including the session configuration and the
        // trust update repository. Summaries, crypto and the trust worker later read the wrapped
        // result.
        WellaNorServiceFactory wellaNorFactory = new WellaNorServiceFactory(userIdProvider,
                sessionIdProvider, cryptoStoreProvider3, deviceListManagerProvider, initializeWellaNorTaskProvider,
                uploadSignaturesTaskProvider, clockProvider, localEchoProvider, cryptoScopeProvider,
                sessionConfigProvider, trustUpdateRepositoryProvider);
        ComponentProvider wellaNorService;
        if ((Object) wellaNorFactory instanceof CachingProvider) {
            wellaNorService = wellaNorFactory;
        } else {
            wellaNorService = new CachingProvider<>(wellaNorFactory);
        }
        wellaNorServiceProvider = wellaNorService;
        // The content mapper needs only the serializer. The room summary reader combines it with
        // the database providers.
        contentMapperProvider = new UnaryProviderFactory(serializerProvider, 9);
        roomSummaryReaderProvider = new TernaryTaskFactory(databaseProvider, databaseSessionProvider,
                contentMapperProvider, 2);
        // The summary updater needs event decryption and WellaNor, so both must exist first. Local
        // echo and member loading build on it.
        roomSummaryUpdaterProvider = new SenaryProviderFactory(userIdProvider, roomDisplayNameFormatterProvider,
                roomNameResolverProvider, eventDecryptorProvider, wellaNorService, roomSummaryReaderProvider, 6);
        // Timeline input comes from a holder singleton and passes through the wrap check.
        ComponentProvider timelineInput = TimelineInputFactory.InstanceHolder.INSTANCE;
        if (!(timelineInput instanceof CachingProvider)) {
            timelineInput = new CachingProvider<>(timelineInput);
        }
        timelineInputProvider = timelineInput;
        // Receipt summary mapping reads the database session. The timeline event mapper wraps it,
        // and both the read service and the timeline reuse these mappers.
        receiptSummaryMapperProvider = new UnaryProviderFactory(databaseSessionProvider, 10);
        timelineEventMapperProvider = new UnaryProviderFactory(receiptSummaryMapperProvider, 11);
        // The local echo repository takes six inputs, including the summary updater and the
        // timeline event mapper. Encryption, sending, queueing, editing and send dependencies all
        // depend on it.
        localEchoRepositoryProvider = new SenaryProviderFactory(databaseProvider, clockProvider, databaseSessionProvider,
                roomSummaryUpdaterProvider, timelineInput, timelineEventMapperProvider, 5);
        // The olm manager comes from the parent; only the crypto service takes it.
        olmManagerProvider = new GetOlmManagerProvider(globalComponent);
        uploadKeysTaskProvider = new BinaryProviderFactory(cryptoApiProvider, globalErrorHandlerProvider, 1);
        // The one-time key uploader combines the olm device, the signer and the upload task, and
        // is wrapped.
        ComponentProvider oneTimeKeysUploader = new TernaryProviderFactory(olmDeviceProvider, objectSignerProvider,
                uploadKeysTaskProvider, 3);
        oneTimeKeysUploaderProvider = !(oneTimeKeysUploader instanceof CachingProvider)
                ? new CachingProvider<>(oneTimeKeysUploader) : oneTimeKeysUploader;
        // Created without arguments. The crypto service factory receives this same object later in
        // the constructor, so it must exist first even though nothing here gives it a value.
        verificationServiceProvider = new DelegateProvider<>();
        // The unknown device warning comes from a holder singleton and is wrapped. Both megolm
        // encryption and the crypto service take it.
        ComponentProvider unknownDeviceWarning = UnknownDeviceWarningFactory.InstanceHolder.INSTANCE;
        if (!(unknownDeviceWarning instanceof CachingProvider)) {
            unknownDeviceWarning = new CachingProvider<>(unknownDeviceWarning);
        }
        unknownDeviceWarningProvider = unknownDeviceWarning;
        // Megolm encryption takes twelve inputs, including the backup service and the unknown
        // device warning.
        megolmEncryptionFactoryProvider = new EncryptionProviderFactory(olmDeviceProvider, keysBackupServiceProvider,
                cryptoStoreProvider3, deviceListManagerProvider, ensureOlmSessionsProvider, userIdProvider,
                accessTokenProvider, sendToDeviceTaskProvider, messageEncrypterProvider, unknownDeviceWarning,
                localEchoProvider, cryptoScopeProvider, 0);
        // The olm sessions action for users builds on the ensure-sessions action. Olm encryption
        // takes it.
        olmSessionsForUsersActionProvider = new TernaryProviderFactory(olmDeviceProvider, cryptoStoreProvider3,
                ensureOlmSessionsProvider, 4);
        // Olm encryption combines the olm device, store, encrypter, device list, dispatchers and
        // the sessions action.
        olmEncryptionFactoryProvider = new SenaryProviderFactory(olmDeviceProvider, cryptoStoreProvider3,
                messageEncrypterProvider, deviceListManagerProvider, localEchoProvider, olmSessionsForUsersActionProvider, 0);
        // Device management tasks: three BinaryTaskFactory calls (23, 27, 26) and one
        // BinaryProviderFactory call (0), all on the same crypto API and error handler.
        deleteDeviceTaskProvider = new BinaryTaskFactory(cryptoApiProvider, globalErrorHandlerProvider, 23);
        getDevicesTaskProvider = new BinaryTaskFactory(cryptoApiProvider, globalErrorHandlerProvider, 27);
        getDeviceInfoTaskProvider = new BinaryTaskFactory(cryptoApiProvider, globalErrorHandlerProvider, 26);
        setDeviceNameTaskProvider = new BinaryProviderFactory(cryptoApiProvider, globalErrorHandlerProvider, 0);
        // Room API taken from retrofit and wrapped. Member loading, timelines, sending, state,
        // read markers, typing, aliases, tags and membership all use it.
        UnaryServiceFactory roomApiFactory = new UnaryServiceFactory(retrofitProvider, 29);
        ComponentProvider roomApi;
        if ((Object) roomApiFactory instanceof CachingProvider) {
            roomApi = roomApiFactory;
        } else {
            roomApi = new CachingProvider<>(roomApiFactory);
        }
        roomApiProvider = roomApi;
        // The member event handler needs only the user id.
        roomMemberEventHandlerProvider = new UnaryTaskFactory(userIdProvider, 0);
        // Loading room members needs the room API, database, sync token store, summary updater,
        // member handler, session info, device list and error handler. The crypto service and the
        // send task reuse it.
        loadRoomMembersTaskProvider = new OctonaryProviderFactory(roomApi, databaseProvider, syncTokenStoreProvider,
                roomSummaryUpdaterProvider, roomMemberEventHandlerProvider, cryptoSessionInfoProvider,
                deviceListManagerProvider, globalErrorHandlerProvider, 3);
        // The crypto service takes 33 providers, including the empty verification provider created
        // above. Every provider named here must already be assigned, and the order must match the
        // factory's parameters.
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
        // The typing users tracker comes from a holder singleton and is wrapped. The room summary
        // mapper takes it.
        ComponentProvider typingUsersTracker = TypingUsersTrackerFactory.InstanceHolder.INSTANCE;
        if (!(typingUsersTracker instanceof CachingProvider)) {
            typingUsersTracker = new CachingProvider<>(typingUsersTracker);
        }
        typingUsersTrackerProvider = typingUsersTracker;
        // Room summary mapping pairs the timeline event mapper with the typing tracker. The
        // summary data source reads it together with the database.
        roomSummaryMapperProvider = new BinaryProviderFactory(timelineEventMapperProvider, typingUsersTracker, 7);
        roomSummaryDataSourceProvider = new BinaryServiceFactory(databaseProvider, roomSummaryMapperProvider, 23);
        // The filter repository reads the database. Event context, pagination and
        // fetch-and-paginate all take it.
        filterRepositoryProvider = new UnaryServiceFactory(databaseProvider, 6);
        tokenChunkEventPersistorProvider = new UnaryTaskFactory(databaseProvider, 3);
        // The event context task and the pagination task take identical inputs. Only 15 and 16
        // separate them.
        getContextOfEventTaskProvider = new QuaternaryProviderFactory(roomApiProvider, filterRepositoryProvider,
                tokenChunkEventPersistorProvider, globalErrorHandlerProvider, 15);
        // Timeline decryption combines realm access with the crypto service, so it has to follow
        // the crypto service.
        timelineEventDecryptorProvider = new BinaryServiceFactory(realmProvider, cryptoServiceProvider, 24);
        paginationTaskProvider = new QuaternaryProviderFactory(roomApiProvider, filterRepositoryProvider,
                tokenChunkEventPersistorProvider, globalErrorHandlerProvider, 16);
        // Fetch-token-and-paginate reuses the pagination task, which is why that task is assigned
        // first.
        fetchTokenAndPaginateTaskProvider = new QuinaryProviderFactory(roomApiProvider, databaseProvider,
                filterRepositoryProvider, paginationTaskProvider, globalErrorHandlerProvider, 15);
        // The ephemeral store reads the session file and the serializer. The read receipt handler
        // is built on it.
        roomSyncEphemeralStoreProvider = new SyncProviderFactory(sessionFileProvider, serializerProvider, 0);
        readReceiptHandlerProvider = new UnaryTaskFactory(roomSyncEphemeralStoreProvider, 9);
        // Eleven timeline inputs are gathered into one dependency object, which is passed to a
        // single factory instance.
        TimelineDependencyFactory timelineDependencies = new TimelineDependencyFactory(databaseProvider,
                databaseSessionProvider, timelineInputProvider, clockProvider, getContextOfEventTaskProvider,
                timelineEventDecryptorProvider, paginationTaskProvider, fetchTokenAndPaginateTaskProvider,
                timelineEventMapperProvider, loadRoomMembersTaskProvider, readReceiptHandlerProvider);
        // The timeline service factory is built now, once, and wrapped in an InstanceProvider,
        // unlike most providers here.
        timelineServiceFactoryProvider = new InstanceProvider<>(
                new org.gallarel.android.sdk.internal.session.room.timeline.a_2(timelineDependencies));
        // Created without arguments. The send, edit and relation dependencies below take this same
        // object.
        localEchoEventFactoryProvider = new DelegateProvider<>();
        // Event encryption combines local echo with the crypto service.
        encryptEventTaskProvider = new BinaryTaskFactory(localEchoRepositoryProvider, cryptoServiceProvider, 25);
        // Sending an event needs local echo, encryption, member loading, the room API and the
        // error handler.
        sendEventTaskProvider = new QuinaryProviderFactory(localEchoRepositoryProvider, encryptEventTaskProvider,
                loadRoomMembersTaskProvider, roomApiProvider, globalErrorHandlerProvider, 3);
        redactEventTaskProvider = new BinaryTaskFactory(roomApiProvider, globalErrorHandlerProvider, 28);
        // The cancel tracker comes from a holder singleton and is wrapped. The queue and send
        // dependencies share it.
        ComponentProvider cancelSendTracker = CancelSendTrackerFactory.InstanceHolder.INSTANCE;
        cancelSendTrackerProvider = !(cancelSendTracker instanceof CachingProvider)
                ? new CachingProvider<>(cancelSendTracker) : cancelSendTracker;
        // The queued task factory combines sending, crypto, local echo, redaction and cancel
        // tracking. The queue memento and the event sender both take it.
        queuedTaskFactoryProvider = new QuinaryProviderFactory(sendEventTaskProvider, cryptoServiceProvider,
                localEchoRepositoryProvider, redactEventTaskProvider, cancelSendTrackerProvider, 14);
        queueMementoProvider = new QuinaryProviderFactory(contextProvider2, sessionIdProvider, queuedTaskFactoryProvider,
                localEchoRepositoryProvider, cryptoServiceProvider, 13);
        // The event sender takes the crypto service, global config, task factory, executor and
        // memento, and is wrapped. Sending, editing and relations share it.
        ComponentProvider eventSenderProcessor = new QuinaryProviderFactory(cryptoServiceProvider, contextProvider,
                queuedTaskFactoryProvider, clockProvider, queueMementoProvider, 12);
        eventSenderProcessorProvider = !(eventSenderProcessor instanceof CachingProvider)
                ? new CachingProvider<>(eventSenderProcessor) : eventSenderProcessor;
        // Send dependencies gather the session configuration, session id, empty local echo
        // factory, session info, executor, local echo, event sender and cancel tracker.
        RoomSupportFactory sendDependencies = new RoomSupportFactory(sessionConfigProvider, sessionIdProvider,
                localEchoEventFactoryProvider, cryptoSessionInfoProvider, clockProvider, localEchoRepositoryProvider,
                eventSenderProcessorProvider, cancelSendTrackerProvider, 1);
        sendServiceFactoryProvider = new InstanceProvider<>(
                new org.gallarel.android.sdk.internal.session.room.send.a_2(sendDependencies));
        // The state event reader and the state event data source use identical inputs. Only 15 and
        // 22 separate them.
        stateEventReaderProvider = new BinaryServiceFactory(databaseProvider, databaseSessionProvider, 15);
        // Room state dependencies pair the reader with the dispatchers provider. The creator is
        // stored as a ready instance.
        RoomServiceFactory roomStateDependencies = new RoomServiceFactory(stateEventReaderProvider, localEchoProvider, 2);
        roomStateServiceCreatorProvider = new InstanceProvider<>(new RoomStateServiceCreator(roomStateDependencies));
        stateEventDataSourceProvider = new BinaryServiceFactory(databaseProvider, databaseSessionProvider, 22);
        // Sending a state event pairs the room API with the error handler.
        sendStateTaskProvider = new BinaryServiceFactory(roomApiProvider, globalErrorHandlerProvider, 21);
        // The capabilities store reads the database. The capabilities service and the room version
        // object take it.
        capabilitiesStoreProvider = new UnaryServiceFactory(databaseProvider, 10);
        // The capabilities and media APIs each come from retrofit and are wrapped. The
        // capabilities task reads both.
        ComponentProvider capabilitiesApi = new UnaryServiceFactory(retrofitProvider, 11);
        capabilitiesApiProvider = !(capabilitiesApi instanceof CachingProvider)
                ? new CachingProvider<>(capabilitiesApi) : capabilitiesApi;
        ComponentProvider mediaApi = new UnaryServiceFactory(retrofitProvider, 16);
        mediaApiProvider = !(mediaApi instanceof CachingProvider) ? new CachingProvider<>(mediaApi) : mediaApi;
        // The well-known task pairs the parent http client, not the session's authenticated
        // client, with the retrofit factory.
        getWellknownTaskProvider = new SyncProviderFactory(httpClientProvider, retrofitFactoryProvider, 12);
        // The capabilities task takes eight inputs, including a config extractor singleton, the
        // connection config and the user id.
        getHomeServerCapabilitiesTaskProvider = new OctonaryProviderFactory(capabilitiesApiProvider, mediaApiProvider,
                databaseProvider, globalErrorHandlerProvider, getWellknownTaskProvider,
                ConfigExtractorFactory.InstanceHolder.INSTANCE, homeServerConnectionConfigProvider, userIdProvider, 1);
        // The capabilities service combines the store with the fetch task. The file uploader takes
        // it.
        homeServerCapabilitiesServiceProvider = new BinaryProviderFactory(capabilitiesStoreProvider,
                getHomeServerCapabilitiesTaskProvider, 23);
        temporaryFileCreatorProvider = new UnaryTaskFactory(contextProvider2, 22);
        contentUrlResolverProvider = new UnaryServiceFactory(homeServerConnectionConfigProvider, 2);
        // The file uploader uses the authenticated client, capabilities service, Context,
        // temporary files, content URL resolver and serializer.
        fileUploaderProvider = new SeptenaryProviderFactory(authenticatedHttpClientProvider, globalErrorHandlerProvider,
                homeServerCapabilitiesServiceProvider, contextProvider2, temporaryFileCreatorProvider,
                contentUrlResolverProvider, serializerProvider, 2);
        // Created without arguments and passed straight to the state service dependencies.
        uploadStateTrackerProvider = new DelegateProvider<>();
        StateServiceDependencyFactory stateDependencies = new StateServiceDependencyFactory(stateEventDataSourceProvider,
                sendStateTaskProvider, fileUploaderProvider, uploadStateTrackerProvider);
        stateServiceCreatorProvider = new InstanceProvider<>(new StateServiceCreator(stateDependencies));
        // Listing uploads uses the room API, sync token store, database and error handler. The
        // uploads creator pairs it with the crypto service.
        getUploadsTaskProvider = new QuaternaryProviderFactory(roomApiProvider, syncTokenStoreProvider, databaseProvider,
                globalErrorHandlerProvider, 17);
        RoomServiceFactory uploadsDependencies = new RoomServiceFactory(getUploadsTaskProvider, cryptoServiceProvider, 5);
        uploadsServiceCreatorProvider = new InstanceProvider<>(new UploadsServiceCreator(uploadsDependencies));
        // The content report task feeds a single-input feature dependency (trailing 1), stored as
        // a ready reporting creator.
        reportContentTaskProvider = new BinaryServiceFactory(roomApiProvider, globalErrorHandlerProvider, 19);
        RoomFeatureFactory reportingDependencies = new RoomFeatureFactory(reportContentTaskProvider, 1);
        reportingServiceCreatorProvider = new InstanceProvider<>(new ReportingServiceCreator(reportingDependencies));
        // Created without arguments. It is the only input of the feature dependencies (trailing
        // 0).
        roomFeatureSourceProvider = new DelegateProvider<>();
        RoomFeatureFactory featureDependencies = new RoomFeatureFactory(roomFeatureSourceProvider, 0);
        roomFeatureServiceCreatorProvider = new InstanceProvider<>(new RoomFeatureServiceCreator(featureDependencies));
        // Read markers need the room API, database, a realm session accessor singleton, read
        // receipts, user id and error handler. Join room and the read service both use it.
        setReadMarkersTaskProvider = new SenaryProviderFactory(roomApiProvider, databaseProvider,
                RealmSessionAccessorFactory.InstanceHolder.INSTANCE, readReceiptHandlerProvider, userIdProvider,
                globalErrorHandlerProvider, 4);
        ReadServiceDependencyFactory readDependencies = new ReadServiceDependencyFactory(databaseProvider, clockProvider,
                setReadMarkersTaskProvider, receiptSummaryMapperProvider, userIdProvider);
        readServiceCreatorProvider = new InstanceProvider<>(new ReadServiceCreator(readDependencies));
        // The typing task sends with the room API and the user id. Its dependencies become one
        // ready typing factory instance.
        sendTypingTaskProvider = new TernaryTaskFactory(roomApiProvider, userIdProvider, globalErrorHandlerProvider, 12);
        RoomFeatureFactory typingDependencies = new RoomFeatureFactory(sendTypingTaskProvider, 2);
        typingServiceFactoryProvider = new InstanceProvider<>(
                new org.gallarel.android.sdk.internal.session.room.typing.a_2(typingDependencies));
        getRoomLocalAliasesTaskProvider = new BinaryServiceFactory(roomApiProvider, globalErrorHandlerProvider, 11);
        // Directory API taken from retrofit and wrapped. Alias availability and alias adding both
        // take it.
        ComponentProvider directoryApi = new UnaryServiceFactory(retrofitProvider, 28);
        directoryApiProvider = !(directoryApi instanceof CachingProvider)
                ? new CachingProvider<>(directoryApi) : directoryApi;
        // Alias availability needs the directory API. Adding an alias takes the checker, so the
        // checker comes first.
        roomAliasAvailabilityCheckerProvider = new TernaryTaskFactory(userIdProvider, directoryApiProvider,
                globalErrorHandlerProvider, 4);
        addRoomAliasTaskProvider = new QuaternaryProviderFactory(userIdProvider, directoryApiProvider,
                roomAliasAvailabilityCheckerProvider, globalErrorHandlerProvider, 13);
        // The alias dependencies combine listing local aliases with adding aliases (trailing 1).
        RoomServiceFactory aliasDependencies = new RoomServiceFactory(getRoomLocalAliasesTaskProvider,
                addRoomAliasTaskProvider, 1);
        aliasServiceCreatorProvider = new InstanceProvider<>(new AliasServiceCreator(aliasDependencies));
        // Adding and removing tags share inputs. Only 9 and 10 separate them.
        addTagToRoomTaskProvider = new TernaryTaskFactory(roomApiProvider, userIdProvider, globalErrorHandlerProvider, 9);
        deleteTagFromRoomTaskProvider = new TernaryTaskFactory(roomApiProvider, userIdProvider,
                globalErrorHandlerProvider, 10);
        RoomServiceFactory tagsDependencies = new RoomServiceFactory(addTagToRoomTaskProvider,
                deleteTagFromRoomTaskProvider, 4);
        tagsServiceCreatorProvider = new InstanceProvider<>(new TagsServiceCreator(tagsDependencies));
        // The event editor combines the event sender, the empty local echo factory, session info
        // and local echo.
        eventEditorProvider = new QuaternaryProviderFactory(eventSenderProcessorProvider, localEchoEventFactoryProvider,
                cryptoSessionInfoProvider, localEchoRepositoryProvider, 14);
        // The reaction-undo lookup reads the database with the user id.
        findReactionEventForUndoTaskProvider = new BinaryServiceFactory(databaseProvider, userIdProvider, 18);
        fetchEditHistoryTaskProvider = new TernaryTaskFactory(roomApiProvider, globalErrorHandlerProvider,
                cryptoSessionInfoProvider, 7);
        // The relation dependencies gather nine providers, including the editor, event sender and
        // edit history task.
        RelationServiceDependencyFactory relationDependencies = new RelationServiceDependencyFactory(eventEditorProvider,
                eventSenderProcessorProvider, localEchoEventFactoryProvider, cryptoSessionInfoProvider,
                findReactionEventForUndoTaskProvider, fetchEditHistoryTaskProvider, timelineEventMapperProvider,
                databaseProvider, clockProvider);
        relationServiceCreatorProvider = new InstanceProvider<>(new RelationServiceCreator(relationDependencies));
        // The invite task pairs the room API with the error handler (trailing 16).
        inviteTaskProvider = new BinaryServiceFactory(roomApiProvider, globalErrorHandlerProvider, 16);
        // Identity realm configuration. It uses the same three inputs as the crypto one in a
        // different order with trailing 20, and is wrapped. The identity store reads it.
        ComponentProvider identityRealmConfiguration = new TernaryProviderFactory(cryptoStoreProvider2,
                sessionFileProvider, deviceIdProvider, 20);
        if (!(identityRealmConfiguration instanceof CachingProvider)) {
            identityRealmConfiguration = new CachingProvider<>(identityRealmConfiguration);
        }
        identityRealmConfigurationProvider = identityRealmConfiguration;
        // The identity store is built on the identity realm configuration and wrapped.
        ComponentProvider identityStore = new UnaryServiceFactory(identityRealmConfiguration, 13);
        identityStoreProvider = !(identityStore instanceof CachingProvider)
                ? new CachingProvider<>(identityStore) : identityStore;
        // OpenId API taken from retrofit. The openid token task pairs it with the user id and the
        // error handler.
        openIdApiProvider = new UnaryServiceFactory(retrofitProvider, 19);
        getOpenIdTokenTaskProvider = new TernaryProviderFactory(userIdProvider, openIdApiProvider,
                globalErrorHandlerProvider, 23);
        // Ensuring an identity token uses the unauthenticated client, not the authenticated one,
        // plus the store, retrofit factory, openid task and a register-task singleton.
        ensureIdentityTokenTaskProvider = new QuinaryProviderFactory(identityStoreProvider, retrofitFactoryProvider,
                unauthenticatedHttpClientProvider, getOpenIdTokenTaskProvider,
                IdentityRegisterTaskFactory.InstanceHolder.INSTANCE, 6);
        // The identity API source reads the identity store. Third-party invites take it.
        identityApiSourceProvider = new UnaryServiceFactory(identityStoreProvider, 12);
        // Third-party invites need the room API, error handler, identity store, token task and API
        // source.
        inviteThreePidTaskProvider = new QuinaryProviderFactory(roomApiProvider, globalErrorHandlerProvider,
                identityStoreProvider, ensureIdentityTokenTaskProvider, identityApiSourceProvider, 10);
        // Membership state comes from a holder singleton and is wrapped. Join and leave both read
        // it.
        ComponentProvider membershipState = MembershipStateDataSourceFactory.InstanceHolder.INSTANCE;
        membershipStateDataSourceProvider = !(membershipState instanceof CachingProvider)
                ? new CachingProvider<>(membershipState) : membershipState;
        // Joining needs read markers and realm access in addition to the room API.
        joinRoomTaskProvider = new QuinaryProviderFactory(roomApiProvider, setReadMarkersTaskProvider, realmProvider,
                membershipStateDataSourceProvider, globalErrorHandlerProvider, 8);
        // Leaving reads state events and room summaries as well as the room API.
        leaveRoomTaskProvider = new QuinaryProviderFactory(roomApiProvider, globalErrorHandlerProvider,
                stateEventDataSourceProvider, roomSummaryDataSourceProvider, membershipStateDataSourceProvider, 9);
        membershipAdminTaskProvider = new UnaryTaskFactory(roomApiProvider, 1);
        // The membership dependencies gather member loading, invites, join, leave, admin tasks,
        // the database and the user id (trailing 0).
        RoomSupportFactory membershipDependencies = new RoomSupportFactory(databaseProvider, loadRoomMembersTaskProvider,
                inviteTaskProvider, inviteThreePidTaskProvider, joinRoomTaskProvider, leaveRoomTaskProvider,
                membershipAdminTaskProvider, userIdProvider, 0);
        membershipServiceFactoryProvider = new InstanceProvider<>(
                new org.gallarel.android.sdk.internal.session.room.membership.a_2(membershipDependencies));
        // Push rules API taken from retrofit. Adding and removing push rules both pair it with the
        // error handler.
        pushRulesApiProvider = new UnaryServiceFactory(retrofitProvider, 23);
        removePushRuleTaskProvider = new BinaryServiceFactory(pushRulesApiProvider, globalErrorHandlerProvider, 4);
        addPushRuleTaskProvider = new BinaryServiceFactory(pushRulesApiProvider, globalErrorHandlerProvider, 2);
        // Room notification state needs the database plus the add and remove push rule tasks, so
        // both come before it.
        setRoomNotificationStateTaskProvider = new TernaryTaskFactory(databaseProvider, removePushRuleTaskProvider,
                addPushRuleTaskProvider, 6);
        RoomServiceFactory notificationDependencies = new RoomServiceFactory(setRoomNotificationStateTaskProvider,
                databaseProvider, 3);
        notificationServiceCreatorProvider = new InstanceProvider<>(
                new NotificationServiceCreator(notificationDependencies));
        // Room upgrade pairs the room API and error handler with realm access.
        roomVersionUpgradeTaskProvider = new TernaryTaskFactory(roomApiProvider, globalErrorHandlerProvider,
                realmProvider, 13);
        // Builds an i0_2 object directly from the capabilities store, state events and the upgrade
        // task.
        roomVersionServiceProvider = new i0_2(capabilitiesStoreProvider, stateEventDataSourceProvider,
                roomVersionUpgradeTaskProvider);
        // Runs only after every provider above exists, since its first statements read the room
        // API, user id and error handler providers.
        initializeSessionServices(globalComponent);
        initComponents2(globalComponent);
    }

    /**
     * wb.a_2 fields filled by initializeSessionServices. Most are assigned inside combined
     * assign-and-cast expressions there.
     */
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
     * Set-typed: one get() yields every live event processor at once.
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
    public wb.a_2<federationservice.FederationServiceImpl> federationServiceProvider;
    public wb.a_2<app.user.profile.UserContentInfo> userContentInfoProvider;
    /**
     * One of two providers of type ClearRealmDataTask. This one is built on the session realm
     * configuration, the other on the crypto one.
     */
    public wb.a_2<cache.ClearRealmDataTask> clearSessionDataTaskProvider;
    public wb.a_2<CryptoManager> cryptoManagerProvider;
    public wb.a_2<account.AccountDataManager> accountDataManagerProvider;
    public wb.a_2<cache.CacheServiceImpl> cacheServiceProvider;
    public wb.a_2<widgets.WidgetsApiSource> widgetsApiSourceProvider;
    public wb.a_2<signout.SignOutApi> signOutApiProvider;
    public wb.a_2<widgettoken.ScalarTokenStore> scalarTokenStoreProvider;
    public wb.a_2<cache.ClearRealmDataTask> clearCryptoDataTaskProvider;
    public wb.a_2<DefaultGetScalarTokenTask> defaultGetScalarTokenTaskProvider;
    /**
     * Two File providers: the parent cache directory, and a per-session directory derived from it
     * and the session id.
     */
    public wb.a_2<File> cacheDirProvider;
    public wb.a_2<widgets.IntegrationManager> integrationManagerProvider;
    public wb.a_2<File> sessionCacheDirProvider;
    public wb.a_2<identity.IdentityApiHolder> identityApiHolderProvider;
    public wb.a_2<DefaultIdentityBulkLookupTask> defaultIdentityBulkLookupTaskProvider;
    public wb.a_2<DefaultSignOutTask> defaultSignOutTaskProvider;
    public wb.a_2<PushRules> pushRulesProvider;
    public wb.a_2<DefaultIdentityDisconnectTask> defaultIdentityDisconnectTaskProvider;
    public wb.a_2<DefaultSignInAgainTask> defaultSignInAgainTaskProvider;
    public wb.a_2<DefaultIdentityRequestTokenForBindingTask> defaultIdentityRequestTokenForBindingTaskProvider;
    public wb.a_2<signout.SignOutServiceImpl> signOutServiceProvider;
    public wb.a_2<q_2> identityOkHttpClientProvider;
    public wb.a_2<DefaultSavePushRulesTask> defaultSavePushRulesTaskProvider;
    public wb.a_2<DefaultBindThreePidsTask> defaultBindThreePidsTaskProvider;
    public wb.a_2<DefaultGetPushRulesTask> defaultGetPushRulesTaskProvider;
    public wb.a_2<DefaultIdentitySubmitTokenForBindingTask> defaultIdentitySubmitTokenForBindingTaskProvider;
    public wb.a_2<DefaultUpdatePushRuleEnableStatusTask> defaultUpdatePushRuleEnableStatusTaskProvider;
    public wb.a_2<DefaultUnbindThreePidsTask> defaultUnbindThreePidsTaskProvider;
    public wb.a_2<DefaultUpdatePushRuleActionsTask> defaultUpdatePushRuleActionsTaskProvider;
    public wb.a_2<identity.SignInvitationTask> signInvitationTaskProvider;
    /**
     * Reference to the parent component for this block. initializeSessionServices receives its own
     * parameter of the same type.
     */
    public final global.GlobalComponent sessionModule;

    // Wires the room, account data, identity, cleanup and push rule providers; singletons are wrapped in p8.b_2.
    public final void initializeSessionServices(global.GlobalComponent globalComponent) {
        // Reads a creator field assigned before this method. The room push rules factory wraps it
        // and is stored as a ready instance.
        i0_2 pushRuleServiceCreator = this.pushRuleServiceCreator;
        roompush.RoomPushRulesServiceFactoryImpl pushRulesFactoryImpl = new roompush.RoomPushRulesServiceFactoryImpl(pushRuleServiceCreator);
        roomPushRulesServiceFactoryProvider = new p8.d_2<>(pushRulesFactoryImpl);
        wb.a_2<rooms.RoomApi> roomApi = this.roomApiProvider;
        wb.a_2<String> userId = userIdProvider;
        wb.a_2<GlobalErrorHandler> errorHandler = globalErrorHandlerProvider;
        // Each assign-and-cast expression stores the provider in its field and keeps a typed
        // local, so the next factory uses the local without rereading the field.
        push.TripleInputFactory updateRoomAccountDataTask = (push.TripleInputFactory) (defaultUpdateRoomAccountDataTaskProvider = (wb.a_2<DefaultUpdateRoomAccountDataTask>) (wb.a_2) new push.TripleInputFactory(roomApi, userId, errorHandler, 1));
        wb.a_2<roomaccountdata.RoomAccountDataSource> roomAccountDataSource = roomAccountDataSourceProvider;
        // Room account data service combines the room account data source with the update task
        // (trailing 0). The ready instance feeds the room factory.
        roomaccountdata.RoomAccountDataServiceFactory roomAccountDataServiceFactory = new roomaccountdata.RoomAccountDataServiceFactory(roomAccountDataSource, updateRoomAccountDataTask, 0);
        roomaccountdata.RoomAccountDataServiceFactoryImpl roomAccountDataFactoryImpl = new roomaccountdata.RoomAccountDataServiceFactoryImpl(roomAccountDataServiceFactory);
        roomAccountDataServiceFactoryProvider = new p8.d_2<>(roomAccountDataFactoryImpl);
        wb.a_2<retrofit2.q_2> retrofit = retrofitProvider;
        // Search API taken from retrofit; the wrapped provider is kept in the local.
        wb.a_2 searchApi = new roomsupport.ApiBackedFactory(retrofit, 5);
        Object uninitialized = p8.b_2.c;
        if (!(searchApi instanceof p8.b_2)) {
            searchApi = new p8.b_2<>(searchApi);
        }
        searchApiProvider = searchApi;
        wb.a_2<GlobalErrorHandler> errorHandlerForSearch = globalErrorHandlerProvider;
        profile.PairedFactory searchTask;
        // The search task reads the search API local, which is already the wrapped provider.
        defaultSearchTaskProvider = searchTask = new profile.PairedFactory(searchApi, errorHandlerForSearch, 25);
        // Twenty-one providers are copied to locals and handed to the room factory. A field still
        // null at this point would be captured as null.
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
        // The room factory's inputs cover every per-room service factory plus sending state,
        // via-server lookup and search. It is wrapped before the room getter uses it.
        wb.a_2 roomFactory = new rooms.RoomFactoryFactory((wb.a_2) cryptoService, roomSummaryDataSource, timelineServiceFactory, sendServiceFactory,
                draftServiceFactory, stateServiceFactory, uploadsServiceFactory, reportingServiceFactory, roomCallServiceFactory,
                readServiceFactory, typingServiceFactory, aliasServiceFactory, tagsServiceFactory, relationServiceFactory,
                membershipServiceFactory, roomFeatureServiceFactory, roomPushRulesServiceFactory, roomAccountDataServiceFactoryForRoom,
                (wb.a_2) sendStateTask, viaServerFinder, (wb.a_2) searchTask);
        if (!(roomFactory instanceof p8.b_2)) {
            roomFactory = new p8.b_2<>(roomFactory);
        }
        roomFactoryProvider = roomFactory;
        wb.a_2<DefaultRoomGetter> roomGetter = defaultRoomGetterProvider;
        wb.a_2<database.SessionRealmAccess> sessionRealmAccess = sessionRealmAccessProvider;
        // The room getter is paired with a wrapped factory over session realm access and the room
        // factory. The room factory already took the via-server finder, and the finder takes the
        // room getter, so these providers form a loop. It works only because the provider objects
        // exist before the p8.a_2.a calls pair them with factories.
        wb.a_2 roomGetterFactory = new profile.PairedFactory(sessionRealmAccess, roomFactory, 9);
        p8.a_2.a(roomGetter, !(roomGetterFactory instanceof p8.b_2) ? new p8.b_2<>(roomGetterFactory) : roomGetterFactory);
        wb.a_2<permalinks.ViaServerFinder> viaServerFinderDelegate = viaServerFinderProvider;
        wb.a_2<String> userIdForVia = userIdProvider;
        wb.a_2<DefaultRoomGetter> roomGetterForVia = defaultRoomGetterProvider;
        wb.a_2<StateEventDataSource> stateEventDataSource = stateEventDataSourceProvider;
        // Via-server lookup needs the user id, room getter and state events. Its provider object
        // was already passed to the room factory above.
        p8.a_2.a(viaServerFinderDelegate, new cryptosupport.ThreeSourceFactory(userIdForVia, roomGetterForVia, stateEventDataSource, 25));
        wb.a_2<String> userIdForPermalinks = userIdProvider;
        wb.a_2<permalinks.ViaServerFinder> viaServerFinderForPermalinks = viaServerFinderProvider;
        wb.a_2<config.SdkConfiguration> sdkConfiguration = sdkConfigurationProvider;
        // The permalink builder needs the user id, the via-server finder and SDK configuration.
        // The local echo builder receives the typed local directly.
        cryptosupport.ThreeSourceFactory permalinkBuilder = (cryptosupport.ThreeSourceFactory) (permalinkBuilderProvider = (wb.a_2<permalinks.PermalinkBuilder>) (wb.a_2) new cryptosupport.ThreeSourceFactory(userIdForPermalinks, viaServerFinderForPermalinks, sdkConfiguration, 24));
        wb.a_2<localecho.LocalEchoEventBuilder> localEchoEventBuilder = this.localEchoEventBuilderProvider;
        wb.a_2<Context> context = contextProvider;
        wb.a_2<localecho.MessageTextParser> messageTextParser = this.messageTextParserProvider;
        wb.a_2<mentions.MentionTextFormatter> mentionTextFormatter = this.mentionTextFormatterProvider;
        wb.a_2<content.ThumbnailExtractor> thumbnailExtractor = thumbnailExtractorProvider;
        localecho.ContentSanitizerFactory contentSanitizerFactory = localecho.ContentSanitizerFactory.InstanceHolder.INSTANCE;
        wb.a_2<LocalEchoRepository> localEchoRepository = localEchoRepositoryProvider;
        // The local echo builder takes Context, user id, text parsing, mention formatting,
        // thumbnails, a sanitizer singleton, local echo and permalinks. The verification and call
        // factories below read this same provider field.
        p8.a_2.a(localEchoEventBuilder, new cryptosupport.EightInputFactory(context, userIdForPermalinks, messageTextParser, mentionTextFormatter, thumbnailExtractor, contentSanitizerFactory, localEchoRepository, permalinkBuilder, 4));
        wb.a_2<global.SessionStorage> sessionStorage = sessionStorageProvider;
        wb.a_2<String> sessionId = sessionIdProvider;
        wb.a_2<String> userIdForTransport = userIdProvider;
        wb.a_2<String> deviceId = this.deviceIdProvider;
        wb.a_2<localecho.LocalEchoEventBuilder> localEchoEventBuilderForTransport = this.localEchoEventBuilderProvider;
        wb.a_2<tasks.BackgroundTaskExecutor> taskExecutor = backgroundTaskExecutorProvider;
        // The room-based verification transport needs session storage, session and user ids, the
        // derived id, the local echo builder and the background executor.
        assembly.SixInputFactory roomTransportFactory = (assembly.SixInputFactory) (roomVerificationTransportFactoryProvider = (wb.a_2<RoomVerificationTransportFactory>) (wb.a_2) new assembly.SixInputFactory(sessionStorage, sessionId, userIdForTransport, deviceId, localEchoEventBuilderForTransport, taskExecutor, 1));
        wb.a_2<DefaultSendToDeviceTask> sendToDeviceTask = defaultSendToDeviceTaskProvider;
        // The to-device transport needs only the send-to-device task, the derived id and the
        // executor.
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
        // The verification service takes fourteen inputs, including both transports. The wrapped
        // result is then paired with the verification service provider.
        wb.a_2 verificationServiceFactory = new verification.VerificationServiceFactory(userIdForTransport, deviceId, cryptoStore, gossipingRequestManager, ownDeviceInfo, attachment, deviceListManager, deviceVerificationUpdater, coroutineDispatchers, roomTransportFactory, toDeviceTransportFactory, wellaNorService, cryptoCoroutineScope, taskExecutor, 0);
        p8.a_2.a(verificationService, !(verificationServiceFactory instanceof p8.b_2) ? new p8.b_2<>(verificationServiceFactory) : verificationServiceFactory);
        wb.a_2<org.gallarel.android.sdk.internal.crypto.a_2> eventDecryptor = eventDecryptorProvider;
        wb.a_2<DefaultVerificationService> verificationServiceForProcessor = defaultVerificationServiceProvider;
        wb.a_2<String> userIdForProcessor = userIdProvider;
        wb.a_2<String> deviceIdForProcessor = this.deviceIdProvider;
        // Verification event processing combines event decryption, the verification service, the
        // user id and the derived id. It joins the live event processor set below.
        verificationEventProcessorProvider = (wb.a_2<VerificationEventProcessor>) (wb.a_2) new devices.FourInputFactory(eventDecryptor, verificationServiceForProcessor, userIdForProcessor, deviceIdForProcessor, 2);
        // The active call handler comes from a holder singleton and is wrapped. The call signal
        // handler and the sync thread read it.
        wb.a_2 activeCallHandlerFactory = call.ActiveCallHandlerFactory.InstanceHolder.INSTANCE;
        activeCallHandlerProvider = !(activeCallHandlerFactory instanceof p8.b_2) ? new p8.b_2<>(activeCallHandlerFactory) : activeCallHandlerFactory;
        wb.a_2<retrofit2.q_2> retrofitForProfile = retrofitProvider;
        // Profile API taken from retrofit and wrapped. Profile info and three-pid binding both
        // take it.
        wb.a_2 profileApi = new call.SingleSourceFactory(retrofitForProfile, 21);
        if (!(profileApi instanceof p8.b_2)) {
            profileApi = new p8.b_2<>(profileApi);
        }
        profileApiProvider = profileApi;
        wb.a_2<GlobalErrorHandler> errorHandlerForProfile = globalErrorHandlerProvider;
        // The profile info task feeds the call factory through this local and the user service
        // through its field.
        wiring.TwoInputFactory getProfileInfoTask = (wiring.TwoInputFactory) (defaultGetProfileInfoTaskProvider = (wb.a_2<DefaultGetProfileInfoTask>) (wb.a_2) new wiring.TwoInputFactory(profileApi, errorHandlerForProfile, 29));
        wb.a_2<String> deviceIdForCalls = this.deviceIdProvider;
        wb.a_2<localecho.LocalEchoEventBuilder> localEchoEventBuilderForCalls = this.localEchoEventBuilderProvider;
        wb.a_2<EventSenderProcessorCoroutine> eventSenderProcessor = this.eventSenderProcessorProvider;
        wb.a_2<config.SdkConfiguration> sdkConfigurationForCalls = sdkConfigurationProvider;
        wb.a_2<String> userIdForCalls;
        // userIdRaw and userIdForCalls hold the same provider; the signal handler gets the untyped
        // copy.
        wb.a_2 userIdRaw = userIdForCalls = userIdProvider;
        // The call factory needs the derived id, local echo builder, event sender, SDK
        // configuration, profile task and user id.
        assembly.SixInputFactory callFactory = (assembly.SixInputFactory) (callFactoryProvider = (wb.a_2<call.CallFactory>) (wb.a_2) new assembly.SixInputFactory(deviceIdForCalls, localEchoEventBuilderForCalls, eventSenderProcessor, sdkConfigurationForCalls, getProfileInfoTask, userIdForCalls, 2));
        wb.a_2<ActiveCallHandler> activeCallHandler = activeCallHandlerProvider;
        // The signal handler combines the active call handler, the call factory and the user id,
        // and is wrapped.
        wb.a_2 callSignalHandler = new cryptosupport.ThreeSourceFactory(activeCallHandler, callFactory, userIdRaw, 14);
        if (!(callSignalHandler instanceof p8.b_2)) {
            callSignalHandler = new p8.b_2<>(callSignalHandler);
        }
        callSignalHandlerProvider = callSignalHandler;
        // Call event handling wraps the signal handler provider (trailing 29) and is wrapped
        // itself. It is the last live event processor added.
        wb.a_2 callEventHandler = new providers.WrappingFactory(callSignalHandler, 29);
        callEventHandlerProvider = !(callEventHandler instanceof p8.b_2) ? new p8.b_2<>(callEventHandler) : callEventHandler;
        int setFactoryFlag = p8.e_2.c;
        // Six live event processors are listed in a fixed order: three holder singletons
        // interleaved with the relations, verification and call providers. No collection
        // contributions are supplied.
        ArrayList processors = new ArrayList<>(6);
        List collectionProcessors = Collections.emptyList();
        processors.add(tombstone.TombstoneEventProcessorFactory.InstanceHolder.INSTANCE);
        processors.add(eventRelationsProcessorProvider);
        processors.add(roomcreation.CreateEventProcessorFactory.InstanceHolder.INSTANCE);
        processors.add(receipts.ReceiptEventProcessorFactory.InstanceHolder.INSTANCE);
        processors.add(verificationEventProcessorProvider);
        processors.add(callEventHandlerProvider);
        // The list and the empty collection list build the set provider. The cast local lets the
        // observer below use it.
        p8.e_2 liveEventProcessors = (p8.e_2) (liveEventProcessorsProvider = new p8.e_2<>(processors, collectionProcessors, null));
        wb.a_2<k0_2> sessionRealmConfiguration = sessionRealmConfigurationProvider;
        // The live event observer pairs the session realm configuration with the processor set. It
        // is the first lifecycle observer listed below.
        liveEventObserverProvider = (wb.a_2<database.LiveEventObserver>) (wb.a_2) new wiring.TwoInputFactory(sessionRealmConfiguration, liveEventProcessors, 5);
        wb.a_2<retrofit2.q_2> retrofitForAccountData = retrofitProvider;
        // Account data API taken from retrofit. The user account data update and the ignored-users
        // update both use it.
        roomsupport.ApiBackedFactory accountDataApi = (roomsupport.ApiBackedFactory) (accountDataApiProvider = (wb.a_2<accountdata.AccountDataApi>) (wb.a_2) new roomsupport.ApiBackedFactory(retrofitForAccountData, 15));
        wb.a_2<String> userIdForAccountData = userIdProvider;
        wb.a_2<GlobalErrorHandler> errorHandlerForAccountData = globalErrorHandlerProvider;
        // Updating user account data is reused by identity, room creation and breadcrumbs.
        push.TripleInputFactory updateUserAccountDataTask = (push.TripleInputFactory) (defaultUpdateUserAccountDataTaskProvider = (wb.a_2<DefaultUpdateUserAccountDataTask>) (wb.a_2) new push.TripleInputFactory(accountDataApi, userIdForAccountData, errorHandlerForAccountData, 18));
        wb.a_2<k8.c_2> realmStore = realmStoreProvider;
        wb.a_2<database.SessionRealmAccess> sessionRealmAccessForUsers = sessionRealmAccessProvider;
        wb.a_2<mapping.AccountDataMapper> accountDataMapper = accountDataMapperProvider;
        push.TripleInputFactory userAccountDataSource = (push.TripleInputFactory) (this.userAccountDataSourceProvider = (wb.a_2<accountdata.UserAccountDataSource>) (wb.a_2) new push.TripleInputFactory(realmStore, sessionRealmAccessForUsers, accountDataMapper, 19));
        // The user data source and the user account data source share the realm store and session
        // realm access. Only their factory classes and trailing integers differ.
        syncsupport.DualSourceFactory userDataSource = (syncsupport.DualSourceFactory) (this.userDataSourceProvider = (wb.a_2<UserDataSource>) (wb.a_2) new syncsupport.DualSourceFactory(realmStore, sessionRealmAccessForUsers, 8));
        wb.a_2<accounthelpers.AccountDataHelper> accountDataHelper = this.accountDataHelperProvider;
        wb.a_2<content.ContentHelper> contentHelper = contentHelperProvider;
        // User content info reads user data, session realm access, an account data helper, a
        // content helper and the user id. The account data manager takes it.
        cryptosupport.FiveInputFactory userContentInfo = (cryptosupport.FiveInputFactory) (this.userContentInfoProvider = (wb.a_2<app.user.profile.UserContentInfo>) (wb.a_2) new cryptosupport.FiveInputFactory(userDataSource, sessionRealmAccessForUsers, accountDataHelper, contentHelper, userIdForAccountData, 17));
        wb.a_2<config.SdkConfiguration> sdkConfigurationForAccountData = sdkConfigurationProvider;
        // The account data manager combines SDK configuration, the realm store, the update task,
        // the account data source and user content info, and is wrapped.
        wb.a_2 accountDataManager = new cryptosupport.FiveInputFactory(sdkConfigurationForAccountData, realmStore, updateUserAccountDataTask, userAccountDataSource, userContentInfo, 7);
        this.accountDataManagerProvider = !(accountDataManager instanceof p8.b_2) ? new p8.b_2<>(accountDataManager) : accountDataManager;
        wb.a_2<q_2> okHttpClient = okHttpClientProvider;
        wb.a_2<apiclient.ApiClientFactory> apiClientFactory = apiClientFactoryProvider;
        // The widgets API source needs an http client and an API client factory, and is wrapped.
        wb.a_2 widgetsApiSource = new syncsupport.DualSourceFactory(okHttpClient, apiClientFactory, 11);
        if (!(widgetsApiSource instanceof p8.b_2)) {
            widgetsApiSource = new p8.b_2<>(widgetsApiSource);
        }
        widgetsApiSourceProvider = widgetsApiSource;
        wb.a_2<k8.c_2> realmStoreForWidgets = realmStoreProvider;
        roomsupport.ApiBackedFactory scalarTokenStore = (roomsupport.ApiBackedFactory) (this.scalarTokenStoreProvider = (wb.a_2<widgettoken.ScalarTokenStore>) (wb.a_2) new roomsupport.ApiBackedFactory(realmStoreForWidgets, 20));
        wb.a_2<DefaultGetOpenIdTokenTask> getOpenIdTokenTask = this.defaultGetOpenIdTokenTaskProvider;
        // Fetching a scalar token needs the widgets API, the token store and the openid token
        // task.
        push.TripleInputFactory getScalarTokenTask = (push.TripleInputFactory) (defaultGetScalarTokenTaskProvider = (wb.a_2<DefaultGetScalarTokenTask>) (wb.a_2) new push.TripleInputFactory(widgetsApiSource, scalarTokenStore, getOpenIdTokenTask, 22));
        wb.a_2<account.AccountDataManager> accountDataManagerForWidgets = this.accountDataManagerProvider;
        wb.a_2<config.SdkConfiguration> sdkConfigurationForWidgets = sdkConfigurationProvider;
        // The integration manager combines the account data manager, the scalar token task and SDK
        // configuration, and is wrapped.
        wb.a_2 integrationManager = new push.TripleInputFactory(accountDataManagerForWidgets, getScalarTokenTask, sdkConfigurationForWidgets, 21);
        this.integrationManagerProvider = !(integrationManager instanceof p8.b_2) ? new p8.b_2<>(integrationManager) : integrationManager;
        // The identity API holder comes from a holder singleton and is wrapped. Bulk lookup,
        // disconnect and binding tasks share it.
        wb.a_2 identityApiHolder = identity.IdentityApiHolderFactory.InstanceHolder.INSTANCE;
        if (!(identityApiHolder instanceof p8.b_2)) {
            identityApiHolder = new p8.b_2<>(identityApiHolder);
        }
        this.identityApiHolderProvider = identityApiHolder;
        wb.a_2<identitystore.IdentityStore> identityStore = this.identityStoreProvider;
        wb.a_2<String> userIdForIdentity = userIdProvider;
        // Bulk lookup and token-binding requests take identical inputs (holder, store, user id).
        // Trailing 16, 17 and later 18 separate them.
        this.defaultIdentityBulkLookupTaskProvider = (wb.a_2<DefaultIdentityBulkLookupTask>) (wb.a_2) new cryptosupport.ThreeSourceFactory(identityApiHolder, identityStore, userIdForIdentity, 16);
        wb.a_2<identity.IdentityAccessTokenSource> identityAccessTokenSource = this.identityAccessTokenSourceProvider;
        // Disconnecting pairs the holder with the identity access token source.
        this.defaultIdentityDisconnectTaskProvider = (wb.a_2<DefaultIdentityDisconnectTask>) (wb.a_2) new wiring.TwoInputFactory(identityApiHolder, identityAccessTokenSource, 25);
        this.defaultIdentityRequestTokenForBindingTaskProvider = (wb.a_2<DefaultIdentityRequestTokenForBindingTask>) (wb.a_2) new cryptosupport.ThreeSourceFactory(identityApiHolder, identityStore, userIdForIdentity, 17);
        wb.a_2<q_2> unauthenticatedOkHttpClient = unauthenticatedOkHttpClientProvider;
        // The identity client builds on the unauthenticated client plus the identity access token
        // source, and is wrapped.
        wiring.TwoInputFactory identityOkHttpClientFactory = new wiring.TwoInputFactory(unauthenticatedOkHttpClient, identityAccessTokenSource, 26);
        wb.a_2 identityOkHttpClient;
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
        // Binding three-pids needs the profile API, identity store, token source and error
        // handler.
        devices.FourInputFactory bindThreePidsTask = new devices.FourInputFactory(profileApiForBinding, identityStoreForBinding, accessTokenSourceForBinding, errorHandlerForBinding, 9);
        defaultBindThreePidsTaskProvider = (wb.a_2<DefaultBindThreePidsTask>) (wb.a_2) bindThreePidsTask;
        wb.a_2<identity.IdentityApiHolder> identityApiHolderForBinding;
        wb.a_2 identityApiHolderRaw = identityApiHolderForBinding = this.identityApiHolderProvider;
        wb.a_2<String> userIdForBinding = userIdProvider;
        cryptosupport.ThreeSourceFactory submitTokenTask;
        defaultIdentitySubmitTokenForBindingTaskProvider = submitTokenTask = new cryptosupport.ThreeSourceFactory(identityApiHolderRaw, identityStoreForBinding, userIdForBinding, 18);
        cryptosupport.ThreeSourceFactory unbindThreePidsTask;
        // Unbinding uses the profile API, identity store and error handler, with no token source.
        defaultUnbindThreePidsTaskProvider = unbindThreePidsTask = new cryptosupport.ThreeSourceFactory(profileApiForBinding, identityStoreForBinding, errorHandlerForBinding, 27);
        wb.a_2<q_2> okHttpClientForInvitation = okHttpClientProvider;
        wb.a_2<apiclient.ApiClientFactory> apiClientFactoryForIdentity;
        wb.a_2 apiClientFactoryRaw = apiClientFactoryForIdentity = apiClientFactoryProvider;
        cryptosupport.ThreeSourceFactory signInvitationTask;
        // Signing invitations uses an http client, the API client factory and the user id.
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
        // The identity service takes twenty-one providers: every identity task built above, both
        // http clients, the account data update and source, capabilities and the global config.
        wb.a_2 identityService = new identity.IdentityServiceFactory((wb.a_2) identityStoreForBinding, (wb.a_2) ensureIdentityTokenTask, (wb.a_2) getOpenIdTokenTaskForIdentity, (wb.a_2) bulkLookupTask, (wb.a_2) registerTaskFactory, (wb.a_2) pingTaskFactory,
                (wb.a_2) disconnectTask, (wb.a_2) requestTokenTask, unauthenticatedOkHttpClientForIdentity, identityOkHttpClient, apiClientFactoryForIdentity, coroutineDispatchersForIdentity, (wb.a_2) updateUserAccountDataTaskForIdentity, (wb.a_2) bindThreePidsTask, (wb.a_2) submitTokenTask, (wb.a_2) unbindThreePidsTask,
                identityApiHolderForBinding, userAccountDataSourceForIdentity, (wb.a_2) homeServerCapabilities, (wb.a_2) signInvitationTask, globalConfig);
        identityServiceProvider = !(identityService instanceof p8.b_2) ? new p8.b_2<>(identityService) : identityService;
        wb.a_2<k0_2> sessionRealmConfigurationForCleaner = sessionRealmConfigurationProvider;
        wb.a_2<tasks.BackgroundTaskExecutor> taskExecutorForCleaner = backgroundTaskExecutorProvider;
        // The database cleaner pairs the session realm configuration with the background executor.
        databaseCleanerProvider = (wb.a_2<DatabaseCleaner>) (wb.a_2) new wiring.TwoInputFactory(sessionRealmConfigurationForCleaner, taskExecutorForCleaner, 4);
        wb.a_2 lifecycleObserverFactory = LifecycleObserverFactory.InstanceHolder.INSTANCE;
        lifecycleObserverProvider = !(lifecycleObserverFactory instanceof p8.b_2) ? new p8.b_2<>(lifecycleObserverFactory) : lifecycleObserverFactory;
        // Eight lifecycle observers in order: live events, account data, integrations, identity,
        // database cleaner, session realm access, the lifecycle singleton and the event sender.
        ArrayList observers = new ArrayList<>(8);
        List collectionObservers = Collections.emptyList();
        observers.add(liveEventObserverProvider);
        observers.add(this.accountDataManagerProvider);
        observers.add(this.integrationManagerProvider);
        observers.add(identityServiceProvider);
        observers.add(databaseCleanerProvider);
        observers.add(sessionRealmAccessProvider);
        observers.add(lifecycleObserverProvider);
        observers.add(this.eventSenderProcessorProvider);
        sessionLifecycleObserversProvider = new p8.e_2<>(observers, collectionObservers, null);
        // The session registry comes from the parent through an adapter and is kept in a typed
        // local for the session provider.
        ParentSessionRegistryProvider sessionRegistry = (ParentSessionRegistryProvider) (this.sessionRegistryProvider = new ParentSessionRegistryProvider(globalComponent));
        wb.a_2<String> sessionIdForSession = sessionIdProvider;
        // The session provider combines the session id with the registry and is wrapped.
        wb.a_2 session = new wiring.TwoInputFactory(sessionIdForSession, sessionRegistry, 12);
        sessionProvider = !(session instanceof p8.b_2) ? new p8.b_2<>(session) : session;
        wb.a_2<k0_2> sessionRealmConfigurationForRooms = sessionRealmConfigurationProvider;
        // The direct chats lookup reads the session realm configuration. Room creation takes it.
        roomsupport.ApiBackedFactory directChatsLookup = (roomsupport.ApiBackedFactory) (directChatsLookupProvider = (wb.a_2<accountdata.DirectChatsLookup>) (wb.a_2) new roomsupport.ApiBackedFactory(sessionRealmConfigurationForRooms, 18));
        wb.a_2<DefaultEnsureIdentityTokenTask> ensureIdentityTokenTaskForRooms = this.defaultEnsureIdentityTokenTaskProvider;
        wb.a_2<DeviceListManager> deviceListManagerForRooms = deviceListManagerProvider;
        wb.a_2<identitystore.IdentityStore> identityStoreForRooms = this.identityStoreProvider;
        wb.a_2<FileUploader> fileUploader = fileUploaderProvider;
        wb.a_2<String> userIdForRooms = userIdProvider;
        wb.a_2<identity.IdentityAccessTokenSource> accessTokenSourceForRooms = this.identityAccessTokenSourceProvider;
        // The create-room body builder needs the identity token task, device list, identity store,
        // file uploader, user id and token source.
        assembly.SixInputFactory createRoomBodyBuilder = (assembly.SixInputFactory) (createRoomBodyBuilderProvider = (wb.a_2<CreateRoomBodyBuilder>) (wb.a_2) new assembly.SixInputFactory(ensureIdentityTokenTaskForRooms, deviceListManagerForRooms, identityStoreForRooms, fileUploader, userIdForRooms, accessTokenSourceForRooms,
                3));
        wb.a_2<rooms.RoomApi> roomApiForRooms = this.roomApiProvider;
        wb.a_2<k8.c_2> realmStoreForRooms = realmStoreProvider;
        wb.a_2<RoomAliasAvailabilityChecker> aliasAvailabilityChecker = this.roomAliasAvailabilityCheckerProvider;
        wb.a_2<DefaultUpdateUserAccountDataTask> updateUserAccountDataTaskForRooms = defaultUpdateUserAccountDataTaskProvider;
        wb.a_2<DefaultSetReadMarkersTask> setReadMarkersTask = defaultSetReadMarkersTaskProvider;
        wb.a_2<GlobalErrorHandler> errorHandlerForRooms = globalErrorHandlerProvider;
        // Room creation takes nine inputs, including alias checking, direct chats, the account
        // data update, read markers and the body builder.
        cryptosupport.NineInputFactory createRoomTask = (cryptosupport.NineInputFactory) (defaultCreateRoomTaskProvider = (wb.a_2<DefaultCreateRoomTask>) (wb.a_2) new cryptosupport.NineInputFactory(roomApiForRooms, realmStoreForRooms, aliasAvailabilityChecker, directChatsLookup, updateUserAccountDataTaskForRooms, setReadMarkersTask,
                sessionRealmConfigurationForRooms, createRoomBodyBuilder, errorHandlerForRooms, 1));
        // Marking every room read needs only the read markers task.
        roomsupport.ApiBackedFactory markAllRoomsReadTask = (roomsupport.ApiBackedFactory) (defaultMarkAllRoomsReadTaskProvider = (wb.a_2<DefaultMarkAllRoomsReadTask>) (wb.a_2) new roomsupport.ApiBackedFactory(setReadMarkersTask, 2));
        roomsupport.ApiBackedFactory saveBreadcrumbsTask = (roomsupport.ApiBackedFactory) (defaultSaveBreadcrumbsTaskProvider = (wb.a_2<DefaultSaveBreadcrumbsTask>) (wb.a_2) new roomsupport.ApiBackedFactory(realmStoreForRooms, 16));
        // Updating breadcrumbs combines saving breadcrumbs, the account data update and the realm
        // store.
        push.TripleInputFactory updateBreadcrumbsTask = (push.TripleInputFactory) (defaultUpdateBreadcrumbsTaskProvider = (wb.a_2<DefaultUpdateBreadcrumbsTask>) (wb.a_2) new push.TripleInputFactory(saveBreadcrumbsTask, updateUserAccountDataTaskForRooms, realmStoreForRooms, 17));
        wb.a_2<directory.DirectoryApi> directoryApi = this.directoryApiProvider;
        // Resolving a room id from an alias uses the realm store, directory API and error handler.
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
        // Peeking combines the five tasks built just above: alias resolution, directory
        // visibility, public rooms, summary and state resolution.
        cryptosupport.FiveInputFactory peekRoomTask = (cryptosupport.FiveInputFactory) (defaultPeekRoomTaskProvider = (wb.a_2<DefaultPeekRoomTask>) (wb.a_2) new cryptosupport.FiveInputFactory(getRoomIdByAliasTask, getDirectoryVisibilityTask, getPublicRoomTask, getRoomSummaryTask, resolveRoomStateTask, 11));
        wb.a_2<DefaultJoinRoomTask> joinRoomTask = this.defaultJoinRoomTaskProvider;
        wb.a_2<DefaultRoomGetter> roomGetterForService = defaultRoomGetterProvider;
        wb.a_2<RoomSummaryDataSource> roomSummaryDataSourceForService = this.roomSummaryDataSourceProvider;
        wb.a_2<roomsupport.RoomMembershipSource> roomMembershipSource = this.roomMembershipSourceProvider;
        // The room service takes twelve inputs: the realm store plus creation, join, read,
        // breadcrumb, alias, state, peek, getter, summary and membership providers.
        defaultRoomServiceProvider = (wb.a_2<DefaultRoomService>) (wb.a_2) new roomservices.TwelveInputFactory(realmStoreForRooms, createRoomTask, joinRoomTask, markAllRoomsReadTask, updateBreadcrumbsTask, getRoomIdByAliasTask, deleteRoomAliasTask, resolveRoomStateTask, peekRoomTask, roomGetterForService, roomSummaryDataSourceForService,
                roomMembershipSource, 2);
        profile.PairedFactory setDirectoryVisibilityTask = (profile.PairedFactory) (defaultSetRoomDirectoryVisibilityTaskProvider = (wb.a_2<DefaultSetRoomDirectoryVisibilityTask>) (wb.a_2) new profile.PairedFactory(directoryApi, errorHandlerForRooms, 14));
        // The room directory service combines public rooms, getting and setting visibility, and
        // alias checking.
        roomDirectoryServiceProvider = (wb.a_2<rooms.RoomDirectoryService>) (wb.a_2) new devices.FourInputFactory(getPublicRoomTask, getDirectoryVisibilityTask, setDirectoryVisibilityTask, aliasAvailabilityChecker, 12);
        wb.a_2<retrofit2.q_2> retrofitForGroups = retrofitProvider;
        // Group API taken from retrofit and wrapped.
        wb.a_2 groupApi = new call.SingleSourceFactory(retrofitForGroups, 9);
        if (!(groupApi instanceof p8.b_2)) {
            groupApi = new p8.b_2<>(groupApi);
        }
        groupApiProvider = groupApi;
        wb.a_2<k8.c_2> realmStoreForGroups = realmStoreProvider;
        wb.a_2<GlobalErrorHandler> errorHandlerForGroups = globalErrorHandlerProvider;
        cryptosupport.ThreeSourceFactory getGroupDataTask = (cryptosupport.ThreeSourceFactory) (defaultGetGroupDataTaskProvider = (wb.a_2<DefaultGetGroupDataTask>) (wb.a_2) new cryptosupport.ThreeSourceFactory(groupApi, realmStoreForGroups, errorHandlerForGroups, 15));
        // The group factory is built on the group data task and wrapped. The group service pairs
        // it with the realm store.
        wb.a_2 groupFactory = new call.SingleSourceFactory(getGroupDataTask, 8);
        if (!(groupFactory instanceof p8.b_2)) {
            groupFactory = new p8.b_2<>(groupFactory);
        }
        groupFactoryProvider = groupFactory;
        wb.a_2<k8.c_2> realmStoreForGroupService = realmStoreProvider;
        groupServiceProvider = (wb.a_2<groups.GroupServiceImpl>) (wb.a_2) new wiring.TwoInputFactory(realmStoreForGroupService, groupFactory, 22);
        wb.a_2<retrofit2.q_2> retrofitForUsers = retrofitProvider;
        // User search API taken from retrofit and wrapped.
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
        // Updating ignored users takes the account data API, realm store, save task, user id and
        // error handler.
        cryptosupport.FiveInputFactory updateIgnoredUserIdsTask = (cryptosupport.FiveInputFactory) (defaultUpdateIgnoredUserIdsTaskProvider = (wb.a_2<DefaultUpdateIgnoredUserIdsTask>) (wb.a_2) new cryptosupport.FiveInputFactory(accountDataApiForUsers, realmStoreForUsers, saveIgnoredUsersTask, userIdForUsers,
                errorHandlerForUsers, 16));
        wb.a_2<UserDataSource> userDataSourceForUsers = this.userDataSourceProvider;
        wb.a_2<DefaultGetProfileInfoTask> getProfileInfoTaskForUsers = defaultGetProfileInfoTaskProvider;
        // The user service combines user data, search, ignored-user updates and profile info.
        userServiceProvider = (wb.a_2<users.UserServiceImpl>) (wb.a_2) new devices.FourInputFactory(userDataSourceForUsers, searchUserTask, updateIgnoredUserIdsTask, getProfileInfoTaskForUsers, 21);
        wb.a_2<retrofit2.q_2> retrofitForFilters = retrofitProvider;
        // Filter API taken from retrofit. The typed local needs the Object cast before the
        // instanceof test.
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
        // The filter service and the cache service both take the same background executor local,
        // taskExecutorForFilters.
        filterServiceProvider = (wb.a_2<filters.FilterServiceImpl>) (wb.a_2) new wiring.TwoInputFactory(saveFilterTask, taskExecutorForFilters, 21);
        wb.a_2<q_2> okHttpClientForFederation = okHttpClientProvider;
        wb.a_2<params.GlobalConfig> globalConfigForFederation = globalConfigProvider;
        wb.a_2<apiclient.ApiClientFactory> apiClientFactoryForFederation = apiClientFactoryProvider;
        // The federation API source uses an http client, the global config and the API client
        // factory. The version task and the service wrap it in turn.
        cryptosupport.ThreeSourceFactory federationApiSource = (cryptosupport.ThreeSourceFactory) (federationApiSourceProvider = (wb.a_2<federation.FederationApiSource>) (wb.a_2) new cryptosupport.ThreeSourceFactory(okHttpClientForFederation, globalConfigForFederation, apiClientFactoryForFederation, 8));
        providers.WrappingFactory getFederationVersionTask = (providers.WrappingFactory) (this.defaultGetFederationVersionTaskProvider = (wb.a_2<DefaultGetFederationVersionTask>) (wb.a_2) new providers.WrappingFactory(federationApiSource, 13));
        federationServiceProvider = (wb.a_2<federationservice.FederationServiceImpl>) (wb.a_2) new providers.WrappingFactory(getFederationVersionTask, 12);
        wb.a_2<k0_2> sessionRealmConfigurationForCache = sessionRealmConfigurationProvider;
        // Clearing session data works on the session realm configuration. The cache service and
        // cleanup both take it.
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
        // Clearing crypto data uses the same factory class as session clearing, but with the
        // crypto realm configuration and trailing 1 instead of 28. Cleanup takes both.
        providers.WrappingFactory clearCryptoDataTask = (providers.WrappingFactory) (this.clearCryptoDataTaskProvider = (wb.a_2<cache.ClearRealmDataTask>) (wb.a_2) new providers.WrappingFactory(cryptoRealmConfiguration, 1));
        // The parent cache directory comes through an adapter. The per-session cache directory is
        // derived from it and the session id.
        ParentCacheDirProvider cacheDir = (ParentCacheDirProvider) (cacheDirProvider = new ParentCacheDirProvider(globalComponent));
        wb.a_2<String> sessionIdForCache = sessionIdProvider;
        wiring.TwoInputFactory sessionCacheDir = (wiring.TwoInputFactory) (this.sessionCacheDirProvider = (wb.a_2<File>) (wb.a_2) new wiring.TwoInputFactory(sessionIdForCache, cacheDir, 13));
        wb.a_2<global.SessionStorage> sessionStorageForCleanup = sessionStorageProvider;
        wb.a_2<sessions.SessionRegistry> sessionRegistryForCleanup = this.sessionRegistryProvider;
        wb.a_2<store.SessionParamsRepository> sessionParamsRepository = sessionParamsRepositoryProvider;
        wb.a_2<cache.ClearRealmDataTask> clearSessionDataTaskForCleanup = this.clearSessionDataTaskProvider;
        wb.a_2<File> sessionFilesDir = this.sessionFilesDirProvider;
        wb.a_2<database.RealmKeyStore> realmKeyStore = realmKeyStoreProvider;
        wb.a_2<k0_2> sessionRealmConfigurationForCleanup = sessionRealmConfigurationProvider;
        wb.a_2<String> userHash = this.userHashProvider;
        // Session cleanup takes twelve inputs, including both clear tasks, both realm
        // configurations, the session directories, the key store and the user hash.
        roomservices.TwelveInputFactory cleanupSession = (roomservices.TwelveInputFactory) (cleanupSessionProvider = (wb.a_2<CleanupSession>) (wb.a_2) new roomservices.TwelveInputFactory(sessionStorageForCleanup, sessionIdForCache, sessionRegistryForCleanup, sessionParamsRepository, clearSessionDataTaskForCleanup, clearCryptoDataTask, sessionFilesDir, sessionCacheDir, realmKeyStore,
                sessionRealmConfigurationForCleanup, cryptoRealmConfiguration, userHash, 1));
        wb.a_2<GlobalErrorHandler> errorHandlerForSignOut = globalErrorHandlerProvider;
        wb.a_2<DefaultIdentityDisconnectTask> disconnectTaskForSignOut = this.defaultIdentityDisconnectTaskProvider;
        wb.a_2 signOutApiRaw;
        // The inline assignment fills signOutApiRaw, which the sign-in-again task reuses.
        devices.FourInputFactory signOutTask = (devices.FourInputFactory) (this.defaultSignOutTaskProvider = (wb.a_2<DefaultSignOutTask>) (wb.a_2) new devices.FourInputFactory(signOutApiRaw = signOutApi, errorHandlerForSignOut, disconnectTaskForSignOut, cleanupSession,
                19));
        wb.a_2<params.GlobalConfig> globalConfigForSignIn = globalConfigProvider;
        // Signing in again uses the sign-out API, global config, session params and error handler.
        devices.FourInputFactory signInAgainTask = (devices.FourInputFactory) (defaultSignInAgainTaskProvider = (wb.a_2<DefaultSignInAgainTask>) (wb.a_2) new devices.FourInputFactory(signOutApiRaw, globalConfigForSignIn, sessionParamsRepository, errorHandlerForSignOut, 18));
        // The sign-out service combines sign-out, sign-in-again and the params repository.
        signOutServiceProvider = (wb.a_2<signout.SignOutServiceImpl>) (wb.a_2) new push.TripleInputFactory(signOutTask, signInAgainTask, sessionParamsRepository, 14);
        wb.a_2<k8.c_2> realmStoreForPush = realmStoreProvider;
        call.SingleSourceFactory savePushRulesTask = (call.SingleSourceFactory) (this.defaultSavePushRulesTaskProvider = (wb.a_2<DefaultSavePushRulesTask>) (wb.a_2) new call.SingleSourceFactory(realmStoreForPush, 22));
        wb.a_2<push.PushRulesApi> pushRulesApi = this.pushRulesApiProvider;
        // Fetching push rules reuses the save task, so saving is created first.
        cryptosupport.ThreeSourceFactory getPushRulesTask = (cryptosupport.ThreeSourceFactory) (defaultGetPushRulesTaskProvider = (wb.a_2<DefaultGetPushRulesTask>) (wb.a_2) new cryptosupport.ThreeSourceFactory(pushRulesApi, savePushRulesTask, errorHandlerForSignOut, 28));
        profile.PairedFactory updatePushRuleEnableStatusTask = (profile.PairedFactory) (defaultUpdatePushRuleEnableStatusTaskProvider = (wb.a_2<DefaultUpdatePushRuleEnableStatusTask>) (wb.a_2) new profile.PairedFactory(pushRulesApi, errorHandlerForSignOut, 6));
        profile.PairedFactory updatePushRuleActionsTask = (profile.PairedFactory) (defaultUpdatePushRuleActionsTaskProvider = (wb.a_2<DefaultUpdatePushRuleActionsTask>) (wb.a_2) new profile.PairedFactory(pushRulesApi, errorHandlerForSignOut, 5));
        wb.a_2<DefaultRoomGetter> roomGetterForPush = defaultRoomGetterProvider;
        wb.a_2<String> userIdForPush = userIdProvider;
        // Push condition resolution needs the room getter and the user id. The push rule matcher
        // is built on it.
        profile.PairedFactory pushConditionResolver = (profile.PairedFactory) (this.pushConditionResolverProvider = (wb.a_2<push.PushConditionResolver>) (wb.a_2) new profile.PairedFactory(roomGetterForPush, userIdForPush, 3));
        call.SingleSourceFactory pushRuleMatcher = (call.SingleSourceFactory) (pushRuleMatcherProvider = (wb.a_2<pushrules.PushRuleMatcher>) (wb.a_2) new call.SingleSourceFactory(pushConditionResolver, 17));
        wb.a_2<DefaultAddPushRuleTask> addPushRuleTask = defaultAddPushRuleTaskProvider;
        wb.a_2<DefaultRemovePushRuleTask> removePushRuleTask = defaultRemovePushRuleTaskProvider;
        wb.a_2<tasks.BackgroundTaskExecutor> taskExecutorForPush = backgroundTaskExecutorProvider;
        // The push rule service takes eight inputs: the fetch, enable, add, actions and remove
        // tasks, the matcher, the executor and the realm store.
        wb.a_2 pushRuleService = new cryptosupport.EightInputFactory(getPushRulesTask, updatePushRuleEnableStatusTask, addPushRuleTask, updatePushRuleActionsTask, removePushRuleTask, pushRuleMatcher, taskExecutorForPush, realmStoreForPush, 2);
        pushRuleServiceProvider = !(pushRuleService instanceof p8.b_2) ? new p8.b_2<>(pushRuleService) : pushRuleService;
        wb.a_2<retrofit2.q_2> retrofitForPushers = retrofitProvider;
        // Pushers API taken from retrofit. The get-pushers and add-pusher tasks take this local.
        call.SingleSourceFactory pushersApi = new call.SingleSourceFactory(retrofitForPushers, 24);
        pushersApiProvider = (wb.a_2<push.PushersApi>) (wb.a_2) pushersApi;
        wb.a_2<k8.c_2> realmStoreForPushers = realmStoreProvider;
        wb.a_2<GlobalErrorHandler> errorHandlerForPushers = globalErrorHandlerProvider;
        defaultGetPushersTaskProvider = (wb.a_2<DefaultGetPushersTask>) (wb.a_2) new cryptosupport.ThreeSourceFactory(pushersApi, realmStoreForPushers, errorHandlerForPushers, 29);
        wb.a_2<apiclient.ApiClientFactory> apiClientFactoryForGateway = apiClientFactoryProvider;
        wb.a_2<q_2> okHttpClientForGateway = okHttpClientProvider;
        // Notifying the push gateway uses the API client factory and an http client.
        defaultPushGatewayNotifyTaskProvider = (wb.a_2<DefaultPushGatewayNotifyTask>) (wb.a_2) new profile.PairedFactory(apiClientFactoryForGateway, okHttpClientForGateway, 7);
        // Adding a pusher uses the same three inputs as the get-pushers task, through a different
        // factory class.
        addPusherTaskProvider = new push.TripleInputFactory(pushersApi, realmStoreForPushers, errorHandlerForPushers, 0);
    }

  /**
   * ComponentProvider fields filled by initComponents2. Several share one element type (for
   * example TaskDispatcher), so only the name separates them.
   */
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

  /**
   * The session provider slot. initComponents2 assigns it last, after every input it needs.
   */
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

  /**
   * Typed Counter although named filterRepositoryProvider; the declared type is what it yields.
   */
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

  public ComponentProvider<Uploader> uploaderProvider;

  public ComponentProvider<Cleaner> aggregationProvider;

  public ComponentProvider<Helper> helperProvider;

  public ComponentProvider<File> fileProvider;

  public ComponentProvider<CleanupSession> cleanupSessionProvider;

  public ComponentProvider<ChangeTracker> syncFilterProvider;

  public ComponentProvider<DefaultIdentityBulkLookupTask> identityBulkLookupProvider;

  public ComponentProvider<PresenceStore> pushRulesProvider;

  public ComponentProvider<DefaultIdentityDisconnectTask> identityDisconnectTaskProvider;

  public ComponentProvider<UpdateBus> sharedSecretProvider;

  public ComponentProvider<RoomHelper2> roomHelper2Provider;

  public ComponentProvider<ListStore> listStoreProvider;

  public ComponentProvider<HomeServerConfig> clockProvider2;

  /*
   * Builds the providers for pushers, profile, media, widgets, sync, account, events,
   * third party lookups, calls and spaces, and the cached provider of the session itself.
   */
  public final void initComponents2(final GlobalComponent globalComponent) {
    // The pushers service takes seven inputs. The get-pushers, gateway notify and remove-pusher
    // providers must already be assigned when this runs.
    pushersServiceProvider = new RetrofitFactory(sessionConfigProvider, deviceInfoProvider, sessionIdProvider, getPushersTaskProvider, pushGatewayNotifyTaskProvider, removePusherTaskProvider, clockProvider, 3);
    // Reads the shared marker value of the caching provider; the result is not used.
    Object emptyValue = DocumentRepositoryProvider.EMPTY;
    // DocumentRepositoryProvider plays the wrapping role here that CachingProvider and p8.b_2 play
    // elsewhere. The inner factory reads the connection and realm configuration providers.
    cryptoServiceProvider2 = new DocumentRepositoryProvider<>(new ProviderFactory(homeServerConnectionProvider, realmConfigurationProvider, 4));
    // The user provider takes seven inputs, including an AuthStrategy singleton and the account
    // data update task.
    userProvider = new RetrofitFactory(homeServerConnectionProvider, tokenProvider, cryptoServiceProvider2, realmConfigurationProvider, getOpenIdTokenTaskProvider, AuthStrategy.InstanceHolder.INSTANCE, updateAccountDataTaskProvider, 4);
    searchResultsProvider = new SimpleFactory(searchTaskProvider, 4);
    ComponentProvider eventHandlerSource = EventHandlerProvider.InstanceHolder.INSTANCE;
    // Same wrap-once test as before, with DocumentRepositoryProvider as the wrapper type.
    eventTypeProvider = eventHandlerSource instanceof DocumentRepositoryProvider ? eventHandlerSource : new DocumentRepositoryProvider<>(eventHandlerSource);
    sessionStateProvider = new SingleFactory(eventTypeProvider, 5);
    contentProvider = new DocumentRepositoryProvider<>(new ServiceFactory(homeServerConnectionProvider, sessionStateProvider, 16));
    // The file service takes Context, the file provider, the media cache, the content provider and
    // the executor.
    fileServiceProvider = new FileServiceFactory(contextProvider, fileProvider, mediaCacheProvider, contentProvider, localEchoProvider, 5);
    roomProvider = new SingleFactory(authStoreProvider, 20);
    contactProvider = new SimpleFactory(secretStorageProvider3, 6);
    // Profile tasks all read callStateProvider plus error handling. Adding a three-pid, validating
    // the SMS code and finalizing share inputs and the PeekService singleton, differing only by 8,
    // 11 and 10.
    refreshThreePidsProvider = new NetworkFactory(callStateProvider, deviceInfoProvider, globalErrorHandlerProvider, 26);
    setDisplayNameProvider = new MembershipFactory(callStateProvider, globalErrorHandlerProvider, 1);
    setAvatarUrlProvider = new MembershipFactory(callStateProvider, globalErrorHandlerProvider, 0);
    addThreePidProvider = new TaskFactory(callStateProvider, deviceInfoProvider, PeekService.InstanceHolder.INSTANCE, globalErrorHandlerProvider, 8);
    validateSmsCodeProvider = new TaskFactory(callStateProvider, deviceInfoProvider, PeekService.InstanceHolder.INSTANCE, globalErrorHandlerProvider, 11);
    finalizeAddingThreePidTaskProvider = new TaskFactory(callStateProvider, deviceInfoProvider, PeekService.InstanceHolder.INSTANCE, globalErrorHandlerProvider, 10);
    deleteThreePidProvider = new ServiceFactory(callStateProvider, globalErrorHandlerProvider, 28);
    realmUserStoreProvider = new SimpleFactory(deviceInfoProvider, 13);
    // The room listener takes fourteen inputs, including every profile task above, the user store
    // and the file uploader.
    roomListenerProvider = new RoomStateFactory(clockProvider, deviceInfoProvider, localEchoProvider, refreshThreePidsProvider, getProfileInfoTaskProvider, setDisplayNameProvider, setAvatarUrlProvider, addThreePidProvider, validateSmsCodeProvider, finalizeAddingThreePidTaskProvider, deleteThreePidProvider, PeekService.InstanceHolder.INSTANCE, realmUserStoreProvider, fileUploaderProvider, 1);
    clearPreviewUrlCacheProvider = new SingleFactory(deviceInfoProvider, 15);
    getPreviewUrlTaskProvider = new NetworkFactory(wellKnownProvider, globalErrorHandlerProvider, deviceInfoProvider, 21);
    getRawPreviewUrlTaskProvider = new ServiceFactory(wellKnownProvider, globalErrorHandlerProvider, 27);
    // Preview URL tasks combine cache clearing, preview fetching, raw fetching and a URL extractor
    // singleton.
    previewUrlTasksProvider = new TaskFactory(clearPreviewUrlCacheProvider, getPreviewUrlTaskProvider, getRawPreviewUrlTaskProvider, UrlsExtractorProvider.InstanceHolder.INSTANCE, 7);
    createWidgetTaskProvider = new TaskFactory(deviceInfoProvider, deviceKeyDownloadProvider, userIdProvider, globalErrorHandlerProvider, 22);
    // The state factory combines the room store, tokens, state events, widget creation, the app
    // state holder and the user id, and is wrapped.
    stateFactoryProvider = new DocumentRepositoryProvider<>(new EventFactory(roomStoreProvider, tokenProvider, stateEventDataSourceProvider, createWidgetTaskProvider, appStateHolder, userIdProvider, 9));
    listenerHubProvider = new SimpleFactory(contextProvider, 19);
    factory2Provider = new ProviderFactory(moshiProvider, listenerHubProvider, 10);
    // The fragment host combines the state factory, the helper and factory2.
    fragmentHostProvider = new CallFactory(stateFactoryProvider, helperProvider, factory2Provider, 20);
    retrofitProvider2 = new DocumentRepositoryProvider<>(new SimpleFactory(retrofitProvider, 10));
    cryptoServiceProvider = new ProviderFactory(StoreHolder.InstanceHolder.INSTANCE, Lister.InstanceHolder.INSTANCE, 3);
    gossipProvider = new ProviderFactory(userIdProvider, sendingQueueProvider, 1);
    // The crypto provider takes nine inputs, including timeline settings, both crypto service
    // providers and the member task.
    cryptoProvider = new AuthFactory(timelineSettingsProvider, secretStorageProvider2, cryptoServiceProvider, defaultCryptoServiceProvider, registryProvider, gossipProvider, memberTaskProvider, userIdProvider, eventBusProvider, 2);
    accountDataProvider2 = new EventFactory(deviceInfoProvider, userIdProvider, accountDataStoreProvider, updateAccountDataTaskProvider, roomDataSourceProvider, keyVerificationProvider, 7);
    contentHelperProvider = new MembershipFactory(defaultCryptoServiceProvider, verificationServiceProvider, 29);
    uploaderProvider = new CallFactory(accountDataStoreProvider, timelineProvider, updateAccountDataTaskProvider, 16);
    aggregationProvider = new NetworkFactory(cleanerProvider, cleanupStoreProvider, userIdProvider, 22);
    // The sync response handler takes thirteen inputs, including the crypto provider, account
    // data, content helper, uploader and aggregation.
    syncResponseHandlerProvider = new SyncFactory(deviceInfoProvider, sessionIdProvider, sessionRegistryProvider, sessionConfigProvider, cryptoProvider, accountDataProvider2, SyncDelegate.InstanceHolder.INSTANCE, contentHelperProvider, uploaderProvider, defaultCryptoServiceProvider, keyInfoProvider, aggregationProvider, cleanerProvider, 1);
    ComponentProvider changeTrackerSource = ChangeTrackerProvider.InstanceHolder.INSTANCE;
    syncFilterProvider = changeTrackerSource instanceof DocumentRepositoryProvider ? changeTrackerSource : new DocumentRepositoryProvider<>(changeTrackerSource);
    ComponentProvider configStoreSource = ConfigStore.InstanceHolder.INSTANCE;
    pushRulesProvider = configStoreSource instanceof DocumentRepositoryProvider ? configStoreSource : new DocumentRepositoryProvider<>(configStoreSource);
    sharedSecretProvider = new ProviderFactory(moshiProvider, timelineProvider, 2);
    // List store takes thirteen inputs, among them the sync response handler, filters,
    // capabilities and push rules. The sync thread takes it.
    listStoreProvider = new SyncFactory(retrofitProvider2, userIdProvider, filterRepositoryProvider2, syncResponseHandlerProvider, syncFilterProvider, keyInfoProvider, getHomeServerCapabilitiesTaskProvider, realmUserStoreProvider, pushRulesProvider, globalErrorHandlerProvider, sessionFileProvider, sharedSecretProvider, timelineProvider, 0);
    // The homeserver pinger pairs the executor with the capabilities API. The connectivity checker
    // uses it.
    homeServerPingerProvider = new ServiceFactory(clockProvider, capabilitiesApiProvider, 24);
    backgroundDetectionObserverProvider = new BackgroundDetectionObserverProvider(globalComponent);
    // The fallback network strategy combines Context with a strategies singleton. It is then
    // merged with the network callback provider and wrapped.
    fallbackNetworkCallbackStrategyProvider = new ServiceFactory(contextProvider, NetworkCallbackStrategies.InstanceHolder.INSTANCE, 9);
    networkCallbackProvider = new Provider2(contextProvider, 14);
    networkStrategyProvider = new DocumentRepositoryProvider<>(new ServiceFactory(fallbackNetworkCallbackStrategyProvider, networkCallbackProvider, 14));
    // The connectivity checker joins the pinger, the background observer and the network strategy,
    // and is wrapped.
    connectivityCheckerProvider = new DocumentRepositoryProvider<>(new NetworkFactory(homeServerPingerProvider, backgroundDetectionObserverProvider, networkStrategyProvider, 9));
    // The sync thread combines the list store, connectivity checker, background observer and
    // active call handler.
    syncThreadProvider = new TaskFactory(listStoreProvider, connectivityCheckerProvider, backgroundDetectionObserverProvider, activeCallHandlerProvider, 20);
    ComponentProvider storeSource = StoreProvider.InstanceHolder.INSTANCE;
    filesystemProvider = storeSource instanceof DocumentRepositoryProvider ? storeSource : new DocumentRepositoryProvider<>(storeSource);
    accountDataServiceProvider = new EventFactory(deviceInfoProvider, updateAccountDataTaskProvider, accountDataProvider2, tokenProvider, megolmSessionProvider, clockProvider, 8);
    // The device factory combines the user id, account data service, gossiping request manager,
    // executor and task scope.
    deviceFactoryProvider = new FileServiceFactory(userIdProvider, accountDataServiceProvider, gossipingRequestManagerProvider, localEchoProvider, taskScopeProvider, 1);
    // Account API taken from retrofit and wrapped. Password change and deactivation use it.
    accountApiProvider = new DocumentRepositoryProvider<>(new Provider2(retrofitProvider, 27));
    changePasswordTaskProvider = new NetworkFactory(accountApiProvider, globalErrorHandlerProvider, userIdProvider, 13);
    // Deactivation takes identity disconnect and session cleanup, so both must be assigned before
    // this runs.
    deactivateAccountTaskProvider = new TaskFactory(accountApiProvider, globalErrorHandlerProvider, identityDisconnectTaskProvider, cleanupSessionProvider, 4);
    accountServiceProvider = new ServiceFactory(changePasswordTaskProvider, deactivateAccountTaskProvider, 17);
    getEventTaskProvider = new CallFactory(deviceKeyDownloadProvider, globalErrorHandlerProvider, cryptoAlgorithmProvider, 11);
    // The event service pairs the get-event task with the event search provider.
    eventServiceProvider = new ServiceFactory(getEventTaskProvider, eventSearchProvider, 20);
    appSearchProvider = new SingleFactory(roomStoreProvider, 14);
    gossipRequestProvider = new DocumentRepositoryProvider<>(new SimpleFactory(retrofitProvider, 12));
    // The third-party protocol and user lookups share an API and error handler. Only 5 and 6
    // separate them.
    getThirdPartyProtocolsTaskProvider = new ProviderFactory(gossipRequestProvider, globalErrorHandlerProvider, 5);
    getThirdPartyUserTaskProvider = new ProviderFactory(gossipRequestProvider, globalErrorHandlerProvider, 6);
    fileSourceProvider = new ProviderFactory(getThirdPartyProtocolsTaskProvider, getThirdPartyUserTaskProvider, 7);
    turnServerProvider = new DocumentRepositoryProvider<>(new SingleFactory(retrofitProvider, 0));
    getTurnServerTaskProvider = new ServiceFactory(turnServerProvider, globalErrorHandlerProvider, 19);
    callSupportProvider = new SingleFactory(getTurnServerTaskProvider, 1);
    // The call service combines call events, the state holder, the active call handler and TURN
    // support, and is wrapped.
    callServiceProvider = new DocumentRepositoryProvider<>(new TaskFactory(callEventProvider, callStateHolderProvider, activeCallHandlerProvider, callSupportProvider, 5));
    joinSpaceTaskProvider = new CallFactory(joinRoomTaskProvider, realmProvider, roomSummaryDataSourceProvider, 15);
    roomLookupProvider = new SingleFactory(roomGetterImplProvider, 25);
    peekSpaceTaskProvider = new MembershipFactory(peekRoomTaskProvider, resolveRoomStateProvider, 28);
    directoryStoreProvider = new DocumentRepositoryProvider<>(new SimpleFactory(retrofitProvider, 8));
    resolveSpaceInfoTaskProvider = new MembershipFactory(directoryStoreProvider, globalErrorHandlerProvider, 27);
    // The space service takes ten inputs: room creation, space joining, lookup, getter, summaries,
    // state, space peeking, space info and leaving.
    roomDirectoryProvider = new SpaceFactory(userIdProvider, createRoomTaskProvider, joinSpaceTaskProvider, roomLookupProvider, roomGetterImplProvider, roomSummaryDataSourceProvider, stateEventDataSourceProvider, peekSpaceTaskProvider, resolveSpaceInfoTaskProvider, leaveRoomTaskProvider, 1);
    openIdProvider = new SingleFactory(getOpenIdTokenTaskProvider, 18);
    // Assigned last because its factory takes 46 providers built across this method and the
    // constructor. The result is wrapped in DocumentRepositoryProvider.
    sessionProvider = new DocumentRepositoryProvider<>(new SessionSyncModule(globalConfigProvider, sessionConfigProvider, globalErrorHandlerProvider, sessionIdProvider, realmProvider, settingsProvider, sessionRegistryProvider, roomServiceProvider, roomHelperProvider, identityProvider2, mediaProvider, filterRepositoryProvider, homeServerCapabilitiesProvider, bridgeRegistryProvider, roomHelper2Provider, cleanerProvider, pushersServiceProvider, userProvider, searchResultsProvider, defaultCryptoServiceProvider, fileServiceProvider, roomProvider, contactProvider, roomListenerProvider, previewUrlTasksProvider, fragmentHostProvider, syncThreadProvider, mediaCacheProvider, keyInfoProvider, globalErrorProvider, filesystemProvider, sendingQueueProvider, eventTypeProvider, syncFilterProvider, thumbnailProvider, accountDataServiceProvider, deviceFactoryProvider, accountServiceProvider, eventServiceProvider, syncProvider, appSearchProvider, fileSourceProvider, callServiceProvider, roomDirectoryProvider, openIdProvider, homeServerConnectionProvider));
  }

    /**
     * Assigned in initComponents2 as a wrapped provider. getNetworkConnectivityChecker and the
     * sync worker injection read it.
     */
    public ComponentProvider<DefaultNetworkConnectivityChecker> connectivityCheckerProvider;
    public final GlobalComponent globalComponent;
    public final GlobalConfig globalConfig;
    public ComponentProvider<RealmConfig> realmConfigProvider;
    public ComponentProvider<TaskRunner> taskRunnerProvider;
    public ComponentProvider<RealmCryptoStore> cryptoStoreProvider;
    public ComponentProvider<org.gallarel.android.sdk.internal.crypto.b_2> olmDeviceProvider;
    public ComponentProvider<org.gallarel.android.sdk.internal.crypto.c_2> cryptoConfigProvider;
    public ComponentProvider<SessionStore> sessionStoreProvider;
    public ComponentProvider<RoomDataSource> roomDataSourceProvider;
    public ComponentProvider<SessionApi> sessionApiProvider;
    public ComponentProvider<RealmSessionProvider> realmSessionProvider;
    public ComponentProvider<TimelineInput> timelineInputProvider;

    /**
     * Builds a new repository on each call, so every worker that asks gets its own. Realm session
     * access is fetched twice: once for the repository and once for the mapper chain.
     */
    public final LocalEchoRepository createLocalEchoRepository() {
        SessionStore sessionStore = sessionStoreProvider.get();
        // The clock comes straight from the parent and is null-checked. The crypto facade is then
        // built fresh through createCryptoFacade.
        Clock clock = globalComponent.getClock();
        Objects.requireNonNull(clock, "Cannot return null from a non-@Nullable component method");
        RealmSessionProvider realmProvider = realmSessionProvider.get();
        CryptoFacade cryptoFacade = createCryptoFacade();
        TimelineInput timelineInput = timelineInputProvider.get();
        RealmSessionProvider mapperRealmProvider = realmSessionProvider.get();
        // EventMapper wraps realm access and TimelineEventMapper wraps that. The repository
        // receives the outer mapper.
        EventMapper eventMapper = new EventMapper(mapperRealmProvider);
        TimelineEventMapper timelineEventMapper = new TimelineEventMapper(eventMapper);
        return new LocalEchoRepository(sessionStore, clock, realmProvider, cryptoFacade, timelineInput, timelineEventMapper);
    }

    /**
     * Asks the parent for its configuration twice and null-checks each result. A null either time
     * throws before the user id is read.
     */
    public final SyncTask createSyncTask() {
        MatrixConfig matrixConfig = globalComponent.getMatrixConfig();
        Objects.requireNonNull(matrixConfig, "Cannot return null from a non-@Nullable component method");
        MatrixConfig resolverConfig = globalComponent.getMatrixConfig();
        Objects.requireNonNull(resolverConfig, "Cannot return null from a non-@Nullable component method");
        DisplayNameResolver displayNameResolver = new DisplayNameResolver(resolverConfig);
        String userId = userIdProvider.get();
        return new SyncTask(matrixConfig, displayNameResolver, userId);
    }

    /**
     * Builds a new data source over the session store each call.
     */
    public RoomDataSource createRoomDataSource() {
        return new RoomDataSource(sessionStoreProvider.get());
    }

    /**
     * Returns whatever the connectivity provider yields. If initComponents2 has not run, the field
     * is still null and this throws a NullPointerException.
     */
    @Override
    public NetworkConnectivityChecker getNetworkConnectivityChecker() {
        return connectivityCheckerProvider.get();
    }

    /**
     * Returns the session from the wrapped session provider.
     */
    @Override
    public MatrixSession getSession() {
        return sessionProvider.get();
    }

    /**
     * Uses no stored provider: delegates to createRoomService on every call.
     */
    @Override
    public RoomService getRoomService() {
        return createRoomService();
    }

    /**
     * Builds a new task on every call. The gossip workers each get their own through it.
     */
    public final DefaultSendToDeviceTask createSendToDeviceTask() {
        return new DefaultSendToDeviceTask(sessionApiProvider.get(), globalErrorHandlerProvider.get());
    }

    public static final class BackgroundDetectionObserverProvider implements ComponentProvider {
        /**
         * Parent component for the observer adapter. get() reads from it on each call.
         */
        public final GlobalComponent component;

        @Override
        public Object get() {
            BackgroundDetectionObserver observer = component.getBackgroundDetectionObserver();
            // A null observer throws here with the message.
            Objects.requireNonNull(observer, "Cannot return null from a non-@Nullable component method");
            return observer;
        }

        public BackgroundDetectionObserverProvider(GlobalComponent component) {
            this.component = component;
        }
    }

    public static final class CacheDirectoryProvider implements ComponentProvider {
        public final GlobalComponent component;

        @Override
        public Object get() {
            // The parent's cache directory. A null value throws instead of being handed on.
            File file = component.getCacheDirectory();
            Objects.requireNonNull(file, "Cannot return null from a non-@Nullable component method");
            return file;
        }

        public CacheDirectoryProvider(GlobalComponent component) {
            this.component = component;
        }
    }

    public static final class SdkOptionsProvider implements ComponentProvider {
        public final GlobalComponent component;

        @Override
        public Object get() {
            // SDK options from the parent, null-checked on every get().
            SdkOptions options = component.getSdkOptions();
            Objects.requireNonNull(options, "Cannot return null from a non-@Nullable component method");
            return options;
        }

        public SdkOptionsProvider(GlobalComponent component) {
            this.component = component;
        }
    }

    public static final class OlmManagerProvider implements ComponentProvider {
        public final GlobalComponent component;

        @Override
        public Object get() {
            // The olm manager from the parent, null-checked on every get().
            OlmManager manager = component.getOlmManager();
            Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
            return manager;
        }

        public OlmManagerProvider(GlobalComponent component) {
            this.component = component;
        }
    }

    public static final class MatrixConfigProvider implements ComponentProvider {
        public final GlobalComponent component;

        @Override
        public Object get() {
            // Matrix configuration from the parent, null-checked on every get().
            MatrixConfig matrixConfig = component.getMatrixConfig();
            Objects.requireNonNull(matrixConfig, "Cannot return null from a non-@Nullable component method");
            return matrixConfig;
        }

        public MatrixConfigProvider(GlobalComponent component) {
            this.component = component;
        }
    }

    /** The only provider whose value may be null. */
    public static final class OptionalServiceProvider implements ComponentProvider {
        public final GlobalComponent component;

        @Override
        public Object get() {
            // No requireNonNull here, so a null from the parent passes straight to the caller.
            return component.getOptionalService();
        }

        public OptionalServiceProvider(GlobalComponent component) {
            this.component = component;
        }
    }

    public static final class StorageProvider implements ComponentProvider {
        public final GlobalComponent component;

        @Override
        public Object get() {
            // Storage manager from the parent, null-checked on every get().
            StorageManager storage = component.getStorage();
            Objects.requireNonNull(storage, "Cannot return null from a non-@Nullable component method");
            return storage;
        }

        public StorageProvider(GlobalComponent component) {
            this.component = component;
        }
    }

    public static final class MoshiProvider implements ComponentProvider {
        public final GlobalComponent component;

        @Override
        public Object get() {
            // Serializer from the parent, null-checked on every get().
            a0_2 moshi = component.getMoshi();
            Objects.requireNonNull(moshi, "Cannot return null from a non-@Nullable component method");
            return moshi;
        }

        public MoshiProvider(GlobalComponent component) {
            this.component = component;
        }
    }

    public static final class TaskRunnerProvider implements ComponentProvider {
        public final GlobalComponent component;

        @Override
        public Object get() {
            // Task runner from the parent, null-checked on every get().
            TaskRunner taskRunner = component.getTaskRunner();
            Objects.requireNonNull(taskRunner, "Cannot return null from a non-@Nullable component method");
            return taskRunner;
        }

        public TaskRunnerProvider(GlobalComponent component) {
            this.component = component;
        }
    }

    public static final class HttpServiceProvider implements ComponentProvider {
        public final GlobalComponent component;

        @Override
        public Object get() {
            // Http service from the parent, null-checked on every get().
            HttpService httpService = component.getHttpService();
            Objects.requireNonNull(httpService, "Cannot return null from a non-@Nullable component method");
            return httpService;
        }

        public HttpServiceProvider(GlobalComponent component) {
            this.component = component;
        }
    }

    public static final class ClockProvider implements ComponentProvider {
        public final GlobalComponent component;

        @Override
        public Object get() {
            // Clock from the parent, null-checked on every get().
            Clock clock = component.getClock();
            Objects.requireNonNull(clock, "Cannot return null from a non-@Nullable component method");
            return clock;
        }

        public ClockProvider(GlobalComponent component) {
            this.component = component;
        }
    }

    public static final class ContextProvider implements ComponentProvider {
        public final GlobalComponent component;

        @Override
        public Object get() {
            // Context from the parent, null-checked on every get().
            Context context = component.getContext();
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }

        public ContextProvider(GlobalComponent component) {
            this.component = component;
        }
    }

    /**
     * Providers read by the create and inject methods below. Several share element types with
     * differently named fields above, so the declared type is what each yields.
     */
    public ComponentProvider<HttpClient> contentProvider;
    public ComponentProvider<GroupAPI> groupApiProvider;
    public ComponentProvider<SyncAPI> retrofitProvider2;
    public ComponentProvider<SyncFilter> syncFilterProvider;
    public ComponentProvider<PushRulesProcessor> pushRulesProvider;
    public ComponentProvider<SummaryUpdater> summaryUpdaterProvider;
    public ComponentProvider<FileSystemHelper> filesystemProvider;
    public ComponentProvider<SessionSyncHelper> sessionSyncHelperProvider;
    public ComponentProvider<SessionStorage> sessionConfigProvider;
    public ComponentProvider<ErrorNotifier> globalErrorProvider;
    public ComponentProvider<SessionTaskRunner> syncTaskProvider;
    public ComponentProvider<RoomEventDecryptor> eventCryptoProvider;
    public ComponentProvider<CoroutineScope> coroutineScopeProvider;
    public ComponentProvider<TaskExecutor> localEchoProvider;
    public ComponentProvider<Moshi> moshiProvider;
    public ComponentProvider<org.gallarel.android.sdk.internal.crypto.c_2> olmProvider;
    public ComponentProvider<CryptoHelper> cryptoHelperProvider;
    /**
     * Typed RealmDatabase although named deviceInfoProvider. Workers and tasks below receive the
     * database through it.
     */
    public ComponentProvider<RealmDatabase> deviceInfoProvider;
    public ComponentProvider<KeyInfoStore> keyInfoProvider;
    public ComponentProvider<HttpClient> applicationScopeProvider;
    public ComponentProvider<HomeServerConnectionConfig> homeServerConfigProvider;
    public ComponentProvider<HttpClient> ioScopeProvider;
    public ComponentProvider<Retrofit> retrofitProvider;
    public ComponentProvider<CryptoAPI> apiProvider;
    public ComponentProvider<org.gallarel.android.sdk.internal.crypto.a_2> cryptoAlgorithmProvider;
    public ComponentProvider<RealmSessionProvider> secretStorageProvider;
    public ComponentProvider<SessionEventBus> eventBusProvider;
    /**
     * Typed RoomAPI although named deviceKeyDownloadProvider. The redact, send and verification
     * tasks take the room API from it.
     */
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
            // The parent serializer is null-checked and returned in one expression.
            return Objects.requireNonNull(module.moshi(), "Cannot return null from a non-@Nullable component method");
        }

        public MoshiProvider(GlobalComponent module) {
            this.module = module;
        }
    }

    /**
     * Builds a new facade per call. The user id is read twice, a fresh session info provider,
     * member helper and device trust helper are created, and the trust helper gets its own
     * JsonMapper over the null-checked serializer.
     */
    public final CryptoFacade createCryptoFacade() {
        return new CryptoFacade(userIdProvider.get(), createSessionInfoProvider(), new RoomMemberHelper(userIdProvider.get()), cryptoAlgorithmProvider.get(), wellaNorServiceProvider.get(), new DeviceTrustHelper(deviceInfoProvider.get(), secretStorageProvider.get(), new JsonMapper(Objects.requireNonNull(sessionModule.moshi(), "Cannot return null from a non-@Nullable component method"))));
    }

    /**
     * Each call builds a new store over a freshly resolved session directory. createSyncTask calls
     * this four times, so its reader, handler, parser and final argument hold distinct store
     * objects.
     */
    public final SyncFileStore createSessionFileStore() {
        return new SyncFileStore(createSessionDirectory(), Objects.requireNonNull(sessionModule.moshi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Resolves the directory from the value in deviceIdProvider, the session id and the
     * null-checked Context. These are the same three inputs the constructor gives the session file
     * factory.
     */
    public final File createSessionDirectory() {
        return SessionDirectories.sessionDirectory(deviceIdProvider.get(), sessionIdProvider.get(), Objects.requireNonNull(sessionModule.context(), "Cannot return null from a non-@Nullable component method"));
    }

    public final TemporaryFileCreator createTemporaryFileCreator() {
        // A new creator per call. The upload worker injection calls this four times.
        return new TemporaryFileCreator(Objects.requireNonNull(sessionModule.context(), "Cannot return null from a non-@Nullable component method"));
    }

    public final SessionStorage createSessionStorage() {
        // The value read here is not used
        Object companion = SessionStorage.Companion;
        // Session storage is keyed by the null-checked Context and the session id. Each call
        // returns a new object.
        return new SessionStorage(Objects.requireNonNull(sessionModule.context(), "Cannot return null from a non-@Nullable component method"), sessionIdProvider.get());
    }

    @Override
    public Clock getClock() {
        // The clock comes from the parent on each call, with no provider in between.
        return Objects.requireNonNull(this.sessionModule.clock(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectRedactEventWorker(RedactEventWorker redactEventWorker) {
        // Fills t with the room API taken from deviceKeyDownloadProvider and u with the error
        // handler.
        redactEventWorker.t = this.deviceKeyDownloadProvider.get();
        redactEventWorker.u = this.globalErrorHandlerProvider.get();
    }

    /**
     * Fills seven fields. The device mapper and the file cache are constructed here; the other
     * five come from providers.
     */
    @Override
    public void injectUpdateTrustWorker(UpdateTrustWorker updateTrustWorker) {
        updateTrustWorker.t = this.wellaNorServiceProvider.get();
        updateTrustWorker.u = this.realmCacheProvider.get();
        updateTrustWorker.v = this.realmProvider.get();
        updateTrustWorker.w = this.userIdProvider.get();
        updateTrustWorker.x = new DeviceMapper(Objects.requireNonNull(this.sessionModule.moshi(), "Cannot return null from a non-@Nullable component method"));
        updateTrustWorker.y = new FileCache(createSessionDirectory());
        updateTrustWorker.z = this.cryptoStoreProvider3.get();
    }

    /**
     * createLocalEchoRepository runs three times here, so the worker field, the send task and the
     * encrypt task each hold a separate repository. Member loading is also rebuilt from scratch.
     */
    @Override
    public void injectSendEventWorker(SendEventWorker sendEventWorker) {
        sendEventWorker.t = createLocalEchoRepository();
        sendEventWorker.u = new DefaultSendEventTask(createLocalEchoRepository(), new DefaultEncryptEventTask(createLocalEchoRepository(), this.cryptoServiceProvider2.get()), new DefaultLoadRoomMembersTask(this.deviceKeyDownloadProvider.get(), this.deviceInfoProvider.get(), createKeyInfoStore(), createCryptoFacade(), new MembershipHelper(this.userIdProvider.get()), new CryptoSessionInfoProvider(this.deviceInfoProvider.get()), this.deviceListManagerProvider.get(), this.globalErrorHandlerProvider.get()), this.deviceKeyDownloadProvider.get(), this.globalErrorHandlerProvider.get());
        sendEventWorker.v = this.cryptoServiceProvider2.get();
        sendEventWorker.w = this.eventQueueProvider.get();
        // The value read here is not used
        k0_2 realm = this.realmProvider.get();
    }

    @Override
    public void injectAddPusherWorker(AddPusherWorker addPusherWorker) {
        // The pushers API is created from retrofit through RetrofitApis.create, which is given the
        // interface class and two label strings.
        addPusherWorker.t = (PushersAPI) RetrofitApis.create(this.retrofitProvider.get(), "retrofit", PushersAPI.class, "retrofit.create(PushersAPI::class.java)");
        addPusherWorker.u = this.deviceInfoProvider.get();
        addPusherWorker.v = this.globalErrorHandlerProvider.get();
    }

    /**
     * createSessionCredentials is called twice. The second call's e field feeds the gossiping
     * helper, and the olm session action gets a fresh claim task.
     */
    @Override
    public void injectSendGossipWorker(SendGossipWorker sendGossipWorker) {
        sendGossipWorker.t = createSendToDeviceTask();
        sendGossipWorker.u = this.cryptoStoreProvider3.get();
        sendGossipWorker.v = createSessionCredentials();
        sendGossipWorker.w = new GossipingHelper(this.userIdProvider.get(), createSessionCredentials().e, this.olmProvider.get());
        sendGossipWorker.x = new EnsureOlmSessionsForDevicesAction(this.olmProvider.get(), new DefaultClaimOneTimeKeysForUsersDevice(this.apiProvider.get(), this.globalErrorHandlerProvider.get()));
    }

    @Override
    public void injectSendGossipRequestWorker(SendGossipRequestWorker sendGossipRequestWorker) {
        // The same three fields as the cancel worker: a new to-device task, the crypto store and
        // the credentials.
        sendGossipRequestWorker.t = createSendToDeviceTask();
        sendGossipRequestWorker.u = this.cryptoStoreProvider3.get();
        sendGossipRequestWorker.v = createSessionCredentials();
    }

    @Override
    public void injectMultipleEventSendingDispatcherWorker(MultipleEventSendingDispatcherWorker multipleEventSendingDispatcherWorker) {
        // The result of this call is not used
        createSessionStorage();
        // The scheduler wraps a freshly built session storage object.
        multipleEventSendingDispatcherWorker.t = new WorkScheduler(createSessionStorage());
        multipleEventSendingDispatcherWorker.u = createLocalEchoRepository();
    }

    @Override
    public TaskExecutor getTaskExecutor() {
        // The executor comes from the parent, null-checked on each call.
        return Objects.requireNonNull(this.sessionModule.taskExecutor(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectSyncWorker(SyncWorker syncWorker) {
        // t is set first. A null clock then throws before u and v are set.
        syncWorker.t = createSyncTask();
        Objects.requireNonNull(this.sessionModule.clock(), "Cannot return null from a non-@Nullable component method");
        syncWorker.u = this.connectivityCheckerProvider.get();
        syncWorker.v = createSessionStorage();
    }

    @Override
    public void injectCancelGossipRequestWorker(CancelGossipRequestWorker cancelGossipRequestWorker) {
        // A new to-device task, the crypto store and the credentials, as in the gossip request
        // worker.
        cancelGossipRequestWorker.t = createSendToDeviceTask();
        cancelGossipRequestWorker.u = this.cryptoStoreProvider3.get();
        cancelGossipRequestWorker.v = createSessionCredentials();
    }

    @Override
    public void injectGetGroupDataWorker(GetGroupDataWorker getGroupDataWorker) {
        // The group data task is constructed here from the group API, the database and the error
        // handler.
        getGroupDataWorker.t = new DefaultGetGroupDataTask(this.groupApiProvider.get(), this.deviceInfoProvider.get(), this.globalErrorHandlerProvider.get());
    }

    @Override
    public void injectSendVerificationMessageWorker(SendVerificationMessageWorker sendVerificationMessageWorker) {
        // createLocalEchoRepository runs three times, giving the task, its encryption step and the
        // worker field separate repositories.
        sendVerificationMessageWorker.t = new DefaultSendVerificationMessageTask(createLocalEchoRepository(), new DefaultEncryptEventTask(createLocalEchoRepository(), this.cryptoServiceProvider2.get()), this.deviceKeyDownloadProvider.get(), new CryptoSessionInfoProvider(this.deviceInfoProvider.get()), this.globalErrorHandlerProvider.get());
        sendVerificationMessageWorker.u = createLocalEchoRepository();
        sendVerificationMessageWorker.v = this.eventQueueProvider.get();
    }

    /**
     * Fills nine fields. The uploader, file service, compressors and thumbnail extractor are all
     * constructed here, and createTemporaryFileCreator runs four times, so each holder gets its
     * own creator.
     */
    @Override
    public void injectUploadContentWorker(UploadContentWorker uploadContentWorker) {
        // The uploader gets its own capabilities service over a new data source and a fresh
        // capabilities task. The connection config is read from the global config and
        // null-checked.
        uploadContentWorker.u = new FileUploader(this.ioScopeProvider.get(), this.globalErrorHandlerProvider.get(), new CapabilitiesService(new CapabilitiesDataSource(this.deviceInfoProvider.get()), createHomeServerCapabilitiesTask()), Objects.requireNonNull(this.sessionModule.context(), "Cannot return null from a non-@Nullable component method"), createTemporaryFileCreator(), new ContentUrlResolver(Objects.requireNonNull(this.appComponent.homeServerConnectionConfig, "Cannot return null from a non-@Nullable @Provides method")), Objects.requireNonNull(this.sessionModule.moshi(), "Cannot return null from a non-@Nullable component method"));
        uploadContentWorker.v = this.filesystemProvider.get();
        // The file service's cache directory is derived from the session id and the parent cache
        // directory through CacheDirectories.
        uploadContentWorker.w = new DefaultFileService(Objects.requireNonNull(this.sessionModule.context(), "Cannot return null from a non-@Nullable component method"), CacheDirectories.sessionCacheDirectory(this.sessionIdProvider.get(), Objects.requireNonNull(this.sessionModule.cacheDir(), "Cannot return null from a non-@Nullable component method")), new ContentUrlResolver(Objects.requireNonNull(this.appComponent.homeServerConnectionConfig, "Cannot return null from a non-@Nullable @Provides method")), this.contentProvider.get(), Objects.requireNonNull(this.sessionModule.taskExecutor(), "Cannot return null from a non-@Nullable component method"));
        uploadContentWorker.x = this.eventQueueProvider.get();
        uploadContentWorker.y = new ImageCompressor(createTemporaryFileCreator());
        uploadContentWorker.z = new VideoCompressor(createTemporaryFileCreator());
        uploadContentWorker.A = new ThumbnailExtractor(Objects.requireNonNull(this.sessionModule.context(), "Cannot return null from a non-@Nullable component method"));
        uploadContentWorker.B = createLocalEchoRepository();
        uploadContentWorker.C = createTemporaryFileCreator();
    }

    public final Credentials createSessionCredentials() {
        // Credentials are read directly from the global config field. A null value throws with the
        // @Provides message.
        return Objects.requireNonNull(this.appComponent.credentials, "Cannot return null from a non-@Nullable @Provides method");
    }

    public final DefaultGetHomeServerCapabilitiesTask createHomeServerCapabilitiesTask() {
        // Builds a fresh capabilities task per call. Its well-known task gets
        // applicationScopeProvider passed through DocumentRepositoryProvider.lazy, plus a response
        // parser over the serializer.
        return new DefaultGetHomeServerCapabilitiesTask(this.capabilitiesApiProvider.get(), this.wellKnownProvider.get(), this.deviceInfoProvider.get(), this.globalErrorHandlerProvider.get(), new DefaultGetWellknownTask(DocumentRepositoryProvider.lazy(this.applicationScopeProvider), new ResponseParser(Objects.requireNonNull(this.sessionModule.moshi(), "Cannot return null from a non-@Nullable component method"))), new CapabilitiesMapper(), Objects.requireNonNull(this.appComponent.homeServerConnectionConfig, "Cannot return null from a non-@Nullable @Provides method"), this.userIdProvider.get());
    }

    public final SyncTask createSyncTask() {
        // Builds the whole sync pipeline anew on each call: a response handler with room, account
        // data, group, crypto, file store and summary handlers. createKeyInfoStore and
        // createAccountDataTask each run twice and createSessionFileStore runs four times, so
        // those pieces are separate instances.
        return new SyncTask(this.retrofitProvider2.get(), this.userIdProvider.get(), new DefaultFilterRepository(this.deviceInfoProvider.get()), new SyncResponseHandler(this.deviceInfoProvider.get(), this.sessionIdProvider.get(), this.sessionSyncHelperProvider.get(), createSessionStorage(), new RoomSyncHandler(new FileStoreReader(createSessionFileStore()), createCryptoFacade(), new SyncEventHandlers(new EphemeralEventHandler(), new RoomTagHandler()), this.cryptoServiceProvider2.get(), new MembershipHelper(this.userIdProvider.get()), new UserSyncHandler(this.userIdProvider.get(), this.sendingQueueProvider.get()), this.memberTaskProvider.get(), this.userIdProvider.get(), this.eventBusProvider.get()), new AccountDataSyncHandler(this.deviceInfoProvider.get(), this.userIdProvider.get(), new AccountDataDataSource(this.realmProvider.get()), createAccountDataTask(), new RoomMemberHelper(this.userIdProvider.get()), createSessionInfoProvider()), new GroupSyncHandler(), new CryptoSyncHandler(this.cryptoServiceProvider2.get(), this.verificationServiceProvider.get()), new FileStoreSyncHandler(new AccountDataDataSource(this.realmProvider.get()), createSessionFileStore(), createAccountDataTask()), this.cryptoServiceProvider2.get(), createKeyInfoStore(), new RoomSummaryHandler(this.summaryUpdaterProvider.get(), new SummaryMembershipResolver(new PushRuleEvaluator(this.roomGetterImplProvider.get(), this.userIdProvider.get())), this.userIdProvider.get()), this.summaryUpdaterProvider.get()), this.syncFilterProvider.get(), createKeyInfoStore(), createHomeServerCapabilitiesTask(), new RealmUserStore(this.deviceInfoProvider.get()), this.pushRulesProvider.get(), this.globalErrorHandlerProvider.get(), createSessionDirectory(), new SyncResponseParser(Objects.requireNonNull(this.sessionModule.moshi(), "Cannot return null from a non-@Nullable component method"), createSessionFileStore()), createSessionFileStore());
    }

    public final DefaultUpdateUserAccountDataTask createAccountDataTask() {
        // The account data API is created from retrofit through RetrofitApis.create and paired
        // with the user id and error handler.
        return new DefaultUpdateUserAccountDataTask((AccountDataAPI) RetrofitApis.create(this.retrofitProvider.get(), "retrofit", AccountDataAPI.class, "retrofit.create(AccountDataAPI::class.java)"), this.userIdProvider.get(), this.globalErrorHandlerProvider.get());
    }
}
