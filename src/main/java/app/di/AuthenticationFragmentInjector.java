/*
 * Declares the members injector for AuthenticationFragment, with a Builder that creates one per
 * fragment instance.
 */
package app.di;

import com.zenbelor.core.auth.view.AuthenticationFragment;

import dagger.android.AndroidInjector;

public interface AuthenticationFragmentInjector extends AndroidInjector<AuthenticationFragment> {

    public interface Builder extends AndroidInjector.Factory<AuthenticationFragment> {
    }
}
