/*
 * Wires objects for the app's screens. Shared providers live in fields of the root component. Each
 * nested builder class takes one activity or fragment, rejects null and returns a new subcomponent
 * for it. The upload confirmation subcomponent builds its own repository and view model providers
 * when it is constructed, reading the root's fields as it goes. When inject is called, it puts
 * those providers into a map keyed by view model class, wraps the map in a ViewModelFactory and
 * hands it to the fragment.
 */
package com.britebex.app.zenbelor;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.zenbelor.api.ZenbelorApi;
import com.zenbelor.api.ImageApi;
import com.zenbelor.api.PlaybackApi;
import com.zenbelor.api.TopicApi;
import com.zenbelor.api.UploadApi;
import com.zenbelor.core.auth.view.AccountCreationFragment;
import com.zenbelor.core.auth.viewmodel.AccountCreationViewModel;
import com.zenbelor.core.auth.viewmodel.AuthenticationViewModel;
import com.zenbelor.core.auth.viewmodel.AuthenticationViewModel_Factory;
import com.zenbelor.core.consumption.GridRepository;
import com.zenbelor.core.consumption.view.ConsumptionActivity;
import com.zenbelor.core.consumption.view.ConsumptionActivityViewModel;
import com.zenbelor.core.consumption.view.ConsumptionActivityViewModel_Factory;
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
import com.zenbelor.core.feed.FeedItemMapper_Factory;
import com.zenbelor.core.group.GroupMembersViewModel;
import com.zenbelor.core.group.GroupMembersViewModel_Factory;
import com.zenbelor.core.group.GroupSettingsViewModel;
import com.zenbelor.core.group.GroupSettingsViewModel_Factory;
import com.zenbelor.core.group.GroupThemeViewModel;
import com.zenbelor.core.group.GroupThemeViewModel_Factory;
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
import com.zenbelor.core.profile.viewmodel.AccountViewModel;
import com.zenbelor.core.profile.viewmodel.AccountViewModel_Factory;
import com.zenbelor.core.profile.viewmodel.ProfileViewModel;
import com.zenbelor.core.profile.viewmodel.ProfileViewModel_Factory;
import com.zenbelor.core.qr.QrScanViewModel;
import com.zenbelor.core.qr.QrScanViewModel_Factory;
import com.zenbelor.core.recorder.RecorderViewModel;
import com.zenbelor.core.recorder.RecorderViewModel_Factory;
import com.zenbelor.core.recorder.ResponseUploadConfirmationFragment;
import com.zenbelor.core.recorder.ResponseUploadConfirmationFragment_MembersInjector;
import com.zenbelor.core.recorder.upload.ImageUploader;
import com.zenbelor.core.recorder.upload.ImageUploader_Factory;
import com.zenbelor.core.recorder.upload.UploadFileHelper_Factory;
import com.zenbelor.core.recorder.upload.UploadNotifier;
import com.zenbelor.core.recorder.upload.UploadNotifier_Factory;
import com.zenbelor.core.recorder.upload.UploadScheduler;
import com.zenbelor.core.recorder.upload.UploadScheduler_Factory;
import com.zenbelor.core.recorder.upload.UploadStorage;
import com.zenbelor.core.recorder.upload.UploadStorage_Factory;
import com.zenbelor.core.recorder.upload.UploadWorkerLauncher;
import com.zenbelor.core.recorder.upload.UploadWorkerLauncher_Factory;
import com.zenbelor.core.repository.AppPreferences;
import com.zenbelor.core.repository.CacheRepository;
import com.zenbelor.core.repository.CacheRepository_Factory;
import com.zenbelor.core.repository.ZenbelorRepository;
import com.zenbelor.core.repository.ZenbelorRepository_Factory;
import com.zenbelor.core.repository.ImageRepository;
import com.zenbelor.core.repository.ImageRepository_Factory;
import com.zenbelor.core.repository.ResponseRepository;
import com.zenbelor.core.repository.StickerRepository;
import com.zenbelor.core.repository.TopicRepository;
import com.zenbelor.core.repository.TopicRepository_Factory;
import com.zenbelor.core.repository.UserRepository;
import com.zenbelor.core.topic.StickerViewModel;
import com.zenbelor.core.topic.StickerViewModel_Factory;
import com.zenbelor.core.topic.TopicInfoViewModel;
import com.zenbelor.core.topic.TopicInfoViewModel_Factory;
import com.zenbelor.core.topic.TopicShareViewModel;
import com.zenbelor.core.topic.TopicShareViewModel_Factory;
import com.zenbelor.core.topic.TopicViewModel;
import com.zenbelor.core.topic.TopicViewModel_Factory;
import com.zenbelor.core.util.ZenbelorPlaybackSettingsBottomSheetDialogFragment;
import com.zenbelor.core.util.NetworkMonitor;
import com.zenbelor.core.util.ShareViewModel;
import com.zenbelor.core.util.ShareViewModel_Factory;
import com.zenbelor.core.welcome.WelcomeRepository;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment_MembersInjector;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import coroutines.DispatcherProvider_Factory;
import dagger.internal.Preconditions;
import di.AccountActivityInjector;
import app.di.AccountCreationFragmentInjector;
import di.AccountSettingsFragmentInjector;
import di.ApiModule;
import di.AppModule;
import di.AuthActivityInjector;
import app.di.AuthenticationDialogFragmentInjector;
import di.BadgeFragmentInjector;
import di.ConsumptionActivityInjector;
import app.di.FeedFragmentInjector;
import app.di.ZenbelorPlaybackSettingsInjector;
import di.GroupFragmentInjector;
import di.GroupMembersFragmentInjector;
import di.GroupSettingsFragmentInjector;
import app.di.GroupThemePickerFragmentInjector;
import app.di.LanguagePickerFragmentInjector;
import di.MainActivityInjector;
import com.britebex.app.zenbelor.MixtapeActivityInjector;
import di.MixtapeFragmentInjector;
import di.PlaybackFragmentInjector;
import di.ProfileEditFragmentInjector;
import app.di.ProfileFragmentInjector;
import di.PromptFragmentInjector;
import di.QrScanFragmentInjector;
import di.RecorderActivityInjector;
import di.RecorderFragmentInjector;
import di.RepliesFragmentInjector;
import di.ResponseDetailFragmentInjector;
import di.ResponseFragmentInjector;
import di.ResponseInfoFragmentInjector;
import di.ResponseUploadConfirmationFragmentInjector;
import di.ShareFragmentInjector;
import di.SplashFragmentInjector;
import app.di.StickerPickerFragmentInjector;
import di.TopicDetailsFragmentInjector;
import app.di.TopicFragmentInjector;
import app.di.WelcomeActivityInjector;
import home.HomeViewModel;
import home.HomeViewModel_Factory;
import preferences.PreferencesViewModel;
import preferences.PreferencesViewModel_Factory;
import settings.AppSettings;
import settings.AppSettings_Factory;
import video.VideoDao;
import video.VideoRepository;
import video.VideoRepository_Factory;
import viewmodel.ViewModelFactory;

