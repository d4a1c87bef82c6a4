/*
 * Wires the app's object graph by hand. The outer component holds application-wide providers for
 * preferences, database, API clients, repositories and per-screen subcomponent factories. Inner
 * factory classes turn a screen instance into a subcomponent that injects it. Each factory checks
 * its argument for null and returns a new subcomponent on every call. The response-detail
 * subcomponent builds a chain of repository, upload-helper and view-model providers in its
 * constructor, mixing its own providers with the outer ones. Injection then hands the fragment a
 * ViewModelFactory backed by a class-to-provider map, plus a DataSource.Factory taken from the
 * outer component.
 */
package com.britebex.app.zenbelor;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.zenbelor.api.ApiClient;
import com.zenbelor.api.ApiConfig;
import com.zenbelor.api.ApiService;
import com.zenbelor.api.MediaApi;
import com.zenbelor.api.UploadApi;
import com.zenbelor.core.auth.view.AccountCreationFragment;
import com.zenbelor.core.auth.viewmodel.AuthenticationViewModel;
import com.zenbelor.core.auth.viewmodel.SignInViewModel;
import com.zenbelor.core.consumption.GridRepository;
import com.zenbelor.core.consumption.view.ConsumptionActivity;
import com.zenbelor.core.consumption.view.fragment.GroupFragment;
import com.zenbelor.core.consumption.view.fragment.ResponseDetailFragment;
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
import com.zenbelor.core.util.ConnectivityMonitor;
import com.zenbelor.core.util.ZenbelorPlaybackSettingsBottomSheetDialogFragment;
import com.zenbelor.core.welcome.WelcomeRepository;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import di.AccountActivitySubcomponent;
import di.AccountCreationFragmentSubcomponent;
import di.AppModule;
import di.AugmentedQrFragmentSubcomponent;
import di.AuthenticationDialogFragmentSubcomponent;
import com.britebex.app.zenbelor.AuthenticationFragmentSubcomponent;
import di.BadgeFragmentSubcomponent;
import di.CameraFragmentSubcomponent;
import di.ConsumptionActivitySubcomponent;
import di.DataModule;
import di.DialogFragmentSubcomponent;
import di.DisplayNameFragmentSubcomponent;
import di.FeedBuilderFragmentSubcomponent;
import di.FeedFragmentSubcomponent;
import app.di.GroupFragmentSubcomponent;
import di.GroupThemePickerFragmentSubcomponent;
import com.britebex.app.zenbelor.LanguagePickerFragmentSubcomponent;
import com.britebex.app.zenbelor.ListFragmentSubcomponent;
import di.MainActivitySubcomponent;
import app.di.MixtapeActivitySubcomponent;
import di.MixtapeFragmentSubcomponent;
import di.PlainQrActivitySubcomponent;
import di.PlaybackSettingsFragmentSubcomponent;
import di.ProfileFragmentSubcomponent;
import di.ProfileViewFragmentSubcomponent;
import di.PromptFragmentSubcomponent;
import di.RecorderActivitySubcomponent;
import di.RepliesBottomSheetSubcomponent;
import di.ResponseBottomSheetSubcomponent;
import di.ResponseDetailFragmentSubcomponent;
import di.ResponseFragmentSubcomponent;
import com.britebex.app.zenbelor.SettingsActivitySubcomponent;
import di.StickerPickerFragmentSubcomponent;
import di.TopicDetailsEntryFragmentSubcomponent;
import com.britebex.app.zenbelor.TopicFragmentSubcomponent;
import di.TopicSettingsFragmentSubcomponent;
import com.britebex.app.zenbelor.WelcomeActivitySubcomponent;
import media.MediaConfig;
import viewmodels.ViewModelFactory;

/**
 * Holds the application-wide providers and the factories for each screen's subcomponent. The inner
 * classes reach the shared providers through ZenbelorAppComponent.this.
 */
