/*
 * Builds the app's object graph as a Dagger-style component. The root keeps one field per shared
 * dependency and per screen injector factory, and nested builder classes turn a given activity or
 * fragment into its own subcomponent. Subcomponents reach back into the root's fields through
 * ZenbelorAppComponent.this. The QR scan subcomponent does the most work: its constructor wires
 * repositories, an upload pipeline and a 26-entry ViewModel map, and its inject call then gives
 * the activity a ViewModel factory over that map plus two values read from the root. Construction
 * always finishes before inject can run, so no field is unset when injection reads it.
 */
package com.britebex.app.zenbelor;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.zenbelor.api.ApiClient;
import com.zenbelor.api.ApiService;
import com.zenbelor.api.PlaybackApi;
import com.zenbelor.api.TopicApi;
import com.zenbelor.api.UploadApi;
import com.zenbelor.core.auth.view.AccountCreationFragment;
import com.zenbelor.core.auth.viewmodel.AuthVideoViewModel;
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
import com.zenbelor.core.qr.QrScanActivity;
import com.zenbelor.core.qr.QrScanViewModel;
import com.zenbelor.core.recorder.RecorderViewModel;
import com.zenbelor.core.repository.AppPreferences;
import com.zenbelor.core.repository.ResponseRepository;
import com.zenbelor.core.repository.StickerRepository;
import com.zenbelor.core.repository.UserRepository;
import com.zenbelor.core.util.AppSettings;
import com.zenbelor.core.util.ZenbelorPlaybackSettingsBottomSheetDialogFragment;
import com.zenbelor.core.welcome.WelcomeRepository;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import di.AccountActivitySubcomponent;
import app.di.AccountCreationFragmentInjector;
import di.AppModule;
import app.di.AugmentedQrFragmentInjector;
import app.di.AuthenticationDialogFragmentInjector;
import di.BadgeFragmentInjector;
import di.ConsumptionActivitySubcomponent;
import di.DataModule;
import app.di.DisplayNameFragmentInjector;
import app.di.FeedFragmentInjector;
import app.di.ZenbelorPlaybackSettingsInjector;
import di.GroupActivityInjector;
import di.GroupDetailFragmentInjector;
import app.di.GroupFragmentSubcomponent;
import di.GroupListFragmentInjector;
import app.di.GroupThemePickerFragmentInjector;
import di.JoinGroupFragmentInjector;
import app.di.LanguagePickerFragmentInjector;
import di.MainActivityInjector;
import app.di.MixtapeActivitySubcomponent;
import di.MixtapeFragmentInjector;
import di.OnboardingActivityInjector;
import app.di.PlainQrSubcomponent;
import app.di.ProfileFragmentInjector;
import di.PromptFragmentInjector;
import di.RecorderActivityInjector;
import app.di.RepliesBottomSheetInjector;
import app.di.ResponseBottomSheetInjector;
import di.ResponseDetailFragmentInjector;
import di.SettingsActivityInjector;
import di.SignInFragmentInjector;
import com.britebex.app.zenbelor.SplashActivityInjector;
import app.di.StickerPickerFragmentInjector;
import app.di.TopicDetailsEntryFragmentInjector;
import app.di.TopicFragmentInjector;
import app.di.TopicSettingsFragmentInjector;
import app.di.WelcomeActivityInjector;
import media.MediaHelper;

/**
 * Root Dagger component for the app: holds the shared providers and the injectors
 * for the app's activities and fragments.
 */