/**
 * Root component for the app. It owns the long-lived providers and the two modules, and its inner
 * subcomponents reach those providers through ZenbelorAppComponent.this, so every subcomponent
 * sees the same provider objects.
 */
public final class ZenbelorAppComponent implements ApplicationComponent {
    /**
     * Each field in this block holds a Provider of an injector Factory type. Several builder
     * classes below implement those Factory interfaces, such as GroupFragmentInjector.Factory and
     * ResponseUploadConfirmationFragmentInjector.Factory.
     */
    private Provider<MixtapeActivityInjector.Factory> mixtapeActivityInjectorFactoryProvider;
    private Provider<RecorderActivityInjector.Factory> recorderActivityInjectorFactoryProvider;
    private Provider<QrScanFragmentInjector.Factory> qrScanFragmentInjectorFactoryProvider;
    private Provider<GroupFragmentInjector.Factory> groupFragmentInjectorFactoryProvider;
    private Provider<MixtapeFragmentInjector.Factory> mixtapeFragmentInjectorFactoryProvider;
    private Provider<RepliesFragmentInjector.Factory> repliesFragmentInjectorFactoryProvider;
    private Provider<ResponseDetailFragmentInjector.Factory> responseDetailFragmentInjectorFactoryProvider;
    private Provider<GroupSettingsFragmentInjector.Factory> groupSettingsFragmentInjectorFactoryProvider;
    private Provider<SplashFragmentInjector.Factory> splashFragmentInjectorFactoryProvider;
    /**
     * The subcomponents below read many of these fields directly, for example the Context,
     * database, preferences, repository and API providers. The fields are not final, so a reader
     * gets whatever value the field holds at the moment of the read. A field that is still null
     * then is passed along as null.
     */
    private Provider<Context> contextProvider;
    private Provider<ZenbelorDatabase> zenbelorDatabaseProvider;
    private Provider<AppPreferences> appPreferencesProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<ZenbelorApi> zenbelorApiProvider;
    private Provider<NetworkMonitor> networkMonitorProvider;
    private Provider<ConsumptionActivityInjector.Factory> consumptionActivityInjectorFactoryProvider;
    private Provider<VideoDao> videoDaoProvider;
    private Provider<FeedFragmentInjector.Factory> feedFragmentInjectorFactoryProvider;
    private Provider<TopicFragmentInjector.Factory> topicFragmentInjectorFactoryProvider;
    private Provider<ResponseRepository> responseRepositoryProvider;
    private Provider<ResponseFragmentInjector.Factory> responseFragmentInjectorFactoryProvider;
    private Provider<GridRepository> gridRepositoryProvider;
    private Provider<PromptFragmentInjector.Factory> promptFragmentInjectorFactoryProvider;
    private Provider<TopicApi> topicApiProvider;
    private Provider<PlaybackFragmentInjector.Factory> playbackFragmentInjectorFactoryProvider;
    private Provider<MixtapeRepository> mixtapeRepositoryProvider;
    private Provider<StickerPickerFragmentInjector.Factory> stickerPickerFragmentInjectorFactoryProvider;
    private Provider<ImageApi> imageApiProvider;
    private Provider<WelcomeActivityInjector.Factory> welcomeActivityInjectorFactoryProvider;
    private Provider<MainActivityInjector.Factory> mainActivityInjectorFactoryProvider;
    private Provider<UploadApi> uploadApiProvider;
    private Provider<AccountActivityInjector.Factory> accountActivityInjectorFactoryProvider;
    private Provider<AuthActivityInjector.Factory> authActivityInjectorFactoryProvider;
    private Provider<WelcomeRepository> welcomeRepositoryProvider;
    private Provider<AuthenticationDialogFragmentInjector.Factory> authenticationDialogFragmentInjectorFactoryProvider;
    private Provider<AccountCreationViewModel> accountCreationViewModelProvider;
    private Provider<GroupMembersFragmentInjector.Factory> groupMembersFragmentInjectorFactoryProvider;
    private Provider<PlaybackApi> playbackApiProvider;
    private Provider<GroupThemePickerFragmentInjector.Factory> groupThemePickerFragmentInjectorFactoryProvider;
    private Provider<ResponseUploadConfirmationFragmentInjector.Factory> responseUploadConfirmationFragmentInjectorFactoryProvider;
    private Provider<ResponseInfoFragmentInjector.Factory> responseInfoFragmentInjectorFactoryProvider;
    private Provider<ProfileEditFragmentInjector.Factory> profileEditFragmentInjectorFactoryProvider;
    private Provider<StickerRepository> stickerRepositoryProvider;
    private Provider<AccountSettingsFragmentInjector.Factory> accountSettingsFragmentInjectorFactoryProvider;
    private Provider<ZenbelorPlaybackSettingsInjector.Factory> playbackSettingsInjectorFactoryProvider;
    private Provider<LanguagePickerFragmentInjector.Factory> languagePickerFragmentInjectorFactoryProvider;
    private Provider<TopicDetailsFragmentInjector.Factory> topicDetailsFragmentInjectorFactoryProvider;
    private Provider<ShareFragmentInjector.Factory> shareFragmentInjectorFactoryProvider;
    private Provider<BadgeFragmentInjector.Factory> badgeFragmentInjectorFactoryProvider;
    private Provider<RecorderFragmentInjector.Factory> recorderFragmentInjectorFactoryProvider;
    /**
     * Both modules are final, so Java requires them to be assigned during construction, and they
     * cannot be replaced for the life of this component instance.
     */
    private final AppModule appModule;
    private final ApiModule apiModule;

