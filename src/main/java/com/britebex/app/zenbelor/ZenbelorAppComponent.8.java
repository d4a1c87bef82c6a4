/*
 * Builds the app's dependency graph for injection. The outer component keeps app-wide providers in
 * fields, and small inner builder classes turn a non-null fragment or activity into a subcomponent
 * that injects it. GroupFragmentComponent builds its own thirty-five providers from those shared
 * fields in one initialize pass. It then gives each GroupFragment it injects a ViewModelFactory
 * backed by a map from class to provider. AuthenticationDialogSubcomponent has no graph of its own
 * and writes the preferences object straight into the dialog. GroupFragmentComponent copies the
 * outer provider references while it is being constructed, so reassigning an outer field later
 * does not reach a subcomponent that already exists.
 */
package com.britebex.app.zenbelor;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.zenbelor.api.ApiClient;
import com.zenbelor.api.ApiClientHolder;
import com.zenbelor.api.ApiConfig;
import com.zenbelor.api.ApiService;
import com.zenbelor.api.ProfileApi;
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
import com.zenbelor.core.repository.ResponseRepository;
import com.zenbelor.core.repository.StickerRepository;
import com.zenbelor.core.repository.UserRepository;
import com.zenbelor.core.repository.AppPreferences;
import com.zenbelor.core.util.ZenbelorPlaybackSettingsBottomSheetDialogFragment;
import com.zenbelor.core.welcome.WelcomeRepository;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment_MembersInjector;
import com.google.common.collect.ImmutableMap;

import dagger.internal.Preconditions;

import java.util.Map;

import di.AccountActivitySubcomponent;
import app.di.AccountCreationFragmentInjector;
import di.AppModule;
import di.AppSettingsActivityInjector;
import app.di.AugmentedQrFragmentInjector;
import di.AuthDialogActivityInjector;
import app.di.AuthenticationDialogFragmentInjector;
import app.di.AuthenticationFragmentInjector;
import di.BadgeFragmentInjector;
import di.ConsumptionActivitySubcomponent;
import di.DataModule;
import di.DialogFragmentInjector;
import app.di.DisplayNameFragmentInjector;
import di.FeedActivityInjector;
import app.di.FeedFragmentInjector;
import di.FeedListInjector;
import app.di.ZenbelorPlaybackSettingsInjector;
import app.di.GroupFragmentSubcomponent;
import di.GroupSettingsFragmentInjector;
import app.di.GroupThemePickerFragmentInjector;
import app.di.LanguagePickerFragmentInjector;
import app.di.MixtapeActivitySubcomponent;
import di.MixtapeFragmentInjector;
import app.di.PlainQrSubcomponent;
import app.di.ProfileFragmentInjector;
import di.ProfileViewFragmentInjector;
import di.PromptActivityInjector;
import app.di.RepliesBottomSheetInjector;
import di.RepositoryFragmentInjector;
import app.di.ResponseBottomSheetInjector;
import di.ResponseDetailFragmentInjector;
import di.ResponseFragmentInjector;
import app.di.StickerPickerFragmentInjector;
import app.di.TopicDetailsEntryFragmentInjector;
import app.di.TopicFragmentInjector;
import app.di.TopicSettingsFragmentInjector;
import app.di.WelcomeActivityInjector;
import inject.Provider;

// Dagger component of the app: holds the providers and the subcomponents that inject its
// activities and fragments.
public final class ZenbelorAppComponent implements ApplicationComponent {
  private Provider<LanguagePickerFragmentInjector.Builder>
      languagePickerFragmentInjectorBuilderProvider;

  private Provider<TopicFragmentInjector.Builder> topicFragmentInjectorBuilderProvider;

  private Provider<DialogFragmentInjector.Builder> dialogFragmentInjectorBuilderProvider;

  private Provider<GroupFragmentSubcomponent.Builder> groupFragmentSubcomponentBuilderProvider;

  private Provider<BadgeFragmentInjector.Builder> badgeFragmentInjectorBuilderProvider;

  private Provider<RepliesBottomSheetInjector.Builder>
      repliesBottomSheetInjectorBuilderProvider;

