/*
 * Declares the members injector for TopicSettingsFragment, with a Builder that creates one per
 * fragment instance.
 */
package app.di;

import com.zenbelor.core.topic.TopicSettingsFragment;

import dagger.android.AndroidInjector;

public interface TopicSettingsFragmentInjector extends AndroidInjector<TopicSettingsFragment> {

    public interface Builder extends AndroidInjector.Factory<TopicSettingsFragment> {
    }
}
