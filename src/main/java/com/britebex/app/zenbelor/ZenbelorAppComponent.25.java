/*
 * Wires the app's object graph. The outer component holds shared providers (context, database,
 * preferences, repositories, API clients) and a set of injector-builder providers. Each nested
 * builder takes one activity or fragment, rejects null through Preconditions.checkNotNull, and
 * constructs the matching injector. SupportActivityComponent shows the full flow: its constructor
 * runs initialize, which chains factories into providers owned by that component instance and
 * mixes in the outer component's shared ones. Its inject method then gives the activity a
 * ViewModelFactory built from a class-to-provider map. Inner classes read the outer provider
 * fields at the moment they run, so those fields need their values before any subcomponent is
 * created.
 */
package com.britebex.app.zenbelor;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import analytics.ChatAnalyticsFactory;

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
import com.zenbelor.core.consumption.view.TopicConsumptionViewModel;
import com.zenbelor.core.consumption.view.TopicConsumptionViewModelFactory;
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
import com.zenbelor.core.feed.FeedRepositoryFactory;
import com.zenbelor.core.group.GroupDetailViewModel;
import com.zenbelor.core.group.GroupDetailViewModelFactory;
import com.zenbelor.core.group.GroupEditViewModel;
import com.zenbelor.core.group.GroupEditViewModelFactory;
import com.zenbelor.core.group.GroupThemesViewModel;
import com.zenbelor.core.group.GroupThemesViewModelFactory;
import com.zenbelor.core.help.SupportActivity;
import com.zenbelor.core.help.SupportActivity_MembersInjector;
import com.zenbelor.core.mixtapes.MixtapeRepository;
import com.zenbelor.core.mixtapes.MixtapeViewModel;
import com.zenbelor.core.mixtapes.MixtapeViewModelFactory;
import com.zenbelor.core.onboarding.prompt.OnboardingPromptViewModel;
import com.zenbelor.core.onboarding.prompt.OnboardingPromptViewModelFactory;
import com.zenbelor.core.onboarding.splash.SplashViewModel;
import com.zenbelor.core.onboarding.splash.SplashViewModelFactory;
import com.zenbelor.core.playback.PlaybackViewModel;
import com.zenbelor.core.playback.PlaybackViewModelFactory;
import com.zenbelor.core.profile.view.AccountActivity;
import com.zenbelor.core.profile.view.ProfileFragment;
import com.zenbelor.core.profile.viewmodel.AccountViewModel;
import com.zenbelor.core.profile.viewmodel.AccountViewModelFactory;
import com.zenbelor.core.profile.viewmodel.ProfileViewModel;
import com.zenbelor.core.profile.viewmodel.ProfileViewModelFactory;
import com.zenbelor.core.qr.QrScanViewModel;
import com.zenbelor.core.qr.QrScanViewModelFactory;
import com.zenbelor.core.recorder.RecorderViewModel;
import com.zenbelor.core.recorder.RecorderViewModelFactory;
import com.zenbelor.core.recorder.upload.FileUploader;
import com.zenbelor.core.recorder.upload.FileUploaderFactory;
import com.zenbelor.core.recorder.upload.UploadNotifier;
import com.zenbelor.core.recorder.upload.UploadNotifierFactory;
import com.zenbelor.core.recorder.upload.UploadQueue;
import com.zenbelor.core.recorder.upload.UploadQueueFactory;
import com.zenbelor.core.recorder.upload.UploadScheduler;
import com.zenbelor.core.recorder.upload.UploadSchedulerFactory;
import com.zenbelor.core.recorder.upload.UploadStateFactory;
import com.zenbelor.core.recorder.upload.UploadTracker;
import com.zenbelor.core.recorder.upload.UploadTrackerFactory;
import com.zenbelor.core.repository.AppPreferences;
import com.zenbelor.core.repository.GroupRepository;
import com.zenbelor.core.repository.GroupRepositoryFactory;
import com.zenbelor.core.repository.RecentGridRepository;
import com.zenbelor.core.repository.RecentGridRepositoryFactory;
import com.zenbelor.core.repository.ResponseRepository;
import com.zenbelor.core.repository.StickerRepository;
import com.zenbelor.core.repository.TopicRepository;
import com.zenbelor.core.topic.TopicRepositoryFactory;
import com.zenbelor.core.repository.UploadRepository;
import com.zenbelor.core.repository.UploadRepositoryFactory;
import com.zenbelor.core.repository.UserRepository;
import com.zenbelor.core.topic.StickerPickerViewModel;
import com.zenbelor.core.topic.StickerPickerViewModelFactory;
import com.zenbelor.core.topic.TopicEditViewModel;
import com.zenbelor.core.topic.TopicEditViewModelFactory;
import com.zenbelor.core.topic.TopicLanguagesViewModel;
import com.zenbelor.core.topic.TopicLanguagesViewModelFactory;
import com.zenbelor.core.topic.TopicSettingsViewModel;
import com.zenbelor.core.topic.TopicSettingsViewModelFactory;
import com.zenbelor.core.util.ConnectivityMonitor;
import com.zenbelor.core.util.ZenbelorPlaybackSettingsBottomSheetDialogFragment;
import com.zenbelor.core.util.PlaybackSettingsViewModel;
import com.zenbelor.core.util.PlaybackSettingsViewModelFactory;
import com.zenbelor.core.welcome.WelcomeRepository;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment_MembersInjector;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import app.di.AccountActivitySubcomponent;
import app.di.AccountCreationFragmentInjector;
import app.di.ActivityBuilderInjector;
import app.di.ActivitySubcomponent;
import app.di.AltSubcomponent;
import app.di.AugmentedQrFragmentInjector;
import app.di.AuthenticationDialogBuilderInjector;
import app.di.AuthenticationDialogFragmentInjector;
import app.di.BadgeSubcomponent;
import app.di.CameraSubcomponent;
import app.di.ConsumptionActivitySubcomponent;
import app.di.DatabaseModule;
import app.di.DialogSubcomponent;
import app.di.DisplayNameFragmentInjector;
import app.di.FeedFragmentInjector;
import app.di.FeedSubcomponent;
import app.di.ZenbelorPlaybackSettingsInjector;
import app.di.GroupFragmentSubcomponent;
import app.di.GroupThemePickerFragmentInjector;
import app.di.LanguagePickerFragmentInjector;
import app.di.MixtapeActivitySubcomponent;
import app.di.MixtapeSubcomponent;
import app.di.PlainQrSubcomponent;
import app.di.ProfileFragmentInjector;
import app.di.PromptBuilderInjector;
import app.di.RepliesBottomSheetInjector;
import app.di.RepositoryBuilderInjector;
import app.di.ResponseBottomSheetInjector;
import app.di.ResponseDetailSubcomponent;
import app.di.SettingsSubcomponent;
import app.di.StickerPickerFragmentInjector;
import app.di.SupportActivitySubcomponent;
import app.di.TopicDetailsEntryFragmentInjector;
import app.di.TopicFragmentInjector;
import app.di.TopicSettingsFragmentInjector;
import app.di.UploadModule;
import app.di.WelcomeActivityInjector;
import app.bravezo.WelcomeViewModel;
import app.bravezo.WelcomeViewModelFactory;
import dagger.internal.Preconditions;
import factory.ViewModelFactory;
import inject.Provider2;
import media.MediaViewModel;
import media.MediaViewModelFactory;
import recording.RecordingClient;
import recording.RecordingRepository;
import recording.RecordingRepositoryFactory;
import storage.LocalStorage;
import storage.LocalStorageFactory;

