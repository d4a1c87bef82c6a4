/*
 * Assembles the app's object graph from Provider2 fields: application-wide providers at the top
 * level, and nested builder classes that turn one screen instance into an injector for that
 * screen. Each builder follows the same path: it rejects a null screen with a
 * NullPointerException, constructs the matching subcomponent, and the caller then calls inject on
 * it. Subcomponents share state only by reading the enclosing component's providers. The
 * authentication dialog resolves one provider per inject. The feed subcomponent chains factory
 * providers together in its constructor, then gives the fragment a ViewModelFactory keyed by
 * view-model class.
 */
package com.britebex.app.zenbelor;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.di.AccountActivityInjector;
import app.di.AccountCreationFragmentInjector;
import app.di.AccountCreationInjector;
import app.di.ActivityInjector;
import app.di.AlternateSubcomponent;
import app.di.AugmentedQrFragmentInjector;
import app.di.AuthenticationActivityInjector;
import app.di.AuthenticationDialogFragmentInjector;
import app.di.BadgeFragmentInjector;
import app.di.CameraFragmentInjector;
import app.di.ConsumptionActivityInjector;
import app.di.DatabaseModule;
import app.di.DialogFragmentInjector;
import app.di.DisplayNameFragmentInjector;
import app.di.FeedFragmentInjector;
import app.di.FeedPresenterInjector;
import app.di.FeedSubcomponentInjector;
import app.di.ZenbelorPlaybackSettingsInjector;
import app.di.GroupFragmentSubcomponent;
import app.di.GroupThemePickerFragmentInjector;
import app.di.LanguagePickerFragmentInjector;
import app.di.MixtapeActivitySubcomponent;
import app.di.MixtapeFragmentInjector;
import app.di.PlainQrSubcomponent;
import app.di.ProfileFragmentInjector;
import app.di.ProfileInjector;
import app.di.ProfileSettingsInjector;
import app.di.PromptFragmentInjector;
import app.di.RepliesBottomSheetInjector;
import app.di.RepositoryFragmentInjector;
import app.di.ResponseBottomSheetInjector;
import app.di.ResponseDetailFragmentInjector;
import app.di.StickerPickerFragmentInjector;
import app.di.TopicDetailsEntryFragmentInjector;
import app.di.TopicSettingsFragmentInjector;
import app.di.UploadModule;
import app.di.WelcomeActivityInjector;
import app.bravezo.WelcomeViewModel;
import app.bravezo.WelcomeViewModelFactory;
import badge.BadgeViewModel;
import badge.BadgeViewModelFactory;
import clock.ClockProvider;
import com.zenbelor.api.ApiClient;
import com.zenbelor.api.ApiService;
import com.zenbelor.api.PlaybackApi;
import com.zenbelor.api.UploadApi;
import com.zenbelor.api.UploadClient;
import com.zenbelor.core.auth.view.AccountCreationFragment;
import com.zenbelor.core.auth.viewmodel.AuthViewModel;
import com.zenbelor.core.auth.viewmodel.AuthenticationViewModel;
import com.zenbelor.core.auth.viewmodel.AuthenticationViewModelFactory;
import com.zenbelor.core.consumption.GridRepository;
import com.zenbelor.core.consumption.view.ConsumptionActivity;
import com.zenbelor.core.consumption.view.ConsumptionViewModel;
import com.zenbelor.core.consumption.view.ConsumptionViewModelFactory;
import com.zenbelor.core.consumption.view.fragment.FeedFragment;
import com.zenbelor.core.consumption.view.fragment.FeedFragmentMembersInjector;
import com.zenbelor.core.consumption.view.fragment.GroupFragment;
import com.zenbelor.core.consumption.view.fragment.PlaybackFragmentMembersInjector;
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
import com.zenbelor.core.feed.FeedSettingsFactory;
import com.zenbelor.core.group.GroupEditViewModel;
import com.zenbelor.core.group.GroupEditViewModelFactory;
import com.zenbelor.core.group.GroupMembersViewModel;
import com.zenbelor.core.group.GroupMembersViewModelFactory;
import com.zenbelor.core.group.GroupThemeViewModel;
import com.zenbelor.core.group.GroupThemeViewModelFactory;
import com.zenbelor.core.mixtapes.MixtapeRepository;
import com.zenbelor.core.mixtapes.MixtapeViewModel;
import com.zenbelor.core.mixtapes.MixtapeViewModelFactory;
import com.zenbelor.core.onboarding.prompt.PromptViewModel;
import com.zenbelor.core.onboarding.prompt.PromptViewModelFactory;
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
import com.zenbelor.core.recorder.upload.UploadNotifier;
import com.zenbelor.core.recorder.upload.UploadNotifierFactory;
import com.zenbelor.core.recorder.upload.UploadQueue;
import com.zenbelor.core.recorder.upload.UploadQueueFactory;
import com.zenbelor.core.recorder.upload.UploadScheduler;
import com.zenbelor.core.recorder.upload.UploadSchedulerFactory;
import com.zenbelor.core.recorder.upload.UploadService;
import com.zenbelor.core.recorder.upload.UploadServiceFactory;
import com.zenbelor.core.recorder.upload.UploadSettingsFactory;
import com.zenbelor.core.recorder.upload.UploadStorage;
import com.zenbelor.core.recorder.upload.UploadStorageFactory;
import com.zenbelor.core.repository.AppPreferences;
import com.zenbelor.core.repository.ContentRepository;
import com.zenbelor.core.repository.ContentRepositoryFactory;
import com.zenbelor.core.repository.LocalDataRepository;
import com.zenbelor.core.repository.LocalDataRepositoryFactory;
import com.zenbelor.core.repository.RemoteDataRepository;
import com.zenbelor.core.repository.RemoteDataRepositoryFactory;
import com.zenbelor.core.repository.ResponseRepository;
import com.zenbelor.core.repository.StickerRepository;
import com.zenbelor.core.repository.UploadRepository;
import com.zenbelor.core.repository.UploadRepositoryFactory;
import com.zenbelor.core.repository.UserRepository;
import com.zenbelor.core.topic.TopicDetailsViewModel;
import com.zenbelor.core.topic.TopicDetailsViewModelFactory;
import com.zenbelor.core.topic.TopicSettingsViewModel;
import com.zenbelor.core.topic.TopicSettingsViewModelFactory;
import com.zenbelor.core.topic.TopicStickerViewModel;
import com.zenbelor.core.topic.TopicStickerViewModelFactory;
import com.zenbelor.core.topic.TopicViewModel;
import com.zenbelor.core.topic.TopicViewModelFactory;
import com.zenbelor.core.util.ZenbelorPlaybackSettingsBottomSheetDialogFragment;
import com.zenbelor.core.util.NetworkMonitor;
import com.zenbelor.core.util.PlaybackSettingsViewModel;
import com.zenbelor.core.util.PlaybackSettingsViewModelFactory;
import com.zenbelor.core.welcome.WelcomeRepository;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment;
import com.zenbelor.core.welcome.view.AuthenticationDialogMembersInjector;
import com.google.common.collect.ImmutableMap;

