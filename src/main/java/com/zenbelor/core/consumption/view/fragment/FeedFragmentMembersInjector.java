/*
 * Stores the given d_2.a_2 reference in a FeedFragment's exoPlayerDataSource field, with no check
 * for null.
 */
package com.zenbelor.core.consumption.view.fragment;

import com.google.android.exoplayer2.upstream.d_2;

public final class FeedFragmentMembersInjector {
    public static void injectDataSourceFactory(FeedFragment feedFragment, d_2.a_2 factory) {
        feedFragment.exoPlayerDataSource = factory;
    }
}
