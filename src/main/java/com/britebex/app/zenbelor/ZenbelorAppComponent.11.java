/*
 * Assembles the application's object graph. The outer class keeps one provider for each shared
 * service (database, preferences, API clients, repositories) and one provider for each
 * screen-injector builder. Inner builder classes take a fragment, activity or dialog and return a
 * new injector for it. The ListFragment injector builds its repository and view-model factories
 * once, in its constructor, from the outer providers plus factories it creates itself; on each
 * inject it gives the fragment a ViewModelFactory backed by a class-to-provider map. The outer
 * provider fields must already hold values when an inner injector is built, because initialize
 * passes them to the factories straight away.
 */
package com.britebex.app.zenbelor;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import coroutines.DispatcherProviderFactory;
import dagger.internal.Preconditions;
import di.AccountActivitySubcomponent;
import app.di.AccountCreationFragmentInjector;
import app.di.AugmentedQrFragmentInjector;
import app.di.AuthenticationDialogFragmentInjector;
import di.ConsumptionActivitySubcomponent;
import app.di.DatabaseModule;
import app.di.DisplayNameFragmentInjector;
import app.di.FeedFragmentInjector;
import app.di.ZenbelorPlaybackSettingsInjector;
import di.GroupDetailsInjector;
import app.di.GroupFragmentSubcomponent;
import di.GroupSettingsInjector;
import app.di.GroupThemePickerFragmentInjector;
import app.di.LanguagePickerFragmentInjector;
import di.ListFragmentInjector;
import di.MediaFragmentInjector;
import app.di.MixtapeActivitySubcomponent;
import app.di.PlainQrSubcomponent;
import di.PlaybackSettingsInjector;
import di.ProfileEditFragmentInjector;
import app.di.ProfileFragmentInjector;
import app.di.RepliesBottomSheetInjector;
import app.di.ResponseBottomSheetInjector;
import com.britebex.app.zenbelor.ResponseDetailInjector;
import di.ResponseFragmentInjector;
import di.ReviewFragmentInjector;
import di.SignInFragmentInjector;
import di.SplashFragmentInjector;
import di.StickerFragmentInjector;
import app.di.StickerPickerFragmentInjector;
import app.di.TopicDetailsEntryFragmentInjector;
import app.di.TopicFragmentInjector;
import di.TopicListInjector;
import app.di.TopicSettingsFragmentInjector;
import app.di.UploadModule;
import app.di.WelcomeActivityInjector;
import di.WelcomeDialogFragmentInjector;
import app.bravezo.WelcomeViewModel;
import bravezo.WelcomeViewModelFactory;
import media.MediaHelper;
import media.MediaHelperFactory;
import media.MediaHelperProvider;
import session.SessionRepository;
import com.zenbelor.core.repository.SessionRepositoryFactory;
import upsell.UpsellViewModel;
import upsell.UpsellViewModelFactory;
import viewmodel.ViewModelFactory;
import com.zenbelor.api.ApiClient;
import com.zenbelor.api.ApiClientHolder;
import com.zenbelor.api.ApiConfig;
import com.zenbelor.api.ApiService;
import com.zenbelor.api.UploadApi;
import com.zenbelor.core.auth.view.AccountCreationFragment;
import com.zenbelor.core.auth.viewmodel.AuthViewModel;
import com.zenbelor.core.auth.viewmodel.AuthenticationViewModel;
import com.zenbelor.core.auth.viewmodel.AuthenticationViewModelFactory;
import com.zenbelor.core.consumption.GridRepository;
import com.zenbelor.core.consumption.view.ConsumptionActivity;
import com.zenbelor.core.consumption.view.ConsumptionViewModel;
import com.zenbelor.core.consumption.view.ConsumptionViewModelFactory;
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
import com.zenbelor.core.feed.FeedSettingsFactory;
import com.zenbelor.core.group.GroupDetailViewModel;
import com.zenbelor.core.group.GroupDetailViewModelFactory;
import com.zenbelor.core.group.GroupThemeViewModel;
import com.zenbelor.core.group.GroupThemeViewModelFactory;
import com.zenbelor.core.group.GroupThemesViewModel;
import com.zenbelor.core.group.GroupThemesViewModelFactory;
import com.zenbelor.core.mixtapes.ListFragment;
import com.zenbelor.core.mixtapes.ListFragmentMembersInjector;
import com.zenbelor.core.mixtapes.MixtapeRepository;
import com.zenbelor.core.mixtapes.MixtapeViewModel;
import com.zenbelor.core.mixtapes.MixtapeViewModelFactory;
import com.zenbelor.core.onboarding.prompt.PromptViewModel;
import com.zenbelor.core.onboarding.prompt.PromptViewModelFactory;
import com.zenbelor.core.onboarding.splash.SplashViewModel;
import com.zenbelor.core.onboarding.splash.SplashViewModelFactory;
import com.zenbelor.core.playback.PlaybackViewModel;
import com.zenbelor.core.playback.PlaybackViewModelFactory;
import com.zenbelor.core.profile.view.AccountActivity;
import com.zenbelor.core.profile.view.ProfileFragment;
import com.zenbelor.core.profile.viewmodel.AccountViewModel;
import com.zenbelor.core.profile.viewmodel.AccountViewModelFactory;
import com.zenbelor.core.profile.viewmodel.ProfileViewModel;
import com.zenbelor.core.profile.viewmodel.ProfileViewModelFactory;
import com.zenbelor.core.qr.QrScanViewModel;
import com.zenbelor.core.qr.QrScanViewModelFactory;
import com.zenbelor.core.recorder.RecorderViewModel;
import com.zenbelor.core.recorder.RecorderViewModelFactory;
import com.zenbelor.core.recorder.upload.FileUploader;
import com.zenbelor.core.recorder.upload.FileUploaderFactory;
import com.zenbelor.core.recorder.upload.UploadConfigFactory;
import com.zenbelor.core.recorder.upload.UploadManager;
import com.zenbelor.core.recorder.upload.UploadManagerFactory;
import com.zenbelor.core.recorder.upload.UploadNotifier;
import com.zenbelor.core.recorder.upload.UploadNotifierFactory;
import com.zenbelor.core.recorder.upload.UploadPolicy;
import com.zenbelor.core.recorder.upload.UploadPolicyFactory;
import com.zenbelor.core.recorder.upload.UploadQueue;
import com.zenbelor.core.recorder.upload.UploadQueueFactory;
import com.zenbelor.core.repository.AppPreferences;
import com.zenbelor.core.repository.ContentRepository;
import com.zenbelor.core.repository.ContentRepositoryFactory;
import com.zenbelor.core.repository.GroupRepository;
import com.zenbelor.core.repository.GroupRepositoryFactory;
import com.zenbelor.core.repository.MediaUploadRepository;
import com.zenbelor.core.repository.MediaUploadRepositoryFactory;
import com.zenbelor.core.repository.RecentGridRepository;
import com.zenbelor.core.repository.RecentGridRepositoryFactory;
import com.zenbelor.core.repository.ResponseRepository;
import com.zenbelor.core.repository.StickerRepository;
import com.zenbelor.core.repository.UserRepository;
import com.zenbelor.core.topic.TopicLanguagesViewModel;
import com.zenbelor.core.topic.TopicLanguagesViewModelFactory;
import com.zenbelor.core.topic.TopicSettingsViewModel;
import com.zenbelor.core.topic.TopicSettingsViewModelFactory;
import com.zenbelor.core.topic.TopicStickerViewModel;
import com.zenbelor.core.topic.TopicStickerViewModelFactory;
import com.zenbelor.core.topic.TopicViewModel;
import com.zenbelor.core.topic.TopicViewModelFactory;
import com.zenbelor.core.util.ZenbelorPlaybackSettingsBottomSheetDialogFragment;
import com.zenbelor.core.util.NetworkMonitor;
import com.zenbelor.core.util.PlaybackSettingsViewModel;
import com.zenbelor.core.util.PlaybackSettingsViewModelFactory;
import com.zenbelor.core.welcome.WelcomeRepository;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragmentMembersInjector;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Application-wide component. The inner subcomponents read its provider fields through
 * ZenbelorAppComponent.this, so every subcomponent sees the same outer provider objects.
 */
