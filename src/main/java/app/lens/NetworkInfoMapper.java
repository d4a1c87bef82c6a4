/*
 * Stateless mapper shared through INSTANCE that turns one il value into another built from a
 * NetworkInfoStatus, or into uk.l.
 */
package app.lens;

import android.net.NetworkInfo;

public final class NetworkInfoMapper<T, R> implements Mapper2 {
    public static final NetworkInfoMapper INSTANCE = new NetworkInfoMapper<>();

    @Override
    public Object map(Object value) {
        com.belrorix.camerakit.internal.il networkInfoOptional = (com.belrorix.camerakit.internal.il) value;
        Preconditions6.checkNotNullParameter(networkInfoOptional, "it");
        Preconditions6.checkNotNullParameter(networkInfoOptional, "networkInfoOptional");
        com.belrorix.camerakit.internal.il result;
        String expression;
        // When b returns true, a is cast to NetworkInfo, wrapped in NetworkInfoStatus and passed
        // to il.a; otherwise the shared uk.l is returned.
        if (networkInfoOptional.b()) {
            result = com.belrorix.camerakit.internal.il.a(new NetworkInfoStatus((NetworkInfo) networkInfoOptional.a()));
            expression = "Optional.fromNullable(Ne\u2026tworkInfoOptional.get()))";
        } else {
            result = com.belrorix.camerakit.internal.uk.l;
            expression = "Optional.absent()";
        }
        Preconditions6.checkNotNullValue(result, expression);
        return result;
    }
}