public final class ZenbelorAppComponent implements AppComponent {
    /**
     * Subcomponents read these fields through ZenbelorAppComponent.this, so every injector built
     * from one root shares the same provider objects. Providers held as fields of a subcomponent
     * are rebuilt each time that subcomponent is created.
     */
    private lg.a_2<MixtapeFragmentInjector.Factory> mixtapeFragmentFactoryProvider;
    private lg.a_2<ResponseDetailFragmentInjector.Factory> responseDetailFragmentFactoryProvider;
    private lg.a_2<GroupDetailFragmentInjector.Factory> groupDetailFragmentFactoryProvider;
    private lg.a_2<GroupFragmentSubcomponent.Factory> groupFragmentFactoryProvider;
    private lg.a_2<GroupListFragmentInjector.Factory> groupListFragmentFactoryProvider;
    private lg.a_2<PromptFragmentInjector.Factory> promptFragmentFactoryProvider;
    private lg.a_2<BadgeFragmentInjector.Factory> badgeFragmentFactoryProvider;
    private lg.a_2<SignInFragmentInjector.Factory> signInFragmentFactoryProvider;
    private lg.a_2<JoinGroupFragmentInjector.Factory> joinGroupFragmentFactoryProvider;
    /**
     * Read by the onboarding repository and all four upload pipeline factories (queue, tracker,
     * worker, scheduler) wired in the QR scan subcomponent.
     */
    private lg.a_2<Context> contextProvider;
    /**
     * Passed to the RecentGridRepository, GroupViewModel and TopicFragmentViewModel factories in
     * the QR scan subcomponent.
     */
    private lg.a_2<ZenbelorDatabase> databaseProvider;
    /**
     * Holds AppPreferences. The authentication dialog and QR scan injection call get() on it
     * directly at inject time, and many QR scan factories take it as a dependency.
     */
    private lg.a_2<AppPreferences> repositoryProvider;
    private lg.a_2<UserRepository> userRepositoryProvider;
    /**
     * In this class only GroupRepository_Factory takes the API service; every ViewModel that needs
     * group data reaches it through that repository.
     */
    private lg.a_2<ApiService> apiProvider;
    /**
     * WelcomeViewModel_Factory is the one factory here that takes the app settings.
     */
    private lg.a_2<AppSettings> settingsProvider;
    private lg.a_2<ConsumptionActivitySubcomponent.Builder> consumptionActivityBuilderProvider;
    /**
     * Feeds MediaFileManager_Factory, which the recorder and replies ViewModels then share.
     */
    private lg.a_2<MediaHelper> mediaHelperProvider;
    private lg.a_2<GroupActivityInjector.Factory> groupActivityFactoryProvider;
    private lg.a_2<RecorderActivityInjector.Factory> recorderActivityFactoryProvider;
    /**
     * Passed directly to the playback settings, consumption and every grid-backed response or
     * group ViewModel factory.
     */
    private lg.a_2<ResponseRepository> responseRepositoryProvider;
    private lg.a_2<MainActivityInjector.Factory> mainActivityFactoryProvider;
    /**
     * Shared by the response detail, group, topic fragment, response and replies ViewModel
     * factories.
     */
    private lg.a_2<GridRepository> gridRepositoryProvider;
    private lg.a_2<PlainQrSubcomponent.Builder> plainQrBuilderProvider;
    /**
     * Source for TopicRepository_Factory; topic data reaches ViewModels only through that
     * repository.
     */
    private lg.a_2<TopicApi> topicApiProvider;
    private lg.a_2<SettingsActivityInjector.Factory> settingsActivityFactoryProvider;
    /**
     * Used by MixtapeViewModel_Factory together with the preferences field.
     */
    private lg.a_2<MixtapeRepository> mixtapeRepositoryProvider;
    private lg.a_2<OnboardingActivityInjector.Factory> onboardingActivityFactoryProvider;
    /**
     * Combined with the file uploader to build the upload repository in the QR scan subcomponent.
     */
    private lg.a_2<ApiClient> apiClientProvider;
    private lg.a_2<SplashActivityInjector.Factory> splashActivityFactoryProvider;
    private lg.a_2<MixtapeActivitySubcomponent.Factory> mixtapeActivityFactoryProvider;
    /**
     * Feeds FileUploader_Factory, which must be assigned before the upload repository that takes
     * it.
     */
    private lg.a_2<UploadApi> uploadApiProvider;
    private lg.a_2<AccountActivitySubcomponent.Factory> accountActivityFactoryProvider;
    private lg.a_2<WelcomeActivityInjector.Factory> welcomeActivityFactoryProvider;
    /**
     * Shared by WelcomeViewModel_Factory and SplashViewModel_Factory.
     */
    private lg.a_2<WelcomeRepository> welcomeProvider;
    private lg.a_2<AuthenticationDialogFragmentInjector.Builder> authenticationDialogBuilderProvider;
    /**
     * Unlike the other ViewModel entries, this one sits on the root and not in a subcomponent.
     * Every QR scan subcomponent therefore puts this same object into its map under
     * AuthVideoViewModel.class.
     */
    private lg.a_2<AuthVideoViewModel> authViewModelProvider;
    private lg.a_2<AugmentedQrFragmentInjector.Factory> augmentedQrFragmentFactoryProvider;
    /**
     * Given to PlaybackSheetViewModel_Factory along with the group and topic repositories.
     */
    private lg.a_2<PlaybackApi> playerProvider;
    private lg.a_2<DisplayNameFragmentInjector.Factory> displayNameFragmentFactoryProvider;
    private lg.a_2<FeedFragmentInjector.Factory> feedFragmentFactoryProvider;
    private lg.a_2<GroupThemePickerFragmentInjector.Factory> groupThemePickerFragmentFactoryProvider;
    private lg.a_2<LanguagePickerFragmentInjector.Factory> languagePickerFragmentFactoryProvider;
    /**
     * Only StickerPickerViewModel_Factory takes the sticker repository.
     */
    private lg.a_2<StickerRepository> stickerRepositoryProvider;
    private lg.a_2<RepliesBottomSheetInjector.Factory> repliesBottomSheetFactoryProvider;
    /**
     * Its get() is called during QR scan injection, and the result goes straight into the
     * activity.
     */
    private lg.a_2<com.google.android.exoplayer2.upstream.d_2.a_2> dataSourceFactoryProvider;
    private lg.a_2<ZenbelorPlaybackSettingsInjector.Builder> playbackSettingsBuilderProvider;
    private lg.a_2<ResponseBottomSheetInjector.Factory> responseBottomSheetFactoryProvider;
    private lg.a_2<StickerPickerFragmentInjector.Factory> stickerPickerFragmentFactoryProvider;
    private lg.a_2<TopicDetailsEntryFragmentInjector.Factory> topicDetailsEntryFragmentFactoryProvider;
    private lg.a_2<TopicFragmentInjector.Factory> topicFragmentFactoryProvider;
    private lg.a_2<TopicSettingsFragmentInjector.Factory> topicSettingsFragmentFactoryProvider;
    private final AppModule appModule;
    private final DataModule dataModule;

