package app.lens;

public abstract class ObservableFactory {
    public static ty6<Object> fromSource(ObservableSourceProvider observableSource) {
        ty6 observable = ty6.I(new EmitterSubscriber<>(observableSource));
        ol5.g(observable, "Observable.create<Any> {\u2026}\n            }\n        }");
        return observable;
    }
}
