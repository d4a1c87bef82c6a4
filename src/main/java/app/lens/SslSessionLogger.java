/*
 * Reads an SSL session's cipher suite and its first local and first peer certificate when
 * constructed, and keeps none of them. If the peer is unverified, it logs the peer host at FINE
 * level along with the exception and does not rethrow it.
 */
package app.lens;

import java.security.cert.Certificate;
import java.util.logging.Level;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public final class SslSessionLogger {

    public SslSessionLogger(SSLSession sslSession) {
        sslSession.getCipherSuite();
        Certificate[] localCertificates = sslSession.getLocalCertificates();
        if (localCertificates != null) {
            // Index 0 is read directly, so a non-null but empty array would throw
            // ArrayIndexOutOfBoundsException here.
            Certificate localCert = localCertificates[0];
        }
        try {
            Certificate[] peerCertificates = sslSession.getPeerCertificates();
            if (peerCertificates != null) {
                Certificate peerCert = peerCertificates[0];
            }
        } catch (SSLPeerUnverifiedException e) {
            Platform.getLogger().log(Level.FINE, String.format("Peer cert not available for peerHost=%s", sslSession.getPeerHost()), e);
        }
    }
}
