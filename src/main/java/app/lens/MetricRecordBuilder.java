/*
 * Message builder for MetricRecord seeded with its default instance.
 */
package app.lens;

public final class MetricRecordBuilder extends AbstractMessageBuilder2<MetricRecord, MetricRecordBuilder> {
    public MetricRecordBuilder() {
        super(MetricRecord.getDefaultInstance());
    }
}
