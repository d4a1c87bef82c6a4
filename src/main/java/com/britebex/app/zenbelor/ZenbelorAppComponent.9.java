/*
 * Connects the app's shared objects to its screens, following Dagger's injection conventions. The
 * outer component holds lg.a_2 fields for app-wide objects such as the database, preferences, API
 * clients and repositories. Nested factory classes turn a given screen object into an injector for
 * it: each one null-checks its argument and then constructs an injector, which, as an inner class,
 * reads the outer fields directly. The response bottom sheet injector builds a chain of its own
 * lg.a_2 values once, in its constructor. On each inject() it hands the sheet a view model factory
 * backed by a class-keyed map, a new FeedRepository and the shared preferences.
 */
package com.britebex.app.zenbelor;

import android.content.Context;

import com.zenbelor.api.ApiClient;
import com.zenbelor.api.ApiConfig;
import com.zenbelor.api.ApiService;
import com.zenbelor.core.auth.view.AccountCreationFragment;
import com.zenbelor.core.auth.viewmodel.AuthenticationViewModel;
import com.zenbelor.core.consumption.GridRepository;
import com.zenbelor.core.consumption.view.ConsumptionActivity;
import com.zenbelor.core.consumption.view.ResponseBottomSheet;
import com.zenbelor.core.consumption.view.fragment.GroupFragment;
import com.zenbelor.core.consumption.viewmodel.GroupViewModel;
import com.zenbelor.core.consumption.viewmodel.RepliesViewModel;
import com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModel;
import com.zenbelor.core.consumption.viewmodel.ResponseViewModel;
import com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModel;
import com.zenbelor.core.database.ZenbelorDatabase;
import com.zenbelor.core.feed.FeedRepository;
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

import java.util.Map;

import di.AccountActivityInjector;
import app.di.AccountCreationFragmentInjector;
import app.di.AugmentedQrFragmentInjector;
import app.di.AuthenticationDialogFragmentInjector;
import di.BadgeFragmentInjector;
import di.CameraFragmentInjector;
import di.CameraSubcomponentInjector;
import di.ConsumptionActivityInjector;
import app.di.DatabaseModule;
import di.DialogFragmentInjector;
import app.di.DisplayNameFragmentInjector;
import di.FeedBuilderInjector;
import app.di.FeedFragmentInjector;
import di.FeedViewInjector;
import app.di.ZenbelorPlaybackSettingsInjector;
import di.GroupDetailsFragmentInjector;
import app.di.GroupFragmentSubcomponent;
import app.di.GroupThemePickerFragmentInjector;
import app.di.LanguagePickerFragmentInjector;
import di.LiveStateInjector;
import app.di.MixtapeActivitySubcomponent;
import di.MixtapeFragmentInjector;
import app.di.PlainQrSubcomponent;
import app.di.ProfileFragmentInjector;
import di.ProfileSettingsInjector;
import di.ProfileViewModelFragmentInjector;
import di.PromptFragmentInjector;
import app.di.RepliesBottomSheetInjector;
import app.di.ResponseBottomSheetInjector;
import di.ResponseDetailFragmentInjector;
import di.SplashFragmentInjector;
import app.di.StickerPickerFragmentInjector;
import app.di.TopicDetailsEntryFragmentInjector;
import app.di.TopicFragmentInjector;
import app.di.TopicSettingsFragmentInjector;
import app.di.UploadModule;
import app.di.WelcomeActivityInjector;

/**
 * Top-level holder for the shared lg.a_2 fields and the nested factories and injectors that read
 * them through the enclosing instance.
 */