    /**
     * Each builder follows one pattern. Dagger's Preconditions.checkNotNull throws
     * NullPointerException on a null argument, so a null screen object fails here before any
     * subcomponent exists. Otherwise the builder returns a brand new subcomponent, so two calls
     * with the same fragment give two separate subcomponents.
     */
    private final class AccountCreationSubcomponentBuilder implements AccountCreationFragmentInjector.Factory {
        @Override
        public AccountCreationFragmentInjector create(AccountCreationFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AccountCreationSubcomponent(fragment);
        }
    }

    /**
     * Same pattern for ProfileFragment: the null check comes before construction, so
     * ProfileSubcomponent never receives null.
     */
    private final class ProfileFragmentSubcomponentBuilder implements ProfileFragmentInjector.Factory {
        @Override
        public ProfileFragmentInjector create(ProfileFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ProfileSubcomponent(fragment);
        }
    }

    /**
     * A GroupFragment passed here gets its own GroupFragmentSubcomponent on each call. Nothing is
     * reused between calls.
     */
    private final class GroupFragmentSubcomponentBuilder implements GroupFragmentInjector.Factory {
        @Override
        public GroupFragmentInjector create(GroupFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new GroupFragmentSubcomponent(fragment);
        }
    }

    /**
     * Builds the subcomponent for the playback settings bottom sheet, after the same null check.
     */
    private final class PlaybackSettingsSubcomponentBuilder implements ZenbelorPlaybackSettingsInjector.Factory {
        @Override
        public ZenbelorPlaybackSettingsInjector create(ZenbelorPlaybackSettingsBottomSheetDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PlaybackSettingsSubcomponent(fragment);
        }
    }

