/*
 * Wires the app's shared providers (context, database, preferences, repositories, network and API
 * clients) into injectors that fill dependencies on individual screens. A caller asks one of the
 * nested factories for an injector, passing a non-null screen, and then calls inject on the
 * result. The inner injectors hold no app-wide state of their own and reach the outer provider
 * fields through ZenbelorAppComponent.this. The settings injector builds its own chain of
 * repository and view model providers once, in its constructor. Each inject call then gives the
 * fragment a view model factory backed by a map of those providers keyed by class.
 */
package com.britebex.app.zenbelor;

import android.content.Context;

import com.zenbelor.api.ApiClient;
import com.zenbelor.api.ApiClientHolder;
import com.zenbelor.api.ApiConfig;
import com.zenbelor.api.ApiService;
import com.zenbelor.api.UploadApi;
import com.zenbelor.core.auth.view.AccountCreationFragment;
import com.zenbelor.core.auth.viewmodel.AuthViewModel;
import com.zenbelor.core.auth.viewmodel.AuthenticationViewModel;
import com.zenbelor.core.consumption.GridRepository;
import com.zenbelor.core.consumption.view.ConsumptionActivity;
import com.zenbelor.core.consumption.view.fragment.GroupFragment;
import com.zenbelor.core.consumption.viewmodel.GroupViewModel;
import com.zenbelor.core.consumption.viewmodel.RepliesViewModel;
import com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModel;
import com.zenbelor.core.consumption.viewmodel.ResponseViewModel;
import com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModel;
import com.zenbelor.core.database.ZenbelorDatabase;
import com.zenbelor.core.mixtapes.MixtapeRepository;
import com.zenbelor.core.profile.view.AccountActivity;
import com.zenbelor.core.profile.view.ProfileFragment;
import com.zenbelor.core.profile.viewmodel.ProfileViewModel;
import com.zenbelor.core.qr.QrScanViewModel;
import com.zenbelor.core.recorder.RecorderViewModel;
import com.zenbelor.core.repository.AppPreferences;
import com.zenbelor.core.repository.ResponseRepository;
import com.zenbelor.core.repository.StickerRepository;
import com.zenbelor.core.repository.UserRepository;
import com.zenbelor.core.settings.SettingsFragment;
import com.zenbelor.core.util.ZenbelorPlaybackSettingsBottomSheetDialogFragment;
import com.zenbelor.core.util.NetworkMonitor;
import com.zenbelor.core.welcome.WelcomeRepository;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import di.AccountActivityInjector;
import app.di.AccountCreationFragmentInjector;
import app.di.AugmentedQrFragmentInjector;
import app.di.AuthenticationDialogFragmentInjector;
import di.BadgeFragmentInjector;
import di.CameraActivityInjector;
import di.ConsumptionActivityInjector;
import app.di.DatabaseModule;
import app.di.DisplayNameFragmentInjector;
import app.di.FeedFragmentInjector;
import app.di.ZenbelorPlaybackSettingsInjector;
import di.GroupFragmentInjector;
import app.di.GroupThemePickerFragmentInjector;
import app.di.LanguagePickerFragmentInjector;
import di.MemberProfileFragmentInjector;
import com.britebex.app.zenbelor.MixtapeActivityInjector;
import di.MixtapeFragmentInjector;
import di.ModerationFragmentInjector;
import di.PlainQrFragmentInjector;
import app.di.ProfileFragmentInjector;
import di.PromptFragmentInjector;
import di.QrScanFragmentInjector;
import di.RecorderFragmentInjector;
import app.di.RepliesBottomSheetInjector;
import di.ReportActivityInjector;
import app.di.ResponseBottomSheetInjector;
import di.ResponseDetailFragmentInjector;
import com.zenbelor.core.settings.SettingsFragmentInjector;
import di.SplashFragmentInjector;
import app.di.StickerPickerFragmentInjector;
import app.di.TopicDetailsEntryFragmentInjector;
import app.di.TopicFragmentInjector;
import app.di.TopicSettingsFragmentInjector;
import di.UploadFragmentInjector;
import app.di.UploadModule;
import di.WebFragmentInjector;
import app.di.WelcomeActivityInjector;
import inject.Provider2;

