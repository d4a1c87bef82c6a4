/*
 * Wires the app's object graph with Dagger. The root component keeps one Provider per shared
 * dependency (preferences, database, API clients, repositories) and one per screen injector
 * factory. Each nested Factory class rejects a null activity or fragment and returns a fresh
 * injector or subcomponent for it. The settings subcomponent builds its view model providers once,
 * in its constructor, from its own providers plus the root's. It then gives SettingsActivity a
 * ViewModelFactory keyed by view model class. A factory's create call captures whatever provider
 * reference a field holds at that moment, so the order of assignments inside initialize matters.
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
import com.zenbelor.core.consumption.GridRepository;
import com.zenbelor.core.consumption.view.ConsumptionActivity;
import com.zenbelor.core.consumption.view.ConsumptionActivityViewModel;
import com.zenbelor.core.consumption.view.fragment.GroupFragment;
import com.zenbelor.core.consumption.viewmodel.GroupViewModel;
import com.zenbelor.core.consumption.viewmodel.RepliesViewModel;
import com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModel;
import com.zenbelor.core.consumption.viewmodel.ResponseViewModel;
import com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModel;
import com.zenbelor.core.database.ZenbelorDatabase;
import com.zenbelor.core.group.GroupEditViewModel;
import com.zenbelor.core.group.GroupJoinViewModel;
import com.zenbelor.core.group.GroupTypeViewModel;
import com.zenbelor.core.mixtapes.MixtapeRepository;
import com.zenbelor.core.mixtapes.MixtapeViewModel;
import com.zenbelor.core.onboarding.prompt.PromptViewModel;
import com.zenbelor.core.onboarding.splash.SplashViewModel;
import com.zenbelor.core.playback.PlaybackViewModel;
import com.zenbelor.core.profile.view.AccountActivity;
import com.zenbelor.core.profile.view.ProfileFragment;
import com.zenbelor.core.profile.viewmodel.ProfileEditViewModel;
import com.zenbelor.core.profile.viewmodel.ProfileViewModel;
import com.zenbelor.core.qr.QrScanViewModel;
import com.zenbelor.core.recorder.RecorderViewModel;
import com.zenbelor.core.recorder.upload.MediaUploader;
import com.zenbelor.core.recorder.upload.UploadCache;
import com.zenbelor.core.recorder.upload.UploadFileManager;
import com.zenbelor.core.recorder.upload.UploadNotifier;
import com.zenbelor.core.recorder.upload.UploadWorkScheduler;
import com.zenbelor.core.repository.AppPreferences;
import com.zenbelor.core.repository.FeedbackRepository;
import com.zenbelor.core.repository.LocalRepository;
import com.zenbelor.core.repository.MediaRepository;
import com.zenbelor.core.repository.RemoteRepository;
import com.zenbelor.core.repository.ResponseRepository;
import com.zenbelor.core.repository.StickerRepository;
import com.zenbelor.core.repository.UserRepository;
import com.zenbelor.core.settings.view.SettingsActivity;
import com.zenbelor.core.topic.StickerViewModel;
import com.zenbelor.core.topic.TopicDetailsViewModel;
import com.zenbelor.core.topic.TopicSettingsViewModel;
import com.zenbelor.core.topic.TopicViewModel;
import com.zenbelor.core.util.ZenbelorPlaybackSettingsBottomSheetDialogFragment;
import com.zenbelor.core.util.ResourceHelper;
import com.zenbelor.core.util.ResponseShareViewModel;
import com.zenbelor.core.welcome.WelcomeRepository;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import di.AccountActivitySubcomponent;
import app.di.AccountCreationFragmentInjector;
import di.ActivitySubcomponent;
import di.AlternateSubcomponent;
import app.di.AugmentedQrFragmentInjector;
import app.di.AuthenticationDialogFragmentInjector;
import di.BadgeSubcomponent;
import di.CameraSubcomponent;
import di.ConsumptionActivitySubcomponent;
import app.di.DatabaseModule;
import di.DialogInjector;
import app.di.DisplayNameFragmentInjector;
import di.FeedBuilderSubcomponent;
import app.di.FeedFragmentInjector;
import di.FeedProviderSubcomponent;
import app.di.ZenbelorPlaybackSettingsInjector;
import app.di.GroupFragmentSubcomponent;
import app.di.GroupThemePickerFragmentInjector;
import app.di.LanguagePickerFragmentInjector;
import app.di.MixtapeActivitySubcomponent;
import di.MixtapeSubcomponent;
import app.di.PlainQrSubcomponent;
import app.di.ProfileFragmentInjector;
import di.ProfileViewModelSubcomponent;
import di.PromptSubcomponent;
import di.RecorderInjector;
import app.di.RepliesBottomSheetInjector;
import di.RepositoryInjector;
import app.di.ResponseBottomSheetInjector;
import di.ResponseDetailSubcomponent;
import com.britebex.app.zenbelor.SettingsActivitySubcomponent;
import app.di.StickerPickerFragmentInjector;
import app.di.TopicDetailsEntryFragmentInjector;
import app.di.TopicFragmentInjector;
import app.di.TopicSettingsFragmentInjector;
import app.di.UploadModule;
import app.di.WelcomeActivityInjector;
import main.MainViewModel;
import preferences.PreferencesViewModel;
import session.SessionManager;
import video.VideoCompressor;
import video.VideoProcessor;
import viewmodel.ViewModelFactory;

/**
 * Root component for the app. Each outer Provider field is read from the nested injectors and
 * subcomponents through ZenbelorAppComponent.this, so a field must already hold its provider
 * before any code below reads it.
 */
