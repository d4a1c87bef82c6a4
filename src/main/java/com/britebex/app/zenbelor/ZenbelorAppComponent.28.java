/*
 * Builds the app's dependency graph. The outer component holds one provider per shared service and
 * per subcomponent or injector factory. Small nested factory classes null-check an activity or
 * fragment and wrap it in its injector. The recorder path is the fullest: RecorderInjectorFactory
 * builds a RecorderInjectorImpl, whose constructor chains repository, upload and ViewModel
 * providers onto the outer ones. Its inject method then gives the activity a ViewModel factory
 * backed by a class-to-provider map. Nested classes reach shared services only through the outer
 * provider fields, so those outer fields are the state every injector depends on.
 */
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
import com.zenbelor.core.recorder.RecorderActivity;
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

import java.util.Map;

import di.AccountActivitySubcomponent;
import app.di.AccountCreationFragmentInjector;
import app.di.AugmentedQrFragmentInjector;
import app.di.AuthenticationDialogFragmentInjector;
import di.BadgeSubcomponent;
import di.ChatFragmentInjector;
import di.ConsumptionActivitySubcomponent;
import app.di.DatabaseModule;
import di.DeleteConfirmationFragmentInjector;
import app.di.DisplayNameFragmentInjector;
import app.di.FeedFragmentInjector;
import app.di.ZenbelorPlaybackSettingsInjector;
import di.GroupDetailsSubcomponent;
import app.di.GroupFragmentSubcomponent;
import di.GroupInjector;
import app.di.GroupThemePickerFragmentInjector;
import app.di.LanguagePickerFragmentInjector;
import di.MediaSubcomponent;
import app.di.MixtapeActivitySubcomponent;
import app.di.PlainQrSubcomponent;
import di.PlaybackInjector;
import di.ProfileActivitySubcomponent;
import app.di.ProfileFragmentInjector;
import di.RecorderInjector;
import app.di.RepliesBottomSheetInjector;
import di.ReplyInjector;
import di.ResponseActivitySubcomponent;
import app.di.ResponseBottomSheetInjector;
import di.ResponseInjector;
import di.SettingsFragmentInjector;
import app.di.StickerPickerFragmentInjector;
import app.di.TopicDetailsEntryFragmentInjector;
import app.di.TopicFragmentInjector;
import app.di.TopicSettingsFragmentInjector;
import di.TopicSubcomponent;
import app.di.UploadModule;
import app.di.WelcomeActivityInjector;
import provider.Provider2;

