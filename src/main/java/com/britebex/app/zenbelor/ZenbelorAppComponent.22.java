/*
 * Wires the app's object graph: the application component holds providers for repositories,
 * network interfaces, settings and injector builders, and its nested builders turn a screen
 * instance into a per-screen injector. A builder first checks the screen for null and then
 * constructs the matching injector, which reads the outer providers through
 * ZenbelorAppComponent.this. The mixtape injector builds its ViewModel providers once, in its
 * constructor, from those outer providers. Each later inject call wraps them in a ViewModel
 * class-to-provider map and hands a factory over that map to the activity. The providers must
 * therefore be set before the activity is injected.
 */
package com.britebex.app.zenbelor;

import android.content.Context;
import androidx.lifecycle.ViewModel;

import com.zenbelor.api.ApiService;
import com.zenbelor.api.PlaybackApi;
import com.zenbelor.api.TopicApi;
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
import com.zenbelor.core.mixtapes.MixtapeActivity;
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

import dagger.internal.Preconditions;

import java.util.Map;

import app.di.AccountCreationFragmentInjector;
import app.di.AugmentedQrFragmentInjector;
import app.di.AuthenticationDialogFragmentInjector;
import app.di.DisplayNameFragmentInjector;
import di.EditGroupFragmentInjector;
import app.di.GroupFragmentSubcomponent;
import app.di.GroupThemePickerFragmentInjector;
import app.di.LanguagePickerFragmentInjector;
import app.di.MixtapeActivitySubcomponent;
import app.di.ProfileFragmentInjector;
import di.PromptFragmentInjector;
import di.QrContainerActivityInjector;
import di.QrScanFragmentInjector;
import di.RecorderActivityInjector;
import app.di.RepliesBottomSheetInjector;
import di.ResponseDetailFragmentInjector;
import di.SettingsFragmentInjector;
import di.SignInFragmentInjector;
import di.SplashFragmentInjector;
import app.di.StickerPickerFragmentInjector;
import app.di.TopicSettingsFragmentInjector;
import app.di.WelcomeActivityInjector;
import inject.Provider;

/**
 * Holds the application-wide providers. Nested builders and subcomponents read them through
 * ZenbelorAppComponent.this, so every subcomponent shares these provider objects instead of
 * creating its own.
 */
