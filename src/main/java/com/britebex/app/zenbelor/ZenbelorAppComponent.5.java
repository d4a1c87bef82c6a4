/*
 * Wires the app's dependency graph by hand. Fields of type lg.a_2 hold one entry per builder or
 * dependency, and the nested builder classes each reject a null screen object and then construct
 * the matching inner injector. Those inner classes are non-static and read the outer fields
 * directly, so the fields must hold their values before any builder's create runs. The
 * GroupDetailsEntryFragment injector builds its whole chain of repository, upload and view-model
 * entries once, in its constructor. Each inject call then gives the fragment a ViewModelFactory
 * over a class-to-entry map. The authentication-dialog injector instead reads the preferences
 * field at each inject.
 */
package com.britebex.app.zenbelor;

import android.content.Context;

import com.zenbelor.api.ApiService;
import com.zenbelor.api.PlaybackApi;
import com.zenbelor.api.TopicApi;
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
import com.zenbelor.core.group.GroupDetailsEntryFragment;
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

import java.util.Map;

import app.di.AccountCreationFragmentInjector;
import di.ActivityInjectorEight;
import di.ActivityInjectorFour;
import di.ActivityInjectorNine;
import di.ActivityInjectorSeven;
import di.ActivityInjectorSix;
import di.ActivityInjectorTwo;
import app.di.AugmentedQrFragmentInjector;
import app.di.AuthenticationDialogFragmentInjector;
import di.ConsumptionActivitySubcomponent;
import app.di.FeedFragmentInjector;
import di.FragmentInjectorEight;
import di.FragmentInjectorFive;
import di.FragmentInjectorFour;
import di.FragmentInjectorNine;
import di.FragmentInjectorOne;
import di.FragmentInjectorSeven;
import di.FragmentInjectorThree;
import di.FragmentInjectorTwo;
import app.di.GroupFragmentSubcomponent;
import app.di.GroupSubcomponent;
import app.di.GroupThemePickerFragmentInjector;
import app.di.LanguagePickerFragmentInjector;
import app.di.ProfileFragmentInjector;

/**
 * Outer fields are read in two ways. ConsumptionFragmentSubcomponent copies their current values
 * into its factories when it is constructed. AuthenticationDialogSubcomponent reads
 * appPreferencesProvider at every inject. A later change to a field therefore reaches new dialog
 * injections but not a group-details injector that was already built.
 */
