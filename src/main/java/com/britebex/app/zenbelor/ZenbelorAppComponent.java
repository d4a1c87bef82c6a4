/*
 * Builds the app's dependency graph. A builder gathers three modules: a DatabaseModule the caller
 * must supply, plus an UploadModule and a NetworkModule that are created when not set. It hands
 * them to the component. The component keeps suppliers for injector factories and for services
 * such as the database, preferences, HTTP clients, Retrofit instances, APIs and repositories. When
 * injectApp runs, it builds a DispatchingAndroidInjector from a map of 40 Android classes to their
 * factory suppliers and stores it on the app, so each of those classes can later get its own
 * injector. Two helpers build a MediaHelperProvider from the database and an UploadApi from the
 * upload module.
 */
package com.britebex.app.zenbelor;

import android.content.Context;

import com.zenbelor.api.ApiClient;
import com.zenbelor.api.ApiClientHolder;
import com.zenbelor.api.ApiConfig;
import com.zenbelor.api.ApiService;
import com.zenbelor.api.MixtapeApi;
import com.zenbelor.api.ResponseApi;
import com.zenbelor.api.StickerApi;
import com.zenbelor.api.UploadApi;
import com.zenbelor.core.auth.view.AccountCreationFragment;
import com.zenbelor.core.auth.view.AuthenticationFragment;
import com.zenbelor.core.auth.viewmodel.AuthViewModel;
import com.zenbelor.core.consumption.GridRepository;
import com.zenbelor.core.consumption.view.ConsumptionActivity;
import com.zenbelor.core.consumption.view.RepliesBottomSheet;
import com.zenbelor.core.consumption.view.ResponseBottomSheet;
import com.zenbelor.core.consumption.view.fragment.FeedFragment;
import com.zenbelor.core.consumption.view.fragment.GroupFragment;
import com.zenbelor.core.consumption.view.fragment.ResponseDetailFragment;
import com.zenbelor.core.consumption.view.fragment.TopicFragment;
import com.zenbelor.core.database.ZenbelorDatabase;
import com.zenbelor.core.group.GroupCreationActivity;
import com.zenbelor.core.group.GroupDetailsEntryFragment;
import com.zenbelor.core.group.GroupThemePickerFragment;
import com.zenbelor.core.help.SupportActivity;
import com.zenbelor.core.mixtapes.ListFragment;
import com.zenbelor.core.mixtapes.MixtapeActivity;
import com.zenbelor.core.mixtapes.MixtapeRepository;
import com.zenbelor.core.mixtapes.PlayerFragment;
import com.zenbelor.core.onboarding.prompt.ReviewAppDialogFragment;
import com.zenbelor.core.onboarding.splash.SplashActivity;
import com.zenbelor.core.playback.FullscreenMediaFragment;
import com.zenbelor.core.profile.view.AccountActivity;
import com.zenbelor.core.profile.view.ProfileFragment;
import com.zenbelor.core.qr.AugmentedQrFragment;
import com.zenbelor.core.qr.PlainQrFragment;
import com.zenbelor.core.qr.QrScanActivity;
import com.zenbelor.core.recorder.RecorderActivity;
import com.zenbelor.core.recorder.ResponseInfoFragment;
import com.zenbelor.core.recorder.ResponseUploadConfirmationFragment;
import com.zenbelor.core.recorder.ResponseUploadFragment;
import com.zenbelor.core.recorder.upload.ResponseUploadService;
import com.zenbelor.core.recorder.upload.job.ResponseUploadJobService;
import com.zenbelor.core.repository.AppPreferences;
import com.zenbelor.core.repository.ResponseRepository;
import com.zenbelor.core.repository.StickerLocalStore;
import com.zenbelor.core.repository.StickerRemoteStore;
import com.zenbelor.core.repository.StickerRepository;
import com.zenbelor.core.repository.UserRepository;
import com.zenbelor.core.settings.SettingsFragment;
import com.zenbelor.core.settings.view.DisplayNameFragment;
import com.zenbelor.core.settings.view.SettingsActivity;
import com.zenbelor.core.topic.LanguagePickerFragment;
import com.zenbelor.core.topic.StickerPickerFragment;
import com.zenbelor.core.topic.TopicDetailsEntryFragment;
import com.zenbelor.core.topic.TopicSettingsFragment;
import com.zenbelor.core.util.ZenbelorPlaybackSettingsBottomSheetDialogFragment;
import com.zenbelor.core.util.NetworkMonitor;
import com.zenbelor.core.welcome.WelcomeRepository;
import com.zenbelor.core.welcome.api.WelcomeApiInteractor;
import com.zenbelor.core.welcome.view.AuthenticationDialogFragment;
import com.zenbelor.core.welcome.view.WelcomeActivity;

