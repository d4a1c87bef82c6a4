/*
 * Builds per-screen injectors for activities and fragments, and for one topic-details fragment it
 * builds the full set of view-model providers that fragment draws on. Each Builder checks its
 * target for null and returns a new injector or subcomponent on every call. The topic-details
 * injector chains the component's shared provider fields into repositories and then into
 * view-model factories. It collects those factories into a map keyed by view-model class and hands
 * the fragment a ViewModelFactory built over that map. Everything rests on the component's
 * provider fields, so they must be assigned before any builder here is used.
 */
package com.britebex.app.zenbelor;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.zenbelor.api.ApiClient;
import com.zenbelor.api.ApiClientHolder;
import com.zenbelor.api.ApiConfig;
import com.zenbelor.api.ApiService;
import com.zenbelor.api.UploadApi;
import com.zenbelor.core.auth.view.AccountCreationFragment;
import com.zenbelor.core.auth.viewmodel.AuthViewModel;
import com.zenbelor.core.auth.viewmodel.AuthenticationViewModel;
import com.zenbelor.core.auth.viewmodel.AuthenticationViewModel_Factory;
import com.zenbelor.core.consumption.GridRepository;
import com.zenbelor.core.consumption.view.ConsumptionActivity;
import com.zenbelor.core.consumption.view.ConsumptionViewModel;
import com.zenbelor.core.consumption.view.ConsumptionViewModel_Factory;
import com.zenbelor.core.consumption.view.fragment.GroupFragment;
import com.zenbelor.core.consumption.viewmodel.GroupViewModel;
import com.zenbelor.core.consumption.viewmodel.GroupViewModel_Factory;
import com.zenbelor.core.consumption.viewmodel.RepliesViewModel;
import com.zenbelor.core.consumption.viewmodel.RepliesViewModel_Factory;
import com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModel;
import com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModel_Factory;
import com.zenbelor.core.consumption.viewmodel.ResponseViewModel;
import com.zenbelor.core.consumption.viewmodel.ResponseViewModel_Factory;
import com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModel;
import com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModel_Factory;
import com.zenbelor.core.database.ZenbelorDatabase;
import com.zenbelor.core.feed.FeedMapper_Factory;
import com.zenbelor.core.group.GroupCreationViewModel;
import com.zenbelor.core.group.GroupCreationViewModel_Factory;
import com.zenbelor.core.group.GroupDetailsViewModel;
import com.zenbelor.core.group.GroupDetailsViewModel_Factory;
import com.zenbelor.core.group.GroupMembersViewModel;
import com.zenbelor.core.group.GroupMembersViewModel_Factory;
import com.zenbelor.core.mixtapes.MixtapeRepository;
import com.zenbelor.core.mixtapes.MixtapeViewModel;
import com.zenbelor.core.mixtapes.MixtapeViewModel_Factory;
import com.zenbelor.core.onboarding.prompt.PromptViewModel;
import com.zenbelor.core.onboarding.prompt.PromptViewModel_Factory;
import com.zenbelor.core.onboarding.splash.SplashViewModel;
import com.zenbelor.core.onboarding.splash.SplashViewModel_Factory;
import com.zenbelor.core.playback.PlaybackViewModel;
import com.zenbelor.core.playback.PlaybackViewModel_Factory;
import com.zenbelor.core.profile.view.AccountActivity;
import com.zenbelor.core.profile.view.ProfileFragment;
import com.zenbelor.core.profile.viewmodel.AccountViewModel;
import com.zenbelor.core.profile.viewmodel.AccountViewModel_Factory;
import com.zenbelor.core.profile.viewmodel.ProfileViewModel;
import com.zenbelor.core.profile.viewmodel.ProfileViewModel_Factory;
import com.zenbelor.core.qr.QrScanViewModel;
import com.zenbelor.core.qr.QrScanViewModel_Factory;
import com.zenbelor.core.recorder.RecorderViewModel;
import com.zenbelor.core.recorder.RecorderViewModel_Factory;
import com.zenbelor.core.recorder.upload.UploadDispatcher_Factory;
import com.zenbelor.core.recorder.upload.UploadFileStore;
import com.zenbelor.core.recorder.upload.UploadFileStore_Factory;
import com.zenbelor.core.recorder.upload.UploadNotificationManager;
import com.zenbelor.core.recorder.upload.UploadNotificationManager_Factory;
import com.zenbelor.core.recorder.upload.UploadPreferences;
import com.zenbelor.core.recorder.upload.UploadPreferences_Factory;
import com.zenbelor.core.recorder.upload.UploadRemoteSource;
import com.zenbelor.core.recorder.upload.UploadRemoteSource_Factory;
import com.zenbelor.core.recorder.upload.UploadWorkManager;
import com.zenbelor.core.recorder.upload.UploadWorkManager_Factory;
import com.zenbelor.core.repository.AccountRepository;
import com.zenbelor.core.repository.AccountRepository_Factory;
import com.zenbelor.core.repository.ApiRepository;
import com.zenbelor.core.repository.ApiRepository_Factory;
import com.zenbelor.core.repository.AppPreferences;
import com.zenbelor.core.repository.ContentRepository;
import com.zenbelor.core.repository.ContentRepository_Factory;
import com.zenbelor.core.repository.InteractionRepository;
import com.zenbelor.core.repository.InteractionRepository_Factory;
import com.zenbelor.core.repository.ResponseRepository;
import com.zenbelor.core.repository.StickerRepository;
import com.zenbelor.core.repository.UserRepository;
import com.zenbelor.core.topic.StickerViewModel;
import com.zenbelor.core.topic.StickerViewModel_Factory;
import com.zenbelor.core.topic.TopicActionsViewModel;
import com.zenbelor.core.topic.TopicActionsViewModel_Factory;
import com.zenbelor.core.topic.TopicDetailsEntryFragment;
import com.zenbelor.core.topic.TopicDetailsEntryFragment_MembersInjector;
import com.zenbelor.core.topic.TopicResponsesViewModel;
import com.zenbelor.core.topic.TopicResponsesViewModel_Factory;
import com.zenbelor.core.topic.TopicViewModel;
import com.zenbelor.core.topic.TopicViewModel_Factory;
import com.zenbelor.core.util.ZenbelorPlaybackSettingsBottomSheetDialogFragment;
import com.zenbelor.core.util.NetworkMonitor;
import com.zenbelor.core.util.ResponseActionViewModel;
import com.zenbelor.core.util.ResponseActionViewModel_Factory;
import com.zenbelor.core.welcome.WelcomeRepository;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment_MembersInjector;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import concurrency.DispatcherProvider_Factory;
import dagger.internal.Preconditions;
import di.AccountActivitySubcomponent;
import app.di.AccountCreationFragmentInjector;
import di.ActivitySubcomponent;
import di.AlternateSubcomponent;
import app.di.AugmentedQrFragmentInjector;
import di.AuthenticationDialogBuilder;
import app.di.AuthenticationDialogFragmentInjector;
import di.BadgeSubcomponent;
import di.CameraSubcomponent;
import di.ConsumptionActivitySubcomponent;
import app.di.DatabaseModule;
import di.DialogSubcomponent;
import app.di.DisplayNameFragmentInjector;
import app.di.FeedFragmentInjector;
import di.FeedSubcomponent;
import di.FeedSubcomponentFactory;
import app.di.ZenbelorPlaybackSettingsInjector;
import app.di.GroupFragmentSubcomponent;
import app.di.GroupThemePickerFragmentInjector;
import app.di.LanguagePickerFragmentInjector;
import app.di.MixtapeActivitySubcomponent;
import di.MixtapeSubcomponent;
import app.di.PlainQrSubcomponent;
import app.di.ProfileFragmentInjector;
import di.ProfileViewModelInjector;
import di.PromptSubcomponent;
import app.di.RepliesBottomSheetInjector;
import di.RepositoryBuilder;
import app.di.ResponseBottomSheetInjector;
import di.ResponseDetailSubcomponent;
import app.di.StickerPickerFragmentInjector;
import di.TopicDetailsEntryFragmentInjector;
import app.di.TopicFragmentInjector;
import app.di.TopicSettingsFragmentInjector;
import di.TopicSubcomponent;
import app.di.UploadModule;
import app.di.WelcomeActivityInjector;
import launch.LaunchViewModel;
import launch.LaunchViewModel_Factory;
import local.LocalStore;
import local.LocalStore_Factory;
import media.MediaHelper;
import media.MediaHelperProvider;
import media.MediaHelper_Factory;
import preferences.PreferencesViewModel;
import preferences.PreferencesViewModel_Factory;
import viewmodel.ViewModelFactory;