/**
 * Holds the providers shared across the app and the factories that build per-screen injectors. The
 * nested injector classes read the outer providers through ZenbelorAppComponent.this, so those
 * fields must be set before any injector is created or used.
 */
public final class ZenbelorAppComponent implements ApplicationComponent {
  /**
   * The provider fields are not final, so they can be assigned after the component object exists.
   * Each holds either a per-screen injector factory or a shared dependency that inner injectors
   * read through the outer instance.
   */
  private Provider2<TopicFragmentInjector.Factory> topicFragmentInjectorFactoryProvider;

  private Provider2<TopicSettingsFragmentInjector.Factory> topicSettingsFragmentInjectorFactoryProvider;

  private Provider2<QrScanFragmentInjector.Factory> qrScanFragmentInjectorFactoryProvider;

  private Provider2<GroupFragmentInjector.Factory> groupFragmentInjectorFactoryProvider;

  private Provider2<MemberProfileFragmentInjector.Factory> memberProfileFragmentInjectorFactoryProvider;

  private Provider2<UploadFragmentInjector.Factory> uploadFragmentInjectorFactoryProvider;

  private Provider2<RecorderFragmentInjector.Factory> recorderFragmentInjectorFactoryProvider;

  private Provider2<ModerationFragmentInjector.Factory> moderationFragmentInjectorFactoryProvider;

  private Provider2<WebFragmentInjector.Factory> webFragmentInjectorFactoryProvider;

  /**
   * Read by the settings injector for the onboarding preferences and for all four upload helper
   * factories.
   */
  private Provider2<Context> contextProvider;

  /**
   * Passed to the topic repository and to the group and topic fragment view model factories in the
   * settings injector.
   */
  private Provider2<ZenbelorDatabase> databaseProvider;

  /**
   * The most widely read provider here. The authentication dialog injector calls get() on it at
   * inject time, and most repository and view model factories in the settings injector take it
   * directly.
   */
  private Provider2<AppPreferences> appPreferencesProvider;

  /**
   * Feeds the splash, response, group, profile, account, authentication and topic details view
   * model factories in the settings injector.
   */
  private Provider2<UserRepository> userRepositoryProvider;

  /**
   * The only input to the GroupRepository factory built by the settings injector.
   */
  private Provider2<ApiService> apiServiceProvider;

  /**
   * Read only by the home view model factory among the shown injectors.
   */
  private Provider2<NetworkMonitor> networkMonitorProvider;

  private Provider2<ConsumptionActivityInjector.Factory> consumptionActivityInjectorFactoryProvider;

  /**
   * Wrapped by the MediaRepository factory, which both the recorder and replies view models use.
   */
  private Provider2<media.MediaHelper> mediaHelperProvider;

  private Provider2<MixtapeActivityInjector.Factory> mixtapeActivityInjectorFactoryProvider;

  private Provider2<WelcomeActivityInjector.Factory> welcomeActivityInjectorFactoryProvider;

  /**
   * Shared by the response actions, response detail, group, consumption, topic fragment, response
   * and replies view model factories.
   */
  private Provider2<ResponseRepository> responseRepositoryProvider;

  private Provider2<ReportActivityInjector.Factory> reportActivityInjectorFactoryProvider;

  /**
   * Grid data source passed to the response detail, group, topic fragment, response and replies
   * view model factories.
   */
  private Provider2<GridRepository> gridRepositoryProvider;

  private Provider2<FeedFragmentInjector.Factory> feedFragmentInjectorFactoryProvider;

  /**
   * The single dependency of the InteractionRepository factory in the settings injector.
   */
  private Provider2<ApiClient> apiClientProvider;

  private Provider2<MixtapeFragmentInjector.Factory> mixtapeFragmentInjectorFactoryProvider;

  /**
   * Consumed only by the mixtape view model factory in the settings injector.
   */
  private Provider2<MixtapeRepository> mixtapeRepositoryProvider;

  private Provider2<PromptFragmentInjector.Factory> promptFragmentInjectorFactoryProvider;

  /**
   * First argument of the UploadRepository factory. Upload requests themselves go through the
   * UploadService built from uploadApiProvider.
   */
  private Provider2<ApiClientHolder> apiClientHolderProvider;

  private Provider2<SplashFragmentInjector.Factory> splashFragmentInjectorFactoryProvider;