import di.AccountActivitySubcomponent;
import app.di.AccountCreationFragmentInjector;
import app.di.AugmentedQrFragmentInjector;
import app.di.AuthenticationDialogFragmentInjector;
import app.di.AuthenticationFragmentInjector;
import di.ConsumptionActivitySubcomponent;
import app.di.DatabaseModule;
import app.di.DisplayNameFragmentInjector;
import app.di.FeedFragmentInjector;
import app.di.ZenbelorPlaybackSettingsInjector;
import di.FullscreenMediaFragmentInjector;
import di.GroupCreationActivityInjector;
import app.di.GroupFragmentSubcomponent;
import app.di.GroupSubcomponent;
import app.di.GroupThemePickerFragmentInjector;
import app.di.LanguagePickerFragmentInjector;
import di.ListFragmentInjector;
import app.di.MixtapeActivitySubcomponent;
import app.di.NetworkModule;
import app.di.PlainQrSubcomponent;
import di.PlayerFragmentInjector;
import app.di.ProfileFragmentInjector;
import di.QrScanActivityInjector;
import di.RecorderActivityInjector;
import app.di.RepliesBottomSheetInjector;
import app.di.ResponseBottomSheetInjector;
import di.ResponseDetailFragmentInjector;
import di.ResponseInfoFragmentInjector;
import di.ResponseUploadConfirmationFragmentInjector;
import di.ResponseUploadFragmentInjector;
import com.britebex.app.zenbelor.ResponseUploadJobInjector;
import app.di.ResponseUploadServiceInjector;
import di.ReviewAppDialogFragmentInjector;
import app.di.SessionStoreFactory;
import di.SettingsActivityInjector;
import di.SettingsFragmentInjector;
import com.britebex.app.zenbelor.SplashActivityInjector;
import app.di.StickerPickerFragmentInjector;
import di.SupportActivityInjector;
import app.di.TopicDetailsEntryFragmentInjector;
import app.di.TopicFragmentInjector;
import app.di.TopicSettingsFragmentInjector;
import di.UploadApiFactory;
import di.UploadExecutorFactory;
import app.di.UploadModule;
import app.di.WelcomeActivityInjector;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import inject.Provider2;

import java.util.Map;
import java.util.concurrent.Executor;

import media.MediaHelperProvider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The ApplicationComponent that the app is injected from. Instances are built only through
 * builder(), because Builder's constructor is private and the component's constructor is called
 * from Builder.build().
 */
public final class ZenbelorAppComponent implements ApplicationComponent {

    /**
     * Collects modules before the component exists. The DatabaseModule must be set through
     * appModule(...) before build(). The other two modules are optional and fall back to new
     * instances.
     */
    public static final class Builder {
        /**
         * Required module. build() fails while it is still null.
         */
        private DatabaseModule appModule;
        /**
         * Holds an UploadModule despite its name. It stays null unless build() fills it with a new
         * instance, because no setter exists for it.
         */
        private UploadModule defaultModuleBuilder;
        /**
         * Holds a NetworkModule. Like the field above, it is only ever set by build()'s default
         * branch.
         */
        private NetworkModule utilityModuleBuilder;

        /**
         * Rejects null at once with checkNotNull, which throws NullPointerException. This means
         * the required module can never be stored as null, and the failure points at the caller
         * rather than at build(). Returns this so calls can be chained.
         */
        public Builder appModule(DatabaseModule appModule) {
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            return this;
        }

        public ApplicationComponent build() {
            // Throws IllegalStateException naming DatabaseModule if appModule(...) was never
            // called. It runs before any defaults are made, so a missing module fails before
            // anything is built.
            dagger.internal.Preconditions.checkBuilderRequirement(this.appModule, DatabaseModule.class);
            // Neither optional module takes constructor arguments, so a fresh instance is enough
            // when the caller supplied none.
            if (this.defaultModuleBuilder == null) {
                this.defaultModuleBuilder = new UploadModule();
            }
            if (this.utilityModuleBuilder == null) {
                this.utilityModuleBuilder = new NetworkModule();
            }
            // Passes the modules in the order database, upload, network.
            return new ZenbelorAppComponent(appModule, defaultModuleBuilder, utilityModuleBuilder);
        }