public final class ZenbelorAppComponent implements com.britebex.app.zenbelor.ApplicationComponent {
  /**
   * Provider of the factory for the welcome activity's injector; like the other Factory providers
   * below, it is held here so each screen gets its own injector built on demand rather than at
   * startup.
   */
  private Provider<WelcomeActivityInjector.Factory> welcomeActivityInjectorFactoryProvider;

  private Provider<TopicFragmentInjector.Factory> topicFragmentInjectorFactoryProvider;

  private Provider<TopicDetailsEntryFragmentInjector.Factory> topicDetailsEntryFragmentInjectorFactoryProvider;

  private Provider<GroupFragmentSubcomponent.Factory> groupFragmentSubcomponentFactoryProvider;

  private Provider<MixtapeSubcomponent.Factory> mixtapeSubcomponentFactoryProvider;

  private Provider<TopicSettingsFragmentInjector.Factory> topicSettingsFragmentInjectorFactoryProvider;

  private Provider<StickerPickerFragmentInjector.Factory> stickerPickerFragmentInjectorFactoryProvider;

  private Provider<PlainQrSubcomponent.Factory> plainQrSubcomponentFactoryProvider;

  private Provider<ResponseDetailSubcomponent.Factory> responseDetailSubcomponentFactoryProvider;

  /**
   * Application-level Context source; the settings subcomponent passes it to SessionManager and to
   * all four upload helpers (scheduler, file manager, notifier, cache).
   */
  private Provider<Context> contextProvider;

  /**
   * Database provider, read by LocalRepository, GroupViewModel and TopicFragmentViewModel in the
   * settings subcomponent.
   */
  private Provider<ZenbelorDatabase> databaseProvider;

  /**
   * Despite its name this supplies AppPreferences; it is the most widely shared dependency here,
   * read by the authentication dialog injector and by most settings view models, and passed twice
   * to LocalRepository.
   */
  private Provider<AppPreferences> repositoryProvider;

  /**
   * UserRepository source shared by splash, profile, authentication and the consumption view
   * models.
   */
  private Provider<UserRepository> userRepositoryProvider;

  /**
   * ApiService source; its only reader here is RemoteRepository, so every view model that takes
   * remoteRepositoryProvider depends on it indirectly.
   */
  private Provider<ApiService> apiServiceProvider;

  private Provider<ResourceHelper> resourceHelperProvider;

  private Provider<ConsumptionActivitySubcomponent.Factory> consumptionActivitySubcomponentFactoryProvider;

  /**
   * Source of VideoProcessor; the settings subcomponent wraps it in the VideoCompressor factory
   * used by both recording and replies.
   */
  private Provider<VideoProcessor> videoProcessorProvider;