import dagger.internal.Preconditions;

import inject.Provider2;

import java.util.Map;

import media.MediaConfig;
import media.MediaHelper;
import media.MediaHelperFactory;
import onboarding.OnboardingRepository;
import onboarding.OnboardingRepositoryFactory;
import viewmodel.ViewModelFactory;

/**
 * Root component. It holds the app-wide providers and hands out per-screen subcomponents through
 * its nested Builder classes. The nested classes read the outer Provider2 fields through
 * ZenbelorAppComponent.this when they are built or inject. Those fields are not final and are not
 * set in any code here, so every field a subcomponent reads must be assigned before its builder's
 * create() runs. FeedFragmentComponent reads them in its constructor, so a null outer field at
 * that point is captured as null into its factories.
 */
public final class ZenbelorAppComponent implements ApplicationComponent {

  /**
   * Provider of the builder for feed-fragment injectors. Like the other builder-provider fields,
   * it is typed by an injector's Builder interface, and FeedFragmentBuilder at the bottom
   * implements that interface.
   */
  private Provider2<FeedFragmentInjector.Builder> feedFragmentBuilderProvider;

  private Provider2<StickerPickerFragmentInjector.Builder> stickerPickerFragmentBuilderProvider;

  private Provider2<RepositoryFragmentInjector.Builder> repositoryFragmentBuilderProvider;

