package app.lens;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public abstract class CertificateCleaner {

  public static CertificateCleaner forTrustManager(
      X509TrustManager trustManager) {
    return TrustCleanerFactory.INSTANCE.create(trustManager);
  }

  public abstract List<Certificate> clean(
      List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException;
}