    /**
     * Turns an AccountCreationFragment into its injector. Each call builds a new subcomponent, so
     * two calls for the same fragment give two distinct injectors.
     */
    private final class AccountCreationSubcomponentBuilder implements AccountCreationFragmentInjector.Builder {
        @Override
        public AccountCreationFragmentInjector create(AccountCreationFragment instance) {
            // checkNotNull throws NullPointerException for a null fragment, so no subcomponent is
            // ever built around null.
            dagger.internal.Preconditions.checkNotNull(instance);
            return new AccountCreationSubcomponent(instance);
        }
    }


    /**
     * Creates a new profile fragment subcomponent per call, after the same null check as the other
     * builders.
     */
    private final class ProfileFragmentSubcomponentBuilder implements ProfileFragmentInjector.Builder {
        @Override
        public ProfileFragmentInjector create(ProfileFragment instance) {
            // A null fragment fails here with NullPointerException before the constructor runs.
            dagger.internal.Preconditions.checkNotNull(instance);
            return new ProfileFragmentSubcomponent(instance);
        }
    }


    /**
     * Implements GroupFragmentSubcomponent.Factory but returns a GroupFragmentComponent, the
     * implementation class handed the fragment.
     */
    private final class GroupFragmentSubcomponentBuilder implements GroupFragmentSubcomponent.Factory {
        @Override
        public GroupFragmentSubcomponent create(GroupFragment instance) {
            // Rejects a null fragment before construction.
            dagger.internal.Preconditions.checkNotNull(instance);
            return new GroupFragmentComponent(instance);
        }
    }


    /**
     * Builds the injector for the playback settings bottom sheet; each create call returns a fresh
     * PlaybackSettingsSubcomponent.
     */
    private final class PlaybackSettingsSubcomponentBuilder
            implements ZenbelorPlaybackSettingsInjector.Builder {
        @Override
        public ZenbelorPlaybackSettingsInjector create(
                ZenbelorPlaybackSettingsBottomSheetDialogFragment instance) {
            // Null sheets fail fast here instead of inside the subcomponent.
            dagger.internal.Preconditions.checkNotNull(instance);
            return new PlaybackSettingsSubcomponent(instance);
        }
    }


    /**
     * Holds no state of its own: the constructor discards the fragment, and each inject call reads
     * the preferences anew from the root field. The fragment therefore receives whatever that
     * field's get() returns at the moment of injection.
     */
    private final class AuthenticationDialogSubcomponent
            implements AuthenticationDialogFragmentInjector {
        private AuthenticationDialogFragment injectAuthenticationDialog(AuthenticationDialogFragment instance) {
            // The fragment's AppPreferences member is set through its members injector. It is the
            // only member this subcomponent injects.
            com.zenbelor.core.welcome.view.AuthenticationDialogFragment_MembersInjector.injectAppPreferences(
                    instance, ZenbelorAppComponent.this.repositoryProvider.get());
            // Returns the same instance so the call can be chained; inject ignores the result.
            return instance;
        }

        @Override
        public void inject(AuthenticationDialogFragment instance) {
            // All work is delegated to the private helper, and the returned fragment is dropped.
            injectAuthenticationDialog(instance);
        }

        /**
         * The parameter matches the builder's call but is never stored, hence the unused-warning
         * suppression.
         */
        @SuppressWarnings({"unused"})
        private AuthenticationDialogSubcomponent(
                AuthenticationDialogFragment instance) {
        }
    }


    /**
     * Gives the authentication dialog its injector; the fragment is null-checked and then passed
     * to a constructor that does not keep it.
     */
    private final class AuthenticationDialogSubcomponentBuilder
            implements AuthenticationDialogFragmentInjector.Builder {
        @Override
        public AuthenticationDialogFragmentInjector create(AuthenticationDialogFragment instance) {
            // Throws NullPointerException for a null dialog, before any subcomponent exists.
            dagger.internal.Preconditions.checkNotNull(instance);
            return new AuthenticationDialogSubcomponent(instance);
        }
    }


