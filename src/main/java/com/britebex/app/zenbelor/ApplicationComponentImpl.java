/*
 * Wires dependencies for the app's screens. The outer component holds Provider2 fields for shared
 * services and for per-screen subcomponent factories. Each nested factory checks that the fragment
 * is not null and builds a subcomponent, and calling inject on that subcomponent writes
 * dependencies into the fragment through its MembersInjector helper. The topic settings
 * subcomponent builds its repository and view-model providers once, in its constructor, on top of
 * the outer providers. On each injection it hands the fragment a ViewModelFactory backed by a map
 * from view-model class to provider. A subcomponent has to come from its factory's create before
 * inject can be called on it.
 */
package com.britebex.app.zenbelor;

import android.content.Context;

import com.zenbelor.api.GroupsApi;
import com.zenbelor.api.PlaybackApi;
import com.zenbelor.api.TopicsApi;
import com.zenbelor.core.auth.view.AccountCreationFragment;
import com.zenbelor.core.auth.viewmodel.AuthenticationViewModel;
import com.zenbelor.core.consumption.GridRepository;
import com.zenbelor.core.consumption.view.fragment.GroupFragment;
import com.zenbelor.core.consumption.viewmodel.GroupViewModel;
import com.zenbelor.core.consumption.viewmodel.RepliesViewModel;
import com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModel;
import com.zenbelor.core.consumption.viewmodel.ResponseViewModel;
import com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModel;
import com.zenbelor.core.database.ZenbelorDatabase;
import com.zenbelor.core.mixtapes.MixtapeRepository;
import com.zenbelor.core.profile.view.ProfileFragment;
import com.zenbelor.core.profile.viewmodel.ProfileViewModel;
import com.zenbelor.core.qr.AugmentedQrFragment;
import com.zenbelor.core.qr.PlainQrFragment;
import com.zenbelor.core.qr.QrScanViewModel;
import com.zenbelor.core.recorder.RecorderViewModel;
import com.zenbelor.core.repository.AppPreferences;
import com.zenbelor.core.repository.ResponseRepository;
import com.zenbelor.core.repository.StickerRepository;
import com.zenbelor.core.repository.UserRepository;
import com.zenbelor.core.topic.TopicSettingsFragment;
import com.zenbelor.core.util.ZenbelorPlaybackSettingsBottomSheetDialogFragment;
import com.zenbelor.core.welcome.WelcomeRepository;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import di.AccountActivitySubcomponent;
import di.AccountCreationFragmentSubcomponent;
import di.AddProfilePhotoFragmentSubcomponent;
import di.ApplicationModule;
import di.AugmentedQrFragmentSubcomponent;
import di.AuthContainerFragmentSubcomponent;
import di.AuthenticationDialogFragmentSubcomponent;
import com.britebex.app.zenbelor.AuthenticationFragmentSubcomponent;
import di.AutoSignInActivitySubcomponent;
import di.BrowseGridViewHolderSubcomponent;
import di.CardViewHolderSubcomponent;
import di.ConsumptionActivitySubcomponent;
import di.ConsumptionListActivitySubcomponent;
import app.di.DatabaseModule;
import di.DisplayNameFragmentSubcomponent;
import di.EmptyItemFragmentSubcomponent;
import di.FeedFragmentSubcomponent;
import di.GridGroupItemFragmentSubcomponent;
import app.di.GroupFragmentSubcomponent;
import di.GroupSettingsFragmentSubcomponent;
import com.britebex.app.zenbelor.LanguagePickerFragmentSubcomponent;
import app.di.MixtapeActivitySubcomponent;
import di.MixtapeFragmentSubcomponent;
import di.PlainQrFragmentSubcomponent;
import di.PlaybackSettingsFragmentSubcomponent;
import di.ProfileFragmentSubcomponent;
import di.RepliesBottomSheetSubcomponent;
import di.ResponseBottomSheetSubcomponent;
import com.britebex.app.zenbelor.SettingsFragmentSubcomponent;
import di.StickerPickerFragmentSubcomponent;
import di.TopicDetailsEntryFragmentSubcomponent;
import di.TopicEditFragmentSubcomponent;
import com.britebex.app.zenbelor.TopicFragmentSubcomponent;
import di.TopicSettingsFragmentSubcomponent;
import di.UploadServiceSubcomponent;
import com.britebex.app.zenbelor.WelcomeActivitySubcomponent;
import di.WelcomeFragmentSubcomponent;
import inject.Provider2;