public final class ZenbelorAppComponent implements ApplicationComponent {
  /**
   * Builder providers such as this one hand out injector builders for individual fragments,
   * activities and bottom sheets; the other providers in this block supply shared services,
   * repositories and settings.
   */
  private Provider<EditGroupFragmentInjector.Builder> editGroupFragmentBuilderProvider;
  private Provider<di.JoinGroupFragmentInjector.Builder> joinGroupFragmentBuilderProvider;
  private Provider<di.MixtapeFragmentInjector.Builder> mixtapeFragmentBuilderProvider;
  private Provider<GroupFragmentSubcomponent.GroupFragmentSubcomponentBuilder> groupFragmentBuilderProvider;
  private Provider<SettingsFragmentInjector.Builder> settingsFragmentBuilderProvider;
  private Provider<di.PlaybackFragmentInjector.Builder> playbackFragmentBuilderProvider;
  private Provider<di.AccountDetailsFragmentInjector.Builder> accountDetailsFragmentBuilderProvider;
  private Provider<SignInFragmentInjector.Builder> signInFragmentBuilderProvider;
  private Provider<di.ShareBottomSheetInjector.Builder> shareBottomSheetBuilderProvider;
  /**
   * The application Context provider is read by several factories in the mixtape injector,
   * including app config and the four upload helpers.
   */
  private Provider<Context> contextProvider;
  private Provider<ZenbelorDatabase> databaseProvider;
  /**
   * This AppPreferences provider is the most widely shared dependency here. The authentication
   * dialog reads it directly, and most ViewModel and repository factories in the mixtape injector
   * take it as an argument.
   */
  private Provider<AppPreferences> repositoryProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<ApiService> apiServiceProvider;
  private Provider<com.zenbelor.core.util.NetworkMonitor> networkMonitorProvider;
  /**
   * The builder type named here carries the word Chat, yet create takes a ConsumptionActivity.
   */
  private Provider<di.ConsumptionActivitySubcomponent.ChatSubcomponentBuilder> consumptionActivityBuilderProvider;
  private Provider<video.VideoSettings> videoSettingsProvider;
  private Provider<WelcomeActivityInjector.Builder> welcomeActivityBuilderProvider;
  private Provider<SplashFragmentInjector.Builder> splashFragmentBuilderProvider;
  private Provider<ResponseRepository> responseRepositoryProvider;
  private Provider<PromptFragmentInjector.Builder> promptFragmentBuilderProvider;
  private Provider<GridRepository> gridRepositoryProvider;
  private Provider<di.OnboardingActivityInjector.Builder> onboardingActivityBuilderProvider;
  private Provider<TopicApi> topicApiProvider;
  private Provider<QrContainerActivityInjector.Builder> qrContainerActivityBuilderProvider;
  private Provider<MixtapeRepository> mixtapeRepositoryProvider;
  private Provider<QrScanFragmentInjector.Builder> qrScanFragmentBuilderProvider;
  private Provider<com.zenbelor.api.ImageApi> imageApiProvider;
  private Provider<app.di.FeedFragmentInjector.Builder> feedFragmentBuilderProvider;
  private Provider<MixtapeActivitySubcomponent.MixtapeActivitySubcomponentBuilder> mixtapeActivityBuilderProvider;
  private Provider<com.zenbelor.api.UploadApi> uploadApiProvider;
  private Provider<di.AccountActivitySubcomponent.AccountActivitySubcomponentBuilder> accountActivityBuilderProvider;
  private Provider<app.di.TopicFragmentInjector.Builder> topicFragmentBuilderProvider;
  private Provider<WelcomeRepository> welcomeRepositoryProvider;
  private Provider<AuthenticationDialogFragmentInjector.Builder> authenticationDialogBuilderProvider;
  /**
   * This AccountCreationViewModel provider belongs to the application component itself. The
   * mixtape injector's ViewModel map reuses this exact provider instead of building its own in
   * initialize.
   */
  private Provider<com.zenbelor.core.auth.viewmodel.AccountCreationViewModel> accountCreationViewModelProvider;
  private Provider<TopicSettingsFragmentInjector.Builder> topicSettingsFragmentBuilderProvider;
  private Provider<PlaybackApi> playbackApiProvider;
  private Provider<app.di.TopicDetailsEntryFragmentInjector.Builder> topicDetailsEntryFragmentBuilderProvider;
  private Provider<LanguagePickerFragmentInjector.Builder> languagePickerFragmentBuilderProvider;
  private Provider<GroupThemePickerFragmentInjector.Builder> groupThemePickerFragmentBuilderProvider;
  private Provider<StickerPickerFragmentInjector.Builder> stickerPickerFragmentBuilderProvider;
  private Provider<StickerRepository> stickerRepositoryProvider;
  private Provider<DisplayNameFragmentInjector.Builder> displayNameFragmentBuilderProvider;
  private Provider<app.di.ZenbelorPlaybackSettingsInjector.Builder> playbackSettingsBuilderProvider;
  private Provider<RepliesBottomSheetInjector.Builder> repliesBottomSheetBuilderProvider;
  private Provider<app.di.ResponseBottomSheetInjector.Builder> responseBottomSheetBuilderProvider;
  private Provider<AugmentedQrFragmentInjector.Builder> augmentedQrFragmentBuilderProvider;
  private Provider<RecorderActivityInjector.Builder> recorderActivityBuilderProvider;
  private Provider<ResponseDetailFragmentInjector.Builder> responseDetailFragmentBuilderProvider;
  /**
   * These two module instances are held as final fields of the application component.
   */
  private final app.di.DatabaseModule networkModule;
  private final app.di.UploadModule appModule;

