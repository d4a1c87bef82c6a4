package com.britebex.app.zenbelor;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.zenbelor.api.ApiClient;
import com.zenbelor.api.ApiConfig;
import com.zenbelor.api.ApiService;
import com.zenbelor.core.auth.view.AccountCreationFragment;
import com.zenbelor.core.auth.viewmodel.AuthenticationViewModel;
import com.zenbelor.core.consumption.GridRepository;
import com.zenbelor.core.consumption.view.ConsumptionActivity;
import com.zenbelor.core.consumption.view.fragment.GroupFragment;
import com.zenbelor.core.consumption.view.fragment.TopicFragment;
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
import com.zenbelor.core.util.ZenbelorPlaybackSettingsBottomSheetDialogFragment;
import com.zenbelor.core.welcome.WelcomeRepository;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment;
import com.google.common.collect.ImmutableMap;

import dagger.internal.Preconditions;

import di.AccountActivitySubcomponent;
import di.AccountCreationFragmentSubcomponent;
import di.AuthenticationActivitySubcomponent;
import di.AuthenticationDialogFragmentSubcomponent;
import di.ConsumptionActivitySubcomponent;
import app.di.DatabaseModule;
import di.GroupActivitySubcomponent;
import di.GroupEditFragmentSubcomponent;
import app.di.GroupFragmentSubcomponent;
import di.GroupThemeFragmentSubcomponent;
import com.britebex.app.zenbelor.LanguagePickerFragmentSubcomponent;
import di.LoginFragmentSubcomponent;
import di.MainActivitySubcomponent;
import di.MainFragmentSubcomponent;
import app.di.MixtapeActivitySubcomponent;
import di.MixtapeFragmentSubcomponent;
import di.OnboardingPromptFragmentSubcomponent;
import di.PlaybackFragmentSubcomponent;
import di.PlaybackSettingsBottomSheetSubcomponent;
import di.ProfileEditFragmentSubcomponent;
import di.ProfileFragmentSubcomponent;
import di.QrScanActivitySubcomponent;
import di.QrScanFragmentSubcomponent;
import di.RecorderActivitySubcomponent;
import di.RecorderFragmentSubcomponent;
import di.RepliesFragmentSubcomponent;
import di.ResponseDetailFragmentSubcomponent;
import di.ResponseFragmentSubcomponent;
import com.britebex.app.zenbelor.SettingsActivitySubcomponent;
import com.britebex.app.zenbelor.SettingsFragmentSubcomponent;
import di.SplashActivitySubcomponent;
import di.SplashFragmentSubcomponent;
import di.StickerPickerFragmentSubcomponent;
import di.TopicActivitySubcomponent;
import di.TopicEditFragmentSubcomponent;
import com.britebex.app.zenbelor.TopicFragmentSubcomponent;
import app.di.UploadModule;

import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger component that wires the providers for the activity, fragment and view model
 * subcomponents, and the factories and injectors that create those subcomponents.
 */
