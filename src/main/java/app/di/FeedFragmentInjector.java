/*
 * Declares the members injector for FeedFragment, with a Builder that creates one per fragment
 * instance.
 */
package app.di;

import com.zenbelor.core.consumption.view.fragment.FeedFragment;

import dagger.android.AndroidInjector;

public interface FeedFragmentInjector extends AndroidInjector<FeedFragment> {

    public interface Builder extends AndroidInjector.Factory<FeedFragment> {
    }
}