  private Provider<ActivitySubcomponent.Factory> activitySubcomponentFactoryProvider;

  private Provider<AlternateSubcomponent.Factory> alternateSubcomponentFactoryProvider;

  /**
   * ResponseRepository source, used by sharing, detail, group, topic, replies and consumption view
   * models.
   */
  private Provider<ResponseRepository> responseRepositoryProvider;

  private Provider<BadgeSubcomponent.Factory> badgeSubcomponentFactoryProvider;

  /**
   * GridRepository source, shared by the response, detail, group, topic and replies view models.
   */
  private Provider<GridRepository> gridRepositoryProvider;

  private Provider<CameraSubcomponent.Factory> cameraSubcomponentFactoryProvider;

  /**
   * ApiClient source, read only by FeedbackRepository in the settings subcomponent; a different
   * object type from apiServiceProvider and apiClientHolderProvider.
   */
  private Provider<ApiClient> apiClientProvider;

  private Provider<DialogInjector.Factory> dialogInjectorFactoryProvider;

  /**
   * MixtapeRepository source, used only by MixtapeViewModel in the shown code.
   */
  private Provider<MixtapeRepository> mixtapeRepositoryProvider;

  private Provider<SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

  /**
   * ApiClientHolder source; MediaRepository receives it together with the MediaUploader.
   */
  private Provider<ApiClientHolder> apiClientHolderProvider;

  private Provider<DisplayNameFragmentInjector.Factory> displayNameFragmentInjectorFactoryProvider;

  private Provider<FeedBuilderSubcomponent.Factory> feedBuilderSubcomponentFactoryProvider;

  /**
   * UploadApi source; MediaUploader is built on it, and MediaRepository is built on MediaUploader.
   */
  private Provider<UploadApi> uploadApiProvider;

  private Provider<AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;

  private Provider<FeedFragmentInjector.Factory> feedFragmentInjectorFactoryProvider;

  /**
   * WelcomeRepository source despite the field name; both MainViewModel and SplashViewModel take
   * it.
   */
  private Provider<WelcomeRepository> welcomeProvider;

  private Provider<AuthenticationDialogFragmentInjector.Factory> authenticationDialogFragmentInjectorFactoryProvider;

  /**
   * Root-level AuthViewModel provider; unlike the other view models it is put into the settings
   * map straight from the root component, so the settings subcomponent builds no provider of its
   * own for it.
   */
  private Provider<AuthViewModel> authViewModelProvider;

  private Provider<FeedProviderSubcomponent.Factory> feedProviderSubcomponentFactoryProvider;

  /**
   * Supplies ApiConfig despite the name; PlaybackViewModel is its reader in the settings
   * subcomponent.
   */
  private Provider<ApiConfig> playerProvider;

  private Provider<GroupThemePickerFragmentInjector.Factory> groupThemePickerFragmentInjectorFactoryProvider;

  private Provider<LanguagePickerFragmentInjector.Factory> languagePickerFragmentInjectorFactoryProvider;

  private Provider<MixtapeActivitySubcomponent.Factory> mixtapeActivitySubcomponentFactoryProvider;

  private Provider<ProfileViewModelSubcomponent.Factory> profileViewModelSubcomponentFactoryProvider;

  /**
   * StickerRepository source, read by StickerViewModel.
   */
  private Provider<StickerRepository> stickerRepositoryProvider;

  private Provider<AugmentedQrFragmentInjector.Factory> augmentedQrFragmentInjectorFactoryProvider;

  private Provider<ZenbelorPlaybackSettingsInjector.Factory> zenbelorPlaybackSettingsInjectorFactoryProvider;

  private Provider<PromptSubcomponent.Factory> promptSubcomponentFactoryProvider;

  private Provider<RepliesBottomSheetInjector.Factory> repliesBottomSheetInjectorFactoryProvider;

  private Provider<RepositoryInjector.Factory> repositoryInjectorFactoryProvider;

  private Provider<ResponseBottomSheetInjector.Factory> responseBottomSheetInjectorFactoryProvider;

