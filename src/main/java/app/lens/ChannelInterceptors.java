/*
 * Decorates an RPC channel with a list of interceptors, each one wrapping the channel built so
 * far.
 */
package app.lens;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class ChannelInterceptors {
    public static RpcService wrap(RpcService channel, List<? extends CallFactory> interceptors) {
        Preconditions3.checkNotNull(channel, "channel");
        Iterator<? extends CallFactory> it = interceptors.iterator();
        RpcService wrappedChannel = channel;
        while (it.hasNext()) {
            // The last interceptor ends up outermost: for [a, b] the result is
            // InterceptedChannel(InterceptedChannel(channel, a), b). An empty list returns the
            // channel unchanged.
            wrappedChannel = new InterceptedChannel(wrappedChannel, it.next());
        }
        return wrappedChannel;
    }

    public static RpcService wrapAll(RpcService channel, CallFactory... interceptors) {
        return wrap(channel, Arrays.asList(interceptors));
    }
}
