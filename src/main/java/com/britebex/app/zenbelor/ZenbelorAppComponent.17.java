/*
 * Builds objects for screens. The enclosing component keeps application-wide providers in fields,
 * and its nested builder classes turn a fragment or activity into a matching injector. The nested
 * classes are non-static, so they read those provider fields from their enclosing instance each
 * time they use them. ReviewAppDialogComponent is the largest of them. Its constructor links about
 * thirty-five view model and repository providers into one graph. On each inject it wraps the view
 * model providers in a class-keyed map inside a ViewModelFactory and hands that factory to the
 * dialog fragment.
 */
package com.britebex.app.zenbelor;

import android.content.Context;

import com.zenbelor.api.ApiClient;
import com.zenbelor.api.MediaApi;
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
import com.zenbelor.core.onboarding.prompt.ReviewAppDialogFragment;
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

import javax.inject.Provider;

import dagger.internal.Preconditions;

import di.AccountActivityInjector;
import app.di.AccountCreationFragmentInjector;
import di.AlphaAltInjector;
import di.AppModule;
import app.di.AuthenticationDialogFragmentInjector;
import di.BravoAltInjector;
import di.BravoInjector;
import di.CharlieAltInjector;
import di.CharlieInjector;
import di.ConsumptionActivityInjector;
import di.DeltaAltInjector;
import di.DeltaInjector;
import di.EchoAltInjector;
import di.EchoInjector;
import app.di.ZenbelorPlaybackSettingsInjector;
import di.FoxtrotAltInjector;
import di.FoxtrotInjector;
import di.GolfInjector;
import app.di.GroupFragmentSubcomponent;
import di.HotelAltInjector;
import di.HotelInjector;
import di.IndiaInjector;
import di.KiloInjector;
import di.LimaAltInjector;
import di.MikeAltInjector;
import di.NetworkModule;
import di.OscarAltInjector;
import di.PapaAltInjector;
import app.di.ProfileFragmentInjector;
import di.QuebecAltInjector;
import di.ReviewAppDialogFragmentInjector;
import di.RomeoAltInjector;
import di.SierraAltInjector;
import di.UniformInjector;
import di.WhiskeyInjector;
import di.XrayInjector;
import di.ZuluInjector;

/**
 * Implements ApplicationComponent. The provider fields below are the state its inner classes
 * share. AuthenticationDialogSubcomponent and ReviewAppDialogComponent read them directly, so
 * whatever these fields hold when one of those classes runs is what its fragment receives.
 */
public final class ZenbelorAppComponent implements ApplicationComponent {

    /**
     * Builder providers like this one are typed by per-screen Builder interfaces. Nested classes
     * in this component, such as GroupFragmentSubcomponentBuilder and
     * ConsumptionActivitySubcomponentBuilder, implement several of those interfaces.
     */
    private Provider<XrayInjector.Builder> xrayInjectorBuilderProvider;

    private Provider<PapaAltInjector.Builder> papaAltInjectorBuilderProvider;

    private Provider<OscarAltInjector.Builder> oscarAltInjectorBuilderProvider;

    private Provider<GroupFragmentSubcomponent.Builder> groupFragmentSubcomponentBuilderProvider;

    private Provider<LimaAltInjector.Builder> limaAltInjectorBuilderProvider;

    private Provider<RomeoAltInjector.Builder> romeoAltInjectorBuilderProvider;

    private Provider<QuebecAltInjector.Builder> quebecAltInjectorBuilderProvider;

    private Provider<MikeAltInjector.Builder> mikeAltInjectorBuilderProvider;

    private Provider<SierraAltInjector.Builder> sierraAltInjectorBuilderProvider;

    /**
     * Application context provider. ReviewAppDialogComponent's initialize passes it to AppState
     * and to each of the four upload factories (queue, notifier, scheduler, storage).
     */
    private Provider<Context> getContextProvider;

    /**
     * Database provider. Apart from the local data repository, only GroupViewModel and
     * TopicFragmentViewModel take it directly.
     */
    private Provider<ZenbelorDatabase> getZenbeLorDatabaseProvider;

    /**
     * The most widely shared dependency here. AuthenticationDialogSubcomponent calls get() on it
     * at every inject. ReviewAppDialogComponent passes it into most of its factories, twice in the
     * case of LocalDataRepository.
     */
    private Provider<AppPreferences> getSharedPrefsProvider;

