/*
 * Builds the app's dependency graph by hand. The root component holds one Provider2 field per
 * shared binding, plus two module instances. Nested builder classes take a screen object, reject
 * null, and construct the matching subcomponent implementation. Those implementations read the
 * outer providers through ZenbelorAppComponent.this, so every subcomponent shares the same
 * provider objects. The account-screen subcomponent assigns its own chain of factories in
 * initialize, in dependency order, then collects its view-model providers into a class-keyed map
 * wrapped in a ViewModelFactory. Its constructor runs initialize, so a subcomponent is fully wired
 * before inject can be called on it.
 */
package com.britebex.app.zenbelor;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.di.AccountActivitySubcomponent;
import app.di.AccountCreationFragmentInjector;
import app.di.AlphaInjector;
import app.di.AuthenticationDialogFragmentInjector;
import app.di.BetaInjector;
import app.di.ChiInjector;
import app.di.ConsumptionActivitySubcomponent;
import app.di.DatabaseModule;
import app.di.DeltaInjector;
import app.di.DigammaInjector;
import app.di.EpsilonInjector;
import app.di.EtaInjector;
import app.di.ZenbelorPlaybackSettingsInjector;
import app.di.GammaInjector;
import app.di.GroupFragmentSubcomponent;
import app.di.IotaInjector;
import app.di.KappaInjector;
import app.di.KoppaInjector;
import app.di.LambdaInjector;
import app.di.MuInjector;
import app.di.NuInjector;
import app.di.OmegaInjector;
import app.di.OmicronInjector;
import app.di.PhiInjector;
import app.di.PiInjector;
import app.di.ProfileFragmentInjector;
import app.di.PsiInjector;
import app.di.RhoInjector;
import app.di.SampiInjector;
import app.di.SigmaInjector;
import app.di.StigmaInjector;
import app.di.TauInjector;
import app.di.ThetaInjector;
import app.di.UploadModule;
import app.di.UpsilonInjector;
import app.di.XiInjector;
import app.di.ZetaInjector;
import com.zenbelor.api.ApiClient;
import com.zenbelor.api.ApiService;
import com.zenbelor.api.PlaybackApi;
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
import com.zenbelor.core.profile.view.AccountActivity_MembersInjector;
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
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment_MembersInjector;
import com.google.common.collect.ImmutableMap;

import dagger.internal.Preconditions;

import java.util.Map;

import inject.Provider2;

/**
 * Root dependency graph of the app. It holds one provider per shared binding. Subcomponent
 * builders and implementations are nested as inner classes so they can reach those providers
 * through ZenbelorAppComponent.this without copying them.
 */
