/*
 * Wires the app's object graph for dependency injection. The outer component keeps lg.a_2 fields
 * typed on shared services (context, database, preferences, APIs, repositories) and on each
 * screen's injector Builder. Its inner builder classes reject a null screen and construct a
 * subcomponent, and that subcomponent's inject method writes dependencies into the screen through
 * a generated members injector. The account creation subcomponent builds a chain of factories in
 * its constructor, fed by outer fields and by factories made earlier in the same method. At inject
 * time it packs 26 of them into an immutable map keyed by ViewModel class and hands that map to a
 * ViewModelFactory.
 */
package com.britebex.app.zenbelor;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import badge.BadgeViewModel;
import badge.BadgeViewModel_Factory;
import com.zenbelor.api.GroupApi;
import com.zenbelor.api.PlaybackApi;
import com.zenbelor.api.StorageApi;
import com.zenbelor.api.TopicApi;
import com.zenbelor.api.UploadApi;
import com.zenbelor.core.auth.view.AccountCreationFragment;
import com.zenbelor.core.auth.view.AccountCreationFragmentMembersInjector;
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
import com.zenbelor.core.onboarding.prompt.PromptViewModel;
import com.zenbelor.core.onboarding.prompt.PromptViewModel_Factory;
import com.zenbelor.core.onboarding.splash.SplashViewModel;
import com.zenbelor.core.onboarding.splash.SplashViewModel_Factory;
import com.zenbelor.core.playback.PlaybackViewModel;
import com.zenbelor.core.playback.PlaybackViewModel_Factory;
import com.zenbelor.core.profile.view.AccountActivity;
import com.zenbelor.core.profile.view.ProfileFragment;
import com.zenbelor.core.profile.viewmodel.AuthenticationViewModel2;
import com.zenbelor.core.profile.viewmodel.AuthenticationViewModel2_Factory;
import com.zenbelor.core.profile.viewmodel.ProfileViewModel;
import com.zenbelor.core.profile.viewmodel.ProfileViewModel_Factory;
import com.zenbelor.core.qr.QrScanViewModel;
import com.zenbelor.core.qr.QrScanViewModel_Factory;
import com.zenbelor.core.recorder.RecorderViewModel;
import com.zenbelor.core.recorder.RecorderViewModel_Factory;
import com.zenbelor.core.recorder.upload.FileUploader;
import com.zenbelor.core.recorder.upload.FileUploader_Factory;
import com.zenbelor.core.recorder.upload.UploadManager;
import com.zenbelor.core.recorder.upload.UploadManager_Factory;
import com.zenbelor.core.recorder.upload.UploadQueue;
import com.zenbelor.core.recorder.upload.UploadQueue_Factory;
import com.zenbelor.core.recorder.upload.UploadStatus;
import com.zenbelor.core.recorder.upload.UploadStatus_Factory;
import com.zenbelor.core.recorder.upload.UploadTask;
import com.zenbelor.core.recorder.upload.UploadTask_Factory;
import com.zenbelor.core.recorder.upload.UploadWorker_Factory;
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
import com.zenbelor.core.welcome.view.AuthenticationDialogFragmentMembersInjector;
import com.google.common.collect.ImmutableMap;

import dagger.internal.Preconditions;

