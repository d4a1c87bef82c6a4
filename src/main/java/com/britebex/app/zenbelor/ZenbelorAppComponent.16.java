/*
 * Wires the app's object graph by hand with javax.inject providers and Dagger's Preconditions. The
 * component keeps providers for shared services, repositories and injector factories. Nested
 * builder classes turn a fragment or activity into its injector after rejecting null.
 * PlainQrComponent and AuthenticationDialogSubcomponent are inner classes, so they read the
 * enclosing component's providers directly instead of holding copies. PlainQrComponent builds many
 * view model providers once, in its constructor. On each injection it packs 26 of them into an
 * immutable class-to-provider map, wraps that in an UploadViewModelFactory and hands it to the
 * PlainQrFragment.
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
import com.zenbelor.core.qr.PlainQrFragment;
import com.zenbelor.core.qr.QrScanViewModel;
import com.zenbelor.core.recorder.RecorderViewModel;
import com.zenbelor.core.repository.AppPreferences;
import com.zenbelor.core.repository.ResponseRepository;
import com.zenbelor.core.repository.StickerRepository;
import com.zenbelor.core.repository.UserRepository;
import com.zenbelor.core.util.ZenbelorPlaybackSettingsBottomSheetDialogFragment;
import com.zenbelor.core.util.NetworkMonitor;
import com.zenbelor.core.welcome.WelcomeRepository;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment;
import com.google.common.collect.ImmutableMap;

import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import di.AccountActivitySubcomponent;
import app.di.AccountCreationFragmentInjector;
import di.AccountCreationInjector;
import di.AlternateSubcomponentInjector;
import app.di.AugmentedQrFragmentInjector;
import app.di.AuthenticationDialogFragmentInjector;
import di.BadgeFragmentInjector;
import di.CameraInjector;
import di.ConsumptionActivitySubcomponent;
import app.di.DatabaseModule;
import di.DialogInjector;
import di.FeedBuilderInjector;
import di.FeedBuilderProviderInjector;
import app.di.FeedFragmentInjector;
import app.di.ZenbelorPlaybackSettingsInjector;
import di.GroupDetailFragmentInjector;
import di.GroupEditFragmentInjector;
import app.di.GroupFragmentSubcomponent;
import app.di.GroupThemePickerFragmentInjector;
import app.di.LanguagePickerFragmentInjector;
import app.di.MixtapeActivitySubcomponent;
import di.MixtapeInjector;
import di.OnboardingPromptFragmentInjector;
import app.di.PlainQrSubcomponent;
import app.di.ProfileFragmentInjector;
import di.ProfileSettingsFragmentInjector;
import di.RecorderActivityInjector;
import di.RepliesFragmentInjector;
import di.ResponseDetailFragmentInjector;
import di.ResponseFragmentInjector;
import com.britebex.app.zenbelor.SplashActivityInjector;
import app.di.StickerPickerFragmentInjector;
import di.TopicEditFragmentInjector;
import app.di.TopicFragmentInjector;
import app.di.TopicSettingsFragmentInjector;
import app.di.UploadModule;
import app.di.WelcomeActivityInjector;
import dispatch.DispatcherFactory_Factory;
import helper.IAnalyticsHelper;
import helper.MediaHelper;
import helper.MediaHelperFactory;
import onboarding.OnboardingRepository;
import onboarding.OnboardingRepositoryFactory;
import permissions.PermissionsViewModel;
import permissions.PermissionsViewModelFactory;
import viewmodel.UploadViewModelFactory;
import app.bravezo.WelcomeViewModel;
import welcome.WelcomeViewModelFactory;

/**
 * Holds Provider references rather than built objects, so nested components can either pass a
 * provider on to another factory or call get() at the moment they inject.
 */
public final class ZenbelorAppComponent implements ApplicationComponent {
  /**
   * Providers of injector factories, one per screen type; each yields the Factory whose create
   * method builds the injector for that screen.
   */
  private Provider<FeedFragmentInjector.Factory> feedFragmentInjectorFactoryProvider;

  private Provider<RecorderActivityInjector.Factory> recorderActivityInjectorFactoryProvider;

  private Provider<SplashActivityInjector.Factory> splashActivityInjectorFactoryProvider;

  private Provider<GroupFragmentSubcomponent.Factory> groupFragmentSubcomponentFactoryProvider;