public final class ZenbelorAppComponent implements com.britebex.app.zenbelor.ApplicationComponent {
    private final UploadModule appModule;

    private final DatabaseModule networkModule;

    /**
     * Supplies the Context that the ListFragment injector passes to the session repository factory
     * and to each of its four upload factories.
     */
    private inject.Provider2<Context> contextProvider;

    private inject.Provider2<ZenbelorDatabase> databaseProvider;

    /**
     * Supplies AppPreferences, the most widely shared dependency here. Most view-model factories
     * receive it, RecentGridRepositoryFactory receives it twice, and the authentication dialog
     * reads it directly.
     */
    private inject.Provider2<AppPreferences> repositoryProvider;

    /**
     * Supplies UserRepository to the splash, response, group, topic, profile, account and
     * authentication view-model factories.
     */
    private inject.Provider2<UserRepository> userRepositoryProvider;

    /**
     * Despite its name, this field supplies ApiService, and in the ListFragment injector only
     * GroupRepositoryFactory reads it.
     */
    private inject.Provider2<ApiService> apiProvider;

    /**
     * Supplies a NetworkMonitor. In the code here, only WelcomeViewModelFactory reads it.
     */
    private inject.Provider2<NetworkMonitor> settingsProvider;

    /**
     * Supplies the ApiClientHolder from which ContentRepositoryFactory builds the content
     * repository shared by the topic, response and playback view models.
     */
    private inject.Provider2<ApiClientHolder> apiClientProvider;

