package app.lens;

import com.belrorix.camerakit.internal.eh7;
import com.belrorix.camerakit.internal.h1_2;
import com.belrorix.camerakit.internal.rj7;
import com.belrorix.camerakit.internal.rx7;
import com.belrorix.camerakit.internal.zj7;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Logger;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class SocketConnector implements Runnable {
    public final ChannelInfo connection;
    public final CountDownLatch startLatch;
    public final SocketHandshaker tlsHandler;
    public final Http2Variant readerFactory;

    public SocketConnector(ChannelInfo channelInfo, CountDownLatch latch, SocketHandshaker handshaker, Http2Variant variant) {
        this.connection = channelInfo;
        this.startLatch = latch;
        this.tlsHandler = handshaker;
        this.readerFactory = variant;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            this.startLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        EmptySource emptySource = new EmptySource(this);
        Logger logger = SocketIo.logger;
        BufferedFrameSource source = new BufferedFrameSource(emptySource);
        SSLSession sslSession = null;
        Socket socket;
        try {
            ChannelInfo connection = this.connection;
            eh7 proxiedAddress = connection.proxiedAddress;
            if (proxiedAddress == null) {
                socket = connection.socketFactory.createSocket(connection.address.getAddress(), this.connection.address.getPort());
            } else {
                SocketAddress proxyAddress = proxiedAddress.m;
                if (!(proxyAddress instanceof InetSocketAddress)) {
                    throw CallStatus.INTERNAL.withDescription("Unsupported SocketAddress implementation " + String.valueOf(this.connection.proxiedAddress.m.getClass())).asException();
                }
                socket = ChannelInfo.createProxySocket(connection, proxiedAddress.n, (InetSocketAddress) proxyAddress, proxiedAddress.o, proxiedAddress.p);
            }
            connection = this.connection;
            SSLSocketFactory sslSocketFactory = connection.sslSocketFactory;
            if (sslSocketFactory != null) {
                SSLSocket sslSocket = h1_2.a(sslSocketFactory, connection.hostnameVerifier, socket, connection.host(), this.connection.port(), this.connection.connectionSpec);
                socket = sslSocket;
                sslSession = sslSocket.getSession();
            }
            socket.setTcpNoDelay(true);
            SocketSource socketSource = SocketIo.source(socket);
            source = new BufferedFrameSource(socketSource);
            this.tlsHandler.handshake(SocketIo.sink(socket), socket);
            connection = this.connection;
            TransportAttributes attributes = connection.attributes;
            connection.attributes = new AttributesBuilder(attributes).set(ConnectionKeys.remoteAddressKey, socket.getRemoteSocketAddress()).set(ConnectionKeys.localAddressKey, socket.getLocalSocketAddress()).set(ConnectionKeys.sslSessionKey, sslSession).set(GrpcAttributeKeys.securityLevelKey, sslSession == null ? rj7.NONE : rj7.PRIVACY_AND_INTEGRITY).build();
        } catch (zj7 e) {
            this.connection.startGoAway(0, rx7.INTERNAL_ERROR, e.l);
            return;
        } catch (Exception e) {
            this.connection.onException(e);
            return;
        } finally {
            // The frame handler is installed whether or not the connection succeeded.
            this.connection.frameHandler = new ClientFrameHandler(this.connection, ((Http2Codec) this.readerFactory).newReader(source, true));
        }
        synchronized (this.connection.lock) {
            ChannelInfo connection = this.connection;
            Preconditions3.checkNotNull(socket, "socket");
            connection.getClass();
            if (sslSession != null) {
                ChannelInfo sessionConnection = this.connection;
                new SslSessionInfo(sslSession);
                sessionConnection.getClass();
            }
        }
    }
}