/**
 * Application-level component. The nested builders and subcomponents are inner classes, so they
 * read the providers held here through ZenbelorAppComponent.this and share them across every
 * screen they inject.
 */
public final class ZenbelorAppComponent implements ApplicationComponent {

  /**
   * One provider field per injector builder type, each typed to the Builder interface its injector
   * declares.
   */
  private Provider2<ActivityBuilderInjector.Builder> activityBuilderInjectorBuilderProvider;
  private Provider2<AltSubcomponent.Builder> altSubcomponentBuilderProvider;
  private Provider2<AugmentedQrFragmentInjector.Builder> augmentedQrFragmentInjectorBuilderProvider;
  private Provider2<GroupFragmentSubcomponent.Builder> groupFragmentSubcomponentBuilderProvider;
  private Provider2<AuthenticationDialogBuilderInjector.Builder> authenticationDialogBuilderInjectorBuilderProvider;
  private Provider2<BadgeSubcomponent.Builder> badgeSubcomponentBuilderProvider;
  private Provider2<DialogSubcomponent.Builder> dialogSubcomponentBuilderProvider;
  private Provider2<DisplayNameFragmentInjector.Builder> displayNameFragmentInjectorBuilderProvider;
  private Provider2<FeedFragmentInjector.Builder> feedFragmentInjectorBuilderProvider;
  /**
   * Shared providers read by the nested classes through the enclosing instance. Every
   * SupportActivityComponent receives these same provider objects, while the repository and view
   * model providers it builds from them belong to that one component instance.
   */
  private Provider2<Context> contextProvider;
  private Provider2<ZenbelorDatabase> zenbelorDatabaseProvider;
  private Provider2<AppPreferences> appPreferencesProvider;
  private Provider2<UserRepository> userRepositoryProvider;
  private Provider2<ApiService> apiServiceProvider;
  private Provider2<ConnectivityMonitor> connectivityMonitorProvider;
  private Provider2<ConsumptionActivitySubcomponent.Builder> consumptionActivitySubcomponentBuilderProvider;
  private Provider2<RecordingClient> recordingClientProvider;
  private Provider2<FeedSubcomponent.Builder> feedSubcomponentBuilderProvider;
  private Provider2<GroupThemePickerFragmentInjector.Builder> groupThemePickerFragmentInjectorBuilderProvider;
  private Provider2<ResponseRepository> responseRepositoryProvider;
  private Provider2<LanguagePickerFragmentInjector.Builder> languagePickerFragmentInjectorBuilderProvider;
  private Provider2<GridRepository> gridRepositoryProvider;
  private Provider2<MixtapeActivitySubcomponent.Builder> mixtapeActivitySubcomponentBuilderProvider;
  private Provider2<ApiClient> apiClientProvider;
  private Provider2<SupportActivitySubcomponent.Builder> supportActivitySubcomponentBuilderProvider;
  private Provider2<MixtapeRepository> mixtapeRepositoryProvider;
  private Provider2<MixtapeSubcomponent.Builder> mixtapeSubcomponentBuilderProvider;
  private Provider2<ApiClientHolder> apiClientHolderProvider;
  private Provider2<PlainQrSubcomponent.Builder> plainQrSubcomponentBuilderProvider;
  private Provider2<PromptBuilderInjector.Builder> promptBuilderInjectorBuilderProvider;
  private Provider2<UploadApi> uploadApiProvider;
  private Provider2<AccountActivitySubcomponent.Builder> accountActivitySubcomponentBuilderProvider;
  private Provider2<RepliesBottomSheetInjector.Builder> repliesBottomSheetInjectorBuilderProvider;
  private Provider2<WelcomeRepository> welcomeRepositoryProvider;
  private Provider2<AuthenticationDialogFragmentInjector.Builder> authenticationDialogFragmentInjectorBuilderProvider;
  /**
   * Unlike the other view model providers, this one lives on the outer component and goes into the
   * support activity's map as is. Every SupportActivityComponent therefore shares this one
   * provider object.
   */
  private Provider2<AuthViewModel> authViewModelProvider;
  private Provider2<RepositoryBuilderInjector.Builder> repositoryBuilderInjectorBuilderProvider;
  private Provider2<ApiConfig> apiConfigProvider;
  private Provider2<ResponseBottomSheetInjector.Builder> responseBottomSheetInjectorBuilderProvider;
  private Provider2<ResponseDetailSubcomponent.Builder> responseDetailSubcomponentBuilderProvider;
  private Provider2<SettingsSubcomponent.Builder> settingsSubcomponentBuilderProvider;
  private Provider2<StickerPickerFragmentInjector.Builder> stickerPickerFragmentInjectorBuilderProvider;
  private Provider2<StickerRepository> stickerRepositoryProvider;
  private Provider2<TopicDetailsEntryFragmentInjector.Builder> topicDetailsEntryFragmentInjectorBuilderProvider;
  private Provider2<ZenbelorPlaybackSettingsInjector.Builder> zenbelorPlaybackSettingsInjectorBuilderProvider;
  private Provider2<TopicFragmentInjector.Builder> topicFragmentInjectorBuilderProvider;
  private Provider2<TopicSettingsFragmentInjector.Builder> topicSettingsFragmentInjectorBuilderProvider;
  private Provider2<WelcomeActivityInjector.Builder> welcomeActivityInjectorBuilderProvider;
  private Provider2<ActivitySubcomponent.Builder> activitySubcomponentBuilderProvider;
  private Provider2<CameraSubcomponent.Builder> cameraSubcomponentBuilderProvider;
  /**
   * Final, so both module references are fixed once when the component is constructed and cannot
   * be swapped later.
   */
  private final UploadModule uploadModule;
  private final DatabaseModule databaseModule;

