/*
 * Stores the given d_2.a_2 reference, unchanged and with no null check, in a RepliesBottomSheet's
 * dataSourceFactory field.
 */
package com.zenbelor.core.consumption.view;

import com.google.android.exoplayer2.upstream.d_2;

public final class RepliesBottomSheetMembersInjector {
    public static void injectDataSourceFactory(RepliesBottomSheet repliesBottomSheet, d_2.a_2 factory) {
        repliesBottomSheet.dataSourceFactory = factory;
    }
}