// Component wiring: the subcomponent factories for activities and fragments, and the
// providers that the recorder's ViewModel factory is built from.
public final class ZenbelorAppComponent implements ApplicationComponent {
    /**
     * These provider fields are not final. Nested injectors read them through
     * ZenbelorAppComponent.this, so each must be set before any factory below calls create.
     */
    private Provider2<ChatFragmentInjector.Factory> chatFragmentInjectorFactoryProvider;
    private Provider2<AugmentedQrFragmentInjector.Factory> augmentedQrFragmentInjectorFactoryProvider;
    private Provider2<GroupInjector.Factory> groupInjectorFactoryProvider;
    private Provider2<GroupFragmentSubcomponent.Factory> groupFragmentSubcomponentFactoryProvider;
    private Provider2<GroupThemePickerFragmentInjector.Factory> groupThemePickerFragmentInjectorFactoryProvider;
    private Provider2<TopicDetailsEntryFragmentInjector.Factory> topicDetailsEntryFragmentInjectorFactoryProvider;
    private Provider2<StickerPickerFragmentInjector.Factory> stickerPickerFragmentInjectorFactoryProvider;
    private Provider2<LanguagePickerFragmentInjector.Factory> languagePickerFragmentInjectorFactoryProvider;
    private Provider2<TopicSettingsFragmentInjector.Factory> topicSettingsFragmentInjectorFactoryProvider;
    /**
     * Shared Context source. Inside RecorderInjectorImpl it feeds LocalStorage and the four upload
     * helpers (status tracker, notifier, scheduler, file manager), so a null value here breaks all
     * five.
     */
    private Provider2<Context> contextProvider;
    private Provider2<ZenbelorDatabase> databaseProvider;
    /**
     * The most widely read outer provider. The recorder injector passes it to LocalGridRepository
     * and to most of its ViewModels, and AuthenticationDialogFragmentInjectorImpl calls get on it
     * directly.
     */
    private Provider2<AppPreferences> appPreferencesProvider;
    private Provider2<UserRepository> userRepositoryProvider;
    private Provider2<ApiService> apiServiceProvider;
    private Provider2<com.zenbelor.core.util.NetworkMonitor> networkMonitorProvider;
    private Provider2<ConsumptionActivitySubcomponent.Factory> consumptionActivitySubcomponentFactoryProvider;
    /**
     * Input to MediaHelper_Factory in the recorder injector. The resulting MediaHelper provider is
     * then shared by RecorderViewModel and RepliesViewModel.
     */
    private Provider2<media.MediaHelperProvider> mediaHelperProviderProvider;
    private Provider2<WelcomeActivityInjector.Factory> welcomeActivityInjectorFactoryProvider;
    private Provider2<RecorderInjector.Factory> recorderInjectorFactoryProvider;
    private Provider2<ResponseRepository> responseRepositoryProvider;
    private Provider2<MixtapeActivitySubcomponent.Factory> mixtapeActivitySubcomponentFactoryProvider;
    private Provider2<GridRepository> gridRepositoryProvider;
    private Provider2<BadgeSubcomponent.Factory> badgeSubcomponentFactoryProvider;
    private Provider2<ApiClient> apiClientProvider;
    private Provider2<PlainQrSubcomponent.Factory> plainQrSubcomponentFactoryProvider;
    private Provider2<MixtapeRepository> mixtapeRepositoryProvider;
    private Provider2<GroupDetailsSubcomponent.Factory> groupDetailsSubcomponentFactoryProvider;
    /**
     * Used only by ImageUploadRepository_Factory in the recorder injector, together with the local
     * ImageUploader provider.
     */
    private Provider2<com.zenbelor.api.ApiClientHolder> apiClientHolderProvider;
    private Provider2<TopicSubcomponent.Factory> topicSubcomponentFactoryProvider;
    private Provider2<ReplyInjector.Factory> replyInjectorFactoryProvider;
    /**
     * Sole input of ImageUploader_Factory, which in turn feeds ImageUploadRepository.
     */
    private Provider2<com.zenbelor.api.UploadApi> uploadApiProvider;
    private Provider2<AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;
    private Provider2<ResponseBottomSheetInjector.Factory> responseBottomSheetInjectorFactoryProvider;
    private Provider2<WelcomeRepository> welcomeRepositoryProvider;
    private Provider2<AuthenticationDialogFragmentInjector.Factory> authenticationDialogFragmentInjectorFactoryProvider;
    /**
     * Unlike every other ViewModel provider in the recorder's map, this one is held by the outer
     * component. The map reads this field each time it is built, not once at injector
     * construction.
     */
    private Provider2<com.zenbelor.core.auth.viewmodel.AuthViewModel> authViewModelProvider;
    private Provider2<DisplayNameFragmentInjector.Factory> displayNameFragmentInjectorFactoryProvider;
    /**
     * In the recorder injector only PlaybackViewModel takes this provider.
     */
    private Provider2<ApiConfig> apiConfigProvider;
    private Provider2<ResponseInjector.Factory> responseInjectorFactoryProvider;
    private Provider2<ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactoryProvider;
    private Provider2<DeleteConfirmationFragmentInjector.Factory> deleteConfirmationFragmentInjectorFactoryProvider;
    private Provider2<RepliesBottomSheetInjector.Factory> repliesBottomSheetInjectorFactoryProvider;
    private Provider2<StickerRepository> stickerRepositoryProvider;
    private Provider2<ResponseActivitySubcomponent.Factory> responseActivitySubcomponentFactoryProvider;
    private Provider2<ZenbelorPlaybackSettingsInjector.Factory> zenbelorPlaybackSettingsInjectorFactoryProvider;
    private Provider2<MediaSubcomponent.Factory> mediaSubcomponentFactoryProvider;
    private Provider2<TopicFragmentInjector.Factory> topicFragmentInjectorFactoryProvider;
    private Provider2<PlaybackInjector.Factory> playbackInjectorFactoryProvider;
    private Provider2<FeedFragmentInjector.Factory> feedFragmentInjectorFactoryProvider;
    private Provider2<SettingsFragmentInjector.Factory> settingsFragmentInjectorFactoryProvider;
    /**
     * Final, unlike the provider fields, so these module references cannot change after
     * construction.
     */
    private final DatabaseModule databaseModule;
    private final UploadModule uploadModule;

