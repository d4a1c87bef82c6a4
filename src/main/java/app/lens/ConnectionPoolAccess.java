package app.lens;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.Iterator;

public final class ConnectionPoolAccess extends InternalAccess {
    @Override
    public Socket findReusableSocket(ConnectionPool pool, Address address, StreamAllocation streamAllocation) {
        assert Thread.holdsLock(pool);
        Iterator<RealConnection> iterator = pool.connections.iterator();
        while (iterator.hasNext()) {
            RealConnection next = iterator.next();
            if (!next.isEligible(address, null) || !next.isMultiplexed()) {
                continue;
            }
            RealConnection current;
            synchronized (streamAllocation) {
                current = streamAllocation.connection;
            }
            if (next != current) {
                // Moves the only allocation of the current connection onto the multiplexed one.
                assert Thread.holdsLock(streamAllocation.connectionPool);
                if (streamAllocation.codec != null || streamAllocation.connection.allocations.size() != 1) {
                    throw new IllegalStateException();
                }
                Reference<StreamAllocation> onlyAllocation = streamAllocation.connection.allocations.get(0);
                Socket socket = streamAllocation.deallocate(true, false, false);
                streamAllocation.connection = next;
                next.allocations.add(onlyAllocation);
                return socket;
            }
        }
        return null;
    }

    @Override
    public RealConnection findConnection(ConnectionPool pool, Address address, StreamAllocation streamAllocation, Route2 route2) {
        assert Thread.holdsLock(pool);
        Iterator<RealConnection> iterator = pool.connections.iterator();
        while (iterator.hasNext()) {
            RealConnection next = iterator.next();
            if (next.isEligible(address, route2)) {
                streamAllocation.acquire(next, true);
                return next;
            }
        }
        return null;
    }

    @Override
    public void addLenient(HeaderBuilder headerBuilder, String str, String str2) {
        headerBuilder.namesAndValues.add(str);
        headerBuilder.namesAndValues.add(str2.trim());
    }

    @Override
    public boolean tryRemove(ConnectionPool pool, RealConnection connection) {
        pool.getClass();
        assert Thread.holdsLock(pool);
        if (!connection.noNewStreams && pool.maxIdleConnections != 0) {
            pool.notifyAll();
            return false;
        }
        pool.connections.remove(connection);
        return true;
    }
}
