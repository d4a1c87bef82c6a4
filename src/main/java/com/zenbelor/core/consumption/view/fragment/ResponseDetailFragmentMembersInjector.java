/*
 * Stores the given d_2.a_2 reference in a ResponseDetailFragment's exoPlayerDataSource field as a
 * plain assignment with no null check.
 */
package com.zenbelor.core.consumption.view.fragment;

import com.google.android.exoplayer2.upstream.d_2;

public final class ResponseDetailFragmentMembersInjector {
    public static void injectDataSourceFactory(ResponseDetailFragment responseDetailFragment, d_2.a_2 factory) {
        responseDetailFragment.exoPlayerDataSource = factory;
    }
}
