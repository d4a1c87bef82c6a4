/*
 * Declares the members injector for TopicFragment, with a Builder that creates one per fragment
 * instance.
 */
package app.di;

import com.zenbelor.core.consumption.view.fragment.TopicFragment;

import dagger.android.AndroidInjector;

public interface TopicFragmentInjector extends AndroidInjector<TopicFragment> {

    public interface Builder extends AndroidInjector.Factory<TopicFragment> {
    }
}