    /**
     * Factory for the account activity injector; it returns the implementation class
     * AccountActivitySubcomponentImpl.
     */
    private final class AccountActivitySubcomponentBuilder
            implements AccountActivitySubcomponent.Factory {
        @Override
        public AccountActivitySubcomponent create(AccountActivity instance) {
            // A null activity fails here rather than producing an injector.
            dagger.internal.Preconditions.checkNotNull(instance);
            return new AccountActivitySubcomponentImpl(instance);
        }
    }


    /**
     * Builder for the consumption activity injector; it creates a new
     * ConsumptionActivitySubcomponentImpl on every call.
     */
    private final class ConsumptionActivitySubcomponentBuilder
            implements ConsumptionActivitySubcomponent.Builder {
        @Override
        public ConsumptionActivitySubcomponent create(
                ConsumptionActivity instance) {
            // The null check runs first, so construction only ever sees a real activity.
            dagger.internal.Preconditions.checkNotNull(instance);
            return new ConsumptionActivitySubcomponentImpl(instance);
        }
    }


    /**
     * Injector for QrScanActivity.
     */
    private final class QrScanSubcomponent implements PlainQrSubcomponent {
        // ── ViewModel factory ──
        private viewmodel.ViewModelFactory createShareHelper() {
            // Each call builds a new map and a new ViewModelFactory around it.
            // injectQrScanActivity calls this once per injection, so each activity gets its own
            // factory object, while the map values still point at this subcomponent's fields.
            return new viewmodel.ViewModelFactory(createViewModelFactoryMap());
        }