    /**
     * Supplies the MediaHelperProvider that MediaHelperFactory turns into the MediaHelper used for
     * recording and replies.
     */
    private inject.Provider2<MediaHelperProvider> analyticsProvider;

    /**
     * Supplies UploadApi, which feeds FileUploaderFactory and, through it, the media upload
     * repository.
     */
    private inject.Provider2<UploadApi> uploadApiProvider;

    /**
     * Supplies an ApiClient. MediaUploadRepositoryFactory receives it together with the file
     * uploader.
     */
    private inject.Provider2<ApiClient> apiServiceProvider;

    /**
     * Supplies ApiConfig. In the code here, only PlaybackViewModelFactory receives it.
     */
    private inject.Provider2<ApiConfig> playerProvider;

    private inject.Provider2<ResponseRepository> responseRepositoryProvider;

    private inject.Provider2<GridRepository> gridRepositoryProvider;

    private inject.Provider2<StickerRepository> stickerRepositoryProvider;

    private inject.Provider2<MixtapeRepository> mixtapeRepositoryProvider;

    private inject.Provider2<WelcomeRepository> welcomeProvider;

    /**
     * The only view-model provider kept on the outer component. The ListFragment map points
     * AuthViewModel at this field instead of at a factory built per injector.
     */
    private inject.Provider2<AuthViewModel> authViewModelProvider;

    /**
     * From here on, each field supplies a builder for one screen's injector. The field names do
     * not always match the builder types, so look a builder up by its declared type.
     */
    private inject.Provider2<GroupFragmentSubcomponent.Builder> groupFragmentBuilder;

    private inject.Provider2<PlainQrSubcomponent.Builder> groupSubcomponentBuilder;

    private inject.Provider2<ListFragmentInjector.Builder> aSubcomponentBuilderAlt;

    private inject.Provider2<ResponseFragmentInjector.Builder> activityBuilderProvider;

    private inject.Provider2<AuthenticationDialogFragmentInjector.Builder> authDialogBuilder;

    private inject.Provider2<ConsumptionActivitySubcomponent.Builder> consumptionActivityBuilder;

    private inject.Provider2<WelcomeActivityInjector.Builder> authenticationDialogBuilderProvider;

    private inject.Provider2<ProfileEditFragmentInjector.Builder> profileBuilderProvider;

    private inject.Provider2<AccountActivitySubcomponent.AccountActivitySubcomponentBuilder> accountActivityBuilder;

    private inject.Provider2<SignInFragmentInjector.Builder> accountCreationBuilderProvider;

    private inject.Provider2<MixtapeActivitySubcomponent.Builder> mixtapeSubcomponentBuilder;

    private inject.Provider2<TopicDetailsEntryFragmentInjector.Builder> responseBuilderProvider;

    private inject.Provider2<RepliesBottomSheetInjector.Builder> consumptionBuilderProvider;

    private inject.Provider2<ZenbelorPlaybackSettingsInjector.Builder> playbackSettingsBuilder;

    private inject.Provider2<StickerFragmentInjector.Builder> responseDetailBuilderProvider;

    private inject.Provider2<AugmentedQrFragmentInjector.Builder> consumptionViewBuilderProvider;

    private inject.Provider2<ReviewFragmentInjector.Builder> dialogBuilderProvider;

    private inject.Provider2<WelcomeDialogFragmentInjector.Builder> authenticationDialogBuilderProvider2;

    private inject.Provider2<ResponseBottomSheetInjector.Builder> accountActivityBuilderProvider;

    private inject.Provider2<LanguagePickerFragmentInjector.Builder> repositoryBuilderProvider;

    private inject.Provider2<MediaFragmentInjector.Builder> feedBuilderProvider;

    private inject.Provider2<FeedFragmentInjector.Builder> accountCreationBuilderProvider2;

    private inject.Provider2<TopicFragmentInjector.Builder> profileSettingsBuilderProvider;

    private inject.Provider2<GroupDetailsInjector.Builder> badgeBuilder;

    private inject.Provider2<GroupSettingsInjector.Builder> mixtapeBuilderProvider;

    private inject.Provider2<TopicSettingsFragmentInjector.Builder> stickerSubcomponentBuilder;

    private inject.Provider2<StickerPickerFragmentInjector.Builder> topicBuilderProvider;