  private Provider<ResponseBottomSheetInjector.Builder>
      responseBottomSheetInjectorBuilderProvider;

  private Provider<GroupSettingsFragmentInjector.Builder>
      groupSettingsFragmentInjectorBuilderProvider;

  private Provider<AuthenticationFragmentInjector.Builder>
      authenticationFragmentInjectorBuilderProvider;

  /**
   * Context source for the session manager and the four upload helpers that GroupFragmentComponent
   * creates. Those factories receive this provider object itself, not a Context, so the field must
   * be non-null before a GroupFragmentComponent is constructed.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Database provider handed to the group repository and to the group and topic-fragment view
   * model factories inside GroupFragmentComponent.
   */
  private Provider<ZenbelorDatabase> provideDatabaseProvider;

  /**
   * Supplies AppPreferences and is the most widely shared provider here. It feeds the group
   * repository in two parameter slots, the session manager, thirteen of the view model factories,
   * and the preferences that AuthenticationDialogSubcomponent sets on each dialog.
   */
  private Provider<AppPreferences> provideRepositoryProvider;

  /**
   * Passed to ten view model factories in GroupFragmentComponent, among them splash, profile,
   * account, authentication and the topic-related ones.
   */
  private Provider<UserRepository> provideUserRepositoryProvider;

  /**
   * Consumed only through ApiRepository_Factory. Every view model that takes apiRepositoryProvider
   * therefore reaches the ApiClient indirectly rather than holding this provider.
   */
  private Provider<ApiClient> getApiClientProvider;

  /**
   * Typed as NetworkMonitor and passed as the last argument of the home view model factory.
   */
  private Provider<com.zenbelor.core.util.NetworkMonitor> provideSettingsProvider;

  private Provider<ConsumptionActivitySubcomponent.Builder>
      consumptionActivitySubcomponentBuilderProvider;

  /**
   * Normalizer wrapped by MediaHelper_Factory. The recorder and replies view models receive it
   * only through mediaHelperProvider.
   */
  private Provider<media.MediaNormalizer> getNormalizerProvider;

  private Provider<FeedActivityInjector.Builder> feedActivityInjectorBuilderProvider;

  private Provider<WelcomeActivityInjector.Builder> welcomeActivityInjectorBuilderProvider;

  /**
   * Response repository shared by the playback-settings, consumption, response-detail, group,
   * topic-fragment, response and replies view model factories.
   */
  private Provider<ResponseRepository> provideResponseRepositoryProvider;

  private Provider<MixtapeActivitySubcomponent.Builder>
      mixtapeActivitySubcomponentBuilderProvider;

  /**
   * Grid repository used by the response-detail, group, topic-fragment, response and replies view
   * model factories.
   */
  private Provider<GridRepository> provideGridRepositoryProvider;

  private Provider<PlainQrSubcomponent.Builder> plainQrSubcomponentBuilderProvider;

  /**
   * Feeds TopicRepository_Factory. Nine providers in GroupFragmentComponent depend on it through
   * topicRepositoryProvider.
   */
  private Provider<ApiService> apiServiceProvider;

  private Provider<AuthDialogActivityInjector.Builder> authDialogActivityInjectorBuilderProvider;

  /**
   * Sole repository input of the mixtape view model factory, paired there with the preferences
   * provider.
   */
  private Provider<MixtapeRepository> provideMixtapeRepositoryProvider;

  private Provider<AppSettingsActivityInjector.Builder>
      appSettingsActivityInjectorBuilderProvider;

  /**
   * Combined with uploadRemoteSourceProvider to build the profile repository inside
   * GroupFragmentComponent.
   */
  private Provider<ProfileApi> profileApiProvider;

  private Provider<PromptActivityInjector.Builder> promptActivityInjectorBuilderProvider;

  private Provider<FeedFragmentInjector.Builder> feedFragmentInjectorBuilderProvider;

  /**
   * Reaches the upload remote source, and through it the profile repository. This is a separate
   * path from getApiClientProvider, which only ApiRepository uses.
   */
  private Provider<ApiClientHolder> provideApiClientHolderProvider;

