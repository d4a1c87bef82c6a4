package app.lens;

import com.belrorix.camerakit.internal.ez8;
import com.belrorix.camerakit.internal.y0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.net.ssl.SSLSocket;

public final class TlsConnectionSpec
{
    public static final TlsConnectionSpec CLEARTEXT;
    public static final TlsConnectionSpec MODERN_TLS;
    public final String[] cipherSuites;
    public final boolean enabled;
    public final String[] tlsVersions;
    public final boolean supportsTlsExtensions;
    
    static {
        final CipherSuite[] array = { CipherSuite.m, CipherSuite.o, CipherSuite.n, CipherSuite.p, CipherSuite.r, CipherSuite.q, CipherSuite.i, CipherSuite.k, CipherSuite.j, CipherSuite.l, CipherSuite.g, CipherSuite.h, CipherSuite.e, CipherSuite.f, CipherSuite.d };
        final y0_2 connectionSpecBuilder = new y0_2(true);
        final String[] array2 = new String[15];
        for (int i = 0; i < 15; ++i) {
            array2[i] = array[i].javaName;
        }
        final y0_2 cipherSuites = connectionSpecBuilder.b(array2);
        final ez8[] array3 = new ez8[4];
        array3[0] = ez8.TLS_1_3;
        array3[1] = ez8.TLS_1_2;
        array3[2] = ez8.TLS_1_1;
        final ez8 tls_1_0 = array3[3] = ez8.TLS_1_0;
        final y0_2 tlsVersions = cipherSuites.a(array3);
        if (!tlsVersions.a) {
            throw new IllegalStateException("no TLS extensions for cleartext connections");
        }
        tlsVersions.d = true;
        MODERN_TLS = new TlsConnectionSpec(tlsVersions);
        final y0_2 tlsVersions2 = new y0_2(TlsConnectionSpec.MODERN_TLS).a(tls_1_0);
        if (!tlsVersions2.a) {
            throw new IllegalStateException("no TLS extensions for cleartext connections");
        }
        tlsVersions2.d = true;
        CLEARTEXT = new TlsConnectionSpec(new y0_2(false));
    }
    
    public TlsConnectionSpec(final y0_2 connectionSpecBuilder) {
        this.enabled = connectionSpecBuilder.a;
        this.cipherSuites = connectionSpecBuilder.b;
        this.tlsVersions = connectionSpecBuilder.c;
        this.supportsTlsExtensions = connectionSpecBuilder.d;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof TlsConnectionSpec)) {
            return false;
        }
        if (o == this) {
            return true;
        }
        final TlsConnectionSpec tlsConnectionSpec = (TlsConnectionSpec)o;
        final boolean enabled = this.enabled;
        if (enabled != tlsConnectionSpec.enabled) {
            return false;
        }
        if (enabled) {
            if (!Arrays.equals(this.cipherSuites, tlsConnectionSpec.cipherSuites)) {
                return false;
            }
            if (!Arrays.equals(this.tlsVersions, tlsConnectionSpec.tlsVersions)) {
                return false;
            }
            if (this.supportsTlsExtensions != tlsConnectionSpec.supportsTlsExtensions) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        if (!this.enabled) {
            return 17;
        }
        return ((Arrays.hashCode(this.cipherSuites) + 527) * 31 + Arrays.hashCode(this.tlsVersions)) * 31 + (!this.supportsTlsExtensions ? 1 : 0);
    }
    
    public boolean isEnabled() {
        return this.enabled;
    }
    
    public boolean isCompatible(final SSLSocket sslSocket) {
        if (!this.enabled) {
            return false;
        }
        final String[] tlsVersions = this.tlsVersions;
        if (tlsVersions != null && !ArrayUtil.intersects(ArrayUtil.TLS_VERSIONS, tlsVersions, sslSocket.getEnabledProtocols())) {
            return false;
        }
        final String[] cipherSuites = this.cipherSuites;
        return cipherSuites == null || ArrayUtil.intersects(CipherSuite.b, cipherSuites, sslSocket.getEnabledCipherSuites());
    }
    
    @Override
    public String toString() {
        if (!this.enabled) {
            return "ConnectionSpec()";
        }
        final String[] cipherSuites = this.cipherSuites;
        final String s = "[all enabled]";
        String string;
        if (cipherSuites != null) {
            final ArrayList list = new ArrayList(cipherSuites.length);
            for (final String s2 : cipherSuites) {
                list.add(CipherSuite.forJavaName(s2));
            }
            string = Collections.unmodifiableList(list).toString();
        }
        else {
            string = "[all enabled]";
        }
        String string2 = s;
        if (this.tlsVersions != null) {
            final ArrayList list2 = new ArrayList(this.tlsVersions.length);
            final String[] tlsVersions = this.tlsVersions;
            for (int length2 = tlsVersions.length, j = 0; j < length2; ++j) {
                list2.add(ez8.a(tlsVersions[j]));
            }
            string2 = Collections.unmodifiableList(list2).toString();
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("ConnectionSpec(cipherSuites=");
        sb.append(string);
        sb.append(", tlsVersions=");
        sb.append(string2);
        sb.append(", supportsTlsExtensions=");
        sb.append(this.supportsTlsExtensions);
        sb.append(")");
        return sb.toString();
    }
}
