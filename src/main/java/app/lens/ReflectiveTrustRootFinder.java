/*
 * Looks up the trust anchor for a certificate by calling a supplied Method on the trust manager
 * and returns the anchor's trusted certificate. Equality and hashing use both the trust manager
 * and the method.
 */
package app.lens;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Finds the trusted certificate for a certificate by reflectively invoking a trust anchor lookup
 * method of the trust manager.
 */
public final class ReflectiveTrustRootFinder implements CertificateInterceptor {
    public final X509TrustManager trustManager;
    public final Method method;

    public ReflectiveTrustRootFinder(X509TrustManager trustManager, Method method) {
        this.method = method;
        this.trustManager = trustManager;
    }

    @Override
    public X509Certificate interceptCertificate(X509Certificate cert) {
        try {
            // The method is invoked with the certificate as its only argument and its result is
            // cast to TrustAnchor. A null result means no trusted certificate was found.
            TrustAnchor trustAnchor = (TrustAnchor) method.invoke(trustManager, cert);
            return trustAnchor != null
                    ? trustAnchor.getTrustedCert()
                    : null;
        } catch (IllegalAccessException e) {
            // A method that cannot be accessed is turned into an error from Errors.create.
            throw Errors.create("unable to get issues and signature", e);
        } catch (InvocationTargetException ignored) {
            // An exception thrown by the invoked lookup itself is treated as no match and yields
            // null.
            return null;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ReflectiveTrustRootFinder)) {
            return false;
        }
        ReflectiveTrustRootFinder that = (ReflectiveTrustRootFinder) other;
        return trustManager.equals(that.trustManager) && method.equals(that.method);
    }

    @Override
    public int hashCode() {
        // Combines both fields' hashes, consistent with equals.
        return trustManager.hashCode() + 31 * method.hashCode();
    }
}
