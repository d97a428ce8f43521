package app.di;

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
import sync.SyncRepositoryImpl;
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
public final class AppComponents {
    /** The preference that holds the server's base URL; R.string.server_url is its default. */
    public static final String SERVER_URL = "server_url";

    public final Application application;
    public final ActivityComponentImpl activityComponent;

    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<RxSharedPreferences> settingsStoreProvider;
    public final Provider<Moshi> moshiProvider;
    public final Provider<MoshiProvider> moshiHolderProvider;
    public final Provider<ModelRegistry> modelRegistryProvider;
    public final Provider<AuthRepository> apiInterceptorProvider;
    public final Provider<AuthRepository> postDaoProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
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

    public AppComponents(Application application) {
        this.application = application;
        sharedPreferencesProvider = DoubleCheck.provider(() -> PreferenceManager.getDefaultSharedPreferences(application));
        settingsStoreProvider = DoubleCheck.provider(() -> RxSharedPreferences.create(sharedPreferencesProvider.get()));
        moshiProvider = DoubleCheck.provider(() -> new Moshi.Builder()
                .add(Date.class, new Rfc3339DateJsonAdapter().nullSafe())
                .add(UUID.class, new UuidJsonAdapter().nullSafe())
                .build());
        moshiHolderProvider = DoubleCheck.provider(() -> new MoshiProvider(moshiProvider.get()));
        modelRegistryProvider = DoubleCheck.provider(() -> new ModelRegistryImpl(settingsStoreProvider.get(), moshiHolderProvider.get()));
        apiInterceptorProvider = DoubleCheck.provider(() -> new AuthRepositoryImpl(create(AuthRestService.class), sharedPreferencesProvider.get()));
        postDaoProvider = apiInterceptorProvider;
        okHttpClientProvider = DoubleCheck.provider(() -> new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(apiInterceptorProvider))
                .build());
        retrofitHolder = DoubleCheck.provider(() -> new Retrofit.Builder()
                .baseUrl(serverUrl())
                .client(okHttpClientProvider.get())
                .addConverterFactory(MoshiConverterFactory.create(moshiProvider.get()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build());
        userCacheProvider = DoubleCheck.provider(() -> new ClientConfigurationRepository(modelRegistryProvider.get(), sharedPreferencesProvider.get()));
        staticContentRepositoryProvider = DoubleCheck.provider(() -> new StaticContentRepositoryImpl(create(StaticContentRestService.class)));
        passwordValidatorProvider = PasswordValidator::new;
        appDatabaseProvider = DoubleCheck.provider(() -> Room.databaseBuilder(application, AppDatabase.class, "app.db").build());
        syncManagerProvider = DoubleCheck.provider(() -> new SyncManager(syncStores(appDatabaseProvider.get()), settingsStoreProvider.get(), modelRegistryProvider.get(), RESYNC_VERSION));
        pushRestServiceProvider = DoubleCheck.provider(() -> new SyncRepositoryImpl(create(ChangesService.class), syncManagerProvider.get(), Collections.emptySet()));
        contactRepositoryProvider = DoubleCheck.provider(() -> new ContactRepositoryImpl(appDatabaseProvider.get().getContactDao()));
        newsCommentDataSourceProvider = DoubleCheck.provider(() -> new NewsCommentsRepository(appDatabaseProvider.get().getNewsCommentDao(), create(NewsCommentsRestService.class)));
        fileDownloaderProvider = DoubleCheck.provider(() -> new FileDownloader(connectivityManager(), okHttpClientProvider.get()));
        newsSyncProviderWrapped = DoubleCheck.provider(() -> {
            AppDatabase db = appDatabaseProvider.get();
            return new NewsRepositoryImpl(db.getNewsDao(), db.getNewsCategoryDao(), db.getNewsDocumentSink(), db.getNewsDocumentSource(),
                    create(NewsRestService.class), okHttpClientProvider.get(), connectivityManager(), new File(application.getFilesDir(), "news"));
        });
        staticContentDaoProvider = DoubleCheck.provider(() -> new SopRepositoryImpl((DocumentDataSource) appDatabaseProvider.get().getDocumentDao(),
                (DocumentCategoryDataSource) appDatabaseProvider.get().getDocumentCategoryDao(), fileDownloaderProvider.get(), new File(application.getFilesDir(), "documents")));
        this.activityComponent = new ActivityComponentImpl(this);
    }

    /** The version of the local data; a higher one than the stored makes the next sync a full one. */
    public static final int RESYNC_VERSION = 1;

    /** The store that the sync writes each synced class into. */
    static Map<Class<?>, Store<?>> syncStores(AppDatabase db) {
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
        return retrofitHolder.get().create(service);
    }

    private ConnectivityManager connectivityManager() {
        return (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** The server's base URL: the SERVER_URL setting, else R.string.server_url. */
    public String serverUrl() {
        return sharedPreferencesProvider.get().getString(SERVER_URL, application.getString(R.string.server_url));
    }

    /** The component of the app that [context] belongs to. */
    public static AppComponents from(Context context) {
        Object app = context.getApplicationContext();
        return (AppComponents) ((GeneratedComponentManager<?>) app).generatedComponent();
    }

    /** Creates the view models, each with its dependencies from [appComponent]. */
    public static final class ActivityComponentImpl {
        public final ActivityComponentImpl self = this;
        public final ActivityComponentImpl activityComponentImpl = this;
        public final AppComponents appComponent;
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
            viewModelCreators.put(ForgotPasswordViewModel.class, state ->
                    new ForgotPasswordViewModel((ForgotPasswordState) state, appComponent.apiInterceptorProvider.get()));
            viewModelCreators.put(TermsOfUseViewModel.class, state ->
                    new TermsOfUseViewModel((TermsOfUseState) state, appComponent.userCacheProvider.get()));
            viewModelCreators.put(PrivacyPolicyViewModel.class, state ->
                    new PrivacyPolicyViewModel((PrivacyPolicyState) state, appComponent.userCacheProvider.get()));
            viewModelCreators.put(LegalNoticeViewModel.class, state ->
                    new LegalNoticeViewModel((LegalNoticeState) state, appComponent.userCacheProvider.get()));
        }
    }
}
