package app.lens;

import java.security.cert.X509Certificate;

public interface CertificateInterceptor {

    X509Certificate intercept(X509Certificate certificate);
}
