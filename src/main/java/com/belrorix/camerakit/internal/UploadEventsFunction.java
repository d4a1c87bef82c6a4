/*
 * Uploads a batch of operational metric events through a metrics stub and reports the outcome on a
 * single-value emitter. Each event is serialized with OperationalMetricSerializer. An empty batch
 * succeeds at once with DefaultDispatcher and makes no remote call; otherwise all metrics go into
 * one MetricsBatch inside a MetricsReport, which is sent with setOperationalMetrics. A
 * RemoteCallException becomes the emitter's error, and other exceptions are not caught here.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractMessageBuilder2;
import app.lens.Clock2;
import app.lens.CollectionUtils;
import app.lens.CustomDimensionEvent;
import app.lens.EmptyEvent;
import app.lens.Function4;
import app.lens.MetricsBatch;
import app.lens.MetricsReport;
import app.lens.MetricsStub;
import app.lens.OperationalMetricSerializer;
import app.lens.Preconditions6;
import app.lens.TypedMarker3;
import app.lens.UnitValue;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class UploadEventsFunction extends LambdaBase implements Function4 {
    public static final UploadEventsFunction INSTANCE = new UploadEventsFunction();

    public UploadEventsFunction() {
        super(4);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        DefaultDispatcher dispatcher;
        Iterable<CustomDimensionEvent> iterable = (Iterable) obj;
        MetricsStub stub = (MetricsStub) obj2;
        TypedMarker3 emitter = (TypedMarker3) obj3;
        Clock2 wallClock = (Clock2) obj4;
        Preconditions6.checkParameterIsNotNull(iterable, "events");
        Preconditions6.checkParameterIsNotNull(stub, "stub");
        Preconditions6.checkParameterIsNotNull(emitter, "emitter");
        Preconditions6.checkParameterIsNotNull(wallClock, "wallClock");
        // The list is presized from the iterable's size, with 10 passed as the default.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (CustomDimensionEvent dimensionEvent : iterable) {
            arrayList.add(OperationalMetricSerializer.INSTANCE.toProto(dimensionEvent));
        }
        // Skipping the call for an empty list means no report without metrics is ever sent.
        if (arrayList.isEmpty()) {
            dispatcher = DefaultDispatcher.INSTANCE;
            ((SingleEmitter) emitter).onSuccess(dispatcher);
        } else {
            arrayList.size();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            wallClock.now(timeUnit);
            try {
                AbstractMessageBuilder2 reportBuilder = MetricsReport.newBuilder();
                AbstractMessageBuilder2 batchBuilder = MetricsBatch.newBuilder();
                // ensureMutable runs before each direct write to a builder's message, and the
                // batch is built before it is set on the report.
                batchBuilder.ensureMutable();
                MetricsBatch.addAllMetrics((MetricsBatch) batchBuilder.message, arrayList);
                reportBuilder.ensureMutable();
                MetricsReport.setMetrics((MetricsReport) reportBuilder.message, (MetricsBatch) batchBuilder.build());
                // The stub's response is not inspected; success is signalled only by emitting
                // DefaultDispatcher.
                EmptyEvent response = stub.setOperationalMetrics((MetricsReport) reportBuilder.build());
                wallClock.now(timeUnit);
                arrayList.size();
                Objects.toString(response);
                dispatcher = DefaultDispatcher.INSTANCE;
                ((SingleEmitter) emitter).onSuccess(dispatcher);
            } catch (RemoteCallException e) {
                e.getMessage();
                ((SingleEmitter) emitter).onError(e);
            }
        }
        return UnitValue.INSTANCE;
    }
}
