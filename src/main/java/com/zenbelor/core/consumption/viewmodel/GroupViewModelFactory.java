/*
 * Builds GroupViewModel objects from nine providers covering the grid, recent-grid, group,
 * response, topic and user repositories, AppPreferences, ZenbelorDatabase and GetStudentUseCase.
 * The constructor and create() only keep the providers. get() asks each one for a value and hands
 * them to newInstance, which calls the GroupViewModel constructor, so every get() call yields a
 * new view model. Argument position is what ties the three together: the constructor, newInstance
 * and the get() call all use the same sequence.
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

public final class GroupViewModelFactory implements Factory<GroupViewModel> {
    /**
     * The field declaration order differs from the argument order, so read positions from the
     * constructor, not from this list.
     */
    private final Provider2<GridRepository> gridRepositoryProvider;
    private final Provider2<ZenbelorDatabase> databaseProvider;
    private final Provider2<RecentGridRepository> mediaRepositoryProvider;
    /**
     * Holds the AppPreferences provider, and the view model receives its value as the fourth
     * argument.
     */
    private final Provider2<AppPreferences> topicRepositoryProvider;
    private final Provider2<UserRepository> userRepositoryProvider;
    /**
     * Holds the TopicRepository provider, whose value is eighth in every argument list.
     */
    private final Provider2<TopicRepository> contentRepositoryProvider;
    private final Provider2<ResponseRepository> responseRepositoryProvider;
    private final Provider2<GetStudentUseCase> sessionProvider;
    /**
     * Holds the GroupRepository provider, whose value is sixth in every argument list.
     */
    private final Provider2<GroupRepository> userPreferencesProvider;

    /**
     * Each parameter position matches the same position in newInstance. For example, provider24 is
     * stored in topicRepositoryProvider, and its AppPreferences value becomes the fourth
     * GroupViewModel argument.
     */
    public GroupViewModelFactory(Provider2<GridRepository> provider2, Provider2<RecentGridRepository> provider22, Provider2<GetStudentUseCase> provider23, Provider2<AppPreferences> provider24, Provider2<ResponseRepository> provider25, Provider2<GroupRepository> provider26, Provider2<ZenbelorDatabase> provider27, Provider2<TopicRepository> provider28, Provider2<UserRepository> provider29) {
        this.gridRepositoryProvider = provider2;
        this.mediaRepositoryProvider = provider22;
        this.sessionProvider = provider23;
        this.topicRepositoryProvider = provider24;
        this.responseRepositoryProvider = provider25;
        this.userPreferencesProvider = provider26;
        this.databaseProvider = provider27;
        this.contentRepositoryProvider = provider28;
        this.userRepositoryProvider = provider29;
    }

    public static GroupViewModelFactory create(Provider2<GridRepository> provider2, Provider2<RecentGridRepository> provider22, Provider2<GetStudentUseCase> provider23, Provider2<AppPreferences> provider24, Provider2<ResponseRepository> provider25, Provider2<GroupRepository> provider26, Provider2<ZenbelorDatabase> provider27, Provider2<TopicRepository> provider28, Provider2<UserRepository> provider29) {
        return new GroupViewModelFactory(provider2, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29);
    }

    /**
     * Takes ready values in the GroupViewModel constructor's order and forwards them unchanged.
     */
    public static GroupViewModel newInstance(GridRepository gridRepository, RecentGridRepository recentGridRepository, GetStudentUseCase getStudentUseCase, AppPreferences appPreferences, ResponseRepository responseRepository, GroupRepository groupRepository, ZenbelorDatabase zenbelorDatabase, TopicRepository topicRepository, UserRepository userRepository) {
        return new GroupViewModel(gridRepository, recentGridRepository, getStudentUseCase, appPreferences, responseRepository, groupRepository, zenbelorDatabase, topicRepository, userRepository);
    }

    @Override
    public GroupViewModel get() {
        // Providers are queried left to right in constructor order, one get() each per call. All
        // nine argument types are distinct, so putting a value in the wrong slot is a compile
        // error rather than a silent mix-up.
        return newInstance(this.gridRepositoryProvider.get(), this.mediaRepositoryProvider.get(), this.sessionProvider.get(), this.topicRepositoryProvider.get(), this.responseRepositoryProvider.get(), this.userPreferencesProvider.get(), this.databaseProvider.get(), this.contentRepositoryProvider.get(), this.userRepositoryProvider.get());
    }
}