    private inject.Provider2<PlaybackSettingsInjector.Builder> promptBuilderProvider;

    private inject.Provider2<TopicListInjector.Builder> splashViewModelBuilderProvider;

    private inject.Provider2<DisplayNameFragmentInjector.Builder> groupRepositoryProvider;

    private inject.Provider2<GroupThemePickerFragmentInjector.Builder> groupBuilderProvider;

    private inject.Provider2<SplashFragmentInjector.Builder> profileViewModelProvider;

    private inject.Provider2<ResponseDetailInjector.Builder> cameraBuilder;

    /**
     * Each create call wraps the given GroupFragment in a new injector. Nothing is cached between
     * calls, so two calls give two independent injectors.
     */
    private final class GroupFragmentSubcomponentBuilder implements GroupFragmentSubcomponent.Builder {
        @Override
        public GroupFragmentSubcomponent create(GroupFragment instance) {
            Preconditions.b(instance);
            return new GroupFragmentComponent(instance);
        }
    }

    /**
     * Each call constructs a new ListFragmentSubcomponent, so initialize runs again and a fresh
     * set of locally built factories is made for that injector.
     */
    private final class ListFragmentSubcomponentBuilder implements ListFragmentInjector.Builder {
        @Override
        public ListFragmentInjector create(ListFragment instance) {
            Preconditions.b(instance);
            return new ListFragmentSubcomponent(instance);
        }
    }

    /**
     * Holds the factories that initialize builds for a ListFragment. Factories created here belong
     * to this injector alone, so two ListFragment injectors do not share them. Factories read from
     * ZenbelorAppComponent.this are shared across injectors.
     */
    private final class ListFragmentSubcomponent implements ListFragmentInjector {
        private inject.Provider2<WelcomeViewModel> welcomeViewModel;

        private inject.Provider2<RecentGridRepository> recentGridRepository;

        private inject.Provider2<GroupRepository> groupRepository;

        private inject.Provider2<SessionRepository> sessionRepository;

        private inject.Provider2<UploadManager> uploadManager;

        private inject.Provider2<UploadQueue> uploadQueue;

        private inject.Provider2<UploadNotifier> uploadNotifier;

        private inject.Provider2<UploadPolicy> uploadPolicy;

        private inject.Provider2<MediaHelper> mediaHelper;

        private inject.Provider2<RecorderViewModel> recorderViewModel;

        private inject.Provider2<PlaybackSettingsViewModel> playbackSettingsViewModel;

        private inject.Provider2<SplashViewModel> splashViewModel;

        private inject.Provider2<PromptViewModel> promptViewModel;

        private inject.Provider2<QrScanViewModel> qrScanViewModel;

        private inject.Provider2<UpsellViewModel> upsellViewModel;

        private inject.Provider2<ResponseDetailViewModel> responseDetailViewModel;

        private inject.Provider2<MixtapeViewModel> mixtapeViewModel;

        private inject.Provider2<GroupViewModel> groupViewModel;

        private inject.Provider2<ConsumptionViewModel> consumptionViewModel;

        private inject.Provider2<GroupDetailViewModel> groupDetailViewModel;

        private inject.Provider2<GroupThemesViewModel> groupThemesViewModel;

        private inject.Provider2<ProfileViewModel> profileViewModel;

        private inject.Provider2<AuthenticationViewModel> authenticationViewModelProvider;

        private inject.Provider2<TopicFragmentViewModel> topicFragmentViewModelProvider;

        private inject.Provider2<ResponseViewModel> responseViewModelProvider;

        private inject.Provider2<RepliesViewModel> repliesViewModelProvider;

        private inject.Provider2<PlaybackViewModel> playbackViewModelProvider;

        private inject.Provider2<TopicViewModel> topicViewModelProvider;

        private inject.Provider2<TopicStickerViewModel> topicStickerViewModelProvider;

        private inject.Provider2<TopicLanguagesViewModel> topicLanguagesViewModelProvider;

        private inject.Provider2<TopicSettingsViewModel> topicSettingsViewModelProvider;

        private inject.Provider2<ContentRepository> contentRepository;

        private inject.Provider2<FileUploader> fileUploader;

        private inject.Provider2<MediaUploadRepository> mediaUploadRepository;

        private inject.Provider2<AccountViewModel> accountViewModel;

        /**
         * All wiring happens eagerly, here. initialize does not read the fragment it is given, and
         * inject only reads fields that are already set.
         */
        private ListFragmentSubcomponent(ListFragment instance) {
            initialize(instance);
        }

