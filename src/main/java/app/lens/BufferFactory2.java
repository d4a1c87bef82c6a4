package app.lens;

public class BufferFactory2 implements ReadyMarker {
    public BufferSink createBuffer(int i) {
        return new CountingSink(new DefaultOptions2(), Math.min(1024 * 1024, Math.max(4096, i)));
    }
}