    /**
     * This subcomponent injects only app preferences and keeps no providers of its own. Everything
     * it hands out comes from the root component's shared fields, so building one costs a single
     * object allocation.
     */
    private final class AuthenticationDialogSubcomponent implements AuthenticationDialogFragmentInjector {
        /**
         * get() is called when injection runs, not when the subcomponent is built. The fragment
         * therefore receives whatever the shared preferences provider returns at inject time. The
         * same fragment object is returned.
         */
        private AuthenticationDialogFragment injectAuthenticationDialogFragment(AuthenticationDialogFragment fragment) {
            AuthenticationDialogFragment_MembersInjector.injectAppPreferences(fragment,
                    ZenbelorAppComponent.this.appPreferencesProvider.get());
            return fragment;
        }

        /**
         * The return value of the helper is dropped. The work is the field set on the passed
         * fragment.
         */
        @Override
        public void inject(AuthenticationDialogFragment fragment) {
            injectAuthenticationDialogFragment(fragment);
        }

        private AuthenticationDialogSubcomponent(AuthenticationDialogFragment fragment) {}
    }

    /**
     * Rejects a null dialog fragment, then builds a new AuthenticationDialogSubcomponent for it.
     */
    private final class AuthenticationDialogSubcomponentBuilder implements AuthenticationDialogFragmentInjector.Factory {
        @Override
        public AuthenticationDialogFragmentInjector create(AuthenticationDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AuthenticationDialogSubcomponent(fragment);
        }
    }

    /**
     * Same null check and fresh subcomponent, here for an AccountActivity.
     */
    private final class AccountActivitySubcomponentBuilder implements AccountActivityInjector.Factory {
        @Override
        public AccountActivityInjector create(AccountActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AccountActivitySubcomponent(activity);
        }
    }

    /**
     * ConsumptionActivity gets its own subcomponent per call, after the null check.
     */
    private final class ConsumptionActivitySubcomponentBuilder implements ConsumptionActivityInjector.Factory {
        @Override
        public ConsumptionActivityInjector create(ConsumptionActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ConsumptionActivitySubcomponent(activity);
        }
    }

