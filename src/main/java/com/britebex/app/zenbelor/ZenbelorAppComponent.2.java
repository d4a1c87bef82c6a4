/*
 * Builds and holds the application's object graph: the network clients, database, repositories and
 * upload helpers, plus the builders that later create per-screen and per-service injectors. The
 * constructor runs initialize once, which assigns the provider fields in a fixed order because
 * each factory captures the providers handed to it. Most application-wide bindings are wrapped in
 * DoubleCheck, so the first get() builds the object and later calls return that same object. The
 * builder providers hand out a new builder on every call. The upload service and job injectors
 * nested here take shared objects from this component's providers and build their per-injection
 * helpers themselves before setting them on the service.
 */
package com.britebex.app.zenbelor;

import android.content.Context;

import app.di.AccountActivitySubcomponent;
import app.di.AccountCreationFragmentInjector;
import app.di.ApiClientFactory;
import app.di.ApiClientHolderFactory;
import app.di.ApiConfigFactory;
import app.di.AppContextFactory;
import app.di.AugmentedQrFragmentInjector;
import app.di.AuthRetrofitFactory;
import app.di.AuthenticationDialogFragmentInjector;
import app.di.AuthenticationFragmentInjector;
import app.di.BaseOkHttpClientFactory;
import app.di.ConsumptionActivitySubcomponent;
import app.di.DataRepositoryFactory;
import app.di.DataSourceFactoryProvider;
import app.di.DatabaseModule;
import app.di.DisplayNameFragmentInjector;
import app.di.ExecutorProvider;
import app.di.FeedFragmentInjector;
import app.di.ZenbelorApiFactory;
import app.di.ZenbelorApiServiceFactory;
import app.di.ZenbelorDatabaseFactory;
import app.di.ZenbelorPlaybackSettingsInjector;
import app.di.FullscreenMediaFragmentInjector;
import app.di.GroupCreationSubcomponent;
import app.di.GroupFragmentSubcomponent;
import app.di.GroupSettingsSubcomponent;
import app.di.GroupSubcomponent;
import app.di.GroupThemePickerFragmentInjector;
import app.di.GsonConverterFactoryFactory;
import app.di.LanguagePickerFragmentInjector;
import com.britebex.app.zenbelor.ListFragmentSubcomponent;
import app.di.MediaHelperProviderFactory;
import app.di.MixtapeActivitySubcomponent;
import app.di.NetworkModule;
import app.di.OkHttpClientFactory;
import app.di.PlainQrSubcomponent;
import com.britebex.app.zenbelor.PlayerFragmentSubcomponent;
import app.di.ProfileFragmentInjector;
import com.britebex.app.zenbelor.QrScanSubcomponent;
import app.di.RepliesBottomSheetInjector;
import app.di.ResponseApiFactory;
import app.di.ResponseBottomSheetInjector;
import app.di.ResponseDetailSubcomponent;
import app.di.ResponseInfoSubcomponent;
import com.britebex.app.zenbelor.ResponseUploadConfirmationSubcomponent;
import com.britebex.app.zenbelor.ResponseUploadJobInjector;
import app.di.ResponseUploadServiceInjector;
import app.di.ResponseUploadSubcomponent;
import app.di.RetrofitFactory;
import com.britebex.app.zenbelor.ReviewAppDialogComponent;
import com.britebex.app.zenbelor.SettingsActivitySubcomponent;
import com.britebex.app.zenbelor.SettingsFragmentSubcomponent;
import com.britebex.app.zenbelor.SplashActivityInjector;
import app.di.StickerApiFactory;
import app.di.StickerPickerFragmentInjector;
import com.britebex.app.zenbelor.SupportActivityComponent;
import app.di.TopicDetailsEntryFragmentInjector;
import app.di.TopicFragmentInjector;
import app.di.TopicRepositoryFactory;
import app.di.TopicSettingsFragmentInjector;
import app.di.UploadClientFactory;
import app.di.UploadModule;
import app.di.WelcomeActivityInjector;
import app.media.MediaHelper;
import app.media.MediaHelperProvider;
import app.upload.ResponseUploadJobServiceMembersInjector;
import app.upload.StoredResponseCleaner;
import app.welcome.WelcomeApiInteractorFactory;

