/*
 * Declares the members injector for AuthenticationDialogFragment, with a Builder that creates one
 * per dialog fragment instance.
 */
package app.di;

import com.zenbelor.core.welcome.view.AuthenticationDialogFragment;

import dagger.android.AndroidInjector;

public interface AuthenticationDialogFragmentInjector extends AndroidInjector<AuthenticationDialogFragment> {

    public interface Builder extends AndroidInjector.Factory<AuthenticationDialogFragment> {
    }
}
