/*
 * Builds the app's object graph by hand. Each dependency sits behind a Provider created in the
 * constructor, and most are wrapped by DoubleCheck, so the first get() creates the instance and
 * later calls return the same one. Nothing is created until something calls get(), so the
 * constructor only wires lambdas, and providers reach each other through fields, create() and a
 * few helper methods. The application, services, broadcast receivers, Glide and the activity
 * component pull their objects out through the inject methods, the service builder and
 * ActivityComponentImpl's map of view model creators. All of these read the same providers and so
 * share their single instances.
 */
package app.di;

import android.app.NotificationManager;
import android.app.Service;

import app.push.MessagingInjector;
import app.room.NotificationSettings;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import de.miritra.chat.notifications.ChatMessagingService;
import de.miritra.mapp.push.MessagingService;
import news.NewsNotificationHandler;
import de.miritra.mapp.settings.AppSettingsViewModel;
import de.miritra.mapp.chat.available.AvailableChatRoomListViewModel;
import de.miritra.mapp.chat.available.AvailableChatRoomSearchViewModel;
import de.miritra.mapp.timetrack.AvailableUsersSearchViewModel;
import de.miritra.mapp.timetrack.AvailableUsersViewModel;
import app.ui.listeners.BackupForgotPasswordViewModel;
import de.miritra.mapp.boards.BoardPostCreateViewModel;
import de.miritra.mapp.boards.BoardPostListViewModel;
import de.miritra.mapp.boards.BoardsListViewModel;
import de.miritra.mapp.chat.image.ChatImageViewModel;
import de.miritra.mapp.chat.profile.ChatProfileViewModel;
import de.miritra.mapp.chat.roomdetail.ChatRoomDetailViewModel;
import de.miritra.mapp.chat.roomlist.ChatRoomListArchiveViewModel;
import de.miritra.mapp.chat.roomlist.ChatRoomListBaseMvRxViewModel;
import de.miritra.mapp.chat.roomlist.ChatRoomListViewModel;
import de.miritra.mapp.chat.roomdetail.ChatRoomMembersViewModel;
import de.miritra.mapp.chat.start.ChatStartViewModel;
import app.help.HelpViewModel;
import de.miritra.mapp.navigationmore.NavigationMoreViewModel;
import de.miritra.mapp.sops.SopDocumentListViewModel;
import de.miritra.mapp.sops.SopDocumentSearchViewModel;
import de.miritra.mapp.survey.SurveyResultViewModel;
import de.miritra.mapp.timetrack.TimeTrackViewModel;
import de.miritra.mapp.valdenor.ValdeNorViewModel;
import de.miritra.mapp.main.MainViewModel;
import app.main.MainState;
import app.password.ChangePasswordViewModel;
import app.password.ChangePasswordState;
import de.miritra.mapp.news.NewsListViewModel;
import news.NewsListState;
import de.miritra.mapp.news.NewsSearchListViewModel;
import news.NewsSearchListState;
import de.miritra.mapp.news.NewsDetailViewModel;
import news.NewsDetailState;
import de.miritra.mapp.boards.BoardPostDetailViewModel;
import app.ixrotor.BoardPostDetailState;
import de.miritra.mapp.boards.BoardPostSearchListViewModel;
import app.ixrotor.BoardPostSearchListState;
import de.miritra.mapp.boards.PersonalPostsListViewModel;
import app.ixrotor.PersonalPostsListState;
import app.ui.listeners.PrepareKeysBackupViewModel;
import app.ui.listeners.PrepareKeysBackupState;
import de.miritra.mapp.chat.backup.RestoreKeysViewModel;
import app.ui.listeners.RestoreKeysState;
import app.chat.AppInfo;
import chat.profile.UserRepository;
import chat.profile.UserRestService;
import de.miritra.chat.ChatSessionRepositoryImpl;
import org.gallarel.android.sdk.api.auth.AuthenticationService;
import app.push.PushRuleTriggerListener;
import app.room.PushTokenManager;
import app.chat.ChatServiceImpl;
import app.chat.ChatApi;
import de.miritra.chat.ChatRoomRepositoryImpl;
import de.miritra.chat.format.DisplayableEventFormatter;
import strings.StringSource;
import app.chat.UserNameCache;
import app.room.KeysBackupRepositoryImpl;
import app.room.ChatSessionProvider;
import de.miritra.chat.notifications.DisplayNameResolver;
import de.miritra.chat.notifications.NotifiableEventResolver;
import de.miritra.chat.notifications.NotificationDrawerManager;
import app.chat.ChatIntents;
import app.ixrotor.BoardsRepositoryImpl;
import app.ixrotor.BoardsRestService;
import app.survey.SurveyRepositoryImpl;
import app.survey.SurveyRestService;
import timetrack.TimeTrackRepositoryImpl;
import timetrack.TimeTrackRestService;
import app.help.SupportApiClient;
import app.help.SupportRestService;
import app.valdenor.SickNoteUploader;
import app.valdenor.SickNoteApi;
import app.valdenor.FileEncryptionUtils;
import de.miritra.mapp.valdenor.KeyEncryptionUtils;
import app.storage.FileCache;
import image.ImageCaptureUtils;
import app.valdenor.PictureStorage;
import image.BitmapUtils;
import de.miritra.mapp.core.LocalFileUtils;
import app.push.PushRepository;
import app.push.PushApi;
import app.push.PushController;
import repository.ConfigRepository;
import chat.profile.ChatRepository;
import app.room.RoomActions;
import app.room.RoomSource;
import app.chat.ChatService;
import app.room.RoomService;
import app.room.KeysBackupService;
import app.room.RoomStream;
import app.chat.LocalChatFileDao;
import app.ixrotor.BoardsRepository;
import app.survey.SurveyRepository;
import timetrack.TimeTrackRepository;
import app.help.SupportApi;
import app.valdenor.FileUploader2;
import de.miritra.mapp.core.App;
import de.miritra.mapp.core.AppLifecycleObserver;
import notification.NotificationUtils;
import android.app.Application;
import android.net.ConnectivityManager;
import java.io.File;
import app.settings.NewsSettingsViewModel;
import app.sops.ui.SopCategoryRepository;
import de.miritra.mapp.core.FileDownloader;
import de.miritra.mapp.news.NewsRepositoryImpl;
import de.miritra.mapp.sops.SopCategoryListViewModel;
import de.miritra.mapp.sops.SopRepositoryImpl;
import domain.DocumentCategoryDataSource;
import domain.DocumentDataSource;
import news.NewsRepository;
import news.NewsRestService;
import androidx.room.Room;
import java.util.Collections;
import app.data.contact.ContactRepository;
import app.data.contact.ContactRepositoryImpl;
import app.model.store.Store;
import app.model.store.SyncManager;
import app.password.LoginViewModel;
import app.sync2.ChangesService;
import de.miritra.mapp.auth.RequiredResyncViewModel;
import de.miritra.mapp.boards.Board;
import de.miritra.mapp.boards.PersonalPost;
import de.miritra.mapp.boards.PersonalPostAttachment;
import de.miritra.mapp.boards.Post;
import de.miritra.mapp.boards.PostAttachment;
import de.miritra.mapp.chat.user.AppUser;
import de.miritra.mapp.contact.Contact;
import de.miritra.mapp.contact.ContactDetailViewModel;
import de.miritra.mapp.contact.ContactListViewModel;
import de.miritra.mapp.contact.ContactSearchListViewModel;
import de.miritra.mapp.news.News;
import de.miritra.mapp.news.NewsCategory;
import de.miritra.mapp.news.NewsDocument;
import de.miritra.mapp.newscomments.NewsComment;
import de.miritra.mapp.newscomments.NewsCommentsCreateViewModel;
import de.miritra.mapp.newscomments.NewsCommentsListViewModel;
import de.miritra.mapp.persistence.AppDatabase;
import de.miritra.mapp.sops.Document;
import de.miritra.mapp.sops.DocumentCategory;
import de.miritra.mapp.survey.Survey;
import de.miritra.mapp.survey.SurveyQuestion;
import newscomments.ui.NewsCommentsRepository;
import newscomments.ui.NewsCommentsRestService;
import sync.SyncRepository;
import app.sync2.ChangesRepository;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.inject.Provider;

