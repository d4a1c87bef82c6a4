package app.lens;

public final class ScopedRequest extends BaseRequest {
    public final Scopes.Scope scope;

    public final EventListener2 listener;

    public ScopedRequest(Scopes.Scope scope, EventListener2 eventListener2) {
        super();
        this.scope = scope;
        this.listener = eventListener2;
    }
}
