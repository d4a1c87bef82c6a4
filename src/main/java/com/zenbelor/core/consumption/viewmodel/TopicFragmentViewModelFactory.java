/*
 * Builds TopicFragmentViewModel objects from nine providers covering AppPreferences, the
 * recent-grid, grid, response, group, topic and user repositories, GetStudentUseCase and
 * ZenbelorDatabase. The constructor and create() only keep the providers. get() takes one value
 * from each and passes them through newInstance to the TopicFragmentViewModel constructor, so each
 * call makes a new view model. The constructor, newInstance and get() use the same argument
 * sequence, which starts with AppPreferences here.
 */
package com.zenbelor.core.consumption.viewmodel;

import com.zenbelor.core.consumption.GridRepository;
import com.zenbelor.core.database.ZenbelorDatabase;
import com.zenbelor.core.repository.AppPreferences;
import com.zenbelor.core.repository.GroupRepository;
import com.zenbelor.core.repository.RecentGridRepository;
import com.zenbelor.core.repository.ResponseRepository;
import com.zenbelor.core.repository.TopicRepository;
import com.zenbelor.core.repository.UserRepository;

import usecase.GetStudentUseCase;

import dagger.internal.Factory;

import injection.Provider2;

public final class TopicFragmentViewModelFactory implements Factory<TopicFragmentViewModel> {
    /**
     * The fields are declared in a different order from the constructor parameters, so positions
     * come from the constructor.
     */
    private final Provider2<ZenbelorDatabase> databaseProvider;
    private final Provider2<RecentGridRepository> mediaRepositoryProvider;
    /**
     * Holds the AppPreferences provider, whose value is the first view-model argument.
     */
    private final Provider2<AppPreferences> topicRepositoryProvider;
    private final Provider2<UserRepository> userRepositoryProvider;
    /**
     * Holds the TopicRepository provider, whose value is the seventh view-model argument.
     */
    private final Provider2<TopicRepository> contentRepositoryProvider;
    private final Provider2<GridRepository> gridRepositoryProvider;
    private final Provider2<ResponseRepository> responseRepositoryProvider;
    private final Provider2<GetStudentUseCase> sessionProvider;
    /**
     * Holds the GroupRepository provider, whose value is the sixth view-model argument.
     */
    private final Provider2<GroupRepository> userPreferencesProvider;

    /**
     * Each parameter keeps its position through to the view model. For example, provider2 is
     * stored in topicRepositoryProvider and its AppPreferences value is first, while provider28 is
     * stored in databaseProvider and supplies ZenbelorDatabase eighth.
     */
    public TopicFragmentViewModelFactory(Provider2<AppPreferences> provider2, Provider2<RecentGridRepository> provider22, Provider2<GridRepository> provider23, Provider2<GetStudentUseCase> provider24, Provider2<ResponseRepository> provider25, Provider2<GroupRepository> provider26, Provider2<TopicRepository> provider27, Provider2<ZenbelorDatabase> provider28, Provider2<UserRepository> provider29) {
        this.topicRepositoryProvider = provider2;
        this.mediaRepositoryProvider = provider22;
        this.gridRepositoryProvider = provider23;
        this.sessionProvider = provider24;
        this.responseRepositoryProvider = provider25;
        this.userPreferencesProvider = provider26;
        this.contentRepositoryProvider = provider27;
        this.databaseProvider = provider28;
        this.userRepositoryProvider = provider29;
    }

    public static TopicFragmentViewModelFactory create(Provider2<AppPreferences> provider2, Provider2<RecentGridRepository> provider22, Provider2<GridRepository> provider23, Provider2<GetStudentUseCase> provider24, Provider2<ResponseRepository> provider25, Provider2<GroupRepository> provider26, Provider2<TopicRepository> provider27, Provider2<ZenbelorDatabase> provider28, Provider2<UserRepository> provider29) {
        return new TopicFragmentViewModelFactory(provider2, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29);
    }

    /**
     * Forwards its nine values unchanged, in the same order, to the TopicFragmentViewModel
     * constructor.
     */
    public static TopicFragmentViewModel newInstance(AppPreferences appPreferences, RecentGridRepository recentGridRepository, GridRepository gridRepository, GetStudentUseCase getStudentUseCase, ResponseRepository responseRepository, GroupRepository groupRepository, TopicRepository topicRepository, ZenbelorDatabase zenbelorDatabase, UserRepository userRepository) {
        return new TopicFragmentViewModel(appPreferences, recentGridRepository, gridRepository, getStudentUseCase, responseRepository, groupRepository, topicRepository, zenbelorDatabase, userRepository);
    }

    @Override
    public TopicFragmentViewModel get() {
        // Providers are asked once each per call, left to right in constructor order. The nine
        // argument types are all distinct, so a misplaced value fails to compile rather than
        // reaching the view model in the wrong slot.
        return newInstance(this.topicRepositoryProvider.get(), this.mediaRepositoryProvider.get(), this.gridRepositoryProvider.get(), this.sessionProvider.get(), this.responseRepositoryProvider.get(), this.userPreferencesProvider.get(), this.contentRepositoryProvider.get(), this.databaseProvider.get(), this.userRepositoryProvider.get());
    }
}