import app.config.ClientConfigurationRepository;
import app.model.store.ModelRegistry;
import app.model.store.ModelRegistryImpl;
import app.password.AuthRepository;
import app.password.AuthRepositoryImpl;
import app.password.AuthRestService;
import app.password.ForgotPasswordState;
import app.password.ForgotPasswordViewModel;
import app.password.RegisterViewModel;
import app.sync2.MoshiProvider;
import client.ClientRepository;
import dagger.internal.DoubleCheck;
import dagger.hilt.internal.GeneratedComponentManager;
import de.miritra.mapp.auth.PasswordValidator;
import de.miritra.mapp.network.AuthInterceptor;
import de.miritra.mapp.network.UuidJsonAdapter;
import de.miritra.staffice.R;
import de.miritra.mapp.staticcontent.LegalNoticeViewModel;
import de.miritra.mapp.staticcontent.PrivacyPolicyViewModel;
import de.miritra.mapp.staticcontent.TermsOfUseAcceptViewModel;
import de.miritra.mapp.staticcontent.TermsOfUseViewModel;
import legal.LegalNoticeState;
import legal.PrivacyPolicyState;
import legal.StaticContentRepository;
import legal.TermsOfUseState;
import legal.StaticContentRepositoryImpl;
import legal.StaticContentRestService;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import viewmodel.ViewModelCreator;

/**
 * The app's component, made by the program itself (no annotation processor): it holds one provider
 * for each dependency the app's classes ask for, and the activity component with the creator of
 * each view model.
 */