  private Provider2<CameraActivityInjector.Factory> cameraActivityInjectorFactoryProvider;

  /**
   * The single input to the UploadService factory, which in turn feeds the UploadRepository
   * factory.
   */
  private Provider2<UploadApi> uploadApiProvider;

  private Provider2<AccountActivityInjector.Factory> accountActivityInjectorFactoryProvider;

  private Provider2<BadgeFragmentInjector.Factory> badgeFragmentInjectorFactoryProvider;

  /**
   * Used by the home and splash view model factories in the settings injector.
   */
  private Provider2<WelcomeRepository> welcomeRepositoryProvider;

  private Provider2<AuthenticationDialogFragmentInjector.Factory>
      authenticationDialogFragmentInjectorFactoryProvider;

  /**
   * Put into the settings view model map as it stands, so AuthViewModel comes from this outer
   * provider, while every other map entry is built per settings injector.
   */
  private Provider2<AuthViewModel> authViewModelProvider;

  private Provider2<DisplayNameFragmentInjector.Factory> displayNameFragmentInjectorFactoryProvider;

  /**
   * Needed only by the playback view model factory.
   */
  private Provider2<ApiConfig> apiConfigProvider;

  private Provider2<ResponseDetailFragmentInjector.Factory>
      responseDetailFragmentInjectorFactoryProvider;

  private Provider2<RepliesBottomSheetInjector.Factory> repliesBottomSheetInjectorFactoryProvider;

  private Provider2<ResponseBottomSheetInjector.Factory> responseBottomSheetInjectorFactoryProvider;

  private Provider2<PlainQrFragmentInjector.Factory> plainQrFragmentInjectorFactoryProvider;

  /**
   * Sole dependency of the sticker view model factory.
   */
  private Provider2<StickerRepository> stickerRepositoryProvider;

  private Provider2<AugmentedQrFragmentInjector.Factory> augmentedQrFragmentInjectorFactoryProvider;

  private Provider2<ZenbelorPlaybackSettingsInjector.Factory> playbackSettingsInjectorFactoryProvider;

  private Provider2<SettingsFragmentInjector.Factory> settingsFragmentInjectorFactoryProvider;

  private Provider2<GroupThemePickerFragmentInjector.Factory>
      groupThemePickerFragmentInjectorFactoryProvider;

  private Provider2<LanguagePickerFragmentInjector.Factory>
      languagePickerFragmentInjectorFactoryProvider;

  private Provider2<StickerPickerFragmentInjector.Factory>
      stickerPickerFragmentInjectorFactoryProvider;

  private Provider2<TopicDetailsEntryFragmentInjector.Factory>
      topicDetailsEntryFragmentInjectorFactoryProvider;

  /**
   * Final, so it is assigned exactly once, when the component is constructed.
   */
  private final DatabaseModule networkModule;

  /**
   * Also final and set once at construction, like the field above.
   */
  private final UploadModule appModule;

  /**
   * Turns an account creation fragment into its injector.
   */
  private final class AccountCreationFragmentInjectorFactory
      implements AccountCreationFragmentInjector.Factory {
    @Override
    public AccountCreationFragmentInjector create(AccountCreationFragment fragment) {
      // Dagger's checkNotNull throws a NullPointerException on a null fragment, so no injector is
      // ever built for null.
      dagger.internal.Preconditions.checkNotNull(fragment);
      return new AccountCreationFragmentInjectorImpl(fragment);
    }
  }

  /**
   * Null-checks the profile fragment, then returns a ProfileFragmentInjectorImpl built for it.
   */
  private final class ProfileFragmentInjectorFactory implements ProfileFragmentInjector.Factory {
    @Override
    public ProfileFragmentInjector create(ProfileFragment fragment) {
      dagger.internal.Preconditions.checkNotNull(fragment);
      return new ProfileFragmentInjectorImpl(fragment);
    }
  }

  /**
   * Same pattern for the group screen: null check first, then a GroupFragmentInjectorImpl.
   */
  private final class GroupFragmentInjectorFactory implements GroupFragmentInjector.Factory {
    @Override
    public GroupFragmentInjector create(GroupFragment fragment) {
      dagger.internal.Preconditions.checkNotNull(fragment);
      return new GroupFragmentInjectorImpl(fragment);
    }
  }

