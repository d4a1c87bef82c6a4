/*
 * Builds media-muxer metrics for the graphene Selectable given at construction. Each metric starts
 * from h21.MEDIA_MUXER with a use_case dimension and adds an event dimension from the event's
 * name. Both methods check their arguments first, and the graphene must be a DefaultOptions.
 */
package app.lens;

public final class MuxerMetrics {
    public final Selectable graphene;

    public final void reportEvent(String useCase, com.belrorix.camerakit.internal.ba7 event) {
        Preconditions6.checkNotNull(useCase, "useCase");
        Preconditions6.checkNotNull(event, "event");
        Selectable graphene = this.graphene;
        // event.name() supplies the value of the event dimension, next to the caller's use case.
        MetricBuilder2<com.belrorix.camerakit.internal.h21> metric = com.belrorix.camerakit.internal.h21.MEDIA_MUXER.a("use_case", useCase)
            .addDimension("event", event.name());
        ((DefaultOptions) graphene).getClass();
        Preconditions6.checkNotNull(metric, "metric");
    }

    public final void reportDuration(String useCase, com.belrorix.camerakit.internal.ba7 event, long duration) {
        Preconditions6.checkNotNull(useCase, "useCase");
        Preconditions6.checkNotNull(event, "event");
        Selectable graphene = this.graphene;
        // Builds the same use_case and event metric as reportEvent.
        MetricBuilder2<com.belrorix.camerakit.internal.h21> metric = com.belrorix.camerakit.internal.h21.MEDIA_MUXER.a("use_case", useCase)
            .addDimension("event", event.name());
        ((DefaultOptions) graphene).getClass();
        Preconditions6.checkNotNull(metric, "metric");
    }

    public MuxerMetrics(Selectable graphene) {
        // graphene is checked once here, so the report methods can cast it without a further null
        // check.
        Preconditions6.checkNotNull(graphene, "graphene");
        this.graphene = graphene;
    }
}
