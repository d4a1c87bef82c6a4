/*
 * Holds the application-wide dependency graph as provider fields for builders, repositories, API
 * clients and settings, and turns screen objects into injectors through small inner builder
 * classes. Each builder null-checks the screen it is given and returns a new subcomponent. The
 * inner subcomponents read the outer provider fields, so those fields form state shared by every
 * injector the graph hands out. AuthenticationSubcomponent puts the preferences repository into an
 * authentication dialog. GroupCreationComponent chains its own view model providers in its
 * constructor, then on each inject wraps them in a ViewModel-class map inside a ViewModelFactory
 * given to GroupCreationActivity.
 */
package com.britebex.app.zenbelor;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import analytics.Analytics;
import analytics.MediaHelperFactory;
import badge.BadgeViewModelFactory;
import com.zenbelor.api.ApiClient;
import com.zenbelor.api.ApiClientHolder;
import com.zenbelor.api.ApiConfig;
import com.zenbelor.api.ApiService;
import com.zenbelor.api.UploadApi;
import com.zenbelor.core.auth.view.AccountCreationFragment;
import com.zenbelor.core.auth.viewmodel.AuthViewModel;
import com.zenbelor.core.auth.viewmodel.AuthenticationViewModel;
import com.zenbelor.core.auth.viewmodel.AuthenticationViewModelFactory;
import com.zenbelor.core.consumption.GridRepository;
import com.zenbelor.core.consumption.view.ConsumptionActivity;
import com.zenbelor.core.consumption.view.RepliesPresenterFactory;
import com.zenbelor.core.consumption.view.fragment.GroupFragment;
import com.zenbelor.core.consumption.viewmodel.GroupViewModel;
import com.zenbelor.core.consumption.viewmodel.GroupViewModelFactory;
import com.zenbelor.core.consumption.viewmodel.RepliesViewModel;
import com.zenbelor.core.consumption.viewmodel.RepliesViewModelFactory;
import com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModel;
import com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModelFactory;
import com.zenbelor.core.consumption.viewmodel.ResponseViewModel;
import com.zenbelor.core.consumption.viewmodel.ResponseViewModelFactory;
import com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModel;
import com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModelFactory;
import com.zenbelor.core.database.ZenbelorDatabase;
import com.zenbelor.core.feed.FeedFactory;
import com.zenbelor.core.group.GroupCreationActivity;
import com.zenbelor.core.group.GroupCreationActivity_MembersInjector;
import com.zenbelor.core.group.GroupDetailsViewModelFactory;
import com.zenbelor.core.group.GroupDetailsViewModelFactoryImpl;
import com.zenbelor.core.group.GroupThemeViewModelFactory;
import com.zenbelor.core.mixtapes.MixtapePlayerViewModelFactory;
import com.zenbelor.core.mixtapes.MixtapeRepository;
import com.zenbelor.core.onboarding.prompt.PromptViewModelFactory;
import com.zenbelor.core.onboarding.splash.SplashViewModelFactory;
import com.zenbelor.core.playback.PlaybackControllerFactory;
import com.zenbelor.core.profile.view.AccountActivity;
import com.zenbelor.core.profile.view.ProfileFragment;
import com.zenbelor.core.profile.viewmodel.ProfileStoreFactory;
import com.zenbelor.core.profile.viewmodel.ProfileViewModel;
import com.zenbelor.core.profile.viewmodel.ProfileViewModelFactory;
import com.zenbelor.core.qr.QrScanViewModel;
import com.zenbelor.core.qr.QrScanViewModelFactory;
import com.zenbelor.core.recorder.RecorderViewModel;
import com.zenbelor.core.recorder.RecorderViewModelFactory;
import com.zenbelor.core.recorder.upload.UploadApiFactory;
import com.zenbelor.core.recorder.upload.UploadManagerFactory;
import com.zenbelor.core.recorder.upload.UploadNotifierFactory;
import com.zenbelor.core.recorder.upload.UploadStateFactory;
import com.zenbelor.core.recorder.upload.UploadTrackerFactory;
import com.zenbelor.core.recorder.upload.UploadWorkerFactory;
import com.zenbelor.core.repository.AppPreferences;
import com.zenbelor.core.repository.ResponseFeedRepositoryFactory;
import com.zenbelor.core.repository.ResponseRepository;
import com.zenbelor.core.repository.ResponseRepositoryFactory;
import com.zenbelor.core.repository.SessionRepositoryFactory;
import com.zenbelor.core.repository.StickerRepository;
import com.zenbelor.core.repository.UploadRepositoryFactory;
import com.zenbelor.core.repository.UserRepository;
import com.zenbelor.core.topic.RepositoryBoundFactory;
import com.zenbelor.core.topic.StickerRepositoryFactory;
import com.zenbelor.core.topic.TopicRepositoryFactory;
import com.zenbelor.core.topic.UserRepositoryFactory;
import com.zenbelor.core.util.AppSettings;
import com.zenbelor.core.util.ZenbelorPlaybackSettingsBottomSheetDialogFragment;
import com.zenbelor.core.util.PlaybackSettingsViewModelFactory;
import com.zenbelor.core.welcome.WelcomeRepository;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment;
import com.zenbelor.core.welcome.view.AuthenticationDialogInjector;
import com.google.common.collect.ImmutableMap;