/**
 * Dagger component that wires the app's injectors for its activities and fragments and the
 * providers of their view models.
 */
public final class ZenbelorAppComponent implements ApplicationComponent {
  /**
   * These providers are not final. The inner builders and injectors read them through
   * ZenbelorAppComponent.this when they run, not when they are constructed. Each field must be
   * assigned before any builder or injector that uses it is called, or that call reads null.
   */
  private Provider<LanguagePickerFragmentInjector.Builder> languagePickerFragmentInjectorBuilderProvider;

  private Provider<DialogSubcomponent.Builder> dialogSubcomponentBuilderProvider;

  private Provider<MixtapeSubcomponent.Builder> mixtapeSubcomponentBuilderProvider;

  private Provider<GroupFragmentSubcomponent.Builder> groupFragmentSubcomponentBuilderProvider;

  private Provider<TopicSettingsFragmentInjector.Builder> topicSettingsFragmentInjectorBuilderProvider;

  private Provider<TopicDetailsEntryFragmentInjector.Builder> topicDetailsEntryFragmentInjectorBuilderProvider;

  private Provider<MixtapeActivitySubcomponent.Builder> mixtapeActivitySubcomponentBuilderProvider;

  private Provider<ActivitySubcomponent.Builder> activitySubcomponentBuilderProvider;