public final class ZenbelorAppComponent implements AppComponent {
    /**
     * None of these fields is final. Each is read by name from the nested classes, so a field that
     * is still null when a nested injector reads it passes that null into the factory or call that
     * receives it.
     */
    private lg.a_2<FeedFragmentInjector.Builder> feedFragmentBuilderProvider;
    private lg.a_2<app.di.ResponseBottomSheetInjector.Builder> responseBottomSheetBuilderProvider;
    private lg.a_2<app.di.RepliesBottomSheetInjector.Builder> repliesBottomSheetBuilderProvider;
    private lg.a_2<GroupFragmentSubcomponent.Builder> groupFragmentBuilderProvider;
    private lg.a_2<GroupThemePickerFragmentInjector.Builder> groupThemePickerBuilderProvider;
    private lg.a_2<app.di.TopicDetailsEntryFragmentInjector.Builder> topicDetailsEntryBuilderProvider;
    private lg.a_2<app.di.StickerPickerFragmentInjector.Builder> stickerPickerBuilderProvider;
    private lg.a_2<LanguagePickerFragmentInjector.Builder> languagePickerBuilderProvider;
    private lg.a_2<app.di.TopicFragmentInjector.Builder> topicFragmentBuilderProvider;
    private lg.a_2<Context> contextProvider;
    private lg.a_2<ZenbelorDatabase> zenbelorDatabaseProvider;
    private lg.a_2<AppPreferences> appPreferencesProvider;
    private lg.a_2<UserRepository> userRepositoryProvider;
    private lg.a_2<ApiService> apiServiceProvider;
    private lg.a_2<com.zenbelor.core.util.AppSettings> appSettingsProvider;
    private lg.a_2<ConsumptionActivitySubcomponent.Builder> consumptionActivityBuilderProvider;
    private lg.a_2<media.Analytics> analyticsProvider;
    private lg.a_2<ActivityInjectorNine.Builder> activityInjectorNineBuilderProvider;
    private lg.a_2<ActivityInjectorFour.Builder> activityInjectorFourBuilderProvider;
    private lg.a_2<ResponseRepository> responseRepositoryProvider;
    private lg.a_2<ActivityInjectorSeven.Builder> activityInjectorSevenBuilderProvider;
    private lg.a_2<GridRepository> gridRepositoryProvider;
    private lg.a_2<di.ActivityInjectorThree.Builder> activityInjectorThreeBuilderProvider;
    private lg.a_2<TopicApi> topicApiProvider;
    private lg.a_2<ActivityInjectorEight.Builder> activityInjectorEightBuilderProvider;
    private lg.a_2<MixtapeRepository> mixtapeRepositoryProvider;
    private lg.a_2<ActivityInjectorSix.Builder> activityInjectorSixBuilderProvider;
    private lg.a_2<com.zenbelor.api.UploadApi> uploadApiProvider;
    private lg.a_2<di.ActivityInjectorFive.Builder> activityInjectorFiveBuilderProvider;
    private lg.a_2<ActivityInjectorTwo.Builder> activityInjectorTwoBuilderProvider;
    private lg.a_2<com.zenbelor.api.ApiClient> apiClientProvider;
    private lg.a_2<di.AccountActivitySubcomponent.Builder> accountActivityBuilderProvider;
    private lg.a_2<di.ActivityInjectorOne.Builder> activityInjectorOneBuilderProvider;
    private lg.a_2<WelcomeRepository> welcomeRepositoryProvider;
    private lg.a_2<AuthenticationDialogFragmentInjector.Builder> authenticationDialogBuilderProvider;
    private lg.a_2<com.zenbelor.core.auth.viewmodel.AuthViewModel> authViewModelProvider;
    private lg.a_2<FragmentInjectorFive.Builder> fragmentInjectorFiveBuilderProvider;
    private lg.a_2<PlaybackApi> playbackApiProvider;
    private lg.a_2<di.FragmentInjectorSix.Builder> fragmentInjectorSixBuilderProvider;
    private lg.a_2<FragmentInjectorSeven.Builder> fragmentInjectorSevenBuilderProvider;
    private lg.a_2<FragmentInjectorEight.Builder> fragmentInjectorEightBuilderProvider;
    private lg.a_2<FragmentInjectorThree.Builder> fragmentInjectorThreeBuilderProvider;
    private lg.a_2<StickerRepository> stickerRepositoryProvider;
    private lg.a_2<AugmentedQrFragmentInjector.Builder> augmentedQrBuilderProvider;
    private lg.a_2<app.di.ZenbelorPlaybackSettingsInjector.Builder> playbackSettingsBuilderProvider;
    private lg.a_2<FragmentInjectorNine.Builder> fragmentInjectorNineBuilderProvider;
    private lg.a_2<app.di.DisplayNameFragmentInjector.Builder> displayNameBuilderProvider;
    private lg.a_2<FragmentInjectorTwo.Builder> fragmentInjectorTwoBuilderProvider;
    private lg.a_2<FragmentInjectorFour.Builder> fragmentInjectorFourBuilderProvider;
    private lg.a_2<FragmentInjectorOne.Builder> fragmentInjectorOneBuilderProvider;
    private final app.di.UploadModule uploadModule;
    private final app.di.DatabaseModule databaseModule;

    /**
     * Like the other builders below, create throws NullPointerException from
     * Preconditions.checkNotNull on a null fragment before anything is constructed. Each call
     * returns a new injector, so nothing is shared between two creates.
     */
    private final class AccountCreationSubcomponentBuilder implements AccountCreationFragmentInjector.Builder {
        @Override
        public AccountCreationFragmentInjector create(AccountCreationFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AccountCreationSubcomponent(fragment);
        }
    }

    /**
     * Same null check as the other builders, then a new ProfileSubcomponent for the given
     * fragment.
     */
    private final class ProfileFragmentSubcomponentBuilder implements ProfileFragmentInjector.Builder {
        @Override
        public ProfileFragmentInjector create(ProfileFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ProfileSubcomponent(fragment);
        }
    }

    /**
     * Null check first, then a new GroupFragmentComponent; the interface type returned is
     * GroupFragmentSubcomponent.
     */
    private final class GroupFragmentSubcomponentBuilder implements GroupFragmentSubcomponent.Builder {
        @Override
        public GroupFragmentSubcomponent create(GroupFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new GroupFragmentComponent(fragment);
        }
    }

