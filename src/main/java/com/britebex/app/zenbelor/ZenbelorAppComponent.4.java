/*
 * Wires the app's dependency-injection graph. The component keeps one lg.a_2 field for each shared
 * binding (context, database, preferences, APIs, repositories) and for each screen-injector
 * factory. Nested builder classes turn a single activity or fragment into its own subcomponent.
 * Each builder's create passes its argument through dagger.internal.Preconditions.b and then
 * returns a new subcomponent. The fullscreen-media subcomponent builds its own chain of repository
 * and view-model factories in its constructor. On inject it gives the fragment a data-source
 * factory and a FeedMediaFactory built over a map from ViewModel class to factory.
 */
package com.britebex.app.zenbelor;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import badge.BadgeViewModel;
import com.zenbelor.api.GroupApi;
import com.zenbelor.api.PlayerApi;
import com.zenbelor.api.TopicApi;
import com.zenbelor.api.UploadApi;
import com.zenbelor.api.UploadService;
import com.zenbelor.core.auth.view.AccountCreationFragment;
import com.zenbelor.core.auth.viewmodel.AuthViewModel;
import com.zenbelor.core.auth.viewmodel.AuthenticationViewModel;
import com.zenbelor.core.consumption.GridRepository;
import com.zenbelor.core.consumption.view.ConsumptionActivity;
import com.zenbelor.core.consumption.view.TopicConsumptionViewModel;
import com.zenbelor.core.consumption.view.fragment.GroupFragment;
import com.zenbelor.core.consumption.viewmodel.GroupViewModel;
import com.zenbelor.core.consumption.viewmodel.RepliesViewModel;
import com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModel;
import com.zenbelor.core.consumption.viewmodel.ResponseViewModel;
import com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModel;
import com.zenbelor.core.database.ZenbelorDatabase;
import com.zenbelor.core.group.GroupDetailViewModel;
import com.zenbelor.core.group.GroupEditViewModel;
import com.zenbelor.core.group.GroupThemesViewModel;
import com.zenbelor.core.mixtapes.MixtapeRepository;
import com.zenbelor.core.mixtapes.MixtapeViewModel;
import com.zenbelor.core.onboarding.prompt.OnboardingPromptViewModel;
import com.zenbelor.core.onboarding.splash.SplashViewModel;
import com.zenbelor.core.playback.FullscreenMediaFragment;
import com.zenbelor.core.playback.PlaybackViewModel;
import com.zenbelor.core.profile.view.AccountActivity;
import com.zenbelor.core.profile.view.ProfileFragment;
import com.zenbelor.core.profile.viewmodel.ProfileSettingsViewModel;
import com.zenbelor.core.profile.viewmodel.ProfileViewModel;
import com.zenbelor.core.qr.QrScanViewModel;
import com.zenbelor.core.recorder.RecorderViewModel;
import com.zenbelor.core.recorder.upload.FileUploader;
import com.zenbelor.core.recorder.upload.UploadManager;
import com.zenbelor.core.recorder.upload.UploadNotifier;
import com.zenbelor.core.recorder.upload.UploadTracker;
import com.zenbelor.core.recorder.upload.UploadWorker;
import com.zenbelor.core.repository.AppPreferences;
import com.zenbelor.core.repository.GroupRepository;
import com.zenbelor.core.repository.RecentGridRepository;
import com.zenbelor.core.repository.ResponseRepository;
import com.zenbelor.core.repository.StickerRepository;
import com.zenbelor.core.repository.TopicRepository;
import com.zenbelor.core.repository.UploadRepository;
import com.zenbelor.core.repository.UserRepository;
import com.zenbelor.core.topic.StickerPickerViewModel;
import com.zenbelor.core.topic.TopicEditViewModel;
import com.zenbelor.core.topic.TopicLanguagesViewModel;
import com.zenbelor.core.topic.TopicSettingsViewModel;
import com.zenbelor.core.util.ZenbelorPlaybackSettingsBottomSheetDialogFragment;
import com.zenbelor.core.util.NetworkMonitor;
import com.zenbelor.core.util.PlaybackSettingsViewModel;
import com.zenbelor.core.welcome.WelcomeRepository;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import di.AccountActivitySubcomponent;
import app.di.AccountCreationFragmentInjector;
import di.AppModule;
import di.AuthenticationActivityInjector;
import app.di.AuthenticationDialogFragmentInjector;
import di.BadgeFragmentInjector;
import di.CameraFragmentInjector;
import di.ConsumptionActivitySubcomponent;
import app.di.FeedFragmentInjector;
import app.di.ZenbelorPlaybackSettingsInjector;
import com.britebex.app.zenbelor.FullscreenMediaSubcomponent;
import di.GroupActivityInjector;
import di.GroupDetailFragmentInjector;
import di.GroupEditFragmentInjector;
import app.di.GroupFragmentSubcomponent;
import di.GroupThemesFragmentInjector;
import di.MainActivityInjector;
import com.britebex.app.zenbelor.MixtapeActivityInjector;
import di.MixtapeFragmentInjector;
import di.NetworkModule;
import di.OnboardingPromptFragmentInjector;
import app.di.ProfileFragmentInjector;
import di.ProfileSettingsFragmentInjector;
import di.QrScanFragmentInjector;
import di.RecorderActivityInjector;
import di.RecorderFragmentInjector;
import di.RepliesFragmentInjector;
import di.ResponseDetailFragmentInjector;
import di.ResponseFragmentInjector;
import di.SettingsFragmentInjector;
import com.britebex.app.zenbelor.SplashActivityInjector;
import app.di.StickerPickerFragmentInjector;
import di.TopicConsumptionFragmentInjector;
import di.TopicEditFragmentInjector;
import app.di.TopicFragmentInjector;
import di.TopicLanguagesFragmentInjector;
import app.di.TopicSettingsFragmentInjector;
import app.di.WelcomeActivityInjector;
import feed.FeedMediaFactory;
import app.bravezo.WelcomeViewModel;
import media.MediaHelper;
import media.MediaHelperProvider;
import onboarding.OnboardingRepository;