    /**
     * User repository provider. The splash, profile, account, authentication, topic and most
     * consumption view models are built on it.
     */
    private Provider<UserRepository> getUserRepositoryProvider;

    private Provider<ApiClient> getApiClientProvider;

    private Provider<com.zenbelor.core.util.ConnectivityObserver> getConnectivityObserverProvider;

    private Provider<ConsumptionActivityInjector.Builder> consumptionActivitySubcomponentBuilderProvider;

    /**
     * Feeds the RecordingRepository factory. Through that repository it reaches both
     * RecorderViewModel and RepliesViewModel.
     */
    private Provider<recording.RecordingStorage> recordingStorageProvider;

    private Provider<KiloInjector.Builder> kiloInjectorBuilderProvider;

    private Provider<EchoInjector.Builder> echoInjectorBuilderProvider;

    private Provider<ResponseRepository> getResponseRepositoryProvider;

    private Provider<HotelInjector.Builder> hotelInjectorBuilderProvider;

    private Provider<GridRepository> getGridRepositoryProvider;

    private Provider<DeltaInjector.Builder> deltaInjectorBuilderProvider;

    /**
     * Source for MediaRepository. Every view model that takes mediaRepositoryProvider depends on
     * this API provider indirectly.
     */
    private Provider<MediaApi> mediaApiProvider;

    private Provider<IndiaInjector.Builder> indiaInjectorBuilderProvider;

    private Provider<MixtapeRepository> getMixtapeRepositoryProvider;

    /**
     * Combined with the file uploader provider to build MembershipRepository. The group members,
     * profile and topic view models then use that repository.
     */
    private Provider<com.zenbelor.api.MembershipApi> membershipApiProvider;

    private Provider<GolfInjector.Builder> golfInjectorBuilderProvider;

    private Provider<FoxtrotInjector.Builder> foxtrotInjectorBuilderProvider;

    private Provider<CharlieInjector.Builder> charlieInjectorBuilderProvider;

    /**
     * Upload API provider. It feeds FileUploader, which in turn feeds MembershipRepository, so
     * membership features depend on it indirectly.
     */
    private Provider<com.zenbelor.api.UploadApi> getUploadApiProvider;

    private Provider<AccountActivityInjector.Builder> accountActivitySubcomponentBuilderProvider;

    private Provider<BravoInjector.Builder> bravoInjectorBuilderProvider;

    private Provider<WelcomeRepository> welcomeRepositoryProvider;

    private Provider<AuthenticationDialogFragmentInjector.Builder> authenticationDialogSubcomponentBuilderProvider;

    /**
     * Put into the view model map as it stands. It is not rebuilt by ReviewAppDialogComponent's
     * initialize like most of the map's other providers.
     */
    private Provider<com.zenbelor.core.auth.viewmodel.AuthViewModel> getAuthViewModelProvider;

    private Provider<DeltaAltInjector.Builder> deltaAltInjectorBuilderProvider;

    private Provider<PlaybackApi> playbackApiProvider;

    private Provider<EchoAltInjector.Builder> echoAltInjectorBuilderProvider;

    private Provider<FoxtrotAltInjector.Builder> foxtrotAltInjectorBuilderProvider;

    private Provider<ReviewAppDialogFragmentInjector.Builder> reviewAppDialogComponentBuilderProvider;

    private Provider<BravoAltInjector.Builder> bravoAltInjectorBuilderProvider;

    private Provider<StickerRepository> getStickerRepositoryProvider;

    private Provider<UniformInjector.Builder> uniformInjectorBuilderProvider;

    private Provider<ZenbelorPlaybackSettingsInjector.Builder> zenbelorPlaybackSettingsSubcomponentBuilderProvider;

    private Provider<HotelAltInjector.Builder> hotelAltInjectorBuilderProvider;

    private Provider<WhiskeyInjector.Builder> whiskeyInjectorBuilderProvider;

    private Provider<AlphaAltInjector.Builder> alphaAltInjectorBuilderProvider;

    private Provider<CharlieAltInjector.Builder> charlieAltInjectorBuilderProvider;

    private Provider<ZuluInjector.Builder> zuluInjectorBuilderProvider;

    private final AppModule appModule;

    private final NetworkModule networkModule;