  private Provider<ResponseDetailSubcomponent.Builder> responseDetailSubcomponentBuilderProvider;

  /**
   * Context source read by LocalStore and by the four upload helpers (preferences, notifications,
   * work manager, file store) inside the topic-details injector.
   */
  private Provider<Context> contextProvider;

  /**
   * Passed by reference into the content repository and into the group and topic-fragment view
   * models, so those three share whatever this provider yields.
   */
  private Provider<ZenbelorDatabase> databaseProvider;

  /**
   * The most widely shared provider. The authentication dialog injector calls get() on it at each
   * injection, and nearly every view-model factory in the topic-details injector receives it.
   */
  private Provider<AppPreferences> appPreferencesProvider;

  /**
   * Feeds the account, profile, authentication, splash and several topic and response view models,
   * either directly or through accountRepositoryProvider.
   */
  private Provider<UserRepository> userRepositoryProvider;

  /**
   * The only input to ApiRepository, which most topic and group view models then reach through
   * apiRepositoryProvider.
   */
  private Provider<ApiService> apiServiceProvider;

  /**
   * Read only by the launch view model's factory among the code shown.
   */
  private Provider<NetworkMonitor> networkMonitorProvider;

  private Provider<ConsumptionActivitySubcomponent.Builder> consumptionActivitySubcomponentBuilderProvider;

  /**
   * Wrapped by MediaHelper_Factory, so recorder and replies view models reach it one level
   * removed, through mediaHelperProvider.
   */
  private Provider<MediaHelperProvider> mediaHelperProviderProvider;

  private Provider<AugmentedQrFragmentInjector.Builder> augmentedQrFragmentInjectorBuilderProvider;

  private Provider<WelcomeActivityInjector.Builder> welcomeActivityInjectorBuilderProvider;

  /**
   * Handed to the response, group, consumption, replies and response-action view models as one
   * shared reference.
   */
  private Provider<ResponseRepository> responseRepositoryProvider;

  private Provider<RepositoryBuilder.Builder> repositoryBuilderBuilderProvider;

  /**
   * Given to the response-detail, group, topic-fragment, response and replies view models
   * alongside the content repository.
   */
  private Provider<GridRepository> gridRepositoryProvider;

  private Provider<FeedSubcomponentFactory.Builder> feedSubcomponentFactoryBuilderProvider;

  /**
   * The sole input of InteractionRepository, which in turn feeds the playback, topic,
   * sticker-adjacent and response view models.
   */
  private Provider<ApiClient> apiClientProvider;

  private Provider<BadgeSubcomponent.Builder> badgeSubcomponentBuilderProvider;

  /**
   * Read only by MixtapeViewModel_Factory in the topic-details injector.
   */
  private Provider<MixtapeRepository> mixtapeRepositoryProvider;

  private Provider<FeedSubcomponent.Builder> feedSubcomponentBuilderProvider;

  /**
   * With uploadRemoteSourceProvider, forms AccountRepository. The profile, group-details and topic
   * view models depend on that repository.
   */
  private Provider<ApiClientHolder> apiClientHolderProvider;

  private Provider<CameraSubcomponent.Builder> cameraSubcomponentBuilderProvider;

  private Provider<StickerPickerFragmentInjector.Builder> stickerPickerFragmentInjectorBuilderProvider;

  /**
   * Reaches the account repository only indirectly, through UploadRemoteSource.
   */
  private Provider<UploadApi> uploadApiProvider;

