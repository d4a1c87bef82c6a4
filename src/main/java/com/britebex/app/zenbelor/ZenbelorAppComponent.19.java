/*
 * Wires the app's dependency graph for Android screens using Dagger's Preconditions and Guava's
 * ImmutableMap. The outer component keeps app-wide providers in fields: AppPreferences, the
 * database, the remote APIs, repositories and subcomponent builders. Each small Builder class
 * null-checks the screen instance it is given and returns a matching subcomponent.
 * ResponseInfoComponent builds its own screen-level providers from the outer fields in its
 * constructor. Later, on inject, it hands the fragment a ViewModelFactory backed by a
 * class-to-provider map. AuthenticationDialogSubcomponent skips the map and injects AppPreferences
 * straight from the outer provider on each inject call.
 */
package com.britebex.app.zenbelor;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.zenbelor.api.GroupApi;
import com.zenbelor.api.PlaybackApi;
import com.zenbelor.api.StorageApi;
import com.zenbelor.api.TopicApi;
import com.zenbelor.api.UploadService;
import com.zenbelor.core.auth.view.AccountCreationFragment;
import com.zenbelor.core.auth.viewmodel.AuthViewModel;
import com.zenbelor.core.auth.viewmodel.AuthenticationViewModel;
import com.zenbelor.core.auth.viewmodel.AuthenticationViewModelFactory;
import com.zenbelor.core.consumption.GridRepository;
import com.zenbelor.core.consumption.view.ConsumptionActivity;
import com.zenbelor.core.consumption.view.TopicConsumptionPresenter;
import com.zenbelor.core.consumption.view.TopicConsumptionPresenterFactory;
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
import com.zenbelor.core.group.GroupDetailsPresenter;
import com.zenbelor.core.group.GroupDetailsPresenterFactory;
import com.zenbelor.core.group.GroupEditViewModel;
import com.zenbelor.core.group.GroupEditViewModelFactory;
import com.zenbelor.core.group.GroupThemesPresenter;
import com.zenbelor.core.group.GroupThemesPresenterFactory;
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
import com.zenbelor.core.recorder.ResponseInfoFragment;
import com.zenbelor.core.recorder.ResponseInfoFragmentMembersInjector;
import com.zenbelor.api.UploadApi;
import com.zenbelor.core.recorder.upload.UploadApiFactory;
import com.zenbelor.core.recorder.upload.UploadManager;
import com.zenbelor.core.recorder.upload.UploadManagerFactory;
import com.zenbelor.core.recorder.upload.UploadNotifier;
import com.zenbelor.core.recorder.upload.UploadNotifierFactory;
import com.zenbelor.core.recorder.upload.UploadStateFactory;
import com.zenbelor.core.recorder.upload.UploadTracker;
import com.zenbelor.core.recorder.upload.UploadTrackerFactory;
import com.zenbelor.core.recorder.upload.UploadWorker;
import com.zenbelor.core.recorder.upload.UploadWorkerFactory;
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
import com.zenbelor.core.util.ZenbelorPlaybackSettingsBottomSheetDialogFragment;
import com.zenbelor.core.util.NetworkMonitor;
import com.zenbelor.core.util.PlaybackSettingsViewModel;
import com.zenbelor.core.util.PlaybackSettingsViewModelFactory;
import com.zenbelor.core.welcome.WelcomeRepository;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment;
import com.zenbelor.core.welcome.view.AuthenticationDialogMembersInjector;
import com.google.common.collect.ImmutableMap;

import dagger.internal.Preconditions;

import java.util.Map;