public final class ZenbelorAppComponent implements ApplicationComponent {
    /**
     * The providers declared from here down to the line above the two module fields are read by
     * the nested implementations through ZenbelorAppComponent.this; read each field's type
     * argument to know what get returns, since several field names describe a different binding.
     */
    private Provider2<PhiInjector.Builder> phiInjectorBuilderProvider;
    private Provider2<ChiInjector.Builder> chiInjectorBuilderProvider;
    private Provider2<PsiInjector.Builder> psiInjectorBuilderProvider;
    private Provider2<GroupFragmentSubcomponent.GroupFragmentSubcomponentBuilder> groupFragmentSubcomponentBuilderProvider;
    private Provider2<OmegaInjector.Builder> omegaInjectorBuilderProvider;
    private Provider2<DigammaInjector.Builder> digammaInjectorBuilderProvider;
    private Provider2<KoppaInjector.Builder> koppaInjectorBuilderProvider;
    private Provider2<SampiInjector.Builder> sampiInjectorBuilderProvider;
    private Provider2<StigmaInjector.Builder> stigmaInjectorBuilderProvider;
    /**
     * Supplies the Context; the onboarding store and all four upload helper factories in the
     * account subcomponent take it.
     */
    private Provider2<Context> provideContextProvider;
    private Provider2<ZenbelorDatabase> provideDatabaseProvider;
    /**
     * Supplies AppPreferences, the most widely consumed binding here: the authentication dialog
     * injection, most view-model factories and the onboarding store all take it, and the
     * GroupRepository factory receives it in two argument positions.
     */
    private Provider2<AppPreferences> appContextProvider;
    /**
     * Supplies UserRepository; the splash, response detail, group, topic fragment, response,
     * replies, topic, profile, account and authentication view-model factories receive it.
     */
    private Provider2<UserRepository> provideWelcomeViewModelProvider;
    /**
     * Supplies ApiService; the account subcomponent declares a field of the same name, so inside
     * it this one is reached only as ZenbelorAppComponent.this.repositoryProvider, and its only
     * shown consumer is SessionRepository_Factory.
     */
    private Provider2<ApiService> repositoryProvider;
    /**
     * Supplies NetworkMonitor; among the factories shown, only LaunchViewModel_Factory takes it.
     */
    private Provider2<com.zenbelor.core.util.NetworkMonitor> provideAppPreferencesProvider;
    private Provider2<ConsumptionActivitySubcomponent.ChatSubcomponentBuilder> consumptionActivitySubcomponentBuilderProvider;
    /**
     * Supplies media.MediaHelperProvider, the single input of MediaHelper_Factory in the account
     * subcomponent.
     */
    private Provider2<media.MediaHelperProvider> provideApiServiceProvider;
    private Provider2<AlphaInjector.Builder> alphaInjectorBuilderProvider;
    private Provider2<BetaInjector.Builder> betaInjectorBuilderProvider;
    /**
     * Supplies ResponseRepository to the response settings and consumption activity factories and
     * to every consumption view model that the account subcomponent builds.
     */
    private Provider2<ResponseRepository> provideAnalyticsProvider;
    private Provider2<GammaInjector.Builder> gammaInjectorBuilderProvider;
    /**
     * Supplies GridRepository to the response detail, group, topic fragment, response and replies
     * view-model factories.
     */
    private Provider2<GridRepository> provideNetworkMonitorProvider;
    private Provider2<DeltaInjector.Builder> deltaInjectorBuilderProvider;
    /**
     * Supplies ApiClient, the only input of ContentRepository_Factory.
     */
    private Provider2<ApiClient> provideRecentGridRepositoryProvider;
    private Provider2<EpsilonInjector.Builder> epsilonInjectorBuilderProvider;
    /**
     * Supplies MixtapeRepository, paired with AppPreferences to build MixtapeViewModel.
     */
    private Provider2<MixtapeRepository> providePlaybackSpeedProvider;
    private Provider2<ZetaInjector.Builder> zetaInjectorBuilderProvider;
    /**
     * Supplies ApiClientHolder, which MediaRepository_Factory combines with the upload client.
     */
    private Provider2<com.zenbelor.api.ApiClientHolder> provideGridRepositoryProvider;
    private Provider2<EtaInjector.Builder> etaInjectorBuilderProvider;
    private Provider2<ThetaInjector.Builder> thetaInjectorBuilderProvider;
    /**
     * Supplies UploadApi, consumed only through UploadClient_Factory in the account subcomponent.
     */
    private Provider2<com.zenbelor.api.UploadApi> uploadApiProvider;
    private Provider2<AccountActivitySubcomponent.AccountActivitySubcomponentBuilder> accountActivitySubcomponentBuilderProvider;
    private Provider2<IotaInjector.Builder> iotaInjectorBuilderProvider;
    /**
     * Supplies WelcomeRepository to the launch and splash view-model factories.
     */
    private Provider2<WelcomeRepository> welcomeRepositoryProvider;
    private Provider2<AuthenticationDialogFragmentInjector.Builder> authenticationDialogFragmentSubcomponentBuilderProvider;
    /**
     * Lives at the root rather than in the account subcomponent, so the account view-model map
     * registers this outer provider directly for AuthFlowViewModel instead of building one.
     */
    private Provider2<com.zenbelor.core.auth.viewmodel.AuthFlowViewModel> authFlowViewModelProvider;
    private Provider2<KappaInjector.Builder> kappaInjectorBuilderProvider;
    /**
     * Supplies PlaybackApi, used only by the playback view-model factory.
     */
    private Provider2<PlaybackApi> playbackApiProvider;
    private Provider2<LambdaInjector.Builder> lambdaInjectorBuilderProvider;
    private Provider2<MuInjector.Builder> muInjectorBuilderProvider;
    private Provider2<NuInjector.Builder> nuInjectorBuilderProvider;
    private Provider2<XiInjector.Builder> xiInjectorBuilderProvider;
    /**
     * Supplies StickerRepository, the only input of the sticker picker view-model factory.
     */
    private Provider2<StickerRepository> stickerRepositoryProvider;
    private Provider2<OmicronInjector.Builder> omicronInjectorBuilderProvider;
    private Provider2<ZenbelorPlaybackSettingsInjector.Builder> zenbelorPlaybackSettingsBottomSheetDialogFragmentSubcomponentBuilderProvider;
    private Provider2<PiInjector.Builder> piInjectorBuilderProvider;
    private Provider2<RhoInjector.Builder> rhoInjectorBuilderProvider;
    private Provider2<SigmaInjector.Builder> sigmaInjectorBuilderProvider;
    private Provider2<TauInjector.Builder> tauInjectorBuilderProvider;
    private Provider2<UpsilonInjector.Builder> upsilonInjectorBuilderProvider;
    private final UploadModule appModule;
    private final DatabaseModule networkModule;