  private Provider2<GroupFragmentSubcomponent.Builder> groupFragmentBuilderProvider;

  private Provider2<GroupThemePickerFragmentInjector.Builder> groupThemePickerFragmentBuilderProvider;

  private Provider2<TopicDetailsEntryFragmentInjector.Builder> topicDetailsEntryFragmentBuilderProvider;

  private Provider2<TopicSettingsFragmentInjector.Builder> topicSettingsFragmentBuilderProvider;

  private Provider2<FeedPresenterInjector.Builder> feedPresenterBuilderProvider;

  private Provider2<BadgeFragmentInjector.Builder> badgeFragmentBuilderProvider;

  /**
   * Passed unresolved to the onboarding factory and the four upload factories in
   * FeedFragmentComponent, so a Context is only requested when one of those providers is asked for
   * a value.
   */
  private Provider2<Context> contextProvider;

  /**
   * Captured by the local data repository, group and topic-fragment factories in
   * FeedFragmentComponent.initialize, which hold the provider itself rather than a database
   * instance.
   */
  private Provider2<ZenbelorDatabase> databaseProvider;

  /**
   * The most widely shared dependency. AuthenticationDialogSubcomponent resolves it with get() on
   * every inject. Most factories in FeedFragmentComponent.initialize capture it as a provider.
   * LocalDataRepositoryFactory receives it twice.
   */
  private Provider2<AppPreferences> appPreferencesProvider;

  /**
   * Captured by the splash, response detail, group, topic-fragment, response, replies, profile,
   * account, authentication and topic view-model factories of the feed subcomponent.
   */
  private Provider2<UserRepository> userRepositoryProvider;

  private Provider2<ApiService> apiServiceProvider;

  private Provider2<NetworkMonitor> networkMonitorProvider;

  private Provider2<MediaConfig> mediaConfigProvider;

  private Provider2<ConsumptionActivityInjector.Builder> consumptionActivityBuilderProvider;

  private Provider2<WelcomeActivityInjector.Builder> welcomeActivityBuilderProvider;

  private Provider2<AuthenticationActivityInjector.Builder> authenticationActivityBuilderProvider;

  private Provider2<ResponseRepository> responseRepositoryProvider;

  private Provider2<ActivityInjector.Builder> activityBuilderProvider;

  /**
   * Captured by the response detail, group, topic-fragment, response and replies factories; the
   * grid repository itself is only obtained when one of those providers is resolved.
   */
  private Provider2<GridRepository> gridRepositoryProvider;

  private Provider2<AlternateSubcomponent.Builder> alternateSubcomponentBuilderProvider;

  private Provider2<ApiClient> apiClientProvider;

  private Provider2<MixtapeActivitySubcomponent.Builder> mixtapeActivityBuilderProvider;

  private Provider2<MixtapeRepository> mixtapeRepositoryProvider;

  private Provider2<ProfileSettingsInjector.Builder> profileSettingsBuilderProvider;

  private Provider2<UploadApi> uploadApiProvider;

  private Provider2<AccountCreationInjector.Builder> accountCreationBuilderProvider;

  private Provider2<FeedSubcomponentInjector.Builder> feedSubcomponentBuilderProvider;

  private Provider2<UploadClient> uploadClientProvider;

  private Provider2<AccountActivityInjector.Builder> accountActivityBuilderProvider;

  private Provider2<AugmentedQrFragmentInjector.Builder> augmentedQrFragmentBuilderProvider;

  private Provider2<WelcomeRepository> welcomeRepositoryProvider;

  private Provider2<AuthenticationDialogFragmentInjector.Builder> authenticationDialogFragmentBuilderProvider;

  /**
   * Unlike the other view-model entries, this provider is not wrapped by a factory inside the feed
   * subcomponent. It goes straight into the view-model map under AuthViewModel.class, so whatever
   * instance policy it has applies unchanged.
   */
  private Provider2<AuthViewModel> authViewModelProvider;

