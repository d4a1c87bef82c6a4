/*
 * Mapper from an Intent to an il wrapping a NetworkInfo, which may be null. It prefers the active
 * network reported by the source and falls back to the Intent's networkInfo extra. All of this
 * runs inside one trace section.
 */
package app.lens;

import android.content.Intent;
import android.net.NetworkInfo;

import com.belrorix.camerakit.internal.il;

public final class NetworkInfoMapper3<T, R> implements Mapper2 {

    public NetworkInfoMapper3(NetworkStatusSource factory) {
        this.factory = factory;
    }

    @Override
    public Object apply(Object value) {
        Intent intent = (Intent) value;
        il result;
        Preconditions6.checkNotNullParameter(intent, "it");
        NetworkStatusSource source = factory;
        // getClass() dereferences the source, so a null factory fails before the trace section
        // begins.
        source.getClass();
        try {
            // The trace section is opened before any lookup, and the finally block closes it even
            // when a lookup throws, so begin and end always stay paired.
            TraceCompat2.beginSection("DefaultNetworkStatusFactory:convertToNetworkInfo");
            NetworkInfo activeInfo = source.getActiveNetworkInfo();
            NetworkInfo extraInfo = intent.getParcelableExtra("networkInfo");
            if (extraInfo == null) {
                extraInfo = intent.getParcelableExtra("networkInfo");
            }

            // && binds tighter than ||, so the extra is used when there is no active info, or when
            // the active network is neither connected nor connecting but the extra one is; if both
            // are null, null is passed on.
            if (activeInfo == null || extraInfo != null && !activeInfo.isConnectedOrConnecting() && extraInfo.isConnectedOrConnecting()) {
                activeInfo = extraInfo;
            }

            // The chosen value, null included, is wrapped by il.a and then checked before it is
            // returned.
            il optional = il.a(activeInfo);
            Preconditions6.checkNotNullValue(optional, "Optional.fromNullable(networkInfo)");
            result = optional;
        } finally {
            TraceCompat2.endSection();
        }

        return result;
    }

    public final NetworkStatusSource factory;
}