import di.AccountActivityInjector;
import app.di.AccountCreationFragmentInjector;
import di.AppModule;
import app.di.AugmentedQrFragmentInjector;
import app.di.AuthenticationDialogFragmentInjector;
import di.BadgeFragmentInjector;
import di.CameraActivityInjector;
import di.ConsumptionActivityInjector;
import app.di.DatabaseModule;
import app.di.DisplayNameFragmentInjector;
import di.FeedActivityInjector;
import app.di.FeedFragmentInjector;
import app.di.ZenbelorPlaybackSettingsInjector;
import app.di.GroupFragmentSubcomponent;
import app.di.GroupThemePickerFragmentInjector;
import app.di.LanguagePickerFragmentInjector;
import com.britebex.app.zenbelor.MixtapeActivityInjector;
import di.MixtapeFragmentInjector;
import app.di.ProfileFragmentInjector;
import di.ProfileViewInjector;
import di.PromptActivityInjector;
import di.PromptFragmentInjector;
import di.QrScanActivityInjector;
import di.QrScanFragmentInjector;
import di.RecorderActivityInjector;
import di.RecorderFragmentInjector;
import app.di.RepliesBottomSheetInjector;
import app.di.ResponseBottomSheetInjector;
import di.ResponseDetailFragmentInjector;
import com.britebex.app.zenbelor.SplashActivityInjector;
import di.SplashFragmentInjector;
import app.di.StickerPickerFragmentInjector;
import di.TopicActivityInjector;
import app.di.TopicDetailsEntryFragmentInjector;
import app.di.TopicFragmentInjector;
import app.di.TopicSettingsFragmentInjector;
import app.di.WelcomeActivityInjector;

import app.bravezo.WelcomeViewModel;
import bravezo.WelcomeViewModel_Factory;

import java.util.Map;

import media.MediaHelper;
import media.MediaHelper_Factory;
import media.MediaSettings;
import metadata.DeviceMetadata_Factory;
import onboarding.OnboardingRepository;
import onboarding.OnboardingRepository_Factory;
import viewmodel.ViewModelFactory;

// Application-wide Dagger component: holds the shared providers and the subcomponents
// that inject the app's screens.
public final class ZenbelorAppComponent implements ApplicationComponent {

  /**
   * These fields are typed on each screen's injector Builder interface, one per screen type; the
   * private SubcomponentBuilder classes below implement several of these interfaces (profile,
   * group, playback settings, authentication dialog, account, consumption, account creation).
   */
  private lg.a_2<DisplayNameFragmentInjector.Builder> displayNameFragmentBuilder;

  private lg.a_2<ProfileViewInjector.Builder> profileViewBuilder;

  private lg.a_2<TopicSettingsFragmentInjector.Builder> topicSettingsFragmentBuilder;

  private lg.a_2<GroupFragmentSubcomponent.Builder> groupFragmentBuilder;

  private lg.a_2<TopicDetailsEntryFragmentInjector.Builder> topicDetailsEntryFragmentBuilder;

  private lg.a_2<RecorderFragmentInjector.Builder> recorderFragmentBuilder;

  private lg.a_2<QrScanFragmentInjector.Builder> qrScanFragmentBuilder;

  private lg.a_2<TopicFragmentInjector.Builder> topicFragmentBuilder;

  private lg.a_2<SplashFragmentInjector.Builder> splashFragmentBuilder;

  /**
   * Inner subcomponents read this field and the other outer ones through ZenbelorAppComponent.this
   * while they are being constructed. These fields must therefore be assigned before any
   * subcomponent is created, or null is passed into the factories.
   */
  private lg.a_2<Context> contextProvider;

  /**
   * The account creation chain passes this field into the RecentGridRepository, GroupViewModel and
   * TopicFragmentViewModel factories.
   */
  private lg.a_2<ZenbelorDatabase> databaseProvider;

  /**
   * This field, typed on AppPreferences, is the most widely shared input in the shown code. The
   * authentication dialog reads it at inject time, and the account creation chain passes it to
   * most of its factories, twice to the RecentGridRepository factory (first and fourth arguments).
   */
  private lg.a_2<AppPreferences> repositoryProvider;

  /**
   * The splash, response detail, group, topic fragment, response, replies, profile, topic edit and
   * both authentication view model factories take this field.
   */
  private lg.a_2<UserRepository> userRepositoryProvider;

  private lg.a_2<GroupApi> groupApiProvider;

  private lg.a_2<NetworkMonitor> networkMonitorProvider;