        /** Creates the providers for every ViewModel this activity can request. */
        private void initialize(QrScanActivity instance) {
            // Order matters throughout this method. Each create call receives the current value of
            // every field passed to it, so a field must be assigned before any later statement
            // that passes it. For example, this field is set here and then handed to the welcome,
            // response detail, group, topic fragment, response and replies factories; moving this
            // statement below them would pass null. The root preferences field fills both the
            // first and fourth argument.
            this.recentGridRepositoryProvider =
                    com.zenbelor.core.repository.RecentGridRepository_Factory.create(
                            ZenbelorAppComponent.this.repositoryProvider,
                            ZenbelorAppComponent.this.databaseProvider,
                            concurrency.DispatcherProvider_Factory.create(),
                            ZenbelorAppComponent.this.repositoryProvider);
            // Built from the API service alone, and shared by nine ViewModel factories below.
            this.groupRepositoryProvider =
                    com.zenbelor.core.repository.GroupRepository_Factory.create(
                            ZenbelorAppComponent.this.apiProvider);
            // Combines preferences and context; the welcome, splash and prompt ViewModels all
            // share this one repository.
            this.onboardingRepositoryProvider =
                    onboarding.OnboardingRepository_Factory.create(
                            ZenbelorAppComponent.this.repositoryProvider,
                            ZenbelorAppComponent.this.contextProvider);
            // Mixes root dependencies (welcome repository, preferences, settings) with the three
            // local repositories just assigned, so those three must come first.
            this.welcomeViewModelProvider =
                    bravezo.WelcomeViewModel_Factory.create(
                            ZenbelorAppComponent.this.welcomeProvider,
                            this.recentGridRepositoryProvider,
                            this.groupRepositoryProvider,
                            this.onboardingRepositoryProvider,
                            ZenbelorAppComponent.this.repositoryProvider,
                            ZenbelorAppComponent.this.settingsProvider);
            // Each of the four upload parts is built from context only. All four feed
            // RecorderViewModel, and the worker and scheduler also feed RepliesViewModel.
            this.uploadQueueProvider =
                    com.zenbelor.core.recorder.upload.UploadQueue_Factory.create(
                            ZenbelorAppComponent.this.contextProvider);
            this.uploadTrackerProvider =
                    com.zenbelor.core.recorder.upload.UploadTracker_Factory.create(
                            ZenbelorAppComponent.this.contextProvider);
            this.uploadWorkerProvider =
                    com.zenbelor.core.recorder.upload.UploadWorker_Factory.create(
                            ZenbelorAppComponent.this.contextProvider);
            this.uploadSchedulerProvider =
                    com.zenbelor.core.recorder.upload.UploadScheduler_Factory.create(
                            ZenbelorAppComponent.this.contextProvider);
            // Assigns the field and a local in one expression. The local, typed as the concrete
            // factory, goes to RecorderViewModel_Factory.create, and RepliesViewModel later
            // receives the field; both refer to the same object.
            media.MediaFileManager_Factory mediaFileManagerFactory =
                    (media.MediaFileManager_Factory) (this.mediaFileManagerProvider =
                            media.MediaFileManager_Factory.create(
                                    ZenbelorAppComponent.this.mediaHelperProvider));
            // Upload config and dispatcher factories are created inline here instead of being held
            // in fields.
            this.recorderViewModelProvider =
                    com.zenbelor.core.recorder.RecorderViewModel_Factory.create(
                            this.uploadQueueProvider,
                            this.uploadTrackerProvider,
                            this.uploadWorkerProvider,
                            this.uploadSchedulerProvider,
                            mediaFileManagerFactory,
                            com.zenbelor.core.recorder.upload.UploadConfig_Factory.create(),
                            concurrency.DispatcherProvider_Factory.create(),
                            ZenbelorAppComponent.this.repositoryProvider);
            // Needs only root dependencies, so its position in this method does not depend on any
            // local field.
            this.playbackSettingsViewModelProvider =
                    com.zenbelor.core.util.PlaybackSettingsViewModel_Factory.create(
                            ZenbelorAppComponent.this.responseRepositoryProvider,
                            ZenbelorAppComponent.this.repositoryProvider);
            // Reuses the onboarding repository assigned above, alongside the root welcome and user
            // repositories.
            this.splashViewModelProvider =
                    com.zenbelor.core.onboarding.splash.SplashViewModel_Factory.create(
                            ZenbelorAppComponent.this.welcomeProvider,
                            ZenbelorAppComponent.this.userRepositoryProvider,
                            this.onboardingRepositoryProvider);
            // Depends only on the onboarding repository, which is already set.
            this.promptViewModelProvider =
                    com.zenbelor.core.onboarding.prompt.PromptViewModel_Factory.create(
                            this.onboardingRepositoryProvider);
            // The activity's own ViewModel needs nothing but preferences.
            this.qRScanViewModelProvider =
                    com.zenbelor.core.qr.QrScanViewModel_Factory.create(
                            ZenbelorAppComponent.this.repositoryProvider);
            // Built from preferences alone.
            this.badgeViewModelProvider =
                    badge.BadgeViewModel_Factory.create(ZenbelorAppComponent.this.repositoryProvider);
            // Must precede the response detail, group, topic fragment, response, replies, playback
            // sheet and topic ViewModel factories, which all take it.
            this.topicRepositoryProvider =
                    com.zenbelor.core.repository.TopicRepository_Factory.create(
                            ZenbelorAppComponent.this.topicApiProvider);
            // Takes eight dependencies; the recent-grid, group and topic repositories are local,
            // and the rest come from the root.
            this.responseDetailViewModelProvider =
                    com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModel_Factory.create(
                            this.recentGridRepositoryProvider,
                            ZenbelorAppComponent.this.gridRepositoryProvider,
                            concurrency.DispatcherProvider_Factory.create(),
                            ZenbelorAppComponent.this.repositoryProvider,
                            ZenbelorAppComponent.this.responseRepositoryProvider,
                            this.groupRepositoryProvider,
                            this.topicRepositoryProvider,
                            ZenbelorAppComponent.this.userRepositoryProvider);
            // Uses only root fields: the mixtape repository and preferences.
            this.mixtapeViewModelProvider =
                    com.zenbelor.core.mixtapes.MixtapeViewModel_Factory.create(
                            ZenbelorAppComponent.this.mixtapeRepositoryProvider,
                            ZenbelorAppComponent.this.repositoryProvider);
            // Same repositories as the response detail ViewModel, plus the database.
            this.groupViewModelProvider =
                    com.zenbelor.core.consumption.viewmodel.GroupViewModel_Factory.create(
                            ZenbelorAppComponent.this.gridRepositoryProvider,
                            this.recentGridRepositoryProvider,
                            concurrency.DispatcherProvider_Factory.create(),
                            ZenbelorAppComponent.this.repositoryProvider,
                            ZenbelorAppComponent.this.responseRepositoryProvider,
                            this.groupRepositoryProvider,
                            ZenbelorAppComponent.this.databaseProvider,
                            this.topicRepositoryProvider,
                            ZenbelorAppComponent.this.userRepositoryProvider);
            // FeedSettings_Factory.getInstance() is passed instead of a newly created factory.
            this.consumptionViewModelProvider =
                    com.zenbelor.core.consumption.view.ConsumptionViewModel_Factory.create(
                            ZenbelorAppComponent.this.repositoryProvider,
                            ZenbelorAppComponent.this.responseRepositoryProvider,
                            com.zenbelor.core.feed.FeedSettings_Factory.getInstance());
            // Set before the upload repository because that factory takes it as an argument.
            this.fileUploaderProvider =
                    com.zenbelor.core.recorder.upload.FileUploader_Factory.create(
                            ZenbelorAppComponent.this.uploadApiProvider);
            // The same dual assignment as above. GroupDetailViewModel receives the local, while
            // the profile and topic ViewModels receive the field; it is one object either way.
            com.zenbelor.core.repository.UploadRepository_Factory uploadRepositoryFactory =
                    (com.zenbelor.core.repository.UploadRepository_Factory) (this.uploadRepositoryProvider =
                            com.zenbelor.core.repository.UploadRepository_Factory.create(
                                    ZenbelorAppComponent.this.apiClientProvider,
                                    this.fileUploaderProvider));
            // Depends on the group repository and the upload repository, both assigned earlier.
            this.groupDetailViewModelProvider =
                    com.zenbelor.core.group.GroupDetailViewModel_Factory.create(
                            this.groupRepositoryProvider,
                            uploadRepositoryFactory);
            // Built from the group repository alone.
            this.groupThemesViewModelProvider =
                    com.zenbelor.core.group.GroupThemesViewModel_Factory.create(this.groupRepositoryProvider);
            // Reads the upload repository through the field, which was set inside the cast
            // expression above.
            this.profileViewModelProvider =
                    com.zenbelor.core.profile.viewmodel.ProfileViewModel_Factory.create(
                            ZenbelorAppComponent.this.userRepositoryProvider,
                            this.uploadRepositoryProvider);
            // This field holds the AccountViewModel factory; the map keys it under
            // AccountViewModel.class.
            this.authenticationViewModelProvider2 =
                    com.zenbelor.core.profile.viewmodel.AccountViewModel_Factory.create(
                            ZenbelorAppComponent.this.userRepositoryProvider);
            // Built from the user repository alone, like the account ViewModel.
            this.authenticationViewModelProvider =
                    com.zenbelor.core.auth.viewmodel.AuthenticationViewModel_Factory.create(
                            ZenbelorAppComponent.this.userRepositoryProvider);
            // Takes nine dependencies, including the database and all three local repositories.
            this.topicFragmentViewModelProvider =
                    com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModel_Factory.create(
                            ZenbelorAppComponent.this.repositoryProvider,
                            this.recentGridRepositoryProvider,
                            ZenbelorAppComponent.this.gridRepositoryProvider,
                            concurrency.DispatcherProvider_Factory.create(),
                            ZenbelorAppComponent.this.responseRepositoryProvider,
                            this.groupRepositoryProvider,
                            this.topicRepositoryProvider,
                            ZenbelorAppComponent.this.databaseProvider,
                            ZenbelorAppComponent.this.userRepositoryProvider);
            // Same dependency list as ResponseDetailViewModel, in the same order.
            this.responseViewModelProvider =
                    com.zenbelor.core.consumption.viewmodel.ResponseViewModel_Factory.create(
                            this.recentGridRepositoryProvider,
                            ZenbelorAppComponent.this.gridRepositoryProvider,
                            concurrency.DispatcherProvider_Factory.create(),
                            ZenbelorAppComponent.this.repositoryProvider,
                            ZenbelorAppComponent.this.responseRepositoryProvider,
                            this.groupRepositoryProvider,
                            this.topicRepositoryProvider,
                            ZenbelorAppComponent.this.userRepositoryProvider);
            // Combines the upload worker, media file manager and scheduler that the recorder also
            // uses with the same grid and topic repositories that ResponseViewModel takes.
            this.repliesViewModelProvider =
                    com.zenbelor.core.consumption.viewmodel.RepliesViewModel_Factory.create(
                            this.uploadWorkerProvider,
                            this.mediaFileManagerProvider,
                            this.uploadSchedulerProvider,
                            this.recentGridRepositoryProvider,
                            ZenbelorAppComponent.this.gridRepositoryProvider,
                            concurrency.DispatcherProvider_Factory.create(),
                            ZenbelorAppComponent.this.repositoryProvider,
                            ZenbelorAppComponent.this.responseRepositoryProvider,
                            this.groupRepositoryProvider,
                            this.topicRepositoryProvider,
                            ZenbelorAppComponent.this.userRepositoryProvider);
            // Draws on the root playback API and the local group and topic repositories.
            this.playbackSheetViewModelProvider =
                    com.zenbelor.core.playback.PlaybackSheetViewModel_Factory.create(
                            ZenbelorAppComponent.this.repositoryProvider,
                            ZenbelorAppComponent.this.playerProvider,
                            this.groupRepositoryProvider,
                            this.topicRepositoryProvider);
            // Passes the upload repository field, which was set through the cast expression above.
            this.topicV2ViewModelProvider =
                    com.zenbelor.core.topic.TopicV2ViewModel_Factory.create(
                            ZenbelorAppComponent.this.userRepositoryProvider,
                            this.uploadRepositoryProvider,
                            this.topicRepositoryProvider);
            // Depends only on the root sticker repository.
            this.stickerPickerViewModelProvider =
                    com.zenbelor.core.topic.StickerPickerViewModel_Factory.create(
                            ZenbelorAppComponent.this.stickerRepositoryProvider);
            // Both remaining topic ViewModels are built from the topic repository alone.
            this.topicLanguagesViewModelProvider =
                    com.zenbelor.core.topic.TopicLanguagesViewModel_Factory.create(this.topicRepositoryProvider);
            this.topicSettingsViewModelProvider =
                    com.zenbelor.core.topic.TopicSettingsViewModel_Factory.create(this.topicRepositoryProvider);
        }