import com.zenbelor.api.ApiClient;
import com.zenbelor.api.ApiClientHolder;
import com.zenbelor.api.ApiConfig;
import com.zenbelor.api.ApiService;
import com.zenbelor.api.ApiServiceFactory;
import com.zenbelor.api.ResponseApi;
import com.zenbelor.api.StickerApi;
import com.zenbelor.api.UploadApi;
import com.zenbelor.core.auth.view.AccountCreationFragment;
import com.zenbelor.core.auth.view.AuthenticationFragment;
import com.zenbelor.core.auth.viewmodel.AuthViewModel;
import com.zenbelor.core.auth.viewmodel.AuthWelcomeViewModelFactory;
import com.zenbelor.core.consumption.GridRepository;
import com.zenbelor.core.consumption.GridRepositoryFactory;
import com.zenbelor.core.database.ZenbelorDatabase;
import com.zenbelor.core.mixtapes.MixtapeRepository;
import com.zenbelor.core.mixtapes.MixtapeRepositoryFactory;
import com.zenbelor.core.profile.view.ProfileFragment;
import com.zenbelor.core.recorder.upload.CreateResponseFromUploadsUseCase;
import com.zenbelor.core.recorder.upload.FileUploader;
import com.zenbelor.core.recorder.upload.ResponseUploadService;
import com.zenbelor.core.recorder.upload.ResponseUploadServiceMembersInjector;
import com.zenbelor.core.recorder.upload.StartUploadUseCase;
import com.zenbelor.core.recorder.upload.UploadNotifier;
import com.zenbelor.core.recorder.upload.job.ResponseUploadJobService;
import com.zenbelor.core.repository.AppPreferences;
import com.zenbelor.core.repository.ResponseRepository;
import com.zenbelor.core.repository.ResponseRepositoryFactory;
import com.zenbelor.core.repository.StickerDao;
import com.zenbelor.core.repository.StickerLocalSource;
import com.zenbelor.core.repository.StickerLocalSourceFactory;
import com.zenbelor.core.repository.StickerRepository;
import com.zenbelor.core.repository.StickerRepositoryFactory;
import com.zenbelor.core.repository.UploadRepository;
import com.zenbelor.core.repository.UserRepository;
import com.zenbelor.core.repository.UserRepositoryFactory;
import com.zenbelor.core.util.NetworkMonitor;
import com.zenbelor.core.util.NetworkMonitorFactory;
import com.zenbelor.core.welcome.WelcomeFactory;
import com.zenbelor.core.welcome.WelcomeRepository;
import com.zenbelor.core.welcome.api.WelcomeApiInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements ApplicationComponent. Its state is the two stored modules plus the provider fields
 * that initialize assigns during construction, so every method below may assume those fields are
 * non-null.
 */
public final class ZenbelorAppComponent implements ApplicationComponent {

