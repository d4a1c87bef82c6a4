package app.lens;

import com.belrorix.camerakit.internal.ty8;

import java.net.ProtocolException;

public final class HttpStatusLine {
    public final int code;
    public final String reason;
    public final ty8 protocol;

    public HttpStatusLine(ty8 protocol2, int i, String str) {
        this.protocol = protocol2;
        this.code = i;
        this.reason = str;
    }

    public static HttpStatusLine parseStatusLine(String str) {
        try {
            ty8 protocol2;
            int startIndex;
            if (str.startsWith("HTTP/1.")) {
                if (str.length() < 9 || str.charAt(8) != ' ') {
                    throw new ProtocolException("Unexpected status line: " + str);
                }
                int versionMinor = str.charAt(7) - '0';
                if (versionMinor == 0) {
                    protocol2 = ty8.HTTP_1_0;
                } else if (versionMinor == 1) {
                    protocol2 = ty8.HTTP_1_1;
                } else {
                    throw new ProtocolException("Unexpected status line: " + str);
                }
                startIndex = 9;
            } else if (str.startsWith("")) {
                protocol2 = ty8.HTTP_1_0;
                startIndex = 4;
            } else {
                throw new ProtocolException("Unexpected status line: " + str);
            }
            if (str.length() >= startIndex + 3) {
                try {
                    int code2 = Integer.parseInt(str.substring(startIndex, startIndex + 3));
                    String reason2 = "";
                    if (str.length() <= startIndex + 3) {
                        return new HttpStatusLine(protocol2, code2, reason2);
                    }
                    if (str.charAt(startIndex + 3) == ' ') {
                        reason2 = str.substring(startIndex + 4);
                        return new HttpStatusLine(protocol2, code2, reason2);
                    }
                    throw new ProtocolException("Unexpected status line: " + str);
                } catch (NumberFormatException unused) {
                    throw new ProtocolException("Unexpected status line: " + str);
                }
            } else {
                throw new ProtocolException("Unexpected status line: " + str);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.protocol == ty8.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1");
        sb.append(' ');
        sb.append(this.code);
        if (this.reason != null) {
            sb.append(' ');
            sb.append(this.reason);
        }
        return sb.toString();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