        /**
         * The ViewModel factory comes from createShareHelper, and the other two members come from
         * get() calls on root fields made at injection time. The activity therefore receives
         * whatever those fields yield at that moment.
         */
        private QrScanActivity injectQrScanActivity(QrScanActivity activity) {
            com.zenbelor.core.qr.QrScanActivity_MembersInjector.injectAndroidInjector(activity, createShareHelper());
            com.zenbelor.core.qr.QrScanActivity_MembersInjector.injectDataSourceFactory(activity,
                    ZenbelorAppComponent.this.dataSourceFactoryProvider.get());
            com.zenbelor.core.qr.QrScanActivity_MembersInjector.injectMediaRepository(activity,
                    ZenbelorAppComponent.this.repositoryProvider.get());
            return activity;
        }

        /**
         * Each typed field is cast to the raw lg.a_2 to fit the map's value type, so the unchecked
         * and raw-type warnings are suppressed.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<? extends ViewModel>, lg.a_2<ViewModel>> createViewModelFactoryMap() {
            // Expected size 26 equals the number of put calls below. Keys must be distinct:
            // ImmutableMap.Builder.build throws IllegalArgumentException on a duplicate key, so
            // adding a ViewModel class twice fails when the map is built during injection.
            // GroupListViewModel_Factory.create() is called inline and the AuthVideoViewModel
            // value comes from the root; every other value is a field set in initialize.
            return ImmutableMap.<Class<? extends ViewModel>, lg.a_2<ViewModel>>builderWithExpectedSize(
                    26)
                    .put(app.bravezo.WelcomeViewModel.class, (lg.a_2) this.welcomeViewModelProvider)
                    .put(RecorderViewModel.class, (lg.a_2) this.recorderViewModelProvider)
                    .put(com.zenbelor.core.util.PlaybackSettingsViewModel.class,
                            (lg.a_2) this.playbackSettingsViewModelProvider)
                    .put(com.zenbelor.core.onboarding.splash.SplashViewModel.class,
                            (lg.a_2) this.splashViewModelProvider)
                    .put(com.zenbelor.core.onboarding.prompt.PromptViewModel.class,
                            (lg.a_2) this.promptViewModelProvider)
                    .put(QrScanViewModel.class, (lg.a_2) this.qRScanViewModelProvider)
                    .put(badge.BadgeViewModel.class, (lg.a_2) this.badgeViewModelProvider)
                    .put(ResponseDetailViewModel.class,
                            (lg.a_2) this.responseDetailViewModelProvider)
                    .put(com.zenbelor.core.mixtapes.MixtapeViewModel.class,
                            (lg.a_2) this.mixtapeViewModelProvider)
                    .put(GroupViewModel.class, (lg.a_2) this.groupViewModelProvider)
                    .put(com.zenbelor.core.consumption.view.ConsumptionViewModel.class,
                            (lg.a_2) this.consumptionViewModelProvider)
                    .put(com.zenbelor.core.group.GroupListViewModel.class,
                            (lg.a_2) com.zenbelor.core.group.GroupListViewModel_Factory.create())
                    .put(com.zenbelor.core.group.GroupDetailViewModel.class,
                            (lg.a_2) this.groupDetailViewModelProvider)
                    .put(com.zenbelor.core.group.GroupThemesViewModel.class,
                            (lg.a_2) this.groupThemesViewModelProvider)
                    .put(ProfileViewModel.class, (lg.a_2) this.profileViewModelProvider)
                    .put(com.zenbelor.core.profile.viewmodel.AccountViewModel.class,
                            (lg.a_2) this.authenticationViewModelProvider2)
                    .put(AuthenticationViewModel.class,
                            (lg.a_2) this.authenticationViewModelProvider)
                    .put(AuthVideoViewModel.class,
                            (lg.a_2) ZenbelorAppComponent.this.authViewModelProvider)
                    .put(TopicFragmentViewModel.class,
                            (lg.a_2) this.topicFragmentViewModelProvider)
                    .put(ResponseViewModel.class, (lg.a_2) this.responseViewModelProvider)
                    .put(RepliesViewModel.class, (lg.a_2) this.repliesViewModelProvider)
                    .put(com.zenbelor.core.playback.PlaybackSheetViewModel.class,
                            (lg.a_2) this.playbackSheetViewModelProvider)
                    .put(com.zenbelor.core.topic.TopicV2ViewModel.class,
                            (lg.a_2) this.topicV2ViewModelProvider)
                    .put(com.zenbelor.core.topic.StickerPickerViewModel.class,
                            (lg.a_2) this.stickerPickerViewModelProvider)
                    .put(com.zenbelor.core.topic.TopicLanguagesViewModel.class,
                            (lg.a_2) this.topicLanguagesViewModelProvider)
                    .put(com.zenbelor.core.topic.TopicSettingsViewModel.class,
                            (lg.a_2) this.topicSettingsViewModelProvider)
                    .build();
        }

        /**
         * Public entry point from the injector interface; the helper's return value is discarded.
         */
        @Override
        public void inject(QrScanActivity instance) {
            injectQrScanActivity(instance);
        }

