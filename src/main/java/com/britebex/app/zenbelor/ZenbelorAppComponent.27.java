/*
 * Wires dependencies into screens, Dagger style: shared providers sit in the outer component's
 * fields, and small factory classes build one injector per screen. Each factory's create rejects a
 * null screen and returns a fresh injector, whose inject method writes dependencies into that
 * screen. The splash injector builds its own graph of repository and view-model providers in its
 * constructor, then gives the activity a ViewModelFactory backed by a map keyed by view-model
 * class. The authentication dialog injector instead pulls AppPreferences straight from the shared
 * provider. The outer fields are read only when an injector is built or used, so they must be
 * assigned before any factory's create or inject runs.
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
import com.zenbelor.core.auth.viewmodel.SignInViewModel;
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
import com.zenbelor.core.onboarding.splash.SplashActivity;
import com.zenbelor.core.profile.view.AccountActivity;
import com.zenbelor.core.profile.view.ProfileFragment;
import com.zenbelor.core.profile.viewmodel.ProfileViewModel;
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

import analytics.AnalyticsProvider;
import analytics.AnalyticsTracker;
import analytics.AnalyticsTracker_Factory;
import di.AccountActivityInjector;
import app.di.AccountCreationFragmentInjector;
import app.di.AuthenticationDialogFragmentInjector;
import di.ConsumptionActivityInjector;
import app.di.DatabaseModule;
import app.di.ZenbelorPlaybackSettingsInjector;
import app.di.GroupFragmentSubcomponent;
import app.di.ProfileFragmentInjector;
import di.ScreenInjector02;
import di.ScreenInjector03;
import di.ScreenInjector05;
import di.ScreenInjector06;
import di.ScreenInjector07;
import di.ScreenInjector08;
import di.ScreenInjector09;
import di.ScreenInjector11;
import di.ScreenInjector13;
import di.ScreenInjector14;
import di.ScreenInjector15;
import di.ScreenInjector16;
import di.ScreenInjector17;
import di.ScreenInjector18;
import di.ScreenInjector20;
import di.ScreenInjector21;
import di.ScreenInjector22;
import di.ScreenInjector23;
import di.ScreenInjector24;
import di.ScreenInjector25;
import di.ScreenInjector26;
import di.ScreenInjector27;
import di.ScreenInjector29;
import di.ScreenInjector30;
import di.ScreenInjector31;
import di.ScreenInjector32;
import di.ScreenInjector33;
import di.SplashInjector;
import app.di.UploadModule;
import home.HomeViewModel;
import home.HomeViewModel_Factory;
import inject.Provider2;
import preferences.PreferencesViewModel;
import preferences.PreferencesViewModel_Factory;
import scheduling.SchedulerProvider_Factory;
import settings.DeviceSettings;
import settings.DeviceSettings_Factory;
import viewmodel.ViewModelFactory;

/**
 * Application-level component. It holds the shared providers and the per-screen injector
 * factories. Providers the screen injectors rely on are kept as fields and read by the inner
 * classes through ZenbelorAppComponent.this.
 */
public final class ZenbelorAppComponent implements ApplicationComponent {
  private Provider2<ScreenInjector25.Factory> screenInjector25FactoryProvider;

  private Provider2<ScreenInjector26.Factory> screenInjector26FactoryProvider;

  private Provider2<ScreenInjector27.Factory> screenInjector27FactoryProvider;

  private Provider2<GroupFragmentSubcomponent.Factory> groupFragmentSubcomponentFactoryProvider;

  private Provider2<ScreenInjector29.Factory> screenInjector29FactoryProvider;

  private Provider2<ScreenInjector30.Factory> screenInjector30FactoryProvider;

  private Provider2<ScreenInjector31.Factory> screenInjector31FactoryProvider;

  private Provider2<ScreenInjector32.Factory> screenInjector32FactoryProvider;

  private Provider2<ScreenInjector33.Factory> screenInjector33FactoryProvider;

  /**
   * Shared Context source; DeviceSettings and the four upload helpers in the splash injector are
   * built from it.
   */
  private Provider2<Context> contextProvider;

  /**
   * Database provider passed to ContentRepository, GroupViewModel and TopicFragmentViewModel.
   */
  private Provider2<ZenbelorDatabase> zenbelorDatabaseProvider;