/**
 * Implements ApplicationComponent by keeping one Provider2 field for each shared dependency or
 * subcomponent factory, and nests the factory and subcomponent classes that read those fields.
 */
public final class ApplicationComponentImpl implements ApplicationComponent {
	/**
	 * The nested classes are inner (non-static) classes, so they reach these fields through
	 * ApplicationComponentImpl.this. Every subcomponent created from one component instance
	 * therefore draws from the same provider objects.
	 */
	private Provider2<TopicDetailsEntryFragmentSubcomponent.Factory> topicDetailsEntryFragmentSubcomponentFactoryProvider;
	private Provider2<BrowseGridViewHolderSubcomponent.Factory> browseGridViewHolderSubcomponentFactoryProvider;
	private Provider2<CardViewHolderSubcomponent.Factory> cardViewHolderSubcomponentFactoryProvider;
	private Provider2<GroupFragmentSubcomponent.Factory> groupFragmentSubcomponentFactoryProvider;
	private Provider2<GroupSettingsFragmentSubcomponent.Factory> groupSettingsFragmentSubcomponentFactoryProvider;
	private Provider2<TopicEditFragmentSubcomponent.Factory> topicEditFragmentSubcomponentFactoryProvider;
	private Provider2<SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;
	private Provider2<MixtapeFragmentSubcomponent.Factory> mixtapeFragmentSubcomponentFactoryProvider;
	private Provider2<TopicSettingsFragmentSubcomponent.Factory> topicSettingsFragmentSubcomponentFactoryProvider;
	/**
	 * Feeds the four upload helpers and the onboarding repository built in the topic settings
	 * wiring.
	 */
	private Provider2<Context> contextProvider;
	private Provider2<ZenbelorDatabase> zenbelorDatabaseProvider;
	/**
	 * This is the most widely shared dependency here. The authentication dialog reads it on every
	 * injection, and most view-model factories in the topic settings wiring take it.
	 */
	private Provider2<AppPreferences> appPreferencesProvider;
	private Provider2<UserRepository> userRepositoryProvider;
	private Provider2<GroupsApi> groupsApiProvider;
	private Provider2<com.zenbelor.core.util.NetworkStatus> networkStatusProvider;
	private Provider2<FeedFragmentSubcomponent.Factory> feedFragmentSubcomponentFactoryProvider;
	private Provider2<storage.StorageManager> storageManagerProvider;
	private Provider2<TopicFragmentSubcomponent.Factory> topicFragmentSubcomponentFactoryProvider;
	private Provider2<RepliesBottomSheetSubcomponent.Factory> repliesBottomSheetSubcomponentFactoryProvider;
	private Provider2<ResponseRepository> responseRepositoryProvider;
	private Provider2<ResponseBottomSheetSubcomponent.Factory> responseBottomSheetSubcomponentFactoryProvider;
	private Provider2<GridRepository> gridRepositoryProvider;
	private Provider2<StickerPickerFragmentSubcomponent.Factory> stickerPickerFragmentSubcomponentFactoryProvider;
	private Provider2<TopicsApi> topicsApiProvider;
	private Provider2<ConsumptionActivitySubcomponent.Factory> consumptionActivitySubcomponentFactoryProvider;
	private Provider2<MixtapeRepository> mixtapeRepositoryProvider;
	private Provider2<LanguagePickerFragmentSubcomponent.Factory> languagePickerFragmentSubcomponentFactoryProvider;
	private Provider2<com.zenbelor.api.ProfilesApi> profilesApiProvider;
	private Provider2<AuthenticationFragmentSubcomponent.Factory> authenticationFragmentSubcomponentFactoryProvider;
	private Provider2<AuthContainerFragmentSubcomponent.Factory> authContainerFragmentSubcomponentFactoryProvider;
	private Provider2<com.zenbelor.api.UploadApi> uploadApiProvider;
	private Provider2<AccountActivitySubcomponent.Factory> accountActivitySubcomponentFactoryProvider;
	private Provider2<MixtapeActivitySubcomponent.Factory> mixtapeActivitySubcomponentFactoryProvider;
	private Provider2<WelcomeRepository> welcomeRepositoryProvider;
	private Provider2<AuthenticationDialogFragmentSubcomponent.Factory> authenticationDialogFragmentSubcomponentFactoryProvider;
	/**
	 * Unlike the other view-model providers mapped for topic settings, this one is held by the
	 * outer component rather than built in the subcomponent's initialize step. It must be non-null
	 * before the first topic settings injection, because the map builder rejects null values.
	 */
	private Provider2<com.zenbelor.core.auth.viewmodel.SignInViewModel> signInViewModelProvider;
	private Provider2<WelcomeActivitySubcomponent.Factory> welcomeActivitySubcomponentFactoryProvider;
	private Provider2<PlaybackApi> playbackApiProvider;
	private Provider2<WelcomeFragmentSubcomponent.Factory> welcomeFragmentSubcomponentFactoryProvider;
	private Provider2<AutoSignInActivitySubcomponent.Factory> autoSignInActivitySubcomponentFactoryProvider;
	private Provider2<UploadServiceSubcomponent.Factory> uploadServiceSubcomponentFactoryProvider;
	private Provider2<PlainQrFragmentSubcomponent.Factory> plainQrFragmentSubcomponentFactoryProvider;
	private Provider2<StickerRepository> stickerRepositoryProvider;
	private Provider2<AugmentedQrFragmentSubcomponent.Factory> augmentedQrFragmentSubcomponentFactoryProvider;
	private Provider2<PlaybackSettingsFragmentSubcomponent.Factory> playbackSettingsFragmentSubcomponentFactoryProvider;
	private Provider2<ConsumptionListActivitySubcomponent.Factory> consumptionListActivitySubcomponentFactoryProvider;
	private Provider2<DisplayNameFragmentSubcomponent.Factory> displayNameFragmentSubcomponentFactoryProvider;
	private Provider2<EmptyItemFragmentSubcomponent.Factory> emptyItemFragmentSubcomponentFactoryProvider;
	private Provider2<AddProfilePhotoFragmentSubcomponent.Factory> addProfilePhotoFragmentSubcomponentFactoryProvider;
	private Provider2<GridGroupItemFragmentSubcomponent.Factory> gridGroupItemFragmentSubcomponentFactoryProvider;
	private final ApplicationModule applicationModule;
	private final DatabaseModule databaseModule;

