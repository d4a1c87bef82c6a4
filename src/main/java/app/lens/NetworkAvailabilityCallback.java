package app.lens;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.il;
import com.belrorix.camerakit.internal.ml;
import com.belrorix.camerakit.internal.uk;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {

    public final TypedStream<il<Network>> emitter;

    public NetworkAvailabilityCallback(TypedStream<il<Network>> emitter) {
        Preconditions6.checkNotNull(emitter, "emitter");
        this.emitter = emitter;
    }

    @Override
    public void onAvailable(Network network) {
        Preconditions6.checkNotNull(network, "network");
        ((ce8) emitter).a(new ml<>(network));
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Preconditions6.checkNotNull(network, "network");
        Preconditions6.checkNotNull(networkCapabilities, "networkCapabilities");
        ((ce8) emitter).a(new ml<>(network));
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        Preconditions6.checkNotNull(network, "network");
        Preconditions6.checkNotNull(linkProperties, "linkProperties");
        ((ce8) emitter).a(new ml<>(network));
    }

    @Override
    public void onLosing(Network network, int maxMsToLive) {
        Preconditions6.checkNotNull(network, "network");
        ((ce8) emitter).a(new ml<>(network));
    }

    @Override
    public void onLost(Network network) {
        Preconditions6.checkNotNull(network, "network");
        ((ce8) emitter).a(new ml<>(network));
    }

    @Override
    public void onUnavailable() {
        ((ce8) emitter).a(uk.l);
    }
}
