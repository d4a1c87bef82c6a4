/*
 * Builds the app's dependency graph. The outer component keeps one field per shared dependency and
 * one per screen injector factory. Small nested factory classes check that a fragment or activity
 * is non-null and then wrap it in its own injector. The response upload subcomponent does the most
 * work: its constructor builds holders for repositories, upload helpers and view models from the
 * outer fields, and inject gives the fragment a ViewModelFactory over a class-keyed map of those
 * holders. The nested classes are inner classes, so they read the outer fields through the
 * enclosing instance each time they run.
 */
package com.britebex.app.zenbelor;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.di.AccountActivitySubcomponent;
import app.di.AccountCreationFragmentInjector;
import app.di.AccountFragmentInjector;
import app.di.AugmentedQrFragmentInjector;
import app.di.AuthenticationDialogFragmentInjector;
import app.di.AuthenticationFragmentInjector;
import app.di.CameraFragmentInjector;
import app.di.ConsumptionActivitySubcomponent;
import app.di.DatabaseModule;
import app.di.DisplayNameFragmentInjector;
import app.di.FeedFragmentInjector;
import app.di.ZenbelorPlaybackSettingsInjector;
import app.di.GroupDetailsSubcomponent;
import app.di.GroupFragmentSubcomponent;
import app.di.GroupMemberFragmentInjector;
import app.di.GroupMembersFragmentInjector;
import app.di.GroupThemePickerFragmentInjector;
import app.di.LanguagePickerFragmentInjector;
import app.di.MixtapeActivitySubcomponent;
import app.di.PlainQrSubcomponent;
import app.di.ProfileEditFragmentInjector;
import app.di.ProfileFragmentInjector;
import app.di.ProfileSettingsInjector;
import app.di.RepliesBottomSheetInjector;
import app.di.ReplyFragmentInjector;
import app.di.ResponseBottomSheetInjector;
import com.britebex.app.zenbelor.ResponseDetailInjector;
import app.di.ResponseInfoInjector;
import app.di.ResponseUploadSubcomponent;
import app.di.SettingsFragmentInjector;
import app.di.StickerPickerFragmentInjector;
import app.di.TopicDetailsEntryFragmentInjector;
import app.di.TopicFragmentInjector;
import app.di.TopicListFragmentInjector;
import app.di.TopicSettingsFragmentInjector;
import app.di.UploadModule;
import app.di.WelcomeActivityInjector;
import app.bravezo.WelcomeViewModel;
import app.bravezo.WelcomeViewModelFactory;
import com.zenbelor.api.ApiClientHolder;
import com.zenbelor.api.ApiConfig;
import com.zenbelor.api.ApiService;
import com.zenbelor.api.TopicApi;
import com.zenbelor.api.UploadApi;
import com.zenbelor.core.auth.view.AccountCreationFragment;
import com.zenbelor.core.auth.viewmodel.AuthViewModel;
import com.zenbelor.core.auth.viewmodel.AuthenticationViewModel;
import com.zenbelor.core.auth.viewmodel.AuthenticationViewModelFactory;
import com.zenbelor.core.consumption.GridRepository;
import com.zenbelor.core.consumption.view.ConsumptionActivity;
import com.zenbelor.core.consumption.view.TopicConsumptionViewModel;
import com.zenbelor.core.consumption.view.TopicConsumptionViewModelFactory;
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
import com.zenbelor.core.group.GroupDetailViewModel;
import com.zenbelor.core.group.GroupDetailViewModelFactory;
import com.zenbelor.core.group.GroupEditViewModel;
import com.zenbelor.core.group.GroupEditViewModelFactory;
import com.zenbelor.core.group.GroupThemesViewModel;
import com.zenbelor.core.group.GroupThemesViewModelFactory;
import com.zenbelor.core.mixtapes.MixtapeRepository;
import com.zenbelor.core.mixtapes.MixtapeViewModel;
import com.zenbelor.core.mixtapes.MixtapeViewModelFactory;
import com.zenbelor.core.onboarding.prompt.OnboardingPromptViewModel;
import com.zenbelor.core.onboarding.prompt.OnboardingPromptViewModelFactory;
import com.zenbelor.core.onboarding.splash.SplashViewModel;
import com.zenbelor.core.onboarding.splash.SplashViewModelFactory;
import com.zenbelor.core.playback.PlaybackViewModel;
import com.zenbelor.core.playback.PlaybackViewModelFactory;
import com.zenbelor.core.profile.view.AccountActivity;
import com.zenbelor.core.profile.view.ProfileFragment;
import com.zenbelor.core.profile.viewmodel.ProfileStore;
import com.zenbelor.core.profile.viewmodel.ProfileStoreFactory;
import com.zenbelor.core.profile.viewmodel.ProfileViewModel;
import com.zenbelor.core.profile.viewmodel.ProfileViewModelFactory;
import com.zenbelor.core.qr.QrScanViewModel;
import com.zenbelor.core.qr.QrScanViewModelFactory;
import com.zenbelor.core.recorder.RecorderViewModel;
import com.zenbelor.core.recorder.RecorderViewModelFactory;
import com.zenbelor.core.recorder.ResponseUploadFragment;
import com.zenbelor.core.recorder.ResponseUploadFragment_MembersInjector;
import com.zenbelor.core.recorder.upload.FileUploader;
import com.zenbelor.core.recorder.upload.FileUploaderFactory;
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
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment_MembersInjector;
import com.google.common.collect.ImmutableMap;