  /**
   * Builds the injector for the playback settings bottom sheet after the usual null check.
   */
  private final class PlaybackSettingsInjectorFactory
      implements ZenbelorPlaybackSettingsInjector.Factory {
    @Override
    public ZenbelorPlaybackSettingsInjector create(
        ZenbelorPlaybackSettingsBottomSheetDialogFragment fragment) {
      dagger.internal.Preconditions.checkNotNull(fragment);
      return new PlaybackSettingsInjectorImpl(fragment);
    }
  }

  /**
   * Gives an authentication dialog its preferences and nothing else.
   */
  private final class AuthenticationDialogFragmentInjectorImpl
      implements AuthenticationDialogFragmentInjector {
    /**
     * Sets the dialog's preferences through its members injector and returns the same fragment
     * instance.
     */
    private AuthenticationDialogFragment injectAuthenticationDialogFragment(
        AuthenticationDialogFragment fragment) {
      // get() runs on every inject, so the dialog receives whatever AppPreferences the shared
      // provider yields at that moment, not a value captured when the injector was created.
      com.zenbelor.core.welcome.view.AuthenticationDialogFragment_MembersInjector.injectPreferences(
          fragment, ZenbelorAppComponent.this.appPreferencesProvider.get());
      return fragment;
    }

    @Override
    public void inject(AuthenticationDialogFragment fragment) {
      // Delegates to the private helper and discards its returned fragment.
      injectAuthenticationDialogFragment(fragment);
    }

    /**
     * Keeps no per-fragment state. Everything the dialog needs is read from outer providers during
     * inject.
     */
    private AuthenticationDialogFragmentInjectorImpl(AuthenticationDialogFragment fragment) {}
  }

  /**
   * Factory for the authentication dialog injector above. A null dialog fails before construction.
   */
  private final class AuthenticationDialogFragmentInjectorFactory
      implements AuthenticationDialogFragmentInjector.Factory {
    @Override
    public AuthenticationDialogFragmentInjector create(AuthenticationDialogFragment fragment) {
      dagger.internal.Preconditions.checkNotNull(fragment);
      return new AuthenticationDialogFragmentInjectorImpl(fragment);
    }
  }

  /**
   * Null-checks the account activity, then builds an AccountActivityInjectorImpl for it.
   */
  private final class AccountActivityInjectorFactory implements AccountActivityInjector.Factory {
    @Override
    public AccountActivityInjector create(AccountActivity activity) {
      dagger.internal.Preconditions.checkNotNull(activity);
      return new AccountActivityInjectorImpl(activity);
    }
  }

  /**
   * Same create contract for the consumption activity: non-null input, new injector per call.
   */
  private final class ConsumptionActivityInjectorFactory
      implements ConsumptionActivityInjector.Factory {
    @Override
    public ConsumptionActivityInjector create(ConsumptionActivity activity) {
      dagger.internal.Preconditions.checkNotNull(activity);
      return new ConsumptionActivityInjectorImpl(activity);
    }
  }

  /**
   * Builds a full set of repository and view model providers for the settings screen and exposes
   * them through a view model factory. Each instance builds its own provider chain, so providers
   * are not shared between two settings injectors.
   */
  private final class SettingsFragmentInjectorImpl implements SettingsFragmentInjector {
    /**
     * Assigned in initialize, which the constructor runs, so all these provider fields are set
     * before inject can be called.
     */
    private Provider2<AuthenticationViewModel> authenticationViewModelProvider;

    private Provider2<TopicFragmentViewModel> topicFragmentViewModelProvider;

    private Provider2<ResponseViewModel> responseViewModelProvider;

    private Provider2<RepliesViewModel> repliesViewModelProvider;

    private Provider2<com.zenbelor.core.playback.PlaybackViewModel> playbackViewModelProvider;

    private Provider2<com.zenbelor.core.topic.TopicDetailsViewModel> topicDetailsViewModelProvider;

    private Provider2<com.zenbelor.core.topic.StickerViewModel> stickerViewModelProvider;

    private Provider2<com.zenbelor.core.topic.TopicModerationViewModel> topicModerationViewModelProvider;