	/**
	 * Factory for the account-creation subcomponent. Like the other builders here, it holds no
	 * state: it validates its argument and constructs a new subcomponent on each call.
	 */
	private final class AccountCreationSubcomponentBuilder implements AccountCreationFragmentSubcomponent.Factory {
		@Override
		public AccountCreationFragmentSubcomponent create(AccountCreationFragment fragment) {
			// Dagger's Preconditions.checkNotNull throws NullPointerException on a null fragment,
			// so a bad call fails here instead of later inside the subcomponent.
			dagger.internal.Preconditions.checkNotNull(fragment);
			return new AccountCreationSubcomponent(fragment);
		}
	}

	/**
	 * Follows the same create pattern for the profile screen: a null check, then a fresh
	 * ProfileSubcomponent on every call.
	 */
	private final class ProfileSubcomponentBuilder implements ProfileFragmentSubcomponent.Factory {
		@Override
		public ProfileFragmentSubcomponent create(ProfileFragment fragment) {
			dagger.internal.Preconditions.checkNotNull(fragment);
			return new ProfileSubcomponent(fragment);
		}
	}

	/**
	 * Returns a GroupFragmentComponent, which must be assignable to GroupFragmentSubcomponent to
	 * compile here. Each create call yields a new instance.
	 */
	private final class GroupFragmentSubcomponentBuilder implements GroupFragmentSubcomponent.Factory {
		@Override
		public GroupFragmentSubcomponent create(GroupFragment fragment) {
			dagger.internal.Preconditions.checkNotNull(fragment);
			return new GroupFragmentComponent(fragment);
		}
	}

	/**
	 * The playback settings factory takes the bottom-sheet dialog fragment type, because that is
	 * the parameter type its subcomponent interface declares for create.
	 */
	private final class PlaybackSettingsSubcomponentBuilder implements PlaybackSettingsFragmentSubcomponent.Factory {
		@Override
		public PlaybackSettingsFragmentSubcomponent create(ZenbelorPlaybackSettingsBottomSheetDialogFragment fragment) {
			dagger.internal.Preconditions.checkNotNull(fragment);
			return new PlaybackSettingsSubcomponent(fragment);
		}
	}

