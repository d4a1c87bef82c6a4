/*
 * Builds ResponseDetailViewModel objects from eight providers covering the recent-grid, grid,
 * response, group, topic and user repositories, AppPreferences and GetStudentUseCase. The
 * constructor and create() only keep the providers. get() draws one value from each and passes
 * them through newInstance to the ResponseDetailViewModel constructor, so each call makes a new
 * view model. All three places rely on the same argument sequence.
 */
package com.zenbelor.core.consumption.viewmodel;

import com.zenbelor.core.consumption.GridRepository;
import com.zenbelor.core.repository.AppPreferences;
import com.zenbelor.core.repository.GroupRepository;
import com.zenbelor.core.repository.RecentGridRepository;
import com.zenbelor.core.repository.ResponseRepository;
import com.zenbelor.core.repository.TopicRepository;
import com.zenbelor.core.repository.UserRepository;

import usecase.GetStudentUseCase;

import dagger.internal.Factory;

import injection.Provider2;

public final class ResponseDetailViewModelFactory implements Factory<ResponseDetailViewModel> {
    /**
     * The fields are declared in a different order from the constructor parameters, so the
     * constructor defines the positions.
     */
    private final Provider2<RecentGridRepository> mediaRepositoryProvider;
    private final Provider2<GridRepository> gridRepositoryProvider;
    private final Provider2<TopicRepository> contentRepositoryProvider;
    private final Provider2<GetStudentUseCase> sessionProvider;
    /**
     * Holds the AppPreferences provider, whose value becomes the fourth view-model argument.
     */
    private final Provider2<AppPreferences> topicRepositoryProvider;
    private final Provider2<ResponseRepository> responseRepositoryProvider;
    /**
     * Holds the GroupRepository provider, whose value becomes the sixth view-model argument.
     */
    private final Provider2<GroupRepository> userPreferencesProvider;
    private final Provider2<UserRepository> userRepositoryProvider;

    /**
     * Parameter positions carry straight through: provider24 is stored in topicRepositoryProvider
     * and its AppPreferences value is the fourth argument, while provider27 is stored in
     * contentRepositoryProvider and supplies TopicRepository as the seventh.
     */
    public ResponseDetailViewModelFactory(Provider2<RecentGridRepository> provider2, Provider2<GridRepository> provider22, Provider2<GetStudentUseCase> provider23, Provider2<AppPreferences> provider24, Provider2<ResponseRepository> provider25, Provider2<GroupRepository> provider26, Provider2<TopicRepository> provider27, Provider2<UserRepository> provider28) {
        this.mediaRepositoryProvider = provider2;
        this.gridRepositoryProvider = provider22;
        this.sessionProvider = provider23;
        this.topicRepositoryProvider = provider24;
        this.responseRepositoryProvider = provider25;
        this.userPreferencesProvider = provider26;
        this.contentRepositoryProvider = provider27;
        this.userRepositoryProvider = provider28;
    }

    public static ResponseDetailViewModelFactory create(Provider2<RecentGridRepository> provider2, Provider2<GridRepository> provider22, Provider2<GetStudentUseCase> provider23, Provider2<AppPreferences> provider24, Provider2<ResponseRepository> provider25, Provider2<GroupRepository> provider26, Provider2<TopicRepository> provider27, Provider2<UserRepository> provider28) {
        return new ResponseDetailViewModelFactory(provider2, provider22, provider23, provider24, provider25, provider26, provider27, provider28);
    }

    /**
     * Forwards its eight values unchanged, in the same order, to the ResponseDetailViewModel
     * constructor.
     */
    public static ResponseDetailViewModel newInstance(RecentGridRepository recentGridRepository, GridRepository gridRepository, GetStudentUseCase getStudentUseCase, AppPreferences appPreferences, ResponseRepository responseRepository, GroupRepository groupRepository, TopicRepository topicRepository, UserRepository userRepository) {
        return new ResponseDetailViewModel(recentGridRepository, gridRepository, getStudentUseCase, appPreferences, responseRepository, groupRepository, topicRepository, userRepository);
    }

    @Override
    public ResponseDetailViewModel get() {
        // Each provider is asked once per call, left to right in constructor order. The eight
        // argument types are all distinct, so a misplaced value fails to compile.
        return newInstance(this.mediaRepositoryProvider.get(), this.gridRepositoryProvider.get(), this.sessionProvider.get(), this.topicRepositoryProvider.get(), this.responseRepositoryProvider.get(), this.userPreferencesProvider.get(), this.contentRepositoryProvider.get(), this.userRepositoryProvider.get());
    }
}
