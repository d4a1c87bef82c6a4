/*
 * Maps each incoming action to a stream. A BaseEvent action takes its source from the component's
 * action store, selected with UserActionBuilder.ALL. Any other action uses the shared
 * FloatDefaultSource. The chosen source is wrapped in a DeferredSourceObservable and chained with
 * the captured upstream through andThen.
 */
package app.lens;

public final class ActionFlowMapper<T, R> implements Mapper2 {
    public final com.belrorix.camerakit.internal.LensActionComponent component;
    public final Observable2 upstream;

    public ActionFlowMapper(com.belrorix.camerakit.internal.LensActionComponent component, Observable2 upstream) {
        this.component = component;
        this.upstream = upstream;
    }
    @Override
    public Object apply(Object obj) {
        BaseComponent5 action = (BaseComponent5) obj;
        SafeList3.checkParameterNotNull(action, "it");

        FloatValue source; 
        if (action instanceof BaseEvent) {
            source = this.component.dependencies.actionStore.select(UserActionBuilder.ALL);
        } else {
            // read only for its static side effects
            int initial = FloatValue.INITIAL;
            source = FloatDefaultSource.INSTANCE;
        }
        // getClass() throws NullPointerException when select returned null, so a null source fails
        // at this point.
        source.getClass();
        return new DeferredSourceObservable<>(source).andThen(this.upstream);
    }
}