    /**
     * Null check first, then a new PlaybackSettingsSubcomponent for the bottom sheet fragment.
     */
    private final class PlaybackSettingsSubcomponentBuilder implements app.di.ZenbelorPlaybackSettingsInjector.Builder {
        @Override
        public app.di.ZenbelorPlaybackSettingsInjector create(ZenbelorPlaybackSettingsBottomSheetDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PlaybackSettingsSubcomponent(fragment);
        }
    }

    /**
     * Has no fields of its own; the only value it hands out comes from the outer
     * appPreferencesProvider.
     */
    private final class AuthenticationDialogSubcomponent implements AuthenticationDialogFragmentInjector {
        /**
         * Calls appPreferencesProvider.get() on every injection, so the fragment receives whatever
         * the outer field yields at that moment, not at construction. Returns the same fragment it
         * was given.
         */
        private AuthenticationDialogFragment injectAuthenticationDialogFragment(AuthenticationDialogFragment fragment) {
            com.zenbelor.core.welcome.view.AuthenticationDialogFragment_MembersInjector.injectRepository(fragment,
                    appPreferencesProvider.get());
            return fragment;
        }

        /**
         * Delegates to the private helper; the helper's return value is dropped here.
         */
        @Override
        public void inject(AuthenticationDialogFragment fragment) {
            injectAuthenticationDialogFragment(fragment);
        }

        /**
         * The fragment argument is not stored, so one instance can inject any
         * AuthenticationDialogFragment passed to inject, not only the one given to the builder.
         */
        private AuthenticationDialogSubcomponent(AuthenticationDialogFragment fragment) {}
    }

    /**
     * Null check, then a stateless AuthenticationDialogSubcomponent; the checked fragment is
     * passed to a constructor that ignores it.
     */
    private final class AuthenticationDialogSubcomponentBuilder implements AuthenticationDialogFragmentInjector.Builder {
        @Override
        public AuthenticationDialogFragmentInjector create(AuthenticationDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AuthenticationDialogSubcomponent(fragment);
        }
    }