  private lg.a_2<ConsumptionActivityInjector.Builder> consumptionActivityBuilder;

  /**
   * In the shown code, the only consumer of this field is MediaHelper_Factory, so every recorder
   * and replies view model gets its media settings through that one factory.
   */
  private lg.a_2<MediaSettings> mediaSettingsProvider;

  private lg.a_2<TopicActivityInjector.Builder> topicActivityBuilder;

  private lg.a_2<CameraActivityInjector.Builder> cameraActivityBuilder;

  private lg.a_2<ResponseRepository> responseRepositoryProvider;

  private lg.a_2<SplashActivityInjector.Builder> splashActivityBuilder;

  private lg.a_2<GridRepository> gridRepositoryProvider;

  private lg.a_2<MixtapeActivityInjector.Builder> mixtapeActivityBuilder;

  private lg.a_2<TopicApi> topicApiProvider;

  private lg.a_2<PromptActivityInjector.Builder> promptActivityBuilder;

  private lg.a_2<MixtapeRepository> mixtapeRepositoryProvider;

  private lg.a_2<QrScanActivityInjector.Builder> qrScanActivityBuilder;

  private lg.a_2<StorageApi> storageApiProvider;

  private lg.a_2<RecorderActivityInjector.Builder> recorderActivityBuilder;

  private lg.a_2<FeedActivityInjector.Builder> feedActivityBuilder;

  private lg.a_2<UploadApi> uploadApiProvider;

  private lg.a_2<AccountActivityInjector.Builder> accountActivityBuilder;

  private lg.a_2<WelcomeActivityInjector.Builder> welcomeActivityBuilder;

  /**
   * This field feeds both the WelcomeViewModel and SplashViewModel factories, so the welcome and
   * splash screens draw on the same WelcomeRepository source.
   */
  private lg.a_2<WelcomeRepository> welcomeProvider;

  private lg.a_2<AuthenticationDialogFragmentInjector.Builder> authDialogBuilder;

  /**
   * The subcomponent never builds an AuthViewModel chain of its own; its map registers this outer
   * field directly, so the AuthViewModel entry comes from component level.
   */
  private lg.a_2<AuthViewModel> authViewModelProvider;

  private lg.a_2<PromptFragmentInjector.Builder> promptFragmentBuilder;

  private lg.a_2<PlaybackApi> playbackApiProvider;

  private lg.a_2<RepliesBottomSheetInjector.Builder> repliesBottomSheetBuilder;

  private lg.a_2<ResponseBottomSheetInjector.Builder> responseBottomSheetBuilder;

  private lg.a_2<ResponseDetailFragmentInjector.Builder> responseDetailFragmentBuilder;

  private lg.a_2<LanguagePickerFragmentInjector.Builder> languagePickerFragmentBuilder;

  private lg.a_2<StickerRepository> stickerRepositoryProvider;

  private lg.a_2<AugmentedQrFragmentInjector.Builder> augmentedQrFragmentBuilder;

  private lg.a_2<ZenbelorPlaybackSettingsInjector.Builder> playbackSettingsBuilder;

  private lg.a_2<StickerPickerFragmentInjector.Builder> stickerPickerFragmentBuilder;

  private lg.a_2<BadgeFragmentInjector.Builder> badgeFragmentBuilder;

  private lg.a_2<GroupThemePickerFragmentInjector.Builder> groupThemePickerFragmentBuilder;

  private lg.a_2<MixtapeFragmentInjector.Builder> mixtapeFragmentBuilder;

  private lg.a_2<FeedFragmentInjector.Builder> feedFragmentBuilder;

  /**
   * Final, so each component instance keeps the module it was built with for its whole lifetime.
   */
  private final AppModule appModule;

  private final DatabaseModule databaseModule;

