/*
 * Turns an optional Network into an optional network status. Below API 28 with networkInfoEnabled
 * false, it looks up the NetworkInfo through the ConnectivityManager and wraps it in
 * NetworkInfoStatus; otherwise it builds a NetworkCapabilitiesStatus from the Network and a
 * NetworkCapabilitiesProvider passed through Lazies.create. An absent input yields Absent.INSTANCE
 * on both paths.
 */
package app.lens;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.belrorix.camerakit.internal.Absent;
import com.belrorix.camerakit.internal.NetworkCapabilitiesProvider;
import com.belrorix.camerakit.internal.Optional;
import com.belrorix.camerakit.internal.Present;

public final class NetworkInfoMapper2<T, R> implements Function {
	public final NetworkStatusProvider networkSource;

	@Override
	public final Object apply(Object value) {
		Optional networkOptional = (Optional)value;
		Preconditions6.checkNotNull(networkOptional, "it");
		Optional result;
		// API 28 and above take the capabilities path whatever the flag; below 28, a true flag
		// selects it too.
		if (Build.VERSION.SDK_INT < 28 && !(Boolean)this.networkSource.networkInfoEnabled.getValue()) {
			NetworkStatusProvider provider = this.networkSource;
			Optional networkInfoOptional;
			if (networkOptional.isPresent()) {
				ConnectivityManager connectivityManager = provider.connectivityManager;
				// A null ConnectivityManager, or a null NetworkInfo for the network, makes the
				// result absent rather than failing.
				networkInfoOptional = Optional.ofNullable(connectivityManager != null ? connectivityManager.getNetworkInfo((Network)networkOptional.get()) : null);
				Preconditions6.checkNotNullExpressionValue(networkInfoOptional, "Optional.fromNullable(co\u2026o(networkOptional.get()))");
			} else {
				networkInfoOptional = Absent.INSTANCE;
				Preconditions6.checkNotNullExpressionValue(networkInfoOptional, "Optional.absent()");
			}

			Preconditions6.checkNotNull(networkInfoOptional, "networkInfoOptional");
			if (networkInfoOptional.isPresent()) {
				result = Optional.ofNullable(new NetworkInfoStatus((NetworkInfo)networkInfoOptional.get()));
				Preconditions6.checkNotNullExpressionValue(result, "Optional.fromNullable(Ne\u2026tworkInfoOptional.get()))");
			} else {
				result = Absent.INSTANCE;
				Preconditions6.checkNotNullExpressionValue(result, "Optional.absent()");
			}
		} else {
			NetworkStatusProvider provider = this.networkSource;
			if (networkOptional.isPresent()) {
				// The status is built directly, so this branch yields a present value whenever a
				// network is given.
				NetworkCapabilitiesStatus status = new NetworkCapabilitiesStatus((Network)networkOptional.get(), Lazies.create(new NetworkCapabilitiesProvider(provider, networkOptional)));
				result = new Present<>(status);
				Preconditions6.checkNotNullExpressionValue(result, "Optional.of(\n           \u2026          )\n            )");
			} else {
				result = Absent.INSTANCE;
				Preconditions6.checkNotNullExpressionValue(result, "Optional.absent()");
			}
		}

		return result;
	}

	public NetworkInfoMapper2(NetworkStatusProvider networkSource) {
		super();
		this.networkSource = networkSource;
	}
}
