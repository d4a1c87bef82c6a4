/*
 * Creates a NetworkMonitor from an Android Context supplied by a Provider2. The context is fetched
 * only when get() runs, and each get() returns a newly constructed monitor through newInstance.
 */
package com.zenbelor.core.util;

import android.content.Context;

import dagger.internal.Factory;

import provider.Provider2;

public final class ContextFactory implements Factory<NetworkMonitor> {
  private final Provider2<Context> contextProvider;

  public ContextFactory(final Provider2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextFactory create(final Provider2<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  public static NetworkMonitor newInstance(final Context context) {
    return new NetworkMonitor(context);
  }

  @Override
  public NetworkMonitor get() {
    return newInstance(contextProvider.get());
  }
}
