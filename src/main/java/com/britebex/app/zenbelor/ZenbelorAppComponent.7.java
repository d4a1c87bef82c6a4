/*
 * Wires the app's object graph for the Dagger injection library. The outer component keeps
 * application-wide Provider fields, such as preferences, database, network and repository
 * providers, and the builder providers for each screen. Each nested builder takes one activity or
 * fragment, rejects null and returns a subcomponent bound to that screen. A subcomponent's inject
 * call then fills the screen's members from providers. GroupThemePickerSubcomponent builds its
 * whole set of view-model providers in its constructor, on top of the outer ones, and gives the
 * fragment a ViewModelFactory keyed by view-model class, so bindings exist before inject can run.
 */
package com.britebex.app.zenbelor;

import static dagger.internal.Preconditions.checkNotNull;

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
import com.zenbelor.core.consumption.view.RepliesPresenter_Factory;
import com.zenbelor.core.consumption.view.TopicConsumptionViewModel;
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
import com.zenbelor.core.feed.FeedRepository_Factory;
import com.zenbelor.core.group.GroupDetailViewModel;
import com.zenbelor.core.group.GroupDetailViewModel_Factory;
import com.zenbelor.core.group.GroupInviteViewModel;
import com.zenbelor.core.group.GroupThemePickerFragment;
import com.zenbelor.core.group.GroupThemePickerFragment_MembersInjector;
import com.zenbelor.core.group.GroupThemesViewModel;
import com.zenbelor.core.group.GroupThemesViewModel_Factory;
import com.zenbelor.core.mixtapes.MixtapeRepository;
import com.zenbelor.core.mixtapes.MixtapeViewModel;
import com.zenbelor.core.mixtapes.MixtapeViewModel_Factory;
import com.zenbelor.core.onboarding.prompt.OnboardingPromptViewModel;
import com.zenbelor.core.onboarding.prompt.OnboardingPromptViewModel_Factory;
import com.zenbelor.core.onboarding.splash.SplashViewModel;
import com.zenbelor.core.onboarding.splash.SplashViewModel_Factory;
import com.zenbelor.core.playback.PlaybackController_Factory;
import com.zenbelor.core.playback.PlaybackViewModel;
import com.zenbelor.core.profile.view.AccountActivity;
import com.zenbelor.core.profile.view.ProfileFragment;
import com.zenbelor.core.profile.viewmodel.AuthenticationViewModel2;
import com.zenbelor.core.profile.viewmodel.AuthenticationViewModel2_Factory;
import com.zenbelor.core.profile.viewmodel.ProfileViewModel;
import com.zenbelor.core.profile.viewmodel.ProfileViewModel_Factory;
import com.zenbelor.core.qr.QrScanViewModel;
import com.zenbelor.core.qr.QrScanViewModel_Factory;
import com.zenbelor.core.recorder.RecorderViewModel;
import com.zenbelor.core.recorder.RecorderViewModel_Factory;
import com.zenbelor.core.recorder.upload.FileUploader;
import com.zenbelor.core.recorder.upload.FileUploader_Factory;
import com.zenbelor.core.recorder.upload.UploadManager;
import com.zenbelor.core.recorder.upload.UploadManager_Factory;
import com.zenbelor.core.recorder.upload.UploadNotifier;
import com.zenbelor.core.recorder.upload.UploadNotifier_Factory;
import com.zenbelor.core.recorder.upload.UploadStateDetector_Factory;
import com.zenbelor.core.recorder.upload.UploadTracker;
import com.zenbelor.core.recorder.upload.UploadTracker_Factory;
import com.zenbelor.core.recorder.upload.UploadWorker;
import com.zenbelor.core.recorder.upload.UploadWorker_Factory;
import com.zenbelor.core.repository.AppPreferences;
import com.zenbelor.core.repository.GroupRepository;
import com.zenbelor.core.repository.RecentGridRepository;
import com.zenbelor.core.repository.RepositoryConstructor;
import com.zenbelor.core.repository.ResponseRepository;
import com.zenbelor.core.repository.SessionRepository_Factory;
import com.zenbelor.core.repository.StickerRepository;
import com.zenbelor.core.repository.TopicRepository;
import com.zenbelor.core.repository.TopicRepositoryImpl_Factory;
import com.zenbelor.core.repository.UploadRepository;
import com.zenbelor.core.repository.UploadRepositoryImpl_Factory;
import com.zenbelor.core.repository.UserRepository;
import com.zenbelor.core.topic.StickerPickerViewModel;
import com.zenbelor.core.topic.StickerPickerViewModel_Factory;
import com.zenbelor.core.topic.TopicEditViewModel;
import com.zenbelor.core.topic.TopicEditViewModel_Factory;
import com.zenbelor.core.topic.TopicLanguagesViewModel;
import com.zenbelor.core.topic.TopicLanguagesViewModel_Factory;
import com.zenbelor.core.topic.TopicSettingsViewModel;
import com.zenbelor.core.topic.TopicSettingsViewModel_Factory;
import com.zenbelor.core.util.AppSettings;
import com.zenbelor.core.util.ZenbelorPlaybackSettingsBottomSheetDialogFragment;
import com.zenbelor.core.util.LocalResponseRepository_Factory;
import com.zenbelor.core.util.PlaybackSettingsViewModel;
import com.zenbelor.core.welcome.WelcomeRepository;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment;
import com.zenbelor.core.welcome.view.AuthenticationDialogInjector;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import di.AccountActivitySubcomponent;
import app.di.AccountCreationFragmentInjector;
import app.di.AugmentedQrFragmentInjector;
import app.di.AuthenticationDialogFragmentInjector;
import di.ConsumptionActivitySubcomponent;
import di.DataSourceInjector;
import app.di.DatabaseModule;
import app.di.DisplayNameFragmentInjector;
import app.di.FeedFragmentInjector;
import app.di.ZenbelorPlaybackSettingsInjector;
import app.di.GroupFragmentSubcomponent;
import di.GroupInviteInjector;
import di.GroupSettingsInjector;
import app.di.GroupThemePickerFragmentInjector;
import app.di.LanguagePickerFragmentInjector;
import app.di.MixtapeActivitySubcomponent;
import di.MixtapeFragmentInjector;
import di.NotificationInjector;
import di.PlaybackInjector;
import app.di.ProfileFragmentInjector;
import app.di.RepliesBottomSheetInjector;
import di.RepliesFragmentInjector;
import di.ReplyInfoFragmentInjector;
import di.ReplyInjector;
import com.britebex.app.zenbelor.ResponseDetailInjector;
import di.ResponseInfoInjector;
import di.SplashFragmentInjector;
import di.StickerInjector;
import app.di.StickerPickerFragmentInjector;
import di.TopicDetailInjector;
import app.di.TopicDetailsEntryFragmentInjector;
import app.di.TopicFragmentInjector;
import di.TopicListInjector;
import app.di.TopicSettingsFragmentInjector;
import app.di.UploadModule;
import app.di.WelcomeActivityInjector;
import di.WrapperActivityInjector;
import media.MediaAnalytics;
import media.MediaHelper;
import media.MediaHelper_Factory;
import onboarding.OnboardingRepository;
import onboarding.OnboardingRepository_Factory;
import scheduler.SchedulerProvider;
import sharing.ResponseSharingViewModel;
import sharing.ResponseSharingViewModel_Factory;
import viewmodel.ViewModelFactory;
import app.bravezo.WelcomeViewModel;
import welcome.WelcomeViewModel_Factory;