import dagger.internal.Preconditions;

import java.util.Map;

import media.MediaHelper;
import media.MediaHelperFactory;
import media.MediaHelperProvider;
import onboarding.OnboardingRepository;
import onboarding.OnboardingRepositoryFactory;
import session.SessionFactory;
import sticker.StickerViewModel;
import sticker.StickerViewModelFactory;
import viewmodel.ViewModelFactory;

/**
 * Implements ApplicationComponent. The lg.a_2 fields are typed by the value they yield and are
 * shared by every nested class. Go by each field's type rather than its name: several names do not
 * match what the field holds.
 */
public final class DaggerZenbelorAppComponent implements ApplicationComponent {
    /**
     * Holder for the topic fragment injector factory; each "...Factory" field in this run follows
     * the same pattern for one screen.
     */
    private lg.a_2<TopicFragmentInjector.Factory> topicFragmentInjectorFactoryProvider;

    private lg.a_2<TopicListFragmentInjector.Factory> topicListFragmentInjectorFactoryProvider;

    private lg.a_2<TopicSettingsFragmentInjector.Factory> topicSettingsFragmentInjectorFactoryProvider;

    private lg.a_2<GroupFragmentSubcomponent.Factory> groupFragmentSubcomponentFactoryProvider;

    private lg.a_2<GroupMembersFragmentInjector.Factory> groupMembersFragmentInjectorFactoryProvider;

    private lg.a_2<TopicDetailsEntryFragmentInjector.Factory> topicDetailsEntryFragmentInjectorFactoryProvider;

    private lg.a_2<StickerPickerFragmentInjector.Factory> stickerPickerFragmentInjectorFactoryProvider;

    private lg.a_2<GroupMemberFragmentInjector.Factory> groupMemberFragmentInjectorFactoryProvider;

    private lg.a_2<WelcomeActivityInjector.Factory> welcomeActivityInjectorFactoryProvider;

    /**
     * Context holder, passed to the onboarding repository and to each of the four upload helper
     * factories.
     */
    private lg.a_2<Context> contextProvider;

    /**
     * Database holder, passed to the recent-grid repository and to the group and topic fragment
     * view model factories.
     */
    private lg.a_2<ZenbelorDatabase> databaseProvider;

    /**
     * Holds AppPreferences. The authentication dialog injector reads it with get(), and the upload
     * subcomponent passes it to the recent-grid and onboarding repositories and to 13 of its 24
     * view model factories.
     */
    private lg.a_2<AppPreferences> repositoryProvider;

    /**
     * User repository holder, passed to the splash, response detail, group, profile, profile
     * store, authentication, topic fragment, response, replies and topic edit view model
     * factories.
     */
    private lg.a_2<UserRepository> userRepositoryProvider;

