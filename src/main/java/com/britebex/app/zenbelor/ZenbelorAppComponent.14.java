/*
 * Wires the app's object graph with Dagger. The outer component holds application-wide providers
 * (context, database, preferences, repositories, API clients) and one provider per screen
 * subcomponent builder. Each nested builder rejects a null screen instance and returns a new
 * subcomponent whose inject method writes dependencies into that instance. The playback-settings
 * subcomponent's constructor runs initialize, which composes view-model providers out of the outer
 * providers in dependency order; at inject time 26 of them are packed into a class-keyed map that
 * is handed to a FragmentHelper. The inner classes read the outer provider fields when they run,
 * so those fields must be assigned before any subcomponent is created.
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
import com.zenbelor.core.util.ZenbelorPlaybackSettingsBottomSheetDialogFragment;
import com.zenbelor.core.welcome.WelcomeRepository;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment;
import com.google.common.collect.ImmutableMap;

import di.AccountActivityInjector;
import di.AccountCreationActivityInjector;
import app.di.AccountCreationFragmentInjector;
import di.ActivitySubcomponent;
import di.AlternateSubcomponent;
import app.di.AugmentedQrFragmentInjector;
import app.di.AuthenticationDialogFragmentInjector;
import di.AuthenticationSubcomponent;
import di.BadgeSubcomponent;
import di.CameraSubcomponent;
import di.ConsumptionActivityInjector;
import app.di.DatabaseModule;
import di.DialogSubcomponent;
import app.di.DisplayNameFragmentInjector;
import di.FeedBuilderInjector;
import app.di.FeedFragmentInjector;
import di.FeedSubcomponent;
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
import di.RepositorySubcomponent;
import app.di.ResponseBottomSheetInjector;
import di.ResponseDetailSubcomponent;
import app.di.StickerPickerFragmentInjector;
import app.di.TopicDetailsEntryFragmentInjector;
import app.di.TopicFragmentInjector;
import app.di.TopicSettingsFragmentInjector;
import app.di.UploadModule;
import app.di.WelcomeActivityInjector;

import inject.Provider2;

import java.util.Map;

// Dagger application component: provider fields and the factories of the screen subcomponents.
public final class ZenbelorAppComponent implements ApplicationComponent {
  private final DatabaseModule networkModule;

  private final UploadModule appModule;

  /**
   * Supplies the Android Context; the onboarding repository and the upload worker, helper, task
   * and file factories all receive this same provider object.
   */
  private Provider2<Context> contextProvider;

  private Provider2<ZenbelorDatabase> databaseProvider;

  /**
   * Supplies AppPreferences and is passed to many view-model and repository factories below. The
   * authentication dialog also reads it directly at inject time.
   */
  private Provider2<AppPreferences> repositoryProvider;

  private Provider2<UserRepository> userRepositoryProvider;

  /**
   * Supplies ApiService; GroupRepository is built from this provider alone.
   */
  private Provider2<ApiService> apiProvider;

  /**
   * Supplies a NetworkMonitor, which reaches the welcome view model factory as its last argument.
   */
  private Provider2<com.zenbelor.core.util.NetworkMonitor> settingsProvider;

  /**
   * Supplies a MediaHelperProvider, the sole input of the MediaHelper provider built in the
   * playback-settings subcomponent.
   */
  private Provider2<media.MediaHelperProvider> analyticsProvider;

  /**
   * Supplies ApiClientHolder; together with the FileUploader provider it builds UploadRepository.
   */
  private Provider2<ApiClientHolder> apiClientProvider;

  /**
   * Supplies UploadApi, which is wrapped by the FileUploader factory.
   */
  private Provider2<UploadApi> uploadApiProvider;

  /**
   * Supplies ApiClient, the sole input of the TopicRepository provider.
   */
  private Provider2<ApiClient> apiServiceProvider;

  private Provider2<MixtapeRepository> mixtapeRepositoryProvider;

  private Provider2<WelcomeRepository> welcomeProvider;

  private Provider2<ResponseRepository> responseRepositoryProvider;

  private Provider2<StickerRepository> stickerRepositoryProvider;

  /**
   * Supplies ApiConfig, which is handed to the PlaybackViewModel factory.
   */
  private Provider2<ApiConfig> playerProvider;

  private Provider2<GridRepository> gridRepositoryProvider;

  /**
   * Unlike the other view-model providers, this one lives on the outer component and is put into
   * the view-model map unchanged.
   */
  private Provider2<com.zenbelor.core.auth.viewmodel.AuthViewModel> authViewModelProvider;

  /**
   * Each field from here on supplies the builder for one screen's subcomponent; a builder's create
   * takes the screen instance and returns the object whose inject fills it.
   */
  private Provider2<ActivitySubcomponent.Builder> activityBuilderProvider;

  private Provider2<FeedFragmentInjector.Builder> feedFragmentBuilderProvider;

  private Provider2<FeedSubcomponent.Builder> feedBuilder;

  private Provider2<GroupFragmentSubcomponent.Builder> groupFragmentBuilder;

  private Provider2<WelcomeActivityInjector.Builder> welcomeActivityBuilderProvider;

  private Provider2<AccountCreationActivityInjector.Builder> accountCreationActivityBuilderProvider;

  private Provider2<MixtapeActivitySubcomponent.Builder> mixtapeActivityBuilderProvider;

  private Provider2<MixtapeSubcomponent.Builder> mixtapeBuilderProvider;

  private Provider2<RepositorySubcomponent.Builder> repositoryBuilderProvider;

  private Provider2<ConsumptionActivityInjector.Builder> consumptionActivityBuilder;

  private Provider2<ResponseBottomSheetInjector.Builder> responseBottomSheetBuilderProvider;

  private Provider2<PlainQrSubcomponent.Builder> plainQrBuilderProvider;

  private Provider2<AugmentedQrFragmentInjector.Builder> augmentedQrBuilderProvider;

  private Provider2<RepliesBottomSheetInjector.Builder> repliesBottomSheetBuilderProvider;

  private Provider2<GroupThemePickerFragmentInjector.Builder> groupThemePickerBuilderProvider;

  private Provider2<ProfileViewModelInjector.Builder> profileViewModelBuilderProvider;

  private Provider2<DialogSubcomponent.Builder> dialogBuilderProvider;

  private Provider2<TopicDetailsEntryFragmentInjector.Builder> topicDetailsEntryBuilderProvider;

  private Provider2<AccountActivityInjector.Builder> accountActivityBuilder;

  private Provider2<BadgeSubcomponent.Builder> badgeBuilder;

  private Provider2<AuthenticationDialogFragmentInjector.Builder> authDialogBuilder;

  private Provider2<DisplayNameFragmentInjector.Builder> displayNameBuilderProvider;

  private Provider2<CameraSubcomponent.Builder> cameraBuilder;

  private Provider2<TopicFragmentInjector.Builder> topicFragmentBuilderProvider;

  private Provider2<AuthenticationSubcomponent.Builder> authenticationBuilderProvider;

  private Provider2<StickerPickerFragmentInjector.Builder> stickerPickerBuilderProvider;

  private Provider2<AlternateSubcomponent.Builder> alternateBuilderProvider;

  private Provider2<ZenbelorPlaybackSettingsInjector.Builder> playbackSettingsBuilder;

  private Provider2<PromptSubcomponent.Builder> promptBuilderProvider;

  private Provider2<LanguagePickerFragmentInjector.Builder> languagePickerBuilderProvider;

  private Provider2<FeedBuilderInjector.Builder> feedBuilderProvider;

  private Provider2<TopicSettingsFragmentInjector.Builder> topicSettingsBuilderProvider;

  private Provider2<ResponseDetailSubcomponent.Builder> responseDetailBuilderProvider;

  /**
   * Rejects a null fragment with checkNotNull, which throws NullPointerException, so a missing
   * instance fails at creation rather than later during inject.
   */
  private final class AccountCreationSubcomponentBuilder implements AccountCreationFragmentInjector.Builder {
    @Override
    public AccountCreationFragmentInjector create(AccountCreationFragment instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      return new AccountCreationSubcomponent(instance);
    }
  }

  /**
   * Follows the same check-then-construct pattern; each call returns a new subcomponent, so
   * nothing is shared between fragment instances through this builder.
   */
  private final class ProfileFragmentSubcomponentBuilder implements ProfileFragmentInjector.Builder {
    @Override
    public ProfileFragmentInjector create(ProfileFragment instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      return new ProfileSubcomponent(instance);
    }
  }

  /**
   * Returns a new GroupFragmentComponent for each non-null group fragment.
   */
  private final class GroupFragmentSubcomponentBuilder implements GroupFragmentSubcomponent.Builder {
    @Override
    public GroupFragmentSubcomponent create(GroupFragment instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      return new GroupFragmentComponent(instance);
    }
  }

  /**
   * Holds no per-instance state, so injection depends only on the outer preferences provider.
   */
  private final class AuthenticationDialogSubcomponent implements AuthenticationDialogFragmentInjector {
    private AuthenticationDialogSubcomponent(AuthenticationDialogFragment instance) {
    }

    @Override
    public void inject(AuthenticationDialogFragment instance) {
      // Delegates to the private method, which also returns the instance for chaining.
      injectAuthenticationDialogFragment(instance);
    }

    private AuthenticationDialogFragment injectAuthenticationDialogFragment(
        AuthenticationDialogFragment instance) {
      // get is called at inject time, so the dialog receives whatever AppPreferences instance the
      // shared provider yields at that moment.
      com.zenbelor.core.welcome.view.AuthenticationDialogInjector.injectPreferences(instance, repositoryProvider.get());
      return instance;
    }
  }

  /**
   * Builds an authentication dialog subcomponent once the null check passes.
   */
  private final class AuthenticationDialogSubcomponentBuilder implements AuthenticationDialogFragmentInjector.Builder {
    @Override
    public AuthenticationDialogFragmentInjector create(AuthenticationDialogFragment instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      return new AuthenticationDialogSubcomponent(instance);
    }
  }

  /**
   * Returns a new account activity subcomponent for each non-null activity.
   */
  private final class AccountActivitySubcomponentBuilder implements AccountActivityInjector.Builder {
    @Override
    public AccountActivityInjector create(AccountActivity instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      return new AccountActivitySubcomponent(instance);
    }
  }

  /**
   * Returns a new consumption activity subcomponent for each non-null activity.
   */
  private final class ConsumptionActivitySubcomponentBuilder implements ConsumptionActivityInjector.Builder {
    @Override
    public ConsumptionActivityInjector create(ConsumptionActivity instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      return new ConsumptionActivitySubcomponent(instance);
    }
  }

  /**
   * Subcomponent for the playback settings bottom sheet. Its constructor wires all of its
   * view-model providers once, and each inject then assembles a fresh FragmentHelper from them.
   */
  private final class PlaybackSettingsSubcomponent implements ZenbelorPlaybackSettingsInjector {

    private viewmodel.FragmentHelper createZenbelorFragmentHelper() {
      // Each call builds a new helper and a new map, but the providers inside are the same objects
      // that initialize assigned.
      return new viewmodel.FragmentHelper(viewModelFactoryMap());
    }

    private Map<Class<? extends ViewModel>, Provider2<ViewModel>> viewModelFactoryMap() {
      // Maps each view-model class to its provider so that a lookup by class can create the
      // matching instance. The expected size of 26 equals the number of put calls. Guava's builder
      // throws IllegalArgumentException at build if a class is put twice, so every key must stay
      // unique. The raw Provider2 casts let the typed providers sit under the shared
      // Provider2<ViewModel> value type. GroupEditViewModel's provider is created inline here
      // rather than kept in a field.
      return ImmutableMap.<Class<? extends ViewModel>, Provider2<ViewModel>>builderWithExpectedSize(26)
          .put(app.bravezo.WelcomeViewModel.class, (Provider2) sharingViewModelProvider)
          .put(RecorderViewModel.class, (Provider2) recorderViewModelProvider)
          .put(com.zenbelor.core.util.PlaybackSettingsViewModel.class, (Provider2) playbackSettingsProvider)
          .put(com.zenbelor.core.onboarding.splash.SplashViewModel.class, (Provider2) splashProvider)
          .put(com.zenbelor.core.onboarding.prompt.OnboardingPromptViewModel.class, (Provider2) promptProvider)
          .put(QrScanViewModel.class, (Provider2) qrViewModelProvider)
          .put(logging.AppLogger.class, (Provider2) loggerProvider)
          .put(ResponseDetailViewModel.class, (Provider2) responseDetailProvider)
          .put(com.zenbelor.core.mixtapes.MixtapeViewModel.class, (Provider2) mixtapeProvider)
          .put(GroupViewModel.class, (Provider2) groupViewModelProvider)
          .put(com.zenbelor.core.consumption.view.TopicConsumptionViewModel.class, (Provider2) groupFragmentProvider)
          .put(com.zenbelor.core.group.GroupEditViewModel.class,
              (Provider2) com.zenbelor.core.group.GroupEditViewModelFactory.create())
          .put(com.zenbelor.core.group.GroupDetailViewModel.class, (Provider2) groupProvider)
          .put(com.zenbelor.core.group.GroupThemesViewModel.class, (Provider2) groupSettingsProvider)
          .put(ProfileViewModel.class, (Provider2) profileViewModelProvider)
          .put(com.zenbelor.core.profile.viewmodel.AuthenticationViewModel2.class, (Provider2) profileProvider)
          .put(AuthenticationViewModel.class, (Provider2) authenticationViewModelProvider)
          .put(com.zenbelor.core.auth.viewmodel.AuthViewModel.class, (Provider2) authViewModelProvider)
          .put(TopicFragmentViewModel.class, (Provider2) topicFragmentViewModelProvider)
          .put(ResponseViewModel.class, (Provider2) responseViewModelProvider)
          .put(RepliesViewModel.class, (Provider2) repliesViewModelProvider)
          .put(com.zenbelor.core.playback.PlaybackViewModel.class, (Provider2) playbackProvider)
          .put(com.zenbelor.core.topic.TopicEditViewModel.class, (Provider2) topicProvider)
          .put(com.zenbelor.core.topic.StickerPickerViewModel.class, (Provider2) topicStickerProvider)
          .put(com.zenbelor.core.topic.TopicLanguagesViewModel.class, (Provider2) topicSettingsProvider)
          .put(com.zenbelor.core.topic.TopicSettingsViewModel.class, (Provider2) topicCommentProvider)
          .build();
    }

    /**
     * The provider fields below are assigned only in initialize, which the constructor runs before
     * the subcomponent is returned.
     */
    private Provider2<AuthenticationViewModel> authenticationViewModelProvider;

    private Provider2<TopicFragmentViewModel> topicFragmentViewModelProvider;

    private Provider2<ResponseViewModel> responseViewModelProvider;

    private Provider2<RepliesViewModel> repliesViewModelProvider;

    private Provider2<com.zenbelor.core.playback.PlaybackViewModel> playbackProvider;

    private Provider2<com.zenbelor.core.topic.TopicEditViewModel> topicProvider;

    private Provider2<com.zenbelor.core.topic.StickerPickerViewModel> topicStickerProvider;

    private Provider2<com.zenbelor.core.topic.TopicLanguagesViewModel> topicSettingsProvider;

    private Provider2<com.zenbelor.core.topic.TopicSettingsViewModel> topicCommentProvider;

    /**
     * Provides RecentGridRepository. It is shared by the welcome, response detail, group, topic
     * fragment, response and replies view-model providers.
     */
    private Provider2<com.zenbelor.core.repository.RecentGridRepository> sessionRepositoryProvider;

    /**
     * Provides GroupRepository, built from the ApiService provider alone and shared by most of the
     * view-model providers below.
     */
    private Provider2<com.zenbelor.core.repository.GroupRepository> cacheRepositoryProvider;

    private Provider2<onboarding.OnboardingRepository> onboardingRepositoryProvider;

    /**
     * Provides the WelcomeViewModel that the map stores under that class key.
     */
    private Provider2<app.bravezo.WelcomeViewModel> sharingViewModelProvider;

    private Provider2<com.zenbelor.core.recorder.upload.UploadWorker> uploadWorkerProvider;

    private Provider2<com.zenbelor.core.recorder.upload.UploadHelper> uploadHelperProvider;

    private Provider2<com.zenbelor.core.recorder.upload.UploadTask> uploadTaskProvider;

    private Provider2<com.zenbelor.core.recorder.upload.UploadFile> uploadFileProvider;

    /**
     * Provides MediaHelper; the recorder and replies view models receive this same provider
     * object.
     */
    private Provider2<media.MediaHelper> cameraProvider;

    private Provider2<RecorderViewModel> recorderViewModelProvider;

    private Provider2<com.zenbelor.core.util.PlaybackSettingsViewModel> playbackSettingsProvider;

    private Provider2<com.zenbelor.core.onboarding.splash.SplashViewModel> splashProvider;

    private Provider2<com.zenbelor.core.onboarding.prompt.OnboardingPromptViewModel> promptProvider;

    private Provider2<QrScanViewModel> qrViewModelProvider;

    private Provider2<logging.AppLogger> loggerProvider;

    /**
     * Provides TopicRepository, built from the ApiClient provider.
     */
    private Provider2<com.zenbelor.core.repository.TopicRepository> responseProvider;

    private Provider2<ResponseDetailViewModel> responseDetailProvider;

    private Provider2<com.zenbelor.core.mixtapes.MixtapeViewModel> mixtapeProvider;

    private Provider2<GroupViewModel> groupViewModelProvider;

    private Provider2<com.zenbelor.core.consumption.view.TopicConsumptionViewModel> groupFragmentProvider;

    /**
     * Provides FileUploader, built over UploadApi.
     */
    private Provider2<com.zenbelor.core.recorder.upload.FileUploader> uploadServiceProvider;

    private Provider2<com.zenbelor.core.repository.UploadRepository> uploadRepositoryProvider;

    private Provider2<com.zenbelor.core.group.GroupDetailViewModel> groupProvider;

    private Provider2<com.zenbelor.core.group.GroupThemesViewModel> groupSettingsProvider;

    private Provider2<ProfileViewModel> profileViewModelProvider;

    private Provider2<com.zenbelor.core.profile.viewmodel.AuthenticationViewModel2> profileProvider;

    /**
     * Only delegates to initialize, so every provider field is non-null before inject can be
     * called.
     */
    private PlaybackSettingsSubcomponent(
        ZenbelorPlaybackSettingsBottomSheetDialogFragment instance) {
      initialize(instance);
    }

    /**
     * Order matters here. Java passes each field's current value, so a field used before it is
     * assigned would be passed as null. For example, sharingViewModelProvider needs the session,
     * group and onboarding repository providers assigned just above it, and
     * uploadRepositoryProvider must come before the group detail, profile and topic edit providers
     * that take it.
     */
    private void initialize(ZenbelorPlaybackSettingsBottomSheetDialogFragment instance) {
      // Receives the preferences provider twice, as first and last argument, along with the
      // database provider and the session DAO factory.
      this.sessionRepositoryProvider = com.zenbelor.core.repository.RecentGridRepositoryFactory.create(
          repositoryProvider,
          databaseProvider, session.SessionModule_ProvideRecentSessionEntityDaoFactory.create(), repositoryProvider);
      // Needs only the ApiService provider, so it can be assigned early and reused by later
      // factories.
      this.cacheRepositoryProvider = com.zenbelor.core.repository.GroupRepositoryFactory.create(apiProvider);
      this.onboardingRepositoryProvider = onboarding.OnboardingRepositoryFactory.create(repositoryProvider, contextProvider);
      // Must follow the three repository assignments above, since it takes all three along with
      // the welcome repository, preferences and network monitor providers.
      this.sharingViewModelProvider = welcome.WelcomeViewModelFactory.create(
          welcomeProvider,
          sessionRepositoryProvider,
          cacheRepositoryProvider,
          onboardingRepositoryProvider,
          repositoryProvider,
          settingsProvider);
      // Each of the four upload providers takes only the context provider; the replies view model
      // later reuses the task and file providers.
      this.uploadWorkerProvider = com.zenbelor.core.recorder.upload.UploadWorkerFactory.create(contextProvider);
      this.uploadHelperProvider = com.zenbelor.core.recorder.upload.UploadHelperFactory.create(contextProvider);
      this.uploadTaskProvider = com.zenbelor.core.recorder.upload.UploadTaskFactory.create(contextProvider);
      this.uploadFileProvider = com.zenbelor.core.recorder.upload.UploadFileFactory.create(contextProvider);
      this.cameraProvider = media.MediaHelperFactory.create(analyticsProvider);
      // The recorder takes the four upload providers, the media helper provider, an inline
      // upload-state factory, the session DAO factory and preferences.
      this.recorderViewModelProvider = com.zenbelor.core.recorder.RecorderViewModelFactory.create(
          uploadWorkerProvider,
          uploadHelperProvider,
          uploadTaskProvider,
          uploadFileProvider,
          cameraProvider,
          com.zenbelor.core.recorder.upload.UploadStateFactory.create(),
          session.SessionModule_ProvideRecentSessionEntityDaoFactory.create(),
          repositoryProvider);
      // Built from the response repository and preferences providers only.
      this.playbackSettingsProvider = com.zenbelor.core.util.PlaybackSettingsViewModelFactory.create(
          responseRepositoryProvider,
          repositoryProvider);
      // The splash view model combines the welcome, user and onboarding repository providers, so
      // onboardingRepositoryProvider has to be set first.
      this.splashProvider = com.zenbelor.core.onboarding.splash.SplashViewModelFactory.create(
          welcomeProvider, userRepositoryProvider, onboardingRepositoryProvider);
      this.promptProvider = com.zenbelor.core.onboarding.prompt.OnboardingPromptViewModelFactory.create(
          onboardingRepositoryProvider);
      // The QR scan view model and the logger each depend only on preferences.
      this.qrViewModelProvider = com.zenbelor.core.qr.QrScanViewModelFactory.create(repositoryProvider);
      this.loggerProvider = logging.AppLoggerFactory.create(repositoryProvider);
      // TopicRepository feeds the response detail, group, topic fragment, response, replies,
      // playback and topic edit, language and settings providers, so it is assigned before all of
      // them.
      this.responseProvider = com.zenbelor.core.topic.TopicRepositoryFactory.create(apiServiceProvider);
      // Takes eight providers; the session DAO factory is called again here instead of being kept
      // in a field.
      this.responseDetailProvider = com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModelFactory.create(
          sessionRepositoryProvider,
          gridRepositoryProvider,
          session.SessionModule_ProvideRecentSessionEntityDaoFactory.create(),
          repositoryProvider,
          responseRepositoryProvider,
          cacheRepositoryProvider,
          responseProvider,
          userRepositoryProvider);
      // The mixtape view model takes the outer mixtape repository and preferences providers.
      this.mixtapeProvider = com.zenbelor.core.mixtapes.MixtapeViewModelFactory.create(
          mixtapeRepositoryProvider, repositoryProvider);
      // Like the response detail provider, but it also takes the database provider directly.
      this.groupViewModelProvider = com.zenbelor.core.consumption.viewmodel.GroupViewModelFactory.create(
          gridRepositoryProvider,
          sessionRepositoryProvider,
          session.SessionModule_ProvideRecentSessionEntityDaoFactory.create(),
          repositoryProvider,
          responseRepositoryProvider,
          cacheRepositoryProvider,
          databaseProvider,
          responseProvider,
          userRepositoryProvider);
      // The feed repository factory is called inline, so only this provider receives it in the
      // shown wiring.
      this.groupFragmentProvider = com.zenbelor.core.consumption.view.TopicConsumptionViewModelFactory.create(
          repositoryProvider, responseRepositoryProvider, com.zenbelor.core.feed.FeedRepositoryFactory.create());
      // Assigned before UploadRepository because that repository's factory takes it as its second
      // argument.
      this.uploadServiceProvider = com.zenbelor.core.recorder.upload.FileUploaderFactory.create(uploadApiProvider);
      this.uploadRepositoryProvider = com.zenbelor.core.repository.UploadRepositoryFactory.create(
          apiClientProvider, uploadServiceProvider);
      // Needs uploadRepositoryProvider, which is assigned two lines above.
      this.groupProvider = com.zenbelor.core.group.GroupDetailViewModelFactory.create(
          cacheRepositoryProvider, uploadRepositoryProvider);
      this.groupSettingsProvider = com.zenbelor.core.group.GroupThemesViewModelFactory.create(
          cacheRepositoryProvider);
      // The profile view model shares the user and upload repository providers with the topic edit
      // view model.
      this.profileViewModelProvider = com.zenbelor.core.profile.viewmodel.ProfileViewModelFactory.create(
          userRepositoryProvider, uploadRepositoryProvider);
      this.profileProvider = com.zenbelor.core.profile.viewmodel.AuthenticationViewModel2Factory.create(
          userRepositoryProvider);
      this.authenticationViewModelProvider = com.zenbelor.core.auth.viewmodel.AuthenticationViewModelFactory.create(
          userRepositoryProvider);
      // Uses the same dependency set as the group view model but with the arguments in a different
      // order, so each factory's parameter order has to be matched by hand when changing it.
      this.topicFragmentViewModelProvider = com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModelFactory.create(
          repositoryProvider,
          sessionRepositoryProvider,
          gridRepositoryProvider,
          session.SessionModule_ProvideRecentSessionEntityDaoFactory.create(),
          responseRepositoryProvider,
          cacheRepositoryProvider,
          responseProvider,
          databaseProvider,
          userRepositoryProvider);
      this.responseViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseViewModelFactory.create(
          sessionRepositoryProvider,
          gridRepositoryProvider,
          session.SessionModule_ProvideRecentSessionEntityDaoFactory.create(),
          repositoryProvider,
          responseRepositoryProvider,
          cacheRepositoryProvider,
          responseProvider,
          userRepositoryProvider);
      // Extends the response view model's dependencies with the upload task, media helper and
      // upload file providers that the recorder also uses.
      this.repliesViewModelProvider = com.zenbelor.core.consumption.viewmodel.RepliesViewModelFactory.create(
          uploadTaskProvider,
          cameraProvider,
          uploadFileProvider,
          sessionRepositoryProvider,
          gridRepositoryProvider,
          session.SessionModule_ProvideRecentSessionEntityDaoFactory.create(),
          repositoryProvider,
          responseRepositoryProvider,
          cacheRepositoryProvider,
          responseProvider,
          userRepositoryProvider);
      // The playback view model receives ApiConfig through playerProvider, alongside preferences,
      // group and topic repositories.
      this.playbackProvider = com.zenbelor.core.playback.PlaybackViewModelFactory.create(
          repositoryProvider, playerProvider, cacheRepositoryProvider, responseProvider);
      this.topicProvider = com.zenbelor.core.topic.TopicEditViewModelFactory.create(
          userRepositoryProvider, uploadRepositoryProvider, responseProvider);
      // The sticker picker view model relies only on the outer StickerRepository provider.
      this.topicStickerProvider = com.zenbelor.core.topic.StickerPickerViewModelFactory.create(stickerRepositoryProvider);
      // The language and settings view models each take only TopicRepository, which is why it is
      // assigned first.
      this.topicSettingsProvider = com.zenbelor.core.topic.TopicLanguagesViewModelFactory.create(responseProvider);
      this.topicCommentProvider = com.zenbelor.core.topic.TopicSettingsViewModelFactory.create(responseProvider);
    }

    @Override
    public void inject(ZenbelorPlaybackSettingsBottomSheetDialogFragment instance) {
      // Delegates to the private method, which builds the helper and sets it on the fragment.
      injectZenbelorPlaybackSettingsBottomSheetDialogFragment(instance);
    }

    private ZenbelorPlaybackSettingsBottomSheetDialogFragment injectZenbelorPlaybackSettingsBottomSheetDialogFragment(
        ZenbelorPlaybackSettingsBottomSheetDialogFragment instance) {
      // Hands the fragment a freshly built FragmentHelper, so each injected fragment gets its own
      // helper and map.
      com.zenbelor.core.util.PlaybackSettingsFragmentInjector.injectHelper(instance, createZenbelorFragmentHelper());
      return instance;
    }
  }

  /**
   * Builder for the playback settings subcomponent; creating one runs initialize, so every
   * view-model provider is rebuilt for each fragment.
   */
  private final class PlaybackSettingsSubcomponentBuilder implements ZenbelorPlaybackSettingsInjector.Builder {
    @Override
    public ZenbelorPlaybackSettingsInjector create(
        ZenbelorPlaybackSettingsBottomSheetDialogFragment instance) {
      // The null check runs before the constructor, so initialize is never reached for a null
      // fragment.
      dagger.internal.Preconditions.checkNotNull(instance);
      return new PlaybackSettingsSubcomponent(instance);
    }
  }
}