/**
 * Root component: the Provider fields below are shared by every nested builder and subcomponent,
 * which reach them as outer-instance fields, sometimes through ZenbelorAppComponent.this when an
 * inner field has the same name.
 */
public final class ZenbelorAppComponent implements ApplicationComponent {
  /**
   * Builder providers for the per-screen subcomponents; each one yields a builder whose create
   * method turns a screen instance into its injector.
   */
  private Provider<WelcomeActivityInjector.Builder> welcomeActivityBuilderProvider;
  private Provider<GroupInviteInjector.Builder> groupInviteBuilderProvider;
  private Provider<SplashFragmentInjector.Builder> splashBuilderProvider;
  private Provider<GroupFragmentSubcomponent.Builder> groupFragmentBuilder;
  private Provider<GroupThemePickerFragmentInjector.Builder> groupThemePickerBuilderProvider;
  private Provider<FeedFragmentInjector.Builder> feedBuilderProvider;
  private Provider<GroupSettingsInjector.Builder> groupSettingsBuilderProvider;
  private Provider<DisplayNameFragmentInjector.Builder> displayNameBuilderProvider;
  private Provider<PlaybackInjector.Builder> playbackBuilderProvider;
  /**
   * Application-wide dependency providers; subcomponents pass these Provider objects into
   * factories rather than calling get() at wiring time, so values are only produced when a
   * consumer asks for them.
   */
  private Provider<Context> contextProvider;
  private Provider<ZenbelorDatabase> databaseProvider;
  /**
   * Despite its name this provides AppPreferences; GroupThemePickerSubcomponent has its own
   * repositoryProvider of another type and must write ZenbelorAppComponent.this.repositoryProvider
   * to reach this one.
   */
  private Provider<AppPreferences> repositoryProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<ApiClientHolder> apiProvider;
  private Provider<AppSettings> settingsProvider;
  private Provider<ConsumptionActivitySubcomponent.ChatSubcomponentBuilder> consumptionActivityBuilder;
  private Provider<MediaAnalytics> analyticsProvider;
  private Provider<RepliesBottomSheetInjector.Builder> repliesBottomSheetBuilderProvider;
  private Provider<ReplyInjector.Builder> replyBuilderProvider;
  private Provider<ResponseRepository> responseRepositoryProvider;
  private Provider<AugmentedQrFragmentInjector.Builder> augmentedQrBuilderProvider;
  private Provider<GridRepository> gridRepositoryProvider;
  private Provider<TopicSettingsFragmentInjector.Builder> topicSettingsBuilderProvider;
  private Provider<ApiService> apiServiceProvider;
  private Provider<StickerInjector.Builder> stickerBuilderProvider;
  private Provider<MixtapeRepository> mixtapeRepositoryProvider;
  private Provider<DataSourceInjector.Builder> dataSourceBuilderProvider;
  private Provider<ApiClient> apiClientProvider;
  private Provider<ResponseDetailInjector.Builder> responseDetailBuilderProvider;
  private Provider<MixtapeActivitySubcomponent.MixtapeActivitySubcomponentBuilder> mixtapeActivityBuilder;
  private Provider<UploadApi> uploadApiProvider;
  private Provider<AccountActivitySubcomponent.AccountActivitySubcomponentBuilder> accountActivityBuilder;
  private Provider<TopicDetailInjector.Builder> topicDetailBuilderProvider;
  private Provider<WelcomeRepository> welcomeProvider;
  private Provider<AuthenticationDialogFragmentInjector.Builder> authenticationDialogBuilderProvider;
  /**
   * Held here rather than in a subcomponent, so the AuthViewModel entry in
   * GroupThemePickerSubcomponent's map points straight at this outer provider instead of one built
   * per subcomponent.
   */
  private Provider<AuthViewModel> authViewModelProvider;
  private Provider<ResponseInfoInjector.Builder> responseInfoBuilderProvider;
  private Provider<ApiConfig> apiConfigProvider;
  private Provider<LanguagePickerFragmentInjector.Builder> languagePickerBuilderProvider;
  private Provider<TopicListInjector.Builder> topicListBuilderProvider;
  private Provider<RepliesFragmentInjector.Builder> repliesFragmentBuilderProvider;
  private Provider<StickerPickerFragmentInjector.Builder> stickerPickerBuilderProvider;
  private Provider<StickerRepository> stickerRepositoryProvider;
  private Provider<TopicDetailsEntryFragmentInjector.Builder> topicDetailsEntryBuilderProvider;
  private Provider<ZenbelorPlaybackSettingsInjector.Builder> playbackSettingsBuilder;
  private Provider<NotificationInjector.Builder> notificationBuilderProvider;
  private Provider<TopicFragmentInjector.Builder> topicFragmentBuilderProvider;
  private Provider<MixtapeFragmentInjector.Builder> mixtapeFragmentBuilderProvider;
  private Provider<WrapperActivityInjector.Builder> wrapperActivityBuilderProvider;
  private Provider<ReplyInfoFragmentInjector.Builder> replyInfoFragmentBuilderProvider;
  private final UploadModule appModule;
  private final DatabaseModule networkModule;