    private Provider2<com.zenbelor.core.topic.TopicEntryViewModel> topicEntryViewModelProvider;

    /**
     * One provider object reused by the home, response detail, group, topic fragment, response and
     * replies view model factories.
     */
    private Provider2<com.zenbelor.core.repository.TopicRepository> topicRepositoryProvider;

    /**
     * Built from the outer API service provider and shared by most topic, group and consumption
     * view model factories.
     */
    private Provider2<com.zenbelor.core.repository.GroupRepository> groupRepositoryProvider;

    private Provider2<onboarding.OnboardingPreferences> onboardingPreferencesProvider;

    private Provider2<home.HomeViewModel> homeViewModelProvider;

    /**
     * The four upload helper providers each depend only on the app context. The recorder view
     * model takes all four, and the replies view model reuses the scheduler and storage.
     */
    private Provider2<com.zenbelor.core.recorder.upload.UploadQueueManager> uploadQueueManagerProvider;

    private Provider2<com.zenbelor.core.recorder.upload.UploadFileHelper> uploadFileHelperProvider;

    private Provider2<com.zenbelor.core.recorder.upload.UploadWorkScheduler> uploadWorkSchedulerProvider;

    private Provider2<com.zenbelor.core.recorder.upload.UploadStorage> uploadStorageProvider;

    /**
     * Assigned in the same expression that yields the concrete factory passed to the recorder view
     * model, so both hold one object.
     */
    private Provider2<media.MediaRepository> mediaRepositoryProvider;

    private Provider2<RecorderViewModel> recorderViewModelProvider;

    private Provider2<com.zenbelor.core.util.ResponseActionsViewModel> responseActionsViewModelProvider;

    private Provider2<com.zenbelor.core.onboarding.splash.SplashViewModel> splashViewModelProvider;

    private Provider2<com.zenbelor.core.onboarding.prompt.PromptViewModel> promptViewModelProvider;

    private Provider2<QrScanViewModel> qrScanViewModelProvider;

    private Provider2<preferences.PreferencesViewModel> preferencesViewModelProvider;

    /**
     * Created before any view model that needs it. Eight view model factories depend on it.
     */
    private Provider2<com.zenbelor.core.repository.InteractionRepository> interactionRepositoryProvider;

    private Provider2<ResponseDetailViewModel> responseDetailViewModelProvider;

    private Provider2<com.zenbelor.core.mixtapes.MixtapeViewModel> mixtapeViewModelProvider;

    private Provider2<GroupViewModel> groupViewModelProvider;

    private Provider2<com.zenbelor.core.consumption.view.ConsumptionViewModel> consumptionViewModelProvider;

    private Provider2<com.zenbelor.core.recorder.upload.UploadService> uploadServiceProvider;

    /**
     * Same object as the local uploadRepositoryFactory in initialize, which the group settings
     * view model receives.
     */
    private Provider2<com.zenbelor.core.repository.UploadRepository> uploadRepositoryProvider;

    private Provider2<com.zenbelor.core.group.GroupSettingsViewModel> groupSettingsViewModelProvider;

    private Provider2<com.zenbelor.core.group.GroupMembersViewModel> groupMembersViewModelProvider;

    private Provider2<ProfileViewModel> profileViewModelProvider;

    private Provider2<com.zenbelor.core.profile.viewmodel.AccountViewModel> accountViewModelProvider;

    /**
     * Builds a new ViewModelFactory over a freshly assembled provider map on every call.
     * injectSettingsFragment calls it once per inject.
     */
    private viewmodels.ViewModelFactory viewModelFactory() {
      return new viewmodels.ViewModelFactory(viewModelProviders());
    }