import dagger.internal.Preconditions;
import di.AccountActivitySubcomponent;
import di.AccountCreationBuilderSubcomponent;
import app.di.AccountCreationFragmentInjector;
import di.ActivitySubcomponent;
import di.AlternateSubcomponent;
import app.di.AugmentedQrFragmentInjector;
import app.di.AuthenticationDialogFragmentInjector;
import di.BadgeSubcomponent;
import di.CameraSubcomponent;
import di.ConsumptionActivitySubcomponent;
import app.di.DatabaseModule;
import di.DialogSubcomponent;
import app.di.DisplayNameFragmentInjector;
import di.FeedBuilderSubcomponent;
import app.di.FeedFragmentInjector;
import di.FeedSubcomponent;
import app.di.ZenbelorPlaybackSettingsInjector;
import di.GroupCreationSubcomponent;
import app.di.GroupSubcomponent;
import app.di.GroupThemePickerFragmentInjector;
import app.di.LanguagePickerFragmentInjector;
import app.di.MixtapeActivitySubcomponent;
import di.MixtapeSubcomponent;
import app.di.PlainQrSubcomponent;
import app.di.ProfileFragmentInjector;
import di.ProfileViewModelSubcomponent;
import app.di.RepliesBottomSheetInjector;
import di.RepositoryBuilderSubcomponent;
import app.di.ResponseBottomSheetInjector;
import di.ResponseDetailSubcomponent;
import di.SettingsSubcomponent;
import app.di.StickerPickerFragmentInjector;
import app.di.TopicDetailsEntryFragmentInjector;
import app.di.TopicFragmentInjector;
import app.di.TopicSettingsFragmentInjector;
import app.di.UploadModule;
import app.di.WelcomeActivityInjector;
import app.bravezo.WelcomeViewModel;
import bravezo.WelcomeViewModelFactory;
import inject.Provider2;
import onboarding.OnboardingRepositoryFactory;
import session.SessionFactory;
import viewmodel.ViewModelFactory;

import java.util.Map;

/**
 * This is the application-level graph. Its provider fields are read by the nested subcomponents
 * through ZenbelorAppComponent.this, so the fields an inner class reads must already be assigned
 * before that inner class is created.
 */
public final class ZenbelorAppComponent implements ApplicationComponent {

  private Provider2<ActivitySubcomponent.Builder> activitySubcomponentBuilderProvider;

  private Provider2<AlternateSubcomponent.Builder> alternateSubcomponentBuilderProvider;

  private Provider2<AugmentedQrFragmentInjector.Builder> augmentedQrFragmentInjectorBuilderProvider;

  private Provider2<GroupSubcomponent.Builder> groupSubcomponentBuilderProvider;

  private Provider2<BadgeSubcomponent.Builder> badgeSubcomponentBuilderProvider;

  private Provider2<CameraSubcomponent.Builder> cameraSubcomponentBuilderProvider;

  private Provider2<DialogSubcomponent.Builder> dialogSubcomponentBuilderProvider;

  private Provider2<DisplayNameFragmentInjector.Builder> displayNameFragmentInjectorBuilderProvider;

  private Provider2<FeedBuilderSubcomponent.Builder> feedBuilderSubcomponentBuilderProvider;

