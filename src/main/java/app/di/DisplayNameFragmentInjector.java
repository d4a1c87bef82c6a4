/*
 * Declares the members injector for DisplayNameFragment, with a Builder that creates one per
 * fragment instance.
 */
package app.di;

import com.zenbelor.core.settings.view.DisplayNameFragment;

import dagger.android.AndroidInjector;

public interface DisplayNameFragmentInjector extends AndroidInjector<DisplayNameFragment> {

    public interface Builder extends AndroidInjector.Factory<DisplayNameFragment> {
    }
}
