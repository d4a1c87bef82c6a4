/*
 * Declares the members injector for LanguagePickerFragment, with a Builder that creates one per
 * fragment instance.
 */
package app.di;

import com.zenbelor.core.topic.LanguagePickerFragment;

import dagger.android.AndroidInjector;

public interface LanguagePickerFragmentInjector extends AndroidInjector<LanguagePickerFragment> {

    public interface Builder extends AndroidInjector.Factory<LanguagePickerFragment> {
    }
}
