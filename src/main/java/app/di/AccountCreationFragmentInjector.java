/*
 * Declares the members injector for AccountCreationFragment, and a Builder that creates one such
 * injector for each fragment instance.
 */
package app.di;

import com.zenbelor.core.auth.view.AccountCreationFragment;

import dagger.android.AndroidInjector;

public interface AccountCreationFragmentInjector extends AndroidInjector<AccountCreationFragment> {

    public interface Builder extends AndroidInjector.Factory<AccountCreationFragment> {
    }
}