        /**
         * Builds a new map and a new ViewModelFactory on every call. The providers inside are the
         * same field objects each time, so only the wrapper objects are new.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(viewModelMap());
        }

        // Wires the providers behind every view model a ListFragment can request.
        private void initialize(ListFragment instance) {
            // The same AppPreferences provider goes in as both the first and the fourth argument.
            // A change to RecentGridRepositoryFactory's parameter list has to keep both positions
            // in mind.
            RecentGridRepositoryFactory recentGridRepositoryFactory = RecentGridRepositoryFactory.create(ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.databaseProvider, DispatcherProviderFactory.create(), ZenbelorAppComponent.this.repositoryProvider);

            // This field must be set before WelcomeViewModelFactory and the later view-model
            // factories read this.recentGridRepository. If the assignment moved below those calls,
            // they would receive null.
            this.recentGridRepository = recentGridRepositoryFactory;

            // The group repository depends only on the ApiService provider. Seven later factories
            // reuse this field: response-detail, group, group-detail, group-themes,
            // topic-fragment, response, replies and playback.
            GroupRepositoryFactory repository = GroupRepositoryFactory.create(ZenbelorAppComponent.this.apiProvider);

            this.groupRepository = repository;

            // SessionRepositoryFactory combines preferences with the Context provider. The field
            // is set here because the splash and prompt factories read it further down.
            SessionRepositoryFactory sessionRepositoryImpl = SessionRepositoryFactory.create(ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.contextProvider);

            this.sessionRepository = sessionRepositoryImpl;

            // Mixes outer providers with three dependencies built just above: the recent grid
            // field, plus the group and session repositories passed as locals, which are the same
            // objects as the fields.
            WelcomeViewModelFactory welcomeViewModel = WelcomeViewModelFactory.create(ZenbelorAppComponent.this.welcomeProvider, this.recentGridRepository, repository, sessionRepositoryImpl, ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.settingsProvider);

            this.welcomeViewModel = welcomeViewModel;

            // Each of the four upload factories needs only the Context provider. The locals go
            // straight into RecorderViewModelFactory, and the fields are kept so that
            // RepliesViewModelFactory can reuse the notifier and the policy.
            UploadManagerFactory uploadManager = UploadManagerFactory.create(ZenbelorAppComponent.this.contextProvider);

            this.uploadManager = uploadManager;

            UploadQueueFactory uploadQueue = UploadQueueFactory.create(ZenbelorAppComponent.this.contextProvider);

            this.uploadQueue = uploadQueue;

            UploadNotifierFactory uploadNotifier = UploadNotifierFactory.create(ZenbelorAppComponent.this.contextProvider);

            this.uploadNotifier = uploadNotifier;

            UploadPolicyFactory uploadPolicy = UploadPolicyFactory.create(ZenbelorAppComponent.this.contextProvider);

            this.uploadPolicy = uploadPolicy;

            // The MediaHelper factory is shared between the recorder and replies view models.
            MediaHelperFactory mediaHelper = MediaHelperFactory.create(ZenbelorAppComponent.this.analyticsProvider);

            this.mediaHelper = mediaHelper;

            // UploadConfigFactory.create() and DispatcherProviderFactory.create() are called
            // inline and not stored. Every factory in this method that needs a dispatcher provider
            // makes its own create call.
            RecorderViewModelFactory recorderViewModel = RecorderViewModelFactory.create(uploadManager, uploadQueue, uploadNotifier, uploadPolicy, mediaHelper, UploadConfigFactory.create(), DispatcherProviderFactory.create(), ZenbelorAppComponent.this.repositoryProvider);

            this.recorderViewModel = recorderViewModel;

            PlaybackSettingsViewModelFactory playbackSettingsViewModel = PlaybackSettingsViewModelFactory.create(ZenbelorAppComponent.this.responseRepositoryProvider, ZenbelorAppComponent.this.repositoryProvider);

            this.playbackSettingsViewModel = playbackSettingsViewModel;

            // Splash reads this.sessionRepository, which is already set above. It combines that
            // field with the welcome repository and user repository providers from the outer
            // component.
            SplashViewModelFactory splashViewModel = SplashViewModelFactory.create(ZenbelorAppComponent.this.welcomeProvider, ZenbelorAppComponent.this.userRepositoryProvider, this.sessionRepository);

            this.splashViewModel = splashViewModel;

            PromptViewModelFactory promptViewModel = PromptViewModelFactory.create(this.sessionRepository);

            this.promptViewModel = promptViewModel;

            QrScanViewModelFactory qrScanViewModel = QrScanViewModelFactory.create(ZenbelorAppComponent.this.repositoryProvider);

            this.qrScanViewModel = qrScanViewModel;

            UpsellViewModelFactory upsellViewModel = UpsellViewModelFactory.create(ZenbelorAppComponent.this.repositoryProvider);

            this.upsellViewModel = upsellViewModel;

            // The content repository is set here, before the response-detail, group,
            // topic-fragment, response, replies, playback, topic, topic-languages and
            // topic-settings factories read it.
            ContentRepositoryFactory repositoryImpl = ContentRepositoryFactory.create(ZenbelorAppComponent.this.apiClientProvider);

            this.contentRepository = repositoryImpl;

            // The local repositoryImpl passed here is the same object as this.contentRepository.
            // The later factories read the field instead, which gives the same result.
            ResponseDetailViewModelFactory responseDetailViewModel = ResponseDetailViewModelFactory.create(this.recentGridRepository, ZenbelorAppComponent.this.gridRepositoryProvider, DispatcherProviderFactory.create(), ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, this.groupRepository, repositoryImpl, ZenbelorAppComponent.this.userRepositoryProvider);

            this.responseDetailViewModel = responseDetailViewModel;

            MixtapeViewModelFactory mixtapeViewModel = MixtapeViewModelFactory.create(ZenbelorAppComponent.this.mixtapeRepositoryProvider, ZenbelorAppComponent.this.repositoryProvider);

            this.mixtapeViewModel = mixtapeViewModel;

            // The widest factory in this method, with nine dependencies. It is the only view-model
            // factory here that takes both the database provider and the content repository, apart
            // from the topic-fragment factory.
            GroupViewModelFactory groupViewModel = GroupViewModelFactory.create(ZenbelorAppComponent.this.gridRepositoryProvider, this.recentGridRepository, DispatcherProviderFactory.create(), ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, this.groupRepository, ZenbelorAppComponent.this.databaseProvider, this.contentRepository, ZenbelorAppComponent.this.userRepositoryProvider);

            this.groupViewModel = groupViewModel;

            // FeedSettingsFactory.create() is built inline, so it is not stored in a field.
            ConsumptionViewModelFactory consumptionViewModel = ConsumptionViewModelFactory.create(ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, FeedSettingsFactory.create());

            this.consumptionViewModel = consumptionViewModel;

            // Starts the upload chain: UploadApi feeds FileUploader, which feeds
            // MediaUploadRepository, which the group-detail, profile and topic factories then use.
            FileUploaderFactory fileUploader = FileUploaderFactory.create(ZenbelorAppComponent.this.uploadApiProvider);

            this.fileUploader = fileUploader;

            // Takes the local fileUploader, so the chain does not depend on when this.fileUploader
            // is assigned.
            MediaUploadRepositoryFactory mediaUploadRepository = MediaUploadRepositoryFactory.create(ZenbelorAppComponent.this.apiServiceProvider, fileUploader);

            this.mediaUploadRepository = mediaUploadRepository;

            // Depends on mediaUploadRepository, which was assigned one step earlier. This call has
            // to stay after that assignment.
            GroupDetailViewModelFactory groupDetailViewModel = GroupDetailViewModelFactory.create(this.groupRepository, mediaUploadRepository);

            this.groupDetailViewModel = groupDetailViewModel;

            GroupThemesViewModelFactory groupThemesViewModel = GroupThemesViewModelFactory.create(this.groupRepository);

            this.groupThemesViewModel = groupThemesViewModel;

            // Reads this.mediaUploadRepository, which is already set a few steps above.
            ProfileViewModelFactory profileViewModel = ProfileViewModelFactory.create(ZenbelorAppComponent.this.userRepositoryProvider, this.mediaUploadRepository);

            this.profileViewModel = profileViewModel;

            // The account and authentication view models each depend only on the user repository
            // provider.
            AccountViewModelFactory accountViewModel = AccountViewModelFactory.create(ZenbelorAppComponent.this.userRepositoryProvider);

            this.accountViewModel = accountViewModel;

            AuthenticationViewModelFactory authenticationViewModel = AuthenticationViewModelFactory.create(ZenbelorAppComponent.this.userRepositoryProvider);

            this.authenticationViewModelProvider = authenticationViewModel;

            // Takes the same set of dependencies as the group factory, but in a different order.
            // Match arguments to each create signature by position, not by copying from the group
            // factory.
            TopicFragmentViewModelFactory topicFragmentViewModel = TopicFragmentViewModelFactory.create(ZenbelorAppComponent.this.repositoryProvider, this.recentGridRepository, ZenbelorAppComponent.this.gridRepositoryProvider, DispatcherProviderFactory.create(), ZenbelorAppComponent.this.responseRepositoryProvider, this.groupRepository, this.contentRepository, ZenbelorAppComponent.this.databaseProvider, ZenbelorAppComponent.this.userRepositoryProvider);

            this.topicFragmentViewModelProvider = topicFragmentViewModel;

            ResponseViewModelFactory responseViewModel = ResponseViewModelFactory.create(this.recentGridRepository, ZenbelorAppComponent.this.gridRepositoryProvider, DispatcherProviderFactory.create(), ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, this.groupRepository, this.contentRepository, ZenbelorAppComponent.this.userRepositoryProvider);

            this.responseViewModelProvider = responseViewModel;

            // Combines three upload helpers (the notifier, the media helper and the policy) with
            // the full response repository set. Every field it reads must already be assigned by
            // this point in initialize.
            RepliesViewModelFactory repliesViewModel = RepliesViewModelFactory.create(this.uploadNotifier, this.mediaHelper, this.uploadPolicy, this.recentGridRepository, ZenbelorAppComponent.this.gridRepositoryProvider, DispatcherProviderFactory.create(), ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.responseRepositoryProvider, this.groupRepository, this.contentRepository, ZenbelorAppComponent.this.userRepositoryProvider);

            this.repliesViewModelProvider = repliesViewModel;

            // The only consumer of the ApiConfig provider. It also takes preferences and the group
            // and content repositories.
            PlaybackViewModelFactory playbackViewModel = PlaybackViewModelFactory.create(ZenbelorAppComponent.this.repositoryProvider, ZenbelorAppComponent.this.playerProvider, this.groupRepository, this.contentRepository);

            this.playbackViewModelProvider = playbackViewModel;

            TopicViewModelFactory topicViewModel = TopicViewModelFactory.create(ZenbelorAppComponent.this.userRepositoryProvider, this.mediaUploadRepository, this.contentRepository);

            this.topicViewModelProvider = topicViewModel;

            // Topic stickers depend only on the outer sticker repository provider. The languages
            // and settings factories below depend only on the content repository.
            TopicStickerViewModelFactory topicStickerViewModel = TopicStickerViewModelFactory.create(ZenbelorAppComponent.this.stickerRepositoryProvider);

            this.topicStickerViewModelProvider = topicStickerViewModel;

            TopicLanguagesViewModelFactory topicLanguagesViewModel = TopicLanguagesViewModelFactory.create(this.contentRepository);

            this.topicLanguagesViewModelProvider = topicLanguagesViewModel;

            TopicSettingsViewModelFactory topicSettingsViewModel = TopicSettingsViewModelFactory.create(this.contentRepository);

            this.topicSettingsViewModelProvider = topicSettingsViewModel;
        }

        /**
         * Sets the fragment's ViewModelFactory and returns the same fragment. Each inject builds a
         * new factory wrapper, but the wrapper still points at the providers set in initialize.
         */
        private ListFragment injectListFragment(ListFragment instance) {
            ListFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());