  /**
   * Builder for the account creation fragment injector. A null fragment fails with a
   * NullPointerException from checkNotNull before any injector is constructed; otherwise each call
   * returns a new injector bound to that fragment.
   */
  private final class AccountCreationSubcomponentBuilder implements AccountCreationFragmentInjector.Builder {

    @Override
    public AccountCreationFragmentInjector create(AccountCreationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccountCreationSubcomponent(fragment);
    }
  }

  /**
   * Same create pattern for the profile fragment: each call uses new, so two profile fragments
   * never share an injector instance.
   */
  private final class ProfileFragmentSubcomponentBuilder implements ProfileFragmentInjector.Builder {

    @Override
    public ProfileFragmentInjector create(ProfileFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProfileSubcomponent(fragment);
    }
  }

  /**
   * Group fragment builder; null is rejected before the group fragment component is constructed.
   */
  private final class GroupFragmentSubcomponentBuilder implements GroupFragmentSubcomponent.Builder {

    @Override
    public GroupFragmentSubcomponent create(GroupFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GroupFragmentComponent(fragment);
    }
  }

  /**
   * Builds the injector for the playback settings bottom sheet dialog fragment with the same null
   * check and one new injector per call.
   */
  private final class ConsumptionChatPlaybackSettingsSubcomponentBuilder implements ZenbelorPlaybackSettingsInjector.Builder {

