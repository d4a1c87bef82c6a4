package app.lens;

import java.net.Socket;

public abstract class ConnectionInternals {

  // Shared implementation through which internal connection operations are reached.
  public static ConnectionInternals instance;

  public abstract Socket findSocket(ConnectionCache pool, EndpointAddress address, StreamAllocator streamAllocation);

  public abstract PooledConnection get(ConnectionCache pool, EndpointAddress address, StreamAllocator streamAllocation, ConnectionRoute route);

  public abstract void addLenient(HeaderListBuilder builder, String name, String value);

  public abstract boolean releaseConnection(ConnectionCache pool, PooledConnection connection);
}