/**
 * Top-level component whose fields are shared by every nested subcomponent instance. The inner
 * classes are non-static and read these fields through the enclosing instance rather than copying
 * them.
 */
public final class ZenbelorAppComponent implements ApplicationComponent {
  private lg.a_2<RecorderActivityInjector.Factory> recorderActivityBuilder;

  private lg.a_2<RecorderFragmentInjector.Factory> recorderFragmentBuilder;

  private lg.a_2<SplashActivityInjector.Factory> splashActivityBuilder;

  private lg.a_2<GroupFragmentSubcomponent.Factory> groupFragmentBuilder;

  private lg.a_2<OnboardingPromptFragmentInjector.Factory> onboardingPromptBuilder;

  private lg.a_2<QrScanFragmentInjector.Factory> qrScanBuilder;

  private lg.a_2<BadgeFragmentInjector.Factory> badgeBuilder;

  private lg.a_2<ResponseDetailFragmentInjector.Factory> responseDetailBuilder;

  private lg.a_2<MixtapeFragmentInjector.Factory> mixtapeFragmentBuilder;

  /**
   * Context binding used by the onboarding repository factory and by the four upload factories
   * (notifier, worker, tracker, manager) in the fullscreen-media subcomponent.
   */
  private lg.a_2<Context> contextProvider;

  /**
   * Database binding used by the recent-grid repository factory and by the group and
   * topic-fragment view-model factories.
   */
  private lg.a_2<ZenbelorDatabase> databaseProvider;

  /**
   * Typed AppPreferences, not a repository type. The authentication dialog injector calls get() on
   * it directly, and many view-model factories in the fullscreen-media subcomponent receive it as
   * an argument.
   */
  private lg.a_2<AppPreferences> repositoryProvider;

  private lg.a_2<UserRepository> userRepositoryProvider;

  private lg.a_2<GroupApi> groupApiProvider;

  /**
   * Typed NetworkMonitor. Within this class only the WelcomeViewModel factory reads it.
   */
  private lg.a_2<NetworkMonitor> settingsProvider;

  private lg.a_2<ConsumptionActivitySubcomponent.Factory> consumptionActivityBuilder;