  /**
   * create returns a new ProfileSubcomponent on every call, with no caching. Dagger's checkNotNull
   * throws a NullPointerException for a null fragment before any subcomponent is constructed.
   */
  private final class ProfileFragmentSubcomponentBuilder implements ProfileFragmentInjector.Builder {
    @Override
    public ProfileFragmentInjector create(ProfileFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ProfileSubcomponent(instance);
    }
  }

  /**
   * Works like the profile builder: a null GroupFragment fails fast, and any other instance gets a
   * fresh GroupFragmentComponent.
   */
  private final class GroupFragmentSubcomponentBuilder implements GroupFragmentSubcomponent.Builder {
    @Override
    public GroupFragmentSubcomponent create(GroupFragment instance) {
      Preconditions.checkNotNull(instance);
      return new GroupFragmentComponent(instance);
    }
  }

  /**
   * Same pattern for the playback settings bottom sheet: a non-null check, then a new
   * PlaybackSettingsSubcomponent per call.
   */
  private final class PlaybackSettingsSubcomponentBuilder implements ZenbelorPlaybackSettingsInjector.Builder {
    @Override
    public ZenbelorPlaybackSettingsInjector create(ZenbelorPlaybackSettingsBottomSheetDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PlaybackSettingsSubcomponent(instance);
    }
  }

  /**
   * The constructor keeps nothing from its argument. All the state this subcomponent uses comes
   * from the outer component's fields, read when inject runs rather than when it is created.
   */
  private final class AuthenticationDialogSubcomponent implements AuthenticationDialogFragmentInjector {
    private AuthenticationDialogSubcomponent(AuthenticationDialogFragment authenticationDialogFragmentParam) {
    }

    @Override
    public void inject(AuthenticationDialogFragment fragment) {
      // The helper returns the fragment, but inject discards it; injection only changes the passed
      // fragment in place.
      injectAuthenticationDialog(fragment);
    }

    private AuthenticationDialogFragment injectAuthenticationDialog(
        AuthenticationDialogFragment instance) {
      // get() runs again on every inject, so repositoryProvider must already be assigned on the
      // outer component when the dialog is injected, not merely when this subcomponent was built.
      AuthenticationDialogFragmentMembersInjector.injectPreferences(instance,
          repositoryProvider.get());
      return instance;
    }
  }

  /**
   * Rejects a null dialog fragment, then wraps the call in a new AuthenticationDialogSubcomponent;
   * each create call yields a separate instance.
   */
  private final class AuthenticationDialogSubcomponentBuilder implements AuthenticationDialogFragmentInjector.Builder {
    @Override
    public AuthenticationDialogFragmentInjector create(AuthenticationDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AuthenticationDialogSubcomponent(instance);
    }
  }

  /**
   * Null-checks the AccountActivity and returns a new AccountActivitySubcomponent per call.
   */
  private final class AccountActivitySubcomponentBuilder implements AccountActivityInjector.Builder {
    @Override
    public AccountActivityInjector create(AccountActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AccountActivitySubcomponent(instance);
    }
  }

  /**
   * Null-checks the ConsumptionActivity and returns a new ConsumptionActivitySubcomponent per
   * call.
   */
  private final class ConsumptionActivitySubcomponentBuilder implements ConsumptionActivityInjector.Builder {
    @Override
    public ConsumptionActivityInjector create(ConsumptionActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ConsumptionActivitySubcomponent(instance);
    }
  }

  // Builds the view model providers behind the account creation screen's view model factory.
  private final class AccountCreationSubcomponent implements AccountCreationFragmentInjector {
    /**
     * Every field of this class is assigned once, in initialize, and belongs to this subcomponent
     * instance. Two account creation fragments created through separate create calls therefore get
     * two separate factory chains.
     */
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
     * Although named for sessions, this field holds the RecentGridRepository chain. It is a shared
     * input to the welcome, response detail, group, topic fragment, response and replies view
     * model factories, so it must be assigned before any of them.
     */
    private lg.a_2<RecentGridRepository> sessionRepositoryProvider;

