/*
 * Wires the app's dependency graph: the outer component holds Provider2 fields for app-wide
 * objects such as the database, preferences, API client and repositories, and nested factories
 * turn a screen instance into an injector subcomponent for it. A caller gets a factory, calls
 * create with the fragment or activity, then calls inject on the result to fill that screen's
 * members. The shown injectors reach the outer providers through ZenbelorAppComponent.this, so
 * those providers are shared by every subcomponent instance. The AugmentedQrFragment injector also
 * builds its own repository and view model providers in its constructor and exposes them, keyed by
 * ViewModel class, through a ViewModelFactory handed to the fragment.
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
import com.zenbelor.core.auth.viewmodel.LoginViewModel;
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
import com.zenbelor.core.qr.AugmentedQrFragment;
import com.zenbelor.core.qr.QrScanViewModel;
import com.zenbelor.core.recorder.RecorderViewModel;
import com.zenbelor.core.repository.AppPreferences;
import com.zenbelor.core.repository.ResponseRepository;
import com.zenbelor.core.repository.StickerRepository;
import com.zenbelor.core.repository.UserRepository;
import com.zenbelor.core.util.ZenbelorPlaybackSettingsBottomSheetDialogFragment;
import com.zenbelor.core.util.NetworkStatus;
import com.zenbelor.core.welcome.WelcomeRepository;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment;
import com.google.common.collect.ImmutableMap;

import dagger.internal.Preconditions;

import java.util.Map;

import di.AccountActivityInjector;
import app.di.AccountCreationFragmentInjector;
import app.di.AugmentedQrFragmentInjector;
import di.AuthenticationActivityInjector;
import app.di.AuthenticationDialogFragmentInjector;
import di.CameraActivityInjector;
import di.CameraFragmentInjector;
import di.CaptionsActivityInjector;
import di.CodeEntryActivityInjector;
import di.CollectionActivityInjector;
import di.CommentsActivityInjector;
import di.ConfirmationActivityInjector;
import di.ConnectActivityInjector;
import di.ConsumptionActivityInjector;
import di.DataModule;
import app.di.DatabaseModule;
import app.di.DisplayNameFragmentInjector;
import app.di.FeedFragmentInjector;
import app.di.ZenbelorPlaybackSettingsInjector;
import di.GridFragmentInjector;
import di.GroupCodeFragmentInjector;
import di.GroupDetailsFragmentInjector;
import app.di.GroupFragmentSubcomponent;
import di.GroupMembersFragmentInjector;
import di.GroupSettingsFragmentInjector;
import di.GroupShareFragmentInjector;
import app.di.GroupThemePickerFragmentInjector;
import di.GroupTopicsFragmentInjector;
import app.di.LanguagePickerFragmentInjector;
import di.MainActivityInjector;
import di.MixtapeFragmentInjector;
import app.di.ProfileFragmentInjector;
import di.PromptFragmentInjector;
import di.QrScanFragmentInjector;
import app.di.RepliesBottomSheetInjector;
import app.di.ResponseBottomSheetInjector;
import app.di.TopicFragmentInjector;
import inject.Provider2;

/**
 * This is the application-wide component. The nested subcomponents are inner classes, not static
 * ones, because they reach the shared providers through ZenbelorAppComponent.this. The class-level
 * suppression covers the raw Provider2 casts used when view model providers are placed into a map
 * keyed by ViewModel class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZenbelorAppComponent implements ApplicationComponent {
  // The Factory-typed providers hold injector factories for screens; several nested Factory
  // classes below implement these same Factory interfaces, each taking the screen in create and
  // returning its injector.
  private Provider2<DisplayNameFragmentInjector.Factory> displayNameFragmentInjectorFactoryProvider;

  private Provider2<QrScanFragmentInjector.Factory> qrScanFragmentInjectorFactoryProvider;

  private Provider2<PromptFragmentInjector.Factory> promptFragmentInjectorFactoryProvider;

  private Provider2<GroupFragmentSubcomponent.Factory> groupFragmentSubcomponentFactoryProvider;

  private Provider2<LanguagePickerFragmentInjector.Factory> languagePickerFragmentInjectorFactoryProvider;

  private Provider2<ResponseBottomSheetInjector.Factory> responseBottomSheetInjectorFactoryProvider;

  private Provider2<RepliesBottomSheetInjector.Factory> repliesBottomSheetInjectorFactoryProvider;

  private Provider2<MixtapeFragmentInjector.Factory> mixtapeFragmentInjectorFactoryProvider;

  private Provider2<TopicFragmentInjector.Factory> topicFragmentInjectorFactoryProvider;

  // Context source for OnboardingStore, VideoCompressor, UploadFileManager, UploadQueue and
  // UploadScheduler in the AugmentedQrFragment subcomponent.
  private Provider2<Context> contextProvider;

  // Database source for LocalRepository, GroupViewModel and TopicFragmentViewModel.
  private Provider2<ZenbelorDatabase> databaseProvider;

  // Despite the name, this supplies AppPreferences; it is injected into
  // AuthenticationDialogFragment and passed to most view model factories, and LocalRepository
  // receives it twice, as first and fourth argument.
  private Provider2<AppPreferences> repositoryProvider;

  // Read by the splash, profile, account settings, authentication, topic details and the response,
  // group, topic and replies view models.
  private Provider2<UserRepository> userRepositoryProvider;

  // Only input to RemoteRepository, so every remote call from the AugmentedQrFragment view models
  // goes through this ApiClient.
  private Provider2<ApiClient> apiProvider;

  // Passed only to HomeViewModel among the view models built here.
  private Provider2<NetworkStatus> networkStatusProvider;

  private Provider2<ConsumptionActivityInjector.Factory> consumptionActivityInjectorFactoryProvider;

  // Feeds MediaHelper, which the recorder and replies view models share.
  private Provider2<media.MediaSettings> mediaSettingsProvider;

  private Provider2<MainActivityInjector.Factory> mainActivityInjectorFactoryProvider;

  private Provider2<CodeEntryActivityInjector.Factory> codeEntryActivityInjectorFactoryProvider;

  private Provider2<ResponseRepository> responseRepositoryProvider;

  private Provider2<ConfirmationActivityInjector.Factory> confirmationActivityInjectorFactoryProvider;

  private Provider2<GridRepository> gridRepositoryProvider;

  private Provider2<CaptionsActivityInjector.Factory> captionsActivityInjectorFactoryProvider;

  // Sole input to EngagementRepository.
  private Provider2<ApiService> apiServiceProvider;

  private Provider2<ConnectActivityInjector.Factory> connectActivityInjectorFactoryProvider;

  private Provider2<MixtapeRepository> mixtapeRepositoryProvider;

  private Provider2<CommentsActivityInjector.Factory> commentsActivityInjectorFactoryProvider;

  // Paired with UploadService to build MediaRepository.
  private Provider2<ApiClientHolder> apiClientHolderProvider;

  private Provider2<CollectionActivityInjector.Factory> collectionActivityInjectorFactoryProvider;

  private Provider2<CameraActivityInjector.Factory> cameraActivityInjectorFactoryProvider;

  // Sole input to UploadService, which MediaRepository then wraps.
  private Provider2<UploadApi> uploadApiProvider;

  private Provider2<AccountActivityInjector.Factory> accountActivityInjectorFactoryProvider;

  private Provider2<AuthenticationActivityInjector.Factory> authenticationActivityInjectorFactoryProvider;

  // WelcomeRepository source for HomeViewModel and SplashViewModel.
  private Provider2<WelcomeRepository> welcomeProvider;

  private Provider2<AuthenticationDialogFragmentInjector.Factory> authenticationDialogFragmentInjectorFactoryProvider;

  // Kept at component level, so the LoginViewModel entry in every AugmentedQrFragment
  // subcomponent's map points to this one provider, unlike the other 25 entries, which are per
  // subcomponent.
  private Provider2<LoginViewModel> loginViewModelProvider;

  private Provider2<GroupMembersFragmentInjector.Factory> groupMembersFragmentInjectorFactoryProvider;

  // Typed ApiConfig; passed only to PlaybackViewModel's factory.
  private Provider2<ApiConfig> playerProvider;

  private Provider2<GroupSettingsFragmentInjector.Factory> groupSettingsFragmentInjectorFactoryProvider;

  private Provider2<GroupShareFragmentInjector.Factory> groupShareFragmentInjectorFactoryProvider;

  private Provider2<GroupTopicsFragmentInjector.Factory> groupTopicsFragmentInjectorFactoryProvider;

  private Provider2<GroupCodeFragmentInjector.Factory> groupCodeFragmentInjectorFactoryProvider;

  private Provider2<StickerRepository> stickerRepositoryProvider;

  private Provider2<AugmentedQrFragmentInjector.Factory> augmentedQrFragmentInjectorFactoryProvider;

  // Read on each AugmentedQrFragment injection to set the fragment's data source factory.
  private Provider2<com.google.android.exoplayer2.upstream.d_2.a_2> dataSourceFactoryProvider;

  private Provider2<ZenbelorPlaybackSettingsInjector.Factory> zenbelorPlaybackSettingsInjectorFactoryProvider;

  private Provider2<GroupThemePickerFragmentInjector.Factory> groupThemePickerFragmentInjectorFactoryProvider;

  private Provider2<CameraFragmentInjector.Factory> cameraFragmentInjectorFactoryProvider;

  private Provider2<GridFragmentInjector.Factory> gridFragmentInjectorFactoryProvider;

  private Provider2<GroupDetailsFragmentInjector.Factory> groupDetailsFragmentInjectorFactoryProvider;

  private Provider2<FeedFragmentInjector.Factory> feedFragmentInjectorFactoryProvider;

  // Final, so it is bound once per component instance and cannot be swapped later.
  private final DataModule appModule;

  private final DatabaseModule networkModule;

  // Every create call hands the fragment to Preconditions.b and then builds a new subcomponent, so
  // no injector is cached or reused between fragments.
  private final class AccountCreationFragmentSubcomponentFactory implements AccountCreationFragmentInjector.Factory {
    @Override
    public AccountCreationFragmentInjector create(AccountCreationFragment arg0) {
      Preconditions.b(arg0);
      return new AccountCreationFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ProfileFragmentSubcomponentFactory implements ProfileFragmentInjector.Factory {
    @Override
    public ProfileFragmentInjector create(ProfileFragment arg0) {
      Preconditions.b(arg0);
      return new ProfileFragmentSubcomponentImpl(arg0);
    }
  }

  private final class GroupFragmentSubcomponentFactory implements GroupFragmentSubcomponent.Factory {
    @Override
    public GroupFragmentSubcomponent create(GroupFragment arg0) {
      Preconditions.b(arg0);
      return new GroupFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ZenbelorPlaybackSettingsBottomSheetDialogFragmentSubcomponentFactory implements ZenbelorPlaybackSettingsInjector.Factory {
    @Override
    public ZenbelorPlaybackSettingsInjector create(ZenbelorPlaybackSettingsBottomSheetDialogFragment arg0) {
      Preconditions.b(arg0);
      return new ZenbelorPlaybackSettingsBottomSheetDialogFragmentSubcomponentImpl(arg0);
    }
  }

  // Sets only the fragment's AppPreferences; the constructor keeps no reference to its argument,
  // so inject acts on whatever fragment is passed to it.
  private final class AuthenticationDialogFragmentSubcomponentImpl implements AuthenticationDialogFragmentInjector {
    private AuthenticationDialogFragment injectAuthenticationDialogFragment(
        AuthenticationDialogFragment instance) {
      // The provider is read at injection time, not at construction, so each inject call asks
      // repositoryProvider afresh.
      com.zenbelor.core.welcome.view.AuthenticationDialogFragment_MembersInjector.injectAppPreferences(instance, ZenbelorAppComponent.this.repositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(AuthenticationDialogFragment arg0) {
      injectAuthenticationDialogFragment(arg0);
    }

    private AuthenticationDialogFragmentSubcomponentImpl(AuthenticationDialogFragment arg0) {
    }
  }

  private final class AuthenticationDialogFragmentSubcomponentFactory implements AuthenticationDialogFragmentInjector.Factory {
    @Override
    public AuthenticationDialogFragmentInjector create(AuthenticationDialogFragment arg0) {
      Preconditions.b(arg0);
      return new AuthenticationDialogFragmentSubcomponentImpl(arg0);
    }
  }

  private final class AccountActivitySubcomponentFactory implements AccountActivityInjector.Factory {
    @Override
    public AccountActivityInjector create(AccountActivity arg0) {
      Preconditions.b(arg0);
      return new AccountActivitySubcomponentImpl(arg0);
    }
  }

  private final class ConsumptionActivitySubcomponentFactory implements ConsumptionActivityInjector.Factory {
    @Override
    public ConsumptionActivityInjector create(ConsumptionActivity arg0) {
      Preconditions.b(arg0);
      return new ConsumptionActivitySubcomponentImpl(arg0);
    }
  }

  // AugmentedQrFragment injector that owns its own repository and view model providers; because
  // these are instance fields built in the constructor, two subcomponents from separate create
  // calls do not share them, while anything read through ZenbelorAppComponent.this is shared.
  private final class AugmentedQrFragmentSubcomponentImpl implements AugmentedQrFragmentInjector {
    /**
     * All provider fields of this class stay null until initialize runs from the constructor, and
     * initialize assigns every one of them, so inject always sees them set.
     */
    private Provider2<AuthenticationViewModel> authenticationViewModelProvider;

    private Provider2<TopicFragmentViewModel> topicFragmentViewModelProvider;

    private Provider2<ResponseViewModel> responseViewModelProvider;

    private Provider2<RepliesViewModel> repliesViewModelProvider;

    private Provider2<com.zenbelor.core.playback.PlaybackViewModel> playbackViewModelProvider;

    private Provider2<com.zenbelor.core.topic.TopicDetailsViewModel> topicDetailsViewModelProvider;

    private Provider2<com.zenbelor.core.topic.StickerViewModel> stickerViewModelProvider;

    private Provider2<com.zenbelor.core.topic.TopicCreationViewModel> topicCreationViewModelProvider;

    private Provider2<com.zenbelor.core.topic.TopicSettingsViewModel> topicSettingsViewModelProvider;

    /**
     * Shared by the home, response detail, group, topic fragment, response and replies view models
     * of this subcomponent.
     */
    private Provider2<com.zenbelor.core.repository.LocalRepository> localRepositoryProvider;

    /**
     * Shared by nine view models here, including the group members, group settings and playback
     * ones, all wrapping the outer ApiClient provider.
     */
    private Provider2<com.zenbelor.core.repository.RemoteRepository> remoteRepositoryProvider;

    /**
     * Shared by the home, splash and prompt view models, so all three read onboarding state
     * through one provider.
     */
    private Provider2<store.OnboardingStore> onboardingStoreProvider;

    private Provider2<home.HomeViewModel> homeViewModelProvider;

    private Provider2<com.zenbelor.core.recorder.upload.VideoCompressor> videoCompressorProvider;

    private Provider2<com.zenbelor.core.recorder.upload.UploadFileManager> uploadFileManagerProvider;

    /**
     * Used by both RecorderViewModel and RepliesViewModel, as are uploadSchedulerProvider and
     * mediaHelperProvider.
     */
    private Provider2<com.zenbelor.core.recorder.upload.UploadQueue> uploadQueueProvider;

    private Provider2<com.zenbelor.core.recorder.upload.UploadScheduler> uploadSchedulerProvider;

    private Provider2<media.MediaHelper> mediaHelperProvider;

    private Provider2<RecorderViewModel> recorderViewModelProvider;

    private Provider2<com.zenbelor.core.util.ShareViewModel> shareViewModelProvider;

    private Provider2<com.zenbelor.core.onboarding.splash.SplashViewModel> splashViewModelProvider;

    private Provider2<com.zenbelor.core.onboarding.prompt.PromptViewModel> promptViewModelProvider;

    private Provider2<QrScanViewModel> qrScanViewModelProvider;

    private Provider2<settings.SettingsViewModel> settingsViewModelProvider;

    /**
     * Read by nine view models, from response detail and group through playback and the three
     * topic ones.
     */
    private Provider2<com.zenbelor.core.repository.EngagementRepository> engagementRepositoryProvider;

    private Provider2<ResponseDetailViewModel> responseDetailViewModelProvider;

    private Provider2<com.zenbelor.core.mixtapes.MixtapeViewModel> mixtapeViewModelProvider;

    private Provider2<GroupViewModel> groupViewModelProvider;

    private Provider2<com.zenbelor.core.consumption.view.ConsumptionViewModel> consumptionViewModelProvider;

    private Provider2<com.zenbelor.core.recorder.upload.UploadService> uploadServiceProvider;

    /**
     * Shared by the group members, profile and topic details view models.
     */
    private Provider2<com.zenbelor.core.repository.MediaRepository> mediaRepositoryProvider;

    private Provider2<com.zenbelor.core.group.GroupMembersViewModel> groupMembersViewModelProvider;

    private Provider2<com.zenbelor.core.group.GroupSettingsViewModel> groupSettingsViewModelProvider;

    private Provider2<ProfileViewModel> profileViewModelProvider;

    private Provider2<com.zenbelor.core.profile.viewmodel.AccountSettingsViewModel> accountSettingsViewModelProvider;

    /**
     * Builds a new map and a new ViewModelFactory on every call; injectAugmentedQrFragment calls
     * it once per injection.
     */
    private viewmodel.ViewModelFactory viewModelFactory() {
      return new viewmodel.ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    // Wires the providers behind every view model this subcomponent can create.
    private void initialize(final AugmentedQrFragment arg0) {
      // Order matters: a create call receives each field's current value, so a provider must be
      // assigned before any line that passes it on; moving homeViewModelProvider above the three
      // lines it reads would hand its factory null.
      localRepositoryProvider = com.zenbelor.core.repository.LocalRepository_Factory.create(ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.databaseProvider, scheduling.SchedulerProvider_Factory.create(), ZenbelorAppComponent.this.repositoryProvider);
      remoteRepositoryProvider = com.zenbelor.core.repository.RemoteRepository_Factory.create(ZenbelorAppComponent.this.apiProvider);
      onboardingStoreProvider = store.OnboardingStore_Factory.create(ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.contextProvider);
      homeViewModelProvider = home.HomeViewModel_Factory.create(ZenbelorAppComponent.this.welcomeProvider, localRepositoryProvider, remoteRepositoryProvider, onboardingStoreProvider, ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.networkStatusProvider);
      // The four upload providers and mediaHelperProvider are set here so RecorderViewModel can
      // take them as its first five arguments.
      videoCompressorProvider = com.zenbelor.core.recorder.upload.VideoCompressor_Factory.create(ZenbelorAppComponent.this.contextProvider);
      uploadFileManagerProvider = com.zenbelor.core.recorder.upload.UploadFileManager_Factory.create(ZenbelorAppComponent.this.contextProvider);
      uploadQueueProvider = com.zenbelor.core.recorder.upload.UploadQueue_Factory.create(ZenbelorAppComponent.this.contextProvider);
      uploadSchedulerProvider = com.zenbelor.core.recorder.upload.UploadScheduler_Factory.create(ZenbelorAppComponent.this.contextProvider);
      mediaHelperProvider = media.MediaHelper_Factory.create(ZenbelorAppComponent.this.mediaSettingsProvider);
      // UploadConfig and SchedulerProvider come from no-argument create calls made inline, not
      // from fields, so they are not shared with the other view model providers.
      recorderViewModelProvider = com.zenbelor.core.recorder.RecorderViewModel_Factory.create(videoCompressorProvider, uploadFileManagerProvider, uploadQueueProvider, uploadSchedulerProvider, mediaHelperProvider, com.zenbelor.core.recorder.upload.UploadConfig_Factory.create(), scheduling.SchedulerProvider_Factory.create(),
          ZenbelorAppComponent.this.repositoryProvider);
      shareViewModelProvider = com.zenbelor.core.util.ShareViewModel_Factory.create(ZenbelorAppComponent.this.responseRepositoryProvider, ZenbelorAppComponent.this.repositoryProvider);
      splashViewModelProvider = com.zenbelor.core.onboarding.splash.SplashViewModel_Factory.create(ZenbelorAppComponent.this.welcomeProvider, ZenbelorAppComponent.this.userRepositoryProvider, onboardingStoreProvider);
      promptViewModelProvider = com.zenbelor.core.onboarding.prompt.PromptViewModel_Factory.create(onboardingStoreProvider);
      qrScanViewModelProvider = com.zenbelor.core.qr.QrScanViewModel_Factory.create(ZenbelorAppComponent.this.repositoryProvider);
      settingsViewModelProvider = settings.SettingsViewModel_Factory.create(ZenbelorAppComponent.this.repositoryProvider);
      // Must come before responseDetailViewModelProvider and the later view models that take it.
      engagementRepositoryProvider = com.zenbelor.core.repository.EngagementRepository_Factory.create(ZenbelorAppComponent.this.apiServiceProvider);
      responseDetailViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModel_Factory.create(localRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, scheduling.SchedulerProvider_Factory.create(), ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, remoteRepositoryProvider,
          engagementRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      mixtapeViewModelProvider = com.zenbelor.core.mixtapes.MixtapeViewModel_Factory.create(ZenbelorAppComponent.this.mixtapeRepositoryProvider, ZenbelorAppComponent.this.repositoryProvider);
      groupViewModelProvider = com.zenbelor.core.consumption.viewmodel.GroupViewModel_Factory.create(ZenbelorAppComponent.this.gridRepositoryProvider, localRepositoryProvider, scheduling.SchedulerProvider_Factory.create(), ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, remoteRepositoryProvider,
          ZenbelorAppComponent.this.databaseProvider, engagementRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      consumptionViewModelProvider = com.zenbelor.core.consumption.view.ConsumptionViewModel_Factory.create(ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, com.zenbelor.core.feed.FeedItemMapper_Factory.create());
      // UploadService is built first because MediaRepository takes it, and MediaRepository in turn
      // must exist before the group members, profile and topic details view models.
      uploadServiceProvider = com.zenbelor.core.recorder.upload.UploadService_Factory.create(ZenbelorAppComponent.this.uploadApiProvider);
      mediaRepositoryProvider = com.zenbelor.core.repository.MediaRepository_Factory.create(ZenbelorAppComponent.this.apiClientHolderProvider,
          uploadServiceProvider);
      groupMembersViewModelProvider = com.zenbelor.core.group.GroupMembersViewModel_Factory.create(remoteRepositoryProvider, mediaRepositoryProvider);
      groupSettingsViewModelProvider = com.zenbelor.core.group.GroupSettingsViewModel_Factory.create(remoteRepositoryProvider);
      profileViewModelProvider = com.zenbelor.core.profile.viewmodel.ProfileViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider, mediaRepositoryProvider);
      accountSettingsViewModelProvider = com.zenbelor.core.profile.viewmodel.AccountSettingsViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider);
      // None of the remaining view model providers reads another view model provider, only
      // repositories assigned above, so their order among themselves does not affect the graph.
      authenticationViewModelProvider = com.zenbelor.core.auth.viewmodel.AuthenticationViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider);
      topicFragmentViewModelProvider = com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModel_Factory.create(ZenbelorAppComponent.this.repositoryProvider, localRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, scheduling.SchedulerProvider_Factory.create(), ZenbelorAppComponent.this.responseRepositoryProvider, remoteRepositoryProvider,
          engagementRepositoryProvider, ZenbelorAppComponent.this.databaseProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      responseViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseViewModel_Factory.create(localRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, scheduling.SchedulerProvider_Factory.create(), ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, remoteRepositoryProvider,
          engagementRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      repliesViewModelProvider = com.zenbelor.core.consumption.viewmodel.RepliesViewModel_Factory.create(uploadQueueProvider, mediaHelperProvider, uploadSchedulerProvider, localRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, scheduling.SchedulerProvider_Factory.create(), ZenbelorAppComponent.this.repositoryProvider,
          ZenbelorAppComponent.this.responseRepositoryProvider, remoteRepositoryProvider, engagementRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      playbackViewModelProvider = com.zenbelor.core.playback.PlaybackViewModel_Factory.create(ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.playerProvider, remoteRepositoryProvider, engagementRepositoryProvider);
      topicDetailsViewModelProvider = com.zenbelor.core.topic.TopicDetailsViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider, mediaRepositoryProvider, engagementRepositoryProvider);
      stickerViewModelProvider = com.zenbelor.core.topic.StickerViewModel_Factory.create(ZenbelorAppComponent.this.stickerRepositoryProvider);
      topicCreationViewModelProvider = com.zenbelor.core.topic.TopicCreationViewModel_Factory.create(engagementRepositoryProvider);
      topicSettingsViewModelProvider = com.zenbelor.core.topic.TopicSettingsViewModel_Factory.create(engagementRepositoryProvider);
    }

    /**
     * Sets the data source factory first, then a freshly built ViewModelFactory; both are members
     * of the fragment instance passed in, which is returned unchanged.
     */
    private AugmentedQrFragment injectAugmentedQrFragment(AugmentedQrFragment instance) {
      com.zenbelor.core.qr.AugmentedQrFragment_MembersInjector.injectDataSourceFactory(instance, ZenbelorAppComponent.this.dataSourceFactoryProvider.get());
      com.zenbelor.core.qr.AugmentedQrFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    // View model providers keyed by view model class, backing the view model factory.
    private Map<Class<? extends ViewModel>, Provider2<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // The expected size of 26 equals the 26 put calls; the GroupCreationViewModel provider is
      // made inline by a no-argument create each time the map is built, and the LoginViewModel one
      // comes from the outer component, while every other value is a field of this subcomponent.
      return ImmutableMap.<Class<? extends ViewModel>, Provider2<ViewModel>>builderWithExpectedSize(26)
          .put(home.HomeViewModel.class, (Provider2) homeViewModelProvider).put(RecorderViewModel.class, (Provider2) recorderViewModelProvider).put(com.zenbelor.core.util.ShareViewModel.class, (Provider2) shareViewModelProvider)
          .put(com.zenbelor.core.onboarding.splash.SplashViewModel.class, (Provider2) splashViewModelProvider)
          .put(com.zenbelor.core.onboarding.prompt.PromptViewModel.class, (Provider2) promptViewModelProvider).put(QrScanViewModel.class, (Provider2) qrScanViewModelProvider)
          .put(settings.SettingsViewModel.class, (Provider2) settingsViewModelProvider).put(ResponseDetailViewModel.class, (Provider2) responseDetailViewModelProvider).put(com.zenbelor.core.mixtapes.MixtapeViewModel.class, (Provider2) mixtapeViewModelProvider)
          .put(GroupViewModel.class, (Provider2) groupViewModelProvider).put(com.zenbelor.core.consumption.view.ConsumptionViewModel.class, (Provider2) consumptionViewModelProvider)
          .put(com.zenbelor.core.group.GroupCreationViewModel.class, (Provider2) com.zenbelor.core.group.GroupCreationViewModel_Factory.create())
          .put(com.zenbelor.core.group.GroupMembersViewModel.class, (Provider2) groupMembersViewModelProvider).put(com.zenbelor.core.group.GroupSettingsViewModel.class, (Provider2) groupSettingsViewModelProvider)
          .put(ProfileViewModel.class, (Provider2) profileViewModelProvider).put(com.zenbelor.core.profile.viewmodel.AccountSettingsViewModel.class, (Provider2) accountSettingsViewModelProvider)
          .put(AuthenticationViewModel.class, (Provider2) authenticationViewModelProvider).put(LoginViewModel.class, (Provider2) ZenbelorAppComponent.this.loginViewModelProvider)
          .put(TopicFragmentViewModel.class, (Provider2) topicFragmentViewModelProvider).put(ResponseViewModel.class, (Provider2) responseViewModelProvider).put(RepliesViewModel.class, (Provider2) repliesViewModelProvider)
          .put(com.zenbelor.core.playback.PlaybackViewModel.class, (Provider2) playbackViewModelProvider).put(com.zenbelor.core.topic.TopicDetailsViewModel.class, (Provider2) topicDetailsViewModelProvider)
          .put(com.zenbelor.core.topic.StickerViewModel.class, (Provider2) stickerViewModelProvider).put(com.zenbelor.core.topic.TopicCreationViewModel.class, (Provider2) topicCreationViewModelProvider)
          .put(com.zenbelor.core.topic.TopicSettingsViewModel.class, (Provider2) topicSettingsViewModelProvider).a();
    }

    /**
     * Delegates to the private injector; the returned fragment is dropped since the caller already
     * holds it.
     */
    @Override
    public void inject(AugmentedQrFragment arg0) {
      injectAugmentedQrFragment(arg0);
    }

    /**
     * initialize runs here so every provider is in place before inject can be called on this
     * instance.
     */
    private AugmentedQrFragmentSubcomponentImpl(AugmentedQrFragment arg0) {
      initialize(arg0);
    }
  }

  private final class AugmentedQrFragmentSubcomponentFactory implements AugmentedQrFragmentInjector.Factory {
    @Override
    public AugmentedQrFragmentInjector create(AugmentedQrFragment arg0) {
      // Each create call yields a new subcomponent and so a new set of view model providers for
      // that fragment.
      Preconditions.b(arg0);
      return new AugmentedQrFragmentSubcomponentImpl(arg0);
    }
  }
}