    /**
     * Order matters here. Each create call receives the current value of the fields it is given.
     * If topicRepositoryProvider were assigned after the home view model factory, for example,
     * that factory would be handed null.
     */
    private void initialize(SettingsFragment fragment) {
      // Each call site creates its own DispatcherProvider factory rather than sharing one.
      topicRepositoryProvider = com.zenbelor.core.repository.TopicRepository_Factory.create(ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.databaseProvider, coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.appPreferencesProvider);
      groupRepositoryProvider = com.zenbelor.core.repository.GroupRepository_Factory.create(ZenbelorAppComponent.this.apiServiceProvider);
      // Must come before the home, splash and prompt view model factories, which all take this
      // provider.
      onboardingPreferencesProvider = onboarding.OnboardingPreferences_Factory.create(ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.contextProvider);
      // Home combines welcome, topic, group and onboarding data with preferences and network
      // state.
      homeViewModelProvider = home.HomeViewModel_Factory.create(ZenbelorAppComponent.this.welcomeRepositoryProvider, topicRepositoryProvider, groupRepositoryProvider, onboardingPreferencesProvider, ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.networkMonitorProvider);
      // The upload queue, file helper, scheduler and storage must all exist before the recorder
      // view model factory is built.
      uploadQueueManagerProvider = com.zenbelor.core.recorder.upload.UploadQueueManager_Factory.create(ZenbelorAppComponent.this.contextProvider);
      uploadFileHelperProvider = com.zenbelor.core.recorder.upload.UploadFileHelper_Factory.create(ZenbelorAppComponent.this.contextProvider);
      uploadWorkSchedulerProvider = com.zenbelor.core.recorder.upload.UploadWorkScheduler_Factory.create(ZenbelorAppComponent.this.contextProvider);
      uploadStorageProvider = com.zenbelor.core.recorder.upload.UploadStorage_Factory.create(ZenbelorAppComponent.this.contextProvider);
      // The same factory instance is both kept and handed to the recorder view model.
      media.MediaRepository_Factory mediaRepositoryFactory = (media.MediaRepository_Factory) (mediaRepositoryProvider = media.MediaRepository_Factory.create(ZenbelorAppComponent.this.mediaHelperProvider));
      // Combines the four upload helpers, the media repository factory, a fresh UploadSettings
      // factory, a dispatcher and preferences.
      recorderViewModelProvider = com.zenbelor.core.recorder.RecorderViewModel_Factory.create(uploadQueueManagerProvider, uploadFileHelperProvider, uploadWorkSchedulerProvider, uploadStorageProvider, mediaRepositoryFactory, com.zenbelor.core.recorder.upload.UploadSettings_Factory.create(), coroutines.DispatcherProvider_Factory.create(),
          ZenbelorAppComponent.this.appPreferencesProvider);
      responseActionsViewModelProvider = com.zenbelor.core.util.ResponseActionsViewModel_Factory.create(ZenbelorAppComponent.this.responseRepositoryProvider, ZenbelorAppComponent.this.appPreferencesProvider);
      // Splash reads welcome and user repositories plus the onboarding preferences built above.
      splashViewModelProvider = com.zenbelor.core.onboarding.splash.SplashViewModel_Factory.create(ZenbelorAppComponent.this.welcomeRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider, onboardingPreferencesProvider);
      promptViewModelProvider = com.zenbelor.core.onboarding.prompt.PromptViewModel_Factory.create(onboardingPreferencesProvider);
      qrScanViewModelProvider = com.zenbelor.core.qr.QrScanViewModel_Factory.create(ZenbelorAppComponent.this.appPreferencesProvider);
      preferencesViewModelProvider = preferences.PreferencesViewModel_Factory.create(ZenbelorAppComponent.this.appPreferencesProvider);
      // Must precede the response detail, group, topic fragment, response, replies, playback,
      // topic details, moderation and entry view model factories, which all take it.
      interactionRepositoryProvider = com.zenbelor.core.repository.InteractionRepository_Factory.create(ZenbelorAppComponent.this.apiClientProvider);
      // The response detail view model draws on topic, grid, response, group, interaction and user
      // data plus preferences.
      responseDetailViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModel_Factory.create(topicRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.responseRepositoryProvider, groupRepositoryProvider,
          interactionRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      mixtapeViewModelProvider = com.zenbelor.core.mixtapes.MixtapeViewModel_Factory.create(ZenbelorAppComponent.this.mixtapeRepositoryProvider, ZenbelorAppComponent.this.appPreferencesProvider);
      // Unlike the response detail factory, group also takes the database provider, placed between
      // group and interaction repositories.
      groupViewModelProvider = com.zenbelor.core.consumption.viewmodel.GroupViewModel_Factory.create(ZenbelorAppComponent.this.gridRepositoryProvider, topicRepositoryProvider, coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.responseRepositoryProvider, groupRepositoryProvider,
          ZenbelorAppComponent.this.databaseProvider, interactionRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      // A fresh FeedItemMapper factory is created inline here and used nowhere else.
      consumptionViewModelProvider = com.zenbelor.core.consumption.view.ConsumptionViewModel_Factory.create(ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.responseRepositoryProvider, com.zenbelor.core.feed.FeedItemMapper_Factory.create());
      // Has to exist before the upload repository, which wraps it together with the API client
      // holder.
      uploadServiceProvider = com.zenbelor.core.recorder.upload.UploadService_Factory.create(ZenbelorAppComponent.this.uploadApiProvider);
      // Mirrors the media repository step: the field keeps the provider, and the cast local, the
      // same object, goes to the group settings view model.
      com.zenbelor.core.repository.UploadRepository_Factory uploadRepositoryFactory = (com.zenbelor.core.repository.UploadRepository_Factory) (uploadRepositoryProvider = com.zenbelor.core.repository.UploadRepository_Factory.create(ZenbelorAppComponent.this.apiClientHolderProvider,
          uploadServiceProvider));
      // Group settings needs the group repository and the concrete upload repository factory from
      // the previous step.
      groupSettingsViewModelProvider = com.zenbelor.core.group.GroupSettingsViewModel_Factory.create(groupRepositoryProvider, uploadRepositoryFactory);
      groupMembersViewModelProvider = com.zenbelor.core.group.GroupMembersViewModel_Factory.create(groupRepositoryProvider);
      // Profile reads the field form of the upload repository, which is the same object the group
      // settings view model got.
      profileViewModelProvider = com.zenbelor.core.profile.viewmodel.ProfileViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider, uploadRepositoryProvider);
      accountViewModelProvider = com.zenbelor.core.profile.viewmodel.AccountViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider);
      authenticationViewModelProvider = com.zenbelor.core.auth.viewmodel.AuthenticationViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider);
      // Topic fragment takes nine dependencies, including the database, in this exact positional
      // order.
      topicFragmentViewModelProvider = com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModel_Factory.create(ZenbelorAppComponent.this.appPreferencesProvider, topicRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.responseRepositoryProvider, groupRepositoryProvider,
          interactionRepositoryProvider, ZenbelorAppComponent.this.databaseProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      responseViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseViewModel_Factory.create(topicRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.responseRepositoryProvider, groupRepositoryProvider,
          interactionRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      // Replies reuses the upload scheduler, media repository and upload storage providers built
      // for the recorder, so it must stay below their assignments.
      repliesViewModelProvider = com.zenbelor.core.consumption.viewmodel.RepliesViewModel_Factory.create(uploadWorkSchedulerProvider, mediaRepositoryProvider, uploadStorageProvider, topicRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.appPreferencesProvider,
          ZenbelorAppComponent.this.responseRepositoryProvider, groupRepositoryProvider, interactionRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      // Playback needs the API config from the outer component alongside preferences, group and
      // interaction repositories.
      playbackViewModelProvider = com.zenbelor.core.playback.PlaybackViewModel_Factory.create(ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.apiConfigProvider, groupRepositoryProvider, interactionRepositoryProvider);
      topicDetailsViewModelProvider = com.zenbelor.core.topic.TopicDetailsViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider, uploadRepositoryProvider, interactionRepositoryProvider);
      // The sticker view model needs only the outer sticker repository.
      stickerViewModelProvider = com.zenbelor.core.topic.StickerViewModel_Factory.create(ZenbelorAppComponent.this.stickerRepositoryProvider);
      topicModerationViewModelProvider = com.zenbelor.core.topic.TopicModerationViewModel_Factory.create(interactionRepositoryProvider);
      // Topic entry and topic moderation both depend only on the interaction repository.
      topicEntryViewModelProvider = com.zenbelor.core.topic.TopicEntryViewModel_Factory.create(interactionRepositoryProvider);
    }

    /**
     * Builds a new view model factory and sets it on the fragment through its members injector.
     * The fragment is returned for chaining.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
      com.zenbelor.core.settings.SettingsFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
      return fragment;
    }

    // View model providers keyed by view model class, backing the view model factory.
    private Map<Class<? extends androidx.lifecycle.ViewModel>, Provider2<androidx.lifecycle.ViewModel>> viewModelProviders() {
      // Holds 26 entries, matching the size hint, though the hint only sizes the builder. Guava's
      // build() throws IllegalArgumentException on a duplicate key, so each view model class may
      // appear once. Each raw cast widens a typed provider to the map's value type. The
      // GroupInviteViewModel factory is created inline with no dependencies, so each map gets a
      // new one. Adding a view model means adding one put here and usually a provider in
      // initialize.
      return ImmutableMap.<Class<? extends androidx.lifecycle.ViewModel>, Provider2<androidx.lifecycle.ViewModel>>builderWithExpectedSize(26)
          .put(home.HomeViewModel.class, (Provider2) homeViewModelProvider).put(RecorderViewModel.class, (Provider2) recorderViewModelProvider).put(com.zenbelor.core.util.ResponseActionsViewModel.class, (Provider2) responseActionsViewModelProvider)
          .put(com.zenbelor.core.onboarding.splash.SplashViewModel.class, (Provider2) splashViewModelProvider)
          .put(com.zenbelor.core.onboarding.prompt.PromptViewModel.class, (Provider2) promptViewModelProvider).put(QrScanViewModel.class, (Provider2) qrScanViewModelProvider)
          .put(preferences.PreferencesViewModel.class, (Provider2) preferencesViewModelProvider).put(ResponseDetailViewModel.class, (Provider2) responseDetailViewModelProvider).put(com.zenbelor.core.mixtapes.MixtapeViewModel.class, (Provider2) mixtapeViewModelProvider)
          .put(GroupViewModel.class, (Provider2) groupViewModelProvider).put(com.zenbelor.core.consumption.view.ConsumptionViewModel.class, (Provider2) consumptionViewModelProvider)
          .put(com.zenbelor.core.group.GroupInviteViewModel.class, (Provider2) com.zenbelor.core.group.GroupInviteViewModel_Factory.create())
          .put(com.zenbelor.core.group.GroupSettingsViewModel.class, (Provider2) groupSettingsViewModelProvider).put(com.zenbelor.core.group.GroupMembersViewModel.class, (Provider2) groupMembersViewModelProvider)
          .put(ProfileViewModel.class, (Provider2) profileViewModelProvider).put(com.zenbelor.core.profile.viewmodel.AccountViewModel.class, (Provider2) accountViewModelProvider)
          .put(AuthenticationViewModel.class, (Provider2) authenticationViewModelProvider).put(AuthViewModel.class, (Provider2) ZenbelorAppComponent.this.authViewModelProvider)
          .put(TopicFragmentViewModel.class, (Provider2) topicFragmentViewModelProvider).put(ResponseViewModel.class, (Provider2) responseViewModelProvider).put(RepliesViewModel.class, (Provider2) repliesViewModelProvider)
          .put(com.zenbelor.core.playback.PlaybackViewModel.class, (Provider2) playbackViewModelProvider).put(com.zenbelor.core.topic.TopicDetailsViewModel.class, (Provider2) topicDetailsViewModelProvider)
          .put(com.zenbelor.core.topic.StickerViewModel.class, (Provider2) stickerViewModelProvider).put(com.zenbelor.core.topic.TopicModerationViewModel.class, (Provider2) topicModerationViewModelProvider)
          .put(com.zenbelor.core.topic.TopicEntryViewModel.class, (Provider2) topicEntryViewModelProvider).build();
    }

    /**
     * Entry point used by the settings screen. All the work happens in injectSettingsFragment.
     */
    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    /**
     * Running initialize here ensures every provider field is assigned before the instance escapes
     * to a caller.
     */
    private SettingsFragmentInjectorImpl(SettingsFragment fragment) {
      initialize(fragment);
    }
  }

  /**
   * Creates a new settings injector per call, and with it a full provider graph.
   */
  private final class SettingsFragmentInjectorFactory implements SettingsFragmentInjector.Factory {
    @Override
    public SettingsFragmentInjector create(SettingsFragment fragment) {
      // Rejects a null fragment before the constructor runs initialize, so no provider graph is
      // built for a null argument.
      dagger.internal.Preconditions.checkNotNull(fragment);
      return new SettingsFragmentInjectorImpl(fragment);
    }
  }
}