  /**
   * Read by GroupCreationComponent for the onboarding repository and the four upload providers it
   * builds in initialize.
   */
  private Provider2<Context> contextProvider;

  /**
   * Read by the response repository, group and topic fragment view model factories in
   * GroupCreationComponent.
   */
  private Provider2<ZenbelorDatabase> databaseProvider;

  /**
   * Holds AppPreferences and is the outer provider read most widely below: the authentication
   * dialog injection and most view model factories in GroupCreationComponent take it.
   */
  private Provider2<AppPreferences> repositoryProvider;

  /**
   * Feeds the splash, detail, group, profile, authentication and topic view model factories below,
   * so it must be assigned before a GroupCreationComponent is built.
   */
  private Provider2<UserRepository> userRepositoryProvider;

  /**
   * In the code shown, read only by SessionRepositoryFactory to build the per-activity
   * GroupRepository provider.
   */
  private Provider2<ApiService> apiProvider;

  /**
   * In the code shown, read only by WelcomeViewModelFactory.
   */
  private Provider2<AppSettings> settingsProvider;

  private Provider2<ConsumptionActivitySubcomponent.Builder> consumptionActivitySubcomponentBuilderProvider;

  /**
   * Wrapped by MediaHelperFactory into the MediaHelper provider shared by the recorder and replies
   * view models.
   */
  private Provider2<Analytics> analyticsProvider;

  private Provider2<FeedFragmentInjector.Builder> feedFragmentInjectorBuilderProvider;

  private Provider2<FeedSubcomponent.Builder> feedSubcomponentBuilderProvider;

  private Provider2<ResponseRepository> responseRepositoryProvider;

  private Provider2<GroupThemePickerFragmentInjector.Builder> groupThemePickerFragmentInjectorBuilderProvider;

  private Provider2<GridRepository> gridRepositoryProvider;

  private Provider2<LanguagePickerFragmentInjector.Builder> languagePickerFragmentInjectorBuilderProvider;

  /**
   * Source of the per-activity TopicRepository provider that many view model factories in
   * GroupCreationComponent take.
   */
  private Provider2<ApiClientHolder> apiClientHolderProvider;

  private Provider2<MixtapeActivitySubcomponent.Builder> mixtapeActivitySubcomponentBuilderProvider;

  private Provider2<MixtapeRepository> mixtapeRepositoryProvider;

  private Provider2<MixtapeSubcomponent.Builder> mixtapeSubcomponentBuilderProvider;

  /**
   * Paired with the FileUploader provider to build the per-activity UploadRepository provider.
   */
  private Provider2<ApiClient> apiClientProvider;

  private Provider2<PlainQrSubcomponent.Builder> plainQrSubcomponentBuilderProvider;

  private Provider2<ProfileViewModelSubcomponent.Builder> profileViewModelSubcomponentBuilderProvider;

  /**
   * Wrapped by UploadApiFactory into the FileUploader provider; the chain runs uploadApiProvider,
   * then uploadTrackerProvider, then groupRepoProvider.
   */
  private Provider2<UploadApi> uploadApiProvider;

  private Provider2<AccountActivitySubcomponent.Builder> accountActivitySubcomponentBuilderProvider;

  private Provider2<GroupCreationSubcomponent.Builder> groupCreationSubcomponentBuilderProvider;

  /**
   * Read by both the welcome and splash view model factories.
   */
  private Provider2<WelcomeRepository> welcomeProvider;

  private Provider2<AuthenticationDialogFragmentInjector.Builder> authenticationDialogFragmentInjectorBuilderProvider;

  /**
   * Put straight into the per-activity view model map under AuthViewModel, so that entry comes
   * from the application graph, not from a provider GroupCreationComponent builds.
   */
  private Provider2<AuthViewModel> authViewModelProvider;

  private Provider2<RepliesBottomSheetInjector.Builder> repliesBottomSheetInjectorBuilderProvider;

  /**
   * Holds ApiConfig; only PlaybackControllerFactory reads it in the code shown.
   */
  private Provider2<ApiConfig> playerProvider;

  private Provider2<RepositoryBuilderSubcomponent.Builder> repositoryBuilderSubcomponentBuilderProvider;

  private Provider2<ResponseBottomSheetInjector.Builder> responseBottomSheetInjectorBuilderProvider;