  /**
   * Holds the UploadModule, even though the field is named applicationModule. initialize passes
   * the same object to the executor and upload API factories. It is kept after construction,
   * unlike networkModule, which the constructor never stores.
   */
  private final UploadModule applicationModule;
  /**
   * Holds the DatabaseModule under the name contextModule. initialize hands it to the context,
   * database, preferences, media helper, sticker DAO and data source factories.
   */
  private final DatabaseModule contextModule;
  /**
   * Builder providers for the subcomponents. Each one is a plain anonymous Provider with no
   * caching, so every get() returns a new builder rather than a shared one.
   */
  private Provider<ConsumptionActivitySubcomponent.ChatSubcomponentBuilder> consumptionActivityBuilder;
  private Provider<WelcomeActivityInjector.Builder> authenticationDialogBuilderProvider;
  private Provider<GroupSettingsSubcomponent.Builder> accountCreationBuilderProvider2;
  private Provider<SplashActivityInjector.Builder> feedBuilder;
  private Provider<QrScanSubcomponent.Builder> activityBuilderProvider;
  private Provider<SupportActivityComponent.Builder> feedBuilderProvider;
  private Provider<SettingsActivitySubcomponent.Builder> cameraBuilder;
  private Provider<ResponseDetailSubcomponent.Builder> authenticationDialogBuilderProvider2;
  private Provider<MixtapeActivitySubcomponent.MixtapeActivitySubcomponentBuilder> profileBuilderProvider;
  private Provider<AccountActivitySubcomponent.AccountActivitySubcomponentBuilder> accountActivityBuilder;
  private Provider<GroupCreationSubcomponent.Builder> promptBuilderProvider;
  private Provider<AuthenticationDialogFragmentInjector.Builder> authDialogBuilder;
  private Provider<ResponseInfoSubcomponent.Builder> badgeBuilder;
  private Provider<ResponseUploadSubcomponent.Builder> repositoryBuilderProvider;
  private Provider<ResponseUploadConfirmationSubcomponent.Builder> responseDetailBuilderProvider;
  private Provider<ReviewAppDialogComponent.Builder> mixtapeBuilderProvider;
  private Provider<PlainQrSubcomponent.Builder> groupSubcomponentBuilder;
  private Provider<AugmentedQrFragmentInjector.Builder> consumptionViewBuilderProvider;
  private Provider<ZenbelorPlaybackSettingsInjector.Builder> playbackSettingsBuilder;
  private Provider<SettingsFragmentSubcomponent.Builder> dialogBuilderProvider;
  private Provider<DisplayNameFragmentInjector.Builder> groupRepositoryProvider;
  private Provider<ListFragmentSubcomponent.Builder> aSubcomponentBuilderAlt;
  private Provider<PlayerFragmentSubcomponent.Builder> profileViewModelProvider;
  private Provider<TopicFragmentInjector.Builder> profileSettingsBuilderProvider;
  private Provider<FeedFragmentInjector.Builder> accountCreationBuilderProvider;
  private Provider<ResponseBottomSheetInjector.Builder> accountActivityBuilderProvider;
  private Provider<RepliesBottomSheetInjector.Builder> consumptionBuilderProvider;
  private Provider<GroupFragmentSubcomponent.GroupFragmentSubcomponentBuilder> groupFragmentBuilder;
  private Provider<GroupThemePickerFragmentInjector.Builder> playbackBuilderProvider;
  private Provider<TopicDetailsEntryFragmentInjector.Builder> responseBuilderProvider;
  private Provider<StickerPickerFragmentInjector.Builder> topicBuilderProvider;
  private Provider<LanguagePickerFragmentInjector.Builder> mixtapeSubcomponentBuilder;
  private Provider<TopicSettingsFragmentInjector.Builder> stickerSubcomponentBuilder;
  private Provider<GroupSubcomponent.Builder> groupDetailsEntryFragmentInjector;
  private Provider<FullscreenMediaFragmentInjector.Builder> fullscreenMediaFragmentInjector;
  private Provider<ProfileFragmentInjector.Builder> profileFragmentInjector;
  private Provider<AuthenticationFragmentInjector.Builder> authenticationFragmentInjector;
  private Provider<AccountCreationFragmentInjector.Builder> accountCreationFragmentInjector;
  private Provider<ResponseUploadServiceInjector.Builder> responseUploadServiceInjector;
  private Provider<ResponseUploadJobInjector.Builder> responseUploadJobServiceInjector;
  /**
   * Application-wide bindings. Fields wrapped in DoubleCheck.provider keep one instance for the
   * life of this component. The unwrapped ones call their factory again on every get().
   */
  private Provider<Context> contextProvider;
  private Provider<ZenbelorDatabase> databaseProvider;
  private Provider<AppPreferences> repositoryProvider;
  /**
   * Base HTTP client. It feeds the first Retrofit directly, and it also feeds the second client in
   * okHttpClientProvider2 through OkHttpClientFactory.
   */
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<GsonConverterFactory> gsonConverterFactoryProvider;
  /**
   * First Retrofit, built from the base client and the Gson converter. It backs
   * apiServiceFactoryProvider and playerProvider, and it is the input that retrofitProvider2
   * extends.
   */
  private Provider<Retrofit> retrofitProvider;
  private Provider<ApiServiceFactory> apiServiceFactoryProvider;
  private Provider<UserRepository> userRepositoryProvider;
  /**
   * Second HTTP client. It is built from the base client together with the user repository and the
   * preferences, so it can only exist once the first network chain is wired.
   */
  private Provider<OkHttpClient> okHttpClientProvider2;
  /**
   * Second Retrofit, built from the first Retrofit plus okHttpClientProvider2. The ApiService,
   * ResponseApi, ApiClient, ApiClientHolder and StickerApi bindings are all created from this one.
   */
  private Provider<Retrofit> retrofitProvider2;
  private Provider<ApiService> apiProvider;
  private Provider<NetworkMonitor> settingsProvider;
  private Provider<MediaHelperProvider> analyticsProvider;
  private Provider<ResponseApi> responseApiProvider;
  private Provider<ResponseRepository> responseRepositoryProvider;
  private Provider<GridRepository> gridRepositoryProvider;
  private Provider<ApiClient> apiServiceProvider;
  private Provider<MixtapeRepository> mixtapeRepositoryProvider;
  /**
   * Despite its name, this field holds the ApiClientHolder. ResponseUploadInjector reads it when
   * it builds each UploadRepository.
   */
  private Provider<ApiClientHolder> apiClientProvider;
  private Provider<Executor> executorProvider;
  private Provider<UploadApi> uploadApiProvider;
  private Provider<WelcomeApiInteractor> welcomeApiInteractorProvider;
  private Provider<WelcomeRepository> welcomeProvider;
  private Provider<AuthViewModel> authViewModelProvider;
  private Provider<ApiConfig> playerProvider;
  private Provider<StickerApi> stickerApiProvider;
  private Provider<StickerDao> stickerDaoProvider;
  private Provider<StickerLocalSource> stickerLocalSourceProvider;
  private Provider<StickerRepository> stickerRepositoryProvider;
  private Provider<com.google.android.exoplayer2.upstream.d_2.a_2> dataSourceFactoryProvider;

