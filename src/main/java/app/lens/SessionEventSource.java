package app.lens;

public interface SessionEventSource extends StreamTransformer<SessionEvent, Object> {
}