        /**
         * All wiring happens here, before inject can be called, so createViewModelFactoryMap never
         * reads an unset field. The activity is passed to initialize, which does not read it.
         */
        private QrScanSubcomponent(QrScanActivity activity) {
            initialize(activity);
        }

        // ── Repositories ──
        private lg.a_2<com.zenbelor.core.repository.RecentGridRepository>
                recentGridRepositoryProvider;
        /**
         * One object per subcomponent, passed to nine ViewModel factories.
         */
        private lg.a_2<com.zenbelor.core.repository.GroupRepository>
                groupRepositoryProvider;
        private lg.a_2<onboarding.OnboardingRepository> onboardingRepositoryProvider;
        private lg.a_2<com.zenbelor.core.repository.TopicRepository>
                topicRepositoryProvider;
        /**
         * Set through the cast expression in initialize, after the file uploader it depends on.
         */
        private lg.a_2<com.zenbelor.core.repository.UploadRepository>
                uploadRepositoryProvider;
        private lg.a_2<com.zenbelor.core.recorder.upload.FileUploader> fileUploaderProvider;

        // ── Upload pipeline ──
        private lg.a_2<com.zenbelor.core.recorder.upload.UploadQueue>
                uploadQueueProvider;
        private lg.a_2<com.zenbelor.core.recorder.upload.UploadTracker>
                uploadTrackerProvider;
        private lg.a_2<com.zenbelor.core.recorder.upload.UploadWorker>
                uploadWorkerProvider;
        private lg.a_2<com.zenbelor.core.recorder.upload.UploadScheduler>
                uploadSchedulerProvider;
        /**
         * Assigned together with the local used by the recorder factory; RepliesViewModel reads
         * this field.
         */
        private lg.a_2<media.MediaFileManager> mediaFileManagerProvider;