            return instance;
        }

        // Maps each view model class to the provider that creates it.
        private Map<Class<? extends ViewModel>, inject.Provider2<ViewModel>> viewModelMap() {
            // Holds 26 entries, which matches the size hint passed to builderWithExpectedSize.
            // GroupThemeViewModel's provider is created inline with no dependencies, and
            // AuthViewModel's provider comes from the outer component. Every other provider is a
            // field set in initialize. The raw Provider2 casts let the typed providers fit a map
            // whose values are declared as Provider2 of ViewModel. Adding a view model means
            // adding a put here, adding a provider assigned in initialize, and raising the size
            // hint.
            return ImmutableMap.<Class<? extends ViewModel>, inject.Provider2<ViewModel>>builderWithExpectedSize(26).put(WelcomeViewModel.class, (inject.Provider2) this.welcomeViewModel).put(RecorderViewModel.class, (inject.Provider2) this.recorderViewModel).put(PlaybackSettingsViewModel.class, (inject.Provider2) this.playbackSettingsViewModel).put(SplashViewModel.class, (inject.Provider2) this.splashViewModel).put(PromptViewModel.class, (inject.Provider2) this.promptViewModel).put(QrScanViewModel.class, (inject.Provider2) this.qrScanViewModel).put(UpsellViewModel.class, (inject.Provider2) this.upsellViewModel).put(ResponseDetailViewModel.class, (inject.Provider2) this.responseDetailViewModel).put(MixtapeViewModel.class, (inject.Provider2) this.mixtapeViewModel).put(GroupViewModel.class, (inject.Provider2) this.groupViewModel).put(ConsumptionViewModel.class, (inject.Provider2) this.consumptionViewModel).put(GroupThemeViewModel.class, (inject.Provider2) GroupThemeViewModelFactory.create()).put(GroupDetailViewModel.class, (inject.Provider2) this.groupDetailViewModel).put(GroupThemesViewModel.class, (inject.Provider2) this.groupThemesViewModel).put(ProfileViewModel.class, (inject.Provider2) this.profileViewModel).put(AccountViewModel.class, (inject.Provider2) this.accountViewModel).put(AuthenticationViewModel.class, (inject.Provider2) this.authenticationViewModelProvider).put(AuthViewModel.class, (inject.Provider2) ZenbelorAppComponent.this.authViewModelProvider).put(TopicFragmentViewModel.class, (inject.Provider2) this.topicFragmentViewModelProvider).put(ResponseViewModel.class, (inject.Provider2) this.responseViewModelProvider).put(RepliesViewModel.class, (inject.Provider2) this.repliesViewModelProvider).put(PlaybackViewModel.class, (inject.Provider2) this.playbackViewModelProvider).put(TopicViewModel.class, (inject.Provider2) this.topicViewModelProvider).put(TopicStickerViewModel.class, (inject.Provider2) this.topicStickerViewModelProvider).put(TopicLanguagesViewModel.class, (inject.Provider2) this.topicLanguagesViewModelProvider).put(TopicSettingsViewModel.class, (inject.Provider2) this.topicSettingsViewModelProvider).a();
        }