	/**
	 * The augmented and plain QR screens get separate factories because each subcomponent
	 * interface declares create for its own fragment class.
	 */
	private final class AugmentedQrSubcomponentBuilder implements AugmentedQrFragmentSubcomponent.Factory {
		@Override
		public AugmentedQrFragmentSubcomponent create(AugmentedQrFragment fragment) {
			dagger.internal.Preconditions.checkNotNull(fragment);
			return new AugmentedQrSubcomponent(fragment);
		}
	}

	/**
	 * Builds a fresh PlainQrSubcomponent for each fragment after the same null check.
	 */
	private final class PlainQrSubcomponentBuilder implements PlainQrFragmentSubcomponent.Factory {
		@Override
		public PlainQrFragmentSubcomponent create(PlainQrFragment fragment) {
			dagger.internal.Preconditions.checkNotNull(fragment);
			return new PlainQrSubcomponent(fragment);
		}
	}

	/**
	 * Subcomponent for the authentication dialog. It has no fields, so every inject call fetches
	 * AppPreferences anew from the outer provider rather than holding a value captured at
	 * creation.
	 */
	private final class AuthenticationDialogSubcomponent implements AuthenticationDialogFragmentSubcomponent {
		/**
		 * Writes the preferences into the fragment through its MembersInjector helper. It then
		 * returns the same fragment object, which the inject method discards.
		 */
		private AuthenticationDialogFragment injectAuthenticationDialogFragment(AuthenticationDialogFragment fragment) {
			com.zenbelor.core.welcome.view.AuthenticationDialogFragment_MembersInjector.injectAppPreferences(fragment,
					ApplicationComponentImpl.this.appPreferencesProvider.get());
			return fragment;
		}

		@Override
		public void inject(AuthenticationDialogFragment fragment) {
			injectAuthenticationDialogFragment(fragment);
		}

		/**
		 * Accepts the fragment only to match the factory's create signature and stores nothing.
		 * The inject method works on whatever fragment it is given.
		 */
		private AuthenticationDialogSubcomponent(AuthenticationDialogFragment fragment) {
		}
	}

	/**
	 * Builds a new dialog subcomponent per call after rejecting a null fragment.
	 */
	private final class AuthenticationDialogSubcomponentBuilder implements AuthenticationDialogFragmentSubcomponent.Factory {
		@Override
		public AuthenticationDialogFragmentSubcomponent create(AuthenticationDialogFragment fragment) {
			dagger.internal.Preconditions.checkNotNull(fragment);
			return new AuthenticationDialogSubcomponent(fragment);
		}
	}

	/**
	 * Subcomponent for the topic settings screen. It wires its own repository and view-model
	 * providers once per instance, layered on the outer component's shared providers, and serves
	 * them to the fragment through a view-model factory.
	 */
	private final class TopicSettingsSubcomponentImpl implements TopicSettingsFragmentSubcomponent {
		/**
		 * These provider fields stay null until the constructor runs initialize. The viewModelMap
		 * method reads them, so the map can only be built after construction finishes.
		 */
		private Provider2<AuthenticationViewModel> authViewModel;
		private Provider2<TopicFragmentViewModel> topicFragmentViewModel;
		private Provider2<ResponseViewModel> responseViewModel;
		private Provider2<RepliesViewModel> repliesViewModel;
		private Provider2<com.zenbelor.core.playback.PlaybackViewModel> playbackViewModel;
		private Provider2<com.zenbelor.core.topic.TopicEditViewModel> topicEditViewModel;
		private Provider2<com.zenbelor.core.topic.StickerPickerViewModel> stickerPickerViewModel;
		private Provider2<com.zenbelor.core.topic.TopicLanguagesViewModel> topicLanguagesViewModel;
		private Provider2<com.zenbelor.core.topic.TopicSettingsViewModel> topicSettingsViewModel;
		private Provider2<com.zenbelor.core.repository.CacheRepository> cacheRepository;
		private Provider2<com.zenbelor.core.repository.GroupsRepository> groupsRepository;
		private Provider2<onboarding.OnboardingRepository> onboardingRepository;
		private Provider2<home.HomeViewModel> homeViewModel;
		private Provider2<com.zenbelor.core.recorder.upload.VideoUploader> videoUploader;
		private Provider2<com.zenbelor.core.recorder.upload.ThumbnailUploader> thumbnailUploader;
		private Provider2<com.zenbelor.core.recorder.upload.VideoCompressor> videoCompressor;
		private Provider2<com.zenbelor.core.recorder.upload.FileUploadManager> fileUploadManager;
		private Provider2<storage.StorageHelper> storageHelper;
		private Provider2<RecorderViewModel> recorderViewModel;
		private Provider2<com.zenbelor.core.util.ResponseShareViewModel> responseShareViewModel;
		private Provider2<com.zenbelor.core.onboarding.splash.SplashViewModel> splashViewModel;
		private Provider2<com.zenbelor.core.onboarding.prompt.PromptViewModel> promptViewModel;
		private Provider2<QrScanViewModel> qrScanViewModel;
		private Provider2<settings.SettingsViewModel> settingsViewModel;
		private Provider2<com.zenbelor.core.repository.TopicRepository> topicRepository;
		private Provider2<ResponseDetailViewModel> responseDetailViewModel;
		private Provider2<com.zenbelor.core.mixtapes.MixtapeViewModel> mixtapeViewModel;
		private Provider2<GroupViewModel> groupViewModel;
		private Provider2<com.zenbelor.core.consumption.view.ResponsePagerViewModel> responsePagerViewModel;
		private Provider2<com.zenbelor.core.recorder.upload.ImageUploader> imageUploader;
		private Provider2<com.zenbelor.core.repository.ProfileRepository> profileRepository;
		private Provider2<com.zenbelor.core.group.GroupMembersViewModel> groupMembersViewModel;
		private Provider2<com.zenbelor.core.group.GroupSettingsViewModel> groupSettingsViewModel;
		private Provider2<ProfileViewModel> profileViewModel;
		private Provider2<com.zenbelor.core.profile.viewmodel.EditProfileViewModel> editProfileViewModel;