public final class DaggerZenbelorAppComponent implements ZenbelorAppComponent {
    private Provider<TopicEditFragmentSubcomponent.Factory> topicEditFragmentSubcomponentFactoryProvider;
    private Provider<StickerPickerFragmentSubcomponent.Factory> stickerPickerFragmentSubcomponentFactoryProvider;
    private Provider<PlaybackFragmentSubcomponent.Factory> playbackFragmentSubcomponentFactoryProvider;
    private Provider<GroupFragmentSubcomponent.Factory> groupFragmentSubcomponentFactoryProvider;
    private Provider<LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;
    private Provider<ProfileEditFragmentSubcomponent.Factory> profileEditFragmentSubcomponentFactoryProvider;
    private Provider<LanguagePickerFragmentSubcomponent.Factory> languagePickerFragmentSubcomponentFactoryProvider;
    private Provider<GroupThemeFragmentSubcomponent.Factory> groupThemeFragmentSubcomponentFactoryProvider;
    private Provider<SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;
    private Provider<Context> contextProvider;
    private Provider<ZenbelorDatabase> zenbelorDatabaseProvider;
    private Provider<AppPreferences> appPreferencesProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<ApiClient> apiClientProvider;
    private Provider<com.zenbelor.core.util.NetworkMonitor> networkMonitorProvider;
    private Provider<ConsumptionActivitySubcomponent.Factory> consumptionActivitySubcomponentFactoryProvider;
    private Provider<video.VideoSettings> videoSettingsProvider;
    private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
    private Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;
    private Provider<ResponseRepository> responseRepositoryProvider;
    private Provider<RecorderActivitySubcomponent.Factory> recorderActivitySubcomponentFactoryProvider;
    private Provider<GridRepository> gridRepositoryProvider;
    private Provider<QrScanActivitySubcomponent.Factory> qrScanActivitySubcomponentFactoryProvider;
    private Provider<ApiConfig> apiConfigProvider;
    private Provider<SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;
    private Provider<MixtapeRepository> mixtapeRepositoryProvider;
    private Provider<MixtapeActivitySubcomponent.Factory> mixtapeActivitySubcomponentFactoryProvider;
    private Provider<com.zenbelor.api.ImageApi> imageApiProvider;
    private Provider<GroupActivitySubcomponent.Factory> groupActivitySubcomponentFactoryProvider;
    private Provider<TopicActivitySubcomponent.Factory> topicActivitySubcomponentFactoryProvider;
    private Provider<com.zenbelor.api.UploadApi> uploadApiProvider;
    private Provider<AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;
    private Provider<AuthenticationActivitySubcomponent.Factory> authenticationActivitySubcomponentFactoryProvider;
    private Provider<WelcomeRepository> welcomeRepositoryProvider;
    private Provider<AuthenticationDialogFragmentSubcomponent.Factory> authenticationDialogFragmentSubcomponentFactoryProvider;
    private Provider<com.zenbelor.core.auth.viewmodel.AuthViewModel> authViewModelProvider;
    private Provider<SplashFragmentSubcomponent.Factory> splashFragmentSubcomponentFactoryProvider;
    private Provider<ApiService> apiServiceProvider;
    private Provider<OnboardingPromptFragmentSubcomponent.Factory> onboardingPromptFragmentSubcomponentFactoryProvider;
    private Provider<QrScanFragmentSubcomponent.Factory> qrScanFragmentSubcomponentFactoryProvider;
    private Provider<RecorderFragmentSubcomponent.Factory> recorderFragmentSubcomponentFactoryProvider;
    private Provider<MainFragmentSubcomponent.Factory> mainFragmentSubcomponentFactoryProvider;
    private Provider<StickerRepository> stickerRepositoryProvider;
    private Provider<ResponseDetailFragmentSubcomponent.Factory> responseDetailFragmentSubcomponentFactoryProvider;
    private Provider<PlaybackSettingsBottomSheetSubcomponent.Factory> playbackSettingsBottomSheetSubcomponentFactoryProvider;
    private Provider<MixtapeFragmentSubcomponent.Factory> mixtapeFragmentSubcomponentFactoryProvider;
    private Provider<ResponseFragmentSubcomponent.Factory> responseFragmentSubcomponentFactoryProvider;
    private Provider<RepliesFragmentSubcomponent.Factory> repliesFragmentSubcomponentFactoryProvider;
    private Provider<GroupEditFragmentSubcomponent.Factory> groupEditFragmentSubcomponentFactoryProvider;
    private Provider<TopicFragmentSubcomponent.Factory> topicFragmentSubcomponentFactoryProvider;
    private final UploadModule appModule;
    private final DatabaseModule networkModule;

    private final class AccountCreationFragmentSubcomponentFactory implements AccountCreationFragmentSubcomponent.Factory {
        @Override
        public AccountCreationFragmentSubcomponent create(AccountCreationFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AccountCreationFragmentSubcomponentImpl(fragment);
        }
    }

    private final class ProfileFragmentSubcomponentFactory implements ProfileFragmentSubcomponent.Factory {
        @Override
        public ProfileFragmentSubcomponent create(ProfileFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ProfileFragmentSubcomponentImpl(fragment);
        }
    }

    private final class GroupFragmentSubcomponentFactory implements GroupFragmentSubcomponent.Factory {
        @Override
        public GroupFragmentSubcomponent create(GroupFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new GroupFragmentSubcomponentImpl(fragment);
        }
    }

    private final class PlaybackSettingsBottomSheetSubcomponentFactory implements PlaybackSettingsBottomSheetSubcomponent.Factory {
        @Override
        public PlaybackSettingsBottomSheetSubcomponent create(ZenbelorPlaybackSettingsBottomSheetDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PlaybackSettingsBottomSheetSubcomponentImpl(fragment);
        }
    }

    private final class AuthenticationDialogFragmentSubcomponentImpl implements AuthenticationDialogFragmentSubcomponent {
        private AuthenticationDialogFragment injectAuthenticationDialogFragment(AuthenticationDialogFragment fragment) {
            com.zenbelor.core.welcome.view.AuthenticationDialogFragment_MembersInjector.injectAppPreferences(fragment,
                    DaggerZenbelorAppComponent.this.appPreferencesProvider.get());
            return fragment;
        }