  /**
   * Private, so instances can only be created by code inside this class. Both modules are stored
   * before initialize runs, but initialize reads its parameters rather than the fields.
   * networkModule is used only during that call.
   */
  private ZenbelorAppComponent(DatabaseModule contextModule,UploadModule applicationModule, NetworkModule networkModule) {
    this.applicationModule = applicationModule;
    this.contextModule = contextModule;
    initialize(contextModule,applicationModule, networkModule);
  }

  // Wires up the subcomponent builders and the application-wide bindings.
  private void initialize(final DatabaseModule contextModule,final UploadModule applicationModule, final NetworkModule networkModule) {
    // Every builder provider from here to the upload job one follows the same shape: get()
    // constructs a new nested builder. Builders such as ResponseUploadInjectorBuilder are
    // non-static nested classes, so each one keeps a reference to this component and reaches its
    // providers through ZenbelorAppComponent.this.
    this.consumptionActivityBuilder =
        new Provider<ConsumptionActivitySubcomponent.ChatSubcomponentBuilder>() {
          @Override
          public ConsumptionActivitySubcomponent.ChatSubcomponentBuilder get() {
            return new ConsumptionActivitySubcomponentBuilder();
          }
        };
    // Despite the field name, this provider yields the WelcomeActivityInjector builder. Call sites
    // should rely on the field's generic type, not on its name.
    this.authenticationDialogBuilderProvider =
        new Provider<WelcomeActivityInjector.Builder>() {
          @Override
          public WelcomeActivityInjector.Builder get() {
            return new WelcomeActivitySubcomponentFactory();
          }
        };
    this.accountCreationBuilderProvider2 =
        new Provider<GroupSettingsSubcomponent.Builder>() {
          @Override
          public GroupSettingsSubcomponent.Builder get() {
            return new GroupSettingsSubcomponentBuilder();
          }
        };
    this.feedBuilder =
        new Provider<SplashActivityInjector.Builder>() {
          @Override
          public SplashActivityInjector.Builder get() {
            return new SplashActivityInjectorFactory();
          }
        };
    this.activityBuilderProvider =
        new Provider<QrScanSubcomponent.Builder>() {
          @Override
          public QrScanSubcomponent.Builder get() {
            return new QrScanSubcomponentBuilder();
          }
        };
    this.feedBuilderProvider =
        new Provider<SupportActivityComponent.Builder>() {
          @Override
          public SupportActivityComponent.Builder get() {
            return new SupportActivityComponentBuilder();
          }
        };
    this.cameraBuilder =
        new Provider<SettingsActivitySubcomponent.Builder>() {
          @Override
          public SettingsActivitySubcomponent.Builder get() {
            return new SettingsActivitySubcomponentFactory();
          }
        };
    this.authenticationDialogBuilderProvider2 =
        new Provider<ResponseDetailSubcomponent.Builder>() {
          @Override
          public ResponseDetailSubcomponent.Builder get() {
            return new ResponseDetailFactory();
          }
        };
    this.profileBuilderProvider =
        new Provider<MixtapeActivitySubcomponent.MixtapeActivitySubcomponentBuilder>() {
          @Override
          public MixtapeActivitySubcomponent.MixtapeActivitySubcomponentBuilder get() {
            return new MixtapeActivityBuilder();
          }
        };
    this.accountActivityBuilder =
        new Provider<AccountActivitySubcomponent.AccountActivitySubcomponentBuilder>() {
          @Override
          public AccountActivitySubcomponent.AccountActivitySubcomponentBuilder get() {
            return new AccountActivitySubcomponentBuilder();
          }
        };
    this.promptBuilderProvider =
        new Provider<GroupCreationSubcomponent.Builder>() {
          @Override
          public GroupCreationSubcomponent.Builder get() {
            return new GroupCreationBuilder();
          }
        };
    this.authDialogBuilder =
        new Provider<AuthenticationDialogFragmentInjector.Builder>() {
          @Override
          public AuthenticationDialogFragmentInjector.Builder get() {
            return new AuthenticationDialogSubcomponentBuilder();
          }
        };
    this.badgeBuilder =
        new Provider<ResponseInfoSubcomponent.Builder>() {
          @Override
          public ResponseInfoSubcomponent.Builder get() {
            return new ResponseInfoFactory();
          }
        };
    this.repositoryBuilderProvider =
        new Provider<ResponseUploadSubcomponent.Builder>() {
          @Override
          public ResponseUploadSubcomponent.Builder get() {
            return new ResponseUploadSubcomponentBuilder();
          }
        };
    this.responseDetailBuilderProvider =
        new Provider<ResponseUploadConfirmationSubcomponent.Builder>() {
          @Override
          public ResponseUploadConfirmationSubcomponent.Builder get() {
            return new ResponseUploadConfirmationSubcomponentBuilder();
          }
        };
    this.mixtapeBuilderProvider =
        new Provider<ReviewAppDialogComponent.Builder>() {
          @Override
          public ReviewAppDialogComponent.Builder get() {
            return new ReviewAppDialogComponentBuilder();
          }
        };
    this.groupSubcomponentBuilder =
        new Provider<PlainQrSubcomponent.Builder>() {
          @Override
          public PlainQrSubcomponent.Builder get() {
            return new PlainQrComponentBuilder();
          }
        };
    this.consumptionViewBuilderProvider =
        new Provider<AugmentedQrFragmentInjector.Builder>() {
          @Override
          public AugmentedQrFragmentInjector.Builder get() {
            return new AugmentedQrSubcomponentBuilder();
          }
        };
    this.playbackSettingsBuilder =
        new Provider<ZenbelorPlaybackSettingsInjector.Builder>() {
          @Override
          public ZenbelorPlaybackSettingsInjector.Builder get() {
            return new PlaybackSettingsSubcomponentBuilder();
          }
        };
    this.dialogBuilderProvider =
        new Provider<SettingsFragmentSubcomponent.Builder>() {
          @Override
          public SettingsFragmentSubcomponent.Builder get() {
            return new SettingsFragmentSubcomponentBuilder();
          }
        };
    this.groupRepositoryProvider =
        new Provider<DisplayNameFragmentInjector.Builder>() {
          @Override
          public DisplayNameFragmentInjector.Builder get() {
            return new DisplayNameSubcomponentFactory();
          }
        };
    this.aSubcomponentBuilderAlt =
        new Provider<ListFragmentSubcomponent.Builder>() {
          @Override
          public ListFragmentSubcomponent.Builder get() {
            return new ListFragmentSubcomponentBuilder();
          }
        };
    this.profileViewModelProvider =
        new Provider<PlayerFragmentSubcomponent.Builder>() {
          @Override
          public PlayerFragmentSubcomponent.Builder get() {
            return new PlayerFragmentSubcomponentFactory();
          }
        };
    this.profileSettingsBuilderProvider =
        new Provider<TopicFragmentInjector.Builder>() {
          @Override
          public TopicFragmentInjector.Builder get() {
            return new TopicFragmentSubcomponentBuilder();
          }
        };
    this.accountCreationBuilderProvider =
        new Provider<FeedFragmentInjector.Builder>() {
          @Override
          public FeedFragmentInjector.Builder get() {
            return new FeedFragmentBuilder();
          }
        };
    this.accountActivityBuilderProvider =
        new Provider<ResponseBottomSheetInjector.Builder>() {
          @Override
          public ResponseBottomSheetInjector.Builder get() {
            return new ResponseBottomSheetComponentBuilder();
          }
        };
    this.consumptionBuilderProvider =
        new Provider<RepliesBottomSheetInjector.Builder>() {
          @Override
          public RepliesBottomSheetInjector.Builder get() {
            return new RepliesSheetFactory();
          }
        };
    this.groupFragmentBuilder =
        new Provider<GroupFragmentSubcomponent.GroupFragmentSubcomponentBuilder>() {
          @Override
          public GroupFragmentSubcomponent.GroupFragmentSubcomponentBuilder get() {
            return new GroupFragmentSubcomponentBuilder();
          }
        };
    this.playbackBuilderProvider =
        new Provider<GroupThemePickerFragmentInjector.Builder>() {
          @Override
          public GroupThemePickerFragmentInjector.Builder get() {
            return new GroupThemePickerSubcomponentFactory();
          }
        };
    this.responseBuilderProvider =
        new Provider<TopicDetailsEntryFragmentInjector.Builder>() {
          @Override
          public TopicDetailsEntryFragmentInjector.Builder get() {
            return new TopicDetailsEntrySubcomponentBuilder();
          }
        };
    this.topicBuilderProvider =
        new Provider<StickerPickerFragmentInjector.Builder>() {
          @Override
          public StickerPickerFragmentInjector.Builder get() {
            return new StickerPickerSubcomponentBuilder();
          }
        };
    this.mixtapeSubcomponentBuilder =
        new Provider<LanguagePickerFragmentInjector.Builder>() {
          @Override
          public LanguagePickerFragmentInjector.Builder get() {
            return new LanguagePickerFragmentSubcomponentBuilder();
          }
        };
    this.stickerSubcomponentBuilder =
        new Provider<TopicSettingsFragmentInjector.Builder>() {
          @Override
          public TopicSettingsFragmentInjector.Builder get() {
            return new TopicSettingsSubcomponentFactory();
          }
        };
    this.groupDetailsEntryFragmentInjector =
        new Provider<GroupSubcomponent.Builder>() {
          @Override
          public GroupSubcomponent.Builder get() {
            return new GroupDetailsEntryFragmentComponentBuilder();
          }
        };
    this.fullscreenMediaFragmentInjector =
        new Provider<FullscreenMediaFragmentInjector.Builder>() {
          @Override
          public FullscreenMediaFragmentInjector.Builder get() {
            return new FullscreenMediaSubcomponentBuilder();
          }
        };
    // These three fragment builder providers return the builders defined at the end of this class.
    // Each of those builders rejects a null fragment before creating anything.
    this.profileFragmentInjector =
        new Provider<ProfileFragmentInjector.Builder>() {
          @Override
          public ProfileFragmentInjector.Builder get() {
            return new ProfileFragmentSubcomponentBuilder();
          }
        };
    this.authenticationFragmentInjector =
        new Provider<AuthenticationFragmentInjector.Builder>() {
          @Override
          public AuthenticationFragmentInjector.Builder get() {
            return new AuthenticationBuilder();
          }
        };
    this.accountCreationFragmentInjector =
        new Provider<AccountCreationFragmentInjector.Builder>() {
          @Override
          public AccountCreationFragmentInjector.Builder get() {
            return new AccountCreationSubcomponentBuilder();
          }
        };
    // Supplies ResponseUploadInjectorBuilder, defined below. Each injector that builder creates
    // wires a ResponseUploadService from this component's shared providers.
    this.responseUploadServiceInjector =
        new Provider<ResponseUploadServiceInjector.Builder>() {
          @Override
          public ResponseUploadServiceInjector.Builder get() {
            return new ResponseUploadInjectorBuilder();
          }
        };
    // Supplies ResponseUploadJobInjectorBuilder, defined below. It sets up the job service's
    // StoredResponseCleaner.
    this.responseUploadJobServiceInjector =
        new Provider<ResponseUploadJobInjector.Builder>() {
          @Override
          public ResponseUploadJobInjector.Builder get() {
            return new ResponseUploadJobInjectorBuilder();
          }
        };
    // DoubleCheck defers the build until the first get() and then returns the cached instance. It
    // uses double-checked locking, so concurrent first calls still produce a single context,
    // database or preferences object.
    this.contextProvider = DoubleCheck.provider(AppContextFactory.create(contextModule));
    this.databaseProvider = DoubleCheck.provider(ZenbelorDatabaseFactory.create(contextModule));
    // This provider holds AppPreferences. It is passed to UserRepositoryFactory,
    // OkHttpClientFactory, WelcomeApiInteractorFactory and WelcomeFactory, and all of them share
    // the single memoized instance.
    this.repositoryProvider =
        DoubleCheck.provider(
            DataRepositoryFactory.create(
                contextModule));
    this.okHttpClientProvider = DoubleCheck.provider(BaseOkHttpClientFactory.create(networkModule));
    this.gsonConverterFactoryProvider =
            DoubleCheck.provider(GsonConverterFactoryFactory.create(networkModule));
    // Assignment order matters here. Each factory keeps the provider reference it is handed at
    // creation, so a provider must be assigned before any line that passes it along. Moving the
    // retrofitProvider assignment below apiServiceFactoryProvider, for example, would hand
    // ZenbelorApiFactory a null provider.
    this.retrofitProvider =
        DoubleCheck.provider(
            AuthRetrofitFactory.create(
                networkModule,  this.okHttpClientProvider, this.gsonConverterFactoryProvider));
    this.apiServiceFactoryProvider =
        DoubleCheck.provider(
            ZenbelorApiFactory.create(
                networkModule,  this.retrofitProvider));
    // The user repository depends on the API service built on the first Retrofit, and the second
    // client depends on the user repository. The first chain therefore has to be fully assigned
    // before okHttpClientProvider2 is created.
    this.userRepositoryProvider =
        DoubleCheck.provider(
            UserRepositoryFactory.create(
                  this.repositoryProvider,  this.apiServiceFactoryProvider));
    this.okHttpClientProvider2 =
        DoubleCheck.provider(
            OkHttpClientFactory.create(
                networkModule,  this.okHttpClientProvider,  this.userRepositoryProvider,  this.repositoryProvider));
    // Takes both the first Retrofit and the second client. The second Retrofit is therefore
    // memoized separately from the first, and both can exist at the same time.
    this.retrofitProvider2 =
        DoubleCheck.provider(
            RetrofitFactory.create(
                networkModule,  this.retrofitProvider,  this.okHttpClientProvider2));
    this.apiProvider =
        DoubleCheck.provider(
            ZenbelorApiServiceFactory.create(
                networkModule,  this.retrofitProvider2));
    // settingsProvider holds the NetworkMonitor, built from the memoized Context, so the monitor
    // and every other consumer see the same Context object.
    this.settingsProvider = DoubleCheck.provider(NetworkMonitorFactory.create(this.contextProvider));
    // Not wrapped in DoubleCheck. Each get() goes straight to MediaHelperProviderFactory, and
    // whether that yields a new object depends on the factory.
    this.analyticsProvider = MediaHelperProviderFactory.create(
            contextModule,  this.databaseProvider);
    this.responseApiProvider =
        DoubleCheck.provider(
            ResponseApiFactory.create(
                networkModule,  this.retrofitProvider2));
    // The response repository and, two lines later, the mixtape repository are both built from the
    // one memoized ResponseApi.
    this.responseRepositoryProvider =
        DoubleCheck.provider(
            ResponseRepositoryFactory.create(
                  this.responseApiProvider));
    // GridRepositoryFactory.create receives no providers, so nothing in this graph is wired into
    // the grid repository.
    this.gridRepositoryProvider = DoubleCheck.provider(GridRepositoryFactory.create());
    // ApiClient and ApiClientHolder come from separate memoized factories over the same second
    // Retrofit. They are therefore two distinct objects, each cached once.
    this.apiServiceProvider = DoubleCheck.provider(ApiClientFactory.create(networkModule, retrofitProvider2));
    this.mixtapeRepositoryProvider = DoubleCheck.provider(MixtapeRepositoryFactory.create(responseApiProvider));
    this.apiClientProvider = DoubleCheck.provider(ApiClientHolderFactory.create(networkModule, retrofitProvider2));
    // The executor and upload API are not memoized. uploadApiProvider captures executorProvider,
    // so its assignment must stay after this one.
    this.executorProvider = ExecutorProvider.create(applicationModule);
    this.uploadApiProvider = UploadClientFactory.create(applicationModule, executorProvider);
    // Welcome chain: the interactor uses the database and preferences, and the welcome repository
    // adds the interactor. Neither is memoized, so each get() on the welcome repository goes
    // through both factories again.
    this.welcomeApiInteractorProvider = WelcomeApiInteractorFactory.create(databaseProvider,repositoryProvider);
    this.welcomeProvider = WelcomeFactory.create(databaseProvider,welcomeApiInteractorProvider,repositoryProvider);
    // Memoized, so one AuthViewModel instance combines the shared user repository with the welcome
    // repository that was current on the first get().
    this.authViewModelProvider = DoubleCheck.provider(AuthWelcomeViewModelFactory.create(userRepositoryProvider,welcomeProvider));
    // ApiConfig is built from the first Retrofit, not the second. It therefore does not depend on
    // the user repository or okHttpClientProvider2.
    this.playerProvider = DoubleCheck.provider(ApiConfigFactory.create(networkModule, retrofitProvider));
    this.stickerApiProvider = DoubleCheck.provider(StickerApiFactory.create(networkModule, retrofitProvider2));
    // Sticker storage chain: the DAO comes from the module and database, and the local source
    // wraps the DAO. The memoized repository joins the local source with the StickerApi. Only the
    // repository is cached; the DAO and local source are not.
    this.stickerDaoProvider = TopicRepositoryFactory.create(contextModule,databaseProvider);
    this.stickerLocalSourceProvider = StickerLocalSourceFactory.create(stickerDaoProvider);
    this.stickerRepositoryProvider = DoubleCheck.provider(StickerRepositoryFactory.create(stickerApiProvider,stickerLocalSourceProvider));
    // Memoized binding built from contextModule alone.
    this.dataSourceFactoryProvider =
            DoubleCheck.provider(DataSourceFactoryProvider.create(contextModule));
  }

