package app.lens;

public abstract class StreamFactory {
  public abstract Callbacks createStream(ResolvedAddresses headers);

  public abstract void attachHandler(com.belrorix.camerakit.internal.ConnectivityState handler, ResponseAdapter delegate);
}
