/*
 * Wires the app's object graph with Dagger-style providers, so screens get their dependencies
 * without building them. The outer component holds app-wide providers for context, database,
 * preferences, repositories and API clients, plus one provider per screen builder. Each nested
 * builder rejects a null fragment or activity, then wraps it in a subcomponent. The subcomponents
 * read the outer providers through ZenbelorAppComponent.this. The display-name subcomponent builds
 * its view-model providers once, in its constructor, and injects a ViewModelFactory backed by a
 * class-keyed provider map. The dialog subcomponent injects preferences straight into its
 * fragment.
 */
package com.britebex.app.zenbelor;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.zenbelor.api.ApiClient;
import com.zenbelor.api.ApiConfig;
import com.zenbelor.api.ApiService;
import com.zenbelor.api.TopicApi;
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
import com.zenbelor.core.settings.view.DisplayNameFragment;
import com.zenbelor.core.util.ZenbelorPlaybackSettingsBottomSheetDialogFragment;
import com.zenbelor.core.welcome.WelcomeRepository;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import app.di.AccountActivitySubcomponent;
import app.di.AccountCreationFragmentInjector;
import app.di.AugmentedQrFragmentInjector;
import app.di.AuthenticationDialogFragmentInjector;
import app.di.AuthenticationFragmentInjector;
import app.di.ConsumptionActivitySubcomponent;
import app.di.ConsumptionFragmentInjector;
import app.di.DatabaseModule;
import app.di.DisplayNameFragmentInjector;
import app.di.FeedFragmentInjector;
import app.di.ZenbelorPlaybackSettingsInjector;
import app.di.GroupDetailsFragmentInjector;
import app.di.GroupFragmentSubcomponent;
import app.di.GroupThemePickerFragmentInjector;
import app.di.LanguagePickerFragmentInjector;
import app.di.MixtapeActivitySubcomponent;
import app.di.MixtapeFragmentInjector;
import app.di.OnboardingPromptFragmentInjector;
import app.di.PlainQrSubcomponent;
import app.di.PlaybackFragmentInjector;
import app.di.ProfileEditFragmentInjector;
import app.di.ProfileFragmentInjector;
import app.di.QrScanFragmentInjector;
import app.di.RecorderActivitySubcomponent;
import app.di.RepliesBottomSheetInjector;
import app.di.ResponseBottomSheetInjector;
import app.di.ResponseDetailFragmentInjector;
import app.di.ResponseFragmentInjector;
import app.di.SettingsFragmentInjector;
import app.di.SplashActivitySubcomponent;
import app.di.StickerPickerFragmentInjector;
import app.di.TopicDetailsEntryFragmentInjector;
import app.di.TopicEditFragmentInjector;
import app.di.TopicFragmentInjector;
import app.di.TopicSettingsFragmentInjector;
import app.di.UploadModule;
import app.di.WelcomeFragmentInjector;
import dagger.internal.Preconditions;

/**
 * Nested builders and subcomponents are inner (non-static) classes, so they can read these
 * provider fields. They rely on the fields being set before any create or inject call.
 */
public final class ZenbelorAppComponent implements ApplicationComponent {

  private Provider<TopicDetailsEntryFragmentInjector.Builder> topicBuilderProvider;

  private Provider<TopicFragmentInjector.Builder> topicSubBuilderProvider;

  private Provider<TopicSettingsFragmentInjector.Builder> topicSettingsBuilderProvider;

  private Provider<GroupFragmentSubcomponent.GroupFragmentSubcomponentBuilder> groupFragmentBuilder;

  private Provider<GroupThemePickerFragmentInjector.Builder> groupThemeBuilderProvider;

  private Provider<StickerPickerFragmentInjector.Builder> stickerBuilderProvider;

  private Provider<LanguagePickerFragmentInjector.Builder> languageBuilderProvider;

  private Provider<AugmentedQrFragmentInjector.Builder> augmentedQrBuilderProvider;

  private Provider<FeedFragmentInjector.Builder> feedBuilderProvider;

  /**
   * Source of the Context passed to StudentUseCase and to the four upload helpers (task, tracker,
   * notifier, manager) in the display-name subcomponent.
   */
  private Provider<Context> contextProvider;

