package app.lens;

public interface ServiceContract extends StreamEncoder, StreamTransform {
}