  private Provider<AccountActivitySubcomponent.Builder> accountActivitySubcomponentBuilderProvider;

  private Provider<FeedListInjector.Builder> feedListInjectorBuilderProvider;

  /**
   * Read by the home and splash view model factories.
   */
  private Provider<WelcomeRepository> welcomeRepositoryProvider;

  private Provider<AuthenticationDialogFragmentInjector.Builder>
      authenticationDialogFragmentInjectorBuilderProvider;

  /**
   * Put into each view model map as it stands, so every GroupFragmentComponent's map shares this
   * one outer provider object. The other map entries come from providers that each
   * GroupFragmentComponent builds for itself.
   */
  private Provider<AuthViewModel> authViewModelProvider;

  private Provider<ProfileViewFragmentInjector.Builder>
      profileViewFragmentInjectorBuilderProvider;

  /**
   * Configuration passed only to the playback view model factory.
   */
  private Provider<ApiConfig> apiConfigProvider;

  private Provider<TopicSettingsFragmentInjector.Builder>
      topicSettingsFragmentInjectorBuilderProvider;

  private Provider<ResponseFragmentInjector.Builder> responseFragmentInjectorBuilderProvider;

  private Provider<RepositoryFragmentInjector.Builder> repositoryFragmentInjectorBuilderProvider;

  private Provider<ResponseDetailFragmentInjector.Builder>
      responseDetailFragmentInjectorBuilderProvider;

  /**
   * Feeds the sticker picker view model factory and nothing else in the group graph.
   */
  private Provider<StickerRepository> stickerRepositoryProvider;

  private Provider<AugmentedQrFragmentInjector.Builder>
      augmentedQrFragmentInjectorBuilderProvider;

  private Provider<ZenbelorPlaybackSettingsInjector.Builder>
      playbackSettingsInjectorBuilderProvider;

  private Provider<MixtapeFragmentInjector.Builder> mixtapeFragmentInjectorBuilderProvider;

  private Provider<StickerPickerFragmentInjector.Builder>
      stickerPickerFragmentInjectorBuilderProvider;

  private Provider<TopicDetailsEntryFragmentInjector.Builder>
      topicDetailsEntryFragmentInjectorBuilderProvider;

  private Provider<DisplayNameFragmentInjector.Builder>
      displayNameFragmentInjectorBuilderProvider;

  private Provider<GroupThemePickerFragmentInjector.Builder>
      groupThemePickerFragmentInjectorBuilderProvider;

  /**
   * Final, so every constructor of the component has to assign it exactly once.
   */
  private final AppModule appModule;

  private final DataModule dataModule;

  /**
   * These nested classes are inner (non-static) classes. Every builder and subcomponent reads the
   * outer component's provider fields through ZenbelorAppComponent.this, so those fields must
   * already be assigned when create or inject is called.
   */
  private final class GroupFragmentSubcomponentBuilder implements GroupFragmentSubcomponent.Builder {
    /**
     * A null fragment fails here with a NullPointerException before any wiring happens. Each call
     * returns a new GroupFragmentComponent, so the whole group provider graph is rebuilt on every
     * create.
     */
    @Override
    public GroupFragmentSubcomponent create(GroupFragment arg) {
      Preconditions.checkNotNull(arg);
      return new GroupFragmentComponent(arg);
    }
  }

  private final class ProfileFragmentSubcomponentBuilder
      implements ProfileFragmentInjector.Builder {
    /**
     * Same null check as the group builder. Each call constructs a separate subcomponent for the
     * given profile fragment.
     */
    @Override
    public ProfileFragmentInjector create(ProfileFragment arg) {
      Preconditions.checkNotNull(arg);
      return new ProfileSubcomponent(arg);
    }
  }

  private final class AccountCreationSubcomponentBuilder
      implements AccountCreationFragmentInjector.Builder {
    @Override
    public AccountCreationFragmentInjector create(AccountCreationFragment arg) {
      Preconditions.checkNotNull(arg);
      return new AccountCreationSubcomponent(arg);
    }
  }