    private lg.a_2<GroupRepository> groupRepositoryProvider;

    private lg.a_2<OnboardingRepository> onboardingRepositoryProvider;

    private lg.a_2<WelcomeViewModel> welcomeViewModelProvider;

    private lg.a_2<UploadTask> uploadTaskProvider;

    private lg.a_2<FileUploader> fileUploaderProvider;

    private lg.a_2<UploadQueue> uploadQueueProvider;

    private lg.a_2<UploadStatus> uploadStatusProvider;

    private lg.a_2<MediaHelper> mediaHelperProvider;

    private lg.a_2<RecorderViewModel> recorderViewModelProvider;

    private lg.a_2<PlaybackSettingsViewModel> playbackSettingsViewModelProvider;

    private lg.a_2<SplashViewModel> splashViewModelProvider;

    private lg.a_2<PromptViewModel> promptViewModelProvider;

    private lg.a_2<QrScanViewModel> qrScanViewModelProvider;

    private lg.a_2<BadgeViewModel> badgeViewModelProvider;

    private lg.a_2<TopicRepository> topicRepositoryProvider;

    private lg.a_2<ResponseDetailViewModel> responseDetailViewModelProvider;

    private lg.a_2<MixtapeViewModel> mixtapeViewModelProvider;

    private lg.a_2<GroupViewModel> groupViewModelProvider;

    private lg.a_2<TopicConsumptionViewModel> consumptionViewModelProvider;

    private lg.a_2<UploadManager> uploadManagerProvider;

    private lg.a_2<UploadRepository> uploadRepositoryProvider;

    /**
     * Typed on GroupDetailViewModel; the map registers it under GroupDetailViewModel.class.
     */
    private lg.a_2<GroupDetailViewModel> groupServiceProvider;

    /**
     * Typed on GroupThemesViewModel; the map registers it under GroupThemesViewModel.class.
     */
    private lg.a_2<GroupThemesViewModel> groupMemberProvider;

    private lg.a_2<ProfileViewModel> profileViewModelProvider;

    /**
     * Holds the AuthenticationViewModel2 chain, registered under AuthenticationViewModel2.class
     * and kept apart from the AuthenticationViewModel entry.
     */
    private lg.a_2<AuthenticationViewModel2> profileViewModelProvider2;

    /**
     * All factory wiring happens here, once per create call, not once per inject. The fragment
     * argument goes only into initialize, and neither method stores it.
     */
    private AccountCreationSubcomponent(AccountCreationFragment accountCreationFragmentParam) {
      initialize(accountCreationFragmentParam);
    }

