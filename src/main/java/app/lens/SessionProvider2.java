package app.lens;

public interface SessionProvider2 extends LocationMarker {
}