  private final class AuthenticationDialogSubcomponentBuilder
      implements AuthenticationDialogFragmentInjector.Builder {
    @Override
    public AuthenticationDialogFragmentInjector create(AuthenticationDialogFragment arg) {
      // The null check runs before construction, so a null dialog never reaches the inject path.
      Preconditions.checkNotNull(arg);
      return new AuthenticationDialogSubcomponent(arg);
    }
  }

  private final class PlaybackSettingsSubcomponentBuilder
      implements ZenbelorPlaybackSettingsInjector.Builder {
    @Override
    public ZenbelorPlaybackSettingsInjector create(ZenbelorPlaybackSettingsBottomSheetDialogFragment arg) {
      Preconditions.checkNotNull(arg);
      return new PlaybackSettingsSubcomponent(arg);
    }
  }

  /**
   * Holds no providers of its own. Everything it injects is read from the outer component at
   * inject time, not at construction.
   */
  private final class AuthenticationDialogSubcomponent
      implements AuthenticationDialogFragmentInjector {
    @Override
    public void inject(AuthenticationDialogFragment arg) {
      injectAuthenticationDialogFragment(arg);
    }

    private AuthenticationDialogSubcomponent(AuthenticationDialogFragment arg) {}

    private AuthenticationDialogFragment injectAuthenticationDialogFragment(AuthenticationDialogFragment instance) {
      // get() runs on every injection, so the dialog receives whatever AppPreferences the provider
      // returns at that moment. If this outer field were still null, the failure would surface
      // here as a NullPointerException, not in create.
      AuthenticationDialogFragment_MembersInjector.injectPreferences(instance, ZenbelorAppComponent.this.provideRepositoryProvider.get());
      return instance;
    }
  }

  private final class AccountActivitySubcomponentBuilder
      implements AccountActivitySubcomponent.Builder {
    @Override
    public AccountActivitySubcomponent create(AccountActivity arg) {
      Preconditions.checkNotNull(arg);
      return new AccountActivitySubcomponentImpl(arg);
    }
  }

  private final class ConsumptionActivitySubcomponentBuilder
      implements ConsumptionActivitySubcomponent.Builder {
    @Override
    public ConsumptionActivitySubcomponent create(ConsumptionActivity arg) {
      // The activity must be non-null. The subcomponent is built anew for each create call.
      Preconditions.checkNotNull(arg);
      return new ConsumptionActivitySubcomponentImpl(arg);
    }
  }

  private final class GroupFragmentComponent implements GroupFragmentSubcomponent {
    /**
     * Each field below is assigned once, inside initialize, and is read both by later initialize
     * steps and by the view model map. Their declaration order says nothing about the order in
     * which they must be wired.
     */
    private Provider<AuthenticationViewModel> authenticationViewModelProvider;

    private Provider<TopicFragmentViewModel> topicFragmentViewModelProvider;

    private Provider<ResponseViewModel> responseViewModelProvider;

    private Provider<RepliesViewModel> repliesViewModelProvider;

    private Provider<com.zenbelor.core.playback.PlaybackViewModel> playbackViewModelProvider;

    private Provider<com.zenbelor.core.topic.TopicSettingsViewModel> topicSettingsViewModelProvider;

    private Provider<com.zenbelor.core.topic.StickerPickerViewModel> stickerPickerViewModelProvider;

    private Provider<com.zenbelor.core.topic.TopicLanguagesViewModel> topicLanguagesViewModelProvider;

    private Provider<com.zenbelor.core.topic.TopicDetailsViewModel> topicDetailsViewModelProvider;

    /**
     * Input to the home, response-detail, group, topic-fragment, response and replies view model
     * factories. It is assigned first in initialize so that each of those factories receives it
     * already set.
     */
    private Provider<com.zenbelor.core.repository.GroupRepository> groupRepositoryProvider;

    /**
     * Used by nine factories: home, response-detail, group, group-detail, group-edit,
     * topic-fragment, response, replies and playback.
     */
    private Provider<com.zenbelor.core.repository.ApiRepository> apiRepositoryProvider;

    /**
     * Shared by the home, splash and prompt view models, so all three build on the same session
     * manager provider.
     */
    private Provider<session.SessionManager> sessionManagerProvider;