    /**
     * The provider fields below belong to this one instance, and each new subcomponent builds a
     * fresh set of them. Providers read through ZenbelorAppComponent.this are shared with every
     * other subcomponent. All these fields are assigned in initialize, which the constructor
     * calls, so they are set before inject can be reached.
     */
    private final class ResponseUploadConfirmationSubcomponent implements ResponseUploadConfirmationFragmentInjector {
        /**
         * The order these fields are declared in differs from the order initialize assigns them.
         * For example, this one is declared first but assigned near the end. Only the assignment
         * order matters, because a field is read when a later create call takes it as an argument.
         */
        private Provider<AuthenticationViewModel> authenticationViewModelProvider;
        private Provider<TopicFragmentViewModel> topicFragmentViewModelProvider;
        private Provider<ResponseViewModel> responseViewModelProvider;
        private Provider<RepliesViewModel> repliesViewModelProvider;
        private Provider<PlaybackViewModel> playbackViewModelProvider;
        private Provider<TopicViewModel> topicViewModelProvider;
        private Provider<StickerViewModel> stickerViewModelProvider;
        private Provider<TopicInfoViewModel> topicInfoViewModelProvider;
        private Provider<TopicShareViewModel> topicShareViewModelProvider;
        private Provider<CacheRepository> cacheRepositoryProvider;
        private Provider<ZenbelorRepository> zenbelorRepositoryProvider;
        private Provider<AppSettings> appSettingsProvider;
        private Provider<HomeViewModel> homeViewModelProvider;
        private Provider<UploadScheduler> uploadSchedulerProvider;
        private Provider<UploadNotifier> uploadNotifierProvider;
        private Provider<UploadWorkerLauncher> uploadWorkerLauncherProvider;
        private Provider<UploadStorage> uploadStorageProvider;
        private Provider<VideoRepository> videoRepositoryProvider;
        private Provider<RecorderViewModel> recorderViewModelProvider;
        private Provider<ShareViewModel> shareViewModelProvider;
        private Provider<SplashViewModel> splashViewModelProvider;
        private Provider<PromptViewModel> promptViewModelProvider;
        private Provider<QrScanViewModel> qrScanViewModelProvider;
        private Provider<PreferencesViewModel> preferencesViewModelProvider;
        private Provider<TopicRepository> topicRepositoryProvider;
        private Provider<ResponseDetailViewModel> responseDetailViewModelProvider;
        private Provider<MixtapeViewModel> mixtapeViewModelProvider;
        private Provider<GroupViewModel> groupViewModelProvider;
        private Provider<ConsumptionActivityViewModel> consumptionActivityViewModelProvider;
        private Provider<ImageUploader> imageUploaderProvider;
        private Provider<ImageRepository> imageRepositoryProvider;
        private Provider<GroupSettingsViewModel> groupSettingsViewModelProvider;
        private Provider<GroupMembersViewModel> groupMembersViewModelProvider;
        private Provider<ProfileViewModel> profileViewModelProvider;
        private Provider<AccountViewModel> accountViewModelProvider;