        @Override
        public void inject(AuthenticationDialogFragment fragment) {
            injectAuthenticationDialogFragment(fragment);
        }

        private AuthenticationDialogFragmentSubcomponentImpl(AuthenticationDialogFragment fragment) {}
    }

    private final class AuthenticationDialogFragmentSubcomponentFactory implements AuthenticationDialogFragmentSubcomponent.Factory {
        @Override
        public AuthenticationDialogFragmentSubcomponent create(AuthenticationDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AuthenticationDialogFragmentSubcomponentImpl(fragment);
        }
    }

    private final class AccountActivitySubcomponentFactory implements AccountActivitySubcomponent.Factory {
        @Override
        public AccountActivitySubcomponent create(AccountActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AccountActivitySubcomponentImpl(activity);
        }
    }

    private final class ConsumptionActivitySubcomponentFactory implements ConsumptionActivitySubcomponent.Factory {
        @Override
        public ConsumptionActivitySubcomponent create(ConsumptionActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ConsumptionActivitySubcomponentImpl(activity);
        }
    }

    private final class TopicFragmentSubcomponentImpl implements TopicFragmentSubcomponent {
        private Provider<AuthenticationViewModel> authenticationViewModelProvider;
        private Provider<TopicFragmentViewModel> topicFragmentViewModelProvider;
        private Provider<ResponseViewModel> responseViewModelProvider;
        private Provider<RepliesViewModel> repliesViewModelProvider;
        private Provider<com.zenbelor.core.playback.PlaybackViewModel> playbackViewModelProvider;
        private Provider<com.zenbelor.core.topic.TopicEditViewModel> topicEditViewModelProvider;
        private Provider<com.zenbelor.core.topic.StickerPickerViewModel> stickerPickerViewModelProvider;
        private Provider<com.zenbelor.core.topic.TopicLanguagesViewModel> topicLanguagesViewModelProvider;
        private Provider<com.zenbelor.core.topic.TopicSettingsViewModel> topicSettingsViewModelProvider;
        private Provider<com.zenbelor.core.repository.UploadRepository> uploadRepositoryProvider;
        private Provider<com.zenbelor.core.repository.GroupRepository> groupRepositoryProvider;
        private Provider<settings.AppSettings> appSettingsProvider;
        private Provider<app.bravezo.WelcomeViewModel> welcomeViewModelProvider;
        private Provider<com.zenbelor.core.recorder.upload.UploadNotifier> uploadNotifierProvider;
        private Provider<com.zenbelor.core.recorder.upload.UploadTracker> uploadTrackerProvider;
        private Provider<com.zenbelor.core.recorder.upload.UploadWorker> uploadWorkerProvider;
        private Provider<com.zenbelor.core.recorder.upload.UploadManager> uploadManagerProvider;
        private Provider<video.VideoProcessor> videoProcessorProvider;
        private Provider<RecorderViewModel> recorderViewModelProvider;
        private Provider<com.zenbelor.core.util.PlaybackSettingsViewModel> playbackSettingsViewModelProvider;
        private Provider<com.zenbelor.core.onboarding.splash.SplashViewModel> splashViewModelProvider;
        private Provider<com.zenbelor.core.onboarding.prompt.OnboardingPromptViewModel> onboardingPromptViewModelProvider;
        private Provider<QrScanViewModel> qrScanViewModelProvider;
        private Provider<stickers.StickerViewModel> stickerViewModelProvider;
        private Provider<com.zenbelor.core.repository.TopicRepository> topicRepositoryProvider;
        private Provider<ResponseDetailViewModel> responseDetailViewModelProvider;
        private Provider<com.zenbelor.core.mixtapes.MixtapePlayerViewModel> mixtapePlayerViewModelProvider;
        private Provider<GroupViewModel> groupViewModelProvider;
        private Provider<com.zenbelor.core.consumption.view.TopicConsumptionViewModel> topicConsumptionViewModelProvider;
        private Provider<com.zenbelor.core.recorder.upload.ImageUploader> imageUploaderProvider;
        private Provider<com.zenbelor.core.repository.ImageRepository> imageRepositoryProvider;
        private Provider<com.zenbelor.core.group.TopicDetailsViewModel> topicDetailsViewModelProvider;
        private Provider<com.zenbelor.core.group.GroupThemesViewModel> groupThemesViewModelProvider;
        private Provider<ProfileViewModel> profileViewModelProvider;
        private Provider<com.zenbelor.core.profile.viewmodel.AccountViewModel> accountViewModelProvider;