    private Provider<home.HomeViewModel> homeViewModelProvider;

    private Provider<com.zenbelor.core.recorder.upload.UploadManager> uploadManagerProvider;

    private Provider<com.zenbelor.core.recorder.upload.UploadWorker> uploadWorkerProvider;

    /**
     * Tracker, notifier and media helper are each shared between the recorder and replies view
     * model factories.
     */
    private Provider<com.zenbelor.core.recorder.upload.UploadTracker> uploadTrackerProvider;

    private Provider<com.zenbelor.core.recorder.upload.UploadNotifier> uploadNotifierProvider;

    private Provider<media.MediaHelper> mediaHelperProvider;

    private Provider<RecorderViewModel> recorderViewModelProvider;

    private Provider<com.zenbelor.core.util.PlaybackSettingsViewModel> playbackSettingsViewModelProvider;

    private Provider<com.zenbelor.core.onboarding.splash.SplashViewModel> splashViewModelProvider;

    private Provider<com.zenbelor.core.onboarding.prompt.PromptViewModel> promptViewModelProvider;

    private Provider<QrScanViewModel> qrScanViewModelProvider;

    private Provider<badge.BadgeViewModel> badgeViewModelProvider;

    /**
     * Needed by nine factories, from response-detail to topic-details. Its assignment therefore
     * sits ahead of every one of them in initialize.
     */
    private Provider<com.zenbelor.core.repository.TopicRepository> topicRepositoryProvider;

    private Provider<ResponseDetailViewModel> responseDetailViewModelProvider;

    private Provider<com.zenbelor.core.mixtapes.MixtapeViewModel> mixtapeViewModelProvider;

    private Provider<GroupViewModel> groupViewModelProvider;

    private Provider<com.zenbelor.core.consumption.view.ConsumptionViewModel> consumptionViewModelProvider;

    /**
     * Its only consumer is the profile repository factory, which is why it is built immediately
     * before that repository.
     */
    private Provider<com.zenbelor.core.recorder.upload.UploadRemoteSource> uploadRemoteSourceProvider;

    /**
     * Feeds the group-detail, profile and topic-settings view model factories.
     */
    private Provider<com.zenbelor.core.repository.ProfileRepository> profileRepositoryProvider;

    private Provider<com.zenbelor.core.group.GroupDetailViewModel> groupDetailViewModelProvider;

    private Provider<com.zenbelor.core.group.GroupEditViewModel> groupEditViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<com.zenbelor.core.profile.viewmodel.AccountViewModel> accountViewModelProvider;