        /**
         * A new map and a new ViewModelFactory are built on every call, so each injection gets its
         * own factory object. The providers inside are this subcomponent's fields, so repeated
         * calls wrap the same provider objects.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Order matters here. Each create call takes the current value of the fields passed to it,
         * so a provider has to be assigned above every line that uses it. For example,
         * cacheRepositoryProvider and zenbelorRepositoryProvider must exist before
         * homeViewModelProvider. Moving a line up past its dependency would hand a null provider
         * to the factory.
         */
        private void initialize(ResponseUploadConfirmationFragment fragment) {
            // Comes first because six view model providers take it: home, response detail, group,
            // topic fragment, response and replies. The shared preferences provider fills both the
            // first and the fourth argument. A dispatcher provider from
            // DispatcherProvider_Factory.create() is passed alongside the database provider.
            cacheRepositoryProvider = CacheRepository_Factory.create(ZenbelorAppComponent.this.appPreferencesProvider,
                    ZenbelorAppComponent.this.zenbelorDatabaseProvider, DispatcherProvider_Factory.create(),
                    ZenbelorAppComponent.this.appPreferencesProvider);
            // Wraps only the shared API provider. Many later lines take it, including home,
            // response detail, group, topic fragment, response, replies, playback, group settings
            // and group members.
            zenbelorRepositoryProvider = ZenbelorRepository_Factory.create(ZenbelorAppComponent.this.zenbelorApiProvider);
            // Built from preferences and Context. It must exist before the home, splash and prompt
            // view model providers, which all take it.
            appSettingsProvider = AppSettings_Factory.create(ZenbelorAppComponent.this.appPreferencesProvider,
                    ZenbelorAppComponent.this.contextProvider);
            // Mixes three shared providers (welcome repository, preferences, network monitor) with
            // the three local ones just assigned above it. That is why it sits after the settings
            // line.
            homeViewModelProvider = HomeViewModel_Factory.create(ZenbelorAppComponent.this.welcomeRepositoryProvider,
                    cacheRepositoryProvider, zenbelorRepositoryProvider, appSettingsProvider,
                    ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.networkMonitorProvider);
            // Each of the four upload helpers takes only the Context provider. All four feed the
            // recorder view model. The worker launcher and storage also feed the replies view
            // model further down, so they must stay above both.
            uploadSchedulerProvider = UploadScheduler_Factory.create(ZenbelorAppComponent.this.contextProvider);
            uploadNotifierProvider = UploadNotifier_Factory.create(ZenbelorAppComponent.this.contextProvider);
            uploadWorkerLauncherProvider = UploadWorkerLauncher_Factory.create(ZenbelorAppComponent.this.contextProvider);
            uploadStorageProvider = UploadStorage_Factory.create(ZenbelorAppComponent.this.contextProvider);
            // Reads the shared VideoDao provider. The recorder and replies view model providers
            // take the result, so it has to be assigned before either.
            videoRepositoryProvider = VideoRepository_Factory.create(ZenbelorAppComponent.this.videoDaoProvider);
            // Takes eight providers in this order: scheduler, notifier, worker launcher, storage,
            // video repository, an upload file helper, a dispatcher provider and preferences. The
            // first five are locals assigned just above.
            recorderViewModelProvider = RecorderViewModel_Factory.create(uploadSchedulerProvider, uploadNotifierProvider,
                    uploadWorkerLauncherProvider, uploadStorageProvider, videoRepositoryProvider,
                    UploadFileHelper_Factory.create(), DispatcherProvider_Factory.create(),
                    ZenbelorAppComponent.this.appPreferencesProvider);
            // Takes only shared fields, so its place in this sequence does not depend on any local
            // assignment.
            shareViewModelProvider = ShareViewModel_Factory.create(ZenbelorAppComponent.this.responseRepositoryProvider,
                    ZenbelorAppComponent.this.appPreferencesProvider);
            // Splash needs the local settings provider, so it must stay below that assignment. Its
            // other two inputs are shared fields.
            splashViewModelProvider = SplashViewModel_Factory.create(ZenbelorAppComponent.this.welcomeRepositoryProvider,
                    ZenbelorAppComponent.this.userRepositoryProvider, appSettingsProvider);
            // Only input is the local settings provider.
            promptViewModelProvider = PromptViewModel_Factory.create(appSettingsProvider);
            // The QR scan and preferences view models each take only the shared preferences
            // provider.
            qrScanViewModelProvider = QrScanViewModel_Factory.create(ZenbelorAppComponent.this.appPreferencesProvider);
            preferencesViewModelProvider = PreferencesViewModel_Factory.create(ZenbelorAppComponent.this.appPreferencesProvider);
            // Nine later assignments take this provider: response detail, group, topic fragment,
            // response, replies, playback, topic, topic info and topic share. It must stay above
            // every one of them.
            topicRepositoryProvider = TopicRepository_Factory.create(ZenbelorAppComponent.this.topicApiProvider);
            // Eight arguments. The cache, Zenbelor and topic repository providers are locals that
            // must already be assigned. The rest are shared fields plus a dispatcher provider.
            responseDetailViewModelProvider = ResponseDetailViewModel_Factory.create(cacheRepositoryProvider,
                    ZenbelorAppComponent.this.gridRepositoryProvider, DispatcherProvider_Factory.create(),
                    ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.responseRepositoryProvider,
                    zenbelorRepositoryProvider, topicRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
            // Uses only the shared mixtape repository and preferences providers.
            mixtapeViewModelProvider = MixtapeViewModel_Factory.create(ZenbelorAppComponent.this.mixtapeRepositoryProvider,
                    ZenbelorAppComponent.this.appPreferencesProvider);
            // Nine arguments. Besides the cache repository, this view model also takes the shared
            // database provider directly, so it reaches both the cache layer and the database.
            groupViewModelProvider = GroupViewModel_Factory.create(ZenbelorAppComponent.this.gridRepositoryProvider,
                    cacheRepositoryProvider, DispatcherProvider_Factory.create(),
                    ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.responseRepositoryProvider,
                    zenbelorRepositoryProvider, ZenbelorAppComponent.this.zenbelorDatabaseProvider, topicRepositoryProvider,
                    ZenbelorAppComponent.this.userRepositoryProvider);
            // All inputs are shared fields or the mapper from FeedItemMapper_Factory.create(), so
            // no local ordering applies.
            consumptionActivityViewModelProvider = ConsumptionActivityViewModel_Factory.create(
                    ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.responseRepositoryProvider,
                    FeedItemMapper_Factory.create());
            // Starts a chain: uploader, then image repository, then the group settings, profile
            // and topic view model providers. Swapping this line with the next would pass a null
            // uploader provider into the image repository factory.
            imageUploaderProvider = ImageUploader_Factory.create(ZenbelorAppComponent.this.uploadApiProvider);
            // Combines the shared image API provider with the local uploader provider just
            // assigned.
            imageRepositoryProvider = ImageRepository_Factory.create(ZenbelorAppComponent.this.imageApiProvider,
                    imageUploaderProvider);
            // Needs both the local Zenbelor repository provider and the image repository provider,
            // so it must stay below both.
            groupSettingsViewModelProvider = GroupSettingsViewModel_Factory.create(zenbelorRepositoryProvider,
                    imageRepositoryProvider);
            // Group members needs only the local Zenbelor repository provider.
            groupMembersViewModelProvider = GroupMembersViewModel_Factory.create(zenbelorRepositoryProvider);
            // Profile takes the shared user repository provider and the local image repository
            // provider.
            profileViewModelProvider = ProfileViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider,
                    imageRepositoryProvider);
            // Account takes only the shared user repository provider.
            accountViewModelProvider = AccountViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider);
            // Declared first among the fields but assigned here. Its only input is the shared user
            // repository provider, so the position is free as far as local fields go.
            authenticationViewModelProvider = AuthenticationViewModel_Factory.create(
                    ZenbelorAppComponent.this.userRepositoryProvider);
            // Nine arguments mixing shared preferences, grid, response, database and user
            // providers with the local cache, Zenbelor and topic repository providers.
            topicFragmentViewModelProvider = TopicFragmentViewModel_Factory.create(
                    ZenbelorAppComponent.this.appPreferencesProvider, cacheRepositoryProvider,
                    ZenbelorAppComponent.this.gridRepositoryProvider, DispatcherProvider_Factory.create(),
                    ZenbelorAppComponent.this.responseRepositoryProvider, zenbelorRepositoryProvider, topicRepositoryProvider,
                    ZenbelorAppComponent.this.zenbelorDatabaseProvider, ZenbelorAppComponent.this.userRepositoryProvider);
            // Eight arguments, the same set that response detail takes, in the same order.
            responseViewModelProvider = ResponseViewModel_Factory.create(cacheRepositoryProvider,
                    ZenbelorAppComponent.this.gridRepositoryProvider, DispatcherProvider_Factory.create(),
                    ZenbelorAppComponent.this.appPreferencesProvider, ZenbelorAppComponent.this.responseRepositoryProvider,
                    zenbelorRepositoryProvider, topicRepositoryProvider, ZenbelorAppComponent.this.userRepositoryProvider);
            // The widest factory here, with eleven providers. It needs the worker launcher, video
            // repository and storage from the upload block, plus the cache, Zenbelor and topic
            // repository locals. All of these must be assigned above it.
            repliesViewModelProvider = RepliesViewModel_Factory.create(uploadWorkerLauncherProvider, videoRepositoryProvider,
                    uploadStorageProvider, cacheRepositoryProvider, ZenbelorAppComponent.this.gridRepositoryProvider,
                    DispatcherProvider_Factory.create(), ZenbelorAppComponent.this.appPreferencesProvider,
                    ZenbelorAppComponent.this.responseRepositoryProvider, zenbelorRepositoryProvider, topicRepositoryProvider,
                    ZenbelorAppComponent.this.userRepositoryProvider);
            // Combines the shared playback API provider with the local Zenbelor and topic
            // repository providers.
            playbackViewModelProvider = PlaybackViewModel_Factory.create(ZenbelorAppComponent.this.appPreferencesProvider,
                    ZenbelorAppComponent.this.playbackApiProvider, zenbelorRepositoryProvider, topicRepositoryProvider);
            // Needs the image repository and topic repository locals, so it must follow both.
            topicViewModelProvider = TopicViewModel_Factory.create(ZenbelorAppComponent.this.userRepositoryProvider,
                    imageRepositoryProvider, topicRepositoryProvider);
            // Only input is the shared sticker repository provider.
            stickerViewModelProvider = StickerViewModel_Factory.create(ZenbelorAppComponent.this.stickerRepositoryProvider);
            // Topic info and topic share each take just the topic repository provider. They are
            // the last assignments because nothing reads them inside initialize.
            topicInfoViewModelProvider = TopicInfoViewModel_Factory.create(topicRepositoryProvider);
            topicShareViewModelProvider = TopicShareViewModel_Factory.create(topicRepositoryProvider);
        }