  /**
   * Entry point for the application object. It delegates all work to injectApplication.
   */
  @Override
  public void inject(ZenbelorApp zenbelorApp) {
    injectApplication(zenbelorApp);
  }

  /**
   * Per-service injector for ResponseUploadService. Shared objects such as the Context and the
   * ApiClientHolder come from the enclosing component's memoized providers. Every helper built
   * here is new on each call.
   */
  private final class ResponseUploadInjector implements ResponseUploadServiceInjector {
    private ResponseUploadInjector(ResponseUploadService instance) {}

    /**
     * Combines a fresh MediaHelper and a new UploadNotifier with the memoized Context. Repeated
     * calls get new helpers, but the Context is always the same object.
     */
    private CreateResponseFromUploadsUseCase createCreateResponseFromUploadsUseCase() {
      return new CreateResponseFromUploadsUseCase(createMediaHelper(), new UploadNotifier(),
          ZenbelorAppComponent.this.contextProvider.get());
    }

    /**
     * Wraps a fresh UploadRepository, which in turn builds its own FileUploader.
     */
    private StartUploadUseCase createStartUploadUseCase() {
      return new StartUploadUseCase(createUploadRepository());
    }

    @Override
    public void inject(ResponseUploadService service) {
      injectResponseUploadService(service);
    }