public final class ZenbelorAppComponent implements AppComponent {
    /**
     * These provider fields are not final. Subcomponents read them through
     * ZenbelorAppComponent.this when they are constructed or injected, so every field a
     * subcomponent uses must be assigned before that subcomponent's factory is called.
     */
    private Provider<ProfileViewFragmentSubcomponent.Factory> profileViewFragmentSubcomponentFactoryProvider;
    private Provider<StickerPickerFragmentSubcomponent.Factory> stickerPickerFragmentSubcomponentFactoryProvider;
    private Provider<MixtapeFragmentSubcomponent.Factory> mixtapeFragmentSubcomponentFactoryProvider;
    private Provider<GroupFragmentSubcomponent.Factory> groupFragmentSubcomponentFactoryProvider;
    private Provider<RepliesBottomSheetSubcomponent.Factory> repliesBottomSheetSubcomponentFactoryProvider;
    private Provider<TopicFragmentSubcomponent.Factory> topicFragmentSubcomponentFactoryProvider;
    private Provider<TopicDetailsEntryFragmentSubcomponent.Factory> topicDetailsEntryFragmentSubcomponentFactoryProvider;
    private Provider<ResponseBottomSheetSubcomponent.Factory> responseBottomSheetSubcomponentFactoryProvider;
    private Provider<TopicSettingsFragmentSubcomponent.Factory> topicSettingsFragmentSubcomponentFactoryProvider;
    /**
     * Within the code here, this feeds the analytics tracker and each of the four upload helper
     * factories built by the response-detail subcomponent.
     */
    private Provider<Context> contextProvider;
    /**
     * Passed to TopicRepository, GroupViewModel and TopicFragmentViewModel, so all three reach the
     * database through this one provider object.
     */
    private Provider<ZenbelorDatabase> zenbelorDatabaseProvider;
    /**
     * Read by many of the response-detail factories and by the preference-backed view models, and
     * resolved with get() on every AuthenticationDialogFragment injection.
     */
    private Provider<AppPreferences> appPreferencesProvider;
    /**
     * Feeds the splash, response-detail, group, profile, account, authentication, topic, response,
     * replies and topic-creation view model providers.
     */
    private Provider<UserRepository> userRepositoryProvider;
    /**
     * In the code shown it reaches only GroupRepository, which is itself shared by several view
     * models.
     */
    private Provider<ApiClient> apiClientProvider;
    /**
     * Consumed by the welcome view model provider alone among the providers built here.
     */
    private Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private Provider<ConsumptionActivitySubcomponent.Factory> consumptionActivitySubcomponentFactoryProvider;
    /**
     * Passed to MediaProcessor, which both the recorder and the replies view models take.
     */
    private Provider<MediaConfig> mediaConfigProvider;
    private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
    private Provider<MixtapeActivitySubcomponent.Factory> mixtapeActivitySubcomponentFactoryProvider;
    /**
     * Shared by the share, response-detail, group, consumption-shared, topic, response and replies
     * view model providers.
     */
    private Provider<ResponseRepository> responseRepositoryProvider;
    private Provider<RecorderActivitySubcomponent.Factory> recorderActivitySubcomponentFactoryProvider;
    private Provider<GridRepository> gridRepositoryProvider;
    private Provider<LanguagePickerFragmentSubcomponent.Factory> languagePickerFragmentSubcomponentFactoryProvider;
    /**
     * Reaches the view models only through ResponseActionRepository.
     */
    private Provider<ApiConfig> apiConfigProvider;
    private Provider<WelcomeActivitySubcomponent.Factory> welcomeActivitySubcomponentFactoryProvider;
    private Provider<MixtapeRepository> mixtapeRepositoryProvider;
    private Provider<PlainQrActivitySubcomponent.Factory> plainQrActivitySubcomponentFactoryProvider;
    /**
     * Combined with the upload repository inside MediaRepository rather than handed to view models
     * directly.
     */
    private Provider<MediaApi> mediaApiProvider;
    private Provider<ResponseDetailFragmentSubcomponent.Factory> responseDetailFragmentSubcomponentFactoryProvider;
    private Provider<DisplayNameFragmentSubcomponent.Factory> displayNameFragmentSubcomponentFactoryProvider;
    /**
     * Reaches the view models only through UploadRepository and then MediaRepository.
     */
    private Provider<UploadApi> uploadApiProvider;
    private Provider<AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;
    private Provider<SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;
    /**
     * Used by both the welcome and the splash view model providers.
     */
    private Provider<WelcomeRepository> welcomeRepositoryProvider;
    private Provider<AuthenticationDialogFragmentSubcomponent.Factory> authenticationDialogFragmentSubcomponentFactoryProvider;
    /**
     * A view model provider held at application level; the response-detail map inserts this same
     * provider object rather than building its own.
     */
    private Provider<SignInViewModel> signInViewModelProvider;
    private Provider<FeedFragmentSubcomponent.Factory> feedFragmentSubcomponentFactoryProvider;
    /**
     * Taken only by PlaybackViewModel among the providers built here.
     */
    private Provider<ApiService> apiServiceProvider;
    private Provider<FeedBuilderFragmentSubcomponent.Factory> feedBuilderFragmentSubcomponentFactoryProvider;
    private Provider<GroupThemePickerFragmentSubcomponent.Factory> groupThemePickerFragmentSubcomponentFactoryProvider;
    private Provider<ListFragmentSubcomponent.Factory> listFragmentSubcomponentFactoryProvider;
    private Provider<BadgeFragmentSubcomponent.Factory> badgeFragmentSubcomponentFactoryProvider;
    /**
     * Taken only by StickerViewModel among the providers built here.
     */
    private Provider<StickerRepository> stickerRepositoryProvider;
    private Provider<AuthenticationFragmentSubcomponent.Factory> authenticationFragmentSubcomponentFactoryProvider;
    /**
     * get() is called once per ResponseDetailFragment injection, so what each fragment receives
     * depends on how this provider is built.
     */
    private Provider<DataSource.Factory> dataSourceFactoryProvider;
    private Provider<PlaybackSettingsFragmentSubcomponent.Factory> playbackSettingsFragmentSubcomponentFactoryProvider;
    private Provider<PromptFragmentSubcomponent.Factory> promptFragmentSubcomponentFactoryProvider;
    private Provider<DialogFragmentSubcomponent.Factory> dialogFragmentSubcomponentFactoryProvider;
    private Provider<AugmentedQrFragmentSubcomponent.Factory> augmentedQrFragmentSubcomponentFactoryProvider;
    private Provider<CameraFragmentSubcomponent.Factory> cameraFragmentSubcomponentFactoryProvider;
    private Provider<ResponseFragmentSubcomponent.Factory> responseFragmentSubcomponentFactoryProvider;
    private final AppModule appModule;
    private final DataModule dataModule;

