/*
 * Builds FeedRepository objects without any dependencies: get() makes a fresh one on every call,
 * while create() always returns one shared factory.
 */
package com.zenbelor.core.feed;

import dagger.internal.Factory;

public final class FeedRepositoryFactory implements Factory<FeedRepository> {
  @Override
  public FeedRepository get() {
    return newInstance();
  }

  public static FeedRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedRepository newInstance() {
    return new FeedRepository();
  }

  /**
   * The JVM runs this holder's initialiser once, on first access, so every create() call returns
   * the same factory.
   */
  private static final class InstanceHolder {
    private static final FeedRepositoryFactory INSTANCE = new FeedRepositoryFactory();
  }
}