    /**
     * ApiService holder; the upload subcomponent builds its group repository from it alone.
     */
    private lg.a_2<ApiService> apiProvider;

    /**
     * Holds a NetworkMonitor, which goes only to the welcome view model factory.
     */
    private lg.a_2<NetworkMonitor> settingsProvider;

    private lg.a_2<ConsumptionActivitySubcomponent.Factory> consumptionActivityBuilder;

    /**
     * Holds a MediaHelperProvider, which MediaHelperFactory wraps into the media helper holder.
     */
    private lg.a_2<MediaHelperProvider> analyticsProvider;

    private lg.a_2<FeedFragmentInjector.Factory> feedFragmentInjectorFactoryProvider;

    private lg.a_2<AugmentedQrFragmentInjector.Factory> augmentedQrFragmentInjectorFactoryProvider;

    /**
     * Response repository holder, shared by the playback settings, response detail, group,
     * consumption, topic fragment, response and replies view models.
     */
    private lg.a_2<ResponseRepository> responseRepositoryProvider;

    private lg.a_2<CameraFragmentInjector.Factory> cameraFragmentInjectorFactoryProvider;

    /**
     * Grid repository holder, passed with the recent-grid repository to the response detail,
     * group, topic fragment, response and replies view models.
     */
    private lg.a_2<GridRepository> gridRepositoryProvider;

    private lg.a_2<AuthenticationFragmentInjector.Factory> authenticationFragmentInjectorFactoryProvider;

    /**
     * TopicApi holder; the topic repository built from it feeds most topic-related view models.
     */
    private lg.a_2<TopicApi> topicApiProvider;

    private lg.a_2<DisplayNameFragmentInjector.Factory> displayNameFragmentInjectorFactoryProvider;

    private lg.a_2<MixtapeRepository> mixtapeRepositoryProvider;

    private lg.a_2<GroupDetailsSubcomponent.Factory> groupDetailsSubcomponentFactoryProvider;

    /**
     * ApiClientHolder holder, combined with the file uploader to build the upload repository.
     */
    private lg.a_2<ApiClientHolder> apiClientProvider;

    private lg.a_2<GroupThemePickerFragmentInjector.Factory> groupThemePickerFragmentInjectorFactoryProvider;

    private lg.a_2<LanguagePickerFragmentInjector.Factory> languagePickerFragmentInjectorFactoryProvider;

    /**
     * UploadApi holder; the file uploader is built from it alone.
     */
    private lg.a_2<UploadApi> uploadApiProvider;

    private lg.a_2<AccountActivitySubcomponent.Factory> accountActivityBuilder;

    private lg.a_2<MixtapeActivitySubcomponent.Factory> mixtapeActivitySubcomponentFactoryProvider;

    /**
     * Holds a WelcomeRepository, used by the welcome and splash view model factories.
     */
    private lg.a_2<WelcomeRepository> welcomeProvider;

    private lg.a_2<AuthenticationDialogFragmentInjector.Factory> authenticationDialogFragmentInjectorFactoryProvider;

    /**
     * AuthViewModel holder taken from the outer component and put into the view model map
     * unchanged; no view model factory call here creates it.
     */
    private lg.a_2<AuthViewModel> authViewModelProvider;

    private lg.a_2<PlainQrSubcomponent.Factory> plainQrSubcomponentFactoryProvider;

    /**
     * Holds an ApiConfig, which goes only to the playback view model factory.
     */
    private lg.a_2<ApiConfig> playerProvider;

    /**
     * Typed as a Builder, but ResponseUploadSubcomponentBuilder fills it with a one-step
     * create(fragment) method.
     */
    private lg.a_2<ResponseUploadSubcomponent.Builder> responseUploadSubcomponentFactoryProvider;

    private lg.a_2<ProfileEditFragmentInjector.Factory> profileEditFragmentInjectorFactoryProvider;

    private lg.a_2<ProfileSettingsInjector.Factory> profileSettingsInjectorFactoryProvider;

    private lg.a_2<RepliesBottomSheetInjector.Factory> repliesBottomSheetInjectorFactoryProvider;

