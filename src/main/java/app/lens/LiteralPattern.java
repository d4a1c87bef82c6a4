package app.lens;

import com.belrorix.camerakit.internal.t49;

import java.io.IOException;
import java.util.Locale;

/**
 * Prints and parses a literal pattern.
 */
public class LiteralPattern implements j01, rc0 {

    public final String literal;

    public LiteralPattern(String value) {
        this.literal = value;
    }

    @Override
    public int a() {
        return this.literal.length();
    }

    @Override
    public int a(com.belrorix.camerakit.internal.r1_2 bucket, CharSequence text, int position) {
        return bq5.u(text, position, this.literal) ? position + this.literal.length() : ~position;
    }

    @Override
    public void a(Appendable buf, long instant, qz1 chrono, int displayOffset,
                  t49 zone, Locale locale) throws IOException {

        buf.append(this.literal);
    }

    @Override
    public void a(Appendable buf, ln0 partial, Locale locale) throws IOException {
        buf.append(this.literal);
    }

    @Override
    public int c() {
        return this.literal.length();
    }
}