        /**
         * Builds a fresh ViewModelFactory and passes it to
         * ResponseUploadConfirmationFragment_MembersInjector, which sets it on the fragment. The
         * same fragment object is returned.
         */
        private ResponseUploadConfirmationFragment injectResponseUploadConfirmationFragment(
                ResponseUploadConfirmationFragment fragment) {
            ResponseUploadConfirmationFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            return fragment;
        }

        // View model providers keyed by view model class, backing the view model factory.
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            // The expected size of 26 matches the 26 put calls below. The raw Provider casts let
            // each Provider<SomeViewModel> sit in a map typed Provider<ViewModel>, since Java
            // generics are invariant. Guava's ImmutableMap throws NullPointerException on a null
            // value and IllegalArgumentException at build on a duplicate key. An unassigned
            // provider field or a class put twice therefore fails here. GroupThemeViewModel's
            // entry is made by a create call on every build. AccountCreationViewModel's entry is
            // the root component's shared provider, not a local one.
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(26)
                    .put(HomeViewModel.class, (Provider) homeViewModelProvider)
                    .put(RecorderViewModel.class, (Provider) recorderViewModelProvider)
                    .put(ShareViewModel.class, (Provider) shareViewModelProvider)
                    .put(SplashViewModel.class, (Provider) splashViewModelProvider)
                    .put(PromptViewModel.class, (Provider) promptViewModelProvider)
                    .put(QrScanViewModel.class, (Provider) qrScanViewModelProvider)
                    .put(PreferencesViewModel.class, (Provider) preferencesViewModelProvider)
                    .put(ResponseDetailViewModel.class, (Provider) responseDetailViewModelProvider)
                    .put(MixtapeViewModel.class, (Provider) mixtapeViewModelProvider)
                    .put(GroupViewModel.class, (Provider) groupViewModelProvider)
                    .put(ConsumptionActivityViewModel.class, (Provider) consumptionActivityViewModelProvider)
                    .put(GroupThemeViewModel.class, (Provider) GroupThemeViewModel_Factory.create())
                    .put(GroupSettingsViewModel.class, (Provider) groupSettingsViewModelProvider)
                    .put(GroupMembersViewModel.class, (Provider) groupMembersViewModelProvider)
                    .put(ProfileViewModel.class, (Provider) profileViewModelProvider)
                    .put(AccountViewModel.class, (Provider) accountViewModelProvider)
                    .put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider)
                    .put(AccountCreationViewModel.class, (Provider) ZenbelorAppComponent.this.accountCreationViewModelProvider)
                    .put(TopicFragmentViewModel.class, (Provider) topicFragmentViewModelProvider)
                    .put(ResponseViewModel.class, (Provider) responseViewModelProvider)
                    .put(RepliesViewModel.class, (Provider) repliesViewModelProvider)
                    .put(PlaybackViewModel.class, (Provider) playbackViewModelProvider)
                    .put(TopicViewModel.class, (Provider) topicViewModelProvider)
                    .put(StickerViewModel.class, (Provider) stickerViewModelProvider)
                    .put(TopicInfoViewModel.class, (Provider) topicInfoViewModelProvider)
                    .put(TopicShareViewModel.class, (Provider) topicShareViewModelProvider)
                    .build();
        }

        /**
         * Call order: the builder checks for null, the constructor runs initialize, then this
         * method builds the view model factory from the now-set providers and hands it to the
         * fragment.
         */
        @Override
        public void inject(ResponseUploadConfirmationFragment fragment) {
            injectResponseUploadConfirmationFragment(fragment);
        }

        /**
         * Running initialize in the constructor means every local provider field is set before the
         * object leaves the builder. Without it, the map builder in inject would hit null values.
         */
        private ResponseUploadConfirmationSubcomponent(ResponseUploadConfirmationFragment fragment) {
            initialize(fragment);
        }
    }

    /**
     * The entry point for the upload confirmation screen. It rejects a null fragment and returns a
     * new subcomponent whose constructor has already built all its providers.
     */
    private final class ResponseUploadConfirmationSubcomponentBuilder
            implements ResponseUploadConfirmationFragmentInjector.Factory {
        @Override
        public ResponseUploadConfirmationFragmentInjector create(ResponseUploadConfirmationFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ResponseUploadConfirmationSubcomponent(fragment);
        }
    }
}
