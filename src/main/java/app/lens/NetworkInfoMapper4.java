/*
 * Shared pass-through mapper: it casts the input to il, checks that it is not null, and returns it
 * unchanged.
 */
package app.lens;

import com.belrorix.camerakit.internal.il;

public final class NetworkInfoMapper4<T, R> implements app.lens.Mapper2 {

    public static final NetworkInfoMapper4 instance = new NetworkInfoMapper4<>();

    @Override
    public Object apply(Object o) {
        il networkInfoOptional = (il) o;
        Preconditions6.checkNotNull(networkInfoOptional, "networkInfoOptional");
        return networkInfoOptional;
    }
}
