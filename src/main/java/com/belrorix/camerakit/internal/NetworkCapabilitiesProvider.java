/*
 * Zero-argument function that returns the network capabilities of the network held by
 * networkProvider, read through the connectivity manager of the context, or null when that context
 * has no manager.
 */
package com.belrorix.camerakit.internal;

import android.net.ConnectivityManager;
import android.net.Network;

import app.lens.NetworkStatusProvider;
import app.lens.NoArgFunction;

public final class NetworkCapabilitiesProvider
  extends AbstractLambda
  implements NoArgFunction
{
  public final NetworkStatusProvider context;
  public final ValueHolder networkProvider;
  
  public NetworkCapabilitiesProvider(NetworkStatusProvider context, ValueHolder networkProvider)
  {
    super(0);
    this.context = context;
    this.networkProvider = networkProvider;
  }
  
  @Override
  public Object invoke()
  {
    // The manager is read on every call, so a manager set on the context later is picked up
    // without building a new provider.
    ConnectivityManager manager = context.connectivityManager;
    if (manager != null) {
      return manager.getNetworkCapabilities((Network)networkProvider.get());
    }
    return null;
  }
}
