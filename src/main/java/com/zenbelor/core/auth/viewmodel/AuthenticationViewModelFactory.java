/*
 * Builds AuthenticationViewModel objects from a single UserRepository provider. The provider is
 * stored at construction, and each get() asks it for a value and makes a new view model around it.
 */
package com.zenbelor.core.auth.viewmodel;

import com.zenbelor.core.repository.UserRepository;

import dagger.internal.Factory;

import injection.Provider2;

public final class AuthenticationViewModelFactory implements Factory<AuthenticationViewModel> {
    private final Provider2<UserRepository> userRepositoryProvider;

    public AuthenticationViewModelFactory(Provider2<UserRepository> provider2) {
        this.userRepositoryProvider = provider2;
    }

    public static AuthenticationViewModelFactory create(Provider2<UserRepository> provider2) {
        return new AuthenticationViewModelFactory(provider2);
    }

    public static AuthenticationViewModel newInstance(UserRepository userRepository) {
        return new AuthenticationViewModel(userRepository);
    }

    @Override
    public AuthenticationViewModel get() {
        // The provider is asked on every call rather than once at construction, so each view model
        // gets whatever the provider returns at that moment.
        return newInstance(this.userRepositoryProvider.get());
    }
}
