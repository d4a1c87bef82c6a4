package app.lens;

public final class TextInputRequestSource implements TextInputSource, Subscription {

    public final ThreadedDispatchers schedulers;
    public final SerializerProvider<com.belrorix.camerakit.internal.s_2> serializationHelperSupplier;
    public final SerializedSubject<UriRequest2> requestSubject;
    public final SerializedSubject<AbstractConfigHolder> actionSubject;
    public final SerializedSubject<DefaultBase> resultSubject;
    public final LazyValue lazyStates;
    public final LazyValue lazyOutputs;

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isTextInputRequest(UriRequest2 request) {
        Preconditions6.checkParameterIsNotNull(request, "request");
        return Strings.startsWith(request.uri, "app://textInput", false, 2, null);
    }

    @Override
    public ValueConsumer2<UriRequest2> requests() {
        return new ResultLogger(new com.belrorix.camerakit.internal.rx4(requestSubject));
    }

    @Override
    public Observable2<TextInputState> states() {
        return (Observable2) lazyStates.getValue();
    }

    @Override
    public void dispose() {
    }

    public TextInputRequestSource(ThreadedDispatchers qualifiedSchedulers, SerializerProvider<com.belrorix.camerakit.internal.s_2> serializationHelperSupplier) {
        Preconditions6.checkParameterIsNotNull(qualifiedSchedulers, "qualifiedSchedulers");
        Preconditions6.checkParameterIsNotNull(serializationHelperSupplier, "serializationHelperSupplier");
        this.schedulers = qualifiedSchedulers;
        this.serializationHelperSupplier = serializationHelperSupplier;
        SerializedSubject<UriRequest2> serialized = PublishSubject4.create().toSerialized();
        Preconditions6.checkExpressionValueIsNotNull(serialized, "PublishSubject.create<Request>().toSerialized()");
        this.requestSubject = serialized;
        SerializedSubject<AbstractConfigHolder> serialized2 = PublishSubject4.create().toSerialized();
        Preconditions6.checkExpressionValueIsNotNull(serialized2, "PublishSubject.create<Te\u2026.Action>().toSerialized()");
        this.actionSubject = serialized2;
        SerializedSubject<DefaultBase> serialized3 = PublishSubject4.create().toSerialized();
        Preconditions6.checkExpressionValueIsNotNull(serialized3, "PublishSubject.create<Te\u2026.Result>().toSerialized()");
        this.resultSubject = serialized3;
        this.lazyStates = LazyFactory.createLazyDefault(new com.belrorix.camerakit.internal.tx4(this));
        this.lazyOutputs = LazyFactory.createLazyDefault(new com.belrorix.camerakit.internal.vx4(this));
    }
}
