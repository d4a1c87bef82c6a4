package app.lens;

import java.io.Closeable;
import java.net.SocketAddress;
import java.util.concurrent.ScheduledExecutorService;

public interface ManagedConnector extends Closeable {
    @Override
    void close();

    CarouselEventListener2 connect(SocketAddress socketAddress, AuthorityKey authorityKey, LogSink logSink);

    ScheduledExecutorService getExecutor();
}
