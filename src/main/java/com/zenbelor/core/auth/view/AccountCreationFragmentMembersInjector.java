/*
 * Sets the viewModelFactory field of an AccountCreationFragment to the given ViewModelFactory
 * reference as a plain field write, so a null argument is stored as null.
 */
package com.zenbelor.core.auth.view;

import factory.ViewModelFactory;

public final class AccountCreationFragmentMembersInjector {
    public static void injectViewModelFactory(AccountCreationFragment accountCreationFragment, ViewModelFactory viewModelFactory) {
        accountCreationFragment.viewModelFactory = viewModelFactory;
    }
}
