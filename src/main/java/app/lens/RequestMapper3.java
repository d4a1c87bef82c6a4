package app.lens;

public abstract class RequestMapper3 {
    public abstract LoadBalancer map(StreamFactory factory);
}