    /**
     * Each call returns a fresh subcomponent and caches nothing, so two calls with the same
     * fragment yield two independent subcomponents.
     */
    private final class AccountCreationFragmentSubcomponentFactory implements AccountCreationFragmentSubcomponent.Factory {
        @Override
        public AccountCreationFragmentSubcomponent create(AccountCreationFragment fragment) {
            // Dagger's checkNotNull throws NullPointerException on null, so a null fragment never
            // reaches the subcomponent constructor.
            Preconditions.checkNotNull(fragment);
            return new AccountCreationFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Follows the same pattern as the other factories: a null check, then a new subcomponent per
     * call.
     */
    private final class ProfileFragmentSubcomponentFactory implements ProfileFragmentSubcomponent.Factory {
        @Override
        public ProfileFragmentSubcomponent create(ProfileFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ProfileFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Follows the same pattern as the other factories: a null check, then a new subcomponent per
     * call.
     */
    private final class GroupFragmentSubcomponentFactory implements GroupFragmentSubcomponent.Factory {
        @Override
        public GroupFragmentSubcomponent create(GroupFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new GroupFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Same null check as the other factories. The fragment type is
     * ZenbelorPlaybackSettingsBottomSheetDialogFragment, not a class named after the subcomponent.
     */
    private final class PlaybackSettingsFragmentSubcomponentFactory implements PlaybackSettingsFragmentSubcomponent.Factory {
        @Override
        public PlaybackSettingsFragmentSubcomponent create(ZenbelorPlaybackSettingsBottomSheetDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PlaybackSettingsFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Needs no setup at construction: injection reads preferences from the outer provider at the
     * moment inject runs, not when this subcomponent is created.
     */
    private final class AuthenticationDialogFragmentSubcomponentImpl implements AuthenticationDialogFragmentSubcomponent {
        /**
         * Sets the fragment's preferences member through its members injector and returns the same
         * fragment. Because get() runs on each call, whether two injections share one
         * AppPreferences depends on the outer provider.
         */
        private AuthenticationDialogFragment injectAuthenticationDialogFragment(AuthenticationDialogFragment fragment) {
            com.zenbelor.core.welcome.view.AuthenticationDialogFragment_MembersInjector.injectAppPreferences(fragment,
                    ZenbelorAppComponent.this.appPreferencesProvider.get());
            return fragment;
        }

        @Override
        public void inject(AuthenticationDialogFragment fragment) {
            // The fragment returned by the helper is discarded here; only the side effect of
            // setting its member matters.
            injectAuthenticationDialogFragment(fragment);
        }

        private AuthenticationDialogFragmentSubcomponentImpl(AuthenticationDialogFragment fragment) {}
    }

    /**
     * Checks for null, then constructs a subcomponent that holds nothing from the fragment itself.
     */
    private final class AuthenticationDialogFragmentSubcomponentFactory implements AuthenticationDialogFragmentSubcomponent.Factory {
        @Override
        public AuthenticationDialogFragmentSubcomponent create(AuthenticationDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AuthenticationDialogFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Null-checks the activity and returns a new subcomponent per call, like the fragment
     * factories.
     */
    private final class AccountActivitySubcomponentFactory implements AccountActivitySubcomponent.Factory {
        @Override
        public AccountActivitySubcomponent create(AccountActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AccountActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Null-checks the activity and returns a new subcomponent per call, like the fragment
     * factories.
     */
    private final class ConsumptionActivitySubcomponentFactory implements ConsumptionActivitySubcomponent.Factory {
        @Override
        public ConsumptionActivitySubcomponent create(ConsumptionActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ConsumptionActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Owns a provider for every view model the ResponseDetailFragment's ViewModelFactory can
     * produce, plus the intermediate repositories and upload helpers those providers need. All of
     * them are assigned once from the constructor and only read afterwards.
     */
    private final class ResponseDetailFragmentSubcomponentImpl implements ResponseDetailFragmentSubcomponent {
        private Provider<AuthenticationViewModel> authenticationViewModelProvider;
        private Provider<TopicFragmentViewModel> topicFragmentViewModelProvider;
        private Provider<ResponseViewModel> responseViewModelProvider;
        private Provider<RepliesViewModel> repliesViewModelProvider;
        private Provider<com.zenbelor.core.playback.PlaybackViewModel> playbackViewModelProvider;
        private Provider<com.zenbelor.core.topic.TopicCreationViewModel> topicCreationViewModelProvider;
        private Provider<com.zenbelor.core.topic.StickerViewModel> stickerViewModelProvider;
        private Provider<com.zenbelor.core.topic.TopicResponsesViewModel> topicResponsesViewModelProvider;
        private Provider<com.zenbelor.core.topic.TopicActionsViewModel> topicActionsViewModelProvider;
        /**
         * One TopicRepository provider object is shared by the welcome, response-detail, group,
         * topic, response and replies view model providers.
         */
        private Provider<com.zenbelor.core.repository.TopicRepository> topicRepositoryProvider;
        private Provider<com.zenbelor.core.repository.GroupRepository> groupRepositoryProvider;
        private Provider<analytics.AnalyticsTracker> analyticsTrackerProvider;
        private Provider<app.bravezo.WelcomeViewModel> welcomeViewModelProvider;
        /**
         * The four upload helpers each take only the Context provider. The status tracker and file
         * manager are also handed to RepliesViewModel, not just to RecorderViewModel.
         */
        private Provider<com.zenbelor.core.recorder.upload.UploadQueueManager> uploadQueueManagerProvider;
        private Provider<com.zenbelor.core.recorder.upload.UploadNotificationManager> uploadNotificationManagerProvider;
        private Provider<com.zenbelor.core.recorder.upload.UploadStatusTracker> uploadStatusTrackerProvider;
        private Provider<com.zenbelor.core.recorder.upload.UploadFileManager> uploadFileManagerProvider;
        /**
         * Shared by RecorderViewModel and RepliesViewModel.
         */
        private Provider<media.MediaProcessor> mediaProcessorProvider;
        private Provider<RecorderViewModel> recorderViewModelProvider;
        private Provider<com.zenbelor.core.util.ShareViewModel> shareViewModelProvider;
        private Provider<com.zenbelor.core.onboarding.splash.SplashViewModel> splashViewModelProvider;
        private Provider<com.zenbelor.core.onboarding.prompt.PromptViewModel> promptViewModelProvider;
        private Provider<QrScanViewModel> qrScanViewModelProvider;
        private Provider<settings.SettingsViewModel> settingsViewModelProvider;
        /**
         * Built from the outer ApiConfig provider and passed to most of the consumption and topic
         * view model providers.
         */
        private Provider<com.zenbelor.core.repository.ResponseActionRepository> responseActionRepositoryProvider;
        private Provider<ResponseDetailViewModel> responseDetailViewModelProvider;
        private Provider<com.zenbelor.core.mixtapes.MixtapeViewModel> mixtapeViewModelProvider;
        private Provider<GroupViewModel> groupViewModelProvider;
        private Provider<com.zenbelor.core.consumption.view.ConsumptionSharedViewModel> consumptionSharedViewModelProvider;
        /**
         * Used here only as an input to MediaRepository.
         */
        private Provider<com.zenbelor.core.repository.UploadRepository> uploadRepositoryProvider;
        /**
         * Feeds the group-settings, profile and topic-creation view model providers.
         */
        private Provider<com.zenbelor.core.repository.MediaRepository> mediaRepositoryProvider;
        private Provider<com.zenbelor.core.group.GroupSettingsViewModel> groupSettingsViewModelProvider;
        private Provider<com.zenbelor.core.group.JoinGroupViewModel> joinGroupViewModelProvider;
        private Provider<ProfileViewModel> profileViewModelProvider;
        private Provider<com.zenbelor.core.profile.viewmodel.AccountViewModel> accountViewModelProvider;

        /**
         * Builds a new map and a new ViewModelFactory on every call. Each injected fragment
         * therefore gets its own factory, but all of them draw on this subcomponent's providers.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(viewModelProviders());
        }

        /**
         * Each create call captures the provider references current at that moment, so a local
         * provider must be assigned above every line that passes it. For example, moving
         * responseActionRepositoryProvider below responseDetailViewModelProvider would hand null
         * to the ResponseDetailViewModel factory. Outer providers read here must likewise be set
         * on ZenbelorAppComponent before this subcomponent is constructed.
         */
        private void initialize(ResponseDetailFragment fragment) {
            // Repositories are assigned first because several view model providers below take the
            // topic and group repositories as inputs.
            topicRepositoryProvider = com.zenbelor.core.repository.TopicRepository_Factory.create(
                    ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.zenbelorDatabaseProvider,
                    dispatchers.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.appPreferencesProvider);
            groupRepositoryProvider = com.zenbelor.core.repository.GroupRepository_Factory.create(
                    ZenbelorAppComponent.this.apiClientProvider);
            // Assigned before the welcome, splash and prompt view model providers, each of which
            // takes it.
            analyticsTrackerProvider = analytics.AnalyticsTracker_Factory.create(
                    ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.contextProvider);
            // Relies on the topic repository, group repository and analytics providers assigned
            // just above.
            welcomeViewModelProvider = welcome.WelcomeViewModel_Factory.create(
                    ZenbelorAppComponent.this.welcomeRepositoryProvider, topicRepositoryProvider, groupRepositoryProvider,
                    analyticsTrackerProvider, ZenbelorAppComponent.this.appPreferencesProvider,
                    ZenbelorAppComponent.this.connectivityMonitorProvider);
            // The upload helpers come before the recorder and replies providers, which both
            // consume them.
            uploadQueueManagerProvider = com.zenbelor.core.recorder.upload.UploadQueueManager_Factory.create(
                    ZenbelorAppComponent.this.contextProvider);
            uploadNotificationManagerProvider = com.zenbelor.core.recorder.upload.UploadNotificationManager_Factory.create(
                    ZenbelorAppComponent.this.contextProvider);
            uploadStatusTrackerProvider = com.zenbelor.core.recorder.upload.UploadStatusTracker_Factory.create(
                    ZenbelorAppComponent.this.contextProvider);
            uploadFileManagerProvider = com.zenbelor.core.recorder.upload.UploadFileManager_Factory.create(
                    ZenbelorAppComponent.this.contextProvider);
            mediaProcessorProvider = media.MediaProcessor_Factory.create(ZenbelorAppComponent.this.mediaConfigProvider);
            // The UploadScheduler and DispatcherProvider providers are created inline at each use
            // instead of being kept in fields. Every factory call here that needs dispatchers
            // builds its own DispatcherProvider_Factory.
            recorderViewModelProvider = com.zenbelor.core.recorder.RecorderViewModel_Factory.create(
                    uploadQueueManagerProvider, uploadNotificationManagerProvider, uploadStatusTrackerProvider,
                    uploadFileManagerProvider, mediaProcessorProvider,
                    com.zenbelor.core.recorder.upload.UploadScheduler_Factory.create(),
                    dispatchers.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.appPreferencesProvider);
            shareViewModelProvider = com.zenbelor.core.util.ShareViewModel_Factory.create(
                    ZenbelorAppComponent.this.responseRepositoryProvider, ZenbelorAppComponent.this.appPreferencesProvider);
            splashViewModelProvider = com.zenbelor.core.onboarding.splash.SplashViewModel_Factory.create(
                    ZenbelorAppComponent.this.welcomeRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider,
                    analyticsTrackerProvider);
            promptViewModelProvider = com.zenbelor.core.onboarding.prompt.PromptViewModel_Factory.create(
                    analyticsTrackerProvider);
            qrScanViewModelProvider = com.zenbelor.core.qr.QrScanViewModel_Factory.create(
                    ZenbelorAppComponent.this.appPreferencesProvider);
            settingsViewModelProvider = settings.SettingsViewModel_Factory.create(
                    ZenbelorAppComponent.this.appPreferencesProvider);
            // Must precede the response-detail, group, topic, response, replies, playback,
            // topic-creation, topic-responses and topic-actions providers, which all take it.
            responseActionRepositoryProvider = com.zenbelor.core.repository.ResponseActionRepository_Factory.create(
                    ZenbelorAppComponent.this.apiConfigProvider);
            responseDetailViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModel_Factory.create(
                    topicRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider,
                    dispatchers.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.appPreferencesProvider,
                    ZenbelorAppComponent.this.responseRepositoryProvider, groupRepositoryProvider,
                    responseActionRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
            mixtapeViewModelProvider = com.zenbelor.core.mixtapes.MixtapeViewModel_Factory.create(
                    ZenbelorAppComponent.this.mixtapeRepositoryProvider, ZenbelorAppComponent.this.appPreferencesProvider);
            groupViewModelProvider = com.zenbelor.core.consumption.viewmodel.GroupViewModel_Factory.create(
                    ZenbelorAppComponent.this.gridRepositoryProvider, topicRepositoryProvider,
                    dispatchers.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.appPreferencesProvider,
                    ZenbelorAppComponent.this.responseRepositoryProvider, groupRepositoryProvider,
                    ZenbelorAppComponent.this.zenbelorDatabaseProvider, responseActionRepositoryProvider,
                    ZenbelorAppComponent.this.userRepositoryProvider);
            // FeedMapper's provider is created inline because no other provider here takes it.
            consumptionSharedViewModelProvider = com.zenbelor.core.consumption.view.ConsumptionSharedViewModel_Factory.create(
                    ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.responseRepositoryProvider,
                    com.zenbelor.core.feed.FeedMapper_Factory.create());
            // Assigned before the media repository, which wraps it together with the outer
            // MediaApi provider.
            uploadRepositoryProvider = com.zenbelor.core.recorder.upload.UploadRepository_Factory.create(
                    ZenbelorAppComponent.this.uploadApiProvider);
            // Must exist before the group-settings, profile and topic-creation providers that take
            // it.
            mediaRepositoryProvider = com.zenbelor.core.repository.MediaRepository_Factory.create(
                    ZenbelorAppComponent.this.mediaApiProvider, uploadRepositoryProvider);
            groupSettingsViewModelProvider = com.zenbelor.core.group.GroupSettingsViewModel_Factory.create(
                    groupRepositoryProvider, mediaRepositoryProvider);
            joinGroupViewModelProvider = com.zenbelor.core.group.JoinGroupViewModel_Factory.create(groupRepositoryProvider);
            profileViewModelProvider = com.zenbelor.core.profile.viewmodel.ProfileViewModel_Factory.create(
                    ZenbelorAppComponent.this.userRepositoryProvider, mediaRepositoryProvider);
            accountViewModelProvider = com.zenbelor.core.profile.viewmodel.AccountViewModel_Factory.create(
                    ZenbelorAppComponent.this.userRepositoryProvider);
            // Assigned late, which is fine because it is only read when viewModelProviders builds
            // the map, after initialize has finished.
            authenticationViewModelProvider = com.zenbelor.core.auth.viewmodel.AuthenticationViewModel_Factory.create(
                    ZenbelorAppComponent.this.userRepositoryProvider);
            topicFragmentViewModelProvider = com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModel_Factory.create(
                    ZenbelorAppComponent.this.appPreferencesProvider, topicRepositoryProvider,
                    ZenbelorAppComponent.this.gridRepositoryProvider, dispatchers.DispatcherProvider_Factory.create(),
                    ZenbelorAppComponent.this.responseRepositoryProvider, groupRepositoryProvider,
                    responseActionRepositoryProvider, ZenbelorAppComponent.this.zenbelorDatabaseProvider,
                    ZenbelorAppComponent.this.userRepositoryProvider);
            responseViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseViewModel_Factory.create(
                    topicRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider,
                    dispatchers.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.appPreferencesProvider,
                    ZenbelorAppComponent.this.responseRepositoryProvider, groupRepositoryProvider,
                    responseActionRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
            // Reuses the upload status tracker, media processor and file manager built for the
            // recorder, alongside the same repositories as the other consumption view models.
            repliesViewModelProvider = com.zenbelor.core.consumption.viewmodel.RepliesViewModel_Factory.create(
                    uploadStatusTrackerProvider, mediaProcessorProvider, uploadFileManagerProvider, topicRepositoryProvider,
                    ZenbelorAppComponent.this.gridRepositoryProvider, dispatchers.DispatcherProvider_Factory.create(),
                    ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.responseRepositoryProvider,
                    groupRepositoryProvider, responseActionRepositoryProvider,
                    ZenbelorAppComponent.this.userRepositoryProvider);
            // Mixes two outer providers, preferences and ApiService, with two local repositories.
            playbackViewModelProvider = com.zenbelor.core.playback.PlaybackViewModel_Factory.create(
                    ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.apiServiceProvider,
                    groupRepositoryProvider, responseActionRepositoryProvider);
            // Depends on the media repository and response-action repository, both assigned above.
            topicCreationViewModelProvider = com.zenbelor.core.topic.TopicCreationViewModel_Factory.create(
                    ZenbelorAppComponent.this.userRepositoryProvider, mediaRepositoryProvider,
                    responseActionRepositoryProvider);
            stickerViewModelProvider = com.zenbelor.core.topic.StickerViewModel_Factory.create(
                    ZenbelorAppComponent.this.stickerRepositoryProvider);
            topicResponsesViewModelProvider = com.zenbelor.core.topic.TopicResponsesViewModel_Factory.create(
                    responseActionRepositoryProvider);
            topicActionsViewModelProvider = com.zenbelor.core.topic.TopicActionsViewModel_Factory.create(
                    responseActionRepositoryProvider);
        }

        /**
         * Injects in two steps. The view model factory goes through BaseResponseFragment's members
         * injector, where that member is declared. The data source factory goes through
         * ResponseDetailFragment's own injector and is resolved with get() at this point.
         */
        private ResponseDetailFragment injectResponseDetailFragment(ResponseDetailFragment fragment) {
            com.zenbelor.core.consumption.view.fragment.BaseResponseFragment_MembersInjector.injectViewModelFactory(fragment,
                    viewModelFactory());
            com.zenbelor.core.consumption.view.fragment.ResponseDetailFragment_MembersInjector.injectDataSourceFactory(fragment,
                    ZenbelorAppComponent.this.dataSourceFactoryProvider.get());
            return fragment;
        }

        // View model class to provider map handed to the view model factory
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
            // Values are raw-cast because the map needs Provider<ViewModel> while each field is
            // typed to its own class. builderWithExpectedSize(26) matches the 26 put calls but
            // only presizes the map, so adding an entry still works. Guava's build() throws
            // IllegalArgumentException on a repeated key, so registering a class twice would fail
            // on every viewModelFactory() call. GroupThemeViewModel's provider is created inline
            // on each build.
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(26)
                    .put(app.bravezo.WelcomeViewModel.class, (Provider) welcomeViewModelProvider)
                    .put(RecorderViewModel.class, (Provider) recorderViewModelProvider)
                    .put(com.zenbelor.core.util.ShareViewModel.class, (Provider) shareViewModelProvider)
                    .put(com.zenbelor.core.onboarding.splash.SplashViewModel.class, (Provider) splashViewModelProvider)
                    .put(com.zenbelor.core.onboarding.prompt.PromptViewModel.class, (Provider) promptViewModelProvider)
                    .put(QrScanViewModel.class, (Provider) qrScanViewModelProvider)
                    .put(settings.SettingsViewModel.class, (Provider) settingsViewModelProvider)
                    .put(ResponseDetailViewModel.class, (Provider) responseDetailViewModelProvider)
                    .put(com.zenbelor.core.mixtapes.MixtapeViewModel.class, (Provider) mixtapeViewModelProvider)
                    .put(GroupViewModel.class, (Provider) groupViewModelProvider)
                    .put(com.zenbelor.core.consumption.view.ConsumptionSharedViewModel.class,
                            (Provider) consumptionSharedViewModelProvider)
                    .put(com.zenbelor.core.group.GroupThemeViewModel.class,
                            (Provider) com.zenbelor.core.group.GroupThemeViewModel_Factory.create())
                    .put(com.zenbelor.core.group.GroupSettingsViewModel.class, (Provider) groupSettingsViewModelProvider)
                    .put(com.zenbelor.core.group.JoinGroupViewModel.class, (Provider) joinGroupViewModelProvider)
                    .put(ProfileViewModel.class, (Provider) profileViewModelProvider)
                    .put(com.zenbelor.core.profile.viewmodel.AccountViewModel.class, (Provider) accountViewModelProvider)
                    .put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider)
                    .put(SignInViewModel.class, (Provider) ZenbelorAppComponent.this.signInViewModelProvider)
                    .put(TopicFragmentViewModel.class, (Provider) topicFragmentViewModelProvider)
                    .put(ResponseViewModel.class, (Provider) responseViewModelProvider)
                    .put(RepliesViewModel.class, (Provider) repliesViewModelProvider)
                    .put(com.zenbelor.core.playback.PlaybackViewModel.class, (Provider) playbackViewModelProvider)
                    .put(com.zenbelor.core.topic.TopicCreationViewModel.class, (Provider) topicCreationViewModelProvider)
                    .put(com.zenbelor.core.topic.StickerViewModel.class, (Provider) stickerViewModelProvider)
                    .put(com.zenbelor.core.topic.TopicResponsesViewModel.class, (Provider) topicResponsesViewModelProvider)
                    .put(com.zenbelor.core.topic.TopicActionsViewModel.class, (Provider) topicActionsViewModelProvider)
                    .build();
        }

        /**
         * Delegates to the helper; the returned fragment is discarded.
         */
        @Override
        public void inject(ResponseDetailFragment fragment) {
            injectResponseDetailFragment(fragment);
        }

        /**
         * Running initialize here ensures every local provider is assigned before inject or
         * viewModelProviders can read it.
         */
        private ResponseDetailFragmentSubcomponentImpl(ResponseDetailFragment fragment) {
            initialize(fragment);
        }
    }

    /**
     * Same null check and fresh subcomponent per call. Creating one immediately runs initialize,
     * which reads every outer provider that subcomponent needs.
     */
    private final class ResponseDetailFragmentSubcomponentFactory implements ResponseDetailFragmentSubcomponent.Factory {
        @Override
        public ResponseDetailFragmentSubcomponent create(ResponseDetailFragment fragment) {
            // The check comes before construction, so initialize never runs for a null fragment.
            Preconditions.checkNotNull(fragment);
            return new ResponseDetailFragmentSubcomponentImpl(fragment);
        }
    }
}
