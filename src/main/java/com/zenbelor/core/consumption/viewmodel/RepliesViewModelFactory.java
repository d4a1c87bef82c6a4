/*
 * Builds RepliesViewModel objects from eleven providers, covering upload pieces (UploadService,
 * MediaHelper, UploadQueue), the grid, recent-grid, response, group, topic and user repositories,
 * AppPreferences and GetStudentUseCase. The constructor and create() only store the providers.
 * get() fetches one value from each, in a fixed sequence shared by the constructor, newInstance
 * and the RepliesViewModel constructor, and makes a new view model on every call.
 */
package com.zenbelor.core.consumption.viewmodel;

import com.zenbelor.core.consumption.GridRepository;
import com.zenbelor.core.recorder.upload.UploadQueue;
import com.zenbelor.core.recorder.upload.UploadService;
import com.zenbelor.core.repository.AppPreferences;
import com.zenbelor.core.repository.GroupRepository;
import com.zenbelor.core.repository.RecentGridRepository;
import com.zenbelor.core.repository.ResponseRepository;
import com.zenbelor.core.repository.TopicRepository;
import com.zenbelor.core.repository.UserRepository;

import usecase.GetStudentUseCase;

import dagger.internal.Factory;

import injection.Provider2;

import media.MediaHelper;

public final class RepliesViewModelFactory implements Factory<RepliesViewModel> {
    /**
     * The field declaration order does not follow the argument order, so use the constructor as
     * the reference for positions.
     */
    private final Provider2<UserRepository> userRepositoryProvider;
    private final Provider2<UploadService> uploadServiceProvider;
    private final Provider2<RecentGridRepository> mediaRepositoryProvider;
    private final Provider2<GridRepository> gridRepositoryProvider;
    private final Provider2<TopicRepository> contentRepositoryProvider;
    private final Provider2<GetStudentUseCase> sessionProvider;
    /**
     * Holds the AppPreferences provider, whose value is the seventh view-model argument.
     */
    private final Provider2<AppPreferences> topicRepositoryProvider;
    private final Provider2<UploadQueue> uploadQueueProvider;
    private final Provider2<ResponseRepository> responseRepositoryProvider;
    /**
     * Holds the GroupRepository provider, whose value is the ninth view-model argument.
     */
    private final Provider2<GroupRepository> userPreferencesProvider;
    /**
     * Holds the MediaHelper provider, whose value is the second view-model argument, right after
     * UploadService.
     */
    private final Provider2<MediaHelper> uploaderProvider;

    /**
     * Each parameter maps to the same position in newInstance. For example, provider27 goes to
     * topicRepositoryProvider and supplies the seventh argument, AppPreferences, and provider210
     * goes to contentRepositoryProvider and supplies the tenth, TopicRepository.
     */
    public RepliesViewModelFactory(Provider2<UploadService> provider2, Provider2<MediaHelper> provider22, Provider2<UploadQueue> provider23, Provider2<RecentGridRepository> provider24, Provider2<GridRepository> provider25, Provider2<GetStudentUseCase> provider26, Provider2<AppPreferences> provider27, Provider2<ResponseRepository> provider28, Provider2<GroupRepository> provider29, Provider2<TopicRepository> provider210, Provider2<UserRepository> provider211) {
        this.uploadServiceProvider = provider2;
        this.uploaderProvider = provider22;
        this.uploadQueueProvider = provider23;
        this.mediaRepositoryProvider = provider24;
        this.gridRepositoryProvider = provider25;
        this.sessionProvider = provider26;
        this.topicRepositoryProvider = provider27;
        this.responseRepositoryProvider = provider28;
        this.userPreferencesProvider = provider29;
        this.contentRepositoryProvider = provider210;
        this.userRepositoryProvider = provider211;
    }

    public static RepliesViewModelFactory create(Provider2<UploadService> provider2, Provider2<MediaHelper> provider22, Provider2<UploadQueue> provider23, Provider2<RecentGridRepository> provider24, Provider2<GridRepository> provider25, Provider2<GetStudentUseCase> provider26, Provider2<AppPreferences> provider27, Provider2<ResponseRepository> provider28, Provider2<GroupRepository> provider29, Provider2<TopicRepository> provider210, Provider2<UserRepository> provider211) {
        return new RepliesViewModelFactory(provider2, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29, provider210, provider211);
    }

    /**
     * Forwards the eleven values unchanged and in the same order to the RepliesViewModel
     * constructor.
     */
    public static RepliesViewModel newInstance(UploadService uploadService, MediaHelper mediaHelper, UploadQueue uploadQueue, RecentGridRepository recentGridRepository, GridRepository gridRepository, GetStudentUseCase getStudentUseCase, AppPreferences appPreferences, ResponseRepository responseRepository, GroupRepository groupRepository, TopicRepository topicRepository, UserRepository userRepository) {
        return new RepliesViewModel(uploadService, mediaHelper, uploadQueue, recentGridRepository, gridRepository, getStudentUseCase, appPreferences, responseRepository, groupRepository, topicRepository, userRepository);
    }

    @Override
    public RepliesViewModel get() {
        // Providers are queried left to right in constructor order, so the upload providers are
        // asked before any repository. Because all eleven types are distinct, a value in the wrong
        // slot fails to compile instead of mixing dependencies silently.
        return newInstance(this.uploadServiceProvider.get(), this.uploaderProvider.get(), this.uploadQueueProvider.get(), this.mediaRepositoryProvider.get(), this.gridRepositoryProvider.get(), this.sessionProvider.get(), this.topicRepositoryProvider.get(), this.responseRepositoryProvider.get(), this.userPreferencesProvider.get(), this.contentRepositoryProvider.get(), this.userRepositoryProvider.get());
    }
}
