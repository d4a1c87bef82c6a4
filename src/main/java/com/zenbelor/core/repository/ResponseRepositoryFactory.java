/*
 * Supplies RecentGridRepository instances built from four providers: two of AppPreferences, one of
 * ZenbelorDatabase and one of GetStudentUseCase. get resolves all four on each call and forwards
 * them by position to newInstance, which calls the RecentGridRepository constructor. No instance
 * is cached here.
 */
package com.zenbelor.core.repository;

import com.zenbelor.core.database.ZenbelorDatabase;

import dagger.internal.Factory;

import usecase.GetStudentUseCase;

public final class ResponseRepositoryFactory implements Factory<RecentGridRepository> {
  /**
   * sessionRepositoryProvider and userRepositoryProvider have the same type, so the compiler
   * cannot catch them being swapped. The constructor, create, get and newInstance all keep the
   * session one first and the user one last.
   */
  private final javax.inject.Provider<AppPreferences> sessionRepositoryProvider;

  private final javax.inject.Provider<ZenbelorDatabase> databaseProvider;

  private final javax.inject.Provider<GetStudentUseCase> storeProvider;

  private final javax.inject.Provider<AppPreferences> userRepositoryProvider;

  public ResponseRepositoryFactory(javax.inject.Provider<AppPreferences> sessionRepositoryProvider,
      javax.inject.Provider<ZenbelorDatabase> databaseProvider,
      javax.inject.Provider<GetStudentUseCase> storeProvider,
      javax.inject.Provider<AppPreferences> userRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.storeProvider = storeProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RecentGridRepository get() {
    // Providers are resolved in field order, so a provider that throws stops construction before
    // the later providers are asked.
    return newInstance(sessionRepositoryProvider.get(), databaseProvider.get(), storeProvider.get(), userRepositoryProvider.get());
  }

  public static ResponseRepositoryFactory create(
      javax.inject.Provider<AppPreferences> sessionRepositoryProvider,
      javax.inject.Provider<ZenbelorDatabase> databaseProvider,
      javax.inject.Provider<GetStudentUseCase> storeProvider,
      javax.inject.Provider<AppPreferences> userRepositoryProvider) {
    return new ResponseRepositoryFactory(sessionRepositoryProvider, databaseProvider, storeProvider, userRepositoryProvider);
  }

  public static RecentGridRepository newInstance(AppPreferences sessionRepository,
      ZenbelorDatabase database, GetStudentUseCase store, AppPreferences userRepository) {
    return new RecentGridRepository(sessionRepository, database, store, userRepository);
  }
}