        /**
         * Private, so instances come only from ZenbelorAppComponent.builder().
         */
        private Builder() {}
    }
    /**
     * Each Provider2 field supplies either an injector factory for one Android class or a service
     * instance. The field names do not track the type they hold; for example,
     * accountCreationBuilderProvider holds the FeedFragment factory. When wiring or reading these
     * fields, go by the declared type.
     */
    private Provider2<FeedFragmentInjector.Factory> accountCreationBuilderProvider;
    private Provider2<ResponseBottomSheetInjector.Factory> accountActivityBuilderProvider;
    private Provider2<RepliesBottomSheetInjector.Factory> consumptionBuilderProvider;
    private Provider2<GroupFragmentSubcomponent.Factory> groupFragmentBuilder;
    private Provider2<GroupThemePickerFragmentInjector.Factory> playbackBuilderProvider;
    private Provider2<TopicDetailsEntryFragmentInjector.Factory> responseBuilderProvider;
    private Provider2<StickerPickerFragmentInjector.Factory> topicBuilderProvider;
    private Provider2<LanguagePickerFragmentInjector.Factory> mixtapeSubcomponentBuilder;
    private Provider2<TopicSettingsFragmentInjector.Factory> stickerSubcomponentBuilder;
    private Provider2<GroupSubcomponent.Factory> groupDetailsEntryFragmentInjector;
    private Provider2<FullscreenMediaFragmentInjector.Factory> fullscreenMediaFragmentInjector;
    private Provider2<ProfileFragmentInjector.Factory> profileFragmentInjector;
    private Provider2<AuthenticationFragmentInjector.Factory> authenticationFragmentInjector;
    private Provider2<AccountCreationFragmentInjector.Factory> accountCreationFragmentInjector;
    private Provider2<ResponseUploadServiceInjector.Factory> responseUploadServiceInjector;
    private Provider2<ResponseUploadJobInjector.Factory> responseUploadJobServiceInjector;
    /**
     * Service suppliers start here. The objects they hand out through get() are what helpers such
     * as buildRepositoryFactory read.
     */
    private Provider2<Context> contextProvider;
    private Provider2<ZenbelorDatabase> databaseProvider;
    private Provider2<AppPreferences> appPreferencesProvider;
    /**
     * One of two OkHttpClient suppliers. The other is secondaryOkHttpClientProvider, and each is
     * paired with its own Retrofit supplier (retrofitProvider and secondaryRetrofitProvider).
     */
    private Provider2<OkHttpClient> okHttpClientProvider;
    private Provider2<GsonConverterFactory> gsonConverterFactoryProvider;
    private Provider2<Retrofit> retrofitProvider;
    private Provider2<ApiService> apiServiceProvider;
    private Provider2<UserRepository> userRepositoryProvider;
    private Provider2<OkHttpClient> secondaryOkHttpClientProvider;
    private Provider2<Retrofit> secondaryRetrofitProvider;
    private Provider2<ApiClient> apiClientProvider;
    private Provider2<NetworkMonitor> networkMonitorProvider;
    private Provider2<ConsumptionActivitySubcomponent.Factory> consumptionActivityBuilder;
    private Provider2<MediaHelperProvider> mediaHelperProvider;
    private Provider2<WelcomeActivityInjector.Factory> authenticationDialogBuilderProvider;
    private Provider2<ResponseApi> responseApiProvider;
    private Provider2<RecorderActivityInjector.Factory> accountCreationBuilderProvider2;
    private Provider2<ResponseRepository> responseRepositoryProvider;
    private Provider2<SplashActivityInjector.Factory> feedBuilder;
    private Provider2<GridRepository> gridRepositoryProvider;
    private Provider2<QrScanActivityInjector.Factory> activityBuilderProvider;
    private Provider2<MixtapeApi> mixtapeApiProvider;
    private Provider2<SupportActivityInjector.Factory> feedBuilderProvider;
    private Provider2<MixtapeRepository> mixtapeRepositoryProvider;
    private Provider2<SettingsActivityInjector.Factory> cameraBuilder;
    private Provider2<ApiConfig> apiConfigProvider;
    private Provider2<ResponseDetailFragmentInjector.Factory> authenticationDialogBuilderProvider2;
    private Provider2<Executor> executorProvider;
    private Provider2<MixtapeActivitySubcomponent.Factory> profileBuilderProvider;
    private Provider2<UploadApi> uploadApiProvider;
    private Provider2<AccountActivitySubcomponent.Factory> accountActivityBuilder;
    private Provider2<WelcomeApiInteractor> welcomeApiInteractorProvider;
    private Provider2<GroupCreationActivityInjector.Factory> promptBuilderProvider;
    private Provider2<WelcomeRepository> welcomeRepositoryProvider;
    private Provider2<AuthenticationDialogFragmentInjector.Factory> authDialogBuilder;
    private Provider2<AuthViewModel> authViewModelProvider;
    private Provider2<ResponseInfoFragmentInjector.Factory> badgeBuilder;
    private Provider2<ApiClientHolder> apiClientHolderProvider;
    private Provider2<ResponseUploadFragmentInjector.Factory> repositoryBuilderProvider;
    private Provider2<StickerApi> stickerApiProvider;
    private Provider2<ResponseUploadConfirmationFragmentInjector.Factory> responseDetailBuilderProvider;
    private Provider2<StickerLocalStore> stickerLocalStoreProvider;
    private Provider2<ReviewAppDialogFragmentInjector.Factory> mixtapeBuilderProvider;
    private Provider2<StickerRemoteStore> stickerRemoteStoreProvider;
    private Provider2<PlainQrSubcomponent.Factory> groupSubcomponentBuilder;
    private Provider2<StickerRepository> stickerRepositoryProvider;
    private Provider2<AugmentedQrFragmentInjector.Factory> consumptionViewBuilderProvider;
    /**
     * Holds a supplier of an ExoPlayer upstream type, kept under its qualified name because no
     * import covers it.
     */
    private Provider2<com.google.android.exoplayer2.upstream.d_2.a_2> upstreamFactoryProvider;
    private Provider2<ZenbelorPlaybackSettingsInjector.Factory> playbackSettingsBuilder;
    private Provider2<SettingsFragmentInjector.Factory> dialogBuilderProvider;
    private Provider2<DisplayNameFragmentInjector.Factory> groupRepositoryProvider;
    private Provider2<ListFragmentInjector.Factory> listBuilderProvider;
    private Provider2<PlayerFragmentInjector.Factory> profileViewModelProvider;
    private Provider2<TopicFragmentInjector.Factory> profileSettingsBuilderProvider;
    /**
     * The UploadModule the component was built with. createApiClient passes it to both the
     * executor factory and the UploadApi factory.
     */
    private final UploadModule appModule;
    /**
     * The DatabaseModule the component was built with. buildRepositoryFactory passes it, together
     * with the current database, to SessionStoreFactory.
     */
    private final DatabaseModule networkModule;