  /**
   * Produces the account creation injector; the fragment passed in becomes the constructor
   * argument of AccountCreationSubcomponent.
   */
  private final class AccountCreationSubcomponentBuilder
      implements AccountCreationFragmentInjector.Builder {
    @Override
    public AccountCreationFragmentInjector create(AccountCreationFragment fragment) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException on null, so a null
      // fragment fails here before any injector object exists.
      Preconditions.checkNotNull(fragment);
      return new AccountCreationSubcomponent(fragment);
    }
  }

  /**
   * Same pattern as the other builders: null-check the profile fragment, then wrap it in a
   * ProfileSubcomponent.
   */
  private final class ProfileFragmentSubcomponentBuilder implements ProfileFragmentInjector.Builder {
    @Override
    public ProfileFragmentInjector create(ProfileFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProfileSubcomponent(fragment);
    }
  }

  /**
   * Implements the group fragment builder interface but returns a GroupFragmentComponent instance
   * as the GroupFragmentSubcomponent.
   */
  private final class GroupFragmentSubcomponentBuilder
      implements GroupFragmentSubcomponent.GroupFragmentSubcomponentBuilder {
    @Override
    public GroupFragmentSubcomponent create(GroupFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GroupFragmentComponent(fragment);
    }
  }

  /**
   * Builds the injector for the playback settings bottom sheet, rejecting a null fragment first.
   */
  private final class PlaybackSettingsSubcomponentBuilder
      implements app.di.ZenbelorPlaybackSettingsInjector.Builder {
    @Override
    public app.di.ZenbelorPlaybackSettingsInjector create(ZenbelorPlaybackSettingsBottomSheetDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PlaybackSettingsSubcomponent(fragment);
    }
  }

  /**
   * Injector for the authentication dialog; it holds no state of its own and pulls everything from
   * the outer component at inject time.
   */
  private final class AuthenticationDialogSubcomponent
      implements AuthenticationDialogFragmentInjector {
    /**
     * Fills the dialog's AppPreferences member and returns the same fragment so the call can be
     * chained.
     */
    private AuthenticationDialogFragment injectAuthenticationDialogFragment(AuthenticationDialogFragment fragment) {
      // get() runs on every injection, so each dialog receives whatever the outer provider yields
      // at that moment, not a value captured when the injector was built.
      com.zenbelor.core.welcome.view.AuthenticationDialogFragment_MembersInjector.injectAppPreferences(
          fragment, ZenbelorAppComponent.this.repositoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(AuthenticationDialogFragment fragment) {
      injectAuthenticationDialogFragment(fragment);
    }

    /**
     * The constructor takes the fragment only to match the builder call; nothing is stored, so
     * inject must be handed the fragment again.
     */
    private AuthenticationDialogSubcomponent(AuthenticationDialogFragment fragment) {}
  }

  /**
   * Builder that null-checks the dialog fragment and returns a fresh
   * AuthenticationDialogSubcomponent for it.
   */
  private final class AuthenticationDialogSubcomponentBuilder
      implements AuthenticationDialogFragmentInjector.Builder {
    @Override
    public AuthenticationDialogFragmentInjector create(AuthenticationDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AuthenticationDialogSubcomponent(fragment);
    }
  }

  /**
   * Returns a new AccountActivitySubcomponent for each non-null AccountActivity passed in.
   */
  private final class AccountActivitySubcomponentBuilder
      implements di.AccountActivitySubcomponent.AccountActivitySubcomponentBuilder {
    @Override
    public di.AccountActivitySubcomponent create(AccountActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AccountActivitySubcomponent(activity);
    }
  }

  /**
   * Returns a new ConsumptionActivitySubcomponent for each non-null ConsumptionActivity.
   */
  private final class ConsumptionActivitySubcomponentBuilder
      implements di.ConsumptionActivitySubcomponent.ChatSubcomponentBuilder {
    @Override
    public di.ConsumptionActivitySubcomponent create(ConsumptionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ConsumptionActivitySubcomponent(activity);
    }
  }

  /**
   * Per-activity injector for MixtapeActivity. Its fields hold providers that exist once per
   * injector instance, while app-level dependencies are read from the outer component's fields.
   */
  private final class MixtapeActivityInjector implements MixtapeActivitySubcomponent {
    /**
     * None of these provider fields are final; they are null until initialize runs from the
     * constructor, and the ViewModel map reads them directly.
     */
    private Provider<AuthenticationViewModel> authenticationViewModelProvider;
    private Provider<TopicFragmentViewModel> topicFragmentViewModelProvider;
    private Provider<ResponseViewModel> responseViewModelProvider;
    private Provider<RepliesViewModel> repliesViewModelProvider;
    private Provider<com.zenbelor.core.playback.PlaybackViewModel> playbackViewModelProvider;
    private Provider<com.zenbelor.core.topic.TopicViewModel> topicViewModelProvider;
    private Provider<com.zenbelor.core.topic.StickerPickerViewModel> stickerPickerViewModelProvider;
    private Provider<com.zenbelor.core.topic.TopicSettingsViewModel> topicSettingsViewModelProvider;
    private Provider<com.zenbelor.core.topic.TopicDetailsEntryViewModel> topicDetailsEntryViewModelProvider;
    /**
     * The local data, API, config, upload, video, topic and image providers below are intermediate
     * dependencies shared by several ViewModel factories in initialize.
     */
    private Provider<com.zenbelor.core.repository.LocalDataRepository> localDataRepositoryProvider;
    private Provider<com.zenbelor.core.repository.ApiRepository> apiRepositoryProvider;
    private Provider<config.AppConfig> appConfigProvider;
    private Provider<home.HomeViewModel> homeViewModelProvider;
    private Provider<com.zenbelor.core.recorder.upload.UploadQueue> uploadQueueProvider;
    private Provider<com.zenbelor.core.recorder.upload.UploadNotifications> uploadNotificationsProvider;
    private Provider<com.zenbelor.core.recorder.upload.UploadFileStore> uploadFileStoreProvider;
    private Provider<com.zenbelor.core.recorder.upload.UploadScheduler> uploadSchedulerProvider;
    private Provider<video.VideoProcessor> videoProcessorProvider;
    private Provider<RecorderViewModel> recorderViewModelProvider;
    private Provider<com.zenbelor.core.util.ResponseActionsViewModel> responseActionsViewModelProvider;
    private Provider<com.zenbelor.core.onboarding.splash.SplashViewModel> splashViewModelProvider;
    private Provider<com.zenbelor.core.onboarding.prompt.PromptViewModel> promptViewModelProvider;
    private Provider<QrScanViewModel> qrScanViewModelProvider;
    private Provider<settings.SettingsViewModel> settingsViewModelProvider;
    private Provider<com.zenbelor.core.repository.TopicRepository> topicRepositoryProvider;
    private Provider<ResponseDetailViewModel> responseDetailViewModelProvider;
    private Provider<com.zenbelor.core.mixtapes.MixtapeViewModel> mixtapeViewModelProvider;
    private Provider<GroupViewModel> groupViewModelProvider;
    private Provider<com.zenbelor.core.consumption.view.ConsumptionViewModel> consumptionViewModelProvider;
    private Provider<com.zenbelor.core.recorder.upload.UploadService> uploadServiceProvider;
    private Provider<com.zenbelor.core.repository.ImageRepository> imageRepositoryProvider;
    private Provider<com.zenbelor.core.group.EditGroupViewModel> editGroupViewModelProvider;
    private Provider<com.zenbelor.core.group.JoinGroupViewModel> joinGroupViewModelProvider;
    private Provider<ProfileViewModel> profileViewModelProvider;
    private Provider<com.zenbelor.core.profile.viewmodel.AccountViewModel> accountViewModelProvider;

    /**
     * A new factory and a new map are built on every call, but both wrap the same provider objects
     * created in initialize.
     */
    private viewmodel.ViewModelFactory viewModelFactory() {
      return new viewmodel.ViewModelFactory(viewModelProviders());
    }

    // Builds the providers behind the ViewModel map.
    private void initialize(MixtapeActivity activity) {
      // AppPreferences goes in as both the first and the fourth argument, so both of those
      // parameters share one provider.
      localDataRepositoryProvider = com.zenbelor.core.repository.LocalDataRepository_Factory.create(
          ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.databaseProvider,
          coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.repositoryProvider);
      // The API repository wraps the outer ApiService provider and is passed to most of the
      // consumption, group and playback ViewModel factories below.
      apiRepositoryProvider = com.zenbelor.core.repository.ApiRepository_Factory.create(ZenbelorAppComponent.this.apiServiceProvider);
      // App config is built here because the home, splash and prompt ViewModel factories all take
      // it.
      appConfigProvider = config.AppConfig_Factory.create(ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.contextProvider);
      // Assignment order in this method matters: each factory receives the provider objects passed
      // at that moment, so local data, API and config providers must already be set here or null
      // would be captured.
      homeViewModelProvider = home.HomeViewModel_Factory.create(ZenbelorAppComponent.this.welcomeRepositoryProvider,
          localDataRepositoryProvider, apiRepositoryProvider, appConfigProvider, ZenbelorAppComponent.this.repositoryProvider,
          ZenbelorAppComponent.this.networkMonitorProvider);
      // Each of the four upload helpers depends only on the application Context.
      uploadQueueProvider = com.zenbelor.core.recorder.upload.UploadQueue_Factory.create(ZenbelorAppComponent.this.contextProvider);
      uploadNotificationsProvider = com.zenbelor.core.recorder.upload.UploadNotifications_Factory.create(ZenbelorAppComponent.this.contextProvider);
      uploadFileStoreProvider = com.zenbelor.core.recorder.upload.UploadFileStore_Factory.create(ZenbelorAppComponent.this.contextProvider);
      uploadSchedulerProvider = com.zenbelor.core.recorder.upload.UploadScheduler_Factory.create(ZenbelorAppComponent.this.contextProvider);
      // Assigns the field and keeps a typed local reference to the same object. The recorder
      // factory takes the local, while the replies factory further down takes the field.
      video.VideoProcessor_Factory videoProcessorFactory = (video.VideoProcessor_Factory) (videoProcessorProvider =
          video.VideoProcessor_Factory.create(ZenbelorAppComponent.this.videoSettingsProvider));
      // The recorder ViewModel needs the upload queue, notifications, file store and scheduler
      // created just above, so it must come after them.
      recorderViewModelProvider = com.zenbelor.core.recorder.RecorderViewModel_Factory.create(uploadQueueProvider,
          uploadNotificationsProvider, uploadFileStoreProvider, uploadSchedulerProvider, videoProcessorFactory,
          com.zenbelor.core.recorder.upload.UploadSettings_Factory.create(), coroutines.DispatcherProvider_Factory.create(),
          ZenbelorAppComponent.this.repositoryProvider);
      // The response actions ViewModel is built from the shared response repository plus
      // AppPreferences.
      responseActionsViewModelProvider = com.zenbelor.core.util.ResponseActionsViewModel_Factory.create(
          ZenbelorAppComponent.this.responseRepositoryProvider, ZenbelorAppComponent.this.repositoryProvider);
      splashViewModelProvider = com.zenbelor.core.onboarding.splash.SplashViewModel_Factory.create(
          ZenbelorAppComponent.this.welcomeRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider, appConfigProvider);
      promptViewModelProvider = com.zenbelor.core.onboarding.prompt.PromptViewModel_Factory.create(appConfigProvider);
      qrScanViewModelProvider = com.zenbelor.core.qr.QrScanViewModel_Factory.create(ZenbelorAppComponent.this.repositoryProvider);
      settingsViewModelProvider = settings.SettingsViewModel_Factory.create(ZenbelorAppComponent.this.repositoryProvider);
      topicRepositoryProvider = com.zenbelor.core.repository.TopicRepository_Factory.create(ZenbelorAppComponent.this.topicApiProvider);
      // The topic repository must be set before this line, because it feeds this factory and the
      // topic fragment, response, replies, playback and topic ViewModel factories.
      responseDetailViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModel_Factory.create(
          localDataRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, coroutines.DispatcherProvider_Factory.create(),
          ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, apiRepositoryProvider,
          topicRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      mixtapeViewModelProvider = com.zenbelor.core.mixtapes.MixtapeViewModel_Factory.create(
          ZenbelorAppComponent.this.mixtapeRepositoryProvider, ZenbelorAppComponent.this.repositoryProvider);
      // The group ViewModel also receives the database provider directly, besides the local data
      // repository that wraps it.
      groupViewModelProvider = com.zenbelor.core.consumption.viewmodel.GroupViewModel_Factory.create(
          ZenbelorAppComponent.this.gridRepositoryProvider, localDataRepositoryProvider, coroutines.DispatcherProvider_Factory.create(),
          ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, apiRepositoryProvider,
          ZenbelorAppComponent.this.databaseProvider, topicRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      consumptionViewModelProvider = com.zenbelor.core.consumption.view.ConsumptionViewModel_Factory.create(
          ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider,
          com.zenbelor.core.feed.FeedItemMapper_Factory.create());
      // The upload service must exist before the image repository, which takes it as its second
      // argument.
      uploadServiceProvider = com.zenbelor.core.recorder.upload.UploadService_Factory.create(ZenbelorAppComponent.this.uploadApiProvider);
      // Same assign-and-cast pattern as the video processor: the field and the local refer to one
      // object. The edit group factory takes the local, while the profile and topic factories take
      // the field.
      com.zenbelor.core.repository.ImageRepository_Factory imageRepositoryFactory =
          (com.zenbelor.core.repository.ImageRepository_Factory) (imageRepositoryProvider =
              com.zenbelor.core.repository.ImageRepository_Factory.create(ZenbelorAppComponent.this.imageApiProvider,
                  uploadServiceProvider));
      // Edit group and join group share the API repository; only edit group also needs image
      // handling.
      editGroupViewModelProvider = com.zenbelor.core.group.EditGroupViewModel_Factory.create(apiRepositoryProvider, imageRepositoryFactory);
      joinGroupViewModelProvider = com.zenbelor.core.group.JoinGroupViewModel_Factory.create(apiRepositoryProvider);
      // Profile and topic ViewModels both depend on the image repository, so both see the same
      // ImageRepository provider.
      profileViewModelProvider = com.zenbelor.core.profile.viewmodel.ProfileViewModel_Factory.create(
          ZenbelorAppComponent.this.userRepositoryProvider, imageRepositoryProvider);
      accountViewModelProvider = com.zenbelor.core.profile.viewmodel.AccountViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider);
      authenticationViewModelProvider = com.zenbelor.core.auth.viewmodel.AuthenticationViewModel_Factory.create(
          ZenbelorAppComponent.this.userRepositoryProvider);
      topicFragmentViewModelProvider = com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModel_Factory.create(
          ZenbelorAppComponent.this.repositoryProvider, localDataRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider,
          coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.responseRepositoryProvider, apiRepositoryProvider,
          topicRepositoryProvider, ZenbelorAppComponent.this.databaseProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      responseViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseViewModel_Factory.create(
          localDataRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, coroutines.DispatcherProvider_Factory.create(),
          ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, apiRepositoryProvider,
          topicRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      // The replies ViewModel combines recorder-side helpers (file store, video processor,
      // scheduler) with the consumption dependencies, so it depends on nearly every provider
      // assigned earlier.
      repliesViewModelProvider = com.zenbelor.core.consumption.viewmodel.RepliesViewModel_Factory.create(uploadFileStoreProvider,
          videoProcessorProvider, uploadSchedulerProvider, localDataRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider,
          coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.repositoryProvider,
          ZenbelorAppComponent.this.responseRepositoryProvider, apiRepositoryProvider, topicRepositoryProvider,
          ZenbelorAppComponent.this.userRepositoryProvider);
      // Playback takes the raw PlaybackApi from the outer component along with the API and topic
      // repositories.
      playbackViewModelProvider = com.zenbelor.core.playback.PlaybackViewModel_Factory.create(ZenbelorAppComponent.this.repositoryProvider,
          ZenbelorAppComponent.this.playbackApiProvider, apiRepositoryProvider, topicRepositoryProvider);
      topicViewModelProvider = com.zenbelor.core.topic.TopicViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider,
          imageRepositoryProvider, topicRepositoryProvider);
      stickerPickerViewModelProvider = com.zenbelor.core.topic.StickerPickerViewModel_Factory.create(
          ZenbelorAppComponent.this.stickerRepositoryProvider);
      topicSettingsViewModelProvider = com.zenbelor.core.topic.TopicSettingsViewModel_Factory.create(topicRepositoryProvider);
      topicDetailsEntryViewModelProvider = com.zenbelor.core.topic.TopicDetailsEntryViewModel_Factory.create(topicRepositoryProvider);
    }

    /**
     * Sets the activity's ViewModel factory member. This only works once initialize has filled the
     * providers, which the constructor guarantees.
     */
    private MixtapeActivity injectMixtapeActivity(MixtapeActivity activity) {
      // A fresh ViewModelFactory is created for every injected activity, but all of them share
      // this injector's providers.
      com.zenbelor.core.mixtapes.MixtapeActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactory());
      return activity;
    }

    // Maps each ViewModel class to the provider that builds it.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
      // The size hint of 26 matches the 26 put calls below. ImmutableMap's build throws
      // IllegalArgumentException on a duplicate key, so a ViewModel class must appear once. Adding
      // a ViewModel needs a new put here, and its provider must be assigned in initialize. The
      // GroupThemePicker entry is created inline, so a new factory object is made each time this
      // map is built.
      return ((ImmutableMap.Builder) ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(26))
          .put(home.HomeViewModel.class, homeViewModelProvider).put(RecorderViewModel.class, recorderViewModelProvider)
          .put(com.zenbelor.core.util.ResponseActionsViewModel.class, responseActionsViewModelProvider)
          .put(com.zenbelor.core.onboarding.splash.SplashViewModel.class, splashViewModelProvider)
          .put(com.zenbelor.core.onboarding.prompt.PromptViewModel.class, promptViewModelProvider)
          .put(QrScanViewModel.class, qrScanViewModelProvider)
          .put(settings.SettingsViewModel.class, settingsViewModelProvider)
          .put(ResponseDetailViewModel.class, responseDetailViewModelProvider)
          .put(com.zenbelor.core.mixtapes.MixtapeViewModel.class, mixtapeViewModelProvider)
          .put(GroupViewModel.class, groupViewModelProvider)
          .put(com.zenbelor.core.consumption.view.ConsumptionViewModel.class, consumptionViewModelProvider)
          .put(com.zenbelor.core.group.GroupThemePickerViewModel.class, com.zenbelor.core.group.GroupThemePickerViewModel_Factory.create())
          .put(com.zenbelor.core.group.EditGroupViewModel.class, editGroupViewModelProvider)
          .put(com.zenbelor.core.group.JoinGroupViewModel.class, joinGroupViewModelProvider)
          .put(ProfileViewModel.class, profileViewModelProvider)
          .put(com.zenbelor.core.profile.viewmodel.AccountViewModel.class, accountViewModelProvider)
          .put(AuthenticationViewModel.class, authenticationViewModelProvider)
          .put(com.zenbelor.core.auth.viewmodel.AccountCreationViewModel.class, ZenbelorAppComponent.this.accountCreationViewModelProvider)
          .put(TopicFragmentViewModel.class, topicFragmentViewModelProvider).put(ResponseViewModel.class, responseViewModelProvider)
          .put(RepliesViewModel.class, repliesViewModelProvider)
          .put(com.zenbelor.core.playback.PlaybackViewModel.class, playbackViewModelProvider)
          .put(com.zenbelor.core.topic.TopicViewModel.class, topicViewModelProvider)
          .put(com.zenbelor.core.topic.StickerPickerViewModel.class, stickerPickerViewModelProvider)
          .put(com.zenbelor.core.topic.TopicSettingsViewModel.class, topicSettingsViewModelProvider)
          .put(com.zenbelor.core.topic.TopicDetailsEntryViewModel.class, topicDetailsEntryViewModelProvider).build();
    }

    /**
     * Entry point used with the activity; it delegates to injectMixtapeActivity and drops the
     * returned reference.
     */
    @Override
    public void inject(MixtapeActivity activity) {
      injectMixtapeActivity(activity);
    }

    /**
     * The constructor runs initialize so every provider is in place before inject can be called.
     */
    private MixtapeActivityInjector(MixtapeActivity activity) {
      // The activity is passed along, but initialize builds its providers only from this
      // injector's and the outer component's fields.
      initialize(activity);
    }
  }

  /**
   * Unlike the other builders, this one names its method build rather than create. It returns a
   * new MixtapeActivityInjector per activity.
   */
  private final class MixtapeActivityBuilder implements MixtapeActivitySubcomponent.MixtapeActivitySubcomponentBuilder {
    @Override
    public MixtapeActivitySubcomponent build(MixtapeActivity activity) {
      // A null activity fails here with NullPointerException, before initialize builds any
      // providers.
      Preconditions.checkNotNull(activity);
      return new MixtapeActivityInjector(activity);
    }
  }
}