  private Provider<ZenbelorDatabase> databaseProvider;

  /**
   * AppPreferences provider, read by most view models below. The authentication dialog also calls
   * get() on it at injection time.
   */
  private Provider<AppPreferences> repositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Feeds GroupRepository, which several consumption, group and playback view models share.
   */
  private Provider<ApiService> apiServiceProvider;

  private Provider<com.zenbelor.core.util.NetworkMonitor> networkMonitorProvider;

  private Provider<ConsumptionActivitySubcomponent.Builder> consumptionActivityBuilder;

  /**
   * Only path to MediaHelper, which both RecorderViewModel and RepliesViewModel receive.
   */
  private Provider<media.MediaCache> mediaCacheProvider;

  private Provider<MixtapeActivitySubcomponent.MixtapeActivitySubcomponentBuilder> mixtapeBuilderProvider;

  private Provider<PlainQrSubcomponent.Builder> plainQrBuilderProvider;

  private Provider<ResponseRepository> responseRepositoryProvider;

  private Provider<RepliesBottomSheetInjector.Builder> repliesBottomSheetBuilderProvider;

  private Provider<GridRepository> gridRepositoryProvider;

  private Provider<ResponseBottomSheetInjector.Builder> responseBottomSheetBuilderProvider;

  /**
   * TopicApi source for TopicRepository, so every topic-related view model depends on it
   * indirectly.
   */
  private Provider<TopicApi> apiClientProvider;

  private Provider<AuthenticationFragmentInjector.Builder> authenticationFragmentBuilder;

  private Provider<MixtapeRepository> mixtapeRepositoryProvider;

  private Provider<ResponseFragmentInjector.Builder> responseFragmentBuilder;

  /**
   * Paired with UploadClient to build UploadRepository, which group-details, profile and
   * topic-edit view models share.
   */
  private Provider<UploadApi> apiClientHolderProvider;

  private Provider<ConsumptionFragmentInjector.Builder> consumptionBuilderProvider;

  private Provider<RecorderActivitySubcomponent.Builder> recorderActivityBuilder;

  /**
   * Configuration handed to UploadClient, whose provider is then passed into UploadRepository.
   */
  private Provider<ApiConfig> apiConfigProvider;

  private Provider<AccountActivitySubcomponent.AccountActivitySubcomponentBuilder> accountActivityBuilderProvider;

  private Provider<SplashActivitySubcomponent.Builder> splashActivityBuilder;

  /**
   * Shared by WelcomeViewModel and SplashViewModel.
   */
  private Provider<WelcomeRepository> welcomeProvider;

  private Provider<AuthenticationDialogFragmentInjector.Builder> authenticationDialogBuilderProvider;

  /**
   * Placed in the view-model map as is, so AuthViewModel comes from this outer provider rather
   * than from a subcomponent field.
   */
  private Provider<AuthViewModel> authViewModelProvider;

  private Provider<WelcomeFragmentInjector.Builder> welcomeFragmentBuilder;

  /**
   * ApiClient provider passed only to PlaybackViewModel among the factories shown.
   */
  private Provider<ApiClient> apiProvider;

  private Provider<OnboardingPromptFragmentInjector.Builder> promptFragmentBuilder;

  private Provider<QrScanFragmentInjector.Builder> qrScanFragmentBuilder;

  private Provider<ResponseDetailFragmentInjector.Builder> responseDetailFragmentBuilder;

  private Provider<MixtapeFragmentInjector.Builder> mixtapeFragmentBuilder;

  /**
   * Sole input to StickerPickerViewModel.
   */
  private Provider<StickerRepository> stickerRepositoryProvider;

  private Provider<GroupDetailsFragmentInjector.Builder> groupDetailsFragmentBuilder;

  private Provider<ZenbelorPlaybackSettingsInjector.Builder> playbackSettingsBuilder;

  private Provider<SettingsFragmentInjector.Builder> settingsFragmentBuilder;

  private Provider<DisplayNameFragmentInjector.Builder> displayNameBuilder;

