/*
 * Translates ConnectivityManager callbacks into NetworkChangeSignal values sent to the emitter.
 * Only unavailable, lost and capabilities-changed events produce a signal, each with the q96 value
 * named after the event; the blocked, available, losing and link-properties callbacks only check
 * their arguments and send nothing. Before each send the emitter is cast to ce8, so it must be
 * that type at runtime or the callback throws ClassCastException.
 */
package app.lens;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.q96;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

  public final TypedStream<NetworkChangeSignal> emitter;

  public NetworkChangeCallback(TypedStream<NetworkChangeSignal> emitter) {
    super();
    Preconditions6.checkParameter(emitter, "emitter");
    this.emitter = emitter;
  }

  @Override public void onBlockedStatusChanged(Network network, boolean blocked) {
    Preconditions6.checkParameter(network, "network");
  }

  @Override
  public void onAvailable(Network network) {
    Preconditions6.checkParameter(network, "network");
  }

  /**
   * No network object exists for this event, so the signal carries null for both the network and
   * its capabilities.
   */
  @Override
  public void onUnavailable() {
    ((ce8) emitter).a(new NetworkChangeSignal(null, null, q96.OnUnavailable));
  }

  @Override
  public void onLosing(Network network, int maxMsToLive) {
    Preconditions6.checkParameter(network, "network");
  }

  /**
   * The signal names the lost network but carries no capabilities.
   */
  @Override
  public void onLost(Network network) {
    Preconditions6.checkParameter(network, "network");
    ((ce8) emitter).a(new NetworkChangeSignal(network, null, q96.OnLost));
  }

  @Override
  public void onLinkPropertiesChanged(
      Network network, LinkProperties linkProperties) {
    Preconditions6.checkParameter(network, "network");
    Preconditions6.checkParameter(linkProperties, "linkProperties");
  }

  /**
   * The only signal carrying both the network and its new capabilities; a listener needing
   * capability details must use this one.
   */
  @Override
  public void onCapabilitiesChanged(
      Network network,
      NetworkCapabilities networkCapabilities) {
    Preconditions6.checkParameter(network, "network");
    Preconditions6.checkParameter(networkCapabilities, "networkCapabilities");
    ((ce8) emitter).a(
      new NetworkChangeSignal(network, networkCapabilities, q96.OnCapabilitiesChanged));
  }
}
