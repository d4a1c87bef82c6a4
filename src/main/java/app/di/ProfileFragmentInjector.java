/*
 * Declares the members injector for ProfileFragment, with a Builder that creates one per fragment
 * instance.
 */
package app.di;

import com.zenbelor.core.profile.view.ProfileFragment;

import dagger.android.AndroidInjector;

public interface ProfileFragmentInjector extends AndroidInjector<ProfileFragment> {

    public interface Builder extends AndroidInjector.Factory<ProfileFragment> {
    }
}