    /**
     * Creates a fragment injector for account creation. The null check runs before anything is
     * built, so a missing fragment fails here rather than later inside injection.
     */
    private final class AccountCreationFragmentInjectorFactory implements AccountCreationFragmentInjector.Factory {
        @Override
        public AccountCreationFragmentInjector create(AccountCreationFragment fragment) {
            // Dagger's checkNotNull throws NullPointerException for a null argument. No injector
            // object exists if this throws.
            Preconditions.checkNotNull(fragment);
            return new AccountCreationFragmentInjectorImpl(fragment);
        }
    }

    /**
     * Same pattern as the account creation factory: reject null, then build a per-fragment
     * injector bound to the given ProfileFragment.
     */
    private final class ProfileFragmentInjectorFactory implements ProfileFragmentInjector.Factory {
        @Override
        public ProfileFragmentInjector create(ProfileFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ProfileFragmentInjectorImpl(fragment);
        }
    }

    /**
     * Produces a subcomponent for a GroupFragment. A fresh instance is returned on every call, so
     * two calls never share an injector.
     */
    private final class GroupFragmentSubcomponentFactory implements GroupFragmentSubcomponent.Factory {
        @Override
        public GroupFragmentSubcomponent create(GroupFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new GroupFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Builds the injector for the playback settings bottom sheet after rejecting a null fragment.
     */
    private final class ZenbelorPlaybackSettingsInjectorFactory implements ZenbelorPlaybackSettingsInjector.Factory {
        @Override
        public ZenbelorPlaybackSettingsInjector create(ZenbelorPlaybackSettingsBottomSheetDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ZenbelorPlaybackSettingsInjectorImpl(fragment);
        }
    }

    /**
     * The only member this injector sets on an AuthenticationDialogFragment is its AppPreferences.
     */
    private final class AuthenticationDialogFragmentInjectorImpl implements AuthenticationDialogFragmentInjector {
        private AuthenticationDialogFragment injectAuthenticationDialogFragment(AuthenticationDialogFragment fragment) {
            // The provider is read through the outer instance when inject runs, not when this
            // injector is built. The outer appPreferencesProvider must therefore be non-null by
            // the time inject runs, or this line throws NullPointerException.
            com.zenbelor.core.welcome.view.AuthenticationDialogFragment_MembersInjector.injectAppPreferences(fragment,
                    ZenbelorAppComponent.this.appPreferencesProvider.get());
            // Returns the same fragment it received, so the caller can chain, while inject
            // discards the result.
            return fragment;
        }

        @Override
        public void inject(AuthenticationDialogFragment fragment) {
            injectAuthenticationDialogFragment(fragment);
        }

        /**
         * The fragment given at creation is not stored. Injection acts only on the fragment later
         * passed to inject.
         */
        private AuthenticationDialogFragmentInjectorImpl(AuthenticationDialogFragment fragment) {}
    }

    /**
     * Factory for the authentication dialog injector. A null fragment is rejected before the
     * private constructor runs.
     */
    private final class AuthenticationDialogFragmentInjectorFactory implements AuthenticationDialogFragmentInjector.Factory {
        @Override
        public AuthenticationDialogFragmentInjector create(AuthenticationDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AuthenticationDialogFragmentInjectorImpl(fragment);
        }
    }

    /**
     * Creates an activity-scoped subcomponent for AccountActivity. A new one is returned for each
     * call.
     */
    private final class AccountActivitySubcomponentFactory implements AccountActivitySubcomponent.Factory {
        @Override
        public AccountActivitySubcomponent create(AccountActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AccountActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Creates a ConsumptionActivity subcomponent after the usual null check. Nothing is cached
     * between calls.
     */
    private final class ConsumptionActivitySubcomponentFactory implements ConsumptionActivitySubcomponent.Factory {
        @Override
        public ConsumptionActivitySubcomponent create(ConsumptionActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ConsumptionActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Per-activity injector for RecorderActivity. It owns the providers for every ViewModel that
     * the recorder's ViewModel factory can create. Application-wide providers are read through
     * ZenbelorAppComponent.this.
     */
    private final class RecorderInjectorImpl implements RecorderInjector {
        /**
         * Every ViewModel provider field here is also a value in viewModelProviderMap. The
         * repository, storage, upload and media fields are not; they exist only as inputs to the
         * ViewModel providers.
         */
        private Provider2<AuthenticationViewModel> authenticationViewModelProvider;
        private Provider2<TopicFragmentViewModel> topicFragmentViewModelProvider;
        private Provider2<ResponseViewModel> responseViewModelProvider;
        private Provider2<RepliesViewModel> repliesViewModelProvider;
        private Provider2<com.zenbelor.core.playback.PlaybackViewModel> playbackViewModelProvider;
        private Provider2<com.zenbelor.core.topic.TopicEditViewModel> topicEditViewModelProvider;
        private Provider2<com.zenbelor.core.topic.StickerPickerViewModel> stickerPickerViewModelProvider;
        private Provider2<com.zenbelor.core.topic.TopicListViewModel> topicListViewModelProvider;
        private Provider2<com.zenbelor.core.topic.TopicDetailsViewModel> topicDetailsViewModelProvider;
        /**
         * Shared local data source. ResponseDetail, Group, TopicFragment, Response, Replies and
         * Home ViewModels all take this provider.
         */
        private Provider2<com.zenbelor.core.repository.LocalGridRepository> localGridRepositoryProvider;
        private Provider2<com.zenbelor.core.repository.ZenbelorApiRepository> zenbelorApiRepositoryProvider;
        /**
         * Read by the Home, Splash and Prompt ViewModel factories, so it must exist before any of
         * them is created.
         */
        private Provider2<storage.LocalStorage> localStorageProvider;
        private Provider2<home.HomeViewModel> homeViewModelProvider;
        private Provider2<com.zenbelor.core.recorder.upload.UploadStatusTracker> uploadStatusTrackerProvider;
        private Provider2<com.zenbelor.core.recorder.upload.UploadNotifier> uploadNotifierProvider;
        private Provider2<com.zenbelor.core.recorder.upload.UploadScheduler> uploadSchedulerProvider;
        /**
         * Passed to both RecorderViewModel and RepliesViewModel, as is uploadSchedulerProvider.
         * Changing its construction affects both screens.
         */
        private Provider2<com.zenbelor.core.recorder.upload.UploadFileManager> uploadFileManagerProvider;
        private Provider2<media.MediaHelper> mediaHelperProvider;
        private Provider2<RecorderViewModel> recorderViewModelProvider;
        private Provider2<com.zenbelor.core.util.ResponseOptionsViewModel> responseOptionsViewModelProvider;
        private Provider2<com.zenbelor.core.onboarding.splash.SplashViewModel> splashViewModelProvider;
        private Provider2<com.zenbelor.core.onboarding.prompt.PromptViewModel> promptViewModelProvider;
        private Provider2<QrScanViewModel> qrScanViewModelProvider;
        private Provider2<settings.SettingsViewModel> settingsViewModelProvider;
        /**
         * Built from the outer ApiClient provider and passed to nine of the ViewModel factories
         * assigned after it in initialize.
         */
        private Provider2<com.zenbelor.core.repository.ContentRepository> contentRepositoryProvider;
        private Provider2<ResponseDetailViewModel> responseDetailViewModelProvider;
        private Provider2<com.zenbelor.core.mixtapes.MixtapeViewModel> mixtapeViewModelProvider;
        private Provider2<GroupViewModel> groupViewModelProvider;
        private Provider2<com.zenbelor.core.consumption.view.ConsumptionViewModel> consumptionViewModelProvider;
        private Provider2<com.zenbelor.core.recorder.upload.ImageUploader> imageUploaderProvider;
        private Provider2<com.zenbelor.core.repository.ImageUploadRepository> imageUploadRepositoryProvider;
        private Provider2<com.zenbelor.core.group.GroupCreationViewModel> groupCreationViewModelProvider;
        private Provider2<com.zenbelor.core.group.GroupDetailsViewModel> groupDetailsViewModelProvider;
        private Provider2<ProfileViewModel> profileViewModelProvider;
        private Provider2<com.zenbelor.core.profile.viewmodel.AccountSettingsViewModel> accountSettingsViewModelProvider;

        /**
         * Makes a new factory and a new map on every call. Because injectRecorderActivity calls it
         * once per inject, each injected activity gets its own factory object, although the
         * providers underneath are shared by every injection through this injector.
         */
        private viewmodel.ViewModelFactory viewModelFactory() {
            return new viewmodel.ViewModelFactory(viewModelProviderMap());
        }

        /**
         * Order matters throughout this method. Each *_Factory.create captures the provider fields
         * as they are at that moment, so a field read before its own assignment is passed as null.
         * For example, localGridRepositoryProvider, zenbelorApiRepositoryProvider and
         * localStorageProvider must precede homeViewModelProvider. contentRepositoryProvider must
         * precede every ViewModel below it that takes it.
         */
        private void initialize(RecorderActivity activity) {
            // appPreferencesProvider fills both the first and last arguments here, so
            // LocalGridRepository_Factory receives the same provider twice. A fresh
            // DispatcherProvider_Factory.create() call is made at each use site in this method.
            localGridRepositoryProvider = com.zenbelor.core.repository.LocalGridRepository_Factory.create(
                    ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.databaseProvider,
                    coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.appPreferencesProvider);
            // Wraps the outer ApiService provider. Home, ResponseDetail, Group, GroupCreation,
            // GroupDetails, TopicFragment, Response, Replies and Playback all take this provider.
            zenbelorApiRepositoryProvider = com.zenbelor.core.repository.ZenbelorApiRepository_Factory.create(
                    ZenbelorAppComponent.this.apiServiceProvider);
            localStorageProvider = storage.LocalStorage_Factory.create(ZenbelorAppComponent.this.appPreferencesProvider,
                    ZenbelorAppComponent.this.contextProvider);
            // Mixes the three local providers just assigned with three outer ones: welcome
            // repository, preferences and network monitor. The local ones are read as fields at
            // this moment.
            homeViewModelProvider = home.HomeViewModel_Factory.create(ZenbelorAppComponent.this.welcomeRepositoryProvider,
                    localGridRepositoryProvider, zenbelorApiRepositoryProvider, localStorageProvider,
                    ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.networkMonitorProvider);
            // These four upload helpers each need only the Context provider, so they may be
            // reordered among themselves. All four must stay above recorderViewModelProvider, and
            // the scheduler and file manager must also stay above repliesViewModelProvider.
            uploadStatusTrackerProvider = com.zenbelor.core.recorder.upload.UploadStatusTracker_Factory.create(
                    ZenbelorAppComponent.this.contextProvider);
            uploadNotifierProvider = com.zenbelor.core.recorder.upload.UploadNotifier_Factory.create(
                    ZenbelorAppComponent.this.contextProvider);
            uploadSchedulerProvider = com.zenbelor.core.recorder.upload.UploadScheduler_Factory.create(
                    ZenbelorAppComponent.this.contextProvider);
            uploadFileManagerProvider = com.zenbelor.core.recorder.upload.UploadFileManager_Factory.create(
                    ZenbelorAppComponent.this.contextProvider);
            // One assignment does two jobs. It stores the new factory in mediaHelperProvider for
            // RepliesViewModel and casts the same object to its concrete MediaHelper_Factory type
            // in a local, which is what the next call passes to RecorderViewModel_Factory.
            media.MediaHelper_Factory mediaHelperFactory = (media.MediaHelper_Factory) (mediaHelperProvider =
                    media.MediaHelper_Factory.create(ZenbelorAppComponent.this.mediaHelperProviderProvider));
            // UploadConfig_Factory.create() is passed inline, so the upload config provider is
            // held in no field and reaches only RecorderViewModel.
            recorderViewModelProvider = com.zenbelor.core.recorder.RecorderViewModel_Factory.create(uploadStatusTrackerProvider,
                    uploadNotifierProvider, uploadSchedulerProvider, uploadFileManagerProvider, mediaHelperFactory,
                    com.zenbelor.core.recorder.upload.UploadConfig_Factory.create(), coroutines.DispatcherProvider_Factory.create(),
                    ZenbelorAppComponent.this.appPreferencesProvider);
            // Needs only outer providers, so its position in this method does not matter to the
            // other local fields.
            responseOptionsViewModelProvider = com.zenbelor.core.util.ResponseOptionsViewModel_Factory.create(
                    ZenbelorAppComponent.this.responseRepositoryProvider, ZenbelorAppComponent.this.appPreferencesProvider);
            // The only local input is localStorageProvider; the welcome and user repositories come
            // from the outer component.
            splashViewModelProvider = com.zenbelor.core.onboarding.splash.SplashViewModel_Factory.create(
                    ZenbelorAppComponent.this.welcomeRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider,
                    localStorageProvider);
            promptViewModelProvider = com.zenbelor.core.onboarding.prompt.PromptViewModel_Factory.create(localStorageProvider);
            qrScanViewModelProvider = com.zenbelor.core.qr.QrScanViewModel_Factory.create(
                    ZenbelorAppComponent.this.appPreferencesProvider);
            settingsViewModelProvider = settings.SettingsViewModel_Factory.create(ZenbelorAppComponent.this.appPreferencesProvider);
            // Its single input is the outer ApiClient provider. The ViewModels from ResponseDetail
            // onward that take it read this field after it is set, while the earlier ones never
            // use it.
            contentRepositoryProvider = com.zenbelor.core.repository.ContentRepository_Factory.create(
                    ZenbelorAppComponent.this.apiClientProvider);
            // ResponseDetail, Response, TopicFragment and Replies share a core set of inputs:
            // local and remote grid, dispatcher, preferences, response, API, content and user
            // repositories. The argument order differs between factories, so match each create
            // signature rather than copying from a neighbour.
            responseDetailViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModel_Factory.create(
                    localGridRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider,
                    coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.appPreferencesProvider,
                    ZenbelorAppComponent.this.responseRepositoryProvider, zenbelorApiRepositoryProvider,
                    contentRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
            mixtapeViewModelProvider = com.zenbelor.core.mixtapes.MixtapeViewModel_Factory.create(
                    ZenbelorAppComponent.this.mixtapeRepositoryProvider, ZenbelorAppComponent.this.appPreferencesProvider);
            // GroupViewModel puts the remote grid repository first and local grid second, the
            // reverse of ResponseDetail, and also takes databaseProvider.
            groupViewModelProvider = com.zenbelor.core.consumption.viewmodel.GroupViewModel_Factory.create(
                    ZenbelorAppComponent.this.gridRepositoryProvider, localGridRepositoryProvider,
                    coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.appPreferencesProvider,
                    ZenbelorAppComponent.this.responseRepositoryProvider, zenbelorApiRepositoryProvider,
                    ZenbelorAppComponent.this.databaseProvider, contentRepositoryProvider,
                    ZenbelorAppComponent.this.userRepositoryProvider);
            // FeedSettings_Factory.create() is passed inline, so no field keeps the feed settings
            // provider.
            consumptionViewModelProvider = com.zenbelor.core.consumption.view.ConsumptionViewModel_Factory.create(
                    ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.responseRepositoryProvider,
                    com.zenbelor.core.feed.FeedSettings_Factory.create());
            // Must precede imageUploadRepositoryProvider, which takes this provider as its second
            // argument.
            imageUploaderProvider = com.zenbelor.core.recorder.upload.ImageUploader_Factory.create(
                    ZenbelorAppComponent.this.uploadApiProvider);
            // Same assign-and-cast pattern as the media helper. GroupCreationViewModel receives
            // the concrete typed local, while ProfileViewModel and TopicEditViewModel receive the
            // field; both hold the same object.
            com.zenbelor.core.repository.ImageUploadRepository_Factory imageUploadRepositoryFactory =
                    (com.zenbelor.core.repository.ImageUploadRepository_Factory) (imageUploadRepositoryProvider =
                            com.zenbelor.core.repository.ImageUploadRepository_Factory.create(
                                    ZenbelorAppComponent.this.apiClientHolderProvider, imageUploaderProvider));
            groupCreationViewModelProvider = com.zenbelor.core.group.GroupCreationViewModel_Factory.create(
                    zenbelorApiRepositoryProvider, imageUploadRepositoryFactory);
            // Depends only on the API repository, so it can move anywhere after
            // zenbelorApiRepositoryProvider.
            groupDetailsViewModelProvider = com.zenbelor.core.group.GroupDetailsViewModel_Factory.create(
                    zenbelorApiRepositoryProvider);
            profileViewModelProvider = com.zenbelor.core.profile.viewmodel.ProfileViewModel_Factory.create(
                    ZenbelorAppComponent.this.userRepositoryProvider, imageUploadRepositoryProvider);
            accountSettingsViewModelProvider = com.zenbelor.core.profile.viewmodel.AccountSettingsViewModel_Factory.create(
                    ZenbelorAppComponent.this.userRepositoryProvider);
            // Takes only the outer user repository provider. It is placed late with no local
            // dependency forcing that position.
            authenticationViewModelProvider = com.zenbelor.core.auth.viewmodel.AuthenticationViewModel_Factory.create(
                    ZenbelorAppComponent.this.userRepositoryProvider);
            // TopicFragmentViewModel takes nine providers, including the database. Preferences
            // come first here, unlike ResponseViewModel below.
            topicFragmentViewModelProvider = com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModel_Factory.create(
                    ZenbelorAppComponent.this.appPreferencesProvider, localGridRepositoryProvider,
                    ZenbelorAppComponent.this.gridRepositoryProvider, coroutines.DispatcherProvider_Factory.create(),
                    ZenbelorAppComponent.this.responseRepositoryProvider, zenbelorApiRepositoryProvider,
                    contentRepositoryProvider, ZenbelorAppComponent.this.databaseProvider,
                    ZenbelorAppComponent.this.userRepositoryProvider);
            responseViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseViewModel_Factory.create(
                    localGridRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider,
                    coroutines.DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.appPreferencesProvider,
                    ZenbelorAppComponent.this.responseRepositoryProvider, zenbelorApiRepositoryProvider,
                    contentRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
            // The longest chain. It is the only ViewModel besides RecorderViewModel that takes
            // upload scheduler, media helper and file manager, so all three must already be
            // assigned.
            repliesViewModelProvider = com.zenbelor.core.consumption.viewmodel.RepliesViewModel_Factory.create(
                    uploadSchedulerProvider, mediaHelperProvider, uploadFileManagerProvider, localGridRepositoryProvider,
                    ZenbelorAppComponent.this.gridRepositoryProvider, coroutines.DispatcherProvider_Factory.create(),
                    ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.responseRepositoryProvider,
                    zenbelorApiRepositoryProvider, contentRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
            // Adds the outer ApiConfig provider to the API and content repositories; this is its
            // only use in this injector.
            playbackViewModelProvider = com.zenbelor.core.playback.PlaybackViewModel_Factory.create(
                    ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.apiConfigProvider,
                    zenbelorApiRepositoryProvider, contentRepositoryProvider);
            // Shares imageUploadRepositoryProvider with ProfileViewModel, so both use the same
            // upload path.
            topicEditViewModelProvider = com.zenbelor.core.topic.TopicEditViewModel_Factory.create(
                    ZenbelorAppComponent.this.userRepositoryProvider, imageUploadRepositoryProvider, contentRepositoryProvider);
            // Uses the outer sticker repository provider, which no other factory here takes.
            stickerPickerViewModelProvider = com.zenbelor.core.topic.StickerPickerViewModel_Factory.create(
                    ZenbelorAppComponent.this.stickerRepositoryProvider);
            // TopicList and TopicDetails depend only on contentRepositoryProvider, so they only
            // need to stay below its assignment.
            topicListViewModelProvider = com.zenbelor.core.topic.TopicListViewModel_Factory.create(contentRepositoryProvider);
            topicDetailsViewModelProvider = com.zenbelor.core.topic.TopicDetailsViewModel_Factory.create(contentRepositoryProvider);
        }

        /**
         * The only member set on the activity is its ViewModel factory, which is built fresh here
         * from the current provider fields.
         */
        private RecorderActivity injectRecorderActivity(RecorderActivity activity) {
            com.zenbelor.core.recorder.RecorderActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactory());
            return activity;
        }

        // Maps each ViewModel class to the provider that creates it.
        private Map<Class<? extends ViewModel>, Provider2<ViewModel>> viewModelProviderMap() {
            // The expected size of 26 matches the number of put calls. ImmutableMap's build throws
            // IllegalArgumentException if the same class is put twice, so each ViewModel class may
            // appear only once. The raw Provider2 casts are unchecked, so the compiler does not
            // verify that a key's class matches the type its provider returns.
            return ImmutableMap.<Class<? extends ViewModel>, Provider2<ViewModel>>builderWithExpectedSize(26)
                    .put(home.HomeViewModel.class, (Provider2) homeViewModelProvider)
                    .put(RecorderViewModel.class, (Provider2) recorderViewModelProvider)
                    .put(com.zenbelor.core.util.ResponseOptionsViewModel.class, (Provider2) responseOptionsViewModelProvider)
                    .put(com.zenbelor.core.onboarding.splash.SplashViewModel.class, (Provider2) splashViewModelProvider)
                    .put(com.zenbelor.core.onboarding.prompt.PromptViewModel.class, (Provider2) promptViewModelProvider)
                    .put(QrScanViewModel.class, (Provider2) qrScanViewModelProvider)
                    .put(settings.SettingsViewModel.class, (Provider2) settingsViewModelProvider)
                    .put(ResponseDetailViewModel.class, (Provider2) responseDetailViewModelProvider)
                    .put(com.zenbelor.core.mixtapes.MixtapeViewModel.class, (Provider2) mixtapeViewModelProvider)
                    .put(GroupViewModel.class, (Provider2) groupViewModelProvider)
                    .put(com.zenbelor.core.consumption.view.ConsumptionViewModel.class, (Provider2) consumptionViewModelProvider)
                    .put(com.zenbelor.core.group.GroupOptionsViewModel.class,
                            (Provider2) com.zenbelor.core.group.GroupOptionsViewModel_Factory.create())
                    .put(com.zenbelor.core.group.GroupCreationViewModel.class, (Provider2) groupCreationViewModelProvider)
                    .put(com.zenbelor.core.group.GroupDetailsViewModel.class, (Provider2) groupDetailsViewModelProvider)
                    .put(ProfileViewModel.class, (Provider2) profileViewModelProvider)
                    .put(com.zenbelor.core.profile.viewmodel.AccountSettingsViewModel.class,
                            (Provider2) accountSettingsViewModelProvider)
                    .put(AuthenticationViewModel.class, (Provider2) authenticationViewModelProvider)
                    .put(com.zenbelor.core.auth.viewmodel.AuthViewModel.class,
                            (Provider2) ZenbelorAppComponent.this.authViewModelProvider)
                    .put(TopicFragmentViewModel.class, (Provider2) topicFragmentViewModelProvider)
                    .put(ResponseViewModel.class, (Provider2) responseViewModelProvider)
                    .put(RepliesViewModel.class, (Provider2) repliesViewModelProvider)
                    .put(com.zenbelor.core.playback.PlaybackViewModel.class, (Provider2) playbackViewModelProvider)
                    .put(com.zenbelor.core.topic.TopicEditViewModel.class, (Provider2) topicEditViewModelProvider)
                    .put(com.zenbelor.core.topic.StickerPickerViewModel.class, (Provider2) stickerPickerViewModelProvider)
                    .put(com.zenbelor.core.topic.TopicListViewModel.class, (Provider2) topicListViewModelProvider)
                    .put(com.zenbelor.core.topic.TopicDetailsViewModel.class, (Provider2) topicDetailsViewModelProvider)
                    .build();
        }

        /**
         * Delegates to injectRecorderActivity. Since initialize already ran in the constructor,
         * every field that viewModelProviderMap reads is set by the time this is called.
         */
        @Override
        public void inject(RecorderActivity activity) {
            injectRecorderActivity(activity);
        }

        /**
         * initialize runs exactly once per injector, here. Any outer provider it reads must
         * therefore already be set when RecorderInjectorFactory.create is called.
         */
        private RecorderInjectorImpl(RecorderActivity activity) {
            initialize(activity);
        }
    }

    /**
     * Entry point of the recorder path: the caller gets a fully initialised injector and then
     * calls inject on it.
     */
    private final class RecorderInjectorFactory implements RecorderInjector.Factory {
        @Override
        public RecorderInjector create(RecorderActivity activity) {
            // Rejects a null activity before initialize chains any of the recorder's providers.
            Preconditions.checkNotNull(activity);
            return new RecorderInjectorImpl(activity);
        }
    }
}