  private Provider2<PlainQrSubcomponent.Builder> plainQrBuilderProvider;

  private Provider2<PlaybackApi> playbackApiProvider;

  private Provider2<PromptFragmentInjector.Builder> promptFragmentBuilderProvider;

  private Provider2<RepliesBottomSheetInjector.Builder> repliesBottomSheetBuilderProvider;

  private Provider2<ResponseBottomSheetInjector.Builder> responseBottomSheetBuilderProvider;

  private Provider2<MixtapeFragmentInjector.Builder> mixtapeFragmentBuilderProvider;

  private Provider2<StickerRepository> stickerRepositoryProvider;

  private Provider2<CameraFragmentInjector.Builder> cameraFragmentBuilderProvider;

  /**
   * Read with get() each time a feed fragment is injected, rather than captured when the
   * subcomponent is built. The fragment therefore receives whatever this provider yields at inject
   * time.
   */
  private Provider2<com.google.android.exoplayer2.upstream.d_2.a_2> dataSourceFactoryProvider;

  private Provider2<ZenbelorPlaybackSettingsInjector.Builder> playbackSettingsBuilderProvider;

  private Provider2<ResponseDetailFragmentInjector.Builder> responseDetailFragmentBuilderProvider;

  private Provider2<DisplayNameFragmentInjector.Builder> displayNameFragmentBuilderProvider;

  private Provider2<LanguagePickerFragmentInjector.Builder> languagePickerFragmentBuilderProvider;

  private Provider2<ProfileInjector.Builder> profileBuilderProvider;

  private Provider2<DialogFragmentInjector.Builder> dialogFragmentBuilderProvider;

  private final UploadModule appModule;

  private final DatabaseModule networkModule;

  /**
   * Same shape as every builder below: validate the screen instance, then wrap it in a new
   * subcomponent. Each create call returns a distinct injector.
   */
  private final class AccountCreationSubcomponentBuilder implements AccountCreationFragmentInjector.Builder {
    @Override
    public AccountCreationFragmentInjector create(AccountCreationFragment fragment) {
      // Dagger's checkNotNull throws NullPointerException on null, so no subcomponent is ever
      // built around a null fragment.
      Preconditions.checkNotNull(fragment);
      return new AccountCreationSubcomponent(fragment);
    }
  }

  private final class ProfileFragmentSubcomponentBuilder implements ProfileFragmentInjector.Builder {
    @Override
    public ProfileFragmentInjector create(ProfileFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProfileSubcomponent(fragment);
    }
  }

  /**
   * Returns a GroupFragmentComponent for the fragment once the null check passes; only the type of
   * the returned injector differs from the other builders.
   */
  private final class GroupFragmentSubcomponentBuilder implements GroupFragmentSubcomponent.Builder {
    @Override
    public GroupFragmentSubcomponent create(GroupFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GroupFragmentComponent(fragment);
    }
  }

  private final class PlaybackSettingsSubcomponentBuilder implements ZenbelorPlaybackSettingsInjector.Builder {
    @Override
    public ZenbelorPlaybackSettingsInjector create(ZenbelorPlaybackSettingsBottomSheetDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PlaybackSettingsSubcomponent(fragment);
    }
  }

  /**
   * Holds no fields of its own. Its only dependency, the preferences object, is fetched from the
   * enclosing component during inject instead of being stored at construction.
   */
  private final class AuthenticationDialogSubcomponent implements AuthenticationDialogFragmentInjector {
    private AuthenticationDialogFragment injectAuthenticationDialog(AuthenticationDialogFragment fragment) {
      // Resolved on every inject call and never cached here. Injecting two dialogs through one
      // subcomponent therefore calls get() twice, and each result depends on the outer provider's
      // own scoping.
      AuthenticationDialogMembersInjector.inject(fragment, ZenbelorAppComponent.this.appPreferencesProvider.get());
      return fragment;
    }

