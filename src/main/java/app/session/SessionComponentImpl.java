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

/**
 * Holds one provider field per dependency of a session, plus the parent component and global
 * configuration they draw on. Provider fields start null, so each must be assigned before anything
 * reads it.
 */
public final class SessionComponentImpl implements SessionComponent {

    // Supplies the background detection observer exposed by the parent component.
    public static final class BackgroundDetectionObserverProvider implements wb.a_2 {
        /**
         * Final, so the provider stays bound to the parent it was built with for its whole life.
         */
        public final ci.GlobalComponent component;

        @Override
        public Object get() {
            // Nothing is cached in this provider. Every get() asks the parent component again, so
            // whether callers share one observer depends only on what the parent returns.
            BackgroundDetectionObserver observer = component.backgroundDetectionObserver();
            // A null from the parent component is turned into a NullPointerException here, at
            // lookup, instead of reaching a consumer that would fail later. The message treats the
            // parent method as non-nullable, so a null there is a broken contract, not an allowed
            // empty value.
            Objects.requireNonNull(observer, "Cannot return null from a non-@Nullable component method");
            return observer;
        }

        /**
         * The component is stored without a null check. If null is passed, the failure shows up on
         * the first get(), as a NullPointerException from the call on the parent, before the
         * requireNonNull check is reached.
         */
        public BackgroundDetectionObserverProvider(ci.GlobalComponent component) {
            this.component = component;
        }
    }

    // Supplies the JSON serializer exposed by the parent component.
    public static final class MoshiProvider implements wb.a_2 {
        /**
         * Final, so the provider stays bound to the parent it was built with for its whole life.
         */
        public final ci.GlobalComponent component;

        @Override
        public Object get() {
            // Each get() delegates to the parent again. Sharing or rebuilding the serializer is
            // decided by the parent, not here.
            a0_2 moshi = component.moshi();
            // Same rule as the observer provider: a null serializer from the parent fails here
            // with a NullPointerException instead of being handed on.
            Objects.requireNonNull(moshi, "Cannot return null from a non-@Nullable component method");
            return moshi;
        }

        /**
         * No null check here either. A null component fails on the first get(), not at
         * construction.
         */
        public MoshiProvider(ci.GlobalComponent component) {
            this.component = component;
        }
    }
    public wb.a_2<DefaultMarkAllRoomsReadTask> markAllRoomsReadTaskProvider;
    /**
     * uploadStoreProvider, fileStoreProvider, sessionStoreProvider and federationStoreProvider all
     * hold z6.d_2. They differ only by name, so a wrong assignment compiles.
     */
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
     * fileClientProvider and identityClientProvider share the type q_2. A swap between them is not
     * caught at compile time.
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
     * Not the same as sessionListenerProvider below: this one holds a Set<e_2>, that one a single
     * g_2. The near-identical names make a mix-up easy when reading.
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
    /**
     * storageProvider and cryptoStorageProvider share the type mi.a_2. Only the name separates
     * them.
     */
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
    /**
     * The field type matches what BackgroundDetectionObserverProvider.get() returns, so an
     * instance of that nested class fits here.
     */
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
    /**
     * Singular counterpart of sessionListenersProvider above, with a different type. Check which
     * one a consumer needs before changing either.
     */
    public wb.a_2<g_2> sessionListenerProvider;
    public wb.a_2<gj.h_2> pushersServiceProvider;
    public wb.a_2<pi.a_2> filesystemProvider;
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
     * Only these two fields are final. Every provider field is public and non-final, so it stays
     * null until assigned, and any holder of this object can replace it.
     */
    public final ci.GlobalComponent globalComponent;
    /**
     * Kept as a plain value beside globalConfigProvider below. A change to the configuration
     * source has to keep the two consistent.
     */
    public final fe.GlobalConfig globalConfig;
    /**
     * Provider form of the globalConfig field above. The two stay separate and are not kept in
     * sync by anything in this class.
     */
    public wb.a_2<fe.GlobalConfig> globalConfigProvider;
    public wb.a_2<Context> contextProvider;
    public wb.a_2<Credentials> credentialsProvider;
    /**
     * userIdProvider, deviceIdProvider, accessTokenProvider and cryptoDeviceIdProvider are all
     * String providers. Swapping one for another still compiles, so each must be wired by name
     * with care.
     */
    public wb.a_2<String> userIdProvider;
    public wb.a_2<ci.k_2> sdkConfigProvider;
    public wb.a_2<dl.d_2> clockProvider;
    public wb.a_2<wg.e_2> connectionConfigProvider;
    public wb.a_2<GlobalErrorHandler> globalErrorHandlerProvider;
    public wb.a_2<SecretStoringUtils> secretStoringUtilsProvider;
    public wb.a_2<yh.c_2> databaseKeyProvider;
    public wb.a_2<String> deviceIdProvider;
    public wb.a_2<String> accessTokenProvider;
    /**
     * sessionFileProvider, cacheFileProvider and cryptoStoreFileProvider are all File providers. A
     * mix-up still type-checks and would point a store at the wrong path.
     */
    public wb.a_2<File> sessionFileProvider;
    public wb.a_2<yh.i_2> databaseFactoryProvider;
    /**
     * realmProvider and cryptoRealmProvider share the type k0_2. Only the field name tells them
     * apart, so assignments and reads must match by name.
     */
    public wb.a_2<k0_2> realmProvider;
    public wb.a_2<ij.f_2> eventCryptoProvider;
    public wb.a_2<c0_2> scopeProvider;
    public wb.a_2<el.e_2> localEchoProvider;
    /**
     * Same type as realmProvider. Keep the two apart by name, since the compiler will not catch a
     * swap.
     */
    public wb.a_2<k0_2> cryptoRealmProvider;
    /**
     * The field type matches what MoshiProvider.get() returns, so an instance of that nested class
     * fits here.
     */
    public wb.a_2<a0_2> moshiProvider;
    public wb.a_2<th.a_2> cryptoConfigProvider;
    /**
     * Typed String like the user id, device id and access token providers, and so just as easy to
     * swap for one of them without a compile error.
     */
    public wb.a_2<String> cryptoDeviceIdProvider;
    public wb.a_2<RealmCryptoStore> realmCryptoStoreProvider;
    public wb.a_2<org.gallarel.android.sdk.internal.crypto.b_2> cryptoEngineProvider;
    public wb.a_2<org.gallarel.android.sdk.internal.crypto.c_2> cryptoSessionManagerProvider;
    public wb.a_2<eh.a_2> cryptoApiProvider;
    public wb.a_2<k8.c_2> cryptoExecutorProvider;
}