  /**
   * Holds AppPreferences, not a repository type; nearly every view-model factory in the splash
   * injector takes it, and the authentication dialog injector reads it at inject time.
   */
  private Provider2<AppPreferences> repositoryProvider;

  private Provider2<UserRepository> userRepositoryProvider;

  /**
   * ApiService source; in the splash injector only ApiRepository is built from it.
   */
  private Provider2<ApiService> apiProvider;

  /**
   * Holds a NetworkMonitor; in the splash injector only HomeViewModel takes it.
   */
  private Provider2<NetworkMonitor> settingsProvider;

  private Provider2<ConsumptionActivityInjector.Factory> consumptionActivityInjectorFactoryProvider;

  /**
   * In the splash injector only the AnalyticsTracker factory takes this.
   */
  private Provider2<AnalyticsProvider> analyticsProvider;

  private Provider2<ScreenInjector02.Factory> screenInjector02FactoryProvider;

  private Provider2<ScreenInjector03.Factory> screenInjector03FactoryProvider;

  private Provider2<ResponseRepository> responseRepositoryProvider;

  private Provider2<SplashInjector.Factory> splashInjectorFactoryProvider;

  private Provider2<GridRepository> gridRepositoryProvider;

  private Provider2<ScreenInjector05.Factory> screenInjector05FactoryProvider;

  /**
   * Holds an ApiClient; in the splash injector only EngagementRepository is built from it.
   */
  private Provider2<ApiClient> apiServiceProvider;

  private Provider2<ScreenInjector06.Factory> screenInjector06FactoryProvider;

  private Provider2<MixtapeRepository> mixtapeRepositoryProvider;

  private Provider2<ScreenInjector07.Factory> screenInjector07FactoryProvider;

  /**
   * Holds an ApiClientHolder; only ProfileRepository takes it in the splash injector.
   */
  private Provider2<ApiClientHolder> apiClientProvider;

  private Provider2<ScreenInjector08.Factory> screenInjector08FactoryProvider;

  private Provider2<ScreenInjector09.Factory> screenInjector09FactoryProvider;

  /**
   * Source for UploadRepository, which ProfileRepository then wraps.
   */
  private Provider2<UploadApi> uploadApiProvider;

  private Provider2<AccountActivityInjector.Factory> accountActivityInjectorFactoryProvider;

  private Provider2<ScreenInjector11.Factory> screenInjector11FactoryProvider;

  /**
   * Holds a WelcomeRepository; HomeViewModel and SplashViewModel both take it.
   */
  private Provider2<WelcomeRepository> welcomeProvider;

  private Provider2<AuthenticationDialogFragmentInjector.Factory> authenticationDialogFragmentInjectorFactoryProvider;

  /**
   * The one view-model provider taken from the outer component rather than built per injector, so
   * every splash injector maps SignInViewModel to this same provider.
   */
  private Provider2<SignInViewModel> signInViewModelProvider;

  private Provider2<ScreenInjector13.Factory> screenInjector13FactoryProvider;

  /**
   * Holds an ApiConfig; only PlaybackViewModel takes it.
   */
  private Provider2<ApiConfig> playerProvider;

  private Provider2<ScreenInjector14.Factory> screenInjector14FactoryProvider;

  private Provider2<ScreenInjector15.Factory> screenInjector15FactoryProvider;

  private Provider2<ScreenInjector16.Factory> screenInjector16FactoryProvider;

  private Provider2<ScreenInjector17.Factory> screenInjector17FactoryProvider;

  private Provider2<StickerRepository> stickerRepositoryProvider;

  private Provider2<ScreenInjector18.Factory> screenInjector18FactoryProvider;

  private Provider2<ZenbelorPlaybackSettingsInjector.Factory> zenbelorPlaybackSettingsInjectorFactoryProvider;

  private Provider2<ScreenInjector20.Factory> screenInjector20FactoryProvider;

  private Provider2<ScreenInjector21.Factory> screenInjector21FactoryProvider;

  private Provider2<ScreenInjector22.Factory> screenInjector22FactoryProvider;

  private Provider2<ScreenInjector23.Factory> screenInjector23FactoryProvider;

  private Provider2<ScreenInjector24.Factory> screenInjector24FactoryProvider;

