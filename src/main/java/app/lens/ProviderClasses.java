/*
 * Builds a fresh list of loadable provider classes on every iterator call.
 */
package app.lens;

import java.util.ArrayList;
import java.util.Iterator;

public final class ProviderClasses implements Iterable<Class<?>> {

    @Override
    public Iterator<Class<?>> iterator() {
        ArrayList<Class<?>> list = new ArrayList<>();
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Reading a static field loads and initializes the class.
            int value = LensConstants2.value;
            list.add(LensConstants2.class);
        } catch (ClassNotFoundException ignored) {
        }
        // The Netty channel provider is looked up by name and left out of the list when the class
        // is absent.
        try {
            list.add(Class.forName("io.grpc.netty.NettyChannelProvider"));
        } catch (ClassNotFoundException ignored) {
        }
        return list.iterator();
    }
}