  private Provider2<ResponseDetailSubcomponent.Builder> responseDetailSubcomponentBuilderProvider;

  private Provider2<StickerPickerFragmentInjector.Builder> stickerPickerFragmentInjectorBuilderProvider;

  private Provider2<StickerRepository> stickerRepositoryProvider;

  private Provider2<TopicDetailsEntryFragmentInjector.Builder> topicDetailsEntryFragmentInjectorBuilderProvider;

  private Provider2<ZenbelorPlaybackSettingsInjector.Builder> zenbelorPlaybackSettingsInjectorBuilderProvider;

  private Provider2<TopicFragmentInjector.Builder> topicFragmentInjectorBuilderProvider;

  private Provider2<TopicSettingsFragmentInjector.Builder> topicSettingsFragmentInjectorBuilderProvider;

  private Provider2<WelcomeActivityInjector.Builder> welcomeActivityInjectorBuilderProvider;

  private Provider2<AccountCreationBuilderSubcomponent.Builder> accountCreationBuilderSubcomponentBuilderProvider;

  private Provider2<SettingsSubcomponent.Builder> settingsSubcomponentBuilderProvider;

  /**
   * Final, so it is assigned once when the graph is constructed and never replaced.
   */
  private final DatabaseModule databaseModule;

  private final UploadModule uploadModule;

  /**
   * Each create call returns a new subcomponent for the given bottom sheet; the same
   * null-check-then-construct shape repeats in every builder below.
   */
  private final class ZenbelorPlaybackSettingsSubcomponentBuilder implements ZenbelorPlaybackSettingsInjector.Builder {
    @Override
    public ZenbelorPlaybackSettingsInjector create(ZenbelorPlaybackSettingsBottomSheetDialogFragment fragment) {
      // Preconditions.checkNotNull throws NullPointerException on a null fragment, so a null
      // argument fails here before any subcomponent exists.
      Preconditions.checkNotNull(fragment);
      return new ZenbelorPlaybackSettingsSubcomponent(fragment);
    }
  }

  private final class ProfileFragmentSubcomponentBuilder implements ProfileFragmentInjector.Builder {
    @Override
    public ProfileFragmentInjector create(ProfileFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProfileSubcomponent(fragment);
    }
  }

  private final class AccountCreationSubcomponentBuilder implements AccountCreationFragmentInjector.Builder {
    @Override
    public AccountCreationFragmentInjector create(AccountCreationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccountCreationSubcomponent(fragment);
    }
  }

  /**
   * Takes a GroupFragment under GroupSubcomponent.Builder and returns a
   * ConsumptionFragmentSubcomponent; the names differ but this is the pairing the code makes.
   */
  private final class ConsumptionFragmentSubcomponentBuilder implements GroupSubcomponent.Builder {
    @Override
    public GroupSubcomponent create(GroupFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ConsumptionFragmentSubcomponent(fragment);
    }
  }

  private final class AccountActivitySubcomponentBuilder implements AccountActivitySubcomponent.Builder {
    @Override
    public AccountActivitySubcomponent create(AccountActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AccountActivitySubcomponentImpl(activity);
    }
  }

  private final class AuthenticationSubcomponentBuilder implements AuthenticationDialogFragmentInjector.Builder {
    @Override
    public AuthenticationDialogFragmentInjector create(AuthenticationDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AuthenticationSubcomponent(fragment);
    }
  }

