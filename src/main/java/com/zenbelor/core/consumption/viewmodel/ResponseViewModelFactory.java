/*
 * Builds ResponseViewModel objects from eight providers covering the recent-grid, grid, response,
 * group, topic and user repositories, AppPreferences and GetStudentUseCase. The constructor and
 * create() only keep the providers. get() asks each for a value and passes them through
 * newInstance to the ResponseViewModel constructor, giving a new view model per call. The
 * constructor, newInstance and get() share one argument sequence.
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

public final class ResponseViewModelFactory implements Factory<ResponseViewModel> {
    /**
     * The field declaration order differs from the argument order, so the constructor is the
     * reference for positions.
     */
    private final Provider2<UserRepository> userRepositoryProvider;
    private final Provider2<RecentGridRepository> mediaRepositoryProvider;
    private final Provider2<GridRepository> gridRepositoryProvider;
    private final Provider2<TopicRepository> contentRepositoryProvider;
    private final Provider2<ResponseRepository> responseRepositoryProvider;
    private final Provider2<GetStudentUseCase> sessionProvider;
    /**
     * Holds the AppPreferences provider, whose value is the fourth view-model argument.
     */
    private final Provider2<AppPreferences> topicRepositoryProvider;
    /**
     * Holds the GroupRepository provider, whose value is the sixth view-model argument.
     */
    private final Provider2<GroupRepository> userPreferencesProvider;

    /**
     * Positions carry through unchanged: for example, provider24 lands in topicRepositoryProvider
     * and supplies AppPreferences fourth, and provider27 lands in contentRepositoryProvider and
     * supplies TopicRepository seventh.
     */
    public ResponseViewModelFactory(Provider2<RecentGridRepository> provider2, Provider2<GridRepository> provider22, Provider2<GetStudentUseCase> provider23, Provider2<AppPreferences> provider24, Provider2<ResponseRepository> provider25, Provider2<GroupRepository> provider26, Provider2<TopicRepository> provider27, Provider2<UserRepository> provider28) {
        this.mediaRepositoryProvider = provider2;
        this.gridRepositoryProvider = provider22;
        this.sessionProvider = provider23;
        this.topicRepositoryProvider = provider24;
        this.responseRepositoryProvider = provider25;
        this.userPreferencesProvider = provider26;
        this.contentRepositoryProvider = provider27;
        this.userRepositoryProvider = provider28;
    }

    public static ResponseViewModelFactory create(Provider2<RecentGridRepository> provider2, Provider2<GridRepository> provider22, Provider2<GetStudentUseCase> provider23, Provider2<AppPreferences> provider24, Provider2<ResponseRepository> provider25, Provider2<GroupRepository> provider26, Provider2<TopicRepository> provider27, Provider2<UserRepository> provider28) {
        return new ResponseViewModelFactory(provider2, provider22, provider23, provider24, provider25, provider26, provider27, provider28);
    }

    /**
     * Takes ready values in the ResponseViewModel constructor's order and forwards them unchanged.
     */
    public static ResponseViewModel newInstance(RecentGridRepository recentGridRepository, GridRepository gridRepository, GetStudentUseCase getStudentUseCase, AppPreferences appPreferences, ResponseRepository responseRepository, GroupRepository groupRepository, TopicRepository topicRepository, UserRepository userRepository) {
        return new ResponseViewModel(recentGridRepository, gridRepository, getStudentUseCase, appPreferences, responseRepository, groupRepository, topicRepository, userRepository);
    }

    @Override
    public ResponseViewModel get() {
        // Providers are queried once each, left to right in constructor order. All eight types are
        // distinct, so a value in the wrong slot is a compile error.
        return newInstance(this.mediaRepositoryProvider.get(), this.gridRepositoryProvider.get(), this.sessionProvider.get(), this.topicRepositoryProvider.get(), this.responseRepositoryProvider.get(), this.userPreferencesProvider.get(), this.contentRepositoryProvider.get(), this.userRepositoryProvider.get());
    }
}