    /**
     * Each setter's argument type decides what it receives: injectUploader gets the
     * StartUploadUseCase, injectApi a FileUploader, injectNotifier the
     * CreateResponseFromUploadsUseCase and injectRepository a MediaHelper. createFileUploader runs
     * twice per injection, once directly and once inside createUploadRepository, so the service
     * and its use case hold separate FileUploader objects. createMediaHelper likewise runs twice,
     * giving the notifier use case and the repository member separate MediaHelper objects.
     */
    private ResponseUploadService injectResponseUploadService(ResponseUploadService instance) {
      ResponseUploadServiceMembersInjector.injectUploader(
          instance, createStartUploadUseCase());
      ResponseUploadServiceMembersInjector.injectApi(
          instance, createFileUploader());
      ResponseUploadServiceMembersInjector.injectNotifier(
          instance, createCreateResponseFromUploadsUseCase());
      ResponseUploadServiceMembersInjector.injectRepository(
          instance, createMediaHelper());
      // Returns the same service for convenience; inject ignores the result.
      return instance;
    }

    /**
     * Pairs the shared, memoized ApiClientHolder with a FileUploader created just for this
     * repository.
     */
    private UploadRepository createUploadRepository() {
      return new UploadRepository(ZenbelorAppComponent.this.apiClientProvider.get(), createFileUploader());
    }