    @Override
    public ZenbelorPlaybackSettingsInjector create(ZenbelorPlaybackSettingsBottomSheetDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PlaybackSettingsSubcomponent(fragment);
    }
  }

  /**
   * Injector for the authentication dialog; its only work is to set the dialog's app preferences
   * from the outer component's provider.
   */
  private final class AuthenticationDialogSubcomponent implements AuthenticationDialogFragmentInjector {

    /**
     * Reads appPreferencesProvider when inject runs, not when the injector is built, so the dialog
     * gets whatever that provider returns at injection time. It returns the same fragment it was
     * given.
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
     * The fragment argument is not stored; the injector holds no per-fragment state, and inject
     * receives the instance to fill.
     */
    private AuthenticationDialogSubcomponent(AuthenticationDialogFragment fragment) {
    }
  }

  /**
   * Builder for the authentication dialog injector: checkNotNull guards the fragment, then a
   * stateless injector is returned.
   */
  private final class AuthenticationDialogSubcomponentBuilder implements AuthenticationDialogFragmentInjector.Builder {

    @Override
    public AuthenticationDialogFragmentInjector create(AuthenticationDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AuthenticationDialogSubcomponent(fragment);
    }
  }

  /**
   * Account activity builder; null is rejected and a fresh activity component is created on every
   * call.
   */
  private final class AccountActivitySubcomponentBuilder implements AccountActivitySubcomponent.Builder {

    @Override
    public AccountActivitySubcomponent create(AccountActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AccountActivityComponent(activity);
    }
  }

  /**
   * Consumption activity builder with the same null check and one new component per activity.
   */
  private final class ConsumptionActivitySubcomponentBuilder implements ConsumptionActivitySubcomponent.Builder {

    @Override
    public ConsumptionActivitySubcomponent create(ConsumptionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ConsumptionActivityComponent(activity);
    }
  }

  /**
   * Injector for SupportActivity. It holds one provider per view model and per intermediate
   * repository, storage or upload helper. All of them are assigned once in initialize during
   * construction and are reused by every map that inject builds.
   */
  private final class SupportActivityComponent implements SupportActivitySubcomponent {

    /**
     * Each view model provider field below holds the value stored under its class in the view
     * model map.
     */
    private Provider2<AuthenticationViewModel> authenticationViewModelProvider;

