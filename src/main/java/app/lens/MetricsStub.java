package app.lens;

import com.belrorix.camerakit.internal.yi7;

public final class MetricsStub extends by2<MetricsStub> {

    public MetricsStub(gs6 rpcService, kg6 options) {
        super(rpcService, options);
    }

    public final ProtoMessage84 setBusinessEvents(EventBatch events) {
        hh7 methodDescriptor = ProviderHolder.secondProvider;
        if (methodDescriptor == null) {
            synchronized (app.lens.ProviderHolder.class) {
                methodDescriptor = ProviderHolder.secondProvider;
                if (methodDescriptor == null) {
                    kh6 builder = hh7.h();
                    builder.c = yi7.UNARY;
                    builder.d = hh7.e("com.belrorix.camerakit.v3.Metrics", "SetBusinessEvents");
                    builder.g = true;
                    EventBatch requestPrototype = EventBatch.getDefaultInstanceCopy();
                    i97 ignored = mm2.a;
                    builder.a = new x92<>(requestPrototype);
                    builder.b = new x92<>(ProtoMessage84.newDefaultInstance());
                    methodDescriptor = builder.a();
                    ProviderHolder.secondProvider = methodDescriptor;
                }
            }
        }
        return (ProtoMessage84) vy5.b(this.a, methodDescriptor, this.b, events);
    }

    public final EmptyEvent setOperationalMetrics(MetricsReport metricsReport) {
        hh7 methodDescriptor = ProviderHolder.firstProvider;
        if (methodDescriptor == null) {
            synchronized (app.lens.ProviderHolder.class) {
                methodDescriptor = ProviderHolder.firstProvider;
                if (methodDescriptor == null) {
                    kh6 builder = hh7.h();
                    builder.c = yi7.UNARY;
                    builder.d = hh7.e("com.belrorix.camerakit.v3.Metrics", "SetOperationalMetrics");
                    builder.g = true;
                    MetricsReport requestPrototype = MetricsReport.defaultInstance();
                    i97 ignored = mm2.a;
                    builder.a = new x92<>(requestPrototype);
                    builder.b = new x92<>(EmptyEvent.defaultInstance());
                    methodDescriptor = builder.a();
                    ProviderHolder.firstProvider = methodDescriptor;
                }
            }
        }
        return (EmptyEvent) vy5.b(this.a, methodDescriptor, this.b, metricsReport);
    }
}