    /**
     * Sets the app's androidInjector field to a newly built DispatchingAndroidInjector and returns
     * the same app. Because of this, the app can serve per-class injectors for the 40 mapped
     * activities, fragments and services. A class missing from the map cannot be injected through
     * this dispatcher.
     */
    private ZenbelorApp injectApp(ZenbelorApp app) {
        dagger.android.DaggerApplication_MembersInjector.injectAndroidInjector(app, androidInjector());
        return app;
    }

    // Maps each injectable Android class to the provider of its injector factory.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider2<AndroidInjector.Factory<?>>> activityInjectorMap() {
        // Builds a fresh ImmutableMap on each call. The expected size of 40 matches the 40 put
        // calls. Each raw Provider2 cast is needed because the fields hold specific factory types,
        // and Java generics would not otherwise accept them as Provider2 of
        // AndroidInjector.Factory. Guava's ImmutableMap builder throws IllegalArgumentException at
        // build() if the same class is put twice, so each new entry needs a class not already in
        // the chain. Pair each class with the field whose declared factory type names it; for
        // example, SplashActivity goes with feedBuilder, whose type is
        // SplashActivityInjector.Factory.
        return ImmutableMap.<Class<?>, Provider2<AndroidInjector.Factory<?>>>builderWithExpectedSize(40).put(ConsumptionActivity.class, (Provider2) consumptionActivityBuilder).put(WelcomeActivity.class, (Provider2) authenticationDialogBuilderProvider).put(RecorderActivity.class, (Provider2) accountCreationBuilderProvider2).put(SplashActivity.class, (Provider2) feedBuilder).put(QrScanActivity.class, (Provider2) activityBuilderProvider).put(SupportActivity.class, (Provider2) feedBuilderProvider).put(SettingsActivity.class, (Provider2) cameraBuilder).put(ResponseDetailFragment.class, (Provider2) authenticationDialogBuilderProvider2).put(MixtapeActivity.class, (Provider2) profileBuilderProvider).put(AccountActivity.class, (Provider2) accountActivityBuilder).put(GroupCreationActivity.class, (Provider2) promptBuilderProvider).put(AuthenticationDialogFragment.class, (Provider2) authDialogBuilder).put(ResponseInfoFragment.class, (Provider2) badgeBuilder).put(ResponseUploadFragment.class, (Provider2) repositoryBuilderProvider).put(ResponseUploadConfirmationFragment.class, (Provider2) responseDetailBuilderProvider).put(ReviewAppDialogFragment.class, (Provider2) mixtapeBuilderProvider).put(PlainQrFragment.class, (Provider2) groupSubcomponentBuilder).put(AugmentedQrFragment.class, (Provider2) consumptionViewBuilderProvider).put(ZenbelorPlaybackSettingsBottomSheetDialogFragment.class, (Provider2) playbackSettingsBuilder).put(SettingsFragment.class, (Provider2) dialogBuilderProvider).put(DisplayNameFragment.class, (Provider2) groupRepositoryProvider).put(ListFragment.class, (Provider2) listBuilderProvider).put(PlayerFragment.class, (Provider2) profileViewModelProvider).put(TopicFragment.class, (Provider2) profileSettingsBuilderProvider).put(FeedFragment.class, (Provider2) accountCreationBuilderProvider).put(ResponseBottomSheet.class, (Provider2) accountActivityBuilderProvider).put(RepliesBottomSheet.class, (Provider2) consumptionBuilderProvider).put(GroupFragment.class, (Provider2) groupFragmentBuilder).put(GroupThemePickerFragment.class, (Provider2) playbackBuilderProvider).put(TopicDetailsEntryFragment.class, (Provider2) responseBuilderProvider).put(StickerPickerFragment.class, (Provider2) topicBuilderProvider).put(LanguagePickerFragment.class, (Provider2) mixtapeSubcomponentBuilder).put(TopicSettingsFragment.class, (Provider2) stickerSubcomponentBuilder).put(GroupDetailsEntryFragment.class, (Provider2) groupDetailsEntryFragmentInjector).put(FullscreenMediaFragment.class, (Provider2) fullscreenMediaFragmentInjector).put(ProfileFragment.class, (Provider2) profileFragmentInjector).put(AuthenticationFragment.class, (Provider2) authenticationFragmentInjector).put(AccountCreationFragment.class, (Provider2) accountCreationFragmentInjector).put(ResponseUploadService.class, (Provider2) responseUploadServiceInjector).put(ResponseUploadJobService.class, (Provider2) responseUploadJobServiceInjector).build();
    }

    /**
     * Calls get() on the database supplier each time it runs, then passes that database and the
     * DatabaseModule to SessionStoreFactory.provideSessionStore. Each call builds a new
     * MediaHelperProvider through the factory.
     */
    private MediaHelperProvider buildRepositoryFactory() {
        // The module comes first and the database second, which is the argument order
        // provideSessionStore takes.
        return SessionStoreFactory.provideSessionStore(networkModule, databaseProvider.get());
    }

    /**
     * Builds the UploadApi in two steps from the same UploadModule. The inner call creates the
     * executor first, then UploadApiFactory receives both the module and that executor. Every call
     * makes a new executor rather than reading executorProvider.
     */
    private UploadApi createApiClient() {
        return UploadApiFactory.create(appModule, UploadExecutorFactory.create(appModule));
    }

    /**
     * The only way to get a Builder, since its constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Wraps the class-keyed factory map in a DispatchingAndroidInjector. Dagger's dispatcher also
     * takes a second map keyed by class-name strings. Passing an empty map there means lookups
     * succeed only for the classes in activityInjectorMap(). Each call builds a new map and a new
     * dispatcher.
     */
    private DispatchingAndroidInjector<Object> androidInjector() {
        // newInstance takes the Class-keyed map first and the String-keyed map second, so the two
        // arguments cannot be swapped.
        return dagger.android.DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
    }

}