  private Provider<AccountActivitySubcomponent.Builder> accountActivitySubcomponentBuilderProvider;

  private Provider<TopicFragmentInjector.Builder> topicFragmentInjectorBuilderProvider;

  /**
   * Shared by the launch and splash view models. Both factories capture this reference when the
   * topic-details injector is constructed.
   */
  private Provider<WelcomeRepository> welcomeRepositoryProvider;

  private Provider<AuthenticationDialogFragmentInjector.Builder> authenticationDialogFragmentInjectorBuilderProvider;

  /**
   * Unlike the other view-model providers, this one is not wrapped in initialize. viewModelMap
   * reads the component field directly each time the map is built, so its value at injection time
   * is what counts.
   */
  private Provider<AuthViewModel> authViewModelProvider;

  private Provider<ProfileViewModelInjector.Builder> profileViewModelInjectorBuilderProvider;

  /**
   * Consumed only by PlaybackViewModel_Factory.
   */
  private Provider<ApiConfig> apiConfigProvider;

  private Provider<GroupThemePickerFragmentInjector.Builder> groupThemePickerFragmentInjectorBuilderProvider;

  private Provider<FeedFragmentInjector.Builder> feedFragmentInjectorBuilderProvider;

  private Provider<AlternateSubcomponent.Builder> alternateSubcomponentBuilderProvider;

  private Provider<PlainQrSubcomponent.Builder> plainQrSubcomponentBuilderProvider;

  /**
   * Consumed only by StickerViewModel_Factory.
   */
  private Provider<StickerRepository> stickerRepositoryProvider;

  private Provider<PromptSubcomponent.Builder> promptSubcomponentBuilderProvider;

  private Provider<ZenbelorPlaybackSettingsInjector.Builder> zenbelorPlaybackSettingsInjectorBuilderProvider;

  private Provider<AuthenticationDialogBuilder.Builder> authenticationDialogBuilderBuilderProvider;

  private Provider<RepliesBottomSheetInjector.Builder> repliesBottomSheetInjectorBuilderProvider;

  private Provider<TopicSubcomponent.Builder> topicSubcomponentBuilderProvider;

  private Provider<ResponseBottomSheetInjector.Builder> responseBottomSheetInjectorBuilderProvider;

  private Provider<DisplayNameFragmentInjector.Builder> displayNameFragmentInjectorBuilderProvider;

  /**
   * Final, so it is set once when the component is constructed and never reassigned, unlike the
   * provider fields above.
   */
  private final UploadModule appModule;

  /**
   * Also final and fixed at construction. It keeps the name shown here.
   */
  private final DatabaseModule networkModule;

  /**
   * Each create call throws NullPointerException through Preconditions.checkNotNull when the
   * fragment is null. Otherwise it returns a fresh AccountCreationSubcomponent, with no caching,
   * so two calls yield two separate objects.
   */
  private final class AccountCreationFragmentInjectorBuilder implements AccountCreationFragmentInjector.Builder {
    @Override
    public AccountCreationFragmentInjector create(AccountCreationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccountCreationSubcomponent(fragment);
    }
  }

  /**
   * Same contract as the other builders: a null ProfileFragment is rejected, and each call
   * constructs a new ProfileSubcomponent.
   */
  private final class ProfileFragmentInjectorBuilder implements ProfileFragmentInjector.Builder {
    @Override
    public ProfileFragmentInjector create(ProfileFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProfileSubcomponent(fragment);
    }
  }

  /**
   * Rejects a null GroupFragment and returns a new GroupFragmentComponent on each call, so every
   * group fragment gets its own instance.
   */
  private final class GroupFragmentSubcomponentBuilder implements GroupFragmentSubcomponent.Builder {
    @Override
    public GroupFragmentSubcomponent create(GroupFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GroupFragmentComponent(fragment);
    }
  }

  /**
   * Rejects a null playback-settings fragment and returns a new PlaybackSettingsSubcomponent for
   * each call.
   */
  private final class ZenbelorPlaybackSettingsInjectorBuilder implements ZenbelorPlaybackSettingsInjector.Builder {
    @Override
    public ZenbelorPlaybackSettingsInjector create(ZenbelorPlaybackSettingsBottomSheetDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PlaybackSettingsSubcomponent(fragment);
    }
  }