        // ── ViewModels ──
        private lg.a_2<app.bravezo.WelcomeViewModel> welcomeViewModelProvider;
        private lg.a_2<RecorderViewModel> recorderViewModelProvider;
        private lg.a_2<com.zenbelor.core.util.PlaybackSettingsViewModel>
                playbackSettingsViewModelProvider;
        private lg.a_2<com.zenbelor.core.onboarding.splash.SplashViewModel>
                splashViewModelProvider;
        private lg.a_2<com.zenbelor.core.onboarding.prompt.PromptViewModel>
                promptViewModelProvider;
        /**
         * The map keys this under QrScanViewModel.class; it is the ViewModel for the activity this
         * subcomponent injects.
         */
        private lg.a_2<QrScanViewModel> qRScanViewModelProvider;
        private lg.a_2<badge.BadgeViewModel> badgeViewModelProvider;
        private lg.a_2<ResponseDetailViewModel>
                responseDetailViewModelProvider;
        private lg.a_2<com.zenbelor.core.mixtapes.MixtapeViewModel>
                mixtapeViewModelProvider;
        private lg.a_2<GroupViewModel> groupViewModelProvider;
        private lg.a_2<com.zenbelor.core.consumption.view.ConsumptionViewModel>
                consumptionViewModelProvider;
        private lg.a_2<com.zenbelor.core.group.GroupDetailViewModel>
                groupDetailViewModelProvider;
        private lg.a_2<com.zenbelor.core.group.GroupThemesViewModel>
                groupThemesViewModelProvider;
        private lg.a_2<ProfileViewModel> profileViewModelProvider;
        private lg.a_2<com.zenbelor.core.profile.viewmodel.AccountViewModel>
                authenticationViewModelProvider2;
        private lg.a_2<AuthenticationViewModel>
                authenticationViewModelProvider;
        private lg.a_2<TopicFragmentViewModel>
                topicFragmentViewModelProvider;
        private lg.a_2<ResponseViewModel> responseViewModelProvider;
        private lg.a_2<RepliesViewModel> repliesViewModelProvider;
        private lg.a_2<com.zenbelor.core.playback.PlaybackSheetViewModel>
                playbackSheetViewModelProvider;
        private lg.a_2<com.zenbelor.core.topic.TopicV2ViewModel>
                topicV2ViewModelProvider;
        private lg.a_2<com.zenbelor.core.topic.StickerPickerViewModel>
                stickerPickerViewModelProvider;
        private lg.a_2<com.zenbelor.core.topic.TopicLanguagesViewModel>
                topicLanguagesViewModelProvider;
        private lg.a_2<com.zenbelor.core.topic.TopicSettingsViewModel>
                topicSettingsViewModelProvider;
    }


    /**
     * Each create call builds and fully wires a new QrScanSubcomponent, because its constructor
     * runs initialize. A null activity fails in checkNotNull before any of that wiring starts.
     */
    private final class PlainQrSubcomponentBuilder implements PlainQrSubcomponent.Builder {
        @Override
        public PlainQrSubcomponent create(QrScanActivity instance) {
            dagger.internal.Preconditions.checkNotNull(instance);
            return new QrScanSubcomponent(instance);
        }
    }
}