  /**
   * Builder for the account-creation fragment injector; like the other builders in this class it
   * only validates the argument and constructs a new subcomponent for that fragment.
   */
  private final class AccountCreationSubcomponentBuilder
      implements AccountCreationFragmentInjector.Builder {
    @Override
    public AccountCreationFragmentInjector create(AccountCreationFragment fragment) {
      // Dagger's checkNotNull throws NullPointerException on a null fragment, so a subcomponent is
      // never constructed for a missing screen.
      checkNotNull(fragment);
      return new AccountCreationSubcomponent(fragment);
    }
  }

  /**
   * Same pattern as above for the profile fragment: one new ProfileSubcomponent per create call.
   */
  private final class ProfileFragmentSubcomponentBuilder
      implements ProfileFragmentInjector.Builder {
    @Override
    public ProfileFragmentInjector create(ProfileFragment fragment) {
      checkNotNull(fragment);
      return new ProfileSubcomponent(fragment);
    }
  }

  /**
   * Builds the subcomponent for GroupFragment; a fresh GroupFragmentComponent is returned on every
   * call, so no state is carried between fragment instances here.
   */
  private final class GroupFragmentSubcomponentBuilder
      implements GroupFragmentSubcomponent.Builder {
    @Override
    public GroupFragmentSubcomponent create(GroupFragment fragment) {
      checkNotNull(fragment);
      return new GroupFragmentComponent(fragment);
    }
  }

