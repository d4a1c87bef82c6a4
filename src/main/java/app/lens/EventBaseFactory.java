package app.lens;

public final class EventBaseFactory extends AbstractMessageBuilder2<DeviceTokenReport, EventBaseFactory> {
    public EventBaseFactory() {
        super(DeviceTokenReport.getDefaultInstance());
    }
}