    /**
     * Builds a new ViewModelFactory around a freshly built map on every call; nothing here caches
     * either object.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelMap());
    }

    private void initialize(final AccountCreationFragment accountCreationFragmentParam) {
      // Runs first because later assignments in this method read this field;
      // DeviceMetadata_Factory.create() is called inline here and again for several later
      // factories.
      this.sessionRepositoryProvider = RecentGridRepository_Factory.create(ZenbelorAppComponent.this.repositoryProvider,
          ZenbelorAppComponent.this.databaseProvider, DeviceMetadata_Factory.create(), ZenbelorAppComponent.this.repositoryProvider);
      this.groupRepositoryProvider = GroupRepository_Factory.create(ZenbelorAppComponent.this.groupApiProvider);
      this.onboardingRepositoryProvider = OnboardingRepository_Factory.create(ZenbelorAppComponent.this.repositoryProvider,
          ZenbelorAppComponent.this.contextProvider);
      // Depends on the three repository fields assigned just above. If this line moved above them,
      // it would receive null fields instead of factories.
      this.welcomeViewModelProvider = WelcomeViewModel_Factory.create(ZenbelorAppComponent.this.welcomeProvider,
          sessionRepositoryProvider, groupRepositoryProvider, onboardingRepositoryProvider,
          ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.networkMonitorProvider);
      // The four upload factories each take only the outer context field. They must exist before
      // the recorder line uses them, and the replies line reuses the queue and status factories.
      this.uploadTaskProvider = UploadTask_Factory.create(ZenbelorAppComponent.this.contextProvider);
      this.fileUploaderProvider = FileUploader_Factory.create(ZenbelorAppComponent.this.contextProvider);
      this.uploadQueueProvider = UploadQueue_Factory.create(ZenbelorAppComponent.this.contextProvider);
      this.uploadStatusProvider = UploadStatus_Factory.create(ZenbelorAppComponent.this.contextProvider);
      // The assignment expression stores the result in mediaHelperProvider and also yields it,
      // cast to MediaHelper_Factory. A different runtime type from create would throw
      // ClassCastException here, at construction. The recorder factory receives this local and the
      // replies factory receives the field, so both hold the same object.
      MediaHelper_Factory mediaHelperFactory = (MediaHelper_Factory) (this.mediaHelperProvider =
          MediaHelper_Factory.create(ZenbelorAppComponent.this.mediaSettingsProvider));
      // UploadWorker_Factory.create() and DeviceMetadata_Factory.create() are called inline, so
      // the recorder chain gets its own instances of those two factories from this call.
      this.recorderViewModelProvider = RecorderViewModel_Factory.create(uploadTaskProvider, fileUploaderProvider,
          uploadQueueProvider, uploadStatusProvider, mediaHelperFactory, UploadWorker_Factory.create(),
          DeviceMetadata_Factory.create(), ZenbelorAppComponent.this.repositoryProvider);
      // Takes the outer response repository and preferences fields with no subcomponent-local
      // inputs, so it could sit anywhere in this method.
      this.playbackSettingsViewModelProvider = PlaybackSettingsViewModel_Factory.create(
          ZenbelorAppComponent.this.responseRepositoryProvider, ZenbelorAppComponent.this.repositoryProvider);
      // Reuses onboardingRepositoryProvider from above alongside two outer fields; it must stay
      // after that assignment.
      this.splashViewModelProvider = SplashViewModel_Factory.create(ZenbelorAppComponent.this.welcomeProvider,
          ZenbelorAppComponent.this.userRepositoryProvider, onboardingRepositoryProvider);
      this.promptViewModelProvider = PromptViewModel_Factory.create(onboardingRepositoryProvider);
      this.qrScanViewModelProvider = QrScanViewModel_Factory.create(ZenbelorAppComponent.this.repositoryProvider);
      this.badgeViewModelProvider = BadgeViewModel_Factory.create(ZenbelorAppComponent.this.repositoryProvider);
      // Must come before the response detail, group, topic fragment, response, replies, playback,
      // topic edit, topic languages and topic settings factories, which all take this field.
      this.topicRepositoryProvider = TopicRepository_Factory.create(ZenbelorAppComponent.this.topicApiProvider);
      this.responseDetailViewModelProvider = ResponseDetailViewModel_Factory.create(sessionRepositoryProvider,
          ZenbelorAppComponent.this.gridRepositoryProvider, DeviceMetadata_Factory.create(),
          ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider,
          groupRepositoryProvider, topicRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      this.mixtapeViewModelProvider = MixtapeViewModel_Factory.create(ZenbelorAppComponent.this.mixtapeRepositoryProvider,
          ZenbelorAppComponent.this.repositoryProvider);
      // This factory takes the most inputs in the method, nine arguments. Among them are the outer
      // database field and three subcomponent-local repositories, all of which must already be
      // assigned.
      this.groupViewModelProvider = GroupViewModel_Factory.create(ZenbelorAppComponent.this.gridRepositoryProvider,
          sessionRepositoryProvider, DeviceMetadata_Factory.create(), ZenbelorAppComponent.this.repositoryProvider,
          ZenbelorAppComponent.this.responseRepositoryProvider, groupRepositoryProvider,
          ZenbelorAppComponent.this.databaseProvider, topicRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      // FeedRepository_Factory.create() is built inline and handed only to this factory.
      this.consumptionViewModelProvider = TopicConsumptionViewModel_Factory.create(ZenbelorAppComponent.this.repositoryProvider,
          ZenbelorAppComponent.this.responseRepositoryProvider, FeedRepository_Factory.create());
      // Must precede the upload repository line, which takes this field as its second argument.
      this.uploadManagerProvider = UploadManager_Factory.create(ZenbelorAppComponent.this.uploadApiProvider);
      // Same assign-and-cast pattern as the media helper. The local and the field refer to one
      // object, which goes to the group detail, profile and topic edit factories.
      UploadRepository_Factory uploadRepositoryFactory = (UploadRepository_Factory) (this.uploadRepositoryProvider =
          UploadRepository_Factory.create(ZenbelorAppComponent.this.storageApiProvider, uploadManagerProvider));
      // Takes the local uploadRepositoryFactory, while the profile and topic edit lines take the
      // field; both are the same object.
      this.groupServiceProvider = GroupDetailViewModel_Factory.create(groupRepositoryProvider, uploadRepositoryFactory);
      this.groupMemberProvider = GroupThemesViewModel_Factory.create(groupRepositoryProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider,
          uploadRepositoryProvider);
      // This factory and the AuthenticationViewModel factory on the next line each take only
      // userRepositoryProvider, so they differ only in which view model class they construct.
      this.profileViewModelProvider2 = AuthenticationViewModel2_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider);
      this.authenticationViewModelProvider = AuthenticationViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider);
      this.topicFragmentViewModelProvider = TopicFragmentViewModel_Factory.create(ZenbelorAppComponent.this.repositoryProvider,
          sessionRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider, DeviceMetadata_Factory.create(),
          ZenbelorAppComponent.this.responseRepositoryProvider, groupRepositoryProvider, topicRepositoryProvider,
          ZenbelorAppComponent.this.databaseProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      this.responseViewModelProvider = ResponseViewModel_Factory.create(sessionRepositoryProvider,
          ZenbelorAppComponent.this.gridRepositoryProvider, DeviceMetadata_Factory.create(),
          ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider,
          groupRepositoryProvider, topicRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
      // The replies chain reuses the upload queue, media helper and upload status factories built
      // for the recorder, so both view models draw on the same factory objects.
      this.repliesViewModelProvider = RepliesViewModel_Factory.create(uploadQueueProvider, mediaHelperProvider,
          uploadStatusProvider, sessionRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider,
          DeviceMetadata_Factory.create(), ZenbelorAppComponent.this.repositoryProvider,
          ZenbelorAppComponent.this.responseRepositoryProvider, groupRepositoryProvider, topicRepositoryProvider,
          ZenbelorAppComponent.this.userRepositoryProvider);
      // Combines the outer playback API field with the subcomponent's group and topic
      // repositories.
      this.playbackViewModelProvider = PlaybackViewModel_Factory.create(ZenbelorAppComponent.this.repositoryProvider,
          ZenbelorAppComponent.this.playbackApiProvider, groupRepositoryProvider, topicRepositoryProvider);
      this.topicEditViewModelProvider = TopicEditViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider,
          uploadRepositoryProvider, topicRepositoryProvider);
      // The only consumer in the shown code of the outer sticker repository field.
      this.stickerPickerViewModelProvider = StickerPickerViewModel_Factory.create(ZenbelorAppComponent.this.stickerRepositoryProvider);
      this.topicLanguagesViewModelProvider = TopicLanguagesViewModel_Factory.create(topicRepositoryProvider);
      this.topicSettingsViewModelProvider = TopicSettingsViewModel_Factory.create(topicRepositoryProvider);
    }

    @Override
    public void inject(AccountCreationFragment fragment) {
      // Each inject call goes through injectAccountCreation, so every injection builds a new
      // ViewModelFactory and a new map over the same factory fields.
      injectAccountCreation(fragment);
    }

    private AccountCreationFragment injectAccountCreation(AccountCreationFragment instance) {
      // The factory is built only at this point, after initialize has run in the constructor, so
      // every map entry is already assigned when it is read.
      AccountCreationFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private Map<Class<? extends ViewModel>, lg.a_2<ViewModel>> viewModelMap() {
      // Insertion order is the order of the put calls, and there are 26 of them, matching the
      // expected size passed to the builder. Guava's build() throws IllegalArgumentException if
      // two puts share a key. The raw lg.a_2 casts let differently typed fields fit the
      // lg.a_2<ViewModel> value type. GroupEditViewModel_Factory.create() takes no arguments and
      // is called anew on every map build. The AuthViewModel entry reads the outer component's
      // field instead of a local one.
      return ImmutableMap.<Class<? extends ViewModel>, lg.a_2<ViewModel>>builderWithExpectedSize(26).put(WelcomeViewModel.class, ((lg.a_2) welcomeViewModelProvider)).put(RecorderViewModel.class, ((lg.a_2) recorderViewModelProvider)).put(PlaybackSettingsViewModel.class, ((lg.a_2) playbackSettingsViewModelProvider)).put(SplashViewModel.class, ((lg.a_2) splashViewModelProvider)).put(PromptViewModel.class, ((lg.a_2) promptViewModelProvider)).put(QrScanViewModel.class, ((lg.a_2) qrScanViewModelProvider)).put(BadgeViewModel.class, ((lg.a_2) badgeViewModelProvider)).put(ResponseDetailViewModel.class, ((lg.a_2) responseDetailViewModelProvider)).put(MixtapeViewModel.class, ((lg.a_2) mixtapeViewModelProvider)).put(GroupViewModel.class, ((lg.a_2) groupViewModelProvider)).put(TopicConsumptionViewModel.class, ((lg.a_2) consumptionViewModelProvider)).put(GroupEditViewModel.class, ((lg.a_2) GroupEditViewModel_Factory.create())).put(GroupDetailViewModel.class, ((lg.a_2) groupServiceProvider)).put(GroupThemesViewModel.class, ((lg.a_2) groupMemberProvider)).put(ProfileViewModel.class, ((lg.a_2) profileViewModelProvider)).put(AuthenticationViewModel2.class, ((lg.a_2) profileViewModelProvider2)).put(AuthenticationViewModel.class, ((lg.a_2) authenticationViewModelProvider)).put(AuthViewModel.class, ((lg.a_2) ZenbelorAppComponent.this.authViewModelProvider)).put(TopicFragmentViewModel.class, ((lg.a_2) topicFragmentViewModelProvider)).put(ResponseViewModel.class, ((lg.a_2) responseViewModelProvider)).put(RepliesViewModel.class, ((lg.a_2) repliesViewModelProvider)).put(PlaybackViewModel.class, ((lg.a_2) playbackViewModelProvider)).put(TopicEditViewModel.class, ((lg.a_2) topicEditViewModelProvider)).put(StickerPickerViewModel.class, ((lg.a_2) stickerPickerViewModelProvider)).put(TopicLanguagesViewModel.class, ((lg.a_2) topicLanguagesViewModelProvider)).put(TopicSettingsViewModel.class, ((lg.a_2) topicSettingsViewModelProvider)).build();
    }
  }

  /**
   * Rejects a null AccountCreationFragment; otherwise each call runs the full initialize chain
   * again in a new AccountCreationSubcomponent.
   */
  private final class AccountCreationSubcomponentBuilder implements AccountCreationFragmentInjector.Builder {
    @Override
    public AccountCreationFragmentInjector create(AccountCreationFragment instance) {
      Preconditions.checkNotNull(instance);
      return new AccountCreationSubcomponent(instance);
    }
  }
}
