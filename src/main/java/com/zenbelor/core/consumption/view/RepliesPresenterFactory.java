/*
 * Builds TopicConsumptionViewModel objects from three providers, for AppPreferences,
 * ResponseRepository and FeedRepository. The constructor and create() only store the providers.
 * get() pulls one value from each provider and, through the static newInstance, makes a new view
 * model on every call. newInstance can also be called directly with ready-made values.
 */
package com.zenbelor.core.consumption.view;

import com.zenbelor.core.feed.FeedRepository;
import com.zenbelor.core.repository.AppPreferences;
import com.zenbelor.core.repository.ResponseRepository;

import dagger.internal.Factory;

import injection.Provider2;

public final class RepliesPresenterFactory implements Factory<TopicConsumptionViewModel> {
    /**
     * Holds the AppPreferences provider, the first constructor argument, whose value becomes the
     * first view-model argument.
     */
    private final Provider2<AppPreferences> dataSourceFactoryProvider;
    private final Provider2<FeedRepository> feedRepositoryProvider;
    private final Provider2<ResponseRepository> responseRepositoryProvider;

    /**
     * The argument order is AppPreferences, ResponseRepository, FeedRepository, and the fields are
     * assigned in that order, not in the order they are declared.
     */
    public RepliesPresenterFactory(Provider2<AppPreferences> provider2, Provider2<ResponseRepository> provider22, Provider2<FeedRepository> provider23) {
        this.dataSourceFactoryProvider = provider2;
        this.responseRepositoryProvider = provider22;
        this.feedRepositoryProvider = provider23;
    }

    public static RepliesPresenterFactory create(Provider2<AppPreferences> provider2, Provider2<ResponseRepository> provider22, Provider2<FeedRepository> provider23) {
        return new RepliesPresenterFactory(provider2, provider22, provider23);
    }

    public static TopicConsumptionViewModel newInstance(AppPreferences appPreferences, ResponseRepository responseRepository, FeedRepository feedRepository) {
        return new TopicConsumptionViewModel(appPreferences, responseRepository, feedRepository);
    }

    @Override
    public TopicConsumptionViewModel get() {
        // Values are fetched in newInstance order, AppPreferences, ResponseRepository, then
        // FeedRepository. The three types differ, so a value placed in the wrong slot fails to
        // compile.
        return newInstance(this.dataSourceFactoryProvider.get(), this.responseRepositoryProvider.get(), this.feedRepositoryProvider.get());
    }
}
