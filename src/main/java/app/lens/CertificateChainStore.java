package app.lens;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateChainStore implements CertificateInterceptor {

    public final Map<X500Principal, Set<X509Certificate>> certificatesBySubject = new LinkedHashMap<>();


    public CertificateChainStore(X509Certificate... x509CertificateArr) {
        int length = x509CertificateArr.length;
        int i = 0;
        while (i < length) {
            X509Certificate x509Certificate = x509CertificateArr[i];
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            Set<X509Certificate> set = this.certificatesBySubject.get(subjectX500Principal);
            if (set == null) {
                set = new LinkedHashSet<>(1);
                this.certificatesBySubject.put(subjectX500Principal, set);
            }
            set.add(x509Certificate);
            i++;
        }
    }


    @Override
    public final X509Certificate interceptCertificate(X509Certificate x509Certificate) {
        Set<X509Certificate> set = this.certificatesBySubject.get(x509Certificate.getIssuerX500Principal());
        if (set == null) {
            return null;
        }
        for (X509Certificate x509Certificate2 : set) {
            PublicKey publicKey = x509Certificate2.getPublicKey();
            try {
                x509Certificate.verify(publicKey);
                return x509Certificate2;
            } catch (Exception e) {
            }
        }
        return null;
    }


    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return (other instanceof CertificateChainStore) && ((CertificateChainStore) other).certificatesBySubject.equals(this.certificatesBySubject);
    }


    @Override
    public final int hashCode() {
        return this.certificatesBySubject.hashCode();
    }
}
