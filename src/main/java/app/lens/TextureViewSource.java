/*
 * On each subscribe, gets the processors from the activity's feature and passes them, with the
 * held TextureView, to c_2.b. The result is wrapped with Disposables.wrap and given to z18.b
 * together with the emitter. Only after that is the view passed to the emitter's a method. Each
 * subscription creates its own connection this way.
 */
package app.lens;

import android.view.TextureView;

import com.belrorix.camerakit.c_2;
import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class TextureViewSource<T> implements EmitterSource<TextureView> {

    public final TextureViewMapper activity;
    public final TextureView textureView;

    @Override
    public final void subscribe(TypedStream<TextureView> typedStream) {
        Preconditions6.checkParameterIsNotNull(typedStream, "emitter");
        com.belrorix.camerakit.r_2.c_2 processors = this.activity.feature.getProcessors();
        TextureView textureView = this.textureView;
        Preconditions6.checkExpressionValueIsNotNull(textureView, "view");
        Disposable connection = Disposables.wrap(c_2.b(processors, textureView, null, 2, null));
        ce8<TextureView> emitter = (ce8) typedStream;
        z18.b(emitter, connection);
        emitter.a(this.textureView);
    }

    public TextureViewSource(TextureViewMapper activity, TextureView textureView) {
        this.activity = activity;
        this.textureView = textureView;
    }
}
