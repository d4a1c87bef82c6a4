/*
 * Maps a network status to a Maybe. When OptionalFlags reports the status as present and enabled,
 * the Maybe fails with a ConnectException saying to skip to essential retries. Otherwise it gives
 * the first repository network status that passes LensAttributeFilter.
 */
package app.lens;

import java.net.ConnectException;

import com.belrorix.camerakit.internal.il;

public final class ConnectionRetryMapper<T, R> implements Function {

    public final NetworkErrorHandler repository;

    public ConnectionRetryMapper(NetworkErrorHandler repository) {
        this.repository = repository;
    }

    @Override
    public Object apply(Object o) {
        il status = (il) o;
        MaybeSource2 wrap;
        Preconditions6.checkNotNull(status, "status");
        if (OptionalFlags.isPresentAndEnabled(status)) {
            wrap = new ErrorMaybe<>(new ConnectException("Connection exists. Skip to essential retries"));
        } else {
            wrap = this.repository.networkStatuses.filter(LensAttributeFilter.instance).firstElement();
        }
        return wrap;
    }
}