    /**
     * Null check on the activity, then a new AccountActivitySubcomponentImpl.
     */
    private final class AccountActivitySubcomponentBuilder implements di.AccountActivitySubcomponent.Builder {
        @Override
        public di.AccountActivitySubcomponent create(AccountActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AccountActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Null check on the activity, then a new ConsumptionActivitySubcomponentImpl.
     */
    private final class ConsumptionActivitySubcomponentBuilder implements ConsumptionActivitySubcomponent.Builder {
        @Override
        public ConsumptionActivitySubcomponent create(ConsumptionActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ConsumptionActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Injector for GroupDetailsEntryFragment, returned as a GroupSubcomponent. It owns its own set
     * of entries, built once in initialize from the outer fields plus local repositories, so
     * separate instances do not share these inner fields.
     */
    private final class ConsumptionFragmentSubcomponent implements GroupSubcomponent {
        /**
         * All of these fields are assigned only in initialize. The view-model ones are exposed
         * through viewModelProviders. The repository and upload ones (recentGrid, group,
         * onboarding, topic, upload helpers, mediaHelper, fileUploader, uploadRepository) appear
         * in no map entry and only feed other factories.
         */
        private lg.a_2<AuthenticationViewModel> authenticationViewModelProvider;
        private lg.a_2<TopicFragmentViewModel> topicFragmentViewModelProvider;
        private lg.a_2<ResponseViewModel> responseViewModelProvider;
        private lg.a_2<RepliesViewModel> repliesViewModelProvider;
        private lg.a_2<com.zenbelor.core.playback.PlaybackViewModel> playbackViewModelProvider;
        private lg.a_2<com.zenbelor.core.topic.TopicEditViewModel> topicEditViewModelProvider;
        private lg.a_2<com.zenbelor.core.topic.StickerPickerViewModel> stickerPickerViewModelProvider;
        private lg.a_2<com.zenbelor.core.topic.TopicLanguagesViewModel> topicLanguagesViewModelProvider;
        private lg.a_2<com.zenbelor.core.topic.TopicSettingsViewModel> topicSettingsViewModelProvider;
        private lg.a_2<com.zenbelor.core.repository.RecentGridRepository> recentGridRepositoryProvider;
        private lg.a_2<com.zenbelor.core.repository.GroupRepository> groupRepositoryProvider;
        private lg.a_2<onboarding.OnboardingRepository> onboardingRepositoryProvider;
        private lg.a_2<app.bravezo.WelcomeViewModel> welcomeViewModelProvider;
        private lg.a_2<com.zenbelor.core.recorder.upload.UploadSessionManager> uploadSessionManagerProvider;
        private lg.a_2<com.zenbelor.core.recorder.upload.UploadStateTracker> uploadStateTrackerProvider;
        private lg.a_2<com.zenbelor.core.recorder.upload.UploadPolicy> uploadPolicyProvider;
        private lg.a_2<com.zenbelor.core.recorder.upload.UploadQueue> uploadQueueProvider;
        private lg.a_2<media.MediaHelper> mediaHelperProvider;
        private lg.a_2<RecorderViewModel> recorderViewModelProvider;
        private lg.a_2<com.zenbelor.core.util.PlaybackSettingsViewModel> playbackSettingsViewModelProvider;
        private lg.a_2<com.zenbelor.core.onboarding.splash.SplashViewModel> splashViewModelProvider;
        private lg.a_2<com.zenbelor.core.onboarding.prompt.OnboardingPromptViewModel> onboardingPromptViewModelProvider;
        private lg.a_2<QrScanViewModel> qrScanViewModelProvider;
        private lg.a_2<permissions.PermissionsViewModel> permissionsViewModelProvider;
        private lg.a_2<com.zenbelor.core.repository.TopicRepository> topicRepositoryProvider;
        private lg.a_2<ResponseDetailViewModel> responseDetailViewModelProvider;
        private lg.a_2<com.zenbelor.core.mixtapes.MixtapeViewModel> mixtapeViewModelProvider;
        private lg.a_2<GroupViewModel> groupViewModelProvider;
        private lg.a_2<com.zenbelor.core.consumption.view.TopicConsumptionViewModel> topicConsumptionViewModelProvider;
        private lg.a_2<com.zenbelor.core.recorder.upload.FileUploader> fileUploaderProvider;
        private lg.a_2<com.zenbelor.core.repository.UploadRepository> uploadRepositoryProvider;
        private lg.a_2<com.zenbelor.core.group.GroupDetailViewModel> groupDetailViewModelProvider;
        private lg.a_2<com.zenbelor.core.group.GroupThemesViewModel> groupThemesViewModelProvider;
        private lg.a_2<ProfileViewModel> profileViewModelProvider;
        private lg.a_2<com.zenbelor.core.profile.viewmodel.AccountViewModel> accountViewModelProvider;

        /**
         * Builds a new map and a new ViewModelFactory on every call with no caching. Each injected
         * fragment gets its own factory object, but the entries inside are this injector's shared
         * fields.
         */
        private viewmodel.ViewModelFactory viewModelFactory() {
            return new viewmodel.ViewModelFactory(viewModelProviders());
        }

        /**
         * Must complete before viewModelProviders is used, because the map reads the fields set
         * here; the constructor guarantees that. Order matters: a field must be assigned before
         * any later factory receives it. For example, recentGridRepositoryProvider is set first
         * and then passed to the welcome, response-detail, group, topic-fragment, response and
         * replies factories. Moved below them, each would receive null. The fragment parameter is
         * not read.
         */
        private void initialize(GroupDetailsEntryFragment fragment) {
            // appPreferencesProvider fills both the first and the fourth argument.
            // SessionFactory.create() is called anew here and for each later factory that takes a
            // session argument.
            recentGridRepositoryProvider = com.zenbelor.core.repository.RecentGridRepositoryFactory.create(appPreferencesProvider,
                    zenbelorDatabaseProvider, session.SessionFactory.create(), appPreferencesProvider);
            // Depends only on the outer apiServiceProvider; group, response, topic, playback and
            // theme view models below all receive this same field.
            groupRepositoryProvider = com.zenbelor.core.repository.GroupRepositoryFactory.create(apiServiceProvider);
            onboardingRepositoryProvider = onboarding.OnboardingRepositoryFactory.create(appPreferencesProvider, contextProvider);
            // Needs the welcome repository, recent grid, group and onboarding entries, so it must
            // follow the three assignments above it.
            welcomeViewModelProvider = bravezo.WelcomeViewModelFactory.create(welcomeRepositoryProvider, recentGridRepositoryProvider,
                    groupRepositoryProvider, onboardingRepositoryProvider, appPreferencesProvider, appSettingsProvider);
            // These four upload helpers are built from the context field alone. The recorder view
            // model receives all four, and the replies view model reuses the policy and queue
            // fields.
            uploadSessionManagerProvider = com.zenbelor.core.recorder.upload.UploadSessionManagerFactory.create(contextProvider);
            uploadStateTrackerProvider = com.zenbelor.core.recorder.upload.UploadStateTrackerFactory.create(contextProvider);
            uploadPolicyProvider = com.zenbelor.core.recorder.upload.UploadPolicyFactory.create(contextProvider);
            uploadQueueProvider = com.zenbelor.core.recorder.upload.UploadQueueFactory.create(contextProvider);
            // A single expression stores the created object in mediaHelperProvider and also keeps
            // it, cast to MediaHelperFactory, in a local. The cast throws ClassCastException if
            // create returns another type. The recorder receives the local while replies later
            // receives the field, which is the same object.
            media.MediaHelperFactory mediaHelperFactory = (media.MediaHelperFactory) (mediaHelperProvider = media.MediaHelperFactory.create(analyticsProvider));
            // The upload state argument comes from a fresh UploadStateFactory.create() call and is
            // held in no field.
            recorderViewModelProvider = com.zenbelor.core.recorder.RecorderViewModelFactory.create(uploadSessionManagerProvider,
                    uploadStateTrackerProvider, uploadPolicyProvider, uploadQueueProvider, mediaHelperFactory,
                    com.zenbelor.core.recorder.upload.UploadStateFactory.create(), session.SessionFactory.create(),
                    appPreferencesProvider);
            // Uses the outer response repository and preferences fields directly, with no local
            // repository.
            playbackSettingsViewModelProvider = com.zenbelor.core.util.PlaybackSettingsViewModelFactory.create(responseRepositoryProvider,
                    appPreferencesProvider);
            splashViewModelProvider = com.zenbelor.core.onboarding.splash.SplashViewModelFactory.create(welcomeRepositoryProvider,
                    userRepositoryProvider, onboardingRepositoryProvider);
            onboardingPromptViewModelProvider = com.zenbelor.core.onboarding.prompt.OnboardingPromptViewModelFactory.create(onboardingRepositoryProvider);
            qrScanViewModelProvider = com.zenbelor.core.qr.QrScanViewModelFactory.create(appPreferencesProvider);
            permissionsViewModelProvider = permissions.PermissionsViewModelFactory.create(appPreferencesProvider);
            topicRepositoryProvider = com.zenbelor.core.topic.TopicRepositoryFactory.create(topicApiProvider);
            // Takes the topic repository built on the line above, so that assignment must stay
            // before this one. The response view model below receives the same eight arguments in
            // the same order.
            responseDetailViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModelFactory.create(
                    recentGridRepositoryProvider, gridRepositoryProvider, session.SessionFactory.create(), appPreferencesProvider,
                    responseRepositoryProvider, groupRepositoryProvider, topicRepositoryProvider, userRepositoryProvider);
            mixtapeViewModelProvider = com.zenbelor.core.mixtapes.MixtapeViewModelFactory.create(mixtapeRepositoryProvider,
                    appPreferencesProvider);
            groupViewModelProvider = com.zenbelor.core.consumption.viewmodel.GroupViewModelFactory.create(gridRepositoryProvider,
                    recentGridRepositoryProvider, session.SessionFactory.create(), appPreferencesProvider, responseRepositoryProvider,
                    groupRepositoryProvider, zenbelorDatabaseProvider, topicRepositoryProvider, userRepositoryProvider);
            // The feed repository argument comes from a fresh FeedRepositoryFactory.create() call
            // with no inputs and is kept in no field.
            topicConsumptionViewModelProvider = com.zenbelor.core.consumption.view.TopicConsumptionViewModelFactory.create(
                    appPreferencesProvider, responseRepositoryProvider, com.zenbelor.core.feed.FeedRepositoryFactory.create());
            // Must be assigned before the next line, which passes fileUploaderProvider into the
            // upload repository factory.
            fileUploaderProvider = com.zenbelor.core.recorder.upload.FileUploaderFactory.create(apiClientProvider);
            // Same pattern as the media helper: the field is assigned and the same object is cast
            // to UploadRepositoryFactory in a local. A different return type from create would
            // throw ClassCastException here.
            com.zenbelor.core.repository.UploadRepositoryFactory uploadRepositoryFactory = (com.zenbelor.core.repository.UploadRepositoryFactory) (uploadRepositoryProvider = com.zenbelor.core.repository.UploadRepositoryFactory.create(uploadApiProvider,
                    fileUploaderProvider));
            // Receives the local uploadRepositoryFactory, while profile and topic edit receive the
            // uploadRepositoryProvider field; both refer to the same object.
            groupDetailViewModelProvider = com.zenbelor.core.group.GroupDetailViewModelFactory.create(groupRepositoryProvider,
                    uploadRepositoryFactory);
            groupThemesViewModelProvider = com.zenbelor.core.group.GroupThemesViewModelFactory.create(groupRepositoryProvider);
            profileViewModelProvider = com.zenbelor.core.profile.viewmodel.ProfileViewModelFactory.create(userRepositoryProvider,
                    uploadRepositoryProvider);
            accountViewModelProvider = com.zenbelor.core.profile.viewmodel.AccountViewModelFactory.create(userRepositoryProvider);
            // Builds the AuthenticationViewModel entry. The separate AuthViewModel entry in the
            // map is not built here: it comes straight from the outer authViewModelProvider field.
            authenticationViewModelProvider = com.zenbelor.core.auth.viewmodel.AuthenticationViewModelFactory.create(userRepositoryProvider);
            topicFragmentViewModelProvider = com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModelFactory.create(
                    appPreferencesProvider, recentGridRepositoryProvider, gridRepositoryProvider, session.SessionFactory.create(),
                    responseRepositoryProvider, groupRepositoryProvider, topicRepositoryProvider, zenbelorDatabaseProvider,
                    userRepositoryProvider);
            responseViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseViewModelFactory.create(
                    recentGridRepositoryProvider, gridRepositoryProvider, session.SessionFactory.create(), appPreferencesProvider,
                    responseRepositoryProvider, groupRepositoryProvider, topicRepositoryProvider, userRepositoryProvider);
            // Shares the recorder's uploadPolicyProvider and uploadQueueProvider and reads
            // mediaHelperProvider through the field, so all three must already be assigned. It
            // takes eleven arguments, the most of any factory here.
            repliesViewModelProvider = com.zenbelor.core.consumption.viewmodel.RepliesViewModelFactory.create(uploadPolicyProvider,
                    mediaHelperProvider, uploadQueueProvider, recentGridRepositoryProvider, gridRepositoryProvider,
                    session.SessionFactory.create(), appPreferencesProvider, responseRepositoryProvider, groupRepositoryProvider,
                    topicRepositoryProvider, userRepositoryProvider);
            // The only factory here that receives the outer playbackApiProvider.
            playbackViewModelProvider = com.zenbelor.core.playback.PlaybackViewModelFactory.create(appPreferencesProvider,
                    playbackApiProvider, groupRepositoryProvider, topicRepositoryProvider);
            // Needs both the upload repository and the topic repository, so it must stay after
            // both assignments.
            topicEditViewModelProvider = com.zenbelor.core.topic.TopicEditViewModelFactory.create(userRepositoryProvider,
                    uploadRepositoryProvider, topicRepositoryProvider);
            stickerPickerViewModelProvider = com.zenbelor.core.topic.StickerPickerViewModelFactory.create(stickerRepositoryProvider);
            topicLanguagesViewModelProvider = com.zenbelor.core.topic.TopicLanguagesViewModelFactory.create(topicRepositoryProvider);
            topicSettingsViewModelProvider = com.zenbelor.core.topic.TopicSettingsViewModelFactory.create(topicRepositoryProvider);
        }

        /**
         * Hands the fragment a factory from viewModelFactory() and returns the same fragment.
         */
        private GroupDetailsEntryFragment injectGroupDetailsEntryFragment(GroupDetailsEntryFragment fragment) {
            com.zenbelor.core.group.GroupDetailsEntryFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            return fragment;
        }

        // Maps each view-model class to the provider that creates it.
        private Map<Class<? extends androidx.lifecycle.ViewModel>, lg.a_2<androidx.lifecycle.ViewModel>> viewModelProviders() {
            // The map has 26 entries, matching the expected-size hint. Every key is a distinct
            // class, and Guava's build() throws IllegalArgumentException on a duplicate key. The
            // raw (lg.a_2) casts store each differently typed entry under the map's shared value
            // type. GroupEditViewModelFactory.create() is called on every build instead of being
            // held in a field. AuthViewModel is the one entry taken from an outer field.
            return ImmutableMap.<Class<? extends androidx.lifecycle.ViewModel>, lg.a_2<androidx.lifecycle.ViewModel>>builderWithExpectedSize(26)
                    .put(app.bravezo.WelcomeViewModel.class, (lg.a_2) welcomeViewModelProvider)
                    .put(RecorderViewModel.class, (lg.a_2) recorderViewModelProvider)
                    .put(com.zenbelor.core.util.PlaybackSettingsViewModel.class, (lg.a_2) playbackSettingsViewModelProvider)
                    .put(com.zenbelor.core.onboarding.splash.SplashViewModel.class, (lg.a_2) splashViewModelProvider)
                    .put(com.zenbelor.core.onboarding.prompt.OnboardingPromptViewModel.class, (lg.a_2) onboardingPromptViewModelProvider)
                    .put(QrScanViewModel.class, (lg.a_2) qrScanViewModelProvider)
                    .put(permissions.PermissionsViewModel.class, (lg.a_2) permissionsViewModelProvider)
                    .put(ResponseDetailViewModel.class, (lg.a_2) responseDetailViewModelProvider)
                    .put(com.zenbelor.core.mixtapes.MixtapeViewModel.class, (lg.a_2) mixtapeViewModelProvider)
                    .put(GroupViewModel.class, (lg.a_2) groupViewModelProvider)
                    .put(com.zenbelor.core.consumption.view.TopicConsumptionViewModel.class, (lg.a_2) topicConsumptionViewModelProvider)
                    .put(com.zenbelor.core.group.GroupEditViewModel.class, (lg.a_2) com.zenbelor.core.group.GroupEditViewModelFactory.create())
                    .put(com.zenbelor.core.group.GroupDetailViewModel.class, (lg.a_2) groupDetailViewModelProvider)
                    .put(com.zenbelor.core.group.GroupThemesViewModel.class, (lg.a_2) groupThemesViewModelProvider)
                    .put(ProfileViewModel.class, (lg.a_2) profileViewModelProvider)
                    .put(com.zenbelor.core.profile.viewmodel.AccountViewModel.class, (lg.a_2) accountViewModelProvider)
                    .put(AuthenticationViewModel.class, (lg.a_2) authenticationViewModelProvider)
                    .put(com.zenbelor.core.auth.viewmodel.AuthViewModel.class, (lg.a_2) authViewModelProvider)
                    .put(TopicFragmentViewModel.class, (lg.a_2) topicFragmentViewModelProvider)
                    .put(ResponseViewModel.class, (lg.a_2) responseViewModelProvider)
                    .put(RepliesViewModel.class, (lg.a_2) repliesViewModelProvider)
                    .put(com.zenbelor.core.playback.PlaybackViewModel.class, (lg.a_2) playbackViewModelProvider)
                    .put(com.zenbelor.core.topic.TopicEditViewModel.class, (lg.a_2) topicEditViewModelProvider)
                    .put(com.zenbelor.core.topic.StickerPickerViewModel.class, (lg.a_2) stickerPickerViewModelProvider)
                    .put(com.zenbelor.core.topic.TopicLanguagesViewModel.class, (lg.a_2) topicLanguagesViewModelProvider)
                    .put(com.zenbelor.core.topic.TopicSettingsViewModel.class, (lg.a_2) topicSettingsViewModelProvider)
                    .build();
        }

        /**
         * Each call builds a fresh factory and map through injectGroupDetailsEntryFragment.
         */
        @Override
        public void inject(GroupDetailsEntryFragment fragment) {
            injectGroupDetailsEntryFragment(fragment);
        }

        /**
         * Runs initialize immediately. Every field the map reads is therefore set before inject
         * can be called, and the outer fields are copied into the factories at this moment.
         */
        private ConsumptionFragmentSubcomponent(GroupDetailsEntryFragment fragment) {
            initialize(fragment);
        }
    }

    /**
     * Null check, then a new ConsumptionFragmentSubcomponent. Each create reruns the whole
     * initialize, so two calls yield two independent sets of entries.
     */
    private final class GroupSubcomponentBuilder implements GroupSubcomponent.Builder {
        @Override
        public GroupSubcomponent create(GroupDetailsEntryFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ConsumptionFragmentSubcomponent(fragment);
        }
    }
}
