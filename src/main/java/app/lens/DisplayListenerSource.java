/*
 * Stream source of display rotation in degrees. On subscribe it first emits the default display's
 * current rotation, or 0 when there is none. It then registers a DisplayChangeListener on the
 * handler from HandlerProvider. Finally it attaches to the emitter, through z18.b, a disposable
 * built around a DisplayListenerRemover for that manager and listener.
 */
package app.lens;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Display;

import com.belrorix.camerakit.internal.ce8;
import com.belrorix.camerakit.internal.z18;

public final class DisplayListenerSource<T> implements ThrowingConsumer<Integer> {
    public final Context context;
    public final HandlerProvider handlerProvider;

    @Override
    public final void subscribe(TypedStream<Integer> emitter) {
        Preconditions6.checkParameterNotNull(emitter, "emitter");
        Object systemService = this.context.getSystemService("display");
        // A missing or non-DisplayManager service becomes null; then no listener is registered,
        // though the remover is still attached.
        if (!(systemService instanceof DisplayManager)) {
            systemService = null;
        }
        DisplayManager displayManager = (DisplayManager) systemService;
        Display display = DisplayExtensionsKt.defaultDisplayOrNull(context);
        Integer rotation = display != null ? DisplayExtensionsKt.rotationDegrees(display) : 0;
        // The emitter must be a ce8, or this cast throws ClassCastException.
        ce8<Integer> observer = (ce8) emitter;
        observer.a(rotation);
        DisplayChangeListener listener = new DisplayChangeListener(display, emitter);
        if (displayManager != null) {
            displayManager.registerDisplayListener(listener, (Handler) handlerProvider.getHandler());
        }
        z18.b(observer, Disposables.c(new DisplayListenerRemover(displayManager, listener)));
    }

    public DisplayListenerSource(Context context, HandlerProvider handlerProvider) {
        this.context = context;
        this.handlerProvider = handlerProvider;
    }
}