  /**
   * Typed MediaHelperProvider; its only use here is as the input to MediaHelper_Factory.create.
   */
  private lg.a_2<MediaHelperProvider> analyticsProvider;

  private lg.a_2<MixtapeActivityInjector.Factory> mixtapeActivityBuilder;

  private lg.a_2<GroupActivityInjector.Factory> groupActivityBuilder;

  private lg.a_2<ResponseRepository> responseRepositoryProvider;

  private lg.a_2<TopicConsumptionFragmentInjector.Factory> topicConsumptionBuilder;

  private lg.a_2<GridRepository> gridRepositoryProvider;

  private lg.a_2<GroupThemesFragmentInjector.Factory> groupThemesBuilder;

  private lg.a_2<TopicApi> topicApiProvider;

  private lg.a_2<GroupEditFragmentInjector.Factory> groupEditBuilder;

  private lg.a_2<MixtapeRepository> mixtapeRepositoryProvider;

  private lg.a_2<GroupDetailFragmentInjector.Factory> groupDetailBuilder;

  private lg.a_2<UploadService> uploadServiceProvider;

  private lg.a_2<ProfileSettingsFragmentInjector.Factory> profileSettingsBuilder;

  private lg.a_2<AuthenticationActivityInjector.Factory> authenticationActivityBuilder;

  private lg.a_2<UploadApi> uploadApiProvider;

  private lg.a_2<AccountActivitySubcomponent.Factory> accountActivityBuilder;

  private lg.a_2<TopicFragmentInjector.Factory> topicFragmentBuilder;

  private lg.a_2<WelcomeRepository> welcomeProvider;

  private lg.a_2<AuthenticationDialogFragmentInjector.Factory> authDialogBuilder;

  /**
   * Outer-component field placed straight into the fullscreen-media view-model map. Every
   * subcomponent instance therefore shares this one entry, while the other map entries belong to
   * each instance.
   */
  private lg.a_2<AuthViewModel> authViewModelProvider;

  private lg.a_2<ResponseFragmentInjector.Factory> responseFragmentBuilder;

  private lg.a_2<PlayerApi> playerApiProvider;

  private lg.a_2<RepliesFragmentInjector.Factory> repliesFragmentBuilder;

  private lg.a_2<TopicEditFragmentInjector.Factory> topicEditBuilder;

  private lg.a_2<StickerPickerFragmentInjector.Factory> stickerPickerBuilder;

  private lg.a_2<TopicLanguagesFragmentInjector.Factory> topicLanguagesBuilder;

  private lg.a_2<StickerRepository> stickerRepositoryProvider;

  private lg.a_2<TopicSettingsFragmentInjector.Factory> topicSettingsBuilder;

  /**
   * get() is called on this field each time a FullscreenMediaFragment is injected, not when the
   * subcomponent is constructed.
   */
  private lg.a_2<com.google.android.exoplayer2.upstream.d_2.a_2> dataSourceFactoryProvider;

  private lg.a_2<ZenbelorPlaybackSettingsInjector.Factory> playbackSettingsBuilder;

  private lg.a_2<WelcomeActivityInjector.Factory> welcomeActivityBuilder;

  private lg.a_2<CameraFragmentInjector.Factory> cameraBuilder;

  private lg.a_2<FeedFragmentInjector.Factory> feedFragmentBuilder;

  private lg.a_2<MainActivityInjector.Factory> mainActivityBuilder;

  private lg.a_2<SettingsFragmentInjector.Factory> settingsFragmentBuilder;

  private final AppModule appModule;

  private final NetworkModule networkModule;

  /**
   * Builds the account-creation injector. Each call produces a new subcomponent for the given
   * fragment after it passes through dagger.internal.Preconditions.b.
   */
  private final class AccountCreationSubcomponentBuilder implements AccountCreationFragmentInjector.Factory {
    @Override
    public AccountCreationFragmentInjector create(AccountCreationFragment fragment) {
      dagger.internal.Preconditions.b(fragment);
      return new AccountCreationSubcomponentImpl(fragment);
    }
  }