    /**
     * Builds the account creation injector. Each create call returns a fresh subcomponent bound to
     * the given fragment.
     */
    private final class AccountCreationSubcomponentBuilder implements AccountCreationFragmentInjector.Builder {

        @Override
        public AccountCreationFragmentInjector create(AccountCreationFragment fragment) {
            // Dagger's checkNotNull throws NullPointerException for a null argument, so a null
            // fragment never reaches a subcomponent constructor. The other builders in this
            // component follow the same pattern.
            Preconditions.checkNotNull(fragment);
            return new AccountCreationSubcomponent(fragment);
        }
    }

    private final class ProfileFragmentSubcomponentBuilder implements ProfileFragmentInjector.Builder {

        @Override
        public ProfileFragmentInjector create(ProfileFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ProfileSubcomponent(fragment);
        }
    }

    /**
     * The returned object is a GroupFragmentComponent, which implements the
     * GroupFragmentSubcomponent interface named by this builder.
     */
    private final class GroupFragmentSubcomponentBuilder implements GroupFragmentSubcomponent.Builder {

        @Override
        public GroupFragmentSubcomponent create(GroupFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new GroupFragmentComponent(fragment);
        }
    }

    /**
     * Builds the injector for the playback settings bottom sheet. It takes the bottom sheet
     * fragment type rather than a plain fragment.
     */
    private final class PlaybackSettingsSubcomponentBuilder implements ZenbelorPlaybackSettingsInjector.Builder {

        @Override
        public ZenbelorPlaybackSettingsInjector create(ZenbelorPlaybackSettingsBottomSheetDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PlaybackSettingsSubcomponent(fragment);
        }
    }

    /**
     * Needs only the preferences dependency. The fragment given to the constructor is not kept.
     * Injection acts only on the fragment passed to inject.
     */
    private final class AuthenticationDialogSubcomponent implements AuthenticationDialogFragmentInjector {

        private AuthenticationDialogSubcomponent(AuthenticationDialogFragment fragment) {
        }

        private AuthenticationDialogFragment injectAuthenticationDialogFragment(AuthenticationDialogFragment fragment) {
            // get() runs at inject time, not at construction. So getSharedPrefsProvider must be
            // set by the time inject is called, and the fragment receives whatever instance the
            // provider yields at that moment.
            com.zenbelor.core.welcome.view.AuthenticationDialogFragment_MembersInjector.injectPreferences(fragment, getSharedPrefsProvider.get());
            return fragment;
        }

        @Override
        public void inject(AuthenticationDialogFragment fragment) {
            // The helper returns the fragment for chaining, but inject is void, so that return
            // value is dropped.
            injectAuthenticationDialogFragment(fragment);
        }
    }

    private final class AuthenticationDialogSubcomponentBuilder implements AuthenticationDialogFragmentInjector.Builder {

        @Override
        public AuthenticationDialogFragmentInjector create(AuthenticationDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AuthenticationDialogSubcomponent(fragment);
        }
    }

    /**
     * A new AccountActivitySubcomponent is created per call. Nothing is cached between activities.
     */
    private final class AccountActivitySubcomponentBuilder implements AccountActivityInjector.Builder {

        @Override
        public AccountActivityInjector create(AccountActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AccountActivitySubcomponent(activity);
        }
    }

    /**
     * Same per-call pattern for ConsumptionActivity. Each activity instance gets its own
     * subcomponent.
     */
    private final class ConsumptionActivitySubcomponentBuilder implements ConsumptionActivityInjector.Builder {

        @Override
        public ConsumptionActivityInjector create(ConsumptionActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ConsumptionActivitySubcomponent(activity);
        }
    }

    /**
     * Holds thirty-five provider fields, all assigned by initialize during construction. The
     * dialog fragment receives only a ViewModelFactory. The providers sit behind that factory's
     * map, and view models are obtained through them on request.
     */
    private final class ReviewAppDialogComponent implements ReviewAppDialogFragmentInjector {

        private Provider<AuthenticationViewModel> authenticationViewModelProvider;

        private Provider<TopicFragmentViewModel> topicFragmentViewModelProvider;

        private Provider<ResponseViewModel> responseViewModelProvider;

        private Provider<RepliesViewModel> repliesViewModelProvider;

        private Provider<com.zenbelor.core.playback.PlaybackViewModel> playbackViewModelProvider;

