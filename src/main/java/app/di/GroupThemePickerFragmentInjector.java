/*
 * Declares the members injector for GroupThemePickerFragment, with a Builder that creates one per
 * fragment instance.
 */
package app.di;

import com.zenbelor.core.group.GroupThemePickerFragment;

import dagger.android.AndroidInjector;

public interface GroupThemePickerFragmentInjector extends AndroidInjector<GroupThemePickerFragment> {

    public interface Builder extends AndroidInjector.Factory<GroupThemePickerFragment> {
    }
}
