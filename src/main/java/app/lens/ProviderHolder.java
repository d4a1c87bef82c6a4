package app.lens;

public abstract class ProviderHolder {
   public static volatile MethodDescriptor<MetricsReport, EmptyEvent> firstProvider;
   public static volatile MethodDescriptor<EventBatch, ProtoMessage84> secondProvider;
}