  private Provider<GroupThemePickerFragmentInjector.Factory> groupThemePickerFragmentInjectorFactoryProvider;

  private Provider<OnboardingPromptFragmentInjector.Factory> onboardingPromptFragmentInjectorFactoryProvider;

  private Provider<StickerPickerFragmentInjector.Factory> stickerPickerFragmentInjectorFactoryProvider;

  private Provider<LanguagePickerFragmentInjector.Factory> languagePickerFragmentInjectorFactoryProvider;

  private Provider<TopicSettingsFragmentInjector.Factory> topicSettingsFragmentInjectorFactoryProvider;

  /**
   * Shared providers for context, database, preferences, repositories and API access.
   * PlainQrComponent passes these into its view model factories, so every view model it builds
   * draws on the same providers.
   */
  private Provider<Context> contextProvider;

  private Provider<ZenbelorDatabase> zenbelorDatabaseProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<NetworkMonitor> networkMonitorProvider;

  private Provider<ConsumptionActivitySubcomponent.Factory> consumptionActivitySubcomponentFactoryProvider;

  private Provider<IAnalyticsHelper> iAnalyticsHelperProvider;

  private Provider<WelcomeActivityInjector.Factory> welcomeActivityInjectorFactoryProvider;

  private Provider<AccountCreationInjector.Factory> accountCreationInjectorFactoryProvider;

  private Provider<ResponseRepository> responseRepositoryProvider;

  private Provider<FeedBuilderInjector.Factory> feedBuilderInjectorFactoryProvider;

  private Provider<GridRepository> gridRepositoryProvider;

  private Provider<GroupDetailFragmentInjector.Factory> groupDetailFragmentInjectorFactoryProvider;

  private Provider<ApiClient> apiClientProvider;

  private Provider<FeedBuilderProviderInjector.Factory> feedBuilderProviderInjectorFactoryProvider;

  private Provider<MixtapeRepository> mixtapeRepositoryProvider;

  private Provider<CameraInjector.Factory> cameraInjectorFactoryProvider;

  private Provider<ApiClientHolder> apiClientHolderProvider;

  private Provider<GroupEditFragmentInjector.Factory> groupEditFragmentInjectorFactoryProvider;

  private Provider<MixtapeActivitySubcomponent.Factory> mixtapeActivitySubcomponentFactoryProvider;

  private Provider<UploadApi> uploadApiProvider;

  private Provider<AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;

  private Provider<RepliesFragmentInjector.Factory> repliesFragmentInjectorFactoryProvider;

  private Provider<WelcomeRepository> welcomeRepositoryProvider;

  private Provider<AuthenticationDialogFragmentInjector.Factory> authenticationDialogFragmentInjectorFactoryProvider;

  private Provider<AuthViewModel> authViewModelProvider;

  private Provider<BadgeFragmentInjector.Factory> badgeFragmentInjectorFactoryProvider;

  private Provider<ApiConfig> apiConfigProvider;

  private Provider<ResponseFragmentInjector.Factory> responseFragmentInjectorFactoryProvider;

  private Provider<ResponseDetailFragmentInjector.Factory> responseDetailFragmentInjectorFactoryProvider;

  private Provider<MixtapeInjector.Factory> mixtapeInjectorFactoryProvider;

  private Provider<PlainQrSubcomponent.Factory> plainQrSubcomponentFactoryProvider;

  private Provider<StickerRepository> stickerRepositoryProvider;

  private Provider<AugmentedQrFragmentInjector.Factory> augmentedQrFragmentInjectorFactoryProvider;

  private Provider<ZenbelorPlaybackSettingsInjector.Factory> zenbelorPlaybackSettingsInjectorFactoryProvider;

  private Provider<DialogInjector.Factory> dialogInjectorFactoryProvider;

  private Provider<TopicEditFragmentInjector.Factory> topicEditFragmentInjectorFactoryProvider;

  private Provider<AlternateSubcomponentInjector.Factory> alternateSubcomponentInjectorFactoryProvider;

  private Provider<ProfileSettingsFragmentInjector.Factory> profileSettingsFragmentInjectorFactoryProvider;

  private Provider<TopicFragmentInjector.Factory> topicFragmentInjectorFactoryProvider;

  /**
   * Module instances are final, so each is assigned once when the component is built and never
   * replaced afterwards.
   */
  private final DatabaseModule databaseModule;