        private viewmodel.ViewModelFactory viewModelFactory() {
            return new viewmodel.ViewModelFactory(viewModelProviders());
        }

        // Builds the providers for every view model the topic screen may request.
        private void initialize(TopicFragment fragment) {
            uploadRepositoryProvider = com.zenbelor.core.repository.UploadRepository_Factory.create(
                    DaggerZenbelorAppComponent.this.appPreferencesProvider, DaggerZenbelorAppComponent.this.zenbelorDatabaseProvider,
                    executor.PostExecutionThread_Factory.create(), DaggerZenbelorAppComponent.this.appPreferencesProvider);
            groupRepositoryProvider = com.zenbelor.core.repository.GroupRepository_Factory.create(DaggerZenbelorAppComponent.this.apiClientProvider);
            appSettingsProvider = settings.AppSettings_Factory.create(DaggerZenbelorAppComponent.this.appPreferencesProvider,
                    DaggerZenbelorAppComponent.this.contextProvider);
            welcomeViewModelProvider = welcome.WelcomeViewModel_Factory.create(DaggerZenbelorAppComponent.this.welcomeRepositoryProvider,
                    uploadRepositoryProvider, groupRepositoryProvider, appSettingsProvider,
                    DaggerZenbelorAppComponent.this.appPreferencesProvider, DaggerZenbelorAppComponent.this.networkMonitorProvider);
            uploadNotifierProvider = com.zenbelor.core.recorder.upload.UploadNotifier_Factory.create(DaggerZenbelorAppComponent.this.contextProvider);
            uploadTrackerProvider = com.zenbelor.core.recorder.upload.UploadTracker_Factory.create(DaggerZenbelorAppComponent.this.contextProvider);
            uploadWorkerProvider = com.zenbelor.core.recorder.upload.UploadWorker_Factory.create(DaggerZenbelorAppComponent.this.contextProvider);
            uploadManagerProvider = com.zenbelor.core.recorder.upload.UploadManager_Factory.create(DaggerZenbelorAppComponent.this.contextProvider);
            videoProcessorProvider = video.VideoProcessor_Factory.create(DaggerZenbelorAppComponent.this.videoSettingsProvider);
            recorderViewModelProvider = com.zenbelor.core.recorder.RecorderViewModel_Factory.create(uploadNotifierProvider,
                    uploadTrackerProvider, uploadWorkerProvider, uploadManagerProvider, videoProcessorProvider,
                    com.zenbelor.core.recorder.upload.VideoScaler_Factory.create(), executor.PostExecutionThread_Factory.create(),
                    DaggerZenbelorAppComponent.this.appPreferencesProvider);
            playbackSettingsViewModelProvider = com.zenbelor.core.util.PlaybackSettingsViewModel_Factory.create(
                    DaggerZenbelorAppComponent.this.responseRepositoryProvider, DaggerZenbelorAppComponent.this.appPreferencesProvider);
            splashViewModelProvider = com.zenbelor.core.onboarding.splash.SplashViewModel_Factory.create(
                    DaggerZenbelorAppComponent.this.welcomeRepositoryProvider, DaggerZenbelorAppComponent.this.userRepositoryProvider,
                    appSettingsProvider);
            onboardingPromptViewModelProvider = com.zenbelor.core.onboarding.prompt.OnboardingPromptViewModel_Factory.create(appSettingsProvider);
            qrScanViewModelProvider = com.zenbelor.core.qr.QrScanViewModel_Factory.create(DaggerZenbelorAppComponent.this.appPreferencesProvider);
            stickerViewModelProvider = stickers.StickerViewModel_Factory.create(DaggerZenbelorAppComponent.this.appPreferencesProvider);
            topicRepositoryProvider = com.zenbelor.core.repository.TopicRepository_Factory.create(DaggerZenbelorAppComponent.this.apiConfigProvider);
            responseDetailViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModel_Factory.create(
                    uploadRepositoryProvider, DaggerZenbelorAppComponent.this.gridRepositoryProvider,
                    executor.PostExecutionThread_Factory.create(), DaggerZenbelorAppComponent.this.appPreferencesProvider,
                    DaggerZenbelorAppComponent.this.responseRepositoryProvider, groupRepositoryProvider,
                    topicRepositoryProvider, DaggerZenbelorAppComponent.this.userRepositoryProvider);
            mixtapePlayerViewModelProvider = com.zenbelor.core.mixtapes.MixtapePlayerViewModel_Factory.create(
                    DaggerZenbelorAppComponent.this.mixtapeRepositoryProvider, DaggerZenbelorAppComponent.this.appPreferencesProvider);
            groupViewModelProvider = com.zenbelor.core.consumption.viewmodel.GroupViewModel_Factory.create(
                    DaggerZenbelorAppComponent.this.gridRepositoryProvider, uploadRepositoryProvider,
                    executor.PostExecutionThread_Factory.create(), DaggerZenbelorAppComponent.this.appPreferencesProvider,
                    DaggerZenbelorAppComponent.this.responseRepositoryProvider, groupRepositoryProvider,
                    DaggerZenbelorAppComponent.this.zenbelorDatabaseProvider, topicRepositoryProvider,
                    DaggerZenbelorAppComponent.this.userRepositoryProvider);
            topicConsumptionViewModelProvider = com.zenbelor.core.consumption.view.TopicConsumptionViewModel_Factory.create(
                    DaggerZenbelorAppComponent.this.appPreferencesProvider, DaggerZenbelorAppComponent.this.responseRepositoryProvider,
                    com.zenbelor.core.feed.FeedManager_Factory.create());
            imageUploaderProvider = com.zenbelor.core.recorder.upload.ImageUploader_Factory.create(DaggerZenbelorAppComponent.this.uploadApiProvider);
            imageRepositoryProvider = com.zenbelor.core.repository.ImageRepository_Factory.create(
                    DaggerZenbelorAppComponent.this.imageApiProvider, imageUploaderProvider);
            topicDetailsViewModelProvider = com.zenbelor.core.group.TopicDetailsViewModel_Factory.create(groupRepositoryProvider,
                    imageRepositoryProvider);
            groupThemesViewModelProvider = com.zenbelor.core.group.GroupThemesViewModel_Factory.create(groupRepositoryProvider);
            profileViewModelProvider = com.zenbelor.core.profile.viewmodel.ProfileViewModel_Factory.create(
                    DaggerZenbelorAppComponent.this.userRepositoryProvider, imageRepositoryProvider);
            accountViewModelProvider = com.zenbelor.core.profile.viewmodel.AccountViewModel_Factory.create(
                    DaggerZenbelorAppComponent.this.userRepositoryProvider);
            authenticationViewModelProvider = com.zenbelor.core.auth.viewmodel.AuthenticationViewModel_Factory.create(
                    DaggerZenbelorAppComponent.this.userRepositoryProvider);
            topicFragmentViewModelProvider = com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModel_Factory.create(
                    DaggerZenbelorAppComponent.this.appPreferencesProvider, uploadRepositoryProvider,
                    DaggerZenbelorAppComponent.this.gridRepositoryProvider, executor.PostExecutionThread_Factory.create(),
                    DaggerZenbelorAppComponent.this.responseRepositoryProvider, groupRepositoryProvider,
                    topicRepositoryProvider, DaggerZenbelorAppComponent.this.zenbelorDatabaseProvider,
                    DaggerZenbelorAppComponent.this.userRepositoryProvider);
            responseViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseViewModel_Factory.create(
                    uploadRepositoryProvider, DaggerZenbelorAppComponent.this.gridRepositoryProvider,
                    executor.PostExecutionThread_Factory.create(), DaggerZenbelorAppComponent.this.appPreferencesProvider,
                    DaggerZenbelorAppComponent.this.responseRepositoryProvider, groupRepositoryProvider,
                    topicRepositoryProvider, DaggerZenbelorAppComponent.this.userRepositoryProvider);
            repliesViewModelProvider = com.zenbelor.core.consumption.viewmodel.RepliesViewModel_Factory.create(uploadWorkerProvider,
                    videoProcessorProvider, uploadManagerProvider, uploadRepositoryProvider,
                    DaggerZenbelorAppComponent.this.gridRepositoryProvider, executor.PostExecutionThread_Factory.create(),
                    DaggerZenbelorAppComponent.this.appPreferencesProvider, DaggerZenbelorAppComponent.this.responseRepositoryProvider,
                    groupRepositoryProvider, topicRepositoryProvider, DaggerZenbelorAppComponent.this.userRepositoryProvider);
            playbackViewModelProvider = com.zenbelor.core.playback.PlaybackViewModel_Factory.create(
                    DaggerZenbelorAppComponent.this.appPreferencesProvider, DaggerZenbelorAppComponent.this.apiServiceProvider,
                    groupRepositoryProvider, topicRepositoryProvider);
            topicEditViewModelProvider = com.zenbelor.core.topic.TopicEditViewModel_Factory.create(
                    DaggerZenbelorAppComponent.this.userRepositoryProvider, imageRepositoryProvider, topicRepositoryProvider);
            stickerPickerViewModelProvider = com.zenbelor.core.topic.StickerPickerViewModel_Factory.create(
                    DaggerZenbelorAppComponent.this.stickerRepositoryProvider);
            topicLanguagesViewModelProvider = com.zenbelor.core.topic.TopicLanguagesViewModel_Factory.create(topicRepositoryProvider);
            topicSettingsViewModelProvider = com.zenbelor.core.topic.TopicSettingsViewModel_Factory.create(topicRepositoryProvider);
        }