public final class ZenbelorAppComponent implements ApplicationComponent {
    /**
     * Outer lg.a_2 fields shared by every inner injector. The response sheet injector reads the
     * context, database, preferences, API service, client, holder and config, upload API, device
     * utils, media config and the welcome, user, response, grid, mixtape and sticker repositories
     * from here, so one set of app-wide objects backs every sheet it injects.
     */
    private lg.a_2<TopicSettingsFragmentInjector.Factory> topicSettingsFragmentInjectorFactoryProvider;
    private lg.a_2<ResponseBottomSheetInjector.Factory> responseBottomSheetInjectorFactoryProvider;
    private lg.a_2<RepliesBottomSheetInjector.Factory> repliesBottomSheetInjectorFactoryProvider;
    private lg.a_2<GroupFragmentSubcomponent.Factory> groupFragmentSubcomponentFactoryProvider;
    private lg.a_2<ProfileViewModelFragmentInjector.Factory> profileViewModelFragmentInjectorFactoryProvider;
    private lg.a_2<SplashFragmentInjector.Factory> splashFragmentInjectorFactoryProvider;
    private lg.a_2<ResponseDetailFragmentInjector.Factory> responseDetailFragmentInjectorFactoryProvider;
    private lg.a_2<PromptFragmentInjector.Factory> promptFragmentInjectorFactoryProvider;
    private lg.a_2<StickerPickerFragmentInjector.Factory> stickerPickerFragmentInjectorFactoryProvider;
    /**
     * Context is the only input the session manager needs besides preferences, and the only input
     * of all four upload helpers built in the response sheet injector.
     */
    private lg.a_2<Context> contextProvider;
    private lg.a_2<ZenbelorDatabase> databaseProvider;
    /**
     * Used almost everywhere in this file. It is also read through get() at injection time for the
     * authentication dialog and the response sheet, so those receive whatever this field yields at
     * that moment.
     */
    private lg.a_2<AppPreferences> appPreferencesProvider;
    private lg.a_2<UserRepository> userRepositoryProvider;
    private lg.a_2<ApiService> apiServiceProvider;
    private lg.a_2<com.zenbelor.core.util.DeviceUtils> deviceUtilsProvider;
    private lg.a_2<ConsumptionActivityInjector.Factory> consumptionActivityInjectorFactoryProvider;
    private lg.a_2<media.MediaConfig> mediaConfigProvider;
    private lg.a_2<ProfileSettingsInjector.Factory> profileSettingsInjectorFactoryProvider;
    private lg.a_2<FeedViewInjector.Factory> feedViewInjectorFactoryProvider;
    private lg.a_2<ResponseRepository> responseRepositoryProvider;
    private lg.a_2<MixtapeFragmentInjector.Factory> mixtapeFragmentInjectorFactoryProvider;
    private lg.a_2<GridRepository> gridRepositoryProvider;
    private lg.a_2<FeedBuilderInjector.Factory> feedBuilderInjectorFactoryProvider;
    private lg.a_2<ApiClient> apiClientProvider;
    private lg.a_2<PlainQrSubcomponent.Factory> plainQrSubcomponentFactoryProvider;
    private lg.a_2<MixtapeRepository> mixtapeRepositoryProvider;
    private lg.a_2<LiveStateInjector.Factory> liveStateInjectorFactoryProvider;
    private lg.a_2<com.zenbelor.api.ApiClientHolder> apiClientHolderProvider;
    private lg.a_2<GroupThemePickerFragmentInjector.Factory> groupThemePickerFragmentInjectorFactoryProvider;
    private lg.a_2<DialogFragmentInjector.Factory> dialogFragmentInjectorFactoryProvider;
    private lg.a_2<com.zenbelor.api.UploadApi> uploadApiProvider;
    private lg.a_2<AccountActivityInjector.Factory> accountActivityInjectorFactoryProvider;
    private lg.a_2<CameraFragmentInjector.Factory> cameraFragmentInjectorFactoryProvider;
    private lg.a_2<WelcomeRepository> welcomeRepositoryProvider;
    private lg.a_2<AuthenticationDialogFragmentInjector.Factory> authenticationDialogFragmentInjectorFactoryProvider;
    /**
     * Unlike the other entries in the response sheet's view model map, this one is not built by
     * that injector. It comes from the outer component and is placed in the map as is.
     */
    private lg.a_2<com.zenbelor.core.auth.viewmodel.AccountCreationViewModel> accountCreationViewModelProvider;
    private lg.a_2<DisplayNameFragmentInjector.Factory> displayNameFragmentInjectorFactoryProvider;
    private lg.a_2<ApiConfig> apiConfigProvider;
    private lg.a_2<FeedFragmentInjector.Factory> feedFragmentInjectorFactoryProvider;
    private lg.a_2<GroupDetailsFragmentInjector.Factory> groupDetailsFragmentInjectorFactoryProvider;
    private lg.a_2<LanguagePickerFragmentInjector.Factory> languagePickerFragmentInjectorFactoryProvider;
    private lg.a_2<BadgeFragmentInjector.Factory> badgeFragmentInjectorFactoryProvider;
    private lg.a_2<StickerRepository> stickerRepositoryProvider;
    private lg.a_2<TopicDetailsEntryFragmentInjector.Factory> topicDetailsEntryFragmentInjectorFactoryProvider;
    private lg.a_2<ZenbelorPlaybackSettingsInjector.Factory> zenbelorPlaybackSettingsInjectorFactoryProvider;
    private lg.a_2<MixtapeActivitySubcomponent.Factory> mixtapeActivitySubcomponentFactoryProvider;
    private lg.a_2<TopicFragmentInjector.Factory> topicFragmentInjectorFactoryProvider;
    private lg.a_2<AugmentedQrFragmentInjector.Factory> augmentedQrFragmentInjectorFactoryProvider;
    private lg.a_2<CameraSubcomponentInjector.Factory> cameraSubcomponentInjectorFactoryProvider;
    private lg.a_2<WelcomeActivityInjector.Factory> welcomeActivityInjectorFactoryProvider;
    private final UploadModule appModule;
    private final DatabaseModule networkModule;