    @Override
    public void inject(AuthenticationDialogFragment fragment) {
      // The helper returns the fragment only for chaining; injection mutates the passed instance
      // in place, so dropping the return value loses nothing.
      injectAuthenticationDialog(fragment);
    }

    /**
     * The fragment argument satisfies the builder's create signature but is not kept; injection
     * targets whichever instance is later passed to inject.
     */
    private AuthenticationDialogSubcomponent(AuthenticationDialogFragment fragment) {
    }
  }

  private final class AuthenticationDialogSubcomponentBuilder implements AuthenticationDialogFragmentInjector.Builder {
    @Override
    public AuthenticationDialogFragmentInjector create(AuthenticationDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AuthenticationDialogSubcomponent(fragment);
    }
  }

  private final class AccountActivitySubcomponentBuilder implements AccountActivityInjector.Builder {
    @Override
    public AccountActivityInjector create(AccountActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AccountActivitySubcomponent(activity);
    }
  }

  private final class ConsumptionActivitySubcomponentBuilder implements ConsumptionActivityInjector.Builder {
    @Override
    public ConsumptionActivityInjector create(ConsumptionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ConsumptionActivitySubcomponent(activity);
    }
  }

  /**
   * Per-fragment graph. The constructor wires 35 provider fields once. Each inject call then
   * builds a fresh 26-entry class-to-provider map and a new ViewModelFactory over those same
   * providers.
   */
  private final class FeedFragmentComponent implements FeedFragmentInjector {
    private Provider2<AuthenticationViewModel> authenticationViewModelProvider;

    private Provider2<TopicFragmentViewModel> topicFragmentViewModelProvider;

    private Provider2<ResponseViewModel> responseViewModelProvider;

    private Provider2<RepliesViewModel> repliesViewModelProvider;

    private Provider2<PlaybackViewModel> playbackViewModelProvider;

    private Provider2<TopicViewModel> topicViewModelProvider;

    private Provider2<TopicStickerViewModel> topicStickerViewModelProvider;

    private Provider2<TopicDetailsViewModel> topicDetailsViewModelProvider;

    private Provider2<TopicSettingsViewModel> topicSettingsViewModelProvider;

    /**
     * Shared by the welcome, response detail, group, topic-fragment, response and replies
     * factories, all of which receive this same provider object.
     */
    private Provider2<LocalDataRepository> localDataRepositoryProvider;

    private Provider2<RemoteDataRepository> remoteDataRepositoryProvider;

    private Provider2<OnboardingRepository> onboardingRepositoryProvider;

    private Provider2<WelcomeViewModel> welcomeViewModelProvider;

    /**
     * This field and the next three are built from Context alone. The recorder and replies
     * factories share them, so both view models draw from the same upload providers.
     */
    private Provider2<UploadScheduler> uploadSchedulerProvider;

    private Provider2<UploadNotifier> uploadNotifierProvider;

    private Provider2<UploadQueue> uploadQueueProvider;

    private Provider2<UploadStorage> uploadStorageProvider;

    private Provider2<MediaHelper> mediaHelperProvider;

    private Provider2<RecorderViewModel> recorderViewModelProvider;

    private Provider2<PlaybackSettingsViewModel> playbackSettingsViewModelProvider;

    private Provider2<SplashViewModel> splashViewModelProvider;

    private Provider2<PromptViewModel> promptViewModelProvider;

    private Provider2<QrScanViewModel> qrScanViewModelProvider;

    private Provider2<BadgeViewModel> badgeViewModelProvider;

    /**
     * Captured by nine view-model factories, from response detail through topic settings, so it
     * must be assigned before any of them in initialize.
     */
    private Provider2<ContentRepository> contentRepositoryProvider;

    private Provider2<ResponseDetailViewModel> responseDetailViewModelProvider;

    private Provider2<MixtapeViewModel> mixtapeViewModelProvider;

    private Provider2<GroupViewModel> groupViewModelProvider;

    private Provider2<ConsumptionViewModel> consumptionViewModelProvider;

    private Provider2<UploadService> uploadServiceProvider;

    /**
     * Depends on uploadServiceProvider, and is in turn captured by the group edit, profile and
     * topic view-model factories.
     */
    private Provider2<UploadRepository> uploadRepositoryProvider;

