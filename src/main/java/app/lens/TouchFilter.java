/*
 * Bridges touch input and lens state for a lens view. actions() returns a consumer that pushes
 * each TouchAction into a serialized PublishSubject, and state() reads a stream held lazily and
 * produced by a TouchGestureObservableProvider. That provider is given this filter, so it can
 * reach the lens core, the ignore and consume flag streams and the action subject.
 */
package app.lens;

import com.belrorix.camerakit.internal.SubjectActionConsumer;
import com.belrorix.camerakit.internal.TouchGestureObservableProvider;

public final class TouchFilter implements LensConverter2 {

    @Override
    public ValueConsumer<TouchAction> actions() {
        // Each call builds a new consumer, but all of them feed the same subject.
        final SubjectActionConsumer consumer = new SubjectActionConsumer(this.actionSubject);
        return new ConsumerAdapter(consumer);
    }


    @Override
    public Observable2<BaseLensComponent2> state() {
        // Reading the lazy holder produces the state stream from the provider given in the
        // constructor.
        return (Observable2) this.lazyState.getValue();
    }

    public TouchFilter(final Observable2<LensCore> lensCore, final Observable2<Boolean> ignoreTouchesWhen, final Observable2<Boolean> consumeTouchesWhen) {
        NullChecks.checkParameter(lensCore, "lensCore");
        NullChecks.checkParameter(ignoreTouchesWhen, "ignoreTouchesWhen");
        NullChecks.checkParameter(consumeTouchesWhen, "consumeTouchesWhen");
        this.lensCore = lensCore;
        this.ignoreTouchesWhen = ignoreTouchesWhen;
        this.consumeTouchesWhen = consumeTouchesWhen;
        // Serializing the subject lets actions arrive from several threads without breaking the
        // rule that a subject emits one item at a time.
        final SerializedSubject serialized = PublishSubject4.create().toSerialized();
        NullChecks.checkValue(serialized, "PublishSubject.create<To\u2026.Action>().toSerialized()");
        this.actionSubject = serialized;
        // Passing this from the constructor is why the fields above are all assigned before this
        // line.
        this.lazyState = LazyFactory.createLazyDefault(new TouchGestureObservableProvider(this));
    }

    public final Observable2<LensCore> lensCore;
    public final Observable2<Boolean> ignoreTouchesWhen;
    public final Observable2<Boolean> consumeTouchesWhen;
    public final SerializedSubject<TouchAction> actionSubject;
    public final ValueHolder lazyState;
}
