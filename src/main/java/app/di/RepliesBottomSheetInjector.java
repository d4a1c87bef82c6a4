/*
 * Declares the members injector for RepliesBottomSheet, with a Builder that creates one per sheet
 * instance.
 */
package app.di;

import com.zenbelor.core.consumption.view.RepliesBottomSheet;

import dagger.android.AndroidInjector;

public interface RepliesBottomSheetInjector extends AndroidInjector<RepliesBottomSheet> {

    public interface Builder extends AndroidInjector.Factory<RepliesBottomSheet> {
    }
}
