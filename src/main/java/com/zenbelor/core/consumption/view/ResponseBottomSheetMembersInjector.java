/*
 * Provides three static setters that fill a ResponseBottomSheet's feedRepository,
 * zenbelorPreferences and viewModelFactory fields with the given references. The setters do not
 * depend on each other, so they can run in any order, and each stores its value unchanged.
 */
package com.zenbelor.core.consumption.view;

import com.zenbelor.core.feed.FeedRepository;
import com.zenbelor.core.repository.AppPreferences;

import factory.ViewModelFactory;

public final class ResponseBottomSheetMembersInjector {
    public static void injectFeedRepository(ResponseBottomSheet responseBottomSheet, FeedRepository feedRepository) {
        responseBottomSheet.feedRepository = feedRepository;
    }

    /**
     * Fills the zenbelorPreferences field with the AppPreferences instance.
     */
    public static void injectRepository(ResponseBottomSheet responseBottomSheet, AppPreferences appPreferences) {
        responseBottomSheet.zenbelorPreferences = appPreferences;
    }

    /**
     * Uses the same pattern as the other setters: a plain field write with no null check.
     */
    public static void injectViewModelFactory(ResponseBottomSheet responseBottomSheet, ViewModelFactory viewModelFactory) {
        responseBottomSheet.viewModelFactory = viewModelFactory;
    }
}