    /**
     * Calls the enclosing component's createMediaHelperProvider on every invocation, so no
     * MediaHelper is cached inside this injector.
     */
    private MediaHelper createMediaHelper() {
      return new MediaHelper(ZenbelorAppComponent.this.createMediaHelperProvider());
    }

    /**
     * Each call builds a new FileUploader over whatever the enclosing component's createUploadApi
     * returns at that moment.
     */
    private FileUploader createFileUploader() {
      return new FileUploader(ZenbelorAppComponent.this.createUploadApi());
    }
  }

  /**
   * Reached through responseUploadServiceInjector. checkNotNull throws NullPointerException on a
   * null service before any injector is built, and each successful create returns a new
   * ResponseUploadInjector.
   */
  private final class ResponseUploadInjectorBuilder implements ResponseUploadServiceInjector.Builder {
    @Override
    public ResponseUploadServiceInjector create(ResponseUploadService service) {
      Preconditions.checkNotNull(service);
      return new ResponseUploadInjector(service);
    }
  }

  /**
   * Injector for ResponseUploadJobService. The only member it sets is a StoredResponseCleaner,
   * which it builds over a new MediaHelper on each injection.
   */
  private final class ResponseUploadJobComponent implements ResponseUploadJobInjector {
    private ResponseUploadJobComponent(ResponseUploadJobService instance) {}