    /**
     * Each factory below follows the same pattern: reject a null target, then build an injector
     * bound to it. None of them has fields, so one factory instance can serve any number of
     * targets.
     */
    private final class AccountCreationFragmentInjectorFactory implements AccountCreationFragmentInjector.Factory {
        @Override
        public AccountCreationFragmentInjector create(AccountCreationFragment fragment) {
            // Dagger's checkNotNull throws on a null fragment, so no injector is constructed for
            // it.
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new AccountCreationFragmentInjectorImpl(fragment);
        }
    }

    /**
     * Same create pattern, producing a profile fragment injector for the given fragment.
     */
    private final class ProfileFragmentInjectorFactory implements ProfileFragmentInjector.Factory {
        @Override
        public ProfileFragmentInjector create(ProfileFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new ProfileFragmentInjectorImpl(fragment);
        }
    }

    /**
     * Same create pattern for group fragments. The returned type is a subcomponent rather than an
     * injector, but the null check and construction steps are identical.
     */
    private final class GroupFragmentSubcomponentFactory implements GroupFragmentSubcomponent.Factory {
        @Override
        public GroupFragmentSubcomponent create(GroupFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new GroupFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Same create pattern for the playback settings bottom sheet dialog fragment.
     */
    private final class ZenbelorPlaybackSettingsInjectorFactory implements ZenbelorPlaybackSettingsInjector.Factory {
        @Override
        public ZenbelorPlaybackSettingsInjector create(ZenbelorPlaybackSettingsBottomSheetDialogFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new ZenbelorPlaybackSettingsInjectorImpl(fragment);
        }
    }

    /**
     * Injector whose only work is assigning shared preferences to an authentication dialog. It
     * keeps no state of its own.
     */
    private final class AuthenticationDialogFragmentInjectorImpl implements AuthenticationDialogFragmentInjector {
        /**
         * Fetches preferences from the outer field on every call rather than caching them, and
         * returns the same fragment it was given. inject() ignores that return value.
         */
        private AuthenticationDialogFragment injectAuthenticationDialogFragment(AuthenticationDialogFragment fragment) {
            com.zenbelor.core.welcome.view.AuthenticationDialogFragment_MembersInjector.injectAppPreferences(fragment,
                    appPreferencesProvider.get());
            return fragment;
        }

        @Override
        public void inject(AuthenticationDialogFragment fragment) {
            injectAuthenticationDialogFragment(fragment);
        }

        /**
         * The fragment argument is not stored. The injector therefore behaves the same for any
         * dialog later passed to inject().
         */
        private AuthenticationDialogFragmentInjectorImpl(AuthenticationDialogFragment fragment) {}
    }

    /**
     * Same create pattern for the authentication dialog. A null dialog never reaches the injector
     * constructor above.
     */
    private final class AuthenticationDialogFragmentInjectorFactory implements AuthenticationDialogFragmentInjector.Factory {
        @Override
        public AuthenticationDialogFragmentInjector create(AuthenticationDialogFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new AuthenticationDialogFragmentInjectorImpl(fragment);
        }
    }

    /**
     * Same create pattern for account activities.
     */
    private final class AccountActivityInjectorFactory implements AccountActivityInjector.Factory {
        @Override
        public AccountActivityInjector create(AccountActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new AccountActivityInjectorImpl(activity);
        }
    }

    /**
     * Same create pattern for consumption activities.
     */
    private final class ConsumptionActivityInjectorFactory implements ConsumptionActivityInjector.Factory {
        @Override
        public ConsumptionActivityInjector create(ConsumptionActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new ConsumptionActivityInjectorImpl(activity);
        }
    }

    /**
     * Injector that owns a per-instance view model graph. Its lg.a_2 values are built once in the
     * constructor and reused by every later inject() call on the same injector.
     */
    private final class ResponseBottomSheetInjectorImpl implements ResponseBottomSheetInjector {
        /**
         * Per-injector fields, all null until initialize() assigns them. A second
         * ResponseBottomSheetInjectorImpl builds its own separate set and does not share these.
         */
        private lg.a_2<AuthenticationViewModel> authenticationViewModelProvider;
        private lg.a_2<TopicFragmentViewModel> topicFragmentViewModelProvider;
        private lg.a_2<ResponseViewModel> responseViewModelProvider;
        private lg.a_2<RepliesViewModel> repliesViewModelProvider;
        private lg.a_2<com.zenbelor.core.playback.PlaybackViewModel> playbackViewModelProvider;
        private lg.a_2<com.zenbelor.core.topic.TopicViewModel> topicViewModelProvider;
        private lg.a_2<com.zenbelor.core.topic.StickerViewModel> stickerViewModelProvider;
        private lg.a_2<com.zenbelor.core.topic.TopicDetailsViewModel> topicDetailsViewModelProvider;
        private lg.a_2<com.zenbelor.core.topic.TopicSettingsViewModel> topicSettingsViewModelProvider;
        /**
         * Repositories and helpers declared here exist as inputs to the view model fields. Only
         * the view model fields appear in the map.
         */
        private lg.a_2<com.zenbelor.core.repository.CacheRepository> cacheRepositoryProvider;
        private lg.a_2<com.zenbelor.core.repository.RemoteRepository> remoteRepositoryProvider;
        private lg.a_2<session.SessionManager> sessionManagerProvider;
        private lg.a_2<main.MainViewModel> mainViewModelProvider;
        private lg.a_2<com.zenbelor.core.recorder.upload.UploadManager> uploadManagerProvider;
        private lg.a_2<com.zenbelor.core.recorder.upload.UploadNotificationHelper> uploadNotificationHelperProvider;
        private lg.a_2<com.zenbelor.core.recorder.upload.UploadWorkScheduler> uploadWorkSchedulerProvider;
        private lg.a_2<com.zenbelor.core.recorder.upload.UploadFileHelper> uploadFileHelperProvider;
        private lg.a_2<media.VideoStore> videoStoreProvider;
        private lg.a_2<RecorderViewModel> recorderViewModelProvider;
        private lg.a_2<com.zenbelor.core.util.ResponseOptionsViewModel> responseOptionsViewModelProvider;
        private lg.a_2<com.zenbelor.core.onboarding.splash.SplashViewModel> splashViewModelProvider;
        private lg.a_2<com.zenbelor.core.onboarding.prompt.PromptViewModel> promptViewModelProvider;
        private lg.a_2<QrScanViewModel> qrScanViewModelProvider;
        private lg.a_2<settings.SettingsViewModel> settingsViewModelProvider;
        private lg.a_2<com.zenbelor.core.repository.TopicRepository> topicRepositoryProvider;
        private lg.a_2<ResponseDetailViewModel> responseDetailViewModelProvider;
        private lg.a_2<com.zenbelor.core.mixtapes.MixtapeViewModel> mixtapeViewModelProvider;
        private lg.a_2<GroupViewModel> groupViewModelProvider;
        private lg.a_2<com.zenbelor.core.consumption.view.FeedViewModel> feedViewModelProvider;
        private lg.a_2<com.zenbelor.core.repository.UploadRepository> uploadRepositoryProvider;
        private lg.a_2<com.zenbelor.core.repository.ProfileRepository> profileRepositoryProvider;
        private lg.a_2<com.zenbelor.core.group.GroupDetailsViewModel> groupDetailsViewModelProvider;
        private lg.a_2<com.zenbelor.core.group.GroupMembersViewModel> groupMembersViewModelProvider;
        private lg.a_2<ProfileViewModel> profileViewModelProvider;
        private lg.a_2<com.zenbelor.core.profile.viewmodel.AccountViewModel> accountViewModelProvider;

        /**
         * Builds a fresh map and a new ViewModelFactory on each call. The map values are the same
         * lg.a_2 fields each time, so only the wrapper objects differ between calls.
         */
        private viewmodel.ViewModelFactory viewModelFactory() {
            return new viewmodel.ViewModelFactory(viewModelProviderMap());
        }

        /**
         * Assignment order follows dependencies: each create call reads fields that must already
         * hold values, because an unassigned field is still null. For example,
         * cacheRepositoryProvider comes first because the main, response detail, group, topic
         * fragment, response and replies view models take it. uploadRepositoryProvider precedes
         * profileRepositoryProvider, which precedes the group details, profile and topic view
         * models. Moving a line above any of its inputs would pass null into that factory.
         */
        private void initialize(ResponseBottomSheet sheet) {
            // appPreferencesProvider is passed in both the first and the fourth argument
            // positions. The dispatcher argument is created inline rather than kept in a field, as
            // it is again for several view models below.
            cacheRepositoryProvider = com.zenbelor.core.repository.CacheRepository_Factory.create(appPreferencesProvider,
                    databaseProvider, coroutines.DispatcherProvider_Factory.create(), appPreferencesProvider);
            remoteRepositoryProvider = com.zenbelor.core.repository.RemoteRepository_Factory.create(apiServiceProvider);
            sessionManagerProvider = session.SessionManager_Factory.create(appPreferencesProvider, contextProvider);
            // The cache, remote and session values it takes are the three assigned just above. The
            // welcome repository and device utils come from the outer component.
            mainViewModelProvider = main.MainViewModel_Factory.create(welcomeRepositoryProvider, cacheRepositoryProvider,
                    remoteRepositoryProvider, sessionManagerProvider, appPreferencesProvider, deviceUtilsProvider);
            uploadManagerProvider = com.zenbelor.core.recorder.upload.UploadManager_Factory.create(contextProvider);
            uploadNotificationHelperProvider = com.zenbelor.core.recorder.upload.UploadNotificationHelper_Factory
                    .create(contextProvider);
            uploadWorkSchedulerProvider = com.zenbelor.core.recorder.upload.UploadWorkScheduler_Factory
                    .create(contextProvider);
            uploadFileHelperProvider = com.zenbelor.core.recorder.upload.UploadFileHelper_Factory.create(contextProvider);
            // The video store depends only on the outer media configuration. The same field is
            // later passed to both the recorder and the replies view models.
            videoStoreProvider = media.VideoStore_Factory.create(mediaConfigProvider);
            // Takes the four upload helpers and the video store built just above, plus
            // UploadConfig and dispatcher values created inline in this call.
            recorderViewModelProvider = com.zenbelor.core.recorder.RecorderViewModel_Factory.create(uploadManagerProvider,
                    uploadNotificationHelperProvider, uploadWorkSchedulerProvider, uploadFileHelperProvider,
                    videoStoreProvider, com.zenbelor.core.recorder.upload.UploadConfig_Factory.create(),
                    coroutines.DispatcherProvider_Factory.create(), appPreferencesProvider);
            responseOptionsViewModelProvider = com.zenbelor.core.util.ResponseOptionsViewModel_Factory
                    .create(responseRepositoryProvider, appPreferencesProvider);
            splashViewModelProvider = com.zenbelor.core.onboarding.splash.SplashViewModel_Factory
                    .create(welcomeRepositoryProvider, userRepositoryProvider, sessionManagerProvider);
            promptViewModelProvider = com.zenbelor.core.onboarding.prompt.PromptViewModel_Factory
                    .create(sessionManagerProvider);
            qrScanViewModelProvider = com.zenbelor.core.qr.QrScanViewModel_Factory.create(appPreferencesProvider);
            settingsViewModelProvider = settings.SettingsViewModel_Factory.create(appPreferencesProvider);
            // Built from the outer API client. It is then passed to the response detail, group,
            // topic fragment, response, replies, playback, topic, topic details and topic settings
            // view models, so it must stay ahead of all of them.
            topicRepositoryProvider = com.zenbelor.core.repository.TopicRepository_Factory.create(apiClientProvider);
            responseDetailViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModel_Factory
                    .create(cacheRepositoryProvider, gridRepositoryProvider,
                            coroutines.DispatcherProvider_Factory.create(), appPreferencesProvider,
                            responseRepositoryProvider, remoteRepositoryProvider, topicRepositoryProvider,
                            userRepositoryProvider);
            mixtapeViewModelProvider = com.zenbelor.core.mixtapes.MixtapeViewModel_Factory
                    .create(mixtapeRepositoryProvider, appPreferencesProvider);
            groupViewModelProvider = com.zenbelor.core.consumption.viewmodel.GroupViewModel_Factory.create(
                    gridRepositoryProvider, cacheRepositoryProvider, coroutines.DispatcherProvider_Factory.create(),
                    appPreferencesProvider, responseRepositoryProvider, remoteRepositoryProvider, databaseProvider,
                    topicRepositoryProvider, userRepositoryProvider);
            feedViewModelProvider = com.zenbelor.core.consumption.view.FeedViewModel_Factory.create(
                    appPreferencesProvider, responseRepositoryProvider,
                    com.zenbelor.core.feed.FeedRepository_Factory.create());
            // Built from the outer upload API. Its only use is as an input to
            // profileRepositoryProvider on the next statement.
            uploadRepositoryProvider = com.zenbelor.core.recorder.upload.UploadRepository_Factory
                    .create(uploadApiProvider);
            // Combines the outer API client holder with the upload repository. The group details,
            // profile and topic view models each take this field.
            profileRepositoryProvider = com.zenbelor.core.repository.ProfileRepository_Factory
                    .create(apiClientHolderProvider, uploadRepositoryProvider);
            groupDetailsViewModelProvider = com.zenbelor.core.group.GroupDetailsViewModel_Factory
                    .create(remoteRepositoryProvider, profileRepositoryProvider);
            groupMembersViewModelProvider = com.zenbelor.core.group.GroupMembersViewModel_Factory
                    .create(remoteRepositoryProvider);
            profileViewModelProvider = com.zenbelor.core.profile.viewmodel.ProfileViewModel_Factory
                    .create(userRepositoryProvider, profileRepositoryProvider);
            accountViewModelProvider = com.zenbelor.core.profile.viewmodel.AccountViewModel_Factory
                    .create(userRepositoryProvider);
            authenticationViewModelProvider = com.zenbelor.core.auth.viewmodel.AuthenticationViewModel_Factory
                    .create(userRepositoryProvider);
            // Like groupViewModelProvider, this view model receives databaseProvider directly in
            // addition to the cache repository. The response detail and response view models are
            // not given the database.
            topicFragmentViewModelProvider = com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModel_Factory
                    .create(appPreferencesProvider, cacheRepositoryProvider, gridRepositoryProvider,
                            coroutines.DispatcherProvider_Factory.create(), responseRepositoryProvider,
                            remoteRepositoryProvider, topicRepositoryProvider, databaseProvider,
                            userRepositoryProvider);
            responseViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseViewModel_Factory.create(
                    cacheRepositoryProvider, gridRepositoryProvider, coroutines.DispatcherProvider_Factory.create(),
                    appPreferencesProvider, responseRepositoryProvider, remoteRepositoryProvider,
                    topicRepositoryProvider, userRepositoryProvider);
            // Of the consumption view models here, only this one also takes the upload work
            // scheduler, video store and upload file helper. It reuses the same lg.a_2 values the
            // recorder view model received.
            repliesViewModelProvider = com.zenbelor.core.consumption.viewmodel.RepliesViewModel_Factory.create(
                    uploadWorkSchedulerProvider, videoStoreProvider, uploadFileHelperProvider, cacheRepositoryProvider,
                    gridRepositoryProvider, coroutines.DispatcherProvider_Factory.create(), appPreferencesProvider,
                    responseRepositoryProvider, remoteRepositoryProvider, topicRepositoryProvider,
                    userRepositoryProvider);
            // The only value in this injector built from the outer apiConfigProvider.
            playbackViewModelProvider = com.zenbelor.core.playback.PlaybackViewModel_Factory.create(
                    appPreferencesProvider, apiConfigProvider, remoteRepositoryProvider, topicRepositoryProvider);
            topicViewModelProvider = com.zenbelor.core.topic.TopicViewModel_Factory.create(userRepositoryProvider,
                    profileRepositoryProvider, topicRepositoryProvider);
            stickerViewModelProvider = com.zenbelor.core.topic.StickerViewModel_Factory.create(stickerRepositoryProvider);
            topicDetailsViewModelProvider = com.zenbelor.core.topic.TopicDetailsViewModel_Factory
                    .create(topicRepositoryProvider);
            topicSettingsViewModelProvider = com.zenbelor.core.topic.TopicSettingsViewModel_Factory
                    .create(topicRepositoryProvider);
        }

        /**
         * Per call, the sheet gets a newly built view model factory and a new FeedRepository, but
         * preferences from the shared outer field. Two sheets injected by one injector therefore
         * share the view model graph but not those two objects.
         */
        private ResponseBottomSheet injectResponseBottomSheet(ResponseBottomSheet sheet) {
            com.zenbelor.core.consumption.view.ResponseBottomSheet_MembersInjector.injectViewModelFactory(sheet,
                    viewModelFactory());
            // Constructed with new instead of through the FeedRepository_Factory call used for the
            // feed view model, so each inject assigns a separate instance.
            com.zenbelor.core.consumption.view.ResponseBottomSheet_MembersInjector.injectFeedRepository(sheet,
                    new FeedRepository());
            com.zenbelor.core.consumption.view.ResponseBottomSheet_MembersInjector.injectAppPreferences(sheet,
                    appPreferencesProvider.get());
            return sheet;
        }

        // Maps each view model class to the provider that creates it.
        private Map<Class<? extends androidx.lifecycle.ViewModel>, lg.a_2<androidx.lifecycle.ViewModel>> viewModelProviderMap() {
            // The expected size of 26 equals the number of put calls below, so keep them in step
            // when adding a view model. Guava's builder throws on a duplicate key or a null value
            // at build(), so each class may appear once and every field must be assigned first.
            // The raw casts are needed because each field has its own element type, while the
            // map's value type is lg.a_2 of ViewModel.
            return ImmutableMap.<Class<? extends androidx.lifecycle.ViewModel>, lg.a_2<androidx.lifecycle.ViewModel>>builderWithExpectedSize(26)
                    .put(main.MainViewModel.class, (lg.a_2) mainViewModelProvider)
                    .put(RecorderViewModel.class, (lg.a_2) recorderViewModelProvider)
                    .put(com.zenbelor.core.util.ResponseOptionsViewModel.class, (lg.a_2) responseOptionsViewModelProvider)
                    .put(com.zenbelor.core.onboarding.splash.SplashViewModel.class, (lg.a_2) splashViewModelProvider)
                    .put(com.zenbelor.core.onboarding.prompt.PromptViewModel.class, (lg.a_2) promptViewModelProvider)
                    .put(QrScanViewModel.class, (lg.a_2) qrScanViewModelProvider)
                    .put(settings.SettingsViewModel.class, (lg.a_2) settingsViewModelProvider)
                    .put(ResponseDetailViewModel.class, (lg.a_2) responseDetailViewModelProvider)
                    .put(com.zenbelor.core.mixtapes.MixtapeViewModel.class, (lg.a_2) mixtapeViewModelProvider)
                    .put(GroupViewModel.class, (lg.a_2) groupViewModelProvider)
                    .put(com.zenbelor.core.consumption.view.FeedViewModel.class, (lg.a_2) feedViewModelProvider)
                    .put(com.zenbelor.core.group.GroupOptionsViewModel.class,
                            (lg.a_2) com.zenbelor.core.group.GroupOptionsViewModel_Factory.create())
                    .put(com.zenbelor.core.group.GroupDetailsViewModel.class, (lg.a_2) groupDetailsViewModelProvider)
                    .put(com.zenbelor.core.group.GroupMembersViewModel.class, (lg.a_2) groupMembersViewModelProvider)
                    .put(ProfileViewModel.class, (lg.a_2) profileViewModelProvider)
                    .put(com.zenbelor.core.profile.viewmodel.AccountViewModel.class, (lg.a_2) accountViewModelProvider)
                    .put(AuthenticationViewModel.class, (lg.a_2) authenticationViewModelProvider)
                    .put(com.zenbelor.core.auth.viewmodel.AccountCreationViewModel.class,
                            (lg.a_2) accountCreationViewModelProvider)
                    .put(TopicFragmentViewModel.class, (lg.a_2) topicFragmentViewModelProvider)
                    .put(ResponseViewModel.class, (lg.a_2) responseViewModelProvider)
                    .put(RepliesViewModel.class, (lg.a_2) repliesViewModelProvider)
                    .put(com.zenbelor.core.playback.PlaybackViewModel.class, (lg.a_2) playbackViewModelProvider)
                    .put(com.zenbelor.core.topic.TopicViewModel.class, (lg.a_2) topicViewModelProvider)
                    .put(com.zenbelor.core.topic.StickerViewModel.class, (lg.a_2) stickerViewModelProvider)
                    .put(com.zenbelor.core.topic.TopicDetailsViewModel.class, (lg.a_2) topicDetailsViewModelProvider)
                    .put(com.zenbelor.core.topic.TopicSettingsViewModel.class, (lg.a_2) topicSettingsViewModelProvider)
                    .build();
        }

        /**
         * Building the graph already happened in the constructor, so each inject() only assembles
         * the map, the factory and the feed repository before assigning members.
         */
        @Override
        public void inject(ResponseBottomSheet sheet) {
            injectResponseBottomSheet(sheet);
        }

        /**
         * Runs initialize() before the factory returns this injector. inject() depends on that,
         * since the map build rejects the null values the fields hold before initialization.
         */
        private ResponseBottomSheetInjectorImpl(ResponseBottomSheet sheet) {
            initialize(sheet);
        }
    }

    /**
     * Same create pattern for the response bottom sheet. Each create call yields a new injector,
     * and with it a whole new view model graph built by initialize().
     */
    private final class ResponseBottomSheetInjectorFactory implements ResponseBottomSheetInjector.Factory {
        @Override
        public ResponseBottomSheetInjector create(ResponseBottomSheet sheet) {
            dagger.internal.Preconditions.checkNotNull(sheet);
            return new ResponseBottomSheetInjectorImpl(sheet);
        }
    }
}
