package app.lens;

import com.belrorix.camerakit.internal.DateTimeParserBucket;

/**
 * Internal parser class, which returns the parse position advanced over a field of the type
 * that it recognizes, or the negated position of the failure.
 */
public class CompositeParser implements FieldParser {
    public final FieldParser[] parsers;
    public final int maxLength;

    public CompositeParser(final FieldParser[] parsers) {
        this.parsers = parsers;
        int length = 0;
        for (int i = parsers.length; --i >= 0; ) {
            FieldParser parser = parsers[i];
            if (parser != null) {
                final int parserLength = parser.estimateLength();
                if (parserLength > length) {
                    length = parserLength;
                }
            }
        }
        this.maxLength = length;
    }

    @Override
    public int parse(DateTimeParserBucket bucket, CharSequence text, int position) {
        final FieldParser[] parsers = this.parsers;
        final int length = parsers.length;

        if (bucket.savedState == null) {
            bucket.savedState = new SavedState(bucket);
        }
        final Object originalState = bucket.savedState;
        boolean isOptional = false;

        int earlierPosition = position;
        int earlierOrLaterPosition = position;
        Object earliestOrLatestState = null;
        for (int i = 0; i < length; ++i) {
            FieldParser parser = parsers[i];
            if (parser == null) {
                // The empty parser wins only if nothing is better.
                if (earlierOrLaterPosition <= position) {
                    return position;
                }
                isOptional = true;
                break;
            }
            int parsePosition = parser.parse(bucket, text, position);
            if (parsePosition >= position) {
                if (parsePosition > earlierOrLaterPosition) {
                    if (parsePosition >= text.length()
                            || (i + 1) >= length || parsers[i + 1] == null) {
                        // If the next parser is null, then this one is greedy.
                        return parsePosition;
                    }
                    if (bucket.savedState == null) {
                        bucket.savedState = new SavedState(bucket);
                    }
                    earliestOrLatestState = bucket.savedState;
                    earlierOrLaterPosition = parsePosition;
                }
            } else {
                if (parsePosition < 0) {
                    parsePosition = ~parsePosition;
                    if (parsePosition > earlierPosition) {
                        earlierPosition = parsePosition;
                    }
                }
            }
            bucket.restoreState(originalState);
        }
        if (earlierOrLaterPosition <= position
                && (earlierOrLaterPosition != position || isOptional == false)) {
            // Parse failed. Return negative value of failure position.
            // Use the earlier failure position, which is more accurate.
            return ~earlierPosition;
        }
        if (earliestOrLatestState != null) {
            bucket.restoreState(earliestOrLatestState);
        }
        return earlierOrLaterPosition;
    }

    @Override
    public int estimateLength() {
        return maxLength;
    }
}