  private Provider<ProfileEditFragmentInjector.Builder> profileEditFragmentBuilder;

  private Provider<PlaybackFragmentInjector.Builder> playbackFragmentBuilder;

  private Provider<TopicEditFragmentInjector.Builder> topicEditFragmentBuilder;

  private final UploadModule appModule;

  private final DatabaseModule networkModule;

  /**
   * Each builder below follows one pattern: null-check the argument, then construct the matching
   * subcomponent around it. Only the subcomponent types differ.
   */
  private final class AccountCreationSubcomponentBuilder implements AccountCreationFragmentInjector.Builder {
    @Override
    public AccountCreationFragmentInjector create(AccountCreationFragment fragment) {
      // A null fragment fails here with a NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new AccountCreationSubcomponentImpl(fragment);
    }
  }

  /**
   * Same null-check-then-wrap pattern, producing the profile fragment's subcomponent.
   */
  private final class ProfileFragmentSubcomponentBuilder implements ProfileFragmentInjector.Builder {
    @Override
    public ProfileFragmentInjector create(ProfileFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProfileSubcomponentImpl(fragment);
    }
  }

  /**
   * Builder for the group fragment's subcomponent. The fragment is checked for null and then
   * handed to GroupFragmentComponentImpl.
   */
  private final class GroupFragmentSubcomponentBuilderImpl implements GroupFragmentSubcomponent.GroupFragmentSubcomponentBuilder {
    @Override
    public GroupFragmentSubcomponent create(GroupFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GroupFragmentComponentImpl(fragment);
    }
  }

  /**
   * Builds the subcomponent for the playback settings bottom sheet after rejecting a null
   * fragment.
   */
  private final class PlaybackSettingsSubcomponentBuilder implements ZenbelorPlaybackSettingsInjector.Builder {
    @Override
    public ZenbelorPlaybackSettingsInjector create(ZenbelorPlaybackSettingsBottomSheetDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PlaybackSettingsSubcomponentImpl(fragment);
    }
  }