		/**
		 * Creates a new ViewModelFactory, wrapping a freshly built map, on every call. The
		 * providers inside the map are the same objects stored by initialize, so only the wrapper
		 * objects are new for each injection.
		 */
		private viewmodelfactory.ViewModelFactory viewModelFactory() {
			return new viewmodelfactory.ViewModelFactory(viewModelMap());
		}

		/**
		 * Order matters here: each provider is assigned before any create call that takes it. For
		 * example, cacheRepository, groupsRepository and onboardingRepository come before
		 * homeViewModel, and imageUploader comes before profileRepository, which comes before
		 * groupMembersViewModel, profileViewModel and topicEditViewModel. Moving a line above its
		 * inputs would pass a still-null field into create.
		 */
		private void initialize(TopicSettingsFragment fragment) {
			// This single provider is shared by homeViewModel and by the response, group,
			// topic-fragment and replies view models, so they all receive the same provider
			// object.
			cacheRepository = com.zenbelor.core.repository.CacheRepository_Factory.create(ApplicationComponentImpl.this.appPreferencesProvider,
					ApplicationComponentImpl.this.zenbelorDatabaseProvider, dispatchers.DispatcherProvider_Factory.create(),
					ApplicationComponentImpl.this.appPreferencesProvider);
			// Wraps only the groups API provider and is passed to most of the consumption, group
			// and playback view models below.
			groupsRepository = com.zenbelor.core.repository.GroupsRepository_Factory.create(ApplicationComponentImpl.this.groupsApiProvider);
			onboardingRepository = onboarding.OnboardingRepository_Factory.create(ApplicationComponentImpl.this.appPreferencesProvider,
					ApplicationComponentImpl.this.contextProvider);
			homeViewModel = home.HomeViewModel_Factory.create(ApplicationComponentImpl.this.welcomeRepositoryProvider, cacheRepository,
					groupsRepository, onboardingRepository, ApplicationComponentImpl.this.appPreferencesProvider,
					ApplicationComponentImpl.this.networkStatusProvider);
			// Each of the four upload helpers takes only the context provider. Three of them
			// (videoCompressor, fileUploadManager and storageHelper) are reused later by
			// repliesViewModel.
			videoUploader = com.zenbelor.core.recorder.upload.VideoUploader_Factory.create(ApplicationComponentImpl.this.contextProvider);
			thumbnailUploader = com.zenbelor.core.recorder.upload.ThumbnailUploader_Factory.create(ApplicationComponentImpl.this.contextProvider);
			videoCompressor = com.zenbelor.core.recorder.upload.VideoCompressor_Factory.create(ApplicationComponentImpl.this.contextProvider);
			fileUploadManager = com.zenbelor.core.recorder.upload.FileUploadManager_Factory.create(ApplicationComponentImpl.this.contextProvider);
			storageHelper = storage.StorageHelper_Factory.create(ApplicationComponentImpl.this.storageManagerProvider);
			// Takes every upload helper, plus UploadSettings and dispatcher factories whose create
			// results are passed straight in. Those two inputs are not kept in fields, so no other
			// provider here shares them.
			recorderViewModel = com.zenbelor.core.recorder.RecorderViewModel_Factory.create(videoUploader, thumbnailUploader, videoCompressor,
					fileUploadManager, storageHelper, com.zenbelor.core.recorder.upload.UploadSettings_Factory.create(),
					dispatchers.DispatcherProvider_Factory.create(), ApplicationComponentImpl.this.appPreferencesProvider);
			responseShareViewModel = com.zenbelor.core.util.ResponseShareViewModel_Factory.create(ApplicationComponentImpl.this.responseRepositoryProvider,
					ApplicationComponentImpl.this.appPreferencesProvider);
			// splashViewModel and promptViewModel reuse the onboardingRepository provider built
			// above, so both read from one provider object.
			splashViewModel = com.zenbelor.core.onboarding.splash.SplashViewModel_Factory.create(ApplicationComponentImpl.this.welcomeRepositoryProvider,
					ApplicationComponentImpl.this.userRepositoryProvider, onboardingRepository);
			promptViewModel = com.zenbelor.core.onboarding.prompt.PromptViewModel_Factory.create(onboardingRepository);
			qrScanViewModel = com.zenbelor.core.qr.QrScanViewModel_Factory.create(ApplicationComponentImpl.this.appPreferencesProvider);
			settingsViewModel = settings.SettingsViewModel_Factory.create(ApplicationComponentImpl.this.appPreferencesProvider);
			// Assigned before responseDetailViewModel, the first view model that needs it. It is
			// also the only input to the topic languages and topic settings view models.
			topicRepository = com.zenbelor.core.repository.TopicRepository_Factory.create(ApplicationComponentImpl.this.topicsApiProvider);
			responseDetailViewModel = com.zenbelor.core.consumption.viewmodel.ResponseDetailViewModel_Factory.create(cacheRepository,
					ApplicationComponentImpl.this.gridRepositoryProvider, dispatchers.DispatcherProvider_Factory.create(),
					ApplicationComponentImpl.this.appPreferencesProvider, ApplicationComponentImpl.this.responseRepositoryProvider, groupsRepository,
					topicRepository, ApplicationComponentImpl.this.userRepositoryProvider);
			mixtapeViewModel = com.zenbelor.core.mixtapes.MixtapeViewModel_Factory.create(ApplicationComponentImpl.this.mixtapeRepositoryProvider,
					ApplicationComponentImpl.this.appPreferencesProvider);
			// groupViewModel and topicFragmentViewModel are the only view models in this wiring
			// that take the database provider directly. Elsewhere the database is reached through
			// cacheRepository.
			groupViewModel = com.zenbelor.core.consumption.viewmodel.GroupViewModel_Factory.create(ApplicationComponentImpl.this.gridRepositoryProvider,
					cacheRepository, dispatchers.DispatcherProvider_Factory.create(), ApplicationComponentImpl.this.appPreferencesProvider,
					ApplicationComponentImpl.this.responseRepositoryProvider, groupsRepository,
					ApplicationComponentImpl.this.zenbelorDatabaseProvider, topicRepository, ApplicationComponentImpl.this.userRepositoryProvider);
			// Gets a FeedMapper factory created inline rather than held in a field.
			responsePagerViewModel = com.zenbelor.core.consumption.view.ResponsePagerViewModel_Factory.create(
					ApplicationComponentImpl.this.appPreferencesProvider, ApplicationComponentImpl.this.responseRepositoryProvider,
					com.zenbelor.core.feed.FeedMapper_Factory.create());
			// Built from the outer upload API provider, and used here only as an input to
			// profileRepository.
			imageUploader = com.zenbelor.core.recorder.upload.ImageUploader_Factory.create(ApplicationComponentImpl.this.uploadApiProvider);
			profileRepository = com.zenbelor.core.repository.ProfileRepository_Factory.create(ApplicationComponentImpl.this.profilesApiProvider,
					imageUploader);
			groupMembersViewModel = com.zenbelor.core.group.GroupMembersViewModel_Factory.create(groupsRepository, profileRepository);
			groupSettingsViewModel = com.zenbelor.core.group.GroupSettingsViewModel_Factory.create(groupsRepository);
			profileViewModel = com.zenbelor.core.profile.viewmodel.ProfileViewModel_Factory.create(ApplicationComponentImpl.this.userRepositoryProvider,
					profileRepository);
			editProfileViewModel = com.zenbelor.core.profile.viewmodel.EditProfileViewModel_Factory.create(
					ApplicationComponentImpl.this.userRepositoryProvider);
			// This and the view models after it are assigned last, once every repository they take
			// already holds a provider.
			authViewModel = com.zenbelor.core.auth.viewmodel.AuthenticationViewModel_Factory.create(ApplicationComponentImpl.this.userRepositoryProvider);
			topicFragmentViewModel = com.zenbelor.core.consumption.viewmodel.TopicFragmentViewModel_Factory.create(
					ApplicationComponentImpl.this.appPreferencesProvider, cacheRepository, ApplicationComponentImpl.this.gridRepositoryProvider,
					dispatchers.DispatcherProvider_Factory.create(), ApplicationComponentImpl.this.responseRepositoryProvider, groupsRepository,
					topicRepository, ApplicationComponentImpl.this.zenbelorDatabaseProvider, ApplicationComponentImpl.this.userRepositoryProvider);
			responseViewModel = com.zenbelor.core.consumption.viewmodel.ResponseViewModel_Factory.create(cacheRepository,
					ApplicationComponentImpl.this.gridRepositoryProvider, dispatchers.DispatcherProvider_Factory.create(),
					ApplicationComponentImpl.this.appPreferencesProvider, ApplicationComponentImpl.this.responseRepositoryProvider, groupsRepository,
					topicRepository, ApplicationComponentImpl.this.userRepositoryProvider);
			// Has the widest input list: the compression, storage and upload helpers, combined
			// with the same repositories that responseViewModel receives.
			repliesViewModel = com.zenbelor.core.consumption.viewmodel.RepliesViewModel_Factory.create(videoCompressor, storageHelper,
					fileUploadManager, cacheRepository, ApplicationComponentImpl.this.gridRepositoryProvider,
					dispatchers.DispatcherProvider_Factory.create(), ApplicationComponentImpl.this.appPreferencesProvider,
					ApplicationComponentImpl.this.responseRepositoryProvider, groupsRepository, topicRepository,
					ApplicationComponentImpl.this.userRepositoryProvider);
			// Combines the outer playback API provider with the groups and topic repositories
			// built above.
			playbackViewModel = com.zenbelor.core.playback.PlaybackViewModel_Factory.create(ApplicationComponentImpl.this.appPreferencesProvider,
					ApplicationComponentImpl.this.playbackApiProvider, groupsRepository, topicRepository);
			topicEditViewModel = com.zenbelor.core.topic.TopicEditViewModel_Factory.create(ApplicationComponentImpl.this.userRepositoryProvider,
					profileRepository, topicRepository);
			// Depends only on the outer sticker repository provider.
			stickerPickerViewModel = com.zenbelor.core.topic.StickerPickerViewModel_Factory.create(ApplicationComponentImpl.this.stickerRepositoryProvider);
			topicLanguagesViewModel = com.zenbelor.core.topic.TopicLanguagesViewModel_Factory.create(topicRepository);
			topicSettingsViewModel = com.zenbelor.core.topic.TopicSettingsViewModel_Factory.create(topicRepository);
		}