        /**
         * Injecting the same fragment twice replaces its view model factory with a new wrapper
         * built over the same providers.
         */
        @Override
        public void inject(ListFragment instance) {
            injectListFragment(instance);
        }
    }

    /**
     * Like the other builders in this class, this one wraps the given activity in a new injector
     * on every call and keeps no state.
     */
    private final class ConsumptionActivitySubcomponentBuilder implements ConsumptionActivitySubcomponent.Builder {
        @Override
        public ConsumptionActivitySubcomponent create(ConsumptionActivity instance) {
            Preconditions.b(instance);
            return new ConsumptionActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Same pattern as the builder above, but for AccountActivity.
     */
    private final class AccountActivitySubcomponentBuilder implements AccountActivitySubcomponent.AccountActivitySubcomponentBuilder {
        @Override
        public AccountActivitySubcomponent create(AccountActivity activity) {
            Preconditions.b(activity);
            return new AccountActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Returns a new dialog injector on each call. That injector keeps no reference to the dialog
     * it was created for.
     */
    private final class AuthenticationDialogSubcomponentBuilder implements AuthenticationDialogFragmentInjector.Builder {
        @Override
        public AuthenticationDialogFragmentInjector create(AuthenticationDialogFragment instance) {
            Preconditions.b(instance);
            return new AuthenticationDialogSubcomponent(instance);
        }
    }

    /**
     * Has no fields, and the constructor ignores the instance it receives. All of this injector's
     * work happens in inject.
     */
    private final class AuthenticationDialogSubcomponent implements AuthenticationDialogFragmentInjector {
        private AuthenticationDialogSubcomponent(AuthenticationDialogFragment instance) {
        }

        private AuthenticationDialogFragment injectAuthenticationDialogFragment(AuthenticationDialogFragment instance) {
            // Calls get() at inject time, so the dialog receives an AppPreferences value rather
            // than a provider. It gets whatever the outer provider returns when inject runs.
            AuthenticationDialogFragmentMembersInjector.injectAppPreferences(instance, ZenbelorAppComponent.this.repositoryProvider.get());
            return instance;
        }

        @Override
        public void inject(AuthenticationDialogFragment instance) {
            injectAuthenticationDialogFragment(instance);
        }
    }

    /**
     * Wraps the playback settings bottom sheet in a new injector on each call.
     */
    private final class PlaybackSettingsSubcomponentBuilder implements ZenbelorPlaybackSettingsInjector.Builder {
        @Override
        public ZenbelorPlaybackSettingsInjector create(ZenbelorPlaybackSettingsBottomSheetDialogFragment instance) {
            Preconditions.b(instance);
            return new PlaybackSettingsSubcomponent(instance);
        }
    }

    /**
     * Wraps the ProfileFragment in a new injector on each call. Profile data does not flow through
     * here, only the fragment reference.
     */
    private final class ProfileFragmentSubcomponentBuilder implements ProfileFragmentInjector.Builder {
        @Override
        public ProfileFragmentInjector create(ProfileFragment instance) {
            Preconditions.b(instance);
            return new ProfileSubcomponent(instance);
        }
    }

    /**
     * Wraps the AccountCreationFragment in a new injector on each call, following the same pattern
     * as the other builders.
     */
    private final class AccountCreationSubcomponentBuilder implements AccountCreationFragmentInjector.Builder {
        @Override
        public AccountCreationFragmentInjector create(AccountCreationFragment instance) {
            Preconditions.b(instance);
            return new AccountCreationSubcomponent(instance);
        }
    }
}
