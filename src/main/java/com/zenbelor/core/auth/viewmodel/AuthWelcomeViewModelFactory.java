/*
 * Builds AuthViewModel objects from two providers, one for UserRepository and one for
 * WelcomeRepository. The constructor and create() only keep the providers, so nothing is built
 * until get() runs, and each get() call makes a new view model.
 */
package com.zenbelor.core.auth.viewmodel;

import com.zenbelor.core.repository.UserRepository;
import com.zenbelor.core.welcome.WelcomeRepository;

import dagger.internal.Factory;

import injection.Provider2;

public final class AuthWelcomeViewModelFactory implements Factory<AuthViewModel> {
    private final Provider2<UserRepository> userRepositoryProvider;
    private final Provider2<WelcomeRepository> welcomeProvider;

    public AuthWelcomeViewModelFactory(Provider2<UserRepository> provider2, Provider2<WelcomeRepository> provider22) {
        this.userRepositoryProvider = provider2;
        this.welcomeProvider = provider22;
    }

    public static AuthWelcomeViewModelFactory create(Provider2<UserRepository> provider2, Provider2<WelcomeRepository> provider22) {
        return new AuthWelcomeViewModelFactory(provider2, provider22);
    }

    /**
     * Builds directly from ready values, so callers that already hold both repositories can skip
     * the providers.
     */
    public static AuthViewModel newInstance(UserRepository userRepository, WelcomeRepository welcomeRepository) {
        return new AuthViewModel(userRepository, welcomeRepository);
    }

    @Override
    public AuthViewModel get() {
        // Asks each provider for a value at call time, the user repository first and then the
        // welcome repository, in the order the AuthViewModel constructor takes them.
        return newInstance(this.userRepositoryProvider.get(), this.welcomeProvider.get());
    }
}