import di.AccountActivitySubcomponent;
import app.di.AccountCreationFragmentInjector;
import di.ActivitySubcomponent;
import di.AltSubcomponent;
import app.di.AugmentedQrFragmentInjector;
import app.di.AuthenticationDialogFragmentInjector;
import di.AuthenticationSubcomponent;
import di.CameraSubcomponent;
import di.ConsumptionActivitySubcomponent;
import app.di.DatabaseModule;
import di.DialogSubcomponent;
import app.di.DisplayNameFragmentInjector;
import app.di.FeedFragmentInjector;
import di.FeedSubcomponent;
import app.di.ZenbelorPlaybackSettingsInjector;
import app.di.GroupFragmentSubcomponent;
import app.di.GroupSubcomponent;
import app.di.GroupThemePickerFragmentInjector;
import app.di.LanguagePickerFragmentInjector;
import app.di.MixtapeActivitySubcomponent;
import di.MixtapeSubcomponent;
import app.di.PlainQrSubcomponent;
import app.di.ProfileFragmentInjector;
import di.ProfileSettingsSubcomponent;
import di.ProfileViewSubcomponent;
import di.PromptSubcomponent;
import app.di.RepliesBottomSheetInjector;
import di.RepositorySubcomponent;
import app.di.ResponseBottomSheetInjector;
import di.ResponseDetailSubcomponent;
import di.ResponseInfoSubcomponent;
import app.di.StickerPickerFragmentInjector;
import app.di.TopicDetailsEntryFragmentInjector;
import app.di.TopicFragmentInjector;
import app.di.TopicSettingsFragmentInjector;
import app.di.UploadModule;
import app.di.WelcomeActivityInjector;
import inject.Provider2;
import media.MediaHelper;
import media.MediaHelperFactory;
import media.MediaHelperProvider;
import onboarding.OnboardingRepository;
import onboarding.OnboardingRepositoryFactory;
import sticker.StickerViewModel;
import sticker.StickerViewModelFactory;
import time.ClockFactory;
import viewmodel.ViewModelFactory;
import app.bravezo.WelcomeViewModel;
import welcome.WelcomeViewModelFactory;

/**
 * Application-level component. It holds app-wide providers as fields and builds per-screen
 * subcomponents as inner classes, which read those fields through ZenbelorAppComponent.this.
 */
public final class ZenbelorAppComponent implements ApplicationComponent {
  /**
   * Despite its name, the type is UploadModule; nothing in the code shown here reads this field.
   */
  private final UploadModule appModule;

  /**
   * Typed as DatabaseModule, not a network module; nothing in the code shown here reads this
   * field.
   */
  private final DatabaseModule networkModule;

  /**
   * Fields of type Provider2 of some Builder hand out subcomponent builders for individual
   * screens. The rest supply shared app-level objects such as repositories and APIs.
   */
  private Provider2<MixtapeSubcomponent.Builder> mixtapeBuilderProvider;

  private Provider2<PlainQrSubcomponent.Builder> plainQrBuilderProvider;

  private Provider2<DialogSubcomponent.Builder> dialogBuilderProvider;

  private Provider2<GroupFragmentSubcomponent.Builder> groupFragmentBuilder;

  private Provider2<DisplayNameFragmentInjector.Builder> displayNameBuilderProvider;

  private Provider2<AltSubcomponent.Builder> altBuilderProvider;

  private Provider2<ProfileViewSubcomponent.Builder> profileViewBuilderProvider;

  private Provider2<TopicFragmentInjector.Builder> topicFragmentBuilderProvider;

  private Provider2<ActivitySubcomponent.Builder> activityBuilderProvider;

  /**
   * The Android Context provider is passed to OnboardingRepositoryFactory and to all four upload
   * factories (notifier, tracker, worker, manager) in ResponseInfoComponent.
   */
  private Provider2<Context> contextProvider;

  private Provider2<ZenbelorDatabase> databaseProvider;

  /**
   * Despite the name, this supplies AppPreferences, and it is the most widely shared provider
   * here. Most view-model factories receive it, RecentGridRepositoryFactory receives it twice, and
   * the authentication dialog injects it directly.
   */
  private Provider2<AppPreferences> repositoryProvider;

  private Provider2<UserRepository> userRepositoryProvider;

  private Provider2<GroupApi> groupApiProvider;

  /**
   * Supplies a NetworkMonitor, not settings; in the code shown, only WelcomeViewModelFactory
   * receives it.
   */
  private Provider2<NetworkMonitor> settingsProvider;

  private Provider2<ConsumptionActivitySubcomponent.Builder> consumptionActivityBuilder;

  /**
   * App-level MediaHelper provider; ResponseInfoComponent wraps it through MediaHelperFactory
   * before passing it to the recorder and replies view models.
   */
  private Provider2<MediaHelper> mediaHelperProvider;

  private Provider2<FeedSubcomponent.Builder> feedBuilderProvider;

  private Provider2<CameraSubcomponent.Builder> cameraBuilder;

