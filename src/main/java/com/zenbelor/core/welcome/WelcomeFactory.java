/*
 * Builds WelcomeRepository instances for Dagger from three held providers. Each get call reads the
 * database, interactor and repository providers in that order and hands the three values to
 * newInstance.
 */
package com.zenbelor.core.welcome;

import com.zenbelor.core.database.ZenbelorDatabase;
import com.zenbelor.core.repository.AppPreferences;
import com.zenbelor.core.welcome.api.WelcomeApiInteractor;

import dagger.internal.Factory;

import lg.a_2;

public final class WelcomeFactory implements Factory<WelcomeRepository> {
  private final a_2<ZenbelorDatabase> databaseProvider;

  private final a_2<WelcomeApiInteractor> interactorProvider;

  private final a_2<AppPreferences> repositoryProvider;

  public WelcomeFactory(a_2<ZenbelorDatabase> databaseProvider,
      a_2<WelcomeApiInteractor> interactorProvider,
      a_2<AppPreferences> repositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WelcomeRepository get() {
    // A new WelcomeRepository is built on every call; this factory keeps no instance, so nothing
    // here makes the result shared.
    return newInstance(databaseProvider.get(), interactorProvider.get(), repositoryProvider.get());
  }

  public static WelcomeFactory create(a_2<ZenbelorDatabase> databaseProvider,
      a_2<WelcomeApiInteractor> interactorProvider,
      a_2<AppPreferences> repositoryProvider) {
    return new WelcomeFactory(databaseProvider, interactorProvider, repositoryProvider);
  }

  /**
   * Static, so a repository can also be built from ready values without creating a factory.
   */
  public static WelcomeRepository newInstance(ZenbelorDatabase database,
      WelcomeApiInteractor interactor, AppPreferences repository) {
    return new WelcomeRepository(database, interactor, repository);
  }
}