    private Provider2<TopicFragmentViewModel> topicFragmentViewModelProvider;

    private Provider2<ResponseViewModel> responseViewModelProvider;

    private Provider2<RepliesViewModel> repliesViewModelProvider;

    private Provider2<PlaybackViewModel> playbackViewModelProvider;

    private Provider2<TopicEditViewModel> topicEditViewModelProvider;

    private Provider2<StickerPickerViewModel> stickerPickerViewModelProvider;

    private Provider2<TopicLanguagesViewModel> topicLanguagesViewModelProvider;

    private Provider2<TopicSettingsViewModel> topicSettingsViewModelProvider;

    /**
     * The repository, storage, upload and recording providers among these fields (for example
     * recentGridRepositoryProvider, localStorageProvider, uploadQueueProvider,
     * fileUploaderProvider) only feed the view model factories and never appear as map keys.
     */
    private Provider2<RecentGridRepository> recentGridRepositoryProvider;

    private Provider2<GroupRepository> groupRepositoryProvider;

    private Provider2<LocalStorage> localStorageProvider;

    private Provider2<WelcomeViewModel> welcomeViewModelProvider;

    private Provider2<UploadNotifier> uploadNotifierProvider;

    private Provider2<UploadTracker> uploadTrackerProvider;

    private Provider2<UploadScheduler> uploadSchedulerProvider;

    private Provider2<UploadQueue> uploadQueueProvider;

    private Provider2<RecordingRepository> recordingRepositoryProvider;

    private Provider2<RecorderViewModel> recorderViewModelProvider;

    private Provider2<PlaybackSettingsViewModel> playbackSettingsViewModelProvider;

    private Provider2<SplashViewModel> splashViewModelProvider;

    private Provider2<OnboardingPromptViewModel> onboardingPromptViewModelProvider;

    private Provider2<QrScanViewModel> qrScanViewModelProvider;

    private Provider2<MediaViewModel> mediaViewModelProvider;

    private Provider2<TopicRepository> topicRepositoryProvider;

    private Provider2<ResponseDetailViewModel> responseDetailViewModelProvider;

    private Provider2<MixtapeViewModel> mixtapeViewModelProvider;

    private Provider2<GroupViewModel> groupViewModelProvider;

    private Provider2<TopicConsumptionViewModel> topicConsumptionViewModelProvider;

    private Provider2<FileUploader> fileUploaderProvider;

    private Provider2<UploadRepository> uploadRepositoryProvider;

    private Provider2<GroupDetailViewModel> groupDetailViewModelProvider;

    private Provider2<GroupThemesViewModel> groupThemesViewModelProvider;

    private Provider2<ProfileViewModel> profileViewModelProvider;

    private Provider2<AccountViewModel> accountViewModelProvider;