  private Provider2<ResponseRepository> responseRepositoryProvider;

  private Provider2<MixtapeActivitySubcomponent.Builder> mixtapeActivityBuilderProvider;

  private Provider2<GridRepository> gridRepositoryProvider;

  private Provider2<ResponseDetailSubcomponent.Builder> responseDetailBuilderProvider;

  private Provider2<TopicApi> topicApiProvider;

  private Provider2<PromptSubcomponent.Builder> promptBuilderProvider;

  private Provider2<MixtapeRepository> mixtapeRepositoryProvider;

  private Provider2<AuthenticationSubcomponent.Builder> authenticationBuilderProvider;

  private Provider2<StorageApi> storageApiProvider;

  private Provider2<FeedFragmentInjector.Builder> feedFragmentBuilderProvider;

  private Provider2<ResponseBottomSheetInjector.Builder> responseBottomSheetBuilderProvider;

  private Provider2<UploadService> uploadServiceProvider;

  private Provider2<AccountActivitySubcomponent.Builder> accountActivityBuilder;

  private Provider2<RepliesBottomSheetInjector.Builder> repliesBottomSheetBuilderProvider;

  private Provider2<WelcomeRepository> welcomeProvider;

  private Provider2<AuthenticationDialogFragmentInjector.Builder> authDialogBuilder;

  /**
   * AuthViewModel is the one view-model provider held at app level; ResponseInfoComponent puts
   * this outer provider into its map instead of building its own.
   */
  private Provider2<AuthViewModel> authViewModelProvider;

  private Provider2<ResponseInfoSubcomponent.Builder> responseInfoBuilder;

  private Provider2<PlaybackApi> playbackApiProvider;

  private Provider2<GroupThemePickerFragmentInjector.Builder> groupThemePickerBuilderProvider;

  private Provider2<TopicDetailsEntryFragmentInjector.Builder> topicDetailsEntryBuilderProvider;

  private Provider2<StickerPickerFragmentInjector.Builder> stickerPickerBuilderProvider;

  private Provider2<LanguagePickerFragmentInjector.Builder> languagePickerBuilderProvider;

  private Provider2<StickerRepository> stickerRepositoryProvider;

  private Provider2<TopicSettingsFragmentInjector.Builder> topicSettingsBuilderProvider;

  private Provider2<ZenbelorPlaybackSettingsInjector.Builder> playbackSettingsBuilder;

  private Provider2<RepositorySubcomponent.Builder> repositoryBuilderProvider;

  private Provider2<AugmentedQrFragmentInjector.Builder> augmentedQrBuilderProvider;

  private Provider2<WelcomeActivityInjector.Builder> welcomeActivityBuilderProvider;

  private Provider2<GroupSubcomponent.Builder> groupBuilderProvider;

  private Provider2<ProfileSettingsSubcomponent.Builder> profileSettingsBuilderProvider;

  /**
   * Builder for the account-creation injector; like the other builders below, it keeps no state of
   * its own and returns a new subcomponent on each create call.
   */
  private final class AccountCreationSubcomponentBuilder implements AccountCreationFragmentInjector.Builder {
    @Override
    public AccountCreationFragmentInjector create(AccountCreationFragment instance) {
      // Dagger's checkNotNull throws NullPointerException when the fragment is null, so no
      // subcomponent is ever built for a missing instance.
      Preconditions.checkNotNull(instance);
      return new AccountCreationSubcomponent(instance);
    }
  }

  /**
   * Builder for the profile fragment injector; a null fragment fails the check before
   * ProfileSubcomponent is constructed.
   */
  private final class ProfileFragmentSubcomponentBuilder implements ProfileFragmentInjector.Builder {
    @Override
    public ProfileFragmentInjector create(ProfileFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ProfileSubcomponent(instance);
    }
  }

  /**
   * Builder that turns a GroupFragment into a GroupFragmentComponent after the same null check.
   */
  private final class GroupFragmentSubcomponentBuilder implements GroupFragmentSubcomponent.Builder {
    @Override
    public GroupFragmentSubcomponent create(GroupFragment instance) {
      Preconditions.checkNotNull(instance);
      return new GroupFragmentComponent(instance);
    }
  }

