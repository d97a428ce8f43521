package app.session;

import android.content.Context;

import com.squareup.moshi.a0_2;

import io.realm.k0_2;

import java.io.File;
import java.util.Objects;

import api.SessionApi;
import config.GlobalConfig;
import configuration.MatrixConfig;
import crypto.CryptoFacade;
import database.RealmConfig;
import database.RealmSessionProvider;
import di.GlobalComponent;
import http.HttpService;
import inject.ComponentProvider;
import mapper.EventMapper;
import mapper.TimelineEventMapper;
import network.NetworkConnectivityChecker;
import options.SdkOptions;
import org.gallarel.android.sdk.api.auth.data.Credentials;
import org.gallarel.android.sdk.internal.crypto.store.db.RealmCryptoStore;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultGetDeviceInfoTask;
import org.gallarel.android.sdk.internal.crypto.tasks.DefaultSendToDeviceTask;
import org.gallarel.android.sdk.internal.network.DefaultNetworkConnectivityChecker;
import org.gallarel.android.sdk.internal.network.GlobalErrorHandler;
import org.gallarel.android.sdk.internal.session.DefaultSession;
import org.gallarel.android.sdk.internal.session.room.send.LocalEchoRepository;
import org.gallarel.android.sdk.internal.util.BackgroundDetectionObserver;
import org.gallarel.olm.OlmManager;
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

/**
 * Dagger component implementation for {@link SessionComponent}. The nested classes hand out
 * the dependencies of the {@link GlobalComponent}.
 */
public final class SessionComponentImpl implements SessionComponent {
    public ComponentProvider<DefaultSession> sessionProvider;
    public ComponentProvider<DefaultNetworkConnectivityChecker> connectivityCheckerProvider;
    public final GlobalComponent globalComponent;
    public final GlobalConfig globalConfig;
    public ComponentProvider<Credentials> credentialsProvider;
    public ComponentProvider<GlobalErrorHandler> globalErrorHandlerProvider;
    public ComponentProvider<RealmConfig> realmConfigProvider;
    public ComponentProvider<String> userIdProvider;
    public ComponentProvider<TaskRunner> taskRunnerProvider;
    public ComponentProvider<k0_2> realmCacheProvider;
    public ComponentProvider<RealmCryptoStore> cryptoStoreProvider;
    public ComponentProvider<org.gallarel.android.sdk.internal.crypto.b_2> olmDeviceProvider;
    public ComponentProvider<org.gallarel.android.sdk.internal.crypto.c_2> cryptoConfigProvider;
    public ComponentProvider<SessionStore> sessionStoreProvider;
    public ComponentProvider<RoomDataSource> roomDataSourceProvider;
    public ComponentProvider<SessionApi> sessionApiProvider;
    public ComponentProvider<RealmSessionProvider> realmSessionProvider;
    public ComponentProvider<TimelineInput> timelineInputProvider;
    public ComponentProvider<DefaultGetDeviceInfoTask> getDeviceInfoTaskProvider;

    /**
     * Builds a new LocalEchoRepository on every call. Only the session store, realm provider and
     * timeline input come from providers; the mappers are created here each time.
     */
    public final LocalEchoRepository createLocalEchoRepository() {
        SessionStore sessionStore = sessionStoreProvider.get();
        Clock clock = globalComponent.getClock();
        // A null clock throws NullPointerException here, while the repository is being built,
        // rather than later inside the repository.
        Objects.requireNonNull(clock, "Cannot return null from a non-@Nullable component method");
        RealmSessionProvider realmProvider = realmSessionProvider.get();
        CryptoFacade cryptoFacade = createCryptoFacade();
        TimelineInput timelineInput = timelineInputProvider.get();
        // This is a second get() on the same provider, not a reuse of realmProvider. Whether the
        // mapper and the repository share one instance depends on how that provider is scoped.
        RealmSessionProvider mapperRealmProvider = realmSessionProvider.get();
        EventMapper eventMapper = new EventMapper(mapperRealmProvider);
        TimelineEventMapper timelineEventMapper = new TimelineEventMapper(eventMapper);
        return new LocalEchoRepository(sessionStore, clock, realmProvider, cryptoFacade, timelineInput, timelineEventMapper);
    }

    /**
     * Builds a new SyncTask on every call. The user id is read once, at creation, so the task
     * keeps the value the provider held at that moment.
     */
    public final SyncTask createSyncTask() {
        MatrixConfig matrixConfig = globalComponent.getMatrixConfig();
        Objects.requireNonNull(matrixConfig, "Cannot return null from a non-@Nullable component method");
        // The config is fetched and null-checked a second time for the resolver. The resolver and
        // the task share one instance only if the global component returns the same object on each
        // call.
        MatrixConfig resolverConfig = globalComponent.getMatrixConfig();
        Objects.requireNonNull(resolverConfig, "Cannot return null from a non-@Nullable component method");
        DisplayNameResolver displayNameResolver = new DisplayNameResolver(resolverConfig);
        String userId = userIdProvider.get();
        return new SyncTask(matrixConfig, displayNameResolver, userId);
    }

    public RoomDataSource createRoomDataSource() {
        // Each call creates a new RoomDataSource around the current session store.
        return new RoomDataSource(sessionStoreProvider.get());
    }

    @Override
    public NetworkConnectivityChecker getNetworkConnectivityChecker() {
        // Returns whatever the provider yields. Whether this is one shared checker or a new one
        // per call depends on how the provider is scoped.
        return connectivityCheckerProvider.get();
    }

    @Override
    public MatrixSession getSession() {
        // As with the checker, the provider's scoping decides whether every caller gets the same
        // session.
        return sessionProvider.get();
    }

    @Override
    public RoomService getRoomService() {
        return createRoomService();
    }

    public final DefaultSendToDeviceTask createSendToDeviceTask() {
        // Each call creates a new task from the current API and error handler instances.
        return new DefaultSendToDeviceTask(sessionApiProvider.get(), globalErrorHandlerProvider.get());
    }

    /**
     * Each provider below asks the global component again on every get() and keeps no value of its
     * own. Any caching therefore happens in the global component.
     */
    public static final class BackgroundDetectionObserverProvider implements ComponentProvider {
        public final GlobalComponent component;

        @Override
        public Object get() {
            BackgroundDetectionObserver observer = component.getBackgroundDetectionObserver();
            // A global component that returns null fails here with NullPointerException, so
            // callers of get() never see null from this provider. The same check appears in every
            // provider below except OptionalServiceProvider.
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
            // No null check is made, so a null from the global component reaches callers unchanged
            // and they have to handle it.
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
            // The type is used as declared on the global component, and the value is passed on
            // unchanged after the null check.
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
            Context context = component.getContext();
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }

        public ContextProvider(GlobalComponent component) {
            this.component = component;
        }
    }
}
