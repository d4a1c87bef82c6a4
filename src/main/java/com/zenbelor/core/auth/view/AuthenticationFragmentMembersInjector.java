/*
 * Sets the viewModelFactory field of an AuthenticationFragment to the given ViewModelFactory
 * reference as a plain field write, so a null argument is stored as null.
 */
package com.zenbelor.core.auth.view;

import factory.ViewModelFactory;

public final class AuthenticationFragmentMembersInjector {
    public static void injectViewModelFactory(AuthenticationFragment authenticationFragment, ViewModelFactory viewModelFactory) {
        authenticationFragment.viewModelFactory = viewModelFactory;
    }
}
