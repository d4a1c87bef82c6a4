/*
 * Builds the application's object graph. The outer component keeps shared dependencies as fields:
 * context, database, preferences, repositories, API clients and network monitor, plus builder
 * objects for per-screen injectors. Each nested builder checks that it received a screen instance
 * and then creates a matching subcomponent for it. The authentication fragment's subcomponent
 * turns the outer fields into view model factories in its constructor. It registers those
 * factories in a map keyed by view model class, wraps the map in a ViewModelFactory and sets that
 * factory on the fragment when inject is called.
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
import com.zenbelor.core.auth.view.AuthenticationFragment;
import com.zenbelor.core.auth.view.AuthenticationFragment_MembersInjector;
import com.zenbelor.core.auth.viewmodel.AuthViewModel;
import com.zenbelor.core.auth.viewmodel.AuthenticationViewModel;
import com.zenbelor.core.auth.viewmodel.AuthenticationViewModel_Factory;
import com.zenbelor.core.consumption.GridRepository;
import com.zenbelor.core.consumption.view.ConsumptionActivity;
import com.zenbelor.core.consumption.view.TopicConsumptionViewModel;
import com.zenbelor.core.consumption.view.TopicConsumptionViewModel_Factory;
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
import com.zenbelor.core.group.GroupEditViewModel;
import com.zenbelor.core.group.GroupEditViewModel_Factory;
import com.zenbelor.core.group.GroupThemesViewModel;
import com.zenbelor.core.group.GroupThemesViewModel_Factory;
import com.zenbelor.core.mixtapes.MixtapeRepository;
import com.zenbelor.core.mixtapes.MixtapeViewModel;
import com.zenbelor.core.mixtapes.MixtapeViewModel_Factory;
import com.zenbelor.core.onboarding.prompt.OnboardingPromptViewModel;
import com.zenbelor.core.onboarding.prompt.OnboardingPromptViewModel_Factory;
import com.zenbelor.core.onboarding.splash.SplashViewModel;
import com.zenbelor.core.onboarding.splash.SplashViewModel_Factory;
import com.zenbelor.core.playback.PlaybackViewModel;
import com.zenbelor.core.playback.PlaybackViewModel_Factory;
import com.zenbelor.core.profile.view.AccountActivity;
import com.zenbelor.core.profile.view.ProfileFragment;
import com.zenbelor.core.profile.viewmodel.AccountViewModel;
import com.zenbelor.core.profile.viewmodel.AccountViewModel_Factory;
import com.zenbelor.core.profile.viewmodel.ProfileViewModel;
import com.zenbelor.core.profile.viewmodel.ProfileViewModel_Factory;
import com.zenbelor.core.qr.QrScanViewModel;
import com.zenbelor.core.qr.QrScanViewModel_Factory;
import com.zenbelor.core.recorder.RecorderViewModel;
import com.zenbelor.core.recorder.RecorderViewModel_Factory;
import com.zenbelor.core.recorder.upload.FileUploader;
import com.zenbelor.core.recorder.upload.FileUploader_Factory;
import com.zenbelor.core.recorder.upload.UploadConfig_Factory;
import com.zenbelor.core.recorder.upload.UploadNotifierFactory;
import com.zenbelor.core.recorder.upload.UploadNotifierFactory_Factory;
import com.zenbelor.core.recorder.upload.UploadServiceFactory;
import com.zenbelor.core.recorder.upload.UploadServiceFactory_Factory;
import com.zenbelor.core.recorder.upload.UploadStateFactory;
import com.zenbelor.core.recorder.upload.UploadStateFactory_Factory;
import com.zenbelor.core.recorder.upload.UploadTrackerFactory;
import com.zenbelor.core.recorder.upload.UploadTrackerFactory_Factory;
import com.zenbelor.core.repository.AppPreferences;
import com.zenbelor.core.repository.GroupRepository;
import com.zenbelor.core.repository.GroupRepository_Factory;
import com.zenbelor.core.repository.RecentGridRepository;
import com.zenbelor.core.repository.RecentGridRepository_Factory;
import com.zenbelor.core.repository.ResponseRepository;
import com.zenbelor.core.repository.StickerRepository;
import com.zenbelor.core.repository.TopicRepository;
import com.zenbelor.core.repository.TopicRepository_Factory;
import com.zenbelor.core.repository.UploadRepository;
import com.zenbelor.core.repository.UploadRepository_Factory;
import com.zenbelor.core.repository.UserRepository;
import com.zenbelor.core.topic.StickerPickerViewModel;
import com.zenbelor.core.topic.StickerPickerViewModel_Factory;
import com.zenbelor.core.topic.TopicEditViewModel;
import com.zenbelor.core.topic.TopicEditViewModel_Factory;
import com.zenbelor.core.topic.TopicLanguagesViewModel;
import com.zenbelor.core.topic.TopicLanguagesViewModel_Factory;
import com.zenbelor.core.topic.TopicSettingsViewModel;
import com.zenbelor.core.topic.TopicSettingsViewModel_Factory;
import com.zenbelor.core.util.ZenbelorPlaybackSettingsBottomSheetDialogFragment;
import com.zenbelor.core.util.NetworkMonitor;
import com.zenbelor.core.util.PlaybackSettingsViewModel;
import com.zenbelor.core.util.PlaybackSettingsViewModel_Factory;
import com.zenbelor.core.welcome.WelcomeRepository;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment_MembersInjector;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import dagger.internal.Preconditions;
import di.AccountActivityInjector;
import app.di.AccountCreationFragmentInjector;
import app.di.AugmentedQrFragmentInjector;
import app.di.AuthenticationDialogFragmentInjector;
import app.di.AuthenticationFragmentInjector;
import di.BadgeInjector;
import di.ChatFragmentInjector;
import di.ConsumptionActivityInjector;
import app.di.DatabaseModule;
import di.DialogInjector;
import app.di.DisplayNameFragmentInjector;
import di.EditTopicFragmentInjector;
import app.di.FeedFragmentInjector;
import com.britebex.app.zenbelor.GroupFragmentComponent;
import di.GroupMembersFragmentInjector;
import di.GroupSettingsInjector;
import di.GroupThemeInjector;
import app.di.GroupThemePickerFragmentInjector;
import app.di.LanguagePickerFragmentInjector;
import di.ListFragmentInjector;
import com.britebex.app.zenbelor.MixtapeActivityInjector;
import di.MixtapeInjector;
import di.PlaybackFragmentInjector;
import di.PlaybackSettingsInjector;
import di.ProfileActivityInjector;
import app.di.ProfileFragmentInjector;
import app.di.RepliesBottomSheetInjector;
import di.ReplyUploadInjector;
import app.di.ResponseBottomSheetInjector;
import di.ResponseInfoInjector;
import di.SearchFragmentInjector;
import di.SettingsFragmentInjector;
import app.di.StickerPickerFragmentInjector;
import di.TopicAssignmentFragmentInjector;
import app.di.TopicDetailsEntryFragmentInjector;
import app.di.TopicSettingsFragmentInjector;
import app.di.UploadModule;
import app.di.WelcomeActivityInjector;
import media.MediaApi;
import media.MediaHelper;
import media.MediaHelper_Factory;
import onboarding.OnboardingRepository;
import onboarding.OnboardingRepository_Factory;
import session.RepoModule_ProvideSessionFactory;
import sticker.StickerViewModel;
import sticker.StickerViewModel_Factory;
import viewmodel.ViewModelFactory;
import app.bravezo.WelcomeViewModel;
import welcome.WelcomeViewModel_Factory;

/**
 * Implements ApplicationComponent. The nested classes are inner (non-static) classes, so each
 * subcomponent and builder reads the outer instance's fields, such as appPreferencesProvider and
 * databaseProvider, directly. Every subcomponent created from this object therefore shares those
 * same field values.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each field typed lg.a_2 with a Builder type argument holds the builder for one screen's
   * injector. They are non-final, so they must be assigned before any code reads them to reach a
   * screen's subcomponent.
   */
  private lg.a_2<ChatFragmentInjector.Builder> chatFragmentInjectorBuilderProvider;

  private lg.a_2<ProfileActivityInjector.Builder> profileActivityInjectorBuilderProvider;

  private lg.a_2<EditTopicFragmentInjector.Builder> editTopicFragmentInjectorBuilderProvider;

  private lg.a_2<TopicAssignmentFragmentInjector.Builder> topicAssignmentFragmentInjectorBuilderProvider;

  private lg.a_2<AccountActivityInjector.Builder> accountActivityInjectorBuilderProvider;

  private lg.a_2<MixtapeActivityInjector.Builder> mixtapeActivityInjectorBuilderProvider;

  private lg.a_2<AuthenticationDialogFragmentInjector.Builder> authenticationDialogFragmentInjectorBuilderProvider;

  private lg.a_2<SearchFragmentInjector.Builder> searchFragmentInjectorBuilderProvider;

  private lg.a_2<BadgeInjector.Builder> badgeInjectorBuilderProvider;

  private lg.a_2<PlaybackFragmentInjector.Builder> playbackFragmentInjectorBuilderProvider;

  private lg.a_2<ResponseInfoInjector.Builder> responseInfoInjectorBuilderProvider;

  private lg.a_2<MixtapeInjector.Builder> mixtapeInjectorBuilderProvider;

  private lg.a_2<ReplyUploadInjector.Builder> replyUploadInjectorBuilderProvider;

  private lg.a_2<PlaybackSettingsInjector.Builder> playbackSettingsInjectorBuilderProvider;

  private lg.a_2<AugmentedQrFragmentInjector.Builder> augmentedQrFragmentInjectorBuilderProvider;

  private lg.a_2<DialogInjector.Builder> dialogInjectorBuilderProvider;

  private lg.a_2<DisplayNameFragmentInjector.Builder> displayNameFragmentInjectorBuilderProvider;

  private lg.a_2<GroupSettingsInjector.Builder> groupSettingsInjectorBuilderProvider;

  private lg.a_2<GroupThemeInjector.Builder> groupThemeInjectorBuilderProvider;

  private lg.a_2<FeedFragmentInjector.Builder> feedFragmentInjectorBuilderProvider;

  private lg.a_2<ResponseBottomSheetInjector.Builder> responseBottomSheetInjectorBuilderProvider;

  private lg.a_2<RepliesBottomSheetInjector.Builder> repliesBottomSheetInjectorBuilderProvider;

  private lg.a_2<GroupThemePickerFragmentInjector.Builder> groupThemePickerFragmentInjectorBuilderProvider;

  private lg.a_2<TopicDetailsEntryFragmentInjector.Builder> topicDetailsEntryFragmentInjectorBuilderProvider;

  private lg.a_2<StickerPickerFragmentInjector.Builder> stickerPickerFragmentInjectorBuilderProvider;

  private lg.a_2<LanguagePickerFragmentInjector.Builder> languagePickerFragmentInjectorBuilderProvider;

  private lg.a_2<TopicSettingsFragmentInjector.Builder> topicSettingsFragmentInjectorBuilderProvider;

  /**
   * The fields from contextProvider to stickerRepositoryProvider hold app-wide dependencies.
   * AuthenticationFragmentSubcomponent.initialize passes them into its view model and repository
   * factories. Each factory gets the value the field holds at the moment initialize runs.
   */
  private lg.a_2<Context> contextProvider;

  /**
   * Passed to RecentGridRepository, GroupViewModel and TopicFragmentViewModel factories in the
   * subcomponent, so those three all draw on the same database field.
   */
  private lg.a_2<ZenbelorDatabase> databaseProvider;

  /**
   * The most widely shared dependency here. The subcomponent passes it to most of its view model
   * factories, and AuthenticationDialogSubcomponent reads it with get() each time it injects.
   */
  private lg.a_2<AppPreferences> appPreferencesProvider;

  private lg.a_2<UserRepository> userRepositoryProvider;

  private lg.a_2<ApiService> apiServiceProvider;

  private lg.a_2<NetworkMonitor> networkMonitorProvider;

  private lg.a_2<MediaApi> mediaApiProvider;

  private lg.a_2<ResponseRepository> responseRepositoryProvider;

  private lg.a_2<GridRepository> gridRepositoryProvider;

  private lg.a_2<ApiClient> apiClientProvider;

  private lg.a_2<MixtapeRepository> mixtapeRepositoryProvider;

  private lg.a_2<ApiClientHolder> apiClientHolderProvider;

  private lg.a_2<UploadApi> uploadApiProvider;

  private lg.a_2<WelcomeRepository> welcomeRepositoryProvider;

  /**
   * Used only as the AuthViewModel entry in the view model map. No factory is built for it in the
   * subcomponent, so whatever this field holds is what ViewModelFactory receives for that class.
   */
  private lg.a_2<AuthViewModel> authViewModelProvider;

  private lg.a_2<ApiConfig> apiConfigProvider;

  private lg.a_2<StickerRepository> stickerRepositoryProvider;

  /**
   * Builder for GroupFragment's component, matching GroupFragmentSubcomponentBuilder below. It
   * stands alongside the injector builder fields for other screens.
   */
  private lg.a_2<GroupFragmentComponent.Builder> groupFragmentComponentBuilderProvider;

  private lg.a_2<ConsumptionActivityInjector.Builder> consumptionActivityInjectorBuilderProvider;

  private lg.a_2<WelcomeActivityInjector.Builder> welcomeActivityInjectorBuilderProvider;

  private lg.a_2<GroupMembersFragmentInjector.Builder> groupMembersFragmentInjectorBuilderProvider;

  private lg.a_2<ListFragmentInjector.Builder> listFragmentInjectorBuilderProvider;

  private lg.a_2<SettingsFragmentInjector.Builder> settingsFragmentInjectorBuilderProvider;

  /**
   * Final, so it is assigned exactly once while the component is constructed and cannot be
   * replaced afterwards.
   */
  private final UploadModule uploadModule;

  /**
   * Final like uploadModule and set once at construction. It is distinct from databaseProvider,
   * which is the field the subcomponent factories actually receive.
   */
  private final DatabaseModule databaseModule;

  /**
   * Creates one AccountCreationSubcomponent per call for the given AccountCreationFragment.
   * Nothing is reused between calls.
   */
  private final class AccountCreationSubcomponentBuilder implements AccountCreationFragmentInjector.Builder {
    @Override
    public AccountCreationFragmentInjector create(AccountCreationFragment fragment) {
      // Fails fast on a null fragment, before any subcomponent is built. Dagger's
      // Preconditions.checkNotNull throws a NullPointerException in that case.
      Preconditions.checkNotNull(fragment);
      return new AccountCreationSubcomponent(fragment);
    }
  }

  /**
   * Per-fragment graph for AuthenticationFragment. All provider fields are filled once in the
   * constructor by initialize. Every inject call then builds a new ViewModelFactory over those
   * same providers, so view model factories are shared by injections through this instance but not
   * across instances.
   */
  private final class AuthenticationFragmentSubcomponent implements AuthenticationFragmentInjector {
    /**
     * Fields here that have no counterpart in the outer class are local to this subcomponent.
     * Repositories such as TopicRepository and UploadRepository are therefore built per
     * subcomponent rather than taken from the application level.
     */
    private lg.a_2<MediaHelper> mediaHelperProvider;

    private lg.a_2<RecorderViewModel> recorderViewModelProvider;

    private lg.a_2<StickerViewModel> stickerViewModelProvider;

    private lg.a_2<TopicRepository> topicRepositoryProvider;

    private lg.a_2<ResponseDetailViewModel> responseDetailViewModelProvider;

    private lg.a_2<MixtapeViewModel> mixtapeViewModelProvider;

    private lg.a_2<GroupViewModel> groupViewModelProvider;

    private lg.a_2<TopicConsumptionViewModel> topicConsumptionViewModelProvider;

    private lg.a_2<FileUploader> fileUploaderProvider;

    private lg.a_2<UploadRepository> uploadRepositoryProvider;

    private lg.a_2<GroupDetailViewModel> groupDetailViewModelProvider;

    private lg.a_2<GroupThemesViewModel> groupThemesViewModelProvider;

    private lg.a_2<ProfileViewModel> profileViewModelProvider;

    private lg.a_2<AccountViewModel> accountViewModelProvider;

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
     * recentGridRepositoryProvider, groupRepositoryProvider and onboardingRepositoryProvider are
     * declared here but assigned first in initialize. Several later view model factories depend on
     * them.
     */
    private lg.a_2<RecentGridRepository> recentGridRepositoryProvider;

    private lg.a_2<GroupRepository> groupRepositoryProvider;

    private lg.a_2<OnboardingRepository> onboardingRepositoryProvider;

    private lg.a_2<WelcomeViewModel> welcomeViewModelProvider;

    private lg.a_2<UploadServiceFactory> uploadServiceFactoryProvider;

    private lg.a_2<UploadTrackerFactory> uploadTrackerFactoryProvider;

    private lg.a_2<UploadNotifierFactory> uploadNotifierFactoryProvider;

    private lg.a_2<UploadStateFactory> uploadStateFactoryProvider;

    private lg.a_2<PlaybackSettingsViewModel> playbackSettingsViewModelProvider;

    private lg.a_2<SplashViewModel> splashViewModelProvider;

    private lg.a_2<OnboardingPromptViewModel> onboardingPromptViewModelProvider;

    private lg.a_2<QrScanViewModel> qrScanViewModelProvider;

    /**
     * initialize must finish before inject can run. Otherwise viewModelProviders would put null
     * fields into the map, which throws when an ImmutableMap entry has a null value.
     */
    private AuthenticationFragmentSubcomponent(AuthenticationFragment fragment) {
      initialize(fragment);
    }

    /**
     * Builds a fresh map and a fresh ViewModelFactory on every call. Two inject calls on the same
     * fragment therefore get distinct factory objects backed by the same providers.
     */
    private ViewModelFactory createViewModelFactory() {
      return new ViewModelFactory(viewModelProviders());
    }

    /**
     * Order matters throughout this method. Java passes each field's current value, so a factory
     * created before a field it uses is assigned would capture null. Example:
     * welcomeViewModelProvider reads recentGridRepositoryProvider, groupRepositoryProvider and
     * onboardingRepositoryProvider, so those three are assigned first, on the lines just above it.
     */
    private void initialize(final AuthenticationFragment fragment) {
      // appPreferencesProvider is passed in both the first and the fourth argument positions. A
      // new session factory from RepoModule_ProvideSessionFactory.create() goes in the third
      // position.
      this.recentGridRepositoryProvider = RecentGridRepository_Factory.create(appPreferencesProvider, databaseProvider, RepoModule_ProvideSessionFactory.create(), appPreferencesProvider);
      this.groupRepositoryProvider = GroupRepository_Factory.create(apiServiceProvider);
      this.onboardingRepositoryProvider = OnboardingRepository_Factory.create(appPreferencesProvider, contextProvider);
      // Combines the three repositories created just above with the outer
      // welcomeRepositoryProvider, appPreferencesProvider and networkMonitorProvider.
      this.welcomeViewModelProvider = WelcomeViewModel_Factory.create(welcomeRepositoryProvider, recentGridRepositoryProvider, groupRepositoryProvider, onboardingRepositoryProvider, appPreferencesProvider, networkMonitorProvider);
      // The four upload factory providers each take only the context. They must exist before
      // recorderViewModelProvider, and uploadNotifierFactoryProvider and
      // uploadStateFactoryProvider are used again later by RepliesViewModel.
      this.uploadServiceFactoryProvider = UploadServiceFactory_Factory.create(contextProvider);
      this.uploadTrackerFactoryProvider = UploadTrackerFactory_Factory.create(contextProvider);
      this.uploadNotifierFactoryProvider = UploadNotifierFactory_Factory.create(contextProvider);
      this.uploadStateFactoryProvider = UploadStateFactory_Factory.create(contextProvider);
      // Kept in a local and also stored in mediaHelperProvider. The recorder below receives the
      // local, while RepliesViewModel later receives the field, so both end up with the same
      // factory object.
      MediaHelper_Factory mediaHelperFactory = MediaHelper_Factory.create(mediaApiProvider);
      this.mediaHelperProvider = mediaHelperFactory;
      // Argument order follows RecorderViewModel_Factory.create. There are four upload factories,
      // then the media helper, a new UploadConfig factory, a session factory and the preferences,
      // eight arguments in all.
      this.recorderViewModelProvider = RecorderViewModel_Factory.create(uploadServiceFactoryProvider, uploadTrackerFactoryProvider, uploadNotifierFactoryProvider, uploadStateFactoryProvider, mediaHelperFactory, UploadConfig_Factory.create(), RepoModule_ProvideSessionFactory.create(), appPreferencesProvider);
      this.playbackSettingsViewModelProvider = PlaybackSettingsViewModel_Factory.create(responseRepositoryProvider, appPreferencesProvider);
      this.splashViewModelProvider = SplashViewModel_Factory.create(welcomeRepositoryProvider, userRepositoryProvider, onboardingRepositoryProvider);
      this.onboardingPromptViewModelProvider = OnboardingPromptViewModel_Factory.create(onboardingRepositoryProvider);
      this.qrScanViewModelProvider = QrScanViewModel_Factory.create(appPreferencesProvider);
      this.stickerViewModelProvider = StickerViewModel_Factory.create(appPreferencesProvider);
      // Must be assigned before the response detail, group, topic fragment, response, replies,
      // playback, topic edit, languages and settings factories, since each of them takes
      // topicRepositoryProvider.
      this.topicRepositoryProvider = TopicRepository_Factory.create(apiClientProvider);
      // This line and the group, topic fragment, response and replies factories share a core of
      // recent-grid, grid, session, preferences, response, group, topic and user repository
      // arguments. Their positions differ between factories and must match each create signature.
      this.responseDetailViewModelProvider = ResponseDetailViewModel_Factory.create(recentGridRepositoryProvider, gridRepositoryProvider, RepoModule_ProvideSessionFactory.create(), appPreferencesProvider, responseRepositoryProvider, groupRepositoryProvider, topicRepositoryProvider, userRepositoryProvider);
      this.mixtapeViewModelProvider = MixtapeViewModel_Factory.create(mixtapeRepositoryProvider, appPreferencesProvider);
      this.groupViewModelProvider = GroupViewModel_Factory.create(gridRepositoryProvider, recentGridRepositoryProvider, RepoModule_ProvideSessionFactory.create(), appPreferencesProvider, responseRepositoryProvider, groupRepositoryProvider, databaseProvider, topicRepositoryProvider, userRepositoryProvider);
      // FeedRepository_Factory.create() is called inline rather than stored in a field, so this
      // consumption view model's feed factory is not shared with any other entry.
      this.topicConsumptionViewModelProvider = TopicConsumptionViewModel_Factory.create(appPreferencesProvider, responseRepositoryProvider, FeedRepository_Factory.create());
      // fileUploaderProvider must be set before the next line, because UploadRepository_Factory
      // captures its current value.
      this.fileUploaderProvider = FileUploader_Factory.create(uploadApiProvider);
      // Same local-plus-field pattern as the media helper. groupDetailViewModelProvider receives
      // the local, while profile and topic edit receive uploadRepositoryProvider, and both refer
      // to the same object.
      UploadRepository_Factory uploadRepositoryFactory = UploadRepository_Factory.create(apiClientHolderProvider, fileUploaderProvider);
      this.uploadRepositoryProvider = uploadRepositoryFactory;
      this.groupDetailViewModelProvider = GroupDetailViewModel_Factory.create(groupRepositoryProvider, uploadRepositoryFactory);
      this.groupThemesViewModelProvider = GroupThemesViewModel_Factory.create(groupRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(userRepositoryProvider, uploadRepositoryProvider);
      this.accountViewModelProvider = AccountViewModel_Factory.create(userRepositoryProvider);
      this.authenticationViewModelProvider = AuthenticationViewModel_Factory.create(userRepositoryProvider);
      this.topicFragmentViewModelProvider = TopicFragmentViewModel_Factory.create(appPreferencesProvider, recentGridRepositoryProvider, gridRepositoryProvider, RepoModule_ProvideSessionFactory.create(), responseRepositoryProvider, groupRepositoryProvider, topicRepositoryProvider, databaseProvider, userRepositoryProvider);
      this.responseViewModelProvider = ResponseViewModel_Factory.create(recentGridRepositoryProvider, gridRepositoryProvider, RepoModule_ProvideSessionFactory.create(), appPreferencesProvider, responseRepositoryProvider, groupRepositoryProvider, topicRepositoryProvider, userRepositoryProvider);
      // RepliesViewModel takes 11 arguments. It needs uploadNotifierFactoryProvider,
      // mediaHelperProvider and uploadStateFactoryProvider from earlier in this method, so it has
      // to stay after those assignments.
      this.repliesViewModelProvider = RepliesViewModel_Factory.create(uploadNotifierFactoryProvider, mediaHelperProvider, uploadStateFactoryProvider, recentGridRepositoryProvider, gridRepositoryProvider, RepoModule_ProvideSessionFactory.create(), appPreferencesProvider, responseRepositoryProvider, groupRepositoryProvider, topicRepositoryProvider, userRepositoryProvider);
      // apiConfigProvider comes from the outer component. groupRepositoryProvider and
      // topicRepositoryProvider are this subcomponent's own fields.
      this.playbackViewModelProvider = PlaybackViewModel_Factory.create(appPreferencesProvider, apiConfigProvider, groupRepositoryProvider, topicRepositoryProvider);
      this.topicEditViewModelProvider = TopicEditViewModel_Factory.create(userRepositoryProvider, uploadRepositoryProvider, topicRepositoryProvider);
      this.stickerPickerViewModelProvider = StickerPickerViewModel_Factory.create(stickerRepositoryProvider);
      this.topicLanguagesViewModelProvider = TopicLanguagesViewModel_Factory.create(topicRepositoryProvider);
      // topicRepositoryProvider is the only dependency of both the languages and the settings view
      // model factories. Every assignment above must stay in place before viewModelProviders reads
      // these fields.
      this.topicSettingsViewModelProvider = TopicSettingsViewModel_Factory.create(topicRepositoryProvider);
    }

    /**
     * The single entry point the fragment's injector exposes. It delegates so that the
     * member-injection steps live in one place.
     */
    @Override
    public void inject(AuthenticationFragment fragment) {
      injectAuthenticationFragment(fragment);
    }

    /**
     * Sets the fragment's view model factory, currently the only member injected. Returns the same
     * instance so the call can be chained.
     */
    private AuthenticationFragment injectAuthenticationFragment(AuthenticationFragment instance) {
      // The factory built here holds all 26 view model entries from viewModelProviders. This
      // fragment can therefore obtain any of those view models, not only its own.
      AuthenticationFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    /**
     * Maps each view model class to its factory for ViewModelFactory to look up. The expected size
     * of 26 equals the number of put calls, so the builder does not need to grow.
     */
    private Map<Class<? extends ViewModel>, lg.a_2<ViewModel>> viewModelProviders() {
      // GroupEditViewModel_Factory.create() is called inline, so each call to this method creates
      // that entry anew, while every other entry comes from a field. The casts drop each factory's
      // specific type so that it fits the shared value type.
      return ImmutableMap.<Class<? extends ViewModel>, lg.a_2<ViewModel>>builderWithExpectedSize(26).put(WelcomeViewModel.class, (lg.a_2) welcomeViewModelProvider).put(RecorderViewModel.class, (lg.a_2) recorderViewModelProvider).put(PlaybackSettingsViewModel.class, (lg.a_2) playbackSettingsViewModelProvider).put(SplashViewModel.class, (lg.a_2) splashViewModelProvider).put(OnboardingPromptViewModel.class, (lg.a_2) onboardingPromptViewModelProvider).put(QrScanViewModel.class, (lg.a_2) qrScanViewModelProvider).put(StickerViewModel.class, (lg.a_2) stickerViewModelProvider).put(ResponseDetailViewModel.class, (lg.a_2) responseDetailViewModelProvider).put(MixtapeViewModel.class, (lg.a_2) mixtapeViewModelProvider).put(GroupViewModel.class, (lg.a_2) groupViewModelProvider).put(TopicConsumptionViewModel.class, (lg.a_2) topicConsumptionViewModelProvider).put(GroupEditViewModel.class, (lg.a_2) GroupEditViewModel_Factory.create()).put(GroupDetailViewModel.class, (lg.a_2) groupDetailViewModelProvider).put(GroupThemesViewModel.class, (lg.a_2) groupThemesViewModelProvider).put(ProfileViewModel.class, (lg.a_2) profileViewModelProvider).put(AccountViewModel.class, (lg.a_2) accountViewModelProvider).put(AuthenticationViewModel.class, (lg.a_2) authenticationViewModelProvider).put(AuthViewModel.class, (lg.a_2) authViewModelProvider).put(TopicFragmentViewModel.class, (lg.a_2) topicFragmentViewModelProvider).put(ResponseViewModel.class, (lg.a_2) responseViewModelProvider).put(RepliesViewModel.class, (lg.a_2) repliesViewModelProvider).put(PlaybackViewModel.class, (lg.a_2) playbackViewModelProvider).put(TopicEditViewModel.class, (lg.a_2) topicEditViewModelProvider).put(StickerPickerViewModel.class, (lg.a_2) stickerPickerViewModelProvider).put(TopicLanguagesViewModel.class, (lg.a_2) topicLanguagesViewModelProvider).put(TopicSettingsViewModel.class, (lg.a_2) topicSettingsViewModelProvider).a();
    }
  }

  /**
   * Hands out a new ProfileFragmentSubcomponent for each fragment. A null argument is rejected
   * before construction.
   */
  private final class ProfileFragmentSubcomponentBuilder implements ProfileFragmentInjector.Builder {
    @Override
    public ProfileFragmentInjector create(ProfileFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProfileFragmentSubcomponent(fragment);
    }
  }

  /**
   * Produces a GroupFragmentComponent per GroupFragment. It mirrors the other builders: a null
   * check, then a fresh subcomponent.
   */
  private final class GroupFragmentSubcomponentBuilder implements GroupFragmentComponent.Builder {
    @Override
    public GroupFragmentComponent create(GroupFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GroupFragmentSubcomponent(fragment);
    }
  }

  /**
   * Has no per-instance state. Its only dependency is read from the outer component at injection
   * time.
   */
  private final class AuthenticationDialogSubcomponent implements AuthenticationDialogFragmentInjector {
    /**
     * Takes the fragment to fit the builder's create signature but keeps no reference to it.
     */
    private AuthenticationDialogSubcomponent(AuthenticationDialogFragment fragment) {
    }

    /**
     * Calls appPreferencesProvider.get() on each injection and sets the result into the fragment.
     * Whatever that provider returns at that moment is what the fragment receives.
     */
    private AuthenticationDialogFragment injectAuthenticationDialogFragment(AuthenticationDialogFragment instance) {
      // The outer field must already be assigned when inject runs. Otherwise calling get() on it
      // throws a NullPointerException.
      AuthenticationDialogFragment_MembersInjector.injectPreferences(instance, appPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(AuthenticationDialogFragment fragment) {
      injectAuthenticationDialogFragment(fragment);
    }
  }

  /**
   * Rejects a null dialog fragment, then returns a new AuthenticationDialogSubcomponent for it.
   */
  private final class AuthenticationDialogSubcomponentBuilder implements AuthenticationDialogFragmentInjector.Builder {
    @Override
    public AuthenticationDialogFragmentInjector create(AuthenticationDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AuthenticationDialogSubcomponent(fragment);
    }
  }

  /**
   * Creates one AccountActivitySubcomponent per AccountActivity passed in, after the same null
   * check used by the other builders.
   */
  private final class AccountActivitySubcomponentBuilder implements AccountActivityInjector.Builder {
    @Override
    public AccountActivityInjector create(AccountActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AccountActivitySubcomponent(activity);
    }
  }

  /**
   * Creates a new ConsumptionActivitySubcomponent for each ConsumptionActivity after checking it
   * is not null.
   */
  private final class ConsumptionActivitySubcomponentBuilder implements ConsumptionActivityInjector.Builder {
    @Override
    public ConsumptionActivityInjector create(ConsumptionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ConsumptionActivitySubcomponent(activity);
    }
  }

  /**
   * Entry into AuthenticationFragmentSubcomponent. Each create call runs that subcomponent's full
   * initialize, so its repository and view model factories are rebuilt once per fragment passed
   * here.
   */
  private final class AuthenticationFragmentSubcomponentBuilder implements AuthenticationFragmentInjector.Builder {
    @Override
    public AuthenticationFragmentInjector create(AuthenticationFragment fragment) {
      // The null check happens before the subcomponent constructor runs, so a null fragment never
      // reaches initialize.
      Preconditions.checkNotNull(fragment);
      // Construction alone readies all of this subcomponent's providers. The caller still has to
      // call inject for the fragment to receive its ViewModelFactory.
      return new AuthenticationFragmentSubcomponent(fragment);
    }
  }

  /**
   * Wires ZenbelorPlaybackSettingsBottomSheetDialogFragment through PlaybackSettingsSubcomponent,
   * one per create call.
   */
  private final class PlaybackSettingsSubcomponentBuilder implements PlaybackSettingsInjector.Builder {
    /**
     * Same contract as the other builders: one argument, which is checked and then handed to a new
     * subcomponent.
     */
    @Override
    public PlaybackSettingsInjector create(ZenbelorPlaybackSettingsBottomSheetDialogFragment fragment) {
      // Throws a NullPointerException for a null bottom sheet fragment instead of creating a
      // subcomponent for it.
      Preconditions.checkNotNull(fragment);
      // A new PlaybackSettingsSubcomponent is returned on every call, so repeated calls for the
      // same fragment give separate instances.
      return new PlaybackSettingsSubcomponent(fragment);
    }
  }
}