  /**
   * Builder for the playback-settings bottom sheet; it null-checks the dialog fragment and returns
   * a PlaybackSettingsSubcomponent.
   */
  private final class PlaybackSettingsSubcomponentBuilder implements ZenbelorPlaybackSettingsInjector.Builder {
    @Override
    public ZenbelorPlaybackSettingsInjector create(
        ZenbelorPlaybackSettingsBottomSheetDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PlaybackSettingsSubcomponent(instance);
    }
  }

  /**
   * Builder for the account activity subcomponent; it rejects a null activity before constructing
   * AccountActivityComponent.
   */
  private final class AccountActivitySubcomponentBuilder implements AccountActivitySubcomponent.Builder {
    @Override
    public AccountActivitySubcomponent create(AccountActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AccountActivityComponent(instance);
    }
  }

  /**
   * Builder for the consumption activity subcomponent; it follows the same check-then-construct
   * pattern as the builders above.
   */
  private final class ConsumptionActivitySubcomponentBuilder implements ConsumptionActivitySubcomponent.Builder {
    @Override
    public ConsumptionActivitySubcomponent create(ConsumptionActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ConsumptionActivityComponent(instance);
    }
  }

  /**
   * Subcomponent for ResponseInfoFragment. It owns one provider per screen-level dependency and
   * view model, and fills them all once, in its constructor. Every later inject call reuses those
   * same provider objects.
   */
  private final class ResponseInfoComponent implements ResponseInfoSubcomponent {
    private Provider2<AuthenticationViewModel> authenticationViewModelProvider;

    private Provider2<TopicFragmentViewModel> topicFragmentViewModelProvider;

    private Provider2<ResponseViewModel> responseViewModelProvider;

    private Provider2<RepliesViewModel> repliesViewModelProvider;

    private Provider2<PlaybackViewModel> playbackViewModelProvider;

    private Provider2<TopicSettingsViewModel> topicSettingsViewModelProvider;

    private Provider2<StickerPickerViewModel> stickerPickerViewModelProvider;

    private Provider2<TopicEditViewModel> topicEditViewModelProvider;

    private Provider2<TopicLanguagesViewModel> topicLanguagesViewModelProvider;

    /**
     * The recent-grid repository provider is shared by the welcome, response-detail, group,
     * topic-fragment, response and replies view models. It is therefore built early in initialize.
     */
    private Provider2<RecentGridRepository> recentGridRepositoryProvider;

    private Provider2<GroupRepository> groupRepositoryProvider;

    private Provider2<OnboardingRepository> onboardingRepositoryProvider;

    private Provider2<WelcomeViewModel> welcomeViewModelProvider;

    private Provider2<UploadNotifier> uploadNotifierProvider;

    private Provider2<UploadTracker> uploadTrackerProvider;

    private Provider2<UploadWorker> uploadWorkerProvider;

    private Provider2<UploadManager> uploadManagerProvider;

    /**
     * A provider of MediaHelperProvider, wrapping the outer MediaHelper provider. The recorder and
     * replies view models both receive this same wrapper.
     */
    private Provider2<MediaHelperProvider> mediaHelperProviderProvider;

    private Provider2<RecorderViewModel> recorderViewModelProvider;

    private Provider2<PlaybackSettingsViewModel> playbackSettingsViewModelProvider;

    private Provider2<SplashViewModel> splashViewModelProvider;

    private Provider2<PromptViewModel> promptViewModelProvider;

    private Provider2<QrScanViewModel> qrScanViewModelProvider;

    private Provider2<StickerViewModel> stickerViewModelProvider;

    private Provider2<TopicRepository> topicRepositoryProvider;

    private Provider2<ResponseDetailViewModel> responseDetailViewModelProvider;

    private Provider2<MixtapeViewModel> mixtapeViewModelProvider;

    private Provider2<GroupViewModel> groupViewModelProvider;

    private Provider2<TopicConsumptionPresenter> topicConsumptionPresenterProvider;

    /**
     * The upload API provider is built from the outer UploadService provider and exists only to
     * feed uploadRepositoryProvider.
     */
    private Provider2<UploadApi> uploadApiProvider;

    /**
     * The upload repository provider is shared by the group-themes presenter, the profile view
     * model and the topic-settings view model.
     */
    private Provider2<UploadRepository> uploadRepositoryProvider;