public final class AppComponents implements ApplicationComponent, ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent,
        receiver.BaseBroadcastReceiver.Injector, app.room.ChatGlideModule.GlideEntryPoint {
    /** The preference that holds the server's base URL; R.string.server_url is its default. */
    public static final String SERVER_URL = "server_url";

    public final Application application;
    /**
     * Assigned last in the constructor, after every provider field.
     */
    public final ActivityComponentImpl activityComponent;

    /**
     * The default shared preferences. They hold the SERVER_URL setting and the theme of
     * ClientConfigurationRepository, and they are also passed to AuthRepositoryImpl,
     * PushTokenManager, NotificationSettings and MainViewModel.
     */
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<RxSharedPreferences> settingsStoreProvider;
    public final Provider<Moshi> moshiProvider;
    public final Provider<MoshiProvider> moshiHolderProvider;
    public final Provider<ModelRegistry> modelRegistryProvider;
    /**
     * Gives the AuthRepositoryImpl. postDaoProvider is the same provider object, so both names
     * hand out one instance.
     */
    public final Provider<AuthRepository> apiInterceptorProvider;
    public final Provider<AuthRepository> postDaoProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Gives the single Retrofit instance that create() and toServer use.
     */
    public final Provider<Retrofit> retrofitHolder;
    public final Provider<ClientRepository> userCacheProvider;
    public final Provider<StaticContentRepository> staticContentRepositoryProvider;
    public final Provider<PasswordValidator> passwordValidatorProvider;
    public final Provider<AppDatabase> appDatabaseProvider;
    public final Provider<SyncManager> syncManagerProvider;
    public final Provider<SyncRepository> pushRestServiceProvider;
    public final Provider<ContactRepository> contactRepositoryProvider;
    public final Provider<NewsCommentsRepository> newsCommentDataSourceProvider;
    public final Provider<FileDownloader> fileDownloaderProvider;
    public final Provider<NewsRepository> newsSyncProviderWrapped;
    public final Provider<SopCategoryRepository> staticContentDaoProvider;
    public final Provider<ConfigRepository> configRepositoryProvider;
    public final Provider<ChatRepository> userDataSourceProvider;
    public final Provider<RoomActions> sessionStoreProvider;
    /** The chat homeserver login; the chat session store and the chat sync service share it. */
    public final Provider<AuthenticationService> chatAuthenticationProvider;
    public final Provider<RoomSource> chatSessionSettingsProvider;
    public final Provider<ChatService> chatRestServiceProviderWrapped;
    public final Provider<ChatService> chatSessionDataSourceProvider;
    public final Provider<RoomService> chatRoomRepositoryProvider;
    public final Provider<KeysBackupService> sessionCoreProvider;
    public final Provider<RoomStream> chatCacheProvider;
    public final Provider<NotificationDrawerManager> notificationDrawerManagerProvider;
    public final Provider<LocalChatFileDao> appDatabaseDaoProvider;
    public final Provider<BoardsRepository> boardsDataSourceProvider;
    public final Provider<SurveyRepository> surveyDataSourceProvider;
    public final Provider<TimeTrackRepository> timeTrackDataSourceProvider;
    public final Provider<SupportApi> helpDataSourceProvider;
    public final Provider<FileUploader2> valdeNorRepositoryProvider;
    public final Provider<FileCache> imageStoreProvider;
    public final Provider<ImageCaptureUtils> fileStoreProviderRaw;
    public final Provider<PictureStorage> fileStoreProvider;
    public final Provider<PictureStorage> pictureStoreProvider;
    public final Provider<LocalFileUtils> localFileUtilsProvider;
    public final Provider<PushController> pushRepositoryProvider;

    /**
     * The order of assignments matters. In Java, a lambda here may name a final field only after
     * that field is assigned, so each provider names only those assigned above it and reaches
     * later ones through methods such as create() and chatSessionListener(). Because the lambdas
     * run only on get(), the constructor itself creates no dependency besides the activity
     * component.
     */
    public AppComponents(Application application) {
        this.application = application;
        chatAuthenticationProvider = DoubleCheck.provider(() -> new AuthenticationService(application));
        sharedPreferencesProvider = DoubleCheck.provider(() -> PreferenceManager.getDefaultSharedPreferences(application));
        // RxSharedPreferences wraps the same preferences instance, so a write through either one
        // is seen by both.
        settingsStoreProvider = DoubleCheck.provider(() -> RxSharedPreferences.create(sharedPreferencesProvider.get()));
        // Dates are read and written in RFC 3339 form, and UUIDs go through UuidJsonAdapter.
        // nullSafe lets both handle JSON null without passing it to the adapters. The Retrofit
        // converter uses this same Moshi.
        moshiProvider = DoubleCheck.provider(() -> new Moshi.Builder()
                .add(Date.class, new Rfc3339DateJsonAdapter().nullSafe())
                .add(UUID.class, new UuidJsonAdapter().nullSafe())
                .build());
        moshiHolderProvider = DoubleCheck.provider(() -> new MoshiProvider(moshiProvider.get()));
        // The registry is built on the preference wrapper and the Moshi holder.
        // ClientConfigurationRepository, UserRepository and the sync manager all receive this one
        // instance.
        modelRegistryProvider = DoubleCheck.provider(() -> new ModelRegistryImpl(settingsStoreProvider.get(), moshiHolderProvider.get()));
        // Creating the repository calls create(), which builds Retrofit and the OkHttp client,
        // whose AuthInterceptor is built in turn. For this reason the interceptor receives
        // apiInterceptorProvider itself and not the repository: asking the provider for the
        // repository there would run the repository's creation again from inside itself, without
        // end.
        apiInterceptorProvider = DoubleCheck.provider(() -> new AuthRepositoryImpl(create(AuthRestService.class), sharedPreferencesProvider.get()));
        postDaoProvider = apiInterceptorProvider;
        // Interceptors run in the order they are added: AuthInterceptor first, then toServer,
        // which may change scheme, host and port just before the call leaves. Every client built
        // from this provider, including the file and news downloads, goes through both.
        okHttpClientProvider = DoubleCheck.provider(() -> new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(apiInterceptorProvider))
                .addInterceptor(this::toServer)
                .build());
        // Built once, with the server URL read at that moment; Retrofit rejects a base URL whose
        // path does not end in '/'. Later changes to the setting reach requests only through
        // toServer.
        retrofitHolder = DoubleCheck.provider(() -> new Retrofit.Builder()
                .baseUrl(serverUrl())
                .client(okHttpClientProvider.get())
                .addConverterFactory(MoshiConverterFactory.create(moshiProvider.get()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build());
        // The same ClientConfigurationRepository backs AppInfo, the terms, privacy and legal view
        // models and several others.
        userCacheProvider = DoubleCheck.provider(() -> new ClientConfigurationRepository(modelRegistryProvider.get(), sharedPreferencesProvider.get()));
        staticContentRepositoryProvider = DoubleCheck.provider(() -> new StaticContentRepositoryImpl(create(StaticContentRestService.class)));
        // Not scoped: every get() builds a new PasswordValidator.
        passwordValidatorProvider = PasswordValidator::new;
        // One database file, app.db, backs all the DAOs taken from it below.
        appDatabaseProvider = DoubleCheck.provider(() -> Room.databaseBuilder(application, AppDatabase.class, "app.db").build());
        // syncStores runs once, when the sync manager is first requested, and it requests the
        // database object for that.
        syncManagerProvider = DoubleCheck.provider(() -> new SyncManager(syncStores(appDatabaseProvider.get()), settingsStoreProvider.get(), modelRegistryProvider.get(), RESYNC_VERSION));
        // The sync manager combined with the changes REST service. App's lifecycle observer, the
        // news handler, MainViewModel and several other view models share this one instance.
        pushRestServiceProvider = DoubleCheck.provider(() -> new ChangesRepository(syncManagerProvider.get(), create(ChangesService.class)));
        contactRepositoryProvider = DoubleCheck.provider(() -> new ContactRepositoryImpl(appDatabaseProvider.get().getContactDao()));
        newsCommentDataSourceProvider = DoubleCheck.provider(() -> new NewsCommentsRepository(appDatabaseProvider.get().getNewsCommentDao(), create(NewsCommentsRestService.class)));
        // The downloader uses the shared OkHttp client, so its requests also pass AuthInterceptor
        // and toServer.
        fileDownloaderProvider = DoubleCheck.provider(() -> new FileDownloader(connectivityManager(), okHttpClientProvider.get()));
        // News files go under files/news in the app's private storage, and the repository gets
        // four data access objects from the same database.
        newsSyncProviderWrapped = DoubleCheck.provider(() -> {
            AppDatabase db = appDatabaseProvider.get();
            return new NewsRepositoryImpl(db.getNewsDao(), db.getNewsCategoryDao(), db.getNewsDocumentSink(), db.getNewsDocumentSource(),
                    create(NewsRestService.class), okHttpClientProvider.get(), connectivityManager(), new File(application.getFilesDir(), "news"));
        });
        // The casts make the DAOs fit the repository's data source parameters. A DAO that does not
        // implement them throws ClassCastException when this provider is first asked. Downloaded
        // documents go to files/documents.
        staticContentDaoProvider = DoubleCheck.provider(() -> new SopRepositoryImpl((DocumentDataSource) appDatabaseProvider.get().getDocumentDao(),
                (DocumentCategoryDataSource) appDatabaseProvider.get().getDocumentCategoryDao(), fileDownloaderProvider.get(), new File(application.getFilesDir(), "documents")));
        // AppInfo wraps the configuration repository. The chat session store and the push token
        // manager both receive this one AppInfo.
        configRepositoryProvider = DoubleCheck.provider(() -> new AppInfo(userCacheProvider.get()));
        userDataSourceProvider = DoubleCheck.provider(() -> new UserRepository(modelRegistryProvider.get(), appDatabaseProvider.get().getChatUserSource(), create(UserRestService.class)));
        // The listener set is passed as a lambda, so chatSessionListener(), and with it the push
        // token manager, is fetched only when the session store calls it. In turn, the push token
        // manager receives sessionStoreProvider unresolved. If either side resolved the other
        // eagerly, each provider would start building the other during its own creation.
        sessionStoreProvider = DoubleCheck.provider(() -> new ChatSessionRepositoryImpl(chatAuthenticationProvider.get(), application, configRepositoryProvider.get(),
                () -> Collections.singleton(chatSessionListener())));
        notificationDrawerManagerProvider = DoubleCheck.provider(() -> new NotificationDrawerManager(application, new ChatIntents()));
        // PushRuleTriggerListener gets the drawer's provider and a resolver of its own; the
        // messaging service builds a second, separate NotifiableEventResolver.
        chatSessionSettingsProvider = DoubleCheck.provider(() -> new PushTokenManager(configRepositoryProvider.get(), sessionStoreProvider,
                new PushRuleTriggerListener(notificationDrawerManagerProvider, new NotifiableEventResolver(new DisplayNameResolver())), application, sharedPreferencesProvider.get()));
        // Session store, user repository and push token manager are resolved when the service is
        // built. The auth repository is passed as a provider, and ChatApi is created through a
        // lambda only when asked for.
        chatRestServiceProviderWrapped = DoubleCheck.provider(() -> new ChatServiceImpl(sessionStoreProvider.get(), userDataSourceProvider.get(), chatSessionSettingsProvider.get(), apiInterceptorProvider, () -> create(ChatApi.class)));
        // Same provider object, so both names give the same ChatServiceImpl.
        chatSessionDataSourceProvider = chatRestServiceProviderWrapped;
        // The formatter gets a string source, the application and a UserNameCache over the
        // database's chat user source, the same source UserRepository reads.
        chatRoomRepositoryProvider = DoubleCheck.provider(() -> new ChatRoomRepositoryImpl(sessionStoreProvider.get(),
                new DisplayableEventFormatter(new StringSource(application), application, new UserNameCache(appDatabaseProvider.get().getChatUserSource()))));
        // KeysBackupRepositoryImpl and ChatSessionProvider below both work on the one scoped
        // session store.
        sessionCoreProvider = DoubleCheck.provider(() -> new KeysBackupRepositoryImpl(sessionStoreProvider.get()));
        chatCacheProvider = DoubleCheck.provider(() -> new ChatSessionProvider(sessionStoreProvider.get(), () -> application));
        // Not scoped: each get() asks the database for its LocalChatFileDao again.
        appDatabaseDaoProvider = () -> appDatabaseProvider.get().getLocalChatFileDao();
        // Boards, surveys and time tracking each take their data access objects from the one
        // database, plus a REST service made by create().
        boardsDataSourceProvider = DoubleCheck.provider(() -> {
            AppDatabase db = appDatabaseProvider.get();
            return new BoardsRepositoryImpl(db.getBoardRepository(), db.getPostRepository(), db.getPersonalPostRepository(),
                    db.getPostAttachmentRepository(), db.getPersonalPostAttachmentsDao(), create(BoardsRestService.class));
        });
        surveyDataSourceProvider = DoubleCheck.provider(() -> {
            AppDatabase db = appDatabaseProvider.get();
            return new SurveyRepositoryImpl(db.getSurveysDao(), db.getSurveyQuestionsDao(), db.getSurveyVotedDao(), create(SurveyRestService.class));
        });
        timeTrackDataSourceProvider = DoubleCheck.provider(() -> new TimeTrackRepositoryImpl(appDatabaseProvider.get().getTimeTrackDao(), create(TimeTrackRestService.class)));
        helpDataSourceProvider = DoubleCheck.provider(() -> new SupportApiClient(create(SupportRestService.class)));
        // The encryption helpers are created with the uploader; only the uploader itself is
        // scoped.
        valdeNorRepositoryProvider = DoubleCheck.provider(() -> new SickNoteUploader(create(SickNoteApi.class), new FileEncryptionUtils(), new KeyEncryptionUtils()));
        imageStoreProvider = DoubleCheck.provider(() -> new FileCache(application));
        // DoubleCheck.lazy over the already scoped FileCache provider defers creation until
        // ImageCaptureUtils first uses it, and it yields the same FileCache that
        // imageStoreProvider gives.
        fileStoreProviderRaw = DoubleCheck.provider(() -> new ImageCaptureUtils(application, DoubleCheck.lazy(imageStoreProvider)));
        // Pictures are kept in files/pictures. pictureStoreProvider is the same provider, so both
        // names share one PictureStorage.
        fileStoreProvider = DoubleCheck.provider(() -> new PictureStorage(new BitmapUtils(application), fileStoreProviderRaw.get(), new File(application.getFilesDir(), "pictures")));
        pictureStoreProvider = fileStoreProvider;
        // The capture file is the fixed path camera.jpg in the cache directory; FileCache and
        // ImageCaptureUtils are the shared scoped instances.
        localFileUtilsProvider = DoubleCheck.provider(() -> new LocalFileUtils(application, new BitmapUtils(application), imageStoreProvider.get(),
                fileStoreProviderRaw.get(), new File(application.getCacheDir(), "camera.jpg")));
        // PushApi is created through a lambda, so the push repository can exist before Retrofit is
        // built.
        pushRepositoryProvider = DoubleCheck.provider(() -> new PushRepository(settingsStoreProvider.get(), () -> create(PushApi.class)));
        // Created last, so every provider field is assigned by the time this object is handed to
        // the activity component and its factories.
        this.activityComponent = new ActivityComponentImpl(this);
    }

    /** The version of the local data; a higher one than the stored makes the next sync a full one. */
    public static final int RESYNC_VERSION = 1;

    /** The store that the sync writes each synced class into. */
    static Map<Class<?>, Store<?>> syncStores(AppDatabase db) {
        // Keys are model classes, and values are the data access objects for them. Each cast is
        // checked at run time, so one that is not a Store throws ClassCastException when this map
        // is built. A HashMap holds one store per class, so putting the same class twice keeps
        // only the later store.
        Map<Class<?>, Store<?>> stores = new HashMap<>();
        stores.put(News.class, db.getNewsDao());
        stores.put(NewsCategory.class, (Store<?>) db.getNewsCategoryDao());
        stores.put(Contact.class, (Store<?>) db.getContactDao());
        stores.put(Document.class, (Store<?>) db.getDocumentDao());
        stores.put(DocumentCategory.class, (Store<?>) db.getDocumentCategoryDao());
        stores.put(NewsDocument.class, (Store<?>) db.getNewsDocumentRepository());
        stores.put(AppUser.class, (Store<?>) db.getChatUserSource());
        stores.put(Survey.class, (Store<?>) db.getSurveysDao());
        stores.put(SurveyQuestion.class, (Store<?>) db.getSurveyQuestionsDao());
        stores.put(NewsComment.class, (Store<?>) db.getNewsCommentDao());
        stores.put(Board.class, (Store<?>) db.getBoardRepository());
        stores.put(Post.class, (Store<?>) db.getPostRepository());
        stores.put(PersonalPost.class, (Store<?>) db.getPersonalPostRepository());
        stores.put(PostAttachment.class, (Store<?>) db.getPostAttachmentRepository());
        stores.put(PersonalPostAttachment.class, (Store<?>) db.getPersonalPostAttachmentsDao());
        return stores;
    }

    /** A REST service of the server, by its Retrofit interface. */
    public <T> T create(Class<T> service) {
        // Retrofit builds a new service implementation on every call. The first call anywhere also
        // builds Retrofit and so fixes its base URL for the life of this object.
        return retrofitHolder.get().create(service);
    }

    private ConnectivityManager connectivityManager() {
        return (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** The server's base URL: the SERVER_URL setting, else R.string.server_url. */
    public String serverUrl() {
        // Read on every call, so a changed setting shows up in the next call; toServer depends on
        // that.
        return sharedPreferencesProvider.get().getString(SERVER_URL, application.getString(R.string.server_url));
    }

    /**
     * Sends a call made against the base URL that Retrofit was built with to the server that the
     * SERVER_URL setting names now, so a changed setting takes effect without a restart.
     */
    private okhttp3.Response toServer(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        // Example: Retrofit was built for host A on port 443, and the setting now names host B on
        // port 8443. A request to A:443 then goes to B:8443 with the same path and query. A
        // request to any other host, or one made while the setting still equals the built URL,
        // passes unchanged. Only scheme, host and port are swapped, never the path.
        okhttp3.Request request = chain.request();
        okhttp3.HttpUrl built = retrofitHolder.get().baseUrl();
        // HttpUrl.get throws IllegalArgumentException if the setting is not a valid http or https
        // URL, and that happens for every request this client sends.
        okhttp3.HttpUrl server = okhttp3.HttpUrl.get(serverUrl());
        okhttp3.HttpUrl url = request.url();
        if (url.host().equals(built.host()) && url.port() == built.port() && !built.equals(server)) {
            url = url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }

    /** Fills in what App reads in onCreate. */
    @Override
    public void injectApp(App app) {
        // NotificationUtils is new on each call, while the lifecycle observer gets the scoped
        // sync, push, auth and chat session instances.
        app.notificationUtils = new NotificationUtils(app);
        app.appLifecycleObserver = new AppLifecycleObserver(app, pushRestServiceProvider.get(), pushRepositoryProvider.get(),
                apiInterceptorProvider.get(), sessionStoreProvider.get());
    }

    /** Fills in what the chat notifications' action receiver reads. */
    @Override
    public void injectNotificationBroadcastReceiver(de.miritra.chat.notifications.NotificationBroadcastReceiver receiver) {
        // Fills the receiver's fields with the scoped session store, room repository and
        // notification drawer, the same instances the rest of the app uses.
        receiver.sessionRepository = sessionStoreProvider.get();
        receiver.roomRepository = chatRoomRepositoryProvider.get();
        receiver.notificationDrawerManager = notificationDrawerManagerProvider.get();
    }

    /** The chat's Glide loaders (ChatGlideModule asks the app for them): events and chat content urls, through the chat session's files. */
    @Override
    public app.room.ChatEventModelLoader.Factory modelLoaderFactory() {
        // Each call builds a new factory over a new SessionFileSource, but every such source wraps
        // the one scoped session store.
        return new app.room.ChatEventModelLoader.Factory(new app.room.SessionFileSource(sessionStoreProvider.get()));
    }

    @Override
    public app.room.ChatUrlModelLoader.Factory stringLoaderFactory() {
        return new app.room.ChatUrlModelLoader.Factory(new app.room.SessionFileSource(sessionStoreProvider.get()));
    }

    /** The messaging service's component (ServiceComponentManager asks the app for it). */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Returns a new ServiceComponentImpl on every call. It keeps no state besides this object,
        // so every instance injects the same scoped objects.
        return new ServiceComponentImpl(this);
    }

    /** Fills in what MessagingService reads (the push registration, the news handler and the chat's) and what ChatSyncService reads. */
    public static final class ServiceComponentImpl implements ServiceComponentBuilder, ServiceComponent, MessagingInjector, app.room.SyncServiceCallback {
        private final AppComponents app;

        ServiceComponentImpl(AppComponents app) {
            this.app = app;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            // The service passed in is ignored, so every service gets objects from the same
            // providers.
            return this;
        }

        @Override
        public ServiceComponent build() {
            // The builder is also the component, so build() returns this same object.
            return this;
        }

        @Override
        public void injectChatSyncService(de.miritra.chat.ChatSyncService syncService) {
            // The sync service gets the same AuthenticationService that the chat session store was
            // built with.
            syncService.authenticationService = app.chatAuthenticationProvider.get();
        }

        @Override
        public void inject(MessagingService service) {
            Application application = app.application;
            // Only the push repository and the providers read here are shared. The handler set,
            // NotificationSettings, ChatMessagingService and its resolver are built new on every
            // inject.
            service.pushRepository = app.pushRepositoryProvider.get();
            // The handler set holds only the news handler, and Collections.singleton gives a set
            // that cannot be changed. The application and the notification manager are passed as
            // lambdas and looked up only when called.
            service.handlers = Collections.singleton(new NewsNotificationHandler(app.apiInterceptorProvider.get(), app.pushRestServiceProvider.get(),
                    app.newsSyncProviderWrapped.get(), () -> application, app.moshiProvider,
                    () -> (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE)));
            // ChatMessagingService gets the push token manager twice: once resolved, and once as
            // the provider inside NotificationSettings.
            service.chatMessagingService = new ChatMessagingService(app.sessionStoreProvider.get(),
                    new NotificationSettings(app.sharedPreferencesProvider.get(), app.chatSessionSettingsProvider), app.chatSessionSettingsProvider.get(),
                    app.notificationDrawerManagerProvider.get(), new NotifiableEventResolver(new DisplayNameResolver()), app.connectivityManager(),
                    () -> application);
        }
    }

    /** The chat session listener: the push token manager, which hands the push rule listener each new session. */
    private app.room.RoomListener chatSessionListener() {
        // The push token manager built for chatSessionSettingsProvider must implement
        // RoomListener, or this cast throws ClassCastException when the session store calls its
        // listener supplier.
        return (app.room.RoomListener) chatSessionSettingsProvider.get();
    }

    /** The component of the app that [context] belongs to. */
    public static AppComponents from(Context context) {
        // The application context must be a GeneratedComponentManager whose component is this
        // class, or the casts throw ClassCastException. Any Context of the app leads to the same
        // AppComponents.
        Object app = context.getApplicationContext();
        return (AppComponents) ((GeneratedComponentManager<?>) app).generatedComponent();
    }

    /** Creates the view models, each with its dependencies from [appComponent]. */
    public static final class ActivityComponentImpl {
        public final ActivityComponentImpl self = this;
        public final ActivityComponentImpl activityComponentImpl = this;
        public final AppComponents appComponent;
        /**
         * Keyed by view model class. Each creator takes the initial state object and casts it to
         * that view model's state class, so a state of another type throws ClassCastException.
         */
        public final Map<Class<?>, ViewModelCreator> viewModelCreators = new HashMap<>();

        ActivityComponentImpl(AppComponents appComponent) {
            this.appComponent = appComponent;
            viewModelCreators.put(RegisterViewModel.class, new ScreenViewModelFactory(this));
            viewModelCreators.put(LoginViewModel.class, new UserViewModelFactory(this));
            viewModelCreators.put(RequiredResyncViewModel.class, new RequiredResyncViewModelFactory(this));
            viewModelCreators.put(ContactListViewModel.class, new ContactListViewModelFactory(this));
            viewModelCreators.put(ContactDetailViewModel.class, new ContactDetailViewModelFactory(this));
            viewModelCreators.put(ContactSearchListViewModel.class, new ContactSearchListViewModelFactory(this));
            viewModelCreators.put(NewsCommentsCreateViewModel.class, new NewsCommentsCreateViewModelFactory(this));
            viewModelCreators.put(NewsCommentsListViewModel.class, new NewsCommentsListViewModelFactory(this));
            viewModelCreators.put(NewsSettingsViewModel.class, new StateViewModelFactory(this));
            viewModelCreators.put(SopCategoryListViewModel.class, new SopCategoryListViewModelFactory(this));
            viewModelCreators.put(TermsOfUseAcceptViewModel.class, new TermsOfUseAcceptViewModelFactory(this));
            // Lambda creators resolve their providers each time they run, so every view model gets
            // the app's single scoped instances rather than copies.
            viewModelCreators.put(ForgotPasswordViewModel.class, state ->
                    new ForgotPasswordViewModel((ForgotPasswordState) state, appComponent.apiInterceptorProvider.get()));
            viewModelCreators.put(TermsOfUseViewModel.class, state ->
                    new TermsOfUseViewModel((TermsOfUseState) state, appComponent.userCacheProvider.get()));
            viewModelCreators.put(PrivacyPolicyViewModel.class, state ->
                    new PrivacyPolicyViewModel((PrivacyPolicyState) state, appComponent.userCacheProvider.get()));
            viewModelCreators.put(LegalNoticeViewModel.class, state ->
                    new LegalNoticeViewModel((LegalNoticeState) state, appComponent.userCacheProvider.get()));
            viewModelCreators.put(AppSettingsViewModel.class, new AppSettingsViewModelFactory(this));
            viewModelCreators.put(AvailableChatRoomListViewModel.class, new AvailableChatRoomListViewModelFactory(this));
            viewModelCreators.put(AvailableChatRoomSearchViewModel.class, new AvailableChatRoomSearchViewModelFactory(this));
            viewModelCreators.put(AvailableUsersSearchViewModel.class, new AvailableUsersSearchViewModelFactory(this));
            viewModelCreators.put(AvailableUsersViewModel.class, new AvailableUsersViewModelFactory(this));
            viewModelCreators.put(BackupForgotPasswordViewModel.class, new ItemViewModelFactory(this));
            viewModelCreators.put(BoardPostCreateViewModel.class, new BoardPostCreateViewModelFactory(this));
            viewModelCreators.put(BoardPostListViewModel.class, new BoardPostListViewModelFactory(this));
            viewModelCreators.put(BoardsListViewModel.class, new BoardsListViewModelFactory(this));
            viewModelCreators.put(ChatImageViewModel.class, new ChatImageViewModelFactory(this));
            // ChatImageViewModel2 receives the providers themselves, so the file utilities and the
            // cache are resolved only when it asks for them.
            viewModelCreators.put(app.chat.image.ChatImageViewModel2.class, state -> new app.chat.image.ChatImageViewModel2(
                    (app.chat.image.ImagePreviewState) state, appComponent.localFileUtilsProvider, appComponent.imageStoreProvider));
            viewModelCreators.put(ChatProfileViewModel.class, new ChatProfileViewModelFactory(this));
            viewModelCreators.put(ChatRoomDetailViewModel.class, new ChatRoomDetailViewModelFactory(this));
            viewModelCreators.put(ChatRoomListArchiveViewModel.class, new ChatRoomListArchiveViewModelFactory(this));
            viewModelCreators.put(ChatRoomListBaseMvRxViewModel.class, new ChatRoomListBaseViewModelFactory(this));
            viewModelCreators.put(ChatRoomListViewModel.class, new ChatRoomListViewModelFactory(this));
            viewModelCreators.put(ChatRoomMembersViewModel.class, new ChatRoomMembersViewModelFactory(this));
            viewModelCreators.put(ChatStartViewModel.class, new ChatStartViewModelFactory(this));
            viewModelCreators.put(HelpViewModel.class, new ConversationViewModelFactory(this));
            viewModelCreators.put(NavigationMoreViewModel.class, new NavigationMoreViewModelFactory(this));
            viewModelCreators.put(SopDocumentListViewModel.class, new SopDocumentListViewModelFactory(this));
            viewModelCreators.put(SopDocumentSearchViewModel.class, new SopDocumentSearchViewModelFactory(this));
            viewModelCreators.put(SurveyResultViewModel.class, new SurveyResultViewModelFactory(this));
            viewModelCreators.put(TimeTrackViewModel.class, new TimeTrackViewModelFactory(this));
            viewModelCreators.put(ValdeNorViewModel.class, new ValdeNorViewModelFactory(this));
            // MainViewModel gets sessionStoreProvider unresolved, while all its other dependencies
            // are resolved when the view model is made.
            viewModelCreators.put(MainViewModel.class, state -> new MainViewModel((MainState) state, appComponent.pushRestServiceProvider.get(),
                    appComponent.pushRepositoryProvider.get(), appComponent.chatRestServiceProviderWrapped.get(), appComponent.apiInterceptorProvider.get(),
                    appComponent.sessionStoreProvider, appComponent.userCacheProvider.get(), appComponent.newsSyncProviderWrapped.get(),
                    appComponent.userDataSourceProvider.get(), appComponent.sharedPreferencesProvider.get(), appComponent.chatRoomRepositoryProvider.get()));
            viewModelCreators.put(ChangePasswordViewModel.class, state -> new ChangePasswordViewModel((ChangePasswordState) state,
                    appComponent.apiInterceptorProvider.get(), appComponent.passwordValidatorProvider.get(), appComponent.userCacheProvider.get(),
                    appComponent.pushRestServiceProvider.get(), appComponent.sessionStoreProvider.get()));
            viewModelCreators.put(NewsListViewModel.class, state -> new NewsListViewModel((NewsListState) state,
                    appComponent.newsSyncProviderWrapped.get(), appComponent.pushRestServiceProvider.get(), appComponent.userCacheProvider.get()));
            viewModelCreators.put(NewsSearchListViewModel.class, state -> new NewsSearchListViewModel((NewsSearchListState) state,
                    appComponent.newsSyncProviderWrapped.get(), appComponent.userCacheProvider.get()));
            // NewsDetailViewModel gets the file downloader as a provider, while the survey,
            // comment and auth repositories are resolved at creation.
            viewModelCreators.put(NewsDetailViewModel.class, state -> new NewsDetailViewModel((NewsDetailState) state,
                    appComponent.newsSyncProviderWrapped.get(), appComponent.fileDownloaderProvider, appComponent.surveyDataSourceProvider.get(),
                    appComponent.newsCommentDataSourceProvider.get(), appComponent.apiInterceptorProvider.get(), appComponent.userCacheProvider.get()));
            viewModelCreators.put(BoardPostDetailViewModel.class, state -> new BoardPostDetailViewModel((BoardPostDetailState) state,
                    appComponent.boardsDataSourceProvider.get(), appComponent.apiInterceptorProvider.get(), appComponent.userDataSourceProvider.get()));
            viewModelCreators.put(BoardPostSearchListViewModel.class, state -> new BoardPostSearchListViewModel((BoardPostSearchListState) state,
                    appComponent.boardsDataSourceProvider.get(), appComponent.apiInterceptorProvider.get(), appComponent.userDataSourceProvider.get()));
            viewModelCreators.put(PersonalPostsListViewModel.class, state -> new PersonalPostsListViewModel((PersonalPostsListState) state,
                    appComponent.boardsDataSourceProvider.get(), appComponent.apiInterceptorProvider.get(), appComponent.pushRestServiceProvider.get()));
            // Both key backup view models share the one KeysBackupRepositoryImpl, which sits on
            // the scoped chat session store.
            viewModelCreators.put(PrepareKeysBackupViewModel.class, state -> new PrepareKeysBackupViewModel((PrepareKeysBackupState) state,
                    appComponent.passwordValidatorProvider.get(), appComponent.sessionCoreProvider.get()));
            viewModelCreators.put(RestoreKeysViewModel.class, state -> new RestoreKeysViewModel((RestoreKeysState) state, appComponent.sessionCoreProvider.get()));
        }
    }
}