    private Provider2<GroupEditViewModel> groupEditViewModelProvider;

    private Provider2<GroupMembersViewModel> groupMembersViewModelProvider;

    private Provider2<ProfileViewModel> profileViewModelProvider;

    private Provider2<AccountViewModel> accountViewModelProvider;

    /**
     * No caching: each call builds a new map and a new ViewModelFactory. injectFeedFragment calls
     * it once per inject, so every injected fragment gets its own factory instance even though the
     * providers behind it are shared.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelProviderMap());
    }

    /**
     * Each factory's create receives the current value of the fields passed to it, so every local
     * provider must be assigned on an earlier line than any line that passes it. For example, the
     * welcome provider needs the local, remote and onboarding providers from the three lines
     * above; moving it first would pass null references into WelcomeViewModelFactory. The fragment
     * parameter is not used.
     */
    private void initialize(FeedFragment fragment) {
      // ClockProvider.create() is called afresh here and in each later factory that needs a clock,
      // rather than being stored in a field.
      localDataRepositoryProvider = LocalDataRepositoryFactory.create(ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.databaseProvider, ClockProvider.create(), ZenbelorAppComponent.this.appPreferencesProvider);
      remoteDataRepositoryProvider = RemoteDataRepositoryFactory.create(ZenbelorAppComponent.this.apiServiceProvider);
      onboardingRepositoryProvider = OnboardingRepositoryFactory.create(ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.contextProvider);
      welcomeViewModelProvider = WelcomeViewModelFactory.create(ZenbelorAppComponent.this.welcomeRepositoryProvider, localDataRepositoryProvider, remoteDataRepositoryProvider, onboardingRepositoryProvider, ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.networkMonitorProvider);
      uploadSchedulerProvider = UploadSchedulerFactory.create(ZenbelorAppComponent.this.contextProvider);
      uploadNotifierProvider = UploadNotifierFactory.create(ZenbelorAppComponent.this.contextProvider);
      uploadQueueProvider = UploadQueueFactory.create(ZenbelorAppComponent.this.contextProvider);
      uploadStorageProvider = UploadStorageFactory.create(ZenbelorAppComponent.this.contextProvider);
      // Completes the inputs the recorder factory needs: the scheduler, notifier, queue and
      // storage from the four lines above, plus this media helper.
      mediaHelperProvider = MediaHelperFactory.create(ZenbelorAppComponent.this.mediaConfigProvider);
      // Every local provider passed here is assigned on the five lines above. The upload settings
      // come from a fresh UploadSettingsFactory.create() call instead of a field.
      recorderViewModelProvider = RecorderViewModelFactory.create(uploadSchedulerProvider, uploadNotifierProvider, uploadQueueProvider, uploadStorageProvider, mediaHelperProvider, UploadSettingsFactory.create(), ClockProvider.create(),
          ZenbelorAppComponent.this.appPreferencesProvider);
      playbackSettingsViewModelProvider = PlaybackSettingsViewModelFactory.create(ZenbelorAppComponent.this.responseRepositoryProvider, ZenbelorAppComponent.this.appPreferencesProvider);
      splashViewModelProvider = SplashViewModelFactory.create(ZenbelorAppComponent.this.welcomeRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider, onboardingRepositoryProvider);
      promptViewModelProvider = PromptViewModelFactory.create(onboardingRepositoryProvider);
      qrScanViewModelProvider = QrScanViewModelFactory.create(ZenbelorAppComponent.this.appPreferencesProvider);
      badgeViewModelProvider = BadgeViewModelFactory.create(ZenbelorAppComponent.this.appPreferencesProvider);
      // Must come before responseDetailViewModelProvider and every later factory that takes
      // contentRepositoryProvider, or those factories would capture null.
      contentRepositoryProvider = ContentRepositoryFactory.create(ZenbelorAppComponent.this.apiClientProvider);
      responseDetailViewModelProvider = ResponseDetailViewModelFactory.create(localDataRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, ClockProvider.create(), ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.responseRepositoryProvider, remoteDataRepositoryProvider,
          contentRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      mixtapeViewModelProvider = MixtapeViewModelFactory.create(ZenbelorAppComponent.this.mixtapeRepositoryProvider, ZenbelorAppComponent.this.appPreferencesProvider);
      groupViewModelProvider = GroupViewModelFactory.create(ZenbelorAppComponent.this.gridRepositoryProvider, localDataRepositoryProvider, ClockProvider.create(), ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.responseRepositoryProvider, remoteDataRepositoryProvider,
          ZenbelorAppComponent.this.databaseProvider, contentRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      consumptionViewModelProvider = ConsumptionViewModelFactory.create(ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.responseRepositoryProvider, FeedSettingsFactory.create());
      // The upload service has to exist before the upload repository on the next line. That
      // repository then feeds group edit, profile and topic at later lines.
      uploadServiceProvider = UploadServiceFactory.create(ZenbelorAppComponent.this.uploadClientProvider);
      uploadRepositoryProvider = UploadRepositoryFactory.create(ZenbelorAppComponent.this.uploadApiProvider, uploadServiceProvider);
      groupEditViewModelProvider = GroupEditViewModelFactory.create(remoteDataRepositoryProvider, uploadRepositoryProvider);
      groupMembersViewModelProvider = GroupMembersViewModelFactory.create(remoteDataRepositoryProvider);
      profileViewModelProvider = ProfileViewModelFactory.create(ZenbelorAppComponent.this.userRepositoryProvider, uploadRepositoryProvider);
      // This line and the next use only enclosing-component providers, so their position among the
      // assignments does not matter as long as the outer fields are set.
      accountViewModelProvider = AccountViewModelFactory.create(ZenbelorAppComponent.this.userRepositoryProvider);
      authenticationViewModelProvider = AuthenticationViewModelFactory.create(ZenbelorAppComponent.this.userRepositoryProvider);
      topicFragmentViewModelProvider = TopicFragmentViewModelFactory.create(ZenbelorAppComponent.this.appPreferencesProvider, localDataRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, ClockProvider.create(), ZenbelorAppComponent.this.responseRepositoryProvider, remoteDataRepositoryProvider,
          contentRepositoryProvider, ZenbelorAppComponent.this.databaseProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      responseViewModelProvider = ResponseViewModelFactory.create(localDataRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, ClockProvider.create(), ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.responseRepositoryProvider, remoteDataRepositoryProvider,
          contentRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      repliesViewModelProvider = RepliesViewModelFactory.create(uploadQueueProvider, mediaHelperProvider, uploadStorageProvider, localDataRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, ClockProvider.create(), ZenbelorAppComponent.this.appPreferencesProvider,
          ZenbelorAppComponent.this.responseRepositoryProvider, remoteDataRepositoryProvider, contentRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      // Combines the outer playback API provider with the local remote and content repository
      // providers. Both were assigned earlier, so neither is captured as null.
      playbackViewModelProvider = PlaybackViewModelFactory.create(ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.playbackApiProvider, remoteDataRepositoryProvider, contentRepositoryProvider);
      topicViewModelProvider = TopicViewModelFactory.create(ZenbelorAppComponent.this.userRepositoryProvider, uploadRepositoryProvider, contentRepositoryProvider);
      // Only the sticker factory uses just an outer provider. The two lines after it depend on
      // contentRepositoryProvider, which was assigned earlier.
      topicStickerViewModelProvider = TopicStickerViewModelFactory.create(ZenbelorAppComponent.this.stickerRepositoryProvider);
      topicDetailsViewModelProvider = TopicDetailsViewModelFactory.create(contentRepositoryProvider);
      topicSettingsViewModelProvider = TopicSettingsViewModelFactory.create(contentRepositoryProvider);
    }

    /**
     * Sets the view-model factory first, then the data source factory, and returns the same
     * fragment instance it received.
     */
    private FeedFragment injectFeedFragment(FeedFragment fragment) {
      // Building the map here means Guava's ImmutableMap rejects any null provider with a
      // NullPointerException at put. Every field and the outer authViewModelProvider must
      // therefore be non-null by the time inject runs.
      FeedFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
      // Resolved now rather than during construction, so this dependency reflects the outer
      // provider's state at inject time.
      PlaybackFragmentMembersInjector.injectDataSourceFactory(fragment,
          ZenbelorAppComponent.this.dataSourceFactoryProvider.get());
      return fragment;
    }

    // View-model class to provider map handed to the ViewModelFactory of the feed screen.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, Provider2<ViewModel>> viewModelProviderMap() {
      // The expected size of 26 matches the 26 put calls and only pre-sizes the builder; it does
      // not limit the entries. Raw casts are needed because generics are invariant:
      // Provider2<WelcomeViewModel> is not a Provider2<ViewModel>. A repeated class key would make
      // build() throw IllegalArgumentException. GroupThemeViewModelFactory.create() is called on
      // every build, the one entry not held in a field.
      return ImmutableMap.<Class<? extends ViewModel>, Provider2<ViewModel>>builderWithExpectedSize(26)
          .put(WelcomeViewModel.class, (Provider2) welcomeViewModelProvider).put(RecorderViewModel.class, (Provider2) recorderViewModelProvider).put(PlaybackSettingsViewModel.class, (Provider2) playbackSettingsViewModelProvider)
          .put(SplashViewModel.class, (Provider2) splashViewModelProvider)
          .put(PromptViewModel.class, (Provider2) promptViewModelProvider).put(QrScanViewModel.class, (Provider2) qrScanViewModelProvider)
          .put(BadgeViewModel.class, (Provider2) badgeViewModelProvider).put(ResponseDetailViewModel.class, (Provider2) responseDetailViewModelProvider).put(MixtapeViewModel.class, (Provider2) mixtapeViewModelProvider)
          .put(GroupViewModel.class, (Provider2) groupViewModelProvider).put(ConsumptionViewModel.class, (Provider2) consumptionViewModelProvider)
          .put(GroupThemeViewModel.class, (Provider2) GroupThemeViewModelFactory.create())
          .put(GroupEditViewModel.class, (Provider2) groupEditViewModelProvider).put(GroupMembersViewModel.class, (Provider2) groupMembersViewModelProvider)
          .put(ProfileViewModel.class, (Provider2) profileViewModelProvider).put(AccountViewModel.class, (Provider2) accountViewModelProvider)
          .put(AuthenticationViewModel.class, (Provider2) authenticationViewModelProvider).put(AuthViewModel.class, (Provider2) ZenbelorAppComponent.this.authViewModelProvider)
          .put(TopicFragmentViewModel.class, (Provider2) topicFragmentViewModelProvider).put(ResponseViewModel.class, (Provider2) responseViewModelProvider).put(RepliesViewModel.class, (Provider2) repliesViewModelProvider)
          .put(PlaybackViewModel.class, (Provider2) playbackViewModelProvider).put(TopicViewModel.class, (Provider2) topicViewModelProvider)
          .put(TopicStickerViewModel.class, (Provider2) topicStickerViewModelProvider).put(TopicDetailsViewModel.class, (Provider2) topicDetailsViewModelProvider)
          .put(TopicSettingsViewModel.class, (Provider2) topicSettingsViewModelProvider).build();
    }

    @Override
    public void inject(FeedFragment fragment) {
      // Delegates to the helper, keeping the inject contract a void method.
      injectFeedFragment(fragment);
    }

    /**
     * Wiring happens in the constructor, so every provider field is set before the builder returns
     * this instance, and therefore before inject can be called on it.
     */
    private FeedFragmentComponent(FeedFragment fragment) {
      initialize(fragment);
    }
  }

  /**
   * Each create call constructs a new FeedFragmentComponent, so the whole provider chain in
   * initialize is rebuilt per call; two calls yield two independent graphs over the same outer
   * providers.
   */
  private final class FeedFragmentBuilder implements FeedFragmentInjector.Builder {
    @Override
    public FeedFragmentInjector create(FeedFragment fragment) {
      // Same null rule as the other builders: a null fragment throws before initialize runs, so no
      // partially wired component is returned.
      Preconditions.checkNotNull(fragment);
      return new FeedFragmentComponent(fragment);
    }
  }
}
