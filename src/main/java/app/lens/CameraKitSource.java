/*
 * Turns a callback-style camera operation into a typed stream. On subscribe it calls camera.a with
 * the lens task and a MediaPickerResultHandler bound to the emitter, converts the returned handle
 * with CloseableUtilsKt.toDisposable, and hands emitter and disposable to z18.b.
 */
package app.lens;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

import app.lens.kn6;
import app.lens.ol5;

public final class CameraKitSource<T> implements ThrowingConsumer<com.belrorix.camerakit.e_2.a_2.b_2> {

    public final com.belrorix.camerakit.e_2.a_2 camera;
    public final com.belrorix.camerakit.e_2.a_2.a_3 lensTask;

    @Override
    public final void subscribe(TypedStream<com.belrorix.camerakit.e_2.a_2.b_2> emitter) {
        ol5.i(emitter, "emitter");
        MediaPickerResultHandler mediaResultHandler = new MediaPickerResultHandler(this, emitter);
        kn6 result = CloseableUtilsKt.toDisposable(this.camera.a(this.lensTask, mediaResultHandler));
        // The emitter must also be a ce8; otherwise this cast throws ClassCastException.
        z18.b((ce8) emitter, result);
    }

    public CameraKitSource(com.belrorix.camerakit.e_2.a_2 camera, com.belrorix.camerakit.e_2.a_2.a_3 lensTask) {
        this.camera = camera;
        this.lensTask = lensTask;
    }
}
