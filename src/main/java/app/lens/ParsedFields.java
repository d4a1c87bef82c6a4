/*
 * Captures a parser bucket's zone, offset, saved fields and saved-field count at construction, and
 * keeps the bucket itself as source.
 */
package app.lens;

import com.belrorix.camerakit.internal.DateTimeParserBucket;
import com.belrorix.camerakit.internal.DateTimeZone;

public class ParsedFields {
    public final DateTimeParserBucket source;
    public final DateTimeZone getZone;
    public final Integer getOffset;
    public final TimedPosition[] getSavedFields;
    public final int getSavedFieldsCount;

    public ParsedFields(DateTimeParserBucket bucket) {
        source = bucket;
        // Each static getter is called once, here; reading these fields later never consults the
        // bucket again.
        getZone = DateTimeParserBucket.getZone(bucket);
        getOffset = DateTimeParserBucket.getOffset(bucket);
        getSavedFields = DateTimeParserBucket.getSavedFields(bucket);
        getSavedFieldsCount = DateTimeParserBucket.getSavedFieldCount(bucket);
    }
}