        private TopicFragment injectTopicFragment(TopicFragment fragment) {
            com.zenbelor.core.consumption.view.fragment.TopicFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            return fragment;
        }

        // Maps each view model class to the provider that creates it.
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(26)
                    .put(app.bravezo.WelcomeViewModel.class, (Provider) welcomeViewModelProvider)
                    .put(RecorderViewModel.class, (Provider) recorderViewModelProvider)
                    .put(com.zenbelor.core.util.PlaybackSettingsViewModel.class, (Provider) playbackSettingsViewModelProvider)
                    .put(com.zenbelor.core.onboarding.splash.SplashViewModel.class, (Provider) splashViewModelProvider)
                    .put(com.zenbelor.core.onboarding.prompt.OnboardingPromptViewModel.class, (Provider) onboardingPromptViewModelProvider)
                    .put(QrScanViewModel.class, (Provider) qrScanViewModelProvider)
                    .put(stickers.StickerViewModel.class, (Provider) stickerViewModelProvider)
                    .put(ResponseDetailViewModel.class, (Provider) responseDetailViewModelProvider)
                    .put(com.zenbelor.core.mixtapes.MixtapePlayerViewModel.class, (Provider) mixtapePlayerViewModelProvider)
                    .put(GroupViewModel.class, (Provider) groupViewModelProvider)
                    .put(com.zenbelor.core.consumption.view.TopicConsumptionViewModel.class, (Provider) topicConsumptionViewModelProvider)
                    .put(com.zenbelor.core.group.GroupEditViewModel.class, (Provider) com.zenbelor.core.group.GroupEditViewModel_Factory.create())
                    .put(com.zenbelor.core.group.TopicDetailsViewModel.class, (Provider) topicDetailsViewModelProvider)
                    .put(com.zenbelor.core.group.GroupThemesViewModel.class, (Provider) groupThemesViewModelProvider)
                    .put(ProfileViewModel.class, (Provider) profileViewModelProvider)
                    .put(com.zenbelor.core.profile.viewmodel.AccountViewModel.class, (Provider) accountViewModelProvider)
                    .put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider)
                    .put(com.zenbelor.core.auth.viewmodel.AuthViewModel.class, (Provider) DaggerZenbelorAppComponent.this.authViewModelProvider)
                    .put(TopicFragmentViewModel.class, (Provider) topicFragmentViewModelProvider)
                    .put(ResponseViewModel.class, (Provider) responseViewModelProvider)
                    .put(RepliesViewModel.class, (Provider) repliesViewModelProvider)
                    .put(com.zenbelor.core.playback.PlaybackViewModel.class, (Provider) playbackViewModelProvider)
                    .put(com.zenbelor.core.topic.TopicEditViewModel.class, (Provider) topicEditViewModelProvider)
                    .put(com.zenbelor.core.topic.StickerPickerViewModel.class, (Provider) stickerPickerViewModelProvider)
                    .put(com.zenbelor.core.topic.TopicLanguagesViewModel.class, (Provider) topicLanguagesViewModelProvider)
                    .put(com.zenbelor.core.topic.TopicSettingsViewModel.class, (Provider) topicSettingsViewModelProvider)
                    .build();
        }

        @Override
        public void inject(TopicFragment fragment) {
            injectTopicFragment(fragment);
        }

        private TopicFragmentSubcomponentImpl(TopicFragment fragment) {
            initialize(fragment);
        }
    }

    private final class TopicFragmentSubcomponentFactory implements TopicFragmentSubcomponent.Factory {
        @Override
        public TopicFragmentSubcomponent create(TopicFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new TopicFragmentSubcomponentImpl(fragment);
        }
    }
}
