/*
 * Declares the members injector for TopicDetailsEntryFragment, with a Builder that creates one per
 * fragment instance.
 */
package app.di;

import com.zenbelor.core.topic.TopicDetailsEntryFragment;

import dagger.android.AndroidInjector;

public interface TopicDetailsEntryFragmentInjector extends AndroidInjector<TopicDetailsEntryFragment> {

    public interface Builder extends AndroidInjector.Factory<TopicDetailsEntryFragment> {
    }
}
