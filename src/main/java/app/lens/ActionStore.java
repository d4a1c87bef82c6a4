package app.lens;

public final class ActionStore implements RequestFactory2 {
    public final Marker17 settings;
    public final QualifiedSchedulers qualifiedSchedulers;
    public final SerializedRelay<AbstractHolder4> actionRelay;

    public ActionStore(Marker17 settings, QualifiedSchedulers qualifiedSchedulers) {
        Preconditions6.checkNotNull(settings, "settings");
        Preconditions6.checkNotNull(qualifiedSchedulers, "qualifiedSchedulers");
        this.settings = settings;
        this.qualifiedSchedulers = qualifiedSchedulers;
        SerializedRelay relay = PublishSubject4.create().toSerialized();
        Preconditions6.checkNotNullValue(relay, "PublishSubject.create<In\u2026.Action>().toSerialized()");
        this.actionRelay = relay;
    }

    @Override
    public ValueConsumer<AbstractHolder4> actionConsumer() {
        com.belrorix.camerakit.internal.bh3 relayConsumer = new com.belrorix.camerakit.internal.bh3(this.actionRelay);
        return new ConsumerAdapter(relayConsumer);
    }

    @Override
    public EventStream<AbstractBase2> results() {
        EventStream stream = this.actionRelay.switchMap(new TooltipActionHandler<>(this));
        Preconditions6.checkNotNullValue(stream, "actionRelay.switchMap { \u2026)\n            }\n        }");
        return stream;
    }
}
