package app.lens;

import com.belrorix.camerakit.internal.SpecBuilder;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class TlsSpecSelector {
    public final List<TlsConnectionSpec> connectionSpecs;
    public boolean fallbackValid;
    public boolean isFallback;
    public int nextModeIndex = 0;

    public TlsSpecSelector(List<TlsConnectionSpec> connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    public TlsConnectionSpec selectConnectionSpec(SSLSocket sslSocket) throws UnknownServiceException {
        TlsConnectionSpec selected = null;
        int i = 0;
        int i2 = this.nextModeIndex;
        int size = this.connectionSpecs.size();
        int i3 = i2;
        while (true) {
            if (i3 >= size) {
                break;
            }
            TlsConnectionSpec candidate = (TlsConnectionSpec) this.connectionSpecs.get(i3);
            if (candidate.isCompatible(sslSocket)) {
                this.nextModeIndex = i3 + 1;
                selected = candidate;
                break;
            }
            i3++;
        }
        if (selected != null) {
            int i4 = this.nextModeIndex;
            while (true) {
                if (i4 >= this.connectionSpecs.size()) {
                    break;
                } else if (((TlsConnectionSpec) this.connectionSpecs.get(i4)).isCompatible(sslSocket)) {
                    i = 1;
                    break;
                } else {
                    i4++;
                }
            }
            this.fallbackValid = i != 0;
            boolean isFallback = this.isFallback;
            String[] cipherSuites;
            if (selected.cipherSuites != null) {
                cipherSuites = TlsUtil.intersect(CipherSuiteOrder.BY_NAME, sslSocket.getEnabledCipherSuites(), selected.cipherSuites);
            } else {
                cipherSuites = sslSocket.getEnabledCipherSuites();
            }
            String[] tlsVersions = selected.tlsVersions != null
                    ? TlsUtil.intersect(TlsUtil.NATURAL_ORDER, sslSocket.getEnabledProtocols(), selected.tlsVersions)
                    : sslSocket.getEnabledProtocols();
            String[] supportedCipherSuites = sslSocket.getSupportedCipherSuites();
            Comparator<String> byName = CipherSuiteOrder.BY_NAME;
            int fallbackIndex = 0;
            while (true) {
                if (fallbackIndex >= supportedCipherSuites.length) {
                    fallbackIndex = -1;
                    break;
                }
                if (byName.compare(supportedCipherSuites[fallbackIndex], "TLS_FALLBACK_SCSV") == 0) {
                    break;
                }
                fallbackIndex++;
            }
            // A fallback connection advertises TLS_FALLBACK_SCSV when the socket supports it.
            if (isFallback && fallbackIndex != -1) {
                String fallbackScsv = supportedCipherSuites[fallbackIndex];
                String[] extended = new String[cipherSuites.length + 1];
                System.arraycopy(cipherSuites, 0, extended, 0, cipherSuites.length);
                extended[extended.length - 1] = fallbackScsv;
                cipherSuites = extended;
            }
            SpecBuilder builder = new SpecBuilder(selected).cipherSuites(cipherSuites).tlsVersions(tlsVersions);
            String[] specCipherSuites = builder.cipherSuites;
            String[] specTlsVersions = builder.tlsVersions;
            if (specTlsVersions != null) {
                sslSocket.setEnabledProtocols(specTlsVersions);
            }
            if (specCipherSuites != null) {
                sslSocket.setEnabledCipherSuites(specCipherSuites);
            }
            return selected;
        }
        StringBuilder sb = new StringBuilder("Unable to find acceptable protocols. isFallback=");
        sb.append(this.isFallback);
        sb.append(", modes=");
        sb.append(this.connectionSpecs);
        sb.append(", supported protocols=");
        sb.append(Arrays.toString(sslSocket.getEnabledProtocols()));
        throw new UnknownServiceException(sb.toString());
    }
}
