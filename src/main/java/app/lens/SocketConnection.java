package app.lens;

import java.net.Socket;

public class SocketConnection {
    public AbstractHandler state = AbstractHandler.NOOP;
    public Socket socket;
    public ByteSource session;
    public String host;
    public ByteSink listener;

    public SocketConnection(boolean enabled) {
    }
}
