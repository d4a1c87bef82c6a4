/*
 * Adapts a Tag22 to TextParser by treating the delegate as a ParserAdapter and forwarding find,
 * with the CharSequence converted to a String, and maxLength to its parser.
 */
package app.lens;

import com.belrorix.camerakit.internal.r1_2;

public class ReadableWrapper implements TextParser {
    public final Tag22 delegate;

    public ReadableWrapper(Tag22 delegate) {
        this.delegate = delegate;
    }

    @Override
    public int find(r1_2 bucket, CharSequence sequence, int i) {
        Tag22 delegate = this.delegate;
        String text = sequence.toString();
        return ((ParserAdapter) delegate).parser.a(bucket, text, i);
    }

    @Override
    public int maxLength() {
        return ((ParserAdapter) delegate).parser.c();
    }

    public static TextParser wrap(Tag22 delegate) {
        // A ParserAdapter is returned as it is through a cast to TextParser, null stays null, and
        // anything else is wrapped.
        return (delegate instanceof ParserAdapter)
                ? (TextParser) delegate
                : (delegate == null ? null : new ReadableWrapper(delegate));
    }
}