    private StoredResponseCleaner createStoredResponseCleaner() {
      return new StoredResponseCleaner(createMediaHelper());
    }

    /**
     * Same construction as in ResponseUploadInjector. The two injectors never share a MediaHelper,
     * because each builds its own.
     */
    private MediaHelper createMediaHelper() {
      return new MediaHelper(ZenbelorAppComponent.this.createMediaHelperProvider());
    }

    @Override
    public void inject(ResponseUploadJobService service) {
     injectResponseUploadJobService(service);
    }

    /**
     * Builds a fresh cleaner, and a fresh MediaHelper inside it, each time, so injecting the same
     * service twice replaces the cleaner with a new one.
     */
    private ResponseUploadJobService injectResponseUploadJobService(ResponseUploadJobService instance) {
      ResponseUploadJobServiceMembersInjector.inject(instance, createStoredResponseCleaner());
      return instance;
    }
  }

  /**
   * Reached through responseUploadJobServiceInjector. A null job service fails in checkNotNull
   * with a NullPointerException, and a valid one gets a new ResponseUploadJobComponent.
   */
  private final class ResponseUploadJobInjectorBuilder
      implements ResponseUploadJobInjector.Builder {
    @Override
    public ResponseUploadJobInjector create(ResponseUploadJobService service) {
      Preconditions.checkNotNull(service);
      return new ResponseUploadJobComponent(service);
    }
  }

  /**
   * The three fragment builders here share one pattern: reject a null fragment with checkNotNull,
   * then return a new subcomponent for that fragment. Because create never caches anything, every
   * fragment instance gets its own subcomponent.
   */
  private final class ProfileFragmentSubcomponentBuilder implements ProfileFragmentInjector.Builder {
    @Override
    public ProfileFragmentInjector create(ProfileFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProfileSubcomponent(fragment);
    }
  }

  /**
   * Reached through authenticationFragmentInjector. A null fragment throws NullPointerException
   * before any subcomponent is created.
   */
  private final class AuthenticationBuilder implements AuthenticationFragmentInjector.Builder {
    @Override
    public AuthenticationFragmentInjector create(AuthenticationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AuthenticationFragmentSubcomponent(fragment);
    }
  }

  /**
   * Reached through accountCreationFragmentInjector. It follows the same null check and
   * per-fragment creation as the two builders above.
   */
  private final class AccountCreationSubcomponentBuilder
      implements AccountCreationFragmentInjector.Builder {
    @Override
    public AccountCreationFragmentInjector create(AccountCreationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccountCreationSubcomponent(fragment);
    }
  }

}