    /**
     * Turns an AccountCreationFragment into its injector; Preconditions.checkNotNull throws
     * NullPointerException on null, so the implementation is never constructed without a fragment.
     */
    private final class AccountCreationFragmentSubcomponentBuilder
            implements AccountCreationFragmentInjector.Builder {
        @Override
        public AccountCreationFragmentInjector create(AccountCreationFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AccountCreationFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Same contract for ProfileFragment: a null fragment throws before any implementation object
     * exists.
     */
    private final class ProfileFragmentSubcomponentBuilder
            implements ProfileFragmentInjector.Builder {
        @Override
        public ProfileFragmentInjector create(ProfileFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ProfileFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Same contract for GroupFragment: a null check first, then a new implementation per call, so
     * each create returns a distinct subcomponent.
     */
    private final class GroupFragmentSubcomponentBuilder
            implements GroupFragmentSubcomponent.GroupFragmentSubcomponentBuilder {
        @Override
        public GroupFragmentSubcomponent create(GroupFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new GroupFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Same contract for the playback settings bottom sheet: a null check, then a new
     * implementation.
     */
    private final class ZenbelorPlaybackSettingsBottomSheetDialogFragmentSubcomponentBuilder
            implements ZenbelorPlaybackSettingsInjector.Builder {
        @Override
        public ZenbelorPlaybackSettingsInjector create(ZenbelorPlaybackSettingsBottomSheetDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ZenbelorPlaybackSettingsBottomSheetDialogFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Injector for the authentication dialog; it keeps no fields, and the one member it sets comes
     * from the shared outer AppPreferences provider.
     */
    private final class AuthenticationDialogFragmentSubcomponentImpl
            implements AuthenticationDialogFragmentInjector {
        private AuthenticationDialogFragment injectAuthenticationDialogFragment(AuthenticationDialogFragment fragment) {
            // get runs each time inject is called, not when the subcomponent is built, and the
            // cast narrows Provider2's result to the AppPreferences type that the members injector
            // expects.
            AuthenticationDialogFragment_MembersInjector.injectPreferences(fragment,
                    (AppPreferences) ZenbelorAppComponent.this.appContextProvider.get());
            // Returning the fragment allows chaining; the public inject below ignores the result.
            return fragment;
        }

        @Override
        public void inject(AuthenticationDialogFragment fragment) {
            injectAuthenticationDialogFragment(fragment);
        }

        /**
         * Stores nothing from its argument; all state lives in the outer component's providers.
         */
        private AuthenticationDialogFragmentSubcomponentImpl(AuthenticationDialogFragment fragment) {}
    }

    /**
     * Validates the dialog fragment against null before building its injector; each create call
     * yields a fresh implementation.
     */
    private final class AuthenticationDialogFragmentSubcomponentBuilder
            implements AuthenticationDialogFragmentInjector.Builder {
        @Override
        public AuthenticationDialogFragmentInjector create(AuthenticationDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AuthenticationDialogFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Builds the consumption screen's subcomponent after the same null check on the activity.
     */
    private final class ConsumptionActivitySubcomponentBuilder
            implements ConsumptionActivitySubcomponent.ChatSubcomponentBuilder {
        @Override
        public ConsumptionActivitySubcomponent create(ConsumptionActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ConsumptionActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Account-screen subcomponent with 35 provider fields. They are assigned once in initialize
     * from the constructor, and 26 of them end up as view-model entries in the factory map.
     */
    private final class AccountActivitySubcomponentImpl
            implements AccountActivitySubcomponent {
        private Provider2<AuthenticationViewModel> authViewModelProvider;
        private Provider2<TopicFragmentViewModel> provideTopicFragmentViewModelProvider;
        private Provider2<ResponseViewModel> provideRepliesViewModelProvider;
        private Provider2<RepliesViewModel> provideCallbackViewModelProvider;
        private Provider2<com.zenbelor.core.playback.PlaybackViewModel> provideStorageAgentViewModelProvider;
        private Provider2<com.zenbelor.core.topic.TopicViewModel> provideTopicViewModelProvider;
        private Provider2<com.zenbelor.core.topic.StickerPickerViewModel> stickerPickerViewModelProvider;
        private Provider2<com.zenbelor.core.topic.TopicDetailsViewModel> topicDetailsViewModelProvider;
        private Provider2<com.zenbelor.core.topic.TopicSettingsViewModel> topicSettingsViewModelProvider;
        /**
         * Local GroupRepository provider; inside this class the bare name refers here, shadowing
         * the outer ApiService field.
         */
        private Provider2<com.zenbelor.core.repository.GroupRepository> repositoryProvider;
        private Provider2<com.zenbelor.core.repository.SessionRepository> sessionRepositoryProvider;
        private Provider2<onboarding.OnboardingStore> onboardingStoreProvider;
        private Provider2<launch.LaunchViewModel> launchViewModelProvider;
        private Provider2<com.zenbelor.core.recorder.upload.UploadStatusStore> uploadStatusStoreProvider;
        private Provider2<com.zenbelor.core.recorder.upload.UploadFileManager> uploadFileManagerProvider;
        private Provider2<com.zenbelor.core.recorder.upload.UploadScheduler> uploadSchedulerProvider;
        private Provider2<com.zenbelor.core.recorder.upload.UploadNotifier> uploadNotifierProvider;
        private Provider2<media.MediaHelper> mediaHelperProvider;
        private Provider2<RecorderViewModel> provideRecorderViewModelProvider;
        private Provider2<com.zenbelor.core.util.ResponseSettingsViewModel> responseSettingsViewModelProvider;
        private Provider2<com.zenbelor.core.onboarding.splash.SplashViewModel> provideSplashViewModelProvider;
        private Provider2<com.zenbelor.core.onboarding.prompt.OnboardingPromptViewModel> provideOnboardingPromptViewModelProvider;
        /**
         * Supplies QrScanViewModel and is registered in the map under QrScanViewModel.class.
         */
        private Provider2<QrScanViewModel> preferenceDialogSubcomponentBuilderProvider;
        private Provider2<preferences.PreferencesViewModel> preferencesViewModelProvider;
        private Provider2<com.zenbelor.core.repository.ContentRepository> contentRepositoryProvider;
        private Provider2<ResponseDetailViewModel> responseDetailViewModelProvider;
        private Provider2<com.zenbelor.core.mixtapes.MixtapeViewModel> provideMixtapeViewModelProvider;
        private Provider2<GroupViewModel> groupViewModelProvider;
        private Provider2<com.zenbelor.core.consumption.view.ConsumptionActivityViewModel> consumptionActivityViewModelProvider;
        private Provider2<com.zenbelor.core.recorder.upload.UploadClient> uploadClientProvider;
        private Provider2<com.zenbelor.core.repository.MediaRepository> mediaRepositoryProvider;
        private Provider2<com.zenbelor.core.group.GroupEditViewModel> groupEditViewModelProvider;
        private Provider2<com.zenbelor.core.group.GroupMembersViewModel> groupMembersViewModelProvider;
        private Provider2<ProfileViewModel> profileViewModelProvider;
        private Provider2<com.zenbelor.core.profile.viewmodel.AccountViewModel> provideAccountViewModelProvider;

        /**
         * Each call creates a new factory over a newly built map, but both wrap the same provider
         * objects that initialize assigned, so repeated calls share those providers.
         */
        private viewmodels.ViewModelFactory viewModelFactory() {
            return new viewmodels.ViewModelFactory(viewModelProviderMap());
        }

        /**
         * Assignments run top to bottom in dependency order: each factory receives providers that
         * are already set. For example, repositoryProvider, sessionRepositoryProvider and
         * onboardingStoreProvider are set before launchViewModelProvider, and a dependent line
         * moved above its inputs would pass a null field into the factory.
         */
        private void initialize(AccountActivity activity) {
            // Inside this class the bare name repositoryProvider is this GroupRepository field,
            // which shadows the outer ApiService field of the same name. The outer one is always
            // reached as ZenbelorAppComponent.this.repositoryProvider.
            repositoryProvider = com.zenbelor.core.repository.CallbackRepositoryModule_RepositoryFactory.create(
                    ZenbelorAppComponent.this.appContextProvider, ZenbelorAppComponent.this.provideDatabaseProvider,
                    schedulers.SchedulerFactory.create(), ZenbelorAppComponent.this.appContextProvider);
            // Receives the outer ApiService provider, not the local GroupRepository one; the
            // resulting session provider then feeds the launch, consumption, group, playback and
            // group-edit view models.
            sessionRepositoryProvider = com.zenbelor.core.repository.SessionRepository_Factory.create(
                    ZenbelorAppComponent.this.repositoryProvider);
            // One onboarding store provider instance is shared by the launch, splash and
            // onboarding prompt factories below.
            onboardingStoreProvider = onboarding.OnboardingStore_Factory.create(
                    ZenbelorAppComponent.this.appContextProvider, ZenbelorAppComponent.this.provideContextProvider);
            launchViewModelProvider = launch.LaunchViewModel_Factory.create(
                    ZenbelorAppComponent.this.welcomeRepositoryProvider, repositoryProvider, sessionRepositoryProvider,
                    onboardingStoreProvider, ZenbelorAppComponent.this.appContextProvider,
                    ZenbelorAppComponent.this.provideAppPreferencesProvider);
            // Each upload helper takes only the context; the scheduler and notifier providers are
            // reused by both the recorder and replies factories.
            uploadStatusStoreProvider = com.zenbelor.core.recorder.upload.UploadStatusStore_Factory.create(
                    ZenbelorAppComponent.this.provideContextProvider);
            uploadFileManagerProvider = com.zenbelor.core.recorder.upload.UploadFileManager_Factory.create(
                    ZenbelorAppComponent.this.provideContextProvider);
            uploadSchedulerProvider = com.zenbelor.core.recorder.upload.UploadScheduler_Factory.create(
                    ZenbelorAppComponent.this.provideContextProvider);
            uploadNotifierProvider = com.zenbelor.core.recorder.upload.UploadNotifier_Factory.create(
                    ZenbelorAppComponent.this.provideContextProvider);
            // Shared with the replies view-model factory further down, so it must be set before
            // both.
            mediaHelperProvider = media.MediaHelper_Factory.create(ZenbelorAppComponent.this.provideApiServiceProvider);
            // The UploadOptions factory and SchedulerFactory.create() are passed inline rather
            // than stored; each consumer below calls SchedulerFactory.create() again.
            provideRecorderViewModelProvider = com.zenbelor.core.recorder.RecorderViewModel_Factory.create(
                    uploadStatusStoreProvider, uploadFileManagerProvider, uploadSchedulerProvider, uploadNotifierProvider,
                    mediaHelperProvider, com.zenbelor.core.recorder.upload.UploadOptions_Factory.create(),
                    schedulers.SchedulerFactory.create(), ZenbelorAppComponent.this.appContextProvider);
            responseSettingsViewModelProvider = com.zenbelor.core.util.ResponseSettingsViewModel_Factory.create(
                    ZenbelorAppComponent.this.provideAnalyticsProvider, ZenbelorAppComponent.this.appContextProvider);
            provideSplashViewModelProvider = com.zenbelor.core.onboarding.splash.SplashViewModel_Factory.create(
                    ZenbelorAppComponent.this.welcomeRepositoryProvider,
                    ZenbelorAppComponent.this.provideWelcomeViewModelProvider, onboardingStoreProvider);
            provideOnboardingPromptViewModelProvider = com.zenbelor.core.onboarding.prompt.OnboardingPromptViewModel_Factory
                    .create(onboardingStoreProvider);
            preferenceDialogSubcomponentBuilderProvider = com.zenbelor.core.qr.QrScanViewModel_Factory.create(
                    ZenbelorAppComponent.this.appContextProvider);
            preferencesViewModelProvider = preferences.PreferencesViewModel_Factory.create(
                    ZenbelorAppComponent.this.appContextProvider);
            // Must precede every factory that takes contentRepositoryProvider, from response
            // detail down to topic settings.
            contentRepositoryProvider = com.zenbelor.core.repository.ContentRepository_Factory.create(
                    ZenbelorAppComponent.this.provideRecentGridRepositoryProvider);
            // Argument positions follow each factory's create signature, which differs between
            // view models: ResponseDetailViewModel takes the GroupRepository first, while
            // GroupViewModel takes the GridRepository first.
            responseDetailViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModel_Factory.create(
                    repositoryProvider, ZenbelorAppComponent.this.provideNetworkMonitorProvider,
                    schedulers.SchedulerFactory.create(), ZenbelorAppComponent.this.appContextProvider,
                    ZenbelorAppComponent.this.provideAnalyticsProvider, sessionRepositoryProvider,
                    contentRepositoryProvider, ZenbelorAppComponent.this.provideWelcomeViewModelProvider);
            provideMixtapeViewModelProvider = com.zenbelor.core.mixtapes.MixtapeViewModel_Factory.create(
                    ZenbelorAppComponent.this.providePlaybackSpeedProvider, ZenbelorAppComponent.this.appContextProvider);
            groupViewModelProvider = com.zenbelor.core.consumption.viewmodel.GroupViewModel_Factory.create(
                    ZenbelorAppComponent.this.provideNetworkMonitorProvider, repositoryProvider,
                    schedulers.SchedulerFactory.create(), ZenbelorAppComponent.this.appContextProvider,
                    ZenbelorAppComponent.this.provideAnalyticsProvider, sessionRepositoryProvider,
                    ZenbelorAppComponent.this.provideDatabaseProvider, contentRepositoryProvider,
                    ZenbelorAppComponent.this.provideWelcomeViewModelProvider);
            // FeedMapper's factory is created inline, and the only outer inputs are AppPreferences
            // and ResponseRepository.
            consumptionActivityViewModelProvider = com.zenbelor.core.consumption.view.ConsumptionActivityViewModel_Factory.create(
                    ZenbelorAppComponent.this.appContextProvider, ZenbelorAppComponent.this.provideAnalyticsProvider,
                    com.zenbelor.core.feed.FeedMapper_Factory.create());
            // Must be set before mediaRepositoryProvider, which pairs it with the ApiClientHolder
            // provider.
            uploadClientProvider = com.zenbelor.core.recorder.upload.UploadClient_Factory.create(
                    ZenbelorAppComponent.this.uploadApiProvider);
            // The media repository then feeds the group edit, profile and topic view models, so
            // those three lines must stay below this one.
            mediaRepositoryProvider = com.zenbelor.core.repository.MediaRepository_Factory.create(
                    ZenbelorAppComponent.this.provideGridRepositoryProvider, uploadClientProvider);
            groupEditViewModelProvider = com.zenbelor.core.group.GroupEditViewModel_Factory.create(
                    sessionRepositoryProvider, mediaRepositoryProvider);
            groupMembersViewModelProvider = com.zenbelor.core.group.GroupMembersViewModel_Factory.create(
                    sessionRepositoryProvider);
            profileViewModelProvider = com.zenbelor.core.profile.viewmodel.ProfileViewModel_Factory.create(
                    ZenbelorAppComponent.this.provideWelcomeViewModelProvider, mediaRepositoryProvider);
            provideAccountViewModelProvider = com.zenbelor.core.profile.viewmodel.AccountViewModel_Factory.create(
                    ZenbelorAppComponent.this.provideWelcomeViewModelProvider);
            // Built from UserRepository alone, like the account view model above it.
            authViewModelProvider = com.zenbelor.core.auth.viewmodel.AuthenticationViewModel_Factory.create(
                    ZenbelorAppComponent.this.provideWelcomeViewModelProvider);
            provideTopicFragmentViewModelProvider = com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModel_Factory.create(
                    ZenbelorAppComponent.this.appContextProvider, repositoryProvider,
                    ZenbelorAppComponent.this.provideNetworkMonitorProvider, schedulers.SchedulerFactory.create(),
                    ZenbelorAppComponent.this.provideAnalyticsProvider, sessionRepositoryProvider,
                    contentRepositoryProvider, ZenbelorAppComponent.this.provideDatabaseProvider,
                    ZenbelorAppComponent.this.provideWelcomeViewModelProvider);
            provideRepliesViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseViewModel_Factory.create(
                    repositoryProvider, ZenbelorAppComponent.this.provideNetworkMonitorProvider,
                    schedulers.SchedulerFactory.create(), ZenbelorAppComponent.this.appContextProvider,
                    ZenbelorAppComponent.this.provideAnalyticsProvider, sessionRepositoryProvider,
                    contentRepositoryProvider, ZenbelorAppComponent.this.provideWelcomeViewModelProvider);
            // Takes the most inputs here, combining the upload scheduler, media helper and
            // notifier with the consumption repositories, so it must stay below all of them.
            provideCallbackViewModelProvider = com.zenbelor.core.consumption.viewmodel.RepliesViewModel_Factory.create(
                    uploadSchedulerProvider, mediaHelperProvider, uploadNotifierProvider, repositoryProvider,
                    ZenbelorAppComponent.this.provideNetworkMonitorProvider, schedulers.SchedulerFactory.create(),
                    ZenbelorAppComponent.this.appContextProvider, ZenbelorAppComponent.this.provideAnalyticsProvider,
                    sessionRepositoryProvider, contentRepositoryProvider,
                    ZenbelorAppComponent.this.provideWelcomeViewModelProvider);
            // Builds the playback view model from AppPreferences, PlaybackApi, and the session and
            // content repositories.
            provideStorageAgentViewModelProvider = com.zenbelor.core.playback.PlaybackViewModel_Factory.create(
                    ZenbelorAppComponent.this.appContextProvider, ZenbelorAppComponent.this.playbackApiProvider,
                    sessionRepositoryProvider, contentRepositoryProvider);
            provideTopicViewModelProvider = com.zenbelor.core.topic.TopicViewModel_Factory.create(
                    ZenbelorAppComponent.this.provideWelcomeViewModelProvider, mediaRepositoryProvider,
                    contentRepositoryProvider);
            stickerPickerViewModelProvider = com.zenbelor.core.topic.StickerPickerViewModel_Factory.create(
                    ZenbelorAppComponent.this.stickerRepositoryProvider);
            topicDetailsViewModelProvider = com.zenbelor.core.topic.TopicDetailsViewModel_Factory.create(
                    contentRepositoryProvider);
            topicSettingsViewModelProvider = com.zenbelor.core.topic.TopicSettingsViewModel_Factory.create(
                    contentRepositoryProvider);
        }

        /**
         * The factory is the activity's only injected member, built fresh over the map each time
         * this runs.
         */
        private AccountActivity injectAccountActivity(AccountActivity activity) {
            AccountActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactory());
            return activity;
        }

        // Providers are stored untyped in the map, keyed by the view model class they create.
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<? extends ViewModel>, Provider2<ViewModel>> viewModelProviderMap() {
            // Expected size 26 matches the 26 put calls. ImmutableMap.Builder.build throws
            // IllegalArgumentException on a duplicate key, so each view-model class may appear
            // only once. GroupThemeViewModel's factory takes no inputs and is created anew on each
            // map build, and AuthFlowViewModel's provider comes from the outer component.
            return ImmutableMap.<Class<? extends ViewModel>, Provider2<ViewModel>>builderWithExpectedSize(26)
                    .put(launch.LaunchViewModel.class, (Provider2) launchViewModelProvider)
                    .put(RecorderViewModel.class, (Provider2) provideRecorderViewModelProvider)
                    .put(com.zenbelor.core.util.ResponseSettingsViewModel.class, (Provider2) responseSettingsViewModelProvider)
                    .put(com.zenbelor.core.onboarding.splash.SplashViewModel.class, (Provider2) provideSplashViewModelProvider)
                    .put(com.zenbelor.core.onboarding.prompt.OnboardingPromptViewModel.class,
                            (Provider2) provideOnboardingPromptViewModelProvider)
                    .put(QrScanViewModel.class, (Provider2) preferenceDialogSubcomponentBuilderProvider)
                    .put(preferences.PreferencesViewModel.class, (Provider2) preferencesViewModelProvider)
                    .put(ResponseDetailViewModel.class, (Provider2) responseDetailViewModelProvider)
                    .put(com.zenbelor.core.mixtapes.MixtapeViewModel.class, (Provider2) provideMixtapeViewModelProvider)
                    .put(GroupViewModel.class, (Provider2) groupViewModelProvider)
                    .put(com.zenbelor.core.consumption.view.ConsumptionActivityViewModel.class,
                            (Provider2) consumptionActivityViewModelProvider)
                    .put(com.zenbelor.core.group.GroupThemeViewModel.class,
                            (Provider2) com.zenbelor.core.group.GroupThemeViewModel_Factory.create())
                    .put(com.zenbelor.core.group.GroupEditViewModel.class, (Provider2) groupEditViewModelProvider)
                    .put(com.zenbelor.core.group.GroupMembersViewModel.class, (Provider2) groupMembersViewModelProvider)
                    .put(ProfileViewModel.class, (Provider2) profileViewModelProvider)
                    .put(com.zenbelor.core.profile.viewmodel.AccountViewModel.class, (Provider2) provideAccountViewModelProvider)
                    .put(AuthenticationViewModel.class, (Provider2) authViewModelProvider)
                    .put(com.zenbelor.core.auth.viewmodel.AuthFlowViewModel.class,
                            (Provider2) ZenbelorAppComponent.this.authFlowViewModelProvider)
                    .put(TopicFragmentViewModel.class, (Provider2) provideTopicFragmentViewModelProvider)
                    .put(ResponseViewModel.class, (Provider2) provideRepliesViewModelProvider)
                    .put(RepliesViewModel.class, (Provider2) provideCallbackViewModelProvider)
                    .put(com.zenbelor.core.playback.PlaybackViewModel.class, (Provider2) provideStorageAgentViewModelProvider)
                    .put(com.zenbelor.core.topic.TopicViewModel.class, (Provider2) provideTopicViewModelProvider)
                    .put(com.zenbelor.core.topic.StickerPickerViewModel.class, (Provider2) stickerPickerViewModelProvider)
                    .put(com.zenbelor.core.topic.TopicDetailsViewModel.class, (Provider2) topicDetailsViewModelProvider)
                    .put(com.zenbelor.core.topic.TopicSettingsViewModel.class, (Provider2) topicSettingsViewModelProvider)
                    .build();
        }

        /**
         * The constructor has already run initialize, so inject only writes the view-model factory
         * into the activity.
         */
        @Override
        public void inject(AccountActivity activity) {
            injectAccountActivity(activity);
        }

        /**
         * Eager initialization guarantees that every provider field is non-null before inject or
         * the map can read it.
         */
        private AccountActivitySubcomponentImpl(AccountActivity activity) {
            initialize(activity);
        }
    }

    /**
     * Rejects a null AccountActivity, then constructs a fully initialized subcomponent; a new one
     * on each call.
     */
    private final class AccountActivitySubcomponentBuilder
            implements AccountActivitySubcomponent.AccountActivitySubcomponentBuilder {
        @Override
        public AccountActivitySubcomponent create(AccountActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AccountActivitySubcomponentImpl(activity);
        }
    }
}
