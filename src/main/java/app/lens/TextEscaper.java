package app.lens;

import com.belrorix.camerakit.internal.ByteString;

public abstract class TextEscaper {
    public static String escape(ByteString text) {
        StringBuilder result = new StringBuilder(text.size());

        for (int i = 0; i < text.size(); i++) {
            int ch = text.a(i);
            switch (ch) {
                case '\u0007':
                    result.append("");
                    break;
                case '\b':
                    result.append("");
                    break;
                case '\t':
                    result.append("");
                    break;
                case '\n':
                    result.append("");
                    break;
                case '\u000b':
                    result.append("");
                    break;
                case '\f':
                    result.append("");
                    break;
                case '\r':
                    result.append("");
                    break;
                case '\"':
                    result.append("\\\"");
                    break;
                case '\'':
                    result.append("\\\'");
                    break;
                case '\\':
                    result.append("\\\\");
                    break;
                default:
                    if (ch >= 32 && ch <= 126) {
                        result.append((char) ch);
                    } else {
                        // Non-printable bytes become a three-digit octal escape.
                        result.append('\\');
                        result.append((char) (((ch >>> 6) & 3) + '0'));
                        result.append((char) (((ch >>> 3) & 7) + '0'));
                        result.append((char) ((ch & 7) + '0'));
                    }
            }
        }

        return result.toString();
    }
}