    /**
     * Sticker repository holder, the only input of the sticker picker view model factory.
     */
    private lg.a_2<StickerRepository> stickerRepositoryProvider;

    private lg.a_2<AccountFragmentInjector.Factory> accountFragmentInjectorFactoryProvider;

    private lg.a_2<ZenbelorPlaybackSettingsInjector.Factory> zenbelorPlaybackSettingsInjectorFactoryProvider;

    private lg.a_2<ReplyFragmentInjector.Factory> replyFragmentInjectorFactoryProvider;

    private lg.a_2<ResponseBottomSheetInjector.Factory> responseBottomSheetInjectorFactoryProvider;

    private lg.a_2<ResponseDetailInjector.Factory> responseDetailInjectorFactoryProvider;

    private lg.a_2<ResponseInfoInjector.Factory> responseInfoInjectorFactoryProvider;

    private lg.a_2<SettingsFragmentInjector.Factory> settingsFragmentInjectorFactoryProvider;

    /**
     * Holds an UploadModule. The field is final, so Java requires it to be assigned exactly once
     * while the outer component is constructed.
     */
    private final UploadModule appModule;

    /**
     * Holds a DatabaseModule; final, so it is assigned once at construction like appModule.
     */
    private final DatabaseModule networkModule;

    /**
     * Creates account-creation injectors. Like every factory in this class, it calls
     * Preconditions.checkNotNull first, so a null fragment throws a NullPointerException here
     * rather than later inside the injector.
     */
    private final class AccountCreationFragmentInjectorFactory implements AccountCreationFragmentInjector.Factory {
        @Override
        public AccountCreationFragmentInjector create(AccountCreationFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AccountCreationFragmentInjectorImpl(fragment);
        }
    }

    /**
     * Returns a new ProfileFragmentInjectorImpl on each call, built only after the null check
     * passes.
     */
    private final class ProfileFragmentInjectorFactory implements ProfileFragmentInjector.Factory {
        @Override
        public ProfileFragmentInjector create(ProfileFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ProfileFragmentInjectorImpl(fragment);
        }
    }

    /**
     * For group fragments the factory returns a GroupFragmentComponent, which serves as the
     * GroupFragmentSubcomponent for that fragment.
     */
    private final class GroupFragmentSubcomponentFactory implements GroupFragmentSubcomponent.Factory {
        @Override
        public GroupFragmentSubcomponent create(GroupFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new GroupFragmentComponent(fragment);
        }
    }

    /**
     * Creates the injector for the playback settings bottom sheet, after the same null check.
     */
    private final class ZenbelorPlaybackSettingsInjectorFactory implements ZenbelorPlaybackSettingsInjector.Factory {
        @Override
        public ZenbelorPlaybackSettingsInjector create(ZenbelorPlaybackSettingsBottomSheetDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ZenbelorPlaybackSettingsInjectorImpl(fragment);
        }
    }