        private Provider<com.zenbelor.core.topic.TopicViewModel> topicViewModelProvider;

        private Provider<com.zenbelor.core.topic.TopicStickersViewModel> topicStickersViewModelProvider;

        private Provider<com.zenbelor.core.topic.TopicResourcesViewModel> topicResourcesViewModelProvider;

        private Provider<com.zenbelor.core.topic.TopicPreviewViewModel> topicPreviewViewModelProvider;

        private Provider<com.zenbelor.core.repository.LocalDataRepository> localDataRepositoryProvider;

        private Provider<com.zenbelor.core.repository.TopicRepository> topicRepositoryProvider;

        private Provider<appstate.AppState> appStateProvider;

        private Provider<main.MainViewModel> mainViewModelProvider;

        private Provider<com.zenbelor.core.recorder.upload.UploadQueue> uploadQueueProvider;

        private Provider<com.zenbelor.core.recorder.upload.UploadNotifier> uploadNotifierProvider;

        private Provider<com.zenbelor.core.recorder.upload.UploadScheduler> uploadSchedulerProvider;

        private Provider<com.zenbelor.core.recorder.upload.UploadStorage> uploadStorageProvider;

        private Provider<recording.RecordingRepository> recordingRepositoryProvider;

        private Provider<RecorderViewModel> recorderViewModelProvider;

        private Provider<com.zenbelor.core.util.PlaybackSettingsViewModel> playbackSettingsViewModelProvider;

        private Provider<com.zenbelor.core.onboarding.splash.SplashViewModel> splashViewModelProvider;

        private Provider<com.zenbelor.core.onboarding.prompt.ReviewAppPromptViewModel> reviewAppPromptViewModelProvider;

        private Provider<QrScanViewModel> qrScanViewModelProvider;

        private Provider<settings.SettingsViewModel> settingsViewModelProvider;

        private Provider<com.zenbelor.core.repository.MediaRepository> mediaRepositoryProvider;

        private Provider<ResponseDetailViewModel> responseDetailViewModelProvider;

        private Provider<com.zenbelor.core.mixtapes.MixtapeViewModel> mixtapeViewModelProvider;

        private Provider<GroupViewModel> groupViewModelProvider;

        private Provider<com.zenbelor.core.consumption.view.ConsumptionViewModel> consumptionViewModelProvider;

        private Provider<com.zenbelor.core.recorder.upload.FileUploader> fileUploaderProvider;

        private Provider<com.zenbelor.core.repository.MembershipRepository> membershipRepositoryProvider;

        private Provider<com.zenbelor.core.group.GroupMembersViewModel> groupMembersViewModelProvider;

        private Provider<com.zenbelor.core.group.GroupTopicsViewModel> groupTopicsViewModelProvider;

        private Provider<ProfileViewModel> profileViewModelProvider;

        private Provider<com.zenbelor.core.profile.viewmodel.AccountViewModel> accountViewModelProvider;

        /**
         * Because initialize runs inside the constructor, every provider field is assigned before
         * inject can be called on this component.
         */
        private ReviewAppDialogComponent(ReviewAppDialogFragment fragment) {
            initialize(fragment);
        }