    private Provider2<GroupThemesPresenter> groupThemesPresenterProvider;

    private Provider2<GroupDetailsPresenter> groupDetailsPresenterProvider;

    private Provider2<ProfileViewModel> profileViewModelProvider;

    private Provider2<AccountViewModel> accountViewModelProvider;

    /**
     * Builds a fresh ViewModelFactory around a newly built provider map on every call. Each
     * injection gets its own factory and map, but the providers inside are this component's
     * fields.
     */
    private ViewModelFactory createViewModelFactory() {
      return new ViewModelFactory(
          viewModelProviderMap());
    }

    private void initialize(ResponseInfoFragment fragment) {
      // The AppPreferences provider is passed in both the first and last positions, with the
      // database provider and a clock in between.
      this.recentGridRepositoryProvider = RecentGridRepositoryFactory.create(ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.databaseProvider, ClockFactory.create(), ZenbelorAppComponent.this.repositoryProvider);
      this.groupRepositoryProvider = GroupRepositoryFactory.create(ZenbelorAppComponent.this.groupApiProvider);
      this.onboardingRepositoryProvider = OnboardingRepositoryFactory.create(ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.contextProvider);
      // The welcome view model depends on the three repository providers assigned just above; this
      // is the first place where their order matters.
      this.welcomeViewModelProvider = WelcomeViewModelFactory.create(ZenbelorAppComponent.this.welcomeProvider, recentGridRepositoryProvider, groupRepositoryProvider, onboardingRepositoryProvider, ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.settingsProvider);
      // The four upload providers below (notifier, tracker, worker, manager) are each built from
      // the Context provider alone. They must exist before the recorder and replies view models
      // are wired.
      this.uploadNotifierProvider = UploadNotifierFactory.create(ZenbelorAppComponent.this.contextProvider);
      this.uploadTrackerProvider = UploadTrackerFactory.create(ZenbelorAppComponent.this.contextProvider);
      this.uploadWorkerProvider = UploadWorkerFactory.create(ZenbelorAppComponent.this.contextProvider);
      this.uploadManagerProvider = UploadManagerFactory.create(ZenbelorAppComponent.this.contextProvider);
      this.mediaHelperProviderProvider = MediaHelperFactory.create(ZenbelorAppComponent.this.mediaHelperProvider);
      // The recorder combines the upload and media providers with a new upload-state factory, a
      // clock and AppPreferences.
      this.recorderViewModelProvider = RecorderViewModelFactory.create(uploadNotifierProvider, uploadTrackerProvider, uploadWorkerProvider, uploadManagerProvider, mediaHelperProviderProvider, UploadStateFactory.create(), ClockFactory.create(), ZenbelorAppComponent.this.repositoryProvider);
      this.playbackSettingsViewModelProvider = PlaybackSettingsViewModelFactory.create(ZenbelorAppComponent.this.responseRepositoryProvider, ZenbelorAppComponent.this.repositoryProvider);
      this.splashViewModelProvider = SplashViewModelFactory.create(ZenbelorAppComponent.this.welcomeProvider, ZenbelorAppComponent.this.userRepositoryProvider, onboardingRepositoryProvider);
      this.promptViewModelProvider = PromptViewModelFactory.create(onboardingRepositoryProvider);
      this.qrScanViewModelProvider = QrScanViewModelFactory.create(ZenbelorAppComponent.this.repositoryProvider);
      this.stickerViewModelProvider = StickerViewModelFactory.create(ZenbelorAppComponent.this.repositoryProvider);
      // The topic repository is assigned here, before the response-detail, group, topic-fragment,
      // response, replies, playback and topic-settings view models. Each of those captures it on a
      // later line.
      this.topicRepositoryProvider = TopicRepositoryFactory.create(ZenbelorAppComponent.this.topicApiProvider);
      // Each ClockFactory.create() call here and below is a separate call made per consumer; these
      // lines do not share a single clock provider.
      this.responseDetailViewModelProvider = ResponseDetailViewModelFactory.create(recentGridRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, ClockFactory.create(), ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, groupRepositoryProvider, topicRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      this.mixtapeViewModelProvider = MixtapeViewModelFactory.create(ZenbelorAppComponent.this.mixtapeRepositoryProvider, ZenbelorAppComponent.this.repositoryProvider);
      this.groupViewModelProvider = GroupViewModelFactory.create(ZenbelorAppComponent.this.gridRepositoryProvider, recentGridRepositoryProvider, ClockFactory.create(), ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, groupRepositoryProvider, ZenbelorAppComponent.this.databaseProvider, topicRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      // Besides AppPreferences and responses, the topic consumption presenter takes a feed
      // repository from a no-argument factory.
      this.topicConsumptionPresenterProvider = TopicConsumptionPresenterFactory.create(ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, FeedRepositoryFactory.create());
      this.uploadApiProvider = UploadApiFactory.create(ZenbelorAppComponent.this.uploadServiceProvider);
      this.uploadRepositoryProvider = UploadRepositoryFactory.create(ZenbelorAppComponent.this.storageApiProvider, uploadApiProvider);
      this.groupThemesPresenterProvider = GroupThemesPresenterFactory.create(groupRepositoryProvider, uploadRepositoryProvider);
      this.groupDetailsPresenterProvider = GroupDetailsPresenterFactory.create(groupRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModelFactory.create(ZenbelorAppComponent.this.userRepositoryProvider, uploadRepositoryProvider);
      this.accountViewModelProvider = AccountViewModelFactory.create(ZenbelorAppComponent.this.userRepositoryProvider);
      // These last providers are declared first in the class but assigned last. This order is
      // harmless because viewModelProviderMap reads them only at inject time, after the
      // constructor has finished.
      this.authenticationViewModelProvider = AuthenticationViewModelFactory.create(ZenbelorAppComponent.this.userRepositoryProvider);
      this.topicFragmentViewModelProvider = TopicFragmentViewModelFactory.create(ZenbelorAppComponent.this.repositoryProvider, recentGridRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, ClockFactory.create(), ZenbelorAppComponent.this.responseRepositoryProvider, groupRepositoryProvider, topicRepositoryProvider, ZenbelorAppComponent.this.databaseProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      this.responseViewModelProvider = ResponseViewModelFactory.create(recentGridRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, ClockFactory.create(), ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, groupRepositoryProvider, topicRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      // The replies view model reuses the worker, media and manager providers that also feed the
      // recorder, plus the repository providers assigned above.
      this.repliesViewModelProvider = RepliesViewModelFactory.create(uploadWorkerProvider, mediaHelperProviderProvider, uploadManagerProvider, recentGridRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, ClockFactory.create(), ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, groupRepositoryProvider, topicRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      this.playbackViewModelProvider = PlaybackViewModelFactory.create(ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.playbackApiProvider, groupRepositoryProvider, topicRepositoryProvider);
      this.topicSettingsViewModelProvider = TopicSettingsViewModelFactory.create(ZenbelorAppComponent.this.userRepositoryProvider, uploadRepositoryProvider, topicRepositoryProvider);
      this.stickerPickerViewModelProvider = StickerPickerViewModelFactory.create(ZenbelorAppComponent.this.stickerRepositoryProvider);
      this.topicEditViewModelProvider = TopicEditViewModelFactory.create(topicRepositoryProvider);
      this.topicLanguagesViewModelProvider = TopicLanguagesViewModelFactory.create(topicRepositoryProvider);
    }

    /**
     * Places a new ViewModelFactory into the fragment through its members injector and returns the
     * same fragment.
     */
    private ResponseInfoFragment injectResponseInfo(ResponseInfoFragment instance) {
      ResponseInfoFragmentMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    /**
     * Maps each view-model class to its provider so that ViewModelFactory can look up by class.
     * The expected size of 26 matches the 26 put calls. Guava's ImmutableMap builder rejects a
     * duplicate key when build is called, so adding a class twice fails at inject time. The raw
     * Provider2 casts let typed providers fit the shared value type. Since every key must extend
     * ViewModel, the three presenter classes here are ViewModel subclasses.
     */
    private Map<Class<? extends ViewModel>, Provider2<ViewModel>> viewModelProviderMap() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider2<ViewModel>>builderWithExpectedSize(26)
          .put(WelcomeViewModel.class, (Provider2) welcomeViewModelProvider)
          .put(RecorderViewModel.class, (Provider2) recorderViewModelProvider)
          .put(PlaybackSettingsViewModel.class, (Provider2) playbackSettingsViewModelProvider)
          .put(SplashViewModel.class, (Provider2) splashViewModelProvider)
          .put(PromptViewModel.class, (Provider2) promptViewModelProvider)
          .put(QrScanViewModel.class, (Provider2) qrScanViewModelProvider)
          .put(StickerViewModel.class, (Provider2) stickerViewModelProvider)
          .put(ResponseDetailViewModel.class, (Provider2) responseDetailViewModelProvider)
          .put(MixtapeViewModel.class, (Provider2) mixtapeViewModelProvider)
          .put(GroupViewModel.class, (Provider2) groupViewModelProvider)
          .put(TopicConsumptionPresenter.class, (Provider2) topicConsumptionPresenterProvider)
          .put(GroupEditViewModel.class, (Provider2) GroupEditViewModelFactory.create())
          .put(GroupThemesPresenter.class, (Provider2) groupThemesPresenterProvider)
          .put(GroupDetailsPresenter.class, (Provider2) groupDetailsPresenterProvider)
          .put(ProfileViewModel.class, (Provider2) profileViewModelProvider)
          .put(AccountViewModel.class, (Provider2) accountViewModelProvider)
          .put(AuthenticationViewModel.class, (Provider2) authenticationViewModelProvider)
          .put(AuthViewModel.class, (Provider2) ZenbelorAppComponent.this.authViewModelProvider)
          .put(TopicFragmentViewModel.class, (Provider2) topicFragmentViewModelProvider)
          .put(ResponseViewModel.class, (Provider2) responseViewModelProvider)
          .put(RepliesViewModel.class, (Provider2) repliesViewModelProvider)
          .put(PlaybackViewModel.class, (Provider2) playbackViewModelProvider)
          .put(TopicSettingsViewModel.class, (Provider2) topicSettingsViewModelProvider)
          .put(StickerPickerViewModel.class, (Provider2) stickerPickerViewModelProvider)
          .put(TopicEditViewModel.class, (Provider2) topicEditViewModelProvider)
          .put(TopicLanguagesViewModel.class, (Provider2) topicLanguagesViewModelProvider)
          .build();
    }

    /**
     * Entry point used by the fragment: it delegates to injectResponseInfo and discards the
     * returned instance.
     */
    @Override
    public void inject(ResponseInfoFragment fragment) {
      injectResponseInfo(fragment);
    }

    /**
     * Initialization runs in the constructor, so every provider field is assigned before inject
     * can be called.
     */
    private ResponseInfoComponent(ResponseInfoFragment fragment) {
      initialize(fragment);
    }
  }

  /**
   * Builder for ResponseInfoComponent; it rejects a null fragment, then triggers the full provider
   * wiring through the component's constructor.
   */
  private final class ResponseInfoFactory implements ResponseInfoSubcomponent.Builder {
    @Override
    public ResponseInfoSubcomponent create(ResponseInfoFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ResponseInfoComponent(instance);
    }
  }

  /**
   * Lightweight subcomponent for the authentication dialog; it builds no providers and injects
   * only AppPreferences.
   */
  private final class AuthenticationDialogSubcomponent implements AuthenticationDialogFragmentInjector {
    @Override
    public void inject(AuthenticationDialogFragment fragment) {
      injectAuthenticationDialog(fragment);
    }

    private AuthenticationDialogFragment injectAuthenticationDialog(
        AuthenticationDialogFragment instance) {
      // Calls get() on the outer AppPreferences provider on each injection, then passes the result
      // to the dialog's members injector.
      AuthenticationDialogMembersInjector.injectMembers(instance, ZenbelorAppComponent.this.repositoryProvider.get());
      return instance;
    }

    /**
     * The fragment is not stored; the component keeps no per-instance state, and every inject call
     * reads the outer provider anew.
     */
    private AuthenticationDialogSubcomponent(AuthenticationDialogFragment fragment) {
    }
  }

  /**
   * Builder for the authentication dialog injector; it applies the same null check as the other
   * builders before constructing the subcomponent.
   */
  private final class AuthenticationDialogSubcomponentBuilder implements AuthenticationDialogFragmentInjector.Builder {
    @Override
    public AuthenticationDialogFragmentInjector create(AuthenticationDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AuthenticationDialogSubcomponent(instance);
    }
  }
}