  /**
   * Keeps no state of its own: every value it injects is read from the outer graph when inject
   * runs.
   */
  private final class AuthenticationSubcomponent implements AuthenticationDialogFragmentInjector {
    private AuthenticationDialogFragment injectAuthenticationDialog(
        AuthenticationDialogFragment fragment) {
      // repositoryProvider.get() runs at inject time, not at construction, so the outer field must
      // be assigned before the first dialog is injected, or this line throws NullPointerException.
      AuthenticationDialogInjector.injectFragment(fragment, repositoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(AuthenticationDialogFragment fragment) {
      injectAuthenticationDialog(fragment);
    }

    /**
     * The fragment is used only by the builder's null check; fields are set on the fragment later
     * passed to inject.
     */
    private AuthenticationSubcomponent(AuthenticationDialogFragment fragment) {
    }
  }

  private final class ConsumptionActivitySubcomponentBuilder implements ConsumptionActivitySubcomponent.Builder {
    @Override
    public ConsumptionActivitySubcomponent create(ConsumptionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ConsumptionActivitySubcomponentImpl(activity);
    }
  }

  /**
   * This is the per-activity graph for GroupCreationActivity. Every instance builds its own chain
   * of view model and repository providers in its constructor, so these providers are not shared
   * between two component instances. Providers read through ZenbelorAppComponent.this are the
   * exception, because they belong to the application-level graph.
   */
  private final class GroupCreationComponent implements GroupCreationSubcomponent {
    /**
     * Provider fields below are filled only in initialize; names and the types they hold do not
     * always match, so go by the declared type.
     */
    private Provider2<AuthenticationViewModel> authenticationViewModelProvider;

    private Provider2<TopicFragmentViewModel> topicFragmentViewModelProvider;

    private Provider2<ResponseViewModel> responseViewModelProvider;

    private Provider2<RepliesViewModel> repliesViewModelProvider;

    private Provider2<com.zenbelor.core.playback.PlaybackViewModel> playbackViewModelProvider;

    private Provider2<com.zenbelor.core.topic.TopicEditViewModel> topicViewModelProvider;

    private Provider2<com.zenbelor.core.topic.StickerPickerViewModel> topicListViewModelProvider;

    private Provider2<com.zenbelor.core.topic.TopicLanguagesViewModel> topicFeedViewModelProvider;

    private Provider2<com.zenbelor.core.topic.TopicSettingsViewModel> topicSearchViewModelProvider;

    /**
     * Holds a RecentGridRepository provider and is an input to the welcome, detail, group, topic
     * fragment, response and replies view model factories; it is not itself in the view model map.
     */
    private Provider2<com.zenbelor.core.repository.RecentGridRepository> topicRepositoryProvider;

    private Provider2<com.zenbelor.core.repository.GroupRepository> groupRepositoryProvider;

    /**
     * Holds an OnboardingRepository provider shared by the welcome, splash and prompt view model
     * factories.
     */
    private Provider2<onboarding.OnboardingRepository> uploadClientProvider;

    private Provider2<WelcomeViewModel> sessionControllerProvider;

    private Provider2<com.zenbelor.core.recorder.upload.UploadTaskFactory> uploadTaskFactoryProvider;

    private Provider2<com.zenbelor.core.recorder.upload.UploadWorkerHolder> uploadWorkerFactoryProvider;

    private Provider2<com.zenbelor.core.recorder.upload.UploadNotifierHolder> uploadNotifierProvider;

    private Provider2<com.zenbelor.core.recorder.upload.UploadQueueHolder> uploadQueueProvider;

    private Provider2<analytics.MediaHelper> uploadPolicyProvider;

    private Provider2<RecorderViewModel> recorderViewModelProvider;

    private Provider2<com.zenbelor.core.util.PlaybackSettingsViewModel> cameraControllerProvider;

    private Provider2<com.zenbelor.core.onboarding.splash.SplashViewModel> splashViewModelProvider;

    private Provider2<com.zenbelor.core.onboarding.prompt.OnboardingPromptViewModel> promptViewModelProvider;

    private Provider2<QrScanViewModel> qrScanViewModelProvider;

    private Provider2<badge.BadgeViewModel> liveStateProvider;

    private Provider2<com.zenbelor.core.repository.TopicRepository> responseFeedRepositoryProvider;

    private Provider2<ResponseDetailViewModel> responseDetailViewModelProvider;

    private Provider2<com.zenbelor.core.mixtapes.MixtapeViewModel> mixtapeViewModelProvider;

    private Provider2<GroupViewModel> groupViewModelProvider;

    private Provider2<com.zenbelor.core.consumption.view.TopicConsumptionViewModel> consumptionViewModelProvider;

    private Provider2<com.zenbelor.core.recorder.upload.FileUploader> uploadTrackerProvider;

    /**
     * Holds an UploadRepository provider feeding the group detail, profile and topic edit view
     * models.
     */
    private Provider2<com.zenbelor.core.repository.UploadRepository> groupRepoProvider;

    private Provider2<com.zenbelor.core.group.GroupDetailViewModel> groupListViewModelProvider;

    private Provider2<com.zenbelor.core.group.GroupThemesViewModel> groupMembersViewModelProvider;

    private Provider2<ProfileViewModel> profileViewModelProvider;

    private Provider2<com.zenbelor.core.profile.viewmodel.AuthenticationViewModel2> profileEditViewModelProvider;

    /**
     * Builds a new ViewModelFactory around a newly built map on each call; the providers inside
     * are the ones initialize assigned, so created view models still come from the same chains.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelProviders());
    }

    /**
     * Order matters: a provider must be assigned before a later line passes it on. For example
     * topicRepositoryProvider, groupRepositoryProvider and uploadClientProvider come before the
     * welcome view model, and uploadTrackerProvider comes before groupRepoProvider, which feeds
     * the group detail and profile view models. Moving a line above its inputs would hand null to
     * a factory.
     */
    private void initialize(GroupCreationActivity activity) {
      // Built first because many later view model factories take it.
      this.topicRepositoryProvider = ResponseRepositoryFactory.create(ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.databaseProvider, SessionFactory.create(), ZenbelorAppComponent.this.repositoryProvider);
      // Needed by the welcome, detail, group, topic fragment, response, replies, playback and both
      // group view model factories, so it must stay near the top.
      this.groupRepositoryProvider = SessionRepositoryFactory.create(ZenbelorAppComponent.this.apiProvider);
      this.uploadClientProvider = OnboardingRepositoryFactory.create(ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.contextProvider);
      this.sessionControllerProvider = WelcomeViewModelFactory.create(ZenbelorAppComponent.this.welcomeProvider, this.topicRepositoryProvider, this.groupRepositoryProvider, this.uploadClientProvider, ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.settingsProvider);
      // These four upload-related providers each take only the context provider; the recorder view
      // model takes all four, and the replies view model reuses uploadNotifierProvider and
      // uploadQueueProvider.
      this.uploadTaskFactoryProvider = UploadNotifierFactory.create(ZenbelorAppComponent.this.contextProvider);
      this.uploadWorkerFactoryProvider = UploadTrackerFactory.create(ZenbelorAppComponent.this.contextProvider);
      this.uploadNotifierProvider = UploadWorkerFactory.create(ZenbelorAppComponent.this.contextProvider);
      this.uploadQueueProvider = UploadManagerFactory.create(ZenbelorAppComponent.this.contextProvider);
      // Shared by the recorder and replies view models, so both read the same MediaHelper
      // provider.
      this.uploadPolicyProvider = MediaHelperFactory.create(ZenbelorAppComponent.this.analyticsProvider);
      // Besides the upload chain it takes fresh UploadStateFactory and SessionFactory values and
      // the preferences provider; its eight arguments follow the factory's parameter order, so
      // swapping two of the same type would compile but wire the wrong dependency.
      this.recorderViewModelProvider = RecorderViewModelFactory.create(this.uploadTaskFactoryProvider, this.uploadWorkerFactoryProvider, this.uploadNotifierProvider, this.uploadQueueProvider, this.uploadPolicyProvider, UploadStateFactory.create(), SessionFactory.create(), ZenbelorAppComponent.this.repositoryProvider);
      this.cameraControllerProvider = PlaybackSettingsViewModelFactory.create(ZenbelorAppComponent.this.responseRepositoryProvider, ZenbelorAppComponent.this.repositoryProvider);
      this.splashViewModelProvider = SplashViewModelFactory.create(ZenbelorAppComponent.this.welcomeProvider, ZenbelorAppComponent.this.userRepositoryProvider, this.uploadClientProvider);
      this.promptViewModelProvider = PromptViewModelFactory.create(this.uploadClientProvider);
      this.qrScanViewModelProvider = QrScanViewModelFactory.create(ZenbelorAppComponent.this.repositoryProvider);
      this.liveStateProvider = BadgeViewModelFactory.create(ZenbelorAppComponent.this.repositoryProvider);
      // Built from the API client holder and read by every view model factory from here down that
      // takes a TopicRepository, so it must stay above all of them.
      this.responseFeedRepositoryProvider = ResponseFeedRepositoryFactory.create(ZenbelorAppComponent.this.apiClientHolderProvider);
      // Takes both the per-activity providers built above and several outer graph providers; this
      // mix of per-activity and application-level inputs repeats in the group, topic fragment,
      // response and replies factories.
      this.responseDetailViewModelProvider = ResponseDetailViewModelFactory.create(this.topicRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, SessionFactory.create(), ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, this.groupRepositoryProvider, this.responseFeedRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      this.mixtapeViewModelProvider = MixtapePlayerViewModelFactory.create(ZenbelorAppComponent.this.mixtapeRepositoryProvider, ZenbelorAppComponent.this.repositoryProvider);
      this.groupViewModelProvider = GroupViewModelFactory.create(ZenbelorAppComponent.this.gridRepositoryProvider, this.topicRepositoryProvider, SessionFactory.create(), ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, this.groupRepositoryProvider, ZenbelorAppComponent.this.databaseProvider, this.responseFeedRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      this.consumptionViewModelProvider = RepliesPresenterFactory.create(ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, FeedFactory.create());
      // Starts the upload chain: FileUploader from the upload API, then UploadRepository from the
      // API client plus this provider.
      this.uploadTrackerProvider = UploadApiFactory.create(ZenbelorAppComponent.this.uploadApiProvider);
      this.groupRepoProvider = UploadRepositoryFactory.create(ZenbelorAppComponent.this.apiClientProvider, this.uploadTrackerProvider);
      this.groupListViewModelProvider = GroupDetailsViewModelFactory.create(this.groupRepositoryProvider, this.groupRepoProvider);
      // GroupThemesViewModel needs only the group repository, unlike the group detail view model
      // above, which also takes the upload repository.
      this.groupMembersViewModelProvider = GroupDetailsViewModelFactoryImpl.create(this.groupRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModelFactory.create(ZenbelorAppComponent.this.userRepositoryProvider, this.groupRepoProvider);
      this.profileEditViewModelProvider = ProfileStoreFactory.create(ZenbelorAppComponent.this.userRepositoryProvider);
      // Builds AuthenticationViewModel from the user repository; AuthViewModel is a separate class
      // whose provider comes from the outer graph.
      this.authenticationViewModelProvider = AuthenticationViewModelFactory.create(ZenbelorAppComponent.this.userRepositoryProvider);
      this.topicFragmentViewModelProvider = TopicFragmentViewModelFactory.create(ZenbelorAppComponent.this.repositoryProvider, this.topicRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, SessionFactory.create(), ZenbelorAppComponent.this.responseRepositoryProvider, this.groupRepositoryProvider, this.responseFeedRepositoryProvider, ZenbelorAppComponent.this.databaseProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      this.responseViewModelProvider = ResponseViewModelFactory.create(this.topicRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, SessionFactory.create(), ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, this.groupRepositoryProvider, this.responseFeedRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      // Reuses the upload notifier, media helper and upload queue providers the recorder view
      // model also takes, plus the shared repository chain.
      this.repliesViewModelProvider = RepliesViewModelFactory.create(this.uploadNotifierProvider, this.uploadPolicyProvider, this.uploadQueueProvider, this.topicRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, SessionFactory.create(), ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, this.groupRepositoryProvider, this.responseFeedRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      // The only factory here that reads the outer ApiConfig provider.
      this.playbackViewModelProvider = PlaybackControllerFactory.create(ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.playerProvider, this.groupRepositoryProvider, this.responseFeedRepositoryProvider);
      this.topicViewModelProvider = UserRepositoryFactory.create(ZenbelorAppComponent.this.userRepositoryProvider, this.groupRepoProvider, this.responseFeedRepositoryProvider);
      this.topicListViewModelProvider = StickerRepositoryFactory.create(ZenbelorAppComponent.this.stickerRepositoryProvider);
      this.topicFeedViewModelProvider = RepositoryBoundFactory.create(this.responseFeedRepositoryProvider);
      // Assigned last; viewModelProviders reads this and every other view model field, so all must
      // be set before inject runs, which the constructor ensures.
      this.topicSearchViewModelProvider = TopicRepositoryFactory.create(this.responseFeedRepositoryProvider);
    }

    /**
     * Hands the activity a ViewModelFactory built from this component's map and returns the same
     * instance it was given.
     */
    private GroupCreationActivity injectGroupCreationActivity(GroupCreationActivity instance) {
      GroupCreationActivity_MembersInjector.injectAndroidInjector(instance, viewModelFactory());
      return instance;
    }

    /**
     * Maps each ViewModel class to the provider that builds it; the raw Provider2 casts let
     * providers of specific view model types sit under one value type, which is why unchecked and
     * rawtypes warnings are suppressed.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, Provider2<ViewModel>> viewModelProviders() {
      // Holds 26 entries, matching the expected size, which is only a sizing hint. Two values do
      // not come from this component's fields: GroupEditViewModel uses
      // GroupThemeViewModelFactory.getInstance() and AuthViewModel uses the outer provider.
      // ImmutableMap.Builder.build throws IllegalArgumentException on a duplicate key, so each
      // class may appear once. A new view model needs a field, a line in initialize and an entry
      // here.
      return ImmutableMap.<Class<? extends ViewModel>, Provider2<ViewModel>>builderWithExpectedSize(26).put(WelcomeViewModel.class, (Provider2) sessionControllerProvider).put(RecorderViewModel.class, (Provider2) recorderViewModelProvider).put(com.zenbelor.core.util.PlaybackSettingsViewModel.class, (Provider2) cameraControllerProvider).put(com.zenbelor.core.onboarding.splash.SplashViewModel.class, (Provider2) splashViewModelProvider).put(com.zenbelor.core.onboarding.prompt.OnboardingPromptViewModel.class, (Provider2) promptViewModelProvider).put(QrScanViewModel.class, (Provider2) qrScanViewModelProvider).put(badge.BadgeViewModel.class, (Provider2) liveStateProvider).put(ResponseDetailViewModel.class, (Provider2) responseDetailViewModelProvider).put(com.zenbelor.core.mixtapes.MixtapeViewModel.class, (Provider2) mixtapeViewModelProvider).put(GroupViewModel.class, (Provider2) groupViewModelProvider).put(com.zenbelor.core.consumption.view.TopicConsumptionViewModel.class, (Provider2) consumptionViewModelProvider).put(com.zenbelor.core.group.GroupEditViewModel.class, (Provider2) GroupThemeViewModelFactory.getInstance()).put(com.zenbelor.core.group.GroupDetailViewModel.class, (Provider2) groupListViewModelProvider).put(com.zenbelor.core.group.GroupThemesViewModel.class, (Provider2) groupMembersViewModelProvider).put(ProfileViewModel.class, (Provider2) profileViewModelProvider).put(com.zenbelor.core.profile.viewmodel.AuthenticationViewModel2.class, (Provider2) profileEditViewModelProvider).put(AuthenticationViewModel.class, (Provider2) authenticationViewModelProvider).put(AuthViewModel.class, (Provider2) ZenbelorAppComponent.this.authViewModelProvider).put(TopicFragmentViewModel.class, (Provider2) topicFragmentViewModelProvider).put(ResponseViewModel.class, (Provider2) responseViewModelProvider).put(RepliesViewModel.class, (Provider2) repliesViewModelProvider).put(com.zenbelor.core.playback.PlaybackViewModel.class, (Provider2) playbackViewModelProvider).put(com.zenbelor.core.topic.TopicEditViewModel.class, (Provider2) topicViewModelProvider).put(com.zenbelor.core.topic.StickerPickerViewModel.class, (Provider2) topicListViewModelProvider).put(com.zenbelor.core.topic.TopicLanguagesViewModel.class, (Provider2) topicFeedViewModelProvider).put(com.zenbelor.core.topic.TopicSettingsViewModel.class, (Provider2) topicSearchViewModelProvider).build();
    }

    /**
     * Safe to call more than once; each call builds a fresh factory and map over the same
     * providers.
     */
    @Override
    public void inject(GroupCreationActivity activity) {
      injectGroupCreationActivity(activity);
    }

    /**
     * Runs initialize before the component is returned, so inject never sees an unassigned view
     * model field; the outer fields it reads must already be set when the builder is called.
     */
    private GroupCreationComponent(GroupCreationActivity activity) {
      initialize(activity);
    }
  }

  /**
   * Each create call makes a new GroupCreationComponent, so two activities never share the
   * per-activity provider chains.
   */
  private final class GroupCreationBuilder implements GroupCreationSubcomponent.Builder {
    @Override
    public GroupCreationSubcomponent create(GroupCreationActivity activity) {
      // A null activity throws NullPointerException here, before initialize reads any outer
      // provider.
      Preconditions.checkNotNull(activity);
      return new GroupCreationComponent(activity);
    }
  }
}