  /**
   * Same pattern as the other builders: the profile fragment goes through
   * dagger.internal.Preconditions.b, then a fresh subcomponent is constructed for it.
   */
  private final class ProfileFragmentSubcomponentBuilder implements ProfileFragmentInjector.Factory {
    @Override
    public ProfileFragmentInjector create(ProfileFragment fragment) {
      dagger.internal.Preconditions.b(fragment);
      return new ProfileFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Produces a new GroupFragmentSubcomponent for each GroupFragment passed in, after the same
   * precondition call as the other builders.
   */
  private final class GroupFragmentSubcomponentBuilder implements GroupFragmentSubcomponent.Factory {
    @Override
    public GroupFragmentSubcomponent create(GroupFragment fragment) {
      dagger.internal.Preconditions.b(fragment);
      return new GroupFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Factory for the playback-settings bottom-sheet injector; each create call yields a separate
   * subcomponent instance.
   */
  private final class PlaybackSettingsSubcomponentBuilder implements ZenbelorPlaybackSettingsInjector.Factory {
    @Override
    public ZenbelorPlaybackSettingsInjector create(ZenbelorPlaybackSettingsBottomSheetDialogFragment fragment) {
      dagger.internal.Preconditions.b(fragment);
      return new PlaybackSettingsSubcomponentImpl(fragment);
    }
  }

  /**
   * Injector for the authentication dialog. Its only work is to set the fragment's preferences,
   * and it holds no fields of its own.
   */
  private final class AuthenticationDialogSubcomponentImpl implements AuthenticationDialogFragmentInjector {
    private AuthenticationDialogFragment injectAuthenticationDialogFragment(
        AuthenticationDialogFragment instance) {
      // repositoryProvider.get() runs on every inject, so the fragment receives whatever
      // AppPreferences value the outer field yields at that moment.
      com.zenbelor.core.welcome.view.AuthenticationDialogFragment_MembersInjector.injectPreferences(instance, repositoryProvider.get());
      return instance;
    }

    /**
     * Public entry point. It delegates to the private helper and discards that helper's returned
     * instance.
     */
    @Override
    public void inject(AuthenticationDialogFragment fragment) {
      injectAuthenticationDialogFragment(fragment);
    }

    private AuthenticationDialogSubcomponentImpl(
        AuthenticationDialogFragment authenticationDialogFragment) {
    }
  }

  /**
   * Creates the authentication-dialog injector shown above, one per create call.
   */
  private final class AuthenticationDialogSubcomponentBuilder implements AuthenticationDialogFragmentInjector.Factory {
    @Override
    public AuthenticationDialogFragmentInjector create(AuthenticationDialogFragment fragment) {
      dagger.internal.Preconditions.b(fragment);
      return new AuthenticationDialogSubcomponentImpl(fragment);
    }
  }

  /**
   * Produces an AccountActivitySubcomponent for one activity after the precondition call.
   */
  private final class AccountActivitySubcomponentBuilder implements AccountActivitySubcomponent.Factory {
    @Override
    public AccountActivitySubcomponent create(AccountActivity activity) {
      dagger.internal.Preconditions.b(activity);
      return new AccountActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Builds the consumption-activity subcomponent. It follows the same check-then-construct order
   * as the other builders.
   */
  private final class ConsumptionActivityBuilder implements ConsumptionActivitySubcomponent.Factory {
    @Override
    public ConsumptionActivitySubcomponent create(ConsumptionActivity activity) {
      dagger.internal.Preconditions.b(activity);
      return new ConsumptionActivityBuilderImpl(activity);
    }
  }

  /**
   * Per-fragment graph for FullscreenMediaFragment. Its constructor fills its own lg.a_2 fields
   * from the outer component's shared ones, so each instance has separate view-model factory
   * fields but shares context, database, preferences and API bindings with all other instances.
   */
  private final class FullscreenMediaSubcomponentImpl implements FullscreenMediaSubcomponent {
    private lg.a_2<AuthenticationViewModel> authenticationViewModelProvider;

    private lg.a_2<TopicFragmentViewModel> topicFragmentViewModelProvider;

    private lg.a_2<ResponseViewModel> responseViewModelProvider;

    private lg.a_2<RepliesViewModel> repliesViewModelProvider;

    private lg.a_2<PlaybackViewModel> playbackViewModelProvider;

    private lg.a_2<TopicEditViewModel> topicEditViewModelProvider;

    private lg.a_2<StickerPickerViewModel> stickerPickerViewModelProvider;

    private lg.a_2<TopicLanguagesViewModel> topicLanguagesViewModelProvider;

    private lg.a_2<TopicSettingsViewModel> topicSettingsViewModelProvider;

    /**
     * Read by the welcome, response-detail, group, topic-fragment, response and replies view-model
     * factories. It must be assigned before any of those in initialize.
     */
    private lg.a_2<RecentGridRepository> recentGridRepositoryProvider;

    /**
     * Built from the outer groupApiProvider. It is passed to nine view-model factories, including
     * the welcome, group-edit, group-detail and playback ones.
     */
    private lg.a_2<GroupRepository> groupRepositoryProvider;

    private lg.a_2<OnboardingRepository> onboardingRepositoryProvider;

    private lg.a_2<WelcomeViewModel> welcomeViewModelProvider;

    private lg.a_2<UploadNotifier> uploadNotifierProvider;

    private lg.a_2<UploadWorker> uploadWorkerProvider;

    private lg.a_2<UploadTracker> uploadTrackerProvider;

    private lg.a_2<UploadManager> uploadManagerProvider;

    private lg.a_2<MediaHelper> mediaHelperProvider;

    private lg.a_2<RecorderViewModel> recorderViewModelProvider;

    private lg.a_2<PlaybackSettingsViewModel> playbackSettingsViewModelProvider;

    private lg.a_2<SplashViewModel> splashViewModelProvider;

    private lg.a_2<OnboardingPromptViewModel> promptViewModelProvider;

    private lg.a_2<QrScanViewModel> qrScanViewModelProvider;

    private lg.a_2<BadgeViewModel> badgeViewModelProvider;

    /**
     * Built from topicApiProvider. Every factory that takes it is created after its assignment in
     * initialize.
     */
    private lg.a_2<TopicRepository> topicRepositoryProvider;

    private lg.a_2<ResponseDetailViewModel> responseDetailViewModelProvider;

    private lg.a_2<MixtapeViewModel> mixtapeViewModelProvider;

    private lg.a_2<GroupViewModel> groupViewModelProvider;

    private lg.a_2<TopicConsumptionViewModel> topicConsumptionViewModelProvider;

    private lg.a_2<FileUploader> fileUploaderProvider;

    private lg.a_2<UploadRepository> uploadRepositoryProvider;

    private lg.a_2<GroupEditViewModel> groupEditViewModelProvider;

    private lg.a_2<GroupDetailViewModel> groupDetailViewModelProvider;

    private lg.a_2<ProfileViewModel> profileViewModelProvider;

    private lg.a_2<ProfileSettingsViewModel> profileSettingsViewModelProvider;

    /**
     * Called on each injection, so each injected fragment gets a fresh FeedMediaFactory over a
     * freshly built map. The factory fields inside that map are the same ones on every call.
     */
    private FeedMediaFactory createFeedMediaFactory() {
      return new FeedMediaFactory(createViewModelFactoryMap());
    }

    /**
     * Assigns fields in dependency order. Each create call receives the current value of the
     * fields it is given, so moving a line above the assignment of a field it reads would hand
     * that call null. The fragment parameter is not read.
     */
    private void initialize(final FullscreenMediaFragment fullscreenMediaFragment) {
      // repositoryProvider is passed as both the first and the last argument. A
      // SchedulerFactory_Factory.create() result is passed inline and not kept in a field.
      this.recentGridRepositoryProvider = com.zenbelor.core.repository.RecentGridRepository_Factory.create(repositoryProvider, databaseProvider, rx.SchedulerFactory_Factory.create(), repositoryProvider);
      this.groupRepositoryProvider = com.zenbelor.core.repository.GroupRepository_Factory.create(groupApiProvider);
      this.onboardingRepositoryProvider = onboarding.OnboardingRepository_Factory.create(repositoryProvider, contextProvider);
      this.welcomeViewModelProvider = bravezo.WelcomeViewModel_Factory.create(welcomeProvider, recentGridRepositoryProvider, groupRepositoryProvider, onboardingRepositoryProvider, repositoryProvider, settingsProvider);
      // The four upload factories each take only the context. All four feed the recorder view
      // model, and the tracker and manager are also reused by the replies view model.
      this.uploadNotifierProvider = com.zenbelor.core.recorder.upload.UploadNotifier_Factory.create(contextProvider);
      this.uploadWorkerProvider = com.zenbelor.core.recorder.upload.UploadWorker_Factory.create(contextProvider);
      this.uploadTrackerProvider = com.zenbelor.core.recorder.upload.UploadTracker_Factory.create(contextProvider);
      this.uploadManagerProvider = com.zenbelor.core.recorder.upload.UploadManager_Factory.create(contextProvider);
      // Assigned before both the recorder and the replies factories, which are the two places that
      // read it.
      this.mediaHelperProvider = media.MediaHelper_Factory.create(analyticsProvider);
      // Takes eight arguments. The UploadSettings and SchedulerFactory factories are created
      // inline for this call only, so they are not shared with other view models.
      this.recorderViewModelProvider = com.zenbelor.core.recorder.RecorderViewModel_Factory.create(uploadNotifierProvider, uploadWorkerProvider, uploadTrackerProvider, uploadManagerProvider, (media.MediaHelper_Factory) mediaHelperProvider, com.zenbelor.core.recorder.upload.UploadSettings_Factory.create(), rx.SchedulerFactory_Factory.create(),
          repositoryProvider);
      this.playbackSettingsViewModelProvider = com.zenbelor.core.util.PlaybackSettingsViewModel_Factory.create(responseRepositoryProvider, repositoryProvider);
      this.splashViewModelProvider = com.zenbelor.core.onboarding.splash.SplashViewModel_Factory.create(welcomeProvider, userRepositoryProvider, onboardingRepositoryProvider);
      this.promptViewModelProvider = com.zenbelor.core.onboarding.prompt.OnboardingPromptViewModel_Factory.create(onboardingRepositoryProvider);
      this.qrScanViewModelProvider = com.zenbelor.core.qr.QrScanViewModel_Factory.create(repositoryProvider);
      this.badgeViewModelProvider = badge.BadgeViewModel_Factory.create(repositoryProvider);
      // Assigned here, just before its first reader on the next line. Placing it any later would
      // give the response-detail factory a null topic repository field.
      this.topicRepositoryProvider = com.zenbelor.core.repository.TopicRepository_Factory.create(topicApiProvider);
      this.responseDetailViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModel_Factory.create(recentGridRepositoryProvider, gridRepositoryProvider, rx.SchedulerFactory_Factory.create(), repositoryProvider, responseRepositoryProvider, groupRepositoryProvider,
          topicRepositoryProvider, userRepositoryProvider);
      this.mixtapeViewModelProvider = com.zenbelor.core.mixtapes.MixtapeViewModel_Factory.create(mixtapeRepositoryProvider, repositoryProvider);
      this.groupViewModelProvider = com.zenbelor.core.consumption.viewmodel.GroupViewModel_Factory.create(gridRepositoryProvider, recentGridRepositoryProvider, rx.SchedulerFactory_Factory.create(), repositoryProvider, responseRepositoryProvider, groupRepositoryProvider,
          databaseProvider, topicRepositoryProvider, userRepositoryProvider);
      // Receives a FeedRepository_Factory.create() result built inline, so no other factory in
      // this subcomponent shares that feed repository factory.
      this.topicConsumptionViewModelProvider = com.zenbelor.core.consumption.view.TopicConsumptionViewModel_Factory.create(repositoryProvider, responseRepositoryProvider, com.zenbelor.core.feed.FeedRepository_Factory.create());
      // Start of the upload chain. The file uploader is built from uploadApiProvider and then
      // feeds the upload repository on the next line.
      this.fileUploaderProvider = com.zenbelor.core.recorder.upload.FileUploader_Factory.create(uploadApiProvider);
      // The upload repository combines the outer uploadServiceProvider with the file uploader. The
      // group-edit, profile and topic-edit factories, all assigned later, consume it.
      this.uploadRepositoryProvider = com.zenbelor.core.repository.UploadRepository_Factory.create(uploadServiceProvider,
          fileUploaderProvider);
      this.groupEditViewModelProvider = com.zenbelor.core.group.GroupEditViewModel_Factory.create(groupRepositoryProvider, (com.zenbelor.core.repository.UploadRepository_Factory) uploadRepositoryProvider);
      this.groupDetailViewModelProvider = com.zenbelor.core.group.GroupDetailViewModel_Factory.create(groupRepositoryProvider);
      this.profileViewModelProvider = com.zenbelor.core.profile.viewmodel.ProfileViewModel_Factory.create(userRepositoryProvider, uploadRepositoryProvider);
      this.profileSettingsViewModelProvider = com.zenbelor.core.profile.viewmodel.ProfileSettingsViewModel_Factory.create(userRepositoryProvider);
      // The factories from here on appear only in the view-model map. That map is built after the
      // constructor returns, but each of them still needs its repository fields assigned above.
      this.authenticationViewModelProvider = com.zenbelor.core.auth.viewmodel.AuthenticationViewModel_Factory.create(userRepositoryProvider);
      this.topicFragmentViewModelProvider = com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModel_Factory.create(repositoryProvider, recentGridRepositoryProvider, gridRepositoryProvider, rx.SchedulerFactory_Factory.create(), responseRepositoryProvider, groupRepositoryProvider,
          topicRepositoryProvider, databaseProvider, userRepositoryProvider);
      this.responseViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseViewModel_Factory.create(recentGridRepositoryProvider, gridRepositoryProvider, rx.SchedulerFactory_Factory.create(), repositoryProvider, responseRepositoryProvider, groupRepositoryProvider,
          topicRepositoryProvider, userRepositoryProvider);
      // The widest factory here, with eleven arguments. It reuses the upload tracker, media helper
      // and upload manager together with the grid, response, group, topic and user repositories.
      this.repliesViewModelProvider = com.zenbelor.core.consumption.viewmodel.RepliesViewModel_Factory.create(uploadTrackerProvider, mediaHelperProvider, uploadManagerProvider, recentGridRepositoryProvider, gridRepositoryProvider, rx.SchedulerFactory_Factory.create(), repositoryProvider,
          responseRepositoryProvider, groupRepositoryProvider, topicRepositoryProvider, userRepositoryProvider);
      // The only factory in this subcomponent that uses the outer playerApiProvider.
      this.playbackViewModelProvider = com.zenbelor.core.playback.PlaybackViewModel_Factory.create(repositoryProvider, playerApiProvider, groupRepositoryProvider, topicRepositoryProvider);
      this.topicEditViewModelProvider = com.zenbelor.core.topic.TopicEditViewModel_Factory.create(userRepositoryProvider, uploadRepositoryProvider, topicRepositoryProvider);
      this.stickerPickerViewModelProvider = com.zenbelor.core.topic.StickerPickerViewModel_Factory.create(stickerRepositoryProvider);
      this.topicLanguagesViewModelProvider = com.zenbelor.core.topic.TopicLanguagesViewModel_Factory.create(topicRepositoryProvider);
      this.topicSettingsViewModelProvider = com.zenbelor.core.topic.TopicSettingsViewModel_Factory.create(topicRepositoryProvider);
    }

    /**
     * Sets the data-source factory first and then the FeedMediaFactory. It returns the same
     * instance it received.
     */
    private FullscreenMediaFragment injectFullscreenMediaFragment(
        FullscreenMediaFragment instance) {
      // The value comes from calling get() on the outer dataSourceFactoryProvider at injection
      // time, so later injections may receive whatever that field yields then.
      com.zenbelor.core.playback.FullscreenMediaFragment_MembersInjector.injectDataSourceFactory(instance,
          dataSourceFactoryProvider.get());
      // The FeedMediaFactory built over the view-model map is the value handed over through
      // injectAndroidInjector.
      com.zenbelor.core.playback.FullscreenMediaFragment_MembersInjector.injectAndroidInjector(instance, createFeedMediaFactory());
      return instance;
    }

    // Providers are stored without their element type, so each is passed as a raw provider.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, lg.a_2<ViewModel>> createViewModelFactoryMap() {
      // Maps each ViewModel class to the factory field that builds it. For example, looking up
      // RecorderViewModel.class yields recorderViewModelProvider, while a class not put here has
      // no entry. The size hint of 26 equals the number of put calls, so adding a view model means
      // adding a put and raising the hint. GroupThemesViewModel_Factory.create() is called each
      // time this map is built, and the AuthViewModel entry comes from the outer component.
      return ImmutableMap.<Class<? extends ViewModel>, lg.a_2<ViewModel>>builderWithExpectedSize(26)
          .put(WelcomeViewModel.class, (lg.a_2) welcomeViewModelProvider)
          .put(RecorderViewModel.class, (lg.a_2) recorderViewModelProvider)
          .put(PlaybackSettingsViewModel.class, (lg.a_2) playbackSettingsViewModelProvider)
          .put(SplashViewModel.class, (lg.a_2) splashViewModelProvider)
          .put(OnboardingPromptViewModel.class, (lg.a_2) promptViewModelProvider)
          .put(QrScanViewModel.class, (lg.a_2) qrScanViewModelProvider)
          .put(BadgeViewModel.class, (lg.a_2) badgeViewModelProvider)
          .put(ResponseDetailViewModel.class, (lg.a_2) responseDetailViewModelProvider)
          .put(MixtapeViewModel.class, (lg.a_2) mixtapeViewModelProvider)
          .put(GroupViewModel.class, (lg.a_2) groupViewModelProvider)
          .put(TopicConsumptionViewModel.class, (lg.a_2) topicConsumptionViewModelProvider)
          .put(GroupThemesViewModel.class, (lg.a_2) com.zenbelor.core.group.GroupThemesViewModel_Factory.create())
          .put(GroupEditViewModel.class, (lg.a_2) groupEditViewModelProvider)
          .put(GroupDetailViewModel.class, (lg.a_2) groupDetailViewModelProvider)
          .put(ProfileViewModel.class, (lg.a_2) profileViewModelProvider)
          .put(ProfileSettingsViewModel.class, (lg.a_2) profileSettingsViewModelProvider)
          .put(AuthenticationViewModel.class, (lg.a_2) authenticationViewModelProvider)
          .put(AuthViewModel.class, (lg.a_2) ZenbelorAppComponent.this.authViewModelProvider)
          .put(TopicFragmentViewModel.class, (lg.a_2) topicFragmentViewModelProvider)
          .put(ResponseViewModel.class, (lg.a_2) responseViewModelProvider)
          .put(RepliesViewModel.class, (lg.a_2) repliesViewModelProvider)
          .put(PlaybackViewModel.class, (lg.a_2) playbackViewModelProvider)
          .put(TopicEditViewModel.class, (lg.a_2) topicEditViewModelProvider)
          .put(StickerPickerViewModel.class, (lg.a_2) stickerPickerViewModelProvider)
          .put(TopicLanguagesViewModel.class, (lg.a_2) topicLanguagesViewModelProvider)
          .put(TopicSettingsViewModel.class, (lg.a_2) topicSettingsViewModelProvider)
          .a();
    }

    /**
     * Public entry point for the fragment. All factory fields are already set, because the
     * constructor runs initialize before any caller can obtain this object.
     */
    @Override
    public void inject(FullscreenMediaFragment fragment) {
      injectFullscreenMediaFragment(fragment);
    }

    /**
     * Runs initialize immediately. In this class the only caller is
     * FullscreenMediaSubcomponentBuilder.create, so every instance is fully wired before it is
     * returned.
     */
    private FullscreenMediaSubcomponentImpl(FullscreenMediaFragment fullscreenMediaFragment) {
      initialize(fullscreenMediaFragment);
    }
  }

  /**
   * Builder for the fullscreen-media subcomponent. Each create call builds a new, fully
   * initialised graph for the given fragment.
   */
  private final class FullscreenMediaSubcomponentBuilder implements FullscreenMediaSubcomponent.Factory {
    @Override
    public FullscreenMediaSubcomponent create(FullscreenMediaFragment fragment) {
      // The fragment goes through dagger.internal.Preconditions.b before the constructor runs
      // initialize.
      dagger.internal.Preconditions.b(fragment);
      return new FullscreenMediaSubcomponentImpl(fragment);
    }
  }
}