    /**
     * Order is the rule here. Each factory stores the provider references it is given at the
     * moment create is called, so a local provider passed before its own assignment would be
     * captured as null. For example, swapping the two lines that build uploadRemoteSourceProvider
     * and profileRepositoryProvider would hand the profile repository a null upload source, and
     * the group-detail, profile and topic-settings view models would inherit that null.
     */
    private void initialize(final GroupFragment arg) {
      // The preferences provider fills both the first and the fourth parameter. The dispatcher
      // comes from a fresh DispatcherProvider_Factory.create() call rather than from a stored
      // field.
      groupRepositoryProvider = com.zenbelor.core.repository.GroupRepository_Factory.create(ZenbelorAppComponent.this.provideRepositoryProvider, ZenbelorAppComponent.this.provideDatabaseProvider, coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.provideRepositoryProvider);
      apiRepositoryProvider = com.zenbelor.core.repository.ApiRepository_Factory.create(ZenbelorAppComponent.this.getApiClientProvider);
      sessionManagerProvider = session.SessionManager_Factory.create(ZenbelorAppComponent.this.provideRepositoryProvider, ZenbelorAppComponent.this.provideContextProvider);
      // Mixes outer providers (welcome, preferences, settings) with three that were built on the
      // lines just above. This only works because those three lines come first.
      homeViewModelProvider = home.HomeViewModel_Factory.create(ZenbelorAppComponent.this.welcomeRepositoryProvider, groupRepositoryProvider, apiRepositoryProvider, sessionManagerProvider, ZenbelorAppComponent.this.provideRepositoryProvider, ZenbelorAppComponent.this.provideSettingsProvider);
      uploadManagerProvider = com.zenbelor.core.recorder.upload.UploadManager_Factory.create(ZenbelorAppComponent.this.provideContextProvider);
      uploadWorkerProvider = com.zenbelor.core.recorder.upload.UploadWorker_Factory.create(ZenbelorAppComponent.this.provideContextProvider);
      uploadTrackerProvider = com.zenbelor.core.recorder.upload.UploadTracker_Factory.create(ZenbelorAppComponent.this.provideContextProvider);
      uploadNotifierProvider = com.zenbelor.core.recorder.upload.UploadNotifier_Factory.create(ZenbelorAppComponent.this.provideContextProvider);
      mediaHelperProvider = media.MediaHelper_Factory.create(ZenbelorAppComponent.this.getNormalizerProvider);
      // UploadState and the dispatcher are created inline here, and each view model factory makes
      // its own create call for them.
      recorderViewModelProvider = com.zenbelor.core.recorder.RecorderViewModel_Factory.create(uploadManagerProvider, uploadWorkerProvider, uploadTrackerProvider, uploadNotifierProvider, mediaHelperProvider, com.zenbelor.core.recorder.upload.UploadState_Factory.create(), coroutines.DispatcherProvider_Factory.create(),
          ZenbelorAppComponent.this.provideRepositoryProvider);
      playbackSettingsViewModelProvider = com.zenbelor.core.util.PlaybackSettingsViewModel_Factory.create(ZenbelorAppComponent.this.provideResponseRepositoryProvider, ZenbelorAppComponent.this.provideRepositoryProvider);
      splashViewModelProvider = com.zenbelor.core.onboarding.splash.SplashViewModel_Factory.create(ZenbelorAppComponent.this.welcomeRepositoryProvider, ZenbelorAppComponent.this.provideUserRepositoryProvider, sessionManagerProvider);
      promptViewModelProvider = com.zenbelor.core.onboarding.prompt.PromptViewModel_Factory.create(sessionManagerProvider);
      qrScanViewModelProvider = com.zenbelor.core.qr.QrScanViewModel_Factory.create(ZenbelorAppComponent.this.provideRepositoryProvider);
      badgeViewModelProvider = badge.BadgeViewModel_Factory.create(ZenbelorAppComponent.this.provideRepositoryProvider);
      topicRepositoryProvider = com.zenbelor.core.repository.TopicRepository_Factory.create(ZenbelorAppComponent.this.apiServiceProvider);
      // The topic repository it needs was assigned on the line before, which keeps the ordering
      // rule in initialize intact.
      responseDetailViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModel_Factory.create(groupRepositoryProvider, ZenbelorAppComponent.this.provideGridRepositoryProvider, coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.provideRepositoryProvider, ZenbelorAppComponent.this.provideResponseRepositoryProvider, apiRepositoryProvider,
          topicRepositoryProvider, ZenbelorAppComponent.this.provideUserRepositoryProvider);
      mixtapeViewModelProvider = com.zenbelor.core.mixtapes.MixtapeViewModel_Factory.create(ZenbelorAppComponent.this.provideMixtapeRepositoryProvider, ZenbelorAppComponent.this.provideRepositoryProvider);
      groupViewModelProvider = com.zenbelor.core.consumption.viewmodel.GroupViewModel_Factory.create(ZenbelorAppComponent.this.provideGridRepositoryProvider, groupRepositoryProvider, coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.provideRepositoryProvider, ZenbelorAppComponent.this.provideResponseRepositoryProvider, apiRepositoryProvider,
          ZenbelorAppComponent.this.provideDatabaseProvider, topicRepositoryProvider, ZenbelorAppComponent.this.provideUserRepositoryProvider);
      // The feed mapper is created inline and is not shared with any other factory.
      consumptionViewModelProvider = com.zenbelor.core.consumption.view.ConsumptionViewModel_Factory.create(ZenbelorAppComponent.this.provideRepositoryProvider, ZenbelorAppComponent.this.provideResponseRepositoryProvider, com.zenbelor.core.feed.FeedMapper_Factory.create());
      uploadRemoteSourceProvider = com.zenbelor.core.recorder.upload.UploadRemoteSource_Factory.create(ZenbelorAppComponent.this.provideApiClientHolderProvider);
      // Depends on uploadRemoteSourceProvider from the preceding line.
      profileRepositoryProvider = com.zenbelor.core.repository.ProfileRepository_Factory.create(ZenbelorAppComponent.this.profileApiProvider,
          uploadRemoteSourceProvider);
      groupDetailViewModelProvider = com.zenbelor.core.group.GroupDetailViewModel_Factory.create(apiRepositoryProvider, profileRepositoryProvider);
      groupEditViewModelProvider = com.zenbelor.core.group.GroupEditViewModel_Factory.create(apiRepositoryProvider);
      profileViewModelProvider = com.zenbelor.core.profile.viewmodel.ProfileViewModel_Factory.create(ZenbelorAppComponent.this.provideUserRepositoryProvider, profileRepositoryProvider);
      accountViewModelProvider = com.zenbelor.core.profile.viewmodel.AccountViewModel_Factory.create(ZenbelorAppComponent.this.provideUserRepositoryProvider);
      // AuthenticationViewModel is built here per subcomponent. AuthViewModel, a different class,
      // comes from the outer component's field instead.
      authenticationViewModelProvider = com.zenbelor.core.auth.viewmodel.AuthenticationViewModel_Factory.create(ZenbelorAppComponent.this.provideUserRepositoryProvider);
      topicFragmentViewModelProvider = com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModel_Factory.create(ZenbelorAppComponent.this.provideRepositoryProvider, groupRepositoryProvider, ZenbelorAppComponent.this.provideGridRepositoryProvider, coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.provideResponseRepositoryProvider, apiRepositoryProvider,
          topicRepositoryProvider, ZenbelorAppComponent.this.provideDatabaseProvider, ZenbelorAppComponent.this.provideUserRepositoryProvider);
      responseViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseViewModel_Factory.create(groupRepositoryProvider, ZenbelorAppComponent.this.provideGridRepositoryProvider, coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.provideRepositoryProvider, ZenbelorAppComponent.this.provideResponseRepositoryProvider, apiRepositoryProvider,
          topicRepositoryProvider, ZenbelorAppComponent.this.provideUserRepositoryProvider);
      repliesViewModelProvider = com.zenbelor.core.consumption.viewmodel.RepliesViewModel_Factory.create(uploadTrackerProvider, mediaHelperProvider, uploadNotifierProvider, groupRepositoryProvider, ZenbelorAppComponent.this.provideGridRepositoryProvider, coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.provideRepositoryProvider,
          ZenbelorAppComponent.this.provideResponseRepositoryProvider, apiRepositoryProvider, topicRepositoryProvider, ZenbelorAppComponent.this.provideUserRepositoryProvider);
      // The only factory in the group graph that takes apiConfigProvider.
      playbackViewModelProvider = com.zenbelor.core.playback.PlaybackViewModel_Factory.create(ZenbelorAppComponent.this.provideRepositoryProvider, ZenbelorAppComponent.this.apiConfigProvider, apiRepositoryProvider, topicRepositoryProvider);
      topicSettingsViewModelProvider = com.zenbelor.core.topic.TopicSettingsViewModel_Factory.create(ZenbelorAppComponent.this.provideUserRepositoryProvider, profileRepositoryProvider, topicRepositoryProvider);
      stickerPickerViewModelProvider = com.zenbelor.core.topic.StickerPickerViewModel_Factory.create(ZenbelorAppComponent.this.stickerRepositoryProvider);
      topicLanguagesViewModelProvider = com.zenbelor.core.topic.TopicLanguagesViewModel_Factory.create(topicRepositoryProvider);
      topicDetailsViewModelProvider = com.zenbelor.core.topic.TopicDetailsViewModel_Factory.create(topicRepositoryProvider);
    }