  /**
   * Injects only AppPreferences and holds no state of its own, so one instance could serve any
   * number of inject calls.
   */
  private final class AuthenticationDialogSubcomponentImpl implements AuthenticationDialogFragmentInjector {
    private AuthenticationDialogFragment injectAuthenticationDialogFragment(AuthenticationDialogFragment fragment) {
      // The provider is read when inject runs, not when the subcomponent is created, so the
      // fragment receives whatever the preferences provider yields at that moment.
      com.zenbelor.core.welcome.view.AuthenticationDialogFragment_MembersInjector.injectAppPreferences(fragment, ZenbelorAppComponent.this.repositoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(AuthenticationDialogFragment fragment) {
      // The return value is dropped here. The private helper returns the fragment only so its
      // signature matches the other inject helpers.
      injectAuthenticationDialogFragment(fragment);
    }

    /**
     * The fragment argument is accepted but not stored. Nothing in this subcomponent needs it
     * after construction.
     */
    private AuthenticationDialogSubcomponentImpl(AuthenticationDialogFragment fragment) {
    }
  }

  /**
   * Rejects a null dialog fragment, then returns a fresh AuthenticationDialogSubcomponentImpl.
   */
  private final class AuthenticationDialogSubcomponentBuilderImpl implements AuthenticationDialogFragmentInjector.Builder {
    @Override
    public AuthenticationDialogFragmentInjector create(AuthenticationDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AuthenticationDialogSubcomponentImpl(fragment);
    }
  }

  /**
   * Activity-level builder: a null AccountActivity throws before AccountActivitySubcomponentImpl
   * is constructed.
   */
  private final class AccountActivitySubcomponentBuilderImpl implements AccountActivitySubcomponent.AccountActivitySubcomponentBuilder {
    @Override
    public AccountActivitySubcomponent create(AccountActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AccountActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Same pattern for ConsumptionActivity. Each create call yields a new subcomponent instance.
   */
  private final class ConsumptionActivitySubcomponentBuilder implements ConsumptionActivitySubcomponent.Builder {
    @Override
    public ConsumptionActivitySubcomponent create(ConsumptionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ConsumptionActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Despite its name, this type implements DisplayNameFragmentInjector. It injects only a
   * ViewModelFactory into DisplayNameFragment. Its fields are per-instance providers that
   * initialize fills in the constructor, combining this instance's own providers with the outer
   * component's app-wide ones.
   */
  private final class ConsumptionFeedSubcomponentImpl implements DisplayNameFragmentInjector {
    /**
     * View-model providers declared in this first group are assigned at the end of initialize,
     * because they consume repository providers that are set earlier.
     */
    private Provider<AuthenticationViewModel> authenticationViewModel;

    private Provider<TopicFragmentViewModel> topicFragmentViewModel;

    private Provider<ResponseViewModel> responseViewModel;

    private Provider<RepliesViewModel> repliesViewModel;

    private Provider<com.zenbelor.core.playback.PlaybackViewModel> playbackViewModel;

    private Provider<com.zenbelor.core.topic.TopicEditViewModel> topicEditViewModel;

    private Provider<com.zenbelor.core.topic.StickerPickerViewModel> stickerPickerViewModel;

    private Provider<com.zenbelor.core.topic.TopicLanguagesViewModel> topicLanguagesViewModel;

    private Provider<com.zenbelor.core.topic.TopicSettingsViewModel> topicSettingsViewModel;

    /**
     * Repository and helper providers in this group are built inside this subcomponent, so each
     * subcomponent instance gets its own provider objects.
     */
    private Provider<com.zenbelor.core.repository.RecentGridRepository> recentGridRepository;

    private Provider<com.zenbelor.core.repository.GroupRepository> groupRepository;

    private Provider<student.StudentUseCase> studentUseCase;

    private Provider<app.bravezo.WelcomeViewModel> welcomeViewModel;

    private Provider<com.zenbelor.core.recorder.upload.UploadTask> uploadTaskProvider;

    private Provider<com.zenbelor.core.recorder.upload.UploadTracker> uploadTrackerProvider;

    private Provider<com.zenbelor.core.recorder.upload.UploadNotifier> uploadNotifierProvider;

    private Provider<com.zenbelor.core.recorder.upload.UploadManager> uploadManagerProvider;

    private Provider<media.MediaHelper> mediaHelper;

    private Provider<RecorderViewModel> recorderViewModel;

    private Provider<com.zenbelor.core.util.PlaybackSettingsViewModel> playbackSettingsViewModel;

    private Provider<com.zenbelor.core.onboarding.splash.SplashViewModel> splashViewModel;

    private Provider<com.zenbelor.core.onboarding.prompt.PromptViewModel> promptViewModel;

    private Provider<QrScanViewModel> qrScanViewModel;

    private Provider<sticker.StickerViewModel> stickerViewModelProvider;

    private Provider<com.zenbelor.core.repository.TopicRepository> topicRepository;

    private Provider<ResponseDetailViewModel> responseDetailViewModel;

    private Provider<com.zenbelor.core.mixtapes.MixtapeViewModel> mixtapeViewModel;

    private Provider<GroupViewModel> groupViewModel;

    private Provider<com.zenbelor.core.consumption.view.ConsumptionViewModel> consumptionViewModel;

    private Provider<com.zenbelor.core.recorder.upload.UploadClient> uploadClient;

    private Provider<com.zenbelor.core.repository.UploadRepository> uploadRepository;

    private Provider<com.zenbelor.core.group.GroupDetailsViewModel> groupDetailsViewModel;

    private Provider<com.zenbelor.core.group.GroupThemesViewModel> groupThemesViewModel;

    private Provider<ProfileViewModel> profileViewModel;

    private Provider<com.zenbelor.core.profile.viewmodel.ProfileEditViewModel> profileEditViewModel;

    /**
     * Builds a new factory, and through viewModelProviderMap a new map, on every call. Only the
     * provider objects inside are reused from this instance's fields.
     */
    private viewmodel.ViewModelFactory viewModelFactory() {
      return new viewmodel.ViewModelFactory(viewModelProviderMap());
    }

    /**
     * Order matters here. Each create call captures the current value of the fields it is given.
     * For example, WelcomeViewModel at the fourth step needs recentGridRepository, groupRepository
     * and studentUseCase from the first three steps. Moving a line above the ones it reads would
     * pass a null provider.
     */
    private void initialize(DisplayNameFragment fragment) {
      // Combines the preferences provider, the database provider and a dispatcher provider into
      // the recent-grid repository provider used by five view models below.
      this.recentGridRepository = com.zenbelor.core.repository.RecentGridRepository_Factory.create(ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.databaseProvider, coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.repositoryProvider);

      this.groupRepository = com.zenbelor.core.repository.GroupRepository_Factory.create(ZenbelorAppComponent.this.apiServiceProvider);

      this.studentUseCase = student.StudentUseCase_Factory.create(ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.contextProvider);

      // First consumer of the three providers just built. It also takes the outer welcome
      // repository and network monitor providers.
      this.welcomeViewModel = welcome.WelcomeViewModel_Factory.create(ZenbelorAppComponent.this.welcomeProvider, recentGridRepository, groupRepository, studentUseCase, ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.networkMonitorProvider);

      // These four upload helpers are built from the same Context provider. RecorderViewModel uses
      // all four, and RepliesViewModel reuses the notifier and manager.
      this.uploadTaskProvider = com.zenbelor.core.recorder.upload.UploadTask_Factory.create(ZenbelorAppComponent.this.contextProvider);

      this.uploadTrackerProvider = com.zenbelor.core.recorder.upload.UploadTracker_Factory.create(ZenbelorAppComponent.this.contextProvider);

      this.uploadNotifierProvider = com.zenbelor.core.recorder.upload.UploadNotifier_Factory.create(ZenbelorAppComponent.this.contextProvider);

      this.uploadManagerProvider = com.zenbelor.core.recorder.upload.UploadManager_Factory.create(ZenbelorAppComponent.this.contextProvider);

      this.mediaHelper = media.MediaHelper_Factory.create(ZenbelorAppComponent.this.mediaCacheProvider);

      // Besides the upload helpers and MediaHelper, this gets an UploadQueue provider created
      // inline. No field keeps that queue provider, so nothing else in this subcomponent shares
      // it.
      this.recorderViewModel = com.zenbelor.core.recorder.RecorderViewModel_Factory.create(uploadTaskProvider, uploadTrackerProvider, uploadNotifierProvider, uploadManagerProvider, mediaHelper, com.zenbelor.core.recorder.upload.UploadQueue_Factory.create(), coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.repositoryProvider);

      this.playbackSettingsViewModel = com.zenbelor.core.util.PlaybackSettingsViewModel_Factory.create(ZenbelorAppComponent.this.responseRepositoryProvider, ZenbelorAppComponent.this.repositoryProvider);

      // Shares studentUseCase with WelcomeViewModel and PromptViewModel, so all three draw from
      // the same provider object.
      this.splashViewModel = com.zenbelor.core.onboarding.splash.SplashViewModel_Factory.create(ZenbelorAppComponent.this.welcomeProvider, ZenbelorAppComponent.this.userRepositoryProvider, studentUseCase);

      this.promptViewModel = com.zenbelor.core.onboarding.prompt.PromptViewModel_Factory.create(studentUseCase);

      this.qrScanViewModel = com.zenbelor.core.qr.QrScanViewModel_Factory.create(ZenbelorAppComponent.this.repositoryProvider);

      this.stickerViewModelProvider = sticker.StickerViewModel_Factory.create(ZenbelorAppComponent.this.repositoryProvider);

      // Must precede every view model that takes topicRepository, from ResponseDetailViewModel
      // down to TopicSettingsViewModel.
      this.topicRepository = com.zenbelor.core.repository.TopicRepository_Factory.create(ZenbelorAppComponent.this.apiClientProvider);

      this.responseDetailViewModel = com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModel_Factory.create(recentGridRepository, ZenbelorAppComponent.this.gridRepositoryProvider, coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, groupRepository, topicRepository, ZenbelorAppComponent.this.userRepositoryProvider);

      this.mixtapeViewModel = com.zenbelor.core.mixtapes.MixtapeViewModel_Factory.create(ZenbelorAppComponent.this.mixtapeRepositoryProvider, ZenbelorAppComponent.this.repositoryProvider);

      this.groupViewModel = com.zenbelor.core.consumption.viewmodel.GroupViewModel_Factory.create(ZenbelorAppComponent.this.gridRepositoryProvider, recentGridRepository, coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, groupRepository, ZenbelorAppComponent.this.databaseProvider, topicRepository, ZenbelorAppComponent.this.userRepositoryProvider);

      this.consumptionViewModel = com.zenbelor.core.consumption.view.ConsumptionViewModel_Factory.create(ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, com.zenbelor.core.feed.FeedSettings_Factory.create());

      // UploadClient must exist before UploadRepository, which takes it as its second argument.
      this.uploadClient = com.zenbelor.core.recorder.upload.UploadClient_Factory.create(ZenbelorAppComponent.this.apiConfigProvider);

      this.uploadRepository = com.zenbelor.core.repository.UploadRepository_Factory.create(ZenbelorAppComponent.this.apiClientHolderProvider, uploadClient);

      // Trace for a GroupDetailsViewModel: groupRepository comes from apiServiceProvider, and
      // uploadRepository comes from apiClientHolderProvider plus an uploadClient built on
      // apiConfigProvider.
      this.groupDetailsViewModel = com.zenbelor.core.group.GroupDetailsViewModel_Factory.create(groupRepository, uploadRepository);

      this.groupThemesViewModel = com.zenbelor.core.group.GroupThemesViewModel_Factory.create(groupRepository);

      this.profileViewModel = com.zenbelor.core.profile.viewmodel.ProfileViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider, uploadRepository);

      this.profileEditViewModel = com.zenbelor.core.profile.viewmodel.ProfileEditViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider);

      // These view models are assigned last even though their fields are declared first. They only
      // depend on providers that already exist at this point.
      this.authenticationViewModel = com.zenbelor.core.auth.viewmodel.AuthenticationViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider);

      this.topicFragmentViewModel = com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModel_Factory.create(ZenbelorAppComponent.this.repositoryProvider, recentGridRepository, ZenbelorAppComponent.this.gridRepositoryProvider, coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.responseRepositoryProvider, groupRepository, topicRepository, ZenbelorAppComponent.this.databaseProvider, ZenbelorAppComponent.this.userRepositoryProvider);

      this.responseViewModel = com.zenbelor.core.consumption.viewmodel.ResponseViewModel_Factory.create(recentGridRepository, ZenbelorAppComponent.this.gridRepositoryProvider, coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, groupRepository, topicRepository, ZenbelorAppComponent.this.userRepositoryProvider);

      // Widest dependency list in this method. It needs the upload notifier, media helper and
      // upload manager from the recorder setup, as well as the shared grid, response, group, topic
      // and user providers.
      this.repliesViewModel = com.zenbelor.core.consumption.viewmodel.RepliesViewModel_Factory.create(uploadNotifierProvider, mediaHelper, uploadManagerProvider, recentGridRepository, ZenbelorAppComponent.this.gridRepositoryProvider, coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, groupRepository, topicRepository, ZenbelorAppComponent.this.userRepositoryProvider);

      this.playbackViewModel = com.zenbelor.core.playback.PlaybackViewModel_Factory.create(ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.apiProvider, groupRepository, topicRepository);

      this.topicEditViewModel = com.zenbelor.core.topic.TopicEditViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider, uploadRepository, topicRepository);

      this.stickerPickerViewModel = com.zenbelor.core.topic.StickerPickerViewModel_Factory.create(ZenbelorAppComponent.this.stickerRepositoryProvider);

      this.topicLanguagesViewModel = com.zenbelor.core.topic.TopicLanguagesViewModel_Factory.create(topicRepository);

      this.topicSettingsViewModel = com.zenbelor.core.topic.TopicSettingsViewModel_Factory.create(topicRepository);
    }

    /**
     * Sets a freshly built ViewModelFactory on the fragment. No other member of
     * DisplayNameFragment is injected here.
     */
    private DisplayNameFragment injectDisplayNameFragment(DisplayNameFragment fragment) {
      com.zenbelor.core.settings.view.DisplayNameFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
      return fragment;
    }

    /**
     * Maps each view-model class to its provider. The expected size 26 matches the 26 put calls.
     * Guava's build throws IllegalArgumentException if a class key were added twice. The raw
     * Provider casts let typed providers sit in a Provider<ViewModel> value slot, hence the
     * suppressed warnings.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(26)
          .put(app.bravezo.WelcomeViewModel.class, (Provider) welcomeViewModel)
          .put(RecorderViewModel.class, (Provider) recorderViewModel)
          .put(com.zenbelor.core.util.PlaybackSettingsViewModel.class, (Provider) playbackSettingsViewModel)
          .put(com.zenbelor.core.onboarding.splash.SplashViewModel.class, (Provider) splashViewModel)
          .put(com.zenbelor.core.onboarding.prompt.PromptViewModel.class, (Provider) promptViewModel)
          .put(QrScanViewModel.class, (Provider) qrScanViewModel)
          .put(sticker.StickerViewModel.class, (Provider) stickerViewModelProvider)
          .put(ResponseDetailViewModel.class, (Provider) responseDetailViewModel)
          .put(com.zenbelor.core.mixtapes.MixtapeViewModel.class, (Provider) mixtapeViewModel)
          .put(GroupViewModel.class, (Provider) groupViewModel)
          .put(com.zenbelor.core.consumption.view.ConsumptionViewModel.class, (Provider) consumptionViewModel)
          .put(com.zenbelor.core.group.GroupJoinViewModel.class, (Provider) com.zenbelor.core.group.GroupJoinViewModel_Factory.create())
          .put(com.zenbelor.core.group.GroupDetailsViewModel.class, (Provider) groupDetailsViewModel)
          .put(com.zenbelor.core.group.GroupThemesViewModel.class, (Provider) groupThemesViewModel)
          .put(ProfileViewModel.class, (Provider) profileViewModel)
          .put(com.zenbelor.core.profile.viewmodel.ProfileEditViewModel.class, (Provider) profileEditViewModel)
          .put(AuthenticationViewModel.class, (Provider) authenticationViewModel)
          .put(AuthViewModel.class, (Provider) ZenbelorAppComponent.this.authViewModelProvider)
          .put(TopicFragmentViewModel.class, (Provider) topicFragmentViewModel)
          .put(ResponseViewModel.class, (Provider) responseViewModel)
          .put(RepliesViewModel.class, (Provider) repliesViewModel)
          .put(com.zenbelor.core.playback.PlaybackViewModel.class, (Provider) playbackViewModel)
          .put(com.zenbelor.core.topic.TopicEditViewModel.class, (Provider) topicEditViewModel)
          .put(com.zenbelor.core.topic.StickerPickerViewModel.class, (Provider) stickerPickerViewModel)
          .put(com.zenbelor.core.topic.TopicLanguagesViewModel.class, (Provider) topicLanguagesViewModel)
          .put(com.zenbelor.core.topic.TopicSettingsViewModel.class, (Provider) topicSettingsViewModel)
          .build();
    }

    /**
     * Entry point used by callers holding a DisplayNameFragmentInjector. All provider wiring
     * already happened in the constructor.
     */
    @Override
    public void inject(DisplayNameFragment fragment) {
      injectDisplayNameFragment(fragment);
    }

    /**
     * Running initialize in the constructor guarantees every provider field is set before inject
     * can build the view-model map.
     */
    private ConsumptionFeedSubcomponentImpl(DisplayNameFragment fragment) {
      initialize(fragment);
    }
  }

  /**
   * Rejects a null DisplayNameFragment, then creates a new ConsumptionFeedSubcomponentImpl, which
   * rebuilds all its view-model providers for that fragment.
   */
  private final class DisplayNameSubcomponentFactory implements DisplayNameFragmentInjector.Builder {
    @Override
    public DisplayNameFragmentInjector create(DisplayNameFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ConsumptionFeedSubcomponentImpl(fragment);
    }
  }
}
