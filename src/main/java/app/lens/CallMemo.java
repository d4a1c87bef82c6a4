package app.lens;

import app.lens.hl0;

public class CallMemo {
    public final GrpcClientCall session;

    public CallMemo(GrpcClientCall session) {
        this.session = session;
    }

    public void send(Metadata2 metadata, byte[] headerRef) {
        hl0.a.getClass();
        String path = "/" + session.method.fullMethodName;
        if (headerRef != null) {
            GrpcClientCall.setStarted(session, true);
            path = path + "?" + Encoders.BASE64.encode(headerRef);
        }

        try {
            synchronized (session.stream.lock) {
                StreamAdapter.writeHeaders(session.stream, metadata, path);
                return;
            }
        } catch (Throwable e) {
            hl0.a.getClass();
            throw e;
        }
    }
}