    /**
     * Delegates to injectFeedFragment, and its return value is discarded. Because initialize runs
     * in the constructor, every provider the map reads is already set when inject runs.
     */
    @Override
    public void inject(GroupFragment arg) {
      injectFeedFragment(arg);
    }

    /**
     * Hands the fragment to the FeedFragment members injector, which receives a factory newly
     * built for this injection.
     */
    private GroupFragment injectFeedFragment(GroupFragment instance) {
      com.zenbelor.core.consumption.view.fragment.FeedFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    /**
     * Each call wraps a new map in a new ViewModelFactory. Repeated injections get distinct
     * factories, but the providers inside them are the same objects.
     */
    private viewmodel.ViewModelFactory createViewModelFactory(
        ) {
      return new viewmodel.ViewModelFactory(createViewModelFactoryViewModelMap());
    }

    // Maps each view model class to the provider that creates it.
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelFactoryViewModelMap(
        ) {
      // Twenty-six entries are put, which matches the expected-size hint. The hint only pre-sizes
      // the builder and is not enforced. The raw Provider casts are needed because a Provider of a
      // specific view model is not a Provider<ViewModel> under Java generics. Guava's build()
      // throws IllegalArgumentException on a duplicate key, so adding a class twice would fail at
      // injection time. Looking up GroupViewModel.class, for example, yields
      // groupViewModelProvider. GroupThemeViewModel has no stored field, and a new factory call is
      // made for it each time the map is built.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(26)
          .put(home.HomeViewModel.class, (Provider) homeViewModelProvider).put(RecorderViewModel.class, (Provider) recorderViewModelProvider).put(com.zenbelor.core.util.PlaybackSettingsViewModel.class, (Provider) playbackSettingsViewModelProvider)
          .put(com.zenbelor.core.onboarding.splash.SplashViewModel.class, (Provider) splashViewModelProvider)
          .put(com.zenbelor.core.onboarding.prompt.PromptViewModel.class, (Provider) promptViewModelProvider).put(QrScanViewModel.class, (Provider) qrScanViewModelProvider)
          .put(badge.BadgeViewModel.class, (Provider) badgeViewModelProvider).put(ResponseDetailViewModel.class, (Provider) responseDetailViewModelProvider).put(com.zenbelor.core.mixtapes.MixtapeViewModel.class, (Provider) mixtapeViewModelProvider)
          .put(GroupViewModel.class, (Provider) groupViewModelProvider).put(com.zenbelor.core.consumption.view.ConsumptionViewModel.class, (Provider) consumptionViewModelProvider)
          .put(com.zenbelor.core.group.GroupThemeViewModel.class, (Provider) com.zenbelor.core.group.GroupThemeViewModel_Factory.create())
          .put(com.zenbelor.core.group.GroupDetailViewModel.class, (Provider) groupDetailViewModelProvider).put(com.zenbelor.core.group.GroupEditViewModel.class, (Provider) groupEditViewModelProvider)
          .put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(com.zenbelor.core.profile.viewmodel.AccountViewModel.class, (Provider) accountViewModelProvider)
          .put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider).put(AuthViewModel.class, (Provider) ZenbelorAppComponent.this.authViewModelProvider)
          .put(TopicFragmentViewModel.class, (Provider) topicFragmentViewModelProvider).put(ResponseViewModel.class, (Provider) responseViewModelProvider).put(RepliesViewModel.class, (Provider) repliesViewModelProvider)
          .put(com.zenbelor.core.playback.PlaybackViewModel.class, (Provider) playbackViewModelProvider).put(com.zenbelor.core.topic.TopicSettingsViewModel.class, (Provider) topicSettingsViewModelProvider)
          .put(com.zenbelor.core.topic.StickerPickerViewModel.class, (Provider) stickerPickerViewModelProvider).put(com.zenbelor.core.topic.TopicLanguagesViewModel.class, (Provider) topicLanguagesViewModelProvider)
          .put(com.zenbelor.core.topic.TopicDetailsViewModel.class, (Provider) topicDetailsViewModelProvider).build();
    }

    /**
     * Running initialize here guarantees that the fields are wired before inject can be called on
     * this instance.
     */
    private GroupFragmentComponent(GroupFragment arg) {
      initialize(arg);
    }
  }
}
