package app.lens;

import java.net.SocketAddress;
import java.net.UnknownHostException;

public interface AddressResolver {

    com.belrorix.camerakit.internal.pj7 resolve(SocketAddress address) throws UnknownHostException;
}