        // View model providers keyed by view model class, handed to the view model factory.
        private Map<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
            // The expected size of twenty-six matches the twenty-six put calls. Guava's
            // ImmutableMap builder throws IllegalArgumentException on a duplicate key, so
            // registering one view model class twice fails here, at inject time. The raw Provider
            // casts let each typed provider fit the shared value type. GroupInfoViewModel gets a
            // factory created inline with no arguments, so it has no stored field.
            return ImmutableMap.<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>>builderWithExpectedSize(26)
                    .put(main.MainViewModel.class, (Provider) mainViewModelProvider)
                    .put(RecorderViewModel.class, (Provider) recorderViewModelProvider)
                    .put(com.zenbelor.core.util.PlaybackSettingsViewModel.class, (Provider) playbackSettingsViewModelProvider)
                    .put(com.zenbelor.core.onboarding.splash.SplashViewModel.class, (Provider) splashViewModelProvider)
                    .put(com.zenbelor.core.onboarding.prompt.ReviewAppPromptViewModel.class, (Provider) reviewAppPromptViewModelProvider)
                    .put(QrScanViewModel.class, (Provider) qrScanViewModelProvider)
                    .put(settings.SettingsViewModel.class, (Provider) settingsViewModelProvider)
                    .put(ResponseDetailViewModel.class, (Provider) responseDetailViewModelProvider)
                    .put(com.zenbelor.core.mixtapes.MixtapeViewModel.class, (Provider) mixtapeViewModelProvider)
                    .put(GroupViewModel.class, (Provider) groupViewModelProvider)
                    .put(com.zenbelor.core.consumption.view.ConsumptionViewModel.class, (Provider) consumptionViewModelProvider)
                    .put(com.zenbelor.core.group.GroupInfoViewModel.class, (Provider) com.zenbelor.core.group.GroupInfoViewModel_Factory.create())
                    .put(com.zenbelor.core.group.GroupMembersViewModel.class, (Provider) groupMembersViewModelProvider)
                    .put(com.zenbelor.core.group.GroupTopicsViewModel.class, (Provider) groupTopicsViewModelProvider)
                    .put(ProfileViewModel.class, (Provider) profileViewModelProvider)
                    .put(com.zenbelor.core.profile.viewmodel.AccountViewModel.class, (Provider) accountViewModelProvider)
                    .put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider)
                    .put(com.zenbelor.core.auth.viewmodel.AuthViewModel.class, (Provider) getAuthViewModelProvider)
                    .put(TopicFragmentViewModel.class, (Provider) topicFragmentViewModelProvider)
                    .put(ResponseViewModel.class, (Provider) responseViewModelProvider)
                    .put(RepliesViewModel.class, (Provider) repliesViewModelProvider)
                    .put(com.zenbelor.core.playback.PlaybackViewModel.class, (Provider) playbackViewModelProvider)
                    .put(com.zenbelor.core.topic.TopicViewModel.class, (Provider) topicViewModelProvider)
                    .put(com.zenbelor.core.topic.TopicStickersViewModel.class, (Provider) topicStickersViewModelProvider)
                    .put(com.zenbelor.core.topic.TopicResourcesViewModel.class, (Provider) topicResourcesViewModelProvider)
                    .put(com.zenbelor.core.topic.TopicPreviewViewModel.class, (Provider) topicPreviewViewModelProvider)
                    .build();
        }

        /**
         * A new map and a new factory are built on every call, so each inject produces its own
         * factory. The provider objects inside it are this component's shared fields.
         */
        private viewmodel.ViewModelFactory getViewModelFactory() {
            return new viewmodel.ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Assignments run in dependency order. Each create call receives the current value of the
         * fields passed to it, so a provider must be assigned before any line that passes it on.
         * For example, localDataRepositoryProvider is assigned before mainViewModelProvider.
         * Moving the MainViewModel line above it would hand null to that factory.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ReviewAppDialogFragment fragment) {
            // LocalDataRepository and everything built on it read the outer getSharedPrefsProvider
            // and getZenbeLorDatabaseProvider fields at this point. Those outer fields therefore
            // have to be non-null before any ReviewAppDialogComponent is constructed.
            localDataRepositoryProvider = com.zenbelor.core.repository.LocalDataRepository_Factory.create(getSharedPrefsProvider, getZenbeLorDatabaseProvider, coroutines.DispatcherProvider_Factory.create(), getSharedPrefsProvider);
            topicRepositoryProvider = com.zenbelor.core.repository.TopicRepository_Factory.create(getApiClientProvider);
            // AppState is built once per component and shared by the main, splash and review
            // prompt view models. Those three lines must stay below this one.
            appStateProvider = appstate.AppState_Factory.create(getSharedPrefsProvider, getContextProvider);
            // MainViewModel depends on the welcome, local data, topic, app state, preferences and
            // connectivity providers. The three built in this method are assigned just above.
            mainViewModelProvider = main.MainViewModel_Factory.create(welcomeRepositoryProvider, localDataRepositoryProvider, topicRepositoryProvider, appStateProvider, getSharedPrefsProvider, getConnectivityObserverProvider);
            uploadQueueProvider = com.zenbelor.core.recorder.upload.UploadQueue_Factory.create(getContextProvider);
            uploadNotifierProvider = com.zenbelor.core.recorder.upload.UploadNotifier_Factory.create(getContextProvider);
            uploadSchedulerProvider = com.zenbelor.core.recorder.upload.UploadScheduler_Factory.create(getContextProvider);
            uploadStorageProvider = com.zenbelor.core.recorder.upload.UploadStorage_Factory.create(getContextProvider);
            // The local variable keeps the concrete factory type. The field and the argument
            // passed to RecorderViewModel refer to the same object, so either can be used.
            recording.RecordingRepository_Factory recordingRepositoryFactory = recording.RecordingRepository_Factory.create(recordingStorageProvider);
            recordingRepositoryProvider = recordingRepositoryFactory;
            // Depends on the four upload providers created just above plus the recording
            // repository. Inline UploadSettings and dispatcher factories fill two further slots.
            recorderViewModelProvider = com.zenbelor.core.recorder.RecorderViewModel_Factory.create(uploadQueueProvider, uploadNotifierProvider, uploadSchedulerProvider, uploadStorageProvider, recordingRepositoryFactory, com.zenbelor.core.recorder.upload.UploadSettings_Factory.create(), coroutines.DispatcherProvider_Factory.create(), getSharedPrefsProvider);
            playbackSettingsViewModelProvider = com.zenbelor.core.util.PlaybackSettingsViewModel_Factory.create(getResponseRepositoryProvider, getSharedPrefsProvider);
            splashViewModelProvider = com.zenbelor.core.onboarding.splash.SplashViewModel_Factory.create(welcomeRepositoryProvider, getUserRepositoryProvider, appStateProvider);
            reviewAppPromptViewModelProvider = com.zenbelor.core.onboarding.prompt.ReviewAppPromptViewModel_Factory.create(appStateProvider);
            qrScanViewModelProvider = com.zenbelor.core.qr.QrScanViewModel_Factory.create(getSharedPrefsProvider);
            settingsViewModelProvider = settings.SettingsViewModel_Factory.create(getSharedPrefsProvider);
            // MediaRepository is created before the eight view models that take it, from response
            // detail down to topic preview.
            mediaRepositoryProvider = com.zenbelor.core.repository.MediaRepository_Factory.create(mediaApiProvider);
            // ResponseDetailViewModel and ResponseViewModel take the same eight providers in the
            // same order. GroupViewModel and TopicFragmentViewModel reorder that set and add the
            // database, so each argument list must match its own factory's parameter positions.
            responseDetailViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModel_Factory.create(localDataRepositoryProvider, getGridRepositoryProvider, coroutines.DispatcherProvider_Factory.create(), getSharedPrefsProvider, getResponseRepositoryProvider, topicRepositoryProvider, mediaRepositoryProvider, getUserRepositoryProvider);
            mixtapeViewModelProvider = com.zenbelor.core.mixtapes.MixtapeViewModel_Factory.create(getMixtapeRepositoryProvider, getSharedPrefsProvider);
            groupViewModelProvider = com.zenbelor.core.consumption.viewmodel.GroupViewModel_Factory.create(getGridRepositoryProvider, localDataRepositoryProvider, coroutines.DispatcherProvider_Factory.create(), getSharedPrefsProvider, getResponseRepositoryProvider, topicRepositoryProvider, getZenbeLorDatabaseProvider, mediaRepositoryProvider, getUserRepositoryProvider);
            // Only preferences and responses come from fields. Feed settings come from a factory
            // created inline.
            consumptionViewModelProvider = com.zenbelor.core.consumption.view.ConsumptionViewModel_Factory.create(getSharedPrefsProvider, getResponseRepositoryProvider, com.zenbelor.core.feed.FeedSettings_Factory.create());
            // FileUploader must exist before MembershipRepository, which takes it as its second
            // argument.
            fileUploaderProvider = com.zenbelor.core.recorder.upload.FileUploader_Factory.create(getUploadApiProvider);
            // The local variable and the field hold the same factory. GroupMembersViewModel
            // receives it through the variable, while the profile and topic view models read the
            // field.
            com.zenbelor.core.repository.MembershipRepository_Factory membershipRepositoryFactory = com.zenbelor.core.repository.MembershipRepository_Factory.create(membershipApiProvider, fileUploaderProvider);
            membershipRepositoryProvider = membershipRepositoryFactory;
            groupMembersViewModelProvider = com.zenbelor.core.group.GroupMembersViewModel_Factory.create(topicRepositoryProvider, membershipRepositoryFactory);
            // Needs only the topic repository, unlike the members view model, which also takes
            // membership.
            groupTopicsViewModelProvider = com.zenbelor.core.group.GroupTopicsViewModel_Factory.create(topicRepositoryProvider);
            profileViewModelProvider = com.zenbelor.core.profile.viewmodel.ProfileViewModel_Factory.create(getUserRepositoryProvider, membershipRepositoryProvider);
            accountViewModelProvider = com.zenbelor.core.profile.viewmodel.AccountViewModel_Factory.create(getUserRepositoryProvider);
            // Both authentication view model and account view model are built on the user
            // repository alone.
            authenticationViewModelProvider = com.zenbelor.core.auth.viewmodel.AuthenticationViewModel_Factory.create(getUserRepositoryProvider);
            topicFragmentViewModelProvider = com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModel_Factory.create(getSharedPrefsProvider, localDataRepositoryProvider, getGridRepositoryProvider, coroutines.DispatcherProvider_Factory.create(), getResponseRepositoryProvider, topicRepositoryProvider, mediaRepositoryProvider, getZenbeLorDatabaseProvider, getUserRepositoryProvider);
            responseViewModelProvider = com.zenbelor.core.consumption.viewmodel.ResponseViewModel_Factory.create(localDataRepositoryProvider, getGridRepositoryProvider, coroutines.DispatcherProvider_Factory.create(), getSharedPrefsProvider, getResponseRepositoryProvider, topicRepositoryProvider, mediaRepositoryProvider, getUserRepositoryProvider);
            // Combines the upload scheduler, recording repository and upload storage with the same
            // eight providers that ResponseViewModel takes, so it must come after all of them.
            repliesViewModelProvider = com.zenbelor.core.consumption.viewmodel.RepliesViewModel_Factory.create(uploadSchedulerProvider, recordingRepositoryProvider, uploadStorageProvider, localDataRepositoryProvider, getGridRepositoryProvider, coroutines.DispatcherProvider_Factory.create(), getSharedPrefsProvider, getResponseRepositoryProvider, topicRepositoryProvider, mediaRepositoryProvider, getUserRepositoryProvider);
            // Takes the playback API provider directly, alongside preferences, topics and media.
            playbackViewModelProvider = com.zenbelor.core.playback.PlaybackViewModel_Factory.create(getSharedPrefsProvider, playbackApiProvider, topicRepositoryProvider, mediaRepositoryProvider);
            topicViewModelProvider = com.zenbelor.core.topic.TopicViewModel_Factory.create(getUserRepositoryProvider, membershipRepositoryProvider, mediaRepositoryProvider);
            // Stickers come straight from the enclosing component's repository provider, with no
            // intermediate repository built here.
            topicStickersViewModelProvider = com.zenbelor.core.topic.TopicStickersViewModel_Factory.create(getStickerRepositoryProvider);
            topicResourcesViewModelProvider = com.zenbelor.core.topic.TopicResourcesViewModel_Factory.create(mediaRepositoryProvider);
            // The last assignment. After it, every field read by the view model map holds a
            // provider.
            topicPreviewViewModelProvider = com.zenbelor.core.topic.TopicPreviewViewModel_Factory.create(mediaRepositoryProvider);
        }

        @Override
        public void inject(ReviewAppDialogFragment fragment) {
            // Delegates to the helper below, which supplies the fragment's only dependency.
            injectReviewAppDialogFragment(fragment);
        }

        private ReviewAppDialogFragment injectReviewAppDialogFragment(ReviewAppDialogFragment fragment) {
            // Each call passes a freshly built factory. The fragment's view models are therefore
            // obtained through the providers in that factory's map, after injection has finished.
            com.zenbelor.core.onboarding.prompt.ReviewAppDialogFragment_MembersInjector.injectViewModelFactory(fragment, getViewModelFactory());
            return fragment;
        }
    }

    /**
     * Creates one ReviewAppDialogComponent per call. Each component runs initialize again and
     * rebuilds its whole provider graph.
     */
    private final class ReviewAppDialogComponentBuilder implements ReviewAppDialogFragmentInjector.Builder {

        @Override
        public ReviewAppDialogFragmentInjector create(ReviewAppDialogFragment fragment) {
            // A null fragment fails here, before the cost of initialize is paid.
            Preconditions.checkNotNull(fragment);
            return new ReviewAppDialogComponent(fragment);
        }
    }
}