  private final UploadModule uploadModule;

  /**
   * Builds the injector for one AccountCreationFragment: it rejects null first, then returns a new
   * subcomponent on every call, so injectors are never shared between fragment instances.
   */
  private final class AccountCreationSubcomponentBuilder implements AccountCreationFragmentInjector.Factory {

    @Override
    public AccountCreationFragmentInjector create(AccountCreationFragment fragment) {
      // checkNotNull throws NullPointerException on a null fragment, so a missing argument fails
      // here at the factory boundary rather than later inside the subcomponent.
      Preconditions.checkNotNull(fragment);
      return new AccountCreationSubcomponent(fragment);
    }
  }

  /**
   * Same null-check-then-construct rule for ProfileFragment; each call yields a new
   * ProfileSubcomponent.
   */
  private final class ProfileFragmentSubcomponentBuilder implements ProfileFragmentInjector.Factory {

    @Override
    public ProfileFragmentInjector create(ProfileFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProfileSubcomponent(fragment);
    }
  }

  /**
   * GroupFragment variant of the same pattern; the returned injector is always a new
   * GroupFragmentComponent.
   */
  private final class GroupFragmentSubcomponentBuilder implements GroupFragmentSubcomponent.Factory {

    @Override
    public GroupFragmentSubcomponent create(GroupFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GroupFragmentComponent(fragment);
    }
  }

  /**
   * Playback settings bottom sheet variant; a null fragment throws before any subcomponent is
   * created.
   */
  private final class PlaybackSettingsSubcomponentBuilder implements ZenbelorPlaybackSettingsInjector.Factory {

    @Override
    public ZenbelorPlaybackSettingsInjector create(ZenbelorPlaybackSettingsBottomSheetDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PlaybackSettingsSubcomponent(fragment);
    }
  }

  /**
   * Injector for AuthenticationDialogFragment. It keeps no fields of its own and reads
   * appPreferencesProvider from the enclosing component each time inject runs.
   */
  private final class AuthenticationDialogSubcomponent implements AuthenticationDialogFragmentInjector {

    private AuthenticationDialogSubcomponent(AuthenticationDialogFragment fragment) {

    }

    private AuthenticationDialogFragment injectAuthenticationDialogFragment(AuthenticationDialogFragment instance) {
      // get() runs at injection time, so the fragment receives whatever preferences instance the
      // shared provider yields at that moment; the static MembersInjector helper does the field
      // assignment.
      com.zenbelor.core.welcome.view.AuthenticationDialogFragment_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
      return instance;
    }

    /**
     * Entry point for the dialog. It delegates to the private helper and ignores the instance that
     * helper returns.
     */
    @Override
    public void inject(AuthenticationDialogFragment fragment) {
      injectAuthenticationDialogFragment(fragment);
    }
  }

  /**
   * Wraps each AuthenticationDialogFragment in its own AuthenticationDialogSubcomponent after the
   * null check.
   */
  private final class AuthenticationDialogSubcomponentBuilder implements AuthenticationDialogFragmentInjector.Factory {

    @Override
    public AuthenticationDialogFragmentInjector create(AuthenticationDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AuthenticationDialogSubcomponent(fragment);
    }
  }

  /**
   * Activity-level builder. It applies the same null rule to AccountActivity and returns a new
   * AccountActivitySubcomponentImpl per call.
   */
  private final class AccountActivitySubcomponentBuilder implements AccountActivitySubcomponent.Factory {

    @Override
    public AccountActivitySubcomponent create(AccountActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AccountActivitySubcomponentImpl(activity);
    }
  }

  /**
   * ConsumptionActivity counterpart; a null activity throws NullPointerException, otherwise a
   * fresh subcomponent is returned.
   */
  private final class ConsumptionActivitySubcomponentBuilder implements ConsumptionActivitySubcomponent.Factory {