  /**
   * Typed UploadModule; final, so it is assigned once when the component is constructed.
   */
  private final UploadModule appModule;

  /**
   * Typed DatabaseModule; final like the field above.
   */
  private final DatabaseModule networkModule;

  /**
   * Each create call yields a new injector, so no injector state is shared between two fragments.
   */
  private final class AccountCreationFragmentInjectorFactory implements AccountCreationFragmentInjector.Factory {
    @Override
    public AccountCreationFragmentInjector create(AccountCreationFragment fragment) {
      // Dagger's checkNotNull throws NullPointerException, so a null fragment fails here rather
      // than later inside the injector.
      Preconditions.checkNotNull(fragment);
      return new AccountCreationFragmentInjectorImpl(fragment);
    }
  }

  /**
   * Same pattern as above: a null check, then one new ProfileFragmentInjectorImpl per fragment.
   */
  private final class ProfileFragmentInjectorFactory implements ProfileFragmentInjector.Factory {
    @Override
    public ProfileFragmentInjector create(ProfileFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProfileFragmentInjectorImpl(fragment);
    }
  }

  /**
   * Returns a GroupFragmentSubcomponent rather than an injector, but follows the same null check
   * and one-instance-per-call rule.
   */
  private final class GroupFragmentSubcomponentFactory implements GroupFragmentSubcomponent.Factory {
    @Override
    public GroupFragmentSubcomponent create(GroupFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GroupFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Factory for the playback settings bottom sheet, following the null-check-then-construct
   * pattern of the other factories.
   */
  private final class ZenbelorPlaybackSettingsFragmentInjectorFactory implements ZenbelorPlaybackSettingsInjector.Factory {
    @Override
    public ZenbelorPlaybackSettingsInjector create(
        ZenbelorPlaybackSettingsBottomSheetDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ZenbelorPlaybackSettingsFragmentInjectorImpl(fragment);
    }
  }

  /**
   * Keeps no providers of its own; its single dependency comes from the outer component each time
   * inject runs.
   */
  private final class AuthenticationDialogFragmentInjectorImpl implements AuthenticationDialogFragmentInjector {
    private AuthenticationDialogFragment injectAuthenticationDialogFragment(
        AuthenticationDialogFragment fragment) {
      // AppPreferences is fetched via repositoryProvider.get() at inject time, so if the outer
      // field is still unassigned this throws NullPointerException.
      com.zenbelor.core.welcome.view.AuthenticationDialogFragment_MembersInjector.injectPreferences(fragment, ZenbelorAppComponent.this.repositoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(AuthenticationDialogFragment fragment) {
      // The returned fragment is ignored because injection changes the passed object in place.
      injectAuthenticationDialogFragment(fragment);
    }

    /**
     * The fragment is already null-checked by the factory, and nothing is kept from it, so one
     * injector holds no reference to its screen.
     */
    private AuthenticationDialogFragmentInjectorImpl(AuthenticationDialogFragment fragment) {
    }
  }

  /**
   * Hands out a new AuthenticationDialogFragmentInjectorImpl per dialog after rejecting null.
   */
  private final class AuthenticationDialogFragmentInjectorFactory implements AuthenticationDialogFragmentInjector.Factory {
    @Override
    public AuthenticationDialogFragmentInjector create(AuthenticationDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AuthenticationDialogFragmentInjectorImpl(fragment);
    }
  }

  /**
   * Activity-level factory: rejects a null AccountActivity, then builds a new injector.
   */
  private final class AccountActivityInjectorFactory implements AccountActivityInjector.Factory {
    @Override
    public AccountActivityInjector create(AccountActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AccountActivityInjectorImpl(activity);
    }
  }

  /**
   * Same null check and construction for ConsumptionActivity.
   */
  private final class ConsumptionActivityInjectorFactory implements ConsumptionActivityInjector.Factory {
    @Override
    public ConsumptionActivityInjector create(ConsumptionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ConsumptionActivityInjectorImpl(activity);
    }
  }

  /**
   * Splash screen injector: builds its repository and view-model providers once per instance,
   * combining outer shared providers with its own, and exposes them through one ViewModelFactory.
   */
  private final class SelfCheckActivityInjectorImpl implements SplashInjector {
    private Provider2<AuthenticationViewModel> authenticationViewModelProvider;

    private Provider2<TopicFragmentViewModel> topicFragmentViewModelProvider;

    private Provider2<ResponseViewModel> responseViewModelProvider;

    private Provider2<RepliesViewModel> repliesViewModelProvider;

    private Provider2<com.zenbelor.core.playback.PlaybackViewModel> playbackViewModelProvider;

    private Provider2<com.zenbelor.core.topic.TopicCreationViewModel> topicCreationViewModelProvider;

    private Provider2<com.zenbelor.core.topic.StickerViewModel> stickerViewModelProvider;

    private Provider2<com.zenbelor.core.topic.TopicDetailsViewModel> topicDetailsViewModelProvider;

    private Provider2<com.zenbelor.core.topic.TopicSettingsViewModel> topicSettingsViewModelProvider;

    private Provider2<com.zenbelor.core.repository.ContentRepository> contentRepositoryProvider;

    private Provider2<com.zenbelor.core.repository.ApiRepository> apiRepositoryProvider;

    private Provider2<DeviceSettings> deviceSettingsProvider;

    private Provider2<HomeViewModel> homeViewModelProvider;

    private Provider2<com.zenbelor.core.recorder.upload.UploadNotifier> uploadNotifierProvider;

    private Provider2<com.zenbelor.core.recorder.upload.UploadScheduler> uploadSchedulerProvider;

    private Provider2<com.zenbelor.core.recorder.upload.UploadStore> uploadStoreProvider;

    private Provider2<com.zenbelor.core.recorder.upload.UploadFileHelper> uploadFileHelperProvider;

    private Provider2<AnalyticsTracker> analyticsTrackerProvider;

    private Provider2<RecorderViewModel> recorderViewModelProvider;

    private Provider2<com.zenbelor.core.util.ResponseShareViewModel> responseShareViewModelProvider;

    private Provider2<com.zenbelor.core.onboarding.splash.SplashViewModel> splashViewModelProvider;

    private Provider2<com.zenbelor.core.onboarding.prompt.PromptViewModel> promptViewModelProvider;

    private Provider2<QrScanViewModel> qrScanViewModelProvider;

    private Provider2<PreferencesViewModel> preferencesViewModelProvider;

    private Provider2<com.zenbelor.core.repository.EngagementRepository> engagementRepositoryProvider;

    private Provider2<ResponseDetailViewModel> responseDetailViewModelProvider;

    private Provider2<com.zenbelor.core.mixtapes.MixtapeViewModel> mixtapeViewModelProvider;

    private Provider2<GroupViewModel> groupViewModelProvider;

    private Provider2<com.zenbelor.core.consumption.view.ConsumptionViewModel> consumptionViewModelProvider;

    private Provider2<com.zenbelor.core.repository.UploadRepository> uploadRepositoryProvider;

    private Provider2<com.zenbelor.core.repository.ProfileRepository> profileRepositoryProvider;

    private Provider2<com.zenbelor.core.group.GroupSettingsViewModel> groupSettingsViewModelProvider;

    private Provider2<com.zenbelor.core.group.GroupJoinViewModel> groupJoinViewModelProvider;

    private Provider2<ProfileViewModel> profileViewModelProvider;

    private Provider2<com.zenbelor.core.profile.viewmodel.AccountViewModel> accountViewModelProvider;

    /**
     * Builds a new map and factory on every call, so each injectSplashActivity gets its own
     * ViewModelFactory instance over the same stored providers.
     */
    private ViewModelFactory createViewModelFactory() {
      return new ViewModelFactory(getViewModelProviders());
    }

    /**
     * Order matters: Java passes a field's current value, so each provider must be assigned before
     * any later line passes it; moving, say, the deviceSettingsProvider assignment below
     * HomeViewModel_Factory.create would hand that factory null.
     */
    private void initialize(SplashActivity activity) {
      // Reads the outer component's fields through ZenbelorAppComponent.this. Those providers are
      // shared by every injector, while the ones stored in this class's fields belong to this
      // injector only.
      contentRepositoryProvider = com.zenbelor.core.repository.ContentRepository_Factory.create(ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.zenbelorDatabaseProvider, SchedulerProvider_Factory.create(), ZenbelorAppComponent.this.repositoryProvider);
      // ApiRepository depends only on ApiService; nine view models later in this method take it,
      // so it has to be assigned early.
      apiRepositoryProvider = com.zenbelor.core.repository.ApiRepository_Factory.create(ZenbelorAppComponent.this.apiProvider);
      deviceSettingsProvider = DeviceSettings_Factory.create(ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.contextProvider);
      // Mixes three providers built just above with three outer ones, which is why this line must
      // follow the contentRepository, apiRepository and deviceSettings assignments.
      homeViewModelProvider = HomeViewModel_Factory.create(ZenbelorAppComponent.this.welcomeProvider, contentRepositoryProvider, apiRepositoryProvider, deviceSettingsProvider, ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.settingsProvider);
      // The four upload helpers are each built from Context alone; the store, file helper and
      // tracker are later reused by RepliesViewModel as well as RecorderViewModel.
      uploadNotifierProvider = com.zenbelor.core.recorder.upload.UploadNotifier_Factory.create(ZenbelorAppComponent.this.contextProvider);
      uploadSchedulerProvider = com.zenbelor.core.recorder.upload.UploadScheduler_Factory.create(ZenbelorAppComponent.this.contextProvider);
      uploadStoreProvider = com.zenbelor.core.recorder.upload.UploadStore_Factory.create(ZenbelorAppComponent.this.contextProvider);
      uploadFileHelperProvider = com.zenbelor.core.recorder.upload.UploadFileHelper_Factory.create(ZenbelorAppComponent.this.contextProvider);
      // Tracker wraps the outer AnalyticsProvider; RecorderViewModel and RepliesViewModel both
      // receive this same provider.
      analyticsTrackerProvider = AnalyticsTracker_Factory.create(ZenbelorAppComponent.this.analyticsProvider);
      // UploadConfig and SchedulerProvider providers are created inline and not stored, so nothing
      // else in this injector shares them.
      recorderViewModelProvider = com.zenbelor.core.recorder.RecorderViewModel_Factory.create(uploadNotifierProvider, uploadSchedulerProvider, uploadStoreProvider, uploadFileHelperProvider, analyticsTrackerProvider, com.zenbelor.core.recorder.upload.UploadConfig_Factory.create(), SchedulerProvider_Factory.create(),
          ZenbelorAppComponent.this.repositoryProvider);
      // Built only from outer providers, so its place in the order is free.
      responseShareViewModelProvider = com.zenbelor.core.util.ResponseShareViewModel_Factory.create(ZenbelorAppComponent.this.responseRepositoryProvider, ZenbelorAppComponent.this.repositoryProvider);
      // Reuses deviceSettingsProvider from above, which PromptViewModel on the next line also
      // takes.
      splashViewModelProvider = com.zenbelor.core.onboarding.splash.SplashViewModel_Factory.create(ZenbelorAppComponent.this.welcomeProvider, ZenbelorAppComponent.this.userRepositoryProvider, deviceSettingsProvider);
      promptViewModelProvider = com.zenbelor.core.onboarding.prompt.PromptViewModel_Factory.create(deviceSettingsProvider);
      qrScanViewModelProvider = com.zenbelor.core.qr.QrScanViewModel_Factory.create(ZenbelorAppComponent.this.repositoryProvider);
      preferencesViewModelProvider = PreferencesViewModel_Factory.create(ZenbelorAppComponent.this.repositoryProvider);
      // Must be assigned before the response, group, topic, replies, playback and topic-creation
      // view models below, all of which take it.
      engagementRepositoryProvider = com.zenbelor.core.repository.EngagementRepository_Factory.create(ZenbelorAppComponent.this.apiServiceProvider);
      // Detail, group, topic-fragment, response and replies view models all receive the same
      // per-injector content, API and engagement repositories plus shared outer ones.
      responseDetailViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModel_Factory.create(contentRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, SchedulerProvider_Factory.create(), ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, apiRepositoryProvider,
          engagementRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      mixtapeViewModelProvider = com.zenbelor.core.mixtapes.MixtapeViewModel_Factory.create(ZenbelorAppComponent.this.mixtapeRepositoryProvider, ZenbelorAppComponent.this.repositoryProvider);
      groupViewModelProvider = com.zenbelor.core.consumption.viewmodel.GroupViewModel_Factory.create(ZenbelorAppComponent.this.gridRepositoryProvider, contentRepositoryProvider, SchedulerProvider_Factory.create(), ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, apiRepositoryProvider,
          ZenbelorAppComponent.this.zenbelorDatabaseProvider, engagementRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      // FeedItemMapper provider is created inline for this view model only.
      consumptionViewModelProvider = com.zenbelor.core.consumption.view.ConsumptionViewModel_Factory.create(ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, com.zenbelor.core.feed.FeedItemMapper_Factory.create());
      // UploadRepository must precede ProfileRepository on the next line, which wraps it together
      // with ApiClientHolder.
      uploadRepositoryProvider = com.zenbelor.core.recorder.upload.UploadRepository_Factory.create(ZenbelorAppComponent.this.uploadApiProvider);
      profileRepositoryProvider = com.zenbelor.core.repository.ProfileRepository_Factory.create(ZenbelorAppComponent.this.apiClientProvider,
          uploadRepositoryProvider);
      // Group settings, ProfileViewModel and TopicCreationViewModel all depend on
      // profileRepositoryProvider, so they come after it.
      groupSettingsViewModelProvider = com.zenbelor.core.group.GroupSettingsViewModel_Factory.create(apiRepositoryProvider, profileRepositoryProvider);
      groupJoinViewModelProvider = com.zenbelor.core.group.GroupJoinViewModel_Factory.create(apiRepositoryProvider);
      profileViewModelProvider = com.zenbelor.core.profile.viewmodel.ProfileViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider, profileRepositoryProvider);
      accountViewModelProvider = com.zenbelor.core.profile.viewmodel.AccountViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider);
      // Depends only on the shared user repository, so it could sit anywhere in this method.
      authenticationViewModelProvider = com.zenbelor.core.auth.viewmodel.AuthenticationViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider);
      topicFragmentViewModelProvider = com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModel_Factory.create(ZenbelorAppComponent.this.repositoryProvider, contentRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, SchedulerProvider_Factory.create(), ZenbelorAppComponent.this.responseRepositoryProvider, apiRepositoryProvider,
          engagementRepositoryProvider, ZenbelorAppComponent.this.zenbelorDatabaseProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      responseViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseViewModel_Factory.create(contentRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, SchedulerProvider_Factory.create(), ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, apiRepositoryProvider,
          engagementRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      // Reuses the upload store, file helper and tracker built for the recorder, so both view
      // models read the same providers within one injector.
      repliesViewModelProvider = com.zenbelor.core.consumption.viewmodel.RepliesViewModel_Factory.create(uploadStoreProvider, analyticsTrackerProvider, uploadFileHelperProvider, contentRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, SchedulerProvider_Factory.create(), ZenbelorAppComponent.this.repositoryProvider,
          ZenbelorAppComponent.this.responseRepositoryProvider, apiRepositoryProvider, engagementRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      // PlaybackViewModel is the only consumer of the ApiConfig held in playerProvider.
      playbackViewModelProvider = com.zenbelor.core.playback.PlaybackViewModel_Factory.create(ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.playerProvider, apiRepositoryProvider, engagementRepositoryProvider);
      // Needs profile and engagement repositories, both assigned earlier in this method.
      topicCreationViewModelProvider = com.zenbelor.core.topic.TopicCreationViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider, profileRepositoryProvider, engagementRepositoryProvider);
      // Sticker, topic details and topic settings view models each take one provider, so their
      // order among themselves is free.
      stickerViewModelProvider = com.zenbelor.core.topic.StickerViewModel_Factory.create(ZenbelorAppComponent.this.stickerRepositoryProvider);
      topicDetailsViewModelProvider = com.zenbelor.core.topic.TopicDetailsViewModel_Factory.create(engagementRepositoryProvider);
      topicSettingsViewModelProvider = com.zenbelor.core.topic.TopicSettingsViewModel_Factory.create(engagementRepositoryProvider);
    }

    /**
     * Sets the activity's view-model factory through its members injector; the factory comes from
     * createViewModelFactory, so each call builds a fresh map.
     */
    private SplashActivity injectSplashActivity(SplashActivity activity) {
      com.zenbelor.core.onboarding.splash.SplashActivity_MembersInjector.injectViewModelFactory(activity, createViewModelFactory());
      return activity;
    }

    /** View-model providers keyed by view-model class, backing the splash screen's view-model factory. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, Provider2<ViewModel>> getViewModelProviders() {
      // 26 entries matching the expected size given here; Guava's ImmutableMap builder throws
      // IllegalArgumentException at build if any key appears twice. The raw Provider2 casts let
      // providers of concrete view models sit under Provider2<ViewModel>, and
      // GroupThemeViewModel's provider is created inline on every call, while SignInViewModel's
      // comes from the outer component.
      return ImmutableMap.<Class<? extends ViewModel>, Provider2<ViewModel>>builderWithExpectedSize(26)
          .put(HomeViewModel.class, (Provider2) homeViewModelProvider).put(RecorderViewModel.class, (Provider2) recorderViewModelProvider).put(com.zenbelor.core.util.ResponseShareViewModel.class, (Provider2) responseShareViewModelProvider)
          .put(com.zenbelor.core.onboarding.splash.SplashViewModel.class, (Provider2) splashViewModelProvider)
          .put(com.zenbelor.core.onboarding.prompt.PromptViewModel.class, (Provider2) promptViewModelProvider).put(QrScanViewModel.class, (Provider2) qrScanViewModelProvider)
          .put(PreferencesViewModel.class, (Provider2) preferencesViewModelProvider).put(ResponseDetailViewModel.class, (Provider2) responseDetailViewModelProvider).put(com.zenbelor.core.mixtapes.MixtapeViewModel.class, (Provider2) mixtapeViewModelProvider)
          .put(GroupViewModel.class, (Provider2) groupViewModelProvider).put(com.zenbelor.core.consumption.view.ConsumptionViewModel.class, (Provider2) consumptionViewModelProvider)
          .put(com.zenbelor.core.group.GroupThemeViewModel.class, (Provider2) com.zenbelor.core.group.GroupThemeViewModel_Factory.create())
          .put(com.zenbelor.core.group.GroupSettingsViewModel.class, (Provider2) groupSettingsViewModelProvider).put(com.zenbelor.core.group.GroupJoinViewModel.class, (Provider2) groupJoinViewModelProvider)
          .put(ProfileViewModel.class, (Provider2) profileViewModelProvider).put(com.zenbelor.core.profile.viewmodel.AccountViewModel.class, (Provider2) accountViewModelProvider)
          .put(AuthenticationViewModel.class, (Provider2) authenticationViewModelProvider).put(SignInViewModel.class, (Provider2) ZenbelorAppComponent.this.signInViewModelProvider)
          .put(TopicFragmentViewModel.class, (Provider2) topicFragmentViewModelProvider).put(ResponseViewModel.class, (Provider2) responseViewModelProvider).put(RepliesViewModel.class, (Provider2) repliesViewModelProvider)
          .put(com.zenbelor.core.playback.PlaybackViewModel.class, (Provider2) playbackViewModelProvider).put(com.zenbelor.core.topic.TopicCreationViewModel.class, (Provider2) topicCreationViewModelProvider)
          .put(com.zenbelor.core.topic.StickerViewModel.class, (Provider2) stickerViewModelProvider).put(com.zenbelor.core.topic.TopicDetailsViewModel.class, (Provider2) topicDetailsViewModelProvider)
          .put(com.zenbelor.core.topic.TopicSettingsViewModel.class, (Provider2) topicSettingsViewModelProvider).build();
    }

    /**
     * Delegates to injectSplashActivity and drops its return value, since the activity is changed
     * in place.
     */
    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * initialize runs here, so every per-injector provider field is set before
     * getViewModelProviders or inject can read it.
     */
    private SelfCheckActivityInjectorImpl(SplashActivity activity) {
      initialize(activity);
    }
  }

  /**
   * Each create builds a new SelfCheckActivityInjectorImpl, so each splash activity gets its own
   * newly built set of providers.
   */
  private final class SelfCheckActivityInjectorFactory implements SplashInjector.Factory {
    @Override
    public SplashInjector create(SplashActivity activity) {
      // A null activity throws NullPointerException before any provider is built.
      Preconditions.checkNotNull(activity);
      return new SelfCheckActivityInjectorImpl(activity);
    }
  }
}