  /**
   * Builds the injector for the playback-settings bottom-sheet dialog fragment, again rejecting
   * null before construction.
   */
  private final class PlaybackSettingsSubcomponentBuilder
      implements ZenbelorPlaybackSettingsInjector.Builder {
    @Override
    public ZenbelorPlaybackSettingsInjector create(ZenbelorPlaybackSettingsBottomSheetDialogFragment fragment) {
      checkNotNull(fragment);
      return new PlaybackSettingsSubcomponent(fragment);
    }
  }

  /**
   * Injector for AuthenticationDialogFragment; its only work is to set the fragment's
   * AppPreferences member.
   */
  private final class AuthenticationDialogSubcomponent
      implements AuthenticationDialogFragmentInjector {
    private AuthenticationDialogFragment injectAuthenticationDialog(AuthenticationDialogFragment instance) {
      // get() is called on the outer AppPreferences provider at inject time, not at construction,
      // so whatever that provider yields at the moment the dialog is injected is what the fragment
      // receives.
      AuthenticationDialogInjector.injectAppPreferences(instance, ZenbelorAppComponent.this.repositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(AuthenticationDialogFragment fragment) {
      injectAuthenticationDialog(fragment);
    }

    private AuthenticationDialogSubcomponent(AuthenticationDialogFragment fragment) {
    }
  }

  /**
   * Builder for the authentication-dialog injector; rejects a null fragment, then returns a new
   * AuthenticationDialogSubcomponent.
   */
  private final class AuthenticationDialogSubcomponentBuilder
      implements AuthenticationDialogFragmentInjector.Builder {
    @Override
    public AuthenticationDialogFragmentInjector create(AuthenticationDialogFragment fragment) {
      checkNotNull(fragment);
      return new AuthenticationDialogSubcomponent(fragment);
    }
  }

  /**
   * Builder for the account activity subcomponent; one new AccountActivitySubcomponentImpl per
   * activity passed in.
   */
  private final class AccountActivitySubcomponentBuilderImpl
      implements AccountActivitySubcomponent.AccountActivitySubcomponentBuilder {
    @Override
    public AccountActivitySubcomponent create(AccountActivity activity) {
      checkNotNull(activity);
      return new AccountActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Builder for the consumption activity; implements the ChatSubcomponentBuilder interface and
   * returns a new ConsumptionActivitySubcomponentImpl for each non-null activity.
   */
  private final class ConsumptionActivitySubcomponentBuilder
      implements ConsumptionActivitySubcomponent.ChatSubcomponentBuilder {
    @Override
    public ConsumptionActivitySubcomponent create(ConsumptionActivity activity) {
      checkNotNull(activity);
      return new ConsumptionActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injector for GroupThemePickerFragment: the constructor builds every view-model provider once,
   * and each inject call wraps them in a new ViewModelFactory and hands it to the fragment.
   */
  private final class GroupThemePickerSubcomponent
      implements GroupThemePickerFragmentInjector {
    /**
     * Per-subcomponent providers, assigned only in initializeBindings; the names of several do not
     * match their types, so check the declared type before reusing one.
     */
    private Provider<AuthenticationViewModel> authenticationViewModelProvider;
    private Provider<TopicFragmentViewModel> topicFragmentViewModelProvider;
    private Provider<ResponseViewModel> responseViewModelProvider;
    private Provider<RepliesViewModel> repliesViewModelProvider;
    private Provider<PlaybackViewModel> playbackViewModelProvider;
    private Provider<TopicEditViewModel> topicEditViewModelProvider;
    private Provider<StickerPickerViewModel> stickerPickerViewModelProvider;
    private Provider<TopicLanguagesViewModel> topicLanguagesViewModelProvider;
    private Provider<TopicSettingsViewModel> topicSettingsViewModelProvider;
    /**
     * Shadows the outer repositoryProvider: inside this class the bare name means this
     * RecentGridRepository provider, while ZenbelorAppComponent.this.repositoryProvider means
     * AppPreferences; mixing them up would pass the wrong type into a factory.
     */
    private Provider<RecentGridRepository> repositoryProvider;
    private Provider<GroupRepository> repositoryTwoProvider;
    /**
     * Holds an OnboardingRepository provider, and the next field holds a WelcomeViewModel
     * provider, whatever their names say.
     */
    private Provider<OnboardingRepository> uploadUrlProvider;
    private Provider<WelcomeViewModel> mediaUploadProvider;
    private Provider<UploadNotifier> uploadNotifierProvider;
    private Provider<UploadTracker> uploadTrackerProvider;
    private Provider<UploadWorker> uploadWorkerProvider;
    private Provider<UploadManager> uploadManagerProvider;
    private Provider<MediaHelper> mediaHelperProvider;
    private Provider<RecorderViewModel> recorderViewModelProvider;
    private Provider<PlaybackSettingsViewModel> playbackSettingsViewModelProvider;
    private Provider<SplashViewModel> splashViewModelProvider;
    private Provider<OnboardingPromptViewModel> promptViewModelProvider;
    private Provider<QrScanViewModel> qrScanViewModelProvider;
    private Provider<ResponseSharingViewModel> responseSharingViewModelProvider;
    private Provider<TopicRepository> topicRepositoryProvider;
    private Provider<ResponseDetailViewModel> responseDetailViewModelProvider;
    private Provider<MixtapeViewModel> mixtapeViewModelProvider;
    private Provider<GroupViewModel> groupViewModelProvider;
    private Provider<TopicConsumptionViewModel> topicConsumptionViewModelProvider;
    private Provider<FileUploader> fileUploaderProvider;
    private Provider<UploadRepository> uploadRepositoryProvider;
    private Provider<GroupDetailViewModel> groupDetailViewModelProvider;
    private Provider<GroupThemesViewModel> groupThemesViewModelProvider;
    private Provider<ProfileViewModel> profileViewModelProvider;
    private Provider<AuthenticationViewModel2> authenticationViewModel2Provider;

    /**
     * A new factory wrapping a newly built map is made each time this is called; the providers
     * inside the map are the same subcomponent fields every time.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelProviderMap());
    }

    @SuppressWarnings("unchecked")
    private void initializeBindings(GroupThemePickerFragment fragment) {
      // The AppPreferences provider is passed twice, first and last, together with the database
      // provider and a scheduler provider.
      repositoryProvider = RepositoryConstructor
              .create(ZenbelorAppComponent.this.repositoryProvider,
                  ZenbelorAppComponent.this.databaseProvider, SchedulerProvider.create(), ZenbelorAppComponent.this.repositoryProvider
              );
      // apiProvider has no inner counterpart, so the bare name resolves to the outer
      // ApiClientHolder provider.
      repositoryTwoProvider =
          SessionRepository_Factory.create(apiProvider);
      uploadUrlProvider =
              OnboardingRepository_Factory.create(ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.contextProvider);
      // Depends on repositoryProvider, repositoryTwoProvider and uploadUrlProvider set in the
      // three steps above; welcomeProvider and settingsProvider come from the outer component.
      mediaUploadProvider =
              WelcomeViewModel_Factory.create(welcomeProvider, repositoryProvider, repositoryTwoProvider, uploadUrlProvider, ZenbelorAppComponent.this.repositoryProvider, settingsProvider);
      // The notifier, tracker, worker and manager providers each take only the application Context
      // provider, and must exist before the recorder and replies view models below.
      uploadNotifierProvider =
              UploadNotifier_Factory.create(ZenbelorAppComponent.this.contextProvider);
      uploadTrackerProvider =
              UploadTracker_Factory.create(ZenbelorAppComponent.this.contextProvider);
      uploadWorkerProvider =
              UploadWorker_Factory.create(ZenbelorAppComponent.this.contextProvider);
      uploadManagerProvider =
              UploadManager_Factory.create(ZenbelorAppComponent.this.contextProvider);
      // analyticsProvider is the outer MediaAnalytics provider; mediaHelperProvider is reused by
      // both the recorder and replies view models.
      mediaHelperProvider = MediaHelper_Factory.create(analyticsProvider);
      // Combines the four upload providers and the media helper from above with a newly created
      // upload-state detector, a scheduler provider and the AppPreferences provider.
      recorderViewModelProvider =
              RecorderViewModel_Factory.create(
                      uploadNotifierProvider,
                      uploadTrackerProvider,
                      uploadWorkerProvider,
                      uploadManagerProvider,
                      mediaHelperProvider,
                      UploadStateDetector_Factory.create(),
                      SchedulerProvider.create(), ZenbelorAppComponent.this.repositoryProvider);
      // Built from the outer response-repository and AppPreferences providers only, so it does not
      // depend on any earlier step in this method.
      playbackSettingsViewModelProvider =
              LocalResponseRepository_Factory.create(
                      ZenbelorAppComponent.this.responseRepositoryProvider, ZenbelorAppComponent.this.repositoryProvider);
      // Needs uploadUrlProvider, the OnboardingRepository provider from above, plus the outer
      // welcome and user-repository providers; the onboarding prompt below shares that same
      // provider.
      splashViewModelProvider =
              SplashViewModel_Factory.create(welcomeProvider, userRepositoryProvider, uploadUrlProvider);
      promptViewModelProvider =
              OnboardingPromptViewModel_Factory.create(uploadUrlProvider);
      qrScanViewModelProvider =
              QrScanViewModel_Factory.create(ZenbelorAppComponent.this.repositoryProvider);
      responseSharingViewModelProvider =
              ResponseSharingViewModel_Factory.create(ZenbelorAppComponent.this.repositoryProvider);
      // Must come before the response-detail, group, topic-fragment, response, replies, playback
      // and topic-edit steps, which all take topicRepositoryProvider.
      topicRepositoryProvider =
              TopicRepositoryImpl_Factory.create(apiServiceProvider);
      // The bare repositoryProvider here is the inner RecentGridRepository provider, while the
      // fourth argument is the outer AppPreferences provider; gridRepositoryProvider is the outer
      // one, as there is no inner field of that name.
      responseDetailViewModelProvider =
              ResponseDetailViewModel_Factory.create(
                      repositoryProvider,
                      gridRepositoryProvider,
                      SchedulerProvider.create(), ZenbelorAppComponent.this.repositoryProvider,
                      ZenbelorAppComponent.this.responseRepositoryProvider,
                      repositoryTwoProvider, topicRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      mixtapeViewModelProvider =
              MixtapeViewModel_Factory.create(mixtapeRepositoryProvider, ZenbelorAppComponent.this.repositoryProvider);
      // Same inputs as the response-detail view model with the database provider added, in a
      // different order: grid repository comes first here, so argument order follows each
      // factory's own signature.
      groupViewModelProvider =
              GroupViewModel_Factory.create(
                      gridRepositoryProvider,
                      repositoryProvider,
                      SchedulerProvider.create(), ZenbelorAppComponent.this.repositoryProvider,
                      ZenbelorAppComponent.this.responseRepositoryProvider,
                      repositoryTwoProvider,
                      ZenbelorAppComponent.this.databaseProvider,
                      topicRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      // Takes the AppPreferences and response-repository providers plus a newly created feed
      // repository factory.
      topicConsumptionViewModelProvider =
              RepliesPresenter_Factory.create(
                      ZenbelorAppComponent.this.repositoryProvider,
                      ZenbelorAppComponent.this.responseRepositoryProvider, FeedRepository_Factory.create());
      // fileUploaderProvider must precede uploadRepositoryProvider, which in turn is needed by the
      // group-detail, profile and topic-edit view models further down.
      fileUploaderProvider =
              FileUploader_Factory.create(ZenbelorAppComponent.this.uploadApiProvider);
      uploadRepositoryProvider =
              UploadRepositoryImpl_Factory.create(
                      ZenbelorAppComponent.this.apiClientProvider, fileUploaderProvider);
      groupDetailViewModelProvider =
              GroupDetailViewModel_Factory.create(
                      repositoryTwoProvider,
                      uploadRepositoryProvider);
      groupThemesViewModelProvider =
              GroupThemesViewModel_Factory.create(repositoryTwoProvider);
      profileViewModelProvider =
              ProfileViewModel_Factory.create(userRepositoryProvider, uploadRepositoryProvider);
      authenticationViewModel2Provider =
              AuthenticationViewModel2_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider);
      // This and AuthenticationViewModel2 both depend only on the outer user-repository provider,
      // yet each gets its own provider and its own map key.
      authenticationViewModelProvider =
              AuthenticationViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider);
      // ZenbelorAppComponent.this.gridRepositoryProvider is the same field other steps reach by
      // the bare name; only repositoryProvider needs the qualifier to mean the outer field.
      topicFragmentViewModelProvider =
              TopicFragmentViewModel_Factory.create(ZenbelorAppComponent.this.repositoryProvider, repositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, SchedulerProvider.create(), ZenbelorAppComponent.this.responseRepositoryProvider, repositoryTwoProvider, topicRepositoryProvider, ZenbelorAppComponent.this.databaseProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      responseViewModelProvider =
              ResponseViewModel_Factory.create(
                      repositoryProvider,
                      ZenbelorAppComponent.this.gridRepositoryProvider,
                      SchedulerProvider.create(), ZenbelorAppComponent.this.repositoryProvider,
                      ZenbelorAppComponent.this.responseRepositoryProvider,
                      repositoryTwoProvider,
                      topicRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      // The widest step: it needs the upload worker, media helper and upload manager as well as
      // the repository providers, so it has to stay below all of them.
      repliesViewModelProvider =
              RepliesViewModel_Factory.create(
              uploadWorkerProvider,
              mediaHelperProvider,
              uploadManagerProvider,
              repositoryProvider,
              gridRepositoryProvider,
              SchedulerProvider.create(), ZenbelorAppComponent.this.repositoryProvider,
              ZenbelorAppComponent.this.responseRepositoryProvider,
              repositoryTwoProvider,
              topicRepositoryProvider,
              ZenbelorAppComponent.this.userRepositoryProvider);
      // Uses the outer ApiConfig provider along with the AppPreferences, repositoryTwoProvider and
      // topic-repository providers.
      playbackViewModelProvider =
              PlaybackController_Factory.create(ZenbelorAppComponent.this.repositoryProvider,
                      ZenbelorAppComponent.this.apiConfigProvider, repositoryTwoProvider, topicRepositoryProvider);
      topicEditViewModelProvider =
              TopicEditViewModel_Factory.create(
                      ZenbelorAppComponent.this.userRepositoryProvider,
                      uploadRepositoryProvider,
                      topicRepositoryProvider);
      // Uses only the outer sticker repository provider.
      stickerPickerViewModelProvider =
              StickerPickerViewModel_Factory.create(ZenbelorAppComponent.this.stickerRepositoryProvider);
      // The languages and settings view models both take just topicRepositoryProvider, which is
      // assigned earlier in this method.
      topicLanguagesViewModelProvider =
              TopicLanguagesViewModel_Factory.create(
                      topicRepositoryProvider);
      topicSettingsViewModelProvider =
              TopicSettingsViewModel_Factory.create(
                      topicRepositoryProvider);
    }

    /**
     * Injection reads from the fields set by initializeBindings, which the constructor has already
     * run, so inject never sees unassigned providers.
     */
    private GroupThemePickerFragment injectGroupThemePicker(GroupThemePickerFragment instance) {
      // Each call hands the fragment a different ViewModelFactory instance, built from the map
      // below.
      GroupThemePickerFragment_MembersInjector.injectAndroidInjector(
          instance, viewModelFactory());
      return instance;
    }

    /**
     * Maps each view-model class to the provider that creates it; ViewModelFactory receives this
     * map, and a class missing here has no provider in it.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        viewModelProviderMap() {
      // The expected size of 26 equals the number of put calls; adding a binding without raising
      // it only costs a resize, but putting the same class twice makes Guava's build() throw
      // IllegalArgumentException. The raw Provider casts let differently typed providers share the
      // Provider<ViewModel> value type.
      return ImmutableMap
              .<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(
              26)
              .put(WelcomeViewModel.class,
                      (Provider) mediaUploadProvider)
              .put(RecorderViewModel.class,
                      (Provider) recorderViewModelProvider)
              .put(PlaybackSettingsViewModel.class,
                      (Provider) playbackSettingsViewModelProvider)
              .put(SplashViewModel.class,
                      (Provider) splashViewModelProvider)
              .put(OnboardingPromptViewModel.class,
                      (Provider) promptViewModelProvider)
              .put(QrScanViewModel.class,
                      (Provider) qrScanViewModelProvider)
              .put(ResponseSharingViewModel.class,
                      (Provider) responseSharingViewModelProvider)
              .put(ResponseDetailViewModel.class,
                      (Provider) responseDetailViewModelProvider)
              .put(MixtapeViewModel.class,
                      (Provider) mixtapeViewModelProvider)
              .put(GroupViewModel.class,
                      (Provider) groupViewModelProvider)
              .put(TopicConsumptionViewModel.class,
                      (Provider) topicConsumptionViewModelProvider)
              .put(GroupInviteViewModel.class,
                      (Provider) GroupThemePickerFragment_MembersInjector.groupInviteViewModelProvider())
              .put(GroupDetailViewModel.class,
                      (Provider) groupDetailViewModelProvider)
              .put(GroupThemesViewModel.class,
                      (Provider) groupThemesViewModelProvider)
              .put(ProfileViewModel.class,
                      (Provider) profileViewModelProvider)
              .put(AuthenticationViewModel2.class,
                      (Provider) authenticationViewModel2Provider)
              .put(AuthenticationViewModel.class,
                      (Provider) authenticationViewModelProvider)
              .put(AuthViewModel.class,
                      (Provider) ZenbelorAppComponent.this.authViewModelProvider)
              .put(TopicFragmentViewModel.class,
                      (Provider) topicFragmentViewModelProvider)
              .put(ResponseViewModel.class,
                      (Provider) responseViewModelProvider)
              .put(RepliesViewModel.class,
                      (Provider) repliesViewModelProvider)
              .put(PlaybackViewModel.class,
                      (Provider) playbackViewModelProvider)
              .put(TopicEditViewModel.class,
                      (Provider) topicEditViewModelProvider)
              .put(StickerPickerViewModel.class,
                      (Provider) stickerPickerViewModelProvider)
              .put(TopicLanguagesViewModel.class,
                      (Provider) topicLanguagesViewModelProvider)
              .put(TopicSettingsViewModel.class,
                      (Provider) topicSettingsViewModelProvider)
              .build();
    }

    /**
     * Delegates to injectGroupThemePicker; the injected fragment is not returned through this
     * interface.
     */
    @Override
    public void inject(GroupThemePickerFragment fragment) {
      injectGroupThemePicker(fragment);
    }

    /**
     * Bindings are built eagerly here, once per subcomponent, so creating the subcomponent is the
     * costly step and later inject calls only assemble the map.
     */
    private GroupThemePickerSubcomponent(GroupThemePickerFragment fragment) {
      initializeBindings(fragment);
    }
  }

  /**
   * Builder for GroupThemePickerSubcomponent; each create call runs the full initializeBindings
   * work for a fresh subcomponent.
   */
  private final class GroupThemePickerSubcomponentFactory
      implements GroupThemePickerFragmentInjector.Builder {
    @Override
    public GroupThemePickerFragmentInjector create(GroupThemePickerFragment fragment) {
      // A null fragment fails here with NullPointerException before any provider is built.
      checkNotNull(fragment);
      return new GroupThemePickerSubcomponent(fragment);
    }
  }
}