    /**
     * Injector for the authentication dialog; it sets one member, the preferences.
     */
    private final class AuthenticationDialogFragmentInjectorImpl implements AuthenticationDialogFragmentInjector {
        private AuthenticationDialogFragment injectAuthenticationDialogFragment(AuthenticationDialogFragment fragment) {
            // get() runs each time inject is called, not when the injector is created, so the
            // dialog receives whatever repositoryProvider yields at injection time.
            AuthenticationDialogFragment_MembersInjector.injectPreferences(fragment, repositoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(AuthenticationDialogFragment fragment) {
            // The helper returns the fragment, but inject discards that value because the fragment
            // is changed in place.
            injectAuthenticationDialogFragment(fragment);
        }

        private AuthenticationDialogFragmentInjectorImpl(AuthenticationDialogFragment fragment) {}
    }

    /**
     * Factory for the dialog injector; a null dialog fails the check before an injector is built.
     */
    private final class AuthenticationDialogFragmentInjectorFactory implements AuthenticationDialogFragmentInjector.Factory {
        @Override
        public AuthenticationDialogFragmentInjector create(AuthenticationDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AuthenticationDialogFragmentInjectorImpl(fragment);
        }
    }

    /**
     * Builds a new account activity subcomponent per activity after the null check.
     */
    private final class AccountActivitySubcomponentBuilder implements AccountActivitySubcomponent.Factory {
        @Override
        public AccountActivitySubcomponent create(AccountActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AccountActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Builds a new consumption activity subcomponent per activity after the null check.
     */
    private final class ConsumptionActivitySubcomponentBuilder implements ConsumptionActivitySubcomponent.Factory {
        @Override
        public ConsumptionActivitySubcomponent create(ConsumptionActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ConsumptionActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Injector for ResponseUploadFragment. Its constructor calls initialize, so all the holders
     * below belong to this one instance and are built from the outer fields. The repository and
     * upload helper holders (recent grid, group, onboarding, topic, upload, worker, manager, media
     * helper) are each built once and then shared by several view model holders. inject only hands
     * the fragment a factory over these holders.
     */
    private final class ResponseUploadSubcomponentImpl implements ResponseUploadSubcomponent {
        /**
         * Every holder field in this class is assigned in initialize, which runs from the
         * constructor before create returns the instance.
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

        private lg.a_2<RecentGridRepository> recentGridRepositoryProvider;

        private lg.a_2<GroupRepository> groupRepositoryProvider;

        private lg.a_2<OnboardingRepository> onboardingRepositoryProvider;

        private lg.a_2<WelcomeViewModel> welcomeViewModelProvider;

        private lg.a_2<UploadNotifier> uploadNotifierProvider;

        private lg.a_2<UploadTracker> uploadTrackerProvider;

        private lg.a_2<UploadWorker> uploadWorkerProvider;

        private lg.a_2<UploadManager> uploadManagerProvider;

        private lg.a_2<MediaHelper> mediaHelperProvider;

        private lg.a_2<RecorderViewModel> recorderViewModelProvider;

        private lg.a_2<PlaybackSettingsViewModel> playbackSettingsViewModelProvider;

        private lg.a_2<SplashViewModel> splashViewModelProvider;

        private lg.a_2<OnboardingPromptViewModel> promptViewModelProvider;

        private lg.a_2<QrScanViewModel> qrScanViewModelProvider;

        private lg.a_2<StickerViewModel> stickerViewModelProvider;

        private lg.a_2<TopicRepository> topicRepositoryProvider;

        private lg.a_2<ResponseDetailViewModel> responseDetailViewModelProvider;

        private lg.a_2<MixtapeViewModel> mixtapeViewModelProvider;

        private lg.a_2<GroupViewModel> groupViewModelProvider;

        private lg.a_2<TopicConsumptionViewModel> consumptionViewModelProvider;

        private lg.a_2<FileUploader> fileUploaderProvider;

        private lg.a_2<UploadRepository> uploadRepositoryProvider;

        private lg.a_2<GroupDetailViewModel> groupDetailViewModelProvider;

        private lg.a_2<GroupThemesViewModel> groupThemesViewModelProvider;

        private lg.a_2<ProfileViewModel> profileViewModelProvider;

        private lg.a_2<ProfileStore> profileStoreProvider;

        /**
         * Each call builds a new map and wraps it in a new ViewModelFactory. injectResponseUpload
         * calls it once per inject, so every injected fragment gets its own factory object over
         * the same holders.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(viewModelProviderMap());
        }

        private void initialize(ResponseUploadFragment fragment) {
            // The order of assignments matters, because each call passes the current field value.
            // Moving the welcome view model assignment above this line would hand it null for the
            // recent-grid repository. repositoryProvider fills two separate parameters of this
            // factory.
            this.recentGridRepositoryProvider =
                    RecentGridRepositoryFactory.create(
                            repositoryProvider,
                            databaseProvider,
                            SessionFactory.create(),
                            repositoryProvider);

            // Built only from ApiService. This holder is shared by nine view model holders:
            // welcome, response detail, group, group detail, group themes, topic fragment,
            // response, replies and playback.
            this.groupRepositoryProvider = GroupRepositoryFactory.create(apiProvider);

            // Must come before the welcome, splash and prompt view model holders, which all take
            // it.
            this.onboardingRepositoryProvider =
                    OnboardingRepositoryFactory.create(repositoryProvider, contextProvider);

            this.welcomeViewModelProvider =
                    WelcomeViewModelFactory.create(welcomeProvider,
                            recentGridRepositoryProvider,
                            groupRepositoryProvider,
                            onboardingRepositoryProvider,
                            repositoryProvider,
                            settingsProvider);

            // Each of the four upload helpers needs only the context. All four must exist before
            // the recorder holder, which takes them all; the replies holder later reuses the
            // worker and manager.
            this.uploadNotifierProvider = UploadNotifierFactory.create(contextProvider);

            this.uploadTrackerProvider = UploadTrackerFactory.create(contextProvider);

            this.uploadWorkerProvider = UploadWorkerFactory.create(contextProvider);

            this.uploadManagerProvider = UploadManagerFactory.create(contextProvider);

            // Wraps the outer MediaHelperProvider holder. The recorder and replies view models
            // share the result.
            this.mediaHelperProvider = MediaHelperFactory.create(analyticsProvider);

            // Eight inputs: the four upload helpers, the media helper, and
            // UploadStateFactory.create() and SessionFactory.create() called inline rather than
            // kept in fields, plus the preferences holder.
            this.recorderViewModelProvider =
                    RecorderViewModelFactory.create(
                            uploadNotifierProvider,
                            uploadTrackerProvider,
                            uploadWorkerProvider,
                            uploadManagerProvider,
                            mediaHelperProvider,
                            UploadStateFactory.create(),
                            SessionFactory.create(),
                            repositoryProvider);

            this.playbackSettingsViewModelProvider =
                    PlaybackSettingsViewModelFactory.create(responseRepositoryProvider,
                            repositoryProvider);

            // Splash needs the welcome repository, the user repository and the onboarding
            // repository built above.
            this.splashViewModelProvider =
                    SplashViewModelFactory.create(welcomeProvider,
                            userRepositoryProvider,
                            onboardingRepositoryProvider);

            this.promptViewModelProvider =
                    OnboardingPromptViewModelFactory.create(onboardingRepositoryProvider);

            // The QR scan and sticker view models take only the preferences holder.
            this.qrScanViewModelProvider = QrScanViewModelFactory.create(repositoryProvider);

            this.stickerViewModelProvider = StickerViewModelFactory.create(repositoryProvider);

            // Built from the outer TopicApi holder. It must precede response detail, group, topic
            // fragment, response, replies, playback, topic edit, languages and settings, which all
            // read it.
            this.topicRepositoryProvider = TopicRepositoryFactory.create(topicApiProvider);

            // Response detail takes eight inputs; the recent-grid, group and topic holders must
            // already be assigned above.
            this.responseDetailViewModelProvider =
                    ResponseDetailViewModelFactory.create(
                            recentGridRepositoryProvider,
                            gridRepositoryProvider,
                            SessionFactory.create(),
                            repositoryProvider,
                            responseRepositoryProvider,
                            groupRepositoryProvider,
                            topicRepositoryProvider,
                            userRepositoryProvider);

            // Mixtape takes the outer mixtape repository and preferences holders, so it does not
            // depend on earlier steps in this method.
            this.mixtapeViewModelProvider =
                    MixtapeViewModelFactory.create(mixtapeRepositoryProvider,
                            repositoryProvider);

            // The group view model has nine inputs, including the database holder, alongside the
            // same repositories used for response detail.
            this.groupViewModelProvider =
                    GroupViewModelFactory.create(
                            gridRepositoryProvider,
                            recentGridRepositoryProvider,
                            SessionFactory.create(),
                            repositoryProvider,
                            responseRepositoryProvider,
                            groupRepositoryProvider,
                            databaseProvider,
                            topicRepositoryProvider,
                            userRepositoryProvider);

            // The feed repository comes from an inline FeedRepositoryFactory.create() call and is
            // not stored in a field.
            this.consumptionViewModelProvider =
                    TopicConsumptionViewModelFactory.create(
                            repositoryProvider,
                            responseRepositoryProvider,
                            FeedRepositoryFactory.create());

            // The file uploader must be assigned before the upload repository, which pairs it with
            // the outer ApiClientHolder.
            this.fileUploaderProvider = FileUploaderFactory.create(uploadApiProvider);

            // The upload repository feeds the group detail, profile and topic edit holders, so it
            // must precede all three.
            this.uploadRepositoryProvider =
                    UploadRepositoryFactory.create(apiClientProvider, fileUploaderProvider);

            this.groupDetailViewModelProvider =
                    GroupDetailViewModelFactory.create(
                            groupRepositoryProvider,
                            uploadRepositoryProvider);

            // Group themes needs only the group repository holder.
            this.groupThemesViewModelProvider = GroupThemesViewModelFactory.create(groupRepositoryProvider);

            this.profileViewModelProvider =
                    ProfileViewModelFactory.create(userRepositoryProvider,
                            uploadRepositoryProvider);

            // ProfileStore is used as a key in a map of ViewModel classes, so for this to compile
            // it must be a ViewModel subtype; it is built from the user repository alone.
            this.profileStoreProvider = ProfileStoreFactory.create(userRepositoryProvider);

            // Authentication takes only the user repository. It is a different class from the
            // outer AuthViewModel holder, and both appear in the map.
            this.authenticationViewModelProvider = AuthenticationViewModelFactory.create(userRepositoryProvider);

            // Nine inputs, matching the group view model plus session and database. Every holder
            // passed here is already assigned by this point.
            this.topicFragmentViewModelProvider =
                    TopicFragmentViewModelFactory.create(repositoryProvider,
                            recentGridRepositoryProvider,
                            gridRepositoryProvider,
                            SessionFactory.create(),
                            responseRepositoryProvider,
                            groupRepositoryProvider,
                            topicRepositoryProvider,
                            databaseProvider,
                            userRepositoryProvider);

            // Same eight inputs as response detail, in the same order.
            this.responseViewModelProvider =
                    ResponseViewModelFactory.create(
                            recentGridRepositoryProvider,
                            gridRepositoryProvider,
                            SessionFactory.create(),
                            repositoryProvider,
                            responseRepositoryProvider,
                            groupRepositoryProvider,
                            topicRepositoryProvider,
                            userRepositoryProvider);

            // Eleven inputs: the upload worker, media helper and upload manager built earlier,
            // followed by the response detail set of repositories.
            this.repliesViewModelProvider =
                    RepliesViewModelFactory.create(
                            uploadWorkerProvider,
                            mediaHelperProvider,
                            uploadManagerProvider,
                            recentGridRepositoryProvider,
                            gridRepositoryProvider,
                            SessionFactory.create(),
                            repositoryProvider,
                            responseRepositoryProvider,
                            groupRepositoryProvider,
                            topicRepositoryProvider,
                            userRepositoryProvider);

            // Playback pairs the preferences holder and the ApiConfig holder with the group and
            // topic repositories.
            this.playbackViewModelProvider =
                    PlaybackViewModelFactory.create(repositoryProvider,
                            playerProvider,
                            groupRepositoryProvider,
                            topicRepositoryProvider);

            // Topic edit needs the upload repository, which is why it is built after the file
            // uploader and upload repository steps.
            this.topicEditViewModelProvider =
                    TopicEditViewModelFactory.create(userRepositoryProvider,
                            uploadRepositoryProvider,
                            topicRepositoryProvider);

            // The last three view models depend on a single repository each, so they have no
            // ordering constraint beyond the topic repository step.
            this.stickerPickerViewModelProvider = StickerPickerViewModelFactory.create(stickerRepositoryProvider);

            this.topicLanguagesViewModelProvider = TopicLanguagesViewModelFactory.create(topicRepositoryProvider);

            this.topicSettingsViewModelProvider = TopicSettingsViewModelFactory.create(topicRepositoryProvider);
        }

        /**
         * Sets the fragment's one injected member, its view model factory, through the members
         * injector, and returns the same fragment.
         */
        private ResponseUploadFragment injectResponseUpload(ResponseUploadFragment instance) {
            ResponseUploadFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        // View model providers keyed by view model class, handed to the fragment's view model factory.
        private Map<Class<? extends ViewModel>, lg.a_2<ViewModel>> viewModelProviderMap() {
            // Sized for the 26 entries below. Guava's builder throws on duplicate keys when
            // build() runs, so a class added twice fails on each inject. The raw lg.a_2 casts let
            // each typed holder be stored as a holder of ViewModel. GroupEditViewModel has no
            // field: its holder comes from a no-argument factory call made every time the map is
            // built.
            return ImmutableMap.<Class<? extends ViewModel>, lg.a_2<ViewModel>>builderWithExpectedSize(26)
                    .put(WelcomeViewModel.class, (lg.a_2) welcomeViewModelProvider)
                    .put(RecorderViewModel.class, (lg.a_2) recorderViewModelProvider)
                    .put(PlaybackSettingsViewModel.class, (lg.a_2) playbackSettingsViewModelProvider)
                    .put(SplashViewModel.class, (lg.a_2) splashViewModelProvider)
                    .put(OnboardingPromptViewModel.class, (lg.a_2) promptViewModelProvider)
                    .put(QrScanViewModel.class, (lg.a_2) qrScanViewModelProvider)
                    .put(StickerViewModel.class, (lg.a_2) stickerViewModelProvider)
                    .put(ResponseDetailViewModel.class, (lg.a_2) responseDetailViewModelProvider)
                    .put(MixtapeViewModel.class, (lg.a_2) mixtapeViewModelProvider)
                    .put(GroupViewModel.class, (lg.a_2) groupViewModelProvider)
                    .put(TopicConsumptionViewModel.class, (lg.a_2) consumptionViewModelProvider)
                    .put(GroupEditViewModel.class, (lg.a_2) GroupEditViewModelFactory.create())
                    .put(GroupDetailViewModel.class, (lg.a_2) groupDetailViewModelProvider)
                    .put(GroupThemesViewModel.class, (lg.a_2) groupThemesViewModelProvider)
                    .put(ProfileViewModel.class, (lg.a_2) profileViewModelProvider)
                    .put(ProfileStore.class, (lg.a_2) profileStoreProvider)
                    .put(AuthenticationViewModel.class, (lg.a_2) authenticationViewModelProvider)
                    .put(AuthViewModel.class, (lg.a_2) authViewModelProvider)
                    .put(TopicFragmentViewModel.class, (lg.a_2) topicFragmentViewModelProvider)
                    .put(ResponseViewModel.class, (lg.a_2) responseViewModelProvider)
                    .put(RepliesViewModel.class, (lg.a_2) repliesViewModelProvider)
                    .put(PlaybackViewModel.class, (lg.a_2) playbackViewModelProvider)
                    .put(TopicEditViewModel.class, (lg.a_2) topicEditViewModelProvider)
                    .put(StickerPickerViewModel.class, (lg.a_2) stickerPickerViewModelProvider)
                    .put(TopicLanguagesViewModel.class, (lg.a_2) topicLanguagesViewModelProvider)
                    .put(TopicSettingsViewModel.class, (lg.a_2) topicSettingsViewModelProvider)
                    .build();
        }

        @Override
        public void inject(ResponseUploadFragment fragment) {
            // Holders are already set by the constructor, so inject only does member injection;
            // calling it again gives the fragment a new factory over the same holders.
            injectResponseUpload(fragment);
        }

        /**
         * initialize runs before the builder can return this instance, so no caller can reach
         * inject with unassigned holders.
         */
        private ResponseUploadSubcomponentImpl(ResponseUploadFragment fragment) {
            initialize(fragment);
        }
    }

    /**
     * Creates the subcomponent in one step. A null fragment throws at the check, before the
     * constructor runs initialize, so no holders are built for it.
     */
    private final class ResponseUploadSubcomponentBuilder implements ResponseUploadSubcomponent.Builder {
        @Override
        public ResponseUploadSubcomponent create(ResponseUploadFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ResponseUploadSubcomponentImpl(fragment);
        }
    }
}