  /**
   * Injects a single field, app preferences, into the authentication dialog fragment. It holds no
   * providers of its own.
   */
  private final class AuthenticationDialogFragmentInjectorImpl implements AuthenticationDialogFragmentInjector {
    /**
     * The preferences object is fetched here at injection time, not when the injector was created.
     * So appPreferencesProvider must be assigned by the time inject runs, and each injection takes
     * whatever that provider returns then.
     */
    private AuthenticationDialogFragment injectAuthenticationDialogFragment(AuthenticationDialogFragment fragment) {
      AuthenticationDialogFragment_MembersInjector.injectAppPreferences(fragment, ZenbelorAppComponent.this.appPreferencesProvider.get());
      return fragment;
    }

    @Override
    public void inject(AuthenticationDialogFragment fragment) {
      injectAuthenticationDialogFragment(fragment);
    }

    /**
     * Stores nothing. The fragment to fill arrives through inject instead.
     */
    private AuthenticationDialogFragmentInjectorImpl(AuthenticationDialogFragment fragment) {}
  }

  /**
   * Null check first, so a null fragment fails here rather than later inside inject.
   */
  private final class AuthenticationDialogFragmentInjectorBuilder implements AuthenticationDialogFragmentInjector.Builder {
    @Override
    public AuthenticationDialogFragmentInjector create(AuthenticationDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AuthenticationDialogFragmentInjectorImpl(fragment);
    }
  }

