/*
 * Cleans a certificate chain by invoking a reflectively obtained check method on a trust manager
 * object, passing the chain as an X509Certificate array, the fixed auth type "RSA" and the host
 * name, and returning the list it yields. An exception thrown inside that method surfaces as
 * SSLPeerUnverifiedException with the invocation error as its cause, while an access failure
 * becomes an AssertionError.
 */
package app.lens;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class ReflectiveTrustManager extends CertificateCleaner {
    public final Object trustManager;
    public final Method checkMethod;

    public ReflectiveTrustManager(final Object trustManager, final Method checkMethod) {
        this.trustManager = trustManager;
        this.checkMethod = checkMethod;
    }

    @Override
    public final List<Certificate> clean(final List<Certificate> list, final String hostname) {
        try {
            try {
                // toArray with a typed array throws ArrayStoreException if any entry is not an
                // X509Certificate.
                final X509Certificate[] certificates = list.toArray(new X509Certificate[list.size()]);
                return (List) this.checkMethod.invoke(this.trustManager, certificates, "RSA", hostname);
            }
            catch (InvocationTargetException t) {
                // The message comes from the InvocationTargetException wrapper, while the real
                // failure is reachable through the cause chain.
                final SSLPeerUnverifiedException ex = new SSLPeerUnverifiedException(t.getMessage());
                ex.initCause(t);
                throw ex;
            }
            catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final boolean equals(Object o) {
        // Every instance equals every other and all share hash 0, whatever trust manager or method
        // they wrap.
        return o instanceof ReflectiveTrustManager;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