    @Override
    public ConsumptionActivitySubcomponent create(ConsumptionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ConsumptionActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Injector for PlainQrFragment. It layers its own view model and repository providers on top of
   * the enclosing component's shared ones. All wiring runs once in the constructor, and each
   * inject call then builds a fresh view model factory over those same providers.
   */
  private final class PlainQrComponent implements PlainQrSubcomponent {

    /**
     * View model providers that become map entries in mapOfClassOfAndProviderOfViewModel; each is
     * assigned in initialize before any map is built.
     */
    private Provider<AuthenticationViewModel> authenticationViewModelProvider;

    private Provider<TopicFragmentViewModel> topicFragmentViewModelProvider;

    private Provider<ResponseViewModel> responseViewModelProvider;

    private Provider<RepliesViewModel> repliesViewModelProvider;

    private Provider<com.zenbelor.core.playback.PlaybackViewModel> playbackViewModelProvider;

    private Provider<com.zenbelor.core.topic.TopicEditViewModel> topicEditViewModelProvider;

    private Provider<com.zenbelor.core.topic.StickerPickerViewModel> stickerPickerViewModelProvider;

    private Provider<com.zenbelor.core.topic.TopicLanguagesViewModel> topicLanguagesViewModelProvider;

    private Provider<com.zenbelor.core.topic.TopicSettingsViewModel> topicSettingsViewModelProvider;

    /**
     * Intermediate provider: it is only an argument to other factories in initialize and never a
     * map entry. The same holds for groupRepositoryProvider, onboardingRepositoryProvider, the
     * four upload providers, mediaHelperProvider, topicRepositoryProvider, fileUploaderProvider
     * and uploadRepositoryProvider.
     */
    private Provider<com.zenbelor.core.repository.RecentGridRepository> recentGridRepositoryProvider;

    private Provider<com.zenbelor.core.repository.GroupRepository> groupRepositoryProvider;

    private Provider<OnboardingRepository> onboardingRepositoryProvider;

    private Provider<WelcomeViewModel> welcomeViewModelProvider;

    private Provider<com.zenbelor.core.recorder.upload.UploadNotifier> uploadNotifierProvider;

    private Provider<com.zenbelor.core.recorder.upload.UploadTracker> uploadTrackerProvider;

    private Provider<com.zenbelor.core.recorder.upload.UploadWorker> uploadWorkerProvider;

    private Provider<com.zenbelor.core.recorder.upload.UploadManager> uploadManagerProvider;

    private Provider<MediaHelper> mediaHelperProvider;

    private Provider<RecorderViewModel> recorderViewModelProvider;

    private Provider<com.zenbelor.core.util.PlaybackSettingsViewModel> playbackSettingsViewModelProvider;

    private Provider<com.zenbelor.core.onboarding.splash.SplashViewModel> splashViewModelProvider;

    private Provider<com.zenbelor.core.onboarding.prompt.OnboardingPromptViewModel> onboardingPromptViewModelProvider;

    private Provider<QrScanViewModel> qrScanViewModelProvider;

    private Provider<PermissionsViewModel> permissionsViewModelProvider;

    private Provider<com.zenbelor.core.repository.TopicRepository> topicRepositoryProvider;

    private Provider<ResponseDetailViewModel> responseDetailViewModelProvider;

    private Provider<com.zenbelor.core.mixtapes.MixtapeViewModel> mixtapeViewModelProvider;

    private Provider<GroupViewModel> groupViewModelProvider;

    private Provider<com.zenbelor.core.consumption.view.TopicConsumptionViewModel> topicConsumptionViewModelProvider;

    private Provider<com.zenbelor.core.recorder.upload.FileUploader> fileUploaderProvider;

    private Provider<com.zenbelor.core.repository.UploadRepository> uploadRepositoryProvider;

    private Provider<com.zenbelor.core.group.GroupDetailViewModel> groupDetailViewModelProvider;

    private Provider<com.zenbelor.core.group.GroupThemesViewModel> groupThemesViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<com.zenbelor.core.profile.viewmodel.AuthenticationViewModel2> authenticationViewModel2Provider;

    /**
     * All wiring happens here, so the component can inject as soon as the builder returns it.
     */
    private PlainQrComponent(PlainQrFragment seedInstance) {

      initialize(seedInstance);
    }

    /**
     * Builds a new map and a new UploadViewModelFactory on every call. The providers inside are
     * the same fields each time, so only these two wrappers are fresh.
     */
    private UploadViewModelFactory createUploadViewModelFactory() {
      return new UploadViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Order matters here. Each factory call receives the current value of the provider fields
     * passed to it, so a provider must be assigned before any line that passes it on. For example,
     * recentGridRepositoryProvider on the first line must exist before welcomeViewModelProvider is
     * built. Likewise topicRepositoryProvider must come before responseDetailViewModelProvider.
     * Moving either assignment later would hand null to the dependent factory.
     */
    private void initialize(final PlainQrFragment seedInstance) {
      // Built from outer preferences and database providers plus a new dispatcher factory;
      // appPreferencesProvider is passed in both the first and last argument positions.
      this.recentGridRepositoryProvider = com.zenbelor.core.repository.ResponseRepositoryFactory.create(appPreferencesProvider, zenbelorDatabaseProvider, DispatcherFactory_Factory.create(), appPreferencesProvider);
      this.groupRepositoryProvider = com.zenbelor.core.repository.SessionRepositoryFactory.create(apiServiceProvider);
      this.onboardingRepositoryProvider = OnboardingRepositoryFactory.create(appPreferencesProvider, contextProvider);
      // Combines shared outer providers (welcome repository, preferences, network monitor) with
      // the three repository providers assigned just above.
      this.welcomeViewModelProvider = WelcomeViewModelFactory.create(welcomeRepositoryProvider, recentGridRepositoryProvider, groupRepositoryProvider, onboardingRepositoryProvider, appPreferencesProvider, networkMonitorProvider);
      // Each of the four upload-related providers is built from the application context alone; the
      // recorder and replies view models below depend on them.
      this.uploadNotifierProvider = com.zenbelor.core.recorder.upload.UploadNotifierFactory.create(contextProvider);
      this.uploadTrackerProvider = com.zenbelor.core.recorder.upload.UploadTrackerFactory.create(contextProvider);
      this.uploadWorkerProvider = com.zenbelor.core.recorder.upload.UploadWorkerFactory.create(contextProvider);
      this.uploadManagerProvider = com.zenbelor.core.recorder.upload.UploadManagerFactory.create(contextProvider);
      // The chained assignment stores the created provider in mediaHelperProvider and also keeps
      // that same object under its concrete MediaHelperFactory type. create must return that type,
      // or the cast throws ClassCastException while the component is being built.
      MediaHelperFactory mediaHelperFactory = (MediaHelperFactory) (this.mediaHelperProvider = MediaHelperFactory.create(iAnalyticsHelperProvider));
      // Receives the concrete mediaHelperFactory, which is the same object as mediaHelperProvider,
      // along with new factories for upload state and dispatchers.
      this.recorderViewModelProvider = com.zenbelor.core.recorder.RecorderViewModelFactory.create(uploadNotifierProvider, uploadTrackerProvider, uploadWorkerProvider, uploadManagerProvider, mediaHelperFactory, com.zenbelor.core.recorder.upload.UploadStateFactory_Factory.create(), DispatcherFactory_Factory.create(), appPreferencesProvider);
      this.playbackSettingsViewModelProvider = com.zenbelor.core.util.PlaybackSettingsViewModelFactory.create(responseRepositoryProvider, appPreferencesProvider);
      this.splashViewModelProvider = com.zenbelor.core.onboarding.splash.SplashViewModelFactory.create(welcomeRepositoryProvider, userRepositoryProvider, onboardingRepositoryProvider);
      this.onboardingPromptViewModelProvider = com.zenbelor.core.onboarding.prompt.PromptViewModelFactory.create(onboardingRepositoryProvider);
      this.qrScanViewModelProvider = com.zenbelor.core.qr.QrScanViewModelFactory.create(appPreferencesProvider);
      this.permissionsViewModelProvider = PermissionsViewModelFactory.create(appPreferencesProvider);
      // Built from the outer apiClientProvider. The response detail, group, topic fragment,
      // response, replies, playback, topic edit, language and settings view models all share it.
      this.topicRepositoryProvider = com.zenbelor.core.repository.StickerRemoteSourceFactory.create(apiClientProvider);
      this.responseDetailViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModelFactory.create(recentGridRepositoryProvider, gridRepositoryProvider, DispatcherFactory_Factory.create(), appPreferencesProvider, responseRepositoryProvider, groupRepositoryProvider, topicRepositoryProvider, userRepositoryProvider);
      this.mixtapeViewModelProvider = com.zenbelor.core.mixtapes.MixtapePlayerViewModelFactory.create(mixtapeRepositoryProvider, appPreferencesProvider);
      this.groupViewModelProvider = com.zenbelor.core.consumption.viewmodel.GroupViewModelFactory.create(gridRepositoryProvider, recentGridRepositoryProvider, DispatcherFactory_Factory.create(), appPreferencesProvider, responseRepositoryProvider, groupRepositoryProvider, zenbelorDatabaseProvider, topicRepositoryProvider, userRepositoryProvider);
      // The feed repository factory is created inline for this call only, not kept in a field.
      this.topicConsumptionViewModelProvider = com.zenbelor.core.consumption.view.RepliesPresenterFactory.create(appPreferencesProvider, responseRepositoryProvider, com.zenbelor.core.feed.FeedRepositoryFactory_Factory.create());
      // Upload wiring takes two steps: this line wraps the outer uploadApiProvider, and the next
      // line combines it with apiClientHolderProvider into the upload repository.
      this.fileUploaderProvider = com.zenbelor.core.recorder.upload.UploadApiFactory.create(uploadApiProvider);
      // Uses the same chained assignment and cast as the media helper. The object becomes
      // uploadRepositoryProvider and also goes, under its factory type, to the group detail view
      // model on the next line. The profile and topic edit view models take it through the field
      // instead.
      com.zenbelor.core.repository.UploadRepositoryFactory uploadRepositoryFactory = (com.zenbelor.core.repository.UploadRepositoryFactory) (this.uploadRepositoryProvider = com.zenbelor.core.repository.UploadRepositoryFactory.create(apiClientHolderProvider, fileUploaderProvider));
      this.groupDetailViewModelProvider = com.zenbelor.core.group.GroupDetailsViewModelFactory.create(groupRepositoryProvider, uploadRepositoryFactory);
      // Group themes view model needs only groupRepositoryProvider, so it can be built without any
      // upload dependency.
      this.groupThemesViewModelProvider = com.zenbelor.core.group.GroupDetailsViewModelFactoryImpl.create(groupRepositoryProvider);
      this.profileViewModelProvider = com.zenbelor.core.profile.viewmodel.ProfileViewModelFactory.create(userRepositoryProvider, uploadRepositoryProvider);
      this.authenticationViewModel2Provider = com.zenbelor.core.profile.viewmodel.ProfileStoreFactory.create(userRepositoryProvider);
      // Two authentication view models are built from userRepositoryProvider alone. A third,
      // AuthViewModel, comes straight from the outer authViewModelProvider when the map is built.
      this.authenticationViewModelProvider = com.zenbelor.core.auth.viewmodel.AuthenticationViewModelFactory.create(userRepositoryProvider);
      this.topicFragmentViewModelProvider = com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModelFactory.create(appPreferencesProvider, recentGridRepositoryProvider, gridRepositoryProvider, DispatcherFactory_Factory.create(), responseRepositoryProvider, groupRepositoryProvider, topicRepositoryProvider, zenbelorDatabaseProvider, userRepositoryProvider);
      this.responseViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseViewModelFactory.create(recentGridRepositoryProvider, gridRepositoryProvider, DispatcherFactory_Factory.create(), appPreferencesProvider, responseRepositoryProvider, groupRepositoryProvider, topicRepositoryProvider, userRepositoryProvider);
      // Has the widest dependency list. It reuses the upload worker, media helper and upload
      // manager providers, plus all the repository providers the response view models use.
      this.repliesViewModelProvider = com.zenbelor.core.consumption.viewmodel.RepliesViewModelFactory.create(uploadWorkerProvider, mediaHelperProvider, uploadManagerProvider, recentGridRepositoryProvider, gridRepositoryProvider, DispatcherFactory_Factory.create(), appPreferencesProvider, responseRepositoryProvider, groupRepositoryProvider, topicRepositoryProvider, userRepositoryProvider);
      // Playback view model mixes the outer apiConfigProvider with the group and topic repository
      // providers assigned above.
      this.playbackViewModelProvider = com.zenbelor.core.playback.PlaybackControllerFactory.create(appPreferencesProvider, apiConfigProvider, groupRepositoryProvider, topicRepositoryProvider);
      this.topicEditViewModelProvider = com.zenbelor.core.topic.UserRepositoryFactory.create(userRepositoryProvider, uploadRepositoryProvider, topicRepositoryProvider);
      this.stickerPickerViewModelProvider = com.zenbelor.core.topic.StickerRepositoryFactory.create(stickerRepositoryProvider);
      this.topicLanguagesViewModelProvider = com.zenbelor.core.topic.RepositoryBoundFactory.create(topicRepositoryProvider);
      this.topicSettingsViewModelProvider = com.zenbelor.core.topic.TopicRepositoryFactory.create(topicRepositoryProvider);
    }

    /**
     * Passes a freshly built UploadViewModelFactory to the PlainQrFragment_MembersInjector method.
     * Calling inject twice passes two distinct factory objects backed by the same providers.
     */
    private PlainQrFragment injectPlainQrFragment(PlainQrFragment instance) {
      com.zenbelor.core.qr.PlainQrFragment_MembersInjector.injectAndroidInjector(instance, createUploadViewModelFactory());
      return instance;
    }

    /**
     * Maps each view model class to the provider that builds it.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Has 26 entries, matching the expected size given to the builder.
      // ImmutableMap.Builder.build throws IllegalArgumentException if a class key is added twice,
      // so each view model class may appear once. The raw Provider casts let each typed provider
      // fit the Provider<ViewModel> value type; the class key ties an entry to its type.
      // GroupEditViewModel is the only entry whose provider is created inline on every call.
      // AuthViewModel is the only entry taken from the enclosing component.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(26).put(WelcomeViewModel.class, (Provider) welcomeViewModelProvider).put(RecorderViewModel.class, (Provider) recorderViewModelProvider).put(com.zenbelor.core.util.PlaybackSettingsViewModel.class, (Provider) playbackSettingsViewModelProvider).put(com.zenbelor.core.onboarding.splash.SplashViewModel.class, (Provider) splashViewModelProvider).put(com.zenbelor.core.onboarding.prompt.OnboardingPromptViewModel.class, (Provider) onboardingPromptViewModelProvider).put(QrScanViewModel.class, (Provider) qrScanViewModelProvider).put(PermissionsViewModel.class, (Provider) permissionsViewModelProvider).put(ResponseDetailViewModel.class, (Provider) responseDetailViewModelProvider).put(com.zenbelor.core.mixtapes.MixtapeViewModel.class, (Provider) mixtapeViewModelProvider).put(GroupViewModel.class, (Provider) groupViewModelProvider).put(com.zenbelor.core.consumption.view.TopicConsumptionViewModel.class, (Provider) topicConsumptionViewModelProvider).put(com.zenbelor.core.group.GroupEditViewModel.class, (Provider) com.zenbelor.core.group.GroupThemeViewModelFactory_Factory.create()).put(com.zenbelor.core.group.GroupDetailViewModel.class, (Provider) groupDetailViewModelProvider).put(com.zenbelor.core.group.GroupThemesViewModel.class, (Provider) groupThemesViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(com.zenbelor.core.profile.viewmodel.AuthenticationViewModel2.class, (Provider) authenticationViewModel2Provider).put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider).put(AuthViewModel.class, (Provider) authViewModelProvider).put(TopicFragmentViewModel.class, (Provider) topicFragmentViewModelProvider).put(ResponseViewModel.class, (Provider) responseViewModelProvider).put(RepliesViewModel.class, (Provider) repliesViewModelProvider).put(com.zenbelor.core.playback.PlaybackViewModel.class, (Provider) playbackViewModelProvider).put(com.zenbelor.core.topic.TopicEditViewModel.class, (Provider) topicEditViewModelProvider).put(com.zenbelor.core.topic.StickerPickerViewModel.class, (Provider) stickerPickerViewModelProvider).put(com.zenbelor.core.topic.TopicLanguagesViewModel.class, (Provider) topicLanguagesViewModelProvider).put(com.zenbelor.core.topic.TopicSettingsViewModel.class, (Provider) topicSettingsViewModelProvider).build();
    }

    /**
     * Public entry point for the fragment. It delegates to injectPlainQrFragment and ignores the
     * returned instance.
     */
    @Override
    public void inject(PlainQrFragment fragment) {
      injectPlainQrFragment(fragment);
    }
  }

  /**
   * Factory for PlainQrComponent; it hands each fragment its own component.
   */
  private final class PlainQrComponentBuilder implements PlainQrSubcomponent.Factory {

    @Override
    public PlainQrSubcomponent create(PlainQrFragment fragment) {
      // Each call constructs a new PlainQrComponent, so initialize reruns and every provider in it
      // is rebuilt for each fragment passed in.
      Preconditions.checkNotNull(fragment);
      return new PlainQrComponent(fragment);
    }
  }
}