  /**
   * Rejects a null AccountActivity and returns a new AccountActivitySubcomponentImpl per call.
   */
  private final class AccountActivitySubcomponentBuilder implements AccountActivitySubcomponent.Builder {
    @Override
    public AccountActivitySubcomponent create(AccountActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AccountActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Rejects a null ConsumptionActivity and returns a new ConsumptionActivitySubcomponentImpl per
   * call.
   */
  private final class ConsumptionActivitySubcomponentBuilder implements ConsumptionActivitySubcomponent.Builder {
    @Override
    public ConsumptionActivitySubcomponent create(ConsumptionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ConsumptionActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injector for the topic-details fragment. Its constructor wires every view-model provider once,
   * and each inject call builds a fresh ViewModelFactory over those providers. The fields below
   * are local to one injector instance, so two injectors never share them, though both draw on the
   * same component-level fields.
   */
  private final class TopicDetailsEntryFragmentInjectorImpl implements TopicDetailsEntryFragmentInjector {
    /**
     * Set once in initialize and read only by viewModelMap, like the other view-model provider
     * fields of this class.
     */
    private Provider<AuthenticationViewModel> authenticationViewModelProvider;

    private Provider<TopicFragmentViewModel> topicFragmentViewModelProvider;

    private Provider<ResponseViewModel> responseViewModelProvider;

    private Provider<RepliesViewModel> repliesViewModelProvider;

    private Provider<PlaybackViewModel> playbackViewModelProvider;

    private Provider<TopicViewModel> topicViewModelProvider;

    private Provider<StickerViewModel> stickerViewModelProvider;

    private Provider<TopicResponsesViewModel> topicResponsesViewModelProvider;

    private Provider<TopicActionsViewModel> topicActionsViewModelProvider;

    /**
     * An intermediate provider shared by the launch, response-detail, group, topic-fragment,
     * response and replies factories within this injector.
     */
    private Provider<ContentRepository> contentRepositoryProvider;

    /**
     * Built from apiServiceProvider and reused by most view-model factories here, so they all go
     * through this one Provider object.
     */
    private Provider<ApiRepository> apiRepositoryProvider;

    private Provider<LocalStore> localStoreProvider;

    private Provider<LaunchViewModel> launchViewModelProvider;

    /**
     * The four upload providers from here down to uploadFileStoreProvider each wrap
     * contextProvider. The recorder factory uses all four, and the replies factory uses the work
     * manager and file store.
     */
    private Provider<UploadPreferences> uploadPreferencesProvider;

    private Provider<UploadNotificationManager> uploadNotificationManagerProvider;

    private Provider<UploadWorkManager> uploadWorkManagerProvider;

    private Provider<UploadFileStore> uploadFileStoreProvider;

    private Provider<MediaHelper> mediaHelperProvider;

    private Provider<RecorderViewModel> recorderViewModelProvider;

    private Provider<ResponseActionViewModel> responseActionViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<PromptViewModel> promptViewModelProvider;

    private Provider<QrScanViewModel> qrScanViewModelProvider;

    private Provider<PreferencesViewModel> preferencesViewModelProvider;

    private Provider<InteractionRepository> interactionRepositoryProvider;

    private Provider<ResponseDetailViewModel> responseDetailViewModelProvider;

    private Provider<MixtapeViewModel> mixtapeViewModelProvider;

    private Provider<GroupViewModel> groupViewModelProvider;

    private Provider<ConsumptionViewModel> consumptionViewModelProvider;

    /**
     * Exists only to build accountRepositoryProvider, and must be assigned first.
     */
    private Provider<UploadRemoteSource> uploadRemoteSourceProvider;

    private Provider<AccountRepository> accountRepositoryProvider;

    private Provider<GroupDetailsViewModel> groupDetailsViewModelProvider;

    private Provider<GroupMembersViewModel> groupMembersViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<AccountViewModel> accountViewModelProvider;

    /**
     * Builds a new map and a new factory on every call. Since inject calls it once per fragment,
     * each injection gets its own ViewModelFactory over the same underlying providers.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelMap());
    }

    /**
     * Assignment order matters. Each Factory.create receives the current value of every Provider
     * field passed to it, so any field used as an argument must already be non-null. The
     * component's fields are captured here too, which means they must be set before the builder's
     * create is called, not merely before inject.
     */
    private void initialize(TopicDetailsEntryFragment fragment) {
      // appPreferencesProvider is passed as both the first and the fourth argument, as the factory
      // signature requires. A fresh DispatcherProvider_Factory.create() result goes in between.
      contentRepositoryProvider = ContentRepository_Factory.create(ZenbelorAppComponent.this.appPreferencesProvider,
          ZenbelorAppComponent.this.databaseProvider, DispatcherProvider_Factory.create(),
          ZenbelorAppComponent.this.appPreferencesProvider);
      // Assigned before any view model that takes apiRepositoryProvider, which is most of those
      // below.
      apiRepositoryProvider = ApiRepository_Factory.create(ZenbelorAppComponent.this.apiServiceProvider);
      localStoreProvider = LocalStore_Factory.create(ZenbelorAppComponent.this.appPreferencesProvider,
          ZenbelorAppComponent.this.contextProvider);
      // Depends on content, API and local-store providers from the three lines above. Moving this
      // earlier would hand the factory null references.
      launchViewModelProvider = LaunchViewModel_Factory.create(ZenbelorAppComponent.this.welcomeRepositoryProvider,
          contentRepositoryProvider, apiRepositoryProvider, localStoreProvider,
          ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.networkMonitorProvider);
      // These four helpers depend only on contextProvider, so their relative order is free. They
      // must still precede the recorder and replies factories.
      uploadPreferencesProvider = UploadPreferences_Factory.create(ZenbelorAppComponent.this.contextProvider);
      uploadNotificationManagerProvider = UploadNotificationManager_Factory.create(ZenbelorAppComponent.this.contextProvider);
      uploadWorkManagerProvider = UploadWorkManager_Factory.create(ZenbelorAppComponent.this.contextProvider);
      uploadFileStoreProvider = UploadFileStore_Factory.create(ZenbelorAppComponent.this.contextProvider);
      mediaHelperProvider = MediaHelper_Factory.create(ZenbelorAppComponent.this.mediaHelperProviderProvider);
      // Needs all four upload helpers plus mediaHelperProvider, each assigned just above.
      // UploadDispatcher and DispatcherProvider come from no-argument factories.
      recorderViewModelProvider = RecorderViewModel_Factory.create(uploadPreferencesProvider,
          uploadNotificationManagerProvider, uploadWorkManagerProvider, uploadFileStoreProvider, mediaHelperProvider,
          UploadDispatcher_Factory.create(), DispatcherProvider_Factory.create(),
          ZenbelorAppComponent.this.appPreferencesProvider);
      responseActionViewModelProvider = ResponseActionViewModel_Factory.create(
          ZenbelorAppComponent.this.responseRepositoryProvider, ZenbelorAppComponent.this.appPreferencesProvider);
      // Reuses localStoreProvider from earlier, so the splash and prompt view models share one
      // LocalStore provider with the launch view model.
      splashViewModelProvider = SplashViewModel_Factory.create(ZenbelorAppComponent.this.welcomeRepositoryProvider,
          ZenbelorAppComponent.this.userRepositoryProvider, localStoreProvider);
      promptViewModelProvider = PromptViewModel_Factory.create(localStoreProvider);
      qrScanViewModelProvider = QrScanViewModel_Factory.create(ZenbelorAppComponent.this.appPreferencesProvider);
      preferencesViewModelProvider = PreferencesViewModel_Factory.create(ZenbelorAppComponent.this.appPreferencesProvider);
      // Must come before response-detail, group, topic-fragment, response, replies, playback,
      // topic and the two topic-action factories, all of which take it.
      interactionRepositoryProvider = InteractionRepository_Factory.create(ZenbelorAppComponent.this.apiClientProvider);
      // Eight inputs: three local to this injector (content, API, interaction) and the rest read
      // from the component.
      responseDetailViewModelProvider = ResponseDetailViewModel_Factory.create(contentRepositoryProvider,
          ZenbelorAppComponent.this.gridRepositoryProvider, DispatcherProvider_Factory.create(),
          ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.responseRepositoryProvider,
          apiRepositoryProvider, interactionRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      mixtapeViewModelProvider = MixtapeViewModel_Factory.create(ZenbelorAppComponent.this.mixtapeRepositoryProvider,
          ZenbelorAppComponent.this.appPreferencesProvider);
      // Takes the database provider directly as well as through contentRepositoryProvider, so both
      // paths reach the same component field.
      groupViewModelProvider = GroupViewModel_Factory.create(ZenbelorAppComponent.this.gridRepositoryProvider,
          contentRepositoryProvider, DispatcherProvider_Factory.create(),
          ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.responseRepositoryProvider,
          apiRepositoryProvider, ZenbelorAppComponent.this.databaseProvider, interactionRepositoryProvider,
          ZenbelorAppComponent.this.userRepositoryProvider);
      consumptionViewModelProvider = ConsumptionViewModel_Factory.create(ZenbelorAppComponent.this.appPreferencesProvider,
          ZenbelorAppComponent.this.responseRepositoryProvider, FeedMapper_Factory.create());
      // Assigned immediately before accountRepositoryProvider, which is its only consumer.
      // Swapping the two lines would give AccountRepository_Factory a null reference.
      uploadRemoteSourceProvider = UploadRemoteSource_Factory.create(ZenbelorAppComponent.this.uploadApiProvider);
      accountRepositoryProvider = AccountRepository_Factory.create(ZenbelorAppComponent.this.apiClientHolderProvider,
          uploadRemoteSourceProvider);
      // Requires accountRepositoryProvider from the line above, as do the profile and topic view
      // models further down.
      groupDetailsViewModelProvider = GroupDetailsViewModel_Factory.create(apiRepositoryProvider, accountRepositoryProvider);
      groupMembersViewModelProvider = GroupMembersViewModel_Factory.create(apiRepositoryProvider);
      profileViewModelProvider = ProfileViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider,
          accountRepositoryProvider);
      accountViewModelProvider = AccountViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider);
      authenticationViewModelProvider = AuthenticationViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider);
      // Nine inputs, mixing local repositories with component fields such as databaseProvider and
      // userRepositoryProvider.
      topicFragmentViewModelProvider = TopicFragmentViewModel_Factory.create(ZenbelorAppComponent.this.appPreferencesProvider,
          contentRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, DispatcherProvider_Factory.create(),
          ZenbelorAppComponent.this.responseRepositoryProvider, apiRepositoryProvider, interactionRepositoryProvider,
          ZenbelorAppComponent.this.databaseProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      responseViewModelProvider = ResponseViewModel_Factory.create(contentRepositoryProvider,
          ZenbelorAppComponent.this.gridRepositoryProvider, DispatcherProvider_Factory.create(),
          ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.responseRepositoryProvider,
          apiRepositoryProvider, interactionRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      // The widest factory here. It combines upload helpers with the same repositories that
      // ResponseViewModel uses, so both draw on identical Provider objects.
      repliesViewModelProvider = RepliesViewModel_Factory.create(uploadWorkManagerProvider, mediaHelperProvider,
          uploadFileStoreProvider, contentRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider,
          DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.appPreferencesProvider,
          ZenbelorAppComponent.this.responseRepositoryProvider, apiRepositoryProvider, interactionRepositoryProvider,
          ZenbelorAppComponent.this.userRepositoryProvider);
      // The only consumer of apiConfigProvider, paired with the local API and interaction
      // repositories.
      playbackViewModelProvider = PlaybackViewModel_Factory.create(ZenbelorAppComponent.this.appPreferencesProvider,
          ZenbelorAppComponent.this.apiConfigProvider, apiRepositoryProvider, interactionRepositoryProvider);
      topicViewModelProvider = TopicViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider,
          accountRepositoryProvider, interactionRepositoryProvider);
      // Assigned last together with the two topic-action factories. Nothing later in this method
      // reads these three, so their position is not constrained.
      stickerViewModelProvider = StickerViewModel_Factory.create(ZenbelorAppComponent.this.stickerRepositoryProvider);
      topicResponsesViewModelProvider = TopicResponsesViewModel_Factory.create(interactionRepositoryProvider);
      topicActionsViewModelProvider = TopicActionsViewModel_Factory.create(interactionRepositoryProvider);
    }

    /**
     * Sets a single member, the view-model factory, then returns the same fragment object it was
     * given.
     */
    private TopicDetailsEntryFragment injectTopicDetailsEntryFragment(TopicDetailsEntryFragment fragment) {
      TopicDetailsEntryFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
      return fragment;
    }

    /**
     * The raw Provider casts are needed because each typed provider must enter a map whose values
     * are Provider of ViewModel. Java generics are invariant, so without the raw type the puts
     * would not compile, hence the suppressed warnings.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      // Holds 26 entries, one per distinct view-model class, and 26 is also the expected size
      // passed to the builder. Guava's ImmutableMap builder throws IllegalArgumentException on a
      // duplicate key at build(), so adding a class twice fails at injection time. For example, a
      // lookup keyed by ProfileViewModel.class yields profileViewModelProvider. That provider
      // chains through accountRepositoryProvider to apiClientHolderProvider and
      // uploadRemoteSourceProvider, and from there to uploadApiProvider.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(26)
          .put(LaunchViewModel.class, (Provider) launchViewModelProvider)
          .put(RecorderViewModel.class, (Provider) recorderViewModelProvider)
          .put(ResponseActionViewModel.class, (Provider) responseActionViewModelProvider)
          .put(SplashViewModel.class, (Provider) splashViewModelProvider)
          .put(PromptViewModel.class, (Provider) promptViewModelProvider)
          .put(QrScanViewModel.class, (Provider) qrScanViewModelProvider)
          .put(PreferencesViewModel.class, (Provider) preferencesViewModelProvider)
          .put(ResponseDetailViewModel.class, (Provider) responseDetailViewModelProvider)
          .put(MixtapeViewModel.class, (Provider) mixtapeViewModelProvider)
          .put(GroupViewModel.class, (Provider) groupViewModelProvider)
          .put(ConsumptionViewModel.class, (Provider) consumptionViewModelProvider)
          .put(GroupCreationViewModel.class, (Provider) GroupCreationViewModel_Factory.create())
          .put(GroupDetailsViewModel.class, (Provider) groupDetailsViewModelProvider)
          .put(GroupMembersViewModel.class, (Provider) groupMembersViewModelProvider)
          .put(ProfileViewModel.class, (Provider) profileViewModelProvider)
          .put(AccountViewModel.class, (Provider) accountViewModelProvider)
          .put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider)
          .put(AuthViewModel.class, (Provider) ZenbelorAppComponent.this.authViewModelProvider)
          .put(TopicFragmentViewModel.class, (Provider) topicFragmentViewModelProvider)
          .put(ResponseViewModel.class, (Provider) responseViewModelProvider)
          .put(RepliesViewModel.class, (Provider) repliesViewModelProvider)
          .put(PlaybackViewModel.class, (Provider) playbackViewModelProvider)
          .put(TopicViewModel.class, (Provider) topicViewModelProvider)
          .put(StickerViewModel.class, (Provider) stickerViewModelProvider)
          .put(TopicResponsesViewModel.class, (Provider) topicResponsesViewModelProvider)
          .put(TopicActionsViewModel.class, (Provider) topicActionsViewModelProvider)
          .build();
    }

    /**
     * Each call runs the full injection again, including building a new map and factory, so
     * injecting the same fragment twice replaces its factory.
     */
    @Override
    public void inject(TopicDetailsEntryFragment fragment) {
      injectTopicDetailsEntryFragment(fragment);
    }

    /**
     * All providers are wired here, once per injector, so construction, not inject, is where a
     * null component field would be captured.
     */
    private TopicDetailsEntryFragmentInjectorImpl(TopicDetailsEntryFragment fragment) {
      initialize(fragment);
    }
  }

  /**
   * Each call produces a new injector, and that reruns initialize, so every topic-details fragment
   * gets its own provider graph.
   */
  private final class TopicDetailsEntryFragmentInjectorBuilder implements TopicDetailsEntryFragmentInjector.Builder {
    @Override
    public TopicDetailsEntryFragmentInjector create(TopicDetailsEntryFragment fragment) {
      // Rejecting null before construction keeps initialize from ever running for a null fragment.
      Preconditions.checkNotNull(fragment);
      return new TopicDetailsEntryFragmentInjectorImpl(fragment);
    }
  }
}
