/*
 * Emitter callback that puts a touch listener on the view, which feeds touches to a
 * GestureDetector whose TapGestureListener reports to the emitter. It then gives z18.b a
 * disposable that runs TouchListenerClearer.
 */
package app.lens;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;

import com.belrorix.camerakit.internal.d48;
import com.belrorix.camerakit.internal.z18;

public final class TouchGestureSource implements ResultCallback8 {

    public final ViewClickMapper hostProvider;
    public final View view;

    public TouchGestureSource(ViewClickMapper hostProvider, View view) {
        this.hostProvider = hostProvider;
        this.view = view;
    }

    @Override
    public final void onResult(Callback5 emitter) {
        Preconditions6.checkNotNullParameter(emitter, "emitter");
        // The detector factory is read from the host's component dependencies on every call.
        BinaryFactory<Context, GestureDetector.OnGestureListener, GestureDetector> detectorFactory =
                hostProvider.component.dependencies.gestureDetectorFactory;
        Preconditions6.checkNotNullValue(view, "view");
        Context context = view.getContext();
        Preconditions6.checkNotNullValue(context, "view.context");
        // A new detector is built for each onResult call, using the view's own context.
        GestureDetector detector = detectorFactory.create(context, new TapGestureListener(this, emitter));
        // A View holds only one OnTouchListener, so this replaces any listener already set on the
        // view.
        view.setOnTouchListener(new GestureTouchListener(detector));
        // The clearer action is wrapped as a Disposable and handed, with the emitter, to z18.b.
        Disposable disposable = Disposables.fromAction(new TouchListenerClearer(this));
        z18.b((d48) emitter, disposable);
    }
}
