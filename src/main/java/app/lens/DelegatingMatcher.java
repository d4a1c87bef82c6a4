package app.lens;

import com.belrorix.camerakit.internal.DateTimeParserBucket;

public class DelegatingMatcher implements Tag22, Finder {

    public final Finder underlying;

    public static Tag22 wrap(Finder matcher) {
        if (matcher instanceof ReadableWrapper) {
            return ((ReadableWrapper) matcher).delegate;
        }
        if (matcher instanceof Tag22) {
            return (Tag22) matcher;
        }
        if (matcher == null) {
            return null;
        }
        return new DelegatingMatcher(matcher);
    }

    @Override
    public int find(DateTimeParserBucket bucket, CharSequence text, int position) {
        return this.underlying.find(bucket, text, position);
    }

    @Override
    public int maxLength() {
        return this.underlying.maxLength();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof DelegatingMatcher) {
            return this.underlying.equals(((DelegatingMatcher) obj).underlying);
        }
        return false;
    }

    public DelegatingMatcher(Finder matcher) {
        this.underlying = matcher;
    }
}