  private Provider<RecorderInjector.Factory> recorderInjectorFactoryProvider;

  /**
   * Holds the UploadModule instance for the component's lifetime; final, so it is fixed once the
   * component exists.
   */
  private final UploadModule appModule;

  /**
   * Holds the DatabaseModule instance; final like appModule.
   */
  private final DatabaseModule networkModule;

  /**
   * Builds a new AccountCreationFragmentInjectorImpl per call; dagger's Preconditions.checkNotNull
   * throws NullPointerException on a null fragment before anything is built.
   */
  private final class AccountCreationFragmentInjectorFactory implements AccountCreationFragmentInjector.Factory {
    @Override
    public AccountCreationFragmentInjector create(AccountCreationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccountCreationFragmentInjectorImpl(fragment);
    }
  }

  /**
   * Same pattern for ProfileFragment: null check, then one new injector per create call.
   */
  private final class ProfileFragmentInjectorFactory implements ProfileFragmentInjector.Factory {
    @Override
    public ProfileFragmentInjector create(ProfileFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProfileFragmentInjectorImpl(fragment);
    }
  }

  /**
   * Produces a GroupFragmentSubcomponentImpl for each GroupFragment passed in; a null fragment
   * fails fast with NullPointerException.
   */
  private final class GroupFragmentSubcomponentFactory implements GroupFragmentSubcomponent.Factory {
    @Override
    public GroupFragmentSubcomponent create(GroupFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GroupFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Factory for the playback settings bottom sheet's injector; each call yields a separate
   * injector instance.
   */
  private final class ZenbelorPlaybackSettingsInjectorFactory implements ZenbelorPlaybackSettingsInjector.Factory {
    @Override
    public ZenbelorPlaybackSettingsInjector create(ZenbelorPlaybackSettingsBottomSheetDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ZenbelorPlaybackSettingsInjectorImpl(fragment);
    }
  }

  /**
   * Injects only AppPreferences into the authentication dialog; it builds no view models and keeps
   * no per-instance state.
   */
  private final class AuthenticationDialogFragmentInjectorImpl implements AuthenticationDialogFragmentInjector {
    private AuthenticationDialogFragment injectAuthenticationDialogFragment(AuthenticationDialogFragment fragment) {
      // The provider's get() runs on every inject call, so a second injection of the same dialog
      // calls get() again instead of reusing the first result.
      com.zenbelor.core.welcome.view.AuthenticationDialogFragment_MembersInjector.injectPreferences(fragment,
          (AppPreferences) ZenbelorAppComponent.this.repositoryProvider.get());
      return fragment;
    }

    /**
     * Entry point called with the dialog; it simply routes to the members injection above.
     */
    @Override
    public void inject(AuthenticationDialogFragment fragment) {
      injectAuthenticationDialogFragment(fragment);
    }

    private AuthenticationDialogFragmentInjectorImpl(AuthenticationDialogFragment fragment) {}
  }

  /**
   * Creates the authentication dialog's injector after a null check; one injector per call.
   */
  private final class AuthenticationDialogFragmentInjectorFactory implements AuthenticationDialogFragmentInjector.Factory {
    @Override
    public AuthenticationDialogFragmentInjector create(AuthenticationDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AuthenticationDialogFragmentInjectorImpl(fragment);
    }
  }

  /**
   * Returns a new AccountActivitySubcomponentImpl for each activity, rejecting null first.
   */
  private final class AccountActivitySubcomponentFactory implements AccountActivitySubcomponent.Factory {
    @Override
    public AccountActivitySubcomponent create(AccountActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AccountActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Null-checks the ConsumptionActivity, then builds its subcomponent.
   */
  private final class ConsumptionActivitySubcomponentFactory implements ConsumptionActivitySubcomponent.Factory {
    @Override
    public ConsumptionActivitySubcomponent create(ConsumptionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ConsumptionActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Settings subcomponent: its constructor fills every provider field below, and inject then hands
   * SettingsActivity a ViewModelFactory over those providers. Fields here are private to this
   * subcomponent, so each settings subcomponent instance has its own set, while the root providers
   * it reads are shared.
   */
  private final class SettingsActivitySubcomponentImpl implements SettingsActivitySubcomponent {
    private Provider<AuthenticationViewModel> authenticationViewModelProvider;

    private Provider<TopicFragmentViewModel> topicFragmentViewModelProvider;

    private Provider<ResponseViewModel> responseViewModelProvider;

    private Provider<RepliesViewModel> repliesViewModelProvider;

    private Provider<PlaybackViewModel> playbackViewModelProvider;

    private Provider<TopicViewModel> topicViewModelProvider;

    private Provider<StickerViewModel> stickerViewModelProvider;

    private Provider<TopicDetailsViewModel> topicDetailsViewModelProvider;

    private Provider<TopicSettingsViewModel> topicSettingsViewModelProvider;

    /**
     * LocalRepository, RemoteRepository and SessionManager providers are assigned first in
     * initialize because MainViewModel and later view model factories capture them.
     */
    private Provider<LocalRepository> localRepositoryProvider;

    private Provider<RemoteRepository> remoteRepositoryProvider;

    private Provider<SessionManager> sessionManagerProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    /**
     * The four upload helper providers are all built from the root Context provider and feed
     * RecorderViewModel; uploadNotifierProvider and uploadCacheProvider are also reused by
     * RepliesViewModel.
     */
    private Provider<UploadWorkScheduler> uploadWorkSchedulerProvider;

    private Provider<UploadFileManager> uploadFileManagerProvider;

    private Provider<UploadNotifier> uploadNotifierProvider;

    private Provider<UploadCache> uploadCacheProvider;

    /**
     * Shared between RecorderViewModel (through the local factory variable) and RepliesViewModel
     * (through this field); both refer to the same object.
     */
    private Provider<VideoCompressor> videoCompressorProvider;

    private Provider<RecorderViewModel> recorderViewModelProvider;

    private Provider<ResponseShareViewModel> responseShareViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<PromptViewModel> promptViewModelProvider;

    private Provider<QrScanViewModel> qrScanViewModelProvider;

    private Provider<PreferencesViewModel> preferencesViewModelProvider;

    /**
     * Must be assigned before the response, group, topic, replies, playback and topic
     * details/settings factories, all of which capture it.
     */
    private Provider<FeedbackRepository> feedbackRepositoryProvider;

    private Provider<ResponseDetailViewModel> responseDetailViewModelProvider;

    private Provider<MixtapeViewModel> mixtapeViewModelProvider;

    private Provider<GroupViewModel> groupViewModelProvider;

    private Provider<ConsumptionActivityViewModel> consumptionActivityViewModelProvider;

    /**
     * MediaUploader feeds MediaRepository, which in turn feeds the group edit, profile and topic
     * view models, so this chain has to be built in that order.
     */
    private Provider<MediaUploader> mediaUploaderProvider;

    private Provider<MediaRepository> mediaRepositoryProvider;

    private Provider<GroupEditViewModel> groupEditViewModelProvider;

    private Provider<GroupJoinViewModel> groupJoinViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ProfileEditViewModel> profileEditViewModelProvider;

    /**
     * Builds a new ViewModelFactory and a new map on each call; the providers inside are the same
     * field values each time, so repeated calls differ only in the wrapper objects.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order is significant: a factory's create receives the current value of each provider field,
     * so passing a field before it is assigned hands the factory null. For example, moving the
     * MainViewModel line above the LocalRepository line would give MainViewModel_Factory a null
     * local repository. None of these providers is wrapped for caching in this method. The
     * activity parameter is accepted but not read here.
     */
    private void initialize(SettingsActivity activity) {
      // The same AppPreferences provider fills both the first and fourth parameters of
      // LocalRepository_Factory.
      localRepositoryProvider = com.zenbelor.core.repository.LocalRepository_Factory.create(
          ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.databaseProvider,
          coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.repositoryProvider);
      remoteRepositoryProvider = com.zenbelor.core.repository.RemoteRepository_Factory.create(
          ZenbelorAppComponent.this.apiServiceProvider);
      sessionManagerProvider = session.SessionManager_Factory.create(ZenbelorAppComponent.this.repositoryProvider,
          ZenbelorAppComponent.this.contextProvider);
      mainViewModelProvider = main.MainViewModel_Factory.create(ZenbelorAppComponent.this.welcomeProvider,
          localRepositoryProvider, remoteRepositoryProvider, sessionManagerProvider,
          ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.resourceHelperProvider);
      uploadWorkSchedulerProvider = com.zenbelor.core.recorder.upload.UploadWorkScheduler_Factory.create(
          ZenbelorAppComponent.this.contextProvider);
      uploadFileManagerProvider = com.zenbelor.core.recorder.upload.UploadFileManager_Factory.create(
          ZenbelorAppComponent.this.contextProvider);
      uploadNotifierProvider = com.zenbelor.core.recorder.upload.UploadNotifier_Factory.create(
          ZenbelorAppComponent.this.contextProvider);
      uploadCacheProvider = com.zenbelor.core.recorder.upload.UploadCache_Factory.create(
          ZenbelorAppComponent.this.contextProvider);
      // The assignment expression has the field's type, Provider<VideoCompressor>, so the cast
      // recovers the concrete factory type for the local variable while storing the same object in
      // the field in one step.
      video.VideoCompressor_Factory videoCompressorFactory = (video.VideoCompressor_Factory) (videoCompressorProvider =
          video.VideoCompressor_Factory.create(ZenbelorAppComponent.this.videoProcessorProvider));
      // Consumes the four upload providers and the compressor built just above; reordering any of
      // those assignments after this line would pass null.
      recorderViewModelProvider = com.zenbelor.core.recorder.RecorderViewModel_Factory.create(uploadWorkSchedulerProvider,
          uploadFileManagerProvider, uploadNotifierProvider, uploadCacheProvider, videoCompressorFactory,
          com.zenbelor.core.recorder.upload.UploadConfig_Factory.create(), coroutines.DispatcherProvider_Factory.create(),
          ZenbelorAppComponent.this.repositoryProvider);
      responseShareViewModelProvider = com.zenbelor.core.util.ResponseShareViewModel_Factory.create(
          ZenbelorAppComponent.this.responseRepositoryProvider, ZenbelorAppComponent.this.repositoryProvider);
      splashViewModelProvider = com.zenbelor.core.onboarding.splash.SplashViewModel_Factory.create(
          ZenbelorAppComponent.this.welcomeProvider, ZenbelorAppComponent.this.userRepositoryProvider,
          sessionManagerProvider);
      promptViewModelProvider = com.zenbelor.core.onboarding.prompt.PromptViewModel_Factory.create(sessionManagerProvider);
      qrScanViewModelProvider = com.zenbelor.core.qr.QrScanViewModel_Factory.create(
          ZenbelorAppComponent.this.repositoryProvider);
      preferencesViewModelProvider = preferences.PreferencesViewModel_Factory.create(
          ZenbelorAppComponent.this.repositoryProvider);
      feedbackRepositoryProvider = com.zenbelor.core.repository.FeedbackRepository_Factory.create(
          ZenbelorAppComponent.this.apiClientProvider);
      // Depends on feedbackRepositoryProvider, assigned on the previous statement, and on
      // localRepositoryProvider and remoteRepositoryProvider from the top of the method.
      responseDetailViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModel_Factory.create(
          localRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider,
          coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.repositoryProvider,
          ZenbelorAppComponent.this.responseRepositoryProvider, remoteRepositoryProvider, feedbackRepositoryProvider,
          ZenbelorAppComponent.this.userRepositoryProvider);
      mixtapeViewModelProvider = com.zenbelor.core.mixtapes.MixtapeViewModel_Factory.create(
          ZenbelorAppComponent.this.mixtapeRepositoryProvider, ZenbelorAppComponent.this.repositoryProvider);
      groupViewModelProvider = com.zenbelor.core.consumption.viewmodel.GroupViewModel_Factory.create(
          ZenbelorAppComponent.this.gridRepositoryProvider, localRepositoryProvider,
          coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.repositoryProvider,
          ZenbelorAppComponent.this.responseRepositoryProvider, remoteRepositoryProvider,
          ZenbelorAppComponent.this.databaseProvider, feedbackRepositoryProvider,
          ZenbelorAppComponent.this.userRepositoryProvider);
      consumptionActivityViewModelProvider = com.zenbelor.core.consumption.view.ConsumptionActivityViewModel_Factory.create(
          ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider,
          com.zenbelor.core.feed.FeedMapper_Factory.create());
      mediaUploaderProvider = com.zenbelor.core.recorder.upload.MediaUploader_Factory.create(
          ZenbelorAppComponent.this.uploadApiProvider);
      // Same double-assignment pattern as the video compressor: the local keeps the factory type
      // for GroupEditViewModel, while the field serves ProfileViewModel and TopicViewModel later;
      // both refer to one object.
      com.zenbelor.core.repository.MediaRepository_Factory mediaRepositoryFactory =
          (com.zenbelor.core.repository.MediaRepository_Factory) (mediaRepositoryProvider =
              com.zenbelor.core.repository.MediaRepository_Factory.create(ZenbelorAppComponent.this.apiClientHolderProvider,
                  mediaUploaderProvider));
      groupEditViewModelProvider = com.zenbelor.core.group.GroupEditViewModel_Factory.create(remoteRepositoryProvider,
          mediaRepositoryFactory);
      groupJoinViewModelProvider = com.zenbelor.core.group.GroupJoinViewModel_Factory.create(remoteRepositoryProvider);
      profileViewModelProvider = com.zenbelor.core.profile.viewmodel.ProfileViewModel_Factory.create(
          ZenbelorAppComponent.this.userRepositoryProvider, mediaRepositoryProvider);
      profileEditViewModelProvider = com.zenbelor.core.profile.viewmodel.ProfileEditViewModel_Factory.create(
          ZenbelorAppComponent.this.userRepositoryProvider);
      // From here on, the view models are assigned after the upload, feedback and media providers
      // they capture, such as RepliesViewModel taking uploadNotifierProvider,
      // videoCompressorProvider and uploadCacheProvider.
      authenticationViewModelProvider = com.zenbelor.core.auth.viewmodel.AuthenticationViewModel_Factory.create(
          ZenbelorAppComponent.this.userRepositoryProvider);
      topicFragmentViewModelProvider = com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModel_Factory.create(
          ZenbelorAppComponent.this.repositoryProvider, localRepositoryProvider,
          ZenbelorAppComponent.this.gridRepositoryProvider, coroutines.DispatcherProvider_Factory.create(),
          ZenbelorAppComponent.this.responseRepositoryProvider, remoteRepositoryProvider, feedbackRepositoryProvider,
          ZenbelorAppComponent.this.databaseProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      responseViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseViewModel_Factory.create(
          localRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider,
          coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.repositoryProvider,
          ZenbelorAppComponent.this.responseRepositoryProvider, remoteRepositoryProvider, feedbackRepositoryProvider,
          ZenbelorAppComponent.this.userRepositoryProvider);
      repliesViewModelProvider = com.zenbelor.core.consumption.viewmodel.RepliesViewModel_Factory.create(
          uploadNotifierProvider, videoCompressorProvider, uploadCacheProvider, localRepositoryProvider,
          ZenbelorAppComponent.this.gridRepositoryProvider, coroutines.DispatcherProvider_Factory.create(),
          ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider,
          remoteRepositoryProvider, feedbackRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      // PlaybackViewModel combines preferences, the ApiConfig provider and the remote and feedback
      // repositories.
      playbackViewModelProvider = com.zenbelor.core.playback.PlaybackViewModel_Factory.create(
          ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.playerProvider,
          remoteRepositoryProvider, feedbackRepositoryProvider);
      topicViewModelProvider = com.zenbelor.core.topic.TopicViewModel_Factory.create(
          ZenbelorAppComponent.this.userRepositoryProvider, mediaRepositoryProvider, feedbackRepositoryProvider);
      stickerViewModelProvider = com.zenbelor.core.topic.StickerViewModel_Factory.create(
          ZenbelorAppComponent.this.stickerRepositoryProvider);
      topicDetailsViewModelProvider = com.zenbelor.core.topic.TopicDetailsViewModel_Factory.create(
          feedbackRepositoryProvider);
      topicSettingsViewModelProvider = com.zenbelor.core.topic.TopicSettingsViewModel_Factory.create(
          feedbackRepositoryProvider);
    }

    /**
     * Only the ViewModelFactory is injected into SettingsActivity; the factory wraps the map built
     * from the providers set in initialize.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity activity) {
      com.zenbelor.core.settings.view.SettingsActivity_MembersInjector.injectViewModelFactory(activity,
          viewModelFactory());
      return activity;
    }

    /**
     * The raw Provider casts are needed because Java generics are invariant: a
     * Provider<MainViewModel> is not a Provider<ViewModel>, so each value is cast raw to fit the
     * map's value type, which is why unchecked and rawtypes warnings are suppressed.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // The expected size 26 matches the 26 put calls, counted from MainViewModel to
      // TopicSettingsViewModel; it is only a sizing hint to Guava, so adding a 27th entry still
      // works. Guava's build() throws IllegalArgumentException if the same class is put twice, and
      // the map iterates in insertion order. GroupTypeViewModel's factory is created inline on
      // each call instead of being held in a field.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(26)
          .put(MainViewModel.class, (Provider) mainViewModelProvider)
          .put(RecorderViewModel.class, (Provider) recorderViewModelProvider)
          .put(ResponseShareViewModel.class, (Provider) responseShareViewModelProvider)
          .put(SplashViewModel.class, (Provider) splashViewModelProvider)
          .put(PromptViewModel.class, (Provider) promptViewModelProvider)
          .put(QrScanViewModel.class, (Provider) qrScanViewModelProvider)
          .put(PreferencesViewModel.class, (Provider) preferencesViewModelProvider)
          .put(ResponseDetailViewModel.class, (Provider) responseDetailViewModelProvider)
          .put(MixtapeViewModel.class, (Provider) mixtapeViewModelProvider)
          .put(GroupViewModel.class, (Provider) groupViewModelProvider)
          .put(ConsumptionActivityViewModel.class, (Provider) consumptionActivityViewModelProvider)
          .put(GroupTypeViewModel.class, (Provider) com.zenbelor.core.group.GroupTypeViewModel_Factory.create())
          .put(GroupEditViewModel.class, (Provider) groupEditViewModelProvider)
          .put(GroupJoinViewModel.class, (Provider) groupJoinViewModelProvider)
          .put(ProfileViewModel.class, (Provider) profileViewModelProvider)
          .put(ProfileEditViewModel.class, (Provider) profileEditViewModelProvider)
          .put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider)
          .put(AuthViewModel.class, (Provider) ZenbelorAppComponent.this.authViewModelProvider)
          .put(TopicFragmentViewModel.class, (Provider) topicFragmentViewModelProvider)
          .put(ResponseViewModel.class, (Provider) responseViewModelProvider)
          .put(RepliesViewModel.class, (Provider) repliesViewModelProvider)
          .put(PlaybackViewModel.class, (Provider) playbackViewModelProvider)
          .put(TopicViewModel.class, (Provider) topicViewModelProvider)
          .put(StickerViewModel.class, (Provider) stickerViewModelProvider)
          .put(TopicDetailsViewModel.class, (Provider) topicDetailsViewModelProvider)
          .put(TopicSettingsViewModel.class, (Provider) topicSettingsViewModelProvider).build();
    }

    /**
     * Delegates to the members injection; all providers are already set because initialize ran in
     * the constructor.
     */
    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    /**
     * Calling initialize in the constructor guarantees every provider field is assigned before any
     * inject call can build the view model map.
     */
    private SettingsActivitySubcomponentImpl(SettingsActivity activity) {
      initialize(activity);
    }
  }

  /**
   * Null-checks the SettingsActivity and returns a new subcomponent, so each create call runs
   * initialize again and builds a fresh set of settings-level providers.
   */
  private final class SettingsActivitySubcomponentFactory implements SettingsActivitySubcomponent.Factory {
    @Override
    public SettingsActivitySubcomponent create(SettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsActivitySubcomponentImpl(activity);
    }
  }
}