    /**
     * Builds a fresh map and factory on every call, so each inject receives its own
     * ViewModelFactory, though the providers inside are the ones fixed by initialize.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here: each factory call receives the current value of the fields passed to it.
     * A provider must therefore be assigned before a later line passes it on. For example, moving
     * the recentGridRepositoryProvider assignment below welcomeViewModelProvider would hand
     * WelcomeViewModelFactory a null.
     */
    private void initialize(SupportActivity activity) {
      // Built once per component and passed to six view model factories: welcome, response detail,
      // group, topic fragment, response and replies.
      recentGridRepositoryProvider = RecentGridRepositoryFactory.create(ZenbelorAppComponent.this.appPreferencesProvider,
          ZenbelorAppComponent.this.zenbelorDatabaseProvider, ChatAnalyticsFactory.create(),
          ZenbelorAppComponent.this.appPreferencesProvider);
      // Group repository built from the API service alone; many view model factories below take
      // this same provider object.
      groupRepositoryProvider = GroupRepositoryFactory.create(ZenbelorAppComponent.this.apiServiceProvider);
      // Local storage combines preferences with the context and is shared by the welcome, splash
      // and onboarding prompt view models.
      localStorageProvider = LocalStorageFactory.create(ZenbelorAppComponent.this.appPreferencesProvider,
          ZenbelorAppComponent.this.contextProvider);
      welcomeViewModelProvider = WelcomeViewModelFactory.create(ZenbelorAppComponent.this.welcomeRepositoryProvider,
          recentGridRepositoryProvider, groupRepositoryProvider, localStorageProvider,
          ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.connectivityMonitorProvider);
      // The four upload helpers each need only the context. The recorder view model consumes all
      // four, and the replies view model reuses the scheduler and queue.
      uploadNotifierProvider = UploadNotifierFactory.create(ZenbelorAppComponent.this.contextProvider);
      uploadTrackerProvider = UploadTrackerFactory.create(ZenbelorAppComponent.this.contextProvider);
      uploadSchedulerProvider = UploadSchedulerFactory.create(ZenbelorAppComponent.this.contextProvider);
      uploadQueueProvider = UploadQueueFactory.create(ZenbelorAppComponent.this.contextProvider);
      // The assignment stores the provider in the field, and that same object, cast to its
      // concrete factory type, goes to RecorderViewModelFactory. RepliesViewModelFactory later
      // receives the field itself. The cast throws ClassCastException if create ever returned a
      // different Provider2 implementation.
      RecordingRepositoryFactory recordingRepositoryFactory = (RecordingRepositoryFactory) (recordingRepositoryProvider =
          RecordingRepositoryFactory.create(ZenbelorAppComponent.this.recordingClientProvider));
      // Recorder view model joins the four upload helpers, the recording repository, a new upload
      // state provider, analytics and preferences.
      recorderViewModelProvider = RecorderViewModelFactory.create(uploadNotifierProvider, uploadTrackerProvider,
          uploadSchedulerProvider, uploadQueueProvider, recordingRepositoryFactory, UploadStateFactory.create(),
          ChatAnalyticsFactory.create(), ZenbelorAppComponent.this.appPreferencesProvider);
      // Playback settings read responses and preferences only, both taken from the outer
      // component.
      playbackSettingsViewModelProvider = PlaybackSettingsViewModelFactory.create(
          ZenbelorAppComponent.this.responseRepositoryProvider, ZenbelorAppComponent.this.appPreferencesProvider);
      // Splash depends on the welcome and user repositories plus the per-component local storage,
      // so localStorageProvider must already be set here.
      splashViewModelProvider = SplashViewModelFactory.create(ZenbelorAppComponent.this.welcomeRepositoryProvider,
          ZenbelorAppComponent.this.userRepositoryProvider, localStorageProvider);
      onboardingPromptViewModelProvider = OnboardingPromptViewModelFactory.create(localStorageProvider);
      qrScanViewModelProvider = QrScanViewModelFactory.create(ZenbelorAppComponent.this.appPreferencesProvider);
      mediaViewModelProvider = MediaViewModelFactory.create(ZenbelorAppComponent.this.appPreferencesProvider);
      // Built from apiClientProvider, whereas groupRepositoryProvider came from
      // apiServiceProvider. It is assigned before every view model factory that takes it, starting
      // with response detail on the next statement.
      topicRepositoryProvider = TopicRepositoryFactory.create(ZenbelorAppComponent.this.apiClientProvider);
      // Response detail needs both grid repositories, the response, group, topic and user
      // repositories, analytics and preferences; all six inputs created in this method are already
      // assigned above.
      responseDetailViewModelProvider = ResponseDetailViewModelFactory.create(recentGridRepositoryProvider,
          ZenbelorAppComponent.this.gridRepositoryProvider, ChatAnalyticsFactory.create(),
          ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.responseRepositoryProvider,
          groupRepositoryProvider, topicRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      mixtapeViewModelProvider = MixtapeViewModelFactory.create(ZenbelorAppComponent.this.mixtapeRepositoryProvider,
          ZenbelorAppComponent.this.appPreferencesProvider);
      // The group view model is the only view model among the first group here that also takes the
      // database provider directly, alongside the grid, response, group, topic and user
      // repositories.
      groupViewModelProvider = GroupViewModelFactory.create(ZenbelorAppComponent.this.gridRepositoryProvider,
          recentGridRepositoryProvider, ChatAnalyticsFactory.create(), ZenbelorAppComponent.this.appPreferencesProvider,
          ZenbelorAppComponent.this.responseRepositoryProvider, groupRepositoryProvider,
          ZenbelorAppComponent.this.zenbelorDatabaseProvider, topicRepositoryProvider,
          ZenbelorAppComponent.this.userRepositoryProvider);
      // The feed repository provider is created inline with no inputs and is not kept in a field.
      topicConsumptionViewModelProvider = TopicConsumptionViewModelFactory.create(
          ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.responseRepositoryProvider,
          FeedRepositoryFactory.create());
      // File uploader wraps the upload API. The upload repository on the next statement combines
      // it with the API client holder, so it must be set first.
      fileUploaderProvider = FileUploaderFactory.create(ZenbelorAppComponent.this.uploadApiProvider);
      // Same store-and-cast pattern as the recording repository. GroupDetailViewModelFactory
      // receives the factory-typed value, while the profile and topic edit factories receive the
      // field. All three get the same object.
      UploadRepositoryFactory uploadRepositoryFactory = (UploadRepositoryFactory) (uploadRepositoryProvider =
          UploadRepositoryFactory.create(ZenbelorAppComponent.this.apiClientHolderProvider, fileUploaderProvider));
      groupDetailViewModelProvider = GroupDetailViewModelFactory.create(groupRepositoryProvider, uploadRepositoryFactory);
      groupThemesViewModelProvider = GroupThemesViewModelFactory.create(groupRepositoryProvider);
      profileViewModelProvider = ProfileViewModelFactory.create(ZenbelorAppComponent.this.userRepositoryProvider,
          uploadRepositoryProvider);
      accountViewModelProvider = AccountViewModelFactory.create(ZenbelorAppComponent.this.userRepositoryProvider);
      // Authentication view model needs only the user repository.
      authenticationViewModelProvider = AuthenticationViewModelFactory.create(
          ZenbelorAppComponent.this.userRepositoryProvider);
      // Topic fragment view model takes the widest set of inputs here, including the database
      // provider, both grid repositories and the per-component group and topic repositories.
      topicFragmentViewModelProvider = TopicFragmentViewModelFactory.create(
          ZenbelorAppComponent.this.appPreferencesProvider, recentGridRepositoryProvider,
          ZenbelorAppComponent.this.gridRepositoryProvider, ChatAnalyticsFactory.create(),
          ZenbelorAppComponent.this.responseRepositoryProvider, groupRepositoryProvider, topicRepositoryProvider,
          ZenbelorAppComponent.this.zenbelorDatabaseProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      responseViewModelProvider = ResponseViewModelFactory.create(recentGridRepositoryProvider,
          ZenbelorAppComponent.this.gridRepositoryProvider, ChatAnalyticsFactory.create(),
          ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.responseRepositoryProvider,
          groupRepositoryProvider, topicRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      // Replies is the only view model besides the recorder that uses the recording repository and
      // the upload scheduler and queue, combined with the full response-side dependency set.
      repliesViewModelProvider = RepliesViewModelFactory.create(uploadSchedulerProvider, recordingRepositoryProvider,
          uploadQueueProvider, recentGridRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider,
          ChatAnalyticsFactory.create(), ZenbelorAppComponent.this.appPreferencesProvider,
          ZenbelorAppComponent.this.responseRepositoryProvider, groupRepositoryProvider, topicRepositoryProvider,
          ZenbelorAppComponent.this.userRepositoryProvider);
      // Playback combines preferences and API config from the outer component with the
      // per-component group and topic repositories.
      playbackViewModelProvider = PlaybackViewModelFactory.create(ZenbelorAppComponent.this.appPreferencesProvider,
          ZenbelorAppComponent.this.apiConfigProvider, groupRepositoryProvider, topicRepositoryProvider);
      // Topic edit takes the upload repository through the field, not the factory-typed local used
      // for group detail.
      topicEditViewModelProvider = TopicEditViewModelFactory.create(ZenbelorAppComponent.this.userRepositoryProvider,
          uploadRepositoryProvider, topicRepositoryProvider);
      stickerPickerViewModelProvider = StickerPickerViewModelFactory.create(
          ZenbelorAppComponent.this.stickerRepositoryProvider);
      // Topic languages and topic settings both depend only on the topic repository assigned
      // earlier in this method.
      topicLanguagesViewModelProvider = TopicLanguagesViewModelFactory.create(topicRepositoryProvider);
      topicSettingsViewModelProvider = TopicSettingsViewModelFactory.create(topicRepositoryProvider);
    }

    /**
     * Sets the activity's view model factory; the map inside is built at this point, so a
     * duplicate key surfaces here as an exception during injection.
     */
    private SupportActivity injectSupportActivity(SupportActivity activity) {
      SupportActivity_MembersInjector.injectViewModelFactory(activity, getViewModelFactory());
      return activity;
    }

    // View model providers keyed by view model class
    private Map<Class<? extends ViewModel>, Provider2<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // The 26 entries match the expected size passed to the builder, which is only a sizing hint.
      // ImmutableMap.Builder.build throws IllegalArgumentException on a duplicate key, so adding a
      // view model class twice fails at inject time. Raw Provider2 casts let each typed provider
      // sit under Provider2<ViewModel>, so each key must match the type its provider yields.
      // GroupEditViewModel's provider is created inline on every build, and AuthViewModel's comes
      // from the outer component.
      return ImmutableMap.<Class<? extends ViewModel>, Provider2<ViewModel>>builderWithExpectedSize(26)
          .put(WelcomeViewModel.class, (Provider2) welcomeViewModelProvider)
          .put(RecorderViewModel.class, (Provider2) recorderViewModelProvider)
          .put(PlaybackSettingsViewModel.class, (Provider2) playbackSettingsViewModelProvider)
          .put(SplashViewModel.class, (Provider2) splashViewModelProvider)
          .put(OnboardingPromptViewModel.class, (Provider2) onboardingPromptViewModelProvider)
          .put(QrScanViewModel.class, (Provider2) qrScanViewModelProvider)
          .put(MediaViewModel.class, (Provider2) mediaViewModelProvider)
          .put(ResponseDetailViewModel.class, (Provider2) responseDetailViewModelProvider)
          .put(MixtapeViewModel.class, (Provider2) mixtapeViewModelProvider)
          .put(GroupViewModel.class, (Provider2) groupViewModelProvider)
          .put(TopicConsumptionViewModel.class, (Provider2) topicConsumptionViewModelProvider)
          .put(GroupEditViewModel.class, (Provider2) GroupEditViewModelFactory.create())
          .put(GroupDetailViewModel.class, (Provider2) groupDetailViewModelProvider)
          .put(GroupThemesViewModel.class, (Provider2) groupThemesViewModelProvider)
          .put(ProfileViewModel.class, (Provider2) profileViewModelProvider)
          .put(AccountViewModel.class, (Provider2) accountViewModelProvider)
          .put(AuthenticationViewModel.class, (Provider2) authenticationViewModelProvider)
          .put(AuthViewModel.class, (Provider2) ZenbelorAppComponent.this.authViewModelProvider)
          .put(TopicFragmentViewModel.class, (Provider2) topicFragmentViewModelProvider)
          .put(ResponseViewModel.class, (Provider2) responseViewModelProvider)
          .put(RepliesViewModel.class, (Provider2) repliesViewModelProvider)
          .put(PlaybackViewModel.class, (Provider2) playbackViewModelProvider)
          .put(TopicEditViewModel.class, (Provider2) topicEditViewModelProvider)
          .put(StickerPickerViewModel.class, (Provider2) stickerPickerViewModelProvider)
          .put(TopicLanguagesViewModel.class, (Provider2) topicLanguagesViewModelProvider)
          .put(TopicSettingsViewModel.class, (Provider2) topicSettingsViewModelProvider)
          .build();
    }

    /**
     * Each call builds a new ViewModelFactory and map through injectSupportActivity and sets them
     * on the given activity.
     */
    @Override
    public void inject(SupportActivity activity) {
      injectSupportActivity(activity);
    }

    /**
     * Runs initialize in the constructor so every provider field is set before inject can read it;
     * the activity is passed only to initialize.
     */
    private SupportActivityComponent(SupportActivity activity) {
      initialize(activity);
    }
  }

  /**
   * Support activity builder: rejects a null activity, then constructs a component whose
   * constructor runs initialize immediately.
   */
  private final class SupportActivitySubcomponentBuilder implements SupportActivitySubcomponent.Builder {

    @Override
    public SupportActivitySubcomponent create(SupportActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SupportActivityComponent(activity);
    }
  }
}