		/**
		 * Writes a ViewModelFactory backed by the class-to-provider map into the fragment through
		 * its MembersInjector. The fragment is otherwise unchanged, and the same object is
		 * returned.
		 */
		private TopicSettingsFragment injectTopicSettingsFragment(TopicSettingsFragment fragment) {
			com.zenbelor.core.topic.TopicSettingsFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
			return fragment;
		}

		// View-model class to provider map backing the fragment's view-model factory.
		@SuppressWarnings({"rawtypes", "unchecked"})
		private Map<Class<? extends androidx.lifecycle.ViewModel>, Provider2<androidx.lifecycle.ViewModel>> viewModelMap() {
			// The raw (Provider2) casts are needed because, under Java generics, a Provider2 of a
			// concrete view model is not a Provider2 of ViewModel, hence the suppressed warnings.
			// The expected size 26 matches the 26 put calls. Guava's builder rejects null values,
			// and build throws on a duplicate key, so every provider must be set and each class
			// listed once. GroupJoinViewModel's provider is created inline, so each map build gets
			// a new one.
			return ImmutableMap.<Class<? extends androidx.lifecycle.ViewModel>, Provider2<androidx.lifecycle.ViewModel>>builderWithExpectedSize(26)
					.put(home.HomeViewModel.class, (Provider2) homeViewModel).put(RecorderViewModel.class, (Provider2) recorderViewModel)
					.put(com.zenbelor.core.util.ResponseShareViewModel.class, (Provider2) responseShareViewModel)
					.put(com.zenbelor.core.onboarding.splash.SplashViewModel.class, (Provider2) splashViewModel)
					.put(com.zenbelor.core.onboarding.prompt.PromptViewModel.class, (Provider2) promptViewModel)
					.put(QrScanViewModel.class, (Provider2) qrScanViewModel)
					.put(settings.SettingsViewModel.class, (Provider2) settingsViewModel)
					.put(ResponseDetailViewModel.class, (Provider2) responseDetailViewModel)
					.put(com.zenbelor.core.mixtapes.MixtapeViewModel.class, (Provider2) mixtapeViewModel)
					.put(GroupViewModel.class, (Provider2) groupViewModel)
					.put(com.zenbelor.core.consumption.view.ResponsePagerViewModel.class, (Provider2) responsePagerViewModel)
					.put(com.zenbelor.core.group.GroupJoinViewModel.class, (Provider2) com.zenbelor.core.group.GroupJoinViewModel_Factory.create())
					.put(com.zenbelor.core.group.GroupMembersViewModel.class, (Provider2) groupMembersViewModel)
					.put(com.zenbelor.core.group.GroupSettingsViewModel.class, (Provider2) groupSettingsViewModel)
					.put(ProfileViewModel.class, (Provider2) profileViewModel)
					.put(com.zenbelor.core.profile.viewmodel.EditProfileViewModel.class, (Provider2) editProfileViewModel)
					.put(AuthenticationViewModel.class, (Provider2) authViewModel)
					.put(com.zenbelor.core.auth.viewmodel.SignInViewModel.class, (Provider2) ApplicationComponentImpl.this.signInViewModelProvider)
					.put(TopicFragmentViewModel.class, (Provider2) topicFragmentViewModel)
					.put(ResponseViewModel.class, (Provider2) responseViewModel)
					.put(RepliesViewModel.class, (Provider2) repliesViewModel)
					.put(com.zenbelor.core.playback.PlaybackViewModel.class, (Provider2) playbackViewModel)
					.put(com.zenbelor.core.topic.TopicEditViewModel.class, (Provider2) topicEditViewModel)
					.put(com.zenbelor.core.topic.StickerPickerViewModel.class, (Provider2) stickerPickerViewModel)
					.put(com.zenbelor.core.topic.TopicLanguagesViewModel.class, (Provider2) topicLanguagesViewModel)
					.put(com.zenbelor.core.topic.TopicSettingsViewModel.class, (Provider2) topicSettingsViewModel).build();
		}

		/**
		 * Entry point for callers. It delegates to injectTopicSettingsFragment and ignores the
		 * returned fragment.
		 */
		@Override
		public void inject(TopicSettingsFragment fragment) {
			injectTopicSettingsFragment(fragment);
		}

		/**
		 * Running initialize here ensures every provider field is set before inject or
		 * viewModelMap can be reached.
		 */
		private TopicSettingsSubcomponentImpl(TopicSettingsFragment fragment) {
			initialize(fragment);
		}
	}

	/**
	 * Creates a new TopicSettingsSubcomponentImpl per call. Each topic settings fragment therefore
	 * gets its own cacheRepository, groupsRepository and view-model providers, while the outer
	 * component's providers stay shared across them.
	 */
	private final class TopicSettingsSubcomponentBuilder implements TopicSettingsFragmentSubcomponent.Factory {
		@Override
		public TopicSettingsFragmentSubcomponent create(TopicSettingsFragment fragment) {
			// A null fragment is rejected here, before initialize builds any providers.
			dagger.internal.Preconditions.checkNotNull(fragment);
			return new TopicSettingsSubcomponentImpl(fragment);
		}
	}
}
